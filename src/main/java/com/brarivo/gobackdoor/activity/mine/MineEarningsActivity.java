/*
 * Shows the user's income figures. onCreate inflates the layout, binds the views and reads the
 * stored userId, then starts a GET to the deposit endpoint with that id and sets the page title.
 * The response is parsed with Gson into FallPieModel. Status 1 fills four TextViews from its
 * InfoBean, any other status shows the server's msg as a toast, and a network failure shows a
 * fixed toast. Back closes the activity, and the detail link opens WalletDetailActivity with
 * defaultPosition set to 2.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.fallpie.WalletDetailActivity;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.FallPieModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MineEarningsActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_today_income)
    TextView tvTodayIncome;
    @Bind(R.id.tv_tommorow_income)
    TextView tvTommorowIncome;
    @Bind(R.id.tv_yesterday_income)
    TextView tvYesterdayIncome;
    @Bind(R.id.tv_total_income)
    TextView tvTotalIncome;
    @Bind(R.id.tv_more_detail)
    TextView tvMoreDetail;

    /**
     * Read once in onCreate and sent as the only query parameter of the deposit request.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_earnings);
        // Must follow setContentView so the ids exist, and must precede initData and initView,
        // because initView and the response callback both write to bound fields.
        ButterKnife.bind(this);
        // Falls back to a fixed id when nothing is stored under "userId", so the request is always
        // sent with some value.
        userId = SP.getString(this, "userId", "374043");
        // The request runs asynchronously, so initView sets the title before any response arrives,
        // whatever the order of these two calls.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收益");
    }


    private void initPageData() {
        OkHttpUtils.get()
                .url("http://www.service.example/app/api/deposit")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort("网络繁忙，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        FallPieModel apiData = gson.fromJson(response, FallPieModel.class);
                        // Only status 1 counts as success; any other value leaves the income views
                        // untouched and shows the server's msg instead.
                        if (apiData.getStatus() == 1) {
                            FallPieModel.InfoBean info = apiData.getInfo();
                            initElement(info);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    // Each double is turned into text by string concatenation, so 12.5 shows as
                    // "12.5" and 3 shows as "3.0", with no rounding or currency format.
                    private void initElement(FallPieModel.InfoBean info) {
                        double todayIncome = info.getTodayIncome();
                        double tomorrowIncome = info.getTomorrowIncome();
                        double yesterdayIncome = info.getYesterdayIncome();
                        double totalIncome = info.getTotalIncome();

                        tvTodayIncome.setText(todayIncome + "");
                        // Only tomorrow's estimate gets a fixed text prefix; the other three
                        // figures appear as bare numbers.
                        tvTommorowIncome.setText("预估可收入" + tomorrowIncome);
                        tvYesterdayIncome.setText(yesterdayIncome + "");
                        tvTotalIncome.setText(totalIncome + "");

                    }
                });
    }

    /**
     * A single handler serves both clickable views. The binder passes in the clicked view, and the
     * switch picks the action by its id.
     */
    @OnClick({R.id.ll_back, R.id.tv_more_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_more_detail:
                Intent intent = new Intent(this, WalletDetailActivity.class);
                // The value 2 only has an effect if WalletDetailActivity reads the same
                // "defaultPosition" key.
                intent.putExtra("defaultPosition", 2);
                startActivity(intent);
                break;
        }
    }
}
