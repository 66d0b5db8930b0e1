package openinstall;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class InitController {
    volatile private InitState state = null;
    private final CountDownLatch initLatch = new CountDownLatch(1);
    // 阻塞队列，用于等待初始化结果
    private final LinkedBlockingQueue<Object> resultQueue = new LinkedBlockingQueue<>(1);
    
    // 发出每一次需要处理的信号
    private final Object signal = new Object();
    
    /**
     * 等待初始化结果
     *
     * @param timeout 超时时间
     * @return 等待结果, 超时后返回 null
     */
    public Object awaitResult(long timeout) throws InterruptedException {
        return resultQueue.poll(timeout, TimeUnit.SECONDS);
    }

    /**
     * 尚未完成初始化时发送信号
     */
    public void signalReady() {
        if (state == null || state == InitState.NONE || state == InitState.PENDING) {
            resultQueue.offer(signal);
        }
    }

    /**
     * 设置状态
     *
     * @param state 状态值
     */
    public synchronized void setState(InitState state) {
        this.state = state;
    }

    /**
     * 等待初始化完成
     *
     * @param tag     调用者标识
     * @param timeout 超时时间
     */
    public void awaitInit(String tag, long timeout) {
        if (state == null || state == InitState.NONE || state == InitState.PENDING) {
            // 发一个信号
            resultQueue.offer(signal);
            // 等待初始化完成
            try {
                initLatch.await(timeout, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                if (OpenInstallLog.debugEnabled) OpenInstallLog.logWarn("%s awaitInit interrupted", tag);
            }
        }
    }

    /**
     * 是否准备好
     *
     * @return true: 已准备好
     */
    public boolean isReady() {
        return state == InitState.READY;
    }

    /**
     * 是否已完成
     *
     * @return true: 已完成
     */
    public boolean isFinished() {
        return state == InitState.FINISHED || state == InitState.READY;
    }

    /**
     * 获取当前状态
     *
     * @return 状态
     */
    public synchronized InitState getState() {
        return state;
    }

    /**
     * 标记初始化完成
     */
    public void markInitialized() {
        initLatch.countDown();
    }
}
