/*
 * Maps a search response: status, message and info, where info is directly a list of hits, each
 * with a docid, title, source and first image.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of loadNewByTitle: news found by title.
 */
public class NewsSearchResultModel {
    private int status;
    private String msg;
    /**
     * A list rather than a wrapper object; it stays null if the key is absent.
     */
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
        private String docid;
        private String title;
        private String source;
        private String imgsrc0;

        public String getDocid() {
            return docid;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getImgsrc0() {
            return imgsrc0;
        }
    }
}
