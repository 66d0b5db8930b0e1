package app.commonbinding;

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

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.gridPassword.GridPasswordView;

/**
 * Binding for activity_withdraw. The root must be a LinearLayout, and the 21 views it names must
 * all be present below it, or bind throws.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView accountIcon;
    @NonNull
    public final TextView accountLabelText;
    @NonNull
    public final TextView accountNameText;
    @NonNull
    public final TextView accountNumberText;
    @NonNull
    public final TextView accountSection;
    @NonNull
    public final TextView addAccountView;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final RecyclerView bankCardList;
    @NonNull
    public final View headerBackground;
    @NonNull
    public final TextView headerLabelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView limitDescButton;
    @NonNull
    public final TextView limitWarningText;
    @NonNull
    public final GridPasswordView passwordView;
    @NonNull
    public final LinearLayout statusBarView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView typeIcon;

    private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountIcon,
                                    @NonNull TextView accountLabelText,
                                    @NonNull TextView accountNameText,
                                    @NonNull TextView accountNumberText,
                                    @NonNull TextView accountSection,
                                    @NonNull TextView addAccountView, @NonNull EditText amountInput,
                                    @NonNull BackButton backButton, @NonNull TextView balanceText,
                                    @NonNull RecyclerView bankCardList,
                                    @NonNull View headerBackground,
                                    @NonNull TextView headerLabelText, @NonNull TextView hintText,
                                    @NonNull TextView infoText, @NonNull TextView limitDescButton,
                                    @NonNull TextView limitWarningText,
                                    @NonNull GridPasswordView passwordView,
                                    @NonNull LinearLayout statusBarView,
                                    @NonNull Button submitButton, @NonNull TextView titleText,
                                    @NonNull ImageView typeIcon) {
        this.rootView = rootView;
        this.accountIcon = accountIcon;
        this.accountLabelText = accountLabelText;
        this.accountNameText = accountNameText;
        this.accountNumberText = accountNumberText;
        this.accountSection = accountSection;
        this.addAccountView = addAccountView;
        this.amountInput = amountInput;
        this.backButton = backButton;
        this.balanceText = balanceText;
        this.bankCardList = bankCardList;
        this.headerBackground = headerBackground;
        this.headerLabelText = headerLabelText;
        this.hintText = hintText;
        this.infoText = infoText;
        this.limitDescButton = limitDescButton;
        this.limitWarningText = limitWarningText;
        this.passwordView = passwordView;
        this.statusBarView = statusBarView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.typeIcon = typeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.account_icon;
            ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
            if (accountIcon == null) {
                break missingId;
            }

            id = R.id.account_label_text;
            TextView accountLabelText = ViewBindings.findChildViewById(rootView, id);
            if (accountLabelText == null) {
                break missingId;
            }

            id = R.id.account_name_text;
            TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
            if (accountNameText == null) {
                break missingId;
            }

            id = R.id.account_number_text;
            TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberText == null) {
                break missingId;
            }

            id = R.id.account_section;
            TextView accountSection = ViewBindings.findChildViewById(rootView, id);
            if (accountSection == null) {
                break missingId;
            }

            id = R.id.add_account_view;
            TextView addAccountView = ViewBindings.findChildViewById(rootView, id);
            if (addAccountView == null) {
                break missingId;
            }

            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.bank_card_list;
            RecyclerView bankCardList = ViewBindings.findChildViewById(rootView, id);
            if (bankCardList == null) {
                break missingId;
            }

            id = R.id.header_background;
            View headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.header_label_text;
            TextView headerLabelText = ViewBindings.findChildViewById(rootView, id);
            if (headerLabelText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.limit_desc_button;
            TextView limitDescButton = ViewBindings.findChildViewById(rootView, id);
            if (limitDescButton == null) {
                break missingId;
            }

            id = R.id.limit_warning_text;
            TextView limitWarningText = ViewBindings.findChildViewById(rootView, id);
            if (limitWarningText == null) {
                break missingId;
            }

            id = R.id.password_view;
            GridPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.type_icon;
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            return new ActivityWithdrawBinding((LinearLayout) rootView, accountIcon,
                    accountLabelText, accountNameText, accountNumberText, accountSection,
                    addAccountView, amountInput, backButton, balanceText, bankCardList,
                    headerBackground, headerLabelText, hintText, infoText, limitDescButton,
                    limitWarningText, passwordView, statusBarView, submitButton, titleText,
                    typeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
