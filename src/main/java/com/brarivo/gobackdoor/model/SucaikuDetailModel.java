/*
 * Maps the material detail response: a status code and info with an advert card, a like count and
 * the liked and collected flags. Unlike most responses here, it has no message field.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of query_share_material_Lib: the material's ad card and like/collect state.
 */
public class SucaikuDetailModel {
    private int status;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private AdvertBean advert;
        /**
         * The field is named isGood, so the getters are isIsGood and isIsCollection; both flags
         * are false when absent.
         */
        private boolean isGood;
        private int newsGoods;
        private boolean isCollection;

        public AdvertBean getAdvert() {
            return advert;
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
            /**
             * Carries an int id alongside the String advertId that the other advert models use.
             */
            private int id;
            private String advertId;
            private String cover;
            private String title;
            private int contentType;
            private String contentText;
            private String contentUrl;
            /**
             * createTime is a String here, unlike the long createTime in the news models, so it
             * cannot be copied across without parsing.
             */
            private String createTime;
            private String userId;

            public int getId() {
                return id;
            }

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

            public String getContentText() {
                return contentText;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
