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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

/**
 * Binding for fragment_follow_bet. The root must be a LinearLayout, and the 16 views it names must
 * all be present below it, or bind throws.
 */
public final class FragmentFollowBetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView bettingNumText;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final CountdownView countdownTimer;
    @NonNull
    public final ImageView lotteryIcon;
    @NonNull
    public final TextView lotteryName;
    @NonNull
    public final TextView lotteryNumber;
    @NonNull
    public final TextView modeLabel;
    @NonNull
    public final TextView periodLabel;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView playName;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView summaryText;

    private FragmentFollowBetBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput,
                                     @NonNull TextView amountText, @NonNull TextView balanceText,
                                     @NonNull TextView bettingNumText,
                                     @NonNull TextView clearButton, @NonNull Button confirmButton,
                                     @NonNull CountdownView countdownTimer,
                                     @NonNull ImageView lotteryIcon, @NonNull TextView lotteryName,
                                     @NonNull TextView lotteryNumber, @NonNull TextView modeLabel,
                                     @NonNull TextView periodLabel, @NonNull TextView periodText,
                                     @NonNull TextView playName, @NonNull Button submitButton,
                                     @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.bettingNumText = bettingNumText;
        this.clearButton = clearButton;
        this.confirmButton = confirmButton;
        this.countdownTimer = countdownTimer;
        this.lotteryIcon = lotteryIcon;
        this.lotteryName = lotteryName;
        this.lotteryNumber = lotteryNumber;
        this.modeLabel = modeLabel;
        this.periodLabel = periodLabel;
        this.periodText = periodText;
        this.playName = playName;
        this.submitButton = submitButton;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowBetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_follow_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFollowBetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount_input;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.balance_text;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.betting_num_text;
            TextView bettingNumText = ViewBindings.findChildViewById(rootView, id);
            if (bettingNumText == null) {
                break missingId;
            }

            id = R.id.clear_button;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.countdown_timer;
            CountdownView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }

            id = R.id.lottery_icon;
            ImageView lotteryIcon = ViewBindings.findChildViewById(rootView, id);
            if (lotteryIcon == null) {
                break missingId;
            }

            id = R.id.lottery_name;
            TextView lotteryName = ViewBindings.findChildViewById(rootView, id);
            if (lotteryName == null) {
                break missingId;
            }

            id = R.id.lottery_number;
            TextView lotteryNumber = ViewBindings.findChildViewById(rootView, id);
            if (lotteryNumber == null) {
                break missingId;
            }

            id = R.id.mode_label;
            TextView modeLabel = ViewBindings.findChildViewById(rootView, id);
            if (modeLabel == null) {
                break missingId;
            }

            id = R.id.period_label;
            TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
            if (periodLabel == null) {
                break missingId;
            }

            id = R.id.period_text;
            TextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }

            id = R.id.play_name;
            TextView playName = ViewBindings.findChildViewById(rootView, id);
            if (playName == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            return new FragmentFollowBetBinding((LinearLayout) rootView, amountInput, amountText,
                    balanceText, bettingNumText, clearButton, confirmButton, countdownTimer,
                    lotteryIcon, lotteryName, lotteryNumber, modeLabel, periodLabel, periodText,
                    playName, submitButton, summaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
