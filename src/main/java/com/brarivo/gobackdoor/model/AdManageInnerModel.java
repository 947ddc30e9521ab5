package com.brarivo.gobackdoor.model;

/**
 * One ad entry of the old ad-management list: its preview and its review status.
 */
public class AdManageInnerModel {
    private String previewUrl;
    private String status;

    public AdManageInnerModel(String previewUrl, String status) {
        this.previewUrl = previewUrl;
        this.status = status;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getStatus() {
        return status;
    }
}
