/*
 * Drives a home screen that a presenter fills through the HomeDataView callbacks. The screen shows
 * balance and account text, a notice marquee, banner, gift and lottery child fragments, a language
 * picker, a network-line chooser and app-update dialogs. The presenter is created in initView and
 * pushes results back into methods such as showHomeData, updateBalance and showContent. The
 * fragment reports events upward through HomePageListener and the EventBus. Branches keyed on
 * DeviceUtils2 checks (isVGolden, isVWhiteBlue, isVg and others) pick which layouts, colours and
 * child fragments each skin gets. Those checks are repeated in almost every method, so a change
 * for one skin usually has to be made in several places.
 */
package com.alpha.common.ui.fragment.homePage;

import app.base.ActivityHolder;
import app.base.PrefKeys;
import app.commonbinding.ExtendedPageBinding;
import app.helper.BrowserLauncher;
import app.helper.ClipboardHelper;
import app.helper.ImageLoader;
import helper.ProgressHelper;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;
import app.language.db.LanguageSource;
import app.language.db.LanguageSourceFactory;
import app.model.GameHallTab;
import app.model.GiftInfo;
import app.model.UserProfile;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.Navigator;
import app.util.ToastUtils;
import com.alpha.common.ui.fragment.homePage.DialogHost;
import dialog.SimpleBetDialog;
import app.event.BalanceEvent;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alpha.common.service.AppUpdateService;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.GiftActivity;
import com.alpha.common.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.common.ui.fragment.chat.RedPacketListDialog;
import com.alpha.expansion.iMlib.RongConnectionManager;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.chat.ChatRoom;
import com.alpha.origin.entity.chat.RedPacketMessage2;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import com.alpha.origin.entity.homepage.Essay;
import com.alpha.origin.entity.homepage.HomeBannerItem;
import com.alpha.origin.entity.homepage.IconSet;
import com.alpha.origin.entity.homepage.LanguageEntity;
import com.alpha.origin.entity.homepage.PrizeRankingItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Must receive initView before any other callback. That call creates presenter, disposables,
 * apiService and childFragmentManager, and most methods below dereference those without null
 * checks.
 */
public class HomePageFragment extends BaseBindingFragment<ExtendedPageBinding> implements HomeDataView, DialogHost.DialogCallback, View.OnClickListener, RedPacketListDialog.RedPacketListener {
    /**
     * Host callback set through setListener. It stays null until then, so each use below checks
     * for null first.
     */
    private HomePageListener listener;
    /**
     * Cached from getChildFragmentManager in initView. Only showHomeData and clearHistory use this
     * cached copy; other methods call getChildFragmentManager directly.
     */
    private FragmentManager childFragmentManager;
    HomeMainView presenter;
    /**
     * True only when giftEntryMode is not "0" and giftEntryEnabled is set. It gates whether
     * fourthIcon may be shown, both in initView and in showDialog.
     */
    private boolean lotteryEnabled;
    BalanceDialog balanceDialog;
    GiftBalanceDialog giftBalanceDialog;
    /**
     * Time of the last accepted tap on thirdIcon or labelOne. onClick uses it to ignore taps that
     * come within 1000 ms of it; 0 means no tap accepted yet.
     */
    private long lastClickTime;
    /**
     * Guards against starting a second refreshList while one is in progress. It is set when a
     * refresh starts and cleared only in hideLoading.
     */
    private boolean refreshing = false;
    /**
     * Language picker built in showGames. onPickerConfirm and onPickerCancel dereference it, so
     * they rely on showGames having run first.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> optionPicker;
    /**
     * Non-null while a line chooser created by showHelpItems is tracked. removeLineSwitchFragment
     * resets it to null so toggleLineSwitch can tell whether it is showing.
     */
    private LineSelectDialogFragment lineSwitchFragment;
    private BannerFragment2 bannerFragment;
    /**
     * Collects the language-query subscriptions from showContent so onDestroyView can cancel any
     * still in flight.
     */
    private io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    private HomeLotteryGameVGoldenFragment goldenLotteryFragment;
    private HomeLotteryGameVWbFragment wbLotteryFragment;
    private HomeLotteryGameFragment lotteryGameFragment;
    private HomePageFragment2 giftFragment;
    private LanguageSource apiService;
    /**
     * Large-image URL taken from the last showNotice call that carried a non-empty max icon. It is
     * passed to the promotion dialog when actionIcon is tapped.
     */
    private String maxIconUrl;
    /**
     * Set after the language list has come back empty three times. From then on, showContent stops
     * counting and stops hiding the red dot for empty results.
     */
    private boolean retryExhausted = false;
    /**
     * Number of empty language-list results seen so far. It is compared against 3 in showContent.
     */
    int failCount = 0;
    /**
     * FileDownloader task id of the forced-update download. Zero means none has started, which is
     * the only state in which startDownload begins one; onDestroyView pauses the task when it is
     * non-zero.
     */
    int downloadTaskId = 0;
    /**
     * Gift count cached by updateGiftCount. showHomeData passes it to a newly created gift
     * fragment, so a count that arrived before the fragment existed is not lost.
     */
    private int availableGiftCount;

    /**
     * Turns both arrow icons together: 180 degrees when a balance dialog opens and back to 0 when
     * that dialog's onDismissed fires.
     */
    private void rotateArrows(int degrees) {
        binding.firstIcon.animate().rotation(degrees);
        binding.iconImage.animate().rotation(degrees);
    }


    private void initRefreshLayout() {
        // Takes the spinner colour from BrowserLauncher's primary colour for the hosting activity.
        this.binding.refreshLayout.setColorSchemeColors(BrowserLauncher.getPrimaryColor(this.requireActivity()));
        // Posting defers the first load until the layout has been attached, so the initial refresh
        // runs once the view is on screen and not during initView itself.
        this.binding.refreshLayout.post(() -> {
            this.onRefreshStarted();
        });
        this.binding.refreshLayout.setOnRefreshListener(() -> {
            this.onRefreshRequested();
        });
        // SwipeRefreshLayout treats a true result as "the child can still scroll up" and then does
        // not start a pull-to-refresh.
        this.binding.refreshLayout.setOnChildScrollUpCallback((layout, view) -> {
            return this.canChildScrollUp(layout, view);
        });
    }

    /**
     * Used for the first, automatic load. It sets the flag and refreshes unconditionally, unlike
     * onRefreshRequested.
     */
    private void onRefreshStarted() {
        this.refreshing = true;
        this.presenter.refreshList();
    }

    /**
     * Pull gestures made while a refresh is already running are dropped. For example, a second
     * pull before hideLoading clears the flag does not call refreshList again.
     */
    private void onRefreshRequested() {
        if (!this.refreshing) {
            this.refreshing = true;
            this.presenter.refreshList();
        }
    }

    private boolean canChildScrollUp(SwipeRefreshLayout layout, View view) {
        // Runs on every scroll check made by the refresh layout, so the draggable float layout is
        // snapped to a screen edge whenever the user drags the content.
        this.binding.dragFloatLayout.snapToEdge();
        // Pull-to-refresh is blocked when the app bar has collapsed upward (getY below 0) or when
        // the scroll view is not at its top. Both values must be at rest, for example y 0 and
        // scrollY 0, for a pull to refresh.
        return this.binding.appBarLayout.getY() < 0.0F || this.binding.scrollView.getScrollY() > 0;
    }

    /**
     * RxBinding click consumers may throw, which is why this handler and the ones below declare
     * Exception. Each simply forwards the throttled click to the real action.
     */
    private void onWalletTick(Object event) throws Exception {
        this.handleGiftClick();
    }

    /**
     * Opens the promotion dialog with the large icon URL stored by showNotice. If showNotice never
     * supplied one, the "url" argument is null.
     */
    private void showFloatAdvertisement(Object event) throws Exception {
        PromotionDialogFragment dialog = new PromotionDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("url", this.maxIconUrl);
        dialog.setArguments(arguments);
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.add(dialog, "tg_float_advertisement_fragment");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, at the cost of the transaction being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both the left tab and the right tab open or close the network-line chooser in the same way.
     */
    private void onLeftTabTick(Object event) throws Exception {
        this.toggleLineSwitch();
    }

    private void onRightTabTick(Object event) throws Exception {
        this.toggleLineSwitch();
    }

    private void onBalanceTap(Object event) throws Exception {
        this.showBalanceDialog();
    }

    private void onBalanceIconTap(Object event) throws Exception {
        this.showBalanceDialog();
    }

    /**
     * Opens the notice list with type "01,03", the notice title and value 0 as extras.
     */
    private void openNotice(Object event) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("type", "01,03");
        extras.putString("title", this.getString(R.string.notice_title));
        extras.putInt("value", 0);
        this.startActivityWithExtras(NoticeActivity.class, extras);
    }

    /**
     * option1 is the wheel position, and it matches an index in languages because showGames builds
     * the names list in the same order. The other options and the view are not used by this
     * method.
     */
    private void onPickerSelected(List<LanguageEntity> languages, int option1, int option2, int option3, View view) {
        // Stores nothing when the position is past the end of the list.
        if (languages.size() > option1) {
            if (languages.get(option1).getCode() == null) {
                return;
            }

            String currentLanguage = LocaleUtil.getAppLanguage(this.requireActivity());
            // A prefix match counts as "already selected". For example, with app language "en", a
            // chosen code "en-US" returns here and does not restart the area change.
            if (languages.get(option1).getCode().startsWith(currentLanguage)) {
                return;
            }

            // The new code is persisted before the host is told, so whatever onAreaChanged does
            // can read the new value from PrefKeys.languageCode.
            PrefKeys.languageCode.store(languages.get(option1).getCode(), this.requireContext());
            HomePageListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onAreaChanged();
            }
        }

    }

    private void onPickerConfirm(View view) {
        // returnData hands the current wheel position to the select callback given to the builder
        // in showGames, which is onPickerSelected. The picker is then closed.
        this.optionPicker.returnData();
        this.optionPicker.dismiss();
    }

    private void onPickerCancel(View view) {
        this.optionPicker.dismiss();
    }

    /**
     * Called by the picker library with its inflated custom layout. Because that layout replaces
     * the default buttons, this method colours them and wires confirm and cancel itself.
     */
    private void setupPickerView(View pickerView) {
        pickerView.findViewById(R.id.pickerTopBar).setBackgroundResource(R.color.pickerTitleBackground);
        TextView confirmView = (TextView)pickerView.findViewById(R.id.pickerConfirm);
        Context context = this.requireContext();
        int buttonColor = R.color.picker_button_text;
        confirmView.setTextColor(ContextCompat.getColor(context, buttonColor));
        TextView cancelView = (TextView)pickerView.findViewById(R.id.pickerCancel);
        cancelView.setTextColor(ContextCompat.getColor(this.requireContext(), buttonColor));
        RelativeLayout rootLayout = (RelativeLayout)pickerView.findViewById(R.id.pickerRoot);
        rootLayout.setBackgroundResource(R.color.picker_background);
        confirmView.setOnClickListener((view) -> {
            this.onPickerConfirm(view);
        });
        cancelView.setOnClickListener((view) -> {
            this.onPickerCancel(view);
        });
    }

    /**
     * Starts the forced-update download inside the update dialog. The check on downloadTaskId lets
     * only the first confirm tap start a task; later taps do nothing while the id stays non-zero.
     */
    private void startDownload(ProgressBar progressBar, TextView confirmView, String url, Object event) throws Exception {
        if (this.downloadTaskId == 0) {
            String savePath = ClipboardHelper.getSavePath(this.requireActivity());
            // The progress bar replaces the confirm button, so the dialog cannot be confirmed
            // twice visually while the file downloads.
            progressBar.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
            // setForceReDownload ignores any earlier copy at savePath. setCallbackProgressTimes(5)
            // limits progress callbacks to about five per download. The id returned by start is
            // kept both for the guard above and for pausing in onDestroyView.
            this.downloadTaskId = com.liulishuo.filedownloader.FileDownloader.getImpl().create(url).setForceReDownload(true).setPath(savePath).setCallbackProgressTimes(5).setListener(new HomePageDownloadCallback(this, progressBar, savePath)).start();
        }

    }


    private static void dismissPopup(SimpleBetDialog dialog, Object event) throws Exception {
        dialog.dismiss();
    }

    /**
     * Used for the optional update. It hands title and url to AppUpdateService and closes the
     * dialog, so the download runs in that service instead of in the dialog.
     */
    private void onUpdateConfirm(String title, String url, SimpleBetDialog dialog, Object event) throws Exception {
        // Prefers the activity tracked by ActivityHolder and falls back to this fragment's context
        // when it holds none.
        Context context = ActivityHolder.getInstance().getActivity() != null ? ActivityHolder.getInstance().getActivity() : this.requireContext();
        AppUpdateService.startUpdateService(context, title, url);
        dialog.dismiss();
    }


    /**
     * Three outcomes. With no stored userId the user is sent to login; a restricted account gets a
     * toast; otherwise the charge screen opens with the transition animation.
     */
    private void handleChargeClick() {
        if (!TextUtils.isEmpty(PrefKeys.userId.load(this.requireContext()))) {
            if (!PrefKeys.accountRestricted.load(this.requireContext())) {
                this.startActivityClassWithTransition(ChargeTypeActivity.class);
            } else {
                ToastUtils.showToast(R.string.accountRestrictedTip, this.requireContext());
            }
        } else {
            Navigator.navigateToLogin(this.requireContext());
        }

    }

    /**
     * Behaviour depends on the giftEntryMode preference. Mode "3" opens GiftActivity for a result,
     * mode "2" asks the presenter for a message, and mode "1" opens a web page. Any other value
     * does nothing.
     */
    private void handleGiftClick() {
        if ("3".equals(PrefKeys.giftEntryMode.load(this.requireContext()))) {
            if (!TextUtils.isEmpty(PrefKeys.userId.load(this.requireContext()))) {
                if (!PrefKeys.accountRestricted.load(this.requireContext())) {
                    // Request code 4 is matched in onActivityResult, which posts GameHallTab(0)
                    // when this activity returns RESULT_OK.
                    this.startActivityForResult(new Intent(this.requireContext(), GiftActivity.class), 4);
                    this.requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                } else {
                    ToastUtils.showToast(R.string.accountRestrictedTip, this.requireContext());
                }
            } else {
                // In mode "3" a logged-out user only sees a toast, while mode "1" and
                // handleChargeClick navigate to login instead.
                ToastUtils.showToast(R.string.loginRequiredTip, this.requireContext());
            }
        } else if ("2".equals(PrefKeys.giftEntryMode.load(this.requireContext()))) {
            this.presenter.showMessage("");
        } else if ("1".equals(PrefKeys.giftEntryMode.load(this.requireContext()))) {
            String userId = PrefKeys.userId.load(this.requireContext());
            if (TextUtils.isEmpty(userId)) {
                Navigator.navigateToLogin(this.requireContext());
            } else if (PrefKeys.accountRestricted.load(this.requireContext())) {
                ToastUtils.showToast(R.string.accountRestrictedTip, this.requireContext());
            } else if (!TextUtils.isEmpty(this.presenter.getChannelName())) {
                String baseUrl = this.presenter.getChannelName();
                // The page title is the presenter's getUserId value when set, and giftPageTitle
                // otherwise.
                String title = !TextUtils.isEmpty(this.presenter.getUserId()) ? this.presenter.getUserId() : this.getString(R.string.giftPageTitle);
                String pageUrl;
                if (this.presenter.getChannelName().contains("?")) {
                    pageUrl = baseUrl + "&userId=" + userId + "&token=" + PrefKeys.token.load(this.requireContext()) + "&type=android";
                } else {
                    pageUrl = baseUrl + "?userId=" + userId + "&token=" + PrefKeys.token.load(this.requireContext()) + "&type=android";
                }

                Bundle extras = new Bundle();
                extras.putString("title", title);
                extras.putBoolean("status", true);
                extras.putString("url", pageUrl);
                // A subtitle URL is added only when getNickname is non-empty. Its separator is
                // still chosen from whether the channel name contains "?", not the nickname.
                if (!TextUtils.isEmpty(this.presenter.getNickname())) {
                    String subtitle;
                    if (this.presenter.getChannelName().contains("?")) {
                        subtitle = this.presenter.getNickname() + "&userId=" + userId + "&token=" + PrefKeys.token.load(this.requireContext()) + "&type=android";
                    } else {
                        subtitle = this.presenter.getNickname() + "?userId=" + userId + "&token=" + PrefKeys.token.load(this.requireContext()) + "&type=android";
                    }

                    extras.putString("subtitle", subtitle);
                }

                this.startActivityWithExtras(CommonWebViewActivity.class, extras);
            }
        }

    }

    /**
     * Removes the chooser only if it is attached, but clears the field in every case, so a
     * detached instance is also forgotten.
     */
    private void removeLineSwitchFragment() {
        if (this.lineSwitchFragment != null && this.lineSwitchFragment.isAdded()) {
            FragmentManager manager = this.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
            transaction.remove(this.lineSwitchFragment);
            transaction.commitAllowingStateLoss();
        }

        this.lineSwitchFragment = null;
    }

    /**
     * When the chooser is showing, a tab tap closes it. Otherwise the presenter is asked to
     * proceed with setBannerVisible(true), and the chooser itself is added by showHelpItems.
     */
    private void toggleLineSwitch() {
        if (this.lineSwitchFragment != null && this.lineSwitchFragment.isAdded()) {
            this.removeLineSwitchFragment();
        } else {
            this.presenter.setBannerVisible(true);
        }
    }

    // Gives the download callback access to the listener.
    static HomePageListener getListener(HomePageFragment fragment) {
        // May return null if setListener has not been called.
        return fragment.listener;
    }

    @Override
    public void clearHistory() {
        // Tears down the dynamic home content so showHomeData can add fresh child fragments. All
        // removals go into one transaction.
        binding.firstPanel.removeAllViews();
        FragmentTransaction transaction = this.childFragmentManager.beginTransaction();
        if (this.bannerFragment != null) {
            transaction.remove(this.bannerFragment);
            this.bannerFragment = null;
        }

        if (this.giftFragment != null) {
            transaction.remove(this.giftFragment);
            this.giftFragment = null;
        }

        // When isVWhiteBlue holds and a wb lottery fragment exists, the transaction is committed
        // here and the method returns, so the branch below does not run for that case.
        if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            if (this.wbLotteryFragment != null) {
                transaction.remove(this.wbLotteryFragment);
                this.wbLotteryFragment = null;
                transaction.commitAllowingStateLoss();
                return;
            }
        }

        // Skins where neither isVGolden nor isVWhiteBlue holds use lotteryGameFragment. The other
        // skins fall through to removing goldenLotteryFragment when it is set.
        if (!DeviceUtils2.isVGolden(this.requireContext()) && !DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            if (this.lotteryGameFragment != null) {
                transaction.remove(this.lotteryGameFragment);
                this.lotteryGameFragment = null;
            }
        } else if (this.goldenLotteryFragment != null) {
            transaction.remove(this.goldenLotteryFragment);
            this.goldenLotteryFragment = null;
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showBanners(List<Essay> notices) {
        // Only skins where neither isVGolden nor isVWhiteBlue holds use the marquee. The others
        // pass the notices to the gift fragment, if one exists.
        if (!DeviceUtils2.isVGolden(this.requireContext()) && !DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.secondPanel, true);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // count is used only to put the leading padding before the first non-empty notice.
            int count = 0;
            Iterator<Essay> iterator = notices.iterator();
            // The nested loops exit only through the return. The inner do-while skips notices
            // whose content is empty, and each remaining notice is appended with padding.
            while (true) {
                while (true) {
                    Essay notice;
                    do {
                        if (!iterator.hasNext()) {
                            // An empty list, or one with only empty contents, sets the marquee to
                            // an empty string.
                            if (binding != null) {
                                // toString drops any spans from the HTML parsing, so only plain
                                // text reaches the marquee. setSelected(true) is what lets a
                                // marquee-ellipsized TextView start scrolling.
                                binding.marqueeText.setText(builder.toString());
                                binding.marqueeText.setSelected(true);
                            }
                            return;
                        }

                        notice = iterator.next();
                    } while(TextUtils.isEmpty(notice.getContent()));

                    // Nine spaces lead the first notice and twenty-five follow each notice. For
                    // example, notices "A" and "B" give nine spaces, "A", twenty-five spaces, "B",
                    // twenty-five spaces.
                    if (count == 0) {
                        builder.append("         ");
                    }

                    // The content is parsed twice, so escaped markup is decoded and then parsed.
                    // For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and then the text
                    // "Hi". The flag overload exists only from API 24 on, which is why older
                    // devices use the deprecated single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        builder.append(Html.fromHtml(Html.fromHtml(notice.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        builder.append(Html.fromHtml(Html.fromHtml(notice.getContent()).toString()));
                    }

                    builder.append("                         ");
                    ++count;
                }
            }
        } else {
            if (this.giftFragment != null) {
                this.giftFragment.showNotices(notices);
            }

        }
    }

    @Override
    public void showChatMessages(String id, List<RedPacketMessage2> messages, String extra) {
        // The messages are copied into a new ArrayList before being passed to the dialog factory.
        // This fragment registers itself for the dialog's callbacks.
        RedPacketListDialog dialog = RedPacketListDialog.newInstance(id, new ArrayList(messages), extra, "");
        dialog.setListener(this);
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit);
        transaction.add(dialog, "tg_homepage_red_packet");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showNoData() {
        // Logged-out layout: the balance and account texts are blanked and both balance panels are
        // hidden.
        binding.labelTwo.setText("");
        binding.labelThree.setText("");
        binding.titleText.setText("");
        binding.subtitleText.setText("");
        // Skins where neither isVGolden nor isVWhiteBlue holds show only labelFour. The other
        // skins show the captionText and actionText buttons instead.
        if (!DeviceUtils2.isVGolden(this.requireContext()) && !DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.captionText, false);
            ViewAnimator.setVisibleOrGone(binding.actionText, false);
            ViewAnimator.setVisibleOrGone(binding.labelFour, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.captionText, true);
            ViewAnimator.setVisibleOrGone(binding.actionText, true);
            ViewAnimator.setVisibleOrGone(binding.labelFour, false);
        }

        ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
        ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
        // isVWhiteBlue skins restyle the two buttons here each time, because showNoData may run
        // after updateBalance or dismissDialog on the same views.
        if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            binding.captionText.setBackgroundResource(R.drawable.white_blue_login_button);
            binding.captionText.setTextColor(ContextCompat.getColor(this.requireContext(),R.color.whiteBlueBackground));
            binding.actionText.setBackgroundResource(R.drawable.white_blue_service_button);
        }

    }

    @Override
    public void setLoadingMore(boolean visible) {
        // Sets actionIcon's visibility only when it differs from the requested state.
        if (ViewAnimator.isVisible(binding.actionIcon) != visible) {
            ViewAnimator.setVisibleOrGone(binding.actionIcon, visible);
        }

        // The draggable float container is hidden once both actionIcon and fourthIcon are hidden.
        // Nothing here shows it again.
        if (!ViewAnimator.isVisible(binding.actionIcon) && !ViewAnimator.isVisible(binding.fourthIcon)) {
            ViewAnimator.setVisibleOrGone(binding.dragFloatLayout, false);
        }

    }

    @Override
    public void showCountdown(String line, long delay) {
        // ProgressHelper.calculate returns a two-element array from the delay: index 0 is the
        // colour and index 1 is the progress value for delayView.
        int[] colorAndProgress = ProgressHelper.calculate(delay);
        binding.delayView.setProgressColor(colorAndProgress[0]);
        binding.delayView.setProgress(colorAndProgress[1]);
    }

    @Override
    public void setButtonsEnabled(boolean firstEnabled, boolean secondEnabled) {
    }

    /**
     * Builds and shows the language picker. names keeps the order of languages, so a wheel
     * position maps directly to a list index in onPickerSelected.
     */
    @Override
    public void showGames(List<LanguageEntity> languages, int selectedIndex) {
        List<String> names = new ArrayList<>();
        Iterator<LanguageEntity> iterator = languages.iterator();

        while(iterator.hasNext()) {
            LanguageEntity language = iterator.next();
            names.add(language.getName());
        }

        // The picker is rebuilt on each call, so optionPicker always refers to the most recent
        // list and selection.
        this.optionPicker = (new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this.requireActivity(), (option1, option2, option3, view) -> {
            this.onPickerSelected(languages, option1, option2, option3, view);
        })).setLayoutRes(R.layout.picker_layout, (pickerView) -> {
            this.setupPickerView(pickerView);
        }).isDialog(false).setDividerColor(ContextCompat.getColor(this.requireActivity(), R.color.picker_divider)).setDecorView((ViewGroup)this.requireActivity().getWindow().getDecorView().findViewById(android.R.id.content)).setTextColorCenter(ContextCompat.getColor(this.requireContext(), R.color.pickerSelectedText)).setBgColor(ContextCompat.getColor(this.requireContext(), R.color.picker_background)).build();
        this.optionPicker.setPicker(names);
        // Pre-selects selectedIndex on the wheel before the picker is shown.
        this.optionPicker.setSelectOptions(selectedIndex);
        this.optionPicker.show();
    }

    @Override
    public void onResult(boolean selected) {
        // Skins where neither isVWhiteBlue nor isVGolden holds post GameHallTab(1, 0) or (1, 1)
        // depending on selected. The other skins post GameHallTab(0) whatever selected is.
        if (!DeviceUtils2.isVWhiteBlue(this.requireContext()) && !DeviceUtils2.isVGolden(this.requireContext())) {
            if (!selected) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GameHallTab(1, 0));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GameHallTab(1, 1));
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new GameHallTab(0));
        }

    }

    @Override
    public void showNotice(IconSet icons) {
        // A null IconSet changes no image and no stored URL; only the float-container check below
        // still runs.
        if (icons != null) {
            if (!TextUtils.isEmpty(icons.getMinIcon())) {
                ImageLoader.loadImage(binding.actionIcon, icons.getMinIcon(), R.color.transparent, this.requireContext());
            }

            // An empty max icon leaves the previous maxIconUrl in place instead of clearing it.
            if (!TextUtils.isEmpty(icons.getMaxIcon())) {
                this.maxIconUrl = icons.getMaxIcon();
            }
        }

        // Same rule as setLoadingMore: when both actionIcon and fourthIcon are hidden, the float
        // container is hidden too.
        if (!ViewAnimator.isVisible(binding.actionIcon) && !ViewAnimator.isVisible(binding.fourthIcon)) {
            ViewAnimator.setVisibleOrGone(binding.dragFloatLayout, false);
        }

    }

    @Override
    public void showDialog(String iconUrl, String link) {
        // fourthIcon is shown only when lotteryEnabled holds and a link is supplied. The image
        // below is loaded whenever iconUrl is non-empty, even if the icon stays hidden.
        ViewAnimator.setVisibleOrGone(binding.fourthIcon, this.lotteryEnabled && !TextUtils.isEmpty(link));
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.loadImage(binding.fourthIcon, iconUrl, R.color.transparent, this.requireContext());
        }

    }

    @SuppressLint({"CheckResult"})
    @Override
    public void showUpdate(boolean force, String title, String url, String content) {
        // requireActivity throws if the fragment is detached, so the null check below applies only
        // to the ActivityHolder value that may replace it.
        Activity activity = this.requireActivity();
        if(ActivityHolder.getInstance().getActivity() != null){
            activity = ActivityHolder.getInstance().getActivity();
        }
        if( activity == null){
           return;
        }
        SimpleBetDialog dialog = new SimpleBetDialog(activity);
        View contentView;
        // isVWhiteBlue skins use their own dialog layout. Both layouts must contain the same view
        // ids that are looked up below.
        if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            contentView = View.inflate(activity, R.layout.update_dialog_white_blue, (ViewGroup)null);
        } else {
            contentView = View.inflate(activity, R.layout.update_dialog, (ViewGroup)null);
        }

        TextView titleView = (TextView)contentView.findViewById(R.id.updateTitle);
        LinearLayout contentContainer = (LinearLayout)contentView.findViewById(R.id.updateContentContainer);
        TextView cancelView = (TextView)contentView.findViewById(R.id.updateCancel);
        TextView confirmView = (TextView)contentView.findViewById(R.id.updateConfirm);
        ProgressBar progressBar = (ProgressBar)contentView.findViewById(R.id.updateProgress);
        titleView.setText(title);
        // The container is cleared first, then filled with at most one TextView for the release
        // notes.
        contentContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            TextView contentText = new TextView(activity);
            contentText.setLayoutParams(params);
            // A literal backslash followed by "n" in the content becomes a real line break. For
            // example, "Fix A\nFix B" sent with an escaped backslash shows on two lines.
            contentText.setText(content.replace("\\n", "\n"));
            if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
                contentText.setTextColor(ContextCompat.getColor(activity,R.color.whiteBlueUpdateText));
            } else {
                // #b3ffffff is white at alpha 0xb3, about 70% opacity.
                contentText.setTextColor(Color.parseColor("#b3ffffff"));
            }
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
            contentContainer.addView(contentText);
        }

        // A forced update cannot be cancelled: the dialog is not cancelable, the cancel button is
        // hidden and confirm downloads the file inside the dialog. An optional update can be
        // dismissed, and its confirm hands the work to AppUpdateService.
        if (force) {
            dialog.setCancelable(false);
            ViewAnimator.setVisibleOrGone(cancelView, false);
            ViewAnimator.setVisibleOrGone(progressBar, false);
            // throttleFirst passes the first tap and drops further taps within 1000 ms, on top of
            // the downloadTaskId check in startDownload.
            com.jakewharton.rxbinding2.view.RxView.clicks(confirmView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((event) -> {
                 this.startDownload(progressBar, confirmView, url, event);
             });
        } else {
            dialog.setCancelable(true);
            ViewAnimator.setVisibleOrGone(cancelView, true);
            ViewAnimator.setVisibleOrGone(progressBar, false);

            com.jakewharton.rxbinding2.view.RxView.clicks(cancelView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((event) -> {
                dismissPopup(dialog, event);
            });
            com.jakewharton.rxbinding2.view.RxView.clicks(confirmView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe((event) -> {
                this.onUpdateConfirm(title, url, dialog, event);
            });
        }

        dialog.setView(contentView);
        dialog.setBackgroundRes(R.color.transparent);
        dialog.show();
    }

    @Override
    public void showBets(String roundId, ArrayList<com.alpha.origin.entity.chess.ChessPlatform> platforms) {

    }

    /**
     * Adds fresh child fragments for the home content. It is expected to run after clearHistory
     * has removed the previous set, because each call adds new instances to the same containers.
     */
    @Override
    public void showHomeData(List<HomeBannerItem> banners, List<com.alpha.origin.entity.homepage.LotteryItem> lotteries, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String title, ArrayList<com.alpha.origin.entity.chess.ChessPlatform> platforms, String gameCode, boolean extraFlag) {
        FragmentTransaction transaction = this.childFragmentManager.beginTransaction();
        // A null banner list adds no banner fragment and leaves bannerFragment unchanged.
        if (banners != null) {
            this.bannerFragment = BannerFragment2.newInstance(new ArrayList(banners));
            transaction.add(R.id.bannerContainer, this.bannerFragment);
        }

        // isVGolden and isVWhiteBlue skins also get the gift fragment in bannerContainer. It
        // starts with the count cached by updateGiftCount, so a count that arrived earlier is
        // shown.
        if (DeviceUtils2.isVGolden(this.requireContext()) || DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            this.giftFragment = HomePageFragment2.newInstance(false, false, null, this.availableGiftCount, extraFlag);
            this.giftFragment.setListener(new HomePageFragment2.GiftActionListener() {
                @Override
                public void onLeftClick() {
                    // The left action repeats the login, restriction and charge checks of
                    // handleChargeClick.
                    if (!TextUtils.isEmpty(PrefKeys.userId.load(HomePageFragment.this.requireContext()))) {
                        if (!PrefKeys.accountRestricted.load(HomePageFragment.this.requireContext())) {
                            HomePageFragment.this.startActivityClassWithTransition(ChargeTypeActivity.class);
                        } else {
                            ToastUtils.showToast(R.string.accountRestrictedTip, HomePageFragment.this.requireContext());
                        }
                    } else {
                        Navigator.navigateToLogin(HomePageFragment.this.requireContext());
                    }

                }

                @Override
                public void onRightClick() {
                    HomePageFragment.this.startActivityClassWithTransition(EnvelopeEntranceActivity.class);
                }
            });
            transaction.add(R.id.bannerContainer, this.giftFragment);
        }

        // Exactly one lottery fragment goes into lotteryContainer: the golden one for isVGolden,
        // the wb one for isVWhiteBlue, or the default one otherwise. clearHistory uses the same
        // split to remove it.
        if (DeviceUtils2.isVGolden(this.requireContext())) {
            this.goldenLotteryFragment = HomeLotteryGameVGoldenFragment.Companion.newInstance(gameCode);
            transaction.add(R.id.lotteryContainer, (Fragment) this.goldenLotteryFragment);
        } else if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            this.wbLotteryFragment = HomeLotteryGameVWbFragment.Companion.newInstance(gameCode);
            transaction.add(R.id.lotteryContainer, (Fragment) this.wbLotteryFragment);
        }else{
            this.lotteryGameFragment = HomeLotteryGameFragment.Companion.newInstance(gameCode);
            transaction.add(R.id.lotteryContainer, (Fragment) this.lotteryGameFragment);
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showRetry() {}

    @Override
    public ExtendedPageBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return ExtendedPageBinding.inflate(inflater, container, false);
    }

    @Override
    public void onFinished() {
        this.handleChargeClick();
    }

    /**
     * A null GiftInfo counts as zero gifts. The value is forwarded only when the gift fragment is
     * attached; otherwise it is just cached for showHomeData.
     */
    public void updateGiftCount(GiftInfo giftInfo) {
        this.availableGiftCount = giftInfo != null ? giftInfo.getAvailableGiftCount() : 0;
        if (this.giftFragment != null && this.giftFragment.isAdded()) {
           this.giftFragment.updateGiftCount(giftInfo);
        }

    }

    /**
     * Logged-in layout built from a fresh profile. It shows the account name and balance, then
     * logs out of the connection manager singleton and resets the presenter's buttons, refresh and
     * tab state.
     */
    public void updateBalance(UserProfile profile) {

        ViewAnimator.setVisibleOrGone(binding.labelFour, false);
        ViewAnimator.setVisibleOrGone(binding.captionText, false);
        ViewAnimator.setVisibleOrGone(binding.actionText, false);
        // Skins where neither isVGolden nor isVWhiteBlue holds show contentLayout. The other skins
        // show headerLayout.
        if (!DeviceUtils2.isVGolden(this.requireContext()) && !DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
            ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
            ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
        }

        Context context = this.requireContext();
        if (DeviceUtils2.isVWhiteBlue(context)) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBalanceText));
            binding.titleText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBalanceText));
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.white_blue_balance_arrow));
        }

        binding.labelThree.setText(PrefKeys.accountName.load(this.requireContext()));
        binding.subtitleText.setText(PrefKeys.accountName.load(this.requireContext()));
        // A converted amount is shown only when a non-zero exchange rate is stored and isVg holds.
        // The stored balance string is parsed, formatted, parsed again and divided by the rate;
        // for example, balance 200 and rate 6.5 give about 30.77 before final formatting.
        // Otherwise the profile balance is shown with the default currency symbol.
        if (PrefKeys.exchangeRate.load(this.requireContext()) != 0.0F && DeviceUtils2.isVg(this.requireContext())) {
            binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))) / PrefKeys.exchangeRate.load(this.requireContext()))));
        } else {
            binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(this.requireContext()), MoneyFormatter.format(profile.getBalance())));
        }

        if (PrefKeys.exchangeRate.load(this.requireContext()) != 0.0F && DeviceUtils2.isVg(this.requireContext())) {
            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))) / PrefKeys.exchangeRate.load(this.requireContext()))));
        } else {
            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(this.requireContext()), MoneyFormatter.format(profile.getBalance())));
        }

        // Logs out of the connection manager singleton before the presenter calls below.
        RongConnectionManager.getInstance().logout();
        if (this.presenter != null) {
            this.presenter.updateButtons(false, false);
            this.presenter.setRefreshing(false);
            this.presenter.setTabEnabled(true, true);
            this.presenter.showNetworkError();
        }

    }

    /**
     * Logged-out reset: blanks the texts, shows the skin's login controls and zeroes the gift
     * count through updateGiftCount so the gift fragment is updated too.
     */
    public void resetBalance() {
        binding.labelTwo.setText("");
        binding.labelThree.setText("");
        binding.titleText.setText("");
        binding.subtitleText.setText("");
        if (!DeviceUtils2.isVGolden(this.requireContext()) && !DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.labelFour, true);
            ViewAnimator.setVisibleOrGone(binding.captionText, false);
            ViewAnimator.setVisibleOrGone(binding.actionText, false);
        } else {
            ViewAnimator.setVisibleOrGone(binding.labelFour, false);
            ViewAnimator.setVisibleOrGone(binding.captionText, true);
            ViewAnimator.setVisibleOrGone(binding.actionText, true);
        }

        ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
        ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
        // A new GiftInfo with count 0 is passed instead of null so an attached gift fragment
        // receives an object it can read.
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setAvailableGiftCount(0);
        this.updateGiftCount(giftInfo);
        RongConnectionManager.getInstance().logout();
        if (this.presenter != null) {
            this.presenter.setRefreshing(false);
            this.presenter.showNetworkError();
        }

        if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            binding.captionText.setBackgroundResource(R.drawable.white_blue_login_button);
            binding.captionText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBackground));
            binding.actionText.setBackgroundResource(R.drawable.white_blue_service_button);
        }

    }

    public void refreshPresenter() {
        if (this.presenter != null) {
            this.presenter.showEmptyState();
        }

    }

    @Override
    public void showRecommend(ArrayList<PrizeRankingItem> items) {
    }

    @Override
    public void hideLoading() {
        // Clearing the flag here is what allows onRefreshRequested to start the next
        // pull-to-refresh.
        this.refreshing = false;
        // The binding may already be gone if the presenter answers after the view was destroyed,
        // so the spinner is stopped only when it still exists.
        if (this.binding != null) {
            this.binding.refreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void showContent() {
          // Reads the stored language list on an IO thread and handles the result on the main
          // thread. The disposable is added to disposables so onDestroyView can cancel a pending
          // query.
          this.apiService.getAll().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.core.SingleObserver<List<LanguageEntity>>() {
                @Override
                public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                    HomePageFragment.this.disposables.add(disposable);
                }

                @Override
                public void onSuccess(List<LanguageEntity> languages) {
                    Iterator<LanguageEntity> iterator;
                    // A non-empty list labels labelOne with the first entry whose code contains
                    // the app language. For example, app language "en" matches code "en-US". If
                    // nothing matches, labelOne keeps its text.
                    if (languages.size() != 0) {
                        String currentLanguage = LocaleUtil.getAppLanguage(HomePageFragment.this.requireContext());
                        iterator = languages.iterator();

                        while(iterator.hasNext()) {
                            LanguageEntity language = iterator.next();
                            if (language.getCode().contains(currentLanguage)) {
                                binding.labelOne.setText(language.getName());
                                return;
                            }
                        }
                    } else if (!HomePageFragment.this.retryExhausted) {
                        ++failCount;
                        HomePageFragment.this.presenter.setRedDotVisible(false);
                        if (failCount == 3) {
                            HomePageFragment.this.retryExhausted = true;
                        }
                    }

                }

                @Override
                public void onError(Throwable error) {
                    // Any error only hides the red dot; it is not counted toward the three empty
                    // results.
                    HomePageFragment.this.presenter.setRedDotVisible(false);
                }
            });

    }


    public void setListener(HomePageListener listener) {
        this.listener = listener;
    }



    /**
     * Skins where neither isVGolden nor isVg holds get BalanceDialog; the others get
     * GiftBalanceDialog. Both use the tag "balance_fragment" and rotate the arrows to 180 degrees
     * while open.
     */
    public void showBalanceDialog() {
        if (!DeviceUtils2.isVGolden(this.requireContext()) && !DeviceUtils2.isVg(this.requireContext())) {
            this.balanceDialog = BalanceDialog.Companion.newInstance();
            this.balanceDialog.setListener(new BalanceDialog.BalanceDialogListener() {
                @Override
                public void onDismissed() {
                    HomePageFragment.this.rotateArrows(0);
                }

                // Updates both balance texts from the picked platform's amount. The amount is
                // converted by the stored exchange rate when that rate is non-zero and isVg holds,
                // and shown with the default currency symbol otherwise. The currency argument is
                // not used.
                @Override
                public void onPlatformSelected(String currency, double amount) {
                    if (PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()) != 0.0F && DeviceUtils2.isVg(HomePageFragment.this.requireContext())) {
                        binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(amount)) / PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()))));
                    } else {
                        binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(amount)));
                    }

                    if (PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()) != 0.0F && DeviceUtils2.isVg(HomePageFragment.this.requireContext())) {
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(amount)) / PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()))));
                    } else {
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(amount)));
                    }

                }
            });
            this.rotateArrows(180);
            this.balanceDialog.show(this.getChildFragmentManager(), "balance_fragment");
        } else {
            this.giftBalanceDialog = GiftBalanceDialog.Companion.newInstance();
            this.giftBalanceDialog.setListener(new GiftBalanceDialog.GiftBalanceDialogListener() {
                @Override
                public void onDismissed() {
                    HomePageFragment.this.rotateArrows(0);
                }

                @Override
                public void onPlatformSelected(String currency, double amount) {
                    if (PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()) != 0.0F && DeviceUtils2.isVg(HomePageFragment.this.requireContext())) {
                        binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(amount)) / PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()))));
                    } else {
                        binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(amount)));
                    }

                    if (PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()) != 0.0F && DeviceUtils2.isVg(HomePageFragment.this.requireContext())) {
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(amount)) / PrefKeys.exchangeRate.load(HomePageFragment.this.requireContext()))));
                    } else {
                        binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(HomePageFragment.this.requireContext()), MoneyFormatter.format(amount)));
                    }

                }
            });
            this.rotateArrows(180);
            this.giftBalanceDialog.show(this.getChildFragmentManager(), "balance_fragment");
        }

    }

    @Override
    public void showBannerList(List<Essay> notices) {
        // The announcement dialog is added only for a non-null, non-empty list.
        if (notices != null && notices.size() > 0) {
            NewsFragment dialog = NewsFragment.newInstance();
            dialog.setNews(notices);
            FragmentManager manager = this.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(dialog, "tg_homepage_announcement");
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void showTip(String title) {
        // Forwards the title to the host when a listener is set.
        if (this.listener != null) {
            this.listener.onTitleUpdated(title);
        }

    }

    @Override
    public void setMenuVisibility(boolean first, boolean second, boolean third, boolean fourth) {
    }

    /**
     * Logged-in layout built from stored preferences instead of a profile. Both branches read
     * PrefKeys.balance, so that preference must hold a parseable number.
     */
    @Override
    public void dismissDialog() {
        ViewAnimator.setVisibleOrGone(binding.labelFour, false);
        ViewAnimator.setVisibleOrGone(binding.captionText, false);
        ViewAnimator.setVisibleOrGone(binding.actionText, false);
        if (!DeviceUtils2.isVGolden(this.requireContext()) && !DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            ViewAnimator.setVisibleOrGone(binding.headerLayout, false);
            ViewAnimator.setVisibleOrGone(binding.contentLayout, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.headerLayout, true);
            ViewAnimator.setVisibleOrGone(binding.contentLayout, false);
        }

        binding.labelThree.setText(PrefKeys.accountName.load(this.requireContext()));
        binding.subtitleText.setText(PrefKeys.accountName.load(this.requireContext()));
        if (PrefKeys.exchangeRate.load(this.requireContext()) != 0.0F && DeviceUtils2.isVg(this.requireContext())) {
            binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))) / PrefKeys.exchangeRate.load(this.requireContext()))));
        } else {
            binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))));
        }

        if (PrefKeys.exchangeRate.load(this.requireContext()) != 0.0F && DeviceUtils2.isVg(this.requireContext())) {
            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))) / PrefKeys.exchangeRate.load(this.requireContext()))));
        } else {
            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))));
        }

        // isVWhiteBlue skins get their balance text colour and arrow image here, as in
        // updateBalance.
        if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            binding.subtitleText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBalanceText));
            binding.titleText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBalanceText));
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.white_blue_balance_arrow));
        }

    }

    /**
     * Adds a new line chooser listing the lines with selectedIndex marked. Its callbacks close it,
     * re-enable only the first tab, or update the latency indicator through showCountdown.
     */
    @Override
    public void showHelpItems(ArrayList<NetworkLine> lines, int selectedIndex) {
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        this.lineSwitchFragment = LineSelectDialogFragment.newInstance(lines, selectedIndex);
        this.lineSwitchFragment.setListener(new LineSelectDialogFragment.LineSelectListener() {
            @Override
            public void onSpeedTestStopped() {
                HomePageFragment.this.removeLineSwitchFragment();
            }

            @Override
            public void onLineListCleared() {
                HomePageFragment.this.presenter.setTabEnabled(true, false);
            }

            @Override
            public void onLineChosen(String line, long delay) {
                HomePageFragment.this.showCountdown(line, delay);
            }
        });
        transaction.add(this.lineSwitchFragment, "home_line_switch");
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void initView() {
        // The presenter, disposables and language source must be created first, because the
        // refresh posted by initRefreshLayout and later presenter callbacks use them.
        this.presenter = new HomePagePresenter(this.requireContext(), this);
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.apiService = LanguageSourceFactory.create(this.requireContext());
        this.binding.thirdIcon.setOnClickListener(this);
        this.binding.labelOne.setOnClickListener(this);
        this.binding.labelFour.setOnClickListener(this);
        this.binding.captionText.setOnClickListener(this);
        this.binding.actionText.setOnClickListener(this);
        this.binding.labelFive.setOnClickListener(this);
        this.binding.dragFloatImage.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = this.binding.dividerView.getLayoutParams();
        // dividerView is sized to the status bar height so the content below starts under the
        // status bar.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this.requireContext());
        this.binding.dividerView.setLayoutParams(layoutParams);
        // Cached before any presenter callback, so showHomeData and clearHistory can use it.
        this.childFragmentManager = this.getChildFragmentManager();
        binding.firstPanel.removeAllViews();
        this.initRefreshLayout();
        this.presenter.hideLoading();
        this.presenter.showNetworkError();
        // isVGolden, isVWhiteBlue and isDf skins hide both the language label and the marquee.
        if (DeviceUtils2.isVGolden(this.requireContext()) || DeviceUtils2.isVWhiteBlue(this.requireContext()) || DeviceUtils2.isDf(this.requireContext())) {
            ViewAnimator.setVisibleOrGone(this.binding.labelOne, false);
            ViewAnimator.setVisibleOrGone(this.binding.marqueeText, false);
        }

        if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
            this.binding.dividerView.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBackground));
            this.binding.relativeLayout.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBackground));
            this.binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.whiteBlueBackground));
        }

        boolean enabled;
        // The gift icon is allowed only when giftEntryMode is not "0" and giftEntryEnabled is
        // true. For example, mode "1" with the flag on shows it, and mode "0" hides it whatever
        // the flag.
        if (!"0".equals(PrefKeys.giftEntryMode.load(this.requireContext())) && PrefKeys.giftEntryEnabled.load(this.requireContext())) {
            enabled = true;
        } else {
            enabled = false;
        }

        this.lotteryEnabled = enabled;
        ViewAnimator.setVisibleOrGone(binding.fourthIcon, this.lotteryEnabled);
        // Each RxBinding stream keeps the first click and drops further clicks within one second.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.fourthIcon).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event) -> {
            this.onWalletTick(event);
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.actionIcon).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event) -> {
            this.showFloatAdvertisement(event);
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.secondIcon).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event) -> {
            this.onLeftTabTick(event);
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.delayView).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event) -> {
            this.onRightTabTick(event);
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.contentLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event) -> {
            this.onBalanceTap(event);
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.headerLayout).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event) -> {
            this.onBalanceIconTap(event);
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.secondPanel).throttleFirst(1L, TimeUnit.SECONDS).subscribe((event) -> {
            this.openNotice(event);
        });
        // These presenter calls run after every view is bound, since the presenter may answer
        // synchronously through this fragment's callbacks.
        this.presenter.showEmptyState();
        this.presenter.updateMenuVisibility(false, false, false, true);
        // The float button is shown only when the showFloatButton boolean resource is true. Its
        // image then depends on the skin check that matches first.
        if (getResources().getBoolean(R.bool.showFloatButton)) {
            ViewAnimator.setVisibleOrGone(this.binding.dragFloatImage, true);
            if (DeviceUtils2.isVGolden(this.requireContext())) {
                this.binding.dragFloatImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.float_button_default));
            } else if (DeviceUtils2.isVWhiteBlue(this.requireContext())) {
                this.binding.dragFloatImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.float_button_white_blue));
            } else if (DeviceUtils2.isVx(this.requireContext())) {
                this.binding.dragFloatImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.float_button_alternate));
            } else if (DeviceUtils2.isDf(this.requireContext())) {
                this.binding.dragFloatImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.float_button_alternate));
            } else {
                this.binding.dragFloatImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.float_button_default));
            }
        } else {
            ViewAnimator.setVisibleOrGone(this.binding.dragFloatImage, false);
        }

    }

    @Override
    public void showChatDetail(String id, ChatRoom room) {
    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * super is called first so child fragments still receive their results. Only RESULT_OK for
     * request code 4, from GiftActivity, posts GameHallTab(0).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GameHallTab(0));
            }

        }
    }

    public void onBalanceChange(BalanceEvent event) {
        // When a non-zero exchange rate is stored and isVg holds, the text is built from the
        // stored balance preference and not from the event. Otherwise the event's balance string
        // is parsed and shown with the default currency symbol.
        if (PrefKeys.exchangeRate.load(this.requireContext()) != 0.0F && DeviceUtils2.isVg(this.requireContext())) {
            binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))))) / PrefKeys.exchangeRate.load(this.requireContext()))));
        } else {
            binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(event.getBalance()))));
        }

        if (PrefKeys.exchangeRate.load(this.requireContext()) != 0.0F && DeviceUtils2.isVg(this.requireContext())) {
            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))))) / PrefKeys.exchangeRate.load(this.requireContext()))));
        } else {
            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.defaultCurrencySymbol.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(event.getBalance()))));
        }

    }

    @Override
    public void onClick(View view) {
        // The language label and thirdIcon share a 1000 ms debounce. For example, taps at 5000 ms
        // and 5800 ms run once, and a third tap at 6100 ms runs again.
        if (view.getId() == this.binding.thirdIcon.getId() || view.getId() == this.binding.labelOne.getId()) {
            if (this.lastClickTime == 0L || System.currentTimeMillis() - this.lastClickTime > 1000L) {
                this.lastClickTime = System.currentTimeMillis();
                this.presenter.setRedDotVisible(true);
            }
        } else if (view.getId() != this.binding.labelFour.getId() && view.getId() != this.binding.captionText.getId()) {
            if (view.getId() != this.binding.labelFive.getId() && view.getId() != this.binding.actionText.getId()) {
                if (view.getId() == this.binding.dragFloatImage.getId()) {
                    // The app name is checked first, then the flavour name. "tgdemoi18n" and
                    // "bydemo" both contain "demo", so they must be tested before the plain "demo"
                    // case or they would never be reached.
                    if (this.requireContext().getString(R.string.app_name).contains("yanli")) {
                        showFullStyleDialog(this.requireContext());
                    } else if (this.requireContext().getString(R.string.flavorName).contains("tgdemoi18n")) {
                        showGenreDialog(this.requireContext());
                    } else if (this.requireContext().getString(R.string.flavorName).contains("bydemo")) {
                        showLotteryDialog(this.requireContext());
                    } else if (this.requireContext().getString(R.string.flavorName).contains("demo")) {
                        showBasicStyleDialog(this.requireContext());
                    } else {
                        showClassicStyleDialog(this.requireContext());
                    }
                }
            } else {
                Navigator.navigateToService(this.requireContext());
            }
        } else {
            Navigator.navigateToLogin(this.requireContext());
        }

    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped and pending language queries are cleared before the view goes,
        // so late results do not reach a destroyed binding.
        this.presenter.onDestroy();
        this.disposables.clear();
        // Only a started download is paused. The downloader service is unbound in every case, and
        // both happen before super.onDestroyView.
        if (this.downloadTaskId != 0) {
            com.liulishuo.filedownloader.FileDownloader.getImpl().pause(this.downloadTaskId);
        }

        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
        super.onDestroyView();
    }

    @Override
    public void showChatReply(String id, ChatRoom room) {
    }

    @Override
    public void showChatNotice(String id, ChatRoom room) {
    }

    @Override
    public void onResumeRefresh() {
        // Re-enables only the first tab and reloads the list. Unlike the pull handler it does not
        // check or set refreshing.
        this.presenter.setTabEnabled(true, false);
        this.presenter.refreshList();
    }

    @Override
    public void showCharge(CurrencyRate rate) {
        // A null rate or an empty currency code changes nothing.
        if(rate != null){
              String currency = rate.getScur();
                if (!TextUtils.isEmpty(rate.getScur()) ) {
                    // For the currency code "CNY2" only the rate is stored. Any other code also
                    // stores the code and icon and, when isVg holds, re-renders both balance texts
                    // with the new rate.
                    if (currency.equals("CNY2")) {
                        PrefKeys.exchangeRate.store(rate.getExchangeRate(), this.requireContext());
                    } else {
                        PrefKeys.exchangeRate.store(rate.getExchangeRate(), this.requireContext());
                        PrefKeys.currencyCode.store(rate.getScur(), this.requireContext());
                        PrefKeys.currencyIcon.store(rate.getIcon(), this.requireContext());
                        if (DeviceUtils2.isVg(this.requireContext())) {
                            // The balance is divided by the rate that was just stored. A stored
                            // rate of 0 would yield an infinite or NaN amount here.
                            binding.labelTwo.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))) / PrefKeys.exchangeRate.load(this.requireContext()))));
                            binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.currencyIcon.load(this.requireContext()), MoneyFormatter.format(Double.parseDouble(MoneyFormatter.format(Double.parseDouble(PrefKeys.balance.load(this.requireContext())))) / PrefKeys.exchangeRate.load(this.requireContext()))));
                        }

                    }
                }

        }

    }

    @Override
    public void setLoading(boolean visible) {
        // Sets fourthIcon's visibility only when it differs from the requested state. Unlike
        // setLoadingMore, it does not touch the float container.
        if (ViewAnimator.isVisible(binding.fourthIcon) != visible) {
            ViewAnimator.setVisibleOrGone(binding.fourthIcon, visible);
        }

    }

    /**
     * Callbacks this fragment raises to its host. onTitleUpdated comes from showTip and
     * onAreaChanged from a language change; onDownloadFinished is reached through getListener.
     */
    public interface HomePageListener {
        void onDownloadFinished(String savePath);
        void onTitleUpdated(String title);
        void onAreaChanged();
    }
}
