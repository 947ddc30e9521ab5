/*
 * Shows and edits the profile of the user identified by the stored userId. onCreate reads the
 * stored id, avatar URL and nickname, and initView puts them on screen. Tapping the nickname row
 * opens an input dialog whose non-empty text is posted to change_nickname; the label changes only
 * when the reply's status is 1. Tapping the avatar row offers camera or gallery, and the picked
 * path then flows from the gallery callback into Luban compression and on to a multipart upload in
 * doCommit. The progress dialog created in the gallery callback is shared state, closed by the
 * compression error or by either upload outcome.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

/**
 * 个人信息界面
 */

public class MineInfoActivity extends BaseActivity {

    private static final String TAG = "Gallery";
    private static final int REQUEST_CODE = 100;
    private GalleryConfig galleryConfig;
    /**
     * Replaced by initIHandlerCallBack on each chooser tap, just before it is handed to
     * CameraOptimizeUtils.
     */
    private IHandlerCallBack iHandlerCallBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @Bind(R.id.rl_nick)
    RelativeLayout rlNick;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    /**
     * Created in the gallery success callback and kept open through compression and upload;
     * compression failure and both upload callbacks dismiss it.
     */
    private ProgressDialog dialog;
    private List<String> path = new ArrayList<>();                  //初始图片路径数组
    private List<String> adapterList = new ArrayList<>();
    /**
     * Holds the picker's paths only during onSuccess; compressImgs copies them into File objects
     * synchronously, before the list is cleared again.
     */
    private List<String> originPhotoList = new ArrayList<>();         //起始图片数组
    /**
     * Compressed files from Luban; it is cleared and refilled on each compression success and read
     * by doCommit to build the form.
     */
    private List<File> commitFileList = new ArrayList<>();            //提交图片数组
    // 网络参数
    private String userId;
    private String avatarUrl;
    private String id;
    private String nick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);

        // Both userId and the displayed id are read from the same userId key with the same
        // fallback value.
        userId = SP.getString(MineInfoActivity.this, "userId", "374043");
        id = SP.getString(MineInfoActivity.this, "userId", "374043");
        avatarUrl = SP.getString(MineInfoActivity.this, "avatarUrl", "");
        nick = SP.getString(MineInfoActivity.this, "nick", "");


        // initData is empty, so the screen is filled only from the four values read above.
        initData();
        initView();
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
        // Concatenating with an empty string turns a null id into the text "null" instead of
        // throwing.
        tvId.setText(id + "");
        tvNick.setText(nick);
        // A null or empty avatar URL falls back to the bundled default avatar drawable.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(MineInfoActivity.this)
                    .load(avatarUrl)
                    .into(ivAvatar);
        } else {
            Glide.with(MineInfoActivity.this)
                    .load(R.drawable.ic_default_avatar)
                    .into(ivAvatar);
        }
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.ll_back, R.id.rl_avatar, R.id.rl_nick})
    public void onViewClicked(View view) {
        // Only the three ids registered in @OnClick reach this switch; any other id falls through
        // to default and is ignored.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_avatar:
                showDialog();
                break;
            case R.id.rl_nick:
                showInputDialog();
                break;
            default:
                break;
        }
    }

    private void showInputDialog() {
        final View inputView = View.inflate(this, R.layout.item_input_dialog, null);
        // The EditText is captured by the positive-button listener, so its text is read at the
        // moment the button is pressed.
        final EditText inputViewReal = (EditText) inputView.findViewById(R.id.et_input_monologue);
        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(this);
        inputDialog.setTitle("请输入新的昵称");
        inputDialog.setView(inputView);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickChanged = inputViewReal.getText().toString();
                        // A zero-length name never reaches the server; it is rejected before
                        // doChangeNick is called.
                        if (!TextUtils.isEmpty(nickChanged)) {
                            doChangeNick(nickChanged);
                        } else {
                            T.showShort("不能输入空白昵称!");
                        }
                    }
                }).show();

    }

    /**
     * Posts userId and the new name as form params. The label is updated inside the response
     * callback, so the screen changes only after the server answers.
     */
    private void doChangeNick(final String nickChanged) {
        String url = "http://www.server.example/app/api/change_nickname";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("userId", userId)
                .addParams("nick", nickChanged)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(s, BaseResultModel.class);
                        // Status 1 is the success code checked by every request in this class. On
                        // success only tvNick changes; the nick field keeps the old value.
                        if (apiData.getStatus() == 1) {
                            tvNick.setText(nickChanged);
                            T.showShort("昵称修改成功！");
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void showDialog() {
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        // The listener switches on the item text, so these labels and the case strings below must
        // stay identical.
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence charSequence, int i) {
                String choose = (String) charSequence;
                // A fresh callback is built before either action so the gallery library reports to
                // the current handlers.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        // Shooting asks for the CAMERA permission, while picking from the phone
                        // asks for WRITE_EXTERNAL_STORAGE.
                        CameraOptimizeUtils.initGalleryConfigByCamera(MineInfoActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingle(MineInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 回调接口
     */
    private void initIHandlerCallBack() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i("haha", "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i("haha", "onSuccess: 返回数据");
                // Paths are appended, compressed, then cleared. Because compressImgs turns them
                // into File objects before returning, the clear cannot affect the upload.
                originPhotoList.addAll(photoList);
                // A new spinner replaces any earlier one and cannot be dismissed by touching
                // outside it.
                dialog = new ProgressDialog(MineInfoActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                compressImgs(originPhotoList);
                // The preview shows the first picked path at once, before the upload result is
                // known, so the new image stays visible even if the upload fails.
                Glide.with(MineInfoActivity.this)
                        .load(photoList.get(0))
                        .into(ivAvatar);
                originPhotoList.clear();
            }

            @Override
            public void onCancel() {
                Log.i("haha", "onCancel: 取消");
            }

            @Override
            public void onFinish() {
                Log.i("haha", "onFinish: 结束");
            }

            @Override
            public void onError() {
                Log.i("haha", "onError: 出错");
            }
        };
    }

    /**
     * 鲁班图片压缩
     */

    private void compressImgs(List<String> originPhotoList) {
        // Each path becomes one File; an empty path list produces an empty file list for Luban.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        // Compression runs asynchronously with these size and dimension limits. The result arrives
        // in onSuccess, which starts the upload, or in onError, which closes the spinner and ends
        // the flow.
        Luban.compress(this, fileList)
                .setMaxSize(500)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .putGear(4)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Cleared first so files from an earlier upload are not sent again.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        T.showShort("头像上传失败，请重试");
                    }
                });
    }

    /**
     * Each compressed file is added under the same avatar form field with its own file name,
     * alongside userId; one picked photo gives a single file part.
     */
    private void doCommit() {
        String url = "http://www.server.example/app/api/change_head";
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            formBuilder.addFile("avatar", file.getName(), file);
        }
        formBuilder
                .url(url)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dialog.dismiss();
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Dismissed before parsing, so the spinner closes whatever status the
                        // server returns.
                        dialog.dismiss();
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(s, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            T.showShort("更换头像成功！");
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }
}
