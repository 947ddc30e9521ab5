/*
 * Collects the parts of one ad from the user and posts them to the ad server. A picked image is
 * compressed and uploaded to get coverUrl. A two-level province and city picker fills areaList.
 * AddContactActivity returns a mobile and a QR-code list, and EditLinkActivity or RichTxtActivity
 * returns either a link or rich text, each through onActivityResult with result code 100. The
 * commit button turns the lists into JSON, doCommitCheck requires every part, and doCommit sends
 * them as form fields. Province data is parsed on a background thread at start, and the picker
 * reads it under the same lock.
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

public class AdTypeNewsInsetActivity extends BaseActivity {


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
     * Set only from AddContactActivity's result; the empty start value makes doCommitCheck refuse
     * a commit until a contact is chosen.
     */
    private String mobile = "";
    /**
     * qrCodeJson and cityJson are rebuilt from the lists on every commit tap, so their starting
     * values are never sent.
     */
    private String qrCodeJson = "";
    private String cityJson = "";//上传的城市


    /**
     * Replaced rather than filled when AddContactActivity returns, and a new QR adapter is built
     * over the new list each time.
     */
    private List<String> qrCodeList = new ArrayList<>();
    //城市选择
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the city names of province i in options1Items, and
     * options3Items.get(i).get(c) holds the areas of city c. initJsonData fills all three off the
     * main thread.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private SiteChooseAdapter siteChooseAdapter;

    /**
     * Shared with siteChooseAdapter: the picker appends to it and the adapter's delete icon
     * removes from it, each followed by notifyDataSetChanged.
     */
    private List<String> areaList = new ArrayList<>();


    /**
     * Scratch flag for the duplicate check in showPickerView; both branches reset it to false so
     * the next pick starts clean.
     */
    private boolean siteHasChecked = false;


    private String userId;
    /**
     * Form fields for the ad request, written by doCommit just before it posts.
     */
    private HashMap<String, String> paramMap = new HashMap<>();


    /**
     * Compressed files wait here for upload. The list is cleared before each new batch and after
     * the server reports status 1.
     */
    private List<File> commitFileList = new ArrayList<>();
    /**
     * Set only after an upload reports status 1; the same value is shown in ivImg and sent as the
     * cover field.
     */
    private String coverUrl;
    /**
     * title and html come from RichTxtActivity and adLink from EditLinkActivity; when one kind
     * arrives, onActivityResult nulls the other.
     */
    private String title;
    private String html;
    private String adLink;

    /**
     * Selectors passed from doCommitCheck to doCommit to pick which content fields are sent.
     */
    private int EDIT_CONTENT_IS_ADLINK = 0;
    private int EDIT_CONTENT_IS_HTML = 1;
    /**
     * Rebuilt on each tap of the image area, just before the gallery is opened with it.
     */
    private IHandlerCallBack iHandlerCallBack;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_type_news_inset);
        // Binding must come before initData and initView, because they use bound views such as
        // recyclerViewArea and tvTitle.
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        // Starts the province parse on a new thread and returns at once, so the picker can be
        // opened before the lists are full.
        initJsonStr();
        initThisRecyclerView();

    }

    @Override
    public void initView() {
        tvTitle.setText("焦点图广告");

    }


    @OnClick({R.id.ll_back, R.id.ll_choose_cover_style, R.id.btn_commit, R.id.rl_add_contact, R.id.ll_img_temp, R.id.rl_edit_content, R.id.rl_choose_loc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                // Serialising on each tap makes the JSON match the latest picks, including cities
                // removed through the adapter.
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);
                doCommitCheck();

                break;
            case R.id.rl_add_contact:
                Intent intent = new Intent(this, AddContactActivity.class);
                // onActivityResult matches request code 1000 and reads mobile and qrCodeList from
                // the result.
                startActivityForResult(intent, 1000);

                break;
            case R.id.ll_img_temp:
                // A fresh callback is made each time so the gallery's result goes on to
                // compressImgs.
                initIHandlerCallBack();
                CameraOptimizeUtils.initGalleryConfigBySingleWithCropQR(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);


                break;
            case R.id.rl_edit_content:
                showEditDialog();

                break;
            case R.id.rl_choose_loc:
                showPickerView();

                break;
            default:
                break;
        }
    }

    /**
     * Reads the fields directly, and relies on the JSON strings having been built by the commit
     * tap. For example, with a cover, one city, a mobile, one QR code and only adLink set, the
     * second branch calls doCommit with EDIT_CONTENT_IS_ADLINK.
     */
    private void doCommitCheck() {
        boolean coverUrlEmpty = TextUtils.isEmpty(coverUrl);
        boolean cityEmpty = areaList.isEmpty();
        boolean mobileEmpty = TextUtils.isEmpty(mobile);
        boolean qrcodeEmpty = qrCodeList.isEmpty();
        boolean adLinkEmpty = TextUtils.isEmpty(adLink);
        boolean htmlEmpty = TextUtils.isEmpty(html);


        // The lists are checked, not their JSON: an empty list gives "[]", which is not empty text.
        if (!coverUrlEmpty && !cityEmpty && !mobileEmpty && !qrcodeEmpty) {
            // Each editor's result clears the other's, so at most one of link and rich text is set.
            if (adLinkEmpty && htmlEmpty) {
                T.showShort("请填写完整的信息");
            } else if ((!adLinkEmpty) && htmlEmpty) {
                doCommit(coverUrl, cityJson, mobile, qrCodeJson, EDIT_CONTENT_IS_ADLINK);
            } else if (adLinkEmpty && (!htmlEmpty)) {
                doCommit(coverUrl, cityJson, mobile, qrCodeJson, EDIT_CONTENT_IS_HTML);

            }
        } else {
            T.showShort("请填写完整的信息");
        }
    }

    /**
     * A link adds contentType 3 with contentUrl; rich text adds contentType 4 with title,
     * contentTitle and contentText. The shared fields follow. The request runs asynchronously: on
     * status 1 the activity closes, and otherwise the server's message is shown.
     */
    private void doCommit(String coverUrl, String cityJson, String mobile, String qrCodeJson, int adlinkOrHtml) {

        if (adlinkOrHtml == EDIT_CONTENT_IS_ADLINK) {
            paramMap.put("contentType", "3");
            paramMap.put("contentUrl", adLink);
        } else if (adlinkOrHtml == EDIT_CONTENT_IS_HTML) {
            paramMap.put("contentType", "4");
            paramMap.put("title", title);
            paramMap.put("contentTitle", title);
            paramMap.put("contentText", html);
        }

        paramMap.put("userId", userId);
        paramMap.put("adType", "2");
        paramMap.put("cover", coverUrl);
        paramMap.put("cityJson", cityJson);
        paramMap.put("mobile", mobile);
        paramMap.put("qrCodeJson", qrCodeJson);

        OkHttpUtils
                .post()
                .url("http://www.adserver.example/app/api/add_advert")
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
                            T.showShort("添加广告成功");
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }

                    }
                });


    }


    /**
     * Position 0 opens EditLinkActivity with request 3002 and position 1 opens RichTxtActivity
     * with 3001; onActivityResult maps each code back to its fields.
     */
    private void showEditDialog() {

        List<String> strings = new ArrayList<>();
        strings.add("链接地址");
        strings.add("编辑内容");
        StyledDialog.buildBottomItemDialog(strings, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {

                    Intent intent = new Intent(AdTypeNewsInsetActivity.this, EditLinkActivity.class);
                    startActivityForResult(intent, 3002);
                } else if (position == 1) {
                    Intent intent = new Intent(AdTypeNewsInsetActivity.this, RichTxtActivity.class);
                    startActivityForResult(intent, 3001);
                }

            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }


    /**
     * The picker gets only provinces and cities, so options3 is ignored and options3Items is never
     * read. For example, picking the third city of the first province reads
     * options2Items.get(0).get(2). If that name is already in areaList a message is shown;
     * otherwise it is appended and the grid is refreshed.
     */
    private void showPickerView() {// 弹出选择器


        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String chooseSite = options2Items.get(options1).get(options2);
                for (int i = 0; i < areaList.size(); i++) {
                    if (chooseSite.equals(areaList.get(i))) {
                        siteHasChecked = true;
                    }
                }
                if (siteHasChecked) {
                    T.showShort("您已经选择过此位置！");
                    siteHasChecked = false;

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

        // initJsonData is synchronized on this activity, so if a parse is running this block waits
        // for it to finish before handing the lists to the picker.
        synchronized (this) {
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();


    }

    /**
     * The adapter is built over areaList itself, which is why later adds and removes on areaList
     * appear after notifyDataSetChanged. The grid holds four sites per row.
     */
    private void initThisRecyclerView() {
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        siteChooseAdapter.isFirstOnly(false);
        // 网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }


    /**
     * Only onSuccess acts, handing the chosen file paths to compressImgs; the other callbacks just
     * log.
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
     * Turns each path into a File and compresses the batch, capped at 500 on size, 1920 on height
     * and 1080 on width. On success the results replace commitFileList and are uploaded at once;
     * on failure a message is shown and nothing is uploaded.
     */
    private void compressImgs(List<String> originPhotoList) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < originPhotoList.size(); i++) {
            File file = new File(originPhotoList.get(i));
            fileList.add(file);

        }
        Luban.compress(this, fileList)  //传人要压缩的图片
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
                        // Clearing first keeps files from an earlier pick out of this upload.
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
     * Every file goes into the same multipart field, multipartfile, under its own file name. Only
     * the single pic_url in the response is kept as the cover.
     */
    private void doCommitImg() {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }

        formBuilder
                .url("http://www.adserver.example/app/api/submit_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The response can arrive after the user has left; returning here keeps
                        // Glide from loading into a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        Gson gson = new Gson();
                        UpImgModel apiData = gson.fromJson(s, UpImgModel.class);
                        if (apiData.getStatus() == 1) {
                            coverUrl = apiData.getInfo().getPic_url();
                            Glide.with(AdTypeNewsInsetActivity.this).load(coverUrl).centerCrop().into(ivImg);
                            // The files are dropped only on success; after a failed status they
                            // stay until the next pick clears them.
                            commitFileList.clear();
                        } else {
                            T.showShort(apiData.getMsg());


                        }

                    }
                });

    }

    /**
     * Each case acts only on result code 100; any other code, such as backing out, leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 1000:
                if (resultCode == 100) {
                    mobile = data.getStringExtra("mobile");
                    // The returned list replaces qrCodeList, and a new adapter on a three-column
                    // grid is built over it each time.
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:" + mobile);
                    QRListAdapter qrListAdapter = new QRListAdapter(this, R.layout.individual_qrcode_back, qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);


                }
                break;
            case 3001:
                if (resultCode == 100) {
                    title = data.getStringExtra("title");
                    html = data.getStringExtra("html");
                    // Clearing adLink keeps the form to one content type; case 3002 does the same
                    // for html.
                    adLink = null;
                    tvAdContentTip.setText("已编辑图文");
                }
                break;
            case 3002:
                if (resultCode == 100) {
                    adLink = data.getStringExtra("adLink");
                    html = null;
                    tvAdContentTip.setText("已编辑链接");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows the chosen sites. The delete listener is set in each convert call and reads the row's
     * position when clicked, so it removes the row's current entry even after earlier rows have
     * gone.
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
                    int position = helper.getPosition();
                    areaList.remove(position);
                    notifyDataSetChanged();

                }
            });

        }
    }


    /**
     * The thread is neither named nor kept; its only ordering with the picker is the lock on this
     * activity that initJsonData takes.
     */
    private void initJsonStr() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Walks each province, adding its city names to options2Items and, per city, its area names to
     * options3Items. For example, a province with city A (areas a1, a2) and city B (no areas) adds
     * [A, B] and [[a1, a2], [""]].
     */
    private synchronized void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                if (jsonBean.get(i).getCityList().get(c).getArea() != null
                        && jsonBean.get(i).getCityList().get(c).getArea().size() != 0) {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                } else {
                    //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    City_AreaList.add("");
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }


            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }


    }

    /**
     * Parses result as a JSON array and converts each object element to JsonBean with Gson. Any
     * exception stops the loop and is printed, so the returned list holds only the entries parsed
     * before it, or none if result is not an array.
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
