package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.HorizontalComputeRecycler;

/**
 * Binding for bet_input. The root must be a LinearLayout, and the 16 views it names must all be
 * present below it, or bind throws.
 */
public final class BetInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final CheckBox autoConfirmCheckbox;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView confirmRememberButton;
    @NonNull
    public final TextView countInput;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final EditText multipleInput;
    @NonNull
    public final LinearLayout multipleLayout;
    @NonNull
    public final HorizontalComputeRecycler numberList;
    @NonNull
    public final TextView payoutText;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalText;

    private BetInputBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput,
                            @NonNull CheckBox autoConfirmCheckbox, @NonNull TextView confirmButton,
                            @NonNull TextView confirmRememberButton, @NonNull TextView countInput,
                            @NonNull TextView currencyText, @NonNull LinearLayout detailLayout,
                            @NonNull TextView detailText, @NonNull ImageView leftArrow,
                            @NonNull EditText multipleInput, @NonNull LinearLayout multipleLayout,
                            @NonNull HorizontalComputeRecycler numberList,
                            @NonNull TextView payoutText, @NonNull ImageView rightArrow,
                            @NonNull TextView titleText, @NonNull TextView totalText) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.autoConfirmCheckbox = autoConfirmCheckbox;
        this.confirmButton = confirmButton;
        this.confirmRememberButton = confirmRememberButton;
        this.countInput = countInput;
        this.currencyText = currencyText;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.leftArrow = leftArrow;
        this.multipleInput = multipleInput;
        this.multipleLayout = multipleLayout;
        this.numberList = numberList;
        this.payoutText = payoutText;
        this.rightArrow = rightArrow;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BetInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bet_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.auto_confirm_checkbox;
            CheckBox autoConfirmCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (autoConfirmCheckbox == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.confirm_remember_button;
            TextView confirmRememberButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmRememberButton == null) {
                break missingId;
            }

            id = R.id.count_input;
            TextView countInput = ViewBindings.findChildViewById(rootView, id);
            if (countInput == null) {
                break missingId;
            }

            id = R.id.currency_text;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.left_arrow;
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = R.id.multiple_input;
            EditText multipleInput = ViewBindings.findChildViewById(rootView, id);
            if (multipleInput == null) {
                break missingId;
            }

            id = R.id.multiple_layout;
            LinearLayout multipleLayout = ViewBindings.findChildViewById(rootView, id);
            if (multipleLayout == null) {
                break missingId;
            }

            id = R.id.number_list;
            HorizontalComputeRecycler numberList = ViewBindings.findChildViewById(rootView, id);
            if (numberList == null) {
                break missingId;
            }

            id = R.id.payout_text;
            TextView payoutText = ViewBindings.findChildViewById(rootView, id);
            if (payoutText == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.total_text;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            return new BetInputBinding((LinearLayout) rootView, amountInput, autoConfirmCheckbox,
                    confirmButton, confirmRememberButton, countInput, currencyText, detailLayout,
                    detailText, leftArrow, multipleInput, multipleLayout, numberList, payoutText,
                    rightArrow, titleText, totalText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
