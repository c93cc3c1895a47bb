// Stand-in for zxing-lite's scanner (needs a camera): only the members this app calls.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The QR scanner screen. With no camera it "scans" the extra SCAN_RESULT of its own starting
 * intent, or else the system property welvaria.scan, returns it as RESULT_OK with the extra
 * SCAN_RESULT and finishes at once; with neither it returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    private static final String SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = getIntent().getStringExtra(SCAN_RESULT);
        if (TextUtils.isEmpty(result)) {
            result = System.getProperty("welvaria.scan");
        }
        if (TextUtils.isEmpty(result)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result));
        }
        finish();
    }
}
