/*
 * Edits an existing home-page banner ad and posts the changes to the server. onCreate reads the
 * ad's id, advertId, content type and previous content from the intent extras, shows the matching
 * article, picture or link panel, and requests the ad's mobile, QR codes and cities. Child screens
 * started for result can replace the content, the mobile and the QR codes. A two-level picker,
 * built on a background thread from province.json, adds cities to areaList, and a picked cover is
 * compressed and uploaded, with its server URL kept in imgCoverUrl. Commit validates the fields,
 * builds paramMap from this shared state and posts it.
 */
package com.brarivo.gobackdoor.activity.ad;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.adapter.AdHomeBannerPicAdapter;
import com.brarivo.gobackdoor.adapter.QRListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AdvertDetailModel;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.ImgListModel;
import com.brarivo.gobackdoor.model.JsonBean;
import com.brarivo.gobackdoor.model.UpImgModel;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.GetJsonDataUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 首页焦点图广告
 */
public class HomeBannerModifyActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_ad_article)
    LinearLayout llAdArticle;
    @Bind(R.id.ll_ad_pic)
    LinearLayout llAdPic;
    @Bind(R.id.ll_ad_link)
    LinearLayout llAdLink;
    @Bind(R.id.rl_pick_photo)
    RelativeLayout rlPickPhoto;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.ll_pick_cover)
    LinearLayout llPickCover;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.frame_cover)
    FrameLayout frameCover;
    @Bind(R.id.ll_dynamic_ad)
    LinearLayout llDynamicAd;
    @Bind(R.id.et_article_title)
    EditText etArticleTitle;
    @Bind(R.id.et_article_content)
    EditText etArticleContent;
    @Bind(R.id.ll_result_article)
    LinearLayout llResultArticle;
    @Bind(R.id.et_real_link)
    EditText etRealLink;
    @Bind(R.id.ll_result_link)
    LinearLayout llResultLink;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_result_pic)
    LinearLayout llResultPic;
    @Bind(R.id.ll_add_site)
    LinearLayout llAddSite;
    @Bind(R.id.recyclerView_area)
    RecyclerView recyclerViewArea;
    @Bind(R.id.rl_add_contact)
    RelativeLayout rlAddContact;
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;


    private String contentTitle;
    private String contentText;
    private String contentUrl;
    private String imgCoverUrl;
    private String userId;
    private String advertId;
    /**
     * Buffer for the paths handed back by the gallery callback. One onSuccess call fills it,
     * passes it to compressImgs and clears it.
     */
    private List<String> originPhotoList = new ArrayList<>();
    /**
     * Compressed files of the latest batch, refilled on each compression success and read by
     * doCommitImg.
     */
    private List<File> commitFileList = new ArrayList<>();
    /**
     * Request codes for the child screens. onActivityResult switches on the literal values 101,
     * 102, 103 and 1000, so changing one of these fields also means changing the matching case
     * there.
     */
    private int REQUEST_CODE_ARTICLE = 101;
    private int REQUEST_CODE_PIC = 102;
    private int REQUEST_CODE_LINK = 103;
    /**
     * Result code the child screens must return for their data to be used. Any other result code
     * leaves the current state untouched.
     */
    private int RESULT_CODE_ALL = 100;
    private IHandlerCallBack iHandlerCallBack;
    private AdHomeBannerPicAdapter adapter;
    private List<String> imgList = new ArrayList<>();
    /**
     * Form fields for the update request, rebuilt on every commit that passes the cover check.
     */
    private HashMap<String, String> paramMap;
    /**
     * Spinner shown while the cover is compressed and uploaded. The compression error callback and
     * both upload callbacks dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Selects which content fields doCommitCheck adds. It is set from the extras in onCreate and
     * replaced whenever a child screen returns new content.
     */
    private int contentType = 0;//0-内容未设置 1表示文章,2表示图片,3表示链接
    private final int CONTENT_TYPE_ARTICLE = 1;
    private final int CONTENT_TYPE_PIC = 2;
    private final int CONTENT_TYPE_LINK = 3;
    private List<ImgListModel.InfoBean> list;
    /**
     * Ad record id sent as the "id" form field; it is 1 when the extra is absent.
     */
    private int id;
    /**
     * Picker data built by initJsonData. The three lists are parallel: options2Items.get(p).get(c)
     * is city c of province p, and options3Items.get(p).get(c) holds that city's areas.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Written by the parse thread once the option lists are complete, and read on the UI thread by
     * showPickerView. volatile makes the write visible there.
     */
    private volatile boolean jsonDataLoaded = false;
    /**
     * Chosen city names. The site adapter holds this same list, so it is changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    private List<String> areaList = new ArrayList<>();
    private SiteChooseAdapter siteChooseAdapter;
    private boolean siteHasChecked = false;
    /**
     * QR code image URLs. They are filled from the server in initContact or replaced by the
     * contact screen, and serialised into qrCodeJson at commit.
     */
    private List<String> qrCodeList = new ArrayList<>();
    private int REQUEST_CODE_CONTACT = 1000;
    /**
     * Starts empty so the "mobile" form field is never null when no number was loaded or chosen.
     */
    private String mobile = "";
    /**
     * Both JSON strings are refreshed from qrCodeList and areaList only when commit is clicked.
     */
    private String qrCodeJson = "";
    private String cityJson = "";
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();
    private List<AdvertDetailModel.InfoBean.AdvertCitiesBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_new_home_banner_edit);
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        // The intent must carry extras, since getExtras() is used without a null check. The key
        // defaults only cover entries missing from an existing bundle.
        advertId = getIntent().getExtras().getString("advertId", "");
        contentType = getIntent().getExtras().getInt("contentType", 1);
        id = getIntent().getExtras().getInt("id", 1);
        // Reads the remaining content extras and shows the matching panel and the existing cover
        // before the rest of the screen is set up.
        decideContentTypeUI(contentType);
        initData();
        initView();
        // Must come after initData, because its response calls
        // siteChooseAdapter.notifyDataSetChanged and that adapter is created in
        // initThisRecyclerView.
        initContact();
    }

    @Override
    public void initData() {
        initJsonStr();
        initThisRecyclerView();
    }

    @Override
    public void initView() {
        tvTitle.setText("首页焦点图");
    }

    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.ll_ad_article, R.id.ll_ad_pic,
            R.id.ll_ad_link, R.id.rl_pick_photo, R.id.ll_pick_cover, R.id.frame_cover, R.id.iv_cover,
            R.id.ll_result_article, R.id.ll_result_link, R.id.ll_result_pic,
            R.id.ll_add_site, R.id.rl_add_contact, R.id.tv_preview})
    public void onViewClicked(View view) {
        // rl_pick_photo and the three result panels are listed in @OnClick but have no case here,
        // so their clicks pass through with no effect.
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                finish();
                break;
            //提交
            case R.id.tv_commit:
                // The lists are serialised at click time, so the request carries the current QR
                // codes and cities. For example, two chosen cities become a JSON array string
                // holding two quoted names.
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);
                doCommitCheck();
                break;
            //跳转添加文章
            case R.id.ll_ad_article:
                // The article, picture and link screens each come back through onActivityResult
                // under their own request code, and that code decides how the result is read.
                Intent intent = new Intent(this, BannerArticleActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ARTICLE);
                break;
            //跳转添加图片
            case R.id.ll_ad_pic:
                Intent intent1 = new Intent(this, BannerPicActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_PIC);
                break;
            //跳转添加链接
            case R.id.ll_ad_link:
                Intent intent2 = new Intent(this, BannerLinkActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_LINK);
                break;
            //弹窗选择相机或者本地照片
            case R.id.ll_pick_cover:
                showDialog();
                break;
            // The empty cover placeholder, the cover frame and the image itself all open the same
            // source dialog, so a cover already shown can be replaced by tapping it.
            case R.id.frame_cover:
                showDialog();
                break;
            case R.id.iv_cover:
                showDialog();
                break;
            //添加地区
            case R.id.ll_add_site:
                showPickerView();
                break;
            //添加联系人
            case R.id.rl_add_contact:
                // The contact screen returns both the mobile and the full QR code list, and these
                // replace the current values.
                Intent intent3 = new Intent(this, AddContactActivity.class);
                startActivityForResult(intent3, REQUEST_CODE_CONTACT);
                break;
            //预览
            case R.id.tv_preview:
                // Only the cover URL is passed. After a new cover is picked, this is still the
                // previous URL until the upload succeeds.
                Intent intentp = new Intent(this, PreviewHomeBannerActivity.class);
                intentp.putExtra("imgCoverUrl", imgCoverUrl);
                startActivity(intentp);
                break;
        }
    }

    /**
     * 根据之前contentType来确定之前是编辑的那种类型的焦点图
     *
     * @param contentType 内容类型 1:文章 2:图片 3:链接
     */
    private void decideContentTypeUI(int contentType) {
        // Types other than 1, 2 and 3 show no content panel and only load the cover below.
        switch (contentType) {
            case CONTENT_TYPE_ARTICLE:
                // The title and text go into the editable fields, and doCommitCheck reads them
                // back from there at commit.
                contentTitle = getIntent().getExtras().getString("contentTitle");
                contentText = getIntent().getExtras().getString("contentText");
                etArticleTitle.setText(contentTitle);
                etArticleContent.setText(contentText);
                llDynamicAd.setVisibility(View.GONE);
                llResultArticle.setVisibility(View.VISIBLE);
                break;
            case CONTENT_TYPE_PIC:
                // The picture list is fetched asynchronously, so the picture panel only appears
                // once a status 1 response arrives. Its URLs are appended to imgList, which the
                // commit serialises as imgJson.
                OkHttpUtils
                        .get().url("http://www.ad-service.example/app/api/query_img_advert_detail")
                        .addParams("advertId", advertId)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        Gson gson = new Gson();
                        ImgListModel apiData = gson.fromJson(response, ImgListModel.class);
                        // Status 1 means success. Any other status only shows the server's message
                        // and leaves the picture panel hidden.
                        if (apiData.getStatus() == 1) {
                            list = apiData.getInfo();
                            for (ImgListModel.InfoBean bean :
                                    list) {
                                String imgUrl = bean.getImgUrl();
                                imgList.add(imgUrl);
                            }
                            adapter = new AdHomeBannerPicAdapter(HomeBannerModifyActivity.this,
                                    R.layout.individual_new_ad_homebanner_pic_hori, imgList);
                            LinearLayoutManager layoutManager = new
                                    LinearLayoutManager(HomeBannerModifyActivity.this,
                                    LinearLayoutManager.HORIZONTAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            llDynamicAd.setVisibility(View.GONE);
                            llResultPic.setVisibility(View.VISIBLE);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
                break;
            case CONTENT_TYPE_LINK:
                // The link arrives under the extra key "link", the same key onActivityResult reads
                // from the link screen.
                contentUrl = getIntent().getExtras().getString("link");
                etRealLink.setText(contentUrl);
                llDynamicAd.setVisibility(View.GONE);
                llResultLink.setVisibility(View.VISIBLE);
                break;
        }
        // Runs for every type: the existing cover is shown in the frame and the placeholder is
        // hidden. imgCoverUrl is kept, so a commit without a new cover resends it.
        imgCoverUrl = getIntent().getExtras().getString("imgCoverUrl");
        Glide.with(this).load(imgCoverUrl).into(ivCover);
        frameCover.setVisibility(View.VISIBLE);
        llPickCover.setVisibility(View.GONE);
    }

    /**
     * 提交前进行检测
     */
    private void doCommitCheck() {
        // Stops when there is no cover URL or no content type. contentType is 0 only if the extras
        // say so, since the default read in onCreate is 1.
        if (TextUtils.isEmpty(imgCoverUrl) || contentType == 0) {
            T.showShort("请填写完整的信息");
            return;
        } else {
            // Common fields come first. The id is turned into text (7 becomes "7"), and adType is
            // always "1" here.
            paramMap = new HashMap<>();
            paramMap.put("id", id + "");
            paramMap.put("adType", "1");
            paramMap.put("cover", imgCoverUrl);
            paramMap.put("advertId", advertId);
            paramMap.put("userId", userId);
            paramMap.put("mobile", mobile);
            paramMap.put("qrCodeJson", qrCodeJson);
            paramMap.put("cityJson", cityJson);
            if (contentType == CONTENT_TYPE_ARTICLE) {
                // The inputs are read at commit, so any edits made on this screen after a child
                // screen returned are what gets sent.
                contentTitle = etArticleTitle.getText().toString();
                contentText = etArticleContent.getText().toString();
                if (TextUtils.isEmpty(contentTitle) || TextUtils.isEmpty(contentText)) {
                    T.showShort("请输入完整的信息");
                    return;
                }
                paramMap.put("contentType", "1");
                paramMap.put("contentTitle", contentTitle);
                paramMap.put("contentText", contentText);
            } else if (contentType == CONTENT_TYPE_PIC) {
                // Picture content is sent as a JSON array of URLs from imgList, whether those came
                // from the server or from the picture screen.
                String imgJson = new Gson().toJson(imgList);
                paramMap.put("contentType", "2");
                paramMap.put("imgJson", imgJson);
            } else if (contentType == CONTENT_TYPE_LINK) {
                // An empty link stops the commit, just as an empty article title or text does.
                contentUrl = etRealLink.getText().toString();
                if (TextUtils.isEmpty(contentUrl)) {
                    T.showShort("请输入完整的信息");
                    return;
                }
                paramMap.put("contentType", "3");
                paramMap.put("contentUrl", contentUrl);
            }
            // Reached only after all checks pass. A type outside 1 to 3 is sent without any
            // content fields.
            doCommitNewAd();
        }
    }

    /**
     * 提交修改后的广告
     */
    private void doCommitNewAd() {
        // Posts paramMap as a form. On status 1 it opens MainActivity with whichFragment 4 and
        // finishes this screen; otherwise the server message is shown and the user can commit
        // again.
        OkHttpUtils.post().url("http://www.ad-service.example/app/api/update_advert")
                .params(paramMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int requestId) {
                Gson gson = new Gson();
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                if (apiData.getStatus() == 1) {
                    T.showShort("修改广告成功！");
                    Intent intent = new Intent(HomeBannerModifyActivity.this, MainActivity.class);
                    intent.putExtra("whichFragment", 4);
                    startActivity(intent);
                    finish();
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    /**
     * 弹窗选择拍照上传封面图
     */
    private void showDialog() {
        // The chosen item's text is matched against the same two literals in the switch below, so
        // the labels and the cases must change together.
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                String choose = (String) text;
                // A fresh callback is built before each pick, and both the camera mode and the
                // gallery mode receive it.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(HomeBannerModifyActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(HomeBannerModifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                }
            }
        }).show();
    }

    /**
     * 初始化IHandlerCallBack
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
                // Paths are added to the buffer only to be handed to compressImgs; the buffer is
                // cleared again at the end of this call.
                originPhotoList.addAll(photoList);
                dialog = new ProgressDialog(HomeBannerModifyActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                // The spinner is shown before compression starts, because the compression error
                // callback and the upload callbacks are what dismiss it.
                dialog.show();
                // compressImgs copies the paths into its own file list before returning, so
                // clearing originPhotoList below does not affect the compression already under
                // way.
                compressImgs(originPhotoList);
                //默认拿第一张图片
                Glide.with(HomeBannerModifyActivity.this).load(photoList.get(0)).into(ivCover);
                frameCover.setVisibility(View.VISIBLE);
                llPickCover.setVisibility(View.GONE);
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
     * 压缩
     *
     * @param originPhotoList 选择的原图
     */
    private void compressImgs(List<String> originPhotoList) {
        // Paths become File objects in the same order; one picked photo yields a one-element list.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        // Luban compresses the list asynchronously and reports once for the whole batch. The
        // limits cap each image at 500 KB and 1080 by 1920 pixels.
        Luban.compress(this, fileList)
                .setMaxSize(500)                // limit the final image size（unit：Kb）
                .setMaxHeight(1920)             // limit image height
                .setMaxWidth(1080)              // limit image width
                .putGear(4)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Cleared first so that only this batch is uploaded, even if an earlier
                        // pick left files behind.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is closed and the cover view goes back to
                        // imgCoverUrl, undoing the local preview already shown.
                        dialog.dismiss();
                        Glide.with(HomeBannerModifyActivity.this).load(imgCoverUrl).into(ivCover);
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * 上传当前封面图
     */
    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            // Every file is added under the same part name "multipartfile", keeping its own file
            // name.
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("http://www.ad-service.example/app/api/submit_img").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                // Both outcomes dismiss the spinner. On error, imgCoverUrl keeps its old value
                // while the cover view still shows the local photo.
                dialog.dismiss();
                T.showShort("网络繁忙，请重试");
            }


            @Override
            public void onResponse(String response, int requestId) {
                dialog.dismiss();
                Gson gson = new Gson();
                UpImgModel apiData = gson.fromJson(response, UpImgModel.class);
                if (apiData.getStatus() == 1) {
                    // From here on, commit and preview use the server's URL for the new cover.
                    imgCoverUrl = apiData.getInfo().getPic_url();
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private void initContact() {
        // Loads the ad's stored mobile, QR codes and cities. It relies on siteChooseAdapter
        // already existing when the response arrives.
        OkHttpUtils
                .get().url("http://www.ad-service.example/app/api/query_advert_detail")
                .addParams("advertId", advertId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int requestId) {
                Gson gson = new Gson();
                AdvertDetailModel apiData = gson.fromJson(response, AdvertDetailModel.class);
                if (apiData.getStatus() == 1) {
                    advertQrCodeList = apiData.getInfo().getAdvertQrCodeList();
                    cityList = apiData.getInfo().getAdvertCities();
                    // A null mobile keeps the empty default, so the label is only set when a
                    // number exists.
                    if (apiData.getInfo().getMobile() != null) {
                        mobile = apiData.getInfo().getMobile();
                    }
                    if (!TextUtils.isEmpty(mobile)) {
                        tvChoosedMobile.setText("手机号:" + mobile);
                    }
                    // The QR adapter is created only when the server returns at least one code.
                    // Otherwise the grid has no adapter until the contact screen returns.
                    if (advertQrCodeList != null && advertQrCodeList.size() != 0) {
                        for (int k = 0; k < advertQrCodeList.size(); k++) {
                            qrCodeList.add(advertQrCodeList.get(k).getImgUrl());
                        }
                        QRListAdapter qrListAdapter = new QRListAdapter(HomeBannerModifyActivity.this,
                                R.layout.individual_qrcode_back, qrCodeList);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeBannerModifyActivity.this, 3);
                        recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                        recyclerViewQrcode.setAdapter(qrListAdapter);
                    }
                    // City names are appended in place to areaList, the list the site adapter
                    // already shows, and then the adapter is told to redraw.
                    if (cityList != null && cityList.size() != 0) {
                        for (int k = 0; k < cityList.size(); k++) {
                            areaList.add(cityList.get(k).getCity());
                        }
                        siteChooseAdapter.notifyDataSetChanged();
                    }
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }

    /**
     * 初始化地区RecyclerView
     */
    private void initThisRecyclerView() {
        //设置适配器
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        // 不是第一次显示(动画只执行一次)
        siteChooseAdapter.isFirstOnly(false);
        // The adapter created above is given areaList itself, which is why later changes to
        // areaList only need notifyDataSetChanged. This grid shows four cities per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    /**
     * 子线程中解析省市区数据
     */
    private void initJsonStr() {
        // Parsing runs off the UI thread. Until it sets jsonDataLoaded, showPickerView refuses to
        // open.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * 解析省市区数据
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // If the asset is not a valid JSON array, parseData returns what it parsed before the
        // failure, possibly nothing, and the picker then has no provinces.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Builds one city list and one area list per province, in province order. For example, a
        // province with city X (areas a and b) and city Y (no areas) adds [X, Y] to options2Items
        // and [[a, b], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The single empty entry gives every city exactly one area list, so the three
                    // levels stay the same length.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Set last so the UI thread never sees the flag before the lists are complete.
        jsonDataLoaded = true;
    }

    /**
     * Parses the array with org.json, then converts each element with Gson. Any exception stops
     * the loop, and the entries parsed so far are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器
        // Opening the picker before parsing finishes would show empty or partial lists, so the
        // picker waits for the flag.
        if (!jsonDataLoaded) {
            T.showShort("地区数据加载中，请稍候");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(HomeBannerModifyActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the province and city indexes are used, matching the two-level setPicker
                // call below; options3 is ignored.
                String chooseSite = options2Items.get(options1).get(options2);
                siteHasChecked = false;
                // The chosen city name is compared with each name already chosen. A repeat only
                // shows a message and is not added.
                for (int i = 0; i < areaList.size(); i++) {
                    if (chooseSite.equals(areaList.get(i))) {
                        siteHasChecked = true;
                    }
                }
                if (siteHasChecked) {
                    T.showShort("您已经选择过此位置！");
                } else {
                    areaList.add(chooseSite);
                    siteChooseAdapter.notifyDataSetChanged();
                    siteHasChecked = false;
                }
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(Color.parseColor("#d51e3e"))
                .setSubmitColor(Color.parseColor("#d51e3e"))
                .setContentTextSize(20)
                .build();

        // Only options1Items and options2Items are passed, so the third level built in
        // initJsonData is never shown.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 地区Adapter
     */
    class SiteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Renders each chosen city with a delete button. Its data list is the activity's areaList.
         */
        private Activity act;

        public SiteChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.act = act;
        }

        @Override
        protected void convert(BaseViewHolder helper, String individualModel) {
            // Each row fills the city label and wires its own delete button.
            TextView tvSite = helper.getView(R.id.tv_site);
            ImageView ivDeleteSite = helper.getView(R.id.iv_delete_site);
            tvSite.setText(individualModel);
            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position indexes areaList, which is the adapter's own
                    // list. Removing from it and redrawing drops that city from both the screen
                    // and the next commit.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 article, 102 pictures, 103 link: the new content and its type replace the old.
            case 101:
                // Ignored unless the child returned RESULT_CODE_ALL; any other code, such as
                // RESULT_CANCELED, leaves the state unchanged.
                if (resultCode == RESULT_CODE_ALL) {
                    contentTitle = data.getStringExtra("contentTitle");
                    contentText = data.getStringExtra("contentText");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultArticle.setVisibility(View.VISIBLE);
                    etArticleTitle.setText(contentTitle);
                    etArticleContent.setText(contentText);
                    contentType = CONTENT_TYPE_ARTICLE;
                }
                break;
            case 102:
                if (resultCode == RESULT_CODE_ALL) {
                    // imgList is replaced by the returned list, so the pictures loaded in
                    // decideContentTypeUI are dropped, and a new adapter is bound to the new list.
                    imgList = data.getStringArrayListExtra("imgList");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultPic.setVisibility(View.VISIBLE);
                    adapter = new AdHomeBannerPicAdapter(HomeBannerModifyActivity.this,
                            R.layout.individual_new_ad_homebanner_pic_hori, imgList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(HomeBannerModifyActivity.this,
                            LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(adapter);
                    contentType = CONTENT_TYPE_PIC;
                }
                break;
            case 103:
                if (resultCode == RESULT_CODE_ALL) {
                    contentUrl = data.getStringExtra("link");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultLink.setVisibility(View.VISIBLE);
                    etRealLink.setText(contentUrl);
                    contentType = CONTENT_TYPE_LINK;
                }
                break;
            // 1000 is REQUEST_CODE_CONTACT. The mobile and the whole QR list are replaced, and the
            // grid is rebuilt even if it had no adapter before.
            case 1000:
                if (resultCode == RESULT_CODE_ALL) {
                    mobile = data.getStringExtra("mobile");
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:" + mobile);
                    QRListAdapter qrListAdapter = new QRListAdapter(HomeBannerModifyActivity.this,
                            R.layout.individual_qrcode_back, qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeBannerModifyActivity.this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
        }
    }

}
