/*
 * Collects a real name, ID number and two ID-card photos and submits them for review. Tapping a
 * photo row records the side in upedImgLocate and opens a camera or gallery chooser. The picker
 * result goes to compressImgs, which compresses the images and hands them to doCommitImg. On
 * status 1, doCommitImg stores the returned URL in imgPos or imgNeg and swaps the row for a
 * preview. Commit posts the text fields with both URLs only when all four are non-empty, and
 * closes the screen on status 1.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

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

public class EditPersonalActivity extends BaseActivity {


    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.ll_pic_pos)
    LinearLayout llPicPos;
    @Bind(R.id.ll_pic_neg)
    LinearLayout llPicNeg;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.iv_pos)
    ImageView ivPos;
    @Bind(R.id.iv_neg)
    ImageView ivNeg;

    /**
     * Rebuilt on every chooser pick by initIHandlerCallBack, then passed to CameraOptimizeUtils.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Staging list for picker paths, filled in onSuccess and cleared straight after compressImgs
     * returns.
     */
    private List<String> originPhotoList = new ArrayList<>();
    /**
     * Compressed files; doCommitImg uploads every file this list holds when it runs.
     */
    private List<File> commitFileList = new ArrayList<>();
    private String userId;
    private String realName;
    private String idCard;
    /**
     * imgPos and imgNeg hold the URLs returned by the image upload and stay null until an upload
     * for that side succeeds.
     */
    private String imgPos;
    private String imgNeg;
    // Which side of the ID card ("pos" or "neg") the next uploaded image belongs to
    private String upedImgLocate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_edit_personal);
        ButterKnife.bind(this);

        // userId is read once here, with a fallback when nothing is stored under "userId".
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

    @OnClick({R.id.ll_back, R.id.btn_commit, R.id.ll_pic_pos, R.id.ll_pic_neg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                realName = etName.getText().toString();
                idCard = etIdNumber.getText().toString();
                // TextUtils.isEmpty also treats null as empty, so commit is refused until both
                // sides have been uploaded, not just picked.
                if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(imgPos) || TextUtils.isEmpty(imgNeg)) {
                    T.showShort("请填写完整的资料");
                } else {
                    doCommit();
                }
                break;
            case R.id.ll_pic_pos:
                // Setting the side after show() still comes before the pick, because the item
                // click is delivered on the main thread only after this handler returns.
                showDialog();
                upedImgLocate = "pos";
                break;
            case R.id.ll_pic_neg:
                showDialog();
                upedImgLocate = "neg";
                break;
            default:
                break;
        }
    }

    private void doCommit() {

        // Form POST with the five collected values and type fixed to "1".
        OkHttpUtils.post().url("https://www.backend.example/app/api/agentAudit/save")
                .addParams("userId", userId)
                .addParams("realName", realName)
                .addParams("idCard", idCard)
                .addParams("idCardImg1", imgPos)
                .addParams("idCardImg2", imgNeg)
                .addParams("type", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // Status 1 means success; any other status shows the server's msg and leaves the
                // screen open for another try.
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

    private void showDialog() {
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");

        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence charSequence, int i) {
                // The cast holds because only String literals were added to chooses, and the
                // switch matches those exact labels.
                String choose = (String) charSequence;
                // A fresh callback is created before each camera or gallery launch.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(EditPersonalActivity.this, android.Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(EditPersonalActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                    default:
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
                // compressImgs copies the paths into its own File list before returning, so
                // clearing originPhotoList afterwards leaves its input intact.
                originPhotoList.addAll(photoList);
                compressImgs(originPhotoList);
                originPhotoList.clear();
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
     * Turns each path into a File and compresses them together, then uploads the results; a
     * compression error is shown to the user.
     */
    private void compressImgs(List<String> originPhotoList) {
        // The side is captured now so the upload result goes to the side chosen when picking, even
        // if upedImgLocate changes while compression or upload is running.
        final String locate = upedImgLocate;
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }

        // Compression is bounded by setMaxSize(500) and a 1080 by 1920 maximum, and the whole list
        // is reported together in onSuccess.
        Luban.compress(this, fileList).
                setMaxSize(500).
                setMaxHeight(1920).
                setMaxWidth(1080).
                putGear(4).launch(new OnMultiCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<File> fileList) {
                // Results are appended to commitFileList, and the upload sends whatever that list
                // holds at this point.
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

    private void doCommitImg(final String locate) {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            // Each file becomes its own multipart part named "multipartfile", carrying its own
            // file name.
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("https://www.backend.example/app/api/submit_img").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort("网络繁忙，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                UpImgModel apiData = gson.fromJson(response, UpImgModel.class);
                if (apiData.getStatus() == 1) {
                    // Only the single pic_url in info is used, however many files were sent.
                    String imgUrl = apiData.getInfo().getPic_url();
                    // "pos" and "neg" choose the preview and field to fill; any other value,
                    // including the initial "", falls to default and changes nothing.
                    switch (locate) {
                        case "pos":
                            Glide.with(EditPersonalActivity.this).load(imgUrl).into(ivPos);
                            // The pick row is hidden and the preview shown, so that side can no
                            // longer be re-picked through its row.
                            llPicPos.setVisibility(View.GONE);
                            ivPos.setVisibility(View.VISIBLE);
                            imgPos = imgUrl;
                            break;
                        case "neg":
                            Glide.with(EditPersonalActivity.this).load(imgUrl).into(ivNeg);
                            llPicNeg.setVisibility(View.GONE);
                            ivNeg.setVisibility(View.VISIBLE);
                            imgNeg = imgUrl;
                            break;
                        default:
                            break;
                    }

                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

}
