/*
 * Parsed reply for consumption: InfoBean gives a total as a string and a list of orders, each with
 * a title, paid price and time. There is no status or msg field.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getAllOrder: the consumption total and the order records.
 */
public class WalletDConsumeCountModel {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String titile;
            private double payPrice;
            /**
             * earningTime is each order record's time, a long like the other wallet timestamps.
             */
            private long earningTime;

            public String getTitile() {
                return titile;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public long getEarningTime() {
                return earningTime;
            }
        }
    }
}
