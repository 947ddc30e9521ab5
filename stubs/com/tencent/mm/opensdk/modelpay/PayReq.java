/* Plain stand-in for the WeChat OpenSDK's PayReq. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Lacks the SDK's checkArgs, so empty fields pass unchecked.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public String toString() {
        return "pay appId=" + appId + ", partnerId=" + partnerId + ", prepayId=" + prepayId + ", package=" + packageValue;
    }
}
