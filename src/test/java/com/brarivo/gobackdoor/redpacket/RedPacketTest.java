/*
 * Drives the red-packet screens under Robolectric and checks both what they show and the rows that
 * reach the backend from Phone.backend(). sendForm fills the send screen, its location screen and
 * its choose-ad screen. Three tests submit from there: one where the payment passes, one where it
 * fails, and one with an amount of only a point. The other tests cover the send screen's required
 * fields, the personal center and its received list, the detail screen of link and picture
 * packets, and screens closed or stopped before their answers come in. The backend sits in one
 * static field for the whole class, and each test keeps its rows apart by a user id of its own.
 */
package com.brarivo.gobackdoor.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.brarivo.gobackdoor.PaidPayTask;
import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.versionthree.redpacket.RedPacketChooseAdActivity;
import com.brarivo.gobackdoor.activity.versionthree.redpacket.RedPacketPersonalActivity;
import com.brarivo.gobackdoor.activity.versionthree.redpacket.RedPacketSendActivity;
import com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail.AdPicFragment;
import com.brarivo.gobackdoor.activity.versionthree.redpacket.rpdetail.RedPacketDetailActivity;
import com.brarivo.gobackdoor.utils.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    private static Backend backend;

    @BeforeClass
    public static void b() {
        backend = Phone.backend();
    }

    /** Fills the send form: a location from the location screen and the first approved ad of the choose-ad screen. */
    private Phone sendForm(String userId, String amount) {
        Phone phone = Phone.of(userId);
        // Status 2 is what the admin approve path of AdRoutes sets; the advertId and title are
        // built from the user id so that later assertions can find them.
        backend.table("adverts").add(Backend.map("advertId", userId + "-ad", "userId", userId, "status", 2,
                "adType", 2, "title", "广告 " + userId, "cover", "ad.png"));
        phone.start(RedPacketSendActivity.class);
        phone.type("et_sum_money", amount);
        phone.type("et_sum_count", "3");
        // Opens the location screen; the btn_sure below confirms that screen, while the send
        // form's own btn_sure is pressed by the callers.
        phone.click("rl_choose_loc");
        phone.type("et_loc_detail", "西湖文化广场");
        phone.type("et_latitude", "30.28");
        phone.type("et_longitude", "120.16");
        phone.type("et_region_code", "330100");
        phone.click("btn_sure");
        phone.click("ll_choose_ad");
        assertTrue(phone.top() instanceof RedPacketChooseAdActivity);
        phone.pick("recyclerView", 0);
        return phone;
    }

    /**
     * Settles up to 100 times and stops as soon as the latest toast has the given text; it never
     * fails by itself, so callers assert the toast after it.
     */
    private static void waitForToast(Phone phone, String text) {
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            phone.settle();
        }
    }

    /**
     * Only this test installs PaidPayTask as a shadow and instruments the Alipay SDK package;
     * unpaidRedPacketIsNotSent takes the same steps without them and gets 支付失败.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidRedPacketIsSentAndListedAsMine() {
        Phone phone = sendForm("u-rp-send", "1.5");
        assertEquals("西湖文化广场", ((TextView) phone.view("tv_loc")).getText().toString());
        String title = ((TextView) phone.view("tv_ad_title")).getText().toString();
        assertEquals("广告 u-rp-send", title);
        phone.click("btn_sure");
        phone.click("支付宝支付");
        waitForToast(phone, "恭喜，发布广告红包成功");
        assertEquals("恭喜，发布广告红包成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = backend.where("redPackets", "userId", "u-rp-send").get(0);
        // The 1.5 typed into the form is stored as the text "150", that is 1.5 × 100.
        assertEquals("150", sent.get("payAmount"));
        assertEquals("1", sent.get("redPacketType"));
        assertEquals("1", sent.get("distance"));
        // The packet keeps only its advertId, so the title is checked through the adverts row it
        // points to.
        assertEquals(title, backend.find("adverts", "advertId", sent.get("advertId")).get("title"));

        phone.start(RedPacketPersonalActivity.class);
        phone.click("我发的红包");
        assertTrue(phone.view("已领取0.0元").isShown());
        assertTrue(phone.view(title).isShown());
    }

    @Test
    public void unpaidRedPacketIsNotSent() {
        Phone phone = sendForm("u-rp-unpaid", "2");
        phone.click("btn_sure");
        phone.click("支付宝支付");
        waitForToast(phone, "支付失败");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.where("redPackets", "userId", "u-rp-unpaid").isEmpty());
    }

    @Test
    public void amountOfOnlyAPointIsRefused() {
        Phone phone = sendForm("u-rp-dot", ".");
        phone.click("btn_sure");
        // An amount of only a point is refused by the format check before any payment choice, so
        // no packet is stored.
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.where("redPackets", "userId", "u-rp-dot").isEmpty());
    }

    @Test
    public void sendNeedsLocationAndAd() {
        Phone phone = new Phone();
        phone.start(RedPacketSendActivity.class);
        phone.type("et_sum_money", "5");
        phone.type("et_sum_count", "2");
        phone.click("btn_sure");
        assertEquals("请先填写完整的信息", ShadowToast.getTextOfLatestToast());
        // Pressing the location screen's confirm with nothing typed gives 请填写位置; the earlier toast
        // came from the send screen, whose completeness check runs first.
        phone.click("rl_choose_loc");
        phone.click("btn_sure");
        assertEquals("请填写位置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCenterShowsWalletAndReceivedPacketsLeadingToDetail() {
        Phone phone = Phone.of("374043");
        phone.start(RedPacketPersonalActivity.class);
        assertEquals("非VIP会员", ((TextView) phone.view("tv_tag_tip")).getText().toString());
        assertTrue(phone.view("已领取2.5元").isShown());
        // This screen's list is recyclerview in lower case, unlike the choose-ad screen's
        // recyclerView; row 1 opens the detail.
        phone.pick("recyclerview", 1);
        assertTrue(phone.top() instanceof RedPacketDetailActivity);
        assertEquals("红包达人", ((TextView) phone.view("tv_nick")).getText().toString());
        assertEquals("10.0", ((TextView) phone.view("tv_amount_get")).getText().toString());
        assertEquals("今年的明前龙井到货了，欢迎品尝。", ((TextView) phone.view("tv_content_text")).getText().toString());
    }

    @Test
    public void grabTakesItsShareOfWhatIsLeft() throws Exception {
        Phone phone = Phone.of("u-grab");
        // The grab goes through the admin path before the personal center opens, so the received
        // total read below already includes it.
        Phone.admin("admin/grab_red_packet", "userId=u-grab", "redPacketId=9201");
        phone.start(RedPacketPersonalActivity.class);
        assertTrue(phone.view("已领取2.25元").isShown()); // 10.0 less 5.5 taken, over the 2 shares left
    }

    @Test
    public void linkAdDetailShowsSenderReceiversAndPage() {
        Phone phone = new Phone();
        phone.start(new Intent(phone.context(), RedPacketDetailActivity.class).putExtra("redPacketId", "9202"));
        assertEquals("小店老板", ((TextView) phone.view("tv_nick")).getText().toString());
        assertEquals("http://www.shop.example/store/9102",
                shadowOf((WebView) phone.view("webView")).getLastLoadedUrl());

        phone.start(new Intent(phone.context(), RedPacketDetailActivity.class).putExtra("redPacketId", "9203"));
        assertEquals("新品图集", ((TextView) phone.view("tv_content_title")).getText().toString());
        // The expected date is formatted by DateUtil.long2strTimeShort at run time rather than
        // written out, so it follows the time zone of the run.
        assertEquals("发布时间:" + DateUtil.long2strTimeShort(1530000000013L),
                ((TextView) phone.view("tv_date")).getText().toString());
    }

    @Test
    public void packetScreensLeftOrHiddenBeforeTheirAnswersDoNotCrash() {
        Phone phone = Phone.of("374043");
        Intent detail = new Intent(phone.context(), RedPacketDetailActivity.class).putExtra("redPacketId", "9203");
        ActivityController<RedPacketPersonalActivity> personal;
        ActivityController<RedPacketDetailActivity> left;
        ActivityController<RedPacketDetailActivity> hidden;
        synchronized (Phone.backend()) { // the answers arrive only after the user has gone back or away
            personal = Robolectric.buildActivity(RedPacketPersonalActivity.class).setup();
            left = Robolectric.buildActivity(RedPacketDetailActivity.class, detail).setup();
            hidden = Robolectric.buildActivity(RedPacketDetailActivity.class, detail).setup();
            // personal is finished and left is closed by its back button, each then destroyed,
            // before any answer; hidden is only stopped, after saving its state.
            personal.get().finish();
            personal.pause().stop().destroy();
            left.get().findViewById(R.id.ll_back).performClick();
            left.pause().stop().destroy();
            hidden.pause().saveInstanceState(new Bundle()).stop();
        }
        // The held answers are handled here, after personal and left are gone and while hidden is
        // stopped.
        phone.idle();
        hidden.start().resume();
        phone.idle();
        // Once hidden runs again, its frameLayout must hold the AdPicFragment of picture packet
        // 9203, so the answer handled while it was stopped is not lost.
        assertTrue(hidden.get().getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof AdPicFragment);
    }
}
