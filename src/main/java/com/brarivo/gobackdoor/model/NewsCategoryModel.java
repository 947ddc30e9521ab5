/*
 * Describes the news channel list: newsCategory groups entries, each holding a tList of channels
 * with a display name (tname) and an id (tid).
 */
package com.brarivo.gobackdoor.model;

import java.util.List;

/**
 * Contents of assets/newsCategory.json: the news channels with their names and ids.
 */
public class NewsCategoryModel {
    private List<NewsCategoryBean> newsCategory;

    public List<NewsCategoryBean> getNewsCategory() {
        return newsCategory;
    }

    public static class NewsCategoryBean {
        /**
         * The field is tList while the getter is getTList; the field name is what binds to the
         * key.
         */
        private List<TListBean> tList;

        public List<TListBean> getTList() {
            return tList;
        }

        public static class TListBean {
            private String tname;
            private String tid;

            public String getTname() {
                return tname;
            }

            public String getTid() {
                return tid;
            }
        }
    }
}
