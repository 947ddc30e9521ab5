/*
 * Robolectric tests of search and of the shenggou tab (whichFragment 2), run against the shared
 * backend. Tests drive SearchPreActivity, SearchResultActivity and MainActivity through a Phone,
 * and read the goods each list shows through goods, which HomeTabTest also imports. The last test
 * holds the backend's monitor while it builds and tears down the activity, so the backend's
 * answers reach a destroyed screen.
 */
package com.brarivo.gobackdoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.home.SearchPreActivity;
import com.brarivo.gobackdoor.activity.home.SearchResultActivity;
import com.brarivo.gobackdoor.model.CategoryModel;
import com.brarivo.gobackdoor.utils.SP;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    @BeforeClass
    public static void b() {
        // Called before any test so the backend exists; the returned object is not kept here.
        Phone.backend();
    }

    /**
     * The adapter is a raw BaseQuickAdapter, so getData is unchecked and cast to the goods model
     * list; it is read at each call, so a call made after a click sees the new data.
     */
    @SuppressWarnings("unchecked")
    static List<CategoryModel.InfoBean.ResultsBean> goods(View list) {
        return ((BaseQuickAdapter) ((RecyclerView) list).getAdapter()).getData();
    }

    @Test
    public void searchEntryChecksTheBoxAndKeepsHistory() {
        Phone phone = new Phone();
        phone.start(SearchPreActivity.class);
        // Searching with an empty box only shows a toast and opens nothing.
        phone.click("tv_right");
        assertEquals("请输入您想搜索的商品名！", ShadowToast.getTextOfLatestToast());
        phone.type("et_query", "连衣裙");
        phone.click("tv_right");
        assertTrue(phone.top() instanceof SearchResultActivity);
        assertEquals("连衣裙", phone.top().getIntent().getStringExtra("q"));
        // Two backs leave the result and entry screens, so the entry screen is opened again and
        // must show the history kept in preferences.
        phone.back();
        phone.back();
        phone.start(SearchPreActivity.class);
        phone.pick("recyclerview_recently", 0);
        assertEquals("连衣裙", phone.top().getIntent().getStringExtra("q"));
        assertEquals(2, goods(phone.view("recyclerview")).size());
        // After two searches for the same word the stored history is still just that word, so a
        // repeated search is not stored twice.
        assertEquals("连衣裙", SP.getString(phone.context(), "searchHistory", ""));
    }

    @Test
    public void searchResultsResearchSortAndSwitchLayout() {
        Phone phone = new Phone();
        phone.start(new Intent(phone.context(), SearchResultActivity.class).putExtra("q", "女装"));
        // The list is looked up once; the later counts on this same view show that sorting and a
        // second search reuse it.
        View list = phone.view("recyclerview");
        assertEquals(5, goods(list).size());
        assertTrue(((RecyclerView) list).getLayoutManager() instanceof GridLayoutManager);
        phone.click("券后价");
        assertEquals("低价清仓针织开衫女装", goods(list).get(0).getTitle());
        phone.click("iv_display_style");
        assertTrue(!(((RecyclerView) list).getLayoutManager() instanceof GridLayoutManager));
        // The q extra does not fill the box, so searching straight away gives the same empty-query
        // toast.
        phone.click("tv_right");
        assertEquals("请输入您想搜索的商品名！", ShadowToast.getTextOfLatestToast());
        phone.type("et_query", "潮男");
        phone.click("tv_right");
        assertEquals(3, goods(list).size());
    }

    @Test
    public void shenggouShowsWomensGoodsAndOpensCategories() {
        Phone phone = new Phone();
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 2));
        assertEquals(3, ((ViewPager) ((Banner) phone.view("banner")).getChildAt(0)).getAdapter().getCount());
        assertEquals(5, goods(phone.view("recyclerView_shenggou")).size());
        // Picking the second top category opens a search for 数码 with its 3 goods.
        phone.pick("recyclerView_top", 1);
        assertEquals("数码", phone.top().getIntent().getStringExtra("q"));
        assertEquals(3, goods(phone.view("recyclerview")).size());
    }

    @Test
    public void leavingShenggouBeforeItsAnswersArriveDoesNotCrash() {
        Phone phone = new Phone();
        ActivityController<MainActivity> c;
        // While this thread holds the backend's monitor its replies wait, so setup and the whole
        // teardown finish first.
        synchronized (Phone.backend()) { // the stand-in answers only after the user has left
            c = Robolectric.buildActivity(MainActivity.class,
                    new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 2)).setup();
            c.pause().stop().destroy();
        }
        // Idling now delivers the held replies to a destroyed activity; the test passes if that
        // throws nothing.
        phone.idle();
        assertTrue(c.get().isDestroyed());
    }
}
