/*
 * Write-only holder of the code that selects the games.
 */
package request;

/**
 * JSON body selecting games or room lotteries by code.
 */
public class GameTypeQuery {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
