package com.alpha.origin.entity.borrow;

import java.util.List;

/**
 * One page of borrow or repayment records, with total giving the full count across pages.
 */
public class BorrowRecordPage {
    private List<BorrowRecord> list;
    private int total;

    public List<BorrowRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One borrowing: amount, daily rate, creation and repayment dates (epoch milliseconds) and
     * status, 0 open and 1 repaid; checked marks it for repayment in the list.
     */
    public static class BorrowRecord {
        private double amount;
        private double rate;
        private long createTime;
        private long dayOfRepayment;
        private long systemDate;
        private int status;
        private boolean checked;

        public double getAmount() {
            return amount;
        }

        public double getRate() {
            return rate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getDayOfRepayment() {
            return dayOfRepayment;
        }

        public long getSystemDate() {
            return systemDate;
        }

        public int getStatus() {
            return status;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
