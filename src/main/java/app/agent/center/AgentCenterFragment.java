/*
 * Shows the agent center screen: account header, balance, invite code, and a grid of entries that
 * each open an agent activity. initView wires every view, creates the presenter, and asks it for
 * the invite-code list when a token is stored. The presenter answers through onAgentsLoaded, and
 * balance updates arrive through EventBus in onBalanceChange. The lifecycle overrides forward each
 * stage to the presenter, so initView must have assigned it before they run. Two flags pick the
 * look: isVWhiteBlue recolors the menus, and platform code "DAFA" swaps the default panel and menu
 * for the Alt menu.
 */
package app.agent.center;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.agentCenter.agentNextLevelReportDF.AgentNextLevelReportActivityDF;
import com.alpha.common.ui.activity.agentCenter.agentReportDF.AgentReportActivityDF;
import com.alpha.common.ui.activity.agentCenter.angecyReport.AgencyReportActivity;
import com.alpha.common.ui.activity.agentCenter.bettingRecord.AgentBetRecordActivity;
import com.alpha.common.ui.activity.agentCenter.commission.AgentCommissionActivity;
import com.alpha.common.ui.activity.agentCenter.explain.AgentExplainActivity;
import com.alpha.common.ui.activity.agentCenter.extension.AgentExtensionActivity;
import com.alpha.common.ui.activity.agentCenter.manage.AddUserActivity;
import com.alpha.common.ui.activity.agentCenter.manage.AgentManageActivity;
import com.alpha.common.ui.activity.agentCenter.myCommission.MyCommissionActivity;
import com.alpha.common.ui.activity.agentCenter.qrCode.MyQRCodeActivity;
import com.alpha.common.ui.activity.agentCenter.report.AgentReportActivity;
import com.alpha.common.ui.activity.agentCenter.subordinateReport.SubordinateReportActivity;
import com.alpha.common.ui.activity.agentCenter.transaction.TransactionDetailActivity;
import com.alpha.origin.entity.agent.ExpandRecord;

import app.commonbinding.AgentCenterBinding;

import app.base.PrefKeys;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.event.BalanceEvent;

import com.jakewharton.rxbinding2.view.RxView;

import app.agent.AgentCenterPresenter;
import app.agent.AgentCenterPresenter2;
import app.agent.AgentCenterView;

import org.greenrobot.eventbus.ThreadMode;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

public class AgentCenterFragment extends BaseBindingFragment<AgentCenterBinding> implements AgentCenterView, View.OnClickListener {
    /**
     * Declared as the interface but always filled with an AgentCenterPresenter2 in initView; it
     * stays null until then, and every lifecycle override dereferences it.
     */
    private AgentCenterPresenter presenter;

    /**
     * Rx consumer for the copy button, hence the throws clause; when the code view is empty
     * nothing is copied and no toast is shown, so a tap before the list loads does nothing.
     */
    private void copyInviteCode(Object o) throws Exception {
        if (!TextUtils.isEmpty(binding.tvExpandCode.getText())) {
            BrowserLauncher.copyText(requireContext(), binding.tvExpandCode.getText().toString(), false);
            ToastUtils.showToast(R.string.copy_success, requireContext());
        }
    }

    @Override
    public AgentCenterBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return AgentCenterBinding.inflate(inflater, parent, false);
    }

    /**
     * Repeats the request made in initView (page 1, up to 100 records) so callers can refresh the
     * invite code; without a stored token no request is sent and the current text stays.
     */
    public void loadAgentList() {
        if (!TextUtils.isEmpty(PrefKeys.token.get(requireContext()))) {
            presenter.loadAgents(1, 100, false);
        }
    }

    /**
     * Only the first record's code is shown, e.g. two records with codes A and B display A; a null
     * or empty list leaves the previous text in place, and the code and network-error arguments
     * are not read.
     */
    @Override
    public void onAgentsLoaded(int code, List<ExpandRecord> items, boolean isNetError) {
        if (items != null && items.size() > 0) {
            binding.tvExpandCode.setText(items.get(0).getExpandQrCode());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Sizes the spacer to the status bar height so the content starts below it.
        ViewGroup.LayoutParams params = binding.statusBarSpace.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(requireContext());
        binding.statusBarSpace.setLayoutParams(params);
        // Every entry shares this fragment as listener, and onClick tells them apart by view id.
        binding.topBarButton.setOnClickListener(this);
        binding.agentExplainEntry.setOnClickListener(this);
        binding.agentExtensionEntry.setOnClickListener(this);
        binding.myQrCodeEntry.setOnClickListener(this);
        binding.agentCommissionEntry.setOnClickListener(this);
        binding.agentReportEntry.setOnClickListener(this);
        binding.betRecordEntry.setOnClickListener(this);
        binding.transactionDetailEntry.setOnClickListener(this);
        binding.subordinateReportEntry.setOnClickListener(this);
        binding.tvAgentManage.setOnClickListener(this);
        binding.agencyReportExtraEntry.setOnClickListener(this);
        binding.agencyReportEntry.setOnClickListener(this);
        binding.tvMyQrCode.setOnClickListener(this);
        binding.tvMyCommission.setOnClickListener(this);
        binding.transactionDetailEntryAlt.setOnClickListener(this);
        binding.betRecordEntryAlt.setOnClickListener(this);
        binding.addUserEntry.setOnClickListener(this);
        binding.agentManageEntryAlt.setOnClickListener(this);
        binding.agentExplainEntryAlt.setOnClickListener(this);
        binding.nextLevelReportEntryAlt.setOnClickListener(this);
        binding.agentReportEntryAlt.setOnClickListener(this);
        // Created before the first load request and before any lifecycle callback that forwards to
        // it.
        presenter = new AgentCenterPresenter2(requireContext(), this);
        if (!TextUtils.isEmpty(PrefKeys.token.get(requireContext()))) {
            presenter.loadAgents(1, 100, false);
        }
        // The header is filled from stored preferences, not from the network; the avatar falls
        // back to the default drawable.
        ImageLoader.loadCircleImage(binding.ivAvatar, PrefKeys.avatarUrl.get(requireContext()), R.drawable.default_avatar, requireContext());
        binding.tvAccountName.setText(PrefKeys.accountName.get(requireContext()));
        // Balance and currency symbol are joined with no space, e.g. balance "12.5" and symbol "$"
        // give "12.5$"; onBalanceChange uses the same format.
        binding.tvBalance.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.balance.get(requireContext()), PrefKeys.currencySymbol.get(requireContext())));
        // A resource flag can hide the explain entry, so its value may differ between builds.
        ViewAnimator.setVisibleOrGone(binding.agentExplainEntry, !getResources().getBoolean(R.bool.hide_agent_explain));
        // Throttled clicks on the copy button
        RxView.clicks(binding.copyExpandCodeButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::copyInviteCode);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView call from failing; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The extension entry is forced visible here, regardless of its layout default.
        ViewAnimator.setVisibleOrGone(binding.agentExtensionEntry, true);
        if (DeviceUtils2.isVWhiteBlue(requireContext())) {
            binding.ivHeader.setImageResource(R.drawable.header_white_blue);
            binding.menuContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.menu_background));
            // Width -1 and height 1 make a one-pixel line; SHOW_DIVIDER_MIDDLE draws it only
            // between children, not above the first or below the last.
            final GradientDrawable verticalDivider = new GradientDrawable();
            verticalDivider.setSize(-1, 1);
            verticalDivider.setColor(ContextCompat.getColor(requireContext(), R.color.menu_divider));
            binding.menuContainer.setDividerDrawable(verticalDivider);
            binding.menuContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            binding.tvMyQrCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvAgentManage.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvMyCommission.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvExplainLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvExtensionLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvQrCodeLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvCommissionLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvReportLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvBetRecordLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvTransactionLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvSubordinateLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvAgencyReportLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            // The invite code takes its color from BrowserLauncher rather than the menu text color
            // used by the labels around it.
            binding.tvExpandCode.setTextColor(BrowserLauncher.getInputTextColor(requireContext()));
            binding.tvAddUserLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.separatorView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_white_blue));
            ViewAnimator.setVisibleOrGone(binding.separatorLayout, true);
        }
        // This branch replaces the default panel and menu with the Alt menu; the else branch sets
        // all three visibilities back, so the outcome never depends on layout defaults.
        if (PrefKeys.platformCode.get(requireContext()).equals("DAFA")) {
            binding.tvTitle.setText(R.string.alt_agent_title);
            ViewAnimator.setVisibleOrGone(binding.defaultPanel, false);
            ViewAnimator.setVisibleOrGone(binding.menuContainerAlt, true);
            ViewAnimator.setVisibleOrGone(binding.menuContainer, false);
            // A separate divider built the same way as the one in the isVWhiteBlue branch, since
            // that branch only runs for that theme.
            final GradientDrawable verticalDivider = new GradientDrawable();
            verticalDivider.setSize(-1, 1);
            verticalDivider.setColor(ContextCompat.getColor(requireContext(), R.color.menu_divider));
            // The separator color depends on both flags: with "DAFA" it is chosen here, overriding
            // the color the first branch may have set.
            if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                binding.separatorView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_white_blue));
                ViewAnimator.setVisibleOrGone(binding.separatorLayout, true);
                binding.altDividerTop.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_white_blue));
                binding.altDividerUpper.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_white_blue));
                binding.altDividerMiddle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_white_blue));
                binding.altDividerLower.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_white_blue));
                binding.altDividerBottom.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_white_blue));
            } else {
                binding.separatorView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_default));
                ViewAnimator.setVisibleOrGone(binding.separatorLayout, true);
                binding.altDividerTop.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_default));
                binding.altDividerUpper.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_default));
                binding.altDividerMiddle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_default));
                binding.altDividerLower.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_default));
                binding.altDividerBottom.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.separator_default));
            }
            binding.menuContainerAlt.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.menu_background));
            binding.menuContainerAlt.setDividerDrawable(verticalDivider);
            binding.menuContainerAlt.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            binding.tvTransactionLabelAlt.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvBetRecordLabelAlt.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvAddUserLabelAlt.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvManageLabelAlt.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvExplainLabelAlt.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvNextLevelReportLabelAlt.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
            binding.tvAgentReportLabelAlt.setTextColor(ContextCompat.getColor(requireContext(), R.color.menu_text));
        } else {
            ViewAnimator.setVisibleOrGone(binding.defaultPanel, true);
            ViewAnimator.setVisibleOrGone(binding.menuContainerAlt, false);
            ViewAnimator.setVisibleOrGone(binding.menuContainer, true);
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the balance view can be written directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent event) {
        // Uses the balance carried by the event instead of the stored preference, with the stored
        // currency symbol appended.
        binding.tvBalance.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", event.getBalance(), PrefKeys.currencySymbol.get(requireContext())));
    }

    /**
     * Dispatches by comparing ids; several pairs of views open the same screen, and an id matching
     * no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.agentExplainEntry.getId() || v.getId() == binding.agentExplainEntryAlt.getId()) {
            startActivityClassWithTransition(AgentExplainActivity.class);
        } else if (v.getId() == binding.tvAgentManage.getId() || v.getId() == binding.agentManageEntryAlt.getId()) {
            startActivityClassWithTransition(AgentManageActivity.class);
        } else if (v.getId() == binding.agentExtensionEntry.getId()) {
            startActivityClassWithTransition(AgentExtensionActivity.class);
        } else if (v.getId() == binding.myQrCodeEntry.getId()) {
            startActivityClassWithTransition(MyQRCodeActivity.class);
        } else if (v.getId() == binding.agentCommissionEntry.getId()) {
            startActivityClassWithTransition(AgentCommissionActivity.class);
        } else if (v.getId() == binding.agentReportEntry.getId()) {
            startActivityClassWithTransition(AgentReportActivity.class);
        } else if (v.getId() == binding.agencyReportEntry.getId() || v.getId() == binding.agencyReportExtraEntry.getId()) {
            startActivityClassWithTransition(AgencyReportActivity.class);
        } else if (v.getId() == binding.subordinateReportEntry.getId()) {
            startActivityClassWithTransition(SubordinateReportActivity.class);
        } else if (v.getId() == binding.betRecordEntry.getId() || v.getId() == binding.betRecordEntryAlt.getId()) {
            startActivityClassWithTransition(AgentBetRecordActivity.class);
        } else if (v.getId() == binding.transactionDetailEntry.getId() || v.getId() == binding.transactionDetailEntryAlt.getId()) {
            // Only the transaction detail screen receives an extra: its title under the key
            // "title".
            final Bundle extras = new Bundle();
            extras.putString("title", getString(R.string.transaction_detail_title));
            startActivityWithExtras(TransactionDetailActivity.class, extras);
        } else if (v.getId() == binding.tvMyQrCode.getId()) {
            startActivityClassWithTransition(MyQRCodeActivity.class);
        } else if (v.getId() == binding.tvMyCommission.getId()) {
            startActivityClassWithTransition(MyCommissionActivity.class);
        } else if (v.getId() == binding.addUserEntry.getId()) {
            startActivityClassWithTransition(AddUserActivity.class);
        } else if (v.getId() == binding.agentReportEntryAlt.getId()) {
            startActivityClassWithTransition(AgentReportActivityDF.class);
        } else if (v.getId() == binding.nextLevelReportEntryAlt.getId()) {
            startActivityClassWithTransition(AgentNextLevelReportActivityDF.class);
        }

    }

    /**
     * Presenter teardown and EventBus unregistration happen before super, while the fragment still
     * holds its views.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Pause and stop forward to the presenter before super, while start and resume forward after
     * super, so the presenter runs only inside the fragment's active span.
     */
    @Override
    public void onPause() {
        presenter.onPause();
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
        presenter.onStop();
        super.onStop();
    }
}
