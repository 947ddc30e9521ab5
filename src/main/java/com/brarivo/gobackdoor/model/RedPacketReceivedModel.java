/*
 * Maps a list of red packets: status and message, then info as a list where each entry has an int
 * id, the received amount, a view count and an advert with a cover and a title.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of redPacket/receive and redPacket/sent: red packets with their adverts.
 */
public class RedPacketReceivedModel {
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
        private int id;
        /**
         * receiveAmount and views are Strings, so amounts and counts need parsing before comparing
         * or summing.
         */
        private String receiveAmount;
        private String views;
        /**
         * Null when an entry has no advert; check it before reading the cover or title.
         */
        private AdvertBean advert;

        public int getId() {
            return id;
        }

        public String getReceiveAmount() {
            return receiveAmount;
        }

        public String getViews() {
            return views;
        }

        public AdvertBean getAdvert() {
            return advert;
        }

        public static class AdvertBean {
            private String cover;
            private String title;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
