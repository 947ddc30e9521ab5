/*
 * Opens the GalleryPick picker in one of several modes (camera only, camera with crop, single pick
 * with or without crop, and multi-pick) after checking a runtime permission. Each public entry
 * builds a fresh GalleryConfig with its own empty path list and hands it to
 * initPermissionsAndOpenActivity. That method opens the picker only when the named permission is
 * already held; otherwise it either shows a settings hint or asks for the permission. After a
 * grant, the caller must run the entry again to reach the picker. Picked images come back through
 * the IHandlerCallBack given to each entry, and no state is kept between calls.
 */
package com.brarivo.gobackdoor.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.brarivo.gobackdoor.MyApplication;
import com.brarivo.gobackdoor.global.GalleryGlideImageLoader;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 *  图库选择逻辑
 */

public class CameraOptimizeUtils {
    private static final String TAG = "Gallery";
    /**
     * Request code sent with requestPermissions; the grant result reaches the activity's
     * onRequestPermissionsResult with this value.
     */
    private final static int REQUEST_CODE = 100;

    //    相机拍摄
    public static void initGalleryConfigByCamera(Activity act, String permissionName,IHandlerCallBack iHandlerCallBack) {
        // A new empty list on each call, so no image from an earlier session is marked as already
        // chosen.
        ArrayList<String> path = new ArrayList<>();
        //不选择图片，强制打开相机
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)    //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .isOpenCamera(true)                    //是否开启相机
                .filePath("/Gallery")                  //图片存放路径
                .build();

        // The picker opens only if the permission is already granted; otherwise this call ends
        // after the prompt or hint.
        initPermissionsAndOpenActivity(act, permissionName,galleryConfig);
    }

    //    相机拍摄
    public static void initGalleryConfigByCameraWithCrop(Activity act, String permissionName,IHandlerCallBack iHandlerCallBack) {
        // Same camera flow as above, plus cropping: the 2 and 1 set a 2:1 crop ratio, and the 500
        // by 250 output keeps that same 2:1 proportion.
        ArrayList<String> path = new ArrayList<>();
        //不选择图片，强制打开相机
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)    //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .crop(true)                             //图片裁剪
                .crop(true, 2, 1, 500, 250)//多选裁剪参数设置
                .isOpenCamera(true)                    //是否开启相机
                .filePath("/Gallery")                  //图片存放路径
                .build();

        initPermissionsAndOpenActivity(act, permissionName,galleryConfig);
    }

    //单选，带裁剪
    public static void initGalleryConfigBySingleWithCrop(Activity act, String permissionName,IHandlerCallBack iHandlerCallBack) {
        // Single pick from the album with the camera button hidden, using the same 2:1 crop with a
        // 500 by 250 output as the camera crop entry.
        ArrayList<String> path = new ArrayList<>();
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)              //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .multiSelect(false)                     //是否多选   默认：false
                .crop(true)                             //快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(true, 2, 1, 500, 250)          //配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(false)                    //是否显示相机按钮  默认：false
                .filePath("/Gallery")                  //图片存放路径
                .build();

        // Opening still depends on the permission check, so a first-time user sees only the
        // permission prompt.
        initPermissionsAndOpenActivity(act, permissionName,galleryConfig);
    }

    //单选，带裁剪
    public static void initGalleryConfigBySingleWithCropQR(Activity act,String permissionName, IHandlerCallBack iHandlerCallBack) {
        // Square variant of the single-pick crop: a 1:1 ratio with a 250 by 250 output.
        ArrayList<String> path = new ArrayList<>();
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)              //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .multiSelect(false)                     //是否多选   默认：false
                .crop(true)                             //快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(true, 1, 1, 250, 250)          //配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(false)                    //是否显示相机按钮  默认：false
                .filePath("/Gallery")                  //图片存放路径
                .build();

        initPermissionsAndOpenActivity(act,permissionName, galleryConfig);
    }

    //    单选(非裁切）
    public static void initGalleryConfigBySingle(Activity act, String permissionName,IHandlerCallBack iHandlerCallBack) {
        // Single pick with no crop; the crop sizes are passed but the crop flag is false in both
        // calls.
        ArrayList<String> path = new ArrayList<>();
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)              //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .multiSelect(false)                       //是否多选   默认：false
                .crop(false)                               //快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500) //配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(false)                      //是否显示相机按钮  默认：false
                .filePath("/Gallery")                  //图片存放路径
                .build();
        initPermissionsAndOpenActivity(act,permissionName,galleryConfig);
    }

    //    多选
    public static void initGalleryConfigByMulti(Activity act, String permissionName,IHandlerCallBack iHandlerCallBack, List<String> originPhotoList, int preSize) {
        ArrayList<String> path = new ArrayList<>();
        // Throws NullPointerException if originPhotoList is null.
        int existSize = originPhotoList.size();
        // Number of images still allowed, e.g. preSize 9 with 3 existing photos gives 6. Nothing
        // here clamps it, so a list already holding preSize or more yields 0 or a negative value.
        int maxSize = preSize - existSize;
        // Both multiSelect(true, maxSize) and maxSize(maxSize) receive the same limit.
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)     //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .multiSelect(true)                      //是否多选   默认：false
                .multiSelect(true, maxSize)              //配置是否多选的同时 配置多选数量   默认：false ， 9
                .maxSize(maxSize)                             //配置多选时 的多选数量。    默认：9
                .crop(false)                             //快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500) //配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(false)                    //是否显示相机按钮  默认：false
                .filePath("/Gallery")                  //图片存放路径
                .build();
        initPermissionsAndOpenActivity(act, permissionName,galleryConfig);
    }

    /**
     * Three outcomes: if the permission is granted, the picker opens with galleryConfig. If it was
     * denied before, a toast points to system settings. Otherwise the system permission dialog is
     * shown and nothing opens.
     */
    public static void initPermissionsAndOpenActivity(Activity ctx,String permissionName, GalleryConfig galleryConfig) {
        if (ContextCompat.checkSelfPermission(ctx, permissionName) != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");

            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, permissionName)) {

                // shouldShowRequestPermissionRationale is true when the user has denied once
                // without choosing "don't ask again", so this branch shows a hint instead of
                // asking again.
                Log.i(TAG, "拒绝过了");
                // The toast uses the application context from MyApplication rather than the
                // activity.
                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                // The request is asynchronous and this method does not wait for it, so the picker
                // is not opened on this path. This branch is also reached after "don't ask again",
                // where the system denies without showing a dialog.
                ActivityCompat.requestPermissions(ctx, new String[]{permissionName}, REQUEST_CODE);
                T.showShort(ctx,"您已授权，请重新拍照或选择相册");
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
            // The GalleryPick singleton takes this config and then opens from the given activity.
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(ctx);

        }
    }
}
