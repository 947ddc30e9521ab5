package com.brarivo.gobackdoor.model;

/**
 * Response of getRefId: the referrer the user is bound to.
 */
public class EvenRefModel {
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
        private String refId;

        public String getRefId() {
            return refId;
        }
    }
}
