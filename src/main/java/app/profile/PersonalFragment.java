/*
 * Renders the personal-center screen: an account header, balance panels, wallet shortcuts and a
 * menu list, each styled for one of three looks that DeviceUtils2 selects (golden, white-blue or
 * default). initView wires the listeners, creates the presenter, draws the login state from
 * PrefKeys and starts loads. ProfilePresenterImpl answers through the ProfileView callbacks, which
 * fill in balance, sign-in, badge and withdraw routing. Most taps pass one gate before an activity
 * opens: a stored login token, then the restrictedMode flag, with a toast when either fails.
 * Shared state is the lastClickTime debounce, needRefresh, which limits reloads, and isAgent,
 * which picks the menu that buildMenuItems creates.
 */
package app.profile;

import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import app.helper.ImageLoader;

import app.adapter.PersonalMenuAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.agentCenter.report.PersonalReportActivity;
import com.alpha.common.ui.activity.creditConversion.CreditConversionRecordActivity;
import com.alpha.common.ui.activity.creditConversion.FundActivity;
import com.alpha.common.ui.activity.customerService.CustomerServiceGlobalActivity;
import com.alpha.common.ui.activity.favorites.MyFavoritesActivity;
import com.alpha.common.ui.activity.gameRecord.GameRecordActivity;
import com.alpha.common.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.infoNotice.InfoNoticeActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.CashRecordActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.personal.MenuItem2;

import app.commonbinding.PersonalBinding;

import app.model.UserProfile;
import app.model.GameHallTab;
import app.model.ChangeRecord;

import app.base.PrefKeys;

import app.event.BalanceEvent;
import app.event.LogoutEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.DeviceUtils2;
import app.util.Navigator;
import app.util.MoneyFormatter;
import app.util.CurrencyUtils;
import app.util.ToastUtils;

/**
 * Acts as the ProfileView that the presenter reports to and as the one View.OnClickListener for
 * the header and wallet views, which onClick tells apart by view id. The binding field comes from
 * BaseBindingFragment, built through inflateBinding.
 */
public class PersonalFragment extends BaseBindingFragment<PersonalBinding> implements ProfileView, View.OnClickListener {
    /**
     * Created in initRecycler, filled by buildMenuItems, adjusted by updateMenuCount and
     * onProfileLoaded, and reset on logout.
     */
    private PersonalMenuAdapter menuAdapter;
    /**
     * Created in initView. Besides loading data, it holds the unread and cached counts that
     * updateMenuCount lowers and openNoticeInfo passes on.
     */
    private ProfilePresenter presenter;
    /**
     * Time in milliseconds of the last accepted tap. onFundPasswordClick, the balance-refresh
     * branch of onClick and onMenuItemClick all share it, so an accepted tap on any of them blocks
     * all three for the next 1000 ms. Zero means no tap has been accepted yet.
     */
    private long lastClickTime;
    /**
     * True when the stored user type is "10". onResume compares it with the stored value, so the
     * menu is rebuilt only when the value flips.
     */
    private boolean isAgent;
    /**
     * While true, refreshData also reloads user counts and the avatar. onProfileLoaded clears it,
     * and initView and onLogoutEvent set it again.
     */
    private boolean needRefresh = true;
    /**
     * Lets onResume build the menu on its first call without checking, and afterwards only when
     * the agent state changes.
     */
    private boolean hasResumed = false;
    /**
     * The latest dialog from showTipDialog, kept so that its confirm and cancel handlers can
     * dismiss it.
     */
    private AlertDialog tipDialog;

    /**
     * Binds throttled click streams for the top-bar and sign-in views. throttleFirst lets the
     * first click in each one-second window through per view and drops the rest; this is separate
     * from the lastClickTime debounce.
     */
    @SuppressLint("CheckResult")
    private void observeBalances() {
        // chatButton and chatServiceText both end in Navigator.openChatService, the latter through
        // openHelpService.
        RxView.clicks(binding.chatButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openChatService);
        RxView.clicks(binding.chatServiceText).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openHelpService);
        RxView.clicks(binding.helpText).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openCustomerHelp);
        RxView.clicks(binding.noticeButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openNoticeInfo);
        RxView.clicks(binding.customerServiceButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::openCustomerService);
        // Both sign-in views ask the presenter for help-center data. The answer arrives in
        // onHelpCenterLoaded.
        RxView.clicks(binding.signInText).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onRefreshBalance);
        RxView.clicks(binding.signInButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onRefreshVelneLin);
    }

    private void initRecycler() {
        // 禁用嵌套滚动
        binding.menuList.setNestedScrollingEnabled(false);
        // A vertical LinearLayoutManager tied to the host activity's context.
        binding.menuList.setLayoutManager(new LinearLayoutManager(requireActivity()));


        // Only the divider colour differs between the looks; height and left/right margins come
        // from the same dimension resources.
        if (DeviceUtils2.isVWhiteBlue(requireContext()))
            binding.menuList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider_white_blue)
                    .sizeResId(R.dimen.divider_height)
                    .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                    .build());
        else
            binding.menuList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext()).colorResId(R.color.divider)
                    .sizeResId(R.dimen.divider_height)
                    .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
                    .build());


        menuAdapter = new PersonalMenuAdapter();
        binding.menuList.setAdapter(menuAdapter);
        // The adapter reports a position, not an item, so onMenuItemClick looks the item up again
        // and checks the position against the current list.
        menuAdapter.setClickListener(this::onMenuItemClick);
    }

    /**
     * Confirm handler of the fund-password dialog. It is bound to the shared debounce, so within
     * 1000 ms of another accepted tap nothing happens and the dialog stays open. When accepted, it
     * opens FundPasswordActivity first and then dismisses the dialog if it is showing.
     */
    private void onFundPasswordClick(View view) {
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            Intent intent = new Intent(requireContext(), FundPasswordActivity.class);
            startActivityWithTransition(intent);
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
    }

    private void onDialogCancel(View view) {
        // The isShowing check turns a repeated cancel into a no-op, and the null check covers a
        // tap before any dialog was built.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Order matters here. The listeners and the recycler are set up first, then the presenter is
     * created, and only after that are the login state drawn and refreshData run, because
     * refreshData calls into the presenter. The theme block runs last and overrides some
     * visibility that showLoggedInState or showLoggedOutState just set.
     */
    @Override
    public void initView() {
        // Every view listed here is routed to onClick, which picks a branch by view id. A view
        // added here also needs a matching branch there, or its taps do nothing.
        binding.settingButton.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.rechargeRecordButton.setOnClickListener(this);
        binding.cashRecordButton.setOnClickListener(this);
        binding.creditConversionButton.setOnClickListener(this);
        binding.fundButton.setOnClickListener(this);
        binding.refreshBalanceButton.setOnClickListener(this);
        binding.balanceText.setOnClickListener(this);
        binding.refreshIcon.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.velneLinButton.setOnClickListener(this);
        binding.velneLinEntry.setOnClickListener(this);
        binding.velneLinShortcut.setOnClickListener(this);
        binding.fundShortcut.setOnClickListener(this);
        binding.rechargeRecordShortcut.setOnClickListener(this);
        binding.cashRecordShortcut.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(this);
        binding.withdrawButton.setOnClickListener(this);
        binding.themedBalanceText.setOnClickListener(this);
        binding.themedRefreshIcon.setOnClickListener(this);
        binding.rechargeShortcut.setOnClickListener(this);
        binding.withdrawShortcut.setOnClickListener(this);


        // Sizes a spacer to the status bar height so the header content starts below the status
        // bar. The LayoutParams object is changed and then set back so the new height takes
        // effect.
        ViewGroup.LayoutParams cardLayoutParams = binding.statusBarSpace.getLayoutParams();
        cardLayoutParams.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.statusBarSpace.setLayoutParams(cardLayoutParams);



        initRecycler();
        observeBalances();

        // needRefresh is re-armed for each newly built view so that the refreshData call below
        // also reloads user counts and the avatar.
        presenter = new ProfilePresenterImpl(requireContext(), this);
        needRefresh = true;

        // A non-empty stored login token is the test for being logged in throughout this class.
        // When logged in, the header starts from the stored user code and balance. In the default
        // look that balance string is parsed as a double by showLoggedInState.
        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext())))
            showLoggedInState(PrefKeys.userCode.load(requireContext()), PrefKeys.balance.load(requireContext()));
        else showLoggedOutState();

        // Shows the stored avatar URL with the default drawable as placeholder. onResume repeats
        // this, so a URL changed elsewhere appears on return.
        ImageLoader.loadWithPlaceholder(binding.avatarImage, PrefKeys.avatarUrl.load(requireContext()), R.drawable.ic_avatar_default, requireContext());

        // Starts the loads. While logged in, charge info is always requested, and user counts are
        // requested only while needRefresh is set.
        refreshData(false);


        // Golden look: recolours the page, cards and panels, enlarges the themed balance texts and
        // swaps the default balance panel for the themed one.
        if (DeviceUtils2.isVGolden(requireContext())) {
            binding.pageBackground.setBackgroundResource(R.color.bg_golden);
            binding.menuCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_golden));

            binding.accountPanel.setBackgroundResource(R.color.card_golden);
            binding.walletPanel.setBackgroundResource(R.color.card_golden);

            binding.walletCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_golden));

            binding.accountCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_golden));
            // Sizes are in dip: 18 for the balance and the converted amount, 16 for the converted
            // label.
            binding.themedBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            binding.themedConvertedText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            binding.themedConvertedLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            ViewAnimator.setVisible(binding.themedBalancePanel, true);
            ViewAnimator.setVisible(binding.defaultBalancePanel, false);

            // The same header drawable is applied to the status-bar spacer, the header and its
            // backdrop, so they read as one band.
            binding.statusBarSpace.setBackgroundResource(R.drawable.bg_header_golden);
            binding.headerLayout.setBackgroundResource(R.drawable.bg_header_golden);
            binding.headerBackdrop.setBackgroundResource(R.drawable.bg_header_golden);

            binding.themedConvertedLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_golden));
            binding.themedConvertedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_golden));
        } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {

            // White-blue look: besides colours, it swaps the top-bar icons, tints both refresh
            // icons and restyles the recharge and withdraw buttons and their shortcuts.
            binding.topBar.setBackgroundResource(R.color.bg_white_blue);
            binding.statusBarSpace.setBackgroundResource(R.drawable.bg_header_white_blue);
            binding.headerLayout.setBackgroundResource(R.drawable.bg_header_white_blue);
            binding.headerBackdrop.setBackgroundResource(R.drawable.bg_header_white_blue);
            binding.pageBackground.setBackgroundResource(R.color.bg_white_blue);
            binding.settingButton.setImageResource(R.drawable.ic_setting_white_blue);
            binding.noticeButton.setImageResource(R.drawable.ic_notice_white_blue);
            binding.customerServiceButton.setImageResource(R.drawable.ic_customer_service_white_blue);
            binding.accountCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_white_blue));

            binding.accountPanel.setBackgroundResource(R.color.card_white_blue);
            binding.balanceTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_white_blue));
            ImageViewCompat.setImageTintList(binding.themedRefreshIcon, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.accent_white_blue)));
            binding.themedBalanceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary_white_blue));
            binding.rechargeButton.setBackgroundResource(R.drawable.bg_recharge_white_blue);
            binding.rechargeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.card_white_blue));
            binding.withdrawButton.setBackgroundResource(R.drawable.bg_withdraw_white_blue);
            binding.withdrawButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_white_blue));
            binding.rechargeShortcut.setBackgroundResource(R.drawable.bg_recharge_white_blue);
            binding.rechargeShortcut.setTextColor(ContextCompat.getColor(requireContext(), R.color.card_white_blue));
            binding.withdrawShortcut.setBackgroundResource(R.drawable.bg_withdraw_white_blue);
            binding.withdrawShortcut.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_white_blue));
            binding.signInButton.setBackgroundResource(R.drawable.bg_sign_in_white_blue);
            binding.signInText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sign_in_white_blue, 0, 0, 0);
            binding.signInText.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent_white_blue));
            binding.userCodeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary_white_blue));
            binding.experienceProgress.setProgressDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.progress_experience_white_blue));

            binding.experienceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));
            binding.accountTipText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary_white_blue));

            ImageViewCompat.setImageTintList(binding.refreshIcon, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.accent_white_blue)));

            binding.balanceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary_white_blue));

            binding.walletCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_white_blue));

            binding.walletPanel.setBackgroundResource(R.color.card_white_blue);


            binding.decorImage.setImageResource(R.drawable.ic_decor_white_blue);

            binding.chatServiceText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_service_white_blue));
            binding.serviceTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_service_white_blue));
            binding.helpText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_service_white_blue));
            binding.walletTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_title_white_blue));


            binding.rechargeRecordLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));
            binding.cashRecordLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));
            binding.creditConversionLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));




            binding.velneLinLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));


            binding.fundLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));
            binding.giftLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));
            binding.withdrawLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary_white_blue));
            binding.loginHint.setBackgroundResource(R.color.divider_white_blue);


            binding.menuCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_white_blue));
            binding.themedConvertedLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary_white_blue));
            binding.themedConvertedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary_white_blue));

            // setCardElevation takes pixels, so these cards get 2 px of elevation, not 2 dp.
            binding.accountCard.setCardElevation(2);
            binding.walletCard.setCardElevation(2);
            binding.menuCard.setCardElevation(2);

            // As in the golden branch, the themed balance panel replaces the default one.
            ViewAnimator.setVisible(binding.themedBalancePanel, true);
            ViewAnimator.setVisible(binding.defaultBalancePanel, false);
            // The theme part of this condition is always true inside this branch. In effect, the
            // VelneLin shortcut, label and divider show only when VelneLin is enabled.
            ViewAnimator.setVisible(binding.velneLinShortcut, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));
            ViewAnimator.setVisible(binding.velneLinLabel, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));

            ViewAnimator.setVisible(binding.velneLinDivider, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));


        } else {
            // Default look: the default balance panel and guestLayout are shown here in either
            // login state.
            ViewAnimator.setVisible(binding.themedBalancePanel, false);
            ViewAnimator.setVisible(binding.defaultBalancePanel, true);
            ViewAnimator.setVisible(binding.guestLayout, true);
        }

    }

    @Override
    public PersonalBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching (false), because the fragment machinery attaches the returned
        // root itself.
        return PersonalBinding.inflate(inflater, container, false);
    }

    /**
     * Applies a decrease in a count. Type "01,03" lowers the presenter's unread count and "03"
     * lowers its cached count; any other type changes neither but still reaches the menu step.
     * Then the first menu item with id 10 and a positive number is reduced by the same amount, and
     * only that row is redrawn. Example: change count 2 with cached count 5 leaves 3, and an item
     * showing 4 then shows 2.
     */
    public void updateMenuCount(ChangeRecord changeRecord) {
        if (null == changeRecord) return;
        // equals compares whole strings, so "01,03" must match exactly; a record of type "03"
        // falls to the else-if.
        if ("01,03".equals(changeRecord.getType())) {
            presenter.setUnreadCount(presenter.getUnreadCount() - changeRecord.getChangeCount());
        } else if ("03".equals(changeRecord.getType())) {
            presenter.setCachedCount(presenter.getCachedCount() - changeRecord.getChangeCount());
        }
        // The presenter counts are updated even when the adapter or its list is missing; only the
        // row update is skipped.
        if (null == menuAdapter || null == menuAdapter.getItems()) return;
        // i tracks the adapter position for notifyItemChanged, so it must advance once per item,
        // in step with the loop.
        int i = 0;
        for (MenuItem2 item : menuAdapter.getItems()) {
            if (10 == item.getMenuId() && item.getNum() > 0) {
                item.setNum(item.getNum() - changeRecord.getChangeCount());
                this.menuAdapter.notifyItemChanged(i);
                return;
            }
            i++;
        }
    }

    /**
     * The event carries the balance as a string. parseDouble throws NumberFormatException on text
     * that is not numeric; otherwise the value is reformatted and sent through showBalance.
     */
    public void onBalanceChange(BalanceEvent event) {
        showBalance(MoneyFormatter.format(Double.parseDouble(event.getBalance())));
    }

    /**
     * Most branches share one gate: with no login token they show login_required, with
     * restrictedMode set they show feature_restricted, and otherwise they open their target. The
     * settings branch has no gate, the avatar checks only login, and the balance-refresh branch
     * checks neither.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.settingButton.getId()) {
            startActivityClassWithTransition(SettingActivity.class);
        } else if (view.getId() == binding.avatarImage.getId()) {
            // The avatar opens personal info whenever a token exists; restrictedMode is not
            // consulted here.
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext())))
                startActivityClassWithTransition(PersonalInfoActivity.class);
            else
                ToastUtils.show(R.string.login_required, requireContext());
        } else if (view.getId() == binding.rechargeRecordButton.getId() || view.getId() == binding.rechargeRecordShortcut.getId()) {
            // Recharge records start for a result with request code 1001 and an empty bundle,
            // while the cash and credit-conversion records start without a result.
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                if (!PrefKeys.restrictedMode.load(requireContext()))
                    startActivityForResultWithExtras(RechargeRecordActivity.class, 1001, new Bundle());
                else ToastUtils.show(R.string.feature_restricted, requireContext());
            } else
                ToastUtils.show(R.string.login_required, requireContext());
        } else if (view.getId() == binding.cashRecordButton.getId() || view.getId() == binding.cashRecordShortcut.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                if (!PrefKeys.restrictedMode.load(requireContext()))
                    startActivityClassWithTransition(CashRecordActivity.class);
                else ToastUtils.show(R.string.feature_restricted, requireContext());
            } else
                ToastUtils.show(R.string.login_required, requireContext());
        } else if (view.getId() == binding.creditConversionButton.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                if (!PrefKeys.restrictedMode.load(requireContext()))
                    startActivityClassWithTransition(CreditConversionRecordActivity.class);
                else ToastUtils.show(R.string.feature_restricted, requireContext());
            } else
                ToastUtils.show(R.string.login_required, requireContext());
        } else if (view.getId() == binding.fundButton.getId() || view.getId() == binding.fundShortcut.getId()) {
            // Fund: the golden and white-blue looks open FundActivity, while the default look
            // posts GameHallTab(1, 2) on the default EventBus and leaves the switch to its
            // subscribers.
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                if (!PrefKeys.restrictedMode.load(requireContext())) {
                    if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) {
                        startActivityWithTransition(new Intent(requireContext(), FundActivity.class));
                    } else {
                        GameHallTab gameHallTab = new GameHallTab(1, 2);
                        EventBus.getDefault().post(gameHallTab);
                    }

                } else ToastUtils.show(R.string.feature_restricted, requireContext());
            } else
                ToastUtils.show(R.string.login_required, requireContext());
        } else if (view.getId() == binding.refreshBalanceButton.getId()
                || view.getId() == binding.balanceText.getId() || view.getId() == binding.refreshIcon.getId()
                || view.getId() == binding.themedBalanceText.getId() || view.getId() == binding.themedRefreshIcon.getId()) {
            // Shared debounce, worked through: with lastClickTime at 5000, a tap at 5800 gives
            // 800, which is not over 1000, so it is ignored. A tap at 6001 gives 1001, so it is
            // accepted and lastClickTime becomes 6001. An accepted tap reloads charge info with
            // true, plus user counts.
            if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis();
                if (null != presenter) {
                    presenter.loadChargeInfo(true);
                    presenter.loadUserCounts();
                }
            }
        } else if (view.getId() == binding.giftButton.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                if (!PrefKeys.restrictedMode.load(requireContext())) {
                    // Request code 4, the same one onMenuItemClick uses for game records. The host
                    // activity's transition is set right after the start.
                    startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                    requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                } else ToastUtils.show(R.string.feature_restricted, requireContext());
            } else ToastUtils.show(R.string.login_required, requireContext());
        } else if (view.getId() == binding.velneLinButton.getId() || view.getId() == binding.velneLinEntry.getId() || view.getId() == binding.velneLinShortcut.getId()) {
            // When VelneLin is disabled, the tap does nothing and shows no toast.
            if (PrefKeys.velneLinEnabled.load(requireContext())) {
                if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                    if (!PrefKeys.restrictedMode.load(requireContext())) {
                        startActivityWithTransition(new Intent(requireContext(), VelneLinInfoActivity.class));
                    } else {
                        ToastUtils.show(R.string.feature_restricted, requireContext());
                    }
                } else {
                    ToastUtils.show(R.string.login_required, requireContext());
                }
            }
        } else if (view.getId() == binding.rechargeButton.getId() || view.getId() == binding.rechargeShortcut.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                if (!PrefKeys.restrictedMode.load(requireContext())) {
                    startActivityClassWithTransition(ChatChargeGlobalActivity.class);
                } else {
                    ToastUtils.show(R.string.feature_restricted, requireContext());
                }
            } else ToastUtils.show(R.string.login_required, requireContext());
        } else if (view.getId() == binding.withdrawButton.getId() || view.getId() == binding.withdrawShortcut.getId()) {
            // Withdraw has three routes. With no fund password stored, a tip dialog offers
            // FundPasswordActivity. When isDf holds, WithdrawTypeActivity opens without channel
            // flags. Otherwise the presenter loads the pay channels, and the answer is routed by
            // onPayChannelsLoaded.
            if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                if (!PrefKeys.restrictedMode.load(requireContext())) {
                    if (!PrefKeys.hasFundPassword.load(requireContext())) {
                        showTipDialog(R.string.fund_password_tip_title, R.string.fund_password_tip_message);
                    } else {
                        if (DeviceUtils2.isDf(requireContext())) {
                            startActivityClassWithTransition(WithdrawTypeActivity.class);
                        } else {
                            presenter.loadPayChannels();
                        }
                    }
                } else {
                    ToastUtils.show(R.string.feature_restricted, requireContext());
                }
            } else {
                ToastUtils.show(R.string.login_required, requireContext());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view. The presenter is assigned in initView, so
        // this relies on initView having run for this view.
        presenter.onDestroy();
    }

    /**
     * Draws the logged-in header from the event's profile and runs refreshData(true). needRefresh
     * keeps its value; after a logout it is true, so user counts reload.
     */
    public void onLoginEvent(UserProfile userProfile) {
        showLoggedInState(userProfile.getUserCode(), MoneyFormatter.format(userProfile.getBalance()));
        refreshData(true);
    }

    /**
     * Logout clears the shown user code and balances, re-arms needRefresh, hides the unread badge
     * through onUserCountLoaded(0) and resets the menu adapter. Unlike other methods, this one
     * uses menuAdapter without a null check.
     */
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        showLoggedOutState();
        binding.userCodeText.setText("");
        binding.balanceText.setText("");
        binding.themedBalanceText.setText("");
        binding.convertedBalanceText.setText("");
        this.needRefresh = true;
        onUserCountLoaded(0);
        this.menuAdapter.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume derives isAgent from a stored user type of "10" and builds the menu.
        // Later resumes rebuild only when the type flips. Example: an agent whose stored type is
        // now anything but "10" gets isAgent false and the non-agent menu.
        if (!hasResumed) {
            hasResumed = true;
            isAgent = "10".equals(PrefKeys.userType.load(requireContext()));
            buildMenuItems();
        } else {
            if ("10".equals(PrefKeys.userType.load(requireContext()))) {
                if (!isAgent) {
                    isAgent = true;
                    buildMenuItems();
                }
            } else {
                if (isAgent) {
                    isAgent = false;
                    buildMenuItems();
                }
            }
        }
        // Reloads the avatar on every resume, so a picture changed on another screen shows up.
        ImageLoader.loadWithPlaceholder(binding.avatarImage, PrefKeys.avatarUrl.load(requireContext()), R.drawable.ic_avatar_default, requireContext());
    }

    /**
     * Does nothing when logged out. When logged in, charge info is requested on every call with
     * false, while user counts and the avatar reload only while needRefresh is set. The callers
     * shown are initView and onLoginEvent.
     */
    public void refreshData(boolean isShow) {
        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
            // Unlike the block below, this call has no null check, so it expects initView to have
            // created the presenter.
            presenter.loadChargeInfo(false);
            if (needRefresh && null != presenter) {
                presenter.loadUserCounts();
                ImageLoader.loadWithPlaceholder(binding.avatarImage, PrefKeys.avatarUrl.load(requireContext()), R.drawable.ic_avatar_default, requireContext());
            }
        }
    }

    /**
     * Runs for throttled taps on signInText. The click value is ignored, and the help-center
     * result is handled in onHelpCenterLoaded.
     */
    private void onRefreshBalance(Object object) throws Exception {
        if (null != presenter)
            presenter.loadHelpCenter();
    }

    /**
     * Runs for throttled taps on signInButton and makes the same request as onRefreshBalance.
     */
    private void onRefreshVelneLin(Object object) throws Exception {
        if (null != presenter)
            presenter.loadHelpCenter();
    }

    private void openChatService(Object object) throws Exception {
        Navigator.openChatService(requireContext());
    }

    private void openCustomerService(Object object) throws Exception {
        startActivityClassWithTransition(CustomerServiceGlobalActivity.class);
    }

    /**
     * The presenter's unread count goes under "value" and its cached count under "data";
     * updateMenuCount is what lowers both.
     */
    private void openNoticeInfo(Object object) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("value", presenter.getUnreadCount());
        bundle.putInt("data", presenter.getCachedCount());
        startActivityWithExtras(InfoNoticeActivity.class, bundle);


    }

    private void openCustomerHelp(Object object) throws Exception {
        Navigator.openCustomerHelp(requireContext());
    }

    private void openHelpService(Object object) throws Exception {
        Navigator.openChatService(requireContext());
    }

    //获取用户签到信息
    @Override
    public void onHelpCenterLoaded(SignInStatus status) {
        // A help-center result is treated as a completed sign-in: the button hides, and the text
        // shows the day count. Locale.SIMPLIFIED_CHINESE fixes the number formatting. The progress
        // bar's max is the next threshold, so experience 30 with next 100 shows "30/100" and a bar
        // at 30 percent.
        ViewAnimator.setVisible(binding.signInButton, false);
        binding.signInText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.sign_in_days_format), status.getSignDay()));
        binding.experienceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/%d", status.getExperienceValue(), status.getExperienceNext()));
        binding.experienceProgress.setMax(status.getExperienceNext());
        binding.experienceProgress.setProgress(status.getExperienceValue());
    }

    @Override
    public void onUserCountLoaded(int count) {
        // The badge shows only for a positive count; zero and negative values hide it.
        ViewAnimator.setVisible(binding.unreadBadge, count > 0);
    }

    /**
     * A channel counts as available only when its flag is exactly "1"; anything else, including
     * null, counts as unavailable, since equals is called on the literal. With exactly one channel
     * available, its screen opens directly with a type code: bank "00", wechat "01", alipay "02",
     * digital "03". Digital uses WithdrawDigitalActivity. With none or several available,
     * WithdrawTypeActivity gets all four raw flags. Example: bank "1" and wx "1" open the chooser.
     */
    @Override
    public void onPayChannelsLoaded(String digital, String wx, String alipay, String bank) {
        Bundle bundle = new Bundle();
        if ("1".equals(bank) && !"1".equals(wx) && !"1".equals(alipay) && !"1".equals(digital)) {
            bundle.putString("type", "00");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if (!"1".equals(bank) && !"1".equals(wx) && !"1".equals(alipay) && "1".equals(digital)) {
            bundle.putString("type", "03");
            startActivityWithExtras(WithdrawDigitalActivity.class, bundle);
        } else if (!"1".equals(bank) && "1".equals(wx) && !"1".equals(alipay) && !"1".equals(digital)) {
            bundle.putString("type", "01");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if (!"1".equals(bank) && !"1".equals(wx) && "1".equals(alipay) && !"1".equals(digital)) {
            bundle.putString("type", "02");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else {
            bundle.putString("is_bank", bank);
            bundle.putString("is_wechat", wx);
            bundle.putString("is_alipay", alipay);
            bundle.putString("is_digital", digital);
            startActivityWithExtras(WithdrawTypeActivity.class, bundle);
        }
    }

    //加载用户信息
    @Override
    public void onProfileLoaded(com.alpha.origin.entity.homepage.UserProfile profile) {
        // Clearing needRefresh stops refreshData from reloading counts and the avatar until a
        // logout or a new view re-arms it.
        this.needRefresh = false;
        showBalance(MoneyFormatter.format(profile.getBalance()));
        // The level icon comes straight from the profile's URL, with no placeholder.
        ImageLoader.load(binding.levelIcon, profile.getUserLevelIcon(), requireContext());
        binding.experienceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/%d", profile.getExperienceValue(), profile.getExperienceNext()));
        binding.experienceProgress.setMax(profile.getExperienceNext());
        binding.experienceProgress.setProgress(profile.getExperienceValue());

        if (this.menuAdapter != null) {
            // Agent rows get extra data: the rebate ratio times 100, so 0.025 becomes 2.5, plus
            // the bonus group name, followed by a full redraw. The non-agent path only clears the
            // flag and does not notify the adapter.
            if (PrefKeys.userType.load(requireContext()).equals("10")) {
                this.menuAdapter.setShowExtra(true);
                float val = profile.getBonusGroupRebate() * 100f;
                this.menuAdapter.setPercent(val);
                this.menuAdapter.setExtraText(profile.getBonusGroupName());
                this.menuAdapter.notifyDataSetChanged();
            } else {
                this.menuAdapter.setShowExtra(false);
            }
        }

        // A signFlag of 1 shows the signed-in day count with the button hidden. Any other value
        // shows the button and the sign-in prompt.
        if (1 == profile.getSignFlag()) {
            ViewAnimator.setVisible(binding.signInButton, false);
            binding.signInText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.sign_in_days_format), profile.getSignDay()));
        } else {
            ViewAnimator.setVisible(binding.signInButton, true);
            binding.signInText.setText(R.string.sign_in_now);
        }
    }

    /**
     * Writes the balance followed directly by the currency symbol, with no space, into both
     * balance views, then decides the converted amount. When the normalized currency equals the
     * base currency, all converted views hide. Otherwise the converted text is balance divided by
     * exchangeRate, a space and exchangeCurrency. Example: "200.00" at rate 4 gives
     * MoneyFormatter.format(50.0) followed by the code.
     */
    private void showBalance(String balance) {
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", balance, PrefKeys.currencySymbol.load(requireContext())));
        binding.themedBalanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", balance, PrefKeys.currencySymbol.load(requireContext())));
        if (CurrencyUtils.normalize(PrefKeys.currency.load(requireContext())).equals(PrefKeys.baseCurrency.load(requireContext()))) {
            ViewAnimator.setVisible(binding.convertedBalanceLabel, false);
            ViewAnimator.setVisible(binding.convertedBalanceText, false);
            ViewAnimator.setVisible(binding.themedConvertedLabel, false);
            ViewAnimator.setVisible(binding.themedConvertedText, false);

        } else {
            // When isVg holds and the look is golden or white-blue, the themed pair is used; every
            // other case uses the default pair.
            if (DeviceUtils2.isVg(requireContext()) && (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()))) {
                ViewAnimator.setVisible(binding.themedConvertedLabel, true);
                ViewAnimator.setVisible(binding.themedConvertedText, true);
                float rate = PrefKeys.exchangeRate.load(requireContext());
                // A rate of zero or below skips the division, so the views stay visible with
                // whatever text they held before.
                if (rate > 0.0f) {
                    // The balance string is parsed again here, so callers must pass text that
                    // parseDouble accepts.
                    String temp = MoneyFormatter.format(Double.parseDouble(balance) / rate) + " " + PrefKeys.exchangeCurrency.load(requireContext());
                    binding.themedConvertedText.setText(temp);
                }
            } else {
                ViewAnimator.setVisible(binding.convertedBalanceLabel, true);
                ViewAnimator.setVisible(binding.convertedBalanceText, true);
                float rate = PrefKeys.exchangeRate.load(requireContext());
                if (rate > 0.0f) {
                    String temp = MoneyFormatter.format(Double.parseDouble(balance) / rate) + " " + PrefKeys.exchangeCurrency.load(requireContext());
                    binding.convertedBalanceText.setText(temp);
                }
            }
        }

        // Golden or white-blue without isVg reach the default-pair branch above, which shows that
        // pair; this hides it again, so in that case the default converted pair is not shown.
        if (!DeviceUtils2.isVg(requireContext()) && (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()))) {
            ViewAnimator.setVisible(binding.convertedBalanceLabel, false);
            ViewAnimator.setVisible(binding.convertedBalanceText, false);
        }
    }

    /**
     * Builds the menu from three parallel arrays, where index i gives a row's label, its icon and
     * the menuId that onMenuItemClick switches on. The agent lists add the agent center (id 5).
     * The golden and white-blue lists start with credit conversion (6) and personal info (0),
     * while the default list starts with favorites (3). Sizes: 7, 7 and 6 for agents, 6, 6 and 5
     * otherwise.
     */
    private void buildMenuItems() {
        int[] txtResIds;
        int[] imgResIds;
        int[] menuIds;
        if (isAgent) {
            if (DeviceUtils2.isVGolden(requireContext())) {
                txtResIds = new int[]{
                        R.string.menu_credit_conversion, R.string.menu_personal_info, R.string.menu_favorites_records,
                        R.string.menu_account_detail, R.string.menu_game_record, R.string.menu_personal_report,
                        R.string.menu_agent_center};

                imgResIds = new int[]{
                        R.drawable.ic_menu_credit_conversion_golden, R.drawable.ic_menu_personal_info_golden,
                        R.drawable.ic_menu_favorites_records, R.drawable.ic_menu_account_detail, R.drawable.ic_menu_game_record,
                        R.drawable.ic_menu_personal_report, R.drawable.ic_menu_agent_center};

                // Read by position: index 0 pairs the credit-conversion label and golden icon with
                // id 6, which onMenuItemClick maps to CreditConversionRecordActivity.
                menuIds = new int[]{6, 0, 4, 2, 1, 13, 5};
            } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                txtResIds = new int[]{
                        R.string.menu_credit_conversion, R.string.menu_personal_info, R.string.menu_favorites_records,
                        R.string.menu_account_detail, R.string.menu_game_record, R.string.menu_personal_report,
                        R.string.menu_agent_center};

                imgResIds = new int[]{
                        R.drawable.ic_menu_credit_conversion_white_blue, R.drawable.ic_menu_personal_info_white_blue, R.drawable.ic_menu_favorites_records_white_blue,
                        R.drawable.ic_menu_account_detail_white_blue, R.drawable.ic_menu_game_record_white_blue, R.drawable.ic_menu_personal_report_white_blue,
                        R.drawable.ic_menu_agent_center_white_blue};

                menuIds = new int[]{6, 0, 4, 2, 1, 13, 5};
            } else {
                txtResIds = new int[]{
                        R.string.menu_favorites, R.string.menu_favorites_records,
                        R.string.menu_account_detail, R.string.menu_game_record, R.string.menu_personal_report,
                        R.string.menu_agent_center};

                imgResIds = new int[]{
                        R.drawable.ic_menu_favorites, R.drawable.ic_menu_favorites_records,
                        R.drawable.ic_menu_account_detail, R.drawable.ic_menu_game_record, R.drawable.ic_menu_personal_report,
                        R.drawable.ic_menu_agent_center};

                // The default agent list has no credit-conversion or personal-info rows; favorites
                // (3) comes first.
                menuIds = new int[]{3, 4, 2, 1, 13, 5};
            }
        } else {
            if (DeviceUtils2.isVGolden(requireContext())) {
                txtResIds = new int[]{
                        R.string.menu_credit_conversion, R.string.menu_personal_info, R.string.menu_favorites_records,
                        R.string.menu_account_detail, R.string.menu_game_record, R.string.menu_personal_report,};

                imgResIds = new int[]{
                        R.drawable.ic_menu_credit_conversion_golden, R.drawable.ic_menu_personal_info_golden, R.drawable.ic_menu_favorites_records,
                        R.drawable.ic_menu_account_detail, R.drawable.ic_menu_game_record, R.drawable.ic_menu_personal_report};

                menuIds = new int[]{6, 0, 4, 2, 1, 13,};
            } else if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                txtResIds = new int[]{
                        R.string.menu_credit_conversion, R.string.menu_personal_info, R.string.menu_favorites_records,
                        R.string.menu_account_detail, R.string.menu_game_record, R.string.menu_personal_report,};

                imgResIds = new int[]{
                        R.drawable.ic_menu_credit_conversion_white_blue, R.drawable.ic_menu_personal_info_white_blue, R.drawable.ic_menu_favorites_records_white_blue,
                        R.drawable.ic_menu_account_detail_white_blue, R.drawable.ic_menu_game_record_white_blue, R.drawable.ic_menu_personal_report_white_blue};
                menuIds = new int[]{6, 0, 4, 2, 1, 13,};
            } else {
                txtResIds = new int[]{
                        R.string.menu_favorites, R.string.menu_favorites_records,
                        R.string.menu_account_detail, R.string.menu_game_record, R.string.menu_personal_report,};

                imgResIds = new int[]{
                        R.drawable.ic_menu_favorites, R.drawable.ic_menu_favorites_records,
                        R.drawable.ic_menu_account_detail, R.drawable.ic_menu_game_record, R.drawable.ic_menu_personal_report};

                menuIds = new int[]{3, 4, 2, 1, 13};
            }
        }
        List<MenuItem2> result = new ArrayList<>();
        int i = 0;
        // The loop runs over txtResIds, and menuIds and imgResIds are read at the same i, so a
        // shorter array throws ArrayIndexOutOfBoundsException. Only a menuId of 14 sets the big
        // flag.
        for (int txtResId : txtResIds) {
            MenuItem2 item = new MenuItem2();
            item.setMenuId(menuIds[i]);
            item.setImgResId(imgResIds[i]);
            item.setTextResId(txtResId);
            item.setBig(14 == menuIds[i] ? true : false);
            result.add(item);
            i++;
        }
        // If the adapter has not been created yet, the built list is dropped.
        if (this.menuAdapter != null) {
            this.menuAdapter.replaceItems(result);
        }
    }

    private void onMenuItemClick(int position) {
        // 一秒内的重复点击不处理
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            // The size check keeps a stale position from throwing once the list has been replaced.
            // A menuId without a case below does nothing.
            if (null != this.menuAdapter && null != this.menuAdapter.getItems() && this.menuAdapter.getItems().size() > 0 && this.menuAdapter.getItems().size() > position) {
                int menuId = this.menuAdapter.getItems().get(position).getMenuId();
                switch (menuId) {
                    // Ids 0, 1 and 5 check only login; the other cases also respect
                    // restrictedMode.
                    case 0:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            startActivityClassWithTransition(PersonalInfoActivity.class);
                        } else {
                            ToastUtils.show(R.string.login_required, requireContext());
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            // Game records start for a result with request code 4, and the host
                            // activity's transition is set after the start.
                            startActivityForResultWithTransition(new Intent(requireContext(), GameRecordActivity.class), 4);
                            requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                        } else ToastUtils.show(R.string.login_required, requireContext());
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            if (!PrefKeys.restrictedMode.load(requireContext()))
                                startActivityClassWithTransition(AccountDetailActivity.class);
                            else ToastUtils.show(R.string.feature_restricted, requireContext());
                        } else ToastUtils.show(R.string.login_required, requireContext());
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            if (!PrefKeys.restrictedMode.load(requireContext()))
                                startActivityClassWithTransition(MyFavoritesActivity.class);
                            else ToastUtils.show(R.string.feature_restricted, requireContext());
                        } else ToastUtils.show(R.string.login_required, requireContext());
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            if (!PrefKeys.restrictedMode.load(requireContext())) {
                                Bundle bundle = new Bundle();
                                // Opens the same MyFavoritesActivity as id 3, but with a "type"
                                // extra of "1".
                                bundle.putString("type", "1");
                                startActivityWithExtras(MyFavoritesActivity.class, bundle);
                            } else ToastUtils.show(R.string.feature_restricted, requireContext());
                        } else ToastUtils.show(R.string.login_required, requireContext());
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            // The golden and white-blue looks post GameHallTab(1) with hall index
                            // 1 so that a subscriber switches tabs; the default look opens
                            // AgentCenterActivity.
                            if (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) {
                                GameHallTab gameHallTab = new GameHallTab(1);
                                gameHallTab.setGameHallIndex(1);
                                EventBus.getDefault().post(gameHallTab);
                            } else {
                                startActivityClassWithTransition(AgentCenterActivity.class);
                            }

                        } else ToastUtils.show(R.string.login_required, requireContext());
                        break;
                    case 6:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            if (!PrefKeys.restrictedMode.load(requireContext()))
                                startActivityWithExtras(CreditConversionRecordActivity.class, new Bundle());
                            else ToastUtils.show(R.string.feature_restricted, requireContext());
                        } else ToastUtils.show(R.string.login_required, requireContext());
                        break;
                    case 13:
                        if (!TextUtils.isEmpty(PrefKeys.loginToken.load(requireContext()))) {
                            if (!PrefKeys.restrictedMode.load(requireContext()))
                                startActivityWithExtras(PersonalReportActivity.class, new Bundle());
                            else ToastUtils.show(R.string.feature_restricted, requireContext());
                        } else ToastUtils.show(R.string.login_required, requireContext());
                        break;
                }
            }
        }
    }


    /**
     * Builds a dialog with a custom layout whose confirm button goes to onFundPasswordClick and
     * cancel to onDialogCancel. The layout is inflated with no parent, so the lint check is
     * suppressed. Each call builds a new dialog and replaces tipDialog before showing it.
     * setCancelable(true) lets back presses dismiss it.
     */
    private void showTipDialog(int titleRes, int messageRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        @SuppressLint("InflateParams") View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_fund_password_tip, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(messageRes);
        ((Button) view.findViewById(R.id.dialog_confirm)).setOnClickListener(this::onFundPasswordClick);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(this::onDialogCancel);
        builder.setView(view);
        builder.setCancelable(true);
        tipDialog = builder.create();
        tipDialog.show();
    }

    /**
     * In the default look, the balance panel shows and is filled from the balance argument. The
     * golden and white-blue looks instead show the themed and level layouts and ignore the
     * argument; their balance text comes from showBalance via onProfileLoaded or onBalanceChange.
     * The account tip shows only in the default look.
     */
    private void showLoggedInState(String userCode, String balance) {
        ViewAnimator.setVisible(binding.signInButton, false);
        ViewAnimator.setVisible(binding.accountCard, true);
        ViewAnimator.setVisible(binding.accountTipText, !DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext()));
        ViewAnimator.setVisible(binding.accountTipLayout, !DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext()));
        ViewAnimator.setVisible(binding.loginPrompt, false);
        ViewAnimator.setVisible(binding.loginHint, false);
        //显示用户账号
        binding.userCodeText.setText(userCode);
        if (!DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext())) {
            ViewAnimator.setVisible(binding.balanceLayout, true);
            // The balance is parsed and reformatted here, so a stored value that is not numeric
            // throws.
            showBalance(MoneyFormatter.format(Double.parseDouble(balance)));
            ViewAnimator.setVisible(binding.themedBalancePanel, false);
            ViewAnimator.setVisible(binding.velneLinShortcut, false);
            ViewAnimator.setVisible(binding.velneLinLabel, false);
            ViewAnimator.setVisible(binding.velneLinDivider, false);
            ViewAnimator.setVisible(binding.defaultBalancePanel, true);
            ViewAnimator.setVisible(binding.themedAccountLayout, false);
            ViewAnimator.setVisible(binding.nonVgLayout, false);
            ViewAnimator.setVisible(binding.vgLayout, false);
        } else {
            ViewAnimator.setVisible(binding.themedBalancePanel, true);

            // The VelneLin shortcut, label and divider follow the stored flag in this themed
            // branch.
            ViewAnimator.setVisible(binding.velneLinShortcut, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));
            ViewAnimator.setVisible(binding.velneLinLabel, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));
            ViewAnimator.setVisible(binding.velneLinDivider, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));

            ViewAnimator.setVisible(binding.defaultBalancePanel, false);
            ViewAnimator.setVisible(binding.levelLayout, true);
            ViewAnimator.setVisible(binding.guestLayout, false);
            ViewAnimator.setVisible(binding.themedAccountLayout, true);
            // Exactly one of vgLayout and nonVgLayout is visible, chosen by isVg.
            ViewAnimator.setVisible(binding.nonVgLayout, !DeviceUtils2.isVg(requireContext()));

            ViewAnimator.setVisible(binding.vgLayout, DeviceUtils2.isVg(requireContext()));
        }
    }

    /**
     * Hides the account card, the tip and the balance widgets and shows the login prompt and hint.
     * The themed or default balance panel stays visible according to the look. Text fields are not
     * cleared here; onLogoutEvent does that.
     */
    private void showLoggedOutState() {
        ViewAnimator.setVisible(binding.signInButton, false);
        ViewAnimator.setVisible(binding.accountCard, false);
        ViewAnimator.setVisible(binding.accountTipLayout, false);
        ViewAnimator.setVisible(binding.balanceLayout, false);
        ViewAnimator.setVisible(binding.loginPrompt, true);


        ViewAnimator.setVisible(binding.themedBalancePanel, DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()));
        ViewAnimator.setVisible(binding.velneLinShortcut, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));
        ViewAnimator.setVisible(binding.velneLinLabel, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));
        ViewAnimator.setVisible(binding.velneLinDivider, (DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext())) && PrefKeys.velneLinEnabled.load(requireContext()));

        // The default panel is the inverse of the themed panel above, so exactly one of the two is
        // visible.
        ViewAnimator.setVisible(binding.defaultBalancePanel, !DeviceUtils2.isVGolden(requireContext()) && !DeviceUtils2.isVWhiteBlue(requireContext()));
        ViewAnimator.setVisible(binding.levelLayout, true);
        ViewAnimator.setVisible(binding.guestLayout, true);
        ViewAnimator.setVisible(binding.themedAccountLayout, false);
        ViewAnimator.setVisible(binding.nonVgLayout, false);
        ViewAnimator.setVisible(binding.vgLayout, false);
        ViewAnimator.setVisible(binding.loginHint, true);
    }
}
