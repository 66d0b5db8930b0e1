/*
 * Builds intents for the app's screens and starts them all through start. start adds
 * FLAG_ACTIVITY_NEW_TASK whenever the Context is not an Activity. The ForResult variants deliver a
 * result only when given an Activity; with any other Context they fall back to a plain start and
 * drop the request code. Main screens open with CLEAR_TOP and SINGLE_TOP, so an instance already
 * in the task comes forward instead of being stacked. Most public methods are further names that
 * forward to toLogin, toLoginForResult, openRegisterForResult or openChatService.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alpha.book.ui.activity.MainActivityGold;
import com.alpha.book.ui.activity.MainActivityVGolden;
import com.alpha.book.ui.activity.MainActivityX;
import com.alpha.book.ui.activity.login.LoginTokenActivity;
import com.alpha.book.ui.activity.register.RegisterActivity;
import com.alpha.common.ui.activity.MaintainActivity;
import com.alpha.common.ui.activity.VisitRestrictionActivity;

/**
 * Routes between screens: login and register, the main screen of each build theme, customer
 * service, maintenance and the visit restriction page.
 */
public class Navigator {

    /** Starts the intent; outside an activity it needs a new task. */
    private static void start(Context context, Intent intent) {
        // An application or service context has no task of its own, and startActivity throws there
        // without this flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Starts for a result when the context is an activity, otherwise plainly. */
    private static void startForResult(Context context, Intent intent, int requestCode) {
        // Only an Activity receives onActivityResult, so for any other context the requestCode is
        // lost.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            start(context, intent);
        }
    }

    /** Back to a main screen, reusing the one already in the task. */
    private static void openMainScreen(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        // CLEAR_TOP finishes the screens above an existing instance, and SINGLE_TOP then hands it
        // the intent through onNewIntent instead of recreating it. With no instance in the task, a
        // new one is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    // ---- login and register ----

    public static Intent getLoginIntent(Context context) {
        // Returned unstarted, so callers can add extras or flags before starting it.
        return new Intent(context, LoginTokenActivity.class);
    }

    public static Intent loginIntent(Context context) {
        return getLoginIntent(context);
    }

    public static void toLogin(Context context) {
        start(context, getLoginIntent(context));
    }

    public static void goToLogin(Context context) {
        toLogin(context);
    }

    public static void navigateToLogin(Context context) {
        toLogin(context);
    }

    public static void openLogin(Context context) {
        toLogin(context);
    }

    public static void toLoginForResult(Context context, int requestCode) {
        startForResult(context, getLoginIntent(context), requestCode);
    }

    public static void openLoginForResult(Context context, int requestCode) {
        toLoginForResult(context, requestCode);
    }

    /**
     * Unlike openLogin(Context), this overload starts the login screen for a result.
     */
    public static void openLogin(Context context, int requestCode) {
        toLoginForResult(context, requestCode);
    }

    public static void openLoginWithSource(Context context, int requestCode) {
        toLoginForResult(context, requestCode);
    }

    public static void openRegisterForResult(Context context, int requestCode) {
        // Follows the same result rules as toLoginForResult: the requestCode only counts for an
        // Activity.
        startForResult(context, new Intent(context, RegisterActivity.class), requestCode);
    }

    public static void openRegister(Context context, int requestCode) {
        openRegisterForResult(context, requestCode);
    }

    // ---- main screens, one per build theme ----

    /** Vx builds. */
    public static void openHome(Context context) {
        openMainScreen(context, MainActivityX.class);
    }

    /** Vg builds. */
    public static void openMain(Context context) {
        openMainScreen(context, MainActivityGold.class);
    }

    /** VGolden and WhiteBlue builds. */
    public static void openVipPage(Context context) {
        openMainScreen(context, MainActivityVGolden.class);
    }

    /** DF builds. */
    public static void openSplashScreen(Context context) {
        openMainScreen(context, com.alpha.book.ui.activity.MainActivityDF.class);
    }

    /** The other builds. */
    public static void openGuestPage(Context context) {
        openMainScreen(context, com.alpha.book.ui.activity.MainActivityV2.class);
    }

    // ---- records ----

    /** Lottery bet records. */
    public static void openFirstPage(Context context) {
        // Unlike openMainScreen, no CLEAR_TOP or SINGLE_TOP flag is added here.
        start(context, new Intent(context, com.alpha.common.ui.activity.lotteryOrder.LotteryOrderActivity.class));
    }

    /** Game platform records. */
    public static void openSecondPage(Context context) {
        start(context, new Intent(context, com.alpha.common.ui.activity.gameRecord.GameRecordActivity.class));
    }

    // ---- customer service ----

    public static void openChatService(Context context) {
        start(context, new Intent(context, com.alpha.common.ui.activity.customerService.CustomerServiceGlobalActivity.class));
    }

    public static void openService(Context context) {
        openChatService(context);
    }

    public static void navigateToService(Context context) {
        openChatService(context);
    }

    public static void openCustomerHelp(Context context) {
        openChatService(context);
    }

    // ---- server gates ----

    /** Maintenance notice; the bundle holds the MaintenanceNotice under "data". */
    public static void toMaintenance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MaintainActivity.class);
        intent.putExtras(bundle);
        // CLEAR_TOP without SINGLE_TOP: an existing notice screen in the task is finished along
        // with everything above it, and a new one starts with these extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(context, intent);
    }

    /** Visit restriction page; the bundle holds "url", "code" and "remark". */
    public static void toWebPage(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VisitRestrictionActivity.class);
        intent.putExtras(bundle);
        // Uses the same flags as toMaintenance, so a restriction page already in the task is
        // replaced by one holding the new bundle.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(context, intent);
    }

    /** This app's page in the phone's app store. */
    public static Intent getMarketIntent(Context context) {
        // The package name comes from the running app, so each build opens its own listing. With
        // no app that handles market: links, starting this intent throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Set here so that callers can start the returned intent from any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
