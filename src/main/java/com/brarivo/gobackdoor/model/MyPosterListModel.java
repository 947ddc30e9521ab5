/*
 * Maps a poster page response: status and message, then info whose content list holds posters,
 * each with an image URL and a title.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of customPoster/findByType: a page of posters.
 */
public class MyPosterListModel {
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
        /**
         * Stays null when the response has no content key, so check it before iterating.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String imgUrl;
            private String title;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
