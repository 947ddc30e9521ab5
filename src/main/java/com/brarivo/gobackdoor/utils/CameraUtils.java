/*
 * Gallery picking split into two steps through shared static state. An initGalleryConfig method
 * builds a GalleryConfig into the static galleryConfig field, and a later initPermissions call
 * opens the picker with whichever config was stored last. If initPermissions runs before any init
 * method, it hands a null config to GalleryPick. Every config built here shares one static path
 * list. One initPermissions overload checks write-external-storage, and the other checks any
 * permission named by the caller.
 */
package com.brarivo.gobackdoor.utils;

import android.Manifest;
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

public class CameraUtils {
    private static final String TAG = "Gallery";
    /**
     * One list object reused by every config built in this class, rather than a new list per call.
     */
    private static ArrayList<String> path = new ArrayList<>();
    /**
     * Last config built; each init method overwrites it, and only initPermissions reads it.
     */
    private static GalleryConfig galleryConfig;
    /**
     * The same value is used by both initPermissions overloads, so a result handler sees 100 from
     * either one.
     */
    private final static int REQUEST_CODE = 100;
    /**
     * The init methods take a parameter with the same name, which shadows this field inside them,
     * so they read the caller's list.
     */
    private static ArrayList<String> originPhotoList = new ArrayList<>();

//    相机拍摄
    public static void initGalleryConfigByCamera(IHandlerCallBack iHandlerCallBack,List<String> originPhotoList) {
        int existSize = originPhotoList.size();
        int maxSize = 9 - existSize;
        //不选择图片，强制打开相机
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)    //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .isOpenCamera(true)                    //是否开启相机
                .filePath("/Gallery")                  //图片存放路径
                .build();
    }

    //    单选(非裁切）
    public static void initGalleryConfigBySingle(IHandlerCallBack iHandlerCallBack,List<String> originPhotoList) {
        // Remaining slots out of nine, e.g. 4 existing photos leave 5; this limit is passed to
        // maxSize even though multi-select is off.
        int existSize = originPhotoList.size();
        int maxSize = 9 - existSize;
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GalleryGlideImageLoader())    //ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)     //监听接口（必填）
                .provider("com.brarivo.gobackdoor.fileprovider")   //provider (必填)
                .pathList(path)                         //记录已选的图片
                .multiSelect(false)                      //是否多选   默认：false
                .maxSize(maxSize)                             //配置多选时 的多选数量。    默认：9
                .crop(false)                             //快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500) //配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(false)                    //是否显示相机按钮  默认：false
                .filePath("/Gallery")                  //图片存放路径
                .build();
    }

    //    多选
    public static void initGalleryConfigByMulti(IHandlerCallBack iHandlerCallBack,List<String> originPhotoList,int preSize) {
        int existSize = originPhotoList.size();
        // Allowed count is preSize minus what the caller already holds, e.g. 6 minus 2 gives 4. No
        // floor is applied, so a full list gives 0 or less.
        int maxSize = preSize - existSize;
        galleryConfig = new GalleryConfig.Builder()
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
    }

    /**
     * Must follow one of the init methods, since the granted branch opens whatever galleryConfig
     * currently holds.
     */
    public static void initPermissions(Activity ctx) {
        if (ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");

            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // The user denied storage once before, so only a settings hint is shown and no new
                // request is made.
                Log.i(TAG, "拒绝过了");

                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                // Asynchronous request: the picker stays closed on this path, so the user has to
                // start the action again after granting.
                ActivityCompat.requestPermissions(ctx,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE);
                T.showShort(ctx,"您已授权，请重新拍照或选择相册");
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
            // Opens with the stored config as it stands, which may be from an earlier init call.
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(ctx);

        }
    }
    /**
     * Same flow as the storage overload, but the caller names the permission to check and request.
     */
    public static void initPermissions(Activity ctx,String permissionName) {
        if (ContextCompat.checkSelfPermission(ctx,

                permissionName)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");

            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(ctx, permissionName)) {

                Log.i(TAG, "拒绝过了");

                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                ActivityCompat.requestPermissions(ctx,
                        new String[]{permissionName},
                        REQUEST_CODE);
                T.showShort(ctx,"您已授权，请重新拍照或选择相册");
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
            // As in the other overload, the shared galleryConfig must already be set by an init
            // method.
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(ctx);

        }
    }
}
