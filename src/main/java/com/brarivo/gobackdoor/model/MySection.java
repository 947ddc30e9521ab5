/*
 * Section entry: the first constructor takes a header flag and title, the second wraps any object
 * as content.
 */
package com.brarivo.gobackdoor.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<Object> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(Object o) {
        super(o);
    }
}
