/*
 * A mutable row with the same three fields as both fan-level beans. Rows from either level can be
 * copied into this one type through the setters.
 */
package com.brarivo.gobackdoor.model;

/**
 * One fan row of the fans list, copied from either fans level.
 */
public class FansInnerModel {
    private String nick_name;
    private double amount;
    private String avatar;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
