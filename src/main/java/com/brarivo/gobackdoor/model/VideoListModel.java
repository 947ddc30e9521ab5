/*
 * Parsed reply holding a page of videos: status, message and InfoBean, whose list has one ListBean
 * per video with its id, title, cover and MP4 URL. Unlike SucaikuListModel.ListBean, these entries
 * are neither Serializable nor MultiItemEntity, so they cannot go whole into an Intent extra or a
 * multi-type adapter.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of query_video: a page of videos.
 */
public class VideoListModel {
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
            private String vid;
            private String title;
            private String cover;
            private String mp4_url;
            private String videosource;

            public String getVid() {
                return vid;
            }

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
    }
}
