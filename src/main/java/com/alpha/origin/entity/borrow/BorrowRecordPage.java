/*
 * Holds one page of the record list as BorrowRecord objects. The page itself is not a Parcelable,
 * but each record is, so a single record can be handed to another screen on its own.
 */
package com.alpha.origin.entity.borrow;

import android.os.Parcel;
import android.os.Parcelable;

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
    public static class BorrowRecord implements Parcelable {
        private double amount;
        private double rate;
        private long createTime;
        private long dayOfRepayment;
        private long systemDate;
        private int status;
        /**
         * Screen state rather than server data, yet it is parcelled with the rest, so a record
         * passed on keeps its mark.
         */
        private boolean checked;

        public BorrowRecord() {
        }

        /**
         * Mirrors writeToParcel exactly: two doubles, three longs, one int, then a byte for
         * checked; any added field needs the same position in both methods.
         */
        protected BorrowRecord(Parcel in) {
            amount = in.readDouble();
            rate = in.readDouble();
            createTime = in.readLong();
            dayOfRepayment = in.readLong();
            systemDate = in.readLong();
            status = in.readInt();
            // checked goes as one byte, 1 for true and 0 for false; any nonzero byte reads back as
            // true.
            checked = in.readByte() != 0;
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild records and record
         * arrays.
         */
        public static final Creator<BorrowRecord> CREATOR = new Creator<BorrowRecord>() {
            @Override
            public BorrowRecord createFromParcel(Parcel in) {
                return new BorrowRecord(in);
            }

            @Override
            public BorrowRecord[] newArray(int size) {
                return new BorrowRecord[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(amount);
            dest.writeDouble(rate);
            dest.writeLong(createTime);
            dest.writeLong(dayOfRepayment);
            dest.writeLong(systemDate);
            dest.writeInt(status);
            dest.writeByte((byte) (checked ? 1 : 0));
        }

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

        /**
         * The only setter, so a list can tick or clear a record while every other value stays as
         * received.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
