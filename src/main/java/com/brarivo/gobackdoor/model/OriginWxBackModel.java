/*
 * Maps the payment-order response: status and message, then info with the WeChat Pay app
 * parameters appid, partnerid, prepayid, package, noncestr, timestamp and sign, which are read
 * through the getters to build a payment request.
 */
package com.brarivo.gobackdoor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of wx_pay: the WeChat prepay parameters for a PayReq.
 */
public class OriginWxBackModel {
    private int status;
    private String msg;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java, so the field is named packageX and Gson's
         * SerializedName maps the JSON key package onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * A String, so it is passed on as received with no numeric conversion.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
