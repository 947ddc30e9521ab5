/*
 * Builds and submits a home-banner advert. The user picks a cover photo, which is compressed,
 * uploaded and replaced by the returned URL. One content type comes back from a child screen: an
 * article, a picture list or a link. The user also adds cities from a picker, fed by a province
 * file that is parsed on a background thread, plus a mobile number and QR code list from the
 * contact screen. Child results and pickers fill shared fields. The commit tap turns the lists
 * into JSON, and doCommitCheck validates the fields and fills paramMap before doCommitNewAd posts
 * it.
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
import com.brarivo.gobackdoor.model.BaseResultModel;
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
 * View fields below are set by the generated binder, which assigns them directly, so they must
 * stay non-private.
 */
public class HomeBannerEditActivity extends BaseActivity {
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
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_result_pic)
    LinearLayout llResultPic;
    @Bind(R.id.et_real_link)
    EditText etRealLink;
    @Bind(R.id.ll_result_link)
    LinearLayout llResultLink;
    @Bind(R.id.ll_add_site)
    LinearLayout llAddSite;
    @Bind(R.id.rl_pick_photo)
    RelativeLayout rlPickPhoto;
    @Bind(R.id.recyclerView_area)
    RecyclerView recyclerViewArea;

    private AdHomeBannerPicAdapter adapter;
    private List<String> imgList;
    private String contentTitle;
    private String contentText;
    private String contentUrl;
    /**
     * Set only when a cover upload returns status 1. While it is empty or null, doCommitCheck
     * refuses to submit.
     */
    private String imgCoverUrl;
    private HashMap<String, String> paramMap;
    private String userId;
    private IHandlerCallBack iHandlerCallBack;
    private ProgressDialog dialog;
    private List<String> originPhotoList = new ArrayList<>();
    private List<File> commitFileList = new ArrayList<>();
    /**
     * These values must match the literal cases 101, 102 and 103 in onActivityResult, which
     * switches on numbers, not on these fields.
     */
    private int REQUEST_CODE_ARTICLE = 101;
    private int REQUEST_CODE_PIC = 102;
    private int REQUEST_CODE_LINK = 103;
    /**
     * A child screen must finish with result code 100 for its data to be read. Any other code,
     * including a cancel, is ignored.
     */
    private int RESULT_CODE_ALL = 100;
    /**
     * Zero means no content type has been chosen yet. One of the three constants below is stored
     * only after a child result arrives.
     */
    private int contentType = 0;
    private final int CONTENT_TYPE_ARTICLE = 1;     //文章类型
    private final int CONTENT_TYPE_PIC = 2;         //图片类型
    private final int CONTENT_TYPE_LINK = 3;        //链接类型
    /**
     * The three lists are filled in parallel by initJsonData. For province p, options2Items.get(p)
     * holds its city names and options3Items.get(p).get(c) holds the areas of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private SiteChooseAdapter siteChooseAdapter;
    /**
     * After initThisRecyclerView runs, this is the same list object the site adapter displays.
     * Adding to it or removing from it, followed by a notify call, updates the grid.
     */
    private List<String> areaList = new ArrayList<>();
    private boolean siteHasChecked = false;
    @Bind(R.id.rl_add_contact)
    RelativeLayout rlAddContact;
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    /**
     * Must match the literal case 1000 in onActivityResult.
     */
    private int REQUEST_CODE_CONTACT = 1000;
    private List<String> qrCodeList = new ArrayList<>();
    private String mobile = "";
    /**
     * Both JSON strings are rebuilt from qrCodeList and areaList on every commit tap, just before
     * validation.
     */
    private String qrCodeJson = "";
    private String cityJson = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_new_home_banner_edit);
        // Binding must come before initData, because initThisRecyclerView uses recyclerViewArea.
        ButterKnife.bind(this);
        // Uses the stored userId, or the fixed fallback value when none has been saved.
        userId = SP.getString(HomeBannerEditActivity.this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        // Returns at once; the province file is parsed on a new thread while the recycler view is
        // set up.
        initJsonStr();
        initThisRecyclerView();
    }

    @Override
    public void initView() {
        tvTitle.setText("首页焦点图");
    }

    @OnClick({R.id.ll_back, R.id.ll_ad_article, R.id.ll_ad_pic, R.id.ll_ad_link, R.id.rl_pick_photo, R.id.tv_preview,
            R.id.tv_commit, R.id.ll_pick_cover, R.id.iv_cover, R.id.frame_cover, R.id.ll_result_article,
            R.id.ll_result_link, R.id.ll_result_pic, R.id.ll_add_site, R.id.rl_add_contact})
    public void onViewClicked(View view) {
        // Clicks are dispatched by view id. Ids listed in the annotation that have no case here,
        // such as rl_pick_photo and the ll_result_* views, do nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_commit:
                // For example, a qrCodeList holding "a" and "b" becomes the string ["a","b"], and
                // areaList is serialized the same way. Both JSON strings are then read by
                // doCommitCheck.
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);
                doCommitCheck();
                break;
            case R.id.ll_ad_article:
                Intent intent = new Intent(HomeBannerEditActivity.this, BannerArticleActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ARTICLE);
                break;
            case R.id.ll_ad_pic:
                Intent intentPic = new Intent(HomeBannerEditActivity.this, BannerPicActivity.class);
                startActivityForResult(intentPic, REQUEST_CODE_PIC);
                break;
            case R.id.ll_ad_link:
                Intent intentLink = new Intent(HomeBannerEditActivity.this, BannerLinkActivity.class);
                startActivityForResult(intentLink, REQUEST_CODE_LINK);
                break;
            // The placeholder, the cover frame and the cover image all open the same dialog, so
            // tapping an existing cover picks a new one.
            case R.id.ll_pick_cover:
                showDialog();
                break;
            case R.id.frame_cover:
                showDialog();
                break;
            case R.id.iv_cover:
                showDialog();
                break;
            case R.id.ll_add_site:
                showPickerView();
                break;
            case R.id.rl_add_contact:
                Intent intentContact = new Intent(HomeBannerEditActivity.this, AddContactActivity.class);
                startActivityForResult(intentContact, REQUEST_CODE_CONTACT);
                break;
            case R.id.tv_preview:
                Intent previewIntent = new Intent(HomeBannerEditActivity.this, PreviewHomeBannerActivity.class);
                // Only the cover URL is passed; it is still null if no upload has succeeded yet.
                previewIntent.putExtra("imgCoverUrl", imgCoverUrl);
                startActivity(previewIntent);
                break;
        }
    }

    private void doCommitCheck() {
        // Both a returned cover URL and a chosen content type are required. For example, with a
        // cover set and contentType 3 but an empty link field, the method shows a toast and
        // returns without sending anything.
        if (!TextUtils.isEmpty(imgCoverUrl) && contentType != 0) {
            paramMap = new HashMap<>();
            paramMap.put("userId", userId);
            // adType is fixed at "1" for every advert this screen submits.
            paramMap.put("adType", "1");
            paramMap.put("cover", imgCoverUrl);
            paramMap.put("mobile", mobile);
            paramMap.put("qrCodeJson", qrCodeJson);
            paramMap.put("cityJson", cityJson);
            if (contentType == CONTENT_TYPE_ARTICLE) {  //文章
                // The title and text are read back from the edit fields, not from the values the
                // child screen returned, so edits made on this screen are what get sent.
                contentTitle = etArticleTitle.getText().toString();
                contentText = etArticleContent.getText().toString();
                if (!TextUtils.isEmpty(contentTitle) && !TextUtils.isEmpty(contentText)) {
                    paramMap.put("contentType", "1");
                    paramMap.put("contentTitle", contentTitle);
                    paramMap.put("contentText", contentText);
                } else {
                    T.showShort("请输入完整的信息");
                    return;
                }
            } else if (contentType == CONTENT_TYPE_PIC) {   //多图
                // The list returned by the picture screen is sent as a JSON array string and is
                // not checked for size here.
                String imgJson = new Gson().toJson(imgList);
                paramMap.put("contentType", "2");
                paramMap.put("imgJson", imgJson);
            } else if (contentType == CONTENT_TYPE_LINK) {  //外链
                contentUrl = etRealLink.getText().toString();
                if (!TextUtils.isEmpty(contentUrl)) {
                    paramMap.put("contentType", "3");
                    paramMap.put("contentUrl", contentUrl);
                } else {
                    T.showShort("请输入完整的信息");
                    return;
                }
            }
            // Reached only when the chosen type's own checks have passed and paramMap holds its
            // content keys.
            doCommitNewAd();
        } else {
            T.showShort("请填写完整的信息");
        }
    }

    private void doCommitNewAd() {
        // The request is asynchronous and this method returns at once. paramMap must already be
        // filled, which doCommitCheck does just before calling it.
        OkHttpUtils.post()
                .url("http://www.adserver.example/api/add_advert")
                .params(paramMap)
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
                        // On status 1 it opens MainActivity with whichFragment set to 4 and closes
                        // this screen. Any other status shows the server's message and keeps the
                        // form.
                        if (apiData.getStatus() == 1) {
                            T.showShort("提交广告成功,请耐心等待审核");
                            Intent intent = new Intent(HomeBannerEditActivity.this, MainActivity.class);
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
     * The chosen item is matched by its text, so the labels added to chooses and the case strings
     * below must stay identical.
     */
    private void showDialog() {
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        MyItemDialogListener myItemDialogListener = new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                String choose = (String) text;
                // A new callback is created before each gallery call, so the gallery receives the
                // current instance.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(HomeBannerEditActivity.this,
                                Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(HomeBannerEditActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                }
            }
        };
        StyledDialog.buildBottomItemDialog(chooses, "取消", myItemDialogListener).show();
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
                // Paths pile up in originPhotoList only until the clear at the end of this method.
                // compressImgs copies them into its own File list before returning, so clearing
                // afterwards does not affect the pending compression.
                originPhotoList.addAll(photoList);
                dialog = new ProgressDialog(HomeBannerEditActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                compressImgs(originPhotoList);
                // The cover preview loads from the first local path right away, independent of
                // whether the upload succeeds. The picker placeholder is then swapped for the
                // cover frame.
                Glide.with(HomeBannerEditActivity.this).load(photoList.get(0)).into(ivCover);
                frameCover.setVisibility(View.VISIBLE);
                llPickCover.setVisibility(View.GONE);
                dialog.dismiss();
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

    private void compressImgs(List<String> originPhotoList) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        // Luban is asked to keep each output at or under 500 KB and within 1080×1920 pixels, using
        // its custom mode.
        Luban.compress(this, fileList)
                .setMaxSize(500)                // limit the final image size（unit：Kb）
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .putGear(Luban.CUSTOM_GEAR)      // use CUSTOM GEAR compression mode
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Upload starts only after Luban reports success, and the compressed files
                        // replace the contents of commitFileList first. A compression error uploads
                        // nothing.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        // Every compressed file is attached under the same form field name, multipartfile, with
        // its own file name.
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("http://www.adserver.example/api/submit_img")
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
                        if (apiData.getStatus() == 1) {
                            // Each successful upload overwrites the previous URL, so the last
                            // cover to finish uploading is the one submitted.
                            imgCoverUrl = apiData.getInfo().getPic_url();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void initThisRecyclerView() {
        // The new list replaces the field's initial one before it is passed to the adapter,
        // keeping areaList and the adapter's data as one object.
        areaList = new ArrayList<>();
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        siteChooseAdapter.isFirstOnly(false);
        // Chosen cities are shown four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeBannerEditActivity.this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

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
                public void onClick(View view) {
                    // The position is read when the delete icon is tapped, not when the row was
                    // bound, so it still points at the right row after earlier removals. Removing
                    // from areaList changes what cityJson will contain at commit.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void initJsonStr() {
        //子线程中解析省市区数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Synchronized on the activity, the same lock showPickerView holds around setPicker, so the
     * picker cannot receive the lists while this method holds the lock.
     */
    private synchronized void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//读取province.json数据

        // Returns an empty list when the file text cannot be parsed, and the loops below then add
        // nothing.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For example, a province with cities X and Y, where X has no areas and Y has areas a and
        // b, adds [X, Y] to options2Items and [[""], [a, b]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The empty entry gives every city at least one area, so the third level stays
                    // index-aligned with the second.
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
    }

    /**
     * Each array element is converted on its own through Gson. If an exception occurs, the loop
     * stops and the entries parsed before it are returned. A null or non-array input yields an
     * empty list.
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


    /**
     * Each call builds a new picker. Choosing a city adds its name to areaList unless that name is
     * already there.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String site = options2Items.get(options1).get(options2);
                // site is the city name at province options1 and city options2; options3 is not
                // used, because the picker has two levels.
                siteHasChecked = false;
                // Matching uses exact string equality across the whole list. With areaList holding
                // only X, picking X again shows the toast and leaves the list as it is.
                for (int i = 0; i < areaList.size(); i++) {
                    if (site.equals(areaList.get(i))) {
                        siteHasChecked = true;
                    }
                }
                if (siteHasChecked) {
                    T.showShort("您已经选择过此位置！");
                } else {
                    areaList.add(site);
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

        // Waits here if initJsonData is still holding the activity's lock.
        synchronized (this) {
            // options3Items is not passed, so the picker shows only province and city columns.
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases are literal numbers that mirror the REQUEST_CODE_* fields. Any result code other
        // than 100 leaves every field unchanged.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_CODE_ALL) {
                    contentTitle = data.getStringExtra("contentTitle");
                    contentText = data.getStringExtra("contentText");
                    // Each accepted content result hides the type chooser, shows its own result
                    // panel and stores its type. The last result received decides what
                    // doCommitCheck sends.
                    llDynamicAd.setVisibility(View.GONE);
                    llResultArticle.setVisibility(View.VISIBLE);
                    etArticleTitle.setText(contentTitle);
                    etArticleContent.setText(contentText);
                    contentType = CONTENT_TYPE_ARTICLE;
                }
                break;
            case 102:
                if (resultCode == RESULT_CODE_ALL) {
                    // A new horizontal adapter is built on every return from the picture screen,
                    // showing the returned list.
                    imgList = data.getStringArrayListExtra("imgList");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultPic.setVisibility(View.VISIBLE);
                    adapter = new AdHomeBannerPicAdapter(HomeBannerEditActivity.this,
                            R.layout.individual_new_ad_homebanner_pic_hori, imgList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeBannerEditActivity.this,
                            LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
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
                    // The returned mobile number and QR code list replace earlier ones. qrCodeList
                    // is serialized into qrCodeJson at the next commit tap.
                    mobile = data.getStringExtra("mobile");
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:"+mobile);
                    QRListAdapter qrListAdapter = new QRListAdapter(HomeBannerEditActivity.this,
                            R.layout.individual_qrcode_back, qrCodeList);
                    // QR codes are shown three per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeBannerEditActivity.this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
        }
    }
}
