/*
 * Maps a shared-news list response: status and message, then info whose list holds entries with a
 * cover, news title, read count and share count.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Shared-news list response.
 */
public class MyShareModel {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String covers;
            private String newsTitle;
            /**
             * readCount and shareCount are ints that default to 0 when the keys are absent, so a 0
             * does not prove the item was never read or shared.
             */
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
