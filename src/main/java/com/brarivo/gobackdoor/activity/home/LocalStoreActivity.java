/*
 * Shows a local store page with a picture banner on top, a vertical picture list below, a
 * pull-to-refresh layout and a buy button. Both picture sources are fixed address lists filled in
 * the constructor. onCreate binds the views and reads the stored user id. It then calls the empty
 * initData and then initView, which sets the title and configures the banner, the list and the
 * refresh layout in that order. Tapping buy asks the server for the user's default address and
 * opens either the payment confirmation screen with that address or the address selection screen.
 * The back row simply closes the activity.
 */
package com.brarivo.gobackdoor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.LocalStoreAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.global.BannerGlideImageLoader;
import com.brarivo.gobackdoor.model.GetDefaultAddress;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Function: 本地商超页面
 */

public class LocalStoreActivity extends BaseActivity {
    /**
     * These view fields are filled by the generated binder during ButterKnife.bind, so they are
     * null before that call and after unbind.
     */
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_to_buy)
    TextView tvToBuy;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    /**
     * Holds the five banner image addresses, filled once in the constructor and handed to the
     * banner in initBanner.
     */
    private List<String> bannerPicList = new ArrayList<>();
    /**
     * Holds the nineteen image addresses given to the list adapter in initThisRecyclerView.
     */
    private List<String> bottomPicList = new ArrayList<>();
    private LocalStoreAdapter localStoreAdapter;
    /**
     * Holds the user id sent with the default-address request. It is read in onCreate with
     * "374043" passed as the default value.
     */
    private String userId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_local_store);
        // Binding must come before initView, because initView dereferences tvTitle, banner,
        // recyclerView and easyrefreshlayout.
        ButterKnife.bind(this);
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    /**
     * The constructor runs before onCreate, so both picture lists are complete by the time
     * initView hands them to the banner and the adapter.
     */
    public LocalStoreActivity() {
        bannerPicList.add("https://img.alicdn.com/imgextra/i3/2424615217/TB2_wjlgrZnBKNjSZFrXXaRLFXa_!!2424615217-0-item_pic.jpg");
        bannerPicList.add("https://img.alicdn.com/imgextra/i4/2424615217/TB2onMBjS8YBeNkSnb4XXaevFXa_!!2424615217-0-item_pic.jpg");
        bannerPicList.add("https://img.alicdn.com/imgextra/i4/2424615217/TB20ORkseGSBuNjSspbXXciipXa_!!2424615217.jpg");
        bannerPicList.add("https://img.alicdn.com/imgextra/i3/2424615217/TB2SJIVrVGWBuNjy0FbXXb4sXXa_!!2424615217.jpg");
        bannerPicList.add("https://img.alicdn.com/imgextra/i1/2424615217/TB220QPf_mWBKNjSZFBXXXxUFXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i4/2424615217/TB21mZCrVmWBuNjSspdXXbugXXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i4/2424615217/TB2AvlsseySBuNjy1zdXXXPxFXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i1/2424615217/TB2xBKKsmtYBeNjSspkXXbU8VXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i4/2424615217/TB2cOJyskCWBuNjy0FaXXXUlXXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i4/2424615217/TB2MeVcsXuWBuNjSszbXXcS7FXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i3/2424615217/TB2ETfZjIyYBuNkSnfoXXcWgVXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i2/2424615217/TB2PrdrskyWBuNjy0FpXXassXXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i4/2424615217/TB2MDjZjIyYBuNkSnfoXXcWgVXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i2/2424615217/TB2.WvMjLiSBuNkSnhJXXbDcpXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i3/2424615217/TB2pqGxsmBYBeNjy0FeXXbnmFXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i1/2424615217/TB2Yl1KsmtYBeNjSspkXXbU8VXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i2/2424615217/TB2H.7vr3mTBuNjy1XbXXaMrVXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i2/2424615217/TB2X4mpfZIrBKNjSZK9XXagoVXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i2/2424615217/TB2rlgJf5QnBKNjSZFmXXcApVXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i1/2424615217/TB2.IkCf77mBKNjSZFyXXbydFXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i3/2424615217/TB2y1V5sf1TBuNjy0FjXXajyXXa_!!2424615217.jpg");
        bottomPicList.add("https://img.alicdn.com/imgextra/i2/2424615217/TB2Yr0esf5TBuNjSspcXXbnGFXa_!!2424615217.jpg");
        bottomPicList.add("https://gdp.alicdn.com/imgextra/i1/2424615217/TB2DNKyrUR1BeNjy0FmXXb0wVXa_!!2424615217.jpg");
        bottomPicList.add("https://gdp.alicdn.com/imgextra/i3/2424615217/TB2tl2afrZnBKNjSZFhXXc.oXXa_!!2424615217.jpg");

    }

    @Override
    public void initView() {
        tvTitle.setText("商品详情");
        // Runs after the title is set and configures the banner, then the list, then the refresh
        // handlers.
        initBanner();
        initThisRecyclerView();
        initRefreshEvent();

    }

    @Override
    public void initData() {

    }

    private void initBanner(){
        // Style and indicator gravity are passed as raw int codes of the banner library rather
        // than named constants.
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(6);
        banner.setBannerAnimation(Transformer.Default);
        banner.setImageLoader(new BannerGlideImageLoader());
        // The banner shows the five fixed addresses through BannerGlideImageLoader, which is set
        // just before.
        banner.setImages(bannerPicList);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initThisRecyclerView(){
        localStoreAdapter = new LocalStoreAdapter(this, R.layout.individual_local_store, bottomPicList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A LinearLayoutManager built from a context alone lays items out vertically.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(localStoreAdapter);
        //去掉滑动顿挫感
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initRefreshEvent(){
        //下拉刷新和加载更多的事件处理
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load-more completes at once without adding items, so the spinner closes and the
                // list stays unchanged.
                easyrefreshlayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // Refresh also completes at once and reloads nothing; both picture lists stay as
                // the constructor built them.
                easyrefreshlayout.refreshComplete();
            }
        });
    }

    /**
     * Receives clicks from both bound views, which reach it through the binder's listeners.
     */
    @OnClick({R.id.ll_back, R.id.tv_to_buy})
    public void onViewClicked(View view) {
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_to_buy:
                //先获取默认地址的后台，若无默认地址，跳转到地址列表
                OkHttpUtils.get().url("http://www.store.example/app/api/getDefAddress").addParams("userId", userId).build().execute(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                // On a network failure the exception text is shown as a short
                                // toast, and the screen stays where it is.
                                T.showShort(e.toString());
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Gson gson = new Gson();
                                // Gson maps the reply body onto GetDefaultAddress; a body that is
                                // not valid JSON makes fromJson throw.
                                GetDefaultAddress apiData = gson.fromJson(s, GetDefaultAddress.class);
                                // Only status 1 counts as success; any other status shows the
                                // server's msg instead.
                                if (apiData.getStatus() == 1) {
                                    // The address is read before the null test, and the test below
                                    // chooses between the payment screen and the address screen.
                                    GetDefaultAddress.InfoBean.AddressBean address = apiData.getInfo().getAddress();
                                    if (apiData.getInfo().getAddress() != null) {
                                        //有默认地址,跳转到确认支付页面
                                        String name = address.getName();
                                        String mobile = address.getMobile();
                                        String area = address.getArea();
                                        String addressDetail = address.getAddress();
                                        String addressId = address.getAddressId();
                                        // Area and street detail are joined with no separator, so
                                        // an area of "East District" and a detail of "5 Road" give
                                        // "East District5 Road".
                                        String addressWhole = area + addressDetail;
                                        // The receiving screen must read these exact extra keys:
                                        // realName, mobile, addressWhole and addressId.
                                        Intent intent= new Intent(LocalStoreActivity.this,CommitPayActivity.class);
                                        intent.putExtra("realName", name);
                                        intent.putExtra("mobile", mobile);
                                        intent.putExtra("addressWhole", addressWhole);
                                        intent.putExtra("addressId", addressId);
                                        startActivity(intent);
                                    } else {
                                        //没有默认地址，跳转到地址配置页面
                                        toNextActivity(AddressChooseAfterActivity.class);
                                    }
                                } else {
                                    T.showShort(apiData.getMsg());
                                }
                            }
                        });
                // Returns as soon as the request is queued, because navigation happens later in
                // the callback.
                break;
        }
    }

}
