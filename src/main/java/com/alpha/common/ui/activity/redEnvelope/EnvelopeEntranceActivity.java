/*
 * Shows the red envelope types as a four-column grid above a ViewPager with one
 * RedEnvelopeListFragment for each type whose status is "1". onCreate builds the presenter and
 * requests the list. onRedEnvelopesLoaded puts every type in the grid but only the enabled ones in
 * the pager, so grid positions and page indexes differ wherever a disabled type comes first.
 * pageIndexOf and gridPositionOf convert between the two and keep them in step both ways: tapping
 * a cell moves the pager, and swiping the pager moves the grid highlight.
 */
package com.alpha.common.ui.activity.redEnvelope;

import app.redenvelope.RedEnvelopeListFragment;

import app.helper.StatusBarHelper;

import com.alpha.book.R;

import app.adapter.RedEnvelopeAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeType;

import databinding.EnvelopeEntranceBinding;

import app.envelope.RedEnvelopeListCallback;
import app.envelope.RedEnvelopeListPresenter;
import app.envelope.RedEnvelopeListView;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

import app.util.ToastUtils;

/**
 * 红包大厅
 */
public class EnvelopeEntranceActivity extends ThemeActivity implements RedEnvelopeListCallback, ItemClickListener, View.OnClickListener {

    private RedEnvelopeListView presenter;
    private RedEnvelopeAdapter adapter;
    private EnvelopeEntranceBinding binding;
    /**
     * Grid position of the highlighted type, not a page index; it is -1 before the list arrives.
     */
    private int currentPosition;
    /**
     * Filled by the pager adapter's getItem and indexed by page, with null gaps for pages not yet
     * created.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The page index is turned into the grid position of the matching enabled type before
            // that cell is highlighted.
            currentPosition = gridPositionOf(position);
            adapter.setSelectedPosition(currentPosition);
            adapter.notifyDataSetChanged();
            // The fragments list is indexed by page position; the size check only guards against
            // an out-of-range get.
            if(fragments.size()>position && fragments.get(position)!=null){
                // Empty placeholder fragments made for out-of-range pages are skipped.
                if(fragments.get(position) instanceof RedEnvelopeListFragment){
                    RedEnvelopeListFragment listFragment = (RedEnvelopeListFragment) fragments.get(position);
                    // Pages next to the current one can already exist before they are shown, so
                    // the newly selected page is asked to make sure its content is loaded.
                    listFragment.ensureContentLoaded();
                }
            }
        }
    };


    private void initRecycler() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new RedEnvelopeAdapter();
        adapter.setSelectedPosition(currentPosition);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Counts the enabled types before gridPosition, which gives that cell's page index. For
     * statuses 1,0,1,1, grid position 3 gives page 2. The result is meaningful only for an enabled
     * cell, which onItemClick checks first.
     */
    private int pageIndexOf(int gridPosition) {
        int page = 0;
        for (int k = 0; k < gridPosition; k++) {
            if ("1".equals(adapter.getItem(k).getStatus())) page++;
        }
        return page;
    }

    /**
     * Inverse of pageIndexOf: walks the grid counting enabled types and returns the cell of the
     * page-th one. For statuses 1,0,1,1, page 1 returns cell 2. If there are fewer enabled types
     * than page+1, the page index is returned unchanged.
     */
    private int gridPositionOf(int page) {
        int seen = 0;
        for (int k = 0; k < adapter.getItemCount(); k++) {
            if ("1".equals(adapter.getItem(k).getStatus())) {
                if (seen == page) return k;
                seen++;
            }
        }
        return page;
    }

    /**
     * initRecycler must run first so the adapter exists when the presenter's callback arrives;
     * onRedEnvelopesLoaded does nothing while adapter is null.
     */
    private void initAndLoad() {
        initRecycler();
        presenter.loadRedEnvelopeList();
    }

    @Override
    public void onRedEnvelopesLoaded(@NonNull List<RedEnvelopeType> envelopes) {
        if (adapter != null) {
            // Each new list resets the selection to the first grid cell and rebuilds the pager
            // adapter, dropping the previous pages.
            this.currentPosition = 0;
            adapter.setSelectedPosition(0);
            adapter.replaceItems(envelopes);
            // Keeps one page created on each side of the current one.
            binding.viewPager.setOffscreenPageLimit(1);
            EnvelopeTypePagerAdapter pagerAdapter = new EnvelopeTypePagerAdapter(getSupportFragmentManager());
            // Only enabled envelope types get a page
            List<RedEnvelopeType> truEnvelopes = new ArrayList<>();
            for (RedEnvelopeType envelopeType : envelopes) {
                if ("1".equals(envelopeType.getStatus()))
                    truEnvelopes.add(envelopeType);
            }
            pagerAdapter.setItems(truEnvelopes);
            binding.viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside 0 to itemCount-1 are ignored.
        if (adapter == null || adapter.getItemCount() <= position || position <= -1) {
            return;
        }
        RedEnvelopeType envelopeType = adapter.getItem(position);
        // Only enabled types have a page; a disabled one just shows the unavailable message.
        if ("1".equals(envelopeType.getStatus())) {
            currentPosition = position;
            adapter.setSelectedPosition(currentPosition);
            adapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(pageIndexOf(position));
        }else {
            ToastUtils.show(R.string.envelopeUnavailable, this);
        }


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        } else if (view.getId() == binding.ruleButton.getId()) {
            // The rule button shows the same unavailable message as a disabled type.
            ToastUtils.show(R.string.envelopeUnavailable, this);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs before super.onCreate; the toolbar view is sized to the status-bar height further
        // down.
        StatusBarHelper.setTranslucent(this, true);
        super.onCreate(bundle);
        this.binding = EnvelopeEntranceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.ruleButton.setOnClickListener(this);

        ViewGroup.LayoutParams params = this.binding.toolbar.getLayoutParams();
        // The toolbar view's height is set to the status bar's height, so it fills the strip under
        // the translucent bar.
        params.height = StatusBarHelper.getStatusBarHeight(this);

        this.binding.toolbar.setLayoutParams(params);
        this.presenter = new RedEnvelopeListPresenter(this, this);
        this.presenter.onCreate(bundle);
        // No cell is highlighted until the list loads and onRedEnvelopesLoaded selects position 0.
        this.currentPosition = -1;
        initAndLoad();
    }

    @Override
    protected void onDestroy() {
        this.presenter.onDestroy();
        if (this.binding != null) {
            // Detaches the page listener from the pager so it is not called after destroy.
            this.binding.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        this.presenter.onPause();
        super.onStop();
    }

    /**
     * 红包列表适配器
     *
     */
    private class EnvelopeTypePagerAdapter extends FragmentPagerAdapter {

        private List<RedEnvelopeType> items;

        public EnvelopeTypePagerAdapter(FragmentManager fragmentManager) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the other
            // created pages stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void setItems(List<RedEnvelopeType> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // There are zero pages until setItems is called.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            if (items != null && items.size() > i) {
                // Each page gets its index plus the type's id and code. The instance is also
                // recorded in fragments so onPageSelected can reach it.
                RedEnvelopeListFragment fragment = RedEnvelopeListFragment.newRedEnvelopeListFragment(i, items.get(i).getTypeId(), items.get(i).getTypeCode());
                storeFragment(i, fragment);
                return fragment;
            }
            // An index beyond items gets an empty Fragment, which is still recorded so fragments
            // stays indexed by page.
            Fragment fragment = new Fragment();
            storeFragment(i, fragment);
            return fragment;
        }

        private void storeFragment(int i, Fragment fragment) {
            while (fragments.size() <= i) fragments.add(null);
            fragments.set(i, fragment);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return items.get(i).getTypeName();
        }
    }
}
