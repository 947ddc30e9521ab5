/*
 * Shows the news home tab: a sticky-header scroll page holding a banner, shortcut buttons and a
 * paged set of 17 news channels. onCreateView inflates the layout, binds the views, and loads the
 * channel catalogue from a JSON file, which must happen before initView builds the tabs. It then
 * wires the banner and asks the server whether the user is a partner account. Scroll callbacks
 * move the tab bar between its place in the page and a pinned container at the top. Shortcut taps
 * open other screens or WeChat, and a scanned QR code that holds a uid starts the PC-login screen.
 */
package com.brarivo.gobackdoor.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.ajguan.library.EasyRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.PCLoginActivity;
import com.brarivo.gobackdoor.activity.mine.PosterChooseActivity;
import com.brarivo.gobackdoor.activity.mine.sucaiku.SucaikuActivity;
import com.brarivo.gobackdoor.activity.news.NewsSearchPreActivity;
import com.brarivo.gobackdoor.activity.newsold.AccountNewsActivity;
import com.brarivo.gobackdoor.activity.versionthree.adpush.AdCenterActivity;
import com.brarivo.gobackdoor.activity.versionthree.poster.CustomPosterActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.ActivateProxyActivity;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.fragment.childfragment.ChannelFragment;
import com.brarivo.gobackdoor.fragment.childfragment.SucaikuListFragment;
import com.brarivo.gobackdoor.fragment.childfragment.VideoListFragment;
import com.brarivo.gobackdoor.model.NewsCategoryModel;
import com.brarivo.gobackdoor.model.PCLoginModel;
import com.brarivo.gobackdoor.model.PersonalModel;
import com.brarivo.gobackdoor.ugc.videorecord.TCVideoRecordActivity;
import com.brarivo.gobackdoor.utils.GetJsonDataUtil;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.StickyScrollView;
import com.brarivo.gobackdoor.view.pop.ActionItem;
import com.brarivo.gobackdoor.view.pop.TitlePopup;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.ugc.TXUGCRecord;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registered as its own StickyScrollView listener in initView, which is how onMyScrollChanged
 * receives vertical offsets.
 */
public class NewsFragment extends BaseFragment implements StickyScrollView.ScrollViewListener {

    @Bind(R.id.stickyScrollView)
    StickyScrollView stickyScrollView;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    @Bind(R.id.frameContainer)
    FrameLayout frameContainer;
    @Bind(R.id.ll_video_liebian)
    LinearLayout llVideoLiebian;
    @Bind(R.id.ll_my_work)
    LinearLayout llMyWork;
    @Bind(R.id.ll_xiaochengxu)
    LinearLayout llXiaochengxu;
    @Bind(R.id.ll_sticky_top)
    LinearLayout llStickyTop;
    @Bind(R.id.ll_sticky_itself)
    LinearLayout llStickyItself;
    @Bind(R.id.ll_will_sticky_top)
    LinearLayout llWillStickyTop;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_news_account)
    ImageView ivNewsAccount;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ll_3_ad_center)
    LinearLayout ll3AdCenter;
    @Bind(R.id.ll_haibao)
    LinearLayout llHaibao;
    @Bind(R.id.banner)
    Banner banner;

    /**
     * Tab titles in display order. Its indexes line up one to one with fragmentList and with the
     * pager's positions.
     */
    private List<String> tabList = new ArrayList<String>();
    private TitlePopup titlePopup;
    /**
     * Channel groups read from newsCategory.json; findTid searches it to map a tab title to a
     * channel id.
     */
    private List<NewsCategoryModel.NewsCategoryBean> newsCategoryList;
    /**
     * Holds the last id matched by findTid and keeps it across calls.
     */
    private String tid;
    /**
     * Read from preferences in onCreateView; a default id is used when none is stored.
     */
    private String userId;
    private TXUGCRecord mTXCameraRecord;
    /**
     * Child pages built once in initTabLayout; the adapter hands out these same instances.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ChannelPagerAdapter channelPagerAdapter;
    private View fragmentView;

    /**
     * Fills the tab titles at construction time, so tabList is complete before any view code reads
     * it.
     */
    public NewsFragment() {
        tabList.add("头条");
        tabList.add("推荐");
        tabList.add("视频");
        tabList.add("社会");
        tabList.add("历史");
        tabList.add("军事");
        tabList.add("娱乐");
        tabList.add("电影");
        tabList.add("财经");
        tabList.add("体育");
        tabList.add("科技");
        tabList.add("手机");
        tabList.add("数码");
        tabList.add("健康");
        tabList.add("读书");
        tabList.add("亲子");
        tabList.add("情感");
    }

    /**
     * Steps run in a fixed order. Binding comes first because every later step touches bound
     * fields, and initData must precede initView because initTabLayout needs newsCategoryList.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, fragmentView);
        userId = SP.getString(mActivity, "userId", "374043");
        initData();
        initView();
        initBannerClick();
        checkIfProxy();
        return fragmentView;
    }


    //检查用户是否为代理
    private void checkIfProxy() {
        // Asynchronous GET with the user id; the callbacks run after onCreateView has already
        // returned the view.
        OkHttpUtils.get()
                .url("http://www.app.example/app/api/getUserInfo")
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
                        // Status 1 means success. Any other status shows the server's msg text.
                        if (apiData.getStatus() == 1) {
                            if (apiData.getInfo() != null) {
                                PersonalModel.InfoBean infoBean = apiData.getInfo();
                                // Appending an empty string turns the user type into text, and the
                                // "isProxy" preference always stores that text form.
                                String userType = infoBean.getUserType() + "";
                                SP.setString(mActivity, "isProxy", userType);
                                // Type "3" marks the accounts that are asked to activate as a
                                // partner. For them the dialog is shown unless the user dismissed
                                // it before.
                                if (userType.equals("3")) {
                                    boolean isCancelProxy = SP.getBoolean(mActivity, "isCancelProxy", false);
                                    if (!isCancelProxy) {
                                        initProxyDialog();
                                    }
                                }
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }
                });
    }

    /**
     * 初始化代理提示弹窗
     */
    private void initProxyDialog() {
        // The first button opens the activation screen; the second records the refusal so
        // checkIfProxy never shows the dialog again on later launches.
        StyledDialog.buildIosAlert("亲爱的合伙人",
                "您已具备代理商开户资格，请立即进行账户激活。成功激活将会获得代理特权。",
                new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        L.i("onFirst");
                        toNextActivity(ActivateProxyActivity.class);
                    }

                    @Override
                    public void onSecond() {
                        L.i("onSecond");
                        // This flag is only ever set to true here, so once it is stored the prompt
                        // stays suppressed.
                        SP.setBoolean(mActivity, "isCancelProxy", true);
                    }

                    @Override
                    public void onThird() {
                        L.i("onThird");
                    }
                }).setBtnText("立即激活", "取消")
                .setTitleColor(R.color.black)
                .setMsgColor(R.color.little_little_black)
                .setBtnColor(R.color.blue, R.color.little_blue, R.color.little_blue)
                .show();
    }

    /**
     * Tapping anywhere on the banner opens the poster chooser; individual banner pages are not
     * told apart.
     */
    private void initBannerClick() {
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextActivity(PosterChooseActivity.class);
            }
        });
    }

    /**
     * Parses the bundled channel catalogue with Gson and keeps only its category list.
     */
    @Override
    public void initData() {
        String jsonData = new GetJsonDataUtil().getJson(mActivity, "newsCategory.json");
        Gson gson = new Gson();
        NewsCategoryModel newsCategoryModel = gson.fromJson(jsonData, NewsCategoryModel.class);
        newsCategoryList = newsCategoryModel.getNewsCategory();
    }

    /**
     * The tabs and their fragments must exist before initViewPager creates the adapter, because
     * getCount reads fragmentList.
     */
    @Override
    public void initView() {
        stickyScrollView.setScrollViewListener(this);
        initRefreshLayout();
        initTabLayout();
        initViewPager();
        initViewPagerChangeListener();
        initPopWindow();
    }


    private void initRefreshLayout() {
        initRefreshHead();
        initRefreshEvent();
    }

    /**
     * Builds a custom header view, starts its frame animation at once, and installs it on the
     * refresh layout with an opaque white background.
     */
    private void initRefreshHead() {
        View mTabRefresh = LayoutInflater.from(mActivity).inflate(R.layout.refresh_headview_zayin, null);
        ImageView ivRefreshIcon = (ImageView) mTabRefresh.findViewById(R.id.iv_refresh);
        ivRefreshIcon.setImageResource(R.drawable.refresh_head);
        // The cast works only while R.drawable.refresh_head is an animation-list drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivRefreshIcon.getDrawable();
        animationDrawable.start();
        easyrefreshlayout.setRefreshHeadView(mTabRefresh);
        easyrefreshlayout.setBackgroundColor(0xffffffff);
    }


    /**
     * Both callbacks finish immediately, so a pull or load-more gesture only plays the header
     * animation and reloads nothing.
     */
    private void initRefreshEvent() {
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                easyrefreshlayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                easyrefreshlayout.refreshComplete();
            }
        });
    }

    /**
     * Clears fragmentList first so a repeated call does not append a second set of pages. It then
     * adds one tab and one fragment per title, keeping both lists the same length.
     */
    private void initTabLayout() {
        fragmentList.clear();
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            // Position 1 is a material-library page and position 2 a video list. Every other title
            // becomes a ChannelFragment whose channel id is looked up by its exact title.
            if (i == 1) {
                SucaikuListFragment sucaikuListFragment = SucaikuListFragment.newInstance();
                fragmentList.add(sucaikuListFragment);
            } else if (i == 2) {
                VideoListFragment videoListFragment = VideoListFragment.newInstance();
                fragmentList.add(videoListFragment);
            } else {
                // If the title matches no catalogue entry, findTid returns the id left from the
                // previous title, or null for the first.
                String tid = findTid(tabList.get(i));
                ChannelFragment channelFragment = ChannelFragment.newInstance(tid);
                fragmentList.add(channelFragment);
            }
        }
    }

    /**
     * Uses the child fragment manager so the pages are owned by this fragment and go away with it.
     */
    private void initViewPager() {
        FragmentManager childFm = getChildFragmentManager();
        childFm.beginTransaction();
        channelPagerAdapter = new ChannelPagerAdapter(childFm);
        viewpager.setAdapter(channelPagerAdapter);
        // setupWithViewPager rebuilds the tab strip from the adapter's getPageTitle, so the
        // visible titles come from tabList through ChannelPagerAdapter.
        tabLayout.setupWithViewPager(viewpager);
    }


    private void initViewPagerChangeListener() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Stops any video player running on the page being left, so playback does not continue
            // off screen.
            @Override
            public void onPageSelected(int position) {
                // 页面切换后释放所有视频
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPopWindow() {
        titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(getActivity(), "发文章", R.drawable.ic_pop_article));
        titlePopup.addAction(new ActionItem(getActivity(), "发图片", R.drawable.ic_pop_pic));
        titlePopup.addAction(new ActionItem(getActivity(), "传视频", R.drawable.ic_pop_video_send));
        titlePopup.addAction(new ActionItem(getActivity(), "拍视频", R.drawable.ic_pop_video_screen));
        titlePopup.addAction(new ActionItem(getActivity(), "发广告", R.drawable.ic_pop_ad));
    }


    /**
     * Positions follow the order of the addAction calls in initPopWindow: 0 article, 1 picture, 2
     * upload video, 3 shoot video, 4 advert.
     */
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {

        @Override
        public void onItemClick(ActionItem item, int position) {
            //此处的item和position参数就是ActionItem的引用和位置,可做相应的处理
            switch (position) {
                // Only the fourth item, shooting a video, does anything; the other four items are
                // ignored.
                case 3:
                    //开始录制
                    toNextActivity(TCVideoRecordActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The annotation lists the eight ids that the binder wires to this method; a view added here
     * also needs its listener set up by the binder.
     */
    @OnClick({R.id.ll_search, R.id.iv_news_account, R.id.iv_scan, R.id.ll_3_ad_center, R.id.ll_haibao, R.id.ll_xiaochengxu, R.id.ll_my_work, R.id.ll_video_liebian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                toNextActivity(NewsSearchPreActivity.class);
                break;
            case R.id.iv_news_account:
                toNextActivity(AccountNewsActivity.class);
                break;
            // The scanner result returns to onActivityResult under REQUEST_CODE.
            case R.id.iv_scan:
                Intent intent = new Intent(mActivity, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.ll_3_ad_center:
                toNextActivity(AdCenterActivity.class);
                break;
            case R.id.ll_haibao:
                toNextActivity(CustomPosterActivity.class);
                break;
            case R.id.ll_xiaochengxu:
                String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始id
                // Opens the release build of the configured WeChat mini program through the WeChat
                // SDK.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case R.id.ll_my_work:
                toNextActivity(SucaikuActivity.class);
                break;
            case R.id.ll_video_liebian:
                T.showShort("敬请期待");
                break;
        }
    }

    /**
     * t is the vertical scroll offset of the scroll view. For example, with
     * llWillStickyTop.getTop() at 400, t = 200 places the bar back in the page and t = 450 pins it
     * at the top.
     */
    @Override
    public void onMyScrollChanged(StickyScrollView stickyScrollView, int l, int t, int oldl, int oldt) {
        // At t == 0, and when t equals the bar's top exactly, nothing moves and the bar stays
        // where it last was.
        if (t != 0) {
            if (t > 0 && t < llWillStickyTop.getTop()) {
                // The parent check makes the move happen only once per crossing. It also avoids
                // adding a view that still has a parent, which Android rejects.
                if (llStickyItself.getParent() == llStickyTop) {
                    llStickyTop.removeView(llStickyItself);
                    llWillStickyTop.addView(llStickyItself);
                }
            } else if (t != llWillStickyTop.getTop() && t > llWillStickyTop.getTop()) {
                if (llStickyItself.getParent() == llWillStickyTop) {
                    llWillStickyTop.removeView(llStickyItself);
                    llStickyTop.addView(llStickyItself);
                }
            }
        }
        L.i("tValue", t + "");
    }

    /**
     * Scans every category and every entry without stopping early, so when a title appears more
     * than once, the last match wins.
     */
    private String findTid(CharSequence selectedStr) {
        for (int i = 0; i < newsCategoryList.size(); i++) {
            List<NewsCategoryModel.NewsCategoryBean.TListBean> tList = newsCategoryList.get(i).getTList();
            for (int j = 0; j < tList.size(); j++) {
                String tname = tList.get(j).getTname();
                if (tname.equals(selectedStr)) {
                    tid = tList.get(j).getTid();
                }
            }
        }
        // Returns the shared field rather than a local variable.
        return tid;
    }

    /**
     * 扫描二维码
     */
    private int REQUEST_CODE = 100;

    /**
     * Extras from the scanner: result_type 1 carries the decoded text in result_string, and type 2
     * means decoding failed. Null data or null extras do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                // The extras are read only after the request code matches, so results for other
                // requests pass through untouched.
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // Only text containing "uid" is treated as a PC-login code. Anything else is
                    // shown raw in a long toast.
                    if (result != null && result.contains("uid")) {
                        Gson gson = new Gson();
                        PCLoginModel pcLoginModel;
                        // The text may contain "uid" and still not be valid JSON. On
                        // JsonSyntaxException it is shown raw instead of starting PC login.
                        try {
                            pcLoginModel = gson.fromJson(result, PCLoginModel.class);
                        } catch (JsonSyntaxException e) {
                            Toast.makeText(mActivity, "扫描结果:" + result, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = new Intent(mActivity, PCLoginActivity.class);
                        intent.putExtra("uid", pcLoginModel.getUid());
                        startActivity(intent);
                    } else {
                        Toast.makeText(mActivity, "扫描结果:" + result, Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    // Any other result_type is ignored without feedback.
                    Toast.makeText(mActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Serves the prebuilt pages and titles; its count and titles depend on fragmentList and
     * tabList staying the same length.
     */
    class ChannelPagerAdapter extends FragmentStatePagerAdapter {
        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the stored instance for the position instead of creating a new one.
         */
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Supplies the tab text that setupWithViewPager shows.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }
    }

    /**
     * Runs when the fragment's view is destroyed, which can happen while the fragment itself lives
     * on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound view fields through the binder's unbind, so they must not be used after
        // this point.
        ButterKnife.unbind(this);
    }
}
