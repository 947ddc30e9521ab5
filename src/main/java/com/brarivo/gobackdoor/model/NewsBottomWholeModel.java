/*
 * Maps the news-detail response: status and message text, then info, which bundles one advert
 * card, the category news item itself, a list of hot-news rows, a second advert list, the like
 * count and the liked and collected flags. HotNewsBean rows implement MultiItemEntity, so a
 * BaseRecyclerViewAdapterHelper multi-type adapter can choose each row's layout from getItemType.
 * Fields missing from the response stay null, 0 or false.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Response of query_news_Details: the news item, its ad card, hot news, ad list and like/collect state.
 */
public class NewsBottomWholeModel {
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
        /**
         * Single advert card; it is null when the response carries none, so check it before
         * reading its fields.
         */
        private AdvertBean advert;
        /**
         * Rows for the hot-news list; HotNewsBean is the only type in this class that a multi-type
         * adapter can take directly.
         */
        private List<HotNewsBean> hotNews;
        /**
         * A second advert list whose entries add adType but lack AdvertBean's contentTitle,
         * createTime and userId.
         */
        private List<AdvertListBean> advertList;
        private CategoryNewsBean categoryNews;
        /**
         * The field is named isGood, so the getter reads isIsGood; renaming the field would also
         * change the key it binds to. isCollection follows the same pattern.
         */
        private boolean isGood;
        /**
         * Like count as an int; it is 0 when the key is absent.
         */
        private int newsGoods;
        private boolean isCollection;

        public AdvertBean getAdvert() {
            return advert;
        }

        public List<HotNewsBean> getHotNews() {
            return hotNews;
        }

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public CategoryNewsBean getCategoryNews() {
            return categoryNews;
        }

        public boolean isIsGood() {
            return isGood;
        }

        public int getNewsGoods() {
            return newsGoods;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public static class AdvertBean {
            private String advertId;
            private String cover;
            private String title;
            private int contentType;
            private String contentTitle;
            private String contentText;
            private String contentUrl;
            /**
             * An epoch-style time kept as a long here, whereas SucaikuDetailModel keeps its advert
             * createTime as a String.
             */
            private long createTime;
            private String userId;

            public String getAdvertId() {
                return advertId;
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

            public long getCreateTime() {
                return createTime;
            }

            public String getUserId() {
                return userId;
            }
        }

        public static class AdvertListBean {
            private String advertId;
            private int adType;
            private String cover;
            private String title;
            private int contentType;
            private String contentText;
            private String contentUrl;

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

            public int getContentType() {
                return contentType;
            }

            public String getContentText() {
                return contentText;
            }

            public String getContentUrl() {
                return contentUrl;
            }
        }

        public static class CategoryNewsBean {
            private String title;
            private String digest;
            private String imgsrc0;

            public String getTitle() {
                return title;
            }

            public String getDigest() {
                return digest;
            }

            public String getImgsrc0() {
                return imgsrc0;
            }
        }

        /**
         * getItemType is what a multi-type adapter reads to pick this row's layout.
         */
        public static class HotNewsBean implements MultiItemEntity {
            private String docid;
            private String title;
            private String source;
            private String imgsrc0;
            private long createTime;
            private int adType;
            private int contentType;
            private String advertId;
            private String contentUrl;
            private String contentTitle;
            private String contentText;
            private int itemType;

            public String getDocid() {
                return docid;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Setters exist for the title, the image and the advert fields adType, contentType,
             * advertId, contentUrl, contentTitle and contentText, so a row can be rewritten in
             * place to show ad content.
             */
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

            public long getCreateTime() {
                return createTime;
            }

            public void setAdType(int adType) {
                this.adType = adType;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public String getAdvertId() {
                return advertId;
            }

            public void setAdvertId(String advertId) {
                this.advertId = advertId;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public String getContentText() {
                return contentText;
            }

            public void setContentText(String contentText) {
                this.contentText = contentText;
            }

            /**
             * itemType starts at 0 and only changes through this setter, so set it before the list
             * reaches the adapter if 0 is not the intended layout.
             */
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
