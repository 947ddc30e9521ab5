/*
 * Lets a user edit an existing entertainment-news ad and send the changes to the server. onCreate
 * reads the ad's current values from the launching Intent and fills the form. It starts parsing
 * the province and city asset on a background thread and fetches the ad's phone number, QR images
 * and cities from the server. Child screens return new article, picture, link or contact data
 * through onActivityResult, and a newly picked cover is compressed and uploaded, after which its
 * URL replaces imgCoverUrl. On commit, doCommitCheck validates the form and builds paramMap, and
 * doCommitNewAd posts it and returns to MainActivity on success.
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

public class FunNewsModifyActivity extends BaseActivity {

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
    @Bind(R.id.et_ad_title)
    EditText etAdTitle;
    @Bind(R.id.ll_add_site)
    LinearLayout llAddSite;
    @Bind(R.id.recyclerView_area)
    RecyclerView recyclerViewArea;

    /**
     * Server image records for a poster ad; only their URLs, copied into imgList, are ever sent
     * back.
     */
    private List<ImgListModel.InfoBean> list;
    private AdHomeBannerPicAdapter adapter;
    /**
     * Poster image URLs, appended by the fetch in decideContentTypeUI or replaced as a whole by a
     * 102 result, and sent as imgJson on commit.
     */
    private List<String> imgList = new ArrayList<>();
    private String adTitle;   //广告标题
    /**
     * Read from the "id" extra (default 1) and sent unchanged as the "id" form field.
     */
    private int id;
    private String userId;
    private String advertId;
    /**
     * Starts as the "imgCoverUrl" extra and is replaced by the uploaded picture's pic_url; commit
     * refuses to run while it is empty and sends it as "cover".
     */
    private String imgCoverUrl;
    /**
     * Rebuilt from scratch on each commit that passes the first check, so no values from an
     * earlier attempt remain.
     */
    private HashMap<String, String> paramMap;

    /**
     * Holds picked paths only for the length of onSuccess; they are turned into File objects and
     * the list is cleared again.
     */
    private List<String> originPhotoList = new ArrayList<>();//开源库原始图片集合
    /**
     * Compressed files awaiting upload; cleared and refilled for every compression, so one upload
     * sends only the latest batch.
     */
    private List<File> commitFileList = new ArrayList<>();//上传到服务器文件的集合

    /**
     * These values must match the literal case labels 101, 102 and 103 in onActivityResult.
     */
    private int REQUEST_CODE_ARTICLE = 101;
    private int REQUEST_CODE_PIC = 102;
    private int REQUEST_CODE_LINK = 103;

    /**
     * Child screens must finish with result code 100 for their data to be applied; any other
     * result code is ignored.
     */
    private int RESULT_CODE_ALL = 100;

    /**
     * 0 means no content chosen, which blocks commit; onCreate overwrites it from the
     * "contentType" extra (default 1).
     */
    private int contentType = 0; //内容类别1为文章 2为海报 3为链接

    private String contentTitle;    //文章标题
    private String contentText;     //文章正文
    private String contentUrl;      //真实链接地址

    private final int CONTENT_TYPE_ARTICLE = 1;  //文章类别
    private final int CONTENT_TYPE_PIC = 2;      //海报类别
    private final int CONTENT_TYPE_LINK = 3;     //链接类别

    private SiteChooseAdapter siteChooseAdapter;

    private ProgressDialog dialog;

    @Bind(R.id.rl_add_contact)
    RelativeLayout rlAddContact;
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_wechat_add_funnews_ad);
        ButterKnife.bind(this);
        // If no userId is stored, the fixed fallback string is used as the user id.
        userId = SP.getString(FunNewsModifyActivity.this, "userId", "374043");
        // The launching Intent must carry extras, because getExtras() returns null otherwise and
        // every read here would throw.
        advertId = getIntent().getExtras().getString("advertId", "");
        adTitle = getIntent().getExtras().getString("title","");
        contentType = getIntent().getExtras().getInt("contentType", 1);
        id = getIntent().getExtras().getInt("id",1);
        // This must run after ButterKnife.bind, because it writes bound views, and after advertId
        // is read, because the poster case queries with it.
        decideContentTypeUI(contentType); //依赖于advertId
        // initData creates siteChooseAdapter, and the response started by initContact calls
        // notifyDataSetChanged on it, so this order matters.
        initData();
        initView();
        initContact();
    }

    //进入时根据不同的contentType展示不同的UI 1：文章 2：海报 3：链接
    private void decideContentTypeUI(int contentType) {
        // For a contentType outside 1 to 3, no content panel is shown, but the title and cover
        // below are still filled in.
        switch (contentType){
            case CONTENT_TYPE_ARTICLE:
                //文章
                contentTitle = getIntent().getExtras().getString("contentTitle");
                contentText = getIntent().getExtras().getString("contentText");
                etArticleTitle.setText(contentTitle);
                etArticleContent.setText(contentText);
                llDynamicAd.setVisibility(View.GONE);
                llResultArticle.setVisibility(View.VISIBLE);
                break;
            case CONTENT_TYPE_PIC:
                //海报
                OkHttpUtils.get()
                        .url("http://www.adserver.example/app/api/query_img_advert_detail")
                        .addParams("advertId", advertId)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        ImgListModel apiData = gson.fromJson(s, ImgListModel.class);
                        // Status 1 means success; any other status shows the server's message and
                        // leaves the form unchanged.
                        if (apiData.getStatus() == 1) {
                            list = apiData.getInfo();
                            // The URLs are appended to imgList, which is the list that commit
                            // serializes.
                            for (ImgListModel.InfoBean bean : list) {
                                String imgUrl = bean.getImgUrl();
                                imgList.add(imgUrl);
                            }
                            adapter = new AdHomeBannerPicAdapter(FunNewsModifyActivity.this, R.layout.individual_new_ad_homebanner_pic_hori, imgList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FunNewsModifyActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            recyclerView.setLayoutManager(linearLayoutManager);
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
                //链接
                contentUrl = getIntent().getExtras().getString("link");
                etRealLink.setText(contentUrl);
                llDynamicAd.setVisibility(View.GONE);
                llResultLink.setVisibility(View.VISIBLE);
                break;
        }
        etAdTitle.setText(adTitle);

        //解析获取封面url并填充图片
        imgCoverUrl = getIntent().getExtras().getString("imgCoverUrl");
        Glide.with(this).load(imgCoverUrl).into(ivCover);
        frameCover.setVisibility(View.VISIBLE);
        llPickCover.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        // This returns at once, while parsing continues on another thread; showPickerView checks
        // jsonParsed before it uses the lists.
        initJsonStr();//选择地区

        initThisRecyclerView(); //选择地区
    }

    @Override
    public void initView() {
        tvTitle.setText("娱乐资讯");
    }

    @OnClick({R.id.ll_back, R.id.ll_ad_article, R.id.ll_ad_pic, R.id.ll_ad_link, R.id.rl_pick_photo, R.id.ll_pick_cover,
            R.id.frame_cover, R.id.iv_cover, R.id.ll_result_article, R.id.ll_result_link, R.id.ll_result_pic,
            R.id.ll_add_site, R.id.rl_add_contact, R.id.tv_preview, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Bound ids with no case here, such as rl_pick_photo and the three ll_result panels, do
        // nothing when clicked.
        switch (view.getId()) {
            case R.id.tv_preview:      //预览效果
                Intent intentPreview = new Intent(this, PreviewHomeBannerActivity.class);
                intentPreview.putExtra("imgCoverUrl", imgCoverUrl);
                startActivity(intentPreview);
                break;
            case R.id.ll_add_site:
                showPickerView();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:       //提交
                // Both lists are serialized before validation, so the JSON reflects every add and
                // delete so far; for example, areaList holding "CityA" and "CityB" gives
                // ["CityA","CityB"].
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);
                doCommitCheck();
                break;
            case R.id.rl_add_contact:
                Intent intent = new Intent(this,AddContactActivity.class);
                // The contact screen's result comes back under request code 1000, which is handled
                // as case 1000 in onActivityResult.
                startActivityForResult(intent,REQUEST_CODE_CONTACT);
                break;
            case R.id.ll_ad_article:  //添加文章
                intent = new Intent(FunNewsModifyActivity.this, BannerArticleActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ARTICLE);
                break;
            case R.id.ll_ad_pic:     //添加图片
                intent = new Intent(FunNewsModifyActivity.this, BannerPicActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PIC);
                break;
            case R.id.ll_ad_link:      //添加链接
                intent = new Intent(FunNewsModifyActivity.this, BannerLinkActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LINK);
                break;
            case R.id.ll_pick_cover:     //点击封面图
                showDialog();
                break;
            case R.id.frame_cover:       //点击封面图
                showDialog();
                break;
            case R.id.iv_cover:
                showDialog();
                break;
        }
    }


    /**
     * 提交前检查部分信息是否遗漏
     */
    private void doCommitCheck() {
        // The title is read again from the field so that edits made since onCreate are sent.
        adTitle = etAdTitle.getText().toString();
        // The cover URL, a content type and a title are all required; a failed check sends nothing
        // and leaves paramMap as it was.
        if (TextUtils.isEmpty(imgCoverUrl)||contentType==0||TextUtils.isEmpty(adTitle)) { //动态广告 显示请填写完整广告信息
            T.showShort("请填写完整的信息");
        } else {
            paramMap = new HashMap<>();
            paramMap.put("id", id+"");
            paramMap.put("adType", "2");     //2为娱乐资讯
            paramMap.put("cover", imgCoverUrl);       //封面url
            paramMap.put("advertId", advertId);     //广告id
            paramMap.put("userId", userId);         //用户id
            paramMap.put("title", adTitle);         //标题
            // mobile, qrCodeJson and cityJson are sent whatever they hold, without a check.
            paramMap.put("mobile", mobile);         //手机号码
            paramMap.put("qrCodeJson", qrCodeJson);
            paramMap.put("cityJson", cityJson);
            // Article and link content are read from their edit fields and must be non-empty.
            // Poster content is sent unchecked as imgList JSON; for example, URLs u1 and u2 give
            // ["u1","u2"]. Any other nonzero type adds no contentType field but still commits.
            if (contentType == CONTENT_TYPE_ARTICLE) { //文章
                contentTitle = etArticleTitle.getText().toString();
                contentText = etArticleContent.getText().toString();
                if (TextUtils.isEmpty(contentTitle)||TextUtils.isEmpty(contentText)){
                    T.showShort("请输入完整的信息");
                    // Returning here leaves a partly built paramMap unsent; the next commit builds
                    // a new one.
                    return;
                }else {
                    paramMap.put("contentType", "1");
                    paramMap.put("contentTitle",contentTitle);
                    paramMap.put("contentText",contentText);
                }
            } else if (contentType == CONTENT_TYPE_PIC) { //海报
                String imgJson = new Gson().toJson(imgList);
                paramMap.put("contentType", "2");
                paramMap.put("imgJson", imgJson);
            } else if (contentType == CONTENT_TYPE_LINK) { //链接
                contentUrl = etRealLink.getText().toString();
                if (TextUtils.isEmpty(contentUrl)){
                    T.showShort("请输入完整的信息");
                    return;
                } else {
                    paramMap.put("contentType", "3");
                    paramMap.put("contentUrl",contentUrl); //添加链接
                }
            }
            doCommitNewAd();
        }
    }



    /**
     * 修改资讯广告
     */
    private void doCommitNewAd() {
       // Every paramMap entry becomes one form field of the POST.
       PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url("http://www.adserver.example/app/api/update_advert");
       postFormBuilder.params(paramMap).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(s, BaseResultModel.class);
                        // On status 1 it opens MainActivity with whichFragment set to 4 and
                        // finishes this screen; any other status shows the server's message and
                        // the user stays here.
                        if (apiData.getStatus() == 1){
                            T.showShort("修改广告成功！");
                            //返回主页面
                            Intent intentNew = new Intent(FunNewsModifyActivity.this, MainActivity.class);
                            intentNew.putExtra("whichFragment",4);
                            startActivity(intentNew);
                            finish();
                        }else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * 从相册、相机选择图片的弹出对话框
     */
    private void showDialog() {
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        // The switch below compares against these same label strings, so a label changed here must
        // also be changed there.
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence charSequence, int i) {
                String choose = (String) charSequence;
                // A new callback is built before either gallery call, so the utility never
                // receives a null iHandlerCallBack.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(FunNewsModifyActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(FunNewsModifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                }
            }
        }).show();
    }


    //设置相机、相册监听器
    private IHandlerCallBack iHandlerCallBack;
    private void initIHandlerCallBack() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i("haha", "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i("haha", "onSuccess: 返回数据");
                // compressImgs copies these paths into File objects before it returns, so the
                // clear at the end does not affect the compression it started.
                originPhotoList.addAll(photoList);
                dialog = new ProgressDialog(FunNewsModifyActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                compressImgs(originPhotoList);//压缩多张图片
                // The first local pick is shown at once as the cover, while the upload that sets
                // imgCoverUrl is still running; this assumes photoList is not empty.
                Glide.with(FunNewsModifyActivity.this).load(photoList.get(0)).into(ivCover);
                frameCover.setVisibility(View.VISIBLE);
                llPickCover.setVisibility(View.GONE);
                originPhotoList.clear();  //清除list中数据，以防重复上传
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
     * 压缩多张图片
     */
    private void compressImgs(List<String> originPhotoList) {
        // Each path becomes a File; an empty path list yields an empty file list.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        //压缩
        Luban.compress(this, fileList)
                .setMaxSize(500)                // 限制大小，单位kb
                .setMaxHeight(1920)             // 限制高
                .setMaxWidth(1080)              // 限制宽
                .putGear(4)                     // 设置压缩档次
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Clearing first means only this batch is uploaded, and the upload starts
                        // only after compression succeeds.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and the preview goes back to
                        // imgCoverUrl, so it again shows the cover that commit would send.
                        dialog.dismiss();
                        Glide.with(FunNewsModifyActivity.this).load(imgCoverUrl).into(ivCover);
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * 提交图片
     */
    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            // Every file is added as a part named "multipartfile" under its own file name.
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("http://www.adserver.example/app/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dialog.dismiss();
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(s, UpImgModel.class);
                        // The dialog is dismissed before the status check so that both branches
                        // close it.
                        dialog.dismiss();
                        if (apiData.getStatus() == 1) {
                            // The server's URL becomes the cover sent at commit; until it arrives,
                            // imgCoverUrl still holds the previous cover.
                            imgCoverUrl = apiData.getInfo().getPic_url();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Filled from the detail response and used only to seed qrCodeList and areaList.
     */
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();
    private List<AdvertDetailModel.InfoBean.AdvertCitiesBean> cityList = new ArrayList<>();
    /**
     * Loads the ad's stored phone number, QR images and cities, so that commit sends them back
     * unless the user changes them.
     */
    private void initContact(){
        //查询单个广告详情
        OkHttpUtils.get()
                .url("http://www.adserver.example/app/api/query_advert_detail")
                .addParams("advertId", advertId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                Gson gson = new Gson();
                AdvertDetailModel apiData = gson.fromJson(s, AdvertDetailModel.class);
                if (apiData.getStatus() == 1) {
                    advertQrCodeList = apiData.getInfo().getAdvertQrCodeList();
                    cityList = apiData.getInfo().getAdvertCities();
                    // mobile keeps its previous value when the server returns none, and the label
                    // is set only for a non-empty number.
                    if (apiData.getInfo().getMobile()!=null){
                        mobile = apiData.getInfo().getMobile();
                    }
                    if (!TextUtils.isEmpty(mobile)){
                        tvChoosedMobile.setText("手机号:"+mobile);
                    }
                    // QR URLs are appended to qrCodeList and shown in a three-column grid; an
                    // empty or missing list leaves the grid unset.
                    if (advertQrCodeList!=null&&advertQrCodeList.size()!=0){
                        for (int k = 0;k<advertQrCodeList.size();k++){
                            qrCodeList.add(advertQrCodeList.get(k).getImgUrl());
                        }
                        QRListAdapter qrListAdapter = new QRListAdapter(FunNewsModifyActivity.this, R.layout.individual_qrcode_back, qrCodeList);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(FunNewsModifyActivity.this, 3);
                        recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                        recyclerViewQrcode.setAdapter(qrListAdapter);
                    }
                    // Cities are appended to areaList in place, and the adapter reads that same
                    // list, so notifying it is enough.
                    if (cityList!=null&&cityList.size()!=0){
                        for (int k = 0;k<cityList.size();k++){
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
     * 选择地区recyclerView
     */
    private void initThisRecyclerView() {
        // The adapter holds the areaList object itself; areaList is never reassigned, so every add
        // and remove shows after a notify.
        siteChooseAdapter = new SiteChooseAdapter(FunNewsModifyActivity.this,
                R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        // With isFirstOnly(false), the load animation plays every time an item is shown, not only
        // the first time.
        siteChooseAdapter.isFirstOnly(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    /**
     * 选择地区adapter
     */
    class SiteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Activity act;

        public SiteChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.act = act;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String individualModel) {
            TextView tvSite = helper.getView(R.id.tv_site);
            ImageView ivDeleteSite = helper.getView(R.id.iv_delete_site);
            tvSite.setText(individualModel);
            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // after earlier deletions the current row is removed.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }



    //区域
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: options2Items.get(p) lists the city names of province p, and
     * options3Items.get(p).get(c) lists the areas of city c.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private List<String> areaList = new ArrayList<>();

    private boolean siteHasChecked = false;  //判断站点是否选择过
    /**
     * volatile because the parse thread writes it and the main thread reads it in showPickerView.
     */
    private volatile boolean jsonParsed = false;  //地区数据是否解析完成
    private void showPickerView() {// 弹出选择器
        if (!jsonParsed) {
            T.showShort("地区数据加载中，请稍候");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                // Only the province and city indexes are used, since the picker is given just two
                // levels.
                String chooseSite = options2Items.get(options1).get(options2);
                siteHasChecked = false;
                // A linear equality check. With areaList holding CityA, picking CityA only shows a
                // toast, while picking CityB gives CityA and CityB.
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
        // Passing two lists makes a two-level picker, so options3Items is built but never shown.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器

        pvOptions.show();

    }

    private void initJsonStr() {
        // The asset is read and parsed on a new thread to keep that work off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //子线程中解析省市区数据
                initJsonData();
            }
        }).start();
    }

    /**
     * 解析出选择地区数据
     */
    private void initJsonData() {//解析数据

        // Reads province.json from the assets as one string, which parseData expects to be a JSON
        // array.
        String JsonData = new GetJsonDataUtil().getJson(FunNewsModifyActivity.this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without areas gets a single empty entry, so each city's third-level
                    // list has at least one item.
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
        // The flag is set last, so the picker never sees half-built lists.
        jsonParsed = true;

    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        // Any exception, such as malformed JSON or a non-object element (optJSONObject returns
        // null), stops parsing; the entries parsed so far are returned, possibly none.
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

    private String mobile = "";
    /**
     * Seeded by initContact and replaced as a whole by a contact result; serialized into
     * qrCodeJson at commit.
     */
    private List<String> qrCodeList = new ArrayList<>();
    private int REQUEST_CODE_CONTACT = 1000;
    private String qrCodeJson = "";
    private String cityJson = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 article, 102 pictures, 103 link: the new content and its type replace the old.
            case 101:
                // Applying a result also sets contentType, so the next commit sends the newly
                // chosen kind of content.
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
                    // imgList is replaced by the returned list, and a new adapter is built over it
                    // so the list shows the new images.
                    imgList = data.getStringArrayListExtra("imgList");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultPic.setVisibility(View.VISIBLE);
                    adapter = new AdHomeBannerPicAdapter(this, R.layout.individual_new_ad_homebanner_pic_hori, imgList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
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
            case 1000:
                if (resultCode == RESULT_CODE_ALL) {
                    // The phone number and QR list are replaced whole by the contact screen's
                    // values, and the QR grid is rebuilt over the new list.
                    mobile = data.getStringExtra("mobile");
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:"+mobile);
                    QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
        }
    }
}
