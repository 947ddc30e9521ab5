/*
 * Maps the bound-account response: status, message and info with zfb_account and zfb_name, whose
 * snake_case names are the keys they bind to.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of getZfbAccount: the bound Alipay account and name.
 */
public class QueryZfbModel {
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

    /**
     * info stays null if the response omits it.
     */
    public static class InfoBean {
        private String zfb_account;
        private String zfb_name;

        public String getZfb_account() {
            return zfb_account;
        }

        public String getZfb_name() {
            return zfb_name;
        }
    }
}
