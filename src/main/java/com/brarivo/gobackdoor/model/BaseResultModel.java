package com.brarivo.gobackdoor.model;

/**
 * Plain result of a server call: status 1 means success, msg is shown otherwise.
 */
public class BaseResultModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
