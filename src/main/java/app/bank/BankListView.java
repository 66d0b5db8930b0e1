/*
 * Callbacks the bank presenter reports through: code sent, the assembled account list with its
 * config, and a successful binding.
 */
package app.bank;

import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.PaymentConfig;

import java.util.List;

public interface BankListView {

    //验证码发送成功后回调
    void showBankList();
    //显示银行卡列表数据
    /**
     * @param bankList 银行卡列表 如果为空就说明接口没请求成功
     */
    void showBankListData(List<BankAccount> bankList, PaymentConfig paymentConfig );
    //银行卡绑定成功
    void onBankBound();
}
