package com.brarivo.gobackdoor.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

/**
 * 鲁班图片压缩: compresses image paths and hands the compressed files to a callback.
 */
public class LubanCompressUtil {

    private static LubanCompressUtil instance;

    public interface FileListCallBack {
        void doSomeThingWithList(List<File> fileList);
    }

    private LubanCompressUtil() {
    }

    public static synchronized LubanCompressUtil getInstance() {
        if (instance == null) {
            instance = new LubanCompressUtil();
        }
        return instance;
    }

    /**
     * Compresses on a background thread; the callback runs on the main thread with the
     * compressed files in the order of the paths. On failure it is not called.
     */
    public void setCompressImgsListener(Context context, List<String> pathList, final FileListCallBack callBack) {
        List<File> fileList = new ArrayList<>();
        for (String path : pathList) {
            fileList.add(new File(path));
        }
        Luban.compress(context, fileList)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxSize(500)
                .setMaxWidth(1080)
                .setMaxHeight(1920)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> compressedList) {
                        callBack.doSomeThingWithList(compressedList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("LubanCompressUtil", "compress error: " + e.getMessage());
                    }
                });
    }
}
