/*
 * Builds a poster from one gallery picture and a title through two chained requests. The pick
 * button opens GalleryPick for a single image and stores its path in picPath. Save checks that
 * both the path and the title are present, then uploads the file. On status 1 the returned picture
 * URL goes to savePoster, which posts userId, category 9, the title and the URL, and closes the
 * screen on status 1. Each step shows its own failure message and leaves the screen open so the
 * user can retry.
 */
package com.brarivo.gobackdoor.activity.versionthree.poster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.UpImgModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 新建海报: a picture from the gallery and a title become one of my posters (category 9), which
 * ManagePosterActivity lists.
 */
public class CreateNewPosterActivity extends BaseActivity {

    private EditText etTitle;
    private ImageView ivPoster;
    /**
     * Stays null until the gallery reports success. The save button treats null or empty as "not
     * yet chosen", and uploadPic builds its File from this path.
     */
    private String picPath;
    /**
     * Read once in onCreate, before any request can start, and sent later by savePoster.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_poster);
        // The fixed string is the default argument to SP.getString for "userId".
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle((TextView) findViewById(R.id.tv_title), "新建海报");
        etTitle = (EditText) findViewById(R.id.et_title);
        ivPoster = (ImageView) findViewById(R.id.iv_poster);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_choose_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePic();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run before any network call. A missing picture, or a title that is
                // blank after trimming, stops here with a message.
                if (TextUtils.isEmpty(picPath) || TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    T.showShort("请填写完整的信息");
                } else {
                    uploadPic();
                }
            }
        });
    }

    /**
     * Each call builds a fresh GalleryConfig whose callback writes back into this activity.
     * multiSelect(false) limits the pick to one path, which onSuccess reads at index 0.
     */
    private void choosePic() {
        GalleryConfig config = new GalleryConfig.Builder()
                .iHandlerCallBack(new IHandlerCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<String> photoList) {
                        // Only the first path is kept, and picking again replaces both picPath and
                        // the preview.
                        picPath = photoList.get(0);
                        // The preview is loaded from the local file, which is the same path
                        // uploadPic later sends.
                        Glide.with(CreateNewPosterActivity.this).load(new File(picPath)).into(ivPoster);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError() {
                        T.showShort("选择图片失败");
                    }
                })
                .provider("com.brarivo.gobackdoor.fileprovider")
                .multiSelect(false)
                .build();
        // The config is set on the shared GalleryPick instance just before open, so the config
        // built in this call is the one in effect.
        GalleryPick.getInstance().setGalleryConfig(config).open(this);
    }

    private void uploadPic() {
        // file.getName() becomes the multipart file name under the form field "multipartfile".
        File file = new File(picPath);
        OkHttpUtils.post()
                .url("http://www.poster.example/app/api/submit_img")
                .addFile("multipartfile", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UpImgModel apiData = new Gson().fromJson(response, UpImgModel.class);
                        // Only a status 1 response leads on to savePoster, with info.pic_url as
                        // the image URL. The local path itself is never sent to the save call.
                        if (apiData.getStatus() == 1) {
                            savePoster(apiData.getInfo().getPic_url());
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void savePoster(String imgUrl) {
        // The title is read from the field again at this point, so an edit made while the upload
        // ran is what gets saved.
        OkHttpUtils.post()
                .url("http://www.poster.example/app/api/customPoster/save")
                .addParams("userId", userId)
                .addParams("category", "9")
                .addParams("title", etTitle.getText().toString().trim())
                .addParams("imgUrl", imgUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResultModel apiData = new Gson().fromJson(response, BaseResultModel.class);
                        // The same status decides both the message (the fixed success text or the
                        // server's msg) and whether the screen closes.
                        T.showShort(apiData.getStatus() == 1 ? "保存成功" : apiData.getMsg());
                        if (apiData.getStatus() == 1) {
                            finish();
                        }
                    }
                });
    }
}
