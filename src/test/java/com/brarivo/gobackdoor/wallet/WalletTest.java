/*
 * Checks the wallet screens under Robolectric: the wallet tab of MainActivity, the wallet details
 * with their pages, the withdrawal screen with its history and settings, my earnings, and the
 * fall-pie list's wallet card. user() signs up a fresh user in the backend, adds a session row and
 * writes the same id and tokens into SP, so the screens load that user's data. add() puts further
 * rows into a backend table before a screen opens. Each test then starts a screen and reads its
 * views, toasts or started activity, and some read back the backend rows a request changed. page()
 * and shownPage() read only from the details page being shown.
 */
package com.brarivo.gobackdoor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.Phone;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.activity.MainActivity;
import com.brarivo.gobackdoor.activity.fallpie.WalletDetailActivity;
import com.brarivo.gobackdoor.activity.fallpie.WalletWithdrawActivity;
import com.brarivo.gobackdoor.activity.fallpie.WithdrawHistoryActivity;
import com.brarivo.gobackdoor.activity.mine.MineEarningsActivity;
import com.brarivo.gobackdoor.activity.mine.WithdrawSettingActivity;
import com.brarivo.gobackdoor.adapter.FallPieAdapter;
import com.brarivo.gobackdoor.model.MultipleItemMake;
import com.brarivo.gobackdoor.utils.SP;
import com.brarivo.gobackdoor.view.IndexView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * One day in milliseconds, 86,400,000, used to date incomes one or more days before now.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void b() {
        Phone.backend();
    }

    /** A fresh user with a deposit of 365 at 5 % (0.05 a day), the given balance and Alipay account, signed in. */
    private static Map<String, Object> user(Phone phone, String name, double balance, String zfb) {
        Backend b = Phone.backend();
        // The id is u-wallet- plus the name, so each test has a user and rows of its own; the
        // fields below are set on the returned map.
        Map<String, Object> u = b.signUp("u-wallet-" + name);
        u.put("balance", balance);
        u.put("total_deposit", 365);
        u.put("annual_rate", 5);
        u.put("zfb_account", zfb);
        // The session row ties token t and content token c-name to the user, and the same values
        // go into SP below; withdrawalChecksRunInOrder breaks that pair to get 请先登录.
        b.table("sessions").add(Backend.map("token", "t", "contentToken", "c-" + name, "userId", u.get("userId")));
        SP.setString(phone.context(), "userId", (String) u.get("userId"));
        // A set mobile lets a withdrawal pass its first check; withdrawalChecksRunInOrder empties
        // it to reach that check.
        SP.setString(phone.context(), "mobile", "13900000000");
        SP.setString(phone.context(), "token", "t");
        SP.setString(phone.context(), "contentToken", "c-" + name);
        return u;
    }

    private static void add(String table, Object... keyValues) {
        Phone.backend().table(table).add(Backend.map(keyValues));
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /**
     * Returns the view of the first fragment whose user-visible hint is true, skipping null
     * entries, and throws AssertionError when no fragment has it.
     */
    private static View page(Phone phone) {
        for (Fragment f : ((WalletDetailActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f != null && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The text of a view on the page the wallet details show (the pager keeps its neighbours too). */
    private static String shownPage(Phone phone, String id) {
        // getIdentifier turns the id name into its resource id, since findViewById on the shown
        // page takes an int.
        int res = phone.context().getResources().getIdentifier(id, "id", phone.context().getPackageName());
        return ((TextView) page(phone).findViewById(res)).getText().toString();
    }

    @Test
    public void walletTabShowsTotalsAndIncomesAndOpensWithdrawal() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "overview", 12.5, "a@b.com");
        // Income 2.5 is dated now and 10.0 three days back, so only 2.5 counts as today's income,
        // while both are listed.
        add("incomes", "userId", u.get("userId"), "profit", 2.5, "profitTime", System.currentTimeMillis());
        add("incomes", "userId", u.get("userId"), "profit", 10.0, "profitTime", System.currentTimeMillis() - 3 * DAY);
        // whichFragment 3 opens MainActivity on its wallet tab, as in the next two tests.
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 3));

        assertEquals("后门钱包", text(phone, "tv_title"));
        assertEquals("2.5", text(phone, "tv_today_income"));
        assertEquals("12.5", text(phone, "tv_balance_withdraw"));
        assertEquals("提现", text(phone, "tv_withdraw"));
        // Only the lookup is made: the row of the older income, +10.0元, has to be on the tab.
        phone.view("+10.0元");
        phone.click("ll_withdraw");
        assertTrue(phone.top() instanceof WalletWithdrawActivity);
    }

    @Test
    public void walletTabPullToRefreshHeadShowsForASecond() {
        Phone phone = new Phone();
        user(phone, "refresh", 12.5, "a@b.com");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 3));

        ((EasyRefreshLayout) phone.view("easyrefreshlayout")).autoRefresh();
        assertTrue(phone.view("iv_refresh").isShown());
        // Runs what the main looper has due within one second; after that the refresh head, the
        // parent of iv_refresh, must be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(((View) phone.view("easyrefreshlayout").findViewById(R.id.iv_refresh).getParent()).isShown());
    }

    @Test
    public void withdrawalStaysClosedBelowTenYuan() {
        Phone phone = new Phone();
        // 9.99 is just below the 10 yuan floor, so the withdrawal button gives the toast and no
        // new screen opens.
        user(phone, "below-ten", 9.99, "a@b.com");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 3));

        phone.click("ll_withdraw");
        assertEquals("当前收益小于10元，暂不可提现！", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void walletDetailsOpenOnTheTappedTotalAndSwitchTabs() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "details", 12.5, "a@b.com");
        add("deposits", "userId", u.get("userId"), "task", "邀请好友奖励", "amount", 365, "taskTime", System.currentTimeMillis());
        add("orders", "userId", u.get("userId"), "titile", "人参茶", "payPrice", "398", "earningTime", "2026-12-01 10:00:00");
        phone.start(new Intent(phone.context(), MainActivity.class).putExtra("whichFragment", 3));

        // tv_deposit opens the details on the deposit page: 365.0 is total_deposit from user(),
        // and the row's source is the deposit added above.
        phone.click("tv_deposit");
        assertTrue(phone.top() instanceof WalletDetailActivity);
        assertEquals("后门存款", shownPage(phone, "tv_head_title"));
        assertEquals("365.0", shownPage(phone, "tv_head_num_value"));
        assertEquals("邀请好友奖励", shownPage(phone, "tv_source"));
        // The tab labelled 消费笔数 switches to the orders page, whose head value is the count of
        // order rows, 1 here.
        phone.click("消费笔数");
        assertEquals("1", shownPage(phone, "tv_head_num_value"));
        assertEquals("人参茶", shownPage(phone, "tv_source"));
    }

    @Test
    public void detailListLoadsTheNextHundredOnLoadMore() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "paging", 12.5, "a@b.com");
        for (int i = 0; i < 101; i++) {
            // 101 expenses, dated 0 to 100,000 ms, one more than the first load takes.
            add("expenses", "userId", u.get("userId"), "expendSource", "消费" + i, "expendTime", 1000L * i, "expendAmount", -1);
        }
        phone.start(new Intent(phone.context(), WalletDetailActivity.class).putExtra("defaultPosition", 0));

        RecyclerView list = (RecyclerView) page(phone).findViewById(R.id.recyclerview);
        // One item beyond the 100 rows; load more then adds the 101st row.
        assertEquals(1 + 100, list.getAdapter().getItemCount());
        ((EasyRefreshLayout) page(phone).findViewById(R.id.easyrefreshlayout)).autoLoadMore();
        phone.settle();
        assertEquals(1 + 101, list.getAdapter().getItemCount());
    }

    @Test
    public void incomeListReloadsOnPullAndLoadsTheNextHundred() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "incomes", 12.5, "a@b.com");
        for (int i = 0; i < 100; i++) {
            add("incomes", "userId", u.get("userId"), "profit", 1, "profitTime", 1000L * i);
        }
        phone.start(new Intent(phone.context(), WalletDetailActivity.class).putExtra("defaultPosition", 1));
        // 100 incomes of 1 each give a head total of 100.0.
        assertEquals("100.0", shownPage(phone, "tv_head_num_value"));

        // The 101st income comes after the first load, so the head shows it only after the pull
        // refresh, 101 × 1 = 101.0; load more then brings the list to 101 rows plus one item.
        add("incomes", "userId", u.get("userId"), "profit", 1, "profitTime", 1000L * 100);
        EasyRefreshLayout layout = (EasyRefreshLayout) page(phone).findViewById(R.id.easyrefreshlayout);
        layout.autoRefresh();
        phone.settle();
        assertEquals("101.0", shownPage(phone, "tv_head_num_value"));
        layout.autoLoadMore();
        phone.settle();
        assertEquals(1 + 101, ((RecyclerView) page(phone).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWalletDetailsBeforeTheListsArriveDoesNotCrash() {
        Phone phone = new Phone();
        user(phone, "leave-early", 12.5, "a@b.com");
        ActivityController<WalletDetailActivity> c;
        synchronized (Phone.backend()) { // the stand-in answers only after the user has left
            c = Robolectric.buildActivity(WalletDetailActivity.class,
                    new Intent(phone.context(), WalletDetailActivity.class).putExtra("defaultPosition", 0)).setup();
            c.pause().stop().destroy();
        }
        // Idling delivers the answers to a screen already destroyed; the test passes as long as
        // handling them throws nothing and the screen stays destroyed.
        phone.idle();
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void withdrawalTakesTheAmountOffTheBalance() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "withdraw", 12.5, "a@b.com");
        phone.start(WalletWithdrawActivity.class);

        assertEquals("a@b.com", text(phone, "tv_zfb_account"));
        assertEquals("可用余额：12.5元", text(phone, "tv_balance"));
        phone.type("et_amount", "10");
        // From 12.5, a withdrawal of 10 leaves 2.5; the backend also records one withdrawals row
        // and an expenses row of -10.0.
        phone.click("btn_commit");
        assertEquals(2.5, Backend.num(u.get("balance")), 0.001);
        assertEquals(1, Phone.backend().where("withdrawals", "userId", u.get("userId")).size());
        assertEquals(-10.0, Backend.num(Phone.backend().find("expenses", "userId", u.get("userId")).get("expendAmount")), 0.001);
    }

    @Test
    public void withdrawalShowsTheNewBalanceAndClearsTheAmount() {
        Phone phone = new Phone();
        user(phone, "after-withdraw", 12.5, "a@b.com");
        phone.start(WalletWithdrawActivity.class);

        phone.type("et_amount", "10");
        phone.click("btn_commit");
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // After the 提现成功 toast, the screen shows the new balance, 12.5 − 10 = 2.5, and empties the
        // amount field.
        assertEquals("可用余额：2.5元", text(phone, "tv_balance"));
        assertEquals("", text(phone, "et_amount"));
    }

    @Test
    public void withdrawalChecksRunInOrder() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "checks", 12.5, "a@b.com");
        // An empty mobile makes the first check fire, with 提现请先设置敏感信息, and opens
        // WithdrawSettingActivity.
        SP.setString(phone.context(), "mobile", "");
        phone.start(WalletWithdrawActivity.class);

        phone.click("btn_commit");
        assertEquals("提现请先设置敏感信息", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof WithdrawSettingActivity);
        phone.type("et_mobile", "13900000000");
        phone.click("btn_commit");
        assertTrue(phone.top() instanceof WalletWithdrawActivity);

        // An empty amount gives the one-yuan minimum, and 12.51 is 0.01 over the balance of 12.5.
        phone.click("btn_commit");
        assertEquals("提现金额最低需要一元", ShadowToast.getTextOfLatestToast());
        phone.type("et_amount", "12.51");
        phone.click("btn_commit");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // A content token with no session row gives 请先登录, and the balance stays 12.5.
        SP.setString(phone.context(), "contentToken", "not-signed-in");
        phone.type("et_amount", "5");
        phone.click("btn_commit");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(12.5, Backend.num(u.get("balance")), 0.001);

        // The screen is left and opened again so that it reads the emptied account. The amount is
        // still empty and the content token is still not-signed-in, so the Alipay toast shows that
        // this check runs before the amount and sign-in checks.
        u.put("zfb_account", "");
        phone.back();
        phone.start(WalletWithdrawActivity.class);
        phone.click("btn_commit");
        assertEquals("请在个人中心设置支付宝账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalHistoryListsNewestFirstWithTheRawStatus() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "history", 12.5, "a@b.com");
        // 7.5 has the later withdraw_time, 2000 against 1000, so it is listed first and the
        // single-view lookups below read its row; the status is shown as stored.
        add("withdrawals", "userId", u.get("userId"), "amount", 3, "withdraw_status", "已到账", "withdraw_time", 1000L);
        add("withdrawals", "userId", u.get("userId"), "amount", 7.5, "withdraw_status", "处理中", "withdraw_time", 2000L);
        phone.start(WalletWithdrawActivity.class);

        phone.click("提现记录");
        Activity history = phone.top();
        assertTrue(history instanceof WithdrawHistoryActivity);
        RecyclerView list = (RecyclerView) phone.view("recyclerview");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("7.5", text(phone, "tv_withdraw_sum"));
        assertEquals("处理中", text(phone, "tv_withdraw_status"));
    }

    @Test
    public void myEarningsShowsTheDaysAndLeadsToDeposits() {
        Phone phone = new Phone();
        Map<String, Object> u = user(phone, "earnings", 12.5, "a@b.com");
        // Incomes from today, yesterday and five days back: 2.5 and 1.5 fill the two day fields,
        // and the total is 2.5 + 1.5 + 10 = 14.0.
        add("incomes", "userId", u.get("userId"), "profit", 2.5, "profitTime", System.currentTimeMillis());
        add("incomes", "userId", u.get("userId"), "profit", 1.5, "profitTime", System.currentTimeMillis() - DAY);
        add("incomes", "userId", u.get("userId"), "profit", 10, "profitTime", System.currentTimeMillis() - 5 * DAY);
        phone.start(MineEarningsActivity.class);

        assertEquals("2.5", text(phone, "tv_today_income"));
        assertEquals("1.5", text(phone, "tv_yesterday_income"));
        assertEquals("14.0", text(phone, "tv_total_income"));
        // The estimate matches a day's interest on the deposit and rate from user(), not any of
        // the incomes above.
        assertEquals("预估可收入0.05", text(phone, "tv_tommorow_income"));
        phone.click("tv_more_detail");
        assertEquals("后门存款", shownPage(phone, "tv_head_title"));
    }

    @Test
    public void fallPiePageShowsItsGaugeAndLeadsIntoTheWallet() {
        // A plain Activity hosts FallPieAdapter alone, with five MultipleItemMake items made from
        // 0 to 4.
        Activity act = Robolectric.setupActivity(Activity.class);
        List<MultipleItemMake> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            items.add(new MultipleItemMake(i));
        }
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(new FallPieAdapter(act, items));
        act.setContentView(rv);
        // Measuring and laying out the list at 1080 × 4000 px binds its rows, so findViewById can
        // reach the views clicked below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);

        assertEquals(50.0, ((IndexView) rv.findViewById(R.id.indexView)).getIndexNumber(), 0);
        rv.findViewById(R.id.ll_balance).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next call sees the
        // withdrawal screen's intent; the default of -1 would show a missing extra.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WalletDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("defaultPosition", -1));
        rv.findViewById(R.id.tv_wallet_withdraw).performClick();
        assertEquals(WalletWithdrawActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        rv.findViewById(R.id.iv_b).performClick();
        assertEquals("触发微信朋友圈及好友分享", ShadowToast.getTextOfLatestToast());
    }
}
