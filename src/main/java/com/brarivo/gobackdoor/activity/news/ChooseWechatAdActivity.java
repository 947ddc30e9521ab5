/*
 * Lists the user's adverts and, when one is tapped, offers to share a link to WeChat friends or
 * Moments that carries the chosen advert's id. onCreate reads the share title, image, digest and
 * link from the intent extras and the user id from SP, then initPageData fetches the adverts, maps
 * each adType to an adapter item type and builds the adapter. An item tap stores advertId and
 * opens a full-screen popup whose buttons call doShare with a platform name. The add button runs
 * checkIfMember, which opens FunNewsEditActivity or a dialog leading to MemberProductActivity.
 * onActivityResult reloads the list for request code 100 when the result is 666.
 */
package com.brarivo.gobackdoor.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.ad.FunNewsEditActivity;
import com.brarivo.gobackdoor.activity.mine.MemberProductActivity;
import com.brarivo.gobackdoor.adapter.ChooseWechatAdAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.AdListNewModel;
import com.brarivo.gobackdoor.model.PersonalModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择广告数据页
 */

public class ChooseWechatAdActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private LinearLayoutManager linearLayoutManager;
    private ChooseWechatAdAdapter adapter;
    /**
     * Replaced by each successful response. The item click handler reads from this field by
     * position, so it must be the same list the adapter shows.
     */
    private List<AdListNewModel.InfoBean.ListBean> list = new ArrayList<>();
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private String userId;
    /**
     * Used by toNextActivityForResult. onActivityResult matches the literal 100, so changing this
     * field alone would stop the reload from firing.
     */
    private int requestCode = 100;
    /**
     * Set on each item tap and read by doShare, so the share always uses the most recently tapped
     * advert. It is null before any tap.
     */
    private String advertId;
    @Bind(R.id.frame_container)
    FrameLayout frameContainer;
    private String sharedTitle;
    private String sharedImg;
    private String sharedDigest;
    private String sharedLinkUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_choose_wechat_ad);
        ButterKnife.bind(this);
        sharedTitle = getIntent().getExtras().getString("sharedTitle", "");
        sharedImg = getIntent().getExtras().getString("sharedImg", "");
        sharedDigest = getIntent().getExtras().getString("sharedDigest", "");
        sharedLinkUrl = getIntent().getExtras().getString("sharedLinkUrl","");
        // Falls back to a fixed id when no userId is stored. The list request and the membership
        // check both send this value.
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
        tvTitle.setText("选择广告");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
    }

    private void initPageData() {
        // Asks for page 1 with up to 200 items and has no paging, so adverts beyond the first 200
        // are never shown.
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/app/api/query_advert_list")
                .addParams("adType", "2")
                .addParams("userId", userId)
                .addParams("status", "2")
                .addParams("currentPage", "1")
                .addParams("pageSize", "200")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        AdListNewModel apiData = gson.fromJson(response, AdListNewModel.class);
                        if (apiData.getStatus() == 1) {
                            list = apiData.getInfo().getList();
                            if (list != null && list.size() != 0) {
                                for (AdListNewModel.InfoBean.ListBean infoBean : list) {
                                    int adType = infoBean.getAdType();
                                    // Mapping: adType 1 becomes item type 0, 2 stays 2, and 3
                                    // becomes 1. Any other adType keeps whatever item type the
                                    // bean already had.
                                    switch (adType) {
                                        case 1:
                                            infoBean.setItemType(0);
                                            break;
                                        case 2:
                                            infoBean.setItemType(2);
                                            break;
                                        case 3:
                                            infoBean.setItemType(1);
                                            break;
                                    }
                                }
                            }
                            // The adapter is rebuilt on every successful load, including after
                            // onActivityResult, so the click listener and empty view below are
                            // attached again each time.
                            adapter = new ChooseWechatAdAdapter(ChooseWechatAdActivity.this, list);
                            linearLayoutManager = new LinearLayoutManager(ChooseWechatAdActivity.this);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The position indexes the list field, which is the same list
                                    // passed to the adapter above.
                                    advertId = list.get(position).getAdvertId();
                                    //分享页
                                    showSharePop();
                                }
                            });

                            // Inflated without a parent. It is shown in place of items when the
                            // returned list has no entries.
                            View emptyView = getLayoutInflater().inflate(R.layout.activity_ad_new_ad_empty_list, null);
                            adapter.setEmptyView(emptyView);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * The popup fills the screen and is focusable. The semi-transparent background dims the page
     * behind it. Only the cancel area dismisses it; the share buttons leave it open while the
     * share flow starts.
     */
    private void showSharePop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_share_no_ad, null);
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        pop.update();
        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);
        LinearLayout llShareWechat = (LinearLayout) popView.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareWechatMoment = (LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment);
        final LinearLayout layout = (LinearLayout) popView.findViewById(R.id.ll_share_with_ad);
        rlCancelAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(Wechat.NAME);
            }


        });
        llShareWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(WechatMoments.NAME);
            }
        });
    }

    private void doShare(String platform) {
        // Appends the advert id as an extra query parameter. Example: a link of page?id=7 with
        // advertId 42 becomes page?id=7&advertId=42.
        String htmlOutUrl = sharedLinkUrl  + "&advertId=" + advertId;
        OnekeyShare oks = new OnekeyShare();
        //指定分享的平台
        oks.setPlatform(platform);
        //关闭SSO授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(sharedTitle);
        // text是分享文本
        oks.setText(sharedDigest);
        // imageUrl是图片的网络路径
        oks.setImageUrl(sharedImg);
        // 分享链接
        oks.setUrl(htmlOutUrl);
        // Starts the share flow for the single platform set above, using the title, digest, image
        // and link collected from the intent extras.
        oks.show(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                checkIfMember();
                break;
        }
    }

    /**
     * A user counts as a member when status is 1, info is present and identity is non-empty. When
     * info is null, nothing happens and no message is shown.
     */
    private void checkIfMember() {
        OkHttpUtils
                .get()
                .url("http://www.app-server.example/app/api/getUserInfo")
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
                        PersonalModel apiData = gson.fromJson(response, PersonalModel.class);
                        if (apiData.getStatus() == 1) {//正常
                            if (apiData.getInfo() != null) {
                                PersonalModel.InfoBean infoBean = apiData.getInfo();
                                String identity = infoBean.getIdentity();
                                if (!TextUtils.isEmpty(identity)) {
                                    toNextActivity(FunNewsEditActivity.class);
                                } else {
                                    showMemberDialog();
                                }
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    private void showMemberDialog() {
                        // The first button only closes the dialog. The second opens the membership
                        // purchase page.
                        StyledDialog.buildIosAlert("您还不是会员，暂无发广告权限", "", new MyDialogListener() {
                            @Override
                            public void onFirst() {

                            }

                            @Override
                            public void onSecond() {
                                toNextActivity(MemberProductActivity.class);
                            }
                        }).setBtnText("取消", "成为会员").show();
                    }
                });
    }

    /**
     * Opens the editor with requestCode, so its result comes back to onActivityResult.
     */
    private void toNextActivityForResult() {
        Intent intent = new Intent(this, FunNewsEditActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                // Only result 666 for request code 100 triggers a reload. Any other result leaves
                // the current list as it is.
                if (resultCode == 666) {
                    initPageData();
                }
                break;
        }
    }
}
