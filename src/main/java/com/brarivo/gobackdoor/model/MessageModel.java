package com.brarivo.gobackdoor.model;

/**
 * Push pass-through payload: type "1"/"2"/"3", a news docid, title and content.
 */
public class MessageModel {
    private String type;
    private String docid;
    private String title;
    private String content;

    public String getType() {
        return type;
    }

    public String getDocid() {
        return docid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
