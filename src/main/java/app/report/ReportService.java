/*
 * Contract for sending a report and asking whether an event id is allowed.
 */
package app.report;

import config.ApiResponse;
import config.ReportData;

import org.json.JSONException;

public interface ReportService {

    ApiResponse sendReport(ReportData reportData) throws InterruptedException;

    boolean isEventAllowed(String eventId) throws JSONException;
}
