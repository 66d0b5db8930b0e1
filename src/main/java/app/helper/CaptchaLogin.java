/*
 * Drives two SDK services used around login: WatchMan, which hands back a token, and the Captcha
 * widget, which runs a verification challenge. initWatchMan configures WatchMan, and
 * showLoginTokenDialog later asks it for a token while a dialog is on screen. On success,
 * showLoginTokenDialog passes the token to the caller. startCaptcha builds a Captcha configuration
 * whose language comes from getCaptchaLanguage. destroyCaptcha calls destroy on the same Captcha
 * singleton that startCaptcha initializes.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.expansion.util.LocaleUtil;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import app.base.PrefKeys;
import app.ui.LoginTokenDialog;
import listener.SuccessListener;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

public class CaptchaLogin {

    public static void destroyCaptcha() {
        Captcha.getInstance().destroy();
    }

    public static void showLoginTokenDialog(Context context, FragmentManager fragmentManager, SuccessListener callback) {
        LoginTokenDialog dialog = LoginTokenDialog.newInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The dialog is added before the token request so it is already showing while WatchMan
        // works; commitAllowingStateLoss lets this run even after the host's state has been saved.
        transaction.add(dialog, "tg_login_yd_token_dialog");
        transaction.commitAllowingStateLoss();
        WatchMan.getToken((code, message, token) -> {
            // Dismissed on both outcomes so the dialog never stays open. Only code 200 counts as
            // success; any other code shows WatchMan's message as a toast and the callback is not
            // called.
            dialog.dismissAllowingStateLoss();
            if (200 == code) {
                if (callback != null) {
                    callback.onSuccess(token);
                }
            } else {
                ToastUtils.show(message, context);
            }
        });
    }

    public static void startCaptcha(Context context,String ydId, CaptchaListener captchaListener) {
        CaptchaConfiguration.LangType langType;
        // The user's language only matters when DeviceUtils2.isVg is true; otherwise the challenge
        // is always simplified Chinese.
        if (DeviceUtils2.isVg(context)){
            langType = CaptchaLogin.getCaptchaLanguage(context);
        } else{
            langType = CaptchaConfiguration.LangType.LANG_ZH_CN;
        }
        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                .captchaId(ydId)
                .languageType(langType)
                .listener(captchaListener)
                .build(context);
        // The config is applied to the shared singleton before validate starts the challenge; its
        // outcome is reported through captchaListener.
        Captcha.getInstance().init(config).validate();
    }

    public static CaptchaConfiguration.LangType getCaptchaLanguage(Context context) {
        // A saved app language wins over the device locale. Matching is by prefix, so "en_US"
        // yields LANG_EN, while "fr", or an empty value from both sources, ends at the simplified
        // Chinese fallback.
        String language = PrefKeys.appLanguage.get(context);
        if (TextUtils.isEmpty(language)){
            language = LocaleUtil.getDefaultLocale(context).getLanguage();
        }
        if (!TextUtils.isEmpty(language)) {
            if (language.startsWith("in")) {
                return CaptchaConfiguration.LangType.LANG_ID;
            } else if (language.startsWith("zh")) {
                return CaptchaConfiguration.LangType.LANG_ZH_CN;
            } else if (language.startsWith("th")) {
                return CaptchaConfiguration.LangType.LANG_TH;
            } else if (language.startsWith("vi")) {
                return CaptchaConfiguration.LangType.LANG_VI;
            } else if (language.startsWith("hi")) {
                return CaptchaConfiguration.LangType.LANG_HI;
            } else if (language.startsWith("en")) {
                return CaptchaConfiguration.LangType.LANG_EN;
            } else if (language.startsWith("pt")) {
                return CaptchaConfiguration.LangType.LANG_PT;
            } else if (language.startsWith("it")) {
                return CaptchaConfiguration.LangType.LANG_IT;
            }
        }
        return CaptchaConfiguration.LangType.LANG_ZH_CN;
    }

    public static void initWatchMan(Context context,String key) {
        WatchManConf conf = new WatchManConf();
        // APK and sensor collection are switched off; the init callback is empty, so the init
        // result is not reported anywhere.
        conf.setCollectApk(false);
        conf.setCollectSensor(false);
        WatchMan.init(context, key, conf, (code, message) -> {});
    }
}
