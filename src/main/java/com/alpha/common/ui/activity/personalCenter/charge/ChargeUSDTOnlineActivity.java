/*
 * Shows a USDT payment order from the launch intent: the "title", "id" and "number" extras and a
 * JSON "data" extra parsed into UsdtRechargeInfo. From these it fills the amount, address, QR
 * image, rate line, tip text and up to two tutorial links. A countdown runs for the order's time
 * limit and swaps in the expired layout when it ends. The copy icons copy the text shown, switch
 * to a "copied" image, and flashTimer sets both icons back after two seconds. A long press on the
 * amount or address triggers the matching copy icon. onCreate uses chargeInfo without a null
 * check, so "data" has to hold a JSON object.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.SpanUtils;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import cn.iwgang.countdownview.CountdownView;

import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.origin.entity.charge.UsdtRechargeInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.commonbinding.ActivityChargeUsdtOnlineBinding;

import app.model.EnvelopeStyle;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChargeUSDTOnlineActivity extends ThemeActivity implements View.OnClickListener {

    private ActivityChargeUsdtOnlineBinding binding;
    private UsdtRechargeInfo chargeInfo;

    /**
     * Runs 2000 ms with ignored 1000 ms ticks. onFinish resets both copy icons whichever one was
     * tapped.
     */
    private final CountDownTimer flashTimer = new CountDownTimer(2000, 1000) {

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            binding.ivCopyAmount.setImageResource(R.drawable.ic_copy);
            binding.ivCopyAddress.setImageResource(R.drawable.ic_copy);
        }
    };

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeUsdtOnlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // "id" is shown as the order id, and "number" is shown as the amount and as the result of
        // the rate line.
        String gameTypeName = getIntent().getStringExtra("title");
        String xbRate = getIntent().getStringExtra("id");
        String usdtRate = getIntent().getStringExtra("number");
        chargeInfo = new Gson().fromJson(getIntent().getStringExtra("data"),
                new TypeToken<UsdtRechargeInfo>() {}.getType());
        RxView.clicks(binding.layoutTutorial1)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openTutorialUrl1);
        RxView.clicks(binding.layoutTutorial2)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::openTutorialUrl2);
        // The 2000 ms throttle matches the flash length, so a second tap while the icon shows
        // "copied" is dropped.
        RxView.clicks(binding.ivCopyAmount)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(this::copyAmount);
        RxView.clicks(binding.ivCopyAddress)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(this::copyAddress);
        // Long presses reuse the copy icon's click path and return true to consume the event.
        binding.tvUsdtAmount.setOnLongClickListener(this::onAmountLongClick);
        binding.tvAddress.setOnLongClickListener(this::onAddressLongClick);
        binding.tvRechargeRecord.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.tvTitle.setText(TextUtils.isEmpty(gameTypeName) ? getString(R.string.usdtRechargeTitle) : gameTypeName);
        binding.tvOrderId.setText(xbRate);
        binding.tvAmount.setText(usdtRate);
        binding.tvUsdtAmount.setText(chargeInfo.getUsdtMoney());
        binding.tvAddress.setText(chargeInfo.getAddress());
        binding.tvTip.setText(buildInfoText());
        // Builds a line such as "10 * 7.2 ≈ 72" from the USDT money, the exchange rate and the
        // "number" extra. All three are inserted as strings without reformatting.
        binding.tvRate.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s * %s ≈ %s",
                chargeInfo.getUsdtMoney(),
                chargeInfo.getExchangeRate(),
                usdtRate));
        // getOvertime is used as the CountdownView duration only when positive; zero or negative
        // falls back to the default.
        if (chargeInfo.getOvertime() > 0)
            binding.countdownView.start(chargeInfo.getOvertime());
        else binding.countdownView.start(900000); // 默认15分钟
        binding.countdownView.setOnCountdownEndListener(this::onCountdownEnd);
        ImageLoader.loadImageNoPlaceholder(binding.ivQrCode, chargeInfo.getAddressImgUrl(), this);
        // Each tutorial row becomes invisible but keeps its space when its URL is empty. The whole
        // section is removed only when both URLs are empty.
        ViewAnimator.setVisibleOrInvisible(binding.layoutTutorial1, !TextUtils.isEmpty(chargeInfo.getTutorialUrl1()));
        binding.ivTutorial1.setImageResource(R.drawable.ic_tutorial);
        binding.tvTutorial1.setText(chargeInfo.getTutorialName1());
        ViewAnimator.setVisibleOrInvisible(binding.layoutTutorial2, !TextUtils.isEmpty(chargeInfo.getTutorialUrl2()));
        binding.ivTutorial2.setImageResource(R.drawable.ic_tutorial);
        binding.tvTutorial2.setText(chargeInfo.getTutorialName2());
        if (TextUtils.isEmpty(chargeInfo.getTutorialUrl1()) && TextUtils.isEmpty(chargeInfo.getTutorialUrl2()))
            binding.layoutTutorial.setVisibility(View.GONE);
        else binding.layoutTutorial.setVisibility(View.VISIBLE);
    }

    /**
     * Joins four styled segments: prefix, amount, "USDT" and suffix. Colours run normal,
     * highlight, highlight, normal, and only the amount uses the smaller size. The three arrays
     * are parallel and read up to total, so adding a segment means extending all of them. The size
     * values are dimen resource ids, not sp numbers.
     */
    private SpannableStringBuilder buildInfoText() {
        int total = 4;
        String R0 = getString(R.string.usdtTipPrefix);
        String R1 = chargeInfo.getUsdtMoney();
        String USDT = "USDT";
        String R2 = getString(R.string.usdtTipSuffix);
        String[] Str_s = {R0, R1, USDT, R2};
        int R0Color = ContextCompat.getColor(this, R.color.text_normal);
        int USDTColor = ContextCompat.getColor(this, R.color.text_highlight);
        int[] Color_s = {R0Color, USDTColor, USDTColor, R0Color};
        int size12sp = R.dimen.textSizeSmall;
        int size14sp = R.dimen.textSizeNormal;
        int[] Size_s = {size14sp, size12sp, size14sp, size14sp};
        ArrayList<EnvelopeStyle> list = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(Str_s[i]);
            style.setTextColorId(Color_s[i]);
            style.setTextSizeId(Size_s[i]);
            list.add(style);
        }
        return SpanUtils.buildSpannableAlt(list, this);
    }

    /**
     * Does nothing unless chargeInfo is set and has a non-empty first tutorial URL.
     */
    private void openTutorialUrl1(Object o) throws Exception {
        if (chargeInfo != null && !TextUtils.isEmpty(chargeInfo.getTutorialUrl1()))
            BrowserLauncher.openBrowser(this, chargeInfo.getTutorialUrl1());
    }

    private void openTutorialUrl2(Object o) throws Exception {
        if (chargeInfo != null && !TextUtils.isEmpty(chargeInfo.getTutorialUrl2()))
            BrowserLauncher.openBrowser(this, chargeInfo.getTutorialUrl2());
    }

    /**
     * Copies the text currently displayed, not the field in chargeInfo. An empty view copies
     * nothing and does not flash the icon.
     */
    private void copyAmount(Object o) throws Exception {
        if (!TextUtils.isEmpty(binding.tvUsdtAmount.getText())) {
            BrowserLauncher.copyText(this, binding.tvUsdtAmount.getText().toString(), true);
            binding.ivCopyAmount.setImageResource(R.drawable.ic_copied);
            flashTimer.start();
        }
    }

    private void copyAddress(Object o) throws Exception {
        if (!TextUtils.isEmpty(binding.tvAddress.getText())) {
            BrowserLauncher.copyText(this, binding.tvAddress.getText().toString(), true);
            binding.ivCopyAddress.setImageResource(R.drawable.ic_copied);
            flashTimer.start();
        }
    }

    private boolean onAmountLongClick(View v) {
        binding.ivCopyAmount.performClick();
        return true;
    }

    private boolean onAddressLongClick(View v) {
        binding.ivCopyAddress.performClick();
        return true;
    }

    /**
     * The countdown block becomes invisible but keeps its space, while the expired block is made
     * visible.
     */
    private void onCountdownEnd(CountdownView view) {
        ViewAnimator.setVisibleOrInvisible(binding.layoutCountdown, false);
        ViewAnimator.setVisibleOrGone(binding.layoutExpired, true);
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so onFinish cannot touch the views after the activity is gone.
        flashTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The back arrow and the close button both just finish the screen.
        if (view.getId() == binding.ivBack.getId() ||
                view.getId() == binding.btnClose.getId())
            finish();
        else if (view.getId() == binding.tvRechargeRecord.getId())
            goToActivityAnimated(RechargeRecordActivity.class);
    }
}
