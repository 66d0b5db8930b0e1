package app.helper;

import AppResources.StyleIds;

import android.app.Activity;

/**
 * Maps the saved theme color to a style resource and applies it to an activity, caching the
 * resolved style for the whole process.
 */
public class ThemeHelper {
    private static int appliedTheme = -1;

    public static void applyTheme(Activity activity) {
        // A null activity is ignored and leaves the cache untouched.
        if (activity == null) return;

        // Only positive values count as cached; -1 means nothing is cached yet. Once set, the
        // stored value is reused for every later activity until resetTheme is called, so a changed
        // preference takes effect only after a reset.
        if (appliedTheme > 0) {
            activity.setTheme(appliedTheme);
            return;
        }

        // Read only on a cache miss, so the preference is consulted once per reset rather than on
        // every activity.
        TextShareHelper.ThemeColor theme = TextShareHelper.getThemeColor(activity);
        int themeRes;

        // Several enum names map to differently named styles, such as CORAL to CoolTheme and
        // ORANGE to FlagBorderTheme, so new entries must be checked against StyleIds rather than
        // inferred from the name.
        switch (theme) {
            case GREEN:
                themeRes = StyleIds.GreenTheme;
                break;
            case RED:
                themeRes = StyleIds.RedTheme;
                break;
            case GOLD:
                themeRes = StyleIds.GoldTheme;
                break;
            case PURPLE:
                themeRes = StyleIds.PurpleTheme;
                break;
            case CORAL:
                themeRes = StyleIds.CoolTheme;
                break;
            case BLUE:
                themeRes = StyleIds.BlueTheme;
                break;
            case NOBLE_BLUE:
                themeRes = StyleIds.LightBlueTheme;
                break;
            case ORANGE:
                themeRes = StyleIds.FlagBorderTheme;
                break;
            case CUSTOMER:
                themeRes = StyleIds.CustomerTheme;
                break;
            case MORE_RED_1:
                themeRes = StyleIds.MoreRed1Theme;
                break;
            case MORE_RED_2:
                themeRes = StyleIds.MoreRed2Theme;
                break;
            case MORE_RED_3:
                themeRes = StyleIds.MoreRed3Theme;
                break;
            case MORE_RED_4:
                themeRes = StyleIds.MoreRed4Theme;
                break;
            case MORE_RED_5:
                themeRes = StyleIds.MoreRed5Theme;
                break;
            case MORE_RED_6:
                themeRes = StyleIds.MoreRed6Theme;
                break;
            case MORE_RED_7:
                themeRes = StyleIds.MoreRed7Theme;
                break;
            case MORE_PURPLE_1:
                themeRes = StyleIds.MorePurple1Theme;
                break;
            case MORE_PURPLE_2:
                themeRes = StyleIds.MorePurple2Theme;
                break;
            case MORE_PURPLE_3:
                themeRes = StyleIds.MorePurple3Theme;
                break;
            case MORE_PURPLE_4:
                themeRes = StyleIds.MorePurple4Theme;
                break;
            case MORE_PURPLE_5:
                themeRes = StyleIds.MorePurple5Theme;
                break;
            case MORE_PURPLE_6:
                themeRes = StyleIds.MorePurple6Theme;
                break;
            case MORE_BLUE_1:
                themeRes = StyleIds.MoreBlue1Theme;
                break;
            case MORE_BLUE_2:
                themeRes = StyleIds.MoreBlue2Theme;
                break;
            case MORE_BLUE_3:
                themeRes = StyleIds.MoreBlue3Theme;
                break;
            case MORE_BLUE_4:
                themeRes = StyleIds.MoreBlue4Theme;
                break;
            case MORE_BLUE_5:
                themeRes = StyleIds.MoreBlue5Theme;
                break;
            case MORE_GREEN_1:
                themeRes = StyleIds.MoreGreen1Theme;
                break;
            case MORE_GREEN_2:
                themeRes = StyleIds.MoreGreen2Theme;
                break;
            case MORE_GREEN_3:
                themeRes = StyleIds.MoreGreen3Theme;
                break;
            case MORE_GREEN_4:
                themeRes = StyleIds.MoreGreen4Theme;
                break;
            case MORE_YELLOW_1:
                themeRes = StyleIds.MoreYellow1Theme;
                break;
            case MORE_YELLOW_2:
                themeRes = StyleIds.MoreYellow2Theme;
                break;
            case MORE_YELLOW_3:
                themeRes = StyleIds.MoreYellow3Theme;
                break;
            case MORE_YELLOW_4:
                themeRes = StyleIds.MoreYellow4Theme;
                break;
            case MORE_YELLOW_5:
                themeRes = StyleIds.MoreYellow5Theme;
                break;
            case MORE_ORANGE_1:
                themeRes = StyleIds.MoreOrange1Theme;
                break;
            case MORE_ORANGE_2:
                themeRes = StyleIds.MoreOrange2Theme;
                break;
            case MORE_ORANGE_3:
                themeRes = StyleIds.MoreOrange3Theme;
                break;
            case MORE_ORANGE_4:
                themeRes = StyleIds.MoreOrange4Theme;
                break;
            case MORE_ORANGE_5:
                themeRes = StyleIds.MoreOrange5Theme;
                break;
            case MORE_GRAY_1:
                themeRes = StyleIds.MoreGray1Theme;
                break;
            case MORE_GRAY_2:
                themeRes = StyleIds.MoreGray2Theme;
                break;
            case MORE_GRAY_3:
                themeRes = StyleIds.MoreGray3Theme;
                break;
            // Any color without a case falls back to BaseTheme, so an added enum value compiles
            // but silently shows the base style until it gets its own case.
            default:
                themeRes = StyleIds.BaseTheme;
                break;
        }

        // The cache is stored before setTheme is called, so even the first activity goes through
        // the same value later activities will reuse.
        appliedTheme = themeRes;
        activity.setTheme(themeRes);
    }

    /**
     * Call this after the theme preference changes; otherwise applyTheme keeps returning the old
     * cached style.
     */
    public static void resetTheme() {
        appliedTheme = -1;
    }

}
