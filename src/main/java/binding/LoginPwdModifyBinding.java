/*
 * Binds the five views of login_pwd_modify under a LinearLayout root: a back button, three text
 * views and a submit button. An instance comes either from inflate, which creates the tree and
 * then binds it, or from bind on an existing tree. bind stops at the first id it cannot find and
 * throws, so no partly filled binding ever exists.
 */
package binding;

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

import com.alpha.common.widget.BackButton;

/**
 * Binding for login_pwd_modify. The root must be a LinearLayout, and the 5 views it names must all
 * be present below it, or bind throws.
 */
public final class LoginPwdModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    /**
     * The three password fields are typed TextView, so any TextView subclass, EditText included,
     * satisfies the lookup, and callers reach the view through the TextView API.
     */
    @NonNull
    public final TextView confirmPassword;
    @NonNull
    public final TextView newPassword;
    @NonNull
    public final TextView oldPassword;
    @NonNull
    public final Button submitButton;

    private LoginPwdModifyBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
                                  @NonNull TextView confirmPassword, @NonNull TextView newPassword,
                                  @NonNull TextView oldPassword, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.confirmPassword = confirmPassword;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginPwdModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginPwdModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned View is the layout's own root; the
        // parent, if one is given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.login_pwd_modify, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginPwdModifyBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it is the id that was missing.
        int id;
        missingId: {
            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of id: confirm_password is tested before
            // old_password, so if both are absent the message names confirm_password.
            id = R.id.confirm_password;
            TextView confirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (confirmPassword == null) {
                break missingId;
            }

            id = R.id.new_password;
            TextView newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.old_password;
            TextView oldPassword = ViewBindings.findChildViewById(rootView, id);
            if (oldPassword == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; otherwise it throws
            // ClassCastException here.
            return new LoginPwdModifyBinding((LinearLayout) rootView, backButton, confirmPassword,
                    newPassword, oldPassword, submitButton);
        }
        // Resolves the id to its resource name for the message; an id unknown to the resources
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
