/*
 * Splits a result string of the form key={value};key={value} into a map from key to value.
 * parseResultSafely wraps this, logs any parse failure and falls back to a canceled status map.
 */
package pay.result;

import app.log.LogContext;
import app.log.Logger;
import app.pay.ResultStatus;

import java.util.HashMap;
import java.util.Map;

public class ResultParser {
    /**
     * Takes everything after "key={" up to the last "}" in the segment: "a={1}" gives "1".
     */
    private static String extractValue(String source, String key) {
        String startTag = key + "={";
        int start = source.indexOf(startTag) + startTag.length();
        int end = source.lastIndexOf("}");
        return source.substring(start, end);
    }

    private static Map<String, String> errorResult() {
        ResultStatus err = ResultStatus.fromCode(ResultStatus.CANCELED.getCode());
        Map<String, String> rawResult = new HashMap<>();
        rawResult.put("resultStatus", Integer.toString(err.getCode()));
        rawResult.put("memo", err.getMemo());
        rawResult.put("result", "");
        return rawResult;
    }

    public static Map<String, String> parseResult(String result) {
        // A semicolon inside a value would split that value into separate segments.
        String[] resultParams = result.split(";");
        Map<String, String> resultMap = new HashMap<>();

        for (String resultParam : resultParams) {
            // A segment without "={" makes indexOf return -1, so substring throws; only
            // parseResultSafely catches this.
            String param = resultParam.substring(0, resultParam.indexOf("={"));
            resultMap.put(param, extractValue(resultParam, param));
        }

        return resultMap;
    }

    public static Map<String, String> parseResultSafely(LogContext logContext, String result) {
        // Starts from the canceled result, so any exception during parsing leaves that map as the
        // return value.
        Map<String, String> resultMap = errorResult();

        try {
            resultMap = parseResult(result);
        } catch(Throwable ex) {
            Logger.logError(logContext, "biz", "FormatResultEx", ex);
        }

        return resultMap;
    }
}
