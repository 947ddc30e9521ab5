/*
 * Stand-in backend paths of the ad red packets and the agent programme: sending a red packet after
 * its payment order, the sent/received lists and the detail, the agent verification, its approval
 * (an admin act the app lacks), the agent deposit and the agent center.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.text;

/**
 * register binds handlers to the given Backend that keep red packets in its redPackets table. Each
 * packet carries a receivers list, which the grab path appends to and which the sent, received and
 * detail paths read. Payments go through CommonRoutes.spend against a payOrders record, with
 * amounts multiplied by 100. Agent status moves through the user's userType: the qualify path sets
 * 3, which the verification requires, and approval sets 2, which the deposit and the agent center
 * require. Grab splits what is left evenly across the remaining places, and the last place takes
 * the rest, so 10.00 over 3 gives 3.33, 3.33 and then 3.34.
 */
public class RedPacketRoutes {

    public static void register(final Backend b) {
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> advert = b.find("adverts", "advertId", req.param("advertId"));
                double amount = num(req.param("totalAmount"));
                int count = req.intParam("totalNumber", 0);
                if (advert == null || num(advert.get("status")) != 2) {
                    return fail("请选择投放中的广告");
                }
                if (amount <= 0 || count <= 0 || amount * 100 < count) {
                    return fail("红包金额或个数不正确");
                }
                String error = CommonRoutes.spend(b.find("payOrders", "orderNo", req.param("orderNo")), req.param("userId"), "发红包",
                        Math.round(amount * 100));
                if (error != null) {
                    return fail(error);
                }
                b.table("redPackets").add(map("id", b.nextId(), "userId", req.param("userId"),
                        "advertId", req.param("advertId"), "totalAmount", amount, "totalNumber", count,
                        "latitude", req.param("latitude"), "longitude", req.param("longitude"),
                        "regionCode", req.param("regionCode"), "redPacketType", req.param("redPacketType"),
                        "distance", req.param("distance"), "regionType", req.param("regionType"),
                        "remark", req.param("remark"), "payment", req.param("payment"),
                        "payAmount", req.param("payAmount"), "orderNo", req.param("orderNo"),
                        "createTime", System.currentTimeMillis(), "views", 0, "receivers", new ArrayList<Object>()));
                return ok(null);
            }
        }, "/app/api/redPacket/sendRedPacket");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> p : b.table("redPackets")) {
                    Map<String, Object> mine = receiver(p, req.param("userId"));
                    if (mine != null) {
                        out.add(0, row(b, p, num(mine.get("amount"))));
                    }
                }
                return ok(out);
            }
        }, "/app/api/redPacket/receive");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> p : b.where("redPackets", "userId", req.param("userId"))) {
                    out.add(0, row(b, p, taken(p)));
                }
                return ok(out);
            }
        }, "/app/api/redPacket/sent");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> p = b.find("redPackets", "id", req.param("redPacketId"));
                if (p == null) {
                    return fail("红包不存在");
                }
                p.put("views", (int) num(p.get("views")) + 1);
                Map<String, Object> sender = b.user(text(p.get("userId")));
                List<Object> users = new ArrayList<>();
                for (Object r : receivers(p)) {
                    Map<String, Object> u = b.user(text(((Map<?, ?>) r).get("userId")));
                    users.add(map("headPath", u.get("avatar_url"), "nick", u.get("nick")));
                }
                return ok(map("myself", map("headPath", sender.get("avatar_url"), "nick", sender.get("nick")),
                        "redPacket", map("id", p.get("id"), "totalAmount", num(p.get("totalAmount")),
                                "totalNumber", (int) num(p.get("totalNumber")), "advert", card(b, p)),
                        "users", users));
            }
        }, "/app/api/redPacket/getRedPacketDetail");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> p = b.find("redPackets", "id", req.param("redPacketId"));
                if (p == null) {
                    return fail("红包不存在");
                }
                if (receiver(p, req.param("userId")) != null) {
                    return fail("已经抢过这个红包了");
                }
                int left = (int) num(p.get("totalNumber")) - receivers(p).size();
                if (left <= 0) {
                    return fail("红包已抢完");
                }
                long fen = Math.round(num(p.get("totalAmount")) * 100) - Math.round(taken(p) * 100);
                double amount = (left == 1 ? fen : fen / left) / 100.0;
                receivers(p).add(map("userId", req.param("userId"), "amount", amount,
                        "time", System.currentTimeMillis()));
                return ok(map("amount", amount));
            }
        }, "/admin/grab_red_packet");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                if (!"3".equals(text(u.get("userType")))) {
                    return fail("您还不具备代理商开户资格");
                }
                String[] needed = "2".equals(req.param("type"))
                        ? new String[]{"enterpriseName", "socialCreditCode", "realName", "idCard", "img1", "img2", "img3",
                        "idCardImg1", "idCardImg2"}
                        : new String[]{"realName", "idCard", "idCardImg1", "idCardImg2"};
                Map<String, Object> audit = map("type", "2".equals(req.param("type")) ? 2 : 1, "state", "pending",
                        "createTime", System.currentTimeMillis());
                for (String field : needed) {
                    if (req.param(field).trim().isEmpty()) {
                        return fail("请填写完整的资料");
                    }
                    audit.put(field, req.param(field));
                }
                u.put("agentAudit", audit);
                return ok(null);
            }
        }, "/api/agentAudit/save", "/app/api/agentAudit/save");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                b.user(req.param("userId")).put("userType", "3");
                return ok(null);
            }
        }, "/admin/qualify_agent");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                Object audit = u.get("agentAudit");
                if (!(audit instanceof Map)) {
                    return fail("该用户没有提交认证资料");
                }
                ((Map<String, Object>) audit).put("state", "approved");
                u.put("userType", "2");
                return ok(null);
            }
        }, "/admin/approve_agent_audit");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                int level = req.intParam("agentLevel", 0);
                if (!"2".equals(text(u.get("userType")))) {
                    return fail("认证审核尚未通过");
                }
                if (level < 3 || level > 5) {
                    return fail("请选择折扣档位");
                }
                String error = CommonRoutes.spend(b.find("payOrders", "orderNo", req.param("orderNo")), u.get("userId"), "代理商保证金",
                        (6 - level) * 100000L);
                if (error != null) {
                    return fail(error);
                }
                u.put("agentLevel", level);
                u.put("total_deposit", num(u.get("total_deposit")) + (6 - level) * 1000);
                return ok(null);
            }
        }, "/app/api/agentAudit/asAgent");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                if (!"2".equals(text(u.get("userType")))) {
                    return fail("您还不是代理商");
                }
                Calendar month = Calendar.getInstance();
                month.set(Calendar.DAY_OF_MONTH, 1);
                month.set(Calendar.HOUR_OF_DAY, 0);
                month.set(Calendar.MINUTE, 0);
                month.set(Calendar.SECOND, 0);
                long thisStart = month.getTimeInMillis();
                month.add(Calendar.MONTH, -1);
                long lastStart = month.getTimeInMillis();
                double thisMonth = 0;
                double lastMonth = 0;
                for (Map<String, Object> income : b.where("incomes", "userId", u.get("userId"))) {
                    double time = num(income.get("profitTime"));
                    if (time >= thisStart) {
                        thisMonth += num(income.get("profit"));
                    } else if (time >= lastStart) {
                        lastMonth += num(income.get("profit"));
                    }
                }
                return ok(map("myselfLevel", (int) num(u.get("agentLevel")), "balance", num(u.get("balance")),
                        "lastMonth", lastMonth, "thisMonth", thisMonth,
                        "user", map("nick", u.get("nick"), "userId", u.get("userId"))));
            }
        }, "/api/agent/agentCenter");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> receivers(Map<String, Object> p) {
        Object r = p.get("receivers");
        if (!(r instanceof List)) {
            r = new ArrayList<Object>();
            p.put("receivers", r);
        }
        return (List<Object>) r;
    }

    private static Map<String, Object> receiver(Map<String, Object> p, String userId) {
        for (Object r : receivers(p)) {
            if (Backend.same(((Map<?, ?>) r).get("userId"), userId)) {
                return (Map<String, Object>) r;
            }
        }
        return null;
    }

    private static double taken(Map<String, Object> p) {
        double sum = 0;
        for (Object r : receivers(p)) {
            sum += num(((Map<?, ?>) r).get("amount"));
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static Map<String, Object> row(Backend b, Map<String, Object> p, double amount) {
        return map("id", (int) num(p.get("id")), "receiveAmount", amount, "views", (int) num(p.get("views")),
                "advert", card(b, p));
    }

    /** The ad card of the packet's advert (an empty one if it is gone). */
    private static Map<String, Object> card(Backend b, Map<String, Object> p) {
        Map<String, Object> a = b.find("adverts", "advertId", p.get("advertId"));
        if (a == null) {
            return map("advertId", text(p.get("advertId")), "contentType", 0, "cover", "", "title", "");
        }
        return map("id", (int) num(a.get("id")), "advertId", text(a.get("advertId")), "adType", (int) num(a.get("adType")),
                "cover", a.get("cover"), "title", a.get("title"), "contentType", (int) num(a.get("contentType")),
                "contentTitle", a.get("contentTitle"), "contentText", a.get("contentText"),
                "contentUrl", a.get("contentUrl"), "userId", a.get("userId"), "createTime", (long) num(a.get("createTime")));
    }
}
