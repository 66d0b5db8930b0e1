/*
 * Turns lists of lottery draw records into display models for trend screens. buildTrendByType
 * picks a builder by game tag; each builder walks the records once, splits and parses every draw,
 * and emits one or more rows of styled cells per record (balls, size, parity, sum, dragon/tiger,
 * three-ball patterns). Builders with two-sided statistics also keep per-position tallies during
 * the walk: category totals, leading-streak lengths, and flags marking which streaks have ended.
 * After the walk these feed a summary table and a sorted list of streak captions.
 * buildOmissionByType charts one ball position over a fixed number range, and the public cell
 * builders style a single draw; all methods are static and keep no state between calls.
 */
package app.helper;

import com.alpha.book.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.alpha.origin.entity.betting.BallItem;
import com.alpha.origin.entity.betting.BodyRow;
import com.alpha.origin.entity.betting.CalculateRow;
import com.alpha.origin.entity.betting.LineStyle;
import com.alpha.origin.entity.betting.BetLayout;
import com.alpha.origin.entity.betting.HeadRow;
import com.alpha.origin.entity.trend.TrendTitle;
import com.alpha.origin.entity.trend.TrendCount;
import com.alpha.origin.entity.trend.TrendItem;
import com.alpha.origin.entity.trend.ZodiacItem;
import com.alpha.origin.entity.trend.TrendData;
import com.alpha.origin.entity.trend.TrendBigDouble;
import com.alpha.origin.entity.trend.TrendSizeSpan;
import com.alpha.origin.entity.trend.LotteryRecord;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.model.EnvelopeStyle;
import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

/**
 * Category keys in the position tally and streak maps used by the two-sided builders: 0 odd, 1
 * even, 2 big, 3 small, 4 dragon, 5 tiger, 6 first-versus-last tie, 7 last digit 5..9, 8 last
 * digit 0..4, 9 odd digit sum, 10 even digit sum. buildValueList reads keys 0..5 in that order.
 * longDragonLabels is indexed by the same keys, so a new category must take a fresh key and a
 * matching label entry.
 */
public class TrendChartBuilder {
    /**
     * Size test for the pk10 sum of the first two balls: 12 and above is big, so 5+7=12 is big and
     * 4+7=11 is small.
     */
    private static boolean isSumAbove11(int sum) {
        return sum > 11;
    }

    /**
     * Builds a three-segment caption from a label and a streak count. DeviceUtils2.isVg decides
     * the layout: either the count follows a prefix string, or it comes before a suffix string.
     * The middle segment always gets the highlight color and the outer two the neutral color, so
     * which word stands out depends on the layout.
     */
    private static SpannableStringBuilder buildHighlightedCount(Context context, String str, int count) {
        String[] formattedArray = DeviceUtils2.isVg(context) ?
                new String[]{str, context.getString(R.string.streakCountPrefix), String.valueOf(count)} :
                new String[]{str, String.valueOf(count), context.getString(R.string.streakCountSuffix)};
        int[] textColorArray = new int[]{
                R.color.neutralText,
                R.color.highlightText,
                R.color.neutralText
        };
        // Segments pair with textColorArray by index, so both arrays must stay three long and in
        // the same order.
        ArrayList<EnvelopeStyle> envelopeStyles = new ArrayList<>();
        for (int index = 0; index < formattedArray.length; index++) {
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(formattedArray[index]);
            style.setTextColorId(textColorArray[index]);
            envelopeStyles.add(style);
        }
        return SpanUtils.buildSpannableText(envelopeStyles, context);
    }

    /**
     * Builds one summary row per position key, each titled from positionTitles and filled by
     * buildValueList. rowCounts is read with get(index), so it must hold keys 0..size()-1. The
     * builders produce that by numbering positions from 0 and putting the sum row at the next key.
     * A key with no matching title is skipped rather than failing, so a short title array silently
     * drops the trailing rows.
     */
    private static ArrayList<TrendTitle> buildDoubleSideRows(Context context, String[] positionTitles, SparseArray<SparseIntArray> rowCounts) {
        ArrayList<TrendTitle> rows = new ArrayList<>();
        for (int index = 0; index < rowCounts.size(); index++) {
            if (positionTitles.length <= index) continue;
            TrendTitle row = new TrendTitle();
            row.setTitle(positionTitles[index]);
            // Only the first two rows get their own title backgrounds; index 2, index 10 and every
            // other index end on the default background.
            if (index == 0) {
                row.setTitleBgColor(R.color.titleBgPrimary);
            } else if (index == 1) {
                row.setTitleBgColor(R.color.titleBgSecondary);
            } else if (index == 2) {
                row.setTitleBgColor(R.color.titleBgDefault);
            } else if (index != 10) {
                row.setTitleBgColor(R.color.titleBgDefault);
            } else {
                row.setTitleBgColor(R.color.titleBgDefault);
            }
            row.setValueList(buildValueList(context, rowCounts.get(index)));
            rows.add(row);
        }
        return rows;
    }

    // Labels first, then the counts stored under keys 0..3 (or 0..5 when dragon/tiger counts exist)
    private static List<String> buildValueList(Context context, SparseIntArray sparseIntArray) {
        // The result is all labels followed by all counts in the same order. For example, odd 3,
        // even 2, big 4, small 1 gives [odd, even, big, small, 3, 2, 4, 1] with localized labels.
        List<String> values = new ArrayList<>();
        values.add(context.getString(R.string.odd));
        values.add(context.getString(R.string.even));
        values.add(context.getString(R.string.big));
        values.add(context.getString(R.string.small));
        // The branch depends on how many distinct keys are stored, not which ones. A map with keys
        // 0..3 plus only 4 still takes the six-column branch, while a map holding 0, 1, 2, 4 has
        // size 4 and shows four columns. Keys that were never stored read as 0.
        if (sparseIntArray.size() > 4) {
            values.add(context.getString(R.string.dragon));
            values.add(context.getString(R.string.tiger));
            values.add(String.valueOf(sparseIntArray.get(0, 0)));
            values.add(String.valueOf(sparseIntArray.get(1, 0)));
            values.add(String.valueOf(sparseIntArray.get(2, 0)));
            values.add(String.valueOf(sparseIntArray.get(3, 0)));
            values.add(String.valueOf(sparseIntArray.get(4, 0)));
            values.add(String.valueOf(sparseIntArray.get(5, 0)));
        } else {
            values.add(String.valueOf(sparseIntArray.get(0, 0)));
            values.add(String.valueOf(sparseIntArray.get(1, 0)));
            values.add(String.valueOf(sparseIntArray.get(2, 0)));
            values.add(String.valueOf(sparseIntArray.get(3, 0)));
        }
        return values;
    }

    /**
     * Builds the fc3d view: one row of styled balls per record, plus a row with the sum, its size
     * (big above 13), its parity, its last digit and the spread from computeSpread. No position
     * tallies or streaks are kept for this game. For example, draw 3,8,5 gives sum 16, big, even,
     * tail 6 and spread 5.
     */
    private static TrendData buildFc3dTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        ArrayList<TrendItem> summaryList = new ArrayList<>();
        ArrayList<TrendItem> dragonTigerList = new ArrayList<>();
        // Records are handled in list order, and each produces exactly one entry in each output
        // list, so both lists stay index-aligned with the input.
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            List<ZodiacItem> values = new ArrayList<>();
            List<ZodiacItem> valueItems = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            int sum = 0;
            // A token that is not an integer keeps its text on the ball but counts as 0 in the sum
            // and spread. The stack trace is printed and the loop continues, a pattern repeated by
            // every parser in this class.
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                item.setTextColorResId(R.color.ballText);
                // The ball background depends only on DeviceUtils2.useAlternateBallBg, not on the
                // drawn value.
                if (DeviceUtils2.useAlternateBallBg(context)) {
                    item.setTextBgResId(R.drawable.ball_bg_alt);
                } else {
                    item.setTextBgResId(R.drawable.ball_bg_default);
                }
                values.add(item);
                sum += value;
                rawValues.add(value);
            }
            ZodiacItem sumItem = new ZodiacItem();
            sumItem.setText(String.valueOf(sum));
            sumItem.setTextColorResId(R.color.highlightText);
            valueItems.add(sumItem);
            ZodiacItem threshold = new ZodiacItem();
            // Sums of 14 and above are big; 13 and below are small, with no tie value.
            if (isOver13(sum)) {
                threshold.setText(context.getString(R.string.big));
                threshold.setTextColorResId(R.color.highlightText);
            } else {
                threshold.setText(context.getString(R.string.small));
                threshold.setTextColorResId(R.color.normalText);
            }
            valueItems.add(threshold);
            ZodiacItem parity = new ZodiacItem();
            if (isEven(sum)) {
                parity.setText(context.getString(R.string.even));
                parity.setTextColorResId(R.color.highlightText);
            } else {
                parity.setText(context.getString(R.string.odd));
                parity.setTextColorResId(R.color.normalText);
            }
            valueItems.add(parity);
            ZodiacItem tail = new ZodiacItem();
            // The tail is the sum's last digit: 16 gives 6, and a sum of exactly 10 gives 0.
            tail.setText(String.valueOf(sum % 10));
            tail.setTextColorResId(R.color.highlightText);
            valueItems.add(tail);
            ZodiacItem span = new ZodiacItem();
            // computeSpread sorts rawValues in place; this is the list's last use, so the
            // reordering does not affect the rows.
            span.setText(String.valueOf(computeSpread(rawValues)));
            span.setTextColorResId(R.color.highlightText);
            valueItems.add(span);
            TrendItem summaryItem = new TrendItem();
            summaryItem.setTime(name);
            summaryItem.setPeriodNo(record.getPeriodNo());
            summaryItem.setLotteryEntityList(values);
            summaryList.add(summaryItem);
            // The second row shares time and period number with the ball row and is stored in the
            // dragon/tiger slot of TrendData.
            TrendItem dragonTigerItem = new TrendItem();
            dragonTigerItem.setTime(name);
            dragonTigerItem.setPeriodNo(record.getPeriodNo());
            dragonTigerItem.setLotteryEntityList(valueItems);
            dragonTigerList.add(dragonTigerItem);
        }
        result.setTrendNumberList(summaryList);
        result.setTrendDragonAndTigerList(dragonTigerList);
        return result;
    }

    // Omission chart for one ball position, walking records from oldest to newest
    private static BetLayout buildOmissionChart(Context context, List<LotteryRecord> records, int position, int minNumber, int maxNumber) {
        // The theme color becomes '#' followed by Integer.toHexString of its int, so an opaque
        // 0xFF3366CC gives #ff3366cc. The result is used both for hit balls and for the line
        // style.
        String colorText = "#" + Integer.toHexString(BrowserLauncher.getThemeColor(context));
        if (TextUtils.isEmpty(colorText) || !colorText.startsWith("#")) {
            colorText = "#ec0022";
        }
        BetLayout betLayout = new BetLayout();
        // Averages print with at most one decimal and no grouping separators, so 7 misses over 2
        // hits prints 3.5.
        NumberFormat numberFormat = MoneyFormatter.getNumberFormat();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setGroupingUsed(false);
        LineStyle lineStyle = new LineStyle();
        lineStyle.setDrawLine(true);
        lineStyle.setColor(colorText);
        HeadRow headRow = new HeadRow();
        List<String> headNormal = new ArrayList<>();
        headNormal.add(context.getString(R.string.periodColumnTitle));
        headRow.setNormal(headNormal);
        List<String> headContent = new ArrayList<>();
        // Header columns cover minNumber to maxNumber inclusive, so 1..11 gives eleven columns.
        // The body and statistics loops use the same bounds so their cells line up under these
        // headers.
        for (int number = minNumber; number <= maxNumber; number++) {
            headContent.add(String.valueOf(number));
        }
        headRow.setContent(headContent);
        // Rows are stored at their original index while the walk runs backwards. The body list
        // therefore keeps input order even though the statistics build up from the last record
        // toward the first.
        BodyRow[] bodyRows = new BodyRow[records.size()];
        List<CalculateRow> calculateRows = new ArrayList<>();
        // Per-number tallies, all reading 0 for numbers not yet seen. lastOmission is the current
        // run of misses and omissionCount the total misses. maxOmission is the longest miss run
        // closed by a hit, appearCount the number of hits, and maxRepeat the longest run of
        // consecutive rows in which that number was the hit.
        SparseIntArray lastOmission = new SparseIntArray();
        SparseIntArray appearCount = new SparseIntArray();
        SparseIntArray omissionCount = new SparseIntArray();
        SparseIntArray maxOmission = new SparseIntArray();
        SparseIntArray maxRepeat = new SparseIntArray();
        // previousNumber and repeatCount carry the last hit and its run length from one processed
        // row to the next.
        int previousNumber = 0;
        int repeatCount = 0;
        for (int recordIndex = records.size() - 1; recordIndex >= 0; recordIndex--) {
            LotteryRecord record = records.get(recordIndex);
            BodyRow bodyRow = new BodyRow();
            List<String> normal = new ArrayList<>();
            normal.add(record.getPeriodNo());
            bodyRow.setNormal(normal);
            // position must be a valid index into every record's comma list, or get throws. A
            // non-numeric token becomes 0, which matches no column in a 1-based range but is still
            // counted as an appearance of 0.
            String textNumber = LotteryUtils.splitCommaList(record.getLotteryNumber()).get(position);
            int hitNumber;
            try {
                hitNumber = Integer.parseInt(textNumber);
            } catch (Exception exception) {
                exception.printStackTrace();
                hitNumber = 0;
            }
            List<BallItem> cells = new ArrayList<>();
            for (int number = minNumber; number <= maxNumber; number++) {
                BallItem item = new BallItem();
                // A hit closes the current miss run: the run is compared with the stored maximum
                // before being reset to 0. A run still open after the final row therefore never
                // reaches maxOmission. For example, if number 3 is hit, missed once, then hit
                // again, maxOmission for 3 becomes 1.
                if (number == hitNumber) {
                    if (lastOmission.get(number, 0) > maxOmission.get(number, 0)) {
                        maxOmission.put(number, lastOmission.get(number, 0));
                    }
                    lastOmission.put(number, 0);
                    item.setType("ball");
                    item.setValue(textNumber);
                    item.setColor(colorText);
                } else {
                    omissionCount.put(number, omissionCount.get(number, 0) + 1);
                    lastOmission.put(number, lastOmission.get(number, 0) + 1);
                    item.setType("");
                    item.setValue(String.valueOf(lastOmission.get(number, 0)));
                    item.setColor("#222222");
                }
                cells.add(item);
            }
            bodyRow.setContent(cells);
            appearCount.put(hitNumber, appearCount.get(hitNumber, 0) + 1);
            // The first processed row, the last record, starts the run at 1. Later rows extend the
            // run when the hit repeats the previous one and otherwise restart it at 1. For
            // example, hits 4, 4, 7, 4 in walk order give maxRepeat 2 for 4 and 1 for 7.
            if (recordIndex < records.size() - 1) {
                if (hitNumber == previousNumber) {
                    repeatCount++;
                    if (maxRepeat.get(hitNumber, 0) < repeatCount) {
                        maxRepeat.put(hitNumber, repeatCount);
                    }
                } else {
                    if (maxRepeat.get(hitNumber, 0) < 1) {
                        maxRepeat.put(hitNumber, 1);
                    }
                    repeatCount = 1;
                }
            } else {
                maxRepeat.put(hitNumber, 1);
                repeatCount = 1;
            }
            bodyRows[recordIndex] = bodyRow;
            previousNumber = hitNumber;
        }
        CalculateRow appearRow = new CalculateRow();
        List<String> appearLabel = new ArrayList<>();
        appearLabel.add(context.getString(R.string.appearCountTitle));
        appearRow.setNormal(appearLabel);
        List<String> appearValues = new ArrayList<>();
        for (int number = minNumber; number <= maxNumber; number++) {
            appearValues.add(String.valueOf(appearCount.get(number, 0)));
        }
        appearRow.setContent(appearValues);
        calculateRows.add(appearRow);
        CalculateRow missRateRow = new CalculateRow();
        List<String> missRateLabel = new ArrayList<>();
        missRateLabel.add(context.getString(R.string.averageOmissionTitle));
        missRateRow.setNormal(missRateLabel);
        List<String> missRateValues = new ArrayList<>();
        for (int number = minNumber; number <= maxNumber; number++) {
            // A number that was never hit has no stored count, so the lookup default of 1 becomes
            // the divisor and the average equals its total misses. A number with 7 misses and 2
            // hits shows 7/2 = 3.5.
            if (appearCount.get(number, 1) == 0) {
                missRateValues.add(String.valueOf(omissionCount.get(number, 0)));
            } else {
                missRateValues.add(numberFormat.format(omissionCount.get(number, 0) / (double) appearCount.get(number, 1)));
            }
        }
        missRateRow.setContent(missRateValues);
        calculateRows.add(missRateRow);
        CalculateRow maxMissRow = new CalculateRow();
        List<String> maxMissLabel = new ArrayList<>();
        maxMissLabel.add(context.getString(R.string.maxOmissionTitle));
        maxMissRow.setNormal(maxMissLabel);
        List<String> maxMissValues = new ArrayList<>();
        for (int number = minNumber; number <= maxNumber; number++) {
            maxMissValues.add(String.valueOf(maxOmission.get(number, 0)));
        }
        maxMissRow.setContent(maxMissValues);
        calculateRows.add(maxMissRow);
        CalculateRow maxRepeatRow = new CalculateRow();
        List<String> maxRepeatLabel = new ArrayList<>();
        maxRepeatLabel.add(context.getString(R.string.maxRepeatTitle));
        maxRepeatRow.setNormal(maxRepeatLabel);
        List<String> maxRepeatValues = new ArrayList<>();
        for (int number = minNumber; number <= maxNumber; number++) {
            maxRepeatValues.add(String.valueOf(maxRepeat.get(number, 0)));
        }
        maxRepeatRow.setContent(maxRepeatValues);
        calculateRows.add(maxRepeatRow);
        // The four statistics rows come out in fixed order: appearances, average omission, maximum
        // omission, maximum repeat.
        betLayout.setConfig(lineStyle);
        betLayout.setHead(headRow);
        betLayout.setBodyList(Arrays.asList(bodyRows));
        betLayout.setCalculateList(calculateRows);
        return betLayout;
    }

    /**
     * Turns the leading-streak counts into captions of position title, '：', pattern label, count
     * and suffix. Streaks above 4 are highlighted through buildHighlightedCount. Each key of a
     * position map indexes longDragonLabels, which must therefore cover every key the builders use
     * (0 through 10 here). positionTitles needs an entry for every position key, including the sum
     * key, because it is indexed without a bounds check.
     */
    private static ArrayList<SpannableStringBuilder> buildLongDragonSpans(Context context, String[] positionTitles, SparseArray<SparseIntArray> rowCounts) {
        String[] patternLabels = context.getResources().getStringArray(R.array.longDragonLabels);
        ArrayList<SpannableStringBuilder> result = new ArrayList<>();
        List<TrendCount> streakList = new ArrayList<>();
        for (int index = 0; index < rowCounts.size(); index++) {
            String positionTitle = positionTitles[index];
            SparseIntArray positionCounts = rowCounts.get(index, new SparseIntArray());
            for (int patternIndex = 0; patternIndex < positionCounts.size(); patternIndex++) {
                // A count of 1 is only the latest result, not a streak, so it is skipped. Counts 2
                // to 4 get plain text and counts from 5 get the highlighted caption.
                if (positionCounts.valueAt(patternIndex) <= 1) continue;
                TrendCount trendCount = new TrendCount();
                trendCount.setCount(positionCounts.valueAt(patternIndex));
                if (positionCounts.valueAt(patternIndex) > 4) {
                    trendCount.setSpannableStringBuilder(buildHighlightedCount(context, positionTitle + "：" + patternLabels[positionCounts.keyAt(patternIndex)], positionCounts.valueAt(patternIndex)));
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder(positionTitle + "：" + patternLabels[positionCounts.keyAt(patternIndex)] + positionCounts.valueAt(patternIndex) + context.getString(R.string.streakCountSuffix));
                    trendCount.setSpannableStringBuilder(builder);
                }
                streakList.add(trendCount);
            }
        }
        // Captions are ordered by sorting TrendCount objects in the reverse of their natural
        // order; only the span text is returned.
        Collections.sort(streakList, Collections.reverseOrder());
        for (TrendCount trendCount : streakList) {
            result.add(trendCount.getSpannableStringBuilder());
        }
        return result;
    }

    /**
     * Builds the qtcp view: one TrendSizeSpan per record with its balls, sum, spread and a
     * big:small ratio, where a ball above 4 counts as big. For example, 7,2,5,9,0 gives sum 23,
     * ratio 3:2, and spread 5. computeSpread reads the third-smallest value (5) minus the smallest
     * (0).
     */
    private static TrendData buildQtcpTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        ArrayList<TrendSizeSpan> trendSizeSpans = new ArrayList<>();
        SparseIntArray bigSmallCount = new SparseIntArray();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            TrendSizeSpan entity = new TrendSizeSpan();
            List<ZodiacItem> values = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            // The ratio map is cleared per record so counts never carry over. Key 0 counts big
            // balls and key 1 small ones; these keys are local to this method and differ from the
            // shared category keys.
            bigSmallCount.clear();
            int sum = 0;
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                item.setTextColorResId(R.color.ballText);
                if (DeviceUtils2.useAlternateBallBg(context)) {
                    item.setTextBgResId(R.drawable.ball_bg_alt);
                } else {
                    item.setTextBgResId(R.drawable.ball_bg_default);
                }
                values.add(item);
                if (isOver4(value)) {
                    bigSmallCount.put(0, bigSmallCount.get(0, 0) + 1);
                } else {
                    bigSmallCount.put(1, bigSmallCount.get(1, 0) + 1);
                }
                sum += value;
                rawValues.add(value);
            }
            entity.setValue(String.valueOf(sum));
            entity.setValueColorId(R.color.neutralText);
            entity.setSpan(String.valueOf(computeSpread(rawValues)));
            entity.setSpanColorId(R.color.neutralText);
            entity.setSizeRatio(bigSmallCount.get(0, 0) + ":" + bigSmallCount.get(1, 0));
            entity.setSizeRatioColorId(R.color.neutralText);
            entity.setTime(name);
            entity.setPeriodNo(record.getPeriodNo());
            entity.setLotteryEntityList(values);
            trendSizeSpans.add(entity);
        }
        result.setQtcpEntityList(trendSizeSpans);
        return result;
    }

    /**
     * Builds the summary for ssc and 11x5. The first row lists every drawn number and then how
     * often each was drawn. One row per position, and then the sum row, follows through
     * buildValueList with titles from positionTitles. SparseIntArray keeps keys ascending, so
     * counts {1:3, 4:2} produce [1, 4, 3, 2].
     */
    private static ArrayList<TrendTitle> buildDoubleSideSummary(Context context, SparseArray<SparseIntArray> midRows, SparseIntArray centerRow) {
        String[] summaryTitles = context.getResources().getStringArray(R.array.positionTitles);
        ArrayList<TrendTitle> rows = new ArrayList<>();
        TrendTitle centerTitle = new TrendTitle();
        List<String> centerValues = new ArrayList<>();
        centerTitle.setTitle(context.getString(R.string.numberCountTitle));
        centerTitle.setTitleBgColor(R.color.titleBgPrimary);
        for (int index = 0; index < centerRow.size(); index++) {
            centerValues.add(String.valueOf(centerRow.keyAt(index)));
        }
        for (int index = 0; index < centerRow.size(); index++) {
            centerValues.add(String.valueOf(centerRow.valueAt(index)));
        }
        centerTitle.setValueList(centerValues);
        rows.add(centerTitle);
        for (int index = 0; index < midRows.size(); index++) {
            // Position keys beyond the title array are skipped, as in buildDoubleSideRows.
            if (summaryTitles.length <= index) continue;
            TrendTitle title = new TrendTitle();
            title.setTitle(summaryTitles[index]);
            // The first position row gets the secondary background; the number-count row above it
            // uses the primary one.
            if (index == 0) {
                title.setTitleBgColor(R.color.titleBgSecondary);
            } else {
                title.setTitleBgColor(R.color.titleBgDefault);
            }
            title.setValueList(buildValueList(context, midRows.get(index)));
            rows.add(title);
        }
        return rows;
    }

    /**
     * Maps each number in the three LotteryUtils grid groups to its group's ball background. A
     * number listed in more than one group keeps the later group's drawable. Unlisted numbers are
     * absent, so callers pass a default.
     */
    private static SparseIntArray buildBallBgMap() {
        SparseIntArray map = new SparseIntArray();
        for (int value : LotteryUtils.gridRow1Values) {
            map.put(value, R.drawable.ball_group1_bg);
        }
        for (int value : LotteryUtils.gridRow2Values) {
            map.put(value, R.drawable.ball_group2_bg);
        }
        for (int value : LotteryUtils.gridRow3Values) {
            map.put(value, R.drawable.ball_group3_bg);
        }
        return map;
    }

    /**
     * Same grouping as buildBallBgMap, but mapped to text colors. build6hcTrend also uses these
     * color ids as keys when weighting and naming a draw's color.
     */
    private static SparseIntArray buildBallColorMap() {
        SparseIntArray map = new SparseIntArray();
        for (int value : LotteryUtils.gridRow1Values) {
            map.put(value, R.color.ballGroup1);
        }
        for (int value : LotteryUtils.gridRow2Values) {
            map.put(value, R.color.ballGroup2);
        }
        for (int value : LotteryUtils.gridRow3Values) {
            map.put(value, R.color.ballGroup3);
        }
        return map;
    }

    /**
     * Die faces 1 to 6 map to face drawables; any other value reads back as 0 from
     * SparseIntArray.get, meaning no resource.
     */
    private static SparseIntArray buildSmallBallBgMap() {
        SparseIntArray map = new SparseIntArray();
        map.put(1, R.drawable.ksan_ball1);
        map.put(2, R.drawable.ksan_ball2);
        map.put(3, R.drawable.ksan_ball3);
        map.put(4, R.drawable.ksan_ball4);
        map.put(5, R.drawable.ksan_ball5);
        map.put(6, R.drawable.ksan_ball6);
        return map;
    }

    /**
     * Sum-to-color map for pcdd. Group 1 uses the highlight color, which buildPcddTrend also uses
     * as the default, so a sum in no group is named with the first color label.
     */
    private static SparseIntArray buildWaveColorMap() {
        SparseIntArray map = new SparseIntArray();
        for (int value : LotteryUtils.waveGroup1Values) {
            map.put(value, R.color.highlightText);
        }
        for (int value : LotteryUtils.waveGroup2Values) {
            map.put(value, R.color.waveColor2);
        }
        for (int value : LotteryUtils.waveGroup3Values) {
            map.put(value, R.color.waveColor3);
        }
        for (int value : LotteryUtils.waveGroup4Values) {
            map.put(value, R.color.neutralText);
        }
        return map;
    }

    /**
     * Numbers 1 to 10 each get their own pk10 ball drawable; any other value reads back as 0.
     */
    private static SparseIntArray buildPk10BgMap() {
        SparseIntArray map = new SparseIntArray();
        map.put(1, R.drawable.pk10_ball1);
        map.put(2, R.drawable.pk10_ball2);
        map.put(3, R.drawable.pk10_ball3);
        map.put(4, R.drawable.pk10_ball4);
        map.put(5, R.drawable.pk10_ball5);
        map.put(6, R.drawable.pk10_ball6);
        map.put(7, R.drawable.pk10_ball7);
        map.put(8, R.drawable.pk10_ball8);
        map.put(9, R.drawable.pk10_ball9);
        map.put(10, R.drawable.pk10_ball10);
        return map;
    }

    /**
     * An empty map used as a color override; every lookup falls through to the caller's default
     * text color.
     */
    private static SparseIntArray newEmptyIntMap() {
        return new SparseIntArray();
    }

    /**
     * Only hours and minutes are kept, so draws on different days at the same clock time get the
     * same label.
     */
    private static String formatTime(long timeMillis) {
        return DateUtils.formatDate(new Date(timeMillis), "HH:mm");
    }

    /**
     * Each label helper sets text, a background and ballText color from one comparison. This one
     * marks a klsf ball above 10 as big, so 11..20 are big.
     */
    private static void applyOver10Label(Context context, ZodiacItem item, int value) {
        if (isOver10(value)) {
            item.setText(context.getString(R.string.big));
            item.setTextBgResId(R.drawable.label_bg_high);
        } else {
            item.setText(context.getString(R.string.small));
            item.setTextBgResId(R.drawable.label_bg_low);
        }
        item.setTextColorResId(R.color.ballText);
    }

    /**
     * pk10 ball size: 6..10 big, 1..5 small. The small case uses the pk10_ball7 drawable as its
     * background, as do the tiger and odd cases of the alternate helpers below.
     */
    private static void applyOver5Pk10Label(Context context, ZodiacItem item, int value) {
        if (isOver5Pk10(value)) {
            item.setText(context.getString(R.string.big));
            item.setTextBgResId(R.drawable.label_bg_high_alt);
        } else {
            item.setText(context.getString(R.string.small));
            item.setTextBgResId(R.drawable.pk10_ball7);
        }
        item.setTextColorResId(R.color.ballText);
    }

    /**
     * Shows a comparison already made by the caller as dragon (true) or tiger (false), with the
     * same two backgrounds as the pk10 size label.
     */
    private static void applyBooleanLabel(Context context, ZodiacItem item, boolean positive) {
        if (positive) {
            item.setText(context.getString(R.string.dragon));
            item.setTextBgResId(R.drawable.label_bg_high_alt);
        } else {
            item.setText(context.getString(R.string.tiger));
            item.setTextBgResId(R.drawable.pk10_ball7);
        }
        item.setTextColorResId(R.color.ballText);
    }

    /**
     * Parity label with the standard high and low backgrounds; used for ssc and klsf balls and for
     * the 6hc sum.
     */
    private static void applyEvenLabel(Context context, ZodiacItem item, int value) {
        if (isEven(value)) {
            item.setText(context.getString(R.string.even));
            item.setTextBgResId(R.drawable.label_bg_high);
        } else {
            item.setText(context.getString(R.string.odd));
            item.setTextBgResId(R.drawable.label_bg_low);
        }
        item.setTextColorResId(R.color.ballText);
    }

    /**
     * Parity label with the pk10 backgrounds, used for pk10 balls.
     */
    private static void applyEvenAltLabel(Context context, ZodiacItem item, int value) {
        if (isEven(value)) {
            item.setText(context.getString(R.string.even));
            item.setTextBgResId(R.drawable.label_bg_high_alt);
        } else {
            item.setText(context.getString(R.string.odd));
            item.setTextBgResId(R.drawable.pk10_ball7);
        }
        item.setTextColorResId(R.color.ballText);
    }

    /**
     * 6hc sum size: 175 and above is big, 174 and below small.
     */
    private static void applyOver174Label(Context context, ZodiacItem item, int value) {
        if (isOver174(value)) {
            item.setText(context.getString(R.string.big));
            item.setTextBgResId(R.drawable.label_bg_high);
        } else {
            item.setText(context.getString(R.string.small));
            item.setTextBgResId(R.drawable.label_bg_low);
        }
        item.setTextColorResId(R.color.ballText);
    }

    /**
     * ssc digit size: 5..9 big, 0..4 small.
     */
    private static void applyOver4SscLabel(Context context, ZodiacItem item, int value) {
        if (isOver4Ssc(value)) {
            item.setText(context.getString(R.string.big));
            item.setTextBgResId(R.drawable.label_bg_high);
        } else {
            item.setText(context.getString(R.string.small));
            item.setTextBgResId(R.drawable.label_bg_low);
        }
        item.setTextColorResId(R.color.ballText);
    }

    /**
     * 11x5 ball size: 6..10 big. Ball 11 never reaches this test because build11x5Trend treats it
     * as a tie first.
     */
    private static boolean isOver5(int value) {
        return value > 5;
    }

    /**
     * 11x5 sum size: above 30 is big. A sum of exactly 30 is handled as a tie before this is
     * called.
     */
    private static boolean isOver30(int value) {
        return value > 30;
    }

    /**
     * Builds the 11x5 view: four row lists per record (balls, per-ball size, per-ball parity, and
     * a sum row with dragon/tiger and patterns), while keeping totals and leading streaks per
     * position and for the sum. Ball 11 is neither big/small nor odd/even: it shows a tie label in
     * both ball-label rows and adds no tallies. Positions use keys from 0, and the sum uses the
     * next key (5 for a five-ball draw). The first-versus-last result is tallied under key 0 and
     * the sum's tail under the sum key.
     */
    private static TrendData build11x5Trend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        ArrayList<TrendItem> numberList = new ArrayList<>();
        ArrayList<TrendItem> sizeList = new ArrayList<>();
        ArrayList<TrendItem> oddEvenList = new ArrayList<>();
        ArrayList<TrendItem> dragonTigerNumberList = new ArrayList<>();
        // Counts how often each number was drawn in any position across every record; it becomes
        // the first row of the summary.
        SparseIntArray numberCount = new SparseIntArray();
        // Three parallel structures keyed by position: sizePositionCount holds category totals,
        // trendCounts the length of each category's leading streak, and trendFlags which streaks
        // have ended. A category is counted only while its own flag is false, and each result sets
        // the flag of its opposite. With parity results even, even, odd, even in list order, the
        // even streak is 2 and the odd streak 0.
        SparseArray<SparseIntArray> sizePositionCount = new SparseArray<>();
        SparseArray<SparseIntArray> trendCounts = new SparseArray<>();
        SparseArray<SparseBooleanArray> trendFlags = new SparseArray<>();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            List<ZodiacItem> values = new ArrayList<>();
            List<ZodiacItem> valueItems = new ArrayList<>();
            List<ZodiacItem> others = new ArrayList<>();
            List<ZodiacItem> sumItems = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            int index = 0;
            int sum = 0;
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                // Maps for a position are created the first time that index appears, so longer
                // draws simply add keys.
                if (sizePositionCount.get(index) == null) {
                    sizePositionCount.put(index, new SparseIntArray());
                }
                SparseIntArray trendEntry = sizePositionCount.get(index);
                if (trendCounts.get(index) == null) {
                    trendCounts.put(index, new SparseIntArray());
                }
                SparseIntArray trendMap = trendCounts.get(index);
                if (trendFlags.get(index) == null) {
                    trendFlags.put(index, new SparseBooleanArray());
                }
                SparseBooleanArray trendState = trendFlags.get(index);
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                if (DeviceUtils2.useAlternateBallBg(context)) {
                    item.setTextBgResId(R.drawable.ball_bg_alt);
                } else {
                    item.setTextBgResId(R.drawable.ball_bg_default);
                }
                item.setTextColorResId(R.color.ballText);
                values.add(item);
                // The same tie item goes into both label lists, so the size and parity rows share
                // one object for this ball.
                if (value == 11) {
                    ZodiacItem tie = new ZodiacItem();
                    tie.setTextColorResId(R.color.ballText);
                    tie.setText(context.getString(R.string.tie));
                    tie.setTextBgResId(R.drawable.tie_label_bg);
                    valueItems.add(tie);
                    others.add(tie);
                } else {
                    ZodiacItem sizeItem = new ZodiacItem();
                    sizeItem.setTextColorResId(R.color.ballText);
                    if (isOver5(value)) {
                        sizeItem.setText(context.getString(R.string.big));
                        sizeItem.setTextBgResId(R.drawable.label_bg_high);
                        trendEntry.put(2, trendEntry.get(2, 0) + 1);
                        // Big ends the small streak (flag 3) and extends the big streak (key 2)
                        // only while big's own flag is still unset. The surrounding if only avoids
                        // rewriting a flag that is already true.
                        if (!trendState.get(3, false)) {
                            trendState.put(3, true);
                        }
                        if (!trendState.get(2, false)) {
                            trendMap.put(2, trendMap.get(2, 0) + 1);
                        }
                    } else {
                        sizeItem.setText(context.getString(R.string.small));
                        sizeItem.setTextBgResId(R.drawable.label_bg_low);
                        trendEntry.put(3, trendEntry.get(3, 0) + 1);
                        if (!trendState.get(2, false)) {
                            trendState.put(2, true);
                        }
                        if (!trendState.get(3, false)) {
                            trendMap.put(3, trendMap.get(3, 0) + 1);
                        }
                    }
                    valueItems.add(sizeItem);
                    ZodiacItem parityItem = new ZodiacItem();
                    parityItem.setTextColorResId(R.color.ballText);
                    if (isEven(value)) {
                        parityItem.setText(context.getString(R.string.even));
                        parityItem.setTextBgResId(R.drawable.label_bg_high);
                        trendEntry.put(1, trendEntry.get(1, 0) + 1);
                        if (!trendState.get(0, false)) {
                            trendState.put(0, true);
                        }
                        if (!trendState.get(1, false)) {
                            trendMap.put(1, trendMap.get(1, 0) + 1);
                        }
                    } else {
                        parityItem.setText(context.getString(R.string.odd));
                        parityItem.setTextBgResId(R.drawable.label_bg_low);
                        trendEntry.put(0, trendEntry.get(0, 0) + 1);
                        if (!trendState.get(1, false)) {
                            trendState.put(1, true);
                        }
                        if (!trendState.get(0, false)) {
                            trendMap.put(0, trendMap.get(0, 0) + 1);
                        }
                    }
                    others.add(parityItem);
                }
                // Non-numeric tokens were parsed as 0, so they are counted under 0 here and appear
                // as a number in the summary's first row.
                numberCount.put(value, numberCount.get(value, 0) + 1);
                sum += value;
                rawValues.add(value);
                index++;
            }
            ZodiacItem sumItem = new ZodiacItem();
            sumItem.setText(String.valueOf(sum));
            sumItem.setTextColorResId(R.color.highlightText);
            sumItems.add(sumItem);
            // The sum row's tallies live at key rawValues.size(), one past the last position, so
            // the summary and the streak captions treat it as the final row.
            if (sizePositionCount.get(rawValues.size()) == null) {
                sizePositionCount.put(rawValues.size(), new SparseIntArray());
            }
            SparseIntArray trendEntry = sizePositionCount.get(rawValues.size());
            if (trendCounts.get(rawValues.size()) == null) {
                trendCounts.put(rawValues.size(), new SparseIntArray());
            }
            SparseIntArray trendMap = trendCounts.get(rawValues.size());
            if (trendFlags.get(rawValues.size()) == null) {
                trendFlags.put(rawValues.size(), new SparseBooleanArray());
            }
            SparseBooleanArray trendState = trendFlags.get(rawValues.size());
            ZodiacItem threshold = new ZodiacItem();
            // A sum of exactly 30 is a tie and updates no size tallies; its parity is still
            // counted below.
            if (sum == 30) {
                threshold.setText(context.getString(R.string.tie));
                threshold.setTextColorResId(R.color.tieText);
            } else if (isOver30(sum)) {
                threshold.setText(context.getString(R.string.big));
                threshold.setTextColorResId(R.color.highlightText);
                trendEntry.put(2, trendEntry.get(2, 0) + 1);
                if (!trendState.get(3, false)) {
                    trendState.put(3, true);
                }
                if (!trendState.get(2, false)) {
                    trendMap.put(2, trendMap.get(2, 0) + 1);
                }
            } else {
                threshold.setText(context.getString(R.string.small));
                threshold.setTextColorResId(R.color.normalText);
                trendEntry.put(3, trendEntry.get(3, 0) + 1);
                if (!trendState.get(2, false)) {
                    trendState.put(2, true);
                }
                if (!trendState.get(3, false)) {
                    trendMap.put(3, trendMap.get(3, 0) + 1);
                }
            }
            sumItems.add(threshold);
            ZodiacItem sumParity = new ZodiacItem();
            if (isEven(sum)) {
                sumParity.setText(context.getString(R.string.even));
                sumParity.setTextColorResId(R.color.highlightText);
                trendEntry.put(1, trendEntry.get(1, 0) + 1);
                if (!trendState.get(0, false)) {
                    trendState.put(0, true);
                }
                if (!trendState.get(1, false)) {
                    trendMap.put(1, trendMap.get(1, 0) + 1);
                }
            } else {
                sumParity.setText(context.getString(R.string.odd));
                sumParity.setTextColorResId(R.color.normalText);
                trendEntry.put(0, trendEntry.get(0, 0) + 1);
                if (!trendState.get(1, false)) {
                    trendState.put(1, true);
                }
                if (!trendState.get(0, false)) {
                    trendMap.put(0, trendMap.get(0, 0) + 1);
                }
            }
            sumItems.add(sumParity);
            // Requires at least five balls: the head comparison uses the first and last, and the
            // three pattern windows read indexes 0..4.
            if (rawValues.size() > 4) {
                if (trendCounts.get(0) == null) {
                    trendCounts.put(0, new SparseIntArray());
                }
                SparseIntArray headTrendMap = trendCounts.get(0);
                if (trendFlags.get(0) == null) {
                    trendFlags.put(0, new SparseBooleanArray());
                }
                SparseBooleanArray headTrendState = trendFlags.get(0);
                ZodiacItem headItem = new ZodiacItem();
                // The head result shares key 0's streak maps with the first ball but uses keys 4
                // (dragon), 5 (tiger) and 6 (tie); each outcome ends the other two streaks. For
                // example, first 7 and last 3 gives dragon. No totals are stored for these keys,
                // so position 0's summary row stays at four columns.
                if (rawValues.get(0).intValue() == rawValues.get(rawValues.size() - 1).intValue()) {
                    headItem.setText(context.getString(R.string.tie));
                    headItem.setTextColorResId(R.color.tieText);
                    if (!headTrendState.get(4, false)) {
                        headTrendState.put(4, true);
                    }
                    if (!headTrendState.get(5, false)) {
                        headTrendState.put(5, true);
                    }
                    if (!headTrendState.get(6, false)) {
                        headTrendMap.put(6, headTrendMap.get(6, 0) + 1);
                    }
                } else if (rawValues.get(0).intValue() > rawValues.get(rawValues.size() - 1).intValue()) {
                    headItem.setText(context.getString(R.string.dragon));
                    headItem.setTextColorResId(R.color.highlightText);
                    if (!headTrendState.get(6, false)) {
                        headTrendState.put(6, true);
                    }
                    if (!headTrendState.get(5, false)) {
                        headTrendState.put(5, true);
                    }
                    if (!headTrendState.get(4, false)) {
                        headTrendMap.put(4, headTrendMap.get(4, 0) + 1);
                    }
                } else {
                    headItem.setText(context.getString(R.string.tiger));
                    headItem.setTextColorResId(R.color.normalText);
                    if (!headTrendState.get(4, false)) {
                        headTrendState.put(4, true);
                    }
                    if (!headTrendState.get(6, false)) {
                        headTrendState.put(6, true);
                    }
                    if (!headTrendState.get(5, false)) {
                        headTrendMap.put(5, headTrendMap.get(5, 0) + 1);
                    }
                }
                sumItems.add(headItem);
                // Three overlapping windows, balls 1–3, 2–4 and 3–5, are each classified by
                // setStreakText. Fresh lists are passed because that method sorts its argument in
                // place.
                ZodiacItem topThree = new ZodiacItem();
                List<Integer> topValues = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    topValues.add(rawValues.get(i));
                }
                setStreakText(context, topValues, topThree);
                sumItems.add(topThree);
                ZodiacItem midThree = new ZodiacItem();
                List<Integer> midValues = new ArrayList<>();
                for (int i = 1; i < 4; i++) {
                    midValues.add(rawValues.get(i));
                }
                setStreakText(context, midValues, midThree);
                sumItems.add(midThree);
                ZodiacItem bottomThree = new ZodiacItem();
                List<Integer> bottomValues = new ArrayList<>();
                for (int i = 2; i < 5; i++) {
                    bottomValues.add(rawValues.get(i));
                }
                setStreakText(context, bottomValues, bottomThree);
                sumItems.add(bottomThree);
            }
            // These lookups find the sum key's maps created above. The tail streak goes to the
            // streak maps only, so it appears in captions but not in the summary. For example, sum
            // 37 has tail 7 and extends key 7.
            if (trendCounts.get(rawValues.size()) == null) {
                trendCounts.put(rawValues.size(), new SparseIntArray());
            }
            SparseIntArray tailTrendMap = trendCounts.get(rawValues.size());
            if (trendFlags.get(rawValues.size()) == null) {
                trendFlags.put(rawValues.size(), new SparseBooleanArray());
            }
            SparseBooleanArray tailTrendState = trendFlags.get(rawValues.size());
            if (sum % 10 > 4) {
                if (!tailTrendState.get(8, false)) {
                    tailTrendState.put(8, true);
                }
                if (!tailTrendState.get(7, false)) {
                    tailTrendMap.put(7, tailTrendMap.get(7, 0) + 1);
                }
            } else {
                if (!tailTrendState.get(7, false)) {
                    tailTrendState.put(7, true);
                }
                if (!tailTrendState.get(8, false)) {
                    tailTrendMap.put(8, tailTrendMap.get(8, 0) + 1);
                }
            }
            // Each of the four lists gets one entry per record, sharing time and period number so
            // the lists stay aligned by index.
            TrendItem numberItem = new TrendItem();
            numberItem.setTime(name);
            numberItem.setPeriodNo(record.getPeriodNo());
            numberItem.setLotteryEntityList(values);
            numberList.add(numberItem);
            TrendItem sizeTrendItem = new TrendItem();
            sizeTrendItem.setTime(name);
            sizeTrendItem.setPeriodNo(record.getPeriodNo());
            sizeTrendItem.setLotteryEntityList(valueItems);
            sizeList.add(sizeTrendItem);
            TrendItem oddEvenItem = new TrendItem();
            oddEvenItem.setTime(name);
            oddEvenItem.setPeriodNo(record.getPeriodNo());
            oddEvenItem.setLotteryEntityList(others);
            oddEvenList.add(oddEvenItem);
            TrendItem dragonItem = new TrendItem();
            dragonItem.setTime(name);
            dragonItem.setPeriodNo(record.getPeriodNo());
            dragonItem.setLotteryEntityList(sumItems);
            dragonTigerNumberList.add(dragonItem);
        }
        result.setTrendNumberList(numberList);
        result.setTrendBigAndSmallList(sizeList);
        result.setTrendSingleAndDoubleList(oddEvenList);
        result.setTrendDragonAndTigerList(dragonTigerNumberList);
        // The summary uses the totals and the number counts. The captions use the streaks titled
        // from elevenFivePositionTitles, which needs an entry for every key up to the sum key.
        result.setDoubleSideEntityList(buildDoubleSideSummary(context, sizePositionCount, numberCount));
        result.setLongDragonList(buildLongDragonSpans(context, context.getResources().getStringArray(R.array.elevenFivePositionTitles), trendCounts));
        return result;
    }

    /**
     * Builds the 6hc view from plus-separated draws whose seventh number is special. The ball row
     * keeps '+' tokens as plain items and gives each number its group background and color and a
     * zodiac name for the draw's date, plus an icon when LotteryUtils.useZodiacIcons is true. A
     * second row shows the sum, its parity and size, and a dominant color. A third row describes
     * the special number alone; no position tallies are kept.
     */
    private static TrendData build6hcTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        SparseIntArray bgMap = buildBallBgMap();
        SparseIntArray colorMap = buildBallColorMap();
        boolean isLa = LotteryUtils.useZodiacIcons(context);
        // Resource ids are copied out of the TypedArray first so it can be recycled at once. A
        // zodiac index beyond the copied length later maps to resource 0.
        TypedArray zodiacIds = context.getResources().obtainTypedArray(R.array.zodiacIcons);
        int[] zodiacArray = new int[zodiacIds.length()];
        for (int index = 0; index < zodiacIds.length(); index++) {
            zodiacArray[index] = zodiacIds.getResourceId(index, 0);
        }
        zodiacIds.recycle();
        ArrayList<TrendItem> numberList = new ArrayList<>();
        ArrayList<TrendItem> sizeList = new ArrayList<>();
        ArrayList<TrendItem> dragonTigerNumberList = new ArrayList<>();
        SparseIntArray bigMap = new SparseIntArray();
        SparseIntArray smallMap = new SparseIntArray();
        SparseIntArray specialMap = new SparseIntArray();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            Date recordDate = new Date(record.getEndTime().longValue());
            List<ZodiacItem> values = new ArrayList<>();
            List<ZodiacItem> valueItems = new ArrayList<>();
            List<ZodiacItem> dragonItems = new ArrayList<>();
            // The three weight maps are keyed by color resource id and cleared per record, so
            // weights never carry over between draws.
            bigMap.clear();
            smallMap.clear();
            specialMap.clear();
            int sum = 0;
            String lastValue = "";
            int plusCount = 0;
            for (String valueText : LotteryUtils.splitPlusExpression(record.getLotteryNumber())) {
                if ("+".equals(valueText)) {
                    ZodiacItem plusItem = new ZodiacItem();
                    plusItem.setText(valueText);
                    plusItem.setTextColorResId(R.color.neutralText);
                    values.add(plusItem);
                    continue;
                }
                // plusCount counts numbers only, not '+' tokens, so the seventh number is the
                // special one regardless of separators.
                plusCount++;
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                // Numbers outside the three groups fall back to the first group's background and
                // color.
                item.setTextBgResId(bgMap.get(value, R.drawable.ball_group1_bg));
                item.setTextColorResId(colorMap.get(value, R.color.ballGroup1));
                int zodiacIndex = LotteryUtils.getZodiacIndex(value, recordDate);
                item.setZodiac(LotteryUtils.getZodiacName(zodiacIndex));
                if (isLa) {
                    item.setZodiacResId(zodiacIndex >= zodiacArray.length ? 0 : zodiacArray[zodiacIndex]);
                }
                values.add(item);
                sum += value;
                // Color weights: 15 for the seventh (special) number, 10 for each regular number
                if (plusCount == 7) {
                    // bigMap takes both weights and smallMap only the regular ones. specialMap
                    // stores the special number's color with that color's regular weight plus 15,
                    // so it equals 15 only when no regular number shares the color. lastValue
                    // keeps the special number's text for the third row.
                    bigMap.put(colorMap.get(value, R.color.ballGroup1), bigMap.get(colorMap.get(value, R.color.ballGroup1), 0) + 15);
                    specialMap.put(colorMap.get(value, R.color.ballGroup1), smallMap.get(colorMap.get(value, R.color.ballGroup1), 0) + 15);
                    lastValue = valueText;
                } else {
                    bigMap.put(colorMap.get(value, R.color.ballGroup1), bigMap.get(colorMap.get(value, R.color.ballGroup1), 0) + 10);
                    smallMap.put(colorMap.get(value, R.color.ballGroup1), smallMap.get(colorMap.get(value, R.color.ballGroup1), 0) + 10);
                }
            }
            ZodiacItem sumItem = new ZodiacItem();
            sumItem.setText(String.valueOf(sum));
            sumItem.setTextColorResId(R.color.normalText);
            valueItems.add(sumItem);
            ZodiacItem sumParityItem = new ZodiacItem();
            applyEvenLabel(context, sumParityItem, sum);
            valueItems.add(sumParityItem);
            ZodiacItem sumSizeItem = new ZodiacItem();
            applyOver174Label(context, sumSizeItem, sum);
            valueItems.add(sumSizeItem);
            ZodiacItem sumColorItem = new ZodiacItem();
            // Three color-tie cases: two colors each hold exactly three regular numbers (weight
            // 30) and the special number has the third color. Otherwise the color strictly
            // heaviest in bigMap wins, checking group 1 then group 2. Anything else, including a
            // tie for the top weight, falls to group 3. For example, two regulars plus the special
            // in group 1 (35) against 20 and 20 picks group 1.
            if (smallMap.get(R.color.ballGroup2, 0) == 30 && smallMap.get(R.color.ballGroup3, 0) == 30 && specialMap.get(R.color.ballGroup1, 0) == 15) {
                sumColorItem.setText(context.getString(R.string.colorTie));
                sumColorItem.setTextColorResId(R.color.neutralText);
            } else if (smallMap.get(R.color.ballGroup2, 0) == 30 && smallMap.get(R.color.ballGroup1, 0) == 30 && specialMap.get(R.color.ballGroup3, 0) == 15) {
                sumColorItem.setText(context.getString(R.string.colorTie));
                sumColorItem.setTextColorResId(R.color.neutralText);
            } else if (smallMap.get(R.color.ballGroup3, 0) == 30 && smallMap.get(R.color.ballGroup1, 0) == 30 && specialMap.get(R.color.ballGroup2, 0) == 15) {
                sumColorItem.setText(context.getString(R.string.colorTie));
                sumColorItem.setTextColorResId(R.color.neutralText);
            } else if (bigMap.get(R.color.ballGroup1, 0) > bigMap.get(R.color.ballGroup2, 0) && bigMap.get(R.color.ballGroup1, 0) > bigMap.get(R.color.ballGroup3, 0)) {
                sumColorItem.setText(context.getString(R.string.colorLabel1));
                sumColorItem.setTextColorResId(R.color.ballGroup1);
            } else if (bigMap.get(R.color.ballGroup2, 0) > bigMap.get(R.color.ballGroup1, 0) && bigMap.get(R.color.ballGroup2, 0) > bigMap.get(R.color.ballGroup3, 0)) {
                sumColorItem.setText(context.getString(R.string.colorLabel2));
                sumColorItem.setTextColorResId(R.color.ballGroup2);
            } else {
                sumColorItem.setText(context.getString(R.string.colorLabel3));
                sumColorItem.setTextColorResId(R.color.ballGroup3);
            }
            valueItems.add(sumColorItem);
            ZodiacItem lastNumberItem = new ZodiacItem();
            lastNumberItem.setText(lastValue);
            lastNumberItem.setTextColorResId(R.color.normalText);
            dragonItems.add(lastNumberItem);
            // With fewer than seven numbers, lastValue is never assigned, so parsing fails and the
            // special-number row describes 0.
            int lastNumber;
            try {
                lastNumber = Integer.parseInt(lastValue);
            } catch (Exception exception) {
                exception.printStackTrace();
                lastNumber = 0;
            }
            // The special number is big from 25 up, so 24 is small and 25 big.
            String sizeText = lastNumber > 24 ?
                    context.getString(R.string.big) :
                    context.getString(R.string.small);
            ZodiacItem lastSizeItem = new ZodiacItem();
            lastSizeItem.setText(sizeText);
            lastSizeItem.setTextColorResId(R.color.normalText);
            dragonItems.add(lastSizeItem);
            ZodiacItem lastParityItem = new ZodiacItem();
            if (isEven(lastNumber)) {
                lastParityItem.setText(context.getString(R.string.even));
            } else {
                lastParityItem.setText(context.getString(R.string.odd));
            }
            lastParityItem.setTextColorResId(R.color.normalText);
            dragonItems.add(lastParityItem);
            ZodiacItem lastZodiacItem = new ZodiacItem();
            // With icons on, only the zodiac resource id is set and no text; otherwise the zodiac
            // text from LotteryUtils is shown for the draw's date.
            if (isLa) {
                int zodiacIndex = LotteryUtils.getZodiacIndex(lastNumber, recordDate);
                lastZodiacItem.setZodiacResId(zodiacIndex >= zodiacArray.length ? 0 : zodiacArray[zodiacIndex]);
            } else {
                lastZodiacItem.setText(LotteryUtils.getZodiacText(lastNumber, recordDate));
            }
            lastZodiacItem.setTextColorResId(R.color.normalText);
            dragonItems.add(lastZodiacItem);
            ZodiacItem lastColorItem = new ZodiacItem();
            // The color name is read from the same map as the color itself, so a number outside
            // every group is both named and colored as group 1.
            if (colorMap.get(lastNumber, R.color.ballGroup1) == R.color.ballGroup1) {
                lastColorItem.setText(context.getString(R.string.colorLabel1));
            } else if (colorMap.get(lastNumber, R.color.ballGroup1) == R.color.ballGroup2) {
                lastColorItem.setText(context.getString(R.string.colorLabel2));
            } else {
                lastColorItem.setText(context.getString(R.string.colorLabel3));
            }
            lastColorItem.setTextColorResId(colorMap.get(lastNumber, R.color.ballGroup1));
            dragonItems.add(lastColorItem);
            TrendItem numberItem = new TrendItem();
            numberItem.setTime(name);
            numberItem.setPeriodNo(record.getPeriodNo());
            numberItem.setLotteryEntityList(values);
            numberList.add(numberItem);
            TrendItem sizeTrendItem = new TrendItem();
            sizeTrendItem.setTime(name);
            sizeTrendItem.setPeriodNo(record.getPeriodNo());
            sizeTrendItem.setLotteryEntityList(valueItems);
            sizeList.add(sizeTrendItem);
            TrendItem dragonItem = new TrendItem();
            dragonItem.setTime(name);
            dragonItem.setPeriodNo(record.getPeriodNo());
            dragonItem.setLotteryEntityList(dragonItems);
            dragonTigerNumberList.add(dragonItem);
        }
        // The special-number rows are stored through setTrendSingleAndDoubleList, the slot other
        // games use for parity rows; this builder sets no dragon/tiger list.
        result.setTrendNumberList(numberList);
        result.setTrendBigAndSmallList(sizeList);
        result.setTrendSingleAndDoubleList(dragonTigerNumberList);
        return result;
    }

    /**
     * Picks the omission chart's number range from the game tag: ssc, fc3d and qtcp use 0..9, 11x5
     * uses 1..11, ksan 1..6 and pk10 1..10. Any other tag gives an empty BetLayout. position
     * selects which number of each draw is charted.
     */
    public static BetLayout buildOmissionByType(Context context, int position, String tag, List<LotteryRecord> records) {
        BetLayout result;
        switch (tag) {
            case "ssc":
            case "fc3d":
            case "qtcp":
                result = buildOmissionChart(context, records, position, 0, 9);
                break;
            case "11x5":
                result = buildOmissionChart(context, records, position, 1, 11);
                break;
            case "ksan":
                result = buildOmissionChart(context, records, position, 1, 6);
                break;
            case "pk10":
                result = buildOmissionChart(context, records, position, 1, 10);
                break;
            default:
                result = new BetLayout();
                break;
        }
        return result;
    }

    /**
     * Sorts the caller's list in place and returns the third-smallest value minus the smallest.
     * With exactly three values that is max minus min, so [7,2,5] gives 5. Fewer than three values
     * give 0.
     */
    private static int computeSpread(List<Integer> numbers) {
        if (numbers.size() < 3) return 0;
        Collections.sort(numbers);
        return numbers.get(2) - numbers.get(0);
    }

    /**
     * fc3d sum size: 14 and above is big.
     */
    private static boolean isOver13(int value) {
        return value > 13;
    }

    /**
     * Also correct for negative values, since -4 % 2 is 0 and -3 % 2 is -1.
     */
    private static boolean isEven(int value) {
        return value % 2 == 0;
    }

    private static boolean isOver10(int value) {
        return value > 10;
    }

    /**
     * klsf sum size: 85 and above is big. A sum of exactly 84 is handled as a tie first.
     */
    private static boolean isOver84(int value) {
        return value > 84;
    }

    /**
     * Builds the klsf view: five row lists per record. They are balls with 19 and 20 highlighted,
     * the same balls plain, per-ball size (above 10), per-ball parity, and a row with the sum, its
     * size, parity and tail plus four dragon/tiger results. Per position it keeps parity and size
     * totals and streaks, plus streaks for the ball's last digit and for the parity of its two
     * digits added. The sum uses the key after the last position; dragon/tiger results are tallied
     * under positions 0..3.
     */
    private static TrendData buildKlsfTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        ArrayList<TrendItem> primaryList = new ArrayList<>();
        ArrayList<TrendItem> secondaryList = new ArrayList<>();
        ArrayList<TrendItem> thirdList = new ArrayList<>();
        ArrayList<TrendItem> fourthList = new ArrayList<>();
        ArrayList<TrendItem> fifthList = new ArrayList<>();
        SparseArray<SparseIntArray> positionCounts = new SparseArray<>();
        SparseArray<SparseIntArray> trendCounts = new SparseArray<>();
        SparseArray<SparseBooleanArray> trendFlags = new SparseArray<>();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            List<ZodiacItem> primaryItems = new ArrayList<>();
            List<ZodiacItem> secondaryItems = new ArrayList<>();
            List<ZodiacItem> thirdItems = new ArrayList<>();
            List<ZodiacItem> fourthItems = new ArrayList<>();
            List<ZodiacItem> fifthItems = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            int index = 0;
            int sum = 0;
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem primaryItem = new ZodiacItem();
                primaryItem.setText(valueText);
                // Only 19 and 20 get the highlight background, and only in the first row; the
                // second row never highlights.
                if (value == 19 || value == 20) {
                    primaryItem.setTextBgResId(R.drawable.highlight_ball_bg);
                } else {
                    primaryItem.setTextBgResId(R.drawable.klsf_ball_bg);
                }
                primaryItem.setTextColorResId(R.color.ballText);
                primaryItems.add(primaryItem);
                ZodiacItem secondaryItem = new ZodiacItem();
                secondaryItem.setText(valueText);
                secondaryItem.setTextBgResId(R.drawable.klsf_ball_bg);
                secondaryItem.setTextColorResId(R.color.ballText);
                secondaryItems.add(secondaryItem);
                ZodiacItem thirdItem = new ZodiacItem();
                applyOver10Label(context, thirdItem, value);
                thirdItems.add(thirdItem);
                ZodiacItem fourthItem = new ZodiacItem();
                applyEvenLabel(context, fourthItem, value);
                fourthItems.add(fourthItem);
                if (positionCounts.get(index) == null) {
                    positionCounts.put(index, new SparseIntArray());
                }
                SparseIntArray positionMap = positionCounts.get(index);
                if (trendCounts.get(index) == null) {
                    trendCounts.put(index, new SparseIntArray());
                }
                SparseIntArray trendMap = trendCounts.get(index);
                if (trendFlags.get(index) == null) {
                    trendFlags.put(index, new SparseBooleanArray());
                }
                SparseBooleanArray trendState = trendFlags.get(index);
                if (isEven(value)) {
                    positionMap.put(1, positionMap.get(1, 0) + 1);
                    if (!trendState.get(0, false)) {
                        trendState.put(0, true);
                    }
                    if (!trendState.get(1, false)) {
                        trendMap.put(1, trendMap.get(1, 0) + 1);
                    }
                } else {
                    positionMap.put(0, positionMap.get(0, 0) + 1);
                    if (!trendState.get(1, false)) {
                        trendState.put(1, true);
                    }
                    if (!trendState.get(0, false)) {
                        trendMap.put(0, trendMap.get(0, 0) + 1);
                    }
                }
                if (isOver10(value)) {
                    positionMap.put(2, positionMap.get(2, 0) + 1);
                    if (!trendState.get(3, false)) {
                        trendState.put(3, true);
                    }
                    if (!trendState.get(2, false)) {
                        trendMap.put(2, trendMap.get(2, 0) + 1);
                    }
                } else {
                    positionMap.put(3, positionMap.get(3, 0) + 1);
                    if (!trendState.get(2, false)) {
                        trendState.put(2, true);
                    }
                    if (!trendState.get(3, false)) {
                        trendMap.put(3, trendMap.get(3, 0) + 1);
                    }
                }
                // Tail and digit-sum streaks have no totals, so they reach the captions but not
                // the summary. For ball 17, tail 7 extends key 7 and 1+7=8 extends key 10.
                int tail = value % 10;
                if (tail > 4) {
                    if (!trendState.get(8, false)) {
                        trendState.put(8, true);
                    }
                    if (!trendState.get(7, false)) {
                        trendMap.put(7, trendMap.get(7, 0) + 1);
                    }
                } else {
                    if (!trendState.get(7, false)) {
                        trendState.put(7, true);
                    }
                    if (!trendState.get(8, false)) {
                        trendMap.put(8, trendMap.get(8, 0) + 1);
                    }
                }
                if (isEven(value / 10 + tail)) {
                    if (!trendState.get(9, false)) {
                        trendState.put(9, true);
                    }
                    if (!trendState.get(10, false)) {
                        trendMap.put(10, trendMap.get(10, 0) + 1);
                    }
                } else {
                    if (!trendState.get(10, false)) {
                        trendState.put(10, true);
                    }
                    if (!trendState.get(9, false)) {
                        trendMap.put(9, trendMap.get(9, 0) + 1);
                    }
                }
                sum += value;
                rawValues.add(value);
                index++;
            }
            ZodiacItem sumItem = new ZodiacItem();
            sumItem.setText(String.valueOf(sum));
            sumItem.setTextColorResId(R.color.highlightText);
            fifthItems.add(sumItem);
            if (positionCounts.get(rawValues.size()) == null) {
                positionCounts.put(rawValues.size(), new SparseIntArray());
            }
            SparseIntArray positionMap = positionCounts.get(rawValues.size());
            if (trendCounts.get(rawValues.size()) == null) {
                trendCounts.put(rawValues.size(), new SparseIntArray());
            }
            SparseIntArray trendMap = trendCounts.get(rawValues.size());
            if (trendFlags.get(rawValues.size()) == null) {
                trendFlags.put(rawValues.size(), new SparseBooleanArray());
            }
            SparseBooleanArray trendState = trendFlags.get(rawValues.size());
            ZodiacItem bigSmallItem = new ZodiacItem();
            // A sum of exactly 84 is a tie and updates no size tallies; its parity and tail are
            // still counted below.
            if (sum == 84) {
                bigSmallItem.setText(context.getString(R.string.tie));
                bigSmallItem.setTextColorResId(R.color.tieText);
            } else if (isOver84(sum)) {
                bigSmallItem.setText(context.getString(R.string.big));
                bigSmallItem.setTextColorResId(R.color.highlightText);
                positionMap.put(2, positionMap.get(2, 0) + 1);
                if (!trendState.get(3, false)) {
                    trendState.put(3, true);
                }
                if (!trendState.get(2, false)) {
                    trendMap.put(2, trendMap.get(2, 0) + 1);
                }
            } else {
                bigSmallItem.setText(context.getString(R.string.small));
                bigSmallItem.setTextColorResId(R.color.normalText);
                positionMap.put(3, positionMap.get(3, 0) + 1);
                if (!trendState.get(2, false)) {
                    trendState.put(2, true);
                }
                if (!trendState.get(3, false)) {
                    trendMap.put(3, trendMap.get(3, 0) + 1);
                }
            }
            fifthItems.add(bigSmallItem);
            ZodiacItem evenItem = new ZodiacItem();
            if (isEven(sum)) {
                evenItem.setText(context.getString(R.string.even));
                evenItem.setTextColorResId(R.color.highlightText);
                positionMap.put(1, positionMap.get(1, 0) + 1);
                if (!trendState.get(0, false)) {
                    trendState.put(0, true);
                }
                if (!trendState.get(1, false)) {
                    trendMap.put(1, trendMap.get(1, 0) + 1);
                }
            } else {
                evenItem.setText(context.getString(R.string.odd));
                evenItem.setTextColorResId(R.color.normalText);
                positionMap.put(0, positionMap.get(0, 0) + 1);
                if (!trendState.get(1, false)) {
                    trendState.put(1, true);
                }
                if (!trendState.get(0, false)) {
                    trendMap.put(0, trendMap.get(0, 0) + 1);
                }
            }
            fifthItems.add(evenItem);
            ZodiacItem tailItem = new ZodiacItem();
            // A sum ending in 5..9 is a big tail and extends key 7, so 85 gives tail 5 and big. A
            // sum ending in 0..4 extends key 8.
            if (sum % 10 > 4) {
                tailItem.setText(context.getString(R.string.tailBig));
                tailItem.setTextColorResId(R.color.highlightText);
                if (!trendState.get(8, false)) {
                    trendState.put(8, true);
                }
                if (!trendState.get(7, false)) {
                    trendMap.put(7, trendMap.get(7, 0) + 1);
                }
            } else {
                tailItem.setText(context.getString(R.string.tailSmall));
                tailItem.setTextColorResId(R.color.normalText);
                if (!trendState.get(7, false)) {
                    trendState.put(7, true);
                }
                if (!trendState.get(8, false)) {
                    trendMap.put(8, trendMap.get(8, 0) + 1);
                }
            }
            fifthItems.add(tailItem);
            if (rawValues.size() > 7) {
                // Compare the i-th number with its mirror from the end
                for (int i = 0; i < 4; i++) {
                    if (positionCounts.get(i) == null) {
                        positionCounts.put(i, new SparseIntArray());
                    }
                    // headTrendMap comes from positionCounts and holds totals, while
                    // headTrendState comes from trendCounts and holds streaks. Adding keys 4 and 5
                    // to the totals lets positions 0..3 show dragon and tiger columns in the
                    // summary.
                    SparseIntArray headTrendMap = positionCounts.get(i);
                    if (trendCounts.get(i) == null) {
                        trendCounts.put(i, new SparseIntArray());
                    }
                    SparseIntArray headTrendState = trendCounts.get(i);
                    if (trendFlags.get(i) == null) {
                        trendFlags.put(i, new SparseBooleanArray());
                    }
                    SparseBooleanArray headFlag = trendFlags.get(i);
                    ZodiacItem headItem = new ZodiacItem();
                    // Ball i is dragon only when strictly larger than ball 7-i; equal balls count
                    // as tiger. For example, 15 against 3 at i=0 gives dragon for position 0.
                    if (rawValues.get(i) > rawValues.get(7 - i)) {
                        headItem.setText(context.getString(R.string.dragon));
                        headItem.setTextColorResId(R.color.highlightText);
                        headTrendMap.put(4, headTrendMap.get(4, 0) + 1);
                        if (!headFlag.get(5, false)) {
                            headFlag.put(5, true);
                        }
                        if (!headFlag.get(4, false)) {
                            headTrendState.put(4, headTrendState.get(4, 0) + 1);
                        }
                    } else {
                        headItem.setText(context.getString(R.string.tiger));
                        headItem.setTextColorResId(R.color.normalText);
                        headTrendMap.put(5, headTrendMap.get(5, 0) + 1);
                        if (!headFlag.get(4, false)) {
                            headFlag.put(4, true);
                        }
                        if (!headFlag.get(5, false)) {
                            headTrendState.put(5, headTrendState.get(5, 0) + 1);
                        }
                    }
                    fifthItems.add(headItem);
                }
            }
            // Each of the five lists gets one entry per record, sharing time and period number.
            TrendItem primaryItemList = new TrendItem();
            primaryItemList.setTime(name);
            primaryItemList.setPeriodNo(record.getPeriodNo());
            primaryItemList.setLotteryEntityList(primaryItems);
            primaryList.add(primaryItemList);
            TrendItem secondaryItemList = new TrendItem();
            secondaryItemList.setTime(name);
            secondaryItemList.setPeriodNo(record.getPeriodNo());
            secondaryItemList.setLotteryEntityList(secondaryItems);
            secondaryList.add(secondaryItemList);
            TrendItem thirdItemList = new TrendItem();
            thirdItemList.setTime(name);
            thirdItemList.setPeriodNo(record.getPeriodNo());
            thirdItemList.setLotteryEntityList(thirdItems);
            thirdList.add(thirdItemList);
            TrendItem fourthItemList = new TrendItem();
            fourthItemList.setTime(name);
            fourthItemList.setPeriodNo(record.getPeriodNo());
            fourthItemList.setLotteryEntityList(fourthItems);
            fourthList.add(fourthItemList);
            TrendItem fifthItemList = new TrendItem();
            fifthItemList.setTime(name);
            fifthItemList.setPeriodNo(record.getPeriodNo());
            fifthItemList.setLotteryEntityList(fifthItems);
            fifthList.add(fifthItemList);
        }
        // The plain ball copy becomes the distribution list and the sum row goes to the
        // dragon/tiger slot. Both tables are titled from klsfPositionTitles. The captions need a
        // title for every key including the sum key, while the summary simply drops rows without
        // one.
        result.setTrendNumberList(primaryList);
        result.setKlsfDistributionList(secondaryList);
        result.setTrendBigAndSmallList(thirdList);
        result.setTrendSingleAndDoubleList(fourthList);
        result.setTrendDragonAndTigerList(fifthList);
        result.setDoubleSideEntityList(buildDoubleSideRows(context, context.getResources().getStringArray(R.array.klsfPositionTitles), positionCounts));
        result.setLongDragonList(buildLongDragonSpans(context, context.getResources().getStringArray(R.array.klsfPositionTitles), trendCounts));
        return result;
    }

    /**
     * Builds one ksan result row from a comma string: a die-face cell with no text per number,
     * then sum, size (above 10 big) and parity cells. An empty or null string gives an empty list.
     * For example, 2,4,6 gives sum 12, big, even.
     */
    public static List<ZodiacItem> buildBallCells(Context context, String numberText) {
        List<ZodiacItem> result = new ArrayList<>();
        if (TextUtils.isEmpty(numberText)) {
            return result;
        }
        SparseIntArray bgMap = buildSmallBallBgMap();
        int sum = 0;
        for (String valueText : LotteryUtils.splitCommaList(numberText)) {
            int value;
            try {
                value = Integer.parseInt(valueText);
            } catch (Exception exception) {
                exception.printStackTrace();
                value = 0;
            }
            ZodiacItem item = new ZodiacItem();
            // Values outside 1..6, including 0 from a bad token, get background 0, meaning none.
            item.setTextBgResId(bgMap.get(value));
            result.add(item);
            sum += value;
        }
        ZodiacItem sumItem = new ZodiacItem();
        sumItem.setText(String.valueOf(sum));
        if (sum > 10) {
            sumItem.setTextColorResId(R.color.highlightText);
        } else {
            sumItem.setTextColorResId(R.color.normalText);
        }
        result.add(sumItem);
        ZodiacItem sizeItem = new ZodiacItem();
        if (sum > 10) {
            sizeItem.setText(context.getString(R.string.big));
            sizeItem.setTextColorResId(R.color.highlightText);
        } else {
            sizeItem.setText(context.getString(R.string.small));
            sizeItem.setTextColorResId(R.color.normalText);
        }
        result.add(sizeItem);
        ZodiacItem parityItem = new ZodiacItem();
        if (isEven(sum)) {
            parityItem.setText(context.getString(R.string.even));
            parityItem.setTextColorResId(R.color.highlightText);
        } else {
            parityItem.setText(context.getString(R.string.odd));
            parityItem.setTextColorResId(R.color.normalText);
        }
        result.add(parityItem);
        return result;
    }

    /**
     * Builds the ksan view: the same sum, size and parity cells as buildBallCells, followed by one
     * text label per die taken from ksanLabels at index value-1. Dice must therefore lie between 1
     * and the label array's length. For example, 1,1,5 gives sum 7, small, odd, then the first,
     * first and fifth labels.
     */
    private static TrendData buildKsanTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        SparseIntArray bgMap = buildSmallBallBgMap();
        String[] positionLabels = context.getResources().getStringArray(R.array.ksanLabels);
        ArrayList<TrendItem> numberList = new ArrayList<>();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            List<ZodiacItem> values = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            int sum = 0;
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setTextBgResId(bgMap.get(value));
                values.add(item);
                sum += value;
                rawValues.add(value);
            }
            ZodiacItem sumItem = new ZodiacItem();
            sumItem.setText(String.valueOf(sum));
            if (sum > 10) {
                sumItem.setTextColorResId(R.color.highlightText);
            } else {
                sumItem.setTextColorResId(R.color.normalText);
            }
            values.add(sumItem);
            ZodiacItem sizeItem = new ZodiacItem();
            if (sum > 10) {
                sizeItem.setText(context.getString(R.string.big));
                sizeItem.setTextColorResId(R.color.highlightText);
            } else {
                sizeItem.setText(context.getString(R.string.small));
                sizeItem.setTextColorResId(R.color.normalText);
            }
            values.add(sizeItem);
            ZodiacItem parityItem = new ZodiacItem();
            if (isEven(sum)) {
                parityItem.setText(context.getString(R.string.even));
                parityItem.setTextColorResId(R.color.highlightText);
            } else {
                parityItem.setText(context.getString(R.string.odd));
                parityItem.setTextColorResId(R.color.normalText);
            }
            values.add(parityItem);
            // Labels follow the dice in draw order, after the three summary cells, so the die
            // count decides the row length.
            for (int positionValue : rawValues) {
                ZodiacItem labelItem = new ZodiacItem();
                labelItem.setText(positionLabels[positionValue - 1]);
                labelItem.setTextColorResId(R.color.normalText);
                values.add(labelItem);
            }
            TrendItem numberItem = new TrendItem();
            numberItem.setTime(name);
            numberItem.setPeriodNo(record.getPeriodNo());
            numberItem.setLotteryEntityList(values);
            numberList.add(numberItem);
        }
        result.setTrendNumberList(numberList);
        return result;
    }

    /**
     * Builds the pcdd view: the numbers appear as 'a + b + c = sum', then the sum is named by band
     * plus a parity label, and given a wave color. Bands are: up to 5 extra small, 6–13 small,
     * 14–21 big, 22 and up extra big. For example, 9+3+2=14 is big followed by the parity label
     * from LotteryUtils.
     */
    private static TrendData buildPcddTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        SparseIntArray colorMap = buildWaveColorMap();
        ArrayList<TrendBigDouble> waveList = new ArrayList<>();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            TrendBigDouble wave = new TrendBigDouble();
            List<ZodiacItem> values = new ArrayList<>();
            int sum = 0;
            int index = 0;
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                item.setTextColorResId(R.color.ballText);
                item.setTextBgResId(R.drawable.pcdd_ball_bg);
                values.add(item);
                // A '+' follows only the first two numbers, so a longer draw would show its later
                // numbers without separators.
                if (index < 2) {
                    ZodiacItem plusItem = new ZodiacItem();
                    plusItem.setText("+");
                    plusItem.setTextColorResId(R.color.neutralText);
                    values.add(plusItem);
                }
                sum += value;
                index++;
            }
            ZodiacItem equalItem = new ZodiacItem();
            equalItem.setText("=");
            equalItem.setTextColorResId(R.color.neutralText);
            values.add(equalItem);
            ZodiacItem sumItem = new ZodiacItem();
            sumItem.setText(String.valueOf(sum));
            sumItem.setTextColorResId(R.color.ballText);
            sumItem.setTextBgResId(R.drawable.highlight_ball_bg);
            values.add(sumItem);
            if (sum <= 5) {
                wave.setBigDoubleText(context.getString(R.string.extraSmall) + LotteryUtils.getParityLabel(context, sum));
            } else if (sum <= 13) {
                wave.setBigDoubleText(context.getString(R.string.small) + LotteryUtils.getParityLabel(context, sum));
            } else if (sum <= 21) {
                wave.setBigDoubleText(context.getString(R.string.big) + LotteryUtils.getParityLabel(context, sum));
            } else {
                wave.setBigDoubleText(context.getString(R.string.extraBig) + LotteryUtils.getParityLabel(context, sum));
            }
            wave.setBigDoubleColorId(R.color.normalText);
            // Wave names follow colors: the highlight color, which is also the default, gives
            // label 1, waveColor3 label 2, waveColor2 label 3, and anything else, such as group
            // 4's neutral color, label 4.
            if (colorMap.get(sum, R.color.highlightText) == R.color.highlightText) {
                wave.setWaveColorText(context.getString(R.string.colorLabel1));
            } else if (colorMap.get(sum, R.color.highlightText) == R.color.waveColor3) {
                wave.setWaveColorText(context.getString(R.string.colorLabel2));
            } else if (colorMap.get(sum, R.color.highlightText) == R.color.waveColor2) {
                wave.setWaveColorText(context.getString(R.string.colorLabel3));
            } else {
                wave.setWaveColorText(context.getString(R.string.colorLabel4));
            }
            wave.setWaveColorId(colorMap.get(sum, R.color.highlightText));
            wave.setTime(name);
            wave.setPeriodNo(record.getPeriodNo());
            wave.setLotteryEntityList(values);
            waveList.add(wave);
        }
        result.setPcddEntityList(waveList);
        return result;
    }

    private static boolean isOver5Pk10(int value) {
        return value > 5;
    }

    /**
     * Builds pk10-styled ball cells from a comma string. The color map is empty, so the text color
     * is always ballText, and numbers outside 1..10 get background 0. Empty or null input gives an
     * empty list.
     */
    public static List<ZodiacItem> buildPlainCells(String numberText) {
        List<ZodiacItem> result = new ArrayList<>();
        if (TextUtils.isEmpty(numberText)) {
            return result;
        }
        SparseIntArray colorMap = newEmptyIntMap();
        SparseIntArray bgMap = buildPk10BgMap();
        for (String valueText : LotteryUtils.splitCommaList(numberText)) {
            int value;
            try {
                value = Integer.parseInt(valueText);
            } catch (Exception exception) {
                exception.printStackTrace();
                value = 0;
            }
            ZodiacItem item = new ZodiacItem();
            item.setText(valueText);
            item.setTextBgResId(bgMap.get(value));
            item.setTextColorResId(colorMap.get(value, R.color.ballText));
            result.add(item);
        }
        return result;
    }

    /**
     * 开奖号码转为 PK10 号码格
     */
    public static List<ZodiacItem> parseNumbers(List<String> valueList) {
        return buildCellsFromList(valueList);
    }

    /**
     * Same as parseNumbers; both forward unchanged to buildCellsFromList.
     */
    public static List<ZodiacItem> buildItems(List<String> valueList) {
        return buildCellsFromList(valueList);
    }

    /**
     * List form of buildPlainCells: each string becomes one pk10 ball cell. A null list gives an
     * empty result. A non-numeric entry keeps its text but is treated as 0, so it gets no
     * background.
     */
    public static List<ZodiacItem> buildCellsFromList(List<String> valueList) {
        List<ZodiacItem> result = new ArrayList<>();
        if (valueList == null) {
            return result;
        }
        SparseIntArray colorMap = newEmptyIntMap();
        SparseIntArray bgMap = buildPk10BgMap();
        for (String valueText : valueList) {
            int value;
            try {
                value = Integer.parseInt(valueText);
            } catch (Exception exception) {
                exception.printStackTrace();
                value = 0;
            }
            ZodiacItem item = new ZodiacItem();
            item.setText(valueText);
            item.setTextBgResId(bgMap.get(value));
            item.setTextColorResId(colorMap.get(value, R.color.ballText));
            result.add(item);
        }
        return result;
    }

    /**
     * Builds the pk10 view: four row lists per record. They are styled balls, per-ball size (above
     * 5), per-ball parity, and, for draws of at least ten balls, a row with the first two balls'
     * sum, its size (above 11) and parity. Five dragon/tiger results follow, comparing ball i with
     * ball 9-i. Totals and streaks are kept per position and for the sum at key rawValues.size().
     * The dragon/tiger results add keys 4 and 5 to positions 0..4.
     */
    private static TrendData buildPk10Trend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        SparseIntArray colorMap = newEmptyIntMap();
        SparseIntArray bgMap = buildPk10BgMap();
        ArrayList<TrendItem> numberList = new ArrayList<>();
        ArrayList<TrendItem> sizeList = new ArrayList<>();
        ArrayList<TrendItem> oddEvenList = new ArrayList<>();
        ArrayList<TrendItem> dragonTigerNumberList = new ArrayList<>();
        SparseArray<SparseIntArray> positionCounts = new SparseArray<>();
        SparseArray<SparseIntArray> trendCounts = new SparseArray<>();
        SparseArray<SparseBooleanArray> trendFlags = new SparseArray<>();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            List<ZodiacItem> values = new ArrayList<>();
            List<ZodiacItem> sizeItems = new ArrayList<>();
            List<ZodiacItem> oddItems = new ArrayList<>();
            List<ZodiacItem> dragonItems = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            int index = 0;
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                item.setTextBgResId(bgMap.get(value));
                item.setTextColorResId(colorMap.get(value, R.color.ballText));
                values.add(item);
                ZodiacItem sizeItem = new ZodiacItem();
                applyOver5Pk10Label(context, sizeItem, value);
                sizeItems.add(sizeItem);
                ZodiacItem oddItem = new ZodiacItem();
                applyEvenAltLabel(context, oddItem, value);
                oddItems.add(oddItem);
                if (positionCounts.get(index) == null) {
                    positionCounts.put(index, new SparseIntArray());
                }
                SparseIntArray positionMap = positionCounts.get(index);
                if (trendCounts.get(index) == null) {
                    trendCounts.put(index, new SparseIntArray());
                }
                SparseIntArray trendMap = trendCounts.get(index);
                if (trendFlags.get(index) == null) {
                    trendFlags.put(index, new SparseBooleanArray());
                }
                SparseBooleanArray trendState = trendFlags.get(index);
                if (isEven(value)) {
                    positionMap.put(1, positionMap.get(1, 0) + 1);
                    if (!trendState.get(0, false)) {
                        trendState.put(0, true);
                    }
                    if (!trendState.get(1, false)) {
                        trendMap.put(1, trendMap.get(1, 0) + 1);
                    }
                } else {
                    positionMap.put(0, positionMap.get(0, 0) + 1);
                    if (!trendState.get(1, false)) {
                        trendState.put(1, true);
                    }
                    if (!trendState.get(0, false)) {
                        trendMap.put(0, trendMap.get(0, 0) + 1);
                    }
                }
                if (isOver5Pk10(value)) {
                    positionMap.put(2, positionMap.get(2, 0) + 1);
                    if (!trendState.get(3, false)) {
                        trendState.put(3, true);
                    }
                    if (!trendState.get(2, false)) {
                        trendMap.put(2, trendMap.get(2, 0) + 1);
                    }
                } else {
                    positionMap.put(3, positionMap.get(3, 0) + 1);
                    if (!trendState.get(2, false)) {
                        trendState.put(2, true);
                    }
                    if (!trendState.get(3, false)) {
                        trendMap.put(3, trendMap.get(3, 0) + 1);
                    }
                }
                rawValues.add(value);
                index++;
            }
            // Requires at least ten balls because the mirror comparison reads ball 9-i; shorter
            // draws leave the fourth row empty.
            if (rawValues.size() > 9) {
                // Sum of the first two positions
                int sum = rawValues.get(0) + rawValues.get(1);
                ZodiacItem dragonOrTiger = new ZodiacItem();
                dragonOrTiger.setText(String.valueOf(sum));
                dragonOrTiger.setTextColorResId(R.color.highlightText);
                dragonItems.add(dragonOrTiger);
                // For a ten-ball draw the sum row's key is 10. For example, 8+9=17 is big and odd.
                if (positionCounts.get(rawValues.size()) == null) {
                    positionCounts.put(rawValues.size(), new SparseIntArray());
                }
                SparseIntArray sumPositionMap = positionCounts.get(rawValues.size());
                if (trendCounts.get(rawValues.size()) == null) {
                    trendCounts.put(rawValues.size(), new SparseIntArray());
                }
                SparseIntArray sumTrendMap = trendCounts.get(rawValues.size());
                if (trendFlags.get(rawValues.size()) == null) {
                    trendFlags.put(rawValues.size(), new SparseBooleanArray());
                }
                // The map was created just above if missing, so the default argument is never
                // returned.
                SparseBooleanArray sumTrendState = trendFlags.get(rawValues.size(), new SparseBooleanArray());
                ZodiacItem sumSizeItem = new ZodiacItem();
                if (isSumAbove11(sum)) {
                    sumSizeItem.setText(context.getString(R.string.big));
                    sumPositionMap.put(2, sumPositionMap.get(2, 0) + 1);
                    if (!sumTrendState.get(3, false)) {
                        sumTrendState.put(3, true);
                    }
                    if (!sumTrendState.get(2, false)) {
                        sumTrendMap.put(2, sumTrendMap.get(2, 0) + 1);
                    }
                    sumSizeItem.setTextColorResId(R.color.highlightText);
                } else {
                    sumSizeItem.setText(context.getString(R.string.small));
                    sumPositionMap.put(3, sumPositionMap.get(3, 0) + 1);
                    if (!sumTrendState.get(2, false)) {
                        sumTrendState.put(2, true);
                    }
                    if (!sumTrendState.get(3, false)) {
                        sumTrendMap.put(3, sumTrendMap.get(3, 0) + 1);
                    }
                    sumSizeItem.setTextColorResId(R.color.normalText);
                }
                dragonItems.add(sumSizeItem);
                ZodiacItem sumOddItem = new ZodiacItem();
                if (isEven(sum)) {
                    sumOddItem.setText(context.getString(R.string.even));
                    sumPositionMap.put(1, sumPositionMap.get(1, 0) + 1);
                    if (!sumTrendState.get(0, false)) {
                        sumTrendState.put(0, true);
                    }
                    if (!sumTrendState.get(1, false)) {
                        sumTrendMap.put(1, sumTrendMap.get(1, 0) + 1);
                    }
                    sumOddItem.setTextColorResId(R.color.highlightText);
                } else {
                    sumOddItem.setText(context.getString(R.string.odd));
                    sumPositionMap.put(0, sumPositionMap.get(0, 0) + 1);
                    if (!sumTrendState.get(1, false)) {
                        sumTrendState.put(1, true);
                    }
                    if (!sumTrendState.get(0, false)) {
                        sumTrendMap.put(0, sumTrendMap.get(0, 0) + 1);
                    }
                    sumOddItem.setTextColorResId(R.color.normalText);
                }
                dragonItems.add(sumOddItem);
                for (int i = 0; i < 5; i++) {
                    if (positionCounts.get(i) == null) {
                        positionCounts.put(i, new SparseIntArray());
                    }
                    SparseIntArray edgePositionMap = positionCounts.get(i);
                    if (trendCounts.get(i) == null) {
                        trendCounts.put(i, new SparseIntArray());
                    }
                    SparseIntArray edgeTrendMap = trendCounts.get(i);
                    if (trendFlags.get(i) == null) {
                        trendFlags.put(i, new SparseBooleanArray());
                    }
                    SparseBooleanArray edgeTrendState = trendFlags.get(i);
                    ZodiacItem edgeItem = new ZodiacItem();
                    // Equal balls fall to tiger, and the result ends the opposite streak. For
                    // example, ball 1 at 3 and ball 10 at 7 gives tiger for position 0.
                    if (rawValues.get(i) > rawValues.get(9 - i)) {
                        applyBooleanLabel(context, edgeItem, true);
                        edgePositionMap.put(4, edgePositionMap.get(4, 0) + 1);
                        if (!edgeTrendState.get(5, false)) {
                            edgeTrendState.put(5, true);
                        }
                        if (!edgeTrendState.get(4, false)) {
                            edgeTrendMap.put(4, edgeTrendMap.get(4, 0) + 1);
                        }
                    } else {
                        applyBooleanLabel(context, edgeItem, false);
                        edgePositionMap.put(5, edgePositionMap.get(5, 0) + 1);
                        if (!edgeTrendState.get(4, false)) {
                            edgeTrendState.put(4, true);
                        }
                        if (!edgeTrendState.get(5, false)) {
                            edgeTrendMap.put(5, edgeTrendMap.get(5, 0) + 1);
                        }
                    }
                    dragonItems.add(edgeItem);
                }
            }
            TrendItem numberItem = new TrendItem();
            numberItem.setTime(name);
            numberItem.setPeriodNo(record.getPeriodNo());
            numberItem.setLotteryEntityList(values);
            numberList.add(numberItem);
            TrendItem sizeTrendItem = new TrendItem();
            sizeTrendItem.setTime(name);
            sizeTrendItem.setPeriodNo(record.getPeriodNo());
            sizeTrendItem.setLotteryEntityList(sizeItems);
            sizeList.add(sizeTrendItem);
            TrendItem oddTrendItem = new TrendItem();
            oddTrendItem.setTime(name);
            oddTrendItem.setPeriodNo(record.getPeriodNo());
            oddTrendItem.setLotteryEntityList(oddItems);
            oddEvenList.add(oddTrendItem);
            TrendItem dragonTrendItem = new TrendItem();
            dragonTrendItem.setTime(name);
            dragonTrendItem.setPeriodNo(record.getPeriodNo());
            dragonTrendItem.setLotteryEntityList(dragonItems);
            dragonTigerNumberList.add(dragonTrendItem);
        }
        result.setTrendNumberList(numberList);
        result.setTrendBigAndSmallList(sizeList);
        result.setTrendSingleAndDoubleList(oddEvenList);
        result.setTrendDragonAndTigerList(dragonTigerNumberList);
        // Both tables use pk10PositionTitles; the captions need a title for every key up to the
        // sum key.
        result.setDoubleSideEntityList(buildDoubleSideRows(context, context.getResources().getStringArray(R.array.pk10PositionTitles), positionCounts));
        result.setLongDragonList(buildLongDragonSpans(context, context.getResources().getStringArray(R.array.pk10PositionTitles), trendCounts));
        return result;
    }

    /**
     * qtcp ball size for the ratio: 5..9 count as big.
     */
    private static boolean isOver4(int value) {
        return value > 4;
    }

    /**
     * Builds the qwc view: only the number row. Each ball gets the qwcNumberText color because the
     * color map is empty, and no background is set.
     */
    private static TrendData buildQwcTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        SparseIntArray colorMap = newEmptyIntMap();
        buildPk10BgMap();
        ArrayList<TrendItem> numberList = new ArrayList<>();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            List<ZodiacItem> values = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                item.setTextColorResId(colorMap.get(value, R.color.qwcNumberText));
                values.add(item);
                rawValues.add(value);
            }
            TrendItem numberItem = new TrendItem();
            numberItem.setTime(name);
            numberItem.setPeriodNo(record.getPeriodNo());
            numberItem.setLotteryEntityList(values);
            numberList.add(numberItem);
        }
        result.setTrendNumberList(numberList);
        return result;
    }

    private static boolean isOver174(int value) {
        return value > 174;
    }

    // flags[0] counts equal neighbours, flags[1] counts consecutive neighbours after sorting
    private static void setStreakText(Context context, List<Integer> values, ZodiacItem item) {
        // Classifies three values after sorting them in place, which reorders the caller's list.
        // Pairs and triples are checked before straights. Examples: 3,3,5 is a pair, 4,4,4 a
        // triple, 2,3,7 a half straight, 4,5,6 a straight and 1,4,8 mixed. Fewer than three values
        // leave the item untouched.
        if (values.size() < 3) return;
        Collections.sort(values);
        int[] flags = new int[2];
        flags[0] = (values.get(2) - values.get(1) == 0 ? 1 : 0) + (values.get(1) - values.get(0) == 0 ? 1 : 0);
        flags[1] = (values.get(2) - values.get(1) == 1 ? 1 : 0) + (values.get(1) - values.get(0) == 1 ? 1 : 0);
        // 0 and 9 count as adjacent
        if (values.get(0) == 0 && values.get(2) == 9) {
            // With 0 and 9 at the ends, a middle 8 or 1 makes a wrap-around straight (0,8,9 or
            // 0,1,9). Any other middle with no pair or step still counts as a half straight, for
            // example 0,5,9. A middle of 0 or 9 keeps its pair result.
            if (values.get(1).equals(8)) {
                flags[1] = 2;
            } else if (values.get(1).equals(1)) {
                flags[1] = 2;
            } else if (flags[0] == 0 && flags[1] == 0) {
                flags[1] = 1;
            }
        }
        String streakText;
        int textColor;
        // Order matters: the pair test runs first, so 0,0,1, which has one pair and one step,
        // reads as a pair.
        if (flags[0] == 1) {
            streakText = context.getString(R.string.patternPair);
            textColor = R.color.highlightText;
        } else if (flags[0] == 2) {
            streakText = context.getString(R.string.patternTriple);
            textColor = R.color.highlightText;
        } else if (flags[1] == 1) {
            streakText = context.getString(R.string.patternHalfStraight);
            textColor = R.color.normalText;
        } else if (flags[1] == 2) {
            streakText = context.getString(R.string.patternStraight);
            textColor = R.color.highlightText;
        } else {
            streakText = context.getString(R.string.patternMixed);
            textColor = R.color.normalText;
        }
        item.setText(streakText);
        item.setTextColorResId(textColor);
    }

    private static boolean isOver4Ssc(int value) {
        return value > 4;
    }

    /**
     * ssc sum of five digits: 23 and above is big, and there is no tie value.
     */
    private static boolean isOver22(int value) {
        return value > 22;
    }

    /**
     * Builds the ssc view: a ball row, per-digit size (above 4) and parity rows, and a row of sum,
     * sum size (above 22), sum parity, first-versus-last dragon/tiger/tie and three pattern
     * windows. Unlike 11x5, no single digit or sum is a tie and no tail streak is kept. For
     * example, 1,2,3,4,5 gives sum 15 small and odd, tiger, and a straight for all three windows.
     */
    private static TrendData buildSscTrend(Context context, List<LotteryRecord> records) {
        TrendData result = new TrendData();
        ArrayList<TrendItem> numberList = new ArrayList<>();
        ArrayList<TrendItem> sizeList = new ArrayList<>();
        ArrayList<TrendItem> oddEvenList = new ArrayList<>();
        ArrayList<TrendItem> dragonTigerNumberList = new ArrayList<>();
        SparseIntArray numberCount = new SparseIntArray();
        SparseArray<SparseIntArray> sizePositionCount = new SparseArray<>();
        SparseArray<SparseIntArray> trendCounts = new SparseArray<>();
        SparseArray<SparseBooleanArray> trendFlags = new SparseArray<>();
        for (LotteryRecord record : records) {
            String name = formatTime(record.getEndTime());
            List<ZodiacItem> values = new ArrayList<>();
            List<ZodiacItem> sizeItems = new ArrayList<>();
            List<ZodiacItem> oddItems = new ArrayList<>();
            List<ZodiacItem> dragonItems = new ArrayList<>();
            List<Integer> rawValues = new ArrayList<>();
            int sum = 0;
            int index = 0;
            for (String valueText : LotteryUtils.splitCommaList(record.getLotteryNumber())) {
                int value;
                try {
                    value = Integer.parseInt(valueText);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    value = 0;
                }
                ZodiacItem item = new ZodiacItem();
                item.setText(valueText);
                if (DeviceUtils2.useAlternateBallBg(context)) {
                    item.setTextBgResId(R.drawable.ball_bg_alt);
                } else {
                    item.setTextBgResId(R.drawable.ball_bg_default);
                }
                item.setTextColorResId(R.color.ballText);
                values.add(item);
                ZodiacItem sizeItem = new ZodiacItem();
                applyOver4SscLabel(context, sizeItem, value);
                sizeItems.add(sizeItem);
                ZodiacItem oddItem = new ZodiacItem();
                applyEvenLabel(context, oddItem, value);
                oddItems.add(oddItem);
                // Counted before the size and parity tests, so every digit drawn, including a 0
                // from a bad token, reaches the summary's first row.
                numberCount.put(value, numberCount.get(value, 0) + 1);
                if (sizePositionCount.get(index) == null) {
                    sizePositionCount.put(index, new SparseIntArray());
                }
                SparseIntArray countMap = sizePositionCount.get(index);
                if (trendCounts.get(index) == null) {
                    trendCounts.put(index, new SparseIntArray());
                }
                SparseIntArray trendMap = trendCounts.get(index);
                if (trendFlags.get(index) == null) {
                    trendFlags.put(index, new SparseBooleanArray());
                }
                SparseBooleanArray trendState = trendFlags.get(index);
                if (isEven(value)) {
                    countMap.put(1, countMap.get(1, 0) + 1);
                    if (!trendState.get(0, false)) {
                        trendState.put(0, true);
                    }
                    if (!trendState.get(1, false)) {
                        trendMap.put(1, trendMap.get(1, 0) + 1);
                    }
                } else {
                    countMap.put(0, countMap.get(0, 0) + 1);
                    if (!trendState.get(1, false)) {
                        trendState.put(1, true);
                    }
                    if (!trendState.get(0, false)) {
                        trendMap.put(0, trendMap.get(0, 0) + 1);
                    }
                }
                if (isOver4Ssc(value)) {
                    countMap.put(2, countMap.get(2, 0) + 1);
                    if (!trendState.get(3, false)) {
                        trendState.put(3, true);
                    }
                    if (!trendState.get(2, false)) {
                        trendMap.put(2, trendMap.get(2, 0) + 1);
                    }
                } else {
                    countMap.put(3, countMap.get(3, 0) + 1);
                    if (!trendState.get(2, false)) {
                        trendState.put(2, true);
                    }
                    if (!trendState.get(3, false)) {
                        trendMap.put(3, trendMap.get(3, 0) + 1);
                    }
                }
                sum += value;
                rawValues.add(value);
                index++;
            }
            ZodiacItem sumItem = new ZodiacItem();
            sumItem.setText(String.valueOf(sum));
            sumItem.setTextColorResId(R.color.highlightText);
            dragonItems.add(sumItem);
            // The sum key is one past the last position, as in the 11x5 builder.
            if (sizePositionCount.get(rawValues.size()) == null) {
                sizePositionCount.put(rawValues.size(), new SparseIntArray());
            }
            SparseIntArray countMap = sizePositionCount.get(rawValues.size());
            if (trendCounts.get(rawValues.size()) == null) {
                trendCounts.put(rawValues.size(), new SparseIntArray());
            }
            SparseIntArray trendMap = trendCounts.get(rawValues.size());
            if (trendFlags.get(rawValues.size()) == null) {
                trendFlags.put(rawValues.size(), new SparseBooleanArray());
            }
            SparseBooleanArray trendState = trendFlags.get(rawValues.size());
            ZodiacItem threshold = new ZodiacItem();
            if (isOver22(sum)) {
                threshold.setText(context.getString(R.string.big));
                threshold.setTextColorResId(R.color.highlightText);
                countMap.put(2, countMap.get(2, 0) + 1);
                if (!trendState.get(3, false)) {
                    trendState.put(3, true);
                }
                if (!trendState.get(2, false)) {
                    trendMap.put(2, trendMap.get(2, 0) + 1);
                }
            } else {
                threshold.setText(context.getString(R.string.small));
                threshold.setTextColorResId(R.color.normalText);
                countMap.put(3, countMap.get(3, 0) + 1);
                if (!trendState.get(2, false)) {
                    trendState.put(2, true);
                }
                if (!trendState.get(3, false)) {
                    trendMap.put(3, trendMap.get(3, 0) + 1);
                }
            }
            dragonItems.add(threshold);
            ZodiacItem parity = new ZodiacItem();
            if (isEven(sum)) {
                parity.setText(context.getString(R.string.even));
                parity.setTextColorResId(R.color.highlightText);
                countMap.put(1, countMap.get(1, 0) + 1);
                if (!trendState.get(0, false)) {
                    trendState.put(0, true);
                }
                if (!trendState.get(1, false)) {
                    trendMap.put(1, trendMap.get(1, 0) + 1);
                }
            } else {
                parity.setText(context.getString(R.string.odd));
                parity.setTextColorResId(R.color.normalText);
                countMap.put(0, countMap.get(0, 0) + 1);
                if (!trendState.get(1, false)) {
                    trendState.put(1, true);
                }
                if (!trendState.get(0, false)) {
                    trendMap.put(0, trendMap.get(0, 0) + 1);
                }
            }
            dragonItems.add(parity);
            // Needs five or more digits for the head comparison and the windows over indexes 0..4.
            // With more than five digits the head still compares the first with the very last.
            if (rawValues.size() > 4) {
                if (trendCounts.get(0) == null) {
                    trendCounts.put(0, new SparseIntArray());
                }
                SparseIntArray headTrendMap = trendCounts.get(0);
                if (trendFlags.get(0) == null) {
                    trendFlags.put(0, new SparseBooleanArray());
                }
                SparseBooleanArray headTrendState = trendFlags.get(0);
                ZodiacItem headItem = new ZodiacItem();
                // A tie extends key 6, dragon key 4 and tiger key 5 on position 0's streak maps;
                // each result ends the other two streaks.
                if (rawValues.get(0).intValue() == rawValues.get(rawValues.size() - 1).intValue()) {
                    headItem.setText(context.getString(R.string.tie));
                    headItem.setTextColorResId(R.color.tieText);
                    if (!headTrendState.get(4, false)) {
                        headTrendState.put(4, true);
                    }
                    if (!headTrendState.get(5, false)) {
                        headTrendState.put(5, true);
                    }
                    if (!headTrendState.get(6, false)) {
                        headTrendMap.put(6, headTrendMap.get(6, 0) + 1);
                    }
                } else if (rawValues.get(0).intValue() > rawValues.get(rawValues.size() - 1).intValue()) {
                    headItem.setText(context.getString(R.string.dragon));
                    headItem.setTextColorResId(R.color.highlightText);
                    if (!headTrendState.get(6, false)) {
                        headTrendState.put(6, true);
                    }
                    if (!headTrendState.get(5, false)) {
                        headTrendState.put(5, true);
                    }
                    if (!headTrendState.get(4, false)) {
                        headTrendMap.put(4, headTrendMap.get(4, 0) + 1);
                    }
                } else {
                    headItem.setText(context.getString(R.string.tiger));
                    headItem.setTextColorResId(R.color.normalText);
                    if (!headTrendState.get(4, false)) {
                        headTrendState.put(4, true);
                    }
                    if (!headTrendState.get(6, false)) {
                        headTrendState.put(6, true);
                    }
                    if (!headTrendState.get(5, false)) {
                        headTrendMap.put(5, headTrendMap.get(5, 0) + 1);
                    }
                }
                dragonItems.add(headItem);
                ZodiacItem topThree = new ZodiacItem();
                List<Integer> topValues = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    topValues.add(rawValues.get(i));
                }
                setStreakText(context, topValues, topThree);
                dragonItems.add(topThree);
                ZodiacItem midThree = new ZodiacItem();
                List<Integer> midValues = new ArrayList<>();
                for (int i = 1; i < 4; i++) {
                    midValues.add(rawValues.get(i));
                }
                setStreakText(context, midValues, midThree);
                dragonItems.add(midThree);
                ZodiacItem bottomThree = new ZodiacItem();
                List<Integer> bottomValues = new ArrayList<>();
                for (int i = 2; i < 5; i++) {
                    bottomValues.add(rawValues.get(i));
                }
                setStreakText(context, bottomValues, bottomThree);
                dragonItems.add(bottomThree);
            }
            TrendItem numberItem = new TrendItem();
            numberItem.setTime(name);
            numberItem.setPeriodNo(record.getPeriodNo());
            numberItem.setLotteryEntityList(values);
            numberList.add(numberItem);
            TrendItem sizeTrendItem = new TrendItem();
            sizeTrendItem.setTime(name);
            sizeTrendItem.setPeriodNo(record.getPeriodNo());
            sizeTrendItem.setLotteryEntityList(sizeItems);
            sizeList.add(sizeTrendItem);
            TrendItem oddTrendItem = new TrendItem();
            oddTrendItem.setTime(name);
            oddTrendItem.setPeriodNo(record.getPeriodNo());
            oddTrendItem.setLotteryEntityList(oddItems);
            oddEvenList.add(oddTrendItem);
            TrendItem dragonTrendItem = new TrendItem();
            dragonTrendItem.setTime(name);
            dragonTrendItem.setPeriodNo(record.getPeriodNo());
            dragonTrendItem.setLotteryEntityList(dragonItems);
            dragonTigerNumberList.add(dragonTrendItem);
        }
        result.setTrendNumberList(numberList);
        result.setTrendBigAndSmallList(sizeList);
        result.setTrendSingleAndDoubleList(oddEvenList);
        result.setTrendDragonAndTigerList(dragonTigerNumberList);
        // Both tables are titled from positionTitles; the captions need a title for every key,
        // including the sum key.
        result.setDoubleSideEntityList(buildDoubleSideSummary(context, sizePositionCount, numberCount));
        result.setLongDragonList(buildLongDragonSpans(context, context.getResources().getStringArray(R.array.positionTitles), trendCounts));
        return result;
    }

    /**
     * Public entry point that picks the trend builder for the game tag. An unknown tag yields an
     * empty TrendData rather than an error.
     */
    public static TrendData buildTrendByType(Context context, String tag, List<LotteryRecord> records) {
        TrendData result;
        switch (tag) {
            case "6hc":
                result = build6hcTrend(context, records);
                break;
            case "qwc":
                result = buildQwcTrend(context, records);
                break;
            case "ssc":
                result = buildSscTrend(context, records);
                break;
            case "11x5":
                result = build11x5Trend(context, records);
                break;
            case "fc3d":
                result = buildFc3dTrend(context, records);
                break;
            case "klsf":
                result = buildKlsfTrend(context, records);
                break;
            case "ksan":
                result = buildKsanTrend(context, records);
                break;
            case "pcdd":
                result = buildPcddTrend(context, records);
                break;
            case "pk10":
                result = buildPk10Trend(context, records);
                break;
            case "qtcp":
                result = buildQtcpTrend(context, records);
                break;
            default:
                result = new TrendData();
                break;
        }
        return result;
    }
}
