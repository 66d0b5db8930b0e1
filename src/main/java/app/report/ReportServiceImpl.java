/*
 * Implements the report contract as one shared instance. It converts report data to a request,
 * sends it through a reporter built by a factory, and converts the reply back. The event check
 * passes straight through to the reporter's uploadLog.
 */
package app.report;

import app.datareport.DataReporter;
import app.datareport.DataReporterFactory;

import config.ApiResponse;
import config.ReportConverter;
import config.ReportData;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService {

    private static ReportService instance;
    private static DataReporter client;


    /**
     * A null context yields null. Otherwise the first call builds the reporter from its arguments,
     * and later calls return that same instance, ignoring both arguments.
     */
    public static ReportService getInstance(Context context, String productId) {
        if (context == null) return null;
        if (instance == null) {
            client = DataReporterFactory.create(context, productId);
            instance = new ReportServiceImpl();
        }
        return instance;
    }


    @Override
    public ApiResponse sendReport(ReportData reportData) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(reportData);
        return ReportConverter.toResponse(client.report(request));
    }


    @Override
    public boolean isEventAllowed(String eventId) throws JSONException {
        return client.uploadLog(eventId);
    }
}
