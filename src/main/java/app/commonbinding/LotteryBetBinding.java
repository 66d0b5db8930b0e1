package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for lottery_bet. The root must be a LinearLayout, and the 11 views it names must all be
 * present below it, or bind throws.
 */
public final class LotteryBetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView betButton;
    @NonNull
    public final TextView betCountText;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final ViewGroup dragonContainer;
    @NonNull
    public final EditText multipleInput;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView removeButton;
    @NonNull
    public final TextView selectedOptionText;
    @NonNull
    public final TextView summaryText;

    private LotteryBetBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
                              @NonNull TextView betButton, @NonNull TextView betCountText,
                              @NonNull TextView clearButton, @NonNull TextView currencyText,
                              @NonNull ViewGroup dragonContainer, @NonNull EditText multipleInput,
                              @NonNull SwipeRefreshLayout refreshLayout,
                              @NonNull TextView removeButton, @NonNull TextView selectedOptionText,
                              @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.betButton = betButton;
        this.betCountText = betCountText;
        this.clearButton = clearButton;
        this.currencyText = currencyText;
        this.dragonContainer = dragonContainer;
        this.multipleInput = multipleInput;
        this.refreshLayout = refreshLayout;
        this.removeButton = removeButton;
        this.selectedOptionText = selectedOptionText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LotteryBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryBetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottery_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryBetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.bet_button;
            TextView betButton = ViewBindings.findChildViewById(rootView, id);
            if (betButton == null) {
                break missingId;
            }

            id = R.id.bet_count_text;
            TextView betCountText = ViewBindings.findChildViewById(rootView, id);
            if (betCountText == null) {
                break missingId;
            }

            id = R.id.clear_button;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.currency_text;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.dragon_container;
            ViewGroup dragonContainer = ViewBindings.findChildViewById(rootView, id);
            if (dragonContainer == null) {
                break missingId;
            }

            id = R.id.multiple_input;
            EditText multipleInput = ViewBindings.findChildViewById(rootView, id);
            if (multipleInput == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.remove_button;
            TextView removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.selected_option_text;
            TextView selectedOptionText = ViewBindings.findChildViewById(rootView, id);
            if (selectedOptionText == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            return new LotteryBetBinding((LinearLayout) rootView, balanceText, betButton,
                    betCountText, clearButton, currencyText, dragonContainer, multipleInput,
                    refreshLayout, removeButton, selectedOptionText, summaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
