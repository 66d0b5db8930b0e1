/*
 * Gathers typed references to thirteen views of the transfer layout under a LinearLayout root,
 * among them an EditText for the amount, a RecyclerView for accounts, two image views, a button
 * and two fields held only as plain View. inflate builds the tree and hands its root to bind,
 * which checks each id in alphabetical order. bind throws on the first id it cannot find, so
 * callers never get a binding with a missing reference. Fields are final and hold the same objects
 * for the binding's whole life.
 */
package binding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for transfer. The root must be a LinearLayout, and the 13 views it names must all be
 * present below it, or bind throws.
 */
public final class TransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView accountArrow;
    @NonNull
    public final ImageView accountIcon;
    @NonNull
    public final RecyclerView accountList;
    /**
     * Typed as plain View, so any view class with this id passes the lookup, and callers get only
     * the View API from this field.
     */
    @NonNull
    public final View addAccountDivider;
    /**
     * Typed TextView, so the view with id add_account_layout must be a TextView or subclass; a
     * ViewGroup with that id would throw ClassCastException in bind.
     */
    @NonNull
    public final TextView addAccountLayout;
    @NonNull
    public final TextView addAccountText;
    @NonNull
    public final TextView allAmountButton;
    /**
     * The only EditText here; a view with id amount_input that is a TextView but not an EditText
     * would fail the lookup's assignment with ClassCastException.
     */
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView feeText;
    /**
     * Like addAccountDivider, held as plain View, so the lookup accepts any view class with this
     * id.
     */
    @NonNull
    public final View overLimitTip;
    @NonNull
    public final LinearLayout tipContainer;
    @NonNull
    public final TextView tipText;

    /**
     * Private; bind is the only caller, and the argument order must match its call exactly, since
     * several parameters share a type and a swap would still compile.
     */
    private TransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountArrow,
                            @NonNull ImageView accountIcon, @NonNull RecyclerView accountList,
                            @NonNull View addAccountDivider, @NonNull TextView addAccountLayout,
                            @NonNull TextView addAccountText, @NonNull TextView allAmountButton,
                            @NonNull EditText amountInput, @NonNull Button confirmButton,
                            @NonNull TextView feeText, @NonNull View overLimitTip,
                            @NonNull LinearLayout tipContainer, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.accountArrow = accountArrow;
        this.accountIcon = accountIcon;
        this.accountList = accountList;
        this.addAccountDivider = addAccountDivider;
        this.addAccountLayout = addAccountLayout;
        this.addAccountText = addAccountText;
        this.allAmountButton = allAmountButton;
        this.amountInput = amountInput;
        this.confirmButton = confirmButton;
        this.feeText = feeText;
        this.overLimitTip = overLimitTip;
        this.tipContainer = tipContainer;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root that bind expects;
        // the parent only lends layout parameters.
        View root = inflater.inflate(R.layout.transfer, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it names the first id that was absent.
        int id;
        missingId: {
            id = R.id.account_arrow;
            ImageView accountArrow = ViewBindings.findChildViewById(rootView, id);
            if (accountArrow == null) {
                break missingId;
            }

            id = R.id.account_icon;
            ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
            if (accountIcon == null) {
                break missingId;
            }

            id = R.id.account_list;
            RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
            if (accountList == null) {
                break missingId;
            }

            // Because the variable is a plain View, this check fails only when no view with the id
            // exists, never because of the view's class.
            id = R.id.add_account_divider;
            View addAccountDivider = ViewBindings.findChildViewById(rootView, id);
            if (addAccountDivider == null) {
                break missingId;
            }

            id = R.id.add_account_layout;
            TextView addAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (addAccountLayout == null) {
                break missingId;
            }

            id = R.id.add_account_text;
            TextView addAccountText = ViewBindings.findChildViewById(rootView, id);
            if (addAccountText == null) {
                break missingId;
            }

            // Typed TextView, so the view with id all_amount_button can be a Button or any other
            // TextView subclass.
            id = R.id.all_amount_button;
            TextView allAmountButton = ViewBindings.findChildViewById(rootView, id);
            if (allAmountButton == null) {
                break missingId;
            }

            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.fee_text;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            // Checks run alphabetically, so if both over_limit_tip and tip_text are absent, the
            // error names over_limit_tip.
            id = R.id.over_limit_tip;
            View overLimitTip = ViewBindings.findChildViewById(rootView, id);
            if (overLimitTip == null) {
                break missingId;
            }

            id = R.id.tip_container;
            LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipContainer == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Thirteen children must all be found before this point; the cast then still requires
            // the root to be a LinearLayout, or it throws ClassCastException.
            return new TransferBinding((LinearLayout) rootView, accountArrow, accountIcon,
                    accountList, addAccountDivider, addAccountLayout, addAccountText,
                    allAmountButton, amountInput, confirmButton, feeText, overLimitTip,
                    tipContainer, tipText);
        }
        // Resolves the missing id to its resource name for the message; an id the resources do not
        // know throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
