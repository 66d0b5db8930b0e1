package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for red_envelope_result. The root must be a LinearLayout, and the 9 views it names must
 * all be present below it, or bind throws.
 */
public final class RedEnvelopeResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView detailButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView openButton;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView senderText;
    @NonNull
    public final TextView statusText;

    private RedEnvelopeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
                                     @NonNull TextView closeButton, @NonNull TextView detailButton,
                                     @NonNull TextView hintText, @NonNull TextView openButton,
                                     @NonNull TextView quantityText,
                                     @NonNull Button secondaryButton, @NonNull TextView senderText,
                                     @NonNull TextView statusText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.closeButton = closeButton;
        this.detailButton = detailButton;
        this.hintText = hintText;
        this.openButton = openButton;
        this.quantityText = quantityText;
        this.secondaryButton = secondaryButton;
        this.senderText = senderText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedEnvelopeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedEnvelopeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.red_envelope_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedEnvelopeResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.detail_button;
            TextView detailButton = ViewBindings.findChildViewById(rootView, id);
            if (detailButton == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.open_button;
            TextView openButton = ViewBindings.findChildViewById(rootView, id);
            if (openButton == null) {
                break missingId;
            }

            id = R.id.quantity_text;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.sender_text;
            TextView senderText = ViewBindings.findChildViewById(rootView, id);
            if (senderText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new RedEnvelopeResultBinding((LinearLayout) rootView, amountText, closeButton,
                    detailButton, hintText, openButton, quantityText, secondaryButton, senderText,
                    statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
