/*
 * View binding for the my_phone_number layout. inflate loads the layout and passes its root to
 * bind. bind looks up each required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every child is found does it build the binding.
 * The private constructor only stores the views it is given, so each public field is set exactly
 * once, to a view bind has already found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.R;
import com.alpha.common.widget.BackButton;

/**
 * Binding for my_phone_number. The root must be a LinearLayout, and the 16 views it names must all
 * be present below it, or bind throws.
 */
public final class MyPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView areaCodeText;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final LinearLayout boundLayout;
    @NonNull
    public final TextView boundPhoneText;
    @NonNull
    public final ImageView captchaArrow;
    @NonNull
    public final TextView captchaButton;
    @NonNull
    public final ImageView captchaIcon;
    @NonNull
    public final LinearLayout captchaLayout;
    @NonNull
    public final TextView captchaText;
    @NonNull
    public final TextView codeInput;
    /**
     * Declared as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View defaultAreaCode;
    @NonNull
    public final EditText inputLayout;
    @NonNull
    public final TextView phoneInput;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout submitLayout;

    /**
     * Receives the views that bind has already checked and does no lookups itself, so it must only
     * be called with non-null views in this parameter order.
     */
    private MyPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView areaCodeText,
                                 @NonNull BackButton backButton, @NonNull LinearLayout boundLayout,
                                 @NonNull TextView boundPhoneText, @NonNull ImageView captchaArrow,
                                 @NonNull TextView captchaButton, @NonNull ImageView captchaIcon,
                                 @NonNull LinearLayout captchaLayout, @NonNull TextView captchaText,
                                 @NonNull TextView codeInput, @NonNull View defaultAreaCode,
                                 @NonNull EditText inputLayout, @NonNull TextView phoneInput,
                                 @NonNull TextView sendCodeButton, @NonNull Button submitButton,
                                 @NonNull LinearLayout submitLayout) {
        this.rootView = rootView;
        this.areaCodeText = areaCodeText;
        this.backButton = backButton;
        this.boundLayout = boundLayout;
        this.boundPhoneText = boundPhoneText;
        this.captchaArrow = captchaArrow;
        this.captchaButton = captchaButton;
        this.captchaIcon = captchaIcon;
        this.captchaLayout = captchaLayout;
        this.captchaText = captchaText;
        this.codeInput = codeInput;
        this.defaultAreaCode = defaultAreaCode;
        this.inputLayout = inputLayout;
        this.phoneInput = phoneInput;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.submitLayout = submitLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached inflate with no parent; the caller attaches the root.
     */
    @NonNull
    public static MyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and, if asked, adds the root afterwards. This keeps the layout
        // params derived from the parent and lets bind run on the same root. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.my_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind checks every required child, a layout edit that drops or renames one of
        // them fails here, at inflation, rather than later on first use.
        return bind(root);
    }

    @NonNull
    public static MyPhoneNumberBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing, and the exception below reports it.
        int id;
        // A labelled block: any failed lookup breaks out of it with id already set, which skips
        // the return and falls through to the throw. A full pass returns from inside the block and
        // never reaches the throw.
        missingId: {
            id = R.id.area_code_text;
            // findChildViewById searches the root's children at any depth but never matches the
            // root itself.
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeText == null) {
                break missingId;
            }

            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bound_layout;
            LinearLayout boundLayout = ViewBindings.findChildViewById(rootView, id);
            if (boundLayout == null) {
                break missingId;
            }

            id = R.id.bound_phone_text;
            TextView boundPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (boundPhoneText == null) {
                break missingId;
            }

            id = R.id.captcha_arrow;
            ImageView captchaArrow = ViewBindings.findChildViewById(rootView, id);
            if (captchaArrow == null) {
                break missingId;
            }

            id = R.id.captcha_button;
            TextView captchaButton = ViewBindings.findChildViewById(rootView, id);
            if (captchaButton == null) {
                break missingId;
            }

            // For example, if captcha_icon is missing, the break leaves id equal to
            // R.id.captcha_icon, and the exception names that entry. None of the later checks run.
            id = R.id.captcha_icon;
            ImageView captchaIcon = ViewBindings.findChildViewById(rootView, id);
            if (captchaIcon == null) {
                break missingId;
            }

            id = R.id.captcha_layout;
            LinearLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
            if (captchaLayout == null) {
                break missingId;
            }

            id = R.id.captcha_text;
            TextView captchaText = ViewBindings.findChildViewById(rootView, id);
            if (captchaText == null) {
                break missingId;
            }

            id = R.id.code_input;
            TextView codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.default_area_code;
            View defaultAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (defaultAreaCode == null) {
                break missingId;
            }

            id = R.id.input_layout;
            EditText inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.phone_input;
            TextView phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.send_code_button;
            TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.submit_layout;
            LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitLayout == null) {
                break missingId;
            }

            // The order of the checks decides which missing view is reported when several are
            // absent. The cast is the one step the block does not guard, so a root of another type
            // fails here with ClassCastException instead of the missing-view message.
            return new MyPhoneNumberBinding((LinearLayout) rootView, areaCodeText, backButton,
                    boundLayout, boundPhoneText, captchaArrow, captchaButton, captchaIcon,
                    captchaLayout, captchaText, codeInput, defaultAreaCode, inputLayout, phoneInput,
                    sendCodeButton, submitButton, submitLayout);
        }
        // getResourceName returns the name in package:type/entry form, so the message ends in
        // id/submit_layout when that view is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, and no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
