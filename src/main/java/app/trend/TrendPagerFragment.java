/*
 * Hosts a tab pager of chart pages for one game code. initView picks the tab titles for the code
 * from string arrays. setupPages then creates one chart fragment per title, giving each its index,
 * the code and the shared record list, and attaches a pager adapter and tab strip. Refresh
 * requests that arrive through onRefresh2 are passed to the listener set by setListener.
 */
package app.trend;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.commonbinding.TabPagerBinding8;
import app.ui.BaseBindingFragment;

import com.alpha.origin.entity.trend.LotteryRecord;

import java.util.ArrayList;

public class TrendPagerFragment extends BaseBindingFragment<TabPagerBinding8> implements RefreshListener {

    private RefreshListener listener;
    private String code;
    /**
     * Titles for the current code; null until initView runs, and its length sets how many pages
     * setupPages builds.
     */
    String[] tabTitles;
    /**
     * Pages in tab order: cleared in initView and filled in setupPages, and the adapter reads it
     * directly for count and items.
     */
    private final ArrayList<BettingChartFragment> fragments = new ArrayList<>();

    @Override
    public void onRefresh2() {
       if (listener != null) {
           listener.onRefresh2();
       }
    }

    @Override
    public TabPagerBinding8 inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabPagerBinding8.inflate(inflater, container, false);
    }

    /**
     * Call after initView. If tabTitles is still null nothing is built, and with an empty array
     * the pager gets an adapter with no pages. Each call appends to fragments, which only initView
     * clears.
     */
    public void setupPages(ArrayList<LotteryRecord> data) {
        if (tabTitles == null) return;
        for (int i = 0; i < tabTitles.length; i++) {
            BettingChartFragment fragment = new BettingChartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("code", code);
            // Every page receives the same list and is told apart only by its position.
            bundle.putParcelableArrayList("data", data);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TrendPagerAdapter adapter = new TrendPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.pager);
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        // Drops pages from an earlier view so that setupPages starts from empty.
        fragments.clear();
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "ssc":
                    tabTitles = getResources().getStringArray(R.array.SSC);
                    break;
                case "11x5":
                    tabTitles = getResources().getStringArray(R.array.ELEVEN_X5);
                    break;
                case "fc3d":
                    tabTitles = getResources().getStringArray(R.array.FC3D);
                    break;
                case "pk10":
                    tabTitles = getResources().getStringArray(R.array.PK10);
                    break;
                // qtcp reuses the FC3D titles.
                case "qtcp":
                    tabTitles = getResources().getStringArray(R.array.FC3D);
                    break;
                case "ksan":
                    tabTitles = getResources().getStringArray(R.array.KSAN);
                    break;
                // Unknown codes get no titles, so setupPages builds no pages.
                default:
                    tabTitles = new String[]{};
                    break;
            }
        } else {
            tabTitles = new String[]{};
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            code = getArguments().getString("code");
        }
    }

    private class TrendPagerAdapter extends FragmentPagerAdapter {

        public TrendPagerAdapter(FragmentManager fm) {
            // Only the visible page is moved to the resumed state; other pages stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitles by page position, relying on setupPages having built one page per
            // title.
            return tabTitles[position];
        }
    }
}
