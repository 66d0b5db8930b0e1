/*
 * Shows one red envelope: the sender's icon, name and amount at the top, with a paged list of grab
 * records below. onCreate reads the "id" and "type" extras and passes the type to the record
 * adapter. It then asks the presenter for the envelope info, answered in onRedEnvelopeInfo, and
 * for page 1 of records, answered in onRedEnvelopeGrabbed. Scrolling the noServer scroll view to
 * its bottom requests the next page. pageIndex, isLoading and isLastPage are shared between
 * requests and callback so that one page is in flight at a time and loading stops after the last
 * page.
 */
package com.alpha.common.ui.activity.redEnvelope;

import app.helper.ViewAnimator;

import app.helper.ImageLoader;

import app.dialog.LoadMoreAdapter;

import com.alpha.book.R;

import app.adapter.RedEnvelopeRecordAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseActivity;

import app.commonbinding.RecyclerPageBinding;

import app.envelope.RedEnvelopeCallback;
import app.envelope.RedEnvelopeDetailView;
import app.envelope.RedEnvelopePresenter;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeGrabRecord;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeUser;

import java.util.List;
import java.util.Locale;

import app.base.PrefKeys;

import app.util.MoneyFormatter;

public class EnvelopeWarDetailActivity extends BaseActivity implements RedEnvelopeCallback, View.OnClickListener {

    private RedEnvelopeDetailView presenter;
    private RedEnvelopeRecordAdapter adapter;
    private RecyclerPageBinding binding;

    /**
     * Both come from the launching intent; the type string also decides which labels and images
     * the header shows.
     */
    private String envelopeId, envelopeType;
    /**
     * One-based number of the last requested page.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * isLoading is set when a next-page request starts and cleared by onRedEnvelopeGrabbed.
     * isLastPage is set once the total count fits within the pages fetched.
     */
    private boolean isLoading = false, isLastPage = false;
    private LoadMoreAdapter wrapperAdapter;


    private void initRecycler() {
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setItemAnimator(new DefaultItemAnimator());
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedEnvelopeRecordAdapter();
        // Wraps the record adapter so a footer row from load_more_footer can be toggled through
        // setLoadMoreEnabled.
        wrapperAdapter = new LoadMoreAdapter(R.layout.load_more_footer, adapter);
        binding.itemList.setAdapter(wrapperAdapter);
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_color).sizeResId(R.dimen.divider_height).marginResId(R.dimen.divider_margin, R.dimen.divider_margin).build());
        // Load the next page once the scroll view reaches its bottom
        binding.noServer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the gap between the child's height and the
            // view's own height; a 1000px view with a 2500px child reaches it at scrollY 1500.
            if (scrollY == Math.abs(v.getMeasuredHeight() - v.getChildAt(0).getMeasuredHeight()) && !isLoading) {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // Prevents overlapping requests and requests past the last page.
        if (!isLoading && !isLastPage) {
            isLoading = true;
            // Incremented before the request, so onRedEnvelopeGrabbed compares the total against
            // the page just requested.
            pageIndex++;
            presenter.loadRedEnvelopeList(pageIndex, pageSize, true, envelopeId);
            // The footer is enabled only when records are already listed.
            wrapperAdapter.setLoadMoreEnabled(adapter.getItemCount() > 0);
        }
    }

    /**
     * Resets paging and sends the request with isLoadMore false, so the callback replaces the list
     * instead of appending.
     */
    private void loadFirstPage() {
        pageIndex = 1;
        isLastPage = false;
        presenter.loadRedEnvelopeList(pageIndex, pageSize, false, envelopeId);
    }

    /**
     * Shows or hides the two count views together; they are visible only for type "02".
     */
    private void setCountVisible(boolean visible) {
        ViewAnimator.setVisibleOrGone(this.binding.shareIcon, visible);
        ViewAnimator.setVisibleOrGone(this.binding.authorText, visible);
    }

    private void initView() {
        initRecycler();
    }

    @Override
    public void onRedEnvelopeInfo(RedEnvelopeUser redEnvelopeUser) {

        // Without a user icon the default portrait is shown; the same drawable is the placeholder
        // while an icon loads.
        if (!TextUtils.isEmpty(redEnvelopeUser.getUserIcon())) {
            ImageLoader.loadImage(binding.menuIcon, redEnvelopeUser.getUserIcon(), io.rong.imkit.R.drawable.rc_ic_def_msg_portrait, this);
        } else {
            binding.menuIcon.setImageResource(io.rong.imkit.R.drawable.rc_ic_def_msg_portrait);
        }
        binding.summaryText.setText(redEnvelopeUser.getNickName());
        if (redEnvelopeUser.getMoney() > 0) {
            // The amount is formatted by MoneyFormatter and followed by the text loaded from
            // PrefKeys.stringPrefCUpper0.
            binding.title.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(redEnvelopeUser.getMoney()), PrefKeys.stringPrefCUpper0.load(this)));
            setCountVisible("02".equals(envelopeType));
            if ("02".equals(envelopeType)) {
                // Type "02" shows the thunder number under its label.
                binding.authorText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", redEnvelopeUser.getThunderNumber()));
                binding.subtitleText.setText(R.string.thunderNumberLabel);
            } else if ("01".equals(envelopeType)) {
                binding.subtitleText.setText(R.string.cattleLabel);
                // Type "01" picks the image cattle0 to cattle9 from the cattle number; any other
                // number leaves the current image in place.
                if (redEnvelopeUser.getCattleNumber() == 0) {
                    binding.close.setImageResource(R.drawable.cattle0);
                } else if (1 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle1);
                } else if (2 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle2);
                } else if (3 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle3);
                } else if (4 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle4);
                } else if (5 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle5);
                } else if (6 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle6);
                } else if (7 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle7);
                } else if (8 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle8);
                } else if (9 == redEnvelopeUser.getCattleNumber()) {
                    binding.close.setImageResource(R.drawable.cattle9);
                }
            }
        } else {
            // A zero or negative amount shows "0" with the same suffix, and no cattle image is
            // set.
            binding.title.setText(String.format(Locale.SIMPLIFIED_CHINESE, "0%s", PrefKeys.stringPrefCUpper0.load(this)));
            setCountVisible("02".equals(envelopeType));
            if ("02".equals(envelopeType)) {
                binding.authorText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", redEnvelopeUser.getThunderNumber()));
                binding.subtitleText.setText(R.string.thunderNumberLabel);
            } else if ("01".equals(envelopeType)) {
                binding.subtitleText.setText(R.string.cattleLabel);
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == binding.back.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = RecyclerPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(this);
        this.presenter = new RedEnvelopePresenter(this, this);
        this.presenter.onCreate(bundle);
        initView();
        // Data loads only when an intent is present, and the adapter gets the type before any
        // records arrive.
        if (getIntent() != null) {
            this.envelopeId = getIntent().getStringExtra("id");
            this.envelopeType = getIntent().getStringExtra("type");
            if (this.adapter != null) {
                this.adapter.setType(this.envelopeType);
            }
            // Envelope info and the first page of records are requested separately and arrive in
            // different callbacks.
            this.presenter.loadRedEnvelope(this.envelopeId);
            loadFirstPage();
        }
    }


    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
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

    @Override
    public void onRedEnvelopeGrabbed(int total, boolean isLoadMore, String currentUserId, double grabbedMoney, double totalMoney, int grabbedCount, int totalCount, List<RedEnvelopeGrabRecord> records) {
        // Every response ends the in-flight page, so the next scroll to the bottom can request
        // more.
        isLoading = false;
        if (isLoadMore) {
            wrapperAdapter.setLoadMoreEnabled(false);
        } else {
            // An empty first page inflates the noorder stub to show the empty state.
            if (records == null || records.size() == 0) {
                this.binding.noorder.inflate();
            }
        }
        // total is the overall record count. For total 23, page 2 covers 20 so more remain, while
        // page 3 covers 30 and sets isLastPage.
        if (total <= pageIndex * pageSize) {
            isLastPage = true;
        }
        // grabSummaryFormat receives, in order, the grabbed count, total count, grabbed money and
        // total money.
        this.binding.sendDate.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.grabSummaryFormat), grabbedCount, totalCount, MoneyFormatter.format(grabbedMoney), MoneyFormatter.format(totalMoney)));
        if (this.adapter != null) {
            // Load-more results are appended. A first-page result sets the current user id on the
            // adapter before replacing its records.
            if (isLoadMore) {
                adapter.addAll(records);
            } else {
                this.adapter.setCurrentUserId(currentUserId);
                this.adapter.replaceItems(records);
            }
        }
    }
}
