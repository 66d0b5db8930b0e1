/*
 * Pairs an integer count with styled text and orders instances by count.
 */
package com.alpha.origin.entity.trend;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

public class TrendCount implements Comparable<TrendCount> {

    private int count;
    private SpannableStringBuilder spannableStringBuilder;



    public int getCount() {
        return count;
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    @Override
    public int compareTo(@NonNull TrendCount o) {
        // Sorts in ascending order of count: counts 3 and 5 give 3 - 5 = -2, so the item with 3
        // sorts first, and equal counts give 0.
        return this.getCount() - o.getCount();
    }
}
