/*
 * Robolectric tests of the 我的 tab (MainActivity tab 4) and the profile screens behind it: nickname
 * and avatar, settings, password, logout, version check, referee, feedback, FAQ and Alipay
 * account. Each test acts as a user id of its own through as, which also grants camera and storage
 * permissions. The tests check toasts, values kept through SP and rows in the shared backend b.
 * The version test removes the release it adds in finally, since the backend outlives each test.
 */
package com.brarivo.gobackdoor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.login.ProtocolActivity;
import com.brarivo.gobackdoor.activity.mine.ChangePwdPreActivity;
import com.brarivo.gobackdoor.activity.mine.InviteCodeActivity;
import com.brarivo.gobackdoor.activity.mine.MineFansActivity;
import com.brarivo.gobackdoor.activity.mine.MineInfoActivity;
import com.brarivo.gobackdoor.activity.mine.MineMsgActivity;
import com.brarivo.gobackdoor.activity.mine.MineZfbActivity;
import com.brarivo.gobackdoor.activity.mine.QuestionsActivity;
import com.brarivo.gobackdoor.activity.mine.SettingActivity;
import com.brarivo.gobackdoor.activity.mine.SuggestActivity;
import com.brarivo.gobackdoor.utils.SP;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** The 我的 tab and the profile screens behind it. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Shared by all tests in the class and fetched once before them.
     */
    private static Backend b;

    @BeforeClass
    public static void backend() {
        b = Phone.backend();
    }

    /**
     * Both permissions are granted for each phone so the picture pickers used by the avatar and
     * feedback tests find them already granted.
     */
    private static Phone as(String userId) {
        Phone phone = Phone.of(userId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return phone;
    }

    private static String text(Phone phone, String id) {
        // String.valueOf turns the CharSequence from getText into a String.
        return String.valueOf(((TextView) phone.view(id)).getText());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mineTabShowsTheProfileAndTheProxyEntryOnlyForAgents() {
        Phone phone = as("u-header");
        // The nick is set in the backend before the tab opens, so the header shows it and the tab
        // copies it into preferences.
        b.user("u-header").put("nick", "阿强");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        assertEquals("阿强", text(phone, "tv_nick"));
        assertEquals("ID:u-header", text(phone, "tv_id"));
        assertEquals("阿强", SP.getString(phone.context(), "nick", ""));
        // A plain user does not see the agent row.
        assertEquals(View.GONE, phone.top().findViewById(com.brarivo.gobackdoor.R.id.ll_3_proxy).getVisibility());
        phone.click("ll_servicer"); // the chat knows this user
        // The first log entry under the chat's tag names the user.
        assertEquals("user u-header", ShadowLog.getLogsForTag("Unicorn").get(0).msg);

        // Only the isProxy preference changes between the two phones, so it alone decides whether
        // the agent row shows; value 2 shows it.
        SP.setString(phone.context(), "isProxy", "2");
        Phone agent = new Phone();
        agent.start(new Intent(agent.context(), MainActivity.class).putExtra("whichFragment", 4));
        assertEquals(View.VISIBLE, agent.top().findViewById(com.brarivo.gobackdoor.R.id.ll_3_proxy).getVisibility());
        SP.setString(phone.context(), "isProxy", "0");
    }

    @Test
    public void nicknameAndAvatarAreChanged() {
        Phone phone = as("u-info");
        phone.start(MineInfoActivity.class);
        phone.click("rl_nick");
        phone.click("确定");
        // An empty nickname is refused.
        assertEquals("不能输入空白昵称!", toast());
        phone.click("rl_nick");
        phone.type("et_input_monologue", "新名字");
        phone.click("确定");
        assertEquals("昵称修改成功！", toast());
        assertEquals("新名字", b.user("u-info").get("nick"));

        // The avatar is uploaded and its url stored on the user; the check needs only /files/ in
        // it.
        phone.click("rl_avatar");
        phone.click("从手机选择");
        assertEquals("更换头像成功！", toast());
        assertTrue(Backend.text(b.user("u-info").get("avatar_url")).contains("/files/"));
    }

    @Test
    public void settingsBindMobileThenOpenPasswordChangeAndTheAgreement() {
        Phone phone = as("u-setting");
        // A blank mobile counts as no bound mobile, so changing the password is refused first.
        SP.setString(phone.context(), "mobile", "");
        phone.start(SettingActivity.class);
        phone.click("rl_set_pwd");
        assertEquals("请先绑定手机号", toast());
        phone.click("rl_bind_mobile");
        phone.type("et_mobile", "13912345678");
        phone.click("btn_commit");
        // Binding stays on the settings screen and updates both the row and the backend.
        assertTrue(phone.top() instanceof SettingActivity);
        assertEquals("13912345678", text(phone, "tv_mobile"));
        assertEquals("13912345678", b.user("u-setting").get("mobile"));
        phone.click("rl_set_pwd"); // opens right after binding
        assertTrue(phone.top() instanceof ChangePwdPreActivity);
        phone.back();
        phone.click("rl_user_protocal");
        assertTrue(phone.top() instanceof ProtocolActivity);
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        Phone phone = as("u-pwd");
        b.user("u-pwd").put("password", "old1");
        SP.setString(phone.context(), "mobile", "13900000001");
        phone.start(SettingActivity.class);
        phone.click("rl_set_pwd");
        // The first attempt uses a wrong old password and is refused.
        phone.type("et_old_pwd", "bad");
        phone.type("et_new_pwd", "new1");
        phone.click("btn_commit");
        assertEquals("原密码错误", toast());
        // The new password box still holds new1, so retyping only the old one is enough.
        phone.type("et_old_pwd", "old1");
        phone.click("btn_commit");
        assertEquals("修改密码成功！", toast());
        // The new password is stored only after the right old one.
        assertEquals("new1", b.user("u-pwd").get("password"));
    }

    @Test
    public void logoutBlanksTheIdentityAndClosesEveryScreen() {
        Phone phone = as("u-logout");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        phone.click("iv_setting");
        phone.click("btn_logout");
        phone.click("确定");
        // After logout the id is blanked and no activity is left on top.
        assertEquals("", SP.getString(phone.context(), "userId", "374043"));
        assertEquals(null, phone.top());
        // Reopening the tab with the blank id gives the 用户不存在 toast and an empty nick.
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        assertEquals("用户不存在", toast());
        assertEquals("", text(phone, "tv_nick"));
    }

    @Test
    public void versionRowSaysLatestThenOffersTheRelease() {
        Phone phone = as("u-version-row");
        phone.start(SettingActivity.class);
        // With no newer release the row only toasts.
        phone.click("rl_version_now");
        assertEquals("已经是最新版本！", toast());
        // The release is added mid-test, so the next tap on the same screen finds it and shows the
        // dialog.
        Map<String, Object> release = Backend.map("os", "Android", "version", "2.6.0", "content", "新增省购");
        b.table("versions").add(release);
        try {
            phone.click("rl_version_now");
            assertTrue(phone.view("发现新版本").isShown());
            assertTrue(phone.view("前往新版").isShown());
        } finally {
            b.table("versions").remove(release);
        }
    }

    @Test
    public void refereeIsSetOnceAndTheReferrerSeesTheFanAndAMessage() {
        Phone phone = as("u-fan");
        phone.start(InviteCodeActivity.class);
        // An empty code is refused first.
        phone.click("btn_commit");
        assertEquals("请填写完整的信息!", toast());
        // The user's own id is refused as a referee that does not exist.
        phone.type("et_invite_code", "u-fan");
        phone.click("btn_commit");
        assertEquals("推荐人ID不存在", toast());
        // Creates the referrer in the backend so the same code is then accepted.
        b.signUp("u-referrer");
        phone.type("et_invite_code", "u-referrer");
        phone.click("btn_commit");
        assertEquals("填写推荐人成功！", toast());

        // The tab's referee row now reports the stored referee instead of opening the form.
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        phone.click("ll_invite_code");
        assertEquals("您已经填写过推荐人，他的ID是：u-referrer", toast());

        // On the referrer's side the fan count becomes 1 and a message about the new fan is
        // listed.
        Phone referrer = as("u-referrer");
        referrer.start(MineFansActivity.class);
        assertEquals("1", text(referrer, "tv_success_count"));
        referrer.start(MineMsgActivity.class);
        assertNotNull(referrer.view("您新增了一位粉丝：新用户"));
    }

    @Test
    public void feedbackSendsTheCheckedOptionsTextAndPictures() {
        Phone phone = as("u-suggest");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        phone.click("ll_suggest");
        assertTrue(phone.top() instanceof SuggestActivity);
        // Options a and c are checked; their labels and the typed text are joined in order with no
        // separator, giving 功能异常其他问题闪退.
        phone.click("iv_radio_a");
        phone.click("iv_radio_c");
        phone.type("et_suggest_detail", "闪退");
        // One pick through 从手机选择 ends with three files sent.
        phone.click("ll_add_view");
        phone.click("从手机选择");
        phone.click("btn_commit");
        assertEquals("您的建议/意见已提交成功！", toast());
        List<Map<String, Object>> sent = b.where("feedbacks", "userId", "u-suggest");
        assertEquals("功能异常其他问题闪退", sent.get(0).get("suggest"));
        assertEquals(3, ((List<?>) sent.get(0).get("files")).size());
    }

    @Test
    public void feedbackLeavesOutAPictureDeletedBeforeSending() {
        Phone phone = as("u-suggest-del");
        phone.start(SuggestActivity.class);
        phone.click("ll_add_view");
        phone.click("从手机选择");
        // Deleting one picture before sending leaves two of the three, so a deleted picture is not
        // uploaded.
        phone.click("iv_delete");
        phone.click("btn_commit");
        assertEquals("您的建议/意见已提交成功！", toast());
        List<Map<String, Object>> sent = b.where("feedbacks", "userId", "u-suggest-del");
        assertEquals(2, ((List<?>) sent.get(0).get("files")).size());
    }

    @Test
    public void questionsRowOpensTheFaq() {
        Phone phone = as("u-faq");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 4));
        phone.click("ll_questions");
        assertTrue(phone.top() instanceof QuestionsActivity);
        // The FAQ lists its questions, here 后门是什么？.
        assertNotNull(phone.view("后门是什么？"));
    }

    @Test
    public void alipayAccountIsBoundAndReadBack() {
        Phone phone = as("u-zfb");
        phone.start(MineZfbActivity.class);
        // Empty fields are refused.
        phone.click("btn_change");
        assertEquals("请输入完整的信息！", toast());
        phone.type("et_zfb_account", "a@b.com");
        phone.type("et_zfb_real_name", "张三");
        phone.click("btn_change");
        assertEquals("修改支付宝成功！", toast());
        // The real name is kept in preferences, and reopening the screen fills the account box
        // with the saved account.
        assertEquals("张三", SP.getString(phone.context(), "realName", ""));
        phone.start(MineZfbActivity.class);
        assertEquals("a@b.com", text(phone, "et_zfb_account"));
    }
}
