/*
 * Parsed reply for one video's detail screen, nested as status, message and InfoBean. InfoBean
 * groups the video (CategoryVideoBean), an ad card (AdvertBean), a list of hot news items
 * (HotNewsBean), and the like and collect state with a like count. Every field is read-only here,
 * so values stay at their defaults until filled from outside.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of query_video_Details: the video, its ad card, hot news and like/collect state.
 */
public class VideoDetailModel {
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
        private AdvertBean advert;
        private CategoryVideoBean categoryVideo;
        private List<HotNewsBean> hotNews;
        /**
         * The like flag is read through isIsGood. It is false when it has not been filled.
         */
        private boolean isGood;
        /**
         * The like count is a plain int, so it reads 0 both when nothing is liked and when the
         * value was never filled.
         */
        private int newsGoods;
        /**
         * The collect flag is read through isIsCollection. Like isGood, an unfilled field reads as
         * false.
         */
        private boolean isCollection;

        public AdvertBean getAdvert() {
            return advert;
        }

        public CategoryVideoBean getCategoryVideo() {
            return categoryVideo;
        }

        public List<HotNewsBean> getHotNews() {
            return hotNews;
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
            /**
             * contentType is an int while the other ad fields are strings. This class gives its
             * values no meaning.
             */
            private int contentType;
            private String contentTitle;
            private String contentText;
            private String contentUrl;
            /**
             * createTime is a long, the type that DateUtil's long2str methods take as epoch
             * milliseconds.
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

        public static class CategoryVideoBean {
            private String title;
            private String cover;
            /**
             * mp4_url and videosource keep their spelling in both field and getter names, unlike
             * the camelCase fields of AdvertBean.
             */
            private String mp4_url;
            private String videosource;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getMp4_url() {
                return mp4_url;
            }

            public String getVideosource() {
                return videosource;
            }
        }

        /**
         * A news item shown with the video: docid identifies it, and imgsrc0 holds its one image.
         */
        public static class HotNewsBean {
            private String docid;
            private String title;
            private String source;
            private String imgsrc0;

            public String getDocid() {
                return docid;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getImgsrc0() {
                return imgsrc0;
            }
        }
    }
}
