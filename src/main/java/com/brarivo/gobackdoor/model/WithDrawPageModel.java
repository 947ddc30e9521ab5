/*
 * Parsed reply that fills the withdrawal form: status and message, plus InfoBean with the Alipay
 * account, the mobile number and the balance. The balance is a double that reads 0 when it has not
 * been filled.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of withdraw_display: the Alipay account, mobile and balance for a withdrawal.
 */
public class WithDrawPageModel {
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
        private String alipayAccount;
        private String mobile;
        private double balance;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getMobile() {
            return mobile;
        }

        public double getBalance() {
            return balance;
        }
    }
}
