/*
 * Nests the advert rows two levels under the reply, inside an info wrapper. Each row is read-only
 * and has no setters. Fields that are not filled keep their Java defaults, so an absent info or
 * list is null.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of query_advert_list: the user's adverts with their review status.
 */
public class AdStatusModel {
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
            private String advertId;
            private int adType;
            private String cover;
            private String title;
            /**
             * This is the advert's own status as an int. The outer status field belongs to the
             * reply, not to the advert.
             */
            private int status;

            public String getAdvertId() {
                return advertId;
            }

            public int getAdType() {
                return adType;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
