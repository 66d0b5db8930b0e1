package app.service;

import android.content.Context;

import app.model.ConnectParams;

/** 服务连接器。 */
public interface ServiceConnector {
    /** 是否正在运行。
     *  @return true 是 */
    boolean isRunning();
    /** 是否已连接。
     *  @return true 是 */
    boolean isConnected();
    /** 绑定服务。
     *  @param context 上下文 */
    void bindService(Context context);
    /** 解绑服务。
     *  @param context 上下文 */
    void unbindService(Context context);
    /** 启动任务。
     *  @return true 成功 */
    boolean start(String url, String fileName, boolean overwrite, int fileSize, int copies,
            int concurrent, boolean resume, ConnectParams params, boolean autoStart);
    /** 断开连接。 */
    void disconnect();
    /** 设置自动重连。
     *  @param enabled 是否开启 */
    void setAutoReconnect(boolean enabled);
    /** 当前状态 */
    byte getStatus(int id);
    /** 是否可用
     *  @param status 状态码 */
    boolean isEnabledAt(int status);
}
