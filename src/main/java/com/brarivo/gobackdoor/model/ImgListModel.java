/*
 * Returns the picture rows as a direct list under info, and the list may be null if absent. Each
 * row holds one URL and has a setter, so a caller can replace that URL in place.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of query_img_advert_detail: the pictures of a picture advert.
 */
public class ImgListModel {
    private int status;
    private String msg;
    private List<InfoBean> info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
