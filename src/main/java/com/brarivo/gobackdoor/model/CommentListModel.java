/*
 * Holds the reply status and message, with info as a direct list of comments, each joined to a
 * small author record. Fields that are not filled keep their Java defaults, so info or a comment's
 * user may be null.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getNewsComments: the comments of a news item.
 */
public class CommentListModel {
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
        private String content;
        /**
         * This is a numeric timestamp, not a formatted string, and this class does not fix its
         * unit.
         */
        private long createTime;
        private UserBean user;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String nick;
            private String headPath;

            public String getNick() {
                return nick;
            }

            public String getHeadPath() {
                return headPath;
            }
        }
    }
}
