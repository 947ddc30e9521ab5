/*
 * Robolectric tests of buying from LocalStoreActivity: choosing an address, counting items, paying
 * by Alipay or WeChat, and adding or editing addresses, all against the shared backend. buy seeds
 * two addresses and taps 购买, and three of the four tests start from it. Tests that need Alipay to
 * report success add the PaidPayTask shadow. Results are checked in the orders, payOrders and
 * addresses tables.
 */
package com.brarivo.gobackdoor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarivo.gobackdoor.PaidPayTask;
import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.home.AddressAddActivity;
import com.brarivo.gobackdoor.activity.home.AddressChooseAfterActivity;
import com.brarivo.gobackdoor.activity.home.CommitPayActivity;
import com.brarivo.gobackdoor.activity.home.LocalStoreActivity;
import com.brarivo.gobackdoor.activity.home.MemberOrdersHomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreOrderTest {

    private static Backend backend;

    @BeforeClass
    public static void b() {
        backend = Phone.backend();
    }

    /** The store page of a user with two addresses, the second one default; 购买 leads to the order page. */
    private Phone buy(String userId) {
        // Seeds only when the user has no addresses, so calling buy twice for a user still leaves
        // two rows; the second row has def 1 and is the default.
        if (backend.where("addresses", "userId", userId).isEmpty()) {
            backend.table("addresses").add(Backend.map("addressId", userId + "-1", "userId", userId, "name", "王五",
                    "mobile", "13700000000", "zipCode", "310000", "area", "浙江省杭州市", "address", "文三路9号", "def", "0"));
            backend.table("addresses").add(Backend.map("addressId", userId + "-2", "userId", userId, "name", "赵六",
                    "mobile", "13600000000", "zipCode", "510000", "area", "广东省广州市", "address", "天河路8号", "def", "1"));
        }
        Phone phone = Phone.of(userId);
        phone.start(LocalStoreActivity.class);
        phone.click("购买");
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void buyWithDefaultAddressCountsAndAlipayAnswersUnpaid() {
        Phone phone = buy("u-unpaid");
        assertTrue(phone.top() instanceof CommitPayActivity);
        // The default, second address is preselected on the order page.
        assertEquals("收件人：赵六", text(phone, "tv_real_name"));
        // Starting from 1, two adds and one subtract leave 2, and at 398 each the total is 2 × 398
        // = 796.
        phone.click("iv_add");
        phone.click("iv_add");
        phone.click("iv_sub");
        assertEquals("2", text(phone, "tv_order_num"));
        assertEquals("796", text(phone, "tv_order_all_price"));
        // Picking row 0 in the address list switches to the first, non-default address.
        phone.click("rl_change_address");
        phone.pick("recyclerView", 0);
        assertEquals("收件地址：浙江省杭州市文三路9号", text(phone, "tv_address"));
        phone.click("tv_commit_pay");
        phone.click("支付宝支付");
        // Without the PaidPayTask shadow the Alipay result is unpaid: no order is recorded, yet a
        // pay order was already created.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.where("orders", "userId", "u-unpaid").isEmpty());
        // orderPrice holds the total in hundredths: 796 × 100 = 79600.
        assertEquals("79600", backend.table("payOrders").get(backend.table("payOrders").size() - 1).get("orderPrice"));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidOrderIsRecordedAndListed() {
        Phone phone = buy("u-paid");
        phone.click("tv_commit_pay");
        phone.click("支付宝支付");
        assertTrue(phone.top() instanceof MemberOrdersHomeActivity);
        List<Map<String, Object>> orders = backend.where("orders", "userId", "u-paid");
        assertEquals(1, orders.size());
        // The order takes the default address, u-paid-2, since no other was picked.
        assertEquals("u-paid-2", orders.get(0).get("addressId"));
        assertTrue(phone.view("共1件商品").isShown());
        assertTrue(phone.view("￥398.0").isShown());
        // Back from the order list goes to MainActivity on tab 4 rather than to the order page.
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(4, phone.top().getIntent().getIntExtra("whichFragment", 0));
    }

    @Test
    public void wechatRecordsTheOrderThenAsksForPrepay() {
        Phone phone = buy("u-wechat");
        phone.click("tv_commit_pay");
        // WeChat pay records the order first; its tradeId is the orderNo of the prepay row, which
        // carries channel wx, and the screen stays on CommitPayActivity.
        phone.click("微信支付");
        List<Map<String, Object>> orders = backend.where("orders", "userId", "u-wechat");
        assertEquals(1, orders.size());
        Map<String, Object> prepay = backend.find("payOrders", "orderNo", orders.get(0).get("tradeId"));
        assertEquals("wx", prepay.get("channel"));
        assertTrue(phone.top() instanceof CommitPayActivity);
    }

    @Test
    public void userWithoutAddressAddsOneAndEditsIt() {
        Phone phone = Phone.of("u-new-address");
        phone.start(LocalStoreActivity.class);
        // With no address, 购买 leads to the address list instead of the order page.
        phone.click("购买");
        assertTrue(phone.top() instanceof AddressChooseAfterActivity);
        phone.click("新增");
        assertTrue(phone.top() instanceof AddressAddActivity);
        phone.type("et_real_name", "孙七");
        // Saving with only a name is refused; mobile, area and address are needed as well.
        phone.click("保存");
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        phone.type("et_mobile", "13500000000");
        phone.type("et_area", "四川省成都市");
        phone.type("et_address", "人民南路1号");
        phone.click("保存");
        assertTrue(phone.top() instanceof AddressChooseAfterActivity);
        // Editing opens the form filled with the saved values.
        phone.click("iv_edit");
        assertEquals("孙七", text(phone, "et_real_name"));
        phone.type("et_address", "人民南路2号");
        phone.click("设为默认地址");
        phone.click("保存");
        List<Map<String, Object>> saved = backend.where("addresses", "userId", "u-new-address");
        // A single row after editing shows that saving an edit updates the row rather than adding
        // one, and def is now 1.
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).get("def"));
        // Picking the address goes on to the order page with the edited address.
        phone.pick("recyclerView", 0);
        assertTrue(phone.top() instanceof CommitPayActivity);
        assertEquals("收件地址：四川省成都市人民南路2号", text(phone, "tv_address"));
    }
}
