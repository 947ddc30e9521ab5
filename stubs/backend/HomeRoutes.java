/*
 * Stand-in backend paths of the home and shopping area: home info and its one-time gift, the version
 * check, banner and goods ads, the coupon-goods catalogue (seeded, filtered, sorted and paged here),
 * the 省购 page, shipping addresses and the store's orders.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.same;
import static backend.Backend.text;

/**
 * Registers the home and shopping paths on the shared Backend, each reading and changing in-memory
 * tables (users, orders, deposits, versions, adverts, goods, addresses) while serve holds the
 * Backend lock. The home info builds a ticker from the ten most recently added orders, cutting
 * each buyer's nick to its first character. The one-time gift turns view_status from "0" to "1"
 * and adds 200 to total_deposit, with a matching deposits record. The goods helper filters the
 * seeded catalogue by q and cat, sorts by sort 2 (volume, high first), 3 (id, high first) or 4
 * (price after coupon, low first), then pages it.
 */
public class HomeRoutes {

    public static void register(final Backend b) {
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                List<String> ticker = new ArrayList<>();
                List<Map<String, Object>> orders = b.table("orders");
                for (int i = orders.size() - 1; i >= 0 && ticker.size() < 10; i--) {
                    Map<String, Object> o = orders.get(i);
                    Map<String, Object> buyer = b.find("users", "userId", o.get("userId"));
                    String nick = buyer == null ? "" : text(buyer.get("nick"));
                    ticker.add((nick.isEmpty() ? "*" : nick.substring(0, 1)) + "** 刚刚购买了 " + text(o.get("titile")));
                }
                return ok(map("orderList", ticker, "view_status", text(u.get("view_status")), "bannerList", new ArrayList<>()));
            }
        }, "/app/api/getMainInfo");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                if (!"0".equals(text(u.get("view_status")))) {
                    return fail("新人奖励已经领取过了");
                }
                u.put("view_status", "1");
                u.put("total_deposit", num(u.get("total_deposit")) + 200);
                b.table("deposits").add(map("userId", u.get("userId"), "task", "新人奖励", "amount", 200.0,
                        "taskTime", System.currentTimeMillis()));
                return ok("");
            }
        }, "/app/api/change_viewStatus");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                for (int i = b.table("versions").size() - 1; i >= 0; i--) {
                    Map<String, Object> v = b.table("versions").get(i);
                    if (same(v.get("os"), req.param("os"))) {
                        return ok(map("version", v.get("version"), "content", v.get("content")));
                    }
                }
                return fail("没有版本信息");
            }
        }, "/app/api/findNewVersion");

        // Admin: publish a new release (the app only reads it).
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                if (req.param("version").isEmpty()) {
                    return fail("version?");
                }
                b.table("versions").add(map("os", "Android", "version", req.param("version"), "content", req.param("content")));
                return ok("");
            }
        }, "/admin/releaseVersion");

        // Approved adverts of one adType; goods ads (3) overwrite list rows, so at most two of them.
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> out = new ArrayList<>();
                int max = "3".equals(req.param("adType")) ? 2 : Integer.MAX_VALUE;
                for (Map<String, Object> a : b.where("adverts", "adType", req.param("adType"))) {
                    if (out.size() < max && same(a.get("status"), 2)) {
                        out.add(map("advertId", text(a.get("advertId")), "cover", a.get("cover"), "title", a.get("title"),
                                "contentType", (int) num(a.get("contentType")), "createTime", text(a.get("createTime")),
                                "contentTitle", a.get("contentTitle"), "contentText", a.get("contentText"),
                                "contentUrl", a.get("contentUrl"), "userId", text(a.get("userId")),
                                "origiPrice", text(a.get("origiPrice")), "actualPrice", text(a.get("actualPrice"))));
                    }
                }
                return ok(out);
            }
        }, "/app/api/query_main_advert", "/api/query_main_advert");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return ok(map("results", goods(b, req)));
            }
        }, "/api/getCoupon", "/mall/api/getCoupon", "/api/getCouponBanner");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return ok(map("advertList", b.table("cheapBuyBanners")));
            }
        }, "/mall/api/cheapBuy/index");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> def = null;
                for (Map<String, Object> a : b.where("addresses", "userId", req.param("userId"))) {
                    if (def == null && !"0".equals(text(a.get("def")))) {
                        def = a;
                    }
                }
                return ok(map("address", def));
            }
        }, "/app/api/getDefAddress");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return ok(map("results", b.where("addresses", "userId", req.param("userId"))));
            }
        }, "/api/getAddressList");

        // Adds an address, or changes the user's address named by addressId; a default one makes the others not default.
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String userId = req.param("userId");
                for (String field : new String[]{"name", "mobile", "area", "address"}) {
                    if (req.param(field).trim().isEmpty()) {
                        return fail("请填写完整的收货信息");
                    }
                }
                Map<String, Object> a = null;
                for (Map<String, Object> own : b.where("addresses", "userId", userId)) {
                    if (same(own.get("addressId"), req.param("addressId"))) {
                        a = own;
                    }
                }
                if (a == null) {
                    a = map("addressId", String.valueOf(b.nextId()), "userId", userId);
                    b.table("addresses").add(a);
                }
                String def = "1".equals(req.param("def")) ? "1" : "0";
                if ("1".equals(def)) {
                    for (Map<String, Object> own : b.where("addresses", "userId", userId)) {
                        own.put("def", "0");
                    }
                }
                a.put("name", req.param("name"));
                a.put("mobile", req.param("mobile"));
                a.put("zipCode", req.param("zipCode"));
                a.put("area", req.param("area"));
                a.put("address", req.param("address"));
                a.put("def", def);
                return ok(a);
            }
        }, "/app/api/saveAddress");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                if (req.param("tradeId").isEmpty() || req.param("addressId").isEmpty()) {
                    return fail("订单信息不完整");
                }
                b.table("orders").add(map("userId", req.param("userId"), "platform", req.param("platform"),
                        "tradeId", req.param("tradeId"), "titile", req.param("titile"), "createTime", req.param("createTime"),
                        "earningTime", req.param("earningTime"), "isValid", req.param("isValid"),
                        "payPrice", num(req.param("payPrice")), "addressId", req.param("addressId"),
                        "countTrade", (int) num(req.param("countTrade")), "time", System.currentTimeMillis()));
                return ok("");
            }
        }, "/app/api/entering_order");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> o : b.where("orders", "userId", req.param("userId"))) {
                    out.add(0, map("tradeId", o.get("tradeId"), "countTrade", (int) num(o.get("countTrade")),
                            "payPrice", num(o.get("payPrice"))));
                }
                return ok(map("results", out));
            }
        }, "/app/api/getPartnerOrder");
    }

    /** The catalogue's goods matching q (title or category words) and cat (a comma list), sorted and paged (page_no steps by 10 a page). */
    private static List<Map<String, Object>> goods(Backend b, Backend.Req req) {
        String q = req.param("q").trim();
        List<String> cats = Arrays.asList(req.param("cat").split(","));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : b.table("goods")) {
            boolean inCat = req.param("cat").isEmpty() || cats.contains(text(g.get("cat")));
            boolean matches = q.isEmpty() || text(g.get("title")).contains(q) || text(g.get("words")).contains(q);
            if (inCat && matches) {
                found.add(g);
            }
        }
        final String sort = req.param("sort");
        if ("2".equals(sort) || "3".equals(sort) || "4".equals(sort)) {
            Collections.sort(found, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> x, Map<String, Object> y) {
                    if ("2".equals(sort)) {
                        return Double.compare(num(y.get("volume")), num(x.get("volume")));
                    } else if ("3".equals(sort)) {
                        return Double.compare(num(y.get("id")), num(x.get("id")));
                    }
                    return Double.compare(afterCoupon(x), afterCoupon(y));
                }
            });
        }
        List<Map<String, Object>> out = new ArrayList<>();
        // The app steps page_no by 10 for each next page of page_size goods.
        int size = req.intParam("page_size", 20);
        for (Map<String, Object> g : Backend.page(found, req.intParam("page_no", 0) / 10 * size, size)) {
            out.add(map("pictUrl", g.get("pictUrl"), "title", g.get("title"), "zkFinalPrice", text(g.get("zkFinalPrice")),
                    "couponInfo", g.get("couponInfo"), "volume", (int) num(g.get("volume")), "couponClickUrl", g.get("couponClickUrl")));
        }
        return out;
    }

    /** The price after the coupon "满X元减Y元". */
    private static double afterCoupon(Map<String, Object> g) {
        String info = text(g.get("couponInfo"));
        return num(g.get("zkFinalPrice")) - num(info.substring(info.indexOf("减") + 1, info.lastIndexOf("元")));
    }
}
