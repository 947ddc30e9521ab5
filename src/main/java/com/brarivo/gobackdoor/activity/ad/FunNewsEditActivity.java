/*
 * Collects the parts of one advertisement, uploads a cover image and posts the whole form to the
 * server. Clicks reach onViewClicked, which does one of two things. It may open a sub-screen for
 * article, picture, link or contact input; those results come back through onActivityResult and
 * set contentType and the matching fields. Or it may start cover selection: showDialog hands a
 * fresh IHandlerCallBack to the gallery helper, its onSuccess compresses the photo in
 * compressImgs, and doCommitImg stores the returned URL in imgCoverUrl. The city list areaList is
 * shared by the picker, SiteChooseAdapter and the commit step. Committing runs doCommitCheck,
 * which needs imgCoverUrl, a nonzero contentType and an ad title before doCommitNewAd sends
 * paramMap.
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
 * 娱乐资讯广告编辑界面
 */
public class FunNewsEditActivity extends BaseActivity {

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
    TextView etArticleTitle;
    @Bind(R.id.et_article_content)
    TextView etArticleContent;
    @Bind(R.id.ll_result_article)
    LinearLayout llResultArticle;
    @Bind(R.id.et_real_link)
    TextView etRealLink;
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
     * Shows the picture list returned from the picture sub-screen; a new instance is created for
     * every such result.
     */
    private AdHomeBannerPicAdapter adapter;
    /**
     * Cleared at the end of each cover pick, so it only ever holds the paths of the current pick.
     */
    private List<String> originPhotoList = new ArrayList<>();//去压缩前的集合
    /**
     * Replaced with a new instance each time an item is chosen in showDialog.
     */
    private IHandlerCallBack iHandlerCallBack;//图片选择接口
    private ProgressDialog dialog;
    /**
     * compressImgs replaces the contents of this list with the compressed files, and doCommitImg
     * sends every file the list holds.
     */
    private List<File> commitFileList = new ArrayList<>();//最终提交的文件list
    /**
     * Request codes for the sub-screens. onActivityResult repeats 101, 102 and 103 as literal case
     * labels, so a change here must be made there too.
     */
    private int REQUEST_CODE_ARTICLE = 101;//文章
    private int REQUEST_CODE_PIC = 102;//图片
    private int REQUEST_CODE_LINK = 103;//链接
    /**
     * Sub-screens must finish with this result code (100). Any other code, including a cancel,
     * leaves the form as it was.
     */
    private int RESULT_CODE_ALL = 100;
    /**
     * 0 means no content has been chosen yet, and doCommitCheck refuses to submit in that state;
     * onActivityResult sets it to one of the three constants below.
     */
    private int contentType = 0;//内容类型
    private final int CONTENT_TYPE_ARTICLE = 1;//内容类型：文章
    private final int CONTENT_TYPE_PIC = 2;//图片
    private final int CONTENT_TYPE_LINK = 3;//链接
    private String contentTitle;
    private String contentText;
    private List<String> imgList;//图片类型：存放图片list
    private String contentUrl;
    private String userId;
    /**
     * Rebuilt from scratch on every commit attempt, so values from an earlier attempt never carry
     * over.
     */
    private HashMap<String, String> paramMap;
    /**
     * Set only when the cover upload answers with status 1; until then it is null and commit is
     * refused.
     */
    private String imgCoverUrl;//封面URL
    private String adTitle;//广告主题
    private SiteChooseAdapter siteChooseAdapter;


    /**
     * Three parallel lists built by initJsonData: index i of each belongs to the same province,
     * and inside options3Items.get(i), index c belongs to that province's city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Chosen city names, shared by reference with siteChooseAdapter. It is reassigned in
     * initThisRecyclerView before the adapter is created, so later code must change it in place
     * rather than replace it.
     */
    private List<String> areaList = new ArrayList<>();
    /**
     * Scratch flag for the duplicate check in showPickerView; it is reset at the start of each
     * selection.
     */
    private boolean siteHasChecked = false;
    /**
     * Replaced by the list returned from the contact screen and turned into JSON at commit time;
     * an empty list becomes "[]".
     */
    private List<String> qrCodeList = new ArrayList<>();
    private int REQUEST_CODE_CONTACT = 1000;//添加联系方式
    /**
     * Sent as the mobile parameter; it stays empty until the contact screen returns.
     */
    private String mobile = "";//自己输入的
    private String qrCodeJson = "";//转Json的qr
    private String cityJson = "";//选择的城市json集合

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_wechat_add_funnews_ad);
        ButterKnife.bind(this);
        // userId is read through SP with a fallback argument and is later sent as the userId
        // parameter.
        userId = SP.getString(this, "userId", "374043");
        // initData runs first, so province parsing starts on its worker thread while the views are
        // being set up.
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        initJsonStr();//初始化城市数据
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        tvTitle.setText("娱乐资讯");
        initThisRecyclerView();//地区选择的recyclerView
    }

    /**
     * Single handler for every bound clickable view. Ids without a case below, such as iv_cover,
     * rl_pick_photo and the ll_result_* containers, do nothing here.
     */
    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.ll_ad_article, R.id.ll_ad_pic, R.id.ll_ad_link,
            R.id.rl_pick_photo, R.id.ll_pick_cover, R.id.frame_cover, R.id.iv_cover,
            R.id.ll_result_article, R.id.ll_result_link, R.id.ll_result_pic,
            R.id.ll_add_site, R.id.rl_add_contact, R.id.tv_preview})
    public void onViewClicked(View view) {
        Intent intent;
        Intent intentA;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_commit:
                //将二维码列表和城市列表转为Json
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);
                // doCommitCheck copies qrCodeJson and cityJson into paramMap, so they are
                // serialized first; with nothing chosen, both are "[]".
                doCommitCheck();
                break;

            case R.id.ll_ad_article://文章
                // Each sub-screen is started for a result, and its answer is handled in
                // onActivityResult under the same request code.
                intent = new Intent(this, BannerArticleActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ARTICLE);
                break;

            case R.id.ll_ad_pic://图片
                intent = new Intent(this, BannerPicActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PIC);
                break;

            case R.id.ll_ad_link://链接
                intent = new Intent(this, BannerLinkActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LINK);
                break;

            // Both the empty placeholder and the filled cover frame open the camera/gallery
            // choice, so an existing cover can be replaced.
            case R.id.ll_pick_cover:
                showDialog();
                break;

            case R.id.frame_cover:
                showDialog();
                break;

            case R.id.ll_add_site:
                showPickerView();
                break;

            case R.id.rl_add_contact:
                intentA = new Intent(this, AddContactActivity.class);
                startActivityForResult(intentA, REQUEST_CODE_CONTACT);
                break;

            case R.id.tv_preview:
                // imgCoverUrl is passed as it stands; it is null until a cover upload has
                // succeeded.
                intent = new Intent(this, PreviewHomeBannerActivity.class);
                intent.putExtra("imgCoverUrl", imgCoverUrl);
                startActivity(intent);
                break;
        }
    }


    /**
     * 检验提交的信息是否完整
     */
    private void doCommitCheck() {
        // Three conditions gate the request: an uploaded cover URL, a chosen content type and a
        // non-empty ad title. TextUtils.isEmpty treats null and "" alike, so a missing cover URL
        // fails the same way as an empty one.
        adTitle = etAdTitle.getText().toString();
        if (!TextUtils.isEmpty(imgCoverUrl) && contentType != 0 && !TextUtils.isEmpty(adTitle)) {
            paramMap = new HashMap<>();
            paramMap.put("userId", userId);
            // adType is always "2" for this screen.
            paramMap.put("adType", "2");
            paramMap.put("cover", imgCoverUrl);
            paramMap.put("title", adTitle);
            paramMap.put("mobile", mobile);
            paramMap.put("qrCodeJson", qrCodeJson);
            paramMap.put("cityJson", cityJson);
            if (contentType == CONTENT_TYPE_ARTICLE) {//文章
                // Article and link values are read back from the result views rather than from the
                // fields set in onActivityResult, so whatever those views show is what gets sent.
                contentTitle = etArticleTitle.getText().toString();
                contentText = etArticleContent.getText().toString();
                if (!TextUtils.isEmpty(contentTitle) && !TextUtils.isEmpty(contentText)) {
                    paramMap.put("contentType", "1");//文章类型
                    paramMap.put("contentTitle", contentTitle);
                    paramMap.put("contentText", contentText);
                } else {
                    T.showShort("请输入完整的信息");
                    return;
                }
            } else if (contentType == CONTENT_TYPE_PIC) {//图片
                // For example, imgList ["a.jpg", "b.jpg"] becomes the imgJson string
                // ["a.jpg","b.jpg"].
                String imgJson = new Gson().toJson(imgList);
                paramMap.put("contentType", "2");//图片类型
                paramMap.put("imgJson", imgJson);
            } else if (contentType == CONTENT_TYPE_LINK) {//链接
                contentUrl = etRealLink.getText().toString();
                if (!TextUtils.isEmpty(contentUrl)) {
                    paramMap.put("contentType", "3");//链接类型
                    paramMap.put("contentUrl", contentUrl);
                } else {
                    T.showShort("请输入完整的信息");
                    return;
                }
            }
            doCommitNewAd();
        } else {
            T.showShort("请填写完整的信息");
        }
    }

    /**
     * 提交新增过的广告
     */
    private void doCommitNewAd() {
        // Posts paramMap as form fields; on a network error the exception text is shown as a
        // toast.
        OkHttpUtils.post().url("http://backend.example/api/add_advert").params(paramMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // Status 1 means success: the app opens MainActivity with whichFragment 4 and
                // closes this screen. Any other status shows the server's msg.
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                if (apiData.getStatus() == 1) {
                    T.showShort("添加成功！");
                    Intent intent = new Intent(FunNewsEditActivity.this, MainActivity.class);
                    intent.putExtra("whichFragment", 4);//跳转至第4个Fragment
                    startActivity(intent);
                    finish();
                } else {
                    T.showShort(apiData.getMsg());
                }

            }
        });
    }

    /**
     * 显示对话框
     */
    private void showDialog() {
        // The labels added here are also the switch labels in onItemClick, so the two must be
        // edited together.
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence charSequence, int which) {
                // The item is matched by its text, cast to String. A fresh callback is built
                // before either branch, so the gallery helper always receives a new instance.
                String choose = (String) charSequence;
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(FunNewsEditActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;

                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(FunNewsEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                }
            }
        }).show();
    }

    /**
     * 图片返回接口
     */
    private void initIHandlerCallBack() {

        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i("haha", "onStart: 开启");
            }


            @Override
            public void onSuccess(List<String> photoList) {//图片返回数据data(成功的图片集合)
                Log.i("haha", "onSuccess: 返回数据");
                // Paths are added to originPhotoList and passed to compressImgs for compression
                // and upload. The first path is shown in ivCover straight away from the local
                // file, so photoList must hold at least one path because get(0) is called.
                originPhotoList.addAll(photoList);
                dialog = new ProgressDialog(FunNewsEditActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                compressImgs(originPhotoList);

                Glide.with(FunNewsEditActivity.this).load(photoList.get(0)).into(ivCover);
                // The placeholder is hidden and the cover frame is shown, so a later tap lands on
                // frame_cover.
                frameCover.setVisibility(View.VISIBLE);
                llPickCover.setVisibility(View.GONE);

                dialog.dismiss();
                // compressImgs copies the paths into its own File list before returning, so
                // clearing here does not touch the running compression.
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
     * 压缩图片
     */
    private void compressImgs(List<String> originPhotoList) {
        // Each path becomes a File; Luban then compresses the batch and reports all results
        // together in onSuccess.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        Luban.compress(this, fileList)
                .setMaxSize(500)                // limit the final image size（unit：Kb）
                .setMaxHeight(1920)             // limit image height
                .setMaxWidth(1080)              // limit image width
                .putGear(Luban.CUSTOM_GEAR)    //use CUSTOM GEAR compression mode
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Compressed files replace the contents of commitFileList, and the upload
                        // starts only after the whole batch is done.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            File file = fileList.get(i);
                            commitFileList.add(file);
                        }
                        doCommitImg();


                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * 上传图片的方法
     */
    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        // Every file goes under the same form field name, multipartfile, with its own file name.
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("http://backend.example/api/submit_img").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {//图片上传失败
                T.showShort("网络繁忙，请重试");
            }

            @Override
            public void onResponse(String response, int id) {//返回上传图片成功
                Gson gson = new Gson();
                UpImgModel apiData = gson.fromJson(response, UpImgModel.class);
                if (apiData.getStatus() == 1) {
                    // info.pic_url of the response becomes the cover URL that doCommitCheck
                    // requires and tv_preview passes on.
                    imgCoverUrl = apiData.getInfo().getPic_url();
                } else {
                    T.showShort(apiData.getMsg());
                }

            }
        });
    }


    /*********************************地区选择*********************************/

    /**
     * 市区选择的recyclerView
     */
    private void initThisRecyclerView() {
        // A new list is created and handed to the adapter. From then on, areaList and the adapter
        // data are the same object, which is why showPickerView and the delete button change
        // areaList and then only notify.
        areaList = new ArrayList<>();
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        siteChooseAdapter.isFirstOnly(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FunNewsEditActivity.this, 4);//设置recyclerView布局管理器为4列垂直排布
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    /**
     * 以下为三级联动的Android代码：
     */
    private void initJsonStr() {
        //子线程中解析省市区数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The asset file is read and parsed on this worker thread, so onCreate returns
                // without waiting for it.
                initJsonData();
            }
        }).start();
    }

    private synchronized void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, the loop builds its city name list and, for each city, its area list.
        // It appends both so that options2Items and options3Items stay index-aligned with
        // options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // For example, a province whose second city has no areas yields the
                    // options3Items entry [[areas of city 0], [""]].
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
     * Parses the top-level JSON array element by element into JsonBean. Invalid JSON, or an
     * element that is not an object, ends the loop through the catch, and the beans gathered
     * before it are returned, possibly none.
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

        // The selection yields the city name options2Items.get(options1).get(option2); the third
        // index is not used, since the picker below is given two levels.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String chooseSite = options2Items.get(options1).get(option2);
                //判断所选择的地区是否重复
                siteHasChecked = false;
                // Linear scan for an equal name. For example, with areaList ["A", "B"], choosing
                // "B" sets the flag, shows a toast and leaves the list unchanged.
                for (int i = 0; i < areaList.size(); i++) {
                    if (chooseSite.equals(areaList.get(i))) {//包含在内
                        siteHasChecked = true;
                    }
                }
                if (siteHasChecked) {
                    T.showShort("您已经选择过此位置！");
                } else {
                    // Changing areaList in place is enough for the adapter, which holds the same
                    // list.
                    areaList.add(chooseSite);
                    siteChooseAdapter.notifyDataSetChanged();
                    siteHasChecked = false;
                }
            }

        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor("#d51e3e"))
                .setSubmitColor(Color.parseColor("#d51e3e"))
                .setContentTextSize(20)
                .build();

        synchronized (this) {
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }


    /*********************************显示已选择的街道、广告位列表*********************************/

    class SiteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Activity act;

        /**
         * data must be areaList itself, so that deletions below and additions in showPickerView
         * show up after notifyDataSetChanged.
         */
        public SiteChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.act = act;
        }

        @Override
        protected void convert(BaseViewHolder helper, String individualModel) {
            TextView tvSite = helper.getView(R.id.tv_site);
            ImageView ivDeleteSite = helper.getView(R.id.iv_delete_site);
            tvSite.setText(individualModel);

            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound,
                    // because earlier deletions shift later rows. It indexes areaList directly,
                    // since that list is the adapter data.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The case labels are literals because the REQUEST_CODE fields are not final and so cannot
        // be case labels; each must equal its field (101, 102, 103, 1000).
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101://文章
                // A matching result hides the content-type chooser llDynamicAd, shows the matching
                // result view and records contentType.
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

            case 102://图片
                if (resultCode == RESULT_CODE_ALL) {
                    imgList = data.getStringArrayListExtra("imgList");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultPic.setVisibility(View.VISIBLE);
                    // A new adapter and a horizontal layout manager are created for each returned
                    // list.
                    adapter = new AdHomeBannerPicAdapter(this, R.layout.individual_new_ad_homebanner_pic_hori, imgList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);//参数为：上下文，方向，是否反转
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    contentType = CONTENT_TYPE_PIC;
                }
                break;

            case 103://链接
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
                    // mobile and qrCodeList are replaced, not merged, and they are what the next
                    // commit sends.
                    mobile = data.getStringExtra("mobile");
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:" + mobile);
                    QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);//设置recyclerView布局管理器为3列垂直排布
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }

                break;
        }
    }
}
