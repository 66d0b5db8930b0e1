/*
 * Drives single wallet activities under Robolectric. Each test builds a screen from an intent
 * carrying the extras its opener would send, acts on one view, then checks what the screen shows
 * or what it starts next. Started screens are read from the activity's shadow, dialogs through
 * ShadowDialog, and stored choices by reading PrefKeys back. Tests share only the application
 * context, so they can run in any order.
 */
package com.alpha.common.ui.activity.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.Button;
import android.widget.EditText;

import app.base.PrefKeys;

import com.alpha.book.R;
import com.alpha.book.ui.activity.personalCenter.betSet.BetSetActivity;
import com.alpha.common.ui.activity.borrow.BorrowMoneyActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeOnlineActivity;
import com.alpha.common.ui.activity.personalCenter.infoNotice.InfoNoticeActivity;
import com.alpha.common.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawDigitalActivity;
import com.alpha.common.ui.activity.personalCenter.takeCash.WithdrawTypeActivity;
import com.alpha.common.ui.fragment.screen.RechargeRecordFragment;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wallet screens opened as the mine, recharge and withdraw screens open them: the fund-password
 * tip leads to setting one, the withdraw chooser routes each channel by its type code, the
 * online payment shows the order's QR
 * code, the message centre opens each
 * notice list, the bet settings keep the user's choice over the server's, and a borrow form with
 * no amount sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * The Robolectric application, used both to build intents and to read back stored preferences;
     * JUnit makes a new test instance for every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fundPasswordTipOpensTheSetPasswordScreen() {
        // The tip dialog is shown from a bare AppCompatActivity brought to resumed by setup(), so
        // whatever the dialog starts is read from this host's shadow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FundPasswordActivity.showTipDialog(host);
        // getLatestDialog returns the most recently shown dialog, so no other dialog may open
        // between the show and this read; the cast expects an appcompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the next intent the host started; if none was started, the
        // following line throws rather than failing an assertion.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FundPasswordActivity.class.getName(), started.getComponent().getClassName());

        // The screen is built from the very intent the tip started, so the tip's extras decide
        // which fields show.
        FundPasswordActivity screen = Robolectric.buildActivity(FundPasswordActivity.class, started).setup().get();
        // Setting a first password asks for it twice; the old-password field is for changing it.
        assertEquals(View.GONE, screen.findViewById(R.id.password_payment_view).getVisibility());
    }

    @Test
    public void withdrawChooserRoutesDigitalToTheDigitalScreen() {
        Intent intent = new Intent(context, WithdrawTypeActivity.class);
        // The channel flags are strings; with bank and digital at "1" and the other two at "0",
        // the chooser is expected to lay out exactly two rows.
        intent.putExtra("is_bank", "1");
        intent.putExtra("is_wechat", "0");
        intent.putExtra("is_alipay", "0");
        intent.putExtra("is_digital", "1");
        WithdrawTypeActivity activity = Robolectric.buildActivity(WithdrawTypeActivity.class, intent).setup().get();
        LinearLayout rows = activity.findViewById(R.id.backListContent);
        assertEquals(2, rows.getChildCount());
        // Child 1 is the second enabled channel, the digital row, because bank comes first; the
        // click starts the next screen directly, with no looper idle.
        rows.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawDigitalActivity.class.getName(), started.getComponent().getClassName());
        // The row passes its channel's type code as the string extra "type"; "03" is the code
        // expected for the digital row.
        assertEquals("03", started.getStringExtra("type"));
    }

    @Test
    public void onlinePaymentShowsTheOrderQrCode() {
        // An 8 by 8 blank bitmap encoded as PNG gives real image bytes for the screen to decode;
        // PNG is lossless, so the quality of 100 has no effect.
        Bitmap qr = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Intent intent = new Intent(context, ChargeOnlineActivity.class);
        // The payload keeps a data-URI prefix in front of the Base64 text, so the screen must read
        // past it to decode; NO_WRAP keeps the text free of line breaks.
        intent.putExtra("base64", "data:image/png;base64," + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        // The amount is a double, so it prints with one decimal place: 100.0 after "$" reads
        // "$100.0".
        intent.putExtra("data", 100.0);
        intent.putExtra("Currency_symbol_key", "$");
        intent.putExtra("title", "Alipay online");
        ChargeOnlineActivity activity = Robolectric.buildActivity(ChargeOnlineActivity.class, intent).setup().get();
        assertEquals("Alipay online", ((TextView) activity.findViewById(R.id.detailHeaderTitleText)).getText().toString());
        assertEquals("$100.0", ((TextView) activity.findViewById(R.id.detailHeaderCountText)).getText().toString());
        // The header icon must hold a BitmapDrawable with a bitmap, which shows the payload was
        // decoded and set; any other drawable type fails the cast.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.detailHeaderIcon)).getDrawable()).getBitmap());
    }

    @Test
    public void messageCentreOpensTheUserNotices() {
        Intent intent = new Intent(context, InfoNoticeActivity.class);
        // "value" 2 and "data" 1 are the extras the message entry is expected to send; with them,
        // the second row opens the notice list with type "03".
        intent.putExtra("value", 2);
        intent.putExtra("data", 1);
        InfoNoticeActivity activity = Robolectric.buildActivity(InfoNoticeActivity.class, intent).setup().get();
        LinearLayout rows = activity.findViewById(R.id.backListContent);
        rows.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("03", started.getStringExtra("type"));
    }

    @Test
    public void betSettingsKeepTheUsersChoice() {
        BetSetActivity activity = Robolectric.buildActivity(BetSetActivity.class,
                new Intent(context, BetSetActivity.class)).setup().get();
        LinearLayout content = activity.findViewById(R.id.backListContent);
        ((SwitchCompat) content.getChildAt(0)).setChecked(true);
        assertTrue(PrefKeys.bettingModelFlag.load(context));
        // Both values must be stored: bettingModelFlag holds the choice and bettingModelUserSet
        // marks that the user made it.
        assertTrue(PrefKeys.bettingModelUserSet.load(context));
    }

    @Test
    public void borrowingTextThatIsNoAmountSendsNothing() {
        BorrowMoneyActivity activity = Robolectric.buildActivity(BorrowMoneyActivity.class,
                new Intent(context, BorrowMoneyActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.form_input_text)).setText("abc");
        Button submit = activity.findViewById(R.id.form_submit_button);
        submit.performClick();
        // Text that is not an amount is refused before any request, so the button stays enabled.
        assertTrue(submit.isEnabled());
        // The screen also stays open, so input that is refused neither closes the form nor counts
        // as a success.
        assertTrue(!activity.isFinishing());
    }
}
