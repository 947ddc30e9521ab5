/*
 * Lists the user's ads from the server and shares a page to a WeChat contact or to Moments, with
 * the picked ad's id added to the page's link. onCreate reads the share title, digest, link and
 * image from intent extras, then initPageData fetches the ads and builds the adapter. Tapping a
 * row stores advertId and opens the share popup, whose buttons call doShare. The title bar's Add
 * button runs checkIfMember, which sends members to an edit screen and offers everyone else a
 * membership or deposit choice. onActivityResult reloads the list when request 100 comes back with
 * result 666.
 */
package com.brarivo.gobackdoor.activity.news;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.brarivo.gobackdoor.activity.ad.ChooseAdTypeActivity;
import com.brarivo.gobackdoor.activity.ad.FunNewsEditActivity;
import com.brarivo.gobackdoor.activity.ad.PasteEditActivity;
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

public class ChooseWechatTiepianActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChooseWechatAdAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private List<AdListNewModel.InfoBean.ListBean> list = new ArrayList<>();
    private String userId;
    /**
     * Request code used by toNextActivityForResult and matched as the literal 100 in
     * onActivityResult, so changing one means changing the other.
     */
    private int requestCode = 100;
    /**
     * Id of the last tapped ad. The item click sets it before the popup opens, and doShare reads
     * it when building the link.
     */
    private String advertId;
    private String sharedTitle;
    private String sharedDigest;
    private String sharedLinkUrl;
    private String sharedImg;
    @Bind(R.id.frame_container)
    FrameLayout frameContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_choose_wechat_ad);
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; each
        // missing key falls back to an empty string.
        sharedTitle = getIntent().getExtras().getString("sharedTitle", "");
        sharedDigest = getIntent().getExtras().getString("sharedDigest", "");
        sharedLinkUrl = getIntent().getExtras().getString("sharedLinkUrl", "");
        sharedImg = getIntent().getExtras().getString("sharedImg", "");
        // Stored user id used by both requests, with a fixed fallback id when none is saved.
        userId = SP.getString(this, "userId", "374043");
        // initData only starts the asynchronous request, so initView sets the titles while the
        // RecyclerView still has no adapter.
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
        // Asks for page 1 with a page size of 200 in a single call, so at most 200 ads are listed
        // and no further pages are loaded.
        OkHttpUtils.get()
                .url("http://www.backend.example/app/api/query_advert_list")
                .addParams("adType", "4")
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
                        // Status 1 means success. Any other status shows the server's message and
                        // leaves any earlier adapter in place.
                        if (apiData.getStatus() == 1) {
                            // Replaces the list field, which the item click listener reads at
                            // click time, so positions index into the latest response.
                            list = apiData.getInfo().getList();
                            if (list != null && list.size() != 0) {
                                // 按广告类型设置条目布局
                                for (AdListNewModel.InfoBean.ListBean infoBean : list) {
                                    int adType = infoBean.getAdType();
                                    // Maps the server adType to the adapter's item layout type: 1
                                    // to 0, 3 to 1, 2 to 2 and 4 to 3. Any other adType keeps
                                    // whatever item type it already had.
                                    if (adType == 1) {
                                        infoBean.setItemType(0);
                                    } else if (adType == 2) {
                                        infoBean.setItemType(2);
                                    } else if (adType == 3) {
                                        infoBean.setItemType(1);
                                    } else if (adType == 4) {
                                        infoBean.setItemType(3);
                                    }
                                }
                            }
                            // A new adapter and layout manager are built on every successful load,
                            // so a reload after onActivityResult replaces the list's whole view
                            // state.
                            adapter = new ChooseWechatAdAdapter(ChooseWechatTiepianActivity.this, list);
                            linearLayoutManager = new LinearLayoutManager(ChooseWechatTiepianActivity.this);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    advertId = list.get(position).getAdvertId();
                                    showSharePop();
                                }
                            });
                            // 加载空视图
                            View emptyView = getLayoutInflater().inflate(R.layout.activity_ad_new_ad_empty_list,
                                    null);
                            // The adapter shows this view when the list has no rows.
                            adapter.setEmptyView(emptyView);
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    private void showSharePop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_share_no_ad, null);
        // 创建一个PopuWidow对象
        final PopupWindow pop = new PopupWindow(popView, -1, -1, true);
        // An alpha of 200 out of 255 gives a mostly opaque dark grey scrim behind the share
        // options.
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        // Gravity 0 with offsets 0,0 places the full-screen popup at the top-left of the window
        // that holds frameContainer.
        pop.showAtLocation(frameContainer, 0, 0, 0);
        pop.update();
        // 分享到具体平台
        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);
        LinearLayout llShareWechat = (LinearLayout) popView.findViewById(R.id.ll_share_wechat);
        LinearLayout llShareWechatMoment = (LinearLayout) popView.findViewById(R.id.ll_share_wechat_moment);
        LinearLayout layout = (LinearLayout) popView.findViewById(R.id.ll_share_with_ad);
        rlCancelAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel area dismisses the popup; the share buttons leave it open after
                // the share starts.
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
        // 拼接转发出去的URL
        String htmlOutUrl = sharedLinkUrl + "&advertId=" + advertId;
        // 加载Logo
        BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        OnekeyShare oks = new OnekeyShare();
        // With a platform set, the share goes straight to that WeChat target instead of showing a
        // list of platforms.
        oks.setPlatform(platform);
        // 关闭SSO授权
        oks.disableSSOWhenAuthorize();
        // Title, digest and image come from the extras read in onCreate, and empty strings are
        // passed as they are when those extras were missing.
        oks.setTitle(sharedTitle);
        oks.setText(sharedDigest);
        oks.setImageUrl(sharedImg);
        oks.setUrl(htmlOutUrl);
        oks.show(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // Add goes through a server membership check before any editor opens.
                checkIfMember();
                break;
        }
    }

    private void checkIfMember() {
        OkHttpUtils.get()
                .url("http://www.backend.example/app/api/getUserInfo")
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
                        // When the status is 1 but info is null, nothing happens and no message is
                        // shown.
                        if (apiData.getStatus() == 1) {
                            if (apiData.getInfo() != null) {
                                PersonalModel.InfoBean infoBean = apiData.getInfo();
                                String identity = infoBean.getIdentity();
                                // A non-empty identity counts as membership and passes
                                // PasteEditActivity to toNextActivity; a null or empty identity
                                // leads to the dialog.
                                if (!TextUtils.isEmpty(identity)) {
                                    //新增
                                    toNextActivity(PasteEditActivity.class);
                                } else {
                                    showMemberDialog(infoBean);
                                }
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    // Declared inside the anonymous callback so the dialog handlers can reach
                    // infoBean. The three buttons map to onFirst, onSecond and onThird in the
                    // order given to setBtnText.
                    private void showMemberDialog(final PersonalModel.InfoBean infoBean) {
                        StyledDialog.buildIosAlertVertical("您还不是会员,暂无发广告权限", "", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                toNextActivity(MemberProductActivity.class);
                            }

                            @Override
                            public void onSecond() {
                                // A calDeposits of 100 or more leads to ChooseAdTypeActivity. For
                                // example, 99 shows an insufficient-points toast and then goes to
                                // MemberProductActivity, the same target as the first button.
                                if (infoBean.getCalDeposits() >= 100) {
                                    toNextActivity(ChooseAdTypeActivity.class);
                                } else {
                                    T.showShort("积分不足");
                                    toNextActivity(MemberProductActivity.class);
                                }
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnText("成为会员", "100元后门存款体验一次", "取消").show();
                    }
                });
    }

    /**
     * Opens FunNewsEditActivity with the shared request code so its result reaches
     * onActivityResult.
     */
    private void toNextActivityForResult() {
        Intent intent = new Intent(ChooseWechatTiepianActivity.this, FunNewsEditActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only result code 666 for request 100 triggers a reload. Any other result,
                // including a cancel, leaves the list unchanged.
                if (resultCode == 666) {
                    // 刷新页面
                    initPageData();
                }
                break;
            default:
                break;
        }
    }
}
