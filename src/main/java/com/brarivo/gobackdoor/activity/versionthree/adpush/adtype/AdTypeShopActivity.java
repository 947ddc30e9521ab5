/*
 * Screen for submitting a shop advertisement: the user types a title, two prices and a link, adds
 * cities from a province-and-city picker, and picks a phone number and QR codes on a separate
 * screen whose result returns through onActivityResult. onCreate binds views, reads the user id,
 * starts a background thread that parses province.json from assets into the picker lists, and sets
 * up the grid of chosen cities. On commit the city and QR lists are turned into JSON, every input
 * is checked for emptiness, and the form is posted; a reply status of 1 closes the screen.
 * areaList is shared by the picker callback, the grid's delete buttons and the commit check.
 */
package com.brarivo.gobackdoor.activity.versionthree.adpush.adtype;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.ad.AddContactActivity;
import com.brarivo.gobackdoor.adapter.QRListAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.JsonBean;
import com.brarivo.gobackdoor.utils.GetJsonDataUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

public class AdTypeShopActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_goods_title)
    EditText etGoodsTitle;
    @Bind(R.id.et_origin_price)
    EditText etOriginPrice;
    @Bind(R.id.et_now_price)
    EditText etNowPrice;
    @Bind(R.id.et_goods_link)
    EditText etGoodsLink;
    @Bind(R.id.tv_loc)
    TextView tvLoc;
    @Bind(R.id.rl_choose_loc)
    RelativeLayout rlChooseLoc;
    @Bind(R.id.rl_add_contact)
    RelativeLayout rlContact;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_choosed_mobile)
    TextView tvChoosedMobile;
    @Bind(R.id.recyclerView_qrcode)
    RecyclerView recyclerViewQrcode;
    @Bind(R.id.recyclerView_area)
    RecyclerView recyclerViewArea;

    /**
     * Read from SP in onCreate, with a fixed fallback when none is stored; sent as the userId
     * parameter.
     */
    private String userId;
    /**
     * Starts empty, so doCommitCheck blocks submission until the contact screen returns a number.
     */
    private String mobile = "";
    /**
     * Both JSON strings are rebuilt from their lists on each commit tap, so they are only current
     * right before doCommitCheck runs.
     */
    private String qrCodeJson = "";
    private String cityJson = "";
    private SiteChooseAdapter siteChooseAdapter;

    private List<String> qrCodeList = new ArrayList<>();
    /**
     * Picker data filled by initJsonData: options1Items holds provinces, and options2Items at the
     * same index holds that province's city names; options3Items holds each city's areas but is
     * never passed to the picker.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Chosen city names, kept free of duplicates by the picker callback; every change must be
     * followed by notifyDataSetChanged on siteChooseAdapter.
     */
    private List<String> areaList = new ArrayList<>();
    private HashMap<String, String> paramMap;

    /**
     * Scratch flag, only meaningful inside one onOptionsSelect call.
     */
    private boolean siteHasChecked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_type_shop);
        // Must follow setContentView so the bound ids exist in the view tree.
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        // Returns at once; the picker lists are filled on another thread after this call.
        initJsonStr();
        initThisRecyclerView();
    }

    @Override
    public void initView() {
        tvTitle.setText("店铺广告");
    }

    @OnClick({R.id.ll_back, R.id.btn_commit, R.id.rl_add_contact, R.id.rl_choose_loc})
    public void onViewClicked(View view) {
        // All four bound views share this handler, so the view id selects the action.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                // Serialise now so the JSON reflects the current selections; a list holding two
                // names becomes a JSON array string with those two names.
                qrCodeJson=new Gson().toJson(qrCodeList);
                cityJson=new Gson().toJson(areaList);
                doCommitCheck();
                break;
            case R.id.rl_add_contact:
                Intent intent=new Intent(this,AddContactActivity.class);
                // Request code 1000 is the one onActivityResult handles.
                startActivityForResult(intent,1000);
                break;
            case R.id.rl_choose_loc:
                showPickerView();
                break;
        }
    }

    private void doCommitCheck() {
        String goodsTitle=etGoodsTitle.getText().toString();
        String originPrice=etOriginPrice.getText().toString();
        String nowPrice=etNowPrice.getText().toString();
        String goodsLink=etGoodsLink.getText().toString();
        boolean checkGoodsTitle=TextUtils.isEmpty(goodsTitle);
        boolean checkOriginPrice=TextUtils.isEmpty(originPrice);
        boolean checkNowPrice=TextUtils.isEmpty(nowPrice);
        boolean checkGoodsLink=TextUtils.isEmpty(goodsLink);
        // The lists are tested rather than their JSON, because Gson turns an empty list into "[]",
        // which is not empty.
        boolean checkCityJson=areaList.isEmpty();
        boolean checkMobile=TextUtils.isEmpty(mobile);
        boolean checkQrCodeJson=qrCodeList.isEmpty();
        // Any single empty input blocks submission with one general message; whitespace-only text
        // counts as filled.
        if (checkGoodsTitle||checkOriginPrice||checkNowPrice||checkGoodsLink||checkCityJson||checkMobile||checkQrCodeJson){
            T.showShort("请填写完整的信息");
        }else {
            doCommit(goodsTitle,originPrice,nowPrice,goodsLink,cityJson,mobile,qrCodeJson);
        }
    }

    private void doCommit(String goodsTitle,String originPrice,String nowPrice,String goodsLink,String cityJson,String mobile,String qrCodeJson){
        // adType and contentType are fixed at "3" and cover is sent empty for this ad kind.
        OkHttpUtils.post().url("http://www.service.example/app/api/add_advert")
                .addParams("userId",userId)
                .addParams("adType","3")
                .addParams("contentType","3")
                .addParams("cover","")
                .addParams("title",goodsTitle)
                .addParams("origiPrice",originPrice)
                .addParams("actualPrice",nowPrice)
                .addParams("contentUrl",goodsLink)
                .addParams("cityJson",cityJson)
                .addParams("mobile",mobile)
                .addParams("qrCodeJson",qrCodeJson)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Network failures show the exception's text.
                T.showShort(e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                Gson gson=new Gson();
                // A status of 1 means success and closes the screen; any other status shows the
                // server's message.
                BaseResultModel apiData=gson.fromJson(s,BaseResultModel.class);
                if (apiData.getStatus()==1){
                    T.showShort("添加广告成功");
                    finish();
                }else {
                    T.showShort(apiData.getMsg());
                }


            }
        });
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the province and city indices are used; the third picker index is ignored.
                String chooseSite=options2Items.get(options1).get(options2);
                // Reset first so an earlier result does not carry over; the loop sets it when any
                // stored name equals the choice, so picking an already added city shows a warning
                // and adds nothing.
                siteHasChecked=false;
                for (int i=0;i<areaList.size();i++){
                    if (chooseSite.equals(areaList.get(i))){
                        siteHasChecked=true;
                    }
                }
                if (siteHasChecked){
                    T.showShort("您已经选择过此位置！");
                }else {
                    areaList.add(chooseSite);
                    siteChooseAdapter.notifyDataSetChanged();
                    siteHasChecked=false;
                }

            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(Color.parseColor("#d51e3e"))
                .setSubmitColor(Color.parseColor("#d51e3e"))
                .setContentTextSize(20)
                .build();

        // initJsonData is a synchronized method on this activity, so taking the same lock here
        // waits for a parse in progress before handing the lists to the picker.
        synchronized (this) {
            // Two levels only: provinces and their cities.
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
        }
        pvOptions.show();
    }

    private void initThisRecyclerView() {
        // Given areaList itself; the picker callback and the delete buttons change areaList and
        // then refresh this adapter.
        siteChooseAdapter = new SiteChooseAdapter(this, R.layout.individual_site, areaList);
        siteChooseAdapter.openLoadAnimation();
        // Replays the load animation every time an item appears, not just the first time.
        siteChooseAdapter.isFirstOnly(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(siteChooseAdapter);
    }

    private void initJsonStr() {
        // Parsing runs off the main thread so the screen opens without waiting for the asset to
        // load.
        new Thread(new Runnable() {
            @Override
            public void run() {

                initJsonData();//子线程中解析省市区数据

            }
        }).start();
    }

    /**
     * Builds index-aligned lists: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) the areas of city c in that province.
     */
    private synchronized void initJsonData() {//解析数据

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

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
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
     * Inner class so its delete buttons can change the activity's areaList.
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
                    // The position is read when the button is clicked; that entry is removed and
                    // the whole grid redrawn.
                    int position=helper.getPosition();
                    areaList.remove(position);
                    SiteChooseAdapter.this.notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Parses each array element as an object into JsonBean; any exception, such as bad JSON or a
     * non-object element, is printed and stops the loop, returning the beans read so far, possibly
     * none.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // Only result code 100 is accepted; any other result leaves the phone number and
                // QR list unchanged.
                if (resultCode == 100) {
                    mobile=data.getStringExtra("mobile");
                    // Replaces the list wholesale, then builds a new adapter and three-column grid
                    // for it on every return.
                    qrCodeList=data.getStringArrayListExtra("qrCodeList");
                    tvChoosedMobile.setText("手机号:" + mobile);
                    QRListAdapter qrListAdapter=new QRListAdapter(this,R.layout.individual_qrcode_back,qrCodeList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                    recyclerViewQrcode.setLayoutManager(gridLayoutManager);
                    recyclerViewQrcode.setAdapter(qrListAdapter);
                }
                break;
        }
    }
}
