/*
 * Describes one advert under the reply status and message. It holds the advert's text, creation
 * time and phone number, plus two lists of one-field rows: one of QR code image URLs and one of
 * cities. The fields are read-only, so any that are not filled keep their Java defaults, and
 * either list may be null.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of query_advert_detail / query_img_advert_detail: one advert with its contact QR codes and cities.
 */
public class AdvertDetailModel {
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
        private String title;
        private String contentText;
        /**
         * createTime is a number, not a formatted date. Showing it needs a conversion, and this
         * class does not state its unit.
         */
        private long createTime;
        private String mobile;
        private List<AdvertQrCodeListBean> advertQrCodeList;
        private List<AdvertCitiesBean> advertCities;

        public String getTitle() {
            return title;
        }

        public String getContentText() {
            return contentText;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getMobile() {
            return mobile;
        }

        public List<AdvertQrCodeListBean> getAdvertQrCodeList() {
            return advertQrCodeList;
        }

        public List<AdvertCitiesBean> getAdvertCities() {
            return advertCities;
        }

        public static class AdvertQrCodeListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class AdvertCitiesBean {
            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
