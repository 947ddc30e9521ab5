/* Plain stand-in for the WeChat OpenSDK's WXLaunchMiniProgram. */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    /**
     * Lacks the SDK's path field and checkArgs.
     */
    public static final class Req extends BaseReq {
        public static final int MINIPROGRAM_TYPE_RELEASE = 0;

        public String userName;
        public int miniprogramType;

        @Override
        public String toString() {
            return "mini program " + userName + ", type " + miniprogramType;
        }
    }
}
