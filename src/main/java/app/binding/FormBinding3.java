/*
 * Holds direct references to the views of the form_layout layout so callers reach each widget
 * through a field instead of looking it up by id. The inflate methods build the view tree from the
 * layout resource and hand it to bind. bind finds each required child by id in a fixed order, then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Every field is final and set once in the constructor, so a binding reflects one
 * view tree for its whole life, and the root returned by getRoot is also the object stored in
 * footerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Implements the ViewBinding contract, whose getRoot gives the caller the view to place on screen.
 * Instances come only from bind, since the constructor is private.
 */
public final class FormBinding3 implements ViewBinding {
    /**
     * The top-level view of the tree. It is private and reached only through getRoot, unlike the
     * child views, which are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final EditText zipInput;

    @NonNull
    public final EditText countryInput;

    @NonNull
    public final EditText stateInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final EditText remarkInput;

    @NonNull
    public final ImageView clearNameIcon;

    @NonNull
    public final ImageView clearEmailIcon;

    @NonNull
    public final ImageView clearPhoneIcon;

    @NonNull
    public final ImageView clearAddressIcon;

    @NonNull
    public final ImageView clearCityIcon;

    @NonNull
    public final ImageView clearZipIcon;

    @NonNull
    public final ImageView clearCountryIcon;

    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final LinearLayout firstRowLayout;

    @NonNull
    public final LinearLayout secondRowLayout;

    @NonNull
    public final LinearLayout thirdRowLayout;

    /**
     * Refers to the same object as rootView, because bind passes the root itself rather than
     * looking up a child. Changes made through footerLayout therefore apply to the whole root
     * layout.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout actionRowLayout;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final View hintDivider;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Only stores the views and does no lookup or validation, so bind must pass non-null views in
     * the order the parameters list them. Adding a view means adding a field, a parameter here, an
     * assignment, a lookup in bind and an argument to the constructor call in bind, all kept in
     * the same position.
     */
    private FormBinding3(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView titleText, @NonNull BackButton backButton,
            @NonNull ImageView avatarImage, @NonNull Button submitButton,
            @NonNull CheckBox agreeCheckBox, @NonNull EditText nameInput,
            @NonNull EditText emailInput, @NonNull EditText phoneInput,
            @NonNull EditText addressInput, @NonNull EditText cityInput,
            @NonNull ConstraintLayout formContainer, @NonNull EditText zipInput,
            @NonNull EditText countryInput, @NonNull EditText stateInput,
            @NonNull EditText passwordInput, @NonNull EditText confirmInput,
            @NonNull EditText noteInput, @NonNull EditText remarkInput,
            @NonNull ImageView clearNameIcon, @NonNull ImageView clearEmailIcon,
            @NonNull ImageView clearPhoneIcon, @NonNull ImageView clearAddressIcon,
            @NonNull ImageView clearCityIcon, @NonNull ImageView clearZipIcon,
            @NonNull ImageView clearCountryIcon, @NonNull ConstraintLayout sectionLayout,
            @NonNull LinearLayout firstRowLayout, @NonNull LinearLayout secondRowLayout,
            @NonNull LinearLayout thirdRowLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull LinearLayout actionRowLayout, @NonNull Button helpButton,
            @NonNull ConstraintLayout statusLayout, @NonNull RelativeLayout headerLayout,
            @NonNull TextView hintText, @NonNull TextView errorText, @NonNull View hintDivider,
            @NonNull TextView counterText, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.formContainer = formContainer;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.stateInput = stateInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.noteInput = noteInput;
        this.remarkInput = remarkInput;
        this.clearNameIcon = clearNameIcon;
        this.clearEmailIcon = clearEmailIcon;
        this.clearPhoneIcon = clearPhoneIcon;
        this.clearAddressIcon = clearAddressIcon;
        this.clearCityIcon = clearCityIcon;
        this.clearZipIcon = clearZipIcon;
        this.clearCountryIcon = clearCountryIcon;
        this.sectionLayout = sectionLayout;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.footerLayout = footerLayout;
        this.actionRowLayout = actionRowLayout;
        this.helpButton = helpButton;
        this.statusLayout = statusLayout;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.hintDivider = hintDivider;
        this.counterText = counterText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the ConstraintLayout that bind received, cast once there and never replaced.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against
     * any container and the result is not attached anywhere. The caller must add getRoot to a view
     * hierarchy itself.
     */
    @NonNull
    public static FormBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps inflating separate from attaching.
        // The parent still supplies layout parameters for the root, but inflate returns the
        // inflated root rather than the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.form_layout, parent, false);
        // parent is dereferenced only on this branch, so a null parent works when attachToParent
        // is false but must be non-null when it is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an already inflated tree, such as one produced by the inflate methods. rootView
     * must be a ConstraintLayout, or the casts to that type below throw ClassCastException.
     */
    @NonNull
    public static FormBinding3 bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block gives every failed lookup one exit: break jumps past the return to the
        // error path after the block, with id still holding the identifier that failed. The block
        // ends normally only through its return, so reaching the statements after it always means
        // some lookup returned null.
        missingId: {
            // Lookups run in the order written and stop at the first null. If both divider and
            // title_text are absent, only divider is reported and the remaining ids are never
            // searched.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.back_button;
            // findChildViewById is generic in its return type, so the cast to BackButton happens
            // at this assignment. A view with this id but of another class throws
            // ClassCastException instead of reaching the missing-view path.
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.agree_checkbox;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.address_input;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.city_input;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.form_container;
            ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.zip_input;
            EditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            id = R.id.country_input;
            EditText countryInput = ViewBindings.findChildViewById(rootView, id);
            if (countryInput == null) {
                break missingId;
            }

            id = R.id.state_input;
            EditText stateInput = ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }

            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.confirm_input;
            EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.note_input;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.remark_input;
            EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.clear_name_icon;
            ImageView clearNameIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearNameIcon == null) {
                break missingId;
            }

            id = R.id.clear_email_icon;
            ImageView clearEmailIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearEmailIcon == null) {
                break missingId;
            }

            id = R.id.clear_phone_icon;
            ImageView clearPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearPhoneIcon == null) {
                break missingId;
            }

            id = R.id.clear_address_icon;
            ImageView clearAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearAddressIcon == null) {
                break missingId;
            }

            id = R.id.clear_city_icon;
            ImageView clearCityIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearCityIcon == null) {
                break missingId;
            }

            id = R.id.clear_zip_icon;
            ImageView clearZipIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearZipIcon == null) {
                break missingId;
            }

            id = R.id.clear_country_icon;
            ImageView clearCountryIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearCountryIcon == null) {
                break missingId;
            }

            id = R.id.section_layout;
            ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = R.id.first_row_layout;
            LinearLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstRowLayout == null) {
                break missingId;
            }

            id = R.id.second_row_layout;
            LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondRowLayout == null) {
                break missingId;
            }

            id = R.id.third_row_layout;
            LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowLayout == null) {
                break missingId;
            }

            // The footer is the root layout itself.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            // Lookup resumes after the footer, which needed no id. At this point id still holds
            // the third_row_layout value, but it is overwritten before any later break can use it.
            id = R.id.action_row_layout;
            LinearLayout actionRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionRowLayout == null) {
                break missingId;
            }

            id = R.id.help_button;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.status_layout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.header_layout;
            // The declared type must match the class used for this id in the layout, here a
            // RelativeLayout, or the assignment throws ClassCastException rather than reporting a
            // missing view.
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.hint_divider;
            View hintDivider = ViewBindings.findChildViewById(rootView, id);
            if (hintDivider == null) {
                break missingId;
            }

            id = R.id.counter_text;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // Last required view. Once it is found, every local passed to the constructor below is
            // non-null.
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Many share a type, such
            // as the EditText inputs, so swapping two would still compile yet bind each field to
            // the wrong widget. The first argument and footerLayout are the same object.
            return new FormBinding3((ConstraintLayout) rootView, divider, titleText, backButton,
                    avatarImage, submitButton, agreeCheckBox, nameInput, emailInput, phoneInput,
                    addressInput, cityInput, formContainer, zipInput, countryInput, stateInput,
                    passwordInput, confirmInput, noteInput, remarkInput, clearNameIcon,
                    clearEmailIcon, clearPhoneIcon, clearAddressIcon, clearCityIcon, clearZipIcon,
                    clearCountryIcon, sectionLayout, firstRowLayout, secondRowLayout,
                    thirdRowLayout, footerLayout, actionRowLayout, helpButton, statusLayout,
                    headerLayout, hintText, errorText, hintDivider, counterText, topDivider,
                    bottomDivider);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the absent view by its layout identifier rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so a layout lacking any one of these ids fails
        // binding entirely rather than producing a partial binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
