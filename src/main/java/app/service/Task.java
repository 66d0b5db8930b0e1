package app.service;

import app.event.Event;

/** 任务接口。 */
public interface Task extends Trackable {
    /**
     * Delegate turns a Throwable into a result Event and answers the skip, retry, pending and
     * valid checks for such an event.
     */
    interface Delegate {
        /** 状态持有者。 */
        StateHolder getHolder();
        /** 由异常生成结果事件。
         *  @param throwable 异常
         *  @return 结果事件 */
        Event toResult(Throwable throwable);
        /** 是否应跳过。
         *  @param result 结果事件 */
        boolean shouldSkip(Event result);
        /** 是否可重试。
         *  @param result 结果事件 */
        boolean canRetry(Event result);
        /** 是否待处理。
         *  @param result 结果事件 */
        boolean isPending(Event result);
        /** 是否有效。
         *  @param result 结果事件 */
        boolean isValid(Event result);
    }

    /**
     * 任务启动接口。
     */
    interface Starter {
        void start();
    }

    /** 任务进度。 */
    int getProgress();
    /** 总时长。 */
    long getDuration();
    /** 当前位置。 */
    long getPosition();
    /** 是否已完成。
     *  @return true 已完成 */
    boolean isFinished();
    /** 任务错误。
     *  @return 错误或空 */
    Throwable getError();
    /** 任务类型。 */
    byte getType();
    /** 准备任务。 */
    void prepare();
    /** 暂停任务。
     *  @return true 成功 */
    boolean pause();
    /** 释放任务。 */
    void release();
}
