package com.alpha.common.ui.activity.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;
import com.alpha.book.StartRunner;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.ChooseCurrencyActivity;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.common.ui.activity.forgetPassword.VerifyUserActivity;
import com.alpha.common.ui.activity.personalCenter.loginLog.LoginLogActivity;
import com.alpha.common.ui.activity.personalCenter.personalInfo.PersonalInfoActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.loginPassword.LoginPwdModifyActivity;
import com.alpha.common.ui.activity.personalCenter.opinion.AddFeedbackActivity;
import com.alpha.common.ui.activity.personalCenter.opinion.OpinionFeedbackActivity;
import com.alpha.common.ui.activity.personalCenter.setting.SettingActivity;
import com.alpha.common.ui.activity.register.AgreementActivity;
import com.alpha.common.ui.activity.register.FreeTrialActivity;

import java.util.function.BooleanSupplier;

import app.base.PrefKeys;
import app.phonebind.CacheCleanDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Account screens as the mine tab and the settings open them: the settings' cache row asks
 * before clearing, the password forms keep their rules, the feedback list opens the new-feedback
 * form, the free-trial form's agreement link opens the agreement; the register form offers the
 * server's area codes and links its agreement, and the settings' currency row lists the
 * server's currencies.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Rule
    public final StartRunner.Backend backend = new StartRunner.Backend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsCacheRowAsksBeforeClearing() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(context, SettingActivity.class)).setup().get();
        activity.findViewById(R.id.relativeLayout4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tg_setting_clean_up_cache") instanceof CacheCleanDialog);
    }

    @Test
    public void loginPasswordChangeIsNotSentWhenTheConfirmationDiffers() {
        LoginPwdModifyActivity activity = Robolectric.buildActivity(LoginPwdModifyActivity.class,
                new Intent(context, LoginPwdModifyActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.old_password)).setText("oldpass1");
        ((EditText) activity.findViewById(R.id.new_password)).setText("newpass1");
        ((EditText) activity.findViewById(R.id.confirm_password)).setText("newpass2");
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals(context.getString(R.string.passwordMismatch), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fundPasswordNeedsSixDigits() {
        FundPasswordActivity activity = Robolectric.buildActivity(FundPasswordActivity.class,
                new Intent(context, FundPasswordActivity.class)).setup().get();
        activity.findViewById(R.id.password_submit_button).performClick();
        assertEquals(context.getString(R.string.fund_password_hint_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.password_submit_button).isEnabled());
    }

    @Test
    public void feedbackListOpensTheNewFeedbackForm() {
        OpinionFeedbackActivity activity = Robolectric.buildActivity(OpinionFeedbackActivity.class,
                new Intent(context, OpinionFeedbackActivity.class)).setup().get();
        activity.findViewById(R.id.Af).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddFeedbackActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginHidesTheTrialLinkUnlessAllowedAndOpensForgotPassword() {
        LoginTokenActivity activity = Robolectric.buildActivity(LoginTokenActivity.class,
                new Intent(context, LoginTokenActivity.class)).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.labelText).getVisibility());
        activity.findViewById(R.id.subtitleText).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyUserActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void personalInfoOffersToSetTheFundPasswordAndOpensTheLoginLog() {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent(context, PersonalInfoActivity.class)).setup().get();
        assertEquals(context.getString(R.string.to_set),
                ((TextView) activity.findViewById(R.id.fund_password_status)).getText().toString());
        activity.findViewById(R.id.login_log_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginLogActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void freeTrialAgreementLinkOpensTheAgreement() {
        FreeTrialActivity activity = Robolectric.buildActivity(FreeTrialActivity.class,
                new Intent(context, FreeTrialActivity.class)).setup().get();
        TextView label = activity.findViewById(R.id.formLabelThree);
        ((Spanned) label.getText()).getSpans(0, label.length(), ClickableSpan.class)[0].onClick(label);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The program started to its main screen until the home page has kept the part of the
     * server's configuration that kept checks.
     */
    private static void startToTheHomePage(BooleanSupplier kept) throws Exception {
        StartRunner.startToMainScreen();
        WalletJobsTest.waitFor(kept);
    }

    @Test
    public void registerFormOffersTheServersAreaCodeAndLinksTheAgreement() throws Exception {
        startToTheHomePage(() -> PrefKeys.areaCodeList.load(context).contains("+86"));
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(context, RegisterActivity.class)).setup().get();
        assertEquals("+86", ((TextView) form.findViewById(R.id.title_text)).getText().toString());
        TextView agreement = form.findViewById(R.id.label_one);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsCurrencyRowListsTheServersCurrencies() throws Exception {
        startToTheHomePage(() -> PrefKeys.currencyList.load(context).contains("USDT"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(context, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.detail_cell_one).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        ChooseCurrencyActivity chooser = Robolectric.buildActivity(ChooseCurrencyActivity.class, next).setup().get();
        assertEquals(2, ((RecyclerView) chooser.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
