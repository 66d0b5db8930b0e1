/*
 * Runnable that DataReporterImpl.report starts on its own thread. It stores the service reply, or
 * a failure result built from any Throwable, in the static lastResult that report polls.
 */
package app.datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import common.StringUtils;

class ReportUploadTask implements Runnable {
    final DataReporterImpl owner;
    final DataReportRequest request;

    ReportUploadTask(DataReporterImpl owner, DataReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReporterImpl.lastResult = owner.reportService.reportData(request);
        } catch (Throwable t) {
            // On failure lastResult is always set, with success false and the error text in
            // resultCode, so report stops waiting at once.
            DataReporterImpl.lastResult = new DataReportResult();
            DataReporterImpl.lastResult.success = false;
            DataReporterImpl.lastResult.resultCode = "static data rpc upload error, " + StringUtils.throwableToString(t);
            StringUtils.throwableToString(t);
        }
    }
}
