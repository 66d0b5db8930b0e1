/*
 * Drives the account home screen: it shows login state, balance, sign-in progress, an unread badge
 * and a menu list, and turns taps into screen launches or presenter calls. initView creates the
 * presenter, the language source, the disposables and the menu adapter, so it must run before the
 * other methods; the first onResume then builds the menu. The MineView callbacks (showUserInfo,
 * showTotalCount, showPayMethods, showCategories and others) fill the views from the values they
 * receive. Withdrawal flows from onWithdrawClick either to a fund-password dialog, whose OK result
 * comes back through onActivityResult request 1, or straight to presenter.loadPayMethods, after
 * which showPayMethods picks the screen. Shared fields such as unreadCount, needsRefresh,
 * agentMode and lastClickTime tie these paths together, and the token and trialMode prefs gate
 * most actions.
 */
package app.account;

import app.binding.HomeBinding;

import app.helper.BrowserLauncher;
import app.helper.ChatNotifier;
import app.helper.ImageLoader;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import app.ui.BaseBindingFragment;

import app.ui.adapter.BadgeMenuAdapter;

import app.base.BooleanPref;
import app.base.PrefKeys;
import app.base.StringPref;

import app.model.ChangeRecord;
import app.model.GameHallTab;
import app.model.GiftInfo;
import app.model.UserProfile;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;

import app.phonebind.SignDialogFragment;

import app.event.LogoutEvent;
import app.event.BalanceEvent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.book.ui.activity.personalCenter.betSet.BetSetActivity;
import com.alpha.book.ui.activity.personalCenter.rewardDetail.RewardDetailActivity;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.agentCenter.report.PersonalReportActivity;
import com.alpha.common.ui.activity.borrow.BorrowActivity;
import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.common.ui.activity.creditConversion.CreditConversionRecordActivity;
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
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.helpCenter.SignInStatus;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.Banner;
import com.alpha.origin.entity.personal.MenuItem2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseBindingFragment<HomeBinding> implements MineView, View.OnClickListener {
    /**
     * Created in initView; every presenter call in this class assumes initView has already run for
     * the current view.
     */
    private MinePresenter presenter;

    /**
     * Shows the unread badge: a count above 99 shows the fixed special_text_6 string on bg_5, a
     * count from 1 to 99 shows the number on bg_3, and zero or below hides the badge. For example
     * 150 shows special_text_6 and 7 shows "7". In special mode a positive count updates text and
     * background but never makes the badge visible, which refreshData later detects.
     */
    @Override
    public void showUnreadCount(int unreadCount) {
        // Stored so refreshData can ask the presenter to schedule the count again while the badge
        // stays hidden.
        this.unreadCount = unreadCount;
        if (unreadCount > 0) {
            if (!specialMode) {
                ViewAnimator.setVisibleOrGone(binding.unreadBadge, true);
            }
            if (unreadCount > 99) {
                binding.unreadBadge.setText(getString(R.string.special_text_6));
                binding.unreadBadge.setBackgroundResource(R.drawable.bg_5);
            } else {
                binding.unreadBadge.setText(String.valueOf(unreadCount));
                binding.unreadBadge.setBackgroundResource(R.drawable.bg_3);
            }
        } else {
            ViewAnimator.setVisibleOrGone(binding.unreadBadge, false);
        }
    }

    /**
     * Refreshes the sign-in display with isFromSign false, so the listener is not told about a
     * sign state change.
     */
    public void setSignInfo(SignInStatus signInfo) {
        showHelpCenter(signInfo, false);
    }

    /**
     * Builds and shows a language picker whose labels follow the order of languages, so the chosen
     * row index maps straight back to the same entry in the list that the selection lambda
     * captures. Each call builds a new picker and replaces the field that onPickerConfirm and
     * onPickerCancel act on.
     */
    @Override
    public void showCategories(List<LanguageEntity> languages, int current) {
        List<String> labels = new ArrayList<>();
        for (LanguageEntity entity : languages) {
            labels.add(entity.getName());
        }

        // Uses the custom picker_layout wired by setupPicker, and attaches to the activity's
        // content view so the picker overlays the screen instead of opening as a dialog.
        picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(requireActivity(), (options1, option2, options3, v) -> onChannelSelected(languages, options1, option2, options3, v))
                .setLayoutRes(R.layout.picker_layout, v -> setupPicker(v)).isDialog(false).setDividerColor(ContextCompat.getColor(requireActivity(), R.color.pickerview_bg_topbar)).setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content)).setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.pickerview_timebtn_nor)).setBgColor(ContextCompat.getColor(requireContext(), R.color.color_25284C)).build();
        picker.setPicker(labels);

        // Preselects the row at index current, the entry for the language currently in use.
        picker.setSelectOptions(current);

        picker.show();
    }

    /**
     * Opens the banner's URL externally only when it is non-empty; an empty or null URL does
     * nothing.
     */
    @Override
    public void showServicer(Banner banner) {
        if (!TextUtils.isEmpty(banner.getUrl())) {
            BrowserLauncher.openUrl(requireActivity(), banner.getUrl());
        }
    }

    /**
     * Writes count into the first menu entry whose id is 10 and redraws only that row. Nothing
     * happens if the adapter or its items are missing or no entry has id 10; onLogoutEvent calls
     * this with 0 to clear that badge.
     */
    @Override
    public void showTotalCount(int count) {
        if (menuAdapter != null && menuAdapter.getItems() != null) {
            int index = 0;
            for (MenuItem2 entity : menuAdapter.getItems()) {
                if (10 == entity.getMenuId()) {
                    entity.setNum(count);
                    menuAdapter.notifyItemChanged(index);
                    break;
                }

                index++;
            }
        }
    }

    /**
     * Asks for notification permission at most once: the notificationRequested flag is stored true
     * after the first check whether or not a request was made, so later calls skip the whole
     * block.
     */
    public void ensureLogin() {
        BooleanPref isStartPref = PrefKeys.notificationRequested;
        if (!isStartPref.load(requireContext())) {
            if (!ChatNotifier.isEnabled(requireContext())) {
                ChatNotifier.requestPermission(requireContext());
            }
            isStartPref.store(true, requireContext());
        }
    }

    /**
     * Reads the stored language list on an IO thread and, back on the main thread, shows the name
     * of the first entry whose code contains the app language; with app language "en", a code
     * "en_US" matches. An empty list or an error falls back to presenter.loadCategories(false). It
     * needs apiClient and disposables from initView.
     */
    @Override
    public void hideLoading() {
        apiClient.getAll().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.SingleObserver<List<LanguageEntity>>() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                // Registered so that clear() in onDestroyView cancels a pending lookup before it
                // can touch a destroyed binding.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<LanguageEntity> languageEntities) {
                if (languageEntities.size() != 0) {
                    for (LanguageEntity languageEntity : languageEntities) {
                        // Matches with contains rather than equals; when no entry matches, the
                        // label is left unchanged.
                        if (languageEntity.getCode().contains(LocaleUtil.getAppLanguage(requireContext()))) {
                            binding.languageText.setText(languageEntity.getName());
                            break;
                        }
                    }
                } else {
                    presenter.loadCategories(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.loadCategories(false);
            }
        });
    }

    /**
     * Styles the sign label as already signed (left padding only, fixed background, theme colour)
     * and shows the day count, then fills the experience text as "value/next" and the progress bar
     * with max next. For example 30 of 100 shows "30/100" and a bar at 30 percent. The listener
     * hears a signed state only when isFromSign is true.
     */
    @Override
    public void showHelpCenter(SignInStatus signInfo, boolean isFromSign) {
        binding.signText.setPadding(ViewAnimator.dpToPxRounded(8, requireActivity()), ViewAnimator.dpToPxRounded(1, requireActivity()), 0, ViewAnimator.dpToPxRounded(1, requireActivity()));
        binding.signText.setBackgroundResource(2131100936);
        binding.signText.setTextColor(BrowserLauncher.getThemeColor(requireContext()));
        // A fixed locale keeps number formatting the same whatever the device locale is.
        binding.signText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.special_text_14), signInfo.getSignDay()));
        binding.experienceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/%d", signInfo.getExperienceValue(), signInfo.getExperienceNext()));
        binding.experienceProgress.setMax(signInfo.getExperienceNext());
        binding.experienceProgress.setProgress(signInfo.getExperienceValue());

        if (isFromSign) {
            if (listener != null) {
                listener.onSignStateChanged(true);
            }
        }
    }

    /**
     * Routes withdrawal by which flags equal "1". Exactly one enabled method opens its screen
     * directly with a type code: bank only gives "00", WeChat only "01", Alipay only "02" (all
     * WithdrawActivity) and digital only "03" (WithdrawDigitalActivity). Any other mix, none or
     * several, passes all four flags to WithdrawTypeActivity; for example bank and Alipay both "1"
     * open the chooser. Null or any value other than "1" counts as off.
     */
    @Override
    public void showPayMethods(String isDigital, String isWechat, String isAlipay, String isBank) {
        Bundle bundle = new Bundle();
        if ("1".equals(isBank) && !"1".equals(isWechat) && !"1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle.putString("type", "00");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if (!"1".equals(isBank) && !"1".equals(isWechat) && !"1".equals(isAlipay) && "1".equals(isDigital)) {
            bundle.putString("type", "03");
            startActivityWithExtras(WithdrawDigitalActivity.class, bundle);
        } else if (!"1".equals(isBank) && "1".equals(isWechat) && !"1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle.putString("type", "01");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else if (!"1".equals(isBank) && !"1".equals(isWechat) && "1".equals(isAlipay) && !"1".equals(isDigital)) {
            bundle.putString("type", "02");
            startActivityWithExtras(WithdrawActivity.class, bundle);
        } else {
            bundle.putString("is_bank", isBank);
            bundle.putString("is_wechat", isWechat);
            bundle.putString("is_alipay", isAlipay);
            bundle.putString("is_digital", isDigital);
            startActivityWithExtras(WithdrawTypeActivity.class, bundle);
        }
    }

    @Override
    public HomeBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeBinding.inflate(inflater, container, false);
    }

    /**
     * False until the first onResume, which computes agentMode and builds the menu; later resumes
     * rebuild only when the agent status flips.
     */
    private boolean initialized = false;

    /**
     * While true, refreshData also asks the presenter for counts; showUserInfo clears it, and
     * initView and logout set it again.
     */
    private boolean needsRefresh = true;

    /**
     * Holds the language-lookup subscription from hideLoading; created in initView and cleared in
     * onDestroyView.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    private LanguageSource apiClient;

    /**
     * Replaced by every showCategories call; the confirm and cancel handlers act on the latest
     * picker.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> picker;

    /**
     * Set from DeviceUtils2.isVg in initView; it switches the layouts, the balance text size and
     * the conversion target, and keeps showUnreadCount from making the badge visible.
     */
    private boolean specialMode;

    /**
     * Optional host callback set through setListener; every call site checks it for null first.
     */
    private Listener listener;

    /**
     * onSignStateChanged receives the sign flag from showUserInfo, or true after a sign through
     * showHelpCenter; onChannelChanged fires after onChannelSelected stores a different language
     * code.
     */
    public interface Listener {
        void onSignStateChanged(boolean isSigned);

        void onChannelChanged();
    }

    /**
     * Sets up the view in a fixed order: collaborators first, then click listeners, layout tweaks,
     * login display, mode-specific visibility, the menu list and the throttled withdraw button,
     * and finally a data load. The menu stays empty until onResume calls refreshMenu.
     */
    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        this.presenter = new MinePresenterImpl(requireContext(), this);
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

        // Language source read by hideLoading.
        apiClient = LanguageSourceFactory.create(requireContext());

        this.specialMode = DeviceUtils2.isVg(requireContext());

        // withdrawButton is left out here because its clicks go through the throttled RxView
        // stream below.
        binding.rechargeButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);
        binding.signText.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        binding.balanceText.setOnClickListener(this);
        binding.signRuleButton.setOnClickListener(this);
        binding.settingButton.setOnClickListener(this);
        binding.conversionButton.setOnClickListener(this);
        binding.giftButton.setOnClickListener(this);
        binding.giftIcon.setOnClickListener(this);
        binding.languageText.setOnClickListener(this);
        binding.languageButton.setOnClickListener(this);
        binding.giftLayout.setOnClickListener(this);

        // The cast requires topLayout to sit in a ConstraintLayout; the top margin equals the
        // status bar height so the layout starts below the status bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.topLayout.getLayoutParams();
        params.topMargin = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.topLayout.setLayoutParams(params);

        // Ensures the first refreshData after a new view also loads the counts.
        needsRefresh = true;

        // A non-empty token means logged in; the cached user code and balance from prefs are shown
        // at once, before any fresh data arrives.
        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            this.updateUserInfo(PrefKeys.userCode.load(requireContext()), PrefKeys.balance.load(requireContext()));
        } else {
            this.showLoggedOut();
        }

        // Special mode shows specialLayout and the language text, hides recharge, withdraw and the
        // language button, and relabels the conversion button.
        if (specialMode) {
            binding.specialLayout.setVisibility(View.VISIBLE);
            binding.normalLayout.setVisibility(View.GONE);

            binding.rechargeButton.setVisibility(View.GONE);
            binding.withdrawButton.setVisibility(View.GONE);

            binding.languageButton.setVisibility(View.GONE);
            binding.languageText.setVisibility(View.VISIBLE);

            binding.conversionButton.setText(getString(R.string.i_021));

            // Balance text is 18dp when the currency equals the base currency and 16dp otherwise;
            // updateBalance likewise shows the converted line only when the two differ.
            if (PrefKeys.currencyCode.load(requireContext()).equals(PrefKeys.baseCurrencyCode.load(requireContext()))) {
                binding.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                binding.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
        } else {
            binding.specialLayout.setVisibility(View.INVISIBLE);
            binding.normalLayout.setVisibility(View.VISIBLE);

            binding.rechargeButton.setVisibility(View.VISIBLE);
            binding.withdrawButton.setVisibility(View.VISIBLE);

            binding.languageButton.setVisibility(View.GONE);
            binding.languageText.setVisibility(View.GONE);

            binding.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

        binding.menuList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        menuAdapter = new BadgeMenuAdapter();
        binding.menuList.setAdapter(menuAdapter);
        // Zero change duration makes the notifyItemChanged badge updates redraw at once instead of
        // cross-fading.
        if (binding.menuList.getItemAnimator() != null) {
            binding.menuList.getItemAnimator().setChangeDuration(0);
        }
        // Disables the list's own nested scrolling so the enclosing scroll container moves it with
        // the rest of the page.
        binding.menuList.setNestedScrollingEnabled(false);
        menuAdapter.setClickListener(this::onMenuClick);

        // throttleFirst lets only the first click in each one-second window reach onWithdrawClick;
        // for example taps at 0 ms and 400 ms start one withdrawal, a tap at 1200 ms starts
        // another.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.withdrawButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> this.onWithdrawClick(obj));

        // Initial load for a logged-in user; does nothing when no token is stored.
        refreshData(false);
    }

    /**
     * Builds the menu from three parallel arrays that must have the same length: label, icon and
     * menu id at each index, and onMenuClick switches on that id, not on the row position. Agent
     * mode inserts the app_name_11 entry with id 5 at index 3, giving 10 rows instead of 9.
     * allDivider is kept in menuFlag, which onResume passes back on rebuilds.
     */
    public void refreshMenu(boolean allDivider) {
        this.menuFlag = allDivider;

        int[] items;
        int[] icons;
        int[] menuType;
        if (agentMode) {
            items = new int[]{R.string.app_name_144, R.string.app_name_131, R.string.app_name_65, R.string.app_name_11, R.string.app_name_142, R.string.app_name_132, R.string.app_name_145, R.string.app_name_134, R.string.bet_set, R.string.mine_menu_customer_service};
            icons = new int[]{R.drawable.pc_personal_icon, R.drawable.tg_game_record, R.drawable.tg_agent_center, R.drawable.tg_announcement, R.drawable.tg_digital_support, 2131231662, R.drawable.tg_service, R.drawable.pc_setting_icon, R.mipmap.ic_bet_set, R.mipmap.ic_help_center};
            menuType = new int[]{0, 2, 13, 5, 10, 1, 3, 4, 6, 9};
        } else {
            items = new int[]{R.string.app_name_144, R.string.app_name_131, R.string.app_name_65, R.string.app_name_142, R.string.app_name_132, R.string.app_name_145, R.string.app_name_134, R.string.bet_set, R.string.mine_menu_customer_service};
            icons = new int[]{R.drawable.pc_personal_icon, R.drawable.tg_game_record, R.drawable.tg_agent_center, R.drawable.tg_digital_support, 2131231662, R.drawable.tg_service, R.drawable.pc_setting_icon, R.mipmap.ic_bet_set, R.mipmap.ic_help_center};
            menuType = new int[]{0, 2, 13, 10, 1, 3, 4, 6, 9};
        }
        // The i-th item takes menuType[i], icons[i] and items[i]; an entry is marked big only when
        // its id is 14.
        List<MenuItem2> menuItems = new ArrayList<>();
        int pos = 0;
        for (Integer item : items) {
            MenuItem2 menuItem = new MenuItem2();
            menuItem.setMenuId(menuType[pos]);
            menuItem.setImgResId(icons[pos]);
            menuItem.setTextResId(item);
            menuItem.setBig((14 == menuType[pos]));
            menuItems.add(menuItem);

            pos++;
        }
        // Guards a call before initView has created the adapter.
        if (menuAdapter != null) {
            menuAdapter.replaceItems(menuItems);
        }
    }

    private BadgeMenuAdapter menuAdapter;

    private boolean menuFlag;

    /**
     * True when the userType pref is "10"; chooses which arrays refreshMenu uses and is compared
     * on each resume to detect a change.
     */
    private boolean agentMode;

    /**
     * Runs only for a logged-in user. It always reloads the charge data with false, reloads counts
     * only while needsRefresh is set, and when a positive unread count is stored but the badge is
     * hidden, asks the presenter to schedule that count again. For example in special mode with
     * unreadCount 3 the badge stays hidden, so the count is rescheduled on every call.
     */
    public void refreshData(boolean isChange) {
        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            presenter.loadCharge(false);

            if (needsRefresh) {
                if (presenter != null) {
                    presenter.loadCounts();
                }
            }

            if (unreadCount > 0) {
                if (!ViewAnimator.isVisible(binding.unreadBadge)) {
                    presenter.scheduleUnreadCount(unreadCount);
                }
            }
        }
    }

    /**
     * Acts only on RESULT_OK. Request 1 comes from FundPasswordActivity started in
     * onPasswordConfirm and, like 2, continues the withdrawal by loading pay methods. Requests 3
     * (game records) and 4 (gifts) post a GameHallTab with value 1 to the default EventBus.
     * Request 5 opens VelneLinInfoActivity and 6 opens BorrowActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                presenter.loadPayMethods();
                break;
            case 2:
                presenter.loadPayMethods();
                break;
            case 3:
            case 4:
                org.greenrobot.eventbus.EventBus.getDefault().post(new GameHallTab(1));
                break;
            case 5:
                startActivityClassWithTransition(VelneLinInfoActivity.class);
                break;
            case 6:
                Bundle bundle = new Bundle();
                // Passes the borrowEnabled pref under the key "type".
                bundle.putBoolean("type", PrefKeys.borrowEnabled.load(requireContext()));
                startActivityWithExtras(BorrowActivity.class, bundle);
                break;
        }
    }

    /**
     * Dispatches by view id. Guarded actions first need a non-empty token, else a toast, and then
     * trialMode must be off, else the app_name_129 toast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.rechargeButton.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                if (!PrefKeys.trialMode.load(requireContext())) {
                    // Any of these four device checks selects the chat-based charge screen;
                    // otherwise the charge type list opens.
                    if (DeviceUtils2.isVg(requireContext()) || DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())) {
                        startActivityClassWithTransition(ChatChargeGlobalActivity.class);
                    } else {
                        startActivityClassWithTransition(ChargeTypeActivity.class);
                    }
                } else {
                    ToastUtils.show(R.string.app_name_129, requireContext());
                }
            } else {
                ToastUtils.show(2131821819, requireContext());
            }
        } else if (v.getId() == binding.loginButton.getId()) {
            startActivityClassWithTransition(LoginActivity.class);
        } else if (v.getId() == binding.registerButton.getId()) {
            startActivityClassWithTransition(RegisterActivity.class);
        } else if (v.getId() == binding.signText.getId()) {
            // Acts only while the label shows tg_text_13, which showUserInfo sets when the sign
            // flag is not 1; once signed the label shows the day count and taps do nothing.
            if (getString(R.string.tg_text_13).equals(binding.signText.getText().toString())) {
                presenter.loadHelpCenter();
            }
        } else if (v.getId() == binding.avatarImage.getId()) {
            startActivityClassWithTransition(ChangeUserIconActivity.class);
        } else if (v.getId() == binding.refreshButton.getId() || v.getId() == binding.balanceText.getId()) {
            presenter.loadCharge(true);
            presenter.loadCounts();
        } else if (v.getId() == binding.signRuleButton.getId()) {
            SignDialogFragment signDialogFragment;

            // The Vg check only changes the body text of the dialog, special_title_3 instead of
            // special_title_6.
            if (DeviceUtils2.isVg(requireContext())) {
                signDialogFragment = SignDialogFragment.newInstance(getString(R.string.special_title_9), getString(R.string.special_title_3), false);
            } else {
                signDialogFragment = SignDialogFragment.newInstance(getString(R.string.special_title_9), getString(R.string.special_title_6), false);
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(signDialogFragment, "tg_personal_center_sign");
            // commitAllowingStateLoss lets the dialog be added even after the activity saved its
            // state, instead of throwing; such a dialog is not restored afterwards.
            transaction.commitAllowingStateLoss();
        } else if (v.getId() == binding.settingButton.getId()) {
            startActivityClassWithTransition(SettingActivity.class);
        } else if (v.getId() == binding.conversionButton.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                if (!PrefKeys.trialMode.load(requireContext())) {
                    // Special mode opens the conversion records; otherwise
                    // CreditConversionActivity opens with "type" true.
                    if (specialMode) {
                        startActivityClassWithTransition(CreditConversionRecordActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("type", true);
                        startActivityWithExtras(CreditConversionActivity.class, bundle);
                    }
                } else {
                    ToastUtils.show(R.string.app_name_129, requireContext());
                }
            } else {
                ToastUtils.show(2131821819, requireContext());
            }
        } else if (v.getId() == binding.giftButton.getId() || v.getId() == binding.giftIcon.getId() || v.getId() == binding.giftLayout.getId()) {
            if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                if (!PrefKeys.trialMode.load(requireContext())) {
                    // Request 4 makes a successful return post the GameHallTab event in
                    // onActivityResult.
                    startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                    requireActivity().overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_from_top);
                } else {
                    ToastUtils.show(R.string.app_name_129, requireContext());
                }
            } else {
                ToastUtils.show(2131821819, requireContext());
            }
        } else if (v.getId() == binding.languageText.getId() || v.getId() == binding.languageButton.getId()) {
            // One-second guard sharing lastClickTime with onPasswordConfirm: a tap at 0 ms loads,
            // one at 500 ms is ignored, one at 1200 ms loads again. A user tap passes true, while
            // hideLoading's fallback passes false.
            if (lastClickTime == 0 || (System.currentTimeMillis() - lastClickTime) > 1000) {
                lastClickTime = System.currentTimeMillis();
                presenter.loadCategories(true);
            }
        }
    }

    /**
     * Time in milliseconds of the last accepted language tap or dialog confirm; 0 means none yet.
     */
    private long lastClickTime;

    /**
     * Clears the disposables, cancelling a pending language lookup while keeping the container
     * reusable, then lets the presenter release its own work.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        disposables.clear();

        presenter.onDestroy();
    }

    /**
     * Shows the new user's code and formatted balance right away, then loads fresh data for the
     * logged-in user.
     */
    public void onLoginEvent(UserProfile userInfo) {
        updateUserInfo(userInfo.getUserCode(), MoneyFormatter.format(userInfo.getBalance()));
        refreshData(true);
    }

    /**
     * Shows the event's balance as given with the currency symbol; the converted line set by
     * updateBalance is left as it was.
     */
    public void onBalanceChange(BalanceEvent event) {
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), event.getBalance()));
    }

    /**
     * Returns to the logged-out view and blanks the texts. needsRefresh is set so the next login
     * reloads counts, showTotalCount(0) clears the id 10 badge, and the adapter is reset.
     */
    public void onLogoutEvent(LogoutEvent event) {
        showLoggedOut();
        binding.userCodeText.setText("");
        binding.balanceText.setText("");
        needsRefresh = true;

        showTotalCount(0);

        menuAdapter.reset();
    }

    /**
     * The first resume computes agentMode from the userType pref and builds the menu; later
     * resumes rebuild only when the pref moved into or out of "10", so the list is not recreated
     * on every return.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!initialized) {
            initialized = true;

            this.agentMode = "10".equals(PrefKeys.userType.load(requireContext()));
            this.refreshMenu(this.menuFlag);
        } else {
            if ("10".equals(PrefKeys.userType.load(requireContext()))) {
                if (!this.agentMode) {
                    this.agentMode = true;
                    this.refreshMenu(this.menuFlag);
                }
            } else {
                if (this.agentMode) {
                    this.agentMode = false;
                    this.refreshMenu(this.menuFlag);
                }
            }
        }

        // The avatar URL pref is read on every resume, so a changed avatar shows after returning
        // to this screen; 2131231851 is the fallback image.
        ImageLoader.loadCircleImage(binding.avatarImage, PrefKeys.avatarUrl.load(requireContext()), 2131231851, requireContext());
    }

    /**
     * Shows the logged-in group and the user code. For userType "09" the balance group is hidden
     * and tranAmount is not written; any other type shows the balance group with tranAmount as
     * given.
     */
    private void updateUserInfo(String userCode, String tranAmount) {
        ViewAnimator.setVisibleOrGone(binding.loggedInGroup, true);
        ViewAnimator.setVisibleOrGone(binding.loggedOutLayout, false);
        binding.userCodeText.setText(userCode);

        if (!"09".equals(PrefKeys.userType.load(requireContext()))) {
            ViewAnimator.setVisibleOrGone(binding.balanceGroup, true);

            binding.balanceText.setText(tranAmount);
        } else {
            ViewAnimator.setVisibleOrGone(binding.balanceGroup, false);
        }
    }

    /**
     * Hides the logged-in and balance groups and shows the logged-out layout; the texts are left
     * for the caller to clear.
     */
    private void showLoggedOut() {
        ViewAnimator.setVisibleOrGone(binding.loggedInGroup, false);
        ViewAnimator.setVisibleOrGone(binding.balanceGroup, false);
        ViewAnimator.setVisibleOrGone(binding.loggedOutLayout, true);
    }

    /**
     * Does nothing with either flag.
     */
    public void onStateChanged(boolean isHidden, boolean isInDragMode) {
    }

    /**
     * Applies a full user profile: tells the listener whether signed, updates the badge from the
     * uncollected total, clears needsRefresh, sets balance visibility by userType, shows the
     * balance and level icon, and sets rebate display, experience progress and the sign label.
     */
    @Override
    public void showUserInfo(com.alpha.origin.entity.homepage.UserProfile info) {
        if (listener != null) {
            listener.onSignStateChanged(1 == info.getSignFlag());
        }
        showUnreadCount(info.getUngetTotal());
        needsRefresh = false;
        Group balanceGroup = binding.balanceGroup;
        StringPref userTypePref = PrefKeys.userType;
        ViewAnimator.setVisibleOrGone(balanceGroup, !"09".equals(userTypePref.load(requireContext())));
        // The formatted string is parsed back to a double, so MoneyFormatter must produce a plain
        // number here; updateBalance formats it again for display.
        updateBalance(Double.parseDouble(MoneyFormatter.format(info.getBalance())));
        ImageLoader.loadImage(binding.levelIcon, info.getUserLevelIcon(), requireContext());
        if (menuAdapter != null) {
            // Only userType "10" shows rebate data; the rebate fraction is scaled to a percentage,
            // so 0.025 becomes 2.5. The full redraw is requested only in this branch.
            if (userTypePref.load(requireContext()).equals("10")) {
                menuAdapter.setShowRebate(true);
                float rebate = info.getBonusGroupRebate() * 100.0F;
                menuAdapter.setRebate(rebate);
                menuAdapter.setBonusGroupName(info.getBonusGroupName());
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.setShowRebate(false);
            }
        }
        binding.experienceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/%d", info.getExperienceValue(), info.getExperienceNext()));
        binding.experienceProgress.setMax(info.getExperienceNext());
        binding.experienceProgress.setProgress(info.getExperienceValue());
        // Flag 1 uses the signed style with the day count; otherwise the label gets 8dp padding on
        // both sides, a different background, the color_25284C text colour and the tg_text_13 text
        // that onClick checks before starting a sign.
        if (1 == info.getSignFlag()) {
            binding.signText.setPadding(ViewAnimator.dpToPxRounded(8, requireActivity()), ViewAnimator.dpToPxRounded(1, requireActivity()), 0, ViewAnimator.dpToPxRounded(1, requireActivity()));
            binding.signText.setBackgroundResource(2131100936);
            binding.signText.setTextColor(BrowserLauncher.getThemeColor(requireContext()));
            binding.signText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.special_text_14), info.getSignDay()));
        } else {
            binding.signText.setPadding(ViewAnimator.dpToPxRounded(8, requireActivity()), ViewAnimator.dpToPxRounded(1, requireActivity()), ViewAnimator.dpToPxRounded(8, requireActivity()), ViewAnimator.dpToPxRounded(1, requireActivity()));
            binding.signText.setBackgroundResource(2131231060);
            binding.signText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_25284C));
            binding.signText.setText(R.string.tg_text_13);
        }
    }

    // 消息已读后减少未读数
    public void onNoticeChange(ChangeRecord record) {
        // The type must equal "01,03" exactly to lower the essay count, or "03" to lower the user
        // count; any other type changes neither but still adjusts the badge. Then the first menu
        // entry with id 10 and a positive count loses changeCount and only that row is redrawn,
        // for example 5 with a change of 2 becomes 3. A null record is ignored.
        if (record != null) {
            if ("01,03".equals(record.getType())) {
                presenter.setEssayCount(presenter.getEssayCount() - record.getChangeCount());
            } else if ("03".equals(record.getType())) {
                presenter.setUserCount(presenter.getUserCount() - record.getChangeCount());
            }
            if (menuAdapter != null && menuAdapter.getItems() != null) {
                int index = 0;
                for (MenuItem2 entity : menuAdapter.getItems()) {
                    if (10 == entity.getMenuId() && entity.getNum() > 0) {
                        entity.setNum(entity.getNum() - record.getChangeCount());
                        menuAdapter.notifyItemChanged(index);
                        return;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Reloads the charge data with true only when a token is stored and the presenter exists.
     */
    public void refreshCharge() {
        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            if (presenter != null) {
                presenter.loadCharge(true);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The available gift count feeds the same badge as the unread count; a null info is ignored.
     */
    public void onGiftInfo(GiftInfo giftInfo) {
        if (giftInfo != null) {
            showUnreadCount(giftInfo.getAvailableGiftCount());
        }
    }

    /**
     * Last count given to showUnreadCount; refreshData uses it to decide whether to reschedule.
     */
    private int unreadCount;

    /**
     * Last confirm dialog built by showConfirmDialog; both button handlers dismiss it through this
     * field.
     */
    private AlertDialog dialog;

    /**
     * Needs a token and trialMode off. Without a stored fund password it shows a confirm dialog of
     * type 1, whose confirm opens FundPasswordActivity; with one it loads the pay methods, which
     * continue in showPayMethods.
     */
    private void onWithdrawClick(Object event) throws Exception {
        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
            if (!PrefKeys.trialMode.load(requireContext())) {
                boolean hasFundPassword = PrefKeys.hasFundPassword.load(requireContext());
                if (!hasFundPassword) {
                    showConfirmDialog(1, R.string.tg_fragment_title_7, R.string.app_name_153);
                } else {
                    presenter.loadPayMethods();
                }
            } else {
                ToastUtils.show(R.string.app_name_129, requireContext());
            }
        } else {
            ToastUtils.show(2131821819, requireContext());
        }
    }

    // 账户金额
    private void updateBalance(double balance) {
        // Shows the currency symbol followed by the formatted balance.
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencySymbol.load(requireContext()), MoneyFormatter.format(balance)));

        if (DeviceUtils2.isVg(requireContext())) {
            float currencyRate = PrefKeys.exchangeRate.load(requireContext());
            // Computed before the checks but shown only in Vg mode when the currency differs from
            // the base and the rate is above 0; for example a balance of 500 at rate 5.0 shows 100
            // with the base symbol.
            double bonus = balance / currencyRate;
            if (PrefKeys.currencyCode.load(requireContext()).equals(PrefKeys.baseCurrencyCode.load(requireContext()))) {
                binding.convertedBalanceLayout.setVisibility(View.GONE);
            } else {
                if (currencyRate > 0) {
                    binding.convertedBalanceLayout.setVisibility(View.VISIBLE);
                    binding.convertedBalanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.baseCurrencySymbol.load(requireContext()), MoneyFormatter.format(bonus)));
                } else {
                    binding.convertedBalanceLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.convertedBalanceLayout.setVisibility(View.GONE);
        }
    }

    // 菜单点击
    private void onMenuClick(int position) {
        // Checks that position lies inside the item list, then switches on the entry's menu id.
        // Ids 0, 1, 5, 13, 14 and 15 need a token; 2, 3, 4, 13, 14 and 15 also need trialMode off;
        // ids 6 to 12 act with no check.
        if (menuAdapter != null && menuAdapter.getItems() != null) {
            if ((menuAdapter.getItems() != null && menuAdapter.getItems().size() > 0) && menuAdapter.getItems().size() > position) {
                switch (menuAdapter.getItems().get(position).getMenuId()) {
                    case 0:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            startActivityClassWithTransition(PersonalInfoActivity.class);
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            // Request 3 makes a successful return post the GameHallTab event.
                            startActivityForResult(new Intent(requireContext(), GameRecordActivity.class), 3);
                            requireActivity().overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_from_top);
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            if (!PrefKeys.trialMode.load(requireContext())) {
                                startActivityClassWithTransition(AccountDetailActivity.class);
                            } else {
                                ToastUtils.show(R.string.app_name_129, requireContext());
                            }
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            if (!PrefKeys.trialMode.load(requireContext())) {
                                startActivityClassWithTransition(RechargeRecordActivity.class);
                            } else {
                                ToastUtils.show(R.string.app_name_129, requireContext());
                            }
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            if (!PrefKeys.trialMode.load(requireContext())) {
                                startActivityClassWithTransition(CashRecordActivity.class);
                            } else {
                                ToastUtils.show(R.string.app_name_129, requireContext());
                            }
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            startActivityClassWithTransition(AgentCenterActivity.class);
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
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
                        Bundle bundle = new Bundle();
                        // Passes the presenter's essay and user counts, which onNoticeChange
                        // lowers as notices are read.
                        bundle.putInt("value", presenter.getEssayCount());
                        bundle.putInt("data", presenter.getUserCount());
                        startActivityWithExtras(InfoNoticeActivity.class, bundle);
                        break;
                    case 11:
                        presenter.loadServicer();
                        break;
                    case 12:
                        startActivityClassWithTransition(SettingActivity.class);
                        break;
                    case 13:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            if (!PrefKeys.trialMode.load(requireContext())) {
                                Bundle bundle2 = new Bundle();
                                startActivityWithExtras(PersonalReportActivity.class, bundle2);
                            } else {
                                ToastUtils.show(R.string.app_name_129, requireContext());
                            }
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                    case 14:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            if (!PrefKeys.trialMode.load(requireContext())) {
                                startActivityForResult(new Intent(requireContext(), GiftActivity.class), 4);
                                requireActivity().overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_from_top);
                            } else {
                                ToastUtils.show(R.string.app_name_129, requireContext());
                            }
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                    case 15:
                        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext()))) {
                            if (!PrefKeys.trialMode.load(requireContext())) {
                                startActivityClassWithTransition(CreditConversionActivity.class);
                            } else {
                                ToastUtils.show(R.string.app_name_129, requireContext());
                            }
                        } else {
                            ToastUtils.show(2131821819, requireContext());
                        }
                        break;
                }
            }
        }
    }

    // 普通确定按钮
    private void onPasswordConfirm(int type, View v) {
        // Shares the one-second guard with the language tap through lastClickTime. When accepted,
        // type 1 opens FundPasswordActivity with request 1, whose OK result loads pay methods, and
        // the dialog is dismissed; a tap inside the window does nothing, dialog included.
        if (lastClickTime == 0 || (System.currentTimeMillis() - lastClickTime) > 1000) {
            lastClickTime = System.currentTimeMillis();

            if (1 == type) {
                startActivityForResult(new Intent(requireContext(), FundPasswordActivity.class), 1);
                requireActivity().overridePendingTransition(R.anim.activity_in_from_bottom, R.anim.activity_out_from_top);
            }

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    // 对话框取消
    private void onDialogCancel(View v) {
        // Closes the dialog if it is showing; the field still references it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // 语言列表选择
    private void onChannelSelected(List<LanguageEntity> languages, int options1, int option2, int options3, View v) {
        // Ignores an index past the list or an entry without a code. A code starting with the
        // current app language counts as no change, for example "en_US" while the app language is
        // "en"; otherwise the code is stored in the languageCode pref and the listener is told so
        // the host can apply it.
        if (languages.size() > options1 && languages.get(options1).getCode() != null) {
            String channelStr = LocaleUtil.getAppLanguage(requireActivity());
            if (languages.get(options1).getCode().startsWith(channelStr)) {
                return;
            }

            PrefKeys.languageCode.store(languages.get(options1).getCode(), requireContext());
            if (listener != null) {
                listener.onChannelChanged();
            }
        }
    }

    // 语言列表选择
    private void onPickerConfirm(View v) {
        // returnData hands the current selection to the callback given to the builder, which is
        // onChannelSelected, before the picker closes.
        picker.returnData();
        picker.dismiss();
    }

    // 语言列表选择
    private void onPickerCancel(View v) {
        // Closes the picker without applying a selection.
        picker.dismiss();
    }

    // 语言列表设置
    private void setupPicker(View v) {
        // Styles the custom picker layout with fixed colour resources. The pickerConfirm view,
        // held in the local named cancelButton, commits the choice, and the pickerCancel view,
        // held in confirmButton, only closes the picker.
        v.findViewById(R.id.pickerTopBar).setBackgroundResource(2131099772);

        TextView cancelButton = v.findViewById(R.id.pickerConfirm);
        cancelButton.setTextColor(ContextCompat.getColor(requireContext(), 2131099890));

        TextView confirmButton = v.findViewById(R.id.pickerCancel);
        confirmButton.setTextColor(ContextCompat.getColor(requireContext(), 2131099772));

        v.findViewById(R.id.pickerRoot).setBackgroundResource(2131099801);

        cancelButton.setOnClickListener(v1 -> onPickerConfirm(v1));
        confirmButton.setOnClickListener(v1 -> onPickerCancel(v1));
    }

    // 确认对话框
    private void showConfirmDialog(int type, int title, int content) {
        // Builds a cancelable dialog from dialog_fragment_layout with the given title and content
        // strings. openNowButton calls onPasswordConfirm with type, noNowButton calls
        // onDialogCancel, and the new dialog replaces the dialog field.
        AlertDialog.Builder h5GameDialog = new AlertDialog.Builder(requireActivity());

        View h5GameDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_fragment_layout, null);

        ((TextView) h5GameDialogView.findViewById(R.id.textView2)).setText(title);
        ((TextView) h5GameDialogView.findViewById(R.id.textView3)).setText(content);

        Button openNowButton = h5GameDialogView.findViewById(R.id.openNowButton);
        openNowButton.setText(R.string.app_name_167);
        openNowButton.setOnClickListener(v -> onPasswordConfirm(type, v));
        h5GameDialogView.findViewById(R.id.noNowButton).setOnClickListener(v -> onDialogCancel(v));

        h5GameDialog.setView(h5GameDialogView);
        h5GameDialog.setCancelable(true);
        dialog = h5GameDialog.create();
        dialog.show();
    }
}
