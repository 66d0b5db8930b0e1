/*
 * Opens a game link either through TextShareHelper.openUrl or in one of three full-screen WebView
 * activities. A launch request can first pass through a confirmation dialog, governed by two
 * PrefKeys flags, that appears at most once while the shown flag stays set. After confirmation, or
 * when no prompt is due, control reaches launchWebPage or its Alt twin. The two paths differ only
 * in which category and subCategory values go to openUrl, and openGame uses the Alt path.
 * resolveViewType and its two checks classify a game type string into an int code.
 */
package app.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alpha.book.R;
import app.base.PrefKeys;
import com.alpha.common.ui.activity.FullScreenRotatableWebViewActivity;
import com.alpha.common.ui.activity.FullScreenWebViewActivity;
import com.alpha.common.ui.activity.FullVerticalScreenWebViewActivity;

public class WebNavigator {

    /**
     * 解析游戏 viewType
     * 返回值：
     * 1 - 视频游戏
     * 2 - 球类游戏
     * 4 - 其他（默认）
     */
    public static int resolveViewType(String gameType) {
        // Video is checked first, so a type containing both words, e.g. "VIDEO_BALL", gives 1.
        // Matching is case-sensitive, and null or empty input gives 4.
        if (isVideoGame(gameType)) return 1;
        if (isBallGame(gameType)) return 2;
        return 4;
    }

    /**
     * 判断是否为球类游戏
     */
    public static boolean isBallGame(String gameType) {
        return !TextUtils.isEmpty(gameType) && gameType.contains("BALL");
    }

    /**
     * 判断是否为视频游戏
     */
    public static boolean isVideoGame(String gameType) {
        return !TextUtils.isEmpty(gameType) && gameType.contains("VIDEO");
    }

    /**
     * 显示游戏启动提示对话框（默认模式）
     * 仅在提示开启且尚未显示过时弹出一次，否则直接启动
     */
    public static void showLaunchPrompt(FragmentActivity activity, String viewType, String url,
                                        String siteValue, String gameId, String title, String category,
                                        String subCategory, String pid) {
        // The shown flag is stored before the dialog appears, so the prompt is offered at most
        // once even if the user cancels it. With the prompt disabled or already shown, the launch
        // happens directly.
        if (PrefKeys.launchPromptEnabled.get(activity) && !PrefKeys.launchPromptShown.get(activity)) {
            PrefKeys.launchPromptShown.set(true, activity);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.launchPromptTitle)
                    .setMessage(R.string.launchPromptMessage)
                    .setPositiveButton(R.string.confirm, (dialog, which) ->
                            confirmAndLaunch(activity, viewType, url, siteValue, gameId, title, category, subCategory, pid, dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) ->
                            dismissDialog(dialog, which))
                    .setCancelable(true)
                    .show();
            // Cancelling, or dismissing with back since the dialog is cancelable, launches
            // nothing; the user must start the game again, and that call skips the prompt.
            return;
        }
        launchWebPage(activity, viewType, url, siteValue, gameId, title, category, subCategory, pid);
    }

    /**
     * 启动平台游戏（同 showLaunchPromptAlt）
     */
    public static void openGame(FragmentActivity activity, String viewType, String url,
                                String siteValue, String gameId, String title, String category,
                                String subCategory, String pid) {
        // Always takes the Alt rules, so the prompt and the openUrl categories follow
        // showLaunchPromptAlt.
        showLaunchPromptAlt(activity, viewType, url, siteValue, gameId, title, category, subCategory, pid);
    }

    /**
     * 点击“确定”后直接启动游戏
     */
    private static void confirmAndLaunch(FragmentActivity activity, String viewType, String url,
                                         String siteValue, String gameId, String title, String category,
                                         String subCategory, String pid, DialogInterface dialog, int which) {
        dialog.dismiss();
        launchWebPage(activity, viewType, url, siteValue, gameId, title, category, subCategory, pid);
    }

    /**
     * 点击“取消”时关闭对话框
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 显示游戏启动提示（备用模式）
     */
    public static void showLaunchPromptAlt(FragmentActivity activity, String viewType, String url,
                                           String siteValue, String gameId, String title, String category,
                                           String subCategory, String pid) {
        // Same one-time prompt as showLaunchPrompt with the same two flags, so showing either
        // prompt suppresses the other; confirming leads to launchWebPageAlt.
        if (PrefKeys.launchPromptEnabled.get(activity) && !PrefKeys.launchPromptShown.get(activity)) {
            PrefKeys.launchPromptShown.set(true, activity);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.launchPromptTitle)
                    .setMessage(R.string.launchPromptMessage)
                    .setPositiveButton(R.string.confirm, (dialog, which) ->
                            confirmAndLaunchAlt(activity, viewType, url, siteValue, gameId, title, category, subCategory, pid, dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) ->
                            dismissOtherDialog(dialog, which))
                    .setCancelable(true)
                    .show();
            return;
        }
        launchWebPageAlt(activity, viewType, url, siteValue, gameId, title, category, subCategory, pid);
    }

    private static void confirmAndLaunchAlt(FragmentActivity activity, String viewType, String url,
                                            String siteValue, String gameId, String title, String category,
                                            String subCategory, String pid, DialogInterface dialog, int which) {
        dialog.dismiss();
        launchWebPageAlt(activity, viewType, url, siteValue, gameId, title, category, subCategory, pid);
    }

    private static void dismissOtherDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 根据游戏类型启动对应的 WebView 页面（默认模式）
     */
    private static void launchWebPage(FragmentActivity activity, String viewType, String url,
                                      String siteValue, String gameId, String title, String category,
                                      String subCategory, String pid) {
        // The bundle is filled for every game, but only the WebView activity branches read it;
        // openUrl receives just the url.
        Bundle bundle = new Bundle();
        bundle.putString("id", gameId);
        bundle.putString("url", url);
        bundle.putString("value", siteValue);
        bundle.putString("title", title);

        // 特定游戏直接交给 openUrl 打开链接
        if ("1".equals(pid)) {
            // Checks run in order and the first match wins: pid "1" and the listed categories
            // always go to openUrl, even when a viewType is given. "AG_GAME" with "fish" ignores
            // case, e.g. "ag_game"/"FISH" matches, while "MW_GAME" and "MG_GAME" must match
            // exactly.
            TextShareHelper.openUrl(activity, url);
        } else if ("AG_GAME".equalsIgnoreCase(category) && "fish".equalsIgnoreCase(subCategory)) {
            TextShareHelper.openUrl(activity, url);
        } else if ("MW_GAME".equals(category)) {
            TextShareHelper.openUrl(activity, url);
        } else if ("MG_GAME".equals(category)) {
            TextShareHelper.openUrl(activity, url);
        } else if ("2".equals(viewType)) {
            // Only the text "2" selects the vertical activity and "1" the full-screen one; any
            // other viewType, including null or "4", opens the rotatable activity.
            startWebActivity(activity, FullVerticalScreenWebViewActivity.class, bundle);
        } else if ("1".equals(viewType)) {
            startWebActivity(activity, FullScreenWebViewActivity.class, bundle);
        } else {
            startWebActivity(activity, FullScreenRotatableWebViewActivity.class, bundle);
        }
    }

    /**
     * 根据游戏类型启动对应的 WebView 页面（备用模式）
     */
    private static void launchWebPageAlt(FragmentActivity activity, String viewType, String url,
                                         String siteValue, String gameId, String title, String category,
                                         String subCategory, String pid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", gameId);
        bundle.putString("url", url);
        bundle.putString("value", siteValue);
        bundle.putString("title", title);

        // Same order as launchWebPage, but fish games match on subCategory "AG_FISH" alone. MW
        // games match by subCategory "MW_SLOT" ignoring case, or by category "MW_GAME" exactly.
        if ("1".equals(pid)) {
            TextShareHelper.openUrl(activity, url);
        } else if ("AG_FISH".equalsIgnoreCase(subCategory)) {
            TextShareHelper.openUrl(activity, url);
        } else if ("MW_SLOT".equalsIgnoreCase(subCategory) || "MW_GAME".equals(category)) {
            TextShareHelper.openUrl(activity, url);
        } else if ("MG_GAME".equals(category)) {
            TextShareHelper.openUrl(activity, url);
        } else if ("2".equals(viewType)) {
            startWebActivity(activity, FullVerticalScreenWebViewActivity.class, bundle);
        } else if ("1".equals(viewType)) {
            startWebActivity(activity, FullScreenWebViewActivity.class, bundle);
        } else {
            startWebActivity(activity, FullScreenRotatableWebViewActivity.class, bundle);
        }
    }

    /**
     * 启动指定的 Activity 并传递参数
     */
    public static void startWebActivity(FragmentActivity activity, Class<? extends Activity> targetClass, Bundle bundle) {
        // A null activity makes this a no-op; a null bundle starts the activity without extras.
        if (activity != null) {
            Intent intent = new Intent(activity, targetClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
            // overridePendingTransition follows startActivity so that this launch uses the app's
            // enter and exit animations instead of the default transition.
            activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
