/*
 * Shows the agent verification details that the user submitted. onCreate sets the layout, binds
 * the views and reads userId, then initData starts a GET request for the user's info. On status 1
 * with an agentAudit present, the audit type chooses which card is visible and which labels are
 * filled. Other statuses pass the server message to T.showShort, and a failed request shows a
 * fixed message. The back button only finishes the activity.
 */
package com.brarivo.gobackdoor.activity.versionthree.proxy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.PersonalModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ProxyWaitCheckActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    @Bind(R.id.card_personal)
    CardView cardPersonal;
    @Bind(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @Bind(R.id.tv_faren_name)
    TextView tvFarenName;
    @Bind(R.id.tv_social_code)
    TextView tvSocialCode;
    @Bind(R.id.card_company)
    CardView cardCompany;

    /**
     * userId is read once in onCreate and sent as the userId query parameter of the user info
     * request.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_wait_check_list);
        ButterKnife.bind(this);
        // userId must be set before initData, because initPageData adds it to the request.
        userId = SP.getString(ProxyWaitCheckActivity.this, "userId", "374043");
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    /**
     * initView is empty; every visible change on this screen comes from the response callback.
     */
    @Override
    public void initView() {
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    private void initPageData() {
        // The request is asynchronous, so both cards keep their layout visibility until onResponse
        // runs.
        OkHttpUtils.get()
                .url("http://www.service.example/api/getUserInfo")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows a fixed message and leaves both cards
                        // unchanged.
                        T.showShort("网络繁忙，请重试");

                    }

                    @Override
                    public void onResponse(String response, int id) {


                        Gson gson = new Gson();
                        PersonalModel apiData = gson.fromJson(response, PersonalModel.class);
                        // Only status 1 fills the page; any other status shows the server's msg.
                        if (apiData.getStatus() == 1) {
                            // If info or agentAudit is absent, nothing is shown and no error
                            // message is raised.
                            if (apiData.getInfo() != null && apiData.getInfo().getAgentAudit() != null) {
                                PersonalModel.InfoBean.AgentAuditBean auditBean = apiData.getInfo().getAgentAudit();

                                int type = auditBean.getType();
                                //1:个人认证 2.企业认证
                                if (type == 1) {
                                    // Type 1 shows the personal card and hides the company card,
                                    // so only one of the two is visible.
                                    cardPersonal.setVisibility(View.VISIBLE);
                                    cardCompany.setVisibility(View.GONE);
                                    //显示个人认证

                                    String realName = auditBean.getRealName();
                                    String idCard = auditBean.getIdCard();
                                    tvRealName.setText(realName);
                                    tvIdcard.setText(idCard);
                                } else if (type == 2) {
                                    cardCompany.setVisibility(View.VISIBLE);
                                    cardPersonal.setVisibility(View.GONE);
                                    //显示企业认证
                                    String enterpriseName = auditBean.getEnterpriseName();
                                    String realName = auditBean.getRealName();
                                    String socialCreditCode = auditBean.getSocialCreditCode();
                                    tvEnterpriseName.setText(enterpriseName);
                                    // The company card reuses getRealName for the tvFarenName
                                    // label, so the same audit field backs the name in both card
                                    // types.
                                    tvFarenName.setText(realName);
                                    tvSocialCode.setText(socialCreditCode);
                                }
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }
}
