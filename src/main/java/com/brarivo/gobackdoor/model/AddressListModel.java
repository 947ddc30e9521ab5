/*
 * Nests the address rows inside an info wrapper, under the reply status and message. Every field
 * is read-only here, with no setters or constructor, so any field that is not filled keeps its
 * Java default. A missing info or results list is null.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of getAddressList: the user's shipping addresses.
 */
public class AddressListModel {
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
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {
            private String addressId;
            private String name;
            private String mobile;
            /**
             * zipCode is a string, so leading zeros are kept.
             */
            private String zipCode;
            private String area;
            private String address;
            /**
             * def is a string, not a boolean, so finding the default address means comparing its
             * text with equals.
             */
            private String def;

            public String getAddressId() {
                return addressId;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getZipCode() {
                return zipCode;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getDef() {
                return def;
            }
        }
    }
}
