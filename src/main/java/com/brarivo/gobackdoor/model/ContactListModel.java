/*
 * Returns the contacts as a direct list under info. Each row's type string decides how its contact
 * text is read.
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Response of find_contact_by_user_id: the user's ad contacts (type "1" phone, else QR image URL).
 */
public class ContactListModel {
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
         * type is a string, so compare it with equals. Using == compares references and can miss
         * equal text.
         */
        private String type;
        private String contact;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getContact() {
            return contact;
        }
    }
}
