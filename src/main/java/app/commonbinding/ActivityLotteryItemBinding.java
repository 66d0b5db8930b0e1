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

import com.alpha.common.widget.BackButton;

/**
 * Binding for activity_lottery_item. The root must be a LinearLayout, and the 10 views it names
 * must all be present below it, or bind throws.
 */
public final class ActivityLotteryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BackButton back;
    @NonNull
    public final View bet;
    @NonNull
    public final ImageView lotteryIcon;
    @NonNull
    public final TextView lotteryName;
    @NonNull
    public final View officialSite;
    @NonNull
    public final TextView periodNo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final View trend;

    private ActivityLotteryItemBinding(@NonNull LinearLayout rootView, @NonNull BackButton back,
                                       @NonNull View bet, @NonNull ImageView lotteryIcon,
                                       @NonNull TextView lotteryName, @NonNull View officialSite,
                                       @NonNull TextView periodNo,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull SwipeRefreshLayout refreshLayout,
                                       @NonNull TextView title, @NonNull View trend) {
        this.rootView = rootView;
        this.back = back;
        this.bet = bet;
        this.lotteryIcon = lotteryIcon;
        this.lotteryName = lotteryName;
        this.officialSite = officialSite;
        this.periodNo = periodNo;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.trend = trend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLotteryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lottery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLotteryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            BackButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bet;
            View bet = ViewBindings.findChildViewById(rootView, id);
            if (bet == null) {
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

            id = R.id.official_site;
            View officialSite = ViewBindings.findChildViewById(rootView, id);
            if (officialSite == null) {
                break missingId;
            }

            id = R.id.period_no;
            TextView periodNo = ViewBindings.findChildViewById(rootView, id);
            if (periodNo == null) {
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trend;
            View trend = ViewBindings.findChildViewById(rootView, id);
            if (trend == null) {
                break missingId;
            }

            return new ActivityLotteryItemBinding((LinearLayout) rootView, back, bet, lotteryIcon,
                    lotteryName, officialSite, periodNo, recyclerView, refreshLayout, title, trend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
