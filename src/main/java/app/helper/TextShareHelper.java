/*
 * Has two roles. It reads the user's picked colour theme from preferences and turns the stored id
 * into a ThemeColor, and it forwards link, keyboard and screen-width calls to BrowserLauncher and
 * ScreenUtils. getThemeColor is the only member with state behind it: the preference under
 * THEME_KEY. The forwarding methods add no logic of their own.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alpha.book.R;

import app.util.PrefsUtil;

/**
 * The colour theme the user picked (ThemeColor, kept in the preferences by id), and the link,
 * keyboard and screen helpers the game and dialog classes use under this name.
 */
public class TextShareHelper {

    /** Preference key of the picked theme's id. */
    static final String THEME_KEY = "theme_color";

    /**
     * The colour themes. Ids order the picker: the eight base colours, the customer theme,
     * POPPY_RED, then the "more" palette (MORE_RED_1 onwards); MORE is the picker's "more" tile and
     * the value when nothing was picked.
     */
    public enum ThemeColor {
        /**
         * Each entry pairs a stored id with a colour resource and a name string resource.
         */
        MORE(0, R.color.theme_more, R.string.theme_more),
        GREEN(1, R.color.theme_green, R.string.theme_green),
        RED(2, R.color.theme_red, R.string.theme_red),
        GOLD(3, R.color.theme_gold, R.string.theme_gold),
        PURPLE(4, R.color.theme_purple, R.string.theme_purple),
        CORAL(5, R.color.theme_coral, R.string.theme_coral),
        BLUE(6, R.color.theme_blue, R.string.theme_blue),
        NOBLE_BLUE(7, R.color.theme_noble_blue, R.string.theme_noble_blue),
        ORANGE(8, R.color.theme_orange, R.string.theme_orange),
        CUSTOMER(9, R.color.theme_customer, R.string.theme_customer),
        POPPY_RED(10, R.color.theme_poppy_red, R.string.theme_poppy_red),
        MORE_RED_1(11, R.color.theme_more_red_1, R.string.theme_more_red_1),
        MORE_RED_2(12, R.color.theme_more_red_2, R.string.theme_more_red_2),
        MORE_RED_3(13, R.color.theme_more_red_3, R.string.theme_more_red_3),
        MORE_RED_4(14, R.color.theme_more_red_4, R.string.theme_more_red_4),
        MORE_RED_5(15, R.color.theme_more_red_5, R.string.theme_more_red_5),
        MORE_RED_6(16, R.color.theme_more_red_6, R.string.theme_more_red_6),
        MORE_RED_7(17, R.color.theme_more_red_7, R.string.theme_more_red_7),
        MORE_PURPLE_1(18, R.color.theme_more_purple_1, R.string.theme_more_purple_1),
        MORE_PURPLE_2(19, R.color.theme_more_purple_2, R.string.theme_more_purple_2),
        MORE_PURPLE_3(20, R.color.theme_more_purple_3, R.string.theme_more_purple_3),
        MORE_PURPLE_4(21, R.color.theme_more_purple_4, R.string.theme_more_purple_4),
        MORE_PURPLE_5(22, R.color.theme_more_purple_5, R.string.theme_more_purple_5),
        MORE_PURPLE_6(23, R.color.theme_more_purple_6, R.string.theme_more_purple_6),
        MORE_BLUE_1(24, R.color.theme_more_blue_1, R.string.theme_more_blue_1),
        MORE_BLUE_2(25, R.color.theme_more_blue_2, R.string.theme_more_blue_2),
        MORE_BLUE_3(26, R.color.theme_more_blue_3, R.string.theme_more_blue_3),
        MORE_BLUE_4(27, R.color.theme_more_blue_4, R.string.theme_more_blue_4),
        MORE_BLUE_5(28, R.color.theme_more_blue_5, R.string.theme_more_blue_5),
        MORE_GREEN_1(29, R.color.theme_more_green_1, R.string.theme_more_green_1),
        MORE_GREEN_2(30, R.color.theme_more_green_2, R.string.theme_more_green_2),
        MORE_GREEN_3(31, R.color.theme_more_green_3, R.string.theme_more_green_3),
        MORE_GREEN_4(32, R.color.theme_more_green_4, R.string.theme_more_green_4),
        MORE_YELLOW_1(33, R.color.theme_more_yellow_1, R.string.theme_more_yellow_1),
        MORE_YELLOW_2(34, R.color.theme_more_yellow_2, R.string.theme_more_yellow_2),
        MORE_YELLOW_3(35, R.color.theme_more_yellow_3, R.string.theme_more_yellow_3),
        MORE_YELLOW_4(36, R.color.theme_more_yellow_4, R.string.theme_more_yellow_4),
        MORE_YELLOW_5(37, R.color.theme_more_yellow_5, R.string.theme_more_yellow_5),
        MORE_ORANGE_1(38, R.color.theme_more_orange_1, R.string.theme_more_orange_1),
        MORE_ORANGE_2(39, R.color.theme_more_orange_2, R.string.theme_more_orange_2),
        MORE_ORANGE_3(40, R.color.theme_more_orange_3, R.string.theme_more_orange_3),
        MORE_ORANGE_4(41, R.color.theme_more_orange_4, R.string.theme_more_orange_4),
        MORE_ORANGE_5(42, R.color.theme_more_orange_5, R.string.theme_more_orange_5),
        MORE_GRAY_1(43, R.color.theme_more_gray_1, R.string.theme_more_gray_1),
        MORE_GRAY_2(44, R.color.theme_more_gray_2, R.string.theme_more_gray_2),
        MORE_GRAY_3(45, R.color.theme_more_gray_3, R.string.theme_more_gray_3);

        /**
         * The id, not the ordinal, is what gets saved. Ids must therefore stay unique and
         * unchanged, while entries may be reordered; if two entries shared an id, fromId would
         * return the one declared first.
         */
        private final int id;
        private final int colorResId;
        private final int nameResId;

        ThemeColor(int id, int colorResId, int nameResId) {
            this.id = id;
            this.colorResId = colorResId;
            this.nameResId = nameResId;
        }

        /**
         * Scans all entries in turn. Any id with no entry, such as a negative one, gives MORE
         * rather than null, so callers never need a null check.
         */
        public static ThemeColor fromId(int id) {
            for (ThemeColor color : values()) {
                if (color.id == id) {
                    return color;
                }
            }
            return MORE;
        }

        public int getId() {
            return id;
        }

        public int getColorResId() {
            return colorResId;
        }

        /** The swatch: the colour itself. */
        public int getImageResId() {
            return colorResId;
        }

        /**
         * Also returns the colour resource, as getColorResId and getImageResId do, so all three
         * always agree.
         */
        public int getBackgroundRes() {
            return colorResId;
        }

        public int getNameResId() {
            return nameResId;
        }

        /**
         * Despite its name, this returns the string resource id, the same as getNameResId; resolve
         * it with getString to get the text.
         */
        public int getName() {
            return nameResId;
        }
    }

    /**
     * Reads the saved int under THEME_KEY, with MORE's id as the default, and maps it through
     * fromId, so a missing value and an unknown value both give MORE.
     */
    public static ThemeColor getThemeColor(Context context) {
        return ThemeColor.fromId(PrefsUtil.getPrefs(context).getInt(THEME_KEY, ThemeColor.MORE.getId()));
    }

    /**
     * Passes straight to BrowserLauncher.openUrl, with no checks of its own.
     */
    public static void openUrl(FragmentActivity activity, String url) {
        BrowserLauncher.openUrl(activity, url);
    }

    /**
     * Gives the same value as ScreenUtils.getScreenWidth.
     */
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    /**
     * Passes straight to BrowserLauncher.hideKeyboard.
     */
    public static void hideKeyboard(Activity activity, EditText editText) {
        BrowserLauncher.hideKeyboard(activity, editText);
    }
}
