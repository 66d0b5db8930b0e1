/*
 * Runs the digital-currency top-up screen: the user picks a payment channel, picks or types a
 * currency quantity, sees the converted pay amount, and submits. onCreate inflates the binding,
 * creates the presenter and reads the amount type. It then calls initViews, which wires the amount
 * field and quick-amount grid, passes the intent's channels with a positive rate to the presenter,
 * and binds the preselected channel through bindAccount. The fields selectedAccount, exchangeRate,
 * multiple and randomCurrencyNum are shared by the watchers and click handlers. Submit either
 * hands a converted amount to the presenter or opens DigitalFinalActivity with the current state.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.ScreenUtils;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.adapter.BankListAdapter;
import app.adapter.NumberSelectAdapter;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.origin.entity.charge.PayChannel;

import databinding.DigitalChargeBinding;

import app.base.PrefKeys;

import java.math.BigDecimal;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.listener.ItemClickListener;

import org.jsoup.Jsoup;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import popup.PopupDialog;

// 数字货币充值
public class DigitalChargeActivity extends ThemeActivity implements ChannelListView, ItemClickListener, View.OnClickListener {

    /**
     * Set in onCreate before any other method runs; every view access goes through it.
     */
    private DigitalChargeBinding binding;

    /**
     * Copied from the bound channel in bindAccount and used to turn a currency quantity into a pay
     * amount, e.g. 10 at rate 7.2 gives 72.00.
     */
    private double exchangeRate;

    /**
     * The quantity last passed to updateAmountText. It is null until the first update, is the base
     * for randomCurrencyNum at submit, and is forwarded to the final screen.
     */
    private String multiple;
    //quickMoneyAdapter中有一个设置点击监听的接口和当前点击的position
    private NumberSelectAdapter quickMoneyAdapter;
    /**
     * Built by splitting the channel's quick-money string on commas. An empty string still yields
     * one empty element, while a string of only commas yields none.
     */
    private List<String> quickMoneyList;
    /**
     * Null until bindAccount runs; every click handler that reads it returns early while it is
     * null.
     */
    private PayChannel selectedAccount;

    /**
     * One-shot flag: the amount watcher clears it and skips its handling for the next text change,
     * so a programmatic setText does not redo the selection matching.
     */
    private boolean ignoringTextChange = false;
    /**
     * Filled in onSubmitClick and read by showEmptyChannels, so it stays empty until the first
     * submit.
     */
    private String randomCurrencyNum = "";
    /**
     * 数值类型
     * 1:提交时生成随机数量
     */
    private String amountType;

    /**
     * Created in onCreate as a ChargePresenter2 and fed the lifecycle callbacks and the channel
     * list.
     */
    private PayChannelView presenter;

    /**
     * Passes the rate with scale 4 and BigDecimal.ROUND_DOWN, so extra digits are cut rather than
     * rounded.
     */
    private void showExchangeRate(double rate) {
        binding.tvRate.setText(
                MoneyFormatter.format(rate, 4, BigDecimal.ROUND_DOWN));
    }

    /**
     * Html.fromHtml decodes the remark and toString keeps only its text, so entity-escaped markup
     * such as &lt;img&gt; becomes real tags before Jsoup parses it. A null or empty remark returns
     * early and leaves the previous WebView content in place.
     */
    private void loadRemarkHtml(final String remarkHtml) {
        if (TextUtils.isEmpty(remarkHtml)) {
            return;
        }
        String showHtml;
        // The flag-taking overload exists from API level N; older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showHtml = fitImagesInHtml(Html.fromHtml(remarkHtml, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            showHtml = fitImagesInHtml(Html.fromHtml(remarkHtml).toString());
        }

        // A null base URL means relative links and images in the remark are not resolved against
        // any host.
        binding.webView.loadDataWithBaseURL(null, showHtml, "text/html", "utf-8", null);
    }

    /**
     * Parses the HTML with Jsoup and rewrites paragraphs that hold images and the images
     * themselves so they fit the WebView width. It returns the serialized full document, which
     * Jsoup wraps in html, head and body.
     */
    private String fitImagesInHtml(String html){

        final Document document = Jsoup.parse(html);

        if (document == null){
            return html;
        }

        //设置p标签属相
        final AbstractCollection<Element> pTags = document.select("p:has(img)");
        // select returns an empty collection when nothing matches, so the loop simply does not
        // run.
        if (pTags != null){
            for (final Element element : pTags){
                element
                        .attr("style", "text-align:center")
                        .attr("max-width", ScreenUtils.getScreenWidth(DigitalChargeActivity.this) + "px")
                        .attr("height", "auto");
            }
        }

        //设置img标签属性
        final AbstractCollection<Element> imgTag = document.select("img");

        if (imgTag != null){
            for (final Element element : imgTag){
                element
                        .attr("max-width", "100%")
                        .attr("height", "auto");
                // The inline style is what applies CSS max-width. It replaces any style the image
                // already had, while the plain attributes set above are written alongside it.
                element.attr("style", "max-width:100%;height:auto");
            }
        }

        return document.toString();
    }

    /**
     * Keeps the integer part of the amount and adds a random fraction from 0.000 to 0.999 in steps
     * of 0.001, then formats it to 3 decimals rounding down. For example, "25.6" with a draw of
     * 347 gives "25.347". A non-positive amount gives just the fraction, and a null or unparsable
     * amount throws out of this method.
     */
    private String computeRandomCurrency(String amount) {
        final double muti;
        if (Double.parseDouble(amount) > 0) {
            muti = Double.parseDouble(stripDecimals(amount));
        } else {
            muti = 0.0;
        }

        final Random random = new Random();
        final int ran = random.nextInt(1000);
        final double result = (double) ran / 1000;
        return MoneyFormatter.format(muti + result, 3, BigDecimal.ROUND_DOWN);
    }

    /**
     * Checks the pay amount against the channel limits, fixes the quantity to submit, and then
     * either asks the presenter for a payment result or opens the final screen.
     */
    private void onSubmitClick(Object clickEvt) throws Exception {
        if (selectedAccount == null) {
            return;
        }

        try {

            // Compares the converted pay amount, not the typed quantity, with the channel's min
            // and max. For example, min "100" with a pay amount of "72.00" shows the out-of-range
            // toast and stops. A parse failure here is only printed, and submission carries on.
            if (binding.tvPayAmount.getText() != null &&
                    (Double.parseDouble(selectedAccount.getIncomeAmountMin()) > Double.parseDouble(binding.tvPayAmount.getText().toString())
                            || Double.parseDouble(selectedAccount.getIncomeAmountMax()) < Double.parseDouble(binding.tvPayAmount.getText().toString()))
            ) {
                ToastUtils.show(
                        String.format(
                                Locale.SIMPLIFIED_CHINESE,
                                getString(R.string.amountOutOfRange),
                                selectedAccount.getIncomeAmountMin(),
                                selectedAccount.getIncomeAmountMax()),
                        DigitalChargeActivity.this);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With amount type "1" each submit draws a fresh random fraction, so two submits of the
        // same quantity give different values.
        if ("1".equals(amountType)) {
            randomCurrencyNum = computeRandomCurrency(multiple);
        } else {
            randomCurrencyNum = multiple;
        }

        // For company type "1" the pay amount is recomputed from the randomized quantity, e.g.
        // 25.347 × 7.2 = 182.4984, which becomes 182.49. It is reparsed to a double and sent with
        // the channel's on/off flag, account id and quantity. Other types go straight to the final
        // screen.
        if ("1".equals(selectedAccount.getCompanyType())) {
            try {
                presenter.showPaymentResult(
                        Double.parseDouble(
                                MoneyFormatter.format(
                                        Double.parseDouble(randomCurrencyNum) * exchangeRate,
                                        2,
                                        BigDecimal.ROUND_DOWN)),
                        selectedAccount.getOnOrOff(),
                        selectedAccount.getCompanyAccountId(),
                        randomCurrencyNum,
                        null);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            showEmptyChannels();
        }
    }

    /**
     * Tapping the channel row only forwards to the presenter; the channel popup is built in
     * showChannelList.
     */
    private void onPrimaryClick(Object clickEvt) throws Exception {
        presenter.onNoChannels();
    }

    /**
     * bindAccount hides this button when the address is empty, and the same check here guards
     * clicks on stale state.
     */
    private void onFastCreateClick(Object clickEvt) throws Exception {
        if (selectedAccount == null || TextUtils.isEmpty(selectedAccount.getFastCreateAddress())) {
            return;
        }
        BrowserLauncher.open(this, selectedAccount.getFastCreateAddress());
    }

    private void onFastCreate2Click(Object clickEvt) throws Exception {
        if (selectedAccount == null || TextUtils.isEmpty(selectedAccount.getFastCreateAddress2())) {
            return;
        }
        BrowserLauncher.open(this, selectedAccount.getFastCreateAddress2());
    }

    /**
     * Opens the in-app web view with a fixed title and the channel's tutorial link under the
     * "title" and "url" keys.
     */
    private void onTutorialClick(Object clickEvt) throws Exception {
        if (selectedAccount == null || TextUtils.isEmpty(selectedAccount.getUseTutorialLink())) {
            return;
        }

        final Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.tutorialTitle));
        bundle.putString("url", selectedAccount.getUseTutorialLink());
        goToActivityWithBundle(CommonWebViewActivity.class, bundle);
    }

    /**
     * An out-of-range position returns without dismissing the popup or changing the channel.
     */
    private void onAccountPicked(BankListAdapter accountListAdapter, PopupDialog dialog, int position) {
        if (accountListAdapter.getItemCount() <= position || position <= -1) {
            return;
        }
        dialog.dismiss();

        bindAccount(accountListAdapter.getItem(position));
    }

    /**
     * Makes a channel current and refreshes every dependent view. exchangeRate must be set before
     * the quick-amount reset, because updateAmountText multiplies by it.
     */
    private void bindAccount(PayChannel payChannel) {
        selectedAccount = payChannel;

        //channel icon
        final String accountIcon = payChannel.getAccountIcon();
        // The same icon goes into all three image views. An empty icon leaves whatever image was
        // loaded before.
        if (!TextUtils.isEmpty(accountIcon)) {
            ImageLoader.loadCircleImage(binding.ivChannelIcon, accountIcon, R.color.defaultBackground, this);
            ImageLoader.loadCircleImage(binding.ivChannelIcon2, accountIcon, R.color.defaultBackground, this);
            ImageLoader.loadCircleImage(binding.ivChannelIcon3, accountIcon, R.color.defaultBackground, this);
        }

        //channel name
        ViewAnimator.setVisibleOrGone(binding.layoutInputMoney, "1".equals(payChannel.getShowInputMoney()));
        // When the bank name is empty, the title, bank name and channel name keep the previous
        // channel's text.
        if (!TextUtils.isEmpty(payChannel.getBankName())) {
            binding.tvBankTitle.setText(
                    String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bankNameFormat), payChannel.getBankName())
            );
            binding.tvBankName.setText(payChannel.getBankName());

            // Depending on DeviceUtils2.isVg, the channel name is shown alone or after a label.
            if (DeviceUtils2.isVg(DigitalChargeActivity.this)) {
                binding.tvChannelName.setText(payChannel.getBankName());
            } else {
                binding.tvChannelName.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s(%s)",
                        getString(R.string.channelLabel), payChannel.getBankName()));
            }

        }
        //channel rate
        exchangeRate = payChannel.getExchangeRate();

        //多倍慢充列表
        final String quickMoneyStrs =
                payChannel.getQuickMoney() != null ? payChannel.getQuickMoney() : "";
        quickMoneyList = Arrays.asList(quickMoneyStrs.split(","));

        showExchangeRate(exchangeRate);

        updateTypeLabel(payChannel.getCompanyType());

        // Clearing the field consumes the ignore flag, so the text later set by
        // setAmountFromItem(0) passes through the amount watcher normally. That reruns
        // updateAmountText and selection matching. The adapter exists here because initViews
        // creates it before binding.
        if (quickMoneyAdapter != null) {
            if (quickMoneyList.size() > 0) {
                ignoringTextChange = true;
                binding.etAmount.setText("");
                //重设选中
                quickMoneyAdapter.setSelectedPosition(0);
                updateAmountText(quickMoneyList.get(0));
                quickMoneyAdapter.replaceItems(quickMoneyList);
                setAmountFromItem(0);
            } else {
                quickMoneyAdapter.replaceItems(null);
            }
        }

        ViewAnimator.setVisibleOrGone(binding.btnFastCreate,
                !TextUtils.isEmpty(payChannel.getFastCreateAddress()));
        binding.tvFastCreateName.setText(payChannel.getFastCreateName());

        ViewAnimator.setVisibleOrGone(binding.btnFastCreate2,
                !TextUtils.isEmpty(payChannel.getFastCreateAddress2()));
        binding.tvFastCreateName2.setText(payChannel.getFastCreateName2());

        // The fast-create container is hidden only when both addresses are empty; each button's
        // own visibility is set above.
        if (TextUtils.isEmpty(payChannel.getFastCreateAddress()) && TextUtils.isEmpty(payChannel.getFastCreateAddress2())) {
            binding.layoutFastCreate.setVisibility(View.GONE);
        } else {
            binding.layoutFastCreate.setVisibility(View.VISIBLE);
        }

        // The on/off value "01" shows the remark; any other value shows the channel description.
        if ("01".equals(payChannel.getOnOrOff())) {
            loadRemarkHtml(payChannel.getRemark());

        } else {
            loadRemarkHtml(payChannel.getChannelDescribe());
        }

        ViewAnimator.setVisibleOrGone(binding.btnTutorial, !TextUtils.isEmpty(payChannel.getUseTutorialLink()));
    }

    /**
     * Cuts everything from the first dot on without rounding, e.g. "12.75" becomes "12". Text
     * without a dot is returned unchanged.
     */
    private String stripDecimals(String money) {
        final int i = money.indexOf('.');
        if (i != -1) {
            return money.substring(0, i);
        }
        return money;
    }

    /**
     * Stores the quantity before parsing, so multiple changes even when the text is not a number.
     * The pay amount is quantity × rate at 2 decimals rounded down, e.g. "10" × 7.2 gives "72.00".
     * A parse failure leaves the pay text as it was.
     */
    private void updateAmountText(String multi) {
        multiple = multi;
        try {
            final String realPay = MoneyFormatter.format(
                    Double.parseDouble(multi) * exchangeRate,
                    2,
                    BigDecimal.ROUND_DOWN);
            binding.tvPayAmount.setText(realPay);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only company type "1" gets the company submit label; null or any other value gets the
     * default.
     */
    private void updateTypeLabel(String companyType) {
        if ("1".equals(companyType)) {
            binding.btnSubmit.setText(R.string.submitCompanyText);
        } else {
            binding.btnSubmit.setText(R.string.submitDefaultText);
        }
    }

    /**
     * Attached to the pay amount view only when DeviceUtils2.isVg is true. It shows the pay amount
     * divided by a stored float next to both currency units. For example, a stored 7.2 gives a
     * reciprocal of about 0.1389, so 72.00 shows as 10.00.
     */
    private class ConversionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (!TextUtils.isEmpty(s.toString())) {

                try {
                    final double dec = Double.parseDouble(s.toString());

                    float x = PrefKeys.floatPrefDUpper0.load(DigitalChargeActivity.this);
                    double y = Math.pow((double) x, -1);

                    binding.tvConversion.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s≈%s%s",
                            s.toString(),
                            PrefKeys.currencyUnit.get(DigitalChargeActivity.this),
                            MoneyFormatter.formatFixed(2, dec * (y)),
                            PrefKeys.localCurrencyUnit.get(DigitalChargeActivity.this)));
                } catch (Exception e) {
                    // Text that does not parse as a number blanks the conversion line instead of
                    // leaving an old value.
                    binding.tvConversion.setText("");
                    e.printStackTrace();
                }

            } else {
                binding.tvConversion.setText("");
            }
        }
    }

    /**
     * Integer.parseInt lets only whole-number items be copied into the field. An item such as
     * "0.5" throws and clears the field, and a negative whole number leaves the field untouched.
     */
    private void setAmountFromItem(int position) {
        try {
            if (Integer.parseInt(quickMoneyAdapter.getItem(position)) >= 0) {
                binding.etAmount.setText(quickMoneyAdapter.getItem(position));
            }
        } catch (Exception e) {
            binding.etAmount.setText("");
        }
    }

    /**
     * The flag makes the watcher skip its matching for the text set next, since the selection is
     * applied here directly from the position.
     */
    @Override
    public void onItemClick(int position) {
        ignoringTextChange = true;
        setAmountFromItem(position);
        if (quickMoneyAdapter != null && quickMoneyAdapter.getItemCount() > position && position > -1) {
            quickMoneyAdapter.setSelectedPosition(position);
            quickMoneyAdapter.notifyDataSetChanged();
            updateAmountText(quickMoneyAdapter.getItem(position));
        }
    }

    /**
     * A six-column grid whose item taps come back to onItemClick through the listener set here.
     */
    private void initQuickMoneyList() {
        binding.rvQuickMoney.setHasFixedSize(true);
        final RecyclerView.LayoutManager gridLayoutManager =
                new GridLayoutManager(DigitalChargeActivity.this, 6);
        binding.rvQuickMoney.setLayoutManager(gridLayoutManager);
        binding.rvQuickMoney.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
                .Builder(DigitalChargeActivity.this)
                .colorResId(R.color.defaultBackground)
                .sizeResId(R.dimen.gridSpacing)
                .build());
        quickMoneyAdapter = new NumberSelectAdapter();
        quickMoneyAdapter.setListener(this);
        binding.rvQuickMoney.setAdapter(quickMoneyAdapter);
    }

    /**
     * Zoom is off, JavaScript is on and caching is disabled so each remark loads fresh. The
     * long-click listener returns true, which consumes the event so the default long-press
     * handling does not start.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.requestFocus();
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //拦截长按
        binding.webView.setOnLongClickListener(v -> true);
    }

    /**
     * Must run after the presenter exists, because it calls showChannels. The quick-amount adapter
     * is created before bindAccount so the preselected channel can fill it.
     */
    private void initViews() {
        binding.tvCurrency.setText(PrefKeys.currencyUnit.get(DigitalChargeActivity.this));

        initQuickMoneyList();

        setupWebView();

        if (DeviceUtils2.isVg(DigitalChargeActivity.this)) {
            //显示换算后的金额
            binding.tvPayAmount.addTextChangedListener(new ConversionTextWatcher());
            ViewAnimator.setVisibleOrGone(binding.tvConversion, true);
        } else {
            ViewAnimator.setVisibleOrGone(binding.tvConversion, false);
        }

        // Returning "" drops the typed text and null accepts it. A lone leading "." becomes "0.".
        // With "1.234" in the field, typing "5" is accepted because ".234" has length 4, giving
        // "1.2345"; after that, further typed characters are dropped. Pasted text with more than
        // three digits after its dot is rejected outright.
        binding.etAmount.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {

                    //以"."开头时补0，并限制小数位数
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }

                    if (source.toString().contains(".")) {
                        if (source.toString().substring(source.toString().indexOf(".")).length() > 4) {
                            return "";
                        }
                    }

                    if (dest.toString().contains(".")) {
                        if (dest.toString().substring(dest.toString().indexOf(".")).length() > 4) {
                            return "";
                        }
                    }

                    return null;

                }
        });

        // Non-empty text updates the pay amount and selects the quick item equal to it, compared
        // as strings, so "100.0" does not match "100" and the selection is cleared with -1. Empty
        // text falls back to the first quick item.
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ignoringTextChange) {
                    ignoringTextChange = false;

                } else if (!TextUtils.isEmpty(s)) {
                    updateAmountText(s.toString());
                    //更新多倍慢充对应的项选中
                    if (quickMoneyAdapter != null && quickMoneyList != null && quickMoneyList.size() > 0) {
                        int currentPosition = -1;//select position
                        for (int i = 0; i < quickMoneyList.size(); i++) {
                            if (s.toString().equals(quickMoneyList.get(i))) {
                                currentPosition = i;
                                break;
                            }
                        }
                        quickMoneyAdapter.setSelectedPosition(currentPosition);
                        quickMoneyAdapter.notifyDataSetChanged();
                        return;
                    }

                } else if (quickMoneyAdapter != null && quickMoneyList != null && quickMoneyList.size() > 0) {//即清0
                    updateAmountText(quickMoneyList.get(0));
                    //重设选中
                    quickMoneyAdapter.setSelectedPosition(0);
                    quickMoneyAdapter.notifyDataSetChanged();
                }
            }
        });
        // Only channels with a rate above 0 reach the presenter, and an empty list is still passed
        // on. The "value" extra, when present, becomes the initial channel.
        if (getIntent() != null) {
            final ArrayList<PayChannel> list = getIntent().getParcelableArrayListExtra("data");
            final ArrayList<PayChannel> filterList = new ArrayList<>();

            if (list != null && list.size() > 0) {
                for (final PayChannel channel : list) {
                    // 只保留汇率大于 0 的渠道
                    if (channel.getExchangeRate() > 0) {
                        filterList.add(channel);
                    }
                }
            }

            presenter.showChannels(filterList);

            final PayChannel payChannel = getIntent().getParcelableExtra("value");
            if (payChannel != null) {
                bindAccount(payChannel);
            }

        }
    }

    /**
     * The binding is created before any listener, and the presenter and amount type are set before
     * initViews uses them. Each click stream keeps only the first tap in any 1000 ms window, so
     * quick repeat taps do not submit or open pages twice.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DigitalChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(this);

        presenter = new ChargePresenter2(this, this);
        presenter.onCreate(savedInstanceState);

        amountType = getIntent().getStringExtra("amount_type");
        initViews();

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.layoutChannel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onPrimaryClick);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnFastCreate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onFastCreateClick);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnFastCreate2)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onFastCreate2Click);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnTutorial)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onTutorialClick);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onSubmitClick);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Builds the popup in code as a vertical layout with a half-dp divider above a list of
     * channels. The dialog is built before the listener is set so the click lambda can capture it.
     * The popup is anchored to the channel row.
     */
    @Override
    public void showChannelList(List<PayChannel> accountList) {
        final LinearLayout activityContainer = new LinearLayout(this);
        activityContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        activityContainer.setOrientation(LinearLayout.VERTICAL);
        activityContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.popupBackground));

        final View dummyDivider = new View(this);
        dummyDivider.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewAnimator.dpToPxRounded(2.0f / 4.0f, this)
        ));
        dummyDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.divider_color));
        activityContainer.addView(dummyDivider);

        final RecyclerView accountRecyclerView = new RecyclerView(this);
        accountRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        accountRecyclerView.setHasFixedSize(true);
        accountRecyclerView.setLayoutManager(
                new LinearLayoutManager(this)
        );
        accountRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        accountRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.divider_color)
                        .sizeResId(R.dimen.list_divider_height)
                        .build()
        );
        final BankListAdapter accountListAdapter = new BankListAdapter();
        accountRecyclerView.setAdapter(accountListAdapter);
        accountListAdapter.replaceItems(accountList);
        activityContainer.addView(accountRecyclerView);

        final PopupDialog dialog = PopupDialog.Companion.create(DigitalChargeActivity.this, activityContainer)
                .setSize(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                ).build();
        accountListAdapter.setListener(
                position -> onAccountPicked(accountListAdapter, dialog, position)
        );

        dialog.showAtAnchorView(binding.layoutChannel, 2, 0);
    }

    /**
     * Packs the current channel, quantity, random quantity and rate into a bundle and opens
     * DigitalFinalActivity. Address, tutorial link and image keys are added only when non-empty,
     * so the next screen must allow for them to be missing.
     */
    @Override
    public void showEmptyChannels() {
        if (selectedAccount == null) {//没有选中渠道，直接返回
            return;
        }
        Bundle bundle = new Bundle();

        bundle.putString("name", selectedAccount.getBankName());
        bundle.putString("type", selectedAccount.getCompanyType());
        bundle.putString("multiple", multiple);
        bundle.putString("random_currency_num", randomCurrencyNum);
        bundle.putString("value", selectedAccount.getOnOrOff());
        bundle.putString("id", selectedAccount.getCompanyAccountId());
        bundle.putDouble("rates", exchangeRate);

        if (!TextUtils.isEmpty(selectedAccount.getReceivingAddress())) {
            bundle.putString("address", selectedAccount.getReceivingAddress());
        }
        if (!TextUtils.isEmpty(selectedAccount.getUseTutorialLink())) {
            bundle.putString("subtitle", selectedAccount.getUseTutorialLink());
        }

        if (!TextUtils.isEmpty(selectedAccount.getAccountImgUrl())) {
            bundle.putString("pic", selectedAccount.getAccountImgUrl());
        }

        goToActivityWithBundle(DigitalFinalActivity.class, bundle);
    }

    /**
     * Only the back arrow is registered with this listener; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivBack.getId()) {
            finish();
        }
    }
}
