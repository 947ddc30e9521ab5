/*
 * Screen for composing a new ad that is posted with adType "4". The user picks a cover picture,
 * chooses one content kind (article, pictures or link) through a sub-screen, adds cities and a
 * contact, then submits. Sub-screens report back through onActivityResult, which stores their
 * values in fields, swaps the visible panel and sets contentType. doCommitCheck later reads those
 * fields and the edit views into paramMap, and doCommitNewAd posts it. The cover runs showDialog,
 * then the gallery callback, then compressImgs, then doCommitImg, whose response sets imgCoverUrl
 * asynchronously. Region lists load on a background thread and feed the city picker, whose choices
 * collect in areaList, shared with SiteChooseAdapter.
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

public class PasteEditActivity extends BaseActivity {


    @Bind(R.id.ll_ad_article)
    LinearLayout llAdArticle;      //动态文章
    @Bind(R.id.ll_ad_pic)
    LinearLayout llAdPic;            //动态图片
    @Bind(R.id.ll_ad_link)
    LinearLayout llAdLink;            //动态链接
    @Bind(R.id.ll_add_site)
    LinearLayout llAddSite;         //选择位置
    @Bind(R.id.rl_add_contact)
    RelativeLayout rlAddContact;    //添加联系人
    @Bind(R.id.rl_pick_photo)
    RelativeLayout rlPickPhoto;          //选择封面
    @Bind(R.id.tv_preview)
    TextView tvPreview;                 //预览
    @Bind(R.id.tv_commit)
    TextView tvCommit;                    //提交审核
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
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    @Bind(R.id.ll_result_link)
    LinearLayout llResultLink;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_result_pic)
    LinearLayout llResultPic;
    @Bind(R.id.recyclerView_area)
    RecyclerView recyclerViewArea;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_ad_title)
    EditText etAdTitle;
    /**
     * Created in onActivityResult when the picture sub-screen returns, and shown horizontally in
     * recyclerView.
     */
    private AdHomeBannerPicAdapter adapter;
    /**
     * Holds the gallery paths only during one onSuccess call and is cleared at its end.
     */
    private List<String> originPhotoList = new ArrayList<>();
    /**
     * Compressed files from the latest compression. The list is cleared and refilled on each
     * success and read by doCommitImg.
     */
    private List<File> commitFileList = new ArrayList<>();
    /**
     * Recreated on every chooser item click before being handed to CameraOptimizeUtils.
     */
    private IHandlerCallBack iHandlerCallBack;
    private ProgressDialog dialog;
    /**
     * onActivityResult switches on the literals 101, 102, 103 and 1000, which equal these request
     * codes. Changing a value here without the matching case label stops that result from being
     * handled.
     */
    private int REQUEST_CODE_ARTICLE = 101;          //BannerArticleActivity请求码
    private int REQUEST_CODE_PIC = 102;              //  BannerPicActivity 请求码
    private int REQUEST_CODE_LINK = 103;              //  BannerLinkActivity 请求码
    /**
     * Every sub-screen result is acted on only when it comes back with this code.
     */
    private int RESULT_CODE_ALL = 100;                //  确认按钮的返回码
    /**
     * 0 means no content kind has been chosen yet, and doCommitCheck refuses to submit while it is
     * 0. Only onActivityResult sets it, to 1, 2 or 3, and the last result wins.
     */
    private int contentType = 0;                             //标记选择的内容
    private final int CONTENT_TYPE_ARTICLE = 1;     //选择了文章
    private final int CONTENT_TYPE_PIC = 2;           //选择了图片
    private final int CONTENT_TYPE_LINK = 3;          //选择了链接
    /**
     * Parallel lists filled by initJsonData: options2Items.get(i) holds the city names of province
     * i, and options3Items.get(i).get(c) holds the districts of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();                         //省/直辖市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();             //城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();  //县/区
    private SiteChooseAdapter siteChooseAdapter;
    /**
     * initThisRecyclerView replaces this list with the one given to SiteChooseAdapter. The picker
     * adds to it and the adapter's delete button removes from it.
     */
    private List<String> areaList = new ArrayList<>();
    private boolean siteHasChecked = false;                                         //标记所选地域是否有过重复
    /**
     * Rebuilt from scratch on every commit attempt that passes the first check.
     */
    private HashMap<String, String> paramMap;                                    //公共参数集合
    /**
     * Null until the picture sub-screen returns. It is serialised as is for picture content.
     */
    private List<String> imgList;
    private List<String> qrCodeList = new ArrayList<>();
    private int REQUEST_CODE_CONTACT = 1000;                               //添加联系人请求码
    private String mobile = "";
    /**
     * Both JSON strings are produced from the lists at the moment commit is tapped, not when the
     * lists change.
     */
    private String qrCodeJson = "";                                              //联系人二维码集合JSON
    private String cityJson = "";                                                //选择城市集合JSON
    private String adTitle;
    private String contentTitle, contentText, contentUrl;
    /**
     * Set only when an upload response has status 1. Until then it is null, which makes
     * doCommitCheck reject the submit.
     */
    private String imgCoverUrl;                                                     //封面图片

    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_wechat_add_funnews_ad_paste);
        ButterKnife.bind(this);

        // The value read here is sent as "userId" with every new ad.
        userId =SP.getString(this,"userId","374043");
        // initData only starts a background thread and returns at once, so initView runs without
        // waiting for the region data.
        initData();
        initView();
    }


    @Override
    public void initData() {
        initJsonStr();
    }

    @Override
    public void initView() {
        tvTitle.setText("视频贴片");
        initThisRecyclerView();
    }

    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.ll_ad_article, R.id.ll_ad_pic, R.id.ll_ad_link, R.id.ll_add_site, R.id.ll_pick_cover,
            R.id.rl_pick_photo,R.id.tv_preview,R.id.frame_cover,R.id.rl_add_contact,R.id.iv_cover,R.id.ll_result_article,
            R.id.ll_result_link,R.id.ll_result_pic})
    public void onViewClicked(View view) {
        // The cases cover only part of the @OnClick ids. rl_pick_photo, iv_cover and the three
        // ll_result_* ids reach default and do nothing.
        switch (view.getId()) {
            case R.id.ll_back:                              //关闭页面
                finish();
                break;
            case R.id.tv_commit:                            //提交审核
                // Serialising here, just before the check, sends the contact and city lists as
                // they stand at tap time. Empty lists become "[]".
                qrCodeJson = new Gson().toJson(qrCodeList);     //对qrCodeList集合转换为JSON
                cityJson = new Gson().toJson(areaList);          //对areaList集合转换为JSON
                doCommitCheck();
                break;
            case R.id.ll_ad_article:                         //文章
                // The article, picture and link sub-screens return through onActivityResult cases
                // 101, 102 and 103.
                Intent intent = new Intent(this, BannerArticleActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ARTICLE);
                break;
            case R.id.ll_ad_pic:                              //图片
                Intent intent1 = new Intent(this, BannerPicActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_PIC);
                break;
            case R.id.ll_ad_link:                             //链接
                Intent intent2 = new Intent(this, BannerLinkActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_LINK);
                break;
            case R.id.ll_pick_cover:
                // The empty-cover row and the shown cover frame open the same chooser, so picking
                // again replaces the cover.
                showDialog();
                break;
            case R.id.frame_cover:
                showDialog();
                break;
            case R.id.ll_add_site:                     //选择区域
                showPickerView();
                break;
            case R.id.rl_add_contact:                      //选择联系人
                Intent intentA = new Intent(this, AddContactActivity.class);
                startActivityForResult(intentA, REQUEST_CODE_CONTACT);
                break;
            case R.id.tv_preview:
                Intent previewIntent =new Intent(this,PreviewHomeBannerActivity.class);
                // Passes the current cover URL, which is null before any upload has succeeded.
                previewIntent.putExtra("imgCoverUrl",imgCoverUrl);
                startActivity(previewIntent);
                break;
            default:
                break;
        }
    }

    /**
     * @the:检测提交的数据是否符合标准的判断
     */
    private void doCommitCheck() {
        adTitle = etAdTitle.getText().toString();
        // All three of cover URL, content kind and ad title are needed, or nothing is sent.
        // Example: title "Sale", cover uploaded, contentType 3 but the link field empty: the
        // common keys are put, then the link branch returns before doCommitNewAd is reached.
        if (!TextUtils.isEmpty(imgCoverUrl) && contentType != 0 && !TextUtils.isEmpty(adTitle)) {
            paramMap = new HashMap<>();
            paramMap.put("userId", userId);
            paramMap.put("adType", "4");
            paramMap.put("cover",imgCoverUrl);
            paramMap.put("title", adTitle);
            paramMap.put("mobile", mobile);
            paramMap.put("qrCodeJson", qrCodeJson);

            paramMap.put("cityJson", cityJson);
            if (contentType == CONTENT_TYPE_ARTICLE) {
                // Title and text are re-read from the views, not taken from the sub-screen's
                // result, so what the views show is what gets sent.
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
            } else if (contentType == CONTENT_TYPE_PIC) {
                // Picture content has no further check. The list returned by the sub-screen goes
                // straight into imgJson.
                String imgJson = new Gson().toJson(imgList);
                paramMap.put("contentType", "2");
                paramMap.put("imgJson", imgJson);
            } else if (contentType == CONTENT_TYPE_LINK) {
                contentUrl = etRealLink.getText().toString();
                if (!TextUtils.isEmpty(contentUrl)) {
                    paramMap.put("contentType", "3");
                    paramMap.put("contentUrl", contentUrl);
                } else {
                    T.showShort("请输入完整的信息");
                    return;
                }
            }
            // Reached only after the branch for the current contentType has added its keys.
            doCommitNewAd();
        } else {
            T.showShort("请填写完整的信息");
        }


    }

    /**
     * @the:提交新建的广告信息
     */
    private void doCommitNewAd() {
        // Posts paramMap as form fields. On status 1 it opens MainActivity with whichFragment 4
        // and finishes this screen. Otherwise the server's msg, or on a network error the
        // exception text, goes to T.showShort.
        OkHttpUtils.post().url("http://www.backend.example/api/add_advert").params(paramMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // The reply must parse into BaseResultModel; only status 1 is treated as success.
                BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                if (apiData.getStatus() == 1) {
                    T.showShort("添加成功！");
                    Intent intent=new Intent(PasteEditActivity.this,MainActivity.class);
                    intent.putExtra("whichFragment",4);
                    startActivity(intent);
                    finish();
                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });
    }


    //显示底部对话框

    private void showDialog() {
        // The listener below switches on these exact strings, so a label changed here needs the
        // same change in its case.
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence charSequence, int i) {
                String choose = (String) charSequence;
                // A new callback is built for each pick, so the camera and gallery paths get a
                // callback with identical behaviour.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":

                        // Camera capture with crop, passing the CAMERA permission. The gallery
                        // path below picks a single picture with crop and passes
                        // WRITE_EXTERNAL_STORAGE.
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(PasteEditActivity.this,
                                Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":

                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(PasteEditActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);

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
                // Appending and then clearing at the end keeps originPhotoList to just this pick's
                // paths.
                originPhotoList.addAll(photoList);
                dialog = new ProgressDialog(PasteEditActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                // compressImgs copies the paths into its own File list before returning, so
                // clearing originPhotoList below does not affect the compression. Compression and
                // upload finish later, after this method ends.
                compressImgs(originPhotoList);

                // Shows the first local path straight away as the cover preview, so photoList is
                // expected to hold at least one entry. The frame is shown and the empty-pick row
                // hidden.
                Glide.with(PasteEditActivity.this).load(photoList.get(0)).into(ivCover);
                frameCover.setVisibility(View.VISIBLE);
                llPickCover.setVisibility(View.GONE);
                // The progress dialog is dismissed here, within the same call that showed it,
                // rather than when the upload ends.
                dialog.dismiss();
                originPhotoList.clear();    //清空本地变量数据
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
     * 用 Advanced Luban 压缩所选图片，压缩完成后上传
     */
    private void compressImgs(List<String> originPhotoList) {
        // Each path becomes a File in input order. Luban receives the whole list in a single call.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }
        // Output is capped at 500 KB and 1080x1920.
        Luban.compress(this, fileList)
                .setMaxSize(500)                // limit the final image size（unit：Kb）
                .setMaxWidth(1080)
                .setMaxHeight(1920)
                .putGear(4)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Clearing first means only the latest batch is uploaded, never files from
                        // an earlier pick.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        // The upload starts only after compression succeeds. On a compression
                        // error nothing is uploaded and imgCoverUrl keeps its previous value.
                        doCommitImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * @the:提交图片
     */
    private void doCommitImg() {
        // Each compressed file is added under the same form name "multipartfile", with its own
        // file name.
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            postFormBuilder.addFile("multipartfile", file.getName(), file);
        }
        postFormBuilder.url("http://www.backend.example/api/submit_img").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort("网络繁忙，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                UpImgModel apiData = gson.fromJson(response, UpImgModel.class);
                if (apiData.getStatus() == 1) {
                    // Only the picture URL from the reply's info is kept. A failed reply leaves
                    // any earlier cover URL in place.
                    imgCoverUrl = apiData.getInfo().getPic_url();


                } else {
                    T.showShort(apiData.getMsg());
                }
            }
        });

    }

    private void initThisRecyclerView() {
        // The list the adapter displays must be this same object, because the picker and the
        // delete button change areaList and then only call notifyDataSetChanged.
        areaList = new ArrayList<>();
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        siteChooseAdapter.isFirstOnly(false);
        // Selected cities are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    private void initJsonStr() {
        // Reading and parsing the asset file on a new thread keeps that work off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Being synchronized on the activity, this shares a monitor with the setPicker block in
     * showPickerView, so the picker cannot read the lists while they are still being filled.
     */
    private synchronized void initJsonData() {//解析数据
        // The assets file province.json is read through GetJsonDataUtil and parsed into JsonBean
        // entries.
        String  JsonData = new GetJsonDataUtil().getJson(this ,"province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Example: a province with cities c1 and c2, where c2 has no areas, adds [c1, c2] to
        // options2Items and [[its areas], [""]] to options3Items.
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        ||jsonBean.get(i).getCityList().get(c).getArea().size()==0) {
                    City_AreaList.add("");
                }else {

                    for (int d=0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) { //该城市对应地区所有数据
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
     * Each array element is parsed separately with Gson. Any exception stops the loop and returns
     * the entries parsed so far, so malformed input yields an empty list.
     */
    public  ArrayList<JsonBean> parseData(String result) {//Gson 解析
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
        return detail ;
    }

    //弹出省市二级联动选择器
    private void showPickerView() {// 弹出选择器

        // Only options1 and options2 are used, matching the two-level setPicker below.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String chooseSite = options2Items.get(options1).get(options2);
                // The flag is reset before each scan, and the whole list is compared by string
                // equality. Example: with ["Chengdu"] already chosen, picking Chengdu again sets
                // the flag and leaves the list unchanged.
                siteHasChecked = false;
                for (int i = 0; i < areaList.size(); i++) {
                    if (chooseSite.equals(areaList.get(i))) {
                        siteHasChecked = true;
                    }
                }
                if (siteHasChecked) {
                    T.showShort("您已经选择过此位置！");
                } else {
                    // After adding, notifyDataSetChanged redraws the grid from areaList.
                    areaList.add(chooseSite);
                    siteChooseAdapter.notifyDataSetChanged();
                    siteHasChecked = false;
                }


            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(Color.parseColor("#d51e3e"))
                .setSubmitColor(Color.parseColor("#d51e3e"))
                .setContentTextSize(20)
                .build();
        // The lists passed here are the ones filled by initJsonData. If the picker opens before
        // that thread has finished, it waits on this lock.
        synchronized (this) {
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }

    /**
     * Inner, not static, so the delete button can change the outer activity's areaList directly.
     */
    class SiteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Activity act;

        public SiteChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.act = act;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String individualModel) {
            final TextView tvSite = (TextView) helper.getView(R.id.tv_site);
            ImageView ivDeleteSite = (ImageView) helper.getView(R.id.iv_delete_site);


            tvSite.setText(individualModel);
            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is clicked, not when the row was bound,
                    // so after earlier removals it still removes the entry this row now shows.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    SiteChooseAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only when resultCode equals RESULT_CODE_ALL (100). Any other code,
        // including a cancelled sub-screen, leaves the screen's state unchanged.
        switch (requestCode) {          //*************选择文章****************//
            case 101:
                if (resultCode == RESULT_CODE_ALL) {
                    // The extras are read without checks, so a result with code 100 must carry an
                    // Intent.
                    contentTitle = data.getStringExtra("contentTitle");
                    contentText = data.getStringExtra("contentText");
                    // The chooser panel is hidden and the article panel shown. Nothing in this
                    // class shows llDynamicAd again.
                    llDynamicAd.setVisibility(View.GONE);
                    llResultArticle.setVisibility(View.VISIBLE);
                    etArticleTitle.setText(contentTitle);
                    etArticleContent.setText(contentText);
                    contentType = CONTENT_TYPE_ARTICLE;
                }

                break;                             //*************选择图片****************//
            case 102:
                if (resultCode == RESULT_CODE_ALL) {
                    // The returned list backs the new adapter directly, and doCommitCheck
                    // serialises the same list.
                    imgList = data.getStringArrayListExtra("imgList");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultPic.setVisibility(View.VISIBLE);
                    adapter = new AdHomeBannerPicAdapter(this, R.layout.individual_new_ad_homebanner_pic_hori, imgList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    contentType = CONTENT_TYPE_PIC;
                }
                break;                                 //******************选择链接*****************//
            case 103:
                if (resultCode == RESULT_CODE_ALL) {
                    // The link is kept in contentUrl and shown in etRealLink, but doCommitCheck
                    // re-reads it from etRealLink.
                    contentUrl = data.getStringExtra("link");
                    llDynamicAd.setVisibility(View.GONE);
                    llResultLink.setVisibility(View.VISIBLE);
                    etRealLink.setText(contentUrl);
                    contentType = CONTENT_TYPE_LINK;
                }

                break;                              //******************添加联系人*****************//
            case 1000:
                if (resultCode == RESULT_CODE_ALL) {
                    mobile = data.getStringExtra("mobile");
                    // Replaces the whole QR list with the one from the contact screen; it is
                    // serialised only when commit is tapped.
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:" + mobile);


                    // A new adapter is built on each contact result, showing the codes three per
                    // row.
                    QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
        }
    }

}
