/*
 * Holds one advert-list reply in three levels: the reply status and message, an info wrapper, and
 * its list of adverts. Each advert row also carries an item type that is set on the client, so
 * that a multi-type list adapter can pick a row layout for each advert. No constructor or setter
 * fills the reply fields, so any field that is not filled from outside keeps its Java default: 0
 * for numbers, null for strings and the list.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Response of query_advert_list_new: the user's adverts.
 */
public class AdListNewModel {
    /**
     * This is the status of the whole reply. It is separate from each advert's own status field in
     * ListBean.
     */
    private int status;
    private String msg;
    /**
     * This may be null, and so may its list. Calling getInfo().getList() without checking throws
     * NullPointerException when either is absent.
     */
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

        /**
         * One advert row. The MultiItemEntity interface lets BaseQuickAdapter's multi-item mode
         * ask each row for its type.
         */
        public static class ListBean implements MultiItemEntity {
            private int id;
            private String advertId;
            private int adType;
            private int status;
            private String audit;
            private String cover;
            private String title;
            private int contentType;
            private String contentTitle;
            private String contentText;
            private String contentUrl;
            /**
             * The prices come as strings, so any sum or comparison needs parsing first, and a null
             * or non-numeric value has to be handled there.
             */
            private String origiPrice;
            private String actualPrice;
            /**
             * This is the only field with a setter. It is not part of the reply's advert data but
             * is assigned by the caller, and it stays 0 until setItemType runs.
             */
            private int itemType;

            public int getId() {
                return id;
            }

            public String getAdvertId() {
                return advertId;
            }

            public int getAdType() {
                return adType;
            }

            public int getStatus() {
                return status;
            }

            public String getAudit() {
                return audit;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public int getContentType() {
                return contentType;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public String getContentText() {
                return contentText;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public String getOrigiPrice() {
                return origiPrice;
            }

            public String getActualPrice() {
                return actualPrice;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
