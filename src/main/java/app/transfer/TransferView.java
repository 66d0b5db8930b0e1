package app.transfer;

import android.text.SpannableStringBuilder;

import com.alpha.origin.entity.homepage.BankAccount;
import com.alpha.origin.entity.homepage.DigiccyConfig;
import com.alpha.origin.entity.homepage.PaymentConfig;

import java.util.List;

/**
 * <p>
 * Description: 转账接口
 */
public interface TransferView {


    /**
     * 是否显示信息
     */
    void setTipVisible(boolean visible, SpannableStringBuilder str);

    /**
     * 显示信息
     *
     * @param bankAccountList bankAccountList
     */
    void showAccountList(List<BankAccount> bankAccountList);
    /**
     * 设置title
     */
    void setTitleText(SpannableStringBuilder str);
    /**
     * 显示信息
     *
     * @param msg msg
     */
    void showMessage(String msg);
    /**
     * 显示详情
     *
     * @param bankAccounts 银行账号
     * @param digiccys 加密类型
     * @param minimumWithdrawAmount 最小金额
     * @param paymentConfig 支付配置
     */
    void showDetail(List<BankAccount> bankAccounts, List<DigiccyConfig> digiccys, String minimumWithdrawAmount, PaymentConfig paymentConfig);

    /**
     * Opens the fund password input; the amount passed to it is read from the amount field at the
     * moment of the call.
     */
    void showPasswordDialog();

    /**
     * 显示资金密码提示弹窗
     */
    void showErrorDialog();
    /**
     * 显示成功页面
     */
    void openSuccessPage();

    /**
     * 交易框的值是否合法
     */
    boolean isInputValid();
}
