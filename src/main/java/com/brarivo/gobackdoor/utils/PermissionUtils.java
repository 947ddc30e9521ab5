/*
 * Asks for camera, storage, audio and location permissions at runtime in two ways. initPermission
 * clears a shared static pending list. It then runs one private checker per permission group: each
 * adds a missing permission the user has not denied before, and shows a settings toast for one
 * that was denied. Finally it sends a single request for the collected list.
 * initPermissionAllByOnce skips the rationale check and requests every missing permission at once
 * under its own request code. Neither method waits for an answer; results arrive through the
 * activity's permission callback.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 封装请求权限的逻辑
 */
public class PermissionUtils {
    private static String TAG = "PermissionUtils";
    /**
     * All four group codes are 100, so a result handler cannot tell the groups apart by code.
     */
    private final static int REQUEST_CODE_CAMERA = 100;
    private final static int REQUEST_CODE_LOCATE = 100;
    private final static int REQUEST_CODE_ALBUM = 100;
    private final static int REQUEST_CODE_RECORD = 100;

    /**
     * A separate code, so results from initPermissionAllByOnce can be told apart from the grouped
     * request.
     */
    private final static int REQUEST_CODE_ALL = 1000;

    /**
     * Filled by the private checkers and read by initPermission, which clears it first so entries
     * from an earlier run are not sent again.
     */
    private static List<String> mPendingPermissions = new ArrayList<>();

    /**
     * Collects every permission still missing, checking coarse and fine location separately, and
     * sends them all in a single request.
     */
    public static void initPermission( Activity activity){
        mPendingPermissions.clear();
        // This call order sets the order of permissions in the request array: camera, storage,
        // audio, then location.
        initCamera(activity);
        initAlbum(activity);
        initAudio(activity);
        initLocate(activity);
        // The list is empty when everything is granted or every missing permission was denied
        // before; in that case no dialog appears.
        if (!mPendingPermissions.isEmpty()) {
            // Mixed groups are sent under REQUEST_CODE_CAMERA, which shares the value 100 with the
            // other group codes.
            ActivityCompat.requestPermissions(activity,
                    mPendingPermissions.toArray(new String[mPendingPermissions.size()]),
                    REQUEST_CODE_CAMERA);
        }
    }
    public static void initPermissionAllByOnce( Activity activity){
        String[] permissionsAPPNeed={
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        //判断有没有权限
        List<String> mPermissionList = new ArrayList<>();
        for (int i = 0; i < permissionsAPPNeed.length; i++) {
            // Each permission is checked against the application context, and only missing ones
            // are kept.
            if (ContextCompat.checkSelfPermission(MyApplication.mContext, permissionsAPPNeed[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissionsAPPNeed[i]);
            }
        }
        //申请权限
        if (!mPermissionList.isEmpty()) {//有未授予的权限时才申请
            String[] permissionsNeedRequire = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(activity, permissionsNeedRequire, REQUEST_CODE_ALL);
        }

    }

    /**
     * Adds CAMERA to the pending list only when it is missing and not denied before; a previous
     * denial gets a toast instead.
     */
    private static void initCamera( Activity activity){
        if (ContextCompat.checkSelfPermission(MyApplication.mContext,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");

            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Log.i(TAG, "拒绝过了");
                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的拍照授权开启拍照功能。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                mPendingPermissions.add(Manifest.permission.CAMERA);
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
        }
    }

    private static void initAlbum(Activity activity){
        // Same pattern for write-external-storage, which the toast ties to the album feature.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");
            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                Log.i(TAG, "拒绝过了");

                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的储存授权开启相册功能。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                mPendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
        }
    }

    private static void initAudio(Activity activity){
        // Same pattern for RECORD_AUDIO; a previous denial only shows the voice-chat hint.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");

            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {

                Log.i(TAG, "拒绝过了");

                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的录音授权开启语音聊天功能。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                mPendingPermissions.add(Manifest.permission.RECORD_AUDIO);
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
        }
    }
    /**
     * Coarse and fine location are checked independently, so either can be queued alone, e.g.
     * coarse granted and fine missing queues only fine.
     */
    private static void initLocate(Activity activity){
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");

            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                Log.i(TAG, "拒绝过了");

                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的定位授权定位功能。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                mPendingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
        }
        // The second check runs whatever the coarse result was, so both toasts can appear together
        // when both were denied before.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权
            Log.i(TAG, "需要授权 ");

            //这里可以写个对话框之类的项向用户解释为什么要申请权限，并在对话框的确认键后续再次申请权限.
            //它在用户选择"不再询问"的情况下返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Log.i(TAG, "拒绝过了");
                Toast.makeText(MyApplication.mContext, "请在 设置-应用管理 中开启此应用的定位授权开启定位功能。", Toast.LENGTH_SHORT).show();
            } else {
                //申请授权
                Log.i(TAG, "进行授权");
                mPendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            //已授权
            Log.i(TAG, "不需要授权 ");
        }
    }
}
