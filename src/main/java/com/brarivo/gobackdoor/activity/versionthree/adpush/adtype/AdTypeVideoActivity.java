/*
 * Builds a focus-image advert form (adType "4") and posts it to the backend. onCreate reads the
 * stored userId, parses bundled province data on a background thread, and attaches the city grid.
 * The fields are filled through separate flows: a picked image is compressed and uploaded to get
 * coverUrl; a two-level picker adds city names to areaList; AddContactActivity returns mobile and
 * qrCodeList; and a link editor or a rich-text editor sets adLink or title/html. Pressing commit
 * turns both lists into JSON, and doCommitCheck validates the fields before doCommit sends the
 * form and closes the activity on status 1.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush.adtype;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.brarivo.gobackdoor.activity.ad.AddContactActivity;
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
 * 焦点图
 */
public class AdTypeVideoActivity extends BaseActivity {
    /**
     * These fields are filled by the generated binder during ButterKnife.bind in onCreate, and
     * they are null again after unbind.
     */
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_style_tip)
    TextView tvStyleTip;
    @Bind(R.id.ll_choose_cover_style)
    LinearLayout llChooseCoverStyle;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_ad_content_tip)
    TextView tvAdContentTip;
    @Bind(R.id.ll_edit_content)
    LinearLayout llEditContent;
    @Bind(R.id.rl_edit_content)
    RelativeLayout rlEditContent;
    @Bind(R.id.tv_loc)
    TextView tvLoc;
    @Bind(R.id.ll_choose_loc)
    LinearLayout llChooseLoc;
    @Bind(R.id.rl_choose_loc)
    RelativeLayout rlChooseLoc;
    @Bind(R.id.recyclerView_area)
    RecyclerView recyclerViewArea;
    @Bind(R.id.ll_contact)
    LinearLayout llContact;
    @Bind(R.id.rl_add_contact)
    RelativeLayout rlAddContact;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    @Bind(R.id.ll_img_temp)
    LinearLayout llImgTemp;

    /**
     * mobile starts as "", so doCommitCheck treats it as empty until the contact screen fills it.
     */
    private String userId, mobile = "", qrCodeJson = "",cityJson = "";
    /**
     * The contact screen's result replaces this list rather than adding to it. At commit time it
     * is turned into qrCodeJson.
     */
    private List<String> qrCodeList = new ArrayList<>();

    /**
     * This is the same list instance the city adapter displays. Adds in the picker and removes in
     * the adapter change it directly, and each is followed by notifyDataSetChanged.
     */
    private List<String> areaList = new ArrayList<>();
    /**
     * A new callback is created each time the image row is clicked.
     */
    private IHandlerCallBack iHandlerCallBack;
    private SiteChooseAdapter siteChooseAdapter;

    /**
     * options1Items, options2Items and options3Items hold the province, city and area levels. They
     * are filled on a background thread by initJsonData, and index i of each refers to the same
     * province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * This flag only holds a result inside a single picker callback. It is reset before each scan.
     */
    private boolean siteHasChecked = false;

    /**
     * The map is reused across commit attempts, so keys put by an earlier attempt stay in it. For
     * example, contentUrl stays after a later HTML commit puts contentType "4".
     */
    private HashMap<String, String> paramMap = new HashMap<>();
    /**
     * Holds compressed files until an upload succeeds. It is cleared before each new batch and on
     * a status-1 response, so files from a failed upload are not sent again with the next pick.
     */
    private List<File> commitFileList = new ArrayList<>();

    /**
     * coverUrl changes only when an image upload succeeds. title is set only by the rich-text
     * result.
     */
    private String coverUrl, title;

    /**
     * These two ints are plain instance fields used as flags; doCommit compares its last argument
     * against them.
     */
    private int EDIT_CONTENT_IS_ADLINK = 0;
    private int EDIT_CONTENT_IS_HTML = 1;

    private String adLink, html;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_type_video);
        // Binding must come after setContentView, because the binder looks up ids in the inflated
        // layout.
        ButterKnife.bind(this);

        // A fixed default is used when no userId has been stored.
        userId = SP.getString(this, "userId", "374043");

        initData();
        initView();
    }

    @Override
    public void initData() {
        // This returns at once; parsing goes on in another thread, so the picker data may still be
        // empty right after onCreate.
        initJsonStr();
        initThisRecyclerView();
    }

    @Override
    public void initView() {
        tvTitle.setText("焦点图广告");
    }

    @OnClick({R.id.ll_back, R.id.btn_commit, R.id.rl_add_contact, R.id.ll_img_temp, R.id.rl_edit_content, R.id.rl_choose_loc, R.id.ll_choose_cover_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                // Both lists are serialized at click time; for example, two chosen cities become a
                // two-element JSON string array.
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);

                doCommitCheck();
                break;
            case R.id.rl_add_contact:
                // The result comes back with request code 1000 and is handled in onActivityResult.
                Intent intent = new Intent(this, AddContactActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_img_temp:
                // A fresh callback is built before the gallery opens in single-selection mode with
                // cropping.
                initIHandlerCallBack();
                CameraOptimizeUtils.initGalleryConfigBySingleWithCropQR(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                break;
            case R.id.rl_edit_content:
                showEditDialog();
                break;
            case R.id.rl_choose_loc:
                showPickerView();
                break;
        }
    }

    /**
     * All four base fields must be non-empty. After that, one of adLink and html is set (each
     * editor's result clears the other), and that one decides the content type.
     */
    private void doCommitCheck() {
        boolean imgIsEmpty = TextUtils.isEmpty(coverUrl);
        boolean cityIsEmpty = areaList.isEmpty();
        boolean mobileIsEmpty = TextUtils.isEmpty(mobile);
        boolean qrcodeIsEmpty = qrCodeList.isEmpty();
        boolean adLinkIsEmpty = TextUtils.isEmpty(adLink);
        boolean htmlIsEmpty = TextUtils.isEmpty(html);

        // Any one empty field blocks the commit with the same toast.
        if (imgIsEmpty || cityIsEmpty || mobileIsEmpty || qrcodeIsEmpty) {
            T.showShort("请填写完整的信息");
        } else {
            // Example: with a cover, two cities, a mobile, one QR code and only adLink set, the
            // second branch calls doCommit with the link flag, which gives contentType "3".
            if (adLinkIsEmpty && htmlIsEmpty) {
                T.showShort("请填写完整的信息");
            } else if(!adLinkIsEmpty && htmlIsEmpty){
                doCommit(coverUrl, cityJson, mobile, qrCodeJson, EDIT_CONTENT_IS_ADLINK);
            } else if (adLinkIsEmpty && !htmlIsEmpty) {
                doCommit(coverUrl, cityJson, mobile, qrCodeJson, EDIT_CONTENT_IS_HTML);
            }
        }
    }

    /**
     * The parameters shadow the coverUrl, mobile and qrCodeList fields; the last two carry JSON
     * strings. adLink, title and html are read from fields.
     */
    private void doCommit(String coverUrl, String cityArrayList, String mobile, String qrCodeList, int adlinkOrHtml) {
        if (adlinkOrHtml == EDIT_CONTENT_IS_ADLINK) {
            // Content type "3" carries the link; the branch below sends "4" with the title, which
            // is put under two keys, and the styled HTML.
            paramMap.put("contentType", "3");
            paramMap.put("contentUrl", adLink);           //广告链接
        } else if (adlinkOrHtml == EDIT_CONTENT_IS_HTML) {
            paramMap.put("contentType", "4");
            paramMap.put("title", title);                 //文章标题
            paramMap.put("contentTitle", title);
            paramMap.put("contentText", html);            //带样式的文章内容
        }
        // The common keys are put after the content keys, so they appear on both paths.
        paramMap.put("userId", userId);
        paramMap.put("adType", "4");                  //广告位类型
        paramMap.put("cover", coverUrl);              //广告封面图
        paramMap.put("cityJson", cityArrayList);              //广告城市
        paramMap.put("mobile", mobile);               //广告联系电话
        paramMap.put("qrCodeJson", qrCodeList);               //广告联系二维码
        OkHttpUtils.post()
                .url("http://www.backend.example/app/api/add_advert")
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
                        // Only status 1 closes the screen. Any other status shows the server's
                        // message and leaves the form as filled.
                        if (apiData.getStatus() == 1) {
                            T.showShort("添加广告成功");
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Position 0 opens the link editor (request 3002); position 1 opens the rich-text editor
     * (request 3001).
     */
    private void showEditDialog() {
        List<String> strings = new ArrayList<>();
        strings.add("链接地址");
        strings.add("编辑内容");
        StyledDialog.buildBottomItemDialog(strings, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    Intent intent = new Intent(AdTypeVideoActivity.this, EditLinkActivity.class);
                    startActivityForResult(intent, 3002);
                } else if (position == 1) {
                    Intent intent = new Intent(AdTypeVideoActivity.this, RichTxtActivity.class);
                    startActivityForResult(intent, 3001);
                }
            }

            @Override
            public void onBottomBtnClick() {
            }
        }).show();
    }

    /**
     * A new picker is built on every click; its chosen values are handled entirely in the
     * listener.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String chooseSite = options2Items.get(options1).get(option2);
                siteHasChecked = false;
                for (int i = 0; i < areaList.size(); i++) {
                    if (chooseSite.equals(areaList.get(i))) {
                        siteHasChecked = true;
                    }
                }
                // A duplicate shows a toast and leaves areaList unchanged.
                if (siteHasChecked) {
                    //如果你选择的地点已经被选中过，上面就会返回true
                    T.showShort("您已经选择过此位置！");
                } else {
                    //  上面返回false说明没有被选中过
                    areaList.add(chooseSite);
                    siteChooseAdapter.notifyDataSetChanged();
                    siteHasChecked = false;
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor("#d51e3e"))
                .setSubmitColor(Color.parseColor("#d51e3e"))
                .setContentTextSize(20)
                .build();

        // initJsonData is synchronized on this same activity, so if parsing is in progress here,
        // setting the picker waits until it returns.
        synchronized (this) {
            // Only provinces and cities are given, so options3Items is not used by the picker.
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }

    private void initThisRecyclerView() {
        // The adapter is given areaList itself, which is how later changes to that list appear in
        // the grid.
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        siteChooseAdapter.isFirstOnly(false);
        // The grid shows four chosen cities per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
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
                // The picked paths go on to compression and then upload.
                compressImgs(photoList);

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
     * Wraps each path in a File and compresses to at most 1080x1920 with a size limit of 500. On a
     * compression error nothing is uploaded and a message is shown.
     */
    private void compressImgs(List<String> originPhotoList) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }

        // The limits are maximum size 500 and a 1080 by 1920 frame; these are set before launch.
        Luban.compress(this, fileList)
                .setMaxSize(500)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .putGear(4)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        // The upload starts only after compression succeeds.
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
        // Every file is sent under the same form field name.
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("http://www.backend.example/app/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // A response that arrives after the activity is finishing is ignored, so
                        // Glide is not called on a closing activity.
                        if (isFinishing()) {
                            return;
                        }
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(s, UpImgModel.class);
                        if (apiData.getStatus() == 1) {
                            // The cover URL only changes here; a failed upload keeps the previous
                            // cover.
                            coverUrl = apiData.getInfo().getPic_url();
                            Glide.with(AdTypeVideoActivity.this)
                                    .load(coverUrl)
                                    .centerCrop()
                                    .into(ivImg);
                            // Cleared after success as well, so the next pick does not resend
                            // this file.
                            commitFileList.clear();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    // Each request code acts only on result code 100, and data is read only in
                    // those branches; any other result leaves the state as it was.
                    case 100:
                        mobile = data.getStringExtra("mobile");
                        // A new QR adapter with three columns is attached on each result, backed
                        // by the returned list.
                        qrCodeList = data.getStringArrayListExtra("qrCodeList");
                        tvChoosedMobile.setText("手机号:" + mobile);

                        QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                        recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                        recyclerViewQrcode.setAdapter(qrListAdapter);
                        break;
                }
                break;
            case 3001:
                switch (resultCode) {
                    case 100:
                        // The rich-text editor returns title and html together; the link picked
                        // before it is dropped, so the content last edited is what is sent.
                        title = data.getStringExtra("title");
                        html = data.getStringExtra("html");
                        adLink = null;
                        tvAdContentTip.setText("已编辑图文");
                        break;
                }
                break;
            case 3002:
                switch (resultCode) {
                    case 100:
                        // The link result clears html, so doCommitCheck sees only the link.
                        adLink = data.getStringExtra("adLink");
                        html = null;
                        tvAdContentTip.setText("已编辑链接");
                        break;
                }
                break;
        }
    }

    /**
     * The adapter is an inner class so it can change the activity's areaList directly.
     */
    class SiteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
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

            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the icon is clicked, not when the row was bound,
                    // so it matches the row's current place after earlier removals.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void initJsonStr() {
        // The asset is read and parsed off the UI thread; the picker reads the results later under
        // the same lock.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    private synchronized void initJsonData() {//解析数据
        /**
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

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

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市的地区
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            // Adding after each province keeps index i of options2Items and options3Items aligned
            // with province i.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * If parsing fails partway, the entities parsed so far are returned. An unreadable string
     * gives an empty list, and the picker then has nothing to show.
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
}
