/*
 * Robolectric tests of the material library, VIP membership, the Mine rows for collections, shares
 * and posts, sign-up and member orders, run against the shared backend kept in b. Several tests
 * act as user 374043, whose data fills the lists. The payment tests use u-unpaid and u-paid, with
 * PaidPayTask shadowing Alipay only where success is wanted. Two tests build an activity by hand
 * with Robolectric to control when backend answers reach it.
 */
package com.brarivo.gobackdoor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.PaidPayTask;
import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.login.LoginCompleteInfoActivity;
import com.brarivo.gobackdoor.activity.mine.MemberProductActivity;
import com.brarivo.gobackdoor.activity.mine.sucaiku.SucaiDetailArticleActivity;
import com.brarivo.gobackdoor.activity.mine.sucaiku.SucaiDetailVideoActivity;
import com.brarivo.gobackdoor.activity.mine.sucaiku.SucaikuActivity;
import com.brarivo.gobackdoor.activity.versionthree.collection.MyCollectionsActivity;
import com.brarivo.gobackdoor.utils.SP;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Materials, VIP membership, the screens written for Mine, and sign-up. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /**
     * Shared by all tests in the class and fetched once before them.
     */
    private static Backend b;

    @BeforeClass
    public static void backend() {
        b = Phone.backend();
    }

    /**
     * A Phone for the given user id; sign-up passes an empty id.
     */
    private static Phone as(String userId) {
        return Phone.of(userId);
    }

    /**
     * Reads the latest toast only, so each check must follow the action that shows it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void materialLibraryListsMineAndOfficialAndSharesOnlyApproved() {
        Phone phone = as("374043");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        // The material center is reached from the Mine tab, tab 4.
        phone.click("ll_3_sucai_center");
        assertTrue(phone.top() instanceof SucaikuActivity);
        // The 待审核 label must appear among the user's own materials.
        assertNotNull(phone.view("待审核"));
        // The item at position 2 opens with the share icon hidden, and the item at 0 with it
        // shown.
        phone.pick("recyclerView", 2);
        assertTrue(phone.top() instanceof SucaiDetailArticleActivity);
        assertEquals(View.GONE, phone.top().findViewById(R.id.iv_right).getVisibility());
        phone.back();
        phone.pick("recyclerView", 0);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.iv_right).getVisibility());
        phone.back();
        // Switching to the official tab lists the official materials.
        phone.click("btn_sucai_office");
        assertNotNull(phone.view("官方美文：理财入门"));
    }

    @Test
    public void materialAdCardTappedBeforeTheAdArrivesOpensNothing() {
        Phone phone = as("374043");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        phone.click("ll_3_sucai_center");
        ((RecyclerView) phone.view("recyclerView")).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the page is up and tapped before the main looper hands it the ad
        Activity page = Robolectric.buildActivity(SucaiDetailArticleActivity.class, open).create().start().resume().get();
        page.findViewById(R.id.cardView).performClick();
        // Idling delivers the ad afterwards; even then no screen may have been started by the
        // earlier tap.
        phone.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void videoMaterialLeftBeforeItsAdArrivesDoesNotCrash() {
        Phone phone = as("374043");
        phone.start(SucaikuActivity.class);
        phone.click("btn_sucai_office");
        // 视频 narrows the official list to videos, so row 0 is a video material.
        phone.click("视频");
        ((RecyclerView) phone.view("recyclerView")).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SucaiDetailVideoActivity> page;
        synchronized (Phone.backend()) { // the ad arrives only after the user has gone back
            // setup, the back tap and the teardown all run while the monitor is held.
            page = Robolectric.buildActivity(SucaiDetailVideoActivity.class, open).setup();
            page.get().findViewById(R.id.ll_back).performClick();
            page.pause().stop().destroy();
        }
        // Idling delivers the ad to the destroyed page; the test passes if nothing throws.
        phone.idle();
        assertTrue(page.get().isDestroyed());
    }

    @Test
    public void vipIsNotGrantedWhileThePaymentIsUnpaid() {
        Phone phone = as("u-unpaid");
        phone.start(MemberProductActivity.class);
        assertEquals("非VIP会员", ((TextView) phone.view("tv_tips")).getText().toString());
        // Plan 0 is chosen; without the PaidPayTask shadow Alipay reports failure and vipEndTime
        // stays unset.
        phone.pick("recyclerView", 0);
        phone.click("支付宝支付");
        assertEquals("支付失败", toast());
        assertNull(b.user("u-unpaid").get("vipEndTime"));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidAlipayJoinsVip() {
        Phone phone = as("u-paid");
        phone.start(MemberProductActivity.class);
        // Plan 1 is the season card, shown as 90 days.
        phone.pick("recyclerView", 1);
        phone.click("支付宝支付");
        assertEquals("VIP季卡会员", ((TextView) phone.view("tv_tips")).getText().toString());
        assertEquals("90", ((TextView) phone.view("tv_season_days")).getText().toString());
        // 89L makes the product a long: 89 × 24 × 3600 × 1000 = 7,689,600,000 ms, beyond the int
        // range; a day short of 90 leaves room for the time between the grant and this check.
        assertTrue(Backend.num(b.user("u-paid").get("vipEndTime")) > System.currentTimeMillis() + 89L * 24 * 3600 * 1000);
    }

    @Test
    public void activationCodeIsRefused() {
        Phone phone = as("u-code");
        phone.start(MemberProductActivity.class);
        // Opens the activation-code form, where an empty code is refused before any code is
        // checked.
        phone.click("tv_invite_code_open");
        phone.click("btn_commit");
        assertEquals("激活码不能是空白信息!", toast());
        phone.type("et_invite_code", "ABCD-1234");
        phone.click("btn_commit");
        // A non-empty code is refused as invalid and grants nothing.
        assertEquals("激活码无效", toast());
        assertNull(b.user("u-code").get("vipEndTime"));
    }

    @Test
    public void collectionsSharesAndPostsRowsOpenTheirLists() {
        // Adds a collection of news 9 for 374043 so the collections list has an entry to show.
        b.table("collections").add(Backend.map("userId", "374043", "newsId", "9", "time", 1L));
        Phone phone = as("374043");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        phone.click("ll_collections");
        assertTrue(phone.top() instanceof MyCollectionsActivity);
        assertNotNull(phone.view("一分钟学会折纸"));
        phone.back();
        // The shares and posts rows each open their own list, checked by one title or count in it.
        phone.click("ll_3_fenxiang");
        assertNotNull(phone.view("阅读量35"));
        phone.back();
        phone.click("ll_fabiao");
        assertNotNull(phone.view("美食三连拍"));
    }

    @Test
    public void signUpNeedsEveryFieldThenRegistersAndLogsIn() {
        // Storage permission is granted up front for the avatar picker used below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = as("");
        phone.start(new Intent(phone.context(), LoginCompleteInfoActivity.class).putExtra("mobile", "13766667777"));
        phone.type("et_nick", "新人");
        phone.type("et_pwd", "pw1");
        phone.click("btn_commit");
        // Nickname and password without an avatar are refused; every field is required.
        assertEquals("请输入完整的信息!", toast());
        phone.click("rl_avatar");
        phone.click("从手机选择");
        phone.click("btn_commit");
        // Success registers and logs in: the new id is kept in preferences, the backend has the
        // nick, and the saved contentToken finds a session for that id.
        assertTrue(phone.top() instanceof MainActivity);
        String userId = SP.getString(phone.context(), "userId", "");
        assertEquals("新人", b.user(userId).get("nick"));
        assertEquals(userId, b.find("sessions", "contentToken", SP.getString(phone.context(), "contentToken", "")).get("userId"));

        // A second sign-up with the same mobile and all fields filled is refused.
        Phone again = as("");
        again.start(new Intent(again.context(), LoginCompleteInfoActivity.class).putExtra("mobile", "13766667777"));
        again.click("rl_avatar");
        again.click("从手机选择");
        again.type("et_nick", "别人");
        again.type("et_pwd", "pw2");
        again.click("btn_commit");
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void memberOrdersListTheUsersOrdersNewestFirst() {
        Phone phone = as("u-no-orders");
        phone.start(com.brarivo.gobackdoor.activity.mine.MemberOrdersActivity.class);
        // A user with no orders gets only a toast.
        assertEquals("暂无会员订单!", toast());
        phone = as("374043");
        phone.start(com.brarivo.gobackdoor.activity.mine.MemberOrdersActivity.class);
        // The order number shown must be the one of the last order appended for the user, which is
        // how newest first is checked.
        assertEquals("订单编号：" + b.where("orders", "userId", "374043").get(b.where("orders", "userId", "374043").size() - 1)
                .get("tradeId"), ((TextView) phone.view("tv_order_no")).getText().toString());
    }
}
