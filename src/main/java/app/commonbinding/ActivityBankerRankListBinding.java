package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;
import com.alpha.common.widget.BackButton;

/**
 * Binding for activity_banker_rank_list. The root must be a LinearLayout, and the 8 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityBankerRankListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final BackButton backButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView bankerIdText;
    @NonNull
    public final CountdownView countdown;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView vipLevelText;

    private ActivityBankerRankListBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView avatarImage,
                                          @NonNull BackButton backButton,
                                          @NonNull TextView balanceText,
                                          @NonNull TextView bankerIdText,
                                          @NonNull CountdownView countdown,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull SwipeRefreshLayout refreshLayout,
                                          @NonNull TextView vipLevelText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.backButton = backButton;
        this.balanceText = balanceText;
        this.bankerIdText = bankerIdText;
        this.countdown = countdown;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.vipLevelText = vipLevelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBankerRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBankerRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_banker_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBankerRankListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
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

            id = R.id.banker_id_text;
            TextView bankerIdText = ViewBindings.findChildViewById(rootView, id);
            if (bankerIdText == null) {
                break missingId;
            }

            id = R.id.countdown;
            CountdownView countdown = ViewBindings.findChildViewById(rootView, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.vip_level_text;
            TextView vipLevelText = ViewBindings.findChildViewById(rootView, id);
            if (vipLevelText == null) {
                break missingId;
            }

            return new ActivityBankerRankListBinding((LinearLayout) rootView, avatarImage,
                    backButton, balanceText, bankerIdText, countdown, recyclerView, refreshLayout,
                    vipLevelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
