/*
 * Parsed reply listing withdrawals: status and message, with InfoBean holding one ResultsBean per
 * withdrawal, giving its amount, status string and time. The list sits under results, not under
 * list as in the other list replies.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of withdraw_cash: the user's withdrawals.
 */
public class WithDrawHistoryModel {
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
            private double amount;
            private String withdraw_status;
            /**
             * withdraw_time is a long timestamp. withdraw_status stays a raw string, with no
             * mapping here.
             */
            private long withdraw_time;

            public double getAmount() {
                return amount;
            }

            public String getWithdraw_status() {
                return withdraw_status;
            }

            public long getWithdraw_time() {
                return withdraw_time;
            }
        }
    }
}
