package com.brarivo.gobackdoor.global;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;

/**
 * GalleryPick 图片加载 (Glide): draws a local picture path as a centre-cropped thumbnail.
 */
public class GalleryGlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
