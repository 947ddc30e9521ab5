/*
 * Robolectric tests for the agent flow: the invitation on the news tab, personal and company
 * verification with photo uploads, how the pending audit is shown, paying the deposit, and what
 * the agent center says to each kind of user. The as helper gets the Phone for a user, writes that
 * user's userType into the backend and grants storage and camera permissions, so the photo-picking
 * steps can run. Steps that finish later are waited for by calling phone.settle() up to 100 times
 * until a toast or a view's visibility changes; the waits never fail on their own, so a stuck step
 * is reported by the assertion that follows.
 */
package com.brarivo.gobackdoor.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.PaidPayTask;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.activity.versionthree.proxy.ActivateProxyActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.EditCompanyActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.EditPersonalActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.MarginMoneyActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.ProxyCenterActivity;
import com.brarivo.gobackdoor.activity.versionthree.proxy.ProxyWaitCheckActivity;
import com.brarivo.gobackdoor.utils.SP;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    private static Backend backend;

    @BeforeClass
    public static void b() {
        backend = Phone.backend();
    }

    /**
     * userType is written into the backend user row each time, so a test's outcome depends on the
     * value it passes: "1" for users who are not agents unless qualified by the admin call, "2"
     * where the test expects an approved agent, "3" for users applying.
     */
    private Phone as(String userId, String userType) {
        Phone phone = Phone.of(userId);
        backend.user(userId).put("userType", userType);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        return phone;
    }

    /**
     * Stops early as soon as the latest toast equals the text, and otherwise gives up after 100
     * settles without failing.
     */
    private static void waitForToast(Phone phone, String text) {
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            phone.settle();
        }
    }

    /**
     * Picks a photo from the phone for the given slot and then settles until that slot's view is
     * no longer VISIBLE, which is how a filled slot shows here; after 100 tries it returns anyway.
     */
    private static void upload(Phone phone, String slot) {
        phone.click(slot);
        phone.click("从手机选择");
        int id = phone.context().getResources().getIdentifier(slot, "id", phone.context().getPackageName());
        for (int i = 0; i < 100 && phone.top().findViewById(id).getVisibility() == View.VISIBLE; i++) {
            phone.settle();
        }
    }

    @Test
    public void newsTabInvitesQualifiedUserToActivate() throws Exception {
        Phone phone = as("u-agent-news", "1");
        // The admin call qualifies this userType "1" user, and that is what puts the invitation on
        // the news tab.
        Phone.admin("admin/qualify_agent", "userId=u-agent-news");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 1));
        assertTrue(phone.view("亲爱的合伙人").isShown());
        phone.click("立即激活");
        assertTrue(phone.top() instanceof ActivateProxyActivity);
        phone.click("企业认证");
        assertTrue(phone.top() instanceof EditCompanyActivity);
    }

    @Test
    public void mineAgentEntryLeadsToActivationOrToThePendingAudit() {
        Phone phone = as("u-agent-mine", "3");
        // isProxy lives in the device preferences rather than the backend, so it is set back to
        // "0" once the checks have passed.
        SP.setString(phone.context(), "isProxy", "3");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        // With no agentAudit on the user, the entry leads to activation; after an audit record is
        // added, the same entry leads to the pending-audit screen.
        phone.click("ll_3_proxy");
        assertTrue(phone.top() instanceof ActivateProxyActivity);
        phone.back();
        backend.user("u-agent-mine").put("agentAudit", Backend.map("type", 1, "realName", "王五", "idCard", "1"));
        phone.click("ll_3_proxy");
        assertTrue(phone.top() instanceof ProxyWaitCheckActivity);
        SP.setString(phone.context(), "isProxy", "0");
    }

    @Test
    public void personalVerificationIsSubmittedAndShownAsPending() {
        Phone phone = as("u-agent-personal", "3");
        phone.start(ActivateProxyActivity.class);
        phone.click("个人认证");
        assertTrue(phone.top() instanceof EditPersonalActivity);
        phone.type("et_name", "张三");
        phone.type("et_id_number", "330102199001011234");
        // Name and id number alone are rejected until both ID photos have been uploaded.
        phone.click("btn_commit");
        assertEquals("请填写完整的资料", ShadowToast.getTextOfLatestToast());
        upload(phone, "ll_pic_pos");
        upload(phone, "ll_pic_neg");
        phone.click("btn_commit");
        waitForToast(phone, "上传资料成功，请耐心等候审核");
        assertEquals("上传资料成功，请耐心等候审核", ShadowToast.getTextOfLatestToast());

        // The pending screen reads the submitted audit back and shows it on the personal card.
        phone.start(ProxyWaitCheckActivity.class);
        assertEquals(View.VISIBLE, phone.view("card_personal").getVisibility());
        assertEquals("张三", ((TextView) phone.view("tv_real_name")).getText().toString());
        assertEquals("330102199001011234", ((TextView) phone.view("tv_idcard")).getText().toString());
    }

    @Test
    public void frontPhotoStaysFrontWhenTheBackIsTappedWhileItCompresses() {
        Phone phone = as("u-agent-sides", "3");
        phone.start(EditPersonalActivity.class);
        phone.click("ll_pic_pos");
        phone.view("从手机选择").performClick(); // compressed off the main thread; the result waits for the looper
        phone.view("ll_pic_neg").performClick();
        // Waits until either slot hides, at most 100 settles, to see where the delayed front photo
        // ended up.
        for (int i = 0; i < 100 && phone.top().findViewById(R.id.ll_pic_pos).getVisibility() == View.VISIBLE
                && phone.top().findViewById(R.id.ll_pic_neg).getVisibility() == View.VISIBLE; i++) {
            phone.settle();
        }
        // The front image is shown and the back slot is still empty, so the result went to the
        // side that was tapped first, not to the side tapped last.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.iv_pos).getVisibility());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.ll_pic_neg).getVisibility());
    }

    @Test
    public void onlyQualifiedUsersMayApply() {
        Phone phone = as("u-agent-normal", "1");
        phone.start(EditCompanyActivity.class);
        phone.type("et_name", "某某科技有限公司");
        phone.type("et_id_number", "91330100MA2XXXXXX1");
        phone.type("et_legal_name", "李四");
        phone.type("et_legal_id_number", "330102198001011234");
        for (String slot : new String[]{"ll_up_yingye", "ll_up_kaihu", "ll_up_shuiwu", "ll_pic_pos", "ll_pic_neg"}) {
            upload(phone, slot);
        }
        // Even with every field and all five photos filled, a userType "1" user who was never
        // qualified is refused, and no agentAudit is stored.
        phone.click("btn_commit");
        waitForToast(phone, "您还不具备代理商开户资格");
        assertEquals("您还不具备代理商开户资格", ShadowToast.getTextOfLatestToast());
        assertNull(backend.user("u-agent-normal").get("agentAudit"));
    }

    @Test
    public void auditScreenOfAUserWithoutAnAuditStaysOpen() {
        Phone phone = as("u-agent-noaudit", "3");
        // With no audit on record the screen must not close itself.
        phone.start(ProxyWaitCheckActivity.class);
        assertTrue(phone.top() instanceof ProxyWaitCheckActivity);
    }

    @Test
    public void companyAuditIsShownAsCompanyCard() {
        Phone phone = as("u-agent-company", "3");
        // An audit of type 2 is a company audit: the personal card is hidden and the company name
        // and legal person are shown.
        backend.user("u-agent-company").put("agentAudit", Backend.map("type", 2, "enterpriseName", "某某科技有限公司",
                "realName", "李四", "socialCreditCode", "91330100MA2XXXXXX1"));
        phone.start(ProxyWaitCheckActivity.class);
        assertEquals(View.GONE, phone.top().findViewById(R.id.card_personal).getVisibility());
        assertEquals("某某科技有限公司", ((TextView) phone.view("tv_enterprise_name")).getText().toString());
        assertEquals("李四", ((TextView) phone.view("tv_faren_name")).getText().toString());
    }

    /**
     * PaidPayTask shadows the payment call, and the payment SDK package is instrumented so the
     * shadow can apply to its classes; the payment therefore succeeds in this test.
     */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void approvedAgentPaysDepositAndGetsDiscount() {
        Phone phone = as("u-agent-deposit", "2");
        phone.start(ProxyCenterActivity.class);
        assertEquals("认证审核已通过，请缴纳保证金！", ((TextView) phone.view("tv_zhekou_status")).getText().toString());
        phone.click("tv_margin");
        assertTrue(phone.top() instanceof MarginMoneyActivity);
        // The "4折" option sets the user's agentLevel to 4, and the agent center then shows that
        // discount.
        phone.click("4折 ￥2000");
        phone.click("tv_commit");
        phone.click("支付宝支付");
        waitForToast(phone, "充值成功，请刷新后查看！");
        assertEquals("充值成功，请刷新后查看！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, (int) Backend.num(backend.user("u-agent-deposit").get("agentLevel")));

        phone.start(ProxyCenterActivity.class);
        assertEquals("当前折扣：4折>", ((TextView) phone.view("tv_zhekou_status")).getText().toString());
    }

    @Test
    public void depositOrderIsChargedTheShownPriceOnBothChannels() {
        Phone phone = as("u-agent-wx", "2");
        // Row count taken before the test, so only orders created here are checked.
        int before = backend.table("payOrders").size();
        phone.start(MarginMoneyActivity.class);
        phone.click("5折 ￥1000");
        phone.click("tv_commit");
        // Each channel is tried once from the same screen, creating 2 orders; without the paying
        // shadow, the test waits for the failure toast.
        phone.click("微信支付");
        phone.click("tv_commit");
        phone.click("支付宝支付");
        waitForToast(phone, "支付失败");
        List<Map<String, Object>> orders = backend.table("payOrders");
        assertEquals(before + 2, orders.size());
        for (Map<String, Object> order : orders.subList(before, orders.size())) {
            // The ￥1000 option is charged as "100000", i.e. 1000 × 100 in hundredths, on both
            // channels.
            assertEquals("100000", order.get("orderPrice"));
        }
        // Neither payment succeeded, so agentLevel stays 0.
        assertEquals(0, (int) Backend.num(backend.user("u-agent-wx").get("agentLevel")));
    }

    @Test
    public void nonAgentIsToldByTheAgentCenter() {
        // userType "1" makes the agent center answer with the not-an-agent toast.
        as("u-agent-none", "1").start(ProxyCenterActivity.class);
        assertEquals("您还不是代理商", ShadowToast.getTextOfLatestToast());
    }
}
