/*
 * Subclass that adds only a factory; all showing and opening is inherited from
 * RedEnvelopeResultDialog.
 */
package app.redenvelope;

import android.os.Bundle;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeInfo;

/**
 * Open dialog for a niuniu (game type "02") envelope: opens it through the same presenter as the
 * mine envelope and leads to the same detail screen, which shows the niuniu result.
 */
public class NiuniuEnvelopeDialogFragment extends RedEnvelopeResultDialog {

    /**
     * Packs the envelope info as a Parcelable plus three strings, under keys matching the
     * parameter names, into the fragment arguments so they survive the fragment being recreated.
     */
    public static NiuniuEnvelopeDialogFragment newInstance(RedEnvelopeInfo data, String status, String value, String message) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putString("status", status);
        args.putString("value", value);
        args.putString("message", message);
        NiuniuEnvelopeDialogFragment fragment = new NiuniuEnvelopeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
