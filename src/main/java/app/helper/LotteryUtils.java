/*
 * Static helpers for a lottery betting screen. They classify lottery codes and play rule ids by
 * exact match or by prefix, normalise typed bet numbers into a "|"-joined string, turn checked
 * ball rows into a BallSelection, and build result text from sums with size and parity labels.
 * Most result-text builders call sumOfNumbers first and then the threshold label helpers, and
 * every odds helper reads OddsItem.getMaxOdds. Fixed number tables map result numbers to drawable
 * and colour resources, and the zodiac helpers index a twelve-entry name table using a year read
 * through CurrencyInfo. The members after the naming block only delegate to the ones above them.
 */
package app.helper;

import com.alpha.book.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallSelection;
import com.alpha.origin.entity.betting.BetRowEntity;
import com.alpha.origin.entity.betting.OddsItem;
import com.alpha.origin.entity.betting.PlayConfig;
import com.alpha.origin.entity.betting.PlayNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

/**
 * Holds no instance state; every member is static, and the only shared data are the public and
 * private arrays declared below, which callers could modify because arrays are mutable even when
 * the field is final.
 */
public class LotteryUtils {
    /**
     * Backs isKnownLotteryCode only. That check is case-sensitive, unlike the is*Code helpers, and
     * the list omits "qtcp" and "pcdd", so those codes return false there even though they have
     * their own checks.
     */
    private static final String[] lotteryCodes = new String[]{"ssc", "pk10", "6hc", "ksan", "klsf", "qwc"};

    /**
     * The four String groups together hold each value from 0 to 27 exactly once, so
     * buildNumberColorMap gives every number one drawable and the order of its loops does not
     * matter.
     */
    public static final String[] group0Numbers = new String[]{"0", "13", "14", "27"};
    public static final String[] group1Numbers = new String[]{"1", "4", "7", "10", "16", "19", "22", "25"};
    public static final String[] group2Numbers = new String[]{"2", "5", "8", "11", "17", "20", "23", "26"};
    public static final String[] group3Numbers = new String[]{"3", "6", "9", "12", "15", "18", "21", "24"};
    /**
     * These int arrays have the same members as the String groups above, for callers that compare
     * parsed numbers instead of text.
     */
    public static final int[] group0Values = new int[]{0, 13, 14, 27};
    public static final int[] group1Values = new int[]{1, 4, 7, 10, 16, 19, 22, 25};
    public static final int[] group2Values = new int[]{2, 5, 8, 11, 17, 20, 23, 26};
    public static final int[] group3Values = new int[]{3, 6, 9, 12, 15, 18, 21, 24};
    // PC28 waves: red, green, blue, and the grey 0/13/14/27
    public static final int[] waveGroup1Values = group3Values;
    /**
     * These names refer to the same array objects as the group arrays rather than to copies, so
     * writing an element through either name changes both.
     */
    public static final int[] waveGroup2Values = group1Values;
    public static final int[] waveGroup3Values = group2Values;
    public static final int[] waveGroup4Values = group0Values;

    /**
     * The three rows together hold each two-digit number from "01" to "49" exactly once: 17 in the
     * first row and 16 in each of the others. The zero-padded keys must match the padded text the
     * callers look up.
     */
    public static final String[] gridRow1Numbers = new String[]{"01", "02", "07", "08", "12", "13", "18", "19", "23", "24", "29", "30", "34", "35", "40", "45", "46"};
    public static final String[] gridRow2Numbers = new String[]{"03", "04", "09", "10", "14", "15", "20", "25", "26", "31", "36", "37", "41", "42", "47", "48"};
    public static final String[] gridRow3Numbers = new String[]{"05", "06", "11", "16", "17", "21", "22", "27", "28", "32", "33", "38", "39", "43", "44", "49"};
    /**
     * These int arrays mirror the String rows with the same members, without the zero padding.
     */
    public static final int[] gridRow1Values = new int[]{1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46};
    public static final int[] gridRow2Values = new int[]{3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48};
    public static final int[] gridRow3Values = new int[]{5, 6, 11, 16, 17, 21, 22, 27, 28, 32, 33, 38, 39, 43, 44, 49};
    /**
     * Twelve entries, read by index 0 to 11 in the zodiac helpers and used as the keys of
     * buildZodiacNumberMap.
     */
    public static final String[] zodiacNames = new String[]{"\u9f20", "\u725b", "\u864e", "\u5154", "\u9f99", "\u86c7", "\u9a6c", "\u7f8a", "\u7334", "\u9e21", "\u72d7", "\u732a"};

    /**
     * For these play ids, normalizeBetInput keeps "|" as the group separator instead of turning it
     * into a comma.
     */
    private static final String[] comboPlayIds = new String[]{"4100102", "4100202", "4100302"};
    /**
     * For these play ids, normalizeBetInput keeps spaces so that each pair or triple of numbers
     * can be found with a regex. "5020102" uses pairs and "5030102" uses triples.
     */
    private static final String[] pairPlayIds = new String[]{"5020102", "5030102"};

    /**
     * True only for the exact id "12010101". isSpecialPlayCode also accepts that id, among others.
     */
    public static boolean isDirectPlayId(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && "12010101".equals(playRuleId);
    }

    public static boolean isQwcCode(String lotteryCode) {
        return "qwc".equalsIgnoreCase(lotteryCode);
    }

    /**
     * Uses List.contains, so the match is exact and case-sensitive, and a null code returns false.
     */
    public static boolean isKnownLotteryCode(String lotteryCode) {
        return Arrays.asList(lotteryCodes).contains(lotteryCode);
    }

    /**
     * Wraps the result in a new ArrayList so callers can add or remove items. String.split drops
     * trailing empty pieces, so "1,2," gives ["1","2"], and a null value throws.
     */
    public static List<String> splitCommaList(String value) {
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    /**
     * Builds a vertical column with the icon above an 11dip centred label. The label's top margin
     * is the rounded result of ViewAnimator.dpToPxRounded for 2.0f, and the container fills its
     * parent in both directions.
     */
    public static LinearLayout createIconLabelLayout(android.content.Context context, int iconRes, int labelRes) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(layoutParams);
        container.setOrientation(LinearLayout.VERTICAL);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        container.addView(icon);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, ViewAnimator.dpToPxRounded(2.0f, context), 0, 0);

        TextView label = new TextView(context);
        label.setLayoutParams(textParams);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
        label.setTextColor(ContextCompat.getColor(context, R.color.icon_label_text));
        label.setGravity(Gravity.CENTER);
        label.setText(labelRes);
        container.addView(label);
        return container;
    }

    public static boolean isSscCode(String lotteryCode) {
        return "ssc".equalsIgnoreCase(lotteryCode);
    }

    public static boolean isKsanCode(String lotteryCode) {
        return "ksan".equalsIgnoreCase(lotteryCode);
    }

    public static boolean isKlsfCode(String lotteryCode) {
        return "klsf".equalsIgnoreCase(lotteryCode);
    }

    public static boolean is6hcCode(String lotteryCode) {
        return "6hc".equalsIgnoreCase(lotteryCode);
    }

    /**
     * True for any id starting with "706". isCombinationPlay delegates here.
     */
    public static boolean isGroup706Code(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && playRuleId.startsWith("706");
    }

    /**
     * Splits a "numbers+extra" string into tokens. For example, "01,02,03+04" gives
     * ["01","02","03","+","04"]. Without a "+" the result is empty, and with several only the
     * first two pieces are used: "1+2+3" gives ["1","+","2"].
     */
    public static List<String> splitPlusExpression(String value) {
        String[] parts = value.split("\\+");
        List<String> tokens = new ArrayList<>();
        if (parts.length > 1) {
            tokens.addAll(Arrays.asList(parts[0].split(",")));
            tokens.add("+");
            tokens.add(parts[1]);
        }
        return tokens;
    }

    /**
     * True for the exact id "7010301" or for any id starting with "702", "705" or "706".
     * isZodiacPlay delegates here.
     */
    public static boolean isSpecialGroupCode(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && (("7010301".equals(playRuleId)) || (playRuleId.startsWith("702") || (playRuleId.startsWith("705") || playRuleId.startsWith("706"))));
    }

    /**
     * Walks a three-level PlayNode tree and returns the level-1, level-2 and level-3 positions of
     * the first leaf whose id equals playRuleId. A missing or empty id, or no match, returns
     * [0,0,0], which a caller cannot tell apart from a match on the very first leaf.
     */
    public static int[] findPlayIndexes(List<PlayNode> playNodes, String playRuleId) {
        int[] indexes = new int[3];
        if (TextUtils.isEmpty(playRuleId)) {
            return indexes;
        }

        // Each counter is advanced for every node at its level, including nodes that have no
        // children, so the indexes are positions in the full lists. For example, if the match is
        // the second leaf under the third child of the first root, the result is [0,2,1].
        int firstIndex = 0;
        for (PlayNode level1 : playNodes) {
            if (level1.getLotteryPlayList() != null && level1.getLotteryPlayList().size() > 0) {
                int secondIndex = 0;
                for (PlayNode level2 : level1.getLotteryPlayList()) {
                    if (level2.getLotteryPlayList() != null && level2.getLotteryPlayList().size() > 0) {
                        int thirdIndex = 0;
                        for (PlayNode level3 : level2.getLotteryPlayList()) {
                            if (playRuleId.equals(level3.getLotteryPlayId())) {
                                indexes[0] = firstIndex;
                                indexes[1] = secondIndex;
                                indexes[2] = thirdIndex;
                                return indexes;
                            }
                            thirdIndex++;
                        }
                    }
                    secondIndex++;
                }
            }
            firstIndex++;
        }
        return indexes;
    }

    public static boolean isQtcpCode(String lotteryCode) {
        return "qtcp".equalsIgnoreCase(lotteryCode);
    }

    public static boolean isPcddCode(String lotteryCode) {
        return "pcdd".equalsIgnoreCase(lotteryCode);
    }

    public static boolean isPk10Code(String lotteryCode) {
        return "pk10".equalsIgnoreCase(lotteryCode);
    }

    /**
     * && binds tighter than ||, so the "7010", "7012", "7015" and "7016" prefixes count only for
     * ids longer than seven characters, while "707", "708" and "709" match at any length.
     * "70100101" is true, but "7010301" (seven characters) is false here.
     */
    public static boolean isComplexBetCode(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && (playRuleId.startsWith("707") || playRuleId.startsWith("708") || playRuleId.startsWith("709") || playRuleId.startsWith("7010") && playRuleId.length() > 7 || playRuleId.startsWith("7012") && playRuleId.length() > 7 || playRuleId.startsWith("7015") && playRuleId.length() > 7 || playRuleId.startsWith("7016") && playRuleId.length() > 7);
    }

    /**
     * Turns free-typed bet input into distinct tokens joined by "|". It first maps several
     * punctuation characters to commas, then splits in one of three ways: by "|" groups for combo
     * ids, by regex-matched number pairs or triples for pair ids, and by commas otherwise.
     */
    public static String normalizeBetInput(String rawInput, String playClassifyId, String playRuleId, String lotteryCode) {
        String normalized = rawInput
                .replaceAll("\uff0c", ",")
                .replaceAll("\\.", ",")
                .replaceAll(":", ",")
                .replaceAll("-", ",")
                .replaceAll("\\+", ",")
                .replaceAll("\\*", ",")
                .replaceAll("/", ",");
        // Combo plays keep "|" so their number groups can be split apart below.
        if (!Arrays.asList(comboPlayIds).contains(playRuleId)) {
            normalized = normalized.replaceAll("\\|", ",");
        }
        // Spaces become commas except for pair plays, whose regex below depends on the space
        // between the numbers of each pair.
        if (!Arrays.asList(pairPlayIds).contains(playRuleId)) {
            normalized = normalized.replaceAll(" ", ",");
        }

        String[] parts;
        // Padding "|" with spaces and splitting on it leaves each group whole, commas included.
        // For example, "1,2|3" splits into "1,2 " and " 3", which the trim below turns into "1,2"
        // and "3".
        if (Arrays.asList(comboPlayIds).contains(playRuleId)) {
            parts = normalized.replaceAll("\\|", " | ").split("\\|");
        } else if (Arrays.asList(pairPlayIds).contains(playRuleId)) {
            // Only tokens from "00" to "10" are matched, and any text outside a match is
            // discarded. For example, under "5020102" the input "01 02,03 04" yields "01 02" and
            // "03 04", which come out as "01 02|03 04".
            Pattern pattern;
            if (playRuleId.equals("5020102")) {
                pattern = Pattern.compile("(0\\d|10) (0\\d|10)");
            } else {
                pattern = Pattern.compile("(0\\d|10) (0\\d|10) (0\\d|10)");
            }
            Matcher matcher = pattern.matcher(normalized);
            StringBuilder matches = new StringBuilder();
            while (matcher.find()) {
                matches.append(matcher.group());
                matches.append(",");
            }
            parts = matches.toString().split(",");
        } else {
            // For example, "1.2,2" has become "1,2,2" by this point, which splits into 1, 2 and 2;
            // the duplicate is dropped below, giving "1|2".
            parts = normalized.split(",");
        }

        // Drops duplicates while keeping the input order
        Set<String> set = new LinkedHashSet<>();
        for (String part : parts) {
            set.add(part.trim());
        }

        String[] cleaned = set.toArray(new String[0]);
        // A split produces no parts at all when the text holds only commas (",".split(",") is
        // empty), and that case returns "". No match under a pair play instead leaves one empty
        // part, which also returns "".
        int lastIndex = cleaned.length - 1;
        if (lastIndex == -1) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (int index = 0; index < cleaned.length; index++) {
            result.append(cleaned[index]);
            if (index != lastIndex) {
                result.append("|");
            }
        }
        return result.toString();
    }

    /**
     * True only for these three exact ids. isDualOddsPlay delegates here.
     */
    public static boolean isSpecialPlayCode(String playRuleId) {
        return "7070301".equals(playRuleId) || "7070501".equals(playRuleId) || "12010101".equals(playRuleId);
    }

    public static boolean isGroup709Code(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && playRuleId.startsWith("709");
    }

    public static boolean isGroup708Code(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && playRuleId.startsWith("708");
    }

    /**
     * True for the exact id "70110401", or for ids longer than seven characters that start with
     * "7013", "7014" or "7015". The "7015" prefix is also accepted by isComplexBetCode.
     */
    public static boolean isMultiPlayCode(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && (playRuleId.equals("70110401") || playRuleId.startsWith("7013") && playRuleId.length() > 7 || playRuleId.startsWith("7014") && playRuleId.length() > 7 || playRuleId.startsWith("7015") && playRuleId.length() > 7);
    }

    /**
     * True for ids starting with "708" or "709". isMultiOddsPlay delegates here.
     */
    public static boolean isGroup708Or709Code(String playRuleId) {
        return !TextUtils.isEmpty(playRuleId) && (playRuleId.startsWith("708") || playRuleId.startsWith("709"));
    }

    /**
     * Multiplies the max odds of every item, with the first item seeding the product. For example,
     * 2.0 and 1.5 give 3.0 before formatting. An empty list leaves the total at 0.0.
     */
    public static String computeCombinedOdds(List<OddsItem> oddsItems) {
        double total = 0.0d;
        int index = 0;
        for (OddsItem oddsItem : oddsItems) {
            if (index == 0) {
                total = oddsItem.getMaxOdds();
            } else {
                total *= oddsItem.getMaxOdds();
            }
            index++;
        }
        return MoneyFormatter.format(total);
    }

    /**
     * The running maximum starts at 0.0, so an empty list, or a list whose odds are all zero or
     * below, formats 0.0.
     */
    public static String buildMaxOddsText(List<OddsItem> oddsItems) {
        double maxOdds = 0.0d;
        for (OddsItem oddsItem : oddsItems) {
            if (maxOdds < oddsItem.getMaxOdds()) {
                maxOdds = oddsItem.getMaxOdds();
            }
        }
        return MoneyFormatter.format(maxOdds);
    }

    /**
     * Uses a strict comparison, so when several items share the top odds the earliest one wins. A
     * null or empty list returns a new, empty OddsItem rather than null.
     */
    public static OddsItem findHighestOddsItem(List<OddsItem> oddsItems) {
        if (oddsItems != null && oddsItems.size() > 0) {
            int index = 0;
            double maxOdds = oddsItems.get(0).getMaxOdds();
            int current = 0;
            for (OddsItem oddsItem : oddsItems) {
                if (maxOdds < oddsItem.getMaxOdds()) {
                    maxOdds = oddsItem.getMaxOdds();
                    index = current;
                }
                current++;
            }
            return oddsItems.get(index);
        }
        return new OddsItem();
    }

    /**
     * Returns the highest and lowest max odds joined by the separator, highest first. The list
     * must not be empty, because element 0 seeds the minimum. When the lowest value is zero or
     * below, the highest value is shown on both sides.
     */
    public static String buildOddsRangeText(List<OddsItem> oddsItems, String separator) {
        double maxOdds = 0.0d;
        double minOdds = oddsItems.get(0).getMaxOdds();
        for (OddsItem oddsItem : oddsItems) {
            if (maxOdds < oddsItem.getMaxOdds()) {
                maxOdds = oddsItem.getMaxOdds();
            }
            if (minOdds > oddsItem.getMaxOdds()) {
                minOdds = oddsItem.getMaxOdds();
            }
        }

        if (minOdds > 0.0d) {
            return MoneyFormatter.format(maxOdds) + separator + MoneyFormatter.format(minOdds);
        }

        return MoneyFormatter.format(maxOdds) + separator + MoneyFormatter.format(maxOdds);
    }

    /**
     * Produces "(sum  size  parity)", where size uses the greater-than-13 threshold of
     * getSizeLabel. For example, 3, 5 and 6 give a sum of 14, which is labelled big and even.
     */
    public static String buildSizeParityText(Context context, List<String> numbers) {
        int sum = sumOfNumbers(numbers);
        return "(" + sum + "  " + getSizeLabel(context, sum) + "  " + getParityLabel(context, sum) + ")";
    }

    public static String buildSizeParityText(Context context, List<String> numbers, boolean includeLabels) {
        int sum = sumOfNumbers(numbers);
        // Without labels, only the opening parenthesis and the sum are returned, for example
        // "(14".
        return includeLabels ? "(" + sum + "  " + getSizeLabel(context, sum) + "  " + getParityLabel(context, sum) + ")" : "(" + sum;
    }

    /**
     * Same labels as buildSizeParityText, with the sum itself left out of the text.
     */
    public static String buildSizeParityNoSumText(Context context, List<String> numbers) {
        int sum = sumOfNumbers(numbers);
        return "(" + getSizeLabel(context, sum) + "  " + getParityLabel(context, sum) + ")";
    }

    public static String buildSizeParityNoSumText(Context context, List<String> numbers, boolean includeLabels) {
        int sum = sumOfNumbers(numbers);
        // Without labels, only "(" is returned.
        return includeLabels ? "(" + getSizeLabel(context, sum) + "  " + getParityLabel(context, sum) + ")" : "(";
    }

    /**
     * Comma-separated form that uses the greater-than-22 threshold of getBigSmallLabel. For
     * example, a sum of 23 gives "(23,big,odd)" in the app's language. Without labels, only "(23,"
     * is returned.
     */
    public static String buildFullSizeParityText(Context context, List<String> numbers, boolean includeLabels) {
        int sum = sumOfNumbers(numbers);
        if (includeLabels) {
            return "(" + sum + "," + getBigSmallLabel(context, sum) + "," + getParityLabel(context, sum) + ")";
        }
        return "(" + sum + ",";
    }

    public static String buildFullSizeParityText(Context context, List<String> numbers) {
        int sum = sumOfNumbers(numbers);
        return "(" + sum + "," + getBigSmallLabel(context, sum) + "," + getParityLabel(context, sum) + ")";
    }

    /**
     * Adds a fourth part from getMaxSumLabel, which is an empty string when fewer than five
     * numbers are given.
     */
    public static String buildExtendedSizeParityText(Context context, List<String> numbers) {
        int sum = sumOfNumbers(numbers);
        return "(" + sum + "," + getBigSmallLabel(context, sum) + "," + getParityLabel(context, sum) + "," + getMaxSumLabel(context, numbers) + ")";
    }

    public static String buildExtendedSizeParityText(Context context, List<String> numbers, boolean includeLabels) {
        int sum = sumOfNumbers(numbers);
        return includeLabels ? "(" + sum + "," + getBigSmallLabel(context, sum) + "," + getParityLabel(context, sum) + "," + getMaxSumLabel(context, numbers) + ")" : "(" + sum + ",";
    }

    /**
     * Parity of the sum; unparseable entries count as 0 through sumOfNumbers.
     */
    public static String getParityLabel(Context context, List<String> numbers) {
        return context.getString(sumOfNumbers(numbers) % 2 == 0 ? R.string.even : R.string.odd);
    }

    public static String getParityLabel(Context context, int sum) {
        return context.getString(sum % 2 == 0 ? R.string.even : R.string.odd);
    }

    /**
     * Big when the sum exceeds 10. For example, 10 is small and 11 is big.
     */
    public static String getSmallBigLabel(Context context, List<String> numbers) {
        return context.getString(sumOfNumbers(numbers) > 10 ? R.string.big : R.string.small);
    }

    public static String getSmallBigLabel(Context context, int sum) {
        return context.getString(sum > 10 ? R.string.big : R.string.small);
    }

    /**
     * Big when the sum exceeds 13. For example, 13 is small and 14 is big.
     */
    public static String getSizeLabel(Context context, List<String> numbers) {
        return context.getString(sumOfNumbers(numbers) > 13 ? R.string.big : R.string.small);
    }

    public static String getSizeLabel(Context context, int sum) {
        return context.getString(sum > 13 ? R.string.big : R.string.small);
    }

    /**
     * Big when the sum exceeds 22. For example, 22 is small and 23 is big.
     */
    public static String getBigSmallLabel(Context context, List<String> numbers) {
        return context.getString(sumOfNumbers(numbers) > 22 ? R.string.big : R.string.small);
    }

    public static String getBigSmallLabel(Context context, int sum) {
        return context.getString(sum > 22 ? R.string.big : R.string.small);
    }

    /**
     * Uses the greater-than-10 size threshold. describeSevenColumnResult delegates here.
     */
    public static String getSummaryPrefix(Context context, List<String> numbers) {
        int sum = sumOfNumbers(numbers);
        return "|  " + getSmallBigLabel(context, sum) + "  " + getParityLabel(context, sum);
    }

    /**
     * Returns true only when DeviceUtils2.isVg holds and the app language is non-empty and does
     * not start with "zh". In every other case, including an empty language, it returns false.
     */
    public static boolean isNonChineseLocale(Context context) {
        if (DeviceUtils2.isVg(context)) {
            String language = LocaleUtil.getAppLanguage(context);
            return !TextUtils.isEmpty(language) && !language.startsWith("zh");
        }
        return false;
    }

    /**
     * Pads the sum to two characters. Sums from 0 to 9 get one more space before the size label
     * than larger sums do.
     */
    public static String formatRowText(Context context, List<String> numbers) {
        int sum = sumOfNumbers(numbers);
        String sumText = String.format(Locale.SIMPLIFIED_CHINESE, "%2d", sum);
        if (sum / 10 == 0) {
            return (sumText + "       " + getSmallBigLabel(context, sum) + "       " + getParityLabel(context, sum) + "  ").replace("\u3000", " ");
        }
        return (sumText + "      " + getSmallBigLabel(context, sum) + "       " + getParityLabel(context, sum) + "  ").replace("\u3000", " ");
    }

    /**
     * With includeSum false, only the bare sum text is returned. Otherwise the labels follow, with
     * the same extra space for sums below 10.
     */
    public static String formatRowTextWithFlag(Context context, List<String> numbers, boolean includeSum) {
        int sum = sumOfNumbers(numbers);
        String sumText = String.format(Locale.SIMPLIFIED_CHINESE, "%d", sum);
        if (includeSum) {
            if (sum / 10 == 0) {
                return (sumText + "         " + getSmallBigLabel(context, sum) + "         " + getParityLabel(context, sum) + "    ").replace("\u3000", " ");
            }
            return (sumText + "        " + getSmallBigLabel(context, sum) + "         " + getParityLabel(context, sum) + "    ").replace("\u3000", " ");
        }
        return sumText;
    }

    public static String getSeparator() {
        return "|";
    }

    /**
     * Unparseable entries are logged and skipped, so they add nothing. For example, ["3","5","x"]
     * sums to 8. A null list throws.
     */
    public static int sumOfNumbers(List<String> numbers) {
        int sum = 0;
        for (int index = 0; index < numbers.size(); index++) {
            try {
                sum += Integer.parseInt(numbers.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sum;
    }

    /**
     * Builds display tokens. For example, ["1","2","3"] gives ["1","+","2","+","3","=","6"]. An
     * unparseable number is still shown but adds 0 to the total, and an empty list gives
     * ["=","0"].
     */
    public static List<String> buildSumExpression(List<String> numbers) {
        List<String> tokens = new ArrayList<>();
        int total = 0;
        for (int index = 0; index < numbers.size(); index++) {
            tokens.add(numbers.get(index));
            if (index < numbers.size() - 1) {
                tokens.add("+");
            }

            try {
                total += Integer.parseInt(numbers.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tokens.add("=");
        tokens.add(String.valueOf(total));
        return tokens;
    }

    /**
     * Digits 0 and 5 get two colours and the other digits get one. Any other string, such as "10",
     * falls to the default resource colour. A null string throws, because switching on a String
     * dereferences it.
     */
    public static ArrayList<Integer> getColorsForCode(Context context, String lastDigit) {
        ArrayList<Integer> colors = new ArrayList<>();
        switch (lastDigit) {
            case "0":
                colors.add(Color.parseColor("#f80400"));
                colors.add(Color.parseColor("#c614e4"));
                break;
            case "2":
            case "4":
            case "6":
            case "8":
                colors.add(Color.parseColor("#f80400"));
                break;
            case "1":
            case "3":
            case "7":
            case "9":
                colors.add(Color.parseColor("#4caf50"));
                break;
            case "5":
                colors.add(Color.parseColor("#4caf50"));
                colors.add(Color.parseColor("#c614e4"));
                break;
            default:
                colors.add(ContextCompat.getColor(context, R.color.ball_default));
                break;
        }
        return colors;
    }

    /**
     * Keys are zero-padded "01" to "10", so callers must pad single digits before looking them up.
     */
    public static Map<String, Integer> buildPositionIconMap() {
        Map<String, Integer> iconMap = new HashMap<>();
        iconMap.put("01", R.drawable.number_01);
        iconMap.put("02", R.drawable.number_02);
        iconMap.put("03", R.drawable.number_03);
        iconMap.put("04", R.drawable.number_04);
        iconMap.put("05", R.drawable.number_05);
        iconMap.put("06", R.drawable.number_06);
        iconMap.put("07", R.drawable.number_07);
        iconMap.put("08", R.drawable.number_08);
        iconMap.put("09", R.drawable.number_09);
        iconMap.put("10", R.drawable.number_10);
        return iconMap;
    }

    /**
     * Keys are unpadded "0" to "27", matching the group arrays. The groups do not overlap, so each
     * key is written once.
     */
    public static Map<String, Integer> buildNumberColorMap() {
        Map<String, Integer> colorMap = new HashMap<>();
        for (String number : group3Numbers) {
            colorMap.put(number, R.drawable.ball_group3);
        }
        for (String number : group1Numbers) {
            colorMap.put(number, R.drawable.ball_group1);
        }
        for (String number : group2Numbers) {
            colorMap.put(number, R.drawable.ball_group2);
        }
        for (String number : group0Numbers) {
            colorMap.put(number, R.drawable.ball_group0);
        }
        return colorMap;
    }

    /**
     * Keys are padded "01" to "49". The first row maps to ball_group3, the third to ball_group1
     * and the second to ball_group2.
     */
    public static Map<String, Integer> buildTailColorMap() {
        Map<String, Integer> colorMap = new HashMap<>();
        for (String number : gridRow1Numbers) {
            colorMap.put(number, R.drawable.ball_group3);
        }
        for (String number : gridRow3Numbers) {
            colorMap.put(number, R.drawable.ball_group1);
        }
        for (String number : gridRow2Numbers) {
            colorMap.put(number, R.drawable.ball_group2);
        }
        return colorMap;
    }

    /**
     * Returns three maps with the same 49 padded keys: index 0 holds the primary drawable, index 1
     * the secondary drawable and index 2 a colour resource id rather than a drawable.
     */
    public static HashMap<String, Integer>[] buildGroupIconMaps() {
        HashMap<String, Integer>[] maps = new HashMap[]{new HashMap(), new HashMap(), new HashMap()};
        for (String number : gridRow1Numbers) {
            maps[0].put(number, R.drawable.grid_row1_primary);
            maps[1].put(number, R.drawable.grid_row1_secondary);
            maps[2].put(number, R.color.grid_row1);
        }
        for (String number : gridRow3Numbers) {
            maps[0].put(number, R.drawable.grid_row3_primary);
            maps[1].put(number, R.drawable.grid_row3_secondary);
            maps[2].put(number, R.color.grid_row3);
        }
        for (String number : gridRow2Numbers) {
            maps[0].put(number, R.drawable.grid_row2_primary);
            maps[1].put(number, R.drawable.grid_row2_secondary);
            maps[2].put(number, R.color.grid_row2);
        }
        return maps;
    }

    /**
     * For each input string, the first digit from 1 to 9 that it contains picks the list of
     * numbers ending in that digit. For example, "3" maps to "03 13 23 33 43" and "12" maps to the
     * list for 1. A string with none of those digits gets "10 20 30 40". A null or empty array
     * gives an empty map.
     */
    public static Map<String, String> buildLastDigitMap(String[] numbers) {
        Map<String, String> lastDigitMap = new HashMap<>();
        if (numbers != null && numbers.length > 0) {
            for (String number : numbers) {
                String value;
                if (number.contains("1")) {
                    value = "01 11 21 31 41";
                } else if (number.contains("2")) {
                    value = "02 12 22 32 42";
                } else if (number.contains("3")) {
                    value = "03 13 23 33 43";
                } else if (number.contains("4")) {
                    value = "04 14 24 34 44";
                } else if (number.contains("5")) {
                    value = "05 15 25 35 45";
                } else if (number.contains("6")) {
                    value = "06 16 26 36 46";
                } else if (number.contains("7")) {
                    value = "07 17 27 37 47";
                } else if (number.contains("8")) {
                    value = "08 18 28 38 48";
                } else if (number.contains("9")) {
                    value = "09 19 29 39 49";
                } else {
                    value = "10 20 30 40";
                }

                lastDigitMap.put(number, value);
            }
        }
        return lastDigitMap;
    }

    /**
     * The index must be from 0 to 11, or the array access throws.
     */
    public static String getZodiacName(int index) {
        return zodiacNames[index];
    }

    public static String getZodiacNameAt(int offset, java.util.Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        // For example, a year of 2024 with offset 0 gives (2024-0-1899) % 12 = 125 % 12 = 5.
        // Java's % keeps the sign, so the index stays within 0 to 11 only while the year minus the
        // offset is at least 1899.
        int index = (new CurrencyInfo(calendar).getYear() - offset - 1899) % 12;
        return zodiacNames[index];
    }

    /**
     * Uses the same index formula as getZodiacNameAt, but reads the supplied values array, which
     * needs at least twelve entries.
     */
    public static int getZodiacValueAt(int offset, java.util.Date date, int[] values) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        int index = (new CurrencyInfo(calendar).getYear() - offset - 1899) % 12;
        return values[index];
    }

    /**
     * Returns the raw index that the two methods above use.
     */
    public static int getZodiacIndex(int offset, java.util.Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return (new CurrencyInfo(calendar).getYear() - offset - 1899) % 12;
    }

    /**
     * Maps each zodiac name to its numbers, written as zero-padded and space-joined text. Each of
     * the values 1 to 12 is assigned to one zodiac, and each group then gets every further value
     * 12 higher, up to the limit. Ids longer than seven characters that start with "7012" stop at
     * 48 instead of 49.
     */
    public static Map<String, String> buildZodiacNumberMap(String playRuleId, long timeMillis) {
        if (TextUtils.isEmpty(playRuleId)) {
            playRuleId = "";
        }
        int limit = playRuleId.startsWith("7012") && playRuleId.length() > 7 ? 48 : 49;
        String[] zodiacs = zodiacNames;
        Map<String, String> zodiacNumbers = new HashMap<>();
        List<List<Integer>> groups = new ArrayList<>();
        for (int i = 0; i < zodiacs.length; i++) {
            groups.add(new ArrayList<Integer>());
        }

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // A time of zero or below keeps the calendar at the current moment.
        if (timeMillis > 0L) {
            calendar.setTimeInMillis(timeMillis);
        }
        // (year + 9) % 12 equals (year - 1899) % 12, because 1908 is a multiple of 12, and the
        // step below then moves one position back. For example, 2024 gives 5 and then 4, while 0
        // wraps to 11.
        int index = (new CurrencyInfo(calendar).getYear() + 9) % 12;
        if (index == 0) {
            index = 11;
        } else {
            index--;
        }
        // Numbers 1..12 are handed out backwards from the current year's zodiac
        for (int value = 1; value <= 12; value++) {
            // Going below 0 wraps to 11. With 2024, values 1 to 5 land on indexes 4 down to 0, and
            // 6 lands on 11. The twelve values reach twelve distinct indexes, so each group starts
            // with exactly one value.
            if (index < 0) {
                index += 12;
            }
            groups.get(index).add(0, value);
            appendCycleValues(limit, groups, index, 0);
            index--;
        }

        // For example, with limit 49 the group for index 4 becomes [1,13,25,37,49] and is written
        // as "01 13 25 37 49". With limit 48 it stops at "37".
        int zodiacIndex = 0;
        for (List<Integer> values : groups) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) < 10) {
                    line.append("0").append(values.get(i));
                } else {
                    line.append(values.get(i));
                }
                if (i != values.size() - 1) {
                    line.append(" ");
                }
            }
            zodiacNumbers.put(zodiacs[zodiacIndex], line.toString());
            zodiacIndex++;
        }
        return zodiacNumbers;
    }

    // Keeps adding the previous value plus 12 while it stays within the limit
    private static void appendCycleValues(int limit, List<List<Integer>> groups, int row, int index) {
        // Recurses at most four times, because the starting values are 1 to 12 and the limit is 48
        // or 49. For example, 2 grows to 14, 26 and 38 and stops, because 50 is over the limit.
        int next = groups.get(row).get(index) + 12;
        if (next <= limit) {
            groups.get(row).add(next);
            appendCycleValues(limit, groups, row, index + 1);
        }
    }

    /**
     * Joins the checked balls of each row. A null playConfig gives an empty chooseBall and a
     * selected-line count of 0.
     */
    public static BallSelection buildBallSelection(List<BetRowEntity> rows, boolean stripUnit, PlayConfig playConfig) {
        BallSelection selection = new BallSelection();
        StringBuilder chooseBall = new StringBuilder();
        int selectedRows = 0;

        if (playConfig != null) {
            int rowIndex = 0;
            for (BetRowEntity row : rows) {
                StringBuilder line = new StringBuilder();
                boolean extractToken = false;
                if (playConfig.getLayout() != null && playConfig.getLayout().size() > 0) {
                    // A non-empty layout is read by row position, so it needs at least as many
                    // entries as there are rows.
                    extractToken = playConfig.getLayout().get(rowIndex).isCharAtOne();
                }

                boolean hasSelection = false;
                for (BallEntity ball : row.getBallEntityList()) {
                    if (ball.isChecked()) {
                        String format = playConfig.getFormat();
                        // Formats "1" and "2" separate balls with commas, and "3" and "4" with
                        // spaces. Any other format appends nothing for the ball but still counts
                        // the row as selected.
                        switch (format) {
                            case "1":
                            case "2":
                                if (extractToken) {
                                    line.append(ball.getText().charAt(0));
                                } else {
                                    line.append(ball.getText());
                                }
                                line.append(",");
                                break;
                            case "3":
                            case "4":
                                if (extractToken) {
                                    line.append(ball.getText().charAt(0));
                                } else {
                                    line.append(ball.getText());
                                }
                                line.append(" ");
                                break;
                        }
                        hasSelection = true;
                    }
                }
                if (hasSelection) {
                    selectedRows++;
                }

                String text = line.toString();
                // Only the last trailing comma or space is removed.
                if (!TextUtils.isEmpty(text) && (text.endsWith(",") || text.endsWith(" "))) {
                    text = text.substring(0, text.length() - 1);
                }
                // Every row except the last is followed by a separator for formats "2" and "4",
                // even when it is empty. For example, format "2" with rows [1,3], [] and [5] gives
                // "1,3||5" without stripUnit and "1,3 |  | 5" with it. Other formats join rows
                // with nothing in between.
                if (rowIndex < rows.size() - 1) {
                    if ("2".equals(playConfig.getFormat())) {
                        if (stripUnit) {
                            chooseBall.append(text).append(" | ");
                        } else {
                            chooseBall.append(text).append("|");
                        }
                    } else if ("4".equals(playConfig.getFormat())) {
                        if (stripUnit) {
                            chooseBall.append(text).append(" | ");
                        } else {
                            chooseBall.append(text).append("|");
                        }
                    } else {
                        chooseBall.append(text);
                    }
                } else {
                    chooseBall.append(text);
                }
                rowIndex++;
            }
        }

        selection.setChooseBall(chooseBall.toString());
        selection.setSelectedLine(selectedRows);
        return selection;
    }

    // For every 3-number subset summing to a multiple of ten, scores the remaining two;
    // the highest score selects the label
    public static String getMaxSumLabel(Context context, List<String> numbers) {
        // Needs at least five numbers, or it returns "". The result is labels[score], so the
        // string array must hold at least eleven entries, for indexes 0 to 10.
        List<List<Integer>> subsets = new ArrayList<>();
        String[] labels = context.getResources().getStringArray(R.array.max_sum_labels);
        if (numbers.size() < 5) {
            return "";
        }

        // Each bit of the mask picks one position, and only subsets of exactly three are kept.
        // With five numbers, 32 masks yield 10 subsets.
        int maskCount = (int) Math.pow(2.0d, numbers.size());
        for (int mask = 0; mask < maskCount; mask++) {
            List<Integer> subset = new ArrayList<>();
            for (int index = 0; index < numbers.size(); index++) {
                if (((mask >> index) & 1) == 1) {
                    subset.add(Integer.parseInt(numbers.get(index)));
                }
            }
            if (subset.size() == 3) {
                subsets.add(subset);
            }
        }

        List<Integer> remainders = new ArrayList<>();
        for (int index = 0; index < subsets.size(); index++) {
            // A subset whose sum is not a multiple of 10 scores 0. Otherwise the first two
            // remaining numbers are summed mod 10, and 0 counts as 10. For example, from 1, 2, 7,
            // 3 and 4, only 1+2+7 qualifies; 3+4 scores 7, so labels[7] is returned.
            int digitSum = (subsets.get(index).get(0) + subsets.get(index).get(1) + subsets.get(index).get(2)) % 10;
            if (digitSum == 0) {
                List<String> remaining = new ArrayList<>(numbers);
                // Values are removed by their unpadded text, and the first occurrence of each is
                // removed, so duplicates are handled one at a time.
                remaining.remove(String.valueOf(subsets.get(index).get(0)));
                remaining.remove(String.valueOf(subsets.get(index).get(1)));
                remaining.remove(String.valueOf(subsets.get(index).get(2)));
                int remainingSum = (Integer.parseInt(remaining.get(0)) + Integer.parseInt(remaining.get(1))) % 10;
                if (remainingSum == 0) {
                    remainders.add(10);
                } else {
                    remainders.add(remainingSum);
                }
            } else {
                remainders.add(0);
            }
        }

        Integer[] remainderArray = remainders.toArray(new Integer[0]);
        Arrays.sort(remainderArray);
        return labels[remainderArray[remainderArray.length - 1]];
    }

    /*
     * The names the chat bet panel, the result lists and the trend charts use for the members above.
     */

    public static boolean isMarkSix(String lotteryCode) {
        // Same as is6hcCode: case-insensitive match on "6hc".
        return is6hcCode(lotteryCode);
    }

    /** PC28: one flat play list and results summed from three numbers. */
    public static boolean isFlatPlayLottery(String lotteryCode) {
        return isPcddCode(lotteryCode);
    }

    /**
     * Same as isKsanCode.
     */
    public static boolean isSevenColumnLottery(String lotteryCode) {
        return isKsanCode(lotteryCode);
    }

    /**
     * Same as isSscCode.
     */
    public static boolean hasResultSummary(String lotteryCode) {
        return isSscCode(lotteryCode);
    }

    /** A result held as one number whose colours are shown. */
    public static boolean isSingleNumberResult(String lotteryCode) {
        return isQwcCode(lotteryCode);
    }

    /**
     * Same as isPk10Code.
     */
    public static boolean isNumberGridCode(String lotteryCode) {
        return isPk10Code(lotteryCode);
    }

    /**
     * Same as isQtcpCode. "qtcp" is not in lotteryCodes, so isKnownLotteryCode returns false for
     * it.
     */
    public static boolean isColorCode(String lotteryCode) {
        return isQtcpCode(lotteryCode);
    }

    public static boolean isCombinationPlay(String playRuleId) {
        return isGroup706Code(playRuleId);
    }

    /**
     * True for the "708" and "709" prefixes.
     */
    public static boolean isMultiOddsPlay(String playRuleId) {
        return isGroup708Or709Code(playRuleId);
    }

    /**
     * True for the same three exact ids as isSpecialPlayCode.
     */
    public static boolean isDualOddsPlay(String playRuleId) {
        return isSpecialPlayCode(playRuleId);
    }

    /**
     * Uses the prefix and exact-id rules of isSpecialGroupCode.
     */
    public static boolean isZodiacPlay(String playRuleId) {
        return isSpecialGroupCode(playRuleId);
    }

    /**
     * Uses the length-dependent prefix rules of isComplexBetCode.
     */
    public static boolean isZodiacLayoutRule(String playRuleId) {
        return isComplexBetCode(playRuleId);
    }

    /**
     * Uses the rules of isMultiPlayCode.
     */
    public static boolean isRateInsideRule(String playRuleId) {
        return isMultiPlayCode(playRuleId);
    }

    /**
     * Returns a modifiable list, as splitCommaList does.
     */
    public static List<String> splitNumbers(String value) {
        return splitCommaList(value);
    }

    /**
     * Returns an empty list when the value has no "+".
     */
    public static List<String> parseMarkSixNumbers(String value) {
        return splitPlusExpression(value);
    }

    /**
     * Returns sum-expression tokens, such as ["1","+","2","=","3"].
     */
    public static List<String> formatNumbers(List<String> numbers) {
        return buildSumExpression(numbers);
    }

    /**
     * Returns the formatted product of all max odds.
     */
    public static String joinCombinationOdds(List<OddsItem> oddsItems) {
        return computeCombinedOdds(oddsItems);
    }

    /**
     * Highest odds first, then the separator, then the lowest.
     */
    public static String joinOdds(List<OddsItem> oddsItems, String separator) {
        return buildOddsRangeText(oddsItems, separator);
    }

    /** Highest to lowest odds, for example "1.98~1.9". */
    public static String formatOddsRange(List<OddsItem> oddsItems) {
        return buildOddsRangeText(oddsItems, "~");
    }

    /**
     * Uses the greater-than-13 size threshold.
     */
    public static String buildResultText(Context context, List<String> numbers) {
        return buildSizeParityText(context, numbers);
    }

    /**
     * Gives the same text as buildResultText.
     */
    public static String describeFlatResult(Context context, List<String> numbers) {
        return buildSizeParityText(context, numbers);
    }

    /**
     * Returns labels without the sum.
     */
    public static String buildResultTextNoSum(Context context, List<String> numbers) {
        return buildSizeParityNoSumText(context, numbers);
    }

    public static String buildResultTextNoSum(Context context, List<String> numbers, boolean includeLabels) {
        return buildSizeParityNoSumText(context, numbers, includeLabels);
    }

    /**
     * Uses the greater-than-22 size threshold.
     */
    public static String buildFullResultText(Context context, List<String> numbers) {
        return buildFullSizeParityText(context, numbers);
    }

    /**
     * Gives the same text as buildFullResultText and buildFullResultWithSum.
     */
    public static String describeResult(Context context, List<String> numbers) {
        return buildFullSizeParityText(context, numbers);
    }

    public static String buildFullResultWithSum(Context context, List<String> numbers) {
        return buildFullSizeParityText(context, numbers);
    }

    public static String buildFullResultWithSum(Context context, List<String> numbers, boolean includeLabels) {
        return buildFullSizeParityText(context, numbers, includeLabels);
    }

    /**
     * Begins with "|  " and uses the greater-than-10 threshold.
     */
    public static String describeSevenColumnResult(Context context, List<String> numbers) {
        return getSummaryPrefix(context, numbers);
    }

    /**
     * Digits 0 and 5 return two colours.
     */
    public static ArrayList<Integer> getResultColors(Context context, String lastDigit) {
        return getColorsForCode(context, lastDigit);
    }

    /**
     * Builds new maps on every call, so callers may modify them without affecting each other.
     */
    public static HashMap<String, Integer>[] buildColorMaps() {
        return buildGroupIconMaps();
    }

    /**
     * Depends on both the device check and the language, as isNonChineseLocale does.
     */
    public static boolean useZodiacIcons(Context context) {
        return isNonChineseLocale(context);
    }

    /**
     * Unlike isNonChineseLocale, this does no device check. True for any non-empty language
     * beginning with "pt".
     */
    public static boolean isPortuguese(Context context) {
        String language = LocaleUtil.getAppLanguage(context);
        return !TextUtils.isEmpty(language) && language.startsWith("pt");
    }

    /**
     * Same index formula as getZodiacNameAt.
     */
    public static String getZodiacText(int offset, java.util.Date date) {
        return getZodiacNameAt(offset, date);
    }

    /**
     * Keys containing several digits take the list for the first digit matched from 1 to 9.
     */
    public static Map<String, String> mapZodiacNumbers(String[] numbers) {
        return buildLastDigitMap(numbers);
    }

    /**
     * A time of zero or below uses the current time.
     */
    public static Map<String, String> zodiacNumbersFor(String playRuleId, long timeMillis) {
        return buildZodiacNumberMap(playRuleId, timeMillis);
    }

    /**
     * Same result as buildBallSelection, including an empty selection when playConfig is null.
     */
    public static BallSelection buildChoice(List<BetRowEntity> rows, boolean stripUnit, PlayConfig playConfig) {
        return buildBallSelection(rows, stripUnit, playConfig);
    }
}
