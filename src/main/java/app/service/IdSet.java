package app.service;

import java.util.List;

/** ID 集合。 */
public interface IdSet {
    /** 是否包含 ID。
     *  @param taskId 任务标识
     *  @return true 存在 */
    boolean contains(int taskId);
    /** 设置 ID 集合。
     *  @param ids 任务列表 */
    void setIds(List<Integer> ids);
    /** 集合大小。
     *  @return 数量 */
    int getCount();
    /** 重置集合。 */
    void reset();
}
