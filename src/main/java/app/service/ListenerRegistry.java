package app.service;

/** 监听者注册表。 */
public interface ListenerRegistry {
    /** 添加监听者。
     *  @param listener 回调
     *  @return 是否添加成功 */
    boolean addListener(Connection.ConnectionListener listener);
    /** 移除监听者。
     *  @param listener 回调 */
    void removeListener(Connection.ConnectionListener listener);
    /** 监听者是否存在。
     *  @param listener 回调
     *  @return true 存在 */
    boolean hasListener(Connection.ConnectionListener listener);
}
