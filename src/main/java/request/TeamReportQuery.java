package request;

/**
 * JSON body of the team report query.
 */
public class TeamReportQuery {
}
