/*
 * Holds the reply status and message, plus info with a view_status string and a list of strings.
 * The nested BannerListBean declares no fields.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getMainInfo: home page settings such as the gift popup state.
 */
public class HomeUIModel {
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
        /**
         * view_status is text, so compare it with equals, not as a number or a boolean.
         */
        private String view_status;
        private List<String> orderList;

        public String getView_status() {
            return view_status;
        }

        public List<String> getOrderList() {
            return orderList;
        }

        public static class BannerListBean {
        }
    }
}
