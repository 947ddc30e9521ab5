/*
 * Stand-in backend paths of the Mine area: sign-up and login (sessions), profile edits, messages, fans and
 * referrer, feedback, the Alipay account, the material library, VIP membership, and the screens written
 * for Mine (bind mobile, change password, my shares, my collections).
 */
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.same;
import static backend.Backend.text;

/**
 * Registers the Mine-area paths on the shared Backend, writing profile changes into the user's
 * record and keeping sessions, messages, feedbacks and VIP orders in tables. Sign-up copies the
 * userDefaults record under a fresh numeric userId; login decrypts contentToken, reads it as JSON
 * and compares mobile and password as text before recording a session. Fans are gathered two
 * levels deep through refId, and setting a referrer sends that referrer a message. Joining VIP
 * spends the user's last paid order under the membership product name if its fen amount matches,
 * then extends vipEndTime from the later of now and the current end by 30, 90 or 365 days.
 */
public class MineRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;

    public static void register(final Backend b) {
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String mobile = req.param("mobile");
                if (mobile.isEmpty() || req.param("password").isEmpty()) {
                    return fail("请输入完整的信息!");
                }
                if (b.find("users", "mobile", mobile) != null) {
                    return fail("该手机号已注册");
                }
                Map<String, Object> u = b.signUp(String.valueOf(b.nextId()));
                u.put("mobile", mobile);
                u.put("password", req.param("password"));
                u.put("nick", req.param("nick"));
                u.put("avatar_url", req.param("avatar"));
                u.put("imsi", req.param("imsi"));
                return ok(map("user", user(u)));
            }
        }, "/api/register_share");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<?, ?> login;
                try {
                    login = b.gson.fromJson(aesDecrypt(req.param("contentToken")), Map.class);
                } catch (Exception e) {
                    return fail("登录信息无效");
                }
                Map<String, Object> u = b.find("users", "mobile", login.get("mobile"));
                if (u == null || !same(u.get("password"), login.get("password"))) {
                    return fail("手机号或密码错误");
                }
                b.table("sessions").add(map("token", req.param("token"), "contentToken", req.param("contentToken"),
                        "userId", u.get("userId")));
                return ok(map("user", user(u)));
            }
        }, "/api/appLogin");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                b.user(req.param("userId")).put("nick", req.param("nick"));
                return ok("");
            }
        }, "/app/api/change_nickname");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<String> urls = req.files.get("avatar");
                if (urls == null || urls.isEmpty()) {
                    return fail("请选择头像");
                }
                b.user(req.param("userId")).put("avatar_url", urls.get(0));
                return ok("");
            }
        }, "/app/api/change_head");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> m : b.where("messages", "userId", req.param("userId"))) {
                    list.add(0, map("title", m.get("title"), "content", m.get("content"), "createTime", (long) num(m.get("createTime"))));
                }
                return ok(map("list", list));
            }
        }, "/app/api/queryMailCetnerList");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> second = new ArrayList<>();
                List<Object> third = new ArrayList<>();
                for (Map<String, Object> fan : b.where("users", "refId", req.param("userId"))) {
                    second.add(fan(fan));
                    for (Map<String, Object> next : b.where("users", "refId", fan.get("userId"))) {
                        third.add(fan(next));
                    }
                }
                return ok(map("second_level", second, "third_level", third));
            }
        }, "/app/api/getFans");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return ok(map("refId", text(b.user(req.param("userId")).get("refId"))));
            }
        }, "/app/api/getRefId");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                String refId = req.param("refId");
                Map<String, Object> referrer = b.find("users", "userId", refId);
                if (!text(u.get("refId")).isEmpty()) {
                    return fail("您已经填写过推荐人");
                }
                if (referrer == null || referrer == u) {
                    return fail("推荐人ID不存在");
                }
                u.put("refId", refId);
                b.table("messages").add(map("userId", refId, "title", "新粉丝", "content", "您新增了一位粉丝：" + u.get("nick"),
                        "createTime", System.currentTimeMillis()));
                return ok("");
            }
        }, "/app/api/referee");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<String> files = req.files.get("multipartfiles");
                b.table("feedbacks").add(map("userId", req.param("userId"), "suggest", req.param("suggest"),
                        "files", files == null ? new ArrayList<String>() : files, "createTime", System.currentTimeMillis()));
                return ok("");
            }
        }, "/app/api/feedback");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                return ok(map("zfb_account", text(u.get("zfb_account")), "zfb_name", text(u.get("zfb_name"))));
            }
        }, "/app/api/getZfbAccount");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                if (req.param("zfb_account").isEmpty() || req.param("name").isEmpty()) {
                    return fail("请输入完整的信息！");
                }
                Map<String, Object> u = b.user(req.param("userId"));
                u.put("zfb_account", req.param("zfb_account"));
                u.put("zfb_name", req.param("name"));
                return ok("");
            }
        }, "/app/api/binding_zfb");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return ok(map("list", materials(b, req.param("userId"), req.param("type"))));
            }
        }, "/app/api/query_my_material_Lib");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return ok(map("list", materials(b, "0", req.param("type"))));
            }
        }, "/app/api/query_official_material_Lib");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                List<Object> products = new ArrayList<>();
                for (Map<String, Object> p : b.table("vipProducts")) {
                    products.add(map("productId", text(p.get("productId")), "type", text(p.get("type")), "productName", p.get("productName"),
                            "actualPrice", num(p.get("actualPrice")), "originPrice", num(p.get("originPrice")), "content", p.get("content")));
                }
                return ok(map("vipInfo", CommonRoutes.vipInfo(u), "productList", products));
            }
        }, "/api/vip/queryVipInfo");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> p = b.find("vipProducts", "productId", req.param("productId"));
                if (p == null) {
                    return fail("会员产品不存在");
                }
                int type = (int) num(p.get("type"));
                long days = type == 4 ? 365 : type == 3 ? 90 : 30;
                Map<String, Object> u = b.user(req.param("userId"));
                Map<String, Object> paid = null;
                for (Map<String, Object> o : b.where("payOrders", "userId", u.get("userId"))) {
                    paid = "paid".equals(o.get("state")) && "后门会员充值".equals(o.get("productName")) ? o : paid;
                }
                String error = CommonRoutes.spend(paid, u.get("userId"), "后门会员充值", Math.round(num(p.get("actualPrice")) * 100));
                if (error != null) {
                    return fail(error);
                }
                long from = Math.max(System.currentTimeMillis(), (long) num(u.get("vipEndTime")));
                u.put("vipEndTime", from + days * DAY);
                u.put("identity", type == 4 ? "VIP年卡会员" : type == 3 ? "VIP季卡会员" : "VIP月卡会员");
                b.table("vipOrders").add(map("userId", u.get("userId"), "productId", p.get("productId"), "type", type,
                        "createTime", System.currentTimeMillis()));
                return ok("");
            }
        }, "/api/vip/joinUs");

        // An activation code is a licence key; the stand-in holds none, so every code is refused.
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return fail("激活码无效");
            }
        }, "/zhm/api/ActivationCode/activation");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String mobile = req.param("mobile");
                if (!mobile.matches("1\\d{10}")) {
                    return fail("请输入正确的手机号");
                }
                if (b.find("users", "mobile", mobile) != null) {
                    return fail("该手机号已被绑定");
                }
                b.user(req.param("userId")).put("mobile", mobile);
                return ok("");
            }
        }, "/app/api/bindMobile");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> u = b.user(req.param("userId"));
                if (!same(u.get("password"), req.param("oldPassword"))) {
                    return fail("原密码错误");
                }
                if (req.param("newPassword").isEmpty()) {
                    return fail("请输入新密码");
                }
                u.put("password", req.param("newPassword"));
                return ok("");
            }
        }, "/app/api/changePwd");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> s : b.where("shares", "userId", req.param("userId"))) {
                    list.add(map("covers", s.get("covers"), "newsTitle", s.get("newsTitle"),
                            "readCount", (int) num(s.get("readCount")), "shareCount", (int) num(s.get("shareCount"))));
                }
                return ok(map("list", list));
            }
        }, "/app/api/queryMyShare");

        // The user's collections, as /app/api/news/operateNews (action 2) stored them, newest first.
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : b.where("collections", "userId", req.param("userId"))) {
                    Object id = c.get("newsId");
                    Map<String, Object> news = b.find("news", "docid", id);
                    Map<String, Object> video = b.find("videos", "vid", id);
                    Map<String, Object> material = b.find("materials", "id", id);
                    if (news != null) {
                        list.add(0, map("covers", news.get("imgsrc0"), "newsTitle", news.get("title")));
                    } else if (video != null) {
                        list.add(0, map("covers", video.get("cover"), "newsTitle", video.get("title")));
                    } else if (material != null) {
                        list.add(0, map("covers", material.get("covers"), "newsTitle", material.get("title")));
                    }
                }
                return ok(map("list", list));
            }
        }, "/app/api/news/queryMyCollections");
    }

    private static Map<String, Object> user(Map<String, Object> u) {
        return map("userId", text(u.get("userId")), "mobile", u.get("mobile"), "nick", u.get("nick"), "id", (int) num(u.get("id")));
    }

    private static Map<String, Object> fan(Map<String, Object> u) {
        return map("nick_name", u.get("nick"), "amount", num(u.get("total_deposit")), "avatar", u.get("avatar_url"));
    }

    /** The materials of an author (official ones have author "0"), of one type or of every type when type is empty. */
    private static List<Object> materials(Backend b, String userId, String type) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : b.where("materials", "userId", userId)) {
            if (type.isEmpty() || same(m.get("type"), type)) {
                Map<String, Object> item = map("id", (int) num(m.get("id")), "createTime", (long) num(m.get("createTime")));
                for (String k : new String[]{"title", "covers", "covers2", "covers3", "content", "source", "instruction", "status", "type"}) {
                    item.put(k, text(m.get(k)));
                }
                list.add(item);
            }
        }
        return list;
    }

    /** The login content as the app's AESCipher writes it (Base64 of AES/CBC/PKCS5 with the key as IV). */
    private static String aesDecrypt(String data) throws Exception {
        byte[] key = "AES_KEY_16_BYTES".getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data.trim())), "UTF-8");
    }
}
