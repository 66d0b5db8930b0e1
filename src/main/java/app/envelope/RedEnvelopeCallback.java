package app.envelope;

import com.alpha.origin.entity.redEnvelope.RedEnvelopeGrabRecord;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeUser;

import java.util.List;

/**
 * Receives red envelope results. The amounts are doubles, and the counts are given as grabbed
 * count out of total count.
 */
public interface RedEnvelopeCallback {

    /**
     * 展示红包抢取列表
     *
     * @param type             红包种类
     * @param state            红包抢取状态
     * @param senderName       发送者昵称
     * @param remainMoney      红包剩余金额
     * @param totalMoney       红包总金额
     * @param grabbedCount     已领取个数
     * @param totalCount       总共个数
     * @param recordEntityList 领取列表
     */
    void onRedEnvelopeGrabbed(int type, boolean state, String senderName, double remainMoney, double totalMoney, int grabbedCount, int totalCount, List<RedEnvelopeGrabRecord> recordEntityList);

    /**
     * 红包详情
     *
     * @param player 玩家信息
     */
    void onRedEnvelopeInfo(RedEnvelopeUser player);
}
