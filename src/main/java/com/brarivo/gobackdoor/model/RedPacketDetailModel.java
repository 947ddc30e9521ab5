/*
 * Maps a red-packet detail response: status and message, then info in three parts: the sender's
 * avatar path and nickname, the red packet with its total and linked advert, and the list of
 * receivers by avatar path. The advert is reached as info.redPacket.advert, so each level may be
 * null and must be checked in turn.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of redPacket/getRedPacketDetail: the sender, the red packet with its advert and the receivers.
 */
public class RedPacketDetailModel {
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
        private MyselfBean myself;
        private RedPacketBean redPacket;
        /**
         * Receivers carry only headPath, so each receiver in this response is an avatar path and
         * nothing more.
         */
        private List<UsersBean> users;

        public MyselfBean getMyself() {
            return myself;
        }

        public RedPacketBean getRedPacket() {
            return redPacket;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class MyselfBean {
            private String headPath;
            private String nick;

            public String getHeadPath() {
                return headPath;
            }

            public String getNick() {
                return nick;
            }
        }

        public static class RedPacketBean {
            /**
             * The amount is kept as a String, so it displays as sent but needs parsing for
             * arithmetic.
             */
            private String totalAmount;
            private AdvertBean advert;

            public String getTotalAmount() {
                return totalAmount;
            }

            public AdvertBean getAdvert() {
                return advert;
            }

            public static class AdvertBean {
                private String advertId;
                /**
                 * contentType and contentUrl are read together with advertId as the advert's
                 * content fields, and contentType is 0 when absent.
                 */
                private int contentType;
                private String contentUrl;

                public String getAdvertId() {
                    return advertId;
                }

                public int getContentType() {
                    return contentType;
                }

                public String getContentUrl() {
                    return contentUrl;
                }
            }
        }

        public static class UsersBean {
            private String headPath;

            public String getHeadPath() {
                return headPath;
            }
        }
    }
}
