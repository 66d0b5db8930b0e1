/*
 * Runs the personal-center screen: a header that shows either the signed-in user's name, balance,
 * level, rebate, experience and sign-in state, or a guest layout with login and register buttons,
 * above a three-column tile menu. The stored user value in PrefKeys decides whether a user is
 * logged in. Taps on buttons and tiles either open a screen or call the presenter, which answers
 * through the MineView callbacks that update the header, the tile counts and the unread badge.
 * Flags shared between methods record whether counts need reloading, which banner and header parts
 * exist, and which menu variant was last built. initView must run first, because it creates the
 * presenter and the adapter that refreshData, onResume and the callbacks use.
 */
package app.account;

import app.ui.adapter.TileMenuAdapter;

import app.binding.PersonalCenterBinding;

import app.helper.StatusBarHelper;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.helper.ChatNotifier;
import app.helper.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.BaseBindingFragment;

import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.personalCenter.betSet.BetSetActivity;
import com.alpha.book.ui.activity.personalCenter.rewardDetail.RewardDetailActivity;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.agentCenter.report.PersonalReportActivity;
import com.alpha.common.ui.activity.borrow.BorrowActivity;
import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.common.ui.activity.gameRecord.GameRecordActivity;
import com.alpha.common.ui.activity.helpCenter.help.HelpCenterActivity;
import com.alpha.common.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.alpha.common.ui.activity.personalCenter.changeUserIcon.ChangeUserIconActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.gameRule.GameRuleActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.infoNotice.InfoNoticeActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.CashRecordActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.homepage.UserProfile;
import com.alpha.origin.entity.personal.MenuItem2;

import app.model.ChangeRecord;
import app.model.GameHallTab;
import app.model.GiftInfo;

import app.base.PrefKeys;

import app.dialog.SpacingItemDecoration;

import app.phonebind.SignDialog;

import app.event.BalanceEvent;

import app.event.LogoutEvent;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the MineView for MinePresenterImpl and as the click listener for the header buttons. The
 * account type values "09" and "10" and the V2 device check choose which views are shown and which
 * menu arrays are used.
 */
public class PersonalCenterFragment extends BaseBindingFragment<PersonalCenterBinding> implements MineView, View.OnClickListener {
    /**
     * Created in initView and released in onDestroyView. It holds the essay and user counts read
     * for menu id 10, and it loads charge, counts, pay methods, service data and sign-in, replying
     * through the override methods below.
     */
    private MinePresenter presenter;
    private TileMenuAdapter menuAdapter;
    /**
     * Holds the last number passed to showUnreadCount. refreshData uses it to hand the count back
     * to the presenter when the badge could not be shown.
     */
    private int giftCount;
    /**
     * hasBanner and hasHeader are cached by updateHeaderVisibility so that updateUserInfo and
     * showGuestLayout can reapply the same layout after a login-state change.
     */
    private boolean hasBanner;
    private boolean hasHeader;
    /**
     * Cleared in initView so that the first onResume after a new view builds the menu into the new
     * adapter.
     */
    private boolean menuBuilt = false;
    /**
     * True after initView and after logout, and cleared by showUserInfo. While it is true,
     * refreshData also asks the presenter for counts.
     */
    private boolean needRefresh = true;
    /**
     * Records whether the stored account type was "10" when the menu was last built. It selects
     * the arrays that add the id 5 tile, and onResume compares it with the stored value to decide
     * whether to rebuild.
     */
    private boolean isSpecialUser;
    /**
     * The last value passed to either menu builder, so onResume rebuilds with the same choice. It
     * starts false, which picks the arrays without the id 15 tile.
     */
    private boolean balanceHidden;
    /**
     * Receives sign-in state changes from showUserInfo and showHelpCenter. It may be null, and
     * each call checks for that.
     */
    private SignListener signListener;

    @Override
    public PersonalCenterBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment returns the root view itself and the system
        // adds it to the container.
        return PersonalCenterBinding.inflate(inflater, container, false);
    }


    /**
     * CheckResult is suppressed because the Disposable returned by subscribe on the withdraw
     * button is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // All of these views share onClick, which branches on the view id. The withdraw button is
        // wired separately below so that its taps can be throttled.
        binding.rechargeButton.setOnClickListener(this);//充值按钮
        binding.loginButton.setOnClickListener(this);//登录
        binding.registerButton.setOnClickListener(this);//注册
        binding.signButton.setOnClickListener(this);//签到
        binding.avatarImage.setOnClickListener(this);//头像
        binding.refreshBalanceButton.setOnClickListener(this);//刷新余额
        binding.signInfoButton.setOnClickListener(this);//好省签到
        binding.restrictedBalanceText.setOnClickListener(this);
        binding.velneLinButton.setOnClickListener(this);//余额宝
        binding.velneLinInterestButton.setOnClickListener(this);//利息宝
        binding.borrowButton.setOnClickListener(this);//即时借
        // Read once here. It only decides whether data loads at the end of this method; onResume
        // and updateHeaderVisibility check the device again themselves.
        boolean isValueV2 = DeviceUtils2.isV2(requireContext());
        // The top padding equals the status bar height so the header content starts below the
        // status bar. The bottom padding is 15dp converted to whole pixels.
        binding.headerLayout.setPadding(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, ViewAnimator.dpToPxRounded(15f, requireContext()));
        //检查是否登录
        needRefresh = true;
        // A non-empty stored user value means logged in. The same test gates most actions in this
        // class.
        String szAccount = PrefKeys.userStore.load(requireContext());
        if (!TextUtils.isEmpty(szAccount)) {
            // Shows the cached user code as the name and the cached balance string until
            // showUserInfo replaces them with fresh values.
            updateUserInfo(PrefKeys.userCode.load(requireContext()), PrefKeys.balance.load(requireContext()));
        } else {
            //显示游客模式布局
            showGuestLayout();
        }
        // Created before refreshData can run below. Every presenter call in this class depends on
        // this line having run.
        presenter = new MinePresenterImpl(requireContext(), this);
        // The three columns matter to showUnreadCount, which places the badge using the first
        // tile's width and height.
        binding.menuRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        menuAdapter = new TileMenuAdapter();
        menuBuilt = false;
        binding.menuRecyclerView.setAdapter(menuAdapter);
        // The decoration draws the grid spacing in the cool_grey_100 color.
        binding.menuRecyclerView.addItemDecoration(new SpacingItemDecoration(requireActivity(), 1, ContextCompat.getColor(requireContext(), R.color.cool_grey_100), 3, true));
        // Setting the change duration to zero means notifyItemChanged, used for count updates,
        // redraws the tile without a cross-fade.
        if (binding.menuRecyclerView.getItemAnimator() != null)
            binding.menuRecyclerView.getItemAnimator().setChangeDuration(0L);
        // Lets an enclosing scroll container handle the scrolling, so the grid moves with the page
        // instead of scrolling on its own.
        binding.menuRecyclerView.setNestedScrollingEnabled(false);
        // The adapter reports a position. onMenuItemClick turns it into a menu id, so the order of
        // tiles can change without touching the switch.
        menuAdapter.setClickListener(position -> onMenuItemClick(position));
        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // a double tap cannot open the withdraw flow twice.
        RxView.clicks(binding.withdrawButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(o -> onDebouncedClick(o));
        // On V2 devices data is requested as soon as the view is built. Otherwise loading waits
        // until a caller invokes refreshData.
        if (isValueV2) refreshData(false);
    }

    /**
     * Returns without doing anything when the list is empty or the position is past its end. For
     * example, with 13 tiles, position 13 does nothing.
     */
    private void onMenuItemClick(int position) {
        if (null == menuAdapter || null == menuAdapter.getItems() || menuAdapter.getItems().size() <= 0 || menuAdapter.getItems().size() <= position)
            return;
        // Routing is by menu id, not by position. The ids come from the menuIds arrays in
        // buildMenu and buildCompactMenu.
        switch (menuAdapter.getItems().get(position).getMenuId()) {
            // Ids 0, 1 and 5 need only a login. Ids 2, 3, 4, 13, 14 and 15 also refuse trial
            // accounts with a toast.
            case 0:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    startActivityClassWithTransition(PersonalInfoActivity.class);
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            case 1:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    // Request code 3. On RESULT_OK, onActivityResult posts GameHallTab(1).
                    startActivityForResult(new Intent(requireContext(), GameRecordActivity.class), 3);
                    requireActivity().overridePendingTransition(R.anim.activity_start_left_in, R.anim.activity_start_left_out);
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            case 2:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    // 判断试玩状态
                    if (!PrefKeys.trialAccount.load(requireContext())) {
                        startActivityClassWithTransition(AccountDetailActivity.class);
                    } else {
                        ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
                    }
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            case 3:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    // 判断试玩状态
                    if (!PrefKeys.trialAccount.load(requireContext())) {
                        startActivityClassWithTransition(RechargeRecordActivity.class);
                    } else {
                        ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
                    }
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            case 4:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    // 判断试玩状态
                    if (!PrefKeys.trialAccount.load(requireContext())) {
                        startActivityClassWithTransition(CashRecordActivity.class);
                    } else {
                        ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
                    }
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            case 5:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    startActivityClassWithTransition(AgentCenterActivity.class);
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            // Ids 6 to 9 and 12 open their screens with no login check, so guests can reach them.
            case 6:
                startActivityClassWithTransition(GameRuleActivity.class);
                break;
            case 7:
                startActivityClassWithTransition(BetSetActivity.class);
                break;
            case 8:
                startActivityClassWithTransition(RewardDetailActivity.class);
                break;
            case 9:
                startActivityClassWithTransition(HelpCenterActivity.class);
                break;
            case 10:
                // Passes the presenter's current essay count under "value" and user count under
                // "data". These are the same counters that onChangeCountUpdated lowers.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("value", presenter.getEssayCount());
                bundle1.putInt("data", presenter.getUserCount());
                startActivityWithExtras(InfoNoticeActivity.class, bundle1);
                break;
            case 11:
                // Opens nothing directly. The presenter answers through showServicer, which opens
                // the returned URL.
                presenter.loadServicer();
                break;
            case 12:
                startActivityClassWithTransition(SettingActivity.class);
                break;
            case 13:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    // 判断试玩状态
                    if (!PrefKeys.trialAccount.load(requireContext())) {
                        startActivityWithExtras(PersonalReportActivity.class, new Bundle());
                    } else {
                        ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
                    }
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            case 14:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    // 判断试玩状态
                    if (!PrefKeys.trialAccount.load(requireContext())) {
                        // Request code 4 is handled the same way as code 3 in onActivityResult.
                        startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                        requireActivity().overridePendingTransition(R.anim.activity_start_left_in, R.anim.activity_start_left_out);
                    } else {
                        ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
                    }
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            case 15:
                if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                    // 判断试玩状态
                    if (!PrefKeys.trialAccount.load(requireContext())) {
                        startActivityClassWithTransition(CreditConversionActivity.class);
                    } else {
                        ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
                    }
                } else ToastUtils.show(R.string.login_hint, requireContext());
                break;
            // Any id without a case, or a tile with no id set, is ignored.
            default:
                break;
        }
    }

    /**
     * Runs after the one-second throttle. A logged-in, non-trial user without a fund password is
     * sent to set one up first. Otherwise the presenter loads the enabled pay methods and
     * showPayMethods picks the withdraw screen.
     */
    private void onDebouncedClick(Object o) throws Exception {
        if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
            // 判断试玩状态
            if (!PrefKeys.trialAccount.load(requireContext())) {
                if (!PrefKeys.fundPasswordSet.load(requireContext())) {
                    FundPasswordActivity.start(requireActivity());
                } else {
                    presenter.loadPayMethods();
                }
            } else {
                ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
            }
        } else ToastUtils.show(R.string.login_hint, requireContext());
    }

    /**
     * Switches to the logged-in layout. userBalance must already be display text, because it is
     * set as given.
     */
    private void updateUserInfo(String userNickName, String userBalance) {
        // Reapplies the cached banner and header flags, because that visibility depends on the
        // login state that has just changed.
        updateHeaderVisibility(hasBanner, hasHeader);
        ViewAnimator.setVisibleOrGone(binding.userInfoLayout, true);
        ViewAnimator.setVisibleOrGone(binding.guestLayout, false);
        binding.userNameText.setText(userNickName);
        // Account type "09" hides the balance layout, experience bar and sign buttons, and shows
        // the balance only in restrictedBalanceText. Every other type shows the normal balance
        // views.
        if (!"09".equals(PrefKeys.accountType.load(requireContext()))) {
            ViewAnimator.setVisibleOrGone(binding.balanceLayout, true);
            ViewAnimator.setVisibleOrGone(binding.experienceProgress, true);
            ViewAnimator.setVisibleOrGone(binding.signButton, true);//非限制账号
            ViewAnimator.setVisibleOrGone(binding.signInfoButton, true);
            ViewAnimator.setVisibleOrGone(binding.restrictedBalanceText, false);
            binding.balanceText.setText(userBalance);
        } else {
            ViewAnimator.setVisibleOrGone(binding.balanceLayout, false);
            ViewAnimator.setVisibleOrGone(binding.experienceProgress, false);
            ViewAnimator.setVisibleOrGone(binding.signButton, false);//限制账号
            ViewAnimator.setVisibleOrGone(binding.signInfoButton, false);
            ViewAnimator.setVisibleOrGone(binding.restrictedBalanceText, true);
            // Joins the stored prefix and the balance with no separator in between.
            binding.restrictedBalanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.balancePrefix.load(requireContext()), userBalance));
        }
    }

    private void showGuestLayout() {
        // When both a banner and a header exist, updateHeaderVisibility sets the menu's top margin
        // to zero. Since the banner header is hidden below, an 8dp top margin is restored.
        if (hasBanner && hasHeader) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.menuRecyclerView.getLayoutParams();
            lp.setMargins(0, ViewAnimator.dpToPxRounded(8f, requireContext()), 0, 0);
            binding.menuRecyclerView.setLayoutParams(lp);
        }
        ViewAnimator.setVisibleOrGone(binding.bannerHeaderLayout, false);
        ViewAnimator.setVisibleOrGone(binding.userInfoLayout, false);
        ViewAnimator.setVisibleOrGone(binding.balanceLayout, false);//金额布局
        ViewAnimator.setVisibleOrGone(binding.guestLayout, true); //顶部布局
        // Hides the badge and resets giftCount to 0, so refreshData will not reschedule a badge
        // for a guest.
        showUnreadCount(0);
    }

    /**
     * Does nothing for guests. It always reloads the charge, and it reloads counts only while
     * needRefresh is true, which means until showUserInfo has handled a profile.
     */
    public void refreshData(boolean refresh) {
        if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
            presenter.loadCharge(false);
            if (needRefresh && null != presenter) {
                presenter.loadCounts();
            }
            // When gifts are waiting but the badge is not visible, for example because the grid
            // had no measured tiles when showUnreadCount ran, the count goes back to the presenter
            // so the badge can be retried.
            if (giftCount > 0 && !ViewAnimator.isVisible(binding.unreadBadge)) {
                presenter.scheduleUnreadCount(giftCount);
            }
        }
    }

    /**
     * Guest users are skipped. It requests the charge with true, the same argument used by the
     * refresh-balance button.
     */
    public void enableRefresh() {
        if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
            if (null != presenter) presenter.loadCharge(true);
        }
    }

    public void setSignListener(SignListener listener) {
        this.signListener = listener;
    }

    @Override
    public void showUserInfo(UserProfile up) {
        // A signFlag of 1 is treated as signed in. The listener gets true for 1 and false for any
        // other value.
        if (null != signListener) signListener.onSignStateChanged(1 == up.getSignFlag());
        showUnreadCount(up.getUngetTotal());
        // From here on, refreshData stops reloading counts until onLogoutEvent sets the flag
        // again.
        needRefresh = false;//关闭刷新
        // 如果是限制账号
        if (!"09".equals(PrefKeys.accountType.load(requireContext()))) {
            ViewAnimator.setVisibleOrGone(binding.signButton, true);//非限制账号 签到可见
            binding.balanceText.setText(MoneyFormatter.format(up.getBalance()));
        } else {
            ViewAnimator.setVisibleOrGone(binding.signButton, false);//限制账号 签到不可见
            binding.restrictedBalanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.balancePrefix.load(requireContext()), MoneyFormatter.format(up.getBalance())));
        }
        ImageLoader.loadImageNoPlaceholder(binding.levelIcon, up.getUserLevelIcon(), requireContext());
        // The rebate is scaled by 100 before rebate_hint formats it, so 0.05 becomes 5.0. The
        // outer pattern then adds a literal percent sign (%%) and the bonus group name in
        // parentheses.
        float rebate = up.getBonusGroupRebate() * 100;
        binding.rebateText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%(%s)", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.rebate_hint), rebate), up.getBonusGroupName()));
        // Shows the current and next experience values, such as "40/100". The maximum is set
        // before the progress, because a ProgressBar clamps progress to its current maximum; 40
        // out of 100 then fills 40%.
        binding.experienceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/%d", up.getExperienceValue(), up.getExperienceNext()));
        binding.experienceProgress.setMax(up.getExperienceNext());
        binding.experienceProgress.setProgress(up.getExperienceValue());
        // The unsigned branch sets the text to R.string.sign. onClick compares against that exact
        // text before it starts a sign-in, so the signed branch's sign_success text makes later
        // taps do nothing.
        if (1 == up.getSignFlag()) {
            binding.signButton.setBackgroundResource(R.drawable.shape_button_second_bg);
            binding.signButton.setTextColor(BrowserLauncher.getTextColor(requireActivity()));
            binding.signButton.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.sign_success), up.getSignDay()));
        } else {
            binding.signButton.setBackgroundResource(R.drawable.shape_button_not_default_bg);
            binding.signButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_3));
            binding.signButton.setText(R.string.sign);
        }
    }

    /**
     * Applies a sign-in result from outside the presenter without telling signListener.
     */
    public void setSignInfo(SignInStatus signInfo) {
        showHelpCenter(signInfo, false);
    }

    /**
     * Always shows the signed style and the new experience values. Only a change of true, together
     * with a registered listener, reports the state change.
     */
    @Override
    public void showHelpCenter(SignInStatus signInfo, boolean change) {
        binding.signButton.setBackgroundResource(R.drawable.shape_button_second_bg);
        binding.signButton.setTextColor(BrowserLauncher.getTextColor(requireActivity()));
        binding.signButton.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.sign_success), signInfo.getSignDay()));
        binding.experienceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/%d", signInfo.getExperienceValue(), signInfo.getExperienceNext()));
        binding.experienceProgress.setMax(signInfo.getExperienceNext());
        binding.experienceProgress.setProgress(signInfo.getExperienceValue());
        if (change && null != signListener) {
            signListener.onSignStateChanged(true);
        }
    }

    /**
     * A null giftInfo leaves the badge as it is.
     */
    public void updateGiftCount(GiftInfo giftInfo) {
        if (null != giftInfo) {
            showUnreadCount(giftInfo.getAvailableGiftCount());
        }
    }

    /**
     * Intentionally empty: this screen shows no categories.
     */
    @Override
    public void showCategories(List<LanguageEntity> languages, int selectedIndex) {

    }

    /**
     * Finds the first tile with id 10, stores the total on it and redraws only that tile. count
     * tracks the list index, which equals the adapter position. When no id 10 tile exists, nothing
     * changes.
     */
    @Override
    public void showTotalCount(int totalCount) {
        if (null != menuAdapter && null != menuAdapter.getItems()) {
            int count = 0;
            for (MenuItem2 menuItem : menuAdapter.getItems()) {
                if (10 == menuItem.getMenuId()) {
                    menuItem.setNum(totalCount);
                    menuAdapter.notifyItemChanged(count);
                    break;
                }
                count++;
            }
        }
    }

    /**
     * The type is compared as a whole string. Exactly "01,03" lowers the presenter's essay count,
     * exactly "03" lowers the user count, and any other type changes neither, though the tile is
     * still updated below.
     */
    public void onChangeCountUpdated(ChangeRecord changeRecord) {
        if (null != changeRecord) {
            if ("01,03".equals(changeRecord.getType())) {
                presenter.setEssayCount(presenter.getEssayCount() - changeRecord.getChangeCount());
            } else if ("03".equals(changeRecord.getType())) {
                presenter.setUserCount(presenter.getUserCount() - changeRecord.getChangeCount());
            }
            if (null != menuAdapter && null != menuAdapter.getItems()) {
                int count = 0;
                for (MenuItem2 menuItem : menuAdapter.getItems()) {
                    // Only an id 10 tile with a positive number is lowered. For example, 5 with a
                    // change of 2 becomes 3. A tile already at 0 is skipped, and with it the loop
                    // moves on without a match.
                    if (10 == menuItem.getMenuId() && menuItem.getNum() > 0) {
                        menuItem.setNum(menuItem.getNum() - changeRecord.getChangeCount());
                        menuAdapter.notifyItemChanged(count);
                        break;
                    }
                    count++;
                }
            }
        }
    }

    /**
     * 显示未领取的红点数目
     */
    @Override
    public void showUnreadCount(int num) {
        // Stored before any layout check, so refreshData can retry with this count later.
        this.giftCount = num;
        // Zero, a missing layout manager or an empty grid hides the badge. A first tile that
        // exists but is not yet measured (zero width or height) leaves the badge unchanged.
        if (num > 0 && null != binding.menuRecyclerView.getLayoutManager() && binding.menuRecyclerView.getLayoutManager().getChildCount() > 0 && null != binding.menuRecyclerView.getLayoutManager().getChildAt(0)) {
            if (binding.menuRecyclerView.getLayoutManager().getChildAt(0).getHeight() > 0 && binding.menuRecyclerView.getLayoutManager().getChildAt(0).getWidth() > 0) {
                binding.unreadBadge.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.unreadBadge.getLayoutParams();
                // The left margin is two tile widths minus 18dp, and the top margin is one tile
                // height minus 2dp. In the three-column grid this is the top-right corner of the
                // fifth tile, the middle of the second row, which is where every menu array puts
                // id 14. For example, 360px tiles at density 3 give a left margin of 720 − 54 =
                // 666px.
                lp.setMargins(binding.menuRecyclerView.getLayoutManager().getChildAt(0).getWidth() * 2 - ViewAnimator.dpToPxRounded(18f, requireContext()), binding.menuRecyclerView.getLayoutManager().getChildAt(0).getHeight() - ViewAnimator.dpToPxRounded(2f, requireContext()), 0, 0);
                binding.unreadBadge.setLayoutParams(lp);
                // Counts of 100 or more show the num_max text instead of the number.
                if (num > 99) {
                    binding.unreadBadge.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.un_read_hint), getString(R.string.num_max)));
                } else
                    binding.unreadBadge.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.un_read_hint), String.valueOf(num)));
            }
        } else {
            binding.unreadBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据游客模式或者正常模式显示不同的广告位信息
     */
    public void updateHeaderVisibility(boolean hasBanner, boolean hasHeader) {
        // Cached even when the views below are not touched, so later layout switches can reuse the
        // flags.
        this.hasBanner = hasBanner;
        this.hasHeader = hasHeader;
        // Only non-V2, logged-in, non-"09" users can see the banner header or the velneLin button.
        // Every other case hides both.
        if (!DeviceUtils2.isV2(requireContext())) {
            //如果是游客模式
            if (TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                ViewAnimator.setVisibleOrGone(binding.velneLinButton, false);
                ViewAnimator.setVisibleOrGone(binding.bannerHeaderLayout, false);
            } else {
                // 如果是限制账号
                if (!"09".equals(PrefKeys.accountType.load(requireContext()))) {
                    //用户登录时
                    if (hasBanner && !hasHeader) {
                        // Banner only: shows the velneLin button and hides the banner header. If
                        // there is no banner but there is a header, none of the three blocks runs
                        // and both views keep their previous visibility.
                        ViewAnimator.setVisibleOrGone(binding.bannerHeaderLayout, false);
                        ViewAnimator.setVisibleOrGone(binding.velneLinButton, true);
                    }
                    // banner和header都有的情况下
                    if (hasBanner && hasHeader) {
                        ViewAnimator.setVisibleOrGone(binding.velneLinButton, false);
                        ViewAnimator.setVisibleOrGone(binding.bannerHeaderLayout, true);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.menuRecyclerView.getLayoutParams();
                        // A zero top margin undoes the 8dp that showGuestLayout adds.
                        lp.setMargins(0, 0, 0, 0);
                        binding.menuRecyclerView.setLayoutParams(lp);
                    }
                    if (!hasBanner && !hasHeader) {
                        ViewAnimator.setVisibleOrGone(binding.velneLinButton, false);
                        ViewAnimator.setVisibleOrGone(binding.bannerHeaderLayout, false);
                    }
                } else {
                    ViewAnimator.setVisibleOrGone(binding.velneLinButton, false);
                    ViewAnimator.setVisibleOrGone(binding.bannerHeaderLayout, false);
                }
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.velneLinButton, false);
            ViewAnimator.setVisibleOrGone(binding.bannerHeaderLayout, false);
        }
    }

    @Override
    public void showServicer(Banner chatRoom) {
        // An empty or null URL is ignored. Otherwise BrowserLauncher opens the page.
        if (!TextUtils.isEmpty(chatRoom.getUrl())) {
            BrowserLauncher.open(requireActivity(), chatRoom.getUrl());
        }
    }

    @Override
    public void showPayMethods(String uKeyValue, String wKeyValue, String aKeyValue, String bKeyValue) {
        Bundle bundle = new Bundle();
        if ("1".equals(wKeyValue) && !"1".equals(uKeyValue) && !"1".equals(bKeyValue) && !"1".equals(aKeyValue)) {
            bundle.putString("type", "01");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if (!"1".equals(wKeyValue) && !"1".equals(uKeyValue) && !"1".equals(bKeyValue) && "1".equals(aKeyValue)) {
            bundle.putString("type", "02");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if ("1".equals(uKeyValue) && !"1".equals(wKeyValue) && !"1".equals(bKeyValue) && !"1".equals(aKeyValue)) {
            bundle.putString("type", "03");
            startActivityWithExtras(WithdrawDigitalActivity.class, bundle);
        } else if (!"1".equals(wKeyValue) && !"1".equals(uKeyValue) && "1".equals(bKeyValue) && !"1".equals(aKeyValue)) {
            bundle.putString("type", "00");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else {
            bundle.putString("is_bank", bKeyValue);
            bundle.putString("is_wechat", wKeyValue);
            bundle.putString("is_alipay", aKeyValue);
            bundle.putString("is_digital", uKeyValue);
            startActivityWithExtras(WithdrawTypeActivity.class, bundle);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // Only one branch runs per tap. A view id that matches no branch does nothing.
        if (v.getId() == binding.rechargeButton.getId()) {
            //充值
            if (!TextUtils.isEmpty(PrefKeys.userStore.load(requireContext()))) {
                // 判断试玩状态
                if (!PrefKeys.trialAccount.load(requireContext())) {
                    startActivityClassWithTransition(ChargeTypeActivity.class);
                } else {
                    ToastUtils.show(R.string.not_allowed_trial_account, requireContext());
                }
            } else ToastUtils.show(R.string.login_hint, requireContext());
        } else if (v.getId() == binding.loginButton.getId()) {
            //登录
            startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.registerButton.getId()) {
            //注册
            startActivityClassWithTransition(RegisterActivity.class);
        } else if (v.getId() == binding.signButton.getId()) {
            //签到
            if (getString(R.string.sign).equals(binding.signButton.getText().toString())) {
                // Starts a sign-in only while the button shows the unsigned text. The result comes
                // back through showHelpCenter, which changes the text and so blocks repeat taps.
                presenter.loadHelpCenter();
            }
        } else if (v.getId() == binding.avatarImage.getId()) {
            //更换头像
            startActivityClassWithTransition(ChangeUserIconActivity.class);
        } else if (v.getId() == binding.refreshBalanceButton.getId() || v.getId() == binding.restrictedBalanceText.getId()) {
            //刷新余额
            presenter.loadCharge(true);
            // Reloads both balance and counts no matter what needRefresh holds.
            presenter.loadCounts();
        } else if (v.getId() == binding.signInfoButton.getId()) {
            //好省
            SignDialog areaDialog;
            // The isVg check chooses which about-sign text the dialog shows. The title and the
            // last argument are the same in both cases.
            if (DeviceUtils2.isVg(requireContext()))
                areaDialog = SignDialog.newInstance(getString(R.string.signed_days), getString(R.string.about_sign_v), false);
            else
                areaDialog = SignDialog.newInstance(getString(R.string.signed_days), getString(R.string.about_sign), false);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(areaDialog, "tg_personal_center_sign");
            // commitAllowingStateLoss adds the dialog even after the activity has saved its state,
            // where commit would throw. In that case the dialog may not come back after a restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else if (v.getId() == binding.velneLinButton.getId()) {
            startActivityClassWithTransition(VelneLinInfoActivity.class);
        } else if (v.getId() == binding.velneLinInterestButton.getId()) {
            // Both velneLin buttons open the same screen.
            startActivityClassWithTransition(VelneLinInfoActivity.class);
        } else if (v.getId() == binding.borrowButton.getId()) {
            Bundle bundle = new Bundle();
            // Passes the stored borrow flag to BorrowActivity under the "type" key.
            bundle.putBoolean("type", PrefKeys.borrowTypeFlag.load(requireContext()));
            startActivityWithExtras(BorrowActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Codes 1 and 2 reload pay methods, which leads back to showPayMethods. Requests 3 and
            // 4, the ones started from the menu, post GameHallTab(1) on the default EventBus.
            case 1:
                presenter.loadPayMethods();
                break;
            case 2:
                presenter.loadPayMethods();
                break;
            case 3:
            case 4:
                EventBus.getDefault().post(new GameHallTab(1));
                break;
            case 5:
                // Codes 5 and 6 open the same screens as the velneLin and borrow buttons.
                startActivityClassWithTransition(VelneLinInfoActivity.class);
                break;
            case 6:
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", PrefKeys.borrowTypeFlag.load(requireContext()));
                startActivityWithExtras(BorrowActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view. initView creates a new one when the view is
        // rebuilt.
        presenter.onDestroy();
    }

    /**
     * 请求获得存储权限
     */
    public void requestStoragePermission() {
        // The flag is stored as true whether permission was already granted or was just requested.
        // Once set, this method does nothing again, whatever the user chose.
        if (!PrefKeys.permissionRequested.load(requireContext())) {
            if (ChatNotifier.hasPermission(requireContext())) {
                PrefKeys.permissionRequested.store(true, requireContext());
            } else {
                ChatNotifier.requestPermission(requireContext());
                PrefKeys.permissionRequested.store(true, requireContext());
            }
        }
    }

    /**
     * Takes the app.model UserProfile, not the one passed to showUserInfo. It shows the user code
     * as the name and a formatted balance, then loads fresh data.
     */
    public void onLoginEvent(app.model.UserProfile loginInfo) {
        updateUserInfo(loginInfo.getUserCode(), MoneyFormatter.format(loginInfo.getBalance()));
        refreshData(true);
    }

    public void onLogoutEvent(LogoutEvent event) {
        //已退出登录
        showGuestLayout();
        // Clears the previous user's name, rebate and balance text. Setting needRefresh makes the
        // next login's refreshData load counts again.
        binding.userNameText.setText("");
        binding.rebateText.setText("");
        binding.balanceText.setText("");
        needRefresh = true;
    }

    /**
     * 显示全部菜单
     */
    public void buildMenu(boolean balanceHidden) {
        // Picks one of four parallel array sets. isSpecialUser adds the game_rule tile with id 5,
        // and balanceHidden adds the loan_record_title tile with id 15, giving 15, 14, 14 or 13
        // tiles. In each set, itemNames, icons and menuIds must have the same length and order.
        // The loop walks itemNames and indexes the other two, so a shorter array throws.
        this.balanceHidden = balanceHidden;
        int[] itemNames;
        int[] icons;
        int[] menuIds;
        if (isSpecialUser) {
            if (balanceHidden) {
                // The 0 at index 4 is the text for the id 14 gift tile, which carries an icon and
                // no label.
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.game_rule, R.string.mine_word_recommend, R.string.loan_record_title, R.string.bet_set, R.string.mine_menu_bonus_rule, R.string.mine_menu_customer_service, R.string.mine_menu_poster, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_info_draw, R.mipmap.ic_play_rule, R.mipmap.ic_borrow_all_loan, R.mipmap.ic_bet_set, R.mipmap.ic_bonus_rule, R.mipmap.ic_help_center, R.mipmap.ic_info_more, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 5, 10, 15, 6, 7, 9, 11, 12};
            } else {
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.game_rule, R.string.mine_word_recommend, R.string.bet_set, R.string.mine_menu_bonus_rule, R.string.mine_menu_customer_service, R.string.mine_menu_poster, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_info_draw, R.mipmap.ic_play_rule, R.mipmap.ic_bet_set, R.mipmap.ic_bonus_rule, R.mipmap.ic_help_center, R.mipmap.ic_info_more, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 5, 10, 6, 7, 9, 11, 12};
            }
        } else {
            if (balanceHidden) {
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.mine_word_recommend, R.string.loan_record_title, R.string.bet_set, R.string.mine_menu_bonus_rule, R.string.mine_menu_customer_service, R.string.mine_menu_poster, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_play_rule, R.mipmap.ic_borrow_all_loan, R.mipmap.ic_bet_set, R.mipmap.ic_bonus_rule, R.mipmap.ic_help_center, R.mipmap.ic_info_more, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 10, 15, 6, 7, 9, 11, 12};
            } else {
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.mine_word_recommend, R.string.bet_set, R.string.mine_menu_bonus_rule, R.string.mine_menu_customer_service, R.string.mine_menu_poster, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_play_rule, R.mipmap.ic_bet_set, R.mipmap.ic_bonus_rule, R.mipmap.ic_help_center, R.mipmap.ic_info_more, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 10, 6, 7, 9, 11, 12};
            }
        }
        List<MenuItem2> items = new ArrayList<>();
        int index = 0;
        for (int itemName : itemNames) {
            MenuItem2 menuItem = new MenuItem2();
            menuItem.setMenuId(menuIds[index]);
            // Only the id 15 tile gets the extra tag image.
            if (15 == menuIds[index]) menuItem.setTagImgResId(R.mipmap.ic_vip_arrow);
            menuItem.setImgResId(icons[index]);
            menuItem.setTextResId(itemName);
            // Only the id 14 tile is marked big.
            menuItem.setBig(14 == menuIds[index]);
            items.add(menuItem);
            index++;
        }
        // Replaces the whole list, so numbers set earlier by showTotalCount are dropped until
        // counts arrive again.
        if (null != menuAdapter) menuAdapter.replaceItems(items);
    }

    /**
     * 显示简约菜单
     */
    public void buildCompactMenu(boolean balanceHidden) {
        // Uses the same scheme as buildMenu but leaves out ids 6, 7, 9 and 11, giving 11, 10, 10
        // or 9 tiles. The same rule applies: the three arrays must have equal lengths and matching
        // order.
        this.balanceHidden = balanceHidden;
        int[] itemNames;
        int[] icons;
        int[] menuIds;
        if (isSpecialUser) {
            if (balanceHidden) {
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.game_rule, R.string.mine_word_recommend, R.string.loan_record_title, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_info_draw, R.mipmap.ic_play_rule, R.mipmap.ic_borrow_all_loan, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 5, 10, 15, 12};
            } else {
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.game_rule, R.string.mine_word_recommend, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_info_draw, R.mipmap.ic_play_rule, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 5, 10, 12};
            }
        } else {
            if (balanceHidden) {
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.mine_word_recommend, R.string.loan_record_title, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_play_rule, R.mipmap.ic_borrow_all_loan, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 10, 15, 12};
            } else {
                itemNames = new int[]{R.string.mine_menu_account_info, R.string.mine_menu_bet_history, R.string.mine_menu_bet_detail, R.string.mine_menu_charge_history, 0, R.string.mine_menu_cash_history, R.string.mine_menu_agency_center, R.string.mine_word_recommend, R.string.sun_en_array};
                icons = new int[]{R.mipmap.ic_personal_info, R.mipmap.ic_bet_regist, R.mipmap.ic_account, R.mipmap.ic_charge, R.mipmap.ic_gift, R.mipmap.ic_withdraw_record, R.mipmap.ic_invite_agency, R.mipmap.ic_play_rule, R.mipmap.ic_client};
                menuIds = new int[]{0, 1, 2, 3, 14, 4, 13, 10, 12};
            }
        }
        List<MenuItem2> items = new ArrayList<>();
        int index = 0;
        for (int itemName : itemNames) {
            MenuItem2 menuItem = new MenuItem2();
            menuItem.setMenuId(menuIds[index]);
            if (15 == menuIds[index]) menuItem.setTagImgResId(R.mipmap.ic_vip_arrow);
            menuItem.setImgResId(icons[index]);
            menuItem.setTextResId(itemName);
            menuItem.setBig(14 == menuIds[index]);
            items.add(menuItem);
            index++;
        }
        // As in buildMenu, the old tiles and their counts are replaced entirely.
        if (null != menuAdapter) menuAdapter.replaceItems(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is built on the first resume after the view is created. After that it is rebuilt only when the
        // stored account type moves into or out of "10". This avoids replacing the adapter items,
        // and resetting their counts, on every resume.
        if (!menuBuilt) {
            menuBuilt = true;
            // On the first resume this value is captured without any comparison. Later resumes
            // compare against it.
            isSpecialUser = "10".equals(PrefKeys.accountType.load(requireContext()));
            // Non-V2 devices get the full menu and V2 devices the compact one. The same choice is
            // repeated in each rebuild branch below.
            if (!DeviceUtils2.isV2(requireContext())) {
                buildMenu(balanceHidden);
            } else {
                buildCompactMenu(balanceHidden);
            }
        } else {
            if ("10".equals(PrefKeys.accountType.load(requireContext()))) {
                if (!isSpecialUser) {
                    isSpecialUser = true;
                    if (!DeviceUtils2.isV2(requireContext())) {
                        buildMenu(balanceHidden);
                    } else {
                        buildCompactMenu(balanceHidden);
                    }
                }
            } else {
                if (isSpecialUser) {
                    isSpecialUser = false;
                    if (!DeviceUtils2.isV2(requireContext())) {
                        buildMenu(balanceHidden);
                    } else {
                        buildCompactMenu(balanceHidden);
                    }
                }
            }
        }
        // Reloads the avatar from the stored icon on every resume, falling back to the round
        // launcher icon, so a change made in ChangeUserIconActivity shows on return.
        ImageLoader.loadCircleImage(binding.avatarImage, PrefKeys.userIcon.load(requireContext()), R.mipmap.ic_launcher_round, requireContext());
    }

    /**
     * The event's balance is shown as given, without MoneyFormatter. Account type "09" adds the
     * stored prefix and writes to restrictedBalanceText instead.
     */
    public void onBalanceChange(BalanceEvent balanceUpdateEvent) {
        if (!"09".equals(PrefKeys.accountType.load(requireContext()))) {
            binding.balanceText.setText(balanceUpdateEvent.getBalance());
        } else {
            binding.restrictedBalanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.balancePrefix.load(requireContext()), balanceUpdateEvent.getBalance()));
        }
    }

    /**
     * The listener receives true when a sign-in is done or the profile has signFlag 1, and false
     * when a loaded profile shows the user as not signed in.
     */
    public interface SignListener {
        void onSignStateChanged(boolean done);
    }
}
