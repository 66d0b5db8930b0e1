package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

/**
 * Binding for fragment_chat_bet. The root must be a LinearLayout, and the 3 views it names must
 * all be present below it, or bind throws.
 */
public final class FragmentChatBetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final RecyclerView lotteryListContainer;
    @NonNull
    public final TextView titleText;

    private FragmentChatBetBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
                                   @NonNull RecyclerView lotteryListContainer,
                                   @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.lotteryListContainer = lotteryListContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_bet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            BackButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.lottery_list_container;
            RecyclerView lotteryListContainer = ViewBindings.findChildViewById(rootView, id);
            if (lotteryListContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentChatBetBinding((LinearLayout) rootView, backButton,
                    lotteryListContainer, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
