/*
 * Maps the user-info response: status and message, then info with the id, nickname, avatar,
 * balance, identity, deposits, user type, a banner image and link, and an agentAudit block. The
 * snake_case fields keep those names so they bind to snake_case keys, and their getters keep the
 * underscore.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of getUserInfo: the user's profile, membership, deposits and agent audit.
 */
public class PersonalModel {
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
        private String userId;
        private String nick;
        private String avatar_url;
        /**
         * balance and calDeposits are doubles, so amounts such as 0.1 are binary approximations;
         * format them for display rather than printing the raw value.
         */
        private double balance;
        private String identity;
        private double calDeposits;
        private String userType;
        private String bannerProduct_img;
        private String bannerProduct_url;
        /**
         * Null when the response has no agentAudit object; check it before reading type or the
         * name and ID fields.
         */
        private AgentAuditBean agentAudit;

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public double getBalance() {
            return balance;
        }

        public String getIdentity() {
            return identity;
        }

        public double getCalDeposits() {
            return calDeposits;
        }

        public String getUserType() {
            return userType;
        }

        public String getBannerProduct_img() {
            return bannerProduct_img;
        }

        public String getBannerProduct_url() {
            return bannerProduct_url;
        }

        public AgentAuditBean getAgentAudit() {
            return agentAudit;
        }

        public static class AgentAuditBean {
            /**
             * It is 0 when the key is absent.
             */
            private int type;
            private String realName;
            /**
             * Personal and enterprise identity fields sit side by side, and any that are absent
             * stay null.
             */
            private String idCard;
            private String enterpriseName;
            private String socialCreditCode;

            public int getType() {
                return type;
            }

            public String getRealName() {
                return realName;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public String getSocialCreditCode() {
                return socialCreditCode;
            }
        }
    }
}
