/*
 * Builds an ad submission form for a goods listing, with a title, two prices, a link, a cover
 * image, chosen cities and contact details. For the cover, a bottom dialog starts the gallery or
 * camera, compressImgs shrinks the returned files, and doCommitImg uploads them and stores the
 * returned URL in imgUrl. City lists are parsed from a province file on a background thread, and
 * showPickerView reads them under the same lock; picked names go into areaList, which
 * SiteChooseAdapter displays. Contact details arrive through onActivityResult. Preview and submit
 * both require the four text fields and imgUrl to be non-empty, and submit serializes the QR and
 * city lists to JSON before posting everything.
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

public class TaobaoGoodsEditActivity extends BaseActivity {


    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
     * Recreated by initIHandlerCallBack on every dialog item click, before it is handed to the
     * gallery configuration.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Filled and cleared within a single onSuccess call, so it is empty between selections.
     */
    private List<String> originPhotoList = new ArrayList<>();
    /**
     * Holds the files from the latest successful compression; it is cleared before each refill, so
     * older batches are not uploaded again.
     */
    private List<File> commitFileList = new ArrayList<>();
    private ProgressDialog dialog;
    /**
     * Stays null until an upload response has status 1, and each later successful upload
     * overwrites it. Preview and submit treat null as missing.
     */
    private String imgUrl;
    private String userId;

    /**
     * Province entries; options2Items and options3Items are index-aligned with it, so
     * options2Items.get(i) holds the city names of province i.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(c) lists the areas of city c in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private SiteChooseAdapter siteChooseAdapter;
    /**
     * Replaced in initThisRecyclerView, and that new list is the one the adapter displays, so
     * adding or removing here and then notifying updates the grid.
     */
    private List<String> areaList = new ArrayList<>();
    private boolean siteHasChecked = false;
    private List<String> qrCodeList = new ArrayList<>();
    /**
     * Must match the case value that onActivityResult checks for the contact screen.
     */
    private int REQUEST_CODE_CONTACT = 1000;
    /**
     * The result code the contact screen must return for its data to be accepted.
     */
    private int RESULT_CODE_ALL = 100;
    /**
     * Sent as an empty parameter when no contact has been chosen.
     */
    private String mobile = "";
    /**
     * Both JSON strings are rebuilt on each submit click, just before validation.
     */
    private String qrCodeJson = "";
    private String cityJson = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_new_taobao_goods);
        // Binding must come before initView, which writes to tvTitle and the area list view.
        ButterKnife.bind(this);
        // Falls back to a fixed default id when no user id has been stored.
        userId = SP.getString(TaobaoGoodsEditActivity.this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        // Only starts the background parse and returns at once, so the picker data may still be
        // loading when the screen appears.
        initJsonStr();
    }

    @Override
    public void initView() {
        tvTitle.setText("淘宝推广");
        initThisRecyclerView();
    }

    /**
     * The cover image and the pick-cover row open the same dialog; a new photo replaces the
     * earlier preview.
     */
    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.ll_pick_cover, R.id.ll_add_site, R.id.rl_add_contact, R.id.tv_preview, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                //更换封面
                showDialog();
                break;
            case R.id.ll_back:
                //返回
                finish();
                break;
            case R.id.tv_preview:
                //预览
                String title = etTitle.getText().toString();
                String originPrice = etOriginPrice.getText().toString();
                String actualPrice = etActualPrice.getText().toString();
                String link = etLink.getText().toString();
                String imgUrlCommit = imgUrl;
                // TextUtils.isEmpty is true only for null or zero length, so text made only of
                // spaces passes, and so do prices that are not numbers.
                boolean passChecked = (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(originPrice)
                        && !TextUtils.isEmpty(actualPrice) && !TextUtils.isEmpty(link)
                        && !TextUtils.isEmpty(imgUrlCommit));
                if (passChecked) {
                    Intent intent1 = new Intent(TaobaoGoodsEditActivity.this, PreviewTaobaoActivity.class);
                    intent1.putExtra("imgCoverUrl", imgUrlCommit);
                    intent1.putExtra("title", title);
                    intent1.putExtra("originPrice", originPrice);
                    intent1.putExtra("actualPrice", actualPrice);
                    startActivity(intent1);
                } else {
                    T.showShort("请填写完整的信息！");
                }
                break;
            case R.id.ll_pick_cover:
                //上传封面
                showDialog();
                break;
            case R.id.tv_commit:
                //提交广告
                qrCodeJson = new Gson().toJson(qrCodeList);
                cityJson = new Gson().toJson(areaList);
                checkInfo();
                break;
            case R.id.ll_add_site:
                //添加城市
                showPickerView();
                break;
            case R.id.rl_add_contact:
                //添加联系方式
                Intent intent = new Intent(this, AddContactActivity.class);
                // The request code lets onActivityResult recognize the returned contact data.
                startActivityForResult(intent, REQUEST_CODE_CONTACT);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        final List<CharSequence> chooses = new ArrayList<>();
        chooses.add("拍照");
        chooses.add("从手机选择");
        // The item listener matches on label text, so the labels added above and the case strings
        // must stay identical.
        StyledDialog.buildBottomItemDialog(chooses, "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence charSequence, int i) {
                String choose = (String) charSequence;
                // Builds a fresh callback before either gallery configuration receives it.
                initIHandlerCallBack();
                switch (choose) {
                    case "拍照":
                        CameraOptimizeUtils.initGalleryConfigByCameraWithCrop(TaobaoGoodsEditActivity.this, Manifest.permission.CAMERA, iHandlerCallBack);
                        break;
                    case "从手机选择":
                        CameraOptimizeUtils.initGalleryConfigBySingleWithCrop(TaobaoGoodsEditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, iHandlerCallBack);
                        break;
                    default:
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
                // The whole list is passed on, and compressImgs copies the paths into File objects
                // before returning, so clearing the list at the end does not affect compression.
                originPhotoList.addAll(photoList);
                dialog = new ProgressDialog(TaobaoGoodsEditActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setMessage("正在上传...");
                dialog.show();
                compressImgs(originPhotoList);
                cardView.setVisibility(View.VISIBLE);
                // Shows the first returned local path as the preview straight away, whatever the
                // later upload result; an empty photo list would fail here.
                Glide.with(TaobaoGoodsEditActivity.this).load(photoList.get(0)).into(ivPhoto);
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
        // Compression runs asynchronously. If it fails, onError shows a message, no upload happens
        // and imgUrl keeps its previous value.
        Luban.compress(this, fileList)
                .setMaxSize(500)                // limit the final image size
                .setMaxHeight(1920)             // limit image height
                .setMaxWidth(1080)              // limit image width
                .putGear(4)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Clearing before copying means only the latest compressed batch is
                        // uploaded.
                        commitFileList.clear();
                        for (int i = 0; i < fileList.size(); i++) {
                            commitFileList.add(fileList.get(i));
                        }
                        doCommitImg(commitFileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.showShort("图片压缩失败，请重试");
                    }
                });
    }

    /**
     * Sends every file under the same form part name, each with its own file name. On status 1
     * only the single pic_url in the response info is kept, replacing imgUrl. On a network error
     * or a non-1 status, imgUrl keeps its previous value.
     */
    private void doCommitImg(List<File> commitFileList) {
        PostFormBuilder formBuilder = OkHttpUtils.post();
        for (File file : commitFileList) {
            formBuilder.addFile("multipartfile", file.getName(), file);
        }
        formBuilder.url("http://www.backend.example/api/submit_img")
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
                        // A response that does not parse into this model, or that has no info
                        // block, is not handled separately here.
                        if (apiData.getStatus() == 1) {
                            imgUrl = apiData.getInfo().getPic_url();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * Example: title, both prices and link are filled but the upload has not yet returned, so
     * imgUrl is null; passChecked is false and only the message is shown.
     */
    private void checkInfo() {
        String title = etTitle.getText().toString();
        String originPrice = etOriginPrice.getText().toString();
        String actualPrice = etActualPrice.getText().toString();
        String link = etLink.getText().toString();
        String imgUrlCommit = imgUrl;
        boolean passChecked = (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(originPrice)
                && !TextUtils.isEmpty(actualPrice) && !TextUtils.isEmpty(link)
                && !TextUtils.isEmpty(imgUrlCommit));
        if (passChecked) {
            doCommitAd(title, originPrice, actualPrice, link, imgUrlCommit);
        } else {
            T.showShort("请填写完整的信息！");
        }
    }

    /**
     * Posts the form fields; adType and contentType are fixed values, and the original price goes
     * under the parameter name origiPrice. On status 1 it opens the main screen with whichFragment
     * 4 and finishes this activity. Otherwise it shows the server message, and on a network error
     * it shows the exception text.
     */
    private void doCommitAd(String title, String originPrice, String actualPrice, String link, String imgUrlCommit) {
        OkHttpUtils
                .post()
                .url("http://www.backend.example/api/add_advert")
                .addParams("userId", userId)
                .addParams("adType", "3")
                .addParams("contentType", "3")
                .addParams("title", title)
                .addParams("cover", imgUrlCommit)
                .addParams("origiPrice", originPrice)
                .addParams("actualPrice", actualPrice)
                .addParams("contentUrl", link)
                .addParams("mobile", mobile)
                .addParams("qrCodeJson", qrCodeJson)
                .addParams("cityJson", cityJson)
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
                        if (apiData.getStatus() == 1) {
                            T.showShort("提交广告成功,请耐心等待审核");
                            Intent intent = new Intent(TaobaoGoodsEditActivity.this, MainActivity.class);
                            intent.putExtra("whichFragment", 4);
                            startActivity(intent);
                            finish();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void initThisRecyclerView() {
        // The adapter is built on this new list, so areaList and the adapter share one list object
        // from here on.
        areaList = new ArrayList<>();
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        // With isFirstOnly false, the load animation plays each time an item is bound, not only
        // the first time.
        siteChooseAdapter.isFirstOnly(false);

        // Four city names per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    private void initJsonStr() {
        // File reading and parsing run off the main thread. A picker opened while parsing runs
        // waits until it is done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * Holds the activity's lock while it builds the lists. Example: a province with city X (areas
     * a, b) and city Y (no areas) adds [X, Y] to options2Items and [[a, b], [""]] to
     * options3Items.
     */
    private synchronized void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // Assigned before the city lists are built, so it is only complete once this method
        // returns.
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
                    // The empty placeholder keeps each city's area list present, which keeps the
                    // three levels index-aligned.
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
     * Converts each array element separately with Gson. Any exception stops the loop and returns
     * the entries parsed before it, which can be an empty list.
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

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String chooseSite = options2Items.get(options1).get(options2);
                // The flag is reset at the start of each selection, so an earlier duplicate does
                // not block a new name.
                siteHasChecked = false;
                for (int i = 0; i < areaList.size(); i++) {
                    if (chooseSite.equals(areaList.get(i))) {
                        siteHasChecked = true;
                    }
                }
                // Example: with areaList holding "A", picking "A" again shows the message and
                // leaves the list unchanged.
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

        // Takes the same lock as initJsonData, so the picker receives the lists only after parsing
        // has finished.
        synchronized (this) {
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }

    /**
     * Shows each chosen city name with a delete icon; deletion edits the activity's areaList,
     * which is the same list the adapter displays.
     */
    class SiteChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Activity act;

        public SiteChooseAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.act = act;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String individualModel) {
            TextView tvSite = (TextView) helper.getView(R.id.tv_site);
            ImageView ivDeleteSite = (ImageView) helper.getView(R.id.iv_delete_site);
            tvSite.setText(individualModel);
            ivDeleteSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so earlier removals do
                    // not leave it pointing at the wrong item.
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
        // Only the contact request is handled, and only with the expected result code. A cancelled
        // or different result keeps the previous contact data.
        switch (requestCode) {
            case 1000:
                //添加联系方式信息
                if (resultCode == RESULT_CODE_ALL) {
                    mobile = data.getStringExtra("mobile");
                    // Replaces the whole QR list with the returned one, and submit serializes this
                    // list.
                    qrCodeList = data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:" + mobile);
                    // A new adapter and a three-column grid are built on each accepted result,
                    // replacing the earlier ones.
                    QRListAdapter qrListAdapter = new QRListAdapter(this,R.layout.individual_qrcode_back,qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
            default:
                break;
        }
    }
}
