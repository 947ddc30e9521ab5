package com.brarivo.gobackdoor;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brarivo.gobackdoor.utils.SP;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Tests only: makes the Alipay stand-in answer paid, and marks the order paid by the phone's user in the
 * backend stand-in, as the payment service would. Use with
 * {@code @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")}.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    private Activity activity;

    @Implementation
    protected void __constructor__(Activity activity) {
        this.activity = activity;
    }

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, Object> order = Phone.backend().find("payOrders", "orderNo", orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
        order.put("state", "paid");
        order.put("userId", SP.getString(activity, "userId", "374043"));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }
}
