package com.brarivo.gobackdoor.model;

/**
 * QR-code payload for PC login: the uid of the PC session.
 */
public class PCLoginModel {
    private String uid;

    public String getUid() {
        return uid;
    }
}
