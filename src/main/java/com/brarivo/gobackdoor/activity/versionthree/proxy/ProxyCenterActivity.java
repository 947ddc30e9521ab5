/*
 * Shows the agent center screen for the current user and sends taps on its entries to other
 * screens. onCreate sets the layout, binds the views, reads userId, then starts a GET request and
 * sets the fixed title bar. When the response arrives it is parsed with Gson into
 * ProxyCenterModel. On status 1 it fills the level label, the three money fields, the nickname and
 * the avatar; otherwise it passes the server message to T.showShort. The four period tabs only
 * restyle themselves so that exactly one stays highlighted.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.ProxyCenterModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class ProxyCenterActivity extends BaseActivity {

    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_zhekou_status)
    TextView tvZhekouStatus;
    @Bind(R.id.tv_margin)
    TextView tvMargin;
    @Bind(R.id.tv_shangyue_shouyi)
    TextView tvShangyueShouyi;
    @Bind(R.id.tv_benyueshouyi)
    TextView tvBenyueshouyi;
    @Bind(R.id.tv_yuefei_member)
    TextView tvYuefeiMember;
    @Bind(R.id.tv_nianfei_member)
    TextView tvNianfeiMember;
    @Bind(R.id.tv_xiajidaili_count)
    TextView tvXiajidailiCount;
    @Bind(R.id.tv_jinri)
    TextView tvJinri;
    @Bind(R.id.tv_zuori)
    TextView tvZuori;
    @Bind(R.id.tv_qiri)
    TextView tvQiri;
    @Bind(R.id.tv_sanshiri)
    TextView tvSanshiri;
    @Bind(R.id.rl_shouyi_detail)
    RelativeLayout rlShouyiDetail;
    @Bind(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.rl_baobiao_member)
    RelativeLayout rlBaobiaoMember;

    /**
     * userId is read once in onCreate and sent as the userId query parameter of the agent center
     * request.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up every
        // @Bind id in this layout.
        setContentView(R.layout.activity_proxy_center);
        ButterKnife.bind(this);
        // userId must be assigned before initData, because initPageData reads it when it builds
        // the request.
        userId = SP.getString(ProxyCenterActivity.this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        // initView only sets the title bar, so it does not depend on the request started just
        // before it.
        tvTitle.setText("代理商专区");
        ivRight.setImageResource(R.drawable.ic_plus);
        ivRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.tv_zhekou_status, R.id.tv_margin, R.id.tv_withdraw, R.id.rl_shouyi_detail, R.id.rl_baobiao_member, R.id.iv_right})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch; each case either finishes the
        // activity or opens another screen through toNextActivity.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_right:
                //跳到开通下级代理商
                toNextActivity(SubordinateProxyActivity.class);

                break;
            case R.id.tv_zhekou_status:
                toNextActivity(ZhekouStatusActivity.class);
                break;
            case R.id.tv_margin:
                toNextActivity(MarginMoneyActivity.class);
                break;
            case R.id.tv_withdraw:
                //提现
                break;
            case R.id.rl_shouyi_detail:
                //明细
                toNextActivity(ShouyiDetailActivity.class);
                break;
            case R.id.rl_baobiao_member:
                toNextActivity(MemberBaobiaoActivity.class);
                break;
        }
    }

    private void initPageData() {
        String url = "http://www.service.example/api/agent/agentCenter";
        // The request is asynchronous, so onCreate returns with the labels still showing their
        // layout defaults until a callback runs.
        OkHttpUtils.get()
                .url(url)
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On a network or transport failure, the exception text is passed to
                        // T.showShort and no view is changed.
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {


                        Gson gson = new Gson();
                        // Gson maps the raw JSON body onto ProxyCenterModel, and the fields below
                        // are read from its info object.
                        ProxyCenterModel apiData = gson.fromJson(response, ProxyCenterModel.class);
                        // Only status 1 counts as success; any other status shows the server's msg
                        // instead of filling the page.
                        if (apiData.getStatus() == 1) {
                            int myselfLevel = apiData.getInfo().getMyselfLevel();
                            // Levels 3, 4 and 5 each get their own label. For example, myselfLevel
                            // 4 selects the "4折" text, while any other value, such as 0 or 6,
                            // shows the deposit prompt instead.
                            if (myselfLevel == 3) {
                                tvZhekouStatus.setText("当前折扣：3折>");
                            } else if (myselfLevel == 4) {
                                tvZhekouStatus.setText("当前折扣：4折>");
                            } else if (myselfLevel == 5) {
                                tvZhekouStatus.setText("当前折扣：5折>");
                            } else {
                                tvZhekouStatus.setText("认证审核已通过，请缴纳保证金！");
                            }
                            // Each amount is shown as the currency sign followed by the value's
                            // string form, with no rounding or formatting applied here.
                            tvWithdrawMoney.setText("￥" + apiData.getInfo().getBalance());
                            tvShangyueShouyi.setText("￥" + apiData.getInfo().getLastMonth());
                            tvBenyueshouyi.setText("￥" + apiData.getInfo().getThisMonth());
                            String nick = apiData.getInfo().getUser().getNick();
                            // The avatar is loaded from the URL that SP.getString returns for key
                            // avatarUrl, not from the response; the default passed when the key is
                            // missing is an empty string.
                            String avatarUrl = SP.getString(ProxyCenterActivity.this,"avatarUrl","");
                            Glide.with(ProxyCenterActivity.this).load(avatarUrl).into(ivAvatar);
                            tvNick.setText(nick + "");
                        } else {
                            T.showShort(apiData.getMsg());
                        }


                    }
                });
    }

    @OnClick(R.id.tv_jinri)
    public void onTvJinriClicked() {
        // Each of the four tab handlers applies the same pattern: the clicked tab gets a
        // colorPrimary background with white text, and the other three get a white background with
        // red text, so exactly one tab looks selected.
        tvJinri.setBackgroundResource(R.color.colorPrimary);
        tvJinri.setTextColor(Color.WHITE);

        tvZuori.setBackgroundResource(R.color.white);
        tvZuori.setTextColor(Color.RED);

        tvQiri.setBackgroundResource(R.color.white);
        tvQiri.setTextColor(Color.RED);

        tvSanshiri.setBackgroundResource(R.color.white);
        tvSanshiri.setTextColor(Color.RED);
    }

    @OnClick(R.id.tv_zuori)
    public void onTvZuoriClicked() {
        tvJinri.setBackgroundResource(R.color.white);
        tvJinri.setTextColor(Color.RED);

        tvZuori.setBackgroundResource(R.color.colorPrimary);
        tvZuori.setTextColor(Color.WHITE);

        tvQiri.setBackgroundResource(R.color.white);
        tvQiri.setTextColor(Color.RED);

        tvSanshiri.setBackgroundResource(R.color.white);
        tvSanshiri.setTextColor(Color.RED);
    }

    @OnClick(R.id.tv_qiri)
    public void onTvQiriClicked() {
        tvJinri.setBackgroundResource(R.color.white);
        tvJinri.setTextColor(Color.RED);

        tvZuori.setBackgroundResource(R.color.white);
        tvZuori.setTextColor(Color.RED);

        tvQiri.setBackgroundResource(R.color.colorPrimary);
        tvQiri.setTextColor(Color.WHITE);

        tvSanshiri.setBackgroundResource(R.color.white);
        tvSanshiri.setTextColor(Color.RED);
    }

    @OnClick(R.id.tv_sanshiri)
    public void onTvSanshiriClicked() {
        tvJinri.setBackgroundResource(R.color.white);
        tvJinri.setTextColor(Color.RED);

        tvZuori.setBackgroundResource(R.color.white);
        tvZuori.setTextColor(Color.RED);

        tvQiri.setBackgroundResource(R.color.white);
        tvQiri.setTextColor(Color.RED);

        tvSanshiri.setBackgroundResource(R.color.colorPrimary);
        tvSanshiri.setTextColor(Color.WHITE);
    }
}
