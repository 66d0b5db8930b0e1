package com.alpha.common.ui.activity.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.PrefKeys;
import stubs.backend.BackendServer;
import app.recharge.RechargeFragment;
import app.recharge.TransferFragment;
import app.recharge.WalletFragment;
import app.recharge.WithdrawFragment2;
import balance.ReportFragment;

import com.alpha.book.R;
import com.alpha.common.ui.activity.borrow.BorrowDetailsActivity;
import com.alpha.common.ui.activity.personalCenter.charge.BankChargeSuccessActivity;
import com.alpha.common.ui.activity.personalCenter.bindBankCard.BindPaymentActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeThirdPartyWalletActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.origin.entity.agent.SummaryItem;
import com.alpha.origin.entity.borrow.BorrowRecordPage.BorrowRecord;
import com.alpha.origin.entity.charge.PayChannel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet jobs through the screens their openers start: the wallet tab's three pages, a wallet
 * recharge refused outside the channel's bounds, a payment account not bound without an account,
 * a borrow record's details, the interest wallet's agreement and withdraw gates, and a team
 * report tab showing only its own type.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The backend stand-in on 127.0.0.1 with the app's requests pointed at it. */
    private BackendServer startBackend() throws Exception {
        BackendServer backend = BackendServer.start(context.getString(R.string.base_url));
        backend.pointApp();
        return backend;
    }

    @Test
    public void walletTabHoldsRechargeWithdrawAndTransfer() throws Exception {
        BackendServer backend = startBackend();
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            WalletFragment wallet = new WalletFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wallet).commitNow();
            FragmentPagerAdapter pages = (FragmentPagerAdapter)
                    ((ViewPager) wallet.requireView().findViewById(R.id.tabContentPager)).getAdapter();
            assertEquals(3, pages.getCount());
            assertTrue(pages.getItem(0) instanceof RechargeFragment);
            assertTrue(pages.getItem(1) instanceof WithdrawFragment2);
            assertTrue(pages.getItem(2) instanceof TransferFragment);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void walletRechargeOutsideTheChannelBoundsIsRefused() throws Exception {
        BackendServer backend = startBackend();
        try {
            PayChannel channel = new PayChannel();
            channel.setIncomeAmountMin("10");
            channel.setIncomeAmountMax("100");
            Intent intent = new Intent(context, ChargeThirdPartyWalletActivity.class);
            intent.putExtra("title", "Wallet");
            intent.putExtra("data", channel);
            intent.putExtra("Currency_key", "CNY");
            ChargeThirdPartyWalletActivity activity =
                    Robolectric.buildActivity(ChargeThirdPartyWalletActivity.class, intent).setup().get();
            assertEquals("10", ((EditText) activity.findViewById(R.id.wallet_amount_input)).getText().toString());
            ((EditText) activity.findViewById(R.id.wallet_amount_input)).setText("500");
            activity.findViewById(R.id.wallet_submit_button).performClick();
            assertEquals(activity.getString(R.string.amountRangeFormat, "10", "100"), ShadowToast.getTextOfLatestToast());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void paymentAccountIsNotBoundWithoutAnAccount() {
        Intent intent = new Intent(context, BindPaymentActivity.class);
        intent.putParcelableArrayListExtra("data", new ArrayList<>());
        BindPaymentActivity activity = Robolectric.buildActivity(BindPaymentActivity.class, intent).setup().get();
        activity.findViewById(R.id.form_submit_button).performClick();
        assertEquals(activity.getString(R.string.bind_payment_input_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void borrowRecordDetailsShowItsStatus() {
        BorrowRecord record = new Gson().fromJson("{\"amount\":100,\"status\":1}", BorrowRecord.class);
        Intent intent = new Intent(context, BorrowDetailsActivity.class);
        intent.putExtra("data", record);
        intent.putExtra("type", "1");
        BorrowDetailsActivity activity = Robolectric.buildActivity(BorrowDetailsActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.status_done),
                ((TextView) activity.findViewById(R.id.borrow_details_status)).getText().toString());
        assertEquals(activity.getString(R.string.no_repay_date),
                ((TextView) activity.findViewById(R.id.borrow_details_repay_date)).getText().toString());
    }

    @Test
    public void interestWalletAsksForTheAgreementAndHidesWithdrawWhenClosed() throws Exception {
        BackendServer backend = startBackend();
        try {
            PrefKeys.guideShown.store(false, context);
            PrefKeys.yuebaoWithdraw.store(false, context);
            VelneLinInfoActivity activity = Robolectric.buildActivity(VelneLinInfoActivity.class,
                    new Intent(context, VelneLinInfoActivity.class)).setup().get();
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("velne_lin_guide"));
            assertEquals(View.GONE, activity.findViewById(R.id.velne_lin_transfer_out_button).getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void interestWalletWithTheAgreementShowsNoGuide() throws Exception {
        BackendServer backend = startBackend();
        try {
            PrefKeys.guideShown.store(true, context);
            PrefKeys.yuebaoWithdraw.store(true, context);
            VelneLinInfoActivity activity = Robolectric.buildActivity(VelneLinInfoActivity.class,
                    new Intent(context, VelneLinInfoActivity.class)).setup().get();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("velne_lin_guide"));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.velne_lin_transfer_out_button).getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void teamReportTabShowsOnlyItsType() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReportFragment tab = new ReportFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Gson gson = new Gson();
        tab.updateData(2, Arrays.asList(
                gson.fromJson("{\"name\":\"Recharge\",\"value\":\"10\",\"type\":\"1\"}", SummaryItem.class),
                gson.fromJson("{\"name\":\"Bets\",\"value\":\"20\",\"type\":\"2\"}", SummaryItem.class)));
        ListView list = (ListView) tab.getView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bets  20", list.getAdapter().getItem(0));
    }

    @Test
    public void bankTransferDoneKeepsRecordsFromTrialAccounts() {
        PrefKeys.loginToken.store("token", context);
        PrefKeys.restrictedMode.store(true, context);
        Intent intent = new Intent(context, BankChargeSuccessActivity.class);
        intent.putExtra("value", "100");
        BankChargeSuccessActivity activity = Robolectric.buildActivity(BankChargeSuccessActivity.class, intent).setup().get();
        activity.findViewById(R.id.action_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.restrictedModeHint), ShadowToast.getTextOfLatestToast());
    }
}
