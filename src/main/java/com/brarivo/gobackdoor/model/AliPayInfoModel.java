package com.brarivo.gobackdoor.model;

/**
 * Response of the Alipay order call: info is the signed order string for the Alipay SDK.
 */
public class AliPayInfoModel {
    private int status;
    private String msg;
    private String info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }
}
