/*
 * Nests the user three levels deep: the reply, then info, then user. Reading any user field means
 * calling getInfo().getUser(), with a null check at each level.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of appLogin: the logged-in user.
 */
public class LoginModel {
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
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            /**
             * There are two identifiers: id is an int and userId is a string. They are separate
             * fields and cannot be swapped for each other.
             */
            private int id;
            private String userId;
            private String mobile;
            private String nick;

            public int getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNick() {
                return nick;
            }
        }
    }
}
