/*
 * Maps the agent-centre response: status and message, then info with the agent's level, balance,
 * last-month and this-month figures, and a user object that holds only a nickname.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of agent/agentCenter: the agent's level and earnings.
 */
public class ProxyCenterModel {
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
        private int myselfLevel;
        /**
         * balance is a double while lastMonth and thisMonth are Strings, so those two need parsing
         * before any arithmetic with it.
         */
        private double balance;
        private String lastMonth;
        private String thisMonth;
        private UserBean user;

        public int getMyselfLevel() {
            return myselfLevel;
        }

        public double getBalance() {
            return balance;
        }

        public String getLastMonth() {
            return lastMonth;
        }

        public String getThisMonth() {
            return thisMonth;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String nick;

            public String getNick() {
                return nick;
            }
        }
    }
}
