/*
 * Stand-in backend paths that several areas share: the user's info and member state, image upload,
 * and the order step of the Alipay and WeChat payments (the payments themselves are not rebuilt).
 */
package backend;

import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;

public class CommonRoutes {

    public static void register(final Backend b) {
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                Map<String, Object> banner = b.table("mineBanners").get(0);
                return ok(map("userId", u.get("userId"), "id", u.get("id"), "nick", u.get("nick"),
                        "mobile", u.get("mobile"), "avatar_url", u.get("avatar_url"), "balance", num(u.get("balance")),
                        "identity", identity(u), "calDeposits", num(u.get("total_deposit")),
                        "userType", u.get("userType"), "agentAudit", u.get("agentAudit"),
                        "bannerProduct_img", banner.get("img"), "bannerProduct_url", banner.get("url")));
            }
        }, "/api/getUserInfo", "/app/api/getUserInfo");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                return ok(map("gold", num(u.get("gold")), "balance", num(u.get("balance")), "vipInfo", vipInfo(u)));
            }
        }, "/app/api/user/userCenter");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<String> urls = req.files.get("multipartfile");
                if (urls == null || urls.isEmpty()) {
                    return fail("请选择图片");
                }
                return ok(map("pic_url", urls.get(urls.size() - 1)));
            }
        }, "/api/submit_img", "/app/api/submit_img", "/svc/api/submit_img");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> order = order(b, req, "alipay");
                return ok("out_trade_no=" + order.get("orderNo") + "&total_amount=" + order.get("orderPrice")
                        + "&subject=" + order.get("productName"));
            }
        }, "/app/pay/alipay", "/pay/alipay");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> order = order(b, req, "wx");
                String prepay = "wx" + order.get("orderNo");
                return ok(map("appid", "stand-in", "partnerid", "stand-in", "prepayid", prepay, "package", "Sign=WXPay",
                        "packageX", "Sign=WXPay", "noncestr", String.valueOf(b.nextId()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
            }
        }, "/app/pay/wx_pay", "/pay/wx_pay");
    }

    /**
     * A pending payment order; the amount comes in fen as orderPrice (or orderCommitPrice). Only a payment marks it
     * paid (with the payer's userId), and no path of the stand-in does: the Alipay and WeChat stand-ins never pay.
     */
    private static Map<String, Object> order(Backend b, Backend.Req req, String channel) {
        String price = req.params.containsKey("orderPrice") ? req.param("orderPrice") : req.param("orderCommitPrice");
        Map<String, Object> order = map("orderNo", req.param("orderNo"), "orderPrice", price,
                "productName", req.param("productName"), "orderTime", req.param("orderTime"),
                "channel", channel, "state", "pending");
        b.table("payOrders").add(order);
        return order;
    }

    /** Uses up an order that a payment has marked paid, of this user, product and amount (fen); returns why not, or null. */
    static String spend(Map<String, Object> order, Object userId, String product, long fen) {
        if (order == null || !product.equals(Backend.text(order.get("productName")))) {
            return "未找到支付订单";
        }
        if ("used".equals(order.get("state"))) {
            return "该订单已使用";
        }
        if (!"paid".equals(order.get("state")) || !Backend.same(order.get("userId"), userId)) {
            return "订单尚未支付";
        }
        if (Math.round(num(order.get("orderPrice"))) != fen) {
            return "支付金额不符";
        }
        order.put("state", "used");
        return null;
    }

    public static boolean isVip(Map<String, Object> u) {
        return u.get("vipEndTime") != null && num(u.get("vipEndTime")) > System.currentTimeMillis();
    }

    /** The member label: non-empty while the membership runs. */
    public static String identity(Map<String, Object> u) {
        return isVip(u) ? (Backend.text(u.get("identity")).isEmpty() ? "VIP会员" : Backend.text(u.get("identity"))) : "";
    }

    public static Object vipInfo(Map<String, Object> u) {
        return u.get("vipEndTime") == null ? null : map("vipEndTime", (long) num(u.get("vipEndTime")));
    }
}
