// Stand-in for the Alipay SDK PayTask (not served by any registry): a billing stand-in that answers unpaid unless a test has set another result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String sTestResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus later payV2 calls answer ("9000" = paid); null restores the unpaid answer. */
    public static void setTestResult(String resultStatus) {
        sTestResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        // Unlike Alipay's payV2, this stub ignores both arguments and pays nothing.
        String status = sTestResultStatus == null ? "6001" : sTestResultStatus;
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "not paid: no payment service in this build");
        result.put("result", "");
        return result;
    }
}
