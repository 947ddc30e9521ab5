/*
 * Maps the banner response: status and message, then info with an advert list whose entries hold
 * only a cover image.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of cheapBuy/index: the banner pictures of the Shenggou page.
 */
public class ShenggouModel {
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
         * Null when the key is absent; an empty list means no banners.
         */
        private List<AdvertListBean> advertList;

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public static class AdvertListBean {
            private String cover;

            public String getCover() {
                return cover;
            }
        }
    }
}
