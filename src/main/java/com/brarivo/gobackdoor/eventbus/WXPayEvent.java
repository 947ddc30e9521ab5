/*
 * Event object carrying one payment result string, readable directly or through its getter and
 * setter.
 */
package com.brarivo.gobackdoor.eventbus;

public class WXPayEvent {
    public String payResult;

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}
