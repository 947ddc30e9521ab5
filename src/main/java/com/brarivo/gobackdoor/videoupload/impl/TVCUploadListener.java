/*
 * Receives an upload's outcome: a failure code and message, progress counts, or the resulting id
 * and URLs.
 */
package com.brarivo.gobackdoor.videoupload.impl;

public interface TVCUploadListener {

    public void onFailed(int code, String msg);

    public void onProgress(long total, long progress);

    public void onSucess(String fileId, String videoUrl, String coverUrl);
}
