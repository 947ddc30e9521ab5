/*
 * Returns the home adverts as a direct list under info. Every row field is a string except
 * contentType, so ids, times and prices need parsing before any numeric use. Fields that are not
 * filled stay null or 0.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of query_main_advert: approved home adverts (banner or goods).
 */
public class HomeAdTaobaoModel {
    private int status;
    private String msg;
    private List<InfoBean> info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String advertId;
        private String cover;
        private String title;
        /**
         * contentType is the only numeric field in a row, so code that branches on it compares
         * ints.
         */
        private int contentType;
        private String contentTitle;
        private String contentText;
        private String contentUrl;
        /**
         * Here createTime is a string, while other replies model it as a long. Formatting code
         * written for one type will not accept the other unchanged.
         */
        private String createTime;
        private String userId;
        /**
         * The prices are text, so "9.9" sorts after "10". Parse them before comparing.
         */
        private String origiPrice;
        private String actualPrice;

        public String getAdvertId() {
            return advertId;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public int getContentType() {
            return contentType;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContentText() {
            return contentText;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getOrigiPrice() {
            return origiPrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }
    }
}
