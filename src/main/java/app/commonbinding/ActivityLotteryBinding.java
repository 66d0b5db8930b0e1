package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.AutoTextView;
import com.alpha.common.widget.BackButton;

/**
 * Binding for activity_lottery. The root must be a LinearLayout, and the 9 views it names must all
 * be present below it, or bind throws.
 */
public final class ActivityLotteryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AutoTextView topTicker;
    @NonNull
    public final AutoTextView bottomTicker;
    @NonNull
    public final BackButton back;
    @NonNull
    public final View banker;
    @NonNull
    public final View firstEntry;
    @NonNull
    public final View infoCenter;
    @NonNull
    public final View secondEntry;
    @NonNull
    public final LinearLayout statusBar;
    @NonNull
    public final TextView title;

    private ActivityLotteryBinding(@NonNull LinearLayout rootView, @NonNull AutoTextView topTicker,
                                   @NonNull AutoTextView bottomTicker, @NonNull BackButton back,
                                   @NonNull View banker, @NonNull View firstEntry,
                                   @NonNull View infoCenter, @NonNull View secondEntry,
                                   @NonNull LinearLayout statusBar, @NonNull TextView title) {
        this.rootView = rootView;
        this.topTicker = topTicker;
        this.bottomTicker = bottomTicker;
        this.back = back;
        this.banker = banker;
        this.firstEntry = firstEntry;
        this.infoCenter = infoCenter;
        this.secondEntry = secondEntry;
        this.statusBar = statusBar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLotteryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.top_ticker;
            AutoTextView topTicker = ViewBindings.findChildViewById(rootView, id);
            if (topTicker == null) {
                break missingId;
            }

            id = R.id.bottom_ticker;
            AutoTextView bottomTicker = ViewBindings.findChildViewById(rootView, id);
            if (bottomTicker == null) {
                break missingId;
            }

            id = R.id.back;
            BackButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.banker;
            View banker = ViewBindings.findChildViewById(rootView, id);
            if (banker == null) {
                break missingId;
            }

            id = R.id.first_entry;
            View firstEntry = ViewBindings.findChildViewById(rootView, id);
            if (firstEntry == null) {
                break missingId;
            }

            id = R.id.info_center;
            View infoCenter = ViewBindings.findChildViewById(rootView, id);
            if (infoCenter == null) {
                break missingId;
            }

            id = R.id.second_entry;
            View secondEntry = ViewBindings.findChildViewById(rootView, id);
            if (secondEntry == null) {
                break missingId;
            }

            id = R.id.status_bar;
            LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActivityLotteryBinding((LinearLayout) rootView, topTicker, bottomTicker,
                    back, banker, firstEntry, infoCenter, secondEntry, statusBar, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
