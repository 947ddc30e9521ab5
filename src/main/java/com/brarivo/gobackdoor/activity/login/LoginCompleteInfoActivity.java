/*
 * Collects an avatar, a nickname and a password for the mobile number passed in by the starting
 * intent, registers the account, then logs in and opens MainActivity. Choosing an avatar goes
 * through a bottom dialog, the picker callback, compression and an upload whose reply sets
 * avatarUrl. Commit is refused until avatarUrl, nick and pwd are all non-empty. After registration
 * succeeds, doLoginPre encrypts the credentials and doLogin writes the session values to SP before
 * closing this screen. The fields carry the state shared between these asynchronous callbacks.
 */
package com.brarivo.gobackdoor.activity.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AESLoginModel;
import com.brarivo.gobackdoor.model.LoginModel;
import com.brarivo.gobackdoor.model.UpImgModel;
import com.brarivo.gobackdoor.utils.AESCipher;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.DeviceUuidFactory;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.MyEncryptUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.StringUtils;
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
import java.util.UUID;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

public class LoginCompleteInfoActivity extends BaseActivity {

    private static final String TAG = "Gallery";
    private static final int REQUEST_CODE = 100;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @Bind(R.id.et_nick)
    EditText etNick;
    @Bind(R.id.rl_nick)
    RelativeLayout rlNick;
    @Bind(R.id.rl_set_pwd)
    RelativeLayout rlSetPwd;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;
    private ProgressDialog dialog;
    private List<String> path = new ArrayList<>();
    /**
     * Holds the paths returned by the picker; it is filled and cleared within a single onSuccess
     * call.
     */
    private List<String> originPhotoList = new ArrayList<>();
    private String mobile;
    /**
     * Only a successful upload in doCommitImg sets this, so it stays null until then and commit
     * stays blocked.
     */
    private String avatarUrl;
    private String androidToken;
    private String nick;
    private String pwd;
    private String AESResult;
    private String RSAResult;
    private String userId;
    private int id;
    /**
     * Compressed files waiting for upload, replaced on every compression success.
     */
    private List<File> commitFileList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_complete_info);
        ButterKnife.bind(this);
        // The starting intent is expected to carry extras; if the mobile key is missing, mobile
        // becomes an empty string.
        mobile = getIntent().getExtras().getString("mobile", "");
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("完善信息");
    }

    @OnClick({R.id.ll_back, R.id.btn_commit, R.id.rl_avatar, R.id.rl_set_pwd})
    public void onViewClicked(View view) {
        // Both inputs are read on every click, including back, so nick and pwd hold the latest
        // text when doSignUp and doLoginPre use them later.
        nick = etNick.getText().toString();
        pwd = etPwd.getText().toString();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                // TextUtils.isEmpty treats null and "" alike, so an avatar that has not been
                // uploaded yet blocks commit just as empty text does.
                if (TextUtils.isEmpty(avatarUrl)||TextUtils.isEmpty(nick)||TextUtils.isEmpty(pwd)){
                    T.showShort("请输入完整的信息!");
                    return ;
                }
                doSignUp();
                break;
            case R.id.rl_avatar:
                showDialog();
                break;
        }
    }

    /**
     * Derives and stores the device token first, then posts the registration form. On status 1 the
     * same mobile and pwd go on to doLoginPre; otherwise the server's msg is shown. onError covers
     * only transport failures, while a reply with any other status arrives in onResponse.
     */
    private void doSignUp() {
        androidToken = obtainAndSaveDeviceToken(mobile);
        OkHttpUtils
                .post()
                .url("https://app.example/api/register_share")
                .addParams("mobile", mobile)
                .addParams("avatar", avatarUrl)
                .addParams("nick", nick)
                .addParams("password", pwd)
                .addParams("imsi", androidToken)
                .addParams("login_id", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Only status and msg of the parsed reply are read here.
                        LoginModel apiData = gson.fromJson(response, LoginModel.class);
                        if (apiData.getStatus() == 1) {
                            T.showShort("恭喜注册成功!");
                            doLoginPre(mobile, pwd);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Serialises the mobile and password into JSON, AES-encrypts that text with a fixed key, takes
     * a second token from MyEncryptUtil.doRSA and passes both to doLogin. Any exception is only
     * printed, so no request is sent and the user sees no message.
     */
    private void doLoginPre(String mobileAccount, String pwd) {
        try {
            AESLoginModel aesLoginModel = new AESLoginModel(mobileAccount, pwd);
            AESResult = AESCipher.aesEncryptString(new Gson().toJson(aesLoginModel), "AES_KEY_16_BYTES");
            RSAResult = MyEncryptUtil.doRSA();
            doLogin(RSAResult, AESResult, "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On status 1 stores the request's token, contentToken and platform, a logged-in flag, and the
     * user's id, mobile and nick in SP, then swaps this screen for MainActivity. Those same SP
     * values are what the request sent, not anything returned by the server.
     */
    private void doLogin(String token, String contentToken, String platform) {
        OkHttpUtils
                .post()
                .url("https://app.example/api/appLogin")
                .addParams("token", token)
                .addParams("contentToken", contentToken)
                .addParams("platform", platform)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        LoginModel apiData = gson.fromJson(response, LoginModel.class);
                        if (apiData.getStatus() == 1) {
                            // When status is 1, the reply is expected to contain info.user.
                            LoginModel.InfoBean.UserBean userBean = apiData.getInfo().getUser();
                            SP.setString(LoginCompleteInfoActivity.this, "token", token);
                            SP.setString(LoginCompleteInfoActivity.this, "contentToken", contentToken);
                            SP.setString(LoginCompleteInfoActivity.this, "platform", platform);
                            SP.setBoolean(LoginCompleteInfoActivity.this, "isLogined", true);
                            SP.setString(LoginCompleteInfoActivity.this, "userId", userBean.getUserId());
                            SP.setString(LoginCompleteInfoActivity.this, "mobile", userBean.getMobile());
                            SP.setString(LoginCompleteInfoActivity.this, "nick", userBean.getNick());
                            SP.setInt(LoginCompleteInfoActivity.this, "Id", userBean.getId());
                            toNextActivityAndCloseThis(MainActivity.class);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Offers two choices, take a photo or pick from the phone, above a cancel entry. The handler
     * matches the choice by its label text, so the strings in the switch must equal the ones added
     * here.
     */
    private void showDialog() {
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");

        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // The cast holds because every item added to chooses is a String literal.
                String choose = (String) text;
                // A fresh callback is built before either branch, so the picker always receives a
                // non-null iHandlerCallBack.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        // The camera route asks for the CAMERA permission and the gallery route
                        // asks for WRITE_EXTERNAL_STORAGE; the helper receives the same callback
                        // either way.
                        CameraOptimizeUtils.initGalleryConfigByCamera(LoginCompleteInfoActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingle(LoginCompleteInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                }
            }
        }).show();
    }

    private void initIHandlerCallBack() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i("haha", "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i("haha", "onSuccess: 返回数据");
                originPhotoList.addAll(photoList);
                // The spinner cannot be dismissed by an outside touch; it closes only when
                // compression fails or the upload finishes.
                dialog = new ProgressDialog(LoginCompleteInfoActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                // compressImgs turns every path into a File before it returns, so clearing
                // originPhotoList a few lines later does not affect the upload.
                compressImgs(originPhotoList);
                Glide.with(LoginCompleteInfoActivity.this)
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
     * 多图压缩
     */
    private void compressImgs(List<String> originPhotoList) {
        // Each path becomes a File, and compression then runs asynchronously with a size limit of
        // 500 and bounds of 1920 high by 1080 wide, applied through the custom gear. Success
        // passes the compressed files on to doCommitImg.
        List<File> fileList = new ArrayList<>();

        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        Luban.compress(LoginCompleteInfoActivity.this, fileList)
                .setMaxSize(500)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .putGear(Luban.CUSTOM_GEAR)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Clearing first ensures that only the output of the latest compression is
                        // uploaded.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No upload follows a failure, so the spinner opened in onSuccess has to
                        // be dismissed here.
                        dialog.dismiss();
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * Adds every compressed file under the same part name, multipartfile, with the file's own
     * name, then posts the form. On status 1 the reply's pic_url becomes avatarUrl.
     */
    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("https://app.example/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissing first closes the spinner whatever the reply says.
                        dialog.dismiss();
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(response, UpImgModel.class);
                        if (apiData.getStatus() == 1) {
                            // This assignment is the only thing that unblocks the commit check.
                            avatarUrl = apiData.getInfo().getPic_url();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取并保存当前手机的唯一标识
     */
    private String obtainAndSaveDeviceToken(String mobile) {
        // Joins the device UUID's string form with the mobile number and hashes the result with
        // MD5, so the token depends on both. The token is saved under androidToken in SP and
        // returned for the registration request's imsi field.
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
        UUID deviceUuid = deviceUuidFactory.getDeviceUuid();
        String strUUID = String.valueOf(deviceUuid);
        String androidToken = StringUtils.MD5(strUUID + mobile);
        SP.setString(this, "androidToken", androidToken);
        L.d("szImei", String.valueOf(deviceUuid));
        L.d("androidToken", String.valueOf(androidToken));
        return androidToken;
    }
}
