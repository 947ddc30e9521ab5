/*
 * Edits an existing product ad: onCreate reads the ad's values from intent extras into fields and
 * the form, fetches its contact mobile, QR codes and cities from the server, and parses a bundled
 * province/city JSON on a background thread for the city picker. A new cover goes through camera
 * or gallery, Luban compression and a multipart upload whose returned URL replaces imgUrl; until
 * an upload succeeds imgUrl holds the original cover. Commit serialises qrCodeList and areaList to
 * JSON, requires five values non-empty, posts all fields and returns to MainActivity on status 1.
 * areaList is shared by the server load, the picker and the site adapter; qrCodeList by the server
 * load and the contact screen result.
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
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.brarivo.gobackdoor.adapter.QRListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AdvertDetailModel;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.JsonBean;
import com.brarivo.gobackdoor.model.UpImgModel;
import com.brarivo.gobackdoor.utils.CameraOptimizeUtils;
import com.brarivo.gobackdoor.utils.GetJsonDataUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.RoundImageView;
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

import org.json.JSONArray;

public class TaobaoGoodsModifyActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds picked paths only while onSuccess runs; it is cleared right after compression is
     * started.
     */
    private List<String> originPhotoList = new ArrayList<>();
    /**
     * Compressed files of the latest pick, rebuilt from scratch on each compression success before
     * upload.
     */
    private List<File> commitFileList = new ArrayList<>();
    private String userId;
    /**
     * Recreated on every dialog item click so the gallery configuration always receives a fresh
     * callback.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Created when a pick succeeds and dismissed by the compression error or either upload
     * callback, so those callbacks rely on a pick having created it first.
     */
    private ProgressDialog dialog;
    /**
     * Cover URL used by preview and commit; starts as the cover extra and is replaced only by a
     * successful upload.
     */
    private String imgUrl;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_origin_price)
    EditText etOriginPrice;
    @Bind(R.id.et_actual_price)
    EditText etActualPrice;
    @Bind(R.id.et_link)
    EditText etLink;
    @Bind(R.id.ll_pick_cover)
    LinearLayout llPickCover;
    @Bind(R.id.iv_photo)
    RoundImageView ivPhoto;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.cardView)
    CardView cardView;
    private String title;
    private String origiPrice;
    private String contentUrl;
    private String cover;
    private String id;
    private String advertId;
    private String actualPrice;
    private TaobaoGoodsModifyActivity.SiteChooseAdapter siteChooseAdapter;
    @Bind(R.id.ll_add_site)
    LinearLayout llAddSite;

    /**
     * Three parallel lists filled by the background parse: provinces, then per province its city
     * names, then per province per city its area names, so index i means the same province in all
     * three.
     */
    private  ArrayList<JsonBean> options1Items_1 = new ArrayList<>();
    private  ArrayList<ArrayList<String>> options2Items_1 = new ArrayList<>();
    private  ArrayList<ArrayList<ArrayList<String>>> options3Items_1 = new ArrayList<>();

    @Bind(R.id.recyclerView_area)
    RecyclerView recyclerViewArea;
    /**
     * Chosen city names; this same list instance is the site adapter's data, so every add or
     * remove is followed by notifyDataSetChanged.
     */
    private List<String> areaList = new ArrayList<>();

    private boolean siteHasChecked = false;

    @Bind(R.id.rl_add_contact)
    RelativeLayout rlAddContact;
    private List<String> qrCodeList = new ArrayList<>();
    /**
     * Matches the hard-coded case 1000 in onActivityResult.
     */
    private int REQUEST_CODE_CONTACT = 1000;
    /**
     * The only result code from the contact screen that onActivityResult acts on.
     */
    private int RESULT_CODE_ALL = 100;
    /**
     * Starts empty and is replaced only by a non-null server value or the contact result, so
     * commit never sends null for it.
     */
    private String mobile = "";
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    /**
     * Filled from qrCodeList at commit click, just before checkInfo.
     */
    private String qrCodeJson = "";
    private String cityJson = "";

    /**
     * Server copies of the ad's QR codes and cities; only their image URLs and city names are
     * copied into qrCodeList and areaList.
     */
    private List<AdvertDetailModel.InfoBean.AdvertQrCodeListBean> advertQrCodeList = new ArrayList<>();
    private List<AdvertDetailModel.InfoBean.AdvertCitiesBean> cityList = new ArrayList<>();

    /**
     * initData must run before initContact because initContact's response calls
     * notifyDataSetChanged on the adapter that initThisRecyclerView creates; initView needs the
     * fields read from extras first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_new_taobao_goods);
        ButterKnife.bind(this);

        // getExtras() is dereferenced directly, so the starting intent must carry extras; each
        // missing key falls back to an empty string.
        userId = SP.getString(this,"userId","374043");
        title = getIntent().getExtras().getString("title", "");
        origiPrice = getIntent().getExtras().getString("origiPrice", "");
        actualPrice = getIntent().getExtras().getString("actualPrice", "");
        contentUrl = getIntent().getExtras().getString("contentUrl", "");
        cover = getIntent().getExtras().getString("cover", "");
        // The existing cover counts as already uploaded, so commit can go through without a new
        // photo.
        imgUrl = cover;
        id = getIntent().getExtras().getString("id", "");
        advertId = getIntent().getExtras().getString("advertId", "");


        initData();
        initView();
        initContact();
    }

    @Override
    public void initData() {
        initJsonStr();
        initThisRecyclerView();
    }

    @Override
    public void initView() {
        tvTitle.setText("淘宝推广");
        etTitle.setText(title);
        etOriginPrice.setText(origiPrice);
        etActualPrice.setText(actualPrice);
        etLink.setText(contentUrl);
        Glide.with(this).load(cover).into(ivPhoto);
        // Shown up front because the ad already has a cover to display.
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for all seven clickable views, dispatched by id; the cover area and the photo
     * both open the same photo dialog.
     */
    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.ll_pick_cover, R.id.ll_add_site, R.id.rl_add_contact, R.id.tv_preview,R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                showDialog();
                break;
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_preview:
                // Preview applies the same five-field check as commit but uploads nothing; the
                // link is required here even though it is not passed to the preview screen.
                String title = etTitle.getText().toString();
                String originPrice = etOriginPrice.getText().toString();
                String actualPrice = etActualPrice.getText().toString();
                String link = etLink.getText().toString();
                String imgUrl = this.imgUrl;
                boolean passChecked = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(originPrice)  && !TextUtils.isEmpty(actualPrice) && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(imgUrl) ? true : false;
                if (passChecked) {
                    Intent intent = new Intent(this, PreviewTaobaoActivity.class);
                    intent.putExtra("imgCoverUrl", imgUrl);
                    intent.putExtra("title", title);
                    intent.putExtra("originPrice", originPrice);
                    intent.putExtra("actualPrice", actualPrice);
                    startActivity(intent);
                } else {
                    T.showShort("请填写完整的信息！");
                }

                break;
            case R.id.rl_add_contact:
                Intent intent2 = new Intent(this, AddContactActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_CONTACT);
                break;
            case R.id.tv_commit:
                // Lists are serialised only at commit, so later edits are included; areaList
                // ["A","B"] becomes the string ["A","B"].
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);
                checkInfo();
                break;
            case R.id.ll_pick_cover:
                showDialog();
                break;

            case R.id.ll_add_site:
                showPickerView();
                break;
        }
    }


    /**
     * Builds a bottom sheet of two text items; onItemClick matches the tapped text against the
     * same literals to pick camera or gallery.
     */
    private void showDialog() {
        List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence charSequence, int i) {
                String choose = (String) charSequence;
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        // Camera capture asks for the camera permission, while single-image
                        // gallery selection asks for storage permission; both report back through
                        // iHandlerCallBack.
                        CameraOptimizeUtils.initGalleryConfigByCamera(TaobaoGoodsModifyActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingle(TaobaoGoodsModifyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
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
                dialog = new ProgressDialog(TaobaoGoodsModifyActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                compressImgs(originPhotoList);
                cardView.setVisibility(View.VISIBLE);
                Glide.with(TaobaoGoodsModifyActivity.this).load(photoList.get(0)).into(ivPhoto);
                // Clearing is fine here because compressImgs copies the paths into File objects
                // before it returns.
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
     * Turns paths into Files and compresses them to at most 500 KB and 1920 by 1080 pixels;
     * success passes the results on to upload, failure ends the spinner.
     */
    private void compressImgs(List<String> originPhotoList) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }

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
                        // Replaces the previous pick's files instead of adding to them, so only
                        // this pick is uploaded.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg(commitFileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // Puts the preview back to imgUrl, which still holds the last uploaded or
                        // original cover.
                        Glide.with(TaobaoGoodsModifyActivity.this).load(imgUrl).into(ivPhoto);
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * Sends every file under the form field multipartfile; on status 1 the returned pic_url
     * becomes imgUrl, otherwise imgUrl keeps its previous value and the server message is shown.
     */
    private void doCommitImg(List<File> commitFileList) {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("http://www.backend.example/svc/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The spinner is dismissed first in both outcomes so it never stays up
                        // after the request ends.
                        dialog.dismiss();
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dialog.dismiss();
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(s, UpImgModel.class);
                        if (apiData.getStatus() == 1) {
                            imgUrl = apiData.getInfo().getPic_url();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads the form at click time and requires title, both prices, link and imgUrl to be
     * non-empty; an empty actual price, for example, only shows a toast and sends nothing.
     */
    private void checkInfo() {
        String title = etTitle.getText().toString();
        String originPrice = etOriginPrice.getText().toString();
        String actualPrice = etActualPrice.getText().toString();
        String link = etLink.getText().toString();
        String imgUrl = this.imgUrl;
        boolean passChecked = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(originPrice)   && !TextUtils.isEmpty(actualPrice) && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(imgUrl) ? true : false;
        if (passChecked) {
            doCommitAd(title, originPrice, actualPrice, link, imgUrl);
        } else {
            T.showShort("请填写完整的信息！");
        }
    }

    /**
     * id and advertId come from the extras, adType and contentType are fixed at 3, and mobile,
     * qrCodeJson and cityJson come from fields; status 1 opens MainActivity with whichFragment 4
     * and closes this screen.
     */
    private void doCommitAd(String title, String originPrice, String actualPrice, String link, String imgUrl) {
        OkHttpUtils
                .post()
                .url("http://www.backend.example/svc/api/update_advert")
                .addParams("id", id)
                .addParams("advertId", advertId)
                .addParams("adType", "3")
                .addParams("userId", userId)
                .addParams("cover", imgUrl)
                .addParams("contentType", "3")
                .addParams("title", title)
                .addParams("origiPrice", originPrice)
                .addParams("actualPrice", actualPrice)
                .addParams("contentUrl", link)
                .addParams("mobile", mobile)
                .addParams("qrCodeJson", qrCodeJson)
                .addParams("cityJson", cityJson)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        BaseResultModel model = gson.fromJson(s, BaseResultModel.class);
                        if (model.getStatus() == 1) {
                            T.showShort("修改广告成功！");
                            Intent intent = new Intent(TaobaoGoodsModifyActivity.this, MainActivity.class);
                            intent.putExtra("whichFragment",4);
                            startActivity(intent);
                            finish();
                        } else {
                            T.showShort(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the ad's details by advertId; on status 1 it appends the server QR URLs and city names
     * to qrCodeList and areaList instead of replacing them, and updates mobile only when the
     * server value is non-null.
     */
    private void initContact() {
        OkHttpUtils
                .get()
                .url("http://www.backend.example/svc/api/query_advert_detail")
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
                        AdvertDetailModel model = gson.fromJson(s, AdvertDetailModel.class);
                        if (model.getStatus() == 1) {
                            advertQrCodeList = model.getInfo().getAdvertQrCodeList();
                            cityList = model.getInfo().getAdvertCities();
                            if(model.getInfo().getMobile() != null){
                                mobile = model.getInfo().getMobile();
                            }
                            if(!TextUtils.isEmpty(mobile)){
                                // The label changes only for a non-empty mobile, so it keeps its
                                // layout text when the ad has none.
                                tvChoosedMobile.setText("手机号:"+mobile);
                            }

                            if(advertQrCodeList != null && advertQrCodeList.size() != 0) {

                                for (int k = 0; k < advertQrCodeList.size(); k++) {
                                    qrCodeList.add(advertQrCodeList.get(k).getImgUrl());
                                }
                                // The QR grid has three columns and gets an adapter only when the
                                // server returns at least one code.
                                QRListAdapter qrListAdapter = new QRListAdapter(TaobaoGoodsModifyActivity.this, R.layout.individual_qrcode_back, qrCodeList);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(TaobaoGoodsModifyActivity.this, 3);
                                recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                                recyclerViewQrcode.setAdapter(qrListAdapter);
                            }

                            if(cityList !=null && cityList.size() !=0){

                                for (int k = 0; k < cityList.size(); k++) {
                                    areaList.add(cityList.get(k).getCity());
                                }
                                // The adapter wraps areaList itself, so appended cities show after
                                // this refresh.
                                siteChooseAdapter.notifyDataSetChanged();
                            }

                        } else {
                            T.showShort(model.getMsg());
                        }
                    }
                });
    }

    /**
     * Inner, non-static adapter so its delete button can reach the activity's areaList, which is
     * also the list passed in as its data.
     */
    class SiteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Activity act;

        public SiteChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.act = act;
        }

        /**
         * Shows the city name and wires the delete icon to remove that entry from areaList and
         * redraw the whole grid.
         */
        @Override
        protected void convert(final BaseViewHolder helper, String individualModel) {
            TextView tvSite = helper.getView(R.id.tv_site);
            ImageView ivDeleteSite = helper.getView(R.id.iv_delete_site);
            tvSite.setText(individualModel);
            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position when clicked, not when bound, so it reflects
                    // shifts from earlier removals.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    SiteChooseAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The site grid has four columns and uses areaList as its data; isFirstOnly(false) replays the
     * load animation whenever an item reappears, not just the first time.
     */
    private void initThisRecyclerView() {
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        siteChooseAdapter.isFirstOnly(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    /**
     * Parsing runs off the main thread so onCreate does not wait for it; the picker can be opened
     * before parsing ends.
     */
    private void initJsonStr(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Synchronized on the activity so that showPickerView, which takes the same lock, waits for a
     * parse already in progress before handing over the lists.
     */
    private synchronized void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据


        /**
         * 添加省份数据
         */
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // options1Items_1 is replaced as a whole, while the two inner levels are appended below,
        // one entry per province in the same order.
        options1Items_1 = jsonBean;

        // For a province with cities C1 and C2 where C2 has no areas, options2 gets [C1, C2] and
        // options3 gets [[areas of C1], [""]].
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        ||jsonBean.get(i).getCityList().get(c).getArea().size()==0) {
                    City_AreaList.add("");
                }else {

                    for (int d=0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items_1.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items_1.add(Province_AreaList);
        }



    }

    /**
     * Parses each array element separately with Gson into a JsonBean; any exception stops the loop
     * and returns the entries parsed so far, so the result is never null.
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
     * Shows a two-level province/city picker; a selection adds the city name to areaList unless
     * that name is already there.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String chooseSite = options2Items_1.get(options1).get(options2);
                // Only the city name is stored, e.g. options1=0 and options2=2 give the first
                // province's third city, so same-named cities in different provinces count as
                // duplicates.
                siteHasChecked = false;
                for (int i = 0; i < areaList.size(); i++) {
                    if(chooseSite.equals(areaList.get(i))){
                        siteHasChecked = true;
                    }
                }
                if(siteHasChecked){
                    T.showShort("您已经选择过此位置！");
                }else{
                    areaList.add(chooseSite);
                    siteChooseAdapter.notifyDataSetChanged();
                    // The flag is reset at the start of each selection anyway, so it holds no
                    // state between picks.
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

        // The third level is not passed, so the picker shows provinces and cities only.
        synchronized (this) {
            pvOptions.setPicker(options1Items_1, options2Items_1);//二级选择器
        }
        pvOptions.show();
    }

    /**
     * Handles only request 1000 (REQUEST_CODE_CONTACT) with result 100; it replaces mobile and
     * qrCodeList with the returned values, unlike the server load which appends, and rebuilds the
     * three-column QR grid on the new list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1000:
                if(resultCode == RESULT_CODE_ALL){
                    mobile = data.getStringExtra("mobile");
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:"+mobile);
                    QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
        }
    }
}
