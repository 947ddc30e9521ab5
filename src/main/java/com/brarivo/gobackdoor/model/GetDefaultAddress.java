/*
 * Nests the default address two levels under the reply: first info, then address. Only getters
 * exist, and any level that is missing is null. Reach the fields through getInfo().getAddress()
 * only after checking each level for null.
 */
package com.brarivo.gobackdoor.model;

/**
 * Response of getDefAddress: the user's default shipping address.
 */
public class GetDefaultAddress {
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
        private AddressBean address;

        public AddressBean getAddress() {
            return address;
        }

        public static class AddressBean {
            private String name;
            private String mobile;
            private String area;
            private String address;
            /**
             * addressId is the only field that identifies the address. The other fields are
             * display text.
             */
            private String addressId;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }

            public String getAddressId() {
                return addressId;
            }
        }
    }
}
