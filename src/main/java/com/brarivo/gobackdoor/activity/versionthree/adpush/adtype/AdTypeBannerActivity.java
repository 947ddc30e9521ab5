/*
 * Lets a user build a banner (focus image) ad and post it to a server. The user picks a cover
 * image, which is compressed and uploaded to get a URL. Cities come from a province/city picker
 * whose data is parsed from an asset on a background thread. Ad content is either a link or rich
 * text, each returned by a child screen, and a mobile number with QR codes comes from another
 * screen. onActivityResult and the async callbacks fill the shared fields, and the commit button
 * checks them and sends them as one form post.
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

public class AdTypeBannerActivity extends BaseActivity{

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

    private String userId;
    private String title;
    private String html;
    private String adLink;
    /**
     * Starts empty so the commit check treats "no contact chosen" as missing until request 1000
     * returns.
     */
    private String mobile = "";
    private String qrCodeJson = "";
    private String coverUrl;
    private String cityJson = "";

    /**
     * Reassigned to the list returned by the contact screen, so it is not the same object across
     * returns.
     */
    private List<String> qrCodeList = new ArrayList<>();
    /**
     * These three parallel lists are filled by initJsonData on a worker thread. Index i is a
     * province, and [i][c] is a city within it.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The site adapter wraps this exact list, so it must only be changed in place, never
     * reassigned, or the grid stops reflecting it.
     */
    private List<String> areaList = new ArrayList<>();

    private SiteChooseAdapter siteChooseAdapter;
    /**
     * Set by the duplicate scan in the picker callback and reset to false after every selection,
     * so each pick starts unflagged.
     */
    private boolean siteHasChecked = false;//选择城市的标志
    private HashMap<String, String> paramMap = new HashMap<>();//提交表单
    private List<File> commitFileList = new ArrayList<>();//提交图片集合
    private IHandlerCallBack iHandlerCallBack;//选择图片回调
    /**
     * Local markers only. doCommit turns them into the contentType values sent to the server.
     */
    private int EDIT_CONTENT_IS_ADLINK = 0;
    private int EDIT_CONTENT_IS_HTML = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_type_banner);
        ButterKnife.bind(this);

        userId = SP.getString(this, "userId", "374043");

        // initData must come first: it starts the city-data parse early and creates the adapter
        // for the area grid.
        initData();
        initView();
    }

    @Override
    public void initData() {
        //初始化城市选择的json字符串
        initJsonStr();
        initThisRecyclerView();
    }

    @Override
    public void initView() {
        tvTitle.setText("焦点图广告");
    }

    @OnClick({R.id.ll_back, R.id.btn_commit, R.id.ll_choose_cover_style, R.id.ll_img_temp, R.id.rl_add_contact, R.id.rl_edit_content, R.id.rl_choose_loc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                //将qrCodeList转换为json数组
                qrCodeJson = new Gson().toJson(qrCodeList);
                //将地址的集合转换为json数组
                cityJson = new Gson().toJson(areaList);

                doCommitCheck();
                break;
            case R.id.rl_add_contact:
                //添加联系方式
                Intent intent = new Intent(this, AddContactActivity.class);
                // The returned mobile and QR list are read in onActivityResult under request code
                // 1000.
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_choose_cover_style:
                T.showShort("焦点图仅支持大图模式");
                break;
            case R.id.ll_img_temp:
                // The callback is rebuilt before each gallery launch. Its onSuccess passes the
                // chosen paths to compressImgs.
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
     * Cover, cities, mobile and QR codes are required, and one of link or rich text must be set;
     * each editor's result clears the other's.
     */
    private void doCommitCheck() {
        boolean isCoverUrlEmpty = TextUtils.isEmpty(coverUrl);
        boolean isCityEmpty = areaList.isEmpty();
        boolean isMobileEmpty = TextUtils.isEmpty(mobile);
        boolean isQrCodeEmpty = qrCodeList.isEmpty();
        boolean isAdLinkEmpty = TextUtils.isEmpty(adLink);
        boolean isHtmlEmpty = TextUtils.isEmpty(html);

        // Shared fields are checked first, then the content choice. For example, cover uploaded,
        // one city, a mobile, one QR code, adLink "x" and html null lead to doCommit with the link
        // marker.
        if (isCoverUrlEmpty || isCityEmpty || isMobileEmpty || isQrCodeEmpty) {
            T.showShort("请填写完整的信息");
        } else if (isAdLinkEmpty && isHtmlEmpty) {
            T.showShort("请填写完整的信息");
        } else if (!isAdLinkEmpty && isHtmlEmpty) {
            doCommit(coverUrl, cityJson, mobile, qrCodeJson, EDIT_CONTENT_IS_ADLINK);
        } else if (isAdLinkEmpty && !isHtmlEmpty) {
            doCommit(coverUrl, cityJson, mobile, qrCodeJson, EDIT_CONTENT_IS_HTML);
        }
    }

    /**
     * The parameters shadow fields of the same names, and the caller passes those fields, so the
     * values are identical.
     */
    private void doCommit(String coverUrl, String cityJson, String mobile, String qrCodeJson, int adlinkOrHtml) {
        if (adlinkOrHtml == EDIT_CONTENT_IS_ADLINK) {
            // "3" is sent for link content and "4" for rich-text content, chosen by adlinkOrHtml.
            paramMap.put("contentType", "3");
            paramMap.put("contentUrl", adLink);
        } else if (adlinkOrHtml == EDIT_CONTENT_IS_HTML) {
            paramMap.put("contentType", "4");
            paramMap.put("title", title);
            paramMap.put("contentTitle", title);
            paramMap.put("contentText", html);
        }
        // Sent for both content types. adType is fixed at "1" for this screen.
        paramMap.put("userId", userId);
        paramMap.put("adType", "1");
        paramMap.put("cover", coverUrl);
        paramMap.put("cityJson", cityJson);
        paramMap.put("mobile", mobile);
        paramMap.put("qrCodeJson", qrCodeJson);

        // Posts paramMap as form fields. On status 1 the screen closes, and otherwise the server's
        // message is shown and the screen stays open for another try.
        OkHttpUtils.post()
                .url("http://ads.example/api/add_advert")
                .params(paramMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or transport failures show the exception text and leave every
                        // field unchanged.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        BaseResultModel apiData = gson.fromJson(response, BaseResultModel.class);
                        if (apiData.getStatus() == 1) {
                            T.showShort("添加广告成功");
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void showEditDialog() {
        List<String> strings = new ArrayList<>();
        strings.add("链接地址");
        strings.add("编辑内容");
        // The two items map to request codes 3002 (link) and 3001 (rich text), handled in
        // onActivityResult. The cancel button does nothing.
        StyledDialog.buildBottomItemDialog(strings, "取消",
                new MyItemDialogListener() {
                    @Override
                    public void onBottomBtnClick() {
                    }

                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            //链接地址
                            Intent intent = new Intent(AdTypeBannerActivity.this, EditLinkActivity.class);
                            startActivityForResult(intent, 3002);
                        } else if (position == 1) {
                            //编辑内容
                            Intent intent = new Intent(AdTypeBannerActivity.this, RichTxtActivity.class);
                            startActivityForResult(intent, 3001);
                        }
                    }
                }).show();
    }

    private void showPickerView() {// 弹出选择器
        // The callback uses only the first two indices. The chosen city name is looked up as
        // options2Items[options1][options2].
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String chooseSite = options2Items.get(options1).get(options2);
                //判断城市列表是否已经选择过当前城市，若选择过则提示用户
                for (int i = 0; i < areaList.size(); i++) {
                    // Every entry is compared, so any existing equal name marks the pick as a
                    // duplicate.
                    if (chooseSite.equals(areaList.get(i))) {
                        siteHasChecked = true;
                    }
                }
                // For example, with areaList ["X"], picking "X" shows the message and leaves the
                // list as it is, while picking "Y" appends it and refreshes the grid.
                if (siteHasChecked) {
                    T.showShort("您已经选择过此位置！");
                    siteHasChecked = false;
                } else {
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

        // Uses the same monitor as the synchronized initJsonData, so the picker cannot take the
        // lists while the background parse holds the lock.
        synchronized (this) {
            // Only provinces and cities are given to the picker, so the area level in
            // options3Items is not shown.
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }

    //已选城市列表适配器，可删除城市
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
                    // The position is read at click time, not bind time, so after earlier removals
                    // the tapped item is still the one removed from areaList, the adapter's own
                    // data.
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void initThisRecyclerView() {
        //城市选择列表
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        // With isFirstOnly(false) the load animation is not limited to each item's first
        // appearance.
        siteChooseAdapter.isFirstOnly(false);
        // Four selected cities per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    private void initIHandlerCallBack() {
        // Only onSuccess has an effect. The other callbacks just log.
        iHandlerCallBack = new IHandlerCallBack() {

            @Override
            public void onStart() {
                Log.i("haha", "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i("haha", "onSuccess: 返回数据");
                //将文件压缩，并上传到服务器，服务器会返回一个图片地址，并且在这显示图片即可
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
     * Each path is wrapped as a File and compressed, bounded to 1080 wide by 1920 high with a max
     * size setting of 500, before upload. On a compression error the cover stays as it was and a
     * message is shown.
     */
    private void compressImgs(List<String> originPhotoList) {
        // Each path is wrapped as a File, and an empty list gives an empty file list.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);
        }

        Luban.compress(this, fileList)
                .setMaxSize(500)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .putGear(Luban.CUSTOM_GEAR)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // The pending list is replaced, not appended to, so only the latest
                        // compression result is uploaded.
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

    /**
     * All pending files go under the same form field name. commitFileList is cleared after
     * status 1.
     */
    private void doCommitImg() {
        // Each pending file is added to one multipart request before the URL is set and the call
        // is built.
        PostFormBuilder uploadImgBuilder = OkHttpUtils.post();
        for (File file :
                commitFileList) {
            uploadImgBuilder.addFile("multipartfile", file.getName(), file);
        }
        uploadImgBuilder.url("http://ads.example/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the cover URL and the pending files are left as they
                        // were, so picking again retries the whole flow.
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips the response if the screen is already closing, so no views or
                        // Glide load are touched after finish.
                        if (isFinishing()) {
                            return;
                        }
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(response, UpImgModel.class);
                        if (apiData.getStatus() == 1) {
                            // The cover URL, required by doCommitCheck, is set only here, and only
                            // on status 1. The image is then shown center-cropped in the
                            // placeholder.
                            coverUrl = apiData.getInfo().getPic_url();
                            Glide.with(AdTypeBannerActivity.this).load(coverUrl).centerCrop().into(ivImg);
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
                //手机号和二维码添加换回
                if (resultCode == 100) {
                    // Only result code 100 from the child screens is handled. Any other result
                    // keeps the previous values.
                    mobile = data.getStringExtra("mobile");
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:" + mobile);

                    //二维码列表
                    QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                    // Three QR codes per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
            case 3001:
                //富文本编辑的回传
                if (resultCode == 100) {
                    // The title is sent only with rich-text content, as both title and
                    // contentTitle.
                    title = data.getStringExtra("title");
                    // Each editor clears the other's field, so the content last edited is sent.
                    html = data.getStringExtra("html");
                    adLink = null;

                    tvAdContentTip.setText("已编辑图文");
                }
                break;
            case 3002:
                //链接地址编辑的回传
                if (resultCode == 100) {
                    // Clearing html here makes doCommitCheck choose the link branch.
                    adLink = data.getStringExtra("adLink");
                    html = null;
                    tvAdContentTip.setText("已编辑链接");
                }
                break;
        }
    }

    //<editor-fold desc="初始化城市选择的json字符串">
    private void initJsonStr() {
        // The asset is parsed off the main thread so onCreate is not blocked. The picker waits on
        // the same lock through its synchronized block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

    }

    /**
     * Synchronized on the activity so showPickerView's synchronized block cannot read the lists
     * while they are being filled.
     */
    private synchronized void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, the city names go to options2Items and each city's area list goes to
        // options3Items at the same index. For example, a province with cities c0 (areas a, b) and
        // c1 (no areas) adds [c0, c1] and [[a, b], [""]].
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
                    // A city with null or empty areas gets one empty-string area, so each city has
                    // an area list.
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

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Returns whatever was parsed before any exception, possibly an empty list, and prints the
        // stack trace instead of throwing.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each array element is turned back into a JSON string and mapped to a JsonBean by
                // Gson.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    //</editor-fold>
}
