/* Plain stand-in for the WeChat OpenSDK's WXAPIFactory: the WeChat app is not there, so nothing is sent (each request is logged) and no payment is reported. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "not sent (no WeChat app): " + req);
                return false;
            }
        };
    }
}
