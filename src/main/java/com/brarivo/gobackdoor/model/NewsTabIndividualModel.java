/*
 * Maps a channel's article list under the key TList; each entry has a docid, title, source, main
 * image and extra images, and implements MultiItemEntity so a multi-type adapter can pick its
 * layout.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A 163 channel list whose channel-id key was renamed to "TList" before parsing.
 */
public class NewsTabIndividualModel {
    /**
     * Capitalised as it stands, so it binds to the TList key.
     */
    private List<TListBean> TList;

    public List<TListBean> getTList() {
        return TList;
    }

    public static class TListBean implements MultiItemEntity {
        private String docid;
        private String title;
        private String source;
        private String imgsrc;
        /**
         * The element type is left as Object, so each entry must be cast or inspected before use.
         */
        private List<Object> imgextra;
        /**
         * It is 0 until setItemType is called.
         */
        private int itemType;

        public String getDocid() {
            return docid;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public List<Object> getImgextra() {
            return imgextra;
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
