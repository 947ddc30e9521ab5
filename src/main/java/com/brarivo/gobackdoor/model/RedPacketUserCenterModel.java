/*
 * Maps the user-centre response: status and message, then info with gold and balance as doubles
 * and a vipInfo block that carries the VIP end time.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of user/userCenter: gold, balance and VIP end time.
 */
public class RedPacketUserCenterModel {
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
        private double gold;
        private double balance;
        private VipInfoBean vipInfo;

        public double getGold() {
            return gold;
        }

        public double getBalance() {
            return balance;
        }

        public VipInfoBean getVipInfo() {
            return vipInfo;
        }

        public static class VipInfoBean {
            /**
             * A long epoch value that is 0 when absent; vipInfo itself is null when the block is
             * missing, so test it first.
             */
            private long vipEndTime;

            public long getVipEndTime() {
                return vipEndTime;
            }
        }
    }
}
