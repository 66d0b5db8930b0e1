/*
 * Shows an access-restriction notice built from Intent extras. When showRestrictionLink is true,
 * the message is spanned text: a coloured prefix and suffix around a clickable link to the "url"
 * extra. Otherwise it is a fixed sentence. The "code" extra then picks which of two containers
 * shows the "remark" text.
 */
package com.alpha.common.ui.activity;

import app.helper.StatusBarHelper;

import span.LinkSpan;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.ThemeActivity;

import binding.RestrictionBinding;

public class VisitRestrictionActivity extends ThemeActivity {
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is configured before super.onCreate builds the window content.
        StatusBarHelper.setStatusBar(this, true);
        super.onCreate(savedInstanceState);
        RestrictionBinding binding = RestrictionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String code = getIntent().getStringExtra("code");
        String remark = getIntent().getStringExtra("remark");
        if (getResources().getBoolean(R.bool.showRestrictionLink)) {
            String url = getIntent().getStringExtra("url");
            // Each of the three resource strings gets its own span over its full length before
            // being appended, so the spans do not extend into the next piece.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString spannableString = new SpannableString(getString(R.string.restrictionNoticePrefix));
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.restrictionNoticeColor)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
            spannableString = new SpannableString(getString(R.string.restrictionNoticeLink));
            // LinkSpan receives the "url" extra as given, which is null when the extra is absent.
            spannableString.setSpan(new LinkSpan(url), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
            spannableString = new SpannableString(getString(R.string.restrictionNoticeSuffix));
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.restrictionNoticeColor)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
            // LinkMovementMethod is what passes touches on the text to the link span.
            binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.messageText.setText(builder);
        } else {
            binding.messageText.setText("尊敬的客户由于IP所在区域不在我们服务范围内 , 或您的设备已被禁用导致无法访问 , 很抱歉造成您的不便");
        }

        // The equals calls are made on the literals, so a null code matches neither branch, and
        // any value other than "1" or "2" leaves both containers as the layout sets them. An empty
        // remark hides the chosen container.
        if ("1".equals(code)) {
            if (!TextUtils.isEmpty(remark)) {
                binding.firstContainer.setVisibility(View.VISIBLE);
                binding.firstText.setText(remark);
            } else {
                binding.firstContainer.setVisibility(View.GONE);
            }
        } else if ("2".equals(code)) {
            if (!TextUtils.isEmpty(remark)) {
                binding.secondContainer.setVisibility(View.VISIBLE);
                binding.secondText.setText(remark);
            } else {
                binding.secondContainer.setVisibility(View.GONE);
            }
        }
    }


}
