/*
 * Carries two parts under info: the user's VIP record and the list of products that can be bought.
 * Unlike the advert replies, product prices are doubles, so they compare directly, but sums carry
 * binary error and need rounding when shown. Fields that are not filled keep their Java defaults.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of queryVipInfo: the membership products and the user's VIP end time.
 */
public class MemberInfoModel {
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
        private VipInfoBean vipInfo;
        private List<ProductListBean> productList;

        public VipInfoBean getVipInfo() {
            return vipInfo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class VipInfoBean {
            /**
             * vipEndTime is a long timestamp. A field that is never filled also reads 0, so an end
             * time of zero cannot be told apart from a missing one.
             */
            private long vipEndTime;

            public long getVipEndTime() {
                return vipEndTime;
            }
        }

        public static class ProductListBean {
            private String productId;
            private String productName;
            /**
             * type is a string, so compare it with equals.
             */
            private String type;
            private double actualPrice;
            /**
             * The field here is spelled originPrice, while the advert rows spell theirs
             * origiPrice.
             */
            private double originPrice;
            private String content;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getType() {
                return type;
            }

            public double getActualPrice() {
                return actualPrice;
            }

            public double getOriginPrice() {
                return originPrice;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
