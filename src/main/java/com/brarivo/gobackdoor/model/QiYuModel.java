package com.brarivo.gobackdoor.model;

/**
 * One key/value entry of the user data handed to the Qiyu customer service.
 */
public class QiYuModel {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
