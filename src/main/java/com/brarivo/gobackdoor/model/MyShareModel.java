package com.brarivo.gobackdoor.model;

/**
 * Shared-news list response; only its row type is used.
 */
public class MyShareModel {
    public static class InfoBean {
        public static class ListBean {
            private String covers;
            private String newsTitle;
            private int readCount;
            private int shareCount;

            public String getCovers() {
                return covers;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getShareCount() {
                return shareCount;
            }
        }
    }
}
