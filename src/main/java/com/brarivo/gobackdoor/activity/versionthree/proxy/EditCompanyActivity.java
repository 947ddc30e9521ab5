/*
 * Lets the user enter company and legal-person details and attach five images, then submits them
 * to the backend in one form post. Tapping an image slot records its key in upedImgLocate and
 * opens a bottom dialog. The chosen item starts the camera or the gallery picker with a freshly
 * built callback, whose success path compresses the picked files with Luban and uploads them
 * through doCommitImg. The upload reply's URL is stored in the field for the slot key captured
 * when compression started, and is previewed in that slot's ImageView. The commit button sends
 * only when all four text fields and all five image URLs are non-empty.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarivo.gobackdoor.model.UpImgModel;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

/**
 * 修改企业信息
 */
public class EditCompanyActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.ll_up_yingye)
    LinearLayout llUpYingye;
    @Bind(R.id.ll_up_kaihu)
    LinearLayout llUpKaihu;
    @Bind(R.id.ll_up_shuiwu)
    LinearLayout llUpShuiwu;
    @Bind(R.id.et_legal_name)
    EditText etLegalName;
    @Bind(R.id.et_legal_id_number)
    EditText etLegalIdNumber;
    @Bind(R.id.ll_pic_pos)
    LinearLayout llPicPos;
    @Bind(R.id.ll_pic_neg)
    LinearLayout llPicNeg;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.iv_yingye)
    ImageView ivYingye;
    @Bind(R.id.iv_kaihu)
    ImageView ivKaihu;
    @Bind(R.id.iv_shuiwu)
    ImageView ivShuiwu;
    @Bind(R.id.iv_pos)
    ImageView ivPos;
    @Bind(R.id.iv_neg)
    ImageView ivNeg;
    /**
     * Replaced on each dialog choice by initIHandlerCallBack before it is handed to the picker.
     */
    private IHandlerCallBack iHandlerCallBack;
    private List<String> originPhotoList = new ArrayList<>(); // 每次选择的原始图片集合
    /**
     * doCommitImg sends every File present here as one part of a single request.
     */
    private List<File> commitFileList = new ArrayList<>(); // 待上传的压缩图片

    private String farenName;
    private String farenIdcard;
    private String enterpriseName;
    private String socialCreditCode; // 社会信用代码
    /**
     * The five image fields hold URLs from the upload reply. Each stays null until its slot's
     * upload succeeds, which keeps the commit check failing.
     */
    private String imgYingye;
    private String imgKaihu;
    private String imgShuiwu;
    private String imgPos;
    private String imgNeg;
    private String userId;
    /**
     * Holds yingye, kaihu, shuiwu, pos or neg once a slot is tapped. Its initial value matches no
     * case in doCommitImg, so a result arriving before any tap fills nothing.
     */
    private String upedImgLocate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_edit_company);
        // Must follow setContentView, since binding looks up every view in the layout just set and
        // fails on a missing one.
        ButterKnife.bind(this);

        // userId is only read here and is later sent as the userId parameter of the commit.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        tvTitle.setText("资料");
    }

    /**
     * Every tap on the seven views arrives here and is told apart by id. Image-slot taps only open
     * the source dialog and leave the upload to the picker callback.
     */
    @OnClick({R.id.ll_back, R.id.ll_up_yingye, R.id.ll_up_kaihu, R.id.ll_up_shuiwu, R.id.ll_pic_pos, R.id.ll_pic_neg, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.btn_commit:
                // The texts are read at tap time, so corrections made after a rejected commit are
                // sent on the next tap.
                farenName = etLegalName.getText().toString();
                farenIdcard = etLegalIdNumber.getText().toString();
                enterpriseName = etName.getText().toString();
                socialCreditCode = etIdNumber.getText().toString();
                // TextUtils.isEmpty is true for both null and an empty string, so an image slot
                // that was never uploaded fails the check just as a blank field does. For example,
                // four filled fields with imgNeg still null shows the message and sends nothing.
                if ((!TextUtils.isEmpty(farenName)) && (!TextUtils.isEmpty(farenIdcard)) && (!TextUtils.isEmpty(enterpriseName)) && (!TextUtils.isEmpty(socialCreditCode)) && (!TextUtils.isEmpty(imgYingye)) && (!TextUtils.isEmpty(imgKaihu)) && (!TextUtils.isEmpty(imgShuiwu)) && (!TextUtils.isEmpty(imgPos)) && (!TextUtils.isEmpty(imgNeg))) {

                    //调用接口提交
                    doCommit();

                } else {
                    T.showShort("请填写完整的资料");
                }
                break;
            case R.id.ll_up_yingye:
                showDialog();
                // The slot is recorded on tap, and the picker returns later. The upload response
                // fills the slot that was tapped before the photo was picked.
                upedImgLocate = "yingye";
                break;
            case R.id.ll_up_kaihu:
                showDialog();
                upedImgLocate = "kaihu";
                break;
            case R.id.ll_up_shuiwu:
                showDialog();
                upedImgLocate = "shuiwu";
                break;
            case R.id.ll_pic_pos:
                showDialog();
                upedImgLocate = "pos";
                break;
            case R.id.ll_pic_neg:
                showDialog();
                upedImgLocate = "neg";
                break;
        }
    }

    /**
     * Posts the nine collected values plus userId and a fixed type of 2 as form parameters. A
     * reply with status 1 closes the screen, any other status shows the server's msg, and a
     * network error shows the exception text.
     */
    private void doCommit() {

        OkHttpUtils
                .post()
                .url("https://www.backend.example/api/agentAudit/save")
                .addParams("userId", userId)
                .addParams("enterpriseName", enterpriseName)
                .addParams("socialCreditCode", socialCreditCode)
                .addParams("realName", farenName)
                .addParams("idCard", farenIdcard)
                .addParams("img1", imgYingye)
                .addParams("img2", imgKaihu)
                .addParams("img3", imgShuiwu)
                .addParams("idCardImg1", imgPos)
                .addParams("idCardImg2", imgNeg)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            T.showShort("上传资料成功，请耐心等候审核");
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }


    /**
     * 选择图片来源（拍照或相册）
     */
    private void showDialog() {
        // 底部弹出框
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");

        // The dialog offers two items plus a cancel label. Cancelling starts no picker, while
        // upedImgLocate still holds the slot that was tapped.
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {

                // The switch compares against the same literals added to chooses, so changing an
                // item's text needs the matching case changed too.
                String choose = (String) text;
                // 选择完成回调监听iHandlerCallBack
                initIHandlerCallBack();

                switch (choose) {
                    case "拍照":
                        // Both branches pass the same callback. They differ only in the utility
                        // entry point and the permission named: camera for capture, external
                        // storage for the gallery.
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(EditCompanyActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(EditCompanyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                }

            }
        }).show();

    }

    /**
     * 选择完成回调监听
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
                // compressImgs copies the paths into its own File list before returning, so
                // clearing originPhotoList right afterwards does not change what gets compressed.
                originPhotoList.addAll(photoList);
                compressImgs(originPhotoList); // 压缩并上传图片
                originPhotoList.clear(); // 赶紧清掉原图
                commitFileList.clear();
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
     * 压缩图片
     *
     * @param originPhotoList
     */
    private void compressImgs(List<String> originPhotoList) {
        // The slot key is copied now, so the upload reply fills the slot that was current when
        // compression began, even if another slot is tapped meanwhile.
        final String locate = upedImgLocate;
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        // On success the compressed files are added to commitFileList and uploaded. On error only
        // a message is shown, so the slot stays empty and its prompt can be tapped again.
        Luban.compress(this, fileList)
                .setMaxSize(500)         // limit the final image size（unit：Kb）
                .setMaxHeight(1920)      // limit image height
                .setMaxWidth(1080)       // limit image width
                .putGear(4)           // use a custom gear
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg(locate);

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort("图片压缩失败，请重试");
                    }
                });

    }

    /**
     * 上传图片
     */
    private void doCommitImg(final String locate) {

        // Each file in commitFileList is added under the same part name multipartfile with its own
        // file name, all in one request.
        PostFormBuilder formBuilder = OkHttpUtils.post();

        for (File file : commitFileList) {
            formBuilder = formBuilder.addFile("multipartfile", file.getName(), file);
        }

        formBuilder
                .url("https://www.backend.example/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(response, UpImgModel.class);

                        // On status 1 the URL from info.pic_url is routed by locate. For kaihu,
                        // for example, Glide loads it into ivKaihu, llUpKaihu is hidden, ivKaihu
                        // is shown and imgKaihu is set, which counts toward the commit check.
                        if (apiData.getStatus() == 1) {
                            String imgUrl = apiData.getInfo().getPic_url();
                            // A locate that matches none of the five keys leaves every slot
                            // unchanged.
                            switch (locate) {
                                case "pos":
                                    Glide.with(EditCompanyActivity.this).load(imgUrl).into(ivPos);
                                    llPicPos.setVisibility(View.GONE);
                                    ivPos.setVisibility(View.VISIBLE);
                                    imgPos = imgUrl;
                                    break;
                                case "neg":
                                    Glide.with(EditCompanyActivity.this).load(imgUrl).into(ivNeg);
                                    llPicNeg.setVisibility(View.GONE);
                                    ivNeg.setVisibility(View.VISIBLE);
                                    imgNeg = imgUrl;
                                    break;
                                case "yingye":
                                    Glide.with(EditCompanyActivity.this).load(imgUrl).into(ivYingye);
                                    llUpYingye.setVisibility(View.GONE);
                                    ivYingye.setVisibility(View.VISIBLE);
                                    imgYingye = imgUrl;
                                    break;
                                case "kaihu":
                                    Glide.with(EditCompanyActivity.this).load(imgUrl).into(ivKaihu);
                                    llUpKaihu.setVisibility(View.GONE);
                                    ivKaihu.setVisibility(View.VISIBLE);
                                    imgKaihu = imgUrl;
                                    break;
                                case "shuiwu":
                                    Glide.with(EditCompanyActivity.this).load(imgUrl).into(ivShuiwu);
                                    llUpShuiwu.setVisibility(View.GONE);
                                    ivShuiwu.setVisibility(View.VISIBLE);
                                    imgShuiwu = imgUrl;
                                    break;
                            }

                        } else {
                            // Any other status shows the server message and leaves the slot's URL
                            // field as it was.
                            T.showShort(apiData.getMsg());
                        }

                    }
                });

    }


}
