/*
 * Lists the orders under info.results, each with a trade id, an item count and a paid amount.
 * Fields that are not filled stay null or 0, so results may be null.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getPartnerOrder: the user's orders.
 */
public class MemberOrdersModel {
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
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private String tradeId;
            private int countTrade;
            /**
             * payPrice is a double, so totals carry binary error: 0.1 * 3 gives
             * 0.30000000000000004. Round to cents before showing a sum.
             */
            private double payPrice;

            public String getTradeId() {
                return tradeId;
            }

            public int getCountTrade() {
                return countTrade;
            }

            public double getPayPrice() {
                return payPrice;
            }
        }
    }
}
