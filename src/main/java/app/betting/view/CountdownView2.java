/*
 * Callbacks BettingPresenter invokes on its screen: countdown display, loading state and
 * submission end.
 */
package app.betting.view;

public interface CountdownView2 {

    /** 下注请求结束 */
    void onSubmitFinished();

    void showCountdownView();

    void hideLoading();

    /** 当前期号 */
    String getPeriodNo();

    /** 开始倒计时 */
    void startCountdown(String periodNo, long countdownMillis, boolean disableToast);
}
