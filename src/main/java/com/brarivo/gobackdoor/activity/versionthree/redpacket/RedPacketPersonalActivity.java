package com.brarivo.gobackdoor.activity.versionthree.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.RedPacketUserCenterModel;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class RedPacketPersonalActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_tag_tip)
    TextView tvTagTip;
    @Bind(R.id.tv_charge)
    TextView tvCharge;
    @Bind(R.id.tv_houmen_jinbi)
    TextView tvHoumenJinbi;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_member_days_left)
    TextView tvMemberDaysLeft;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read from preferences in onCreate and sent as the only query parameter. It falls back to a
     * fixed default id when nothing is stored.
     */
    private String userId;
    /**
     * Time in milliseconds at the last successful response, compared directly with the VIP end
     * time.
     */
    private long nowTime;


    /**
     * Tab titles, index-aligned with fragmentList: 0 is received packets, 1 is sent packets.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The titles are added at construction so getPageTitle can read them as soon as the adapter is
     * attached.
     */
    public RedPacketPersonalActivity() {
        tabList.add("抢到的红包");
        tabList.add("我发的红包");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_personal);

        // Binding must come before initData and initView, since both paths write to the bound
        // fields.
        ButterKnife.bind(this);

        // userId must be set here before initData, or the request would be sent with a null
        // parameter.
        userId = SP.getString(this, "userId", "374043");

        // initData only starts an asynchronous request. initView runs immediately after, so the
        // tabs are built before any user data arrives.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    /**
     * 获取个人中心信息
     */
    private void initPageData() {
        OkHttpUtils
                .get()
                .url("http://api.example/app/api/user/userCenter")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response can arrive after the activity has finished; returning early
                        // avoids updating views of a closing screen.
                        if (isFinishing()) {
                            return;
                        }
                        Gson gson = new Gson();
                        RedPacketUserCenterModel apiData = gson.fromJson(response, RedPacketUserCenterModel.class);
                        // A status of 1 is treated as success; any other status shows the server
                        // message as a toast.
                        if (apiData.getStatus() == 1) {     //请求数据成功
                            double gold = apiData.getInfo().getGold();
                            double balance = apiData.getInfo().getBalance();

                            //获取数据成功，初始化用户信息
                            tvHoumenJinbi.setText(gold + "");
                            tvBalance.setText(balance + "");

                            // The nickname and avatar come from stored preferences, not from this
                            // response. Both default to an empty string.
                            String nick = SP.getString(RedPacketPersonalActivity.this, "nick", "");
                            String avatarUrl = SP.getString(RedPacketPersonalActivity.this, "avatarUrl", "");
                            tvNick.setText(nick);
                            Glide.with(RedPacketPersonalActivity.this).load(avatarUrl).into(ivAvatar);

                            RedPacketUserCenterModel.InfoBean.VipInfoBean vipInfo = apiData.getInfo().getVipInfo();
                            //获取当前时间
                            Date dateNow = new Date();
                            nowTime = dateNow.getTime();

                            // If vipInfo is null or the end time is already past, the tag reads
                            // "non-VIP member" and the days view reads "0". For an end time still
                            // ahead, the days view gets the end date formatted by DateUtil and the
                            // tag is left as is. When nowTime equals the end time exactly, no
                            // branch matches and both views keep their previous text.
                            if (vipInfo == null) {
                                tvTagTip.setText("非VIP会员");
                                tvMemberDaysLeft.setText("0");
                            } else if (vipInfo != null && (nowTime > vipInfo.getVipEndTime())) {    //会员时间不为空，并且当前时间大于vip到期时间
                                tvTagTip.setText("非VIP会员");
                                tvMemberDaysLeft.setText("0");
                            } else if (vipInfo != null && nowTime < vipInfo.getVipEndTime()) {    //会员时间不为空，并且当前时间小于vip到期时间
                                long endTime = vipInfo.getVipEndTime();
                                String endTimeShort = DateUtil.long2strTimeShort(endTime);
                                tvMemberDaysLeft.setText("" + endTimeShort);
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // The title reads "Personal center" and the right-hand text reads "Withdraw"; the
        // right-hand view is made visible only here.
        tvTitle.setText("个人中心");
        tvRight.setText("提现");
        tvRight.setVisibility(View.VISIBLE);

        initTabLayout();
        initViewPager();
    }


    /**
     * The annotation lists six ids, but only the back row does anything. Clicks on the other views
     * reach the default branch and are ignored.
     */
    @OnClick({R.id.ll_back, R.id.tv_right, R.id.tv_charge, R.id.tv_houmen_jinbi, R.id.tv_balance, R.id.tv_member_days_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Tabs and fragments are added in pairs, so tab 0 matches the received fragment and tab 1
     * matches the sent fragment.
     */
    private void initTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText(tabList.get(0)));
        RedPacketReceivedFragment receivedFragment = RedPacketReceivedFragment.newInstance();
        fragmentList.add(receivedFragment);
        tabLayout.addTab(tabLayout.newTab().setText(tabList.get(1)));
        RedPacketSendedFragment sendedFragment = RedPacketSendedFragment.newInstance();
        fragmentList.add(sendedFragment);
    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        CategoryAdapter viewpagerAdapter = new CategoryAdapter(fm);

        viewPager.setAdapter(viewpagerAdapter);

        // setupWithViewPager clears the existing tabs and recreates them from the adapter's
        // getPageTitle. The tabs shown therefore take their titles from tabList through the
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * ViewPager 适配器
     */
    class CategoryAdapter extends FragmentStatePagerAdapter {

        public CategoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initTabLayout rather than creating a new one, so
            // position 0 is always the received list.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Two pages, one for each fragment added in initTabLayout.
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }
    }


}
