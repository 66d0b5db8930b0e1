/*
 * Static entry points that return null for a null context and otherwise delegate to the
 * getInstance of DataReporterImpl or ReportServiceImpl.
 */
package app.datareport;

import android.content.Context;

import app.report.ReportService;
import app.report.ReportServiceImpl;

public class DataReporterFactory {

    /**
     * 获取数据上报实例
     *
     * @param context    Context
     * @return DataReporter
     */
    public static DataReporter create(Context context, String rpcVersion) {
        if (context == null) {
            return null;
        }
        // DataReporterImpl caches its instance, so rpcVersion only matters on the call that
        // creates it.
        return DataReporterImpl.getInstance(context, rpcVersion);
    }

    /**
     * 获取 ReportService 实例
     *
     * @param context    Context
     * @return ReportService
     */
    public static ReportService createCompat(Context context, String rpcVersion) {
        if (context == null) {
            return null;
        }
        return ReportServiceImpl.getInstance(context, rpcVersion);
    }

    public static String getDefaultKey() {
        return null;
    }

}
