package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for quick_talk_bar. The root must be a LinearLayout, and the 2 views it names must all
 * be present below it, or bind throws.
 */
public final class QuickTalkBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout quickTalkLayout;
    @NonNull
    public final TextView btnQuickTalk;

    private QuickTalkBarBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout quickTalkLayout,
                                @NonNull TextView btnQuickTalk) {
        this.rootView = rootView;
        this.quickTalkLayout = quickTalkLayout;
        this.btnQuickTalk = btnQuickTalk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickTalkBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickTalkBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quick_talk_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickTalkBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.quick_talk_layout;
            LinearLayout quickTalkLayout = ViewBindings.findChildViewById(rootView, id);
            if (quickTalkLayout == null) {
                break missingId;
            }

            id = R.id.btn_quick_talk;
            TextView btnQuickTalk = ViewBindings.findChildViewById(rootView, id);
            if (btnQuickTalk == null) {
                break missingId;
            }

            return new QuickTalkBarBinding((LinearLayout) rootView, quickTalkLayout, btnQuickTalk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
