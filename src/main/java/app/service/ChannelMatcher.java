package app.service;

import app.model.ChannelInfo;

/** 频道匹配规则。 */
public interface ChannelMatcher {
    /** 是否匹配。
     *  @param info 信息
     *  @return true 通过 */
    boolean accept(ChannelInfo info);
    /** 匹配位置。
     *  @param data 数据内容
     *  @param offset 偏移量
     *  @return 索引 */
    int indexOf(String data, int offset);
}
