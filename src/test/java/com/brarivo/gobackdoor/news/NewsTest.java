/*
 * Robolectric tests that drive the app's news screens, push notifications, ads, code scanning and
 * poster flows through the shared Phone helper, checking both what the screens show and what the
 * shared Backend recorded. Small helpers find views by resource-id name on the top activity, count
 * adapter rows, tap and then settle, and read the latest share log entry. Tests that change a
 * backend row restore it in a finally block, so the rest of the class still sees the original
 * data. Each test signs in as a distinct user id, so likes, comments, collections and logins left
 * by one test do not change the counts another test expects.
 */
package com.brarivo.gobackdoor.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.newsold.CareFansActivity;
import com.brarivo.gobackdoor.activity.newsold.NewsDetailOldActivity;
import android.webkit.WebView;
import com.brarivo.gobackdoor.activity.versionthree.poster.CustomPosterActivity;
import com.brarivo.gobackdoor.activity.versionthree.poster.EditPicEndAcitivity;
import com.brarivo.gobackdoor.activity.versionthree.poster.ManagePosterActivity;
import com.brarivo.gobackdoor.adapter.NewsAdapter;
import com.brarivo.gobackdoor.fragment.childfragment.ChannelFragment;
import com.brarivo.gobackdoor.fragment.childfragment.SucaikuListFragment;
import com.brarivo.gobackdoor.fragment.childfragment.VideoListFragment;
import org.robolectric.RuntimeEnvironment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.PCLoginActivity;
import com.brarivo.gobackdoor.activity.news.AdArticleActivity;
import com.brarivo.gobackdoor.activity.news.ChooseWechatAdActivity;
import com.brarivo.gobackdoor.activity.news.NewsDetailActivity;
import com.brarivo.gobackdoor.activity.news.NewsSearchPreActivity;
import com.brarivo.gobackdoor.activity.news.VideoDetailOldActivity;
import com.brarivo.gobackdoor.activity.news.sucaiku.NewsSucaiDetailArticleActivity;
import com.brarivo.gobackdoor.push.DemoIntentService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.io.File;


import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Fetched once for the whole class; tests query and sometimes edit its tables ("adverts",
     * "likes", "collections", "pcLogins", "news", "posters") directly to check or set up what the
     * screens use.
     */
    private static Backend backend;

    @BeforeClass
    public static void b() {
        backend = Phone.backend();
    }

    /**
     * Yields the Phone for the given user id; the tests treat everything started through it as
     * acting for that user.
     */
    private static Phone as(String userId) {
        return Phone.of(userId);
    }

    /** One running push service receives the payloads in turn. */
    private static Notification push(DemoIntentService service, String json) {
        // The JSON goes in as UTF-8 bytes under the "payload" extra and is handed straight to
        // onStartCommand on the one service instance, so no real service start is involved.
        Intent intent = new Intent(service, DemoIntentService.class);
        intent.putExtra("payload", json.getBytes(StandardCharsets.UTF_8));
        service.onStartCommand(intent, 0, 1);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads back the notification posted under id 1; the test below relies on every push
        // landing on that same id, so each result is the one that replaced the previous push.
        return shadowOf(nm).getNotification(1);
    }

    /** Views below the article body show once the page has loaded; these reach them either way. */
    private static View find(Phone phone, String id) {
        // The id name is resolved at runtime with getIdentifier, which gives 0 for an unknown
        // name; only the top activity's view tree is searched.
        return phone.top().findViewById(phone.context().getResources().getIdentifier(id, "id", phone.context().getPackageName()));
    }

    private static String text(Phone phone, String id) {
        return ((TextView) find(phone, id)).getText().toString();
    }

    private static int rows(Phone phone, String id) {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen are
        // still counted.
        return ((RecyclerView) find(phone, id)).getAdapter().getItemCount();
    }

    private static void tap(Phone phone, String id) {
        // Settling after the click lets the work the click started run before the caller asserts
        // on its result.
        find(phone, id).performClick();
        phone.settle();
    }

    @Test
    public void pushOfEachTypeReplacesTheNotificationAndOpensItsScreen() {
        // One service instance takes all four pushes in order, so state left by an earlier push
        // can show in a later one.
        DemoIntentService service = Robolectric.buildService(DemoIntentService.class).create().get();
        // Type "7" still posts a notification, but without anything to open.
        assertNull(push(service, "{\"type\":\"7\",\"content\":\"未知\"}").contentIntent);
        Notification news = push(service, "{\"type\":\"3\",\"docid\":\"D002\",\"title\":\"新能源\",\"content\":\"销量新高\"}");
        assertEquals("新能源", news.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(news.contentIntent).getSavedIntent();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("D002", open.getStringExtra("docid"));
        // Type "9" comes after the news push and must carry the very same PendingIntent, i.e. the
        // earlier tap target is kept rather than cleared.
        Notification unknown = push(service, "{\"type\":\"9\",\"content\":\"x\"}");
        assertSame(news.contentIntent, unknown.contentIntent);
        // Type "2" with empty content gets a fixed title and fan text and opens MainActivity.
        Notification fan = push(service, "{\"type\":\"2\",\"content\":\"\"}");
        assertEquals("后门", fan.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您新增了一位粉丝", fan.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(fan.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Walks each fragment of the top activity and then each of its child fragments, returning the
     * "recyclerview" of the first page that is an instance of the given class; when none matches
     * it throws AssertionError, so a missing tab fails the test with the class name instead of a
     * null.
     */
    private static RecyclerView list(Phone phone, Class<?> fragment) {
        for (Fragment tab : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (fragment.isInstance(page)) {
                    return (RecyclerView) page.getView().findViewById(R.id.recyclerview);
                }
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** Whether the phone shows the view on its screen, as it lays the screen out. */
    private static boolean onScreen(View v) {
        // isShown alone is true for an attached view whose ancestors are all visible even when it
        // is scrolled or clipped out; getGlobalVisibleRect adds the check that some part of it is
        // actually inside the visible area.
        return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static String lastShare() {
        // Takes the last message logged under the "OnekeyShare" tag, so earlier shares in the same
        // test do not matter; if nothing was logged, get(-1) throws.
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("OnekeyShare");
        return shares.get(shares.size() - 1).msg;
    }

    private static Phone newsTab(String userId) {
        Phone phone = as(userId);
        // MainActivity is started with whichFragment 1, the value every news-tab test here uses.
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 1));
        return phone;
    }

    @Test
    public void channelListPutsAdsOnEveryThirdRowPagesOnAndOpensTheArticle() {
        // Advert 14's contentType is switched to 4 only while the tab loads its first page, and
        // the previous value is put back in finally even if starting the tab throws.
        java.util.Map<String, Object> page = Phone.backend().find("adverts", "advertId", "14");
        Object type = page.put("contentType", 4);
        Phone phone;
        try {
            phone = newsTab("u-channel");
        } finally {
            page.put("contentType", type);
        }
        RecyclerView rv = list(phone, ChannelFragment.class);
        NewsAdapter adapter = (NewsAdapter) rv.getAdapter();
        assertEquals(20, adapter.getItemCount());
        ((EasyRefreshLayout) rv.getParent()).autoLoadMore();
        phone.settle();
        assertEquals(22, adapter.getItemCount());
        // Item type 3 sits at positions 3 and 6, i.e. every third row, with type 2 at position 1
        // and type 1 at position 2.
        assertEquals(3, adapter.getData().get(3).getItemType());
        assertEquals(3, adapter.getData().get(6).getItemType());
        assertEquals(2, adapter.getData().get(1).getItemType());
        assertEquals(1, adapter.getData().get(2).getItemType());
        // Row 3 is an ad row and opens AdArticleActivity; row 6 is also an ad, identified here by
        // its date line.
        phone.pick(rv, 3);
        assertTrue(phone.top() instanceof AdArticleActivity);
        assertEquals("作者:374043", text(phone, "tv_author"));
        phone.back();
        phone.pick(rv, 6);
        assertEquals("发布时间:2018-06-26", text(phone, "tv_date"));
        phone.back();
        // Row 4 is an ordinary news row and opens NewsDetailActivity for D005.
        phone.pick(rv, 4);
        assertTrue(phone.top() instanceof NewsDetailActivity);
        assertEquals("D005", phone.top().getIntent().getStringExtra("docid"));
        phone.back();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 9
        // is scrolled to and the looper idled before its view is clicked.
        rv.scrollToPosition(9);
        phone.idle();
        rv.findViewHolderForAdapterPosition(9).itemView.performClick();
        // This row's target is started through the application rather than the top activity, so it
        // is read from the application's queue of started activities.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://www.app.example/class.html", browser.getDataString());
    }

    @Test
    public void channelPageWithoutAdsStillShowsItsNews() throws Exception {
        // Advert 9104 is rejected for this test and approved again in finally, so the rest of the
        // class still sees it.
        Phone.admin("admin/reject_advert", "advertId=9104", "reason=过期");
        try {
            Phone phone = newsTab("u-noad");
            RecyclerView rv = list(phone, ChannelFragment.class);
            ((EasyRefreshLayout) rv.getParent()).autoLoadMore();
            phone.settle();
            // With the ad rejected, load-more still brings the list to 22 rows, the same count as
            // in the test above.
            assertEquals(22, rv.getAdapter().getItemCount());
        } finally {
            Phone.admin("admin/approve_advert", "advertId=9104");
        }
    }

    @Test
    public void recommendedFeedShowsApprovedMaterialsAndOpensTheirPages() {
        Phone phone = newsTab("u-sucai");
        phone.click("推荐");
        RecyclerView rv = list(phone, SucaikuListFragment.class);
        // The feed must hold exactly as many rows as the backend has materials with status "2".
        assertEquals(Phone.backend().where("materials", "status", "2").size(), rv.getAdapter().getItemCount());
        phone.pick(rv, 0);
        assertTrue(phone.top() instanceof NewsSucaiDetailArticleActivity);
        assertEquals("后门小店开业啦", text(phone, "tv_ad_title"));
    }

    @Test
    public void videoFeedOpensTheVideoWithItsLikesAndCollection() {
        Phone phone = newsTab("u-video");
        phone.click("视频");
        RecyclerView rv = list(phone, VideoListFragment.class);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Advert 15 is given contentType 4 and a backend page URL only while row 1 is opened;
        // because it is reset right afterwards, the cardView tap at the end can only reach that
        // URL if the screen kept the ad it loaded when it opened.
        java.util.Map<String, Object> paste = backend.find("adverts", "advertId", "15");
        Object type = paste.put("contentType", 4);
        paste.put("contentUrl", backend.url() + "advert_page?advertId=15");
        try {
            phone.pick(rv, 1);
        } finally {
            paste.put("contentType", type);
            paste.put("contentUrl", "");
        }
        assertTrue(phone.top() instanceof VideoDetailOldActivity);
        assertEquals("萌宠搞笑合集", text(phone, "tv_video_title"));
        // Another feed video is listed on the detail page as related.
        assertTrue(phone.view("城市航拍延时").isShown());
        tap(phone, "iv_collecte");
        tap(phone, "ll_dianzan");
        assertEquals("1", text(phone, "tv_zan_count"));
        // Collecting and liking are checked in the backend tables, not only in the counters on
        // screen.
        assertEquals(1, backend.where("collections", "userId", "u-video").size());
        assertEquals(1, backend.where("likes", "newsId", "V002").size());
        find(phone, "cardView").performClick();
        assertEquals(backend.url() + "advert_page?advertId=15",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchNeedsWordsAndOpensTheFoundArticle() {
        Phone phone = as("u-search");
        phone.start(NewsSearchPreActivity.class);
        // An empty query is refused with a toast before any search runs.
        phone.click("tv_right");
        assertEquals("请输入您想搜索的关键词", ShadowToast.getTextOfLatestToast());
        phone.type("et_query", "特斯拉");
        phone.click("tv_right");
        phone.pick((RecyclerView) phone.view("recyclerView"), 0);
        assertEquals("D005", phone.top().getIntent().getStringExtra("docid"));
    }

    @Test
    public void articleLikesAndCommentsAreKept() {
        Phone phone = as("u-article");
        phone.start(new Intent(phone.context(), NewsDetailActivity.class).putExtra("docid", "D004"));
        // D004's list holds 11 rows before any interaction.
        assertEquals(11, rows(phone, "recyclerview"));
        tap(phone, "ll_dianzan");
        assertEquals("1", text(phone, "tv_zan_count"));
        tap(phone, "ll_wx");
        // The shared link carries the docid, queryType=2 and the sharing user's id.
        assertTrue(lastShare().endsWith("url=http://www.newsapp.example/new/index.html?docid=D004&queryType=2&userId=u-article"));
        tap(phone, "ll_jiazhuang_write_comment");
        // Submitting an empty comment is refused with a toast; the text is then set on the field
        // directly and submitted again.
        tap(phone, "tv_commit_comment");
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) find(phone, "et_comment")).setText("写得好");
        tap(phone, "tv_commit_comment");
        assertEquals(1, rows(phone, "recyclerview_comment"));
        // A second user opening the same article sees the like and the comment, which shows both
        // were stored on the backend rather than only on the first user's screen.
        Phone again = as("u-other");
        again.start(new Intent(again.context(), NewsDetailActivity.class).putExtra("docid", "D004"));
        assertEquals("1", text(again, "tv_zan_count"));
        assertEquals(1, rows(again, "recyclerview_comment"));
    }

    @Test
    public void hotListAdRowOpensTheAd() {
        Phone phone = as("u-hotad");
        phone.start(new Intent(phone.context(), NewsDetailActivity.class).putExtra("docid", "D004"));
        // Row 2 of D004's list is an ad row, and it opens advert 12.
        phone.pick((RecyclerView) find(phone, "recyclerview"), 2);
        assertTrue(phone.top() instanceof AdArticleActivity);
        assertEquals("12", phone.top().getIntent().getStringExtra("advertId"));
    }

    @Test
    public void adCardOfAMissingVideoOpensNothing() {
        Phone phone = as("u-vgone");
        // V999 is a video id with no backend record, so its ad card has nothing behind it and
        // tapping it must leave this screen on top.
        phone.start(new Intent(phone.context(), VideoDetailOldActivity.class).putExtra("vid", "V999"));
        tap(phone, "cardView");
        assertTrue(phone.top() instanceof VideoDetailOldActivity);
    }

    @Test
    public void adPageShowsTheCallButtonOnlyWithAPhoneAndCallsOncePermitted() {
        Phone phone = as("u-ad");
        Intent intent = new Intent(phone.context(), AdArticleActivity.class).putExtra("advertId", "14");
        phone.start(intent);
        // Advert 14 has no phone number, so the call button is hidden.
        assertEquals(View.GONE, phone.top().findViewById(R.id.tv_call).getVisibility());
        phone.start(new Intent(intent).putExtra("advertId", "12"));
        assertTrue(onScreen(phone.view("iv_qrcode")));
        phone.click("tv_call");
        // The permission answer is delivered by hand with request code 1 and a denial, which must
        // produce the failure toast.
        phone.top().onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        // Once CALL_PHONE is granted, a click on the call button dials straight away; the started
        // intent is read before the looper idles.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.view("tv_call").performClick();
        Intent call = shadowOf(phone.top()).getNextStartedActivity();
        phone.idle();
        assertEquals("tel:13800000000", call.getDataString());
    }

    @Test
    public void shareWithAdListsOnlyMyApprovedNewsAdsAndGatesAddingOnMembership() {
        Phone phone = as("374043");
        // The shared link already has a query string, so the chosen ad id is appended with "&" as
        // the next parameter.
        phone.start(new Intent(phone.context(), ChooseWechatAdActivity.class).putExtra("sharedLinkUrl", "http://x/?docid=D001"));
        // User 374043 sees 2 ad rows here.
        assertEquals(2, rows(phone, "recyclerView"));
        phone.pick((RecyclerView) phone.view("recyclerView"), 0);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_share_wechat).performClick();
        assertTrue(lastShare().endsWith("url=http://x/?docid=D001&advertId=13"));
        // The share popup is dismissed before tapping tv_right, which must answer a non-member
        // with the membership notice.
        pop.dismiss();
        phone.click("tv_right");
        assertTrue(phone.describe().contains("您还不是会员，暂无发广告权限"));
    }

    @Test
    public void scannedPcCodeLogsThePcInOnceAndOtherTextIsShown() {
        Phone phone = newsTab("u-pc");
        phone.click("iv_scan");
        // A JSON payload with a "uid" field opens PCLoginActivity; confirming stores a pcLogins
        // row tying that uid to the scanning user and returns to MainActivity.
        scan(phone, "{\"uid\":\"pc-1\"}");
        assertTrue(phone.top() instanceof PCLoginActivity);
        phone.click("btn_sure");
        assertEquals("u-pc", backend.find("pcLogins", "uid", "pc-1").get("userId"));
        assertTrue(phone.top() instanceof MainActivity);
        phone.click("iv_scan");
        // Text that is not such a payload is shown back in a toast with the "扫描结果:" prefix.
        scan(phone, "hello");
        assertEquals("扫描结果:hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedTextWithUidThatIsNotJsonIsShown() {
        Phone phone = newsTab("u-pc-text");
        phone.click("iv_scan");
        // Containing "uid" is not enough; text that does not parse as JSON is still shown as plain
        // text.
        scan(phone, "my uid");
        assertEquals("扫描结果:my uid", ShadowToast.getTextOfLatestToast());
    }

    private static void scan(Phone phone, String text) {
        // Reaches the scan screen's text field as the first child of the content view's first
        // child, so it depends on that layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) phone.top().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(text);
        phone.click("确定");
    }

    @Test
    public void accountPageLeadsToFansAndVideoFissionIsNotOpenYet() {
        Phone phone = newsTab("u-account");
        phone.click("ll_video_liebian");
        // The video fission entry only answers with a toast.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        phone.click("iv_news_account");
        phone.click("ll_fans");
        assertTrue(phone.top() instanceof CareFansActivity);
        RecyclerView fans = (RecyclerView) phone.view("fans_recyclerview");
        // The fans list holds 7 rows, and its first row must actually be inside the visible area.
        assertEquals(7, fans.getAdapter().getItemCount());
        assertTrue(onScreen(fans.getChildAt(0)));
    }

    @Test
    public void oldArticlePageShowsTheBodyAndAfterFifteenSecondsThePopup() {
        Phone phone = as("u-old");
        phone.start(new Intent(phone.context(), NewsDetailOldActivity.class).putExtra("docid", "D004"));
        // The article body is loaded into the WebView with loadDataWithBaseURL, and the loaded
        // data must contain D004's title as stored in the backend.
        assertTrue(shadowOf((WebView) phone.view("webView")).getLastLoadDataWithBaseURL().data.contains(
                backend.find("news", "docid", "D004").get("title").toString()));
        assertNull(phone.popup());
        // idleFor advances the main looper's clock by 15 seconds and runs what falls due, which is
        // what brings up the popup.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        assertTrue(phone.popup().isShowing());
    }

    @Test
    public void invitePosterIsSharedAsAPicture() {
        Phone phone = newsTab("u-invite");
        phone.click("banner");
        phone.click("btn_share");
        phone.click("ll_share_wechat");
        // No share service exists in the test, so the share is only logged; the log names the
        // platform and carries an image, so the poster goes out as a picture.
        assertTrue(lastShare().startsWith("not shared (no share service): platform=Wechat"));
        assertTrue(lastShare().contains(", image="));
    }

    @Test
    public void newPosterJoinsMyPosters() {
        Phone phone = as("u-poster");
        phone.start(CustomPosterActivity.class);
        // The template screen lists 2 posters, while this user's own poster list starts empty.
        assertEquals(2, rows(phone, "recyclerView"));
        phone.start(ManagePosterActivity.class);
        assertEquals(0, rows(phone, "recyclerView"));
        phone.click("iv_right");
        // Saving with nothing filled in is refused; choosing a picture and entering a title lets
        // the save succeed and adds a backend poster row for this user.
        phone.click("btn_save");
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
        phone.click("tv_choose_pic");
        phone.type("et_title", "开业海报");
        phone.click("btn_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("开业海报", backend.where("posters", "userId", "u-poster").get(0).get("title"));
    }

    @Test
    public void tabBarIsPinnedOnceThePageScrollsPastItAndReturnsWhenScrolledBack() {
        Phone phone = newsTab("u-sticky");
        ScrollView page = (ScrollView) phone.view("stickyScrollView");
        View bar = phone.view("ll_sticky_itself");
        // The bar's placeholder must sit below the top of the page, or scrolling could not pass
        // it.
        int barTop = phone.view("ll_will_sticky_top").getTop();
        assertTrue(barTop > 0);
        // Scrolling 20 pixels past the placeholder moves the bar itself into ll_sticky_top;
        // scrolling back to 1 returns it to the placeholder.
        page.scrollTo(0, barTop + 20);
        assertSame(phone.view("ll_sticky_top"), bar.getParent());
        page.scrollTo(0, 1);
        assertSame(phone.view("ll_will_sticky_top"), bar.getParent());
    }

    @Test
    public void tappedPosterTemplateGoesThroughTheEditorToTheFinishedPoster() throws Exception {
        Phone phone = newsTab("u-edit");
        phone.click("ll_haibao");
        phone.pick("recyclerView", 1);
        // The editor finishes on another thread, so the loop sleeps for real time and settles, at
        // most 50 times 100 ms, about 5 seconds, until the finished-poster screen is on top.
        for (int i = 0; i < 50 && !(phone.top() instanceof EditPicEndAcitivity); i++) {
            Thread.sleep(100);
            phone.settle();
        }
        assertTrue(phone.top() instanceof EditPicEndAcitivity);
        // The finished screen must receive the path of an image file that really exists.
        assertTrue(new File(phone.top().getIntent().getStringExtra("picPath")).isFile());
    }
}
