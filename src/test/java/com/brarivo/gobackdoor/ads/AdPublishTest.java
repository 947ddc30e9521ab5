/*
 * Robolectric tests of the ad center, the v3 publishing form and the contact picker. as signs a
 * user in through Phone.of and sets or clears vipEndTime to make them a member or not, and grant
 * allows storage only. The publishing test fills every part of the form, checks refusals along the
 * way, then reads the stored advert and, after a rejection through Phone.admin, its entry under
 * the status tab. Two tests hold the backend's lock so that a reply arrives only after the user
 * has left, or build a screen whose first load fails, and check the app still copes.
 */
package com.brarivo.gobackdoor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.ad.AddContactActivity;
import com.brarivo.gobackdoor.activity.versionthree.adpush.AdCenterActivity;
import com.brarivo.gobackdoor.activity.versionthree.adpush.adtype.AdTypeVideoActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import okhttp3.Dispatcher;

/** Ad center, publishing an ad with the v3 form, the contact picker. */
@RunWith(RobolectricTestRunner.class)
public class AdPublishTest {

    private static Backend backend;

    @BeforeClass
    public static void b() {
        backend = Phone.backend();
    }

    static Phone as(String userId, boolean vip) {
        Phone phone = Phone.of(userId);
        // vipEndTime one day (86400000 ms) after now makes the user a member; false stores null
        // instead.
        Phone.backend().user(userId).put("vipEndTime", vip ? System.currentTimeMillis() + 86400000L : null);
        return phone;
    }

    /** The user allows storage in the system's permission dialog. */
    static void grant() {
        // Grants only WRITE_EXTERNAL_STORAGE, unlike StartApp's grant step, which grants every
        // requested permission.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void adCenterLetsOnlyMembersPublish() {
        Phone phone = as("u-center-plain", false);
        phone.start(AdCenterActivity.class);
        phone.click("ll_type_shop");
        // A non-member stays on the ad center and gets the membership toast instead of the form.
        assertEquals("您还不是会员，请充值后发布广告", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof AdCenterActivity);

        phone = as("u-center-vip", true);
        phone.start(AdCenterActivity.class);
        phone.click("ll_type_shop");
        assertTrue(phone.top() instanceof AdTypeVideoActivity);
    }

    @Test
    public void publishedAdWaitsForReviewAndShowsUnderItsStatusTab() throws Exception {
        Phone phone = as("u-publish", true);
        phone.start(AdCenterActivity.class);
        phone.click("ll_type_video");
        phone.click("btn_commit");
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());

        // Before storage is granted, tapping the image area only shows a toast asking to try
        // again; after grant the same tap picks an image.
        phone.click("ll_img_temp");
        assertEquals("您已授权，请重新拍照或选择相册", ShadowToast.getTextOfLatestToast());
        grant();
        phone.click("ll_img_temp");
        phone.click("rl_add_contact");
        phone.type("et_mobile", "13811112222");
        phone.click("tv_add_mobile");
        phone.click("rl_add_qrcode");
        // Chooses the first QR code in the list.
        phone.pick("recyclerView_qrcode", 0);
        phone.click("tv_confirm");
        phone.click("rl_edit_content");
        phone.click("编辑内容");
        phone.type("et_title", "新品");
        phone.type("et_content", "全场八折");
        phone.click("tv_confirm");
        phone.click("rl_edit_content"); // the link picked last is what is sent
        phone.click("链接地址");
        phone.type("et_link", "http://shop.example/sale");
        phone.click("tv_confirm");
        phone.click("btn_commit");
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast()); // no city yet
        phone.click("rl_choose_loc");
        phone.click("确定");
        // Choosing the same location twice is refused with a toast, so only one city is stored.
        phone.click("rl_choose_loc");
        phone.click("确定");
        assertEquals("您已经选择过此位置！", ShadowToast.getTextOfLatestToast());
        phone.click("btn_commit");
        assertEquals("添加广告成功", ShadowToast.getTextOfLatestToast());

        List<Map<String, Object>> ads = backend.where("adverts", "userId", "u-publish");
        assertEquals(1, ads.size());
        Map<String, Object> ad = ads.get(0);
        // Joined fields: status 1, adType 4, contentType 3, the link picked last, the mobile, one
        // QR code and one city.
        assertEquals("1|4|3|http://shop.example/sale|13811112222|1|1",
                Backend.text(ad.get("status")) + "|" + ad.get("adType") + "|" + ad.get("contentType") + "|"
                        + ad.get("contentUrl") + "|" + ad.get("mobile") + "|" + ((List<?>) ad.get("qrCodes")).size()
                        + "|" + ((List<?>) ad.get("cities")).size());

        Phone.admin("admin/reject_advert", "advertId=" + Backend.text(ad.get("advertId")), "reason=图片不清晰");
        phone.start(AdCenterActivity.class);
        // After the rejection the ad is listed under the tab with this label, shown with its type
        // name.
        phone.click("审核未通过");
        assertEquals("视频贴片广告", ((android.widget.TextView) phone.view("tv_ad_type")).getText().toString());
    }

    @Test
    public void leavingTheFormWhileTheCoverUploadsDoesNotCrash() throws Exception {
        Phone phone = as("u-upload-left", true);
        grant();
        // The dispatcher of OkHttpUtils' shared client counts calls in flight, which is how the
        // test sees that the upload has started.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        ActivityController<AdTypeVideoActivity> form;
        synchronized (Phone.backend()) { // the upload answers only after the user has gone back
            form = Robolectric.buildActivity(AdTypeVideoActivity.class).setup();
            form.get().findViewById(R.id.ll_img_temp).performClick();
            // Idles the main looper up to 500 times, 10 ms apart (about 5 seconds), until one call
            // is running.
            for (int i = 0; i < 500 && calls.runningCallsCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(1, calls.runningCallsCount()); // the cover is on its way
            // Back is pressed and the activity driven through pause, stop and destroy while the
            // upload is still unanswered.
            form.get().findViewById(R.id.ll_back).performClick();
            form.pause().stop().destroy();
        }
        // Releasing the lock lets the reply come after destruction; idling delivers it, and the
        // test passes only if nothing throws.
        phone.idle();
        assertTrue(form.get().isDestroyed());
    }

    @Test
    public void contactPickerChecksThePhoneAndNeedsAQrCode() {
        Phone phone = as("u-contact", false);
        phone.start(new Intent(phone.context(), AddContactActivity.class));
        // A seven-digit number is refused as a wrong phone number.
        phone.type("et_mobile", "1381111");
        phone.click("tv_add_mobile");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.type("et_mobile", "13811113333");
        phone.click("tv_add_mobile");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        phone.click("tv_confirm");
        assertEquals("请填写完整的信息", ShadowToast.getTextOfLatestToast());
        phone.type("et_mobile", "13811115555");
        phone.click("tv_add_mobile");
        phone.swipe("recyclerView_mobile", 0); // a number added on this screen is deleted too
        assertEquals(0, Phone.backend().where("contacts", "contact", "13811115555").size());

        // A fresh screen for the same user must come back with the number chosen earlier.
        phone = as("u-contact", false);
        phone.start(new Intent(phone.context(), AddContactActivity.class));
        assertEquals("已选择:13811113333", ((android.widget.TextView) phone.view("tv_choosed_mobile")).getText().toString());
        // swiping the number away deletes it on the backend and clears the choice
        assertEquals(1, Phone.backend().where("contacts", "contact", "13811113333").size());
        phone.swipe("recyclerView_mobile", 0);
        assertEquals("已选择:", ((android.widget.TextView) phone.view("tv_choosed_mobile")).getText().toString());
        assertEquals(0, Phone.backend().where("contacts", "contact", "13811113333").size());
    }

    @Test
    public void contactPickerWorksAfterItsFirstLoadFailed() {
        Phone phone = new Phone();
        // Stores a userId the backend does not know yet, so the screen's first load answers with
        // the unknown-user toast.
        com.brarivo.gobackdoor.utils.SP.setString(phone.context(), "userId", "u-contact-late");
        phone.start(new Intent(phone.context(), AddContactActivity.class));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // The user is created only after that failure; adding a number must still work without
        // reopening the screen.
        Phone.backend().signUp("u-contact-late");
        phone.type("et_mobile", "13811114444");
        phone.click("tv_add_mobile");
        assertEquals("已选择:13811114444", ((android.widget.TextView) phone.view("tv_choosed_mobile")).getText().toString());
        grant();
        phone.click("rl_add_qrcode");
        phone.pick("recyclerView_qrcode", 0);
        phone.click("tv_confirm");
        // After confirming, phone.top() returns null, which this test takes to mean the picker has
        // closed.
        assertTrue(phone.top() == null);
    }
}
