/*
 * Shows the deposit details for a digital channel that arrive as Intent extras, and sends the
 * user's entered text with a converted amount to the presenter. onCreate inflates the binding and
 * creates the presenter before it calls fillFromIntent, because the click handlers set up there
 * read both. Every click handler passes only the first tap in each second. The QR code image can
 * be saved to external storage off the main thread. Lifecycle callbacks are forwarded to the
 * presenter.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.helper.BrowserLauncher;
import app.helper.FormTextWatcher;
import app.helper.ImageLoader;
import app.helper.InputCharFilter;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.ThemeActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.alpha.common.ui.activity.CommonWebViewActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.origin.entity.charge.PayChannel;

import app.commonbinding.FormLayoutBinding;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DigitalFinalActivity extends ThemeActivity implements ChannelListView, View.OnClickListener {


    /**
     * Created in onCreate as a ChargePresenter2, with this activity as both context and view; the
     * submit handler calls showPaymentResult on it.
     */
    private PayChannelView presenter;

    /**
     * View binding for the form layout, set in onCreate before any other method reads it.
     */
    private FormLayoutBinding binding;
    /**
     * Reads the Intent extras once and binds them to labels, the QR image and click handlers; with
     * no Intent nothing is filled in. The handlers capture these local values, so later taps use
     * what was read here. CheckResult is suppressed because the Disposables of the click
     * subscriptions are not kept.
     */
    @SuppressLint("CheckResult")
    private void fillFromIntent() {
        if (getIntent() != null) {
            String name = getIntent().getStringExtra("name");
            String subTitle = getIntent().getStringExtra("subtitle");
            String address = getIntent().getStringExtra("address");
            String type = getIntent().getStringExtra("type");
            String amount = getIntent().getStringExtra("value");
            String currency = getIntent().getStringExtra("id");
            getIntent().getStringExtra("multiple");
            String systemCurrency = getIntent().getStringExtra("random_currency_num");
            // A missing rates extra defaults to 0, which makes the converted amount 0.
            double rate = getIntent().getDoubleExtra("rates", 0);
            String qrUrl = getIntent().getStringExtra("pic");

            binding.statusText.setText(systemCurrency);

            binding.eighthLabel.setText(getString(R.string.digital_notice));

            // With no name, a default hint string is shown instead of the name plus its suffix.
            if (!TextUtils.isEmpty(name)) {
                binding.hintText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s %s", name, getString(R.string.digital_hint_suffix)));
            } else {
                binding.hintText.setText(getString(R.string.digital_hint_default));
            }

            // The link label shows only when a subtitle exists, and that subtitle is used as the
            // URL of the web page opened on click.
            if (!TextUtils.isEmpty(subTitle)) {
                binding.ninthLabel.setVisibility(View.VISIBLE);
            } else {
                binding.ninthLabel.setVisibility(View.GONE);
            }
            // throttleFirst passes the first tap and drops the rest for one second, so a quick
            // double tap opens one page, not two.
            RxView.clicks(binding.ninthLabel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.web_page_title));
                bundle.putString("url", subTitle);
                goToActivityWithBundle(CommonWebViewActivity.class, bundle);
            });
            binding.secondLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", name, getString(R.string.address_suffix)));
            binding.firstLabel.setText(address);
            // Copies the address that is shown; an empty label copies nothing.
            RxView.clicks(binding.fourthLabel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
                if (!TextUtils.isEmpty(binding.firstLabel.getText())) {
                    BrowserLauncher.copyText(this, binding.firstLabel.getText().toString(), true);
                }
            });
            // With a QR image URL, the footer shows its caption and image and enables saving;
            // without one, the whole footer is hidden.
            if (!TextUtils.isEmpty(qrUrl)) {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.sixthLabel.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s%s", name, getString(R.string.address_suffix), getString(R.string.qr_code_suffix)));
                ImageLoader.loadImageNoPlaceholder(binding.avatarImage, qrUrl, this);
                RxView.clicks(binding.seventhLabel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
                    saveQrCode();
                });
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }

            // The content block is visible only when type is exactly "0"; a null or any other type
            // hides it.
            ViewAnimator.setVisibleOrGone(binding.contentLayout, "0".equals(type));

            // When DeviceUtils2.isVg is true, characters matched by the given pattern are blocked
            // as they are typed; otherwise a FormTextWatcher with its own pattern is attached to
            // the field.
            if (DeviceUtils2.isVg(this)) {
                binding.searchInput.setFilters(new InputFilter[]{new InputCharFilter("['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/！＠＃＄％︿＆＊（）＿＋／？’＂｜［］｛｝。，＞＜\\\\]")});
            } else {
                binding.searchInput.addTextChangedListener(new FormTextWatcher(binding.searchInput, "[^\u4E00-\u9FA5|^A-Z|^a-z|^0-9|^•|^·|^·|^_]"));
            }

            // Submitting needs a non-empty input; otherwise a required-input toast is shown and
            // nothing is sent.
            RxView.clicks(binding.thirdLabel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((Object o) -> {
                if (!TextUtils.isEmpty(binding.searchInput.getText())) {
                    try {
                        // The amount sent is systemCurrency times rate: for example "100" and 0.5
                        // give 50.0, which passes through MoneyFormatter.formatDecimal with 2 and
                        // 1 and is parsed back. A non-numeric systemCurrency throws, the exception
                        // is caught below and nothing is sent. The raw amount, currency,
                        // systemCurrency and the entered text are sent along with it.
                        presenter.showPaymentResult(Double.parseDouble(MoneyFormatter.formatDecimal(Double.parseDouble(systemCurrency) * rate, 2, 1)), amount, currency, systemCurrency, binding.searchInput.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showRes(R.string.input_required, this);
                }
            });
        }


    }


    @Override
    public void showChannelList(List<PayChannel> list) {
    }

    @Override
    public void showEmptyChannels() {
        // Confirms the submission with a toast, opens the recharge record list and finishes this
        // screen, so it is removed from the back stack behind the list.
        ToastUtils.showRes(R.string.recharge_submitted, this);
        goToActivityAnimated(RechargeRecordActivity.class);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and leaving asks for confirmation: the negative button
        // just closes the dialog, while the positive one also finishes the activity.
        if (view.getId() == binding.backButton.getId()) {
            new AlertDialog.Builder(this, R.style.alert_dialog)
                    .setTitle(R.string.exit_dialog_title)
                    .setMessage(R.string.exit_dialog_message)
                    .setNegativeButton(getString(R.string.exit_dialog_stay), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.exit_dialog_leave), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before fillFromIntent reads its views. The presenter is created
        // before fillFromIntent because the submit handler set up there calls it.
        binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        presenter = new ChargePresenter2(this, this);
        presenter.onCreate(savedInstanceState);
        fillFromIntent();
    }

    @Override
    public void onDestroy() {
        // The presenter is notified first, while the activity is still alive.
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
        presenter.onPause();
        super.onStop();
    }

    /**
     * Runs on the io scheduler and emits the result of BrowserLauncher.saveBitmap for the image
     * shown, saved under a folder named by the save_folder string in external storage. The
     * drawable is cast to BitmapDrawable, so it must be one. If there is no drawable or bitmap, it
     * completes with no value and no toast appears.
     */
    private void writeQrBitmap(ObservableEmitter<Boolean> emitter) throws Throwable {
        if (binding.avatarImage.getDrawable() != null) {
            BitmapDrawable drawable = (BitmapDrawable) binding.avatarImage.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            if (bitmap != null) {
                emitter.onNext(BrowserLauncher.saveBitmap(this, bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.save_folder)));
            }

        }
        emitter.onComplete();
    }

    private void saveQrCode() {
        // Saving runs off the main thread and the result is observed on the main thread, where
        // onNext picks the success or the failure toast.
        Observable.create(this::writeQrBitmap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showText(getString(R.string.save_success), DigitalFinalActivity.this);

                } else {
                    ToastUtils.showRes(R.string.save_failed, DigitalFinalActivity.this);


                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }
}
