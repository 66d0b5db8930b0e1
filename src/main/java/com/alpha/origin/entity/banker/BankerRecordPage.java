/*
 * Pairs a total count with one page of BankerProfitRecord rows. Each row gives a periodNo with its
 * buyMoney and profit. total is stored apart from records and is not kept equal to the list size.
 */
package com.alpha.origin.entity.banker;

import java.util.List;

public class BankerRecordPage {
    private int total;
    private List<BankerProfitRecord> records;

    public List<BankerProfitRecord> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<BankerProfitRecord> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so rows can be created without an enclosing BankerRecordPage. profit is
     * stored as given, not computed from buyMoney.
     */
    public static class BankerProfitRecord {
        private double buyMoney;
        private String periodNo;
        private double profit;

        public double getBuyMoney() {
            return buyMoney;
        }

        public String getPeriodNo() {
            return periodNo;
        }

        public double getProfit() {
            return profit;
        }

        public void setBuyMoney(double buyMoney) {
            this.buyMoney = buyMoney;
        }

        public void setPeriodNo(String periodNo) {
            this.periodNo = periodNo;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }
}
