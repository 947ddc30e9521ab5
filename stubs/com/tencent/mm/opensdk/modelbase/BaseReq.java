/* Plain stand-in for the WeChat OpenSDK's BaseReq. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
