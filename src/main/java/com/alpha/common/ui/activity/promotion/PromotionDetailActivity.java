/*
 * Shows one promotion resource as HTML in a WebView. When the screen is started with a "data"
 * extra holding a courtesy id, it also shows a card of claim conditions for that courtesy.
 * onCreate asks the presenter for the resource named by the "id" extra, and with a target id also
 * for its conditions and a page of courtesies. showResourceDetail, showCourtesies and
 * showCourtesyPage fill the WebView, the condition list and the phone-verification flag. Claims
 * start in onItemAction, which routes to phone verification, a captcha or a direct receive, and
 * onActivityResult resumes these flows after the login, phone-binding or verification screens
 * return.
 */
package com.alpha.common.ui.activity.promotion;

import app.helper.CaptchaLogin;

import com.alpha.book.R;

import app.adapter.ActivityListAdapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.lottery.LotteryActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.personalCenter.gift.ReceiveVerificationActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.MyPhoneNumberActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.alpha.common.ui.activity.recharge.ChatChargeGlobalActivity;
import com.alpha.origin.entity.personal.ActivityCondition;
import com.alpha.origin.entity.personal.CourtesyItem;
import com.alpha.origin.entity.homepage.HomeContentItem;

import app.commonbinding.WebArticleBinding;

import app.model.GameHallTab;

import dialogs.GiftSuccessDialog;

import org.greenrobot.eventbus.EventBus;

import app.event.GiftNotifyEvent;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.listener.AppDownloadListener;

import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.Navigator;
import app.util.ToastUtils;

import app.base.PrefKeys;

/**
 * 优惠详情
 */
public class PromotionDetailActivity extends ThemeActivity implements
        PromotionDetailView, View.OnClickListener, ActivityListAdapter.IActivityListener {


    private PromotionDetailContract presenter;
    private ActivityListAdapter adapter;
    private WebArticleBinding binding;
    /**
     * Courtesy from the loaded page whose id matches targetId; stays null if none matched.
     */
    private CourtesyItem courtesy;
    /**
     * Taken from the "data" extra; null means no conditions card and no recycler.
     */
    private String targetId;
    /**
     * Own copy of the conditions shown in the adapter; the index passed to onItemAction indexes
     * this list.
     */
    private List<ActivityCondition> conditions = new ArrayList<>();
    /**
     * Holds the condition index from onItemAction, used to pick the condition again after phone
     * binding.
     */
    private int selectedPosition = 0;
    /**
     * Holds the adapter position from onItemAction, passed on as "position" to the verification
     * screen.
     */
    private int selectedItemPosition = 0;
    /**
     * Claim type kept for the same resumed flow after phone binding.
     */
    private String selectedType;
    /**
     * One page of up to 100 courtesies is requested, and showCourtesyPage searches only that page
     * for targetId.
     */
    private int page = 1;
    private final int pageSize = 100;

    /**
     * "1" routes claims through phone verification; stays null when no courtesy matched.
     */
    private String phoneVerify;
    /**
     * Request codes for onActivityResult; as final fields with constant initializers they can
     * serve as switch case labels.
     */
    private final int requestLogin = 1;
    private final int requestPhone = 2;

    private final int requestReceive = 3;

    /**
     * 混合内容：兼容模式（不加载不安全的脚本）
     */
    private void configureMixedContent() {
        try {
            // A failure is logged rather than thrown, so the screen still opens.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * 设置界面数据
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // 支持获取手势焦点
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.requestFocus();

        // Consuming long presses suppresses the WebView's default long-press handling, such as
        // text selection.
        binding.webView.setOnLongClickListener(v -> true);

        //优惠内容：允许js
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = binding.webView.getSettings().getUserAgentString();
        try {

            // Inserts the shown marker before each occurrence of "Android" in the default user
            // agent; on an exception the default agent stays.
            binding.webView.getSettings().setUserAgentString(userAgent.replace("Android", "HFWSH_USER Android"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Page script reaches ActivityPrizeBridge as window.Android.
        binding.webView.addJavascriptInterface(new ActivityPrizeBridge(), "Android");

        //不使用缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许访问文件
        binding.webView.getSettings().setAllowFileAccess(true);

        //本地数据存储
        //开启localStorage
        binding.webView.getSettings().setDomStorageEnabled(true);
        //开启database    存储的地方
        binding.webView.getSettings().setDatabaseEnabled(true);
        // Downloads started from the page are handed to AppDownloadListener.
        binding.webView.setDownloadListener(new AppDownloadListener(this));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //实现图片的width 100
                binding.webView.loadUrl("javascript:var imgs=document.getElementsByTagName('img');for(var i=0;i<imgs.length;i++){" +
                        "imgs[i].style.width='100%';" +
                        "imgs[i].style.height = 'auto';};void(0);");


            }
        });
        configureMixedContent();
    }


    private void onPhoneVerifyConfirm(DialogInterface dialog, int which) {
        // The binding screen's result is handled under requestPhone in onActivityResult.
        dialog.dismiss();
        //绑定手机
        Intent intent = new Intent(PromotionDetailActivity.this, MyPhoneNumberActivity.class);
        startActivityForResultAnimated(intent, requestPhone);
    }

    /**
     * Static because it needs only the dialog.
     */
    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onTransactionSelected(int index, String type, String response) {
        // response carries the captcha token from CaptchaLogin.
        presenter.receiveCourtesy(targetId, conditions.get(index).getConditionId(), type, response);
    }

    /**
     * 条目
     */
    private void initRecycler() {
        // Created only when a target id was given; the adapter's callbacks reach onItemAction and
        // onCodeSelected.
        adapter = new ActivityListAdapter();
        adapter.setListener(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        binding.recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.condition_divider)
                .sizeResId(R.dimen.condition_divider_height).build());
    }

    /**
     * 登陆
     */
    @Override
    public void onLoginRequired() {
        Intent intent = Navigator.loginIntent(this);
        startActivityForResultAnimated(intent, requestLogin);
    }

    /**
     * 显示优惠
     */
    @Override
    public void showCourtesies(List<ActivityCondition> conditions) {
        // Copying into the own list keeps indexes from onItemAction valid even if the caller later
        // changes its list.
        this.conditions.clear();
        this.conditions.addAll(conditions);
        adapter.replaceItems(conditions);
        adapter.notifyDataSetChanged();
    }

    /**
     * 领取优惠成功
     */
    @Override
    public void showReceiveSuccess() {
        GiftSuccessDialog fragment = GiftSuccessDialog.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets this run from onActivityResult, which can come while the
        // activity's state is still saved, without an IllegalStateException.
        fragmentTransaction.add(fragment, "tg_gift_center_success");
        fragmentTransaction.commitAllowingStateLoss();
        // Notifies EventBus subscribers that a gift was received.
        EventBus.getDefault().post(new GiftNotifyEvent());
    }


    @Override
    public void onItemAction(int position, int index, String type) {
        selectedPosition = index;
        selectedItemPosition = position;
        selectedType = type;

        //需要验证手机号
        if ("1".equals(phoneVerify)) {
            if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(this))) {
                Bundle bundle = new Bundle();
                bundle.putString("id", conditions.get(index).getConditionId());
                bundle.putString("targetId", targetId);
                bundle.putString("type", type);
                bundle.putInt("position", position);
                Intent intent = new Intent(this, ReceiveVerificationActivity.class);
                intent.putExtras(bundle);
                startActivityForResultAnimated(intent, requestReceive);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.bind_phone_title)
                        .setPositiveButton(R.string.go_bind, this::onPhoneVerifyConfirm)
                        .setNegativeButton(R.string.cancel,
                                PromotionDetailActivity::onDialogCancel)
                        .setCancelable(true)
                        .show();
            }

            return;
        }

        //是否需要验证
        if (presenter.isAntiCheatEnabled()) {
            // With anti-cheat on, the claim waits for a captcha token; otherwise it is sent with a
            // null response.
            CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(),
                codetoken -> onTransactionSelected(index, type, codetoken));
        } else {
            presenter.receiveCourtesy(targetId, conditions.get(index).getConditionId(), type, null);
        }
    }

    @Override
    public void onCodeSelected(String code) {
        // Codes not listed are ignored. rechargeCenter needs a stored login token and recharge not
        // disabled, and DeviceUtils2.isVg picks which charge screen opens.
        switch (code) {
            case "personalCenter":
                this.goToActivityAnimated(PersonalInfoActivity.class);
                break;
            case "agencyCenter":
                this.goToActivityAnimated(AgentCenterActivity.class);
                break;
            case "rechargeCenter":
                if (!TextUtils.isEmpty(PrefKeys.loginToken.load(this))) {
                    if (!PrefKeys.rechargeDisabled.load(this)) {
                        if (DeviceUtils2.isVg(this)) {
                            this.goToActivityAnimated(ChatChargeGlobalActivity.class);
                        } else {
                            this.goToActivityAnimated(ChargeTypeActivity.class);
                        }
                    } else {
                        ToastUtils.showToast(R.string.recharge_disabled, this);
                    }
                } else {
                    ToastUtils.showToast(R.string.recharge_unavailable, this);
                }
                break;
            case "bettingLobby":
                this.goToActivityAnimated(LotteryActivity.class);
                break;
            //签到场景
            case "userSign":
                //跳转签到
                if (PrefKeys.signEnabled.load(this)) {
                    // Tab 5 is posted only when signing and its tab are both enabled; every other
                    // case posts tab 4.
                    if (PrefKeys.signTabEnabled.load(this)) {
                        EventBus.getDefault().post(new GameHallTab(5));
                    } else {
                        EventBus.getDefault().post(new GameHallTab(4));
                    }
                } else {
                    EventBus.getDefault().post(new GameHallTab(4));
                }
                break;
        }

    }

    @Override
    public void showResourceDetail(HomeContentItem item) {
        // The resource name goes into dateText.
        binding.dateText.setText(item.getName());
        if (!TextUtils.isEmpty(item.getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Html.fromHtml decodes entities and drops the tags it parses, and toString keeps
                // only the text, so entity-escaped markup such as &lt;p&gt; becomes real markup.
                // It is rendered after a style that stretches tables to full width; the legacy
                // call below does the same before Android N.
                binding.webView.loadDataWithBaseURL(null, "<style>table{width:100%;box-sizing: border-box;table-layout: auto;}</style>" +
                        Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY).toString(), "text/html", "utf-8", null);
            } else {
                binding.webView.loadDataWithBaseURL(null, "<style>table{width:100%;box-sizing: border-box;table-layout: auto;}</style>" +
                        Html.fromHtml(item.getContent()).toString(), "text/html", "utf-8", null);
            }

        }
    }

    @Override
    public void showCourtesyPage(List<CourtesyItem> courtesies) {
        for (CourtesyItem item : courtesies) {
            // The first courtesy whose id equals targetId is kept.
            if (item.getCourtesyId().equals(targetId)) {
                this.courtesy = item;
                break;
            }
        }

        if (null != this.courtesy) {
            if (!TextUtils.isEmpty(this.courtesy.getToFinishPage())) {
                // The adapter receives the finish-page key, or the literal string "null" when the
                // courtesy has none.
                this.adapter.setCurrentKey(this.courtesy.getToFinishPage());
            } else
                this.adapter.setCurrentKey("null");

            phoneVerify = this.courtesy.getPhoneVerify();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed screens change nothing here.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case requestLogin:
                //登陆之后重新走一遍流程
                presenter.loadCourtesies(targetId);

                break;

            case requestPhone:
                // Continues the claim that the bind-phone dialog interrupted, using the saved
                // selection, but only if a number is now stored.
                if (!TextUtils.isEmpty(PrefKeys.phoneNumber.load(this))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", conditions.get(selectedPosition).getConditionId());
                    bundle.putString("targetId", targetId);
                    bundle.putString("type", selectedType);
                    bundle.putInt("position", selectedItemPosition);
                    startActivityForResultWithBundle(ReceiveVerificationActivity.class, requestReceive, bundle);
                }
                break;
            case requestReceive:
                // A successful verification reloads the conditions and shows the success dialog.
                presenter.loadCourtesies(targetId);
                showReceiveSuccess();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        // Optional title for the header text.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.sourceText.setText(title);
        }
        presenter = new PromotionDetailPresenter(this, this);
        this.presenter.onCreate(savedInstanceState);
        initWebView();
        // The "id" extra names the resource; request() loads it again the same way.
        presenter.loadResourceDetail(getIntent().getStringExtra("id"));
        targetId = getIntent().getStringExtra("data");
        // Without a "data" extra the card stays hidden and no courtesy data is requested.
        if (null != targetId) {
            binding.card.setVisibility(View.VISIBLE);
            presenter.loadCourtesies(targetId);
            presenter.loadCourtesyPage(page, pageSize);
            initRecycler();
        }
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Forwards the pause to the presenter's onStop, while onStop below forwards to its
        // onPause.
        this.presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume scrolls the page back to the top.
        binding.scrollView.scrollTo(0, 0);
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
    public void request() {
        // PromotionDetailView callback that repeats the resource request made in onCreate.
        presenter.loadResourceDetail(getIntent().getStringExtra("id"));
    }

    /**
     * Exposed to page script under the name "Android"; only methods annotated with
     * JavascriptInterface can be called from the page.
     */
    private class ActivityPrizeBridge {
        @JavascriptInterface
        public void confirmActivityPrize(String info) {
            Logger.log("availableId:" + info);
            try {
                // The page's info string goes to presenter.loadBalance; exceptions are printed
                // rather than passed back to the page.
                presenter.loadBalance(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
