/*
 * Maps one article: a Detail wrapper with title, source, publish time, body and a list of images,
 * each with a ref and a src.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * A 163 article response whose docid key was renamed to "Detail" before parsing.
 */
public class NewsDetailModel {
    /**
     * The capitalised field name is the key it binds to, so the renamed key must be exactly
     * Detail.
     */
    private DetailBean Detail;

    public DetailBean getDetail() {
        return Detail;
    }

    public static class DetailBean {
        private String title;
        private String source;
        /**
         * ptime stays a String; any date parsing is left to the reader.
         */
        private String ptime;
        private String body;
        private List<ImgBean> img;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getPtime() {
            return ptime;
        }

        public String getBody() {
            return body;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public static class ImgBean {
            private String ref;
            private String src;

            public String getRef() {
                return ref;
            }

            public String getSrc() {
                return src;
            }
        }
    }
}
