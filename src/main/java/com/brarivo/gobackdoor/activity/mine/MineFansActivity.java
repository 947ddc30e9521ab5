/*
 * Lists the user's fans from two tiers and shows how many there are. onCreate binds the views,
 * reads the stored userId, posts it to the getFans endpoint and sets the title. On status 1 the
 * callback copies every second-level and then every third-level entry into one flat list of
 * FansInnerModel. It attaches a MeFansAdapter over that list with a vertical LinearLayoutManager,
 * then writes the sum of the two tier sizes to tvSuccessCount. Other statuses toast the server's
 * message, and a failed request toasts a fixed one. tvFirstLevel and tvSecondLevel are bound but
 * never written here.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.MeFansAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.FansInnerModel;
import com.brarivo.gobackdoor.model.FansModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MineFansActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_success_count)
    TextView tvSuccessCount;
    @Bind(R.id.tv_first_level)
    TextView tvFirstLevel;
    @Bind(R.id.tv_second_level)
    TextView tvSecondLevel;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Read in onCreate, with a fixed default, and sent as the only form parameter of the POST.
     */
    private String userId;

    /**
     * The flat list shown by the adapter; nothing in this class clears it, so each successful
     * response appends to whatever is already there.
     */
    private ArrayList<FansInnerModel> list = new ArrayList<FansInnerModel>();
    /**
     * Both tier lists are replaced by the response's lists in initListUI; until then they hold
     * only these empty initial lists.
     */
    private List<FansModel.InfoBean.SecondLevelBean> secondLevelList = new ArrayList<>();
    private List<FansModel.InfoBean.ThirdLevelBean> thirdLevelList = new ArrayList<FansModel.InfoBean.ThirdLevelBean>();
    private MeFansAdapter meFansAdapter;
    private int successCount;
    /**
     * secondSize and thirdSize stay 0 when their tier is null or empty, because they are assigned
     * only inside the non-empty branches.
     */
    private int secondSize;
    private int thirdSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fans);
        ButterKnife.bind(this);
        // Uses the same fixed fallback id when no "userId" has been stored.
        userId = SP.getString(this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        initTitle(tvTitle, "我的粉丝");
    }

    private void initPageData() {
        OkHttpUtils.post()
                .url("http://www.service.example/app/api/getFans")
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
                        FansModel apiData = gson.fromJson(response, FansModel.class);
                        if (apiData.getStatus() == 1) {
                            // The order matters: initListUI sets secondSize and thirdSize, which
                            // initSuccessCount adds up, so calling them the other way round would
                            // show 0 on the first response.
                            initListUI(apiData);
                            initSuccessCount();
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    private void initSuccessCount() {
                        // For example, 3 second-level and 5 third-level fans give 8; a null or
                        // empty tier contributes 0.
                        successCount = secondSize + thirdSize;
                        tvSuccessCount.setText(successCount + "");
                    }

                    private void initListUI(FansModel apiData) {
                        secondLevelList = apiData.getInfo().getSecond_level();
                        thirdLevelList = apiData.getInfo().getThird_level();

                        // A null or empty tier is skipped. Each bean's nickname, amount and avatar
                        // are copied into a FansInnerModel, so both tiers share one row type in
                        // the adapter.
                        if (secondLevelList != null && secondLevelList.size() != 0) {
                            for (int i = 0; i < secondLevelList.size(); i++) {
                                FansModel.InfoBean.SecondLevelBean secondLevelBean = secondLevelList.get(i);
                                String nick_name = secondLevelBean.getNick_name();
                                double amount = secondLevelBean.getAmount();
                                String avatar = secondLevelBean.getAvatar();

                                FansInnerModel fansInnerModel = new FansInnerModel();
                                fansInnerModel.setNick_name(nick_name);
                                fansInnerModel.setAmount(amount);
                                fansInnerModel.setAvatar(avatar);
                                list.add(fansInnerModel);
                            }
                            secondSize = secondLevelList.size();
                        }

                        // Appended after the second-level entries, so third-level fans always
                        // follow them in the displayed list.
                        if (thirdLevelList != null && thirdLevelList.size() != 0) {
                            for (int i = 0; i < thirdLevelList.size(); i++) {
                                FansModel.InfoBean.ThirdLevelBean thirdLevelBean = thirdLevelList.get(i);
                                String nick_name = thirdLevelBean.getNick_name();
                                double amount = thirdLevelBean.getAmount();
                                String avatar = thirdLevelBean.getAvatar();

                                FansInnerModel fansInnerModel = new FansInnerModel();
                                fansInnerModel.setNick_name(nick_name);
                                fansInnerModel.setAmount(amount);
                                fansInnerModel.setAvatar(avatar);
                                list.add(fansInnerModel);
                            }
                            thirdSize = thirdLevelList.size();
                        }

                        // Each successful response builds a new adapter over list and a new layout
                        // manager, replacing any earlier ones on the RecyclerView.
                        meFansAdapter = new MeFansAdapter(MineFansActivity.this,R.layout.individual_me_fans,list);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MineFansActivity.this);
                        recyclerview.setLayoutManager(linearLayoutManager);
                        recyclerview.setAdapter(meFansAdapter);
                    }
                });
    }

    /**
     * Only the back row is wired to this handler, so it takes no view argument and always finishes
     * the activity.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
