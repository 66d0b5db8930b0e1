/*
 * Runs a form that sends an envelope into a chat room, in one of three modes chosen by the type
 * extra: "01", "02" or any other value. For "01" and "02" the amount and count limits come from
 * the intent. For other types the presenter loads a config, and onRedPacketConfigLoaded fills the
 * same min, max, number and count fields. Text watchers clamp input and refresh the submit
 * background through checkInput, and a throttled submit stream calls sendEnvelope, which hands
 * validated values to the presenter. The presenter calls back through ISendEnvelopeView:
 * showPasswordDialog leads to onSuccess with the password, and showInsufficientTip leads to the
 * fund password screen, whose OK result reopens the password dialog.
 */
package com.alpha.common.ui.activity.chat;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.presenter.ISendEnvelopePresenter;
import app.presenter.ISendEnvelopeView;
import app.presenter.SendEnvelopePresenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.PasswordDialog;
import app.ui.ThemeActivity;

import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.expansion.iMlib.message.EnvelopeNiuniuMessage;
import com.alpha.origin.entity.chat.RedPacketConfig;

import app.commonbinding.FormPageBinding2;

import app.base.PrefKeys;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class SendGroupEnvelopesActivity extends ThemeActivity implements ISendEnvelopeView, PasswordDialog.PasswordListener, View.OnClickListener {
    private FormPageBinding2 binding;
    private ISendEnvelopePresenter simpleSendRPPresenter;
    /**
     * Lower amount bound. checkInput enforces it only when positive, so 0 means no minimum.
     */
    private double min;
    /**
     * Upper amount bound. The amount watcher applies it only when positive.
     */
    private double max;
    /**
     * Lower count bound, enforced by checkInput only when positive.
     */
    private int number;
    /**
     * Upper count bound, applied by the count watcher only when positive. checkInput has a local
     * variable of the same name that shadows it.
     */
    private int count;
    /**
     * Mode code from the intent. "01", "02" and every other value, including null, select
     * different layouts and send paths.
     */
    private String type;
    private String id;
    private String targetId;
    /**
     * Time of the last accepted fund password tap. It stays 0 until the first tap and drives a
     * one-second debounce.
     */
    private long lastClickTime;
    /**
     * The tip dialog most recently built by showTipDialog, kept so its own buttons can dismiss it.
     */
    private AlertDialog dialog;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormPageBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        // The presenter receives this activity both as context and as its view. It is also
        // notified of every lifecycle call below.
        simpleSendRPPresenter = new SendEnvelopePresenter(this,this);
        simpleSendRPPresenter.onCreate(savedInstanceState);
        // The label reads vgCurrencyName in isVg mode and currencyName otherwise.
        if(DeviceUtils2.isVg(SendGroupEnvelopesActivity.this)) {
            binding.phoneLabel.setText(PrefKeys.vgCurrencyName.get(SendGroupEnvelopesActivity.this));
        }else{
            binding.phoneLabel.setText(PrefKeys.currencyName.get(SendGroupEnvelopesActivity.this));
        }
        // Watchers and the submit stream are wired before initData loads the limits. Until then
        // min, max, number and count are 0, which every check treats as no limit.
        setupInputWatchers();
        // Submit clicks are throttled to one per second
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.submitButton)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    try {
                        sendEnvelope(o);
                    } catch (Exception e) {
                        // Errors from sendEnvelope are caught here so that one failure does not
                        // end the click subscription.
                        e.printStackTrace();
                    }
                });
        initData();
    }

    private void setupInputWatchers() {
        // See filterMoneyInput for how each edit to the amount is accepted, trimmed or rejected.
        binding.emailInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) ->filterMoneyInput(source,start,end,dest,dstart,dend)});
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable et) {
                // An emptied amount field shows the currency symbol followed by 0.00.
                if (TextUtils.isEmpty(et)) {
                    binding.errorText.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s0.00", PrefKeys.currencySymbol.get(SendGroupEnvelopesActivity.this)));
                } else {
                    try {
                        // With max 200, typing 250 replaces the text with formatMoney(200).
                        // setText runs this watcher again, and the second pass takes the display
                        // branch with the clamped value.
                        if (max > 0 && max < Double.parseDouble(et.toString())) {
                            binding.emailInput.setText(MoneyFormatter.formatMoney(max));
                            // After setText the cursor is no longer at the end, so it is moved
                            // back there for further typing.
                            binding.emailInput.setSelection(binding.emailInput.getText().length());
                        } else {
                            if(DeviceUtils2.isVg(SendGroupEnvelopesActivity.this)) {
                                // In isVg mode the line shows the typed amount, the currency name,
                                // "≈", the amount times the exchange rate, and the symbol. For
                                // example, "10" at a rate of 7 shows formatMoney(70.0) after the
                                // "≈".
                                binding.errorText.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s%s≈%s%s",et, PrefKeys.vgCurrencyName.get(SendGroupEnvelopesActivity.this),MoneyFormatter.formatMoney(Double.parseDouble(et.toString())*PrefKeys.exchangeRate.get(SendGroupEnvelopesActivity.this)), PrefKeys.currencySymbol.get(SendGroupEnvelopesActivity.this)));
                            }else {
                                binding.errorText.setText(String.format(Locale.SIMPLIFIED_CHINESE,"%s%s", PrefKeys.currencySymbol.get(SendGroupEnvelopesActivity.this),et));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every edit, including the second pass after clamping.
                updateSubmitBackground();
            }
        });

        binding.phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // A count above a positive limit is replaced by that limit, written
                        // as a plain integer. checkInput later parses this field as an int, so
                        // the exact text written here matters.
                        if (count > 0 && count < Integer.parseInt(s.toString())) {
                            binding.phoneInput.setText(String.valueOf(count));
                            binding.phoneInput.setSelection(binding.phoneInput.getText().length());
                        }
                    }catch (Exception e){
                        // A count too long for an int, such as 99999999999, throws in parseInt and
                        // is logged here. The text stays as typed, and checkInput then rejects it
                        // the same way.
                        e.printStackTrace();
                    }
                }
                updateSubmitBackground();
            }
        });

        // filterCountInput keeps the third field to at most one character.
        binding.nameInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) ->filterCountInput(source,start,end,dest,dstart,dend)});
        binding.nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This field is only validated and never clamped. checkInput requires it only for
                // "02".
                updateSubmitBackground();
            }
        });
    }

    private void initData(){
        // Extras are read first. For types other than "01" and "02" the limits stay at 0 until
        // onRedPacketConfigLoaded sets them.
        if(getIntent()!=null){
            id = getIntent().getStringExtra("id");
            targetId = getIntent().getStringExtra("targetId");
            type = getIntent().getStringExtra("type");
            if("01".equals(type)||"02".equals(type)){
                binding.phoneInput.setHint(R.string.envelopeCountHint);
                // Missing extras default to 0, which every limit check reads as unbounded.
                min = getIntent().getDoubleExtra("min",0);
                max = getIntent().getDoubleExtra("max",0);
                number = getIntent().getIntExtra("number",0);
                count = getIntent().getIntExtra("count",0);
            }
        }
        if("01".equals(type)){
            ViewAnimator.setVisibleOrGone(binding.noteLabel,false);
            ViewAnimator.setVisibleOrGone(binding.emailLabel,true);
            ViewAnimator.setVisibleOrGone(binding.cityLabel,true);
            ViewAnimator.setVisibleOrGone(binding.stateLabel,false);
            binding.birthLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE,getString(R.string.envelopeTitleFormat),getString(R.string.gameEnvelopeName)));
            // When max is 0 the upper end of the range text is left empty. The count range below
            // works the same way with count.
            binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE,getString(R.string.moneyRangeFormat),MoneyFormatter.formatMoney(min),max>0?MoneyFormatter.formatMoney(max):""));
            binding.cityLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE,getString(R.string.countRangeFormat),String.valueOf(number),count>0?String.valueOf(count):""));
            // "01" hides the third field and its views. "02" shows them, and checkInput and the
            // send calls then require its value.
            setSendViewsVisible(false);
        }else if("02".equals(type)){
            ViewAnimator.setVisibleOrGone(binding.noteLabel,false);
            ViewAnimator.setVisibleOrGone(binding.emailLabel,true);
            ViewAnimator.setVisibleOrGone(binding.cityLabel,true);
            ViewAnimator.setVisibleOrGone(binding.stateLabel,true);
            binding.birthLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE,getString(R.string.envelopeTitleFormat),getString(R.string.gameEnvelopeName)));
            binding.emailLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE,getString(R.string.moneyRangeFormat),MoneyFormatter.formatMoney(min),max>0?MoneyFormatter.formatMoney(max):""));
            binding.cityLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE,getString(R.string.countRangeFormat),String.valueOf(number),count>0?String.valueOf(count):""));
            setSendViewsVisible(true);
        }else {
            ViewAnimator.setVisibleOrGone(binding.noteLabel, true);
            ViewAnimator.setVisibleOrGone(binding.emailLabel, false);
            ViewAnimator.setVisibleOrGone(binding.cityLabel, false);
            ViewAnimator.setVisibleOrGone(binding.stateLabel, false);
            binding.birthLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.envelopeTitleFormat), getString(R.string.normalEnvelopeName)));
            setSendViewsVisible(false);
            // Only this branch asks the presenter for limits, and the result arrives through
            // onRedPacketConfigLoaded.
            simpleSendRPPresenter.loadConfig();
        }
        if(DeviceUtils2.isVg(SendGroupEnvelopesActivity.this)) {
            // In isVg mode the unit label is cleared instead of showing the packet unit.
            binding.zipLabel.setText("");
        }else{
            binding.zipLabel.setText(getString(R.string.packetUnit));
        }
    }

    // Keeps the amount to at most two decimal places
    private static CharSequence filterMoneyInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){

        // Typing "." into an empty field inserts "0." instead, so the text never starts with a
        // dot.
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }

        // Once the text has a dot plus two digits, such as "1.23", any insert after the dot
        // returns "" and is dropped. Edits before the dot still go through.
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            int mlength = dest.toString().substring(index).length();
            if (mlength > 2 && dstart > index) {
                return "";
            }
        }

        // Inserted text with more than two decimals is cut to two: "5.123" becomes "5.12".
        // Returning null accepts the source unchanged.
        if (!TextUtils.isEmpty(source)) {
            if (source.toString().contains(".")) {
                int index = source.toString().indexOf(".");
                int length =source.subSequence(index, source.length()).length();
                if (length > 2) {
                    return source.toString().substring(0,index) + source.toString().substring(index, index + 3);
                }
            }
        }
        return null;
    }


    // Allows a single character only
    private static CharSequence filterCountInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){

        // Any insertion into a field that already has text is rejected. Deletions still work
        // because their source is empty. Pasting "35" into the empty field keeps only "3".
        if (dest.toString().length() > 0) {
            return "";
        }
        if (!TextUtils.isEmpty(source)) {
            if (source.length() > 1) {
                return source.subSequence(0,1);
            }
        }
        return null;
    }

    private void sendEnvelope(Object o) throws Exception {
        // checkInput returns false when the amount or count fails to parse. Any exception thrown
        // here is caught and logged by the submit stream.
        if(checkInput()){
            // "01" and "02" go straight to sendGameEnvelope with no password step. "01" passes 0
            // as the last argument and "02" passes the parsed third field.
            if("01".equals(type)){
                simpleSendRPPresenter.sendGameEnvelope(id,Double.parseDouble(binding.emailInput.getText().toString()),Integer.parseInt(binding.phoneInput.getText().toString()),0);
            }else if("02".equals(type)){
                simpleSendRPPresenter.sendGameEnvelope(id,Double.parseDouble(binding.emailInput.getText().toString()),Integer.parseInt(binding.phoneInput.getText().toString()),Integer.parseInt(binding.nameInput.getText().toString()));
            }else{
                // Other types pass only the raw amount text to checkBeforeSend. The count and note
                // are read again later in onSuccess.
                simpleSendRPPresenter.checkBeforeSend(binding.emailInput.getText().toString());
            }
        }
    }


    @Override
    public void onRedPacketConfigLoaded(RedPacketConfig config) {
        // unit is used only in the non-isVg hints.
        final String unit = PrefKeys.currencyName.get(SendGroupEnvelopesActivity.this);
        // These overwrite the limits used by the watchers and checkInput, so clamping and
        // validation follow the loaded config from here on.
        min = config.getRedpacketMoneyMin();
        max = config.getRedpacketMoneyMax();
        number = config.getRedpacketMin();
        count = config.getRedpacketMax();
        if(DeviceUtils2.isVg(SendGroupEnvelopesActivity.this)) {
            // For example, number 1 and count 100 give the count hint label followed by "(1~100)".
            // The other branch adds the packet unit after each bound.
            binding.phoneInput.setHint(getString(R.string.countHintLabel) + "(" + number + "~" + count + ")");
            binding.emailInput.setHint(getString(R.string.moneyHintLabel) + "(" + MoneyFormatter.formatMoney(min) + "~" + MoneyFormatter.formatMoney(max) + ")");
        }else{
            binding.phoneInput.setHint(getString(R.string.countHintLabel) + "(" + number + getString(R.string.packetUnit) + "~" + count + getString(R.string.packetUnit) + ")");
            binding.emailInput.setHint(getString(R.string.moneyHintLabel) + "(" + MoneyFormatter.formatMoney(min) + unit + "~" + MoneyFormatter.formatMoney(max) + unit + ")");
        }
    }

    @Override
    public void showInsufficientTip() {
        // The tip's OK button opens the fund password screen through onFundPasswordClick.
        showTipDialog(R.string.tipTitle, R.string.tipMessage);
    }


    @Override
    public void sendEnvelopeMessage(String envelopeId) {
        // Nothing is sent when no RongIM instance exists.
        if(RongIM.getInstance()!=null) {
            try {
                // The message carries the count, the amount, the third field for "02" when it is
                // filled (else 0), the type, an empty string and the envelope id. A parse failure
                // is caught below, and then nothing is sent.
                EnvelopeNiuniuMessage msg = EnvelopeNiuniuMessage.obtain(SendGroupEnvelopesActivity.this, Integer.parseInt(binding.phoneInput.getText().toString()), Double.parseDouble(binding.emailInput.getText().toString()), ("02".equals(type) &&!TextUtils.isEmpty(binding.nameInput.getText()))?Integer.parseInt(binding.nameInput.getText().toString()):0,type, "", envelopeId);
                // Sent to targetId as a chat room message. Only onSuccess acts, closing the screen
                // without setting a result.
                RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.CHATROOM, msg), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        finishWithoutSending();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(String password) {
        // Called by PasswordDialog with the entered password. "01" and "02" ignore the password
        // and repeat the game send. Other types send a normal envelope with it.
        try {
            if ("01".equals(type)) {
                simpleSendRPPresenter.sendGameEnvelope(id, Double.parseDouble(binding.emailInput.getText().toString()), Integer.parseInt(binding.phoneInput.getText().toString()), 0);
            } else if ("02".equals(type)) {
                simpleSendRPPresenter.sendGameEnvelope(id, Double.parseDouble(binding.emailInput.getText().toString()), Integer.parseInt(binding.phoneInput.getText().toString()), Integer.parseInt(binding.nameInput.getText().toString()));
            } else {
                if (DeviceUtils2.isVg(SendGroupEnvelopesActivity.this)) {
                    try {
                        // In isVg mode the amount is multiplied by the exchange rate before
                        // sending, so 10 at a rate of 7 goes out as formatMoney(70.0). A failure
                        // here is logged by the inner catch, and nothing is sent.
                        String strY = MoneyFormatter.formatMoney(Double.parseDouble(binding.emailInput.getText().toString()) * PrefKeys.exchangeRate.get(SendGroupEnvelopesActivity.this));
                        // An empty noteLabel falls back to the default envelope message.
                        simpleSendRPPresenter.sendNormalEnvelope(strY, Integer.parseInt(binding.phoneInput.getText().toString()), TextUtils.isEmpty(binding.noteLabel.getText()) ? getString(R.string.defaultEnvelopeMessage) : binding.noteLabel.getText().toString(), password);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    simpleSendRPPresenter.sendNormalEnvelope(MoneyFormatter.formatMoney(Double.parseDouble(binding.emailInput.getText().toString())), Integer.parseInt(binding.phoneInput.getText().toString()), TextUtils.isEmpty(binding.noteLabel.getText()) ? getString(R.string.defaultEnvelopeMessage) : binding.noteLabel.getText().toString(), password);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showPasswordDialog() {
        PasswordDialog passwordDialog = new PasswordDialog();
        passwordDialog.setPasswordListener(SendGroupEnvelopesActivity.this);
        Bundle bundle = new Bundle();
        // The dialog receives the amount line currently shown in errorText, not the raw input.
        bundle.putString("value",binding.errorText.getText().toString());
        passwordDialog.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(passwordDialog,"send_rp_pwd");
        // commitAllowingStateLoss does not throw if the activity state was already saved. The
        // added dialog may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onEnvelopeSent(String envelopeId) {
        // The result intent carries the envelope id, names, note and user details back to whatever
        // started this screen for a result.
        Intent intent = new Intent();
        intent.putExtra("envelopesID", envelopeId);
        intent.putExtra("envelopeName", getString(R.string.envelopeName));
        intent.putExtra("envelopeMessage",TextUtils.isEmpty(binding.noteLabel.getText())?getString(R.string.defaultEnvelopeMessage):binding.noteLabel.getText().toString());
        intent.putExtra("userLevelIcon", PrefKeys.userLevelIcon.get(SendGroupEnvelopesActivity.this));
        // An empty token gives UnLogin. Otherwise isGuest chooses between Guest and Login.
        intent.putExtra("userMarkType", TextUtils.isEmpty(PrefKeys.userToken.get(SendGroupEnvelopesActivity.this)) ? "kUserMarkType_UnLogin" : (PrefKeys.isGuest.get(SendGroupEnvelopesActivity.this) ? "kUserMarkType_Guest" : "kUserMarkType_Login"));
        hideKeyboard();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finishWithoutSending() {
        // Ends the screen with no result set, so the caller receives RESULT_CANCELED.
        hideKeyboard();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before super on the way down (onPause, onStop, onDestroy) and
        // after super on the way up (onStart, onResume).
        simpleSendRPPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        simpleSendRPPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        simpleSendRPPresenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        simpleSendRPPresenter.onStart();
    }

    @Override
    public void onStop() {
        simpleSendRPPresenter.onStop();
        super.onStop();
    }

    /**
     * Only the background changes. Clicks still reach sendEnvelope, which runs checkInput again.
     */
    private void updateSubmitBackground() {
        if (checkInput()){
            binding.submitButton.setBackgroundResource(R.drawable.bg_submit_enabled);
        }else {
            binding.submitButton.setBackgroundResource(R.drawable.bg_submit_disabled);
        }
    }

    /**
     * Requires a non-zero amount and count, plus the third field for "02". It also enforces min
     * and number when they are positive. max and count are not checked here because the watchers
     * clamp them. A parse failure is logged and returns false.
     */
    private boolean checkInput(){
        if(TextUtils.isEmpty(binding.emailInput.getText())){
            return false;
        }
        if(TextUtils.isEmpty(binding.phoneInput.getText())){
            return false;
        }
        if("02".equals(type)&&TextUtils.isEmpty(binding.nameInput.getText())){
            return false;
        }
        try {
            double money = Double.parseDouble(binding.emailInput.getText().toString());
            // Zero is rejected even when there is no minimum, for example "0.00".
            if (money == 0) {
                return false;
            }
            if (min > 0 && min > money) {
                return false;
            }
            // This local count shadows the count field, which holds the upper bound.
            int count = Integer.parseInt(binding.phoneInput.getText().toString());
            if (count == 0) {
                return false;
            }
            if (number > 0 && number > count) {
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
    private void onFundPasswordClick(View view) {
        // Taps less than 1000 ms apart are ignored. The first tap always passes because
        // lastClickTime starts at 0.
        if (lastClickTime==0||(System.currentTimeMillis()-lastClickTime)>1000) {
            lastClickTime=System.currentTimeMillis();
            Intent intent = new Intent(SendGroupEnvelopesActivity.this, FundPasswordActivity.class);
            // Request code 1 is matched in onActivityResult.
            startActivityForResultAnimated(intent, 1);
            if(dialog!=null&&dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onTipCancelClick(View view) {
        if(dialog!=null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. A RESULT_OK for request 1 reopens the password
        // dialog.
        if (resultCode!=RESULT_OK) return;
        switch (requestCode) {
            case 1:
                showPasswordDialog();
                break;
        }
    }

    /**
     * Shows or hides the third field together with its related label and divider views.
     */
    private void setSendViewsVisible(boolean visible){
        ViewAnimator.setVisibleOrGone(binding.divider3,visible);
        ViewAnimator.setVisibleOrGone(binding.countryLabel,visible);
        ViewAnimator.setVisibleOrGone(binding.nameInput,visible);
        ViewAnimator.setVisibleOrGone(binding.genderLabel,visible);
    }

    private void showTipDialog(int title,int msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SendGroupEnvelopesActivity.this);
        LayoutInflater inflater = LayoutInflater.from(SendGroupEnvelopesActivity.this);
        View dialogView = inflater.inflate(R.layout.dialog_tip, null);
        TextView titleView = (TextView)dialogView.findViewById(R.id.tvTipTitle);
        titleView.setText(title);
        TextView tView = (TextView)dialogView.findViewById(R.id.tvTipMessage);
        tView.setText(msg);
        Button okButton = (Button)dialogView.findViewById(R.id.btnTipConfirm);
        okButton.setText(R.string.tipConfirm);
        okButton.setOnClickListener(this::onFundPasswordClick);
        dialogView.findViewById(R.id.btnTipCancel).setOnClickListener(this::onTipCancelClick);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // Stored in the field so that onFundPasswordClick and onTipCancelClick can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    private void hideKeyboard(){
        // Hides the soft keyboard from both the amount and the count fields.
        BrowserLauncher.hideSoftInput(SendGroupEnvelopesActivity.this,binding.emailInput);
        BrowserLauncher.hideSoftInput(SendGroupEnvelopesActivity.this,binding.phoneInput);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the screen without
        // sending.
        if(v.getId()==binding.backButton.getId()){
            finishWithoutSending();
        }
    }
}
