/*
 * Shows the agent center: the user's avatar, name, balance and promotion code, plus a set of
 * entries that each open another agent screen. onCreate inflates the view binding, routes every
 * entry to the single onClick dispatcher, creates the presenter and forwards each lifecycle
 * callback to it. When a login token is stored, onCreate asks the presenter for agents, and the
 * reply in onAgentsLoaded fills the promotion code that the copy button later puts on the
 * clipboard. Balance changes arrive as EventBus events while the activity is registered, from
 * onCreate until onDestroy. The stored platform code chooses between two menu layouts.
 */
package com.alpha.common.ui.activity.agentCenter.agent;

import utils.StatusBarUtil;
import utils.ClipboardUtil;
import utils.ViewUtil;
import app.helper.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.event.BalanceEvent;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ui.install.BaseActivity;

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

import databinding.ActivityAgentCenterBinding;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.agent.AgentCenterPresenter;
import app.agent.AgentCenterView;
import app.agent.AgentCenterPresenter2;

import app.base.PrefKeys;

import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding2.view.RxView;

import helper.ThemeHelper;
import helper.ToastHelper;

public class AgentCenterActivity extends BaseActivity implements AgentCenterView, View.OnClickListener {
    /**
     * Assigned in onCreate before any listener, presenter or subscription exists, so every
     * callback below can read it.
     */
    private ActivityAgentCenterBinding binding;
    /**
     * Declared as AgentCenterPresenter but built as AgentCenterPresenter2; each lifecycle override
     * below forwards to it.
     */
    private AgentCenterPresenter presenter;

    /**
     * Only the first record's expandQrCode is used, and pagemax and isSettotal are ignored. A null
     * or empty list leaves the promotion code text unchanged, so copyExpandCode then has nothing
     * to copy.
     */
    @Override
    public void onAgentsLoaded(int pagemax, List<ExpandRecord> list, boolean isSettotal) {
        if (list != null && list.size() > 0) {
            binding.expandCodeText.setText(list.get(0).getExpandQrCode());
        }
    }

    /**
     * Runs on the main thread, so the TextView can be updated even when the event is posted from
     * another thread. The balance and the currency unit are joined with no separator, so "100.00"
     * and "元" give "100.00元", the same format onCreate uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceEvent balanceEvent) {
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", balanceEvent.getBalance(), PrefKeys.currencyUnit.get(this)));
    }

    /**
     * Dispatches on view id. Pairs such as agentManageView and agentManageItem open the same
     * screen, so a change to one destination must cover both ids. An id that matches no branch
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backView.getId()) {//返回
            finish();
        } else if (v.getId() == binding.agentExplainView.getId()|| v.getId() == binding.agentExplainItem.getId() ) {//代理说明
            openActivity(AgentExplainActivity.class);
        } else if (v.getId() == binding.agentManageView.getId() || v.getId() == binding.agentManageItem.getId()) {//代理管理
            openActivity(AgentManageActivity.class);
        } else if (v.getId() == binding.agentExtensionView.getId()) {//我的推广代码
            openActivity(AgentExtensionActivity.class);
        } else if (v.getId() == binding.qrCodeView.getId()) {//我的二维码
            openActivity(MyQRCodeActivity.class);
        } else if (v.getId() == binding.agentCommissionView.getId()) {//代理佣金
            openActivity(AgentCommissionActivity.class);
        } else if (v.getId() == binding.agentReportView.getId()) {//代理报表
            openActivity(AgentReportActivity.class);
        }else if (v.getId() == binding.agencyReportView.getId() || v.getId() == binding.agencyReportItem.getId()) {//代理报表
            openActivity(AgencyReportActivity.class);//代理报表/下点返点统计
        } else if (v.getId() == binding.subordinateReportView.getId()) {///下级报表
            openActivity(SubordinateReportActivity.class);
        } else if (v.getId() == binding.betRecordView.getId() || v.getId() == binding.betRecordItem.getId()) {///注单列表
            openActivity(AgentBetRecordActivity.class);
        } else if (v.getId() == binding.transactionDetailView.getId() || v.getId() == binding.transactionDetailItem.getId()) {//返点明细
            // Transaction details is the only destination that gets extras: a bundle whose "title"
            // key holds the rebate-detail string.
            Bundle mBundle= new Bundle();
            mBundle.putString("title",getString(R.string.rebateDetail));
            startActivityWithBundle(TransactionDetailActivity.class,mBundle);
        } else if (v.getId() == binding.qrCodeItem.getId()) {//我的二维码
            openActivity(MyQRCodeActivity.class);
        } else if (v.getId() == binding.myCommissionItem.getId()) {//我的佣金
            openActivity(MyCommissionActivity.class);
        } else if (v.getId() == binding.addUserItem.getId()) {//会员注册
            openActivity(AddUserActivity.class);
        } else if (v.getId() == binding.offlineReportItem.getId()) {//线下报表
            openActivity(AgentReportActivityDF.class);
        } else if (v.getId() == binding.nextLevelReportItem.getId()) {//下级代理报表
            openActivity(AgentNextLevelReportActivityDF.class);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and before the content view exists.
        StatusBarUtil.setStatusBarMode(this, true);
        super.onCreate(savedInstanceState);
        binding = ActivityAgentCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The placeholder view is sized to the real status bar height, which keeps the content
        // below the status bar.
        ViewGroup.LayoutParams mRLp = binding.statusBarView.getLayoutParams();
        mRLp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(mRLp);//通知栏高度自适应

        // Each view here must also appear in onClick, and each id tested in onClick must be
        // registered here; otherwise the tap is ignored.
        binding.backView.setOnClickListener(this);
        binding.agentExplainView.setOnClickListener(this);
        binding.agentExtensionView.setOnClickListener(this);
        binding.qrCodeView.setOnClickListener(this);
        binding.agentCommissionView.setOnClickListener(this);
        binding.agentReportView.setOnClickListener(this);
        binding.betRecordView.setOnClickListener(this);
        binding.transactionDetailView.setOnClickListener(this);
        binding.subordinateReportView.setOnClickListener(this);
        binding.agentManageView.setOnClickListener(this);
        binding.agencyReportItem.setOnClickListener(this);
        binding.agencyReportView.setOnClickListener(this);
        binding.qrCodeItem.setOnClickListener(this);
        binding.myCommissionItem.setOnClickListener(this);
        binding.transactionDetailItem.setOnClickListener(this);
        binding.betRecordItem.setOnClickListener(this);
        binding.addUserItem.setOnClickListener(this);
        binding.agentManageItem.setOnClickListener(this);
        binding.agentExplainItem.setOnClickListener(this);
        binding.nextLevelReportItem.setOnClickListener(this);
        binding.offlineReportItem.setOnClickListener(this);

        // Receives this activity twice, which is also its AgentCenterView, and then gets the saved
        // state like any other lifecycle call.
        presenter = new AgentCenterPresenter2(this, this);
        presenter.onCreate(savedInstanceState);

        // Without a token, no agents are requested, the promotion code keeps its layout default,
        // and the copy button copies nothing while that text is empty. With a token, the request
        // asks for page 1 with 100 as its second argument.
        if (!TextUtils.isEmpty(PrefKeys.token.get(this))) {//同步下代理二维码
            presenter.loadAgents(1, 100, false);
        }

        // The default avatar drawable is passed in case no stored URL can be loaded.
        ImageLoader.load(binding.avatarImage, PrefKeys.avatarUrl.load(this), R.drawable.default_avatar,this);
        binding.userNameText.setText(PrefKeys.userName.get(this));
        // Sets the initial balance from preferences; later values come from onBalanceChange.
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", PrefKeys.balance.get(this), PrefKeys.currencyUnit.get(this)));
        //代理说明不让看
        ViewUtil.setVisible(binding.agentExplainView, !getResources().getBoolean(R.bool.hide_agent_explain));
        //复制推广码，1秒内防重复点击
        RxView.clicks(binding.copyButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {copyExpandCode(v);});

        // The guard prevents a second registration, which EventBus would reject. onDestroy undoes
        // this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The extension entry is shown in both menu variants.
        ViewUtil.setVisible(binding.agentExtensionView, true);
        // A case-sensitive exact match on "DAFA" selects the alternate menu. Any other value keeps
        // the default menu and extra layout.
        if (PrefKeys.platformCode.get(this).equals("DAFA")) {
            binding.agentLabelText.setText(R.string.agentLabel);
            ViewUtil.setVisible(binding.defaultMenuLayout, false);
            ViewUtil.setVisible(binding.alternateMenuLayout, true);
            ViewUtil.setVisible(binding.defaultExtraLayout, false);
            // Builds the divider drawn between the children of alternateMenuLayout, one unit high
            // and colored with divider_color.
            GradientDrawable gdLayout = new GradientDrawable();
            gdLayout.setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            gdLayout.setColor(ContextCompat.getColor(this, R.color.divider_color));

            // The five dividers follow the current theme, with lineDark in dark mode and lineLight
            // otherwise.
            if (ThemeHelper.isDarkTheme(this)) {
                binding.divider1.setBackgroundColor(ContextCompat.getColor(this, R.color.lineDark));
                binding.divider2.setBackgroundColor(ContextCompat.getColor(this, R.color.lineDark));
                binding.divider3.setBackgroundColor(ContextCompat.getColor(this, R.color.lineDark));
                binding.divider4.setBackgroundColor(ContextCompat.getColor(this, R.color.lineDark));
                binding.divider5.setBackgroundColor(ContextCompat.getColor(this, R.color.lineDark));
            } else {
                binding.divider1.setBackgroundColor(ContextCompat.getColor(this, R.color.lineLight));
                binding.divider2.setBackgroundColor(ContextCompat.getColor(this, R.color.lineLight));
                binding.divider3.setBackgroundColor(ContextCompat.getColor(this, R.color.lineLight));
                binding.divider4.setBackgroundColor(ContextCompat.getColor(this, R.color.lineLight));
                binding.divider5.setBackgroundColor(ContextCompat.getColor(this, R.color.lineLight));
            }

            binding.alternateMenuLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.menu_background));
            binding.alternateMenuLayout.setDividerDrawable(gdLayout);
            // SHOW_DIVIDER_MIDDLE draws only between children, never before the first or after the
            // last.
            binding.alternateMenuLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // All seven alternate-menu labels share the menu_text color.
            binding.menuLabel1.setTextColor(ContextCompat.getColor(this, R.color.menu_text));
            binding.menuLabel2.setTextColor(ContextCompat.getColor(this, R.color.menu_text));
            binding.menuLabel3.setTextColor(ContextCompat.getColor(this, R.color.menu_text));
            binding.menuLabel4.setTextColor(ContextCompat.getColor(this, R.color.menu_text));
            binding.menuLabel5.setTextColor(ContextCompat.getColor(this, R.color.menu_text));
            binding.menuLabel6.setTextColor(ContextCompat.getColor(this, R.color.menu_text));
            binding.menuLabel7.setTextColor(ContextCompat.getColor(this, R.color.menu_text));
        } else {
            // Sets all three layouts explicitly, so the result does not depend on their visibility
            // in the layout file.
            ViewUtil.setVisible(binding.defaultMenuLayout, true);
            ViewUtil.setVisible(binding.alternateMenuLayout, false);
            ViewUtil.setVisible(binding.defaultExtraLayout, true);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down and the EventBus subscription removed before super.onDestroy,
        // so no balance event reaches a destroyed activity.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the presenter before super, while resume and start reach it after
        // super. This mirrored order keeps the presenter active only while the activity is.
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

    //复制推广码到剪贴板
    private void copyExpandCode(Object o) throws Exception{
        // Reached only through the copy button stream, which keeps the first click and drops any
        // further clicks within the next 1000 ms. An empty code copies nothing and shows no toast.
        if (!TextUtils.isEmpty(binding.expandCodeText.getText())){
            ClipboardUtil.copy(this,binding.expandCodeText.getText().toString(),false);
            ToastHelper.show(R.string.copy_success,this);
        }
    }


}
