/*
 * Shows one red packet's detail screen: the sender's avatar and nickname, the total amount, a
 * horizontal list of receivers and an advert fragment below them. onCreate reads the user id from
 * shared preferences and the packet id from the launching intent. It then issues a GET request
 * whose callback fills the views and swaps in a fragment chosen by the advert's content type.
 * Pull-to-refresh repeats the same request, and each successful response rebuilds the list and
 * replaces the fragment.
 */
package com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.RedPacketReceiverAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.RedPacketDetailModel;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

public class RedPacketDetailActivity extends BaseActivity {

    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_amount_get)
    TextView tvAmountGet;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Sent as the userId query parameter on every detail request.
     */
    private String userId;
    /**
     * Read once from the intent extras and reused on every refresh.
     */
    private String redPacketId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_detail_article);
        // Must come after setContentView, because the views it binds exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        // When no id has been stored, the fixed default passed here is used instead.
        userId = SP.getString(this, "userId", "374043");
        Bundle bundle = getIntent().getExtras();
        // An absent extra yields an empty string, which is still sent as the redPacketId
        // parameter.
        redPacketId = bundle.getString("redPacketId", "");
        // The request is asynchronous, so the refresh listener registered by initView is already
        // in place before any callback runs.
        initData();
        initView();
    }

    @Override
    public void initData() {
        initPageData();
    }

    @Override
    public void initView() {
        initRefreshEvent();
    }

    private void initRefreshEvent() {
        // LoadModel.NONE turns off load-more, so only pull-to-refresh calls back into this
        // listener.
        easyrefreshlayout.setLoadMoreModel(LoadModel.NONE);
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                // A refresh repeats the full request rather than fetching a partial update.
                initPageData();
            }
        });
    }

    /**
     * Both callbacks call refreshComplete, so the refresh indicator stops whether the request was
     * started by a pull or by onCreate.
     */
    private void initPageData() {
        String path = "http://www.backend.example/app/api/redPacket/getRedPacketDetail";
        OkHttpUtils
                .get()
                .url(path)
                .addParams("userId", userId)
                .addParams("redPacketId", redPacketId)
                .build()
                .execute(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                easyrefreshlayout.refreshComplete();
                                T.showShort(e.toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                easyrefreshlayout.refreshComplete();
                                // After the activity begins finishing, the response is dropped so
                                // no views are filled and no fragment transaction is started.
                                if (isFinishing()) {
                                    return;
                                }
                                Gson gson = new Gson();
                                RedPacketDetailModel apiData = gson.fromJson(response, RedPacketDetailModel.class);
                                // A status of 1 marks success; any other value shows the server's
                                // msg text as a toast.
                                if (apiData.getStatus() == 1) {
                                    RedPacketDetailModel.InfoBean.MyselfBean whoSendRedPacket = apiData.getInfo().getMyself();
                                    RedPacketDetailModel.InfoBean.RedPacketBean redPacketBean = apiData.getInfo().getRedPacket();
                                    Glide.with(RedPacketDetailActivity.this).load(whoSendRedPacket.getHeadPath()).into(ivAvatar);
                                    tvNick.setText(whoSendRedPacket.getNick());
                                    // Appending an empty string turns the amount into text before
                                    // it is passed to setText.
                                    tvAmountGet.setText(redPacketBean.getTotalAmount() + "");
                                    /**
                                     * 加载领取表单
                                     */
                                    List<RedPacketDetailModel.InfoBean.UsersBean> users = apiData.getInfo().getUsers();
                                    // A new adapter is built on every successful response, so a
                                    // refresh replaces the whole receiver list rather than
                                    // appending to it.
                                    RedPacketReceiverAdapter redPacketReceiverAdapter = new RedPacketReceiverAdapter(RedPacketDetailActivity.this, R.layout.individual_redpacket_receiver, users);
                                    // The receivers scroll sideways in a single row.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RedPacketDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    recyclerView.setAdapter(redPacketReceiverAdapter);
                                    // 加载Fragment
                                    RedPacketDetailModel.InfoBean.RedPacketBean.AdvertBean advertBean = apiData.getInfo().getRedPacket().getAdvert();
                                    initBottomFragment(advertBean);
                                } else {
                                    T.showShort(apiData.getMsg());
                                }
                            }
                        }
                );
    }

    /**
     * Picks the fragment for frameLayout by content type: 1 and 2 get an article or picture
     * fragment built from the advert id, while 3 and 4 both get a link fragment built from the
     * content URL. For example, a content type of 4 with some URL gives the same link fragment as
     * 3. Any other value adds nothing, and frameLayout keeps whatever it held before.
     */
    private void initBottomFragment(RedPacketDetailModel.InfoBean.RedPacketBean.AdvertBean advertBean) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (advertBean.getContentType() == 1) {//图文
            fragmentTransaction.replace(R.id.frameLayout, AdArticleFragment.newInstance(advertBean.getAdvertId()));
        } else if (advertBean.getContentType() == 2) {//图片
            fragmentTransaction.replace(R.id.frameLayout, AdPicFragment.newInstance(advertBean.getAdvertId()));
        } else if (advertBean.getContentType() == 3) {//跳转网页
            fragmentTransaction.replace(R.id.frameLayout, AdLinkFragment.newInstance(advertBean.getContentUrl()));
        } else if (advertBean.getContentType() == 4) {
            fragmentTransaction.replace(R.id.frameLayout, AdLinkFragment.newInstance(advertBean.getContentUrl()));
        }
        // The response can arrive after the activity has saved its state, and a plain commit would
        // throw IllegalStateException in that case.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Tapping the back row closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
