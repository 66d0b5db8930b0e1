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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for subordinate_report. The root must be a LinearLayout, and the 9 views it names must
 * all be present below it, or bind throws.
 */
public final class SubordinateReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final TextView etSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final RecyclerView rvReport;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvRangeType;
    @NonNull
    public final TextView tvStartTime;

    private SubordinateReportBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
                                     @NonNull TextView btnSearch, @NonNull TextView etSearch,
                                     @NonNull ImageView ivSearchIcon,
                                     @NonNull RecyclerView rvReport, @NonNull TabLayout tabLayout,
                                     @NonNull TextView tvEndTime, @NonNull TextView tvRangeType,
                                     @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.rvReport = rvReport;
        this.tabLayout = tabLayout;
        this.tvEndTime = tvEndTime;
        this.tvRangeType = tvRangeType;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubordinateReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubordinateReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subordinate_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubordinateReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_search;
            TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.et_search;
            TextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.rv_report;
            RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
            if (rvReport == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_range_type;
            TextView tvRangeType = ViewBindings.findChildViewById(rootView, id);
            if (tvRangeType == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            return new SubordinateReportBinding((LinearLayout) rootView, btnBack, btnSearch,
                    etSearch, ivSearchIcon, rvReport, tabLayout, tvEndTime, tvRangeType,
                    tvStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
