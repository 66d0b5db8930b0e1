/*
 * Pairs a list of FeedbackRecord items with an int total that is set separately, so total need not
 * equal the list's size. The list stays null until set.
 */
package com.alpha.origin.entity.personal;

import java.util.List;

public class UserFeedbackPage {
    private int total;
    private List<FeedbackRecord> userFeedbackList;

    public int getTotal() {
        return this.total;
    }

    public List<FeedbackRecord> getUserFeedbackList() {
        return this.userFeedbackList;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    public void setUserFeedbackList(List<FeedbackRecord> list) {
        this.userFeedbackList = list;
    }
}
