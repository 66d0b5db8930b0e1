/*
 * Write-only holder of the time range bounds, user code and report type;
 * ReportPresenterImpl.search fills all four from its arguments and its stored type.
 */
package request;

/**
 * JSON body of the team report query.
 */
public class TeamReportQuery {
    private String gtTime;
    private String ltTime;
    private String userCode;
    private String type;

    public void setGtTime(String gtTime) {
        this.gtTime = gtTime;
    }

    public void setLtTime(String ltTime) {
        this.ltTime = ltTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
