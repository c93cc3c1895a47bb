// Stand-in for the Alipay SDK (a billing service: needs Alipay's app and server): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string. Nothing is ever charged here: every payment ends as cancelled by the
 * user (resultStatus "6001"), unless a test has set the next result with setNextResultStatus.
 */
public class PayTask {

    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the SDK's call (run it off the main thread) and answers the keys resultStatus
     * and result (the payment's details, empty here).
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        return result;
    }

    /**
     * For tests only: the resultStatus of the next payV2 call, e.g. "9000" for paid.
     */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }
}
