package com.alpha.common.ui.activity.personalCenter.charge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;

import app.commonbinding.DetailHeaderBinding;
import app.helper.ViewAnimator;
import app.qrcode.QrCodeEncoder;
import app.ui.ThemeActivity;

/**
 * Online (WeChat/Alipay style) payment: shows the payment QR code for the order. ChargeActivity
 * puts one of "url" (encoded here as a QR code), "pic" (QR image address) or "base64" (QR image),
 * with "title", "type" (pay type name), "value" (the step description), "data" (the amount) and
 * "Currency_symbol_key".
 */
public class ChargeOnlineActivity extends ThemeActivity {

    private DetailHeaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        binding.titleText.setText(extras.getString("title"));
        binding.authorText.setText(extras.getString("type"));
        binding.countText.setText(extras.getString("Currency_symbol_key", "") + extras.getDouble("data"));
        binding.summaryText.setText(extras.getString("value"));

        String url = extras.getString("url");
        String pic = extras.getString("pic");
        String base64 = extras.getString("base64");
        if (!TextUtils.isEmpty(url)) {
            binding.icon.setImageBitmap(QrCodeEncoder.createQrCode(url, (int) ViewAnimator.dpToPx(280, this)));
        } else if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).into(binding.icon);
        } else if (!TextUtils.isEmpty(base64)) {
            // The reply may carry a data-URI prefix before the image bytes.
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            binding.icon.setImageBitmap(bitmap);
        }
    }
}
