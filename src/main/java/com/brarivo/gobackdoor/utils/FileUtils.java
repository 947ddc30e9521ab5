package com.brarivo.gobackdoor.utils;

import android.os.Environment;

import com.brarivo.gobackdoor.MyApplication;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * A new, not yet existing file for the image editor's output, in the app's own pictures
     * folder (no storage permission needed), e.g. .../Pictures/edit/edit_1525600000000.jpg.
     */
    public static File genEditFile() {
        File base = MyApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = MyApplication.mContext.getFilesDir();
        }
        File dir = new File(base, "edit");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "edit_" + System.currentTimeMillis() + ".jpg");
    }
}
