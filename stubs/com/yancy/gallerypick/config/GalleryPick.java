/* Plain stand-in for GalleryPick's GalleryPick, a camera/gallery device service. */
package com.yancy.gallerypick.config;

import android.app.Activity;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * open() "picks" the image files of the folder named by the system property "gallery.dir" (default stubs/gallery),
 * in name order, instead of showing a gallery or camera.
 */
public class GalleryPick {
    private static final GalleryPick INSTANCE = new GalleryPick();

    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    /**
     * Every callback runs synchronously inside open(), before it returns; the real GalleryPick
     * opens its picker activity and calls back later from there.
     */
    public void open(Activity activity) {
        if (galleryConfig == null || galleryConfig.iHandlerCallBack == null) {
            return;
        }
        IHandlerCallBack callBack = galleryConfig.iHandlerCallBack;
        callBack.onStart();
        List<String> images = listImages();
        int limit = galleryConfig.multiSelect && !galleryConfig.isOpenCamera ? galleryConfig.maxSize : 1;
        if (images.isEmpty()) {
            callBack.onError();
        } else if (limit <= 0) {
            callBack.onCancel();
        } else {
            callBack.onSuccess(new ArrayList<>(images.subList(0, Math.min(limit, images.size()))));
        }
        callBack.onFinish();
    }

    private static List<String> listImages() {
        File dir = new File(System.getProperty("gallery.dir", "stubs/gallery")).getAbsoluteFile();
        File[] files = dir.listFiles();
        List<String> images = new ArrayList<>();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                images.add(file.getAbsolutePath());
            }
        }
        return images;
    }
}
