/*
 * Parsed reply for the balance screen: InfoBean holds the current balance and a list of expense
 * records, each with its source, time and amount. Unlike most replies here, it has no status or
 * msg field.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getBalancePaymentsDetail: the balance and its expense records.
 */
public class WalletACanUserBanlanceModel {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private double balance;
        private List<ListBean> list;

        public double getBalance() {
            return balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String expendSource;
            /**
             * expendTime is a long, matching the epoch-millisecond input of DateUtil.long2str.
             */
            private long expendTime;
            private double expendAmount;

            public String getExpendSource() {
                return expendSource;
            }

            public long getExpendTime() {
                return expendTime;
            }

            public double getExpendAmount() {
                return expendAmount;
            }
        }
    }
}
