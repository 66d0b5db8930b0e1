package com.netease.nis.captcha;

import android.content.Context;

// Stand-in for NetEase YiDun's CaptchaConfiguration (not served by any registry): captcha id,
// language and listener for the next validation.
public class CaptchaConfiguration {

    public enum LangType {
        LANG_ZH_CN, LANG_EN, LANG_ID, LANG_TH, LANG_VI, LANG_HI, LANG_PT, LANG_IT
    }

    final Context context;
    final String captchaId;
    final LangType langType;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.langType = builder.langType;
        this.listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private LangType langType = LangType.LANG_ZH_CN;
        private CaptchaListener listener;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder languageType(LangType langType) {
            this.langType = langType;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
