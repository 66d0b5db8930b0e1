package app.transfer;

import android.text.Editable;

import app.balance.request.WithdrawRequest;
import app.base.LifecycleCallbacks;

/**
 * <p>
 * Description: 转账接口
 */
public interface TransferPresenter extends LifecycleCallbacks {

    /**
     * 加载bank account
     */
    void loadAccounts(String type);

    /**
     * 确认转款
     **/
    void confirmTransfer(String amount, double dataAmount);

    /**
     * 金额编辑完
     **/
    void onAmountEdited(Editable s);

    /**
     * Supplies the withdraw request the presenter works against; the view itself is passed in
     * through the presenter's constructor.
     */
    void attachView(WithdrawRequest request);

    /**
     * 余额转账
     *
     * @param amount  金额
     * @param realPwd 资金密码
     */
    void submitTransfer(double amount, String realPwd);

    /**
     * 提交转款
     *
     * @param userBankId  选中账户的id
     * @param amount      金额
     * @param realPwd     资金密码
     * @param accountType 提款类型，00为银行卡
     */
    void submitWithdraw(final String userBankId,
                        String amount,
                        String realPwd,
                        String accountType);

    /**
     * @param availableWithdraw 可用额度
     */
    void submitAmount(final double availableWithdraw);
}
