/*
 * Holds a page of goods rows inside an info wrapper. Unlike the other replies it has no status or
 * message fields, so success can only be judged by whether info and its results are present. Some
 * row fields have setters and can be rewritten in place.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getCoupon: a page of Taobao coupon goods.
 */
public class CategoryModel {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private String pictUrl;
            private String title;
            /**
             * The prices are strings, so sorting or subtracting them needs parsing first. As text,
             * "9.9" sorts after "10", because "9" compares greater than "1".
             */
            private String zkFinalPrice;
            /**
             * couponInfo has no setter, so it keeps whatever value it was filled with.
             */
            private String couponInfo;
            /**
             * volume is an int, so it can be compared directly, unlike the string prices.
             */
            private int volume;
            private String couponClickUrl;
            private String afterPrice;

            public String getPictUrl() {
                return pictUrl;
            }

            public void setPictUrl(String pictUrl) {
                this.pictUrl = pictUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getZkFinalPrice() {
                return zkFinalPrice;
            }

            public void setZkFinalPrice(String zkFinalPrice) {
                this.zkFinalPrice = zkFinalPrice;
            }

            public String getCouponInfo() {
                return couponInfo;
            }

            public int getVolume() {
                return volume;
            }

            public String getCouponClickUrl() {
                return couponClickUrl;
            }

            public void setCouponClickUrl(String couponClickUrl) {
                this.couponClickUrl = couponClickUrl;
            }

            public String getAfterPrice() {
                return afterPrice;
            }

            public void setAfterPrice(String afterPrice) {
                this.afterPrice = afterPrice;
            }
        }
    }
}
