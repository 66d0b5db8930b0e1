/*
 * Collects the views of the activity_charge_bank layout into one object with a field per view, so
 * the screen holding it works with typed references instead of ID lookups. inflate creates the
 * tree from the layout and, if asked, adds it to a parent. It then calls bind, which resolves the
 * 16 IDs one at a time and builds the object only when all are present. The instance keeps those
 * references for its lifetime and exposes the root LinearLayout through getRoot. Nothing is
 * recomputed after construction, so later changes to the tree are not reflected here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.book.R;
import com.alpha.common.widget.BackButton;

/**
 * Binding for activity_charge_bank. The root must be a LinearLayout, and the 16 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityChargeBankBinding implements ViewBinding {
    /**
     * Not a public field like the others; callers get it through getRoot, which returns it already
     * typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView accountNameText;
    /**
     * Declared TextView rather than EditText, so editing-specific methods need a cast even if the
     * layout uses an editable widget here.
     */
    @NonNull
    public final TextView amountInput;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final TextView bankNoText;
    @NonNull
    public final TextView copyAccountNameButton;
    @NonNull
    public final TextView copyBankNameButton;
    @NonNull
    public final TextView copyBankNoButton;
    @NonNull
    public final TextView copyOpenBankButton;
    @NonNull
    public final TextView currencySymbolText;
    /**
     * Though named as a layout, it is bound as a TextView, and bind throws ClassCastException if
     * the view under this ID is not one.
     */
    @NonNull
    public final TextView dateLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameInput;
    @NonNull
    public final TextView openBankNameText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The only field typed as Button; the copy actions are bound as plain TextViews.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Reached only from bind, which has checked each of these references for null beforehand.
     */
    private ActivityChargeBankBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView accountNameText,
                                      @NonNull TextView amountInput, @NonNull BackButton backButton,
                                      @NonNull TextView bankNameText, @NonNull TextView bankNoText,
                                      @NonNull TextView copyAccountNameButton,
                                      @NonNull TextView copyBankNameButton,
                                      @NonNull TextView copyBankNoButton,
                                      @NonNull TextView copyOpenBankButton,
                                      @NonNull TextView currencySymbolText,
                                      @NonNull TextView dateLayout, @NonNull TextView dateText,
                                      @NonNull TextView nameInput,
                                      @NonNull TextView openBankNameText,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull Button submitButton) {
        this.rootView = rootView;
        this.accountNameText = accountNameText;
        this.amountInput = amountInput;
        this.backButton = backButton;
        this.bankNameText = bankNameText;
        this.bankNoText = bankNoText;
        this.copyAccountNameButton = copyAccountNameButton;
        this.copyBankNameButton = copyBankNameButton;
        this.copyBankNoButton = copyBankNoButton;
        this.copyOpenBankButton = copyOpenBankButton;
        this.currencySymbolText = currencySymbolText;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.nameInput = nameInput;
        this.openBankNameText = openBankNameText;
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
    }

    /**
     * The same object bind was given; getResources on it also drives the error message bind
     * builds.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: with a null parent the root's layout params from the XML are not applied
     * until the view is put into a container.
     */
    @NonNull
    public static ActivityChargeBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * unconditionally.
     */
    @NonNull
    public static ActivityChargeBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, since that would make it return the parent rather
        // than the layout root, and the root is what bind and getRoot depend on.
        View root = inflater.inflate(R.layout.activity_charge_bank, parent, false);
        if (attachToParent) {
            // Attaching happens before binding, so a later failure in bind leaves this view inside
            // the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing ID ends the search, so two missing views report only the earlier one in
     * this order. The root cast comes last, after every child lookup has succeeded.
     */
    @NonNull
    public static ActivityChargeBankBinding bind(@NonNull View rootView) {
        // Holds whichever ID is being looked up, so the code after the block can report exactly
        // which view was absent.
        int id;
        // Reaching the end of this block without returning means a break happened; there is no
        // other way out apart from a thrown exception.
        missingId: {
            id = R.id.account_name_text;
            // The result is cast to TextView at this assignment, so a present but different view
            // class fails here with ClassCastException, not with the missing-view message.
            TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameText == null) {
                break missingId;
            }

            id = R.id.amount_input;
            TextView amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bank_name_text;
            TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
            if (bankNameText == null) {
                break missingId;
            }

            id = R.id.bank_no_text;
            TextView bankNoText = ViewBindings.findChildViewById(rootView, id);
            if (bankNoText == null) {
                break missingId;
            }

            id = R.id.copy_account_name_button;
            TextView copyAccountNameButton = ViewBindings.findChildViewById(rootView, id);
            if (copyAccountNameButton == null) {
                break missingId;
            }

            id = R.id.copy_bank_name_button;
            TextView copyBankNameButton = ViewBindings.findChildViewById(rootView, id);
            if (copyBankNameButton == null) {
                break missingId;
            }

            id = R.id.copy_bank_no_button;
            TextView copyBankNoButton = ViewBindings.findChildViewById(rootView, id);
            if (copyBankNoButton == null) {
                break missingId;
            }

            id = R.id.copy_open_bank_button;
            TextView copyOpenBankButton = ViewBindings.findChildViewById(rootView, id);
            if (copyOpenBankButton == null) {
                break missingId;
            }

            id = R.id.currency_symbol_text;
            TextView currencySymbolText = ViewBindings.findChildViewById(rootView, id);
            if (currencySymbolText == null) {
                break missingId;
            }

            id = R.id.date_layout;
            TextView dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.name_input;
            TextView nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.open_bank_name_text;
            TextView openBankNameText = ViewBindings.findChildViewById(rootView, id);
            if (openBankNameText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root class ends
            // binding with ClassCastException even though all children were found.
            return new ActivityChargeBankBinding((LinearLayout) rootView, accountNameText,
                    amountInput, backButton, bankNameText, bankNoText, copyAccountNameButton,
                    copyBankNameButton, copyBankNoButton, copyOpenBankButton, currencySymbolText,
                    dateLayout, dateText, nameInput, openBankNameText, recyclerView, submitButton);
        }
        // Resolves the numeric ID to its package:type/entry name; a missing submit_button would
        // give a name ending in id/submit_button.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view appears in the message, because the lookups stopped there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
