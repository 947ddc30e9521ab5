/*
 * Parsed reply to a version check: status and message, plus InfoBean with the newest version name
 * and its notes. Both are kept as strings, and nothing here compares versions.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of findNewVersion: the latest version and its notes.
 */
public class VersionInfoModel {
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
        private String version;
        private String content;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }
    }
}
