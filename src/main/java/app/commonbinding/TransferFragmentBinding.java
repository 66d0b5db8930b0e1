package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for transfer_fragment. The root must be a LinearLayout, and the 12 views it names must
 * all be present below it, or bind throws.
 */
public final class TransferFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView amountCard;
    @NonNull
    public final TextView amountInput;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView convertedText;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final LinearLayout fromPlatformLayout;
    @NonNull
    public final TextView fromPlatformText;
    @NonNull
    public final CardView platformCard;
    @NonNull
    public final RecyclerView platformList;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout toPlatformLayout;
    @NonNull
    public final TextView toPlatformText;

    private TransferFragmentBinding(@NonNull LinearLayout rootView, @NonNull CardView amountCard,
                                    @NonNull TextView amountInput,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull TextView convertedText, @NonNull TextView currencyText,
                                    @NonNull LinearLayout fromPlatformLayout,
                                    @NonNull TextView fromPlatformText,
                                    @NonNull CardView platformCard,
                                    @NonNull RecyclerView platformList,
                                    @NonNull Button submitButton,
                                    @NonNull LinearLayout toPlatformLayout,
                                    @NonNull TextView toPlatformText) {
        this.rootView = rootView;
        this.amountCard = amountCard;
        this.amountInput = amountInput;
        this.contentLayout = contentLayout;
        this.convertedText = convertedText;
        this.currencyText = currencyText;
        this.fromPlatformLayout = fromPlatformLayout;
        this.fromPlatformText = fromPlatformText;
        this.platformCard = platformCard;
        this.platformList = platformList;
        this.submitButton = submitButton;
        this.toPlatformLayout = toPlatformLayout;
        this.toPlatformText = toPlatformText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transfer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount_card;
            CardView amountCard = ViewBindings.findChildViewById(rootView, id);
            if (amountCard == null) {
                break missingId;
            }

            id = R.id.amount_input;
            TextView amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.converted_text;
            TextView convertedText = ViewBindings.findChildViewById(rootView, id);
            if (convertedText == null) {
                break missingId;
            }

            id = R.id.currency_text;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.from_platform_layout;
            LinearLayout fromPlatformLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromPlatformLayout == null) {
                break missingId;
            }

            id = R.id.from_platform_text;
            TextView fromPlatformText = ViewBindings.findChildViewById(rootView, id);
            if (fromPlatformText == null) {
                break missingId;
            }

            id = R.id.platform_card;
            CardView platformCard = ViewBindings.findChildViewById(rootView, id);
            if (platformCard == null) {
                break missingId;
            }

            id = R.id.platform_list;
            RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
            if (platformList == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.to_platform_layout;
            LinearLayout toPlatformLayout = ViewBindings.findChildViewById(rootView, id);
            if (toPlatformLayout == null) {
                break missingId;
            }

            id = R.id.to_platform_text;
            TextView toPlatformText = ViewBindings.findChildViewById(rootView, id);
            if (toPlatformText == null) {
                break missingId;
            }

            return new TransferFragmentBinding((LinearLayout) rootView, amountCard, amountInput,
                    contentLayout, convertedText, currencyText, fromPlatformLayout,
                    fromPlatformText, platformCard, platformList, submitButton, toPlatformLayout,
                    toPlatformText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
