/*
 * Parsed reply for the deposit history: InfoBean gives the overall total as a string and a list of
 * records, each naming a task with its amount and time. There is no status or msg field.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getAllPurse: total deposit and the deposit records.
 */
public class WalletCDepositeModel {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String allPurse;
        private List<ListBean> list;

        public String getAllPurse() {
            return allPurse;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String task;
            private double amount;
            /**
             * taskTime is a long, the form that DateUtil's long2str methods take.
             */
            private long taskTime;

            public String getTask() {
                return task;
            }

            public double getAmount() {
                return amount;
            }

            public long getTaskTime() {
                return taskTime;
            }
        }
    }
}
