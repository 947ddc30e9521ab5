/*
 * Holds a message-list response: a status code and message text, then an info wrapper whose list
 * has one entry per message with title, content and creation time. Only getters exist, so the
 * fields are filled by a parser that writes them directly.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of queryMailCetnerList: the user's messages.
 */
public class Msg3Model {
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
            private String title;
            private String content;
            /**
             * Kept as a long, so epoch values past the int range, such as milliseconds, fit
             * without overflow.
             */
            private long createTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
