/*
 * Shows a form where the user asks for an SMS code for a gift, then enters it to claim the gift,
 * and returns the claimed prize to the caller as an activity result. onCreate reads the gift ids,
 * type and row position from the Intent, masks the stored phone number, and wires throttled click
 * streams to the presenter. Sending a code starts a five-minute countdown, and the send label
 * stays disabled until it ends. When the presenter reports anti-cheat, a claim first opens a
 * captcha token dialog and submits only from its callback.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import app.helper.CaptchaLogin;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import app.commonbinding.EditCardFormBinding;

import app.base.PrefKeys;

import app.util.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReceiveVerificationActivity extends ThemeActivity implements ReceiveVerificationView, View.OnClickListener {

    private EditCardFormBinding binding;

    private ReceiveVerificationPresenterContract presenter;

    /**
     * Read from the "id" extra. The presenter sends giftId as conditionId and targetId as
     * courtesyId.
     */
    private String giftId;
    private String targetId;
    private String type;
    /**
     * Never used in a request; it is only put back into the result Intent so the caller can find
     * the row.
     */
    private int position;

    /**
     * 300000 ms with 1000 ms ticks gives a five-minute countdown. It writes to binding, so it must
     * not start before onCreate inflates it; only onCodeSent starts it.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(300000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 299400 ms left shows as 299 followed by the
            // seconds string.
            long seconds = millisUntilFinished / 1000;
            binding.secondLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d%s", seconds, getString(R.string.SECONDS)));
        }

        @Override
        public void onFinish() {
            // Only the countdown's end turns the send label back on after onCodeSent turned it
            // off.
            binding.secondLabel.setText(R.string.resend_code);
            binding.secondLabel.setEnabled(true);
            binding.secondLabel.setClickable(true);
        }
    };

    // 检查输入框是否填写完成
    private boolean isInputFilled() {
        // Any non-empty text counts as filled; the code's length is not checked.
        return !TextUtils.isEmpty(binding.inputField.getText());
    }

    /**
     * The click object is not used. throws Exception matches the consumer signature of the
     * click-stream lambda in onCreate, and phoneNumber is the raw stored phone read in onCreate.
     */
    private void onSendCodeClick(String phoneNumber, Object v) throws Exception {
        presenter.sendVerificationCode(phoneNumber, giftId, targetId);
    }

    /**
     * The dialog's token becomes submitReceive's ydToken. The code is read from the input when the
     * callback runs, so edits made while the dialog is open are included.
     */
    private void onCaptchaVerified(String token) {
        // 安全验证完成后，提交领取请求
        presenter.submitReceive(targetId, giftId, binding.inputField.getText().toString(), type, token);
    }

    /**
     * Reached through a click stream that throttleFirst limits to the first click in each
     * one-second window. An empty input makes the click do nothing, with no message.
     */
    private void onReceiveClick(Object v) throws Exception {
        if (isInputFilled()) {
            if (presenter.isAntiCheat()) {
                CaptchaLogin.showLoginTokenDialog(this, getSupportFragmentManager(), token -> onCaptchaVerified(token));
            } else {
                // Without anti-cheat the token is null; the presenter attaches a token only when
                // its own flag is on.
                presenter.submitReceive(targetId, giftId, binding.inputField.getText().toString(), type, null);
            }
        }
    }

    // 监听输入框文本变化
    private class CodeInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 更新按钮样式
            updateButtonStyle();
        }
    }

    // 更新按钮样式
    private void updateButtonStyle() {
        if (isInputFilled()) {
            // 输入完成状态
            binding.topCard.setCardBackgroundColor(ContextCompat.getColor(this,R.color.CARD_FILLED));
            binding.firstLabel.setTextColor(ContextCompat.getColor(this,R.color.TEXT_FILLED));
        } else {
            // 输入未完成状态
            binding.topCard.setCardBackgroundColor(ContextCompat.getColor(this,R.color.CARD_EMPTY));
            binding.firstLabel.setTextColor(ContextCompat.getColor(this,R.color.TEXT_EMPTY));
        }
    }

    @Override
    public void onCodeSent() {
        // The code_sent format gets the masked phone already shown in thirdLabel, not the raw
        // number.
        String toast = String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.code_sent), binding.thirdLabel.getText().toString());
        ToastUtils.showToast(toast, this);
        countDownTimer.start();
        // Disabling the label blocks further sends until the countdown's onFinish turns it back
        // on.
        binding.secondLabel.setEnabled(false);
        binding.secondLabel.setClickable(false);
    }

    @Override
    public void onReceiveSuccess(double totalPrize) {
        // 返回礼金领取成功
        Intent intent = new Intent();
        // The caller reads the prize as a double from "value" and the row from "position".
        intent.putExtra("value", totalPrize);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here; the send label and the card use the Rx click
        // streams.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    // 覆盖父类的 onCreate 方法，初始化页面布局
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置页面布局为 EditCardFormBinding 绑定的根布局
        binding = EditCardFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置返回按钮的点击事件，触发 finish() 方法
        binding.backButton.setOnClickListener(this);

        // 创建 ReceiveVerificationPresenter 实例并绑定 ReceiveVerificationView
        presenter = new ReceiveVerificationPresenter(this, this);
        // 调用 onCreate 方法，传递保存的实例状态
        presenter.onCreate(savedInstanceState);

        // 从 Intent 中获取传递的数据
        giftId = getIntent().getStringExtra("id");
        // presenter.onCreate ran just before this and before the click streams are wired, so
        // isAntiCheat already reflects the stored config when the first claim click arrives.
        targetId = getIntent().getStringExtra("targetId");
        type = getIntent().getStringExtra("type");
        // A missing position extra falls back to 0.
        position = getIntent().getIntExtra("position", 0);

        // 获取用户手机号
        String phone = PrefKeys.phone.load(this);
        // The masked text keeps the first three characters and everything from index 7 on, e.g.
        // abcdefghijk shows as abc****hijk. An empty stored phone leaves thirdLabel as laid out.
        if (!TextUtils.isEmpty(phone)) {
            // 显示手机号的脱敏处理结果
            binding.thirdLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s****%s", phone.substring(0, 3), phone.substring(7)));
        }

        // 为输入框添加文本变化监听器
        binding.inputField.addTextChangedListener(new CodeInputWatcher());

        // 发送验证码按钮的点击事件，节流处理
        RxView.clicks(binding.secondLabel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> onSendCodeClick(phone, o));

        // 领取按钮的点击事件，节流处理
        RxView.clicks(binding.topCard).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> onReceiveClick(o));
    }

    // 覆盖父类的 onDestroy 方法，释放 presenter
    @Override
    public void onDestroy() {
        // The timer is cancelled first, so no tick or finish writes to the views of a destroyed
        // screen.
        countDownTimer.cancel();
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
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The countdown runs on while the screen is hidden, so the send button is enabled again
        // when it ends; onDestroy cancels it.
        presenter.onPause();
        super.onStop();
    }

}
