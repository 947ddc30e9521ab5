/*
 * Holds one parsed page of material-library entries. The outer object carries a status code and
 * message, InfoBean wraps the list, and each ListBean is one article or video entry. Every field
 * has only a getter, except itemType, so values stay 0, null or false until something outside the
 * class fills them.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Response of the material library lists: a page of materials (articles or videos).
 */
public class SucaikuListModel {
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

        /**
         * ListBean is Serializable, so a single entry can be passed on its own, e.g. in an Intent
         * extra. MultiItemEntity lets a multi-type list adapter pick a row layout from
         * getItemType.
         */
        public static class ListBean implements MultiItemEntity, Serializable {
            private int id;
            private String title;
            private String covers;
            private String covers2;
            private String covers3;
            private String content;
            private String source;
            private long createTime;
            private String instruction;
            private String status;
            private String type;
            /**
             * itemType is the only field with a setter. It stays 0 until setItemType is called,
             * and that 0 is what getItemType reports to the adapter.
             */
            private int itemType;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCovers() {
                return covers;
            }

            public String getCovers2() {
                return covers2;
            }

            public String getCovers3() {
                return covers3;
            }

            public String getContent() {
                return content;
            }

            public String getSource() {
                return source;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getInstruction() {
                return instruction;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
