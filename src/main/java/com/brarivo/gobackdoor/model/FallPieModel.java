/*
 * Wraps one wallet snapshot in info, under the reply status and message. Every field is read-only,
 * and values that are not filled stay at 0 or null.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of deposit: the wallet overview with rate, deposit, balance and incomes.
 */
public class FallPieModel {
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
         * annual_rate is an int, unlike the double amounts. This class does not state its scale.
         */
        private int annual_rate;
        /**
         * The money amounts are doubles, so sums carry binary error: 0.1 + 0.2 gives
         * 0.30000000000000004. Round to cents when adding or showing them.
         */
        private double total_deposit;
        private double balance;
        private double todayIncome;
        private double tomorrowIncome;
        private double yesterdayIncome;
        private double totalIncome;

        public int getAnnual_rate() {
            return annual_rate;
        }

        public double getTotal_deposit() {
            return total_deposit;
        }

        public double getBalance() {
            return balance;
        }

        public double getTodayIncome() {
            return todayIncome;
        }

        public double getTomorrowIncome() {
            return tomorrowIncome;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public double getTotalIncome() {
            return totalIncome;
        }
    }
}
