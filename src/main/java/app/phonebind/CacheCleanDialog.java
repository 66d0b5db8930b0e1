/*
 * Confirmation dialog built from an AlertDialog. The positive button calls the listener's
 * reloadData and then dismisses; the negative button only dismisses, so nothing happens without
 * confirmation.
 */
package app.phonebind;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alpha.book.R;

/**
 * Asks before the settings screen clears its cache; confirming hands over to the listener.
 */
public class CacheCleanDialog extends DialogFragment {

    public interface CacheCleanListener {
        /**
         * The user confirmed: clear the cache and refresh what shows its size.
         */
        void reloadData();
    }

    /**
     * Plain field, not kept in the arguments: if the system recreates the dialog it is null until
     * setListener is called again, and confirming then only closes the dialog.
     */
    private CacheCleanListener listener;

    /**
     * No arguments are needed, because the message comes from a string resource.
     */
    public static CacheCleanDialog newInstance() {
        return new CacheCleanDialog();
    }

    public void setListener(CacheCleanListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.clear_cache_prompt)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (listener != null) {
                        listener.reloadData();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
