package app.datareport;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * 通用数据上报
 */
public interface DataReporter {

    /**
     * 数据上报
     *
     * @param reportData 上报数据
     * @return 上报结果
     */
    DataReportResult report(DataReportRequest reportData) throws InterruptedException;

    /**
     * 日志收集
     *
     * @param bugInfo 日志
     * @return 是否成功
     */
    boolean uploadLog(String bugInfo) throws JSONException;

}
