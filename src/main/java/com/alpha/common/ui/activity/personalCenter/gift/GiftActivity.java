/*
 * Lists gift activities in a paged list, shows betting, recharge and gift totals, and lets the
 * user claim rewards. The presenter loads pages through loadGiftPage and answers with
 * showGiftPage. Tapping a row either expands it or asks the presenter for its conditions, which
 * arrive in showCourtesies. A claim goes straight to presenter.receiveGift, passes first through a
 * captcha token dialog, or for phone-verified rows goes through phone binding and a verification
 * screen whose results return in onActivityResult. The shared state is the page number, the
 * refreshing, loadingMore and hasMore flags, unclaimedTotal, which drives the imageView badge, and
 * the selection remembered across the phone-binding round trip.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import com.alpha.book.R;

import app.adapter.PersonalCardAdapter;
import app.commonbinding.SwipeRecyclerPageBinding;
import app.dialog.LoadMoreAdapter;
import app.helper.BrowserLauncher;
import app.helper.CaptchaLogin;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;
import dialogs.GiftSuccessDialog;
import dialogs.GiftWelcomeDialog;
import app.ui.ThemeActivity;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.Navigator;
import app.util.ToastUtils;

import app.base.PrefKeys;

import org.greenrobot.eventbus.EventBus;

import app.event.GiftNotifyEvent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.CourtesyItem;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import app.listener.EndlessScrollListener;

public class GiftActivity extends ThemeActivity implements
   GiftView,
   PersonalCardAdapter.CardActionListener,
   NestedScrollView.OnScrollChangeListener,
   View.OnClickListener {

   private PersonalCardAdapter adapter;

   /**
    * Recomputed from the items of each delivered page in showGiftPage and lowered by one per
    * claim; imageView is shown only while it is above zero.
    */
   private int unclaimedTotal;

   private SwipeRecyclerPageBinding binding;

   private GiftPresenterContract presenter;

   private LoadMoreAdapter concatAdapter;

   /**
    * One-based page index; loadNextPage increments it before requesting, and reloadFirstPage
    * resets it to 1.
    */
   private int page = 1;

   private final int pageSize = 100;

   /**
    * selectedPosition, selectedChild and selectedType are saved by onRowAction so onActivityResult
    * can rebuild the verification request after the phone-binding screen returns.
    */
   private int selectedPosition;

   private int selectedChild;

   private String selectedType;

   /**
    * Blocks overlapping first-page reloads; showGiftPage clears it when a page arrives.
    */
   private boolean refreshing = false;

   private boolean loadingMore = false;

   /**
    * Set to true by showGiftPage once total no longer exceeds page * pageSize and reset to false
    * by reloadFirstPage; loadNextPage requests nothing while it is true.
    */
   private boolean hasMore = false;

   /**
    * The three request codes tell onActivityResult which screen returned.
    */
   private final int requestCodeLogin = 1;

   private final int requestCodeBindPhone = 2;

   private final int requestCodeVerify = 3;

   @Override
   public void onFinishAction() {
      // Opens login for a result; a RESULT_OK return reloads the list from page 1.
      startActivityForResultAnimated(Navigator.getLoginIntent(this), requestCodeLogin);
   }

   @Override
   public void showCourtesies(int position, List<ActivityCondition> conditionList) {
      // The position comes from an earlier requestCourtesy call, so it is checked against the
      // list, which may have been replaced since.
      if (adapter != null && adapter.getItemCount() > position) {
         adapter.getItem(position).setShowChild(true);
         adapter.getItem(position).setChildList(conditionList);
         adapter.getItem(position).setUngetTotal(adapter.getItem(position).getUngetTotal());
         adapter.notifyItemChanged(position);
      }
      ViewAnimator.setVisibleOrGone(binding.imageView, unclaimedTotal > 0);
   }

   @Override
   public void showGiftClaimed(int position) {
      // Keeps the count in step with the row without reloading the page.
      unclaimedTotal--;
      adapter.getItem(position).setUngetTotal(adapter.getItem(position).getUngetTotal() - 1);
      adapter.notifyItemChanged(position);
   }

   @Override
   public void clearTotals() {
      // Shows the success dialog and posts GiftNotifyEvent to EventBus for other subscribers;
      // commitAllowingStateLoss avoids an IllegalStateException when this runs after the activity
      // state was saved, such as from onActivityResult.
      GiftSuccessDialog dialog = GiftSuccessDialog.newInstance();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(dialog, "tg_gift_center_success");
      transaction.commitAllowingStateLoss();
      EventBus.getDefault().post(new GiftNotifyEvent());
   }

   @Override
   public void showTotalRecharge(double totalRecharge) {
      binding.footerText.setText(MoneyFormatter.format(totalRecharge));
   }

   @Override
   public void onRowAction(int position, int childPosition, String text) {
      // Drops taps on rows or conditions that no longer exist in the adapter.
      if (adapter == null || adapter.getItemCount() <= position || adapter.getItem(position).getChildList() == null ||
         adapter.getItem(position).getChildList().size() <= childPosition) {
         return;
      }
      String verify = adapter.getItem(position).getPhoneVerify();
      // "1" marks rows that need a verified phone before claiming.
      if ("1".equals(verify)) {
         selectedPosition = position;
         selectedChild = childPosition;
         selectedType = text;
         // With a stored phone it goes straight to verification with the condition id, courtesy
         // id, type and position; without one the user is first asked to bind a phone.
         if (!TextUtils.isEmpty(PrefKeys.userPhone.get(this))) {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(position).getChildList().get(childPosition).getConditionId());
            bundle.putString("targetId", adapter.getItem(position).getCourtesyId());
            bundle.putString("type", text);
            bundle.putInt("position", position);
            startActivityForResultWithBundle(ReceiveVerificationActivity.class, requestCodeVerify, bundle);
         } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.bind_phone_title);
            builder.setPositiveButton(R.string.bindPhoneConfirm, (dialog, id) -> onBindPhoneConfirm(dialog, id));
            builder.setNegativeButton(R.string.cancel, (dialog, id) -> onDialogCancel(dialog, id));
            builder.setCancelable(true);
            builder.show();
         }
      } else {
         // With anti-cheat on, the captcha dialog supplies a token, and claimCourtesy checks the
         // row again before claiming.
         if (presenter.isAntiCheat()) {
            CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), token -> claimCourtesy(position, childPosition, text, token));
         } else {
            // The token is null when no captcha was shown.
            presenter.receiveGift(position,
               adapter.getItem(position).getCourtesyId(),
               adapter.getItem(position).getChildList().get(childPosition).getConditionId(),
               text,
               null);
         }
      }
   }

   private void onBindPhoneConfirm(DialogInterface dialog, int which) {
      dialog.dismiss();
      Intent intent = new Intent(this, MyPhoneNumberActivity.class);
      startActivityForResultAnimated(intent, requestCodeBindPhone);
   }

   private static void onDialogCancel(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   @Override
   public void onTextAction(String text) {
      // Unknown action keys fall through and do nothing.
      switch (text) {
         case "userSign":
            finish();
            break;
         case "personalCenter": // 个人中心
            goToActivityAnimated(PersonalInfoActivity.class);
            break;
         case "rechargeCenter": // 充值中心
            // Recharge needs a stored account and recharge not disabled; isVg then chooses between
            // the two charge screens.
            if (!TextUtils.isEmpty(PrefKeys.rechargeAccount.get(this))) {
               if (!PrefKeys.rechargeDisabled.get(this)) {
                  if (DeviceUtils2.isVg(this)) {
                     goToActivityAnimated(ChatChargeGlobalActivity.class);
                  } else {
                     goToActivityAnimated(ChargeTypeActivity.class);
                  }
               } else {
                  ToastUtils.show(R.string.rechargeDisabledTip, this);
               }
            } else {
               ToastUtils.show(R.string.rechargeUnavailableTip, this);
            }
            break;
         case "bettingLobby": // 投注大厅
            goToActivityAnimated(LotteryActivity.class);
            break;
         case "agencyCenter": // 代理中心
            goToActivityAnimated(AgentCenterActivity.class);
            break;
      }
   }

   /**
    * Re-reads the item at claim time, after the captcha dialog closes. It checks the position
    * again and drops the claim if the row no longer exists.
    */
   private void claimCourtesy(int position, int childPosition, String type, String token) {
      if (adapter == null || adapter.getItemCount() <= position || adapter.getItem(position).getChildList() == null ||
         adapter.getItem(position).getChildList().size() <= childPosition) {
         return;
      }
      presenter.receiveGift(position,
         adapter.getItem(position).getCourtesyId(),
         adapter.getItem(position).getChildList().get(childPosition).getConditionId(),
         type,
         token);
   }

   @Override
   public void onItemClick(int position) {
      // Type "2" rows open their activity URL in a browser if one is set. Other rows toggle
      // expansion, and the presenter is asked for conditions only when none are cached;
      // showCourtesies then expands the row.
      if (adapter == null || adapter.getItemCount() <= position) return;
      if ("2".equals(adapter.getItem(position).getType())) {
         if (!TextUtils.isEmpty(adapter.getItem(position).getActivityUrl())) {
            BrowserLauncher.open(this, adapter.getItem(position).getActivityUrl());
         }
      } else {
         if (adapter.getItem(position).isShowChild()) {
            adapter.getItem(position).setShowChild(false);
            adapter.notifyItemChanged(position);
         } else if (adapter.getItem(position).getChildList() != null && adapter.getItem(position).getChildList().size() > 0) {
            adapter.getItem(position).setShowChild(true);
            adapter.notifyItemChanged(position);
         } else {
            presenter.requestCourtesy(position, adapter.getItem(position).getCourtesyId());
         }
      }
   }

   @Override
   public void showTotalPrize(double prize) {
      binding.subtitleText.setText(MoneyFormatter.format(prize));
   }

   @Override
   public void showGiftPage(int total, List<CourtesyItem> items, double giftMoney, double billMoney, double topupMoney, boolean append) {
      // The sum covers only this call's items. Example: items with unclaimed counts 2 and 3 give
      // 5, even when appending to earlier pages.
      unclaimedTotal = 0;
      refreshing = false;
      loadingMore = false;
      binding.refreshLayout.setRefreshing(false);
      for (CourtesyItem item : items) {
         unclaimedTotal += item.getUngetTotal();
      }
      // Hides the empty footer that loadNextPage turned on while the next page loaded.
      if (append) {
         concatAdapter.setShowEmptyFooter(false);
      }
      showTotalPrize(giftMoney);
      showTotalBetting(billMoney);
      showTotalRecharge(topupMoney);
      // Example: total 250 on page 2 with pageSize 100 gives 250 > 200, so hasMore is left
      // unchanged. Total 150 on page 2 sets hasMore to true, and further loads stop.
      if (total > page * pageSize) {
      } else {
         hasMore = true;
      }
      // Appending adds the page below existing rows; otherwise the list is replaced with page 1.
      if (adapter != null) {
         if (append) {
            adapter.addAll(items);
         } else {
            adapter.replaceItems(items);
         }
      }
      ViewAnimator.setVisibleOrGone(binding.imageView, unclaimedTotal > 0);
   }

   @Override
   public void showTotalBetting(double totalBetting) {
      binding.titleText.setText(MoneyFormatter.format(totalBetting));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The status bar is made transparent before super.onCreate; the header is then given a top
      // margin equal to the status bar height so it sits below the bar.
      StatusBarHelper.setTransparentStatusBar(this, true);
      super.onCreate(savedInstanceState);
      binding = SwipeRecyclerPageBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      binding.backButton.setOnClickListener(this);
      int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
      ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(
         ViewGroup.LayoutParams.MATCH_PARENT,
         getResources().getDimensionPixelSize(R.dimen.headerHeight));
      layoutParams.setMargins(0, statusBarHeight, 0, 0);
      binding.headerLayout.setLayoutParams(layoutParams);
      presenter = new GiftPresenter(this, this);
      presenter.onCreate(savedInstanceState);
      page = 1;
      binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
      binding.scrollView.setOnScrollChangeListener(this);
      setupRecycler();
      // The first load is page 1 and replaces the list instead of appending.
      presenter.loadGiftPage(page, pageSize, false);
      // The welcome dialog is shown only when isVg returns false.
      if (!DeviceUtils2.isVg(this)) {
         GiftWelcomeDialog dialog = GiftWelcomeDialog.newInstance();
         FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         transaction.add(dialog, "tg_gift_center_welcome");
         transaction.commitAllowingStateLoss();
      }
   }

   private void setupRecycler() {
      // All item animations are set to zero so expand, collapse and claim updates redraw through
      // notifyItemChanged without fading.
      binding.recyclerView.setHasFixedSize(false);
      if (binding.recyclerView.getItemAnimator() != null) {
         binding.recyclerView.getItemAnimator().setAddDuration(0);
         binding.recyclerView.getItemAnimator().setChangeDuration(0);
         binding.recyclerView.getItemAnimator().setMoveDuration(0);
         binding.recyclerView.getItemAnimator().setRemoveDuration(0);
         if (binding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
         }
      }
      // The list sits inside scrollView, which scrolls the whole page, so the list's own nested
      // scrolling is turned off.
      binding.recyclerView.setNestedScrollingEnabled(false);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      adapter = new PersonalCardAdapter();
      adapter.setListener(this);
      // Wraps the card adapter and adds the load_more_footer row after it; the recycler uses the
      // wrapper, while the activity keeps adapter for item access.
      concatAdapter = new LoadMoreAdapter(R.layout.load_more_footer, adapter);
      binding.recyclerView.setAdapter(concatAdapter);
      binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
         .colorResId(R.color.divider)
         .sizeResId(R.dimen.divider_height)
         .build());
      // loads the next page when the list reaches its end
      binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
         @Override
         public void onLoadMore() {
            // Checked here and again in loadNextPage, so repeated end-of-list events trigger at
            // most one request at a time.
            if (!loadingMore) {
               loadNextPage();
            }
         }
      });
   }

   private void onRefresh() {
      if (refreshing) {
         return;
      }
      reloadFirstPage();
   }

   private void loadNextPage() {
      // Returns while a load is in flight or once hasMore is true.
      if (loadingMore || hasMore) {
         return;
      }
      loadingMore = true;
      page++;
      presenter.loadGiftPage(page, pageSize, true);
      // The footer is shown only when the list already has rows.
      concatAdapter.setShowEmptyFooter(adapter.getItemCount() > 0);
   }

   private void reloadFirstPage() {
      if (refreshing) {
         return;
      }
      page = 1;
      hasMore = false;
      refreshing = true;
      presenter.loadGiftPage(page, pageSize, false);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any result other than RESULT_OK, including a cancel, is ignored.
      if (resultCode != Activity.RESULT_OK) {
         return;
      }
      switch (requestCode) {
         case requestCodeLogin:
            // Reloads the list from page 1 without appending.
            reloadFirstPage();
            break;
         case requestCodeBindPhone:
            // Uses the remembered selection and checks it again, because the list may have changed
            // while the other screen was open; if no phone is stored yet, nothing happens.
            if (adapter != null && adapter.getItemCount() > selectedPosition &&
               adapter.getItem(selectedPosition).getChildList() != null &&
               adapter.getItem(selectedPosition).getChildList().size() > selectedChild) {
               if (!TextUtils.isEmpty(PrefKeys.userPhone.get(this))) {
                  Bundle bundle = new Bundle();
                  bundle.putString("id", adapter.getItem(selectedPosition).getChildList().get(selectedChild).getConditionId());
                  bundle.putString("targetId", adapter.getItem(selectedPosition).getCourtesyId());
                  bundle.putString("type", selectedType);
                  bundle.putInt("position", selectedPosition);
                  startActivityForResultWithBundle(ReceiveVerificationActivity.class, requestCodeVerify, bundle);
               }
            }
            break;
         case requestCodeVerify: // 领取后刷新数据
            // A "value" above zero in the result means the claim succeeded; the row to update
            // comes from the "position" extra.
            if (adapter != null && adapter.getItemCount() > selectedPosition &&
               data != null && data.getDoubleExtra("value", 0) > 0) {
               int position = data.getIntExtra("position", 0);
               // Shows the claimed value until the reload's showGiftPage sets the prize total
               // again.
               binding.subtitleText.setText(MoneyFormatter.format(data.getDoubleExtra("value", 0)));
               adapter.getItem(position).setUngetTotal(adapter.getItem(position).getUngetTotal() - 1);
               unclaimedTotal--;
               reloadFirstPage();
               clearTotals();
            }
            break;
      }
   }

   @Override
   public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      // The header fades linearly over the first 300 pixels of scroll: alpha = (300 - scrollY) /
      // 300, so a scrollY of 150 gives 0.5. Past 300 the alpha is 0, and at exactly 300 it is left
      // unchanged.
      if (binding.scrollView.getScrollY() > 300) {
         binding.headerLayout.setAlpha(0);
      } else if (binding.scrollView.getScrollY() < 300) {
         binding.headerLayout.setAlpha((300 - binding.scrollView.getScrollY()) / 300f);
      }
      // The header is set to gone once it is fully transparent, and shown again when it has any
      // alpha.
      ViewAnimator.setVisibleOrGone(binding.headerLayout, binding.headerLayout.getAlpha() != 0);
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == binding.backButton.getId()) {
         finish();
      }
   }

   @Override
   public void onDestroy() {
      // Lifecycle callbacks are passed on to the presenter, as in onCreate.
      presenter.onDestroy();
      super.onDestroy();
   }

   @Override
   public void onPause() {
      presenter.onStop();
      super.onPause();
   }

   @Override
   public void onResume() {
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
      presenter.onPause();
      super.onStop();
   }
}
