/*
 * Screen that lists bet records for a chosen lottery and bet plan, driven by a LotteryPresenter
 * that calls back through the ChatView methods. The presenter hands the plan list to showMembers,
 * which fills the spinner; picking a plan asks the presenter for that plan's error text and
 * results, and showChatMessages replaces the list and ends the swipe refresh. clearChat builds a
 * three-column popup grid of lotteries, and picks in it go back through selectLottery. The
 * popupShowing, refreshing and lotterySelected flags are shared across these callbacks, and while
 * the popup is open the back button, the footer and the toolbar clicks only close it.
 */
package com.alpha.common.ui.activity.chat;

import app.chatroom.ChatView;
import app.chatroom.LotteryPresenter;
import app.chatroom.LotteryView;

import app.helper.ViewAnimator;

import app.dialog.SpaceItemDecoration;

import app.popup.PopupHelper;

import com.alpha.book.R;

import app.adapter.BetPlanSpinnerAdapter;
import app.adapter.BetRecordAdapter4;
import app.adapter.LotteryTabAdapter2;

import app.anchor.PopupAnchor;
import app.anchor.RecyclerAnchor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.view.Gravity;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ListScreenBinding;

import app.ui.ThemeActivity;

import com.alpha.common.ui.fragment.chat.HtmlDialogFragment;
import com.alpha.origin.entity.chat.BetPlan;
import com.alpha.origin.entity.chat.BetRecord;

import app.base.PrefKeys;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import java.util.List;
import java.util.Locale;

public class ChatPlanActivity extends ThemeActivity implements ChatView, View.OnClickListener {
    private ListScreenBinding binding;
    private LotteryView presenter;
    private BetPlanSpinnerAdapter planAdapter;
    private BetRecordAdapter4 lotteryAdapter;
    /**
     * Created only by clearChat, so it is null until the presenter first calls that; each
     * clearChat call replaces it with a new popup.
     */
    private PopupHelper lotteryPopup;
    /**
     * Mirrors whether the popup is on screen; the back, footer and toolbar handlers check it
     * together with lotteryPopup to decide between closing the popup and acting.
     */
    private boolean popupShowing = false;
    /**
     * Guards loadLotteries against starting a second load while one is running; only finishRefresh
     * clears it.
     */
    private boolean refreshing = false;
    private boolean lotterySelected = false;

    /**
     * A first press closes the lottery popup if it is open; only when no popup is showing does the
     * screen close, with a fade in both directions.
     */
    private void dismissOrFinish() {
        if (popupShowing && lotteryPopup != null) {
            popupShowing = false;
            lotteryPopup.dismiss();
        } else {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Sets up the swipe-to-refresh record list; the adapter starts empty and is filled later by
     * showChatMessages.
     */
    private void initList() {
        binding.swipeLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.listView.setHasFixedSize(true);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        lotteryAdapter = new BetRecordAdapter4();
        binding.listView.setAdapter(lotteryAdapter);
        binding.listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.plan_list_divider)
                .sizeResId(R.dimen.divider_height)
                .build());
    }

    /**
     * Swipe gestures during a running load are ignored, so only one query is outstanding at a
     * time.
     */
    private void onRefreshRequested() {
        if (!refreshing) {
            loadLotteries();
        }
    }

    /**
     * Handles a tap in the popup grid. A lottery with status "0" only shows the lottery_closed
     * toast and leaves the popup open; otherwise the presenter records the pick, errorLabel shows
     * the lottery name and the popup is closed.
     */
    private void selectLottery(int position) {
        if ("0".equals(presenter.getLotteryList().get(position).getStatus())) {
            ToastUtils.showResource(R.string.lottery_closed, getBaseContext());
            return;
        }
        lotterySelected = true;
        popupShowing = false;
        presenter.selectLottery(position);
        binding.errorLabel.setText(presenter.getLotteryList().get(position).getLotteryName());
        lotteryPopup.dismiss();
    }

    /**
     * Dismiss listener registered in clearChat; it resets both popup flags whatever closed the
     * popup.
     */
    private void onPopupDismissed(PopupHelper popup) {
        popupShowing = false;
        if (lotterySelected) {
            lotterySelected = false;
        }
    }

    /**
     * Sets refreshing; only finishRefresh clears it, here when there is nothing to query and
     * otherwise from showChatMessages.
     */
    private void loadLotteries() {
        if (!refreshing) {
            refreshing = true;
            // With no lotteries, or a selected index below zero, there is nothing to query:
            // lottery is disabled in the presenter and the spinner stops at once. Otherwise the
            // notice request goes out with the selected lottery's id.
            if (presenter.getLotteryList().size() == 0 || presenter.getSelectedLottery() < 0) {
                presenter.setLotteryEnabled(false);
                finishRefresh();
            } else {
                presenter.showLotteryNotice(presenter.getLotteryList()
                        .get(presenter.getSelectedLottery())
                        .getLotteryId());
            }
        }
    }

    @Override
    public void showChatMessages(List<BetRecord> data) {
        finishRefresh();
        if (lotteryAdapter != null) {
            lotteryAdapter.replaceItems(data);
        }
    }

    /**
     * Clears the load guard and stops the swipe spinner.
     */
    public void finishRefresh() {
        refreshing = false;
        binding.swipeLayout.setRefreshing(false);
    }

    @Override
    public void clearChat() {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Ten dp between the three columns; the popup padding below is ten dp at the sides and
        // twelve at the bottom.
        rv.addItemDecoration(new SpaceItemDecoration(3, ViewAnimator.dpToPxRounded(10f, this), false));
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        final LotteryTabAdapter2 adapter = new LotteryTabAdapter2();
        adapter.setSelectedPosition(presenter.getSelectedLottery());
        adapter.setItemClickListener(this::selectLottery);
        adapter.replaceItems(presenter.getLotteryList());
        rv.setAdapter(adapter);

        final PopupAnchor anchor = new RecyclerAnchor(rv);
        lotteryPopup = PopupHelper.create(this)
                .setContent(anchor)
                .setGravity(Gravity.TOP)
                .setFocusable(false)
                .setOnDismissListener(this::onPopupDismissed)
                .setPadding(ViewAnimator.dpToPxRounded(10f, this), 0, ViewAnimator.dpToPxRounded(10f, this),
                        ViewAnimator.dpToPxRounded(12f, this))
                .setOutsideTouchable(true)
                .setMargins(0, getResources().getDimensionPixelSize(R.dimen.popup_top_offset), 0, 0)
                .build();

        if (anchor.getView() != null && anchor.getView() instanceof GridView) {
            ((GridView) anchor.getView()).setHorizontalSpacing(ViewAnimator.dpToPxRounded(12f, this));
        }
        // popupShowing is set only once the popup exists, so the back and toolbar handlers know to
        // close it first.
        if (lotteryPopup != null) {
            popupShowing = true;
            lotteryPopup.show();
        }
    }

    @Override
    public void showChatError(String message) {
        binding.errorLabel.setText(message);
    }

    @Override
    public void onBackPressed() {
        dismissOrFinish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.backButton.getId()) {
            dismissOrFinish();
        } else if (view.getId() == binding.footer.getId()) {
            if (popupShowing && lotteryPopup != null) {
                popupShowing = false;
                lotteryPopup.dismiss();
            } else {
                presenter.refreshLottery();
            }
        } else if (view.getId() == binding.leftImage.getId()) {
            // The description opens only when the adapter exists, its selected position lies
            // inside the item list and that plan has a non-empty description; otherwise the tap
            // does nothing.
            if (planAdapter != null && planAdapter.getItems() != null && planAdapter.getItems().size() > planAdapter.getSelectedPosition() && planAdapter.getItem(planAdapter.getSelectedPosition()) != null && !TextUtils.isEmpty(planAdapter.getItem(planAdapter.getSelectedPosition()).getPlanDesc())) {
                final HtmlDialogFragment fragment = HtmlDialogFragment.newInstance(planAdapter.getItem(planAdapter.getSelectedPosition()).getPlanDesc());
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(fragment, "tg_chat_plan_explain");
                // commitAllowingStateLoss lets the dialog be added even after the activity state
                // has been saved, where commit would throw.
                transaction.commitAllowingStateLoss();
            }
        } else if (view.getId() == binding.toolbar.firstIcon.getId() || view.getId() == binding.toolbar.firstAltIcon.getId()) {
            finishWithResult(1);
        } else if (view.getId() == binding.toolbar.secondIcon.getId() || view.getId() == binding.toolbar.secondAltIcon.getId()) {
            finishWithResult(2);
        } else if (view.getId() == binding.toolbar.optionEntry.getId()) {
            finishWithResult(3);
        } else if (view.getId() == binding.toolbar.thirdIcon.getId() || view.getId() == binding.toolbar.thirdAltIcon.getId()) {
            finishWithResult(4);
        } else if (view.getId() == binding.toolbar.fourthIcon.getId() || view.getId() == binding.toolbar.fourthAltIcon.getId()) {
            finishWithResult(5);
        } else if (view.getId() == binding.toolbar.extraEntry.getId()) {
            finishWithResult(6);
        }
    }

    /**
     * If the popup is open the tap only closes it and no result is sent; otherwise the caller gets
     * RESULT_OK with the code in the "type" extra, e.g. fourthAltIcon returns type 5.
     */
    private void finishWithResult(int typeResult) {
        if (popupShowing && lotteryPopup != null) {
            popupShowing = false;
            lotteryPopup.dismiss();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", typeResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void applyTypeVisibility(boolean isZg) {
        // isZg swaps the default icons for their alternate entries
        ViewAnimator.setVisibleOrInvisible(binding.toolbar.firstIcon, !isZg);
        ViewAnimator.setVisibleOrGone(binding.toolbar.firstAltIcon, isZg);

        ViewAnimator.setVisibleOrInvisible(binding.toolbar.secondIcon, !isZg);
        ViewAnimator.setVisibleOrGone(binding.toolbar.secondAltIcon, isZg);

        ViewAnimator.setVisibleOrInvisible(binding.toolbar.thirdIcon, !isZg);
        ViewAnimator.setVisibleOrGone(binding.toolbar.thirdAltIcon, isZg);

        ViewAnimator.setVisibleOrInvisible(binding.toolbar.fourthIcon, !isZg);
        ViewAnimator.setVisibleOrGone(binding.toolbar.fourthAltIcon, isZg);

        // extraEntry first follows its preference, then is hidden again below in isZg mode.
        ViewAnimator.setVisibleOrGone(binding.toolbar.extraEntry, PrefKeys.extraEntryEnabled.get(this));
        ViewAnimator.setVisibleOrGone(binding.toolbar.optionEntry, !isZg);

        // Only the entries of the active set get this activity as click listener.
        if (isZg) {
            binding.toolbar.firstAltIcon.setOnClickListener(this);
            binding.toolbar.secondAltIcon.setOnClickListener(this);
            binding.toolbar.thirdAltIcon.setOnClickListener(this);
            binding.toolbar.fourthAltIcon.setOnClickListener(this);

            ViewAnimator.setVisibleOrGone(binding.toolbar.extraEntry, false);
        } else {
            binding.toolbar.firstIcon.setOnClickListener(this);
            binding.toolbar.secondIcon.setOnClickListener(this);
            binding.toolbar.optionEntry.setOnClickListener(this);
            binding.toolbar.thirdIcon.setOnClickListener(this);
            binding.toolbar.fourthIcon.setOnClickListener(this);
            binding.toolbar.extraEntry.setOnClickListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding exists before any listener or visibility call touches the toolbar views.
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.footer.setOnClickListener(this);
        binding.leftImage.setOnClickListener(this);
        applyTypeVisibility(DeviceUtils2.isVg(this));

        // Runs after applyTypeVisibility, so this preference has the last word on optionEntry
        // visibility in both modes.
        ViewAnimator.setVisibleOrGone(binding.toolbar.optionEntry, PrefKeys.optionEntryEnabled.get(this));

        getTheme().applyStyle(R.style.chat_plan_style, true);
        presenter = new LotteryPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        initList();

        // For these three device checks the four default toolbar icons get variant drawables; the
        // alternate icons are left as they are.
        if (DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this)) {
            binding.toolbar.firstIcon.setImageResource(R.drawable.first_icon_variant);
            binding.toolbar.secondIcon.setImageResource(R.drawable.second_icon_variant);
            binding.toolbar.fourthIcon.setImageResource(R.drawable.fourth_icon_variant);
            binding.toolbar.thirdIcon.setImageResource(R.drawable.third_icon_variant);
        }
    }

    @Override
    protected void onDestroy() {
        // Lifecycle calls are forwarded to the presenter: before super on pause, stop and destroy,
        // after super on start and resume.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void showMembers(List<BetPlan> members) {
        planAdapter = new BetPlanSpinnerAdapter(this, android.R.layout.simple_spinner_item, members);
        planAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        binding.sortSpinner.setAdapter(planAdapter);
        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                planAdapter.setSelectedPosition(position);
                planAdapter.notifyDataSetChanged();

                // The lookups below run only when the selected lottery index and the picked
                // position fit their lists; then the label shows the plan name plus
                // plan_name_suffix, and the presenter is asked for the plan's error text and for
                // the results of the selected lottery under that plan.
                if (presenter.getLotteryList() != null && presenter.getLotteryList().size() > presenter.getSelectedLottery() && planAdapter.getItems() != null && planAdapter.getItems().size() > position) {
                    binding.emptyLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", planAdapter.getItems().get(position).getBetplanName(), getString(R.string.plan_name_suffix)));
                    presenter.showLotteryError(planAdapter.getItems().get(position).getLotteryBetplanId());
                    presenter.showLotteryResult(presenter.getLotteryList().get(presenter.getSelectedLottery()).getLotteryId(), planAdapter.getItems().get(position).getLotteryBetplanId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only the adapter marker and the label change here; fetching for a plan happens in
        // onItemSelected. A null or empty member list leaves the label as it was.
        planAdapter.setSelectedPosition(0);
        if (members != null && members.size() > 0) {
            binding.emptyLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", members.get(0).getBetplanName(), getString(R.string.plan_name_suffix)));
        }
    }
}
