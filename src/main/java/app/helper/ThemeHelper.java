/*
 * Picks the activity theme from the colour returned by TextShareHelper.getThemeColor and applies
 * it, caching the chosen style resource in a static field so later calls skip the lookup. The
 * cache lives for the whole process and is shared by every activity that calls applyTheme. After
 * the saved colour changes, resetTheme must run before the next applyTheme, or the old style keeps
 * being applied.
 */
package app.helper;

import com.alpha.book.R;

import android.app.Activity;

public class ThemeHelper {
    /**
     * Style resource last applied, or -1 when nothing is cached; any value above zero is treated
     * as a valid cached style.
     */
    private static int appliedTheme = -1;

    /**
     * Activity.setTheme only affects views inflated afterwards, so callers need to run this before
     * setContentView.
     */
    public static void applyTheme(Activity activity) {
        // A null activity is ignored without touching the cache.
        if (activity == null) return;

        // Cached path: the stored style is reused even if the saved colour has changed since,
        // until resetTheme clears it.
        if (appliedTheme > 0) {
            activity.setTheme(appliedTheme);
            return;
        }

        TextShareHelper.ThemeColor theme = TextShareHelper.getThemeColor(activity);
        int themeRes;

        // Each enum value maps to one style, though some style names differ from the enum name:
        // for example CORAL applies CoolTheme and ORANGE applies FlagBorderTheme.
        switch (theme) {
            case GREEN:
                themeRes = R.style.GreenTheme;
                break;
            case RED:
                themeRes = R.style.RedTheme;
                break;
            case GOLD:
                themeRes = R.style.GoldTheme;
                break;
            case PURPLE:
                themeRes = R.style.PurpleTheme;
                break;
            case CORAL:
                themeRes = R.style.CoolTheme;
                break;
            case BLUE:
                themeRes = R.style.BlueTheme;
                break;
            case NOBLE_BLUE:
                themeRes = R.style.LightBlueTheme;
                break;
            case ORANGE:
                themeRes = R.style.FlagBorderTheme;
                break;
            case CUSTOMER:
                themeRes = R.style.CustomerTheme;
                break;
            case MORE_RED_1:
                themeRes = R.style.MoreRed1Theme;
                break;
            case MORE_RED_2:
                themeRes = R.style.MoreRed2Theme;
                break;
            case MORE_RED_3:
                themeRes = R.style.MoreRed3Theme;
                break;
            case MORE_RED_4:
                themeRes = R.style.MoreRed4Theme;
                break;
            case MORE_RED_5:
                themeRes = R.style.MoreRed5Theme;
                break;
            case MORE_RED_6:
                themeRes = R.style.MoreRed6Theme;
                break;
            case MORE_RED_7:
                themeRes = R.style.MoreRed7Theme;
                break;
            case MORE_PURPLE_1:
                themeRes = R.style.MorePurple1Theme;
                break;
            case MORE_PURPLE_2:
                themeRes = R.style.MorePurple2Theme;
                break;
            case MORE_PURPLE_3:
                themeRes = R.style.MorePurple3Theme;
                break;
            case MORE_PURPLE_4:
                themeRes = R.style.MorePurple4Theme;
                break;
            case MORE_PURPLE_5:
                themeRes = R.style.MorePurple5Theme;
                break;
            case MORE_PURPLE_6:
                themeRes = R.style.MorePurple6Theme;
                break;
            case MORE_BLUE_1:
                themeRes = R.style.MoreBlue1Theme;
                break;
            case MORE_BLUE_2:
                themeRes = R.style.MoreBlue2Theme;
                break;
            case MORE_BLUE_3:
                themeRes = R.style.MoreBlue3Theme;
                break;
            case MORE_BLUE_4:
                themeRes = R.style.MoreBlue4Theme;
                break;
            case MORE_BLUE_5:
                themeRes = R.style.MoreBlue5Theme;
                break;
            case MORE_GREEN_1:
                themeRes = R.style.MoreGreen1Theme;
                break;
            case MORE_GREEN_2:
                themeRes = R.style.MoreGreen2Theme;
                break;
            case MORE_GREEN_3:
                themeRes = R.style.MoreGreen3Theme;
                break;
            case MORE_GREEN_4:
                themeRes = R.style.MoreGreen4Theme;
                break;
            case MORE_YELLOW_1:
                themeRes = R.style.MoreYellow1Theme;
                break;
            case MORE_YELLOW_2:
                themeRes = R.style.MoreYellow2Theme;
                break;
            case MORE_YELLOW_3:
                themeRes = R.style.MoreYellow3Theme;
                break;
            case MORE_YELLOW_4:
                themeRes = R.style.MoreYellow4Theme;
                break;
            case MORE_YELLOW_5:
                themeRes = R.style.MoreYellow5Theme;
                break;
            case MORE_ORANGE_1:
                themeRes = R.style.MoreOrange1Theme;
                break;
            case MORE_ORANGE_2:
                themeRes = R.style.MoreOrange2Theme;
                break;
            case MORE_ORANGE_3:
                themeRes = R.style.MoreOrange3Theme;
                break;
            case MORE_ORANGE_4:
                themeRes = R.style.MoreOrange4Theme;
                break;
            case MORE_ORANGE_5:
                themeRes = R.style.MoreOrange5Theme;
                break;
            case MORE_GRAY_1:
                themeRes = R.style.MoreGray1Theme;
                break;
            case MORE_GRAY_2:
                themeRes = R.style.MoreGray2Theme;
                break;
            case MORE_GRAY_3:
                themeRes = R.style.MoreGray3Theme;
                break;
            // Any colour without its own case falls back to base_theme, which is then cached like
            // any other choice.
            default:
                themeRes = R.style.base_theme;
                break;
        }

        // Cached before applying, so the next call, from this or another activity, takes the early
        // return above.
        appliedTheme = themeRes;
        activity.setTheme(themeRes);
    }

    /**
     * Clears the cache so the next applyTheme reads the saved colour again; activities already
     * created keep the theme they were given.
     */
    public static void resetTheme() {
        appliedTheme = -1;
    }

}
