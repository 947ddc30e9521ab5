/*
 * Edits an existing video-overlay ad and sends the whole ad back to the update endpoint. The ad's
 * id, title, content type, cover URL and content arrive as intent extras. onCreate shows the
 * current content for that type, parses province and city data on a background thread for the city
 * picker, and fetches the ad's detail to fill the phone number, QR-code list and city list. The
 * user can replace the content through the article, picture or link activities, pick a new cover
 * that is compressed and uploaded to get a URL, add or remove cities, and choose contacts. Commit
 * gathers everything into one form map, and a successful update opens MainActivity and closes this
 * screen.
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
 * 广告页，修改贴片广告
 */
public class PasteModifyActivity extends BaseActivity {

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
    @Bind(R.id.rl_add_contact)
    RelativeLayout rlAddContact;
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;

    /**
     * Holds the paths returned by the image picker. compressImgs copies them into File objects
     * before it returns, so onSuccess can clear this list right after starting compression.
     */
    private List<String> originPhotoList= new ArrayList<>();
    /**
     * Holds the compressed files waiting for upload. The compression callback clears and refills
     * it, and doCommitImg sends every entry.
     */
    private List<File> commitFileList = new ArrayList<>();
    /**
     * Upload progress dialog. A new one is created for each picked photo, and it is dismissed when
     * compression fails or when the upload request ends, whether it succeeds or not.
     */
    private ProgressDialog dialog;

    /**
     * Falls back to a fixed id when no userId is stored, and is sent as the userId form field.
     */
    private String userId;
    private String advertId;
    /**
     * The ad's row id, 1 if the extra is missing, sent as the id field on commit.
     */
    private int id;

    /**
     * 判断返回内容
     */
    private int REQUEST_CODE_ARTICLE = 101;
    /**
     * onActivityResult switches on the literal values 101, 102, 103 and 1000 rather than on these
     * fields, so changing any of them also means changing the matching case label.
     */
    private int REQUEST_CODE_PIC = 102;
    private int REQUEST_CODE_LINK = 103;
    /**
     * The child activities must return this result code. Any other result, including
     * RESULT_CANCELED from a back press, leaves the current content untouched.
     */
    private int RESULT_CODE_ALL = 100;

    /**
     * 内容类型：1、文章，2、图片，3、链接
     */
    private int contentType = 0;
    /**
     * decideContentTypeUI and doCommitCheck handle only these three values. contentType 0 blocks
     * commit, and any other unmatched value passes the check but sends no contentType field.
     */
    private final int CONTENT_TYPE_ARTICLE = 1;
    private final int CONTENT_TYPE_PIC = 2;  //横幅
    private final int CONTENT_TYPE_LINK = 3;

    /**
     * 内容
     */
    private String contentTitle;
    /**
     * These fields start from the extras or a child result, but commit overwrites them from the
     * edit boxes, so the boxes hold the text that is actually sent.
     */
    private String contentText;
    private String contentUrl;

    /**
     * 广告标题
     */
    private String adTitle;

    /**
     * 横幅图片内容
     */
    private List<ImgListModel.InfoBean> list;
    /**
     * Picture URLs for the picture type. The detail response appends to this list and a picture
     * result replaces it; doCommitCheck sends it as imgJson.
     */
    private List<String> imgList = new ArrayList<>();
    private AdHomeBannerPicAdapter adapter;

    /**
     * 上传的图片的url
     */
    private String imgCoverUrl;

    /**
     * 封面图片的点击回调事件
     */
    private IHandlerCallBack iHandlerCallBack;

    /**
     * 三级联动点击选择的城市
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Built by initJsonData in step with options1Items: for province i, options2Items.get(i) lists
     * its city names and options3Items.get(i).get(c) lists the areas of city c.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created in initData before initContact runs, because the detail response calls
     * notifyDataSetChanged on it.
     */
    private SiteChooseAdapter siteChooseAdapter;
    /**
     * Backing list of siteChooseAdapter, passed by reference. The picker, the detail response and
     * the row delete button all edit this same object, so it must be changed in place and never
     * reassigned.
     */
    private List<String> areaList = new ArrayList<>();
    /**
     * Scratch flag for the picker's duplicate check; both branches reset it to false.
     */
    private boolean siteHasChecked = false;

    /**
     * 联系方式
     */
    private List<String> qrCodeList = new ArrayList<>();
    private int REQUEST_CODE_CONTACT = 1000;

    /**
     * Stays empty until the detail response or the contact activity supplies a number; an empty
     * string is still sent as the mobile field.
     */
    private String mobile = "";     //手机号
    /**
     * Rebuilt on each commit attempt and read by doCommitNewAd, so doCommitCheck must fill it
     * before making that call.
     */
    private HashMap<String,String> paramMap;
    /**
     * JSON arrays taken from qrCodeList and areaList when commit is tapped. For example, areaList
     * holding A and B gives ["A","B"], and an empty list gives [].
     */
    private String qrCodeJson = "", cityJson = "";

    /**
     * 新增后，修改内容的联系方式和城市的区别
     */
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();
    /**
     * Raw QR and city entries from the detail response. Only their image URLs and city names are
     * copied into qrCodeList and areaList, which are the lists commit sends. Either may arrive
     * null, and the response handler checks for that.
     */
    private List<AdvertDetailModel.InfoBean.AdvertCitiesBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_wechat_add_funnews_ad_paste);
        ButterKnife.bind(this);

        userId = SP.getString(this, "userId","374043");

        // getExtras() is assumed non-null, so this screen must be started with an intent that
        // carries extras. Each missing key falls back to the default shown.
        advertId = getIntent().getExtras().getString("advertId", "");
        adTitle = getIntent().getExtras().getString("title", "");
        // A missing contentType defaults to 1, the article type.
        contentType = getIntent().getExtras().getInt("contentType",1);
        id = getIntent().getExtras().getInt("id", 1);

        // The article and link cases fill their fields at once. Only the picture case waits on a
        // network request.
        decideContentTypeUI(contentType);

        // initData must come before initContact so that siteChooseAdapter exists when the detail
        // response arrives.
        initData();
        initView();
        initContact();
    }

    /**
     * 根据内容类型，设置UI
     * @param contentType
     */
    private void decideContentTypeUI(int contentType) {
        // The picture panel appears only after the image request succeeds, while the article and
        // link panels show immediately from the extras.
        switch (contentType) {
            case CONTENT_TYPE_ARTICLE:
                /**
                 * 获取全部intent
                 */
                contentTitle = getIntent().getExtras().getString("contentTitle");
                contentText = getIntent().getExtras().getString("contentText");

                etArticleTitle.setText(contentTitle);
                etArticleContent.setText(contentText);

                llDynamicAd.setVisibility(View.GONE);
                llResultArticle.setVisibility(View.VISIBLE);
                break;
            case CONTENT_TYPE_PIC:
                OkHttpUtils.get()
                        .url("http://www.server.example/api/query_img_advert_detail")
                        .addParams("advertId", advertId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                T.showShort(e.toString());
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Gson gson = new Gson();
                                ImgListModel apiData = gson.fromJson(s, ImgListModel.class);
                                // Status 1 means success. imgList starts empty here, so each
                                // returned imgUrl is appended in server order and the adapter is
                                // built over that same list.
                                if (apiData.getStatus() == 1) {
                                    list = apiData.getInfo();
                                    for (ImgListModel.InfoBean bean : list) {
                                        String imgUrl = bean.getImgUrl();
                                        imgList.add(imgUrl);
                                    }
                                    adapter = new AdHomeBannerPicAdapter(PasteModifyActivity.this, R.layout.individual_new_ad_homebanner_pic_hori, imgList);

                                    /**
                                     * 设置横向布局管理器
                                     */
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PasteModifyActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    recyclerView.setAdapter(adapter);

                                    llDynamicAd.setVisibility(View.GONE);
                                    llResultPic.setVisibility(View.VISIBLE);
                                } else {
                                    // Any other status shows the server message and leaves the
                                    // picture panel hidden.
                                    T.showShort(apiData.getMsg());
                                }
                            }
                        });
                break;
            case CONTENT_TYPE_LINK:
                /**
                 * 获取全部intent
                 */
                contentUrl = getIntent().getExtras().getString("link");

                etRealLink.setText(contentUrl);

                llDynamicAd.setVisibility(View.GONE);
                llResultLink.setVisibility(View.VISIBLE);
                break;
        }

        // The ad title and cover are applied for every type, including values that match no case
        // above.
        etAdTitle.setText(adTitle);

        /**
         * 显示封面
         */
        imgCoverUrl = getIntent().getExtras().getString("imgCoverUrl");
        Glide.with(this)
                .load(imgCoverUrl)
                .into(ivCover);

        frameCover.setVisibility(View.VISIBLE);
        llPickCover.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Province parsing runs on a background thread, so the adapter setup that follows does not
        // wait for it.
        initJsonStr();
        initThisRecyclerView();
    }

    @Override
    public void initView() {
        tvTitle.setText("视频贴片");
    }

    @OnClick({R.id.ll_back, R.id.ll_ad_article, R.id.ll_ad_pic, R.id.ll_ad_link,
            R.id.tv_preview, R.id.rl_pick_photo, R.id.ll_pick_cover, R.id.frame_cover,
            R.id.iv_cover, R.id.ll_add_site, R.id.rl_add_contact, R.id.tv_commit,
            R.id.ll_result_article, R.id.ll_result_link, R.id.ll_result_pic})
    public void onViewClicked(View view) {
        // rl_pick_photo and the three result panels reach this switch but have no case, so their
        // clicks end here with no effect.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                // Both lists are serialized at tap time, so cities or contacts changed after a
                // failed check are included on the next tap.
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);

                doCommitCheck();
                break;
            case R.id.ll_ad_article:
                Intent intent1 = new Intent(this, BannerArticleActivity.class);
                startActivityForResult(intent1,REQUEST_CODE_ARTICLE);
                break;
            case R.id.ll_ad_pic:
                Intent intent2 = new Intent(this, BannerPicActivity.class);
                startActivityForResult(intent2,REQUEST_CODE_PIC);
                break;
            case R.id.ll_ad_link:
                Intent intent3 = new Intent(this, BannerLinkActivity.class);
                startActivityForResult(intent3,REQUEST_CODE_LINK);
                break;
            case R.id.ll_pick_cover:
                /**
                 * 选择照片
                 */
                showDialog();
                break;
            case R.id.frame_cover:
                // The cover frame and the image reopen the same camera-or-gallery choice so the
                // cover can be replaced.
                showDialog();
                break;
            case R.id.iv_cover:
                showDialog();
                break;
            case R.id.ll_add_site:
                showPickerView();
                break;
            case R.id.rl_add_contact:
                Intent intentContact = new Intent(this, AddContactActivity.class);
                startActivityForResult(intentContact, REQUEST_CODE_CONTACT);
                break;
            case R.id.tv_preview:
                /**
                 * 跳转到贴片广告预览
                 */
                Intent intent = new Intent(this, PreviewHomeBannerActivity.class);
                // Only the cover URL is passed. While an upload is still running, this is still
                // the previous cover.
                intent.putExtra("imgCoverUrl",imgCoverUrl);
                startActivity(intent);
                break;
        }
    }

    private void doCommitCheck() {
        // The title is re-read from the edit box, so text typed there overrides the title extra.
        adTitle = etAdTitle.getText().toString();

        // Commit is blocked with one toast if there is no cover URL, if contentType is 0, or if
        // the title is empty. imgCoverUrl is set only from the extra or by a finished upload.
        if (TextUtils.isEmpty(imgCoverUrl) || contentType == 0 || TextUtils.isEmpty(adTitle)){
            T.showShort("请填写完整的信息");
        } else {
            paramMap = new HashMap<>();
            paramMap.put("id",id + "");
            paramMap.put("adType","4");
            paramMap.put("cover",imgCoverUrl);
            paramMap.put("advertId",advertId);
            paramMap.put("userId",userId);
            paramMap.put("title",adTitle);
            paramMap.put("mobile",mobile);
            paramMap.put("qrCodeJson", qrCodeJson);
            paramMap.put("cityJson",cityJson);
            // Per-type fields are added after the common ones. An early return below leaves
            // paramMap built but never sent.
            if (contentType == CONTENT_TYPE_ARTICLE) {
                contentTitle = etArticleTitle.getText().toString();
                contentText = etArticleContent.getText().toString();
                if (TextUtils.isEmpty(contentTitle) || TextUtils.isEmpty(contentText)) {
                    T.showShort("请输入完整的信息");
                    return;
                } else {
                    paramMap.put("contentType","1");
                    paramMap.put("contentTitle",contentTitle);
                    paramMap.put("contentText",contentText);
                }
            } else if (contentType == CONTENT_TYPE_PIC) {
                // The picture list is not checked for emptiness, so an empty imgList goes out as
                // [].
                String imgJson = new Gson().toJson(imgList);
                paramMap.put("contentType","2");
                paramMap.put("imgJson",imgJson);
            } else if (contentType == CONTENT_TYPE_LINK) {
                contentUrl = etRealLink.getText().toString();
                if (TextUtils.isEmpty(contentUrl)) {
                    T.showShort("请输入完整的信息");
                    return;
                } else {
                    paramMap.put("contentType","3");
                    paramMap.put("contentUrl",contentUrl);
                }
            }

            // Reached only when every check has passed and paramMap is complete.
            doCommitNewAd();

        }

    }

    private void doCommitNewAd() {
        // Posts paramMap as form fields. On status 1 it opens MainActivity with whichFragment 4
        // and finishes; any other status shows the server message and the screen stays open for
        // another attempt.
        OkHttpUtils.post()
                .url("http://www.server.example/api/update_advert")
                .params(paramMap)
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
                        if (apiData.getStatus() == 1) {
                            T.showShort("修改广告成功！");
                            Intent intent = new Intent(PasteModifyActivity.this,MainActivity.class);
                            intent.putExtra("whichFragment",4);
                            startActivity(intent);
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
        // The two labels also serve as the switch keys in onItemClick, so renaming an entry means
        // changing its case too.
        StyledDialog.buildBottomItemDialog(chooses,"取消",new MyItemDialogListener(){
            @Override
            public void onItemClick(CharSequence text, int position) {
                String choose = (String) text;
                /**
                 * 初始化
                 */
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        // Each branch passes CameraOptimizeUtils the permission it asks for,
                        // together with the same callback.
                        CameraOptimizeUtils.initGalleryConfigByCamera(PasteModifyActivity.this, Manifest.permission.CAMERA,iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingle(PasteModifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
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

            // The picked image is shown at once from the local path. imgCoverUrl changes only when
            // doCommitImg gets a successful response, and the loading dialog stays open until
            // compression fails or the upload ends.
            @Override
            public void onSuccess(List<String> photoList) {
                Log.i("haha", "onSuccess: 返回数据");
                // Assumes photoList has at least one path, since photoList.get(0) is loaded below;
                // only that first photo is shown as the preview.
                originPhotoList.addAll(photoList);
                /**
                 * 显示加载框
                 */
                dialog = new ProgressDialog(PasteModifyActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();

                /**
                 * 先进行压缩
                 */
                compressImgs(originPhotoList);

                Glide.with(PasteModifyActivity.this)
                        .load(photoList.get(0))
                        .into(ivCover);
                frameCover.setVisibility(View.VISIBLE);
                llPickCover.setVisibility(View.GONE);
                // Clearing here does not affect compression, because compressImgs copied the paths
                // into its own File list before returning.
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
     * Each path becomes a File, and Luban compresses them within a 1080 by 1920 bound. Compressed
     * files replace the contents of commitFileList before the upload starts.
     */
    private void compressImgs(List<String> originPhotoList) {
        /**
         * 从本地获取图片
         */
        List<File> fileList = new ArrayList<>();
        // Paths are turned into File objects without checking that the files exist.
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }

        Luban.compress(this, fileList)
                .setMaxSize(500)                // 设置最大体积
                .setMaxHeight(1920)             // 设置最大高度
                .setMaxWidth(1080)              // 设置最大宽度
                .putGear(4)                     // 设置压缩档次
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Cleared first so files from an earlier pick are not uploaded again.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }

                        /**
                         * 压缩完成后，上传图片
                         */
                        doCommitImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes and the previous cover URL is reloaded over
                        // the local preview, so the screen again matches what commit would send.
                        dialog.dismiss();
                        Glide.with(PasteModifyActivity.this).load(imgCoverUrl).into(ivCover);
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * 上传图片
     */
    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            // Every file is added under the same part name, multipartfile, with its own filename.
            formBuilder.addFile("multipartfile", file.getName(), file);
        }

        formBuilder.url("http://www.server.example/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dialog.dismiss();
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Dismissed before parsing, so the dialog closes whatever the status turns
                        // out to be.
                        dialog.dismiss();
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(s, UpImgModel.class);
                        if (apiData.getStatus() == 1) {
                            // Only a status-1 response changes imgCoverUrl; any other status keeps
                            // the earlier URL for commit.
                            imgCoverUrl = apiData.getInfo().getPic_url();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void initContact() {
        // Loads the ad's contacts and cities. The handler appends to qrCodeList and areaList
        // rather than replacing them, so cities picked before the response arrives are kept and
        // the server's cities follow them.
        OkHttpUtils.get()
                .url("http://www.server.example/api/query_advert_detail")
                .addParams("advertId",advertId)
                .build()
                .execute(new StringCallback() {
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
                            // A null mobile keeps the empty default.
                            if (apiData.getInfo().getMobile() != null) {
                                mobile = apiData.getInfo().getMobile();
                            }

                            /**
                             * 显示手机号
                             */
                            if (!TextUtils.isEmpty(mobile)) {
                                tvChoosedMobile.setText("手机号:"+mobile);
                            }

                            // A null or empty QR list skips the grid setup entirely.
                            if (advertQrCodeList != null && advertQrCodeList.size() != 0) {
                                /**
                                 * 显示二维码列表
                                 */
                                for (int k = 0; k < advertQrCodeList.size(); k++) {
                                    qrCodeList.add(advertQrCodeList.get(k).getImgUrl());
                                }

                                QRListAdapter qrListAdapter = new QRListAdapter(PasteModifyActivity.this, R.layout.individual_qrcode_back, qrCodeList);
                                // QR codes are shown three per row.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(PasteModifyActivity.this, 3);
                                recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                                recyclerViewQrcode.setAdapter(qrListAdapter);
                            }

                            if (cityList != null && cityList.size() != 0) {
                                /**
                                 * 显示城市列表
                                 */
                                for (int k = 0; k < cityList.size(); k++) {
                                    areaList.add(cityList.get(k).getCity());
                                }

                                // The adapter already holds areaList, so notifying is enough to
                                // show the appended cities.
                                siteChooseAdapter.notifyDataSetChanged();
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void initThisRecyclerView() {
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        siteChooseAdapter.isFirstOnly(false);
        // Shows four cities per row. isFirstOnly(false) makes the load animation play each time an
        // item appears, not only the first time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    private void initJsonStr() {
        // Parsing reads an asset and loops over every province, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Synchronized on the activity, like the block in showPickerView, so setPicker cannot read the
     * lists while this method is still filling them. If the picker takes the lock before parsing
     * starts, it gets empty lists.
     */
    private synchronized void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

		/*
         * 添加省份数据
		 */
        options1Items = jsonBean;

        // For a province with cities P and Q, where Q has no areas, options2Items gains [P, Q] and
        // options3Items gains [P's areas, [""]]. This keeps every index aligned across the three
        // levels.
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                if (jsonBean.get(i).getCityList().get(c).getArea() != null
                        && jsonBean.get(i).getCityList().get(c).getArea().size() != 0) {
                    for (int d=0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                } else {
                    //无地区数据时添加空字符串，防止三个选项长度不匹配
                    City_AreaList.add("");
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

    }

    /**
     * Parses the text as a JSON array and converts each element with Gson. Any exception, such as
     * invalid JSON or an element that is not an object, is caught and the entries gathered so far
     * are returned, so the result may be partial or empty but is never null.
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

        // Only options1 and options2 are read, because the picker is given two levels. The city
        // name is the value that gets stored.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                /**
                 * 同一个城市不能添加2次！
                 */
                String chooseSite = options2Items.get(options1).get(options2);
                // Duplicates are detected by exact string equality. If areaList holds X and X is
                // chosen again, a toast is shown and nothing is added.
                for (int i = 0; i < areaList.size(); i++) {
                    if (chooseSite.equals(areaList.get(i))) {
                       siteHasChecked = true;
                    }
                }

                if (siteHasChecked) {
                    T.showShort("您已经选择过此位置！");

                    /**
                     * 清除布尔值
                     */
                    siteHasChecked = false;
                } else {
                    areaList.add(chooseSite);

                    /**
                     * 通知数据更改
                     */
                    siteChooseAdapter.notifyDataSetChanged();

                    /**
                     * 清除布尔值
                     */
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

        // Shares the activity lock with initJsonData so the lists are not handed over halfway
        // through parsing.
        synchronized (this) {
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 101 article, 102 pictures, 103 link: the new content and its type replace the old.
            case 101:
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
                    // The returned list replaces imgList, and a new adapter is built because the
                    // old one still points at the previous list.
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
                    mobile = data.getStringExtra("mobile");
                    // The returned list replaces qrCodeList entirely, including entries that came
                    // from the detail response. Commit serializes whichever list is current.
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");

                    /**
                     * 设置手机号
                     */
                    tvChoosedMobile.setText("手机号:"+mobile);

                    /**
                     * 显示在列表
                     */
                    QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
        }
    }

    /**
     * Inner and non-static, so the delete handler reaches the activity's areaList directly. That
     * list is also this adapter's data, which is why removing from it and then notifying keeps the
     * two in step.
     */
    class SiteChooseAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

        private Activity act;

        public SiteChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.act = act;
        }

        @Override
        protected void convert(BaseViewHolder helper, String individualModel) {
            TextView tvSite = helper.getView(R.id.tv_site);
            ImageView ivDeleteSite = helper.getView(R.id.iv_delete_site);

            tvSite.setText(individualModel);
            // A new listener is set on each bind, and it reads the holder's position at click
            // time, so it removes the entry currently shown in that row. With cities A, B and C,
            // deleting in the second row removes B and the grid redraws as A, C.
            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
