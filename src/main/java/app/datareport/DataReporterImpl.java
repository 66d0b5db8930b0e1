/*
 * Singleton that sends data reports and log uploads through two service objects built once in the
 * constructor from the given context and rpc version. report starts a ReportUploadTask on a new
 * thread and polls the shared static lastResult every 50 ms until the task writes it or the wait
 * runs out. uploadLog calls the bug track service on the caller's thread and reads the success
 * flag from its JSON reply.
 */
package app.datareport;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;

/**
 * 通用数据上报
 */
public class DataReporterImpl implements DataReporter {

    private w rpcClient = null;
    private BugTrackMessageService bugTrackService = null;
    DataReportService reportService = null;
    private static DataReporterImpl instance = null;
    /**
     * Hand-off slot between ReportUploadTask and report; volatile so that the polling loop sees
     * the worker thread's write.
     */
    static volatile DataReportResult lastResult = null;

    private DataReporterImpl(Context context, String rpcVersion) {
        aa rpcRequestOptions = new aa();
        rpcRequestOptions.a(rpcVersion);
        rpcClient = new h(context);
        bugTrackService = rpcClient.a(BugTrackMessageService.class, rpcRequestOptions);
        reportService = rpcClient.a(DataReportService.class, rpcRequestOptions);
    }

    /**
     * Later calls return the first instance and ignore their context and rpcVersion.
     */
    public synchronized static DataReporterImpl getInstance(Context context, String rpcVersion) {
        if (instance == null) {
            instance = new DataReporterImpl(context, rpcVersion);
        }
        return instance;
    }

    @Override
    public synchronized DataReportResult report(DataReportRequest reportData) throws InterruptedException {
        if (reportData == null) {
            return null;
        }

        if (reportService != null) {
            // The result is cleared first so a value left by an earlier call does not end the wait
            // at once. The result field is static, so calls are serialized on this instance.
            lastResult = null;
            new Thread(new ReportUploadTask(this, reportData)).start();
            int wait = 300000;//最多等待5分钟
            // The loop breaks once wait drops below zero: 300000 reaches 0 after 6000 sleeps and
            // -50 after 6001, about 300 seconds. A timeout returns null, and a null reply from
            // reportData also waits the full time.
            while (lastResult == null) {
                if (wait < 0) {
                    break;
                } else {
                    Thread.sleep(50);
                    wait -= 50;
                }
            }
        }
        return lastResult;
    }


    /**
     * 日志收集
     *
     * @param bugInfo 日志
     * @return 是否成功
     */
    @Override
    public boolean uploadLog(String bugInfo) throws JSONException {
        if (StringUtils.isEmpty(bugInfo)) {
            return false;
        }
        boolean success = false;
        if (bugTrackService != null) {
            String result = null;
            try {
                // Any Throwable from the call is swallowed, which leaves result null and makes the
                // method return false.
                result = bugTrackService.logCollect(StringUtils.formatLog(bugInfo));
            } catch (Throwable e) {
            }
            if (!StringUtils.isEmpty(result)) {
                JSONObject resJson = new JSONObject(result);
                // A reply without a success key makes JSONObject.get throw JSONException, which
                // the method declares.
                success = (Boolean) resJson.get("success");
            }
        }
        return success;
    }

}
