/* Plain stand-in for ShareSDK's OnekeyShare: shares nothing, show() only logs what would have been shared. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class OnekeyShare {

    private String platform;
    private String title;
    private String text;
    private String url;
    private Bitmap image;

    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ShareSDK's OnekeyShare shares the title URL, image URL or path and comment; this stub drops
     * them.
     */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setImageData(Bitmap imageData) {
        image = imageData;
    }

    public void setComment(String comment) {
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "not shared (no share service): platform=" + platform + ", title=" + title
                + ", text=" + text + ", url=" + url + (image == null ? "" : ", image=" + image.getWidth() + "x" + image.getHeight()));
    }
}
