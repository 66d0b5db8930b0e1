/*
 * Binds the views of the activity_charge_offline layout to public final fields, so callers get
 * each view with its class already known. Control always ends in bind: inflate creates the tree,
 * attaches it to a parent only on request, then hands the root over. bind looks up the 16 children
 * by ID in a set order, and the private constructor stores them once all have been found. getRoot
 * returns the LinearLayout at the top for the caller to place on screen. The references are fixed
 * at construction and never re-resolved.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for activity_charge_offline. The root must be a LinearLayout, and the 16 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityChargeOfflineBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; getRoot is the only accessor and returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView accountInfoLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView confirmPayButton;
    @NonNull
    public final TextView copyAmountButton;
    @NonNull
    public final TextView copyOrderButton;
    @NonNull
    public final TextView currencySymbolText;
    @NonNull
    public final TextView explainButton;
    @NonNull
    public final TextView inputField;
    /**
     * The only editable field, typed EditText, while inputField next to it is a TextView; bind
     * rejects a view under either ID whose class does not match.
     */
    @NonNull
    public final EditText inputGroup;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final TextView payHintLayout;
    /**
     * Both image fields are ImageView, so any ImageView subclass in the layout is accepted for
     * these IDs.
     */
    @NonNull
    public final ImageView payTypeIcon;
    @NonNull
    public final ImageView paymentImage;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView titleText;

    /**
     * Callable only from bind, after every reference has been found and checked for null there.
     */
    private ActivityChargeOfflineBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView accountInfoLayout,
                                         @NonNull TextView amountText,
                                         @NonNull BackButton backButton,
                                         @NonNull TextView confirmPayButton,
                                         @NonNull TextView copyAmountButton,
                                         @NonNull TextView copyOrderButton,
                                         @NonNull TextView currencySymbolText,
                                         @NonNull TextView explainButton,
                                         @NonNull TextView inputField, @NonNull EditText inputGroup,
                                         @NonNull TextView orderText,
                                         @NonNull TextView payHintLayout,
                                         @NonNull ImageView payTypeIcon,
                                         @NonNull ImageView paymentImage,
                                         @NonNull TextView submitButton,
                                         @NonNull TextView titleText) {
        this.rootView = rootView;
        this.accountInfoLayout = accountInfoLayout;
        this.amountText = amountText;
        this.backButton = backButton;
        this.confirmPayButton = confirmPayButton;
        this.copyAmountButton = copyAmountButton;
        this.copyOrderButton = copyOrderButton;
        this.currencySymbolText = currencySymbolText;
        this.explainButton = explainButton;
        this.inputField = inputField;
        this.inputGroup = inputGroup;
        this.orderText = orderText;
        this.payHintLayout = payHintLayout;
        this.payTypeIcon = payTypeIcon;
        this.paymentImage = paymentImage;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    /**
     * Gives back the exact object passed to bind; after inflate that is the layout root, not any
     * parent it was added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false, so the view comes back
     * detached and its root layout params from the XML are not applied.
     */
    @NonNull
    public static ActivityChargeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false; with true, addView on the null
     * parent throws.
     */
    @NonNull
    public static ActivityChargeOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater because passing true would make it return the
        // parent, not the root that bind needs.
        View root = inflater.inflate(R.layout.activity_charge_offline, parent, false);
        if (attachToParent) {
            // Runs before bind, so if a required view is missing, the view stays in the parent
            // when the exception propagates.
            parent.addView(root);
        }
        // Any exception from bind passes through unchanged; this method does not catch it.
        return bind(root);
    }

    /**
     * Each lookup must succeed before the next starts, and the LinearLayout cast is attempted only
     * after all of them, so a wrong root class surfaces as ClassCastException after the child
     * checks.
     */
    @NonNull
    public static ActivityChargeOfflineBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so after a break it names the view that could not be
        // found.
        int id;
        // A break leaves this labeled block and goes straight to building the error; completing
        // all lookups returns from inside it instead.
        missingId: {
            id = R.id.account_info_layout;
            // The generic lookup result is cast at this assignment, so a view of another class
            // under this ID throws ClassCastException instead of taking the null branch.
            TextView accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountInfoLayout == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.confirm_pay_button;
            TextView confirmPayButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmPayButton == null) {
                break missingId;
            }

            id = R.id.copy_amount_button;
            TextView copyAmountButton = ViewBindings.findChildViewById(rootView, id);
            if (copyAmountButton == null) {
                break missingId;
            }

            id = R.id.copy_order_button;
            TextView copyOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (copyOrderButton == null) {
                break missingId;
            }

            id = R.id.currency_symbol_text;
            TextView currencySymbolText = ViewBindings.findChildViewById(rootView, id);
            if (currencySymbolText == null) {
                break missingId;
            }

            id = R.id.explain_button;
            TextView explainButton = ViewBindings.findChildViewById(rootView, id);
            if (explainButton == null) {
                break missingId;
            }

            id = R.id.input_field;
            TextView inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.input_group;
            EditText inputGroup = ViewBindings.findChildViewById(rootView, id);
            if (inputGroup == null) {
                break missingId;
            }

            id = R.id.order_text;
            TextView orderText = ViewBindings.findChildViewById(rootView, id);
            if (orderText == null) {
                break missingId;
            }

            id = R.id.pay_hint_layout;
            TextView payHintLayout = ViewBindings.findChildViewById(rootView, id);
            if (payHintLayout == null) {
                break missingId;
            }

            id = R.id.pay_type_icon;
            ImageView payTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (payTypeIcon == null) {
                break missingId;
            }

            id = R.id.payment_image;
            ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
            if (paymentImage == null) {
                break missingId;
            }

            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Every argument was null-checked above; only the root cast can still fail at this
            // point.
            return new ActivityChargeOfflineBinding((LinearLayout) rootView, accountInfoLayout,
                    amountText, backButton, confirmPayButton, copyAmountButton, copyOrderButton,
                    currencySymbolText, explainButton, inputField, inputGroup, orderText,
                    payHintLayout, payTypeIcon, paymentImage, submitButton, titleText);
        }
        // Turns the numeric ID into its package:type/entry name, so a missing title_text gives a
        // message ending in id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, so callers must catch that type to handle a layout that
        // lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
