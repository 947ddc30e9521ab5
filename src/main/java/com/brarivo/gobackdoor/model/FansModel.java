/*
 * Holds two fan lists under info, one for each level. Their row classes have the same fields but
 * are separate types, so they cannot share one list. Merging them means copying each row, field by
 * field, into a common type such as FansInnerModel. Fields that are not filled keep their Java
 * defaults, so either list may be null.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getFans: the user's second- and third-level fans.
 */
public class FansModel {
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
        private List<SecondLevelBean> second_level;
        private List<ThirdLevelBean> third_level;

        public List<SecondLevelBean> getSecond_level() {
            return second_level;
        }

        public List<ThirdLevelBean> getThird_level() {
            return third_level;
        }

        public static class SecondLevelBean {
            private String nick_name;
            /**
             * Both level rows use the same getter names, so a copy reads getNick_name, getAmount
             * and getAvatar from either one in the same way.
             */
            private double amount;
            private String avatar;

            public String getNick_name() {
                return nick_name;
            }

            public double getAmount() {
                return amount;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class ThirdLevelBean {
            private String nick_name;
            private double amount;
            private String avatar;

            public String getNick_name() {
                return nick_name;
            }

            public double getAmount() {
                return amount;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
