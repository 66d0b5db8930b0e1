/*
 * Chat extension plugin whose click starts an activity by class name and passes it the extension's
 * target ID.
 */
package app.chat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * The chat plugin button: opens the red-envelope sender for the conversation the input bar
 * belongs to.
 */
public class PluginModule implements IPluginModule {
    /**
     * Named as a string, so the class is resolved only at launch. If no such activity exists,
     * startActivity throws ActivityNotFoundException.
     */
    private static final String SEND_ENVELOPES_ACTIVITY = "com.alpha.common.ui.activity.chat.SendGroupEnvelopesActivity";

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFFE53935);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.chat_plugin_title);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // setClassName with a Context takes that context's package name as the component's
        // package.
        Intent intent = new Intent().setClassName(currentFragment.requireContext(), SEND_ENVELOPES_ACTIVITY);
        // Only the target ID is passed, not the conversation type.
        intent.putExtra("targetId", extension.getTargetId());
        currentFragment.startActivity(intent);
    }

    /**
     * Empty because onClick uses startActivity with no request code, so no result comes back here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
