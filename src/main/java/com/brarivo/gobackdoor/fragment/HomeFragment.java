/*
 * Builds the home screen: a pull-to-refresh page with an ad banner, a rolling text strip, a row of
 * sort buttons and a tab strip whose pages are category lists. onCreateView binds the views and
 * reads the saved user id, then runs four steps in order. It starts the version check, loads home
 * data (from a cached response under 20 seconds old, or from the server), wires the tabs and
 * pager, and requests banner ads. Sort clicks and scroll position are not applied here; they are
 * posted on the default EventBus as CategorySortEvent and CategoryScrollEvent. As the page
 * scrolls, the sort row moves between an in-page slot and a top slot so it stays visible.
 */
package com.brarivo.gobackdoor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.home.SearchPreActivity;
import com.brarivo.gobackdoor.activity.mine.MemberProductActivity;
import com.brarivo.gobackdoor.activity.news.AdArticleActivity;
import com.brarivo.gobackdoor.activity.news.AdPicActivity;
import com.brarivo.gobackdoor.base.BaseFragment;
import com.brarivo.gobackdoor.eventbus.CategoryScrollEvent;
import com.brarivo.gobackdoor.eventbus.CategorySortEvent;
import com.brarivo.gobackdoor.fragment.childfragment.CategoryHomeFragment;
import com.brarivo.gobackdoor.global.GlideImageLoaderHomeBanner;
import com.brarivo.gobackdoor.model.BaseResultModel;
import com.brarivo.gobackdoor.model.HomeAdTaobaoModel;
import com.brarivo.gobackdoor.model.HomeUIModel;
import com.brarivo.gobackdoor.model.VersionInfoModel;
import com.brarivo.gobackdoor.utils.AppUtils;
import com.brarivo.gobackdoor.utils.DateUtil;
import com.brarivo.gobackdoor.utils.L;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.utils.T;
import com.brarivo.gobackdoor.view.StickyScrollView;
import com.xiaosu.DataSetAdapter;
import com.xiaosu.VerticalRollingTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment registers itself as the StickyScrollView listener in initView, so onMyScrollChanged
 * receives every scroll offset of the page.
 */
public class HomeFragment extends BaseFragment implements StickyScrollView.ScrollViewListener {

    @Bind(R.id.ll_sticky_top)
    LinearLayout llStickyTop;
    @Bind(R.id.stickyScrollView)
    StickyScrollView stickyScrollView;
    @Bind(R.id.ll_sticky_itself)
    LinearLayout llStickyItself;
    @Bind(R.id.easyrefreshlayout)
    EasyRefreshLayout easyrefreshlayout;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    private View fragmentView;
    /**
     * Tab titles. Index i pairs with index i of tabCatList, and getPageTitle reads this same list,
     * so the tab strip and the pager stay in step.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * Category argument for each tab's page, passed unchanged to CategoryHomeFragment.newInstance.
     * The first entry is empty and some entries hold several comma-separated ids.
     */
    private List<String> tabCatList = new ArrayList<>();
    /**
     * One category page per tab, rebuilt by initTabLayout and served from this list by
     * CategoryAdapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_synthesize)
    TextView tvSynthesize;
    @Bind(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @Bind(R.id.tv_newest)
    TextView tvNewest;
    @Bind(R.id.tv_hand_price)
    TextView tvHandPrice;
    @Bind(R.id.banner)
    Banner banner;
    /**
     * Ad entries from the latest successful banner response; each load replaces the list rather
     * than appending to it.
     */
    private List<HomeAdTaobaoModel.InfoBean> bannerApiList = new ArrayList<>();
    /**
     * Cover of each banner entry, in the same order, handed to the banner as its image list. It is
     * cleared before every refill so a repeated load does not stack images.
     */
    private List bannerPicList = new ArrayList<>();
    @Bind(R.id.verticalRollingTextView)
    VerticalRollingTextView verticalRollingTextView;
    /**
     * Info block of the last home response that had status 1 and non-null info.
     */
    private HomeUIModel.InfoBean infoBean;
    /**
     * Sort code most recently posted in a CategorySortEvent. It stays empty until a sort button is
     * tapped.
     */
    private String nowCategorySort = "";
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * Read from preferences in onCreateView. It becomes true once the user picks the dialog's
     * first button; while the stored flag stays true, checkVersion is not called.
     */
    private boolean isCancelUpdate;
    private String verNameOnline;
    private String verNameLocal;
    private String updateContent;
    private ProgressDialog downloadProgressDialog;
    /**
     * User id sent with the banner, home-data and view-status requests. A fixed id is used when
     * none is stored.
     */
    private String userId;
    /**
     * Raw JSON of the last applied home response and the epoch milliseconds when it was applied.
     * Both are mirrored in preferences so a quick reopen can skip the network.
     */
    private String homeCache = "";
    private Long homeBeforTime;
    @Bind(R.id.ll_will_sticky_top)
    LinearLayout llWillStickyTop;
    @Bind(R.id.frameContainer)
    FrameLayout frameContainer;
    @Bind(R.id.ll_search_new)
    LinearLayout llSearch;


    /**
     * Cache age limit in seconds, compared against the interval computed in initData.
     */
    private final int CACHE_INTERVAL_TIME = 20;

    /**
     * Fills the two parallel lists once per instance, with thirteen entries each. Adding a tab
     * means adding a title and a category at the same position; otherwise initTabLayout reads past
     * the end of the shorter list.
     */
    public HomeFragment() {
        tabList.add("全部");
        tabList.add("女装");
        tabList.add("数码");
        tabList.add("居家");
        tabList.add("家电");
        tabList.add("男装");
        tabList.add("鞋包");
        tabList.add("配饰");
        tabList.add("美妆");
        tabList.add("母婴");
        tabList.add("食品");
        tabList.add("内衣");
        tabList.add("其他");

        tabCatList.add("");
        tabCatList.add("16");
        tabCatList.add("11,14,1512");
        tabCatList.add("21");
        tabCatList.add("50012100,21");
        tabCatList.add("30");
        tabCatList.add("50006843");
        tabCatList.add("50013864");
        tabCatList.add("50010788");
        tabCatList.add("50008165");
        tabCatList.add("50026800");
        tabCatList.add("1625");
        tabCatList.add("50023724");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_home, null);
        // Binding comes first because every init method below reads the bound fields.
        ButterKnife.bind(this, fragmentView);
        userId = SP.getString(mActivity, "userId", "374043");
        isCancelUpdate = SP.getBoolean(mActivity, "isCancelUpdate", false);
        // initData may apply cached data immediately, which touches the rolling text view and may
        // show the popup over frameContainer; both are already bound by then. The network paths
        // finish later and check for a destroyed view.
        initUpdateUI();
        initData();
        initView();

        // Banner ads load independently of the home data, and their reply may arrive before or
        // after it.
        initBanner();
        return fragmentView;
    }



    @Override
    public void initData() {
        Date dateNow = new Date();
        homeCache = SP.getString(mActivity, "homeCache", "");
        homeBeforTime = SP.getLong(mActivity, "homeBeforTime", 0);
        // Age of the cache in whole seconds. For example, a cache saved 15 400 ms ago gives 15,
        // which is under 20 and is reused, while 25 000 ms gives 25 and triggers a reload. With no
        // saved time the default of 0 makes the age enormous, but an empty cache already forces a
        // reload.
        int intervalTime = (int) ((dateNow.getTime() - homeBeforTime) / 1000);  // 秒
        if (TextUtils.isEmpty(homeCache)) {
            initPageData();
        } else {
             // Using the cache still goes through initHomeUIData, which stores a fresh timestamp.
             // Every reopen inside the window therefore restarts the 20-second count.
             if (intervalTime < CACHE_INTERVAL_TIME) {
                initHomeUIData(homeCache);
            } else {
                initPageData();
            }
        }
    }

    @Override
    public void initView() {
        stickyScrollView.setScrollViewListener(this);
        initRefreshLayout();
        // initTabLayout must run before initViewPager because the adapter serves fragmentList,
        // which initTabLayout fills.
        initTabLayout();
        initViewPager();
        initTabSelectedListener();
    }

    /**
     * Requests ads of type 1 for this user. On status 1 it fills the banner with the entries'
     * covers and attaches click routing; any other status only shows the server message.
     */
    private void initBanner() {
        OkHttpUtils.get()
                .url("http://api.backend.example/app/api/query_main_advert")
                .addParams("adType", "1")
                .addParams("userId", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        final HomeAdTaobaoModel apiData = gson.fromJson(s, HomeAdTaobaoModel.class);
                        if (apiData.getStatus() == 1) {

                            // The reply can arrive after onDestroyView has unbound the fields,
                            // leaving banner null. Returning here avoids touching a released view.
                            if (banner == null) {
                                return;
                            }
                            bannerApiList = apiData.getInfo();
                            bannerPicList.clear();
                            for (HomeAdTaobaoModel.InfoBean bean : bannerApiList) {
                                bannerPicList.add(bean.getCover());
                            }

                            // The loader and image list are set before start, so the banner
                            // renders this response's covers.
                            banner.setImageLoader(new GlideImageLoaderHomeBanner());
                            banner.setImages(bannerPicList);
                            banner.start();

                            // Click routing reads from this apiData, captured in the listener, so
                            // clicks follow the same entries the banner is showing.
                            initBannerClick(apiData);
                        } else {
                            T.showShort(apiData.getMsg());

                        }
                    }

                    /**
                     * 前两条按内容类型打开对应页面，第三条打开会员商品页
                     * @param apiData
                     */
                    private void initBannerClick(final HomeAdTaobaoModel apiData) {
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // position indexes this response's entry list, which matches the
                                // cover order built above.
                                HomeAdTaobaoModel.InfoBean bean = apiData.getInfo().get(position);
                                int contentType = bean.getContentType();
                                // Only the first three slots react. Slots 0 and 1 open content by
                                // type, slot 2 opens the member product page whatever its entry
                                // holds, and any later slot does nothing.
                                if (position == 0 || position == 1) {
                                    initNextPage(bean, contentType);
                                } else if (position == 2) {
                                    Intent intent3 = new Intent(mActivity, MemberProductActivity.class);
                                    mActivity.startActivity(intent3);
                                }
                            }

                            private void initNextPage(HomeAdTaobaoModel.InfoBean bean, int contentType) {
                                // createTime must be a numeric string; it is formatted once here
                                // for both content pages. A non-numeric value makes Long.parseLong
                                // throw before any page opens, even for URL content.
                                String createTimeStr = DateUtil.long2strTimeShort(Long.parseLong(bean.getCreateTime()));
                                // Content type 1 opens the article page with title, text and
                                // times, and type 2 opens the picture page with the entry's title.
                                // Types 3 and 4 hand contentUrl to whatever app handles
                                // ACTION_VIEW, and any other type does nothing.
                                switch (contentType) {
                                    case 1:
                                        Intent intent = new Intent(mActivity, AdArticleActivity.class);
                                        intent.putExtra("advertId", bean.getAdvertId());
                                        intent.putExtra("contentTitle", bean.getContentTitle());
                                        intent.putExtra("contentText", bean.getContentText());
                                        intent.putExtra("contentTime", bean.getCreateTime());
                                            intent.putExtra("createTimeStr", createTimeStr);
                                        // source carries the entry's user id for both content
                                        // pages.
                                        intent.putExtra("source", bean.getUserId());
                                        mActivity.startActivity(intent);
                                        break;
                                    case 2:
                                        Intent intent2 = new Intent(mActivity, AdPicActivity.class);
                                        intent2.putExtra("advertId", bean.getAdvertId());
                                        intent2.putExtra("contentTitle", bean.getTitle());
                                            intent2.putExtra("createTimeStr", createTimeStr);
                                        intent2.putExtra("source", bean.getUserId());
                                        mActivity.startActivity(intent2);
                                        break;
                                    case 3://调用家的浏览器,跳转到网页
                                    case 4:
                                        Uri uri = Uri.parse(bean.getContentUrl());
                                        Intent intent3 = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent3);
                                        break;
                                }
                            }
                        });

                    }
                });



    }

    private void initUpdateUI() {
        if (!isCancelUpdate) {
            checkVersion();
        }
    }

    /**
     * Fetches the newest Android version and shows the update dialog when its version name differs
     * from the installed one.
     */
    private void checkVersion() {
        OkHttpUtils.get()
                .url("http://api.backend.example/app/api/findNewVersion")
                .addParams("os", "Android")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Gson gson = new Gson();
                        VersionInfoModel apiData = gson.fromJson(s, VersionInfoModel.class);
                        if (apiData.getStatus() == 1) {
                            verNameOnline = apiData.getInfo().getVersion();
                            updateContent = apiData.getInfo().getContent();
                            verNameLocal = AppUtils.getVerName(mActivity);
                            // This is a plain string inequality, not an ordering, so a server
                            // version older than the installed one also opens the dialog.
                            if (!verNameLocal.equals(verNameOnline)){
                                showUpdateDialog();
                            }
                        } else {
                            T.showShort(apiData.getMsg());
                        }
                    }

                    private void showUpdateDialog() {
                        // Each semicolon-separated part of the update notes goes on its own line.
                        // For example, "Fix login;Faster list" becomes "Fix login\nFaster list\n",
                        // keeping a trailing newline.
                        String [] split = updateContent.split(";");
                        String dealStr = "";
                        for (int i = 0; i < split.length; i++) {
                            dealStr = dealStr + split[i] + "\n";
                        }
                        StyledDialog.buildIosAlert("发现新版本", dealStr, new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                // Persisting true makes initUpdateUI skip checkVersion on every
                                // later view creation, so the dialog does not come back on its
                                // own.
                                SP.setBoolean(mActivity, "isCancelUpdate", true);
                            }

                            @Override
                            public void onSecond() {
                                // The second button leaves the app for the store page of this
                                // package.
                                goToYingYongBao();
                            }

                            // Opens the store listing through ACTION_VIEW with an http Uri, so it
                            // is handled by whichever browser or store app claims the link.
                            private void goToYingYongBao() {
                                String downloadUrl = "http://sj.qq.com/myapp/detail.htm?apkName=com.brarivo.gobackdoor";
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(downloadUrl));
                                intent.setAction(Intent.ACTION_VIEW);
                                mActivity.startActivity(intent);
                            }

                            @Override
                            public void onThird() {

                            }

                            private void initDownload() {
                                OkHttpUtils.get()//
                                        .url("http://api.backend.example/app.apk")//
                                        .build()//
                                        .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "zhm.apk")//
                                        {
                                            @Override
                                            public void inProgress(float progress, long total, int id) {
                                                downloadProgressDialog.setProgress((int)(100 * progress));
                                                downloadProgressDialog.show();
                                            }

                                            @Override
                                            public void onError(Call call, Exception e, int i) {
                                                L.e("HomeFragment", "onError :" + e.getMessage());
                                                downloadProgressDialog.dismiss();
                                            }

                                            @Override
                                            public void onResponse(File file, int i) {
                                                L.e("HomeFragment", "onResponse :" + file.getAbsolutePath());
                                                downloadProgressDialog.dismiss();
                                                doInstall(file);
                                            }

                                            private void doInstall(File file) {
                                                File apkfile = new File(file.getAbsolutePath());
                                                Intent intent = new Intent(Intent.ACTION_VIEW);

                                                Uri apkUri = FileProvider.getUriForFile(mActivity, "com.brarivo.gobackdoor.fileprovider", apkfile);
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                                startActivity(intent);
                                                android.os.Process.killProcess(android.os.Process.myPid());
                                            }
                                        });
                            }
                        }).setBtnText("使用旧版", "前往新版").show();
                    }

                });
    }

    /**
     * Shows the full-screen pop_tab_post layer over frameContainer with a dark translucent
     * backdrop. Every dismissal, from the cancel area or any other way, runs the dismiss listener.
     * That listener shows a toast and posts the user id to the view-status endpoint; a failed post
     * only shows an error toast.
     */
    private void showPop() {
        View popView = mActivity.getLayoutInflater().inflate(R.layout.pop_tab_post, null);
        // Width and height match the parent and focusable is true, so the popup takes input until
        // it is dismissed.
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(200, 41, 41, 41)));
        pop.setAnimationStyle(R.style.PopupAnimation);
        // Anchored to frameContainer to obtain its window. Position 0,0 with NO_GRAVITY places the
        // layer at the window's top-left corner.
        pop.showAtLocation(frameContainer, Gravity.NO_GRAVITY, 0, 0);
        pop.update();

        RelativeLayout rlCancelAnim = (RelativeLayout) popView.findViewById(R.id.rl_cancel_anim);
        rlCancelAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                T.showShort("恭喜!200元后门存款领取成功!");
                OkHttpUtils.post()
                        .url("http://api.backend.example/app/api/change_viewStatus")
                        .addParams("userId", userId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                T.showShort(e.toString());
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Gson gson = new Gson();
                                BaseResultModel apiData = gson.fromJson(s, BaseResultModel.class);
                                // Only a status other than 1 is shown; a successful report is
                                // silent.
                                if (apiData.getStatus() != 1) {
                                    T.showShort(apiData.getMsg());
                                }
                            }
                        });
            }
        });

    }

    /**
     * Loads home data from the server for this user. It runs for pull-to-refresh and whenever the
     * cache is empty or older than the limit. An error toasts and stops the refresh animation if
     * the layout still exists.
     */
    private void initPageData() {
        final String url = "http://api.backend.example/app/api/getMainInfo";
        OkHttpUtils.get()
                .url(url)
                .addParams("userId", userId)
                .addParams("ad_loc", "home_focus_adver")
                .addParams("serve_loc", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        T.showShort("网络繁忙，请重试");
                        if (easyrefreshlayout != null) {
                            easyrefreshlayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        L.i("initPageData");
                        // A null field means the view was destroyed before the reply arrived. The
                        // reply is then dropped and nothing is cached.
                        if (easyrefreshlayout == null) {
                            return;
                        }
                        easyrefreshlayout.refreshComplete();
                        initHomeUIData(s);
                    }
                });
    }

    /**
     * Shared by the cached and network paths. A status-1 reply with info drives the popup check
     * and the rolling text, then is written back as the cache with the current time. A status-1
     * reply with null info changes nothing, and any other status only shows its message while the
     * old cache stays.
     */
    private void initHomeUIData(String dataFromServer) {
        Gson gson = new Gson();
        HomeUIModel apiData = gson.fromJson(dataFromServer, HomeUIModel.class);
        if (apiData.getStatus() == 1) {
            if (apiData.getInfo() != null) {
                infoBean = apiData.getInfo();
                List<HomeUIModel.InfoBean.BannerListBean> bannerList = new ArrayList<>();
                List<String> orderList = infoBean.getOrderList();
                String view_status = infoBean.getView_status();
                initIfShowPop(view_status);
                initVerticalTextView(orderList);
                // The cache is saved only after the popup check and rolling text have been
                // applied, so a reply that throws while being applied is not stored.
                Date dateBefor = new Date();
                long dateBeforTime = dateBefor.getTime();

                SP.setString(mActivity, "homeCache", dataFromServer);
                SP.setLong(mActivity, "homeBeforTime", dateBeforTime);
            }
        } else {
            T.showShort(apiData.getMsg());
        }
    }

    private void initIfShowPop(String view_status) {
        // Only the exact string "0" opens the popup; any other value leaves it closed.
        String isNotSee = "0";
        if (view_status.equals(isNotSee)){
            showPop();
        }
    }

    /**
     * Each order string is shown as-is. The adapter wraps the list it receives, and run starts the
     * rolling display.
     */
    private void initVerticalTextView(List<String> rightStrings) {
        DataSetAdapter<String> rightAdapter = new DataSetAdapter<String>(rightStrings) {
            @Override
            protected String text(String s) {
                return s;
            }
        };
        verticalRollingTextView.setDataSetAdapter(rightAdapter);
        verticalRollingTextView.run();
    }

    private void initRefreshLayout() {
        initRefreshHead();
        initRefreshEvent();
    }

    private void initRefreshHead() {
        // The head is a custom layout whose icon animation is started once here. refresh_head has
        // to be an animation-list drawable, or the cast to AnimationDrawable fails.
        View refreshHeadView = LayoutInflater.from(mActivity).inflate(R.layout.refresh_headview_zayin, null);
        ImageView ivRefreshIcon = (ImageView) refreshHeadView.findViewById(R.id.iv_refresh);
        ivRefreshIcon.setImageResource(R.drawable.refresh_head);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivRefreshIcon.getDrawable();
        animationDrawable.start();
        easyrefreshlayout.setRefreshHeadView(refreshHeadView);
        // The refresh layout's background is set to a solid red, rgb 239, 59, 73.
        easyrefreshlayout.setBackgroundColor(Color.rgb(239, 59, 73));
    }

    private void initRefreshEvent() {
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Load-more is closed immediately, so pulling up never loads anything.
                easyrefreshlayout.loadMoreComplete();
            }

            @Override
            public void onRefreshing() {
                // Pull-to-refresh always goes to the server, bypassing the cache age check in
                // initData.
                initPageData();
            }
        });
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clearing first keeps a recreated view from holding pages left over from an earlier one,
        // since fragmentList lives as long as the fragment instance.
        fragmentList.clear();
        for (int i = 0; i < tabList.size(); i++) {
            // Tabs added here are replaced when setupWithViewPager in initViewPager rebuilds the
            // strip from getPageTitle, which reads the same tabList.
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
            String cat = tabCatList.get(i);
            CategoryHomeFragment categoryHomeFragment = CategoryHomeFragment.newInstance(cat);
            fragmentList.add(categoryHomeFragment);
        }
    }

    private void initViewPager() {
        // The child fragment manager keeps the category pages owned by this fragment rather than
        // by the activity.
        FragmentManager fm = getChildFragmentManager();
        CategoryAdapter viewpagerAdapter = new CategoryAdapter(fm);
        viewpager.setAdapter(viewpagerAdapter);
        tabLayout.setupWithViewPager(viewpager);


    }

    /**
     * Serves the prebuilt pages by position. Count and titles come from fragmentList and tabList,
     * which hold the same number of entries.
     */
    class CategoryAdapter extends FragmentStatePagerAdapter {

        public CategoryAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, not a new one; the state pager asks for it again when a
            // removed page comes back on screen.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }
    }

    /**
     * Switching tabs only highlights the first sort button again. No CategorySortEvent is posted,
     * and nowCategorySort keeps its last value.
     */
    private void initTabSelectedListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                decideTxtColor(tvSynthesize, R.color.colorPrimary);
                decideTxtColor(tvSalesVolume, R.color.little_little_black);
                decideTxtColor(tvNewest, R.color.little_little_black);
                decideTxtColor(tvHandPrice, R.color.little_little_black);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * t is the vertical scroll offset, and llWillStickyTop.getTop() is the offset at which the
     * sort row reaches the top. Take a top of 300 as an example. At t 0 a CategoryScrollEvent with
     * isFobidden true is posted, and at t 150 the row returns to its in-page slot. At exactly 300
     * an event with isFobidden false is posted without moving the row; past 300 the row moves into
     * llStickyTop and the same false event is posted.
     */
    @Override
    public void onMyScrollChanged(StickyScrollView stickyScrollView, int l, int t, int oldl, int oldt) {


        if (t == 0) { //scrollView在最顶端
            CategoryScrollEvent categoryScrollEvent = new CategoryScrollEvent();
            categoryScrollEvent.isFobidden = true;
            EventBus.getDefault().post(categoryScrollEvent);

        } else if (t > 0 && t < llWillStickyTop.getTop()) {//scrollView滑动的过程中
            // The parent checks make each move happen once. The row is removed from its old
            // container before being added to the new one, because a view can have only one
            // parent.
            if (llStickyItself.getParent() == llStickyTop) {
                llStickyTop.removeView(llStickyItself);
                llWillStickyTop.addView(llStickyItself);
            }
        } else if (t == llWillStickyTop.getTop()) {//刚好滑动到顶端
            CategoryScrollEvent categoryScrollEvent = new CategoryScrollEvent();
            categoryScrollEvent.isFobidden = false;
            EventBus.getDefault().post(categoryScrollEvent);
        }


        else if (t > llWillStickyTop.getTop() && llStickyItself.getParent() == llWillStickyTop){
            llWillStickyTop.removeView(llStickyItself);
            llStickyTop.addView(llStickyItself);
            CategoryScrollEvent categoryScrollEvent = new CategoryScrollEvent();
            categoryScrollEvent.isFobidden = false;
            EventBus.getDefault().post(categoryScrollEvent);
        }
        L.i("tValue", t + "");

    }

    /**
     * Each of the four sort buttons highlights itself, dims the other three and posts a
     * CategorySortEvent: codes "1" to "4" in the order tv_synthesize, tv_sales_volume, tv_newest,
     * tv_hand_price. The right icon opens the cart page, and both the search row and the search
     * field open SearchPreActivity.
     */
    @OnClick({R.id.tv_synthesize, R.id.tv_sales_volume, R.id. ll_search_new, R.id.iv_right, R.id.et_search, R.id.tv_newest, R.id.tv_hand_price})
    public void onViewClicked(View view) {
        CategorySortEvent categorySortEvent = new CategorySortEvent();
        switch (view.getId()) {
            case R.id.tv_synthesize:
                decideTxtColor(tvSynthesize, R.color.colorPrimary);
                decideTxtColor(tvSalesVolume, R.color.little_little_black);
                decideTxtColor(tvNewest, R.color.little_little_black);
                decideTxtColor(tvHandPrice, R.color.little_little_black);
                nowCategorySort = "general";
                nowCategorySort = "1";
                // A new event object is created on every click and posted on the default EventBus
                // to any subscriber.
                categorySortEvent.setSort(nowCategorySort);
                EventBus.getDefault().post(categorySortEvent);
                break;
            case R.id.tv_sales_volume:
                decideTxtColor(tvSynthesize, R.color.little_little_black);
                decideTxtColor(tvSalesVolume, R.color.colorPrimary);
                decideTxtColor(tvNewest, R.color.little_little_black);
                decideTxtColor(tvHandPrice, R.color.little_little_black);
                nowCategorySort = "total_sales_des";
                nowCategorySort = "2";
                categorySortEvent.setSort(nowCategorySort);
                EventBus.getDefault().post(categorySortEvent);
                break;
            case R.id.tv_newest:
                decideTxtColor(tvSynthesize, R.color.little_little_black);
                decideTxtColor(tvSalesVolume, R.color.little_little_black);
                decideTxtColor(tvNewest, R.color.colorPrimary);
                decideTxtColor(tvHandPrice, R.color.little_little_black);
                nowCategorySort = "tk_total_sales_des";
                nowCategorySort = "3";
                categorySortEvent.setSort(nowCategorySort);
                EventBus.getDefault().post(categorySortEvent);
                break;
            case R.id.tv_hand_price:
                decideTxtColor(tvSynthesize, R.color.little_little_black);
                decideTxtColor(tvSalesVolume, R.color.little_little_black);
                decideTxtColor(tvNewest, R.color.little_little_black);
                decideTxtColor(tvHandPrice, R.color.colorPrimary);
                nowCategorySort = "tk_total_commi_des";
                nowCategorySort = "4";
                categorySortEvent.setSort(nowCategorySort);
                EventBus.getDefault().post(categorySortEvent);
                break;
            case R.id.iv_right:
                initTaobaoCart();
                break;
            case R.id. ll_search_new:
                toNextActivity(SearchPreActivity.class);
                break;
            case R.id.et_search:
                toNextActivity(SearchPreActivity.class);
                break;
        }
    }

    /**
     * Resolves the colour resource through the activity's resources, so the fragment must be
     * attached when this runs.
     */
    private void decideTxtColor(TextView tv, @ColorRes int id) {
        tv.setTextColor(mActivity.getResources().getColor(id));
    }

    /**
     * Opens the trade SDK's cart page with the native open type, a fixed isv_code extra and fixed
     * affiliate parameters. Both callbacks are empty, so the outcome is ignored.
     */
    private void initTaobaoCart() {
        //自定义参数部分
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        //基础页面
        AlibcBasePage myCartsPage = new AlibcMyCartsPage();

        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native, false);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");

        AlibcTrade.show(
                mActivity, myCartsPage, showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    private void initTaobaoShop(String shopUrl) {
        //自定义参数部分
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        //基础页面
        AlibcBasePage shopPage = new AlibcPage(shopUrl);

        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");

        AlibcTrade.show(mActivity, shopPage, showParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 沉浸式状态栏
     */
    private void initHideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = mActivity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Unbinding nulls every bound field, which is why the network callbacks check banner and
     * easyrefreshlayout for null before using them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//调用解绑
    }


}
