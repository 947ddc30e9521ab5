/*
 * Robolectric tests of the ad list screen: who may add an ad, and what a row offers. The first
 * test tries three users, one with neither membership nor deposit, one with total_deposit 100 and
 * one member, and checks the toast or the screen reached. The second seeds an advert row straight
 * into the backend, rejects it through Phone.admin, then checks the row's status text, the reason
 * dialog, the editor opened from the row, and deletion.
 */
package com.brarivo.gobackdoor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.activity.ad.AdListNoEmptyActivity;
import com.brarivo.gobackdoor.activity.ad.ChooseAdTypeActivity;
import com.brarivo.gobackdoor.activity.ad.TaobaoGoodsModifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The ad promotion list and its 添加 check, editing from a row, deleting a row. */
@RunWith(RobolectricTestRunner.class)
public class AdListTest {

    @BeforeClass
    public static void b() {
        // Called only so the backend exists before the tests; each test fetches it again where it
        // needs it.
        Phone.backend();
    }

    @Test
    public void addNeedsMembershipOrDeposits() {
        Phone phone = AdPublishTest.as("u-list-poor", false);
        phone.start(AdListNoEmptyActivity.class);
        phone.click("tv_right");
        phone.click("100元后门存款体验一次");
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());

        phone = AdPublishTest.as("u-list-saver", false);
        // A deposit of 100 lets this non-member through the same option that refused the first
        // user.
        Phone.backend().user("u-list-saver").put("total_deposit", 100);
        phone.start(AdListNoEmptyActivity.class);
        phone.click("tv_right");
        phone.click("100元后门存款体验一次");
        assertTrue(phone.top() instanceof ChooseAdTypeActivity);

        phone = AdPublishTest.as("u-list-member", true);
        phone.start(AdListNoEmptyActivity.class);
        phone.click("tv_right");
        assertTrue(phone.top() instanceof ChooseAdTypeActivity);
    }

    @Test
    public void rowsShowTheAuditReasonOpenTheEditorAndDelete() throws Exception {
        Phone phone = AdPublishTest.as("u-list", false);
        Backend b = Phone.backend();
        // The row starts at status 1 with an empty audit; the rejection below sets the reason the
        // list shows.
        b.table("adverts").add(Backend.map("id", 7001, "advertId", "7001", "userId", "u-list", "adType", 3,
                "contentType", 3, "title", "运动鞋", "cover", "", "origiPrice", "199", "actualPrice", "99",
                "contentUrl", "http://shop.example/s", "status", 1, "audit", ""));
        Phone.admin("admin/reject_advert", "advertId=7001", "reason=价格不实");
        phone.start(AdListNoEmptyActivity.class);
        assertEquals("审核不通过", ((TextView) phone.view("tv_status")).getText().toString());
        phone.click("tv_resuse_reason");
        // Looking up the reason text by label checks that the dialog shows the reason given to the
        // rejection.
        phone.view("价格不实");
        phone.click("确定");
        phone.click("编辑");
        assertTrue(phone.top() instanceof TaobaoGoodsModifyActivity);
        assertEquals("99", ((TextView) phone.view("et_actual_price")).getText().toString());
        phone.back();
        phone.click("删除");
        phone.click("确定");
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // find returns null once the row has been removed from the backend.
        assertNull(b.find("adverts", "advertId", "7001"));
    }
}
