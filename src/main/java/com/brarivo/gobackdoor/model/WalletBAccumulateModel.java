/*
 * Parsed reply for accumulated income: InfoBean gives the total and a list of records, each with a
 * profit amount and its time. There is no status or msg field.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getAllIncome: total income and the income records.
 */
public class WalletBAccumulateModel {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * allIncome is a String while each profit is a double, so the total is shown as received,
         * not summed here.
         */
        private String allIncome;
        private List<ListBean> list;

        public String getAllIncome() {
            return allIncome;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private double profit;
            private long profitTime;

            public double getProfit() {
                return profit;
            }

            public long getProfitTime() {
                return profitTime;
            }
        }
    }
}
