/*
 * Holds typed references to the children of the form_page2 layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each of twenty-two required children by id, checks that it
 * is present, and only then calls the private constructor. A binding therefore exists only when
 * every child was found, which is what lets each field be final and non-null. After construction
 * nothing in the binding changes.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class FormPageBinding2 implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, so the public
     * fields are all child views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final BackButton backButton;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final Button submitButton;

    /**
     * The three EditText fields are the only editable children bound here; every label and message
     * is a plain TextView.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView zipLabel;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView stateLabel;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView birthLabel;

    @NonNull
    public final TextView noteLabel;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View footerDivider;

    /**
     * Only bind calls this, and only after every argument was found non-null, so the constructor
     * does no checks of its own. Many neighbouring parameters share a type (eleven TextView labels
     * in a row, three EditTexts, three Views), so a swapped argument in bind would still compile
     * and bind the wrong view.
     */
    private FormPageBinding2(@NonNull ConstraintLayout rootLayout, @NonNull BackButton backButton,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull Button submitButton, @NonNull EditText nameInput,
            @NonNull EditText emailInput, @NonNull EditText phoneInput,
            @NonNull TextView nameLabel, @NonNull TextView emailLabel,
            @NonNull TextView phoneLabel, @NonNull TextView addressLabel,
            @NonNull TextView cityLabel, @NonNull TextView zipLabel,
            @NonNull TextView countryLabel, @NonNull TextView stateLabel,
            @NonNull TextView genderLabel, @NonNull TextView birthLabel,
            @NonNull TextView noteLabel, @NonNull TextView errorText, @NonNull TextView hintText,
            @NonNull View footerDivider) {
        // Stores references only; nothing is read from or set on the views.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.nameLabel = nameLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.cityLabel = cityLabel;
        this.zipLabel = zipLabel;
        this.countryLabel = countryLabel;
        this.stateLabel = stateLabel;
        this.genderLabel = genderLabel;
        this.birthLabel = birthLabel;
        this.noteLabel = noteLabel;
        this.errorText = errorText;
        this.hintText = hintText;
        this.footerDivider = footerDivider;
    }

    /**
     * Returns the root exactly as bind cast it, typed as ConstraintLayout rather than the plain
     * View that ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent the root's layout_ attributes produce no layout params; use the
     * three-argument form when the eventual container is known.
     */
    @NonNull
    public static FormPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws a NullPointerException.
     */
    @NonNull
    public static FormPageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, which bind needs, instead of
        // the parent; parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.form_page2, parent, false);
        if (attachToParent) {
            // addView with no index appends the root as the parent's last child.
            parent.addView(root);
        }

        // bind runs after any attachment, so if a required child is missing, the root has already
        // been added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Also works on a root inflated elsewhere, but rootView must be a ConstraintLayout, or the
     * cast at the end throws ClassCastException after every lookup has passed.
     */
    @NonNull
    public static FormPageBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;

        // A labelled block used as a forward jump: any break skips the return and lands on the
        // error code below, with id still holding the id that failed.
        missingId:
        {
            // id is set before each lookup so the error path can name the failing view. If
            // formEmailInput is absent, backButton through nameInput are found, id becomes
            // formEmailInput, the lookup returns null, and the exception names that entry.
            id = R.id.formBackButton;
            // The generic result is cast to the declared type on assignment, so a view under this
            // id of another class throws ClassCastException instead of reaching the null check.
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.formDivider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.formDivider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.formDivider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.formSubmitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.formNameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.formEmailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.formPhoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.formNameLabel;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.formEmailLabel;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.formPhoneLabel;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.formAddressLabel;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.formCityLabel;
            TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
            if (cityLabel == null) {
                break missingId;
            }

            id = R.id.formZipLabel;
            TextView zipLabel = ViewBindings.findChildViewById(rootView, id);
            if (zipLabel == null) {
                break missingId;
            }

            id = R.id.formCountryLabel;
            TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
            if (countryLabel == null) {
                break missingId;
            }

            id = R.id.formStateLabel;
            TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
            if (stateLabel == null) {
                break missingId;
            }

            id = R.id.formGenderLabel;
            TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
            if (genderLabel == null) {
                break missingId;
            }

            id = R.id.formBirthLabel;
            TextView birthLabel = ViewBindings.findChildViewById(rootView, id);
            if (birthLabel == null) {
                break missingId;
            }

            id = R.id.formNoteLabel;
            TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
            if (noteLabel == null) {
                break missingId;
            }

            id = R.id.formErrorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.formHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Adding a required child means a new block inside this label, a field, a constructor
            // parameter and a matching argument in the call below.
            id = R.id.formFooterDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned a view.
            return new FormPageBinding2((ConstraintLayout) rootView, backButton, divider1, divider2,
                    divider3, submitButton, nameInput, emailInput, phoneInput, nameLabel, emailLabel,
                    phoneLabel, addressLabel, cityLabel, zipLabel, countryLabel, stateLabel, genderLabel,
                    birthLabel, noteLabel, errorText, hintText, footerDivider);
        }
        // getResourceName turns the int id into its package:type/entry form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than returning null, so callers never get
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
