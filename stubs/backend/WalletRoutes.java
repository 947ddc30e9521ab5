/*
 * Stand-in backend paths of the wallet (后门钱包): the overview, the four detail lists, the withdrawal
 * page, the Alipay transfer and the withdrawal history. The payout itself is not rebuilt: a transfer is
 * recorded as a pending withdrawal and taken off the balance. Income records are the server's daily
 * interest, credited by the admin path /admin/wallet/interest.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;

public class WalletRoutes {

    public static void register(final Backend b) {
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                List<Map<String, Object>> incomes = b.where("incomes", "userId", u.get("userId"));
                long today = startOfDay(0);
                return ok(map("annual_rate", (int) Math.round(num(u.get("annual_rate"))),
                        "total_deposit", num(u.get("total_deposit")), "balance", num(u.get("balance")),
                        "todayIncome", income(incomes, today, Long.MAX_VALUE),
                        "yesterdayIncome", income(incomes, startOfDay(-1), today),
                        "totalIncome", income(incomes, 0, Long.MAX_VALUE), "tomorrowIncome", dayInterest(u)));
            }
        }, "/app/api/deposit");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> incomes = b.where("incomes", "userId", req.param("userId"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : page(req, incomes, "profitTime")) {
                    list.add(map("profit", num(r.get("profit")), "profitTime", (long) num(r.get("profitTime"))));
                }
                return ok(map("allIncome", income(incomes, 0, Long.MAX_VALUE), "list", list));
            }
        }, "/app/api/getAllIncome");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : page(req, b.where("expenses", "userId", u.get("userId")), "expendTime")) {
                    list.add(map("expendSource", r.get("expendSource"), "expendTime", (long) num(r.get("expendTime")),
                            "expendAmount", num(r.get("expendAmount"))));
                }
                return ok(map("balance", num(u.get("balance")), "list", list));
            }
        }, "/app/api/getBalancePaymentsDetail");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> r : page(req, b.where("deposits", "userId", u.get("userId")), "taskTime")) {
                    list.add(map("task", r.get("task"), "amount", num(r.get("amount")), "taskTime", (long) num(r.get("taskTime"))));
                }
                return ok(map("allPurse", num(u.get("total_deposit")), "list", list));
            }
        }, "/app/api/getAllPurse");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> orders = new ArrayList<>();
                for (Map<String, Object> r : b.where("orders", "userId", req.param("userId"))) {
                    orders.add(map("titile", r.get("titile"), "payPrice", num(r.get("payPrice")), "earningTime", time(r.get("earningTime"))));
                }
                return ok(map("total", orders.size(), "list", page(req, orders, "earningTime")));
            }
        }, "/app/api/getAllOrder");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                return ok(map("alipayAccount", u.get("zfb_account"), "mobile", u.get("mobile"), "balance", num(u.get("balance"))));
            }
        }, "/app/api/withdraw_display");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> results = new ArrayList<>();
                for (Map<String, Object> r : newestFirst(b.where("withdrawals", "userId", req.param("userId")), "withdraw_time")) {
                    results.add(map("amount", num(r.get("amount")), "withdraw_status", r.get("withdraw_status"),
                            "withdraw_time", (long) num(r.get("withdraw_time"))));
                }
                return ok(map("results", results));
            }
        }, "/app/api/withdraw_cash");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> session = null;
                for (Map<String, Object> s : b.where("sessions", "contentToken", req.param("contentToken"))) {
                    if (Backend.same(s.get("token"), req.param("token"))) {
                        session = s;
                    }
                }
                if (session == null) {
                    return fail("请先登录");
                }
                Map<String, Object> u = b.user(Backend.text(session.get("userId")));
                double amount = num(req.param("amount"));
                double balance = num(u.get("balance"));
                if (amount < 1) {
                    return fail("提现金额最低需要一元");
                }
                if (amount > balance) {
                    return fail("余额不足");
                }
                long now = System.currentTimeMillis();
                u.put("balance", round(balance - amount));
                b.table("withdrawals").add(map("userId", u.get("userId"), "amount", amount, "withdraw_status", "处理中",
                        "withdraw_time", now, "payeeAccount", req.param("payeeAccount")));
                b.table("expenses").add(map("userId", u.get("userId"), "expendSource", "提现", "expendTime", now,
                        "expendAmount", -amount));
                return ok("提现申请已提交");
            }
        }, "/app/pay/alipay_transfer");

        // The server's daily interest on the deposit: one income record, credited to the balance.
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                double profit = dayInterest(u);
                b.table("incomes").add(map("userId", u.get("userId"), "profit", profit, "profitTime", System.currentTimeMillis()));
                u.put("balance", round(num(u.get("balance")) + profit));
                return ok(map("profit", profit, "balance", u.get("balance")));
            }
        }, "/admin/wallet/interest");
    }

    private static double dayInterest(Map<String, Object> u) {
        return round(num(u.get("total_deposit")) * num(u.get("annual_rate")) / 100 / 365);
    }

    private static double income(List<Map<String, Object>> incomes, long from, long to) {
        double sum = 0;
        for (Map<String, Object> r : incomes) {
            double t = num(r.get("profitTime"));
            if (t >= from && t < to) {
                sum += num(r.get("profit"));
            }
        }
        return round(sum);
    }

    private static long startOfDay(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** An order's time in ms: stored as a number, or as the date text the app sends. */
    private static long time(Object v) {
        String s = Backend.text(v);
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
            } catch (ParseException e2) {
                return 0;
            }
        }
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records, final String timeField) {
        List<Map<String, Object>> sorted = new ArrayList<>(records);
        Collections.sort(sorted, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> x, Map<String, Object> y) {
                return Double.compare(num(y.get(timeField)), num(x.get(timeField)));
            }
        });
        return sorted;
    }

    /** The app counts currentPage from 1 and adds pageSize for the next page: it is the 1-based first item. */
    private static List<Map<String, Object>> page(Backend.Req req, List<Map<String, Object>> records, String timeField) {
        return Backend.page(newestFirst(records, timeField), req.intParam("currentPage", 1) - 1, req.intParam("pageSize", 100));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
