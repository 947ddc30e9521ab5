package com.brarivo.gobackdoor;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Tests only: makes the Alipay stand-in answer paid. Use with
 * {@code @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")}.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }
}
