/*
 * Robolectric tests of the home tab of MainActivity, opened with the whichFragment extra set to 0,
 * run against the shared Backend that the class fetches once before any test. Each test opens a
 * Phone for a user id of its own and drives the screen through Phone clicks and direct view calls.
 * It then checks toasts, started intents, logged trade requests or backend rows. The helpers row,
 * text, taobao and started turn the emulated screen into plain values for those checks. taobao
 * reads the latest trade log entry and started takes the next queued intent, so each is read right
 * after the click it checks.
 */
package com.brarivo.gobackdoor.home;

import static com.brarivo.gobackdoor.home.ShoppingTest.goods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.utils.SP;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Shared by every test in the class, so rows added here are seen by later tests unless
     * removed, as the version test does.
     */
    private static Backend backend;

    @BeforeClass
    public static void b() {
        backend = Phone.backend();
    }

    /**
     * Builds the MainActivity intent for the given tab and starts it on a Phone for userId; the
     * tab value travels in the whichFragment extra.
     */
    private Phone home(String userId, int tab) {
        Phone phone = Phone.of(userId);
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", tab));
        return phone;
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is first measured 1080
     * wide and up to 20000 tall and then laid out. Without that, findViewHolderForAdapterPosition
     * returns null and reading itemView throws. The tall limit lets rows further down, such as
     * position 2, be bound too.
     */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What the Baichuan stand-in was last asked to open. */
    private static String taobao() {
        // The last entry for the tag is the latest request; with no entry at all, logs.get(-1)
        // throws, so a test expecting a request fails loudly.
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogsForTag("AlibcTrade");
        return logs.get(logs.size() - 1).msg;
    }

    private static Intent started() {
        // Each call takes the next intent off the application's started-activity queue and returns
        // null when none is left, so calling it after each click in the banner loop reads that
        // click's intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeRollsOrdersAndHandsOutTheGiftOnce() {
        Phone phone = home("u-gift", 0);
        assertNull(phone.dialog()); // same version as the app: no update prompt
        assertTrue(((TextView) phone.view("verticalRollingTextView")).getText().toString().contains("刚刚购买了"));
        // The gift popup is the latest popup the application showed; its cancel control closes it
        // and, as the checks below show, claims the gift.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.rl_cancel_anim).performClick();
        phone.settle();
        assertEquals("恭喜!200元后门存款领取成功!", ShadowToast.getTextOfLatestToast());
        // The gift is also checked on the backend: view_status becomes 1, total_deposit 200, and
        // there is exactly one deposits row for this user, which is what once means here.
        Map<String, Object> user = backend.user("u-gift");
        assertEquals("1", user.get("view_status"));
        assertEquals(200.0, Backend.num(user.get("total_deposit")), 0.001);
        assertEquals(1, backend.where("deposits", "userId", "u-gift").size());
    }

    @Test
    public void newVersionIsOfferedUntilTheUserKeepsTheOldOne() {
        // Content items are separated by semicolons and shown one per line, so 新增省购;修复问题 is
        // expected in the dialog as two lines.
        Map<String, Object> release = Backend.map("os", "Android", "version", "2.6.0", "content", "新增省购;修复问题");
        backend.table("versions").add(release);
        // The release is removed in finally because the backend is shared: left in place it would
        // make the no-prompt check in the gift test fail.
        try {
            Phone phone = home("u-version", 0);
            assertTrue(phone.view("发现新版本").isShown());
            assertTrue(phone.view("新增省购\n修复问题").isShown());
            phone.click("使用旧版");
            assertTrue(SP.getBoolean(phone.context(), "isCancelUpdate", false));
        } finally {
            backend.table("versions").remove(release);
        }
    }

    @Test
    public void bannerOpensArticlePicturesOrMembershipByPosition() {
        Phone phone = home("u-banner", 0);
        // The Banner's first child is its ViewPager; instantiateItem builds the page for a
        // position so it can be clicked without swiping.
        ViewPager pages = (ViewPager) ((Banner) phone.view("banner")).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        String[] screens = {"activity.news.AdArticleActivity", "activity.news.AdPicActivity", "activity.mine.MemberProductActivity"};
        // Positions 0, 1 and 2 map in order to the article, picture and membership screens, and
        // each intent is checked against its own position.
        for (int i = 0; i < 3; i++) {
            ((View) pages.getAdapter().instantiateItem(pages, i)).performClick();
            Intent intent = started();
            assertEquals("com.brarivo.gobackdoor." + screens[i], intent.getComponent().getClassName());
        }
        ((View) pages.getAdapter().instantiateItem(pages, 0)).performClick();
        Intent article = started();
        assertEquals("501", article.getStringExtra("advertId"));
        assertEquals("1530000000000", article.getStringExtra("contentTime"));
    }

    @Test
    public void allTabPutsGoodsAdsFirstThenSortsAndLoadsMore() {
        Phone phone = home("u-goods", 0);
        View list = phone.view("recyclerview");
        // The first page holds 20 goods; row 0 is a goods ad with its ad tag visible, and row 2 a
        // coupon item showing the coupon and the price after it.
        assertEquals(20, goods(list).size());
        View ad = row(list, 0);
        assertEquals("原生态高山绿茶500g", text(ad, R.id.tv_goods_title));
        assertEquals(" 原价￥ 128.00", text(ad, R.id.tv_price_taobao));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_ad_tag).getVisibility());
        View coupon = row(list, 2);
        assertEquals("新款衬衫女长袖雪纺", text(coupon, R.id.tv_goods_title));
        assertEquals(" 券15元", text(coupon, R.id.tv_price_quan));
        assertEquals("54.00", text(coupon, R.id.tv_price_after));

        // An ad opens the browser with an ACTION_VIEW intent on the item page, while a coupon item
        // starts no activity and goes through the logged trade request instead.
        ad.performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://item.taobao.com/item.htm?id=504", browser.getDataString());
        coupon.performClick();
        assertEquals("not opened (no Taobao app): page https://uland.taobao.com/coupon/edetail?id=3", taobao());

        phone.click("销量");
        // The list is looked up again after the sort so the checks read the view on screen after
        // the click.
        list = phone.view("recyclerview");
        assertEquals("防摔硅胶手机壳透明", goods(list).get(0).getTitle());
        ((EasyRefreshLayout) list.getParent()).autoLoadMore();
        phone.settle();
        // A set of titles counts distinct goods, so 26 items with 26 distinct titles means no
        // title is repeated across the two pages.
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (com.brarivo.gobackdoor.model.CategoryModel.InfoBean.ResultsBean g : goods(list)) {
            titles.add(g.getTitle());
        }
        assertEquals(26, goods(list).size()); // page_no 10 is the second page: the 6 goods left,
        assertEquals(26, titles.size()); // none twice
    }

    @Test
    public void loadMorePastTheLastGoodsEnds() {
        Phone phone = home("u-goods-end", 0);
        // 女装 has 5 goods, so one page holds them all and a load-more request must add nothing.
        phone.click("女装");
        View list = phone.view("recyclerview");
        assertEquals(5, goods(list).size()); // all of 女装 on the first page
        ((EasyRefreshLayout) list.getParent()).autoLoadMore();
        phone.settle();
        assertEquals(5, goods(list).size());
        // Once loading stops, the loading text must be gone from the screen description; a footer
        // left spinning would keep it there.
        assertFalse(phone.describe().contains("正在加载..."));
    }

    @Test
    public void cartIconOpensTheTaobaoCart() {
        Phone phone = home("u-cart", 0);
        // The cart icon starts no activity; it leaves a trade request naming the cart in the log.
        phone.click("iv_right");
        assertEquals("not opened (no Taobao app): my cart", taobao());
    }

    @Test
    public void categoryBarSticksToTheTopWhenScrolledPast() {
        Phone phone = home("u-sticky", 0);
        // The whole window is laid out at 1080 by 600, shorter than the page, so the scroll view
        // can really scroll and the slot gets a real top; with no layout every getTop is 0.
        View decor = phone.top().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 600);
        View bar = phone.view("ll_sticky_itself");
        View slot = phone.view("ll_will_sticky_top");
        // Scrolling 10 pixels past the slot's top moves the bar into the top holder; scrolling
        // back to 1 returns it to its slot.
        phone.view("stickyScrollView").scrollTo(0, slot.getTop() + 10);
        assertEquals(phone.view("ll_sticky_top"), bar.getParent());
        phone.view("stickyScrollView").scrollTo(0, 1);
        assertEquals(slot, bar.getParent());
    }
}
