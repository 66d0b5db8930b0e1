/*
 * Bet count script of a one-row play (fixed position, big/small, special number): each ball
 * picked is one note. The betting page calls bettingAmount(currency, picks) with the picks joined
 * by "," and the bet slip calls randomBalls(balls) with the play's balls joined by "|"; both
 * answer through the page's LotteryBet interface.
 */
function bettingAmount(currency, picks) {
    var count = 0;
    var parts = String(picks).split(/[,| ]+/);
    for (var i = 0; i < parts.length; i++) {
        if (parts[i] !== "") {
            count++;
        }
    }
    LotteryBet.showBettingAmount(count);
}

function randomBalls(balls) {
    var all = String(balls).split("|");
    LotteryBet.showRandomBalls(all[Math.floor(Math.random() * all.length)]);
}
