package app.ui.payment;

import com.alpha.origin.entity.homepage.RechargeRecord;

import java.util.List;

public interface RechargeCallback {
    /**
     * reset tells the receiver whether to replace its list or append to it.
     */
    void onRechargesLoaded(int total, List<RechargeRecord> list, boolean reset);
}
