/*
 * Bundles the top nodes of a lottery's play tree, the default play and the lottery's bet info, all
 * read-only; defaulPlay is a PlayNode like the list's entries.
 */
package com.alpha.origin.entity.betting;

import java.util.ArrayList;

/**
 * Play tree of one lottery with its default play, as the chat betting panel loads it.
 */
public class LotteryPlayInfo {
    private ArrayList<PlayNode> lotteryPlayList;
    private PlayNode defaulPlay;
    private LotteryBetInfo lottery;

    public ArrayList<PlayNode> getLotteryPlayList() {
        return lotteryPlayList;
    }

    public PlayNode getDefaulPlay() {
        return defaulPlay;
    }

    public LotteryBetInfo getLottery() {
        return lottery;
    }
}
