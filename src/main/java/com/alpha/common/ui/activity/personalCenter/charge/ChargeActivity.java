/*
 * Shows one recharge channel taken from the launching intent, lets the user type an amount or pick
 * a quick amount, and then sends the submission either to a follow-up screen or to
 * presenter.submitRecharge. onCreate reads the intent and fills the header, description web view
 * and remark field from the PayChannel. It then wires the throttled submit and query clicks, the
 * amount filter and watcher, and the quick-amount grid, in that order. submitPayment checks the
 * amount range and branches on account type, pay type code, company type and the online/offline
 * flag; showOrder takes an OrderStepItem and opens a screen, a browser, a WeChat mini program or
 * the Alipay call according to its type code. Currency code, symbol and exchange rate are shared
 * state, set in onCreate and showChargeInfo and read by the converted-amount label and by the
 * submissions.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import app.helper.BrowserLauncher;
import app.helper.FormTextWatcher;
import app.helper.InputCharFilter;
import app.helper.ViewAnimator;

import app.helper.ImageLoader;

import com.alpha.book.R;

import adapter.OptionPickerAdapter;
import app.adapter.QuickAmountAdapter;

import picker.PickerLayout;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThemeActivity;

import app.base.PrefKeys;
import app.commonbinding.ChargeView2;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.common.ui.activity.CommonWViewHtmlActivity;
import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.origin.entity.charge.BankItem;
import com.alpha.origin.entity.charge.CurrencyRate;
import com.alpha.origin.entity.charge.MiniProgramConfig;
import com.alpha.origin.entity.charge.PayChannel;
import com.alpha.origin.entity.homepage.OrderStepItem;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.listener.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

import dialog.SheetDialog;

/**
 * Serves as the click listener for the back and explain buttons, and as the ItemClickListener of
 * the quick-amount grid, so grid taps arrive in onItemClick.
 */
public class ChargeActivity extends ThemeActivity implements RechargeView2, View.OnClickListener, ItemClickListener {

    /**
     * View binding inflated in onCreate; every view in this screen is reached through it.
     */
    private ChargeView2 binding;
    private RechargeContract presenter;
    /**
     * Channel read from the "data" extra; onCreate finishes the activity when it is null, before
     * any account field is read.
     */
    private PayChannel account;
    private String title;
    /**
     * Time in milliseconds of the last submitPayment call that got past its guard; 0 means no
     * submission has passed yet.
     */
    private long lastSubmitTime;
    /**
     * Built with Arrays.asList over quickMoneyValues, so index i in the list and in the array
     * names the same amount; both stay null when the channel has no quick amounts.
     */
    private List<String> quickMoneyList;
    /**
     * Row chosen in the bank picker, -1 until a row is tapped; the value is kept, so reopening the
     * picker highlights the earlier choice.
     */
    private int selectedIndex = -1;
    private QuickAmountAdapter quickAmountAdapter;
    private String currencyCode;//货币代码
    private String currencySymbol;//符号例如"元"
    /**
     * Multiplies the typed amount in the converted-amount label; it stays 0 until showChargeInfo
     * receives a non-null rate.
     */
    private float exchangeRate;//汇率
    String[] quickMoneyValues;
    /**
     * Set in showOrder just before the WeChat mini program is launched, and consumed in onResume
     * so the recharge record opens once when the user returns.
     */
    private boolean awaitingMiniProgram = false;

    /**
     * The presenter is created and handed savedInstanceState before the intent is read. The
     * currency label is set before the account null check, and the check comes before any account
     * getter, so a missing channel closes the screen without touching it.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChargeView2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        binding.explainButton.setOnClickListener(this);
        presenter = new RechargePresenter2(this, this);
        presenter.onCreate(savedInstanceState);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            account = getIntent().getParcelableExtra("data");
        }
        // On the isVg branch the currency code and symbol come from intent extras and
        // loadChargeInfo is called with that code; on every other device the code is fixed to
        // "CNY" and the symbol comes from stored preferences.
        if (DeviceUtils2.isVg(this)) {
            currencyCode = getIntent().getStringExtra("Currency_key");//货币代码
            currencySymbol = getIntent().getStringExtra("Currency_symbol_key");//货币符号
            presenter.loadChargeInfo(currencyCode);//加载汇率信息
        } else {
            currencyCode = "CNY";//货币代码
            currencySymbol = PrefKeys.currencySymbol.get(this);//货币符号
        }
        binding.tagText.setText(currencySymbol);//需要显示的金额符号
        // Only the back and explain listeners are attached at this point, so finishing here leaves
        // no other handler able to run against a null account.
        if (account == null) {
            finish();
            return;
        }
        ViewAnimator.setVisibleOrGone(binding.titleText, DeviceUtils2.isVg(this));
        // Quick amounts arrive as one comma-separated string, e.g. "100,200,500" gives three
        // entries; they stay text, so the watcher later matches them by string.
        if (!TextUtils.isEmpty(account.getQuickMoney())) {
            quickMoneyValues = account.getQuickMoney().split(",");
            quickMoneyList = Arrays.asList(quickMoneyValues);
        }
        // Title, description and icon come from the bank fields when getBankName is non-null,
        // otherwise from the channel fields (description falling back to the remark), otherwise
        // all are cleared.
        if (account.getBankName() != null) {
            binding.timeText.setText(account.getBankName());
            if (!TextUtils.isEmpty(account.getRemark())) {
                loadHtmlContent(binding.webView, account.getRemark());
            }
            if (!TextUtils.isEmpty(account.getAccountIcon())) {
                ImageLoader.loadCircleImage(binding.moreIcon, account.getAccountIcon(), R.drawable.placeholder, this);
            }
        } else if (account.getChannelName() != null) {
            binding.timeText.setText(account.getChannelName());
            if (!TextUtils.isEmpty(account.getChannelDescribe())) {
                loadHtmlContent(binding.webView, account.getChannelDescribe());
            } else if (!TextUtils.isEmpty(account.getRemark())) {
                loadHtmlContent(binding.webView, account.getRemark());
            }
            if (!TextUtils.isEmpty(account.getChannelIcon())) {
                ImageLoader.loadCircleImage(binding.moreIcon, account.getChannelIcon(), R.drawable.placeholder, this);
            }
        } else {
            binding.timeText.setText("");
            loadHtmlContent(binding.webView, "");
        }
        if (!TextUtils.isEmpty(account.getIncomeAmountMin())) {
            //直接显示最小金额
            binding.searchInput.setText(account.getIncomeAmountMin());
            // The confirm button starts enabled only when a minimum amount is prefilled. This text
            // is set before bindAmountInput attaches its watcher, so afterTextChanged doesn't run
            // here while quickAmountAdapter is still null.
            setConfirmEnabled(true);
        } else {
            setConfirmEnabled(false);
        }
        binding.nameText.setText(account.getAccountName());
        binding.priceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.rate_format), PrefKeys.rateValue.load(this), PrefKeys.localCurrency.load(this)));
        // The amount input header is shown only when getShowInputMoney is exactly "1".
        ViewAnimator.setVisibleOrGone(binding.headerLayout, "1".equals(account.getShowInputMoney()));
        // A non-null account name shows the footer and the status text and right-aligns the title;
        // otherwise both are hidden and the title is left-aligned.
        if (account.getAccountName() != null) {
            ViewAnimator.setVisibleOrGone(binding.footerLayout, true);
            ViewAnimator.setVisibleOrGone(binding.statusText, true);
            binding.timeText.setGravity(GravityCompat.END);
        } else {
            ViewAnimator.setVisibleOrGone(binding.footerLayout, false);
            ViewAnimator.setVisibleOrGone(binding.statusText, false);
            binding.timeText.setGravity(GravityCompat.START);
        }
        // The remark field is hidden for account type "0", shown for company type "1" and hidden
        // for everything else; submitPayment follows the same split and requires a non-empty
        // remark only in its company type "1" branch.
        if ("0".equals(account.getAccountType())) {
            binding.countText.setVisibility(View.GONE);
            binding.replyInput.setVisibility(View.GONE);
        } else if ("1".equals(account.getCompanyType())) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.replyInput.setVisibility(View.VISIBLE);
            // The default remark text is filled in only when the regionCode resource contains
            // "1009".
            if (getString(R.string.regionCode).contains("1009")) {
                binding.replyInput.setText(getString(R.string.defaultRemark));
            }
            if (!TextUtils.isEmpty(account.getFrontRemark())) {
                binding.replyInput.setHint(account.getFrontRemark());
            }

            // On isVg builds an InputFilter rejects the listed characters as they are typed; other
            // builds attach a FormTextWatcher with a different pattern instead.
            if (DeviceUtils2.isVg(this)) {
                binding.replyInput.setFilters(new InputFilter[]{new InputCharFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/！＠＃＄％︿＆＊（）＿＋／？’＂｜［］｛｝。，＞＜\\\\]")});
            } else {
                binding.replyInput.addTextChangedListener(new FormTextWatcher(binding.replyInput, "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^•|^·|^·|^_]"));
            }

        } else {
            binding.countText.setVisibility(View.GONE);
            binding.replyInput.setVisibility(View.GONE);
        }
        // 防止重复点击
        RxView
                .clicks(binding.summaryText)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onSubmitClick);
        // Both the submit button and dateText pass through throttleFirst(1000 ms), which drops any
        // click within a second of an accepted one; e.g. taps at 0 ms and 400 ms give one call.
        // dateText clicks call presenter.loadServicer.
        RxView.clicks(binding.dateText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onQueryClick);

        //输入金额框绑定
        bindAmountInput();
        // Runs after bindAmountInput, so from here on every text change reaches afterTextChanged
        // with quickAmountAdapter already created.
        setupQuickAmounts();
    }

    // 根据下单结果跳转到对应的支付方式
    @Override
    public void showOrder(String type, OrderStepItem orderStepItem, double rechargeMount, String src, String dsc) {
        // The do-while(false) lets each branch break to the end, so only the first matching type
        // runs. Type "01" is tested on the type argument, and all later tests use
        // orderStepItem.getType(); a null orderStepItem ends the method at once, even for type
        // "01".
        Bundle bundle = new Bundle();
        do {
            if (orderStepItem == null) {
                break;
            }
            //公司入款
            if ("01".equals(type)) {
                if (account == null) {
                    break;
                }
                // The offline screen gets its amount from the rechargeMount argument, and its
                // order id and money from the step.
                bundle.putString("id", account.getCompanyAccountId());
                bundle.putString("pic", account.getAccountImgUrl());
                bundle.putString("title", title + getString(R.string.rechargeTitle));
                bundle.putString("type", account.getAccountType());
                bundle.putDouble("data", rechargeMount);
                bundle.putString("order", orderStepItem.getOrderId());
                bundle.putString("format", orderStepItem.getOrderMoney());
                bundle.putString("Currency_symbol_key", currencySymbol);
                goToActivityWithBundle(ChargeOfflineActivity2.class, bundle);
                break;
            }
            //微信 或者 支付宝
            if ("0".equals(orderStepItem.getType())) {
                // Types "0", "1" and "4" all open ChargeOnlineActivity with the same extras except
                // the content key ("url", "pic" or "base64"). The amount is parsed from the input
                // field at this moment, not taken from rechargeMount.
                bundle.putString("url", orderStepItem.getContent());
                bundle.putDouble("data", Double.parseDouble(binding.searchInput.getText().toString()));
                bundle.putString("Currency_symbol_key", currencySymbol);
                bundle.putString("title", title + getString(R.string.onlineTitle));
                bundle.putString("type", dsc);
                bundle.putString("value", orderStepItem.getStepDescribe());
                goToActivityWithBundle(ChargeOnlineActivity.class, bundle);
                break;
            }
            //二维码
            if ("1".equals(orderStepItem.getType())) {
                bundle.putString("pic", orderStepItem.getContent());
                bundle.putString("Currency_symbol_key", currencySymbol);
                bundle.putDouble("data", Double.parseDouble(binding.searchInput.getText().toString()));
                bundle.putString("title", title + getString(R.string.onlineTitle));
                bundle.putString("type", dsc);
                bundle.putString("value", orderStepItem.getStepDescribe());
                goToActivityWithBundle(ChargeOnlineActivity.class, bundle);
                break;
            }
            //打开网址
            if ("2".equals(orderStepItem.getType())) {
                bundle.putString("title", getString(R.string.webTitle));
                bundle.putString("url", orderStepItem.getContent());
                goToActivityWithBundle(CommonWebViewActivity.class, bundle);
                break;
            }
            //H5内容
            if ("3".equals(orderStepItem.getType())) {
                bundle.putString("title", getString(R.string.webTitle));
                bundle.putString("data", orderStepItem.getContent());
                goToActivityWithBundle(CommonWViewHtmlActivity.class, bundle);
                break;
            }
            //二维码base64
            if ("4".equals(orderStepItem.getType())) {
                bundle.putString("base64", orderStepItem.getContent());
                bundle.putDouble("data", Double.parseDouble(binding.searchInput.getText().toString()));
                bundle.putString("Currency_symbol_key", currencySymbol);
                bundle.putString("title", title + getString(R.string.onlineTitle));
                bundle.putString("type", dsc);
                bundle.putString("value", orderStepItem.getStepDescribe());
                goToActivityWithBundle(ChargeOnlineActivity.class, bundle);
                break;
            }
            // Type "5" hands the content straight to BrowserLauncher.openUrl and builds no bundle.
            if ("5".equals(orderStepItem.getType())) {
                BrowserLauncher.openUrl(this, orderStepItem.getContent());
                break;
            }
            //原生H5内容显示
            if ("6".equals(orderStepItem.getType())) {
                bundle.putString("title", getString(R.string.webTitle));
                bundle.putString("data", orderStepItem.getContent());
                // Type "6" matches type "3" except for the extra boolean "type" set to true.
                bundle.putBoolean("type", true);
                goToActivityWithBundle(CommonWViewHtmlActivity.class, bundle);
                break;
            }
            // 微信小程序跳转
            if ("9".equals(orderStepItem.getType())) {
                if (!TextUtils.isEmpty(orderStepItem.getContent())) {
                    // Type "9" reads the content as JSON into MiniProgramConfig; with empty
                    // content, a null result or no appid nothing is launched and the flag stays
                    // false.
                    MiniProgramConfig miniProgramConfig = new Gson().fromJson(orderStepItem.getContent(), MiniProgramConfig.class);
                    if (miniProgramConfig != null) {
                        if (!TextUtils.isEmpty(miniProgramConfig.getAppid())) {
                            // The flag is set before sendReq, so the next onResume after leaving
                            // for WeChat opens the recharge record.
                            awaitingMiniProgram = true;
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, miniProgramConfig.getAppid());
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = miniProgramConfig.getXiaochengxuid(); // 填小程序原始id
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                            req.path = miniProgramConfig.getLujing(); // 拉起小程序页面的路径
                            iwxapi.sendReq(req);
                        }
                    }
                }
                break;
            }

            // 支付宝支付
            if ("10".equals(orderStepItem.getType())) {
                // Type "10" passes this activity and the step content to presenter.payWithAlipay.
                presenter.payWithAlipay(this, orderStepItem.getContent());
                break;
            }

            // usdt支付
            if ("11".equals(orderStepItem.getType())) {
                // Type "11" opens the USDT screen titled with the channel name, carrying the order
                // id, order money and step content.
                bundle.putString("title", account.getChannelName());
                bundle.putString("id", orderStepItem.getOrderId());
                bundle.putString("number", orderStepItem.getOrderMoney());
                bundle.putString("data", orderStepItem.getContent());
                goToActivityWithBundle(ChargeUSDTOnlineActivity.class, bundle);
            }

        } while (false);
    }

    @Override
    public void onPaySuccess() {
        finish();
    }

    /**
     * 快捷充值金额值监听
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Copies the tapped amount into the input with the cursor at its end, e.g. position 1 of
        // "100,200,500" gives "200". setText also runs afterTextChanged, which finds the same
        // index in quickMoneyList.
        binding.searchInput.setText(quickMoneyValues[position]);
        binding.searchInput.setSelection(quickMoneyValues[position].length());
        quickAmountAdapter.setSelectedIndex(position);
        quickAmountAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the clicked view's id decides the action.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.explainButton.getId()) {
            goToActivityAnimated(ChargeExplainActivity.class);
        }
    }

    @Override
    public void onDestroy() {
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
        // The flag is cleared before navigating, so each mini program launch opens the record only
        // on the first resume after it.
        if (awaitingMiniProgram) {
            awaitingMiniProgram = false;
            //跳转到充值记录界面
            goToActivityAnimated(RechargeRecordActivity.class);
        }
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

    @Override
    public void showChargeInfo(CurrencyRate currencyRate) {
        // A null rate leaves code and rate unchanged; otherwise getScur replaces the code used in
        // the label and in later submissions.
        if (currencyRate != null) {
            currencyCode = currencyRate.getScur();
            exchangeRate = currencyRate.getExchangeRate();
        }
    }

    /**
     * RxView consumer for the submit button; the click object is ignored.
     */
    private void onSubmitClick(Object o) throws Exception {
        submitPayment();
    }

    private void onQueryClick(Object o) throws Exception {
        presenter.loadServicer();
    }

    /**
     * Confirms the bank picker: after validateAmount it needs a non-empty item list, then
     * dismisses and submits the key of the item at selectedIndex together with the remark (empty
     * when null) and currencyCode. If either check fails the dialog stays open.
     */
    private void onPickerConfirm(OptionPickerAdapter optionPickerAdapter, SheetDialog dialog, View view) {
        if (validateAmount()) {
            if (optionPickerAdapter.getItems() != null && optionPickerAdapter.getItems().size() > 0) {
                dialog.dismiss();
                presenter.submitRecharge(Double.parseDouble(binding.searchInput.getText().toString()), account.getOnOrOff(), account.getChannelId(), account.getPayTypeCode(),
                        account.getCompanyAccountId(), ((BankItem) optionPickerAdapter.getItems().get(selectedIndex)).getItemKey(), binding.replyInput.getText() != null ? binding.replyInput.getText().toString() : "", currencyCode);
            }
        }
    }

    /**
     * Returning true marks the long click as consumed, so the web view's own long-press handling
     * doesn't run.
     */
    private static boolean consumeLongClick(View v) {
        return true;
    }

    private void bindAmountInput() {
        binding.searchInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterDecimalInput(source, start, end, dest, dstart, dend)});
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The converted-amount label is refreshed only on isVg devices.
                if (DeviceUtils2.isVg(ChargeActivity.this)) {
                    updateConvertedAmount(s);
                }
                if (!TextUtils.isEmpty(s)) {
                    // indexOf compares strings exactly: "200" selects the entry "200", while
                    // "200.0" clears the grid selection. Any non-empty text enables confirm, since
                    // range checks wait for submitPayment.
                    int position = quickMoneyList != null ? quickMoneyList.indexOf(s.toString()) : -1;
                    if (position > -1 && position < quickMoneyList.size()) {
                        quickAmountAdapter.setSelectedIndex(position);
                        quickAmountAdapter.notifyDataSetChanged();
                        setConfirmEnabled(true);
                    } else {
                        quickAmountAdapter.setSelectedIndex(-1);
                        quickAmountAdapter.notifyDataSetChanged();
                        setConfirmEnabled(true);
                    }
                } else {
                    // Empty text clears the grid selection and disables confirm.
                    quickAmountAdapter.setSelectedIndex(-1);
                    quickAmountAdapter.notifyDataSetChanged();
                    setConfirmEnabled(false);
                }
            }
        });
    }

    private void updateConvertedAmount(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            try {
                // Example: input "100" with rate 7.1 gives "100", the currency code, "≈",
                // MoneyFormatter.format(2, 710.0) and the local currency. A parse failure is
                // printed and leaves the label unchanged.
                binding.titleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s", s.toString(), currencyCode, MoneyFormatter.format(2, Double.parseDouble(s.toString()) * exchangeRate), PrefKeys.localCurrency.get(this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With nothing typed the label shows the noAmountHint text.
            binding.titleText.setText(getString(R.string.noAmountHint));
        }
    }

    /**
     * Enabled turns on clickability and focus with a fully opaque background; disabled turns both
     * off and drops background alpha to 115 of 255, about 45%.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            binding.summaryText.setClickable(true);
            binding.summaryText.setFocusable(true);
            binding.summaryText.getBackground().setAlpha(255);
            binding.summaryText.setTextColor(ContextCompat.getColor(this, R.color.enabledColor));
        } else {
            binding.summaryText.setClickable(false);
            binding.summaryText.setFocusable(false);
            binding.summaryText.getBackground().setAlpha(115);
            binding.summaryText.setTextColor(ContextCompat.getColor(this, R.color.disabledColor));
        }
    }

    /**
     * Returning null keeps the proposed input and "" drops it. A "." typed into an empty field is
     * replaced by "0.", so the text never starts with the point.
     */
    private static CharSequence filterDecimalInput(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
        if ((source.equals(".") && dest.toString().length() == 0)) {
            return "0.";
        }
        // Once the current text holds a point, input after the point is rejected when the part
        // from the point on is already longer than two chars. Example: at "12.34" the tail ".34"
        // has length 3, so no more decimals are accepted; typing in front of the point still is.
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            int mlength = dest.toString().substring(index).length();
            return mlength > 2 && dstart > index ? "" : null;
        }
        return null;
    }

    /**
     * Four-column grid. The initial selection is found by numeric comparison, so a prefilled
     * "100.00" matches the entry "100", unlike the string match in the watcher. A null
     * quickMoneyList or non-numeric text lands in the catch and leaves the selection at -1.
     */
    private void setupQuickAmounts() {
        quickAmountAdapter = new QuickAmountAdapter();
        quickAmountAdapter.setSelectedIndex(-1);
        quickAmountAdapter.setOnItemClickListener(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(quickAmountAdapter);
        quickAmountAdapter.setItems(quickMoneyList);
        try {
            for (int i = 0; i < quickMoneyList.size(); i++) {
                if (Double.parseDouble(binding.searchInput.getText().toString()) == Double.parseDouble(quickMoneyList.get(i))) {
                    quickAmountAdapter.setSelectedIndex(i);
                    break;
                }
            }
        } catch (Exception tr) {
            tr.fillInStackTrace();
        }
    }

    /**
     * The content passes through Html.fromHtml and toString first, which decodes entities into
     * plain text; the WebView then loads that text as HTML, e.g. "&lt;p&gt;hi&lt;/p&gt;" becomes
     * "<p>hi</p>" and renders as a paragraph.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadHtmlContent(WebView webView, String html1) {
        //使用软件绘制
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true); //设置支持javascript脚本
        webView.requestFocus();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setOnLongClickListener(v -> consumeLongClick(v));
        String data;
        // The flags overload of Html.fromHtml exists from API 24 (N); older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = Html.fromHtml(html1, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            data = Html.fromHtml(html1).toString();
        }
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        // After each page load the injected script sets every img to full width with automatic
        // height, so images fit the view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //图片宽度自适应
                webView.loadUrl("javascript:var imgs=document.getElementsByTagName('img');for(var i=0;i<imgs.length;i++){imgs[i].style.width='100%';imgs[i].style.height = 'auto';};void(0);");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                BrowserLauncher.openUrl(ChargeActivity.this, url.toString());
                return true;
            }
        });

    }

    /**
     * Returns true only for non-empty text that parses to a value above 0. Empty or non-positive
     * text shows a toast, e.g. "0." parses to 0.0 and gives amountInvalidError; unparsable text
     * returns false with no toast.
     */
    private boolean validateAmount() {
        // 未输入金额
        if (TextUtils.isEmpty(binding.searchInput.getText())) {
            ToastUtils.showResToast(R.string.amountEmptyError, this);
            return false;
        }
        // 如果金额小于等于0 则不让提交
        try {
            if (Double.parseDouble(binding.searchInput.getText().toString()) <= 0) {
                ToastUtils.showResToast(R.string.amountInvalidError, this);
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A second one-second guard on top of the RxView throttle; a lastSubmitTime of 0 always
     * passes. E.g. lastSubmitTime 5000 and now 5800 returns without doing anything.
     */
    private void submitPayment() {
        if (lastSubmitTime == 0 || (System.currentTimeMillis() - lastSubmitTime > 1000)) {
            lastSubmitTime = System.currentTimeMillis();
            if (this.account != null) {
                do {
                    try {
                        // Example: min "10", max "5000" and input "5" gives 10 > 5, so a toast
                        // shows both bounds and the method returns. If a bound or the input fails
                        // to parse, the exception is printed and the branches below still run.
                        if (Double.parseDouble(this.account.getIncomeAmountMin()) > Double.parseDouble(binding.searchInput.getText().toString()) || Double.parseDouble(this.account.getIncomeAmountMax()) < Double.parseDouble(binding.searchInput.getText().toString())) {
                            ToastUtils.showToast(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.amountRangeFormat), this.account.getIncomeAmountMin(), this.account.getIncomeAmountMax()), this);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Branches are tried in order: account type "0" opens ChargeBankActivity with
                    // the whole account, the raw input text, the currency code and the symbol.
                    if ("0".equals(this.account.getAccountType())) //银行卡
                    {
                        if (validateAmount()) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", this.account);
                            bundle.putString("value", binding.searchInput.getText().toString());
                            bundle.putString("Currency_key", currencyCode);
                            bundle.putString("Currency_symbol_key", currencySymbol);
                            goToActivityWithBundle(ChargeBankActivity.class, bundle);
                        }
                        break;
                    }
                    // Pay type code "01" only opens the bank picker; the submission happens later
                    // in onPickerConfirm.
                    if ("01".equals(this.account.getPayTypeCode())) {
                        if (validateAmount()) {
                            showBankPicker(this.account.getBankList());
                        }
                        break;
                    }
                    // Company type "1" submits with an empty bank key and the remark text, and
                    // refuses with a toast while the remark is empty.
                    if ("1".equals(this.account.getCompanyType())) {
                        if (validateAmount()) {
                            if (!TextUtils.isEmpty(binding.replyInput.getText())) {
                                presenter.submitRecharge(
                                        Double.parseDouble(binding.searchInput.getText().toString()),
                                        this.account.getOnOrOff(),
                                        this.account.getChannelId(),
                                        this.account.getPayTypeCode(),
                                        this.account.getCompanyAccountId(),
                                        "",
                                        binding.replyInput.getText().toString(),
                                        currencyCode
                                );
                            } else {
                                ToastUtils.showResToast(R.string.remarkRequiredError, this);
                            }
                        }
                        break;
                    }
                    if (validateAmount()) {
                        //公司入款
                        if ("01".equals(this.account.getOnOrOff())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", this.account.getCompanyAccountId());
                            bundle.putString("pic", this.account.getAccountImgUrl());
                            bundle.putString("title", title + getString(R.string.rechargeTitle));
                            bundle.putString("type", this.account.getAccountType());
                            bundle.putDouble("data", Double.parseDouble(binding.searchInput.getText().toString()));
                            bundle.putBoolean("value", true);
                            bundle.putString("remark", this.account.getFrontRemark());
                            bundle.putString("Currency_symbol_key", currencySymbol);
                            goToActivityWithBundle(ChargeOfflineActivity2.class, bundle);
                        } else {
                            //在线入款 微信 支付宝
                            presenter.submitRecharge(
                                    Double.parseDouble(binding.searchInput.getText().toString()),
                                    this.account.getOnOrOff(),
                                    this.account.getChannelId(),
                                    this.account.getPayTypeCode(),
                                    this.account.getCompanyAccountId(),
                                    "",
                                    "",
                                    currencyCode
                            );
                        }
                    }
                } while (false);
            }
        }
    }


    /**
     * A null list returns without showing anything. The adapter starts at the stored
     * selectedIndex, and the buttons and list are looked up on the dialog after show().
     */
    private void showBankPicker(final List<BankItem> items) {
        final PickerLayout pickerLayout;
        final OptionPickerAdapter optionPickerAdapter;
        RecyclerView recyclerView;
        if (items == null) {
            return;
        }
        pickerLayout = new PickerLayout(R.layout.bank_picker_layout);
        optionPickerAdapter = new OptionPickerAdapter();
        optionPickerAdapter.setItems(items);
        optionPickerAdapter.setSelectedIndex(selectedIndex);
        final SheetDialog dialog = SheetDialog.create(this).setLayout(pickerLayout).setHeight(80).setCancelable(false).setCanceledOnTouchOutside(true).build();
        dialog.show();
        dialog.findViewById(R.id.cancelButton).setOnClickListener(v -> dismissPickerDialog(dialog, v));
        dialog.findViewById(R.id.confirmButton).setOnClickListener(v -> onPickerConfirm(optionPickerAdapter, dialog, v));
        recyclerView = (RecyclerView) dialog.findViewById(R.id.pickerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(ChargeActivity.this));
        // A row tap writes selectedIndex, the field onPickerConfirm reads when building the
        // submission.
        optionPickerAdapter.setOnItemClickListener(position -> selectPickerItem(optionPickerAdapter, position));
        recyclerView.setAdapter(optionPickerAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private static void dismissPickerDialog(SheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Stores the tapped row in the shared field, then refreshes the whole adapter so the highlight
     * moves.
     */
    private void selectPickerItem(OptionPickerAdapter optionPickerAdapter, int position) {
        selectedIndex = position;
        optionPickerAdapter.setSelectedIndex(position);
        optionPickerAdapter.notifyDataSetChanged();
    }
}
