package app.ui.commonholder;

import android.widget.TextView;

import app.commonbinding.TextRowBinding;

/**
 * Group row of the agent list: the member's code, type, bonus rate, balance, subordinate count,
 * a detail button and the last login time, in the binding's text order.
 */
public class AgentGroupHolder {

    public TextView userCodeText;
    public TextView typeText;
    public TextView bonusText;
    public TextView balanceText;
    public TextView subuserCountText;
    public TextView detailButton;
    public TextView loginTimeText;

    public AgentGroupHolder(TextRowBinding binding) {
        this.userCodeText = binding.firstText;
        this.typeText = binding.secondText;
        this.bonusText = binding.thirdText;
        this.balanceText = binding.fourthText;
        this.subuserCountText = binding.fifthText;
        this.detailButton = binding.sixthText;
        this.loginTimeText = binding.seventhText;
    }
}
