/*
 * Parsed reply to an image upload: a status code, a message and InfoBean, whose pic_url is the URL
 * of the stored picture.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of submit_img: the URL of the uploaded picture.
 */
public class UpImgModel {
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
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }
    }
}
