/*
 * Robolectric tests that walk through the ad-creation screens with a Phone and then check what the
 * Backend stored. Each test signs in through AdPublishTest.as or Phone.of, fills forms by view id
 * or visible label, reads the latest toast, and fetches rows from the "adverts" table by userId,
 * so each test uses its own user id to keep its rows apart. The backend is fetched once in b
 * before the tests. One test approves an ad through Phone.admin before editing it, and another
 * holds the backend's lock while an editor's link screen answers.
 */
package com.brarivo.gobackdoor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.ad.ChooseAdTypeActivity;
import com.brarivo.gobackdoor.activity.ad.FunNewsModifyActivity;
import com.brarivo.gobackdoor.activity.ad.HomeBannerModifyActivity;
import com.brarivo.gobackdoor.activity.ad.PasteModifyActivity;
import com.brarivo.gobackdoor.activity.ad.PreviewHomeBannerActivity;
import com.brarivo.gobackdoor.activity.ad.PreviewTaobaoActivity;
import com.brarivo.gobackdoor.activity.mine.adOld.AdManageActivity;
import com.brarivo.gobackdoor.activity.mine.adOld.AdPutVideoActivity;
import com.brarivo.gobackdoor.activity.mine.adOld.ZOldAddAdTimeChooseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Creating ads of each type, the previews, editing, the old placement screens. */
@RunWith(RobolectricTestRunner.class)
public class AdCreateTest {

    private static Backend backend;

    @BeforeClass
    public static void b() {
        backend = Phone.backend();
    }

    /**
     * Casts the view found by id; a view that is not a TextView throws ClassCastException.
     */
    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * Grants storage permission first, then opens the cover picker and clicks its option labelled
     * 从手机选择; the forms below call it wherever they need a cover.
     */
    private static void pickCover(Phone phone) {
        AdPublishTest.grant();
        phone.click("ll_pick_cover");
        phone.click("从手机选择");
    }

    @Test
    public void taobaoAdIsCheckedPreviewedAndSubmittedForReview() {
        // The second argument true makes the user a member by setting vipEndTime one day ahead.
        Phone phone = AdPublishTest.as("u-taobao", true);
        phone.start(ChooseAdTypeActivity.class);
        phone.click("淘宝推广");
        phone.type("et_title", "纯棉T恤");
        phone.type("et_origin_price", "99");
        phone.type("et_actual_price", "59");
        phone.type("et_link", "http://shop.example/t");
        // Previewing before any cover is picked must be refused with a toast; after pickCover the
        // same click must open PreviewTaobaoActivity.
        phone.click("tv_preview");
        assertEquals("请填写完整的信息！", ShadowToast.getTextOfLatestToast());
        pickCover(phone);
        phone.click("tv_preview");
        assertTrue(phone.top() instanceof PreviewTaobaoActivity);
        // The shown original price is the 99 typed above with its prefix.
        assertEquals("原价￥99", text(phone, "tv_price_origin"));
        phone.back();
        phone.click("tv_commit");
        assertEquals("提交广告成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MainActivity);
        Map<String, Object> ad = backend.where("adverts", "userId", "u-taobao").get(0);
        // Joining adType, actualPrice and status lets one assertion check all three: "3|59|1" is
        // type 3, the typed actual price 59 and status 1.
        assertEquals("3|59|1", ad.get("adType") + "|" + ad.get("actualPrice") + "|" + ad.get("status"));
    }

    /** An ad of this type whose content is a link: refused until it has its title, then added; the stored ad. */
    private static Map<String, Object> linkAdAfterItsTitle(String userId, String type, String title) {
        Phone phone = AdPublishTest.as(userId, true);
        phone.start(ChooseAdTypeActivity.class);
        phone.click(type);
        pickCover(phone);
        phone.click("ll_ad_link");
        phone.type("et_link", "http://shop.example/" + userId);
        // The first commit has no title and must be refused; after et_ad_title is filled the
        // second succeeds, and the first stored row of this user is returned, so each caller needs
        // a fresh user id.
        phone.click("tv_confirm");
        phone.click("tv_commit");
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
        phone.type("et_ad_title", title);
        phone.click("tv_commit");
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        return backend.where("adverts", "userId", userId).get(0);
    }

    @Test
    public void newsAdNeedsItsTitleAndItsLink() {
        // Expected adType 2 for this type, contentType 3 for link content, and the link typed in
        // the helper.
        Map<String, Object> ad = linkAdAfterItsTitle("u-news", "娱乐资讯", "新店开张");
        assertEquals("2|3|http://shop.example/u-news", ad.get("adType") + "|" + ad.get("contentType") + "|" + ad.get("contentUrl"));

        // Same form with a title but an empty link: the commit is refused with a differently
        // worded toast and no row is stored for this user.
        Phone phone = AdPublishTest.as("u-news-empty", true);
        phone.start(ChooseAdTypeActivity.class);
        phone.click("娱乐资讯");
        pickCover(phone);
        phone.type("et_ad_title", "空链接");
        phone.click("ll_ad_link");
        phone.click("tv_confirm");
        phone.click("tv_commit");
        assertEquals("请输入完整的信息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.where("adverts", "userId", "u-news-empty").isEmpty());
    }

    @Test
    public void bannerPicturesAdIsEditedBackUnderReview() throws Exception {
        Phone phone = AdPublishTest.as("u-banner", true);
        phone.start(ChooseAdTypeActivity.class);
        phone.click("首页焦点");
        // Committing before any input must give the incomplete-info toast.
        phone.click("tv_commit");
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
        pickCover(phone);
        phone.click("ll_ad_pic");
        // Two pictures are added and one deleted, so the stored images list holds one entry, as
        // asserted below.
        phone.click("rl_add_pic");
        phone.click("rl_add_pic");
        phone.click("iv_delete");
        phone.click("tv_confirm");
        // The site dialog is confirmed without changes; the editor opened later shows the site as
        // 北京市.
        phone.click("ll_add_site");
        phone.click("确定");
        phone.click("tv_commit");
        assertEquals("提交广告成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());
        Map<String, Object> ad = backend.where("adverts", "userId", "u-banner").get(0);
        assertEquals("1|2|1", ad.get("adType") + "|" + ad.get("contentType") + "|" + ((List<?>) ad.get("images")).size());
        String advertId = Backend.text(ad.get("advertId"));
        // The ad is approved before editing so the final status 1 shows the edit put it back under
        // review.
        Phone.admin("admin/approve_advert", "advertId=" + advertId);

        // Opens the editor with the extras taken from the stored row; id is held as a number and
        // narrowed to int.
        phone.start(new Intent(phone.context(), HomeBannerModifyActivity.class).putExtra("contentType", 2)
                .putExtra("advertId", advertId).putExtra("imgCoverUrl", (String) ad.get("cover"))
                .putExtra("id", (int) Backend.num(ad.get("id"))));
        phone.view("iv_photo");
        assertEquals("北京市", text(phone, "tv_site"));
        phone.click("tv_preview");
        assertTrue(phone.top() instanceof PreviewHomeBannerActivity);
        ImageView cover = (ImageView) phone.view("iv_cover");
        // The cover may arrive late, so this polls up to 50 times, 100 ms apart (about 5 seconds),
        // calling settle each time, before asserting a drawable is set.
        for (int i = 0; i < 50 && cover.getDrawable() == null; i++) {
            Thread.sleep(100);
            phone.settle();
        }
        assertTrue(cover.getDrawable() != null);
        phone.back();
        // The assertion after the edit compares ad.get("cover") with this saved value, which
        // differs only if ad reflects the backend's stored row.
        Object oldCover = ad.get("cover");
        phone.click("iv_cover");
        phone.click("从手机选择");
        phone.click("tv_commit");
        assertEquals("修改广告成功！", ShadowToast.getTextOfLatestToast());
        assertNotEquals(oldCover, ad.get("cover"));
        // Status 1 again and one city after the edit.
        assertEquals("1|1", Backend.text(ad.get("status")) + "|" + ((List<?>) ad.get("cities")).size());
    }

    @Test
    public void modifyScreensTakeTheLinkPickedWhileThePicturesLoad() {
        // The three editors are built directly with Robolectric rather than through phone.start,
        // so the link result can be fed in by hand.
        Phone phone = Phone.of("u-modify-link");
        List<Class<? extends Activity>> screens = Arrays.asList(HomeBannerModifyActivity.class,
                FunNewsModifyActivity.class, PasteModifyActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // Ids 9301 to 9303, one per screen, so each pass has its own row and advertId string.
            int id = 9301 + i;
            Map<String, Object> ad = Backend.map("id", id, "advertId", "" + id, "userId", "u-modify-link", "adType", 1,
                    "status", 2, "contentType", 2, "title", "周末特惠", "cover", "c.png", "images", Arrays.asList("p.png"));
            backend.table("adverts").add(ad);
            Activity editor;
            synchronized (backend) { // the pictures arrive only after the link screen has answered
                editor = Robolectric.buildActivity(screens.get(i), new Intent(phone.context(), screens.get(i))
                        .putExtra("contentType", 2).putExtra("advertId", "" + id).putExtra("title", "周末特惠")
                        .putExtra("imgCoverUrl", "c.png").putExtra("id", id)).setup().get();
                // Clicking the link button starts the next activity; its result is delivered here
                // with request code 100 and the new link, while the lock is still held.
                editor.findViewById(R.id.ll_ad_link).performClick();
                shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), 100,
                        new Intent().putExtra("link", "http://shop.example/new"));
            }
            // After the lock is released, idling lets pending work run before the commit is
            // clicked.
            phone.idle();
            editor.findViewById(R.id.tv_commit).performClick();
            phone.idle();
            // The screen's simple name is the assertion message, so a failure names which of the
            // three editors broke.
            assertEquals(screens.get(i).getSimpleName(), "修改广告成功！", ShadowToast.getTextOfLatestToast());
            // contentType 3 and the new link must replace the contentType 2 the editor was opened
            // with.
            assertEquals("3|http://shop.example/new", ad.get("contentType") + "|" + ad.get("contentUrl"));
        }
    }

    @Test
    public void pasteAdNeedsItsTitle() {
        // Paste ads use the same link helper; expected adType 4, contentType 3 and the typed
        // title.
        Map<String, Object> ad = linkAdAfterItsTitle("u-paste", "ll_type_paste", "周末特惠");
        assertEquals("4|3|周末特惠", ad.get("adType") + "|" + ad.get("contentType") + "|" + ad.get("title"));
    }

    @Test
    public void oldPlacementScreensStepThrough() {
        // A bare Phone with no user set, since the old screens are only stepped through.
        Phone phone = new Phone();
        phone.start(AdManageActivity.class);
        phone.click("ll_add_ad");
        phone.click("btn_position_forth_a");
        phone.click("btn_next_step");
        assertTrue(phone.top() instanceof AdPutVideoActivity);

        // The time chooser is opened on its own; its first period label and first time must be
        // shown, and tv_right ends with the completion toast.
        phone.start(ZOldAddAdTimeChooseActivity.class);
        assertTrue(phone.view("凌晨").isShown());
        assertTrue(phone.view("00:00").isShown());
        phone.click("tv_right");
        assertEquals("已经完成时间的挑选工作", ShadowToast.getTextOfLatestToast());
    }
}
