package com.brarivo.gobackdoor.model;

/**
 * Login credentials that are turned into JSON and AES-encrypted as the appLogin contentToken.
 */
public class AESLoginModel {
    private String mobile;
    private String password;

    public AESLoginModel(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
