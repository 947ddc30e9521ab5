/*
 * Maps a page of channel news together with the adverts that go with it: info holds an advert list
 * and a category-news list. Unlike most responses in this package it has no status or message
 * field, so only info is read. CategoryNewsListBean rows implement MultiItemEntity, so a
 * multi-type adapter picks each row's layout from getItemType, and their setters let a row take
 * advert data.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Response of query_news_5advert_list: a page of channel news and the adverts to insert.
 */
public class NewsOutListModel {
    /**
     * Null if the response lacks info; with no status field, a null check here is the only guard
     * this class offers.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<AdvertListBean> advertList;
        private List<CategoryNewsListBean> categoryNewsList;

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public List<CategoryNewsListBean> getCategoryNewsList() {
            return categoryNewsList;
        }

        /**
         * Its title, advertId, userId, contentType, contentText, contentUrl and createTime all
         * have same-named setters on CategoryNewsListBean; cover has none, and the row's only
         * image setter is setImgsrc0.
         */
        public static class AdvertListBean {
            private String advertId;
            private String cover;
            private String title;
            private int contentType;
            private String contentText;
            private String contentUrl;
            /**
             * A long, as in CategoryNewsListBean, so the value copies across without conversion.
             */
            private long createTime;
            private String userId;

            public String getAdvertId() {
                return advertId;
            }

            public String getUserId() {
                return userId;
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

            public String getContentText() {
                return contentText;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public long getCreateTime() {
                return createTime;
            }
        }

        public static class CategoryNewsListBean implements MultiItemEntity {
            private String docid;
            private String title;
            private String source;
            /**
             * Three image slots, imgsrc0 to imgsrc2; only imgsrc0 has a setter, so a row filled
             * from other data gets just the first image and the other two stay null.
             */
            private String imgsrc0;
            private String imgsrc1;
            private String imgsrc2;
            /**
             * An int set through setAdInt; it is 0 when neither the JSON nor a caller sets it.
             */
            private int adInt;
            private String advertId;
            private int contentType;
            private String contentText;
            private String contentUrl;
            private long createTime;
            /**
             * Row type for the multi-type adapter; it starts at 0 and changes only through
             * setItemType, so set it before the row is shown if 0 is not the intended layout.
             */
            private int itemType;
            private String userId;

            public String getDocid() {
                return docid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSource() {
                return source;
            }

            public String getImgsrc0() {
                return imgsrc0;
            }

            public void setImgsrc0(String imgsrc0) {
                this.imgsrc0 = imgsrc0;
            }

            public String getImgsrc1() {
                return imgsrc1;
            }

            public String getImgsrc2() {
                return imgsrc2;
            }

            public int getAdInt() {
                return adInt;
            }

            public void setAdInt(int adInt) {
                this.adInt = adInt;
            }

            public String getAdvertId() {
                return advertId;
            }

            public void setAdvertId(String advertId) {
                this.advertId = advertId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public String getContentText() {
                return contentText;
            }

            public void setContentText(String contentText) {
                this.contentText = contentText;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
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
