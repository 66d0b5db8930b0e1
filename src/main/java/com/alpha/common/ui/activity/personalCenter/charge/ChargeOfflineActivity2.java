/*
 * Shows an offline payment order from intent extras: title, amount, order number, currency symbol
 * and a payment image that is either loaded from a URL or generated as a QR code. A numeric
 * "format" extra can replace the amount and opens an explanation dialog. The boolean "value" extra
 * picks the mode: in edit mode a name field is shown and submit posts a RechargeRequest, otherwise
 * submit goes straight to BankChargeSuccessActivity. The confirm-pay button captures and saves the
 * screen off the main thread behind a loading dialog, and subscriptions kept in the
 * CompositeDisposable are disposed in onDestroy.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.base.BaseObserver;
import app.base.PrefKeys;
import app.balance.request.RechargeRequest;
import databinding.ActivityChargeOfflineBinding;
import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.helper.InputCharFilter;
import app.helper.FormTextWatcher;
import app.helper.ViewAnimator;
import fragments.ExplainDialog;
import app.qrcode.QrCodeEncoder;
import app.ui.ThemeActivity;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.origin.entity.homepage.OrderStepItem;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alpha.book.R;

import app.dialog.LoadingDialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

public class ChargeOfflineActivity2 extends ThemeActivity implements View.OnClickListener
{
    private ActivityChargeOfflineBinding binding;
    /**
     * Set from the boolean "value" extra; decides the layout in onCreate and what submit does in
     * onClick.
     */
    private boolean                      isEditMode;
    /**
     * Amount from the "data" extra, replaced by the fixed amount in explainText when that applies;
     * this is the value submitted and passed to the success screen.
     */
    private double                       amount;
    /**
     * The "id" extra; submitOfflineRecharge sends it as the company account id.
     */
    private String                       orderId;
    /**
     * Raw "format" extra, parsed as the fixed amount and also handed to the explanation dialog.
     */
    private String                       explainText;
    private CompositeDisposable          presenter;
    private LoadingDialog                progressDialog;

    private void initProgressDialog()
    {
        progressDialog = new LoadingDialog(this);
    }

    private void createQrSource(ObservableEmitter<Boolean> emitter) throws Throwable
    {
        // Captures the screen, saves the capture and emits the save result as one Boolean, then
        // completes.
        emitter.onNext(BrowserLauncher.saveImage(this, BrowserLauncher.captureScreen(this)));
        emitter.onComplete();
    }

    private void createQrBitmap(String url, ObservableEmitter<Bitmap> emitter) throws Throwable
    {
        // Encodes url into a square QR bitmap whose side is 280dp converted to pixels, and emits
        // it once.
        emitter.onNext(QrCodeEncoder.createQrCode(url, (int)ViewAnimator.dpToPx(280, this)));
    }

    private void showQrBitmap(Bitmap arg) throws Throwable
    {
        // Runs on the main thread because of the observeOn in showPaymentImage.
        binding.paymentImage.setImageBitmap(arg);
    }

    private void submitOfflineRecharge(double amount, String orderId, String remark)
    {
        RechargeRequest arg = new RechargeRequest();
        arg.setTotalFee(MoneyFormatter.format(amount));
        // Offline recharges use type "01" and guest headers, with the order id in the company
        // account field.
        arg.setRechargeType("01");
        arg.setCompanyAccountId(orderId);
        // The name is only set when remark is non-empty, so a blank entry sends the request
        // without it.
        if (!TextUtils.isEmpty(remark)) {
            arg.setRechargeUsername(remark);
        }
        ApiClient.getInstance().getService().recharge(mapTestUrl(this, getString(R.string.base_url)),
                HeaderBuilder.buildHeadersGuest(this), arg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderStepItem>(false, this)
                {
                    @Override public void onSubscribed(Disposable d)
                    {
                        presenter.add(d);
                    }

                    @Override public void onSuccess(OrderStepItem arg)
                    {
                        Bundle b = new Bundle();
                        // The local amount is passed as text; concatenating a double gives, for
                        // example, "99.5" or "100.0".
                        b.putString("value", amount + "");
                        goToActivityWithBundle(BankChargeSuccessActivity.class, b);
                        ChargeOfflineActivity2.this.finish();
                    }

                    @Override public void onErrorMessage(String errorMessage)
                    {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(R.string.request_failed, ChargeOfflineActivity2.this);
                        }
                        else {
                            ToastUtils.showToastText(errorMessage, ChargeOfflineActivity2.this);
                        }
                    }

                    @Override public void onFinish()
                    {
                    }
                });
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe below is not kept.
     */
    @SuppressLint("CheckResult")
    private void showPaymentImage(String imgUrl, String encodeData)
    {
        // A non-empty image URL wins; the QR code is generated from encodeData only when there is
        // no URL, and with neither the image view keeps its layout content.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.loadImageNoPlaceholder(binding.paymentImage, imgUrl, this);
        }
        else if (!TextUtils.isEmpty(encodeData)) {
            // Encoding runs on the computation scheduler and the bitmap is set on the main thread.
            Observable.<Bitmap>create(emitter -> createQrBitmap(encodeData, emitter))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(arg -> showQrBitmap(arg));
        }
    }

    @Override protected void onCreate(Bundle arg)
    {
        super.onCreate(arg);

        binding = ActivityChargeOfflineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.copyAmountButton.setOnClickListener(this);
        binding.copyOrderButton.setOnClickListener(this);
        binding.confirmPayButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.explainButton.setOnClickListener(this);

        // The subscription container and the loading dialog are set up before any click handler
        // can use them.
        presenter = new CompositeDisposable();

        initProgressDialog();

        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("id");
            String payType = getIntent().getStringExtra("type");
            binding.titleText.setText(getIntent().getStringExtra("title"));
            // A missing "data" extra gives 0.0; "%s" prints the double's string form, so 100 shows
            // as "100.0".
            amount = getIntent().getDoubleExtra("data", 0.0);
            binding.amountText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", amount));
            binding.orderText.setText(getIntent().getStringExtra("order"));
            explainText = getIntent().getStringExtra("format");
            binding.currencySymbolText.setText(getIntent().getStringExtra("Currency_symbol_key"));

            // A "format" extra that parses to a number above zero and different from amount
            // becomes the amount. For example, data 100.0 with format "99.5" sets amount to 99.5,
            // shows "99.5", reveals the explain button and opens the dialog, while format "100"
            // equals 100.0 and changes nothing.
            try {
                if (!TextUtils.isEmpty(explainText)) {
                    double fixedAmount = Double.parseDouble(explainText);
                    //Need to show the explanation dialog if the fixedAmount > 0 and != amount.
                    if (fixedAmount > 0 && fixedAmount != amount) {
                        ViewAnimator.setVisibleOrGone(binding.explainButton, true);
                        amount = fixedAmount;
                        binding.amountText.setText(explainText);
                        ExplainDialog dialog;
                        // With DeviceUtils2.isVg true the dialog gets an empty note; otherwise it
                        // gets the note stored under PrefKeys.offlineExplainNote.
                        if (DeviceUtils2.isVg(this)) {
                            dialog = ExplainDialog.newInstance(getString(R.string.offlineExplainTitle), getString(R.string.offlineExplainContent), explainText,
                                    "", false);
                        }
                        else {
                            dialog = ExplainDialog.newInstance(getString(R.string.offlineExplainTitle), getString(R.string.offlineExplainContent), explainText,
                                    PrefKeys.offlineExplainNote.get(this), false);
                        }
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(dialog, "tg_charge_offline_explain");
                        // Allowing state loss lets the dialog be added even if the activity state
                        // has already been saved.
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
            catch (Exception err) {
                // A non-numeric "format" extra throws NumberFormatException and lands here; it is
                // only printed, and amount and the display keep the "data" values.
                err.printStackTrace();
            }

            String payChannel = getIntent().getStringExtra("url");
            final String payQrCode = getIntent().getStringExtra("pic");
            final String payHint = getIntent().getStringExtra("remark");
            // Here "value" is read as a boolean mode flag, unlike the string "value" this class
            // passes to the success screen.
            isEditMode = getIntent().getBooleanExtra("value", false);

            // The "pic" extra is the image URL and the "url" extra is the QR content, in
            // showPaymentImage's parameter order.
            showPaymentImage(payQrCode, payChannel);

            if (isEditMode) {
                ViewAnimator.setVisibleOrGone(binding.inputGroup, true);
                // Hint order: the layout default, then the platform-code hint for codes containing
                // "1009", then a non-empty "remark" extra, which is applied last and wins.
                if (getString(R.string.platformCode).contains("1009")) {
                    binding.inputField.setHint(getString(R.string.rechargeNameHint));
                }
                ViewAnimator.setVisibleOrGone(binding.accountInfoLayout, false);
                ViewAnimator.setVisibleOrGone(binding.payHintLayout, false);
                if (!TextUtils.isEmpty(payHint)) {
                    binding.inputField.setHint(payHint);
                }

                // The name field gets the same two-way restriction as the bank recharge screen: an
                // InputCharFilter when isVg is true, a FormTextWatcher otherwise.
                if (DeviceUtils2.isVg(this)) {
                    binding.inputField.setFilters(new InputFilter[]{new InputCharFilter(
                            "['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/\uff01\uff20\uff03\uff04\uff05\ufe3f\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff0f\uff1f\u2019\uff02\uff5c\uff3b\uff3d\uff5b\uff5d\u3002\uff0c\uff1e\uff1c\\\\]")});
                }
                else {
                    binding.inputField.addTextChangedListener(
                            new FormTextWatcher(binding.inputField, "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^\u2022|^\u00b7|^\u00b7|^_]"));
                }
                binding.submitButton.setText(R.string.submit);
            }
            else {
                ViewAnimator.setVisibleOrGone(binding.inputGroup, false);
                ViewAnimator.setVisibleOrGone(binding.accountInfoLayout, true);
                ViewAnimator.setVisibleOrGone(binding.payHintLayout, true);

                // Only the first character of the type picks the icon; for example, "21" uses
                // pay_type_icon2, and other first characters leave the layout's icon. The isEmpty
                // check keeps substring from failing on an empty string.
                if (!TextUtils.isEmpty(payType)) {
                    switch (payType.substring(0, 1)) {
                        case "1":
                            binding.payTypeIcon.setImageResource(R.drawable.pay_type_icon1);
                            break;

                        case "2":
                            binding.payTypeIcon.setImageResource(R.drawable.pay_type_icon2);
                            break;

                        case "3":
                            binding.payTypeIcon.setImageResource(R.drawable.pay_type_icon3);
                            break;

                        case "6":
                            binding.payTypeIcon.setImageResource(R.drawable.pay_type_icon6);
                            break;
                    }
                }
            }
        }
    }

    @Override public void onDestroy()
    {
        // Disposes the request and save subscriptions before the activity is torn down.
        presenter.dispose();
        super.onDestroy();
    }

    @Override public void onClick(View view)
    {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        }
        else if (view.getId() == binding.copyAmountButton.getId()) {
            BrowserLauncher.copyText(this, binding.amountText.getText().toString(), true);
        }
        else if (view.getId() == binding.copyOrderButton.getId()) {
            BrowserLauncher.copyText(this, binding.orderText.getText().toString(), true);
        }
        else if (view.getId() == binding.confirmPayButton.getId()) {
            // The loading dialog is shown before the save starts and is closed in onNext or
            // onError.
            progressDialog.showLoading(R.string.saving, true);
            // Screen capture and saving run on a new thread; the result is handled on the main
            // thread.
            Observable.<Boolean>create(emitter -> createQrSource(emitter))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>()
                    {
                        @Override public void onSubscribe(Disposable d)
                        {
                            presenter.add(d);
                        }

                        @Override public void onNext(Boolean arg)
                        {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // A true result shows a dismissible success dialog; false shows the
                            // save-failed toast.
                            if (arg) {
                                AlertDialog.Builder b = new AlertDialog.Builder(ChargeOfflineActivity2.this);
                                b.setTitle(R.string.save_success);
                                b.setPositiveButton(R.string.confirm, (d, e) -> d.dismiss());
                                b.setCancelable(true);
                                b.show();
                            }
                            else {
                                ToastUtils.showToast(R.string.save_failed, ChargeOfflineActivity2.this);
                            }
                        }

                        @Override public void onError(Throwable t)
                        {
                            // An error only closes the loading dialog, with no message to the
                            // user.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override public void onComplete()
                        {

                        }
                    });
        }
        else if (view.getId() == binding.submitButton.getId()) {
            if (isEditMode) {
                // Edit mode needs a non-empty name, and the text is trimmed before sending; an
                // all-space entry passes this check but reaches submitOfflineRecharge as an empty
                // remark, so no name is set.
                if (!TextUtils.isEmpty(binding.inputField.getText())) {
                    submitOfflineRecharge(amount, orderId, binding.inputField.getText().toString().trim());
                }
                else {
                    ToastUtils.showToast(R.string.nameRequired, this);
                }
            }
            else {
                // Outside edit mode nothing is sent: the amount goes to the success screen and
                // this screen finishes.
                Bundle b = new Bundle();
                b.putString("value", amount + "");
                goToActivityWithBundle(BankChargeSuccessActivity.class, b);
                ChargeOfflineActivity2.this.finish();
            }
        }
        else if (view.getId() == binding.explainButton.getId()) {
            // The explain button is only made visible when a fixed amount was applied; it rebuilds
            // the same dialog as onCreate under the same tag.
            ExplainDialog dialog = null;
            if (DeviceUtils2.isVg(this)) {
                dialog = ExplainDialog.newInstance(getString(R.string.offlineExplainTitle), getString(R.string.offlineExplainContent), explainText, "", false);
            }
            else {
                dialog = ExplainDialog.newInstance(getString(R.string.offlineExplainTitle), getString(R.string.offlineExplainContent), explainText,
                        PrefKeys.offlineExplainNote.get(this), false);
            }
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(dialog, "tg_charge_offline_explain");
            transaction.commitAllowingStateLoss();
        }
    }
}
