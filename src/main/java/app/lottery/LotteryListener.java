package app.lottery;

/**
 * The screen a CurrentLotteryHolder serves. The holder only keeps it, to drop it on destroy; it
 * calls nothing on it.
 */
public interface LotteryListener {
}
