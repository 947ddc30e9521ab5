/*
 * Stand-in backend paths of the news area: channel lists with news-inset ads, the 推荐 materials and the
 * 视频 feed, news search, article/video/material details with likes, collections and comments, ad landing
 * data, the user's approved ads for sharing, PC login by QR, poster templates, and the third-party
 * 163 article and headline paths, served from the stand-in's own news records.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.same;
import static backend.Backend.text;

/**
 * register binds anonymous Backend.Route handlers to the given Backend, each under one or more
 * paths, and every handler works on that Backend's shared tables. A like, collection or comment
 * saved by one route therefore shows in the flags, counts and lists that another returns. Most
 * lists page through page with an offset of (currentPage − 1) × pageSize, but the poster list
 * takes a zero-based page and the headline path reads offset and size from its URL. approved,
 * adCard and adCards build the ad cards, and state builds the like and collect flags shared by the
 * detail paths.
 */
public class NewsRoutes {

    public static void register(final Backend b) {
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                int size = req.intParam("pageSize", 20);
                int pageNo = req.intParam("currentPage", 1) - 1;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> n : page(b.where("news", "tid", req.param("tid")), pageNo * size, size)) {
                    list.add(newsRow(n));
                }
                return ok(map("categoryNewsList", list, "advertList", adCards(page(approved(b, 2), pageNo * 6, 6), 6)));
            }
        }, "/api/query_news_5advert_list");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                int size = req.intParam("pageSize", 10);
                List<Map<String, Object>> list = page(b.where("materials", "status", "2"), (req.intParam("currentPage", 1) - 1) * size, size);
                return ok(map("list", list));
            }
        }, "/app/api/query_audit_material_Lib");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                int size = req.intParam("pageSize", 10);
                return ok(map("list", page(b.table("videos"), (req.intParam("currentPage", 1) - 1) * size, size)));
            }
        }, "/app/api/category_news/query_video");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String words = req.param("title").trim();
                if (words.isEmpty()) {
                    return fail("请输入您想搜索的关键词");
                }
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> n : b.table("news")) {
                    if (text(n.get("title")).contains(words)) {
                        found.add(map("docid", n.get("docid"), "title", n.get("title"), "imgsrc0", n.get("imgsrc0"), "source", n.get("source")));
                    }
                }
                int size = req.intParam("pageSize", 20);
                return ok(page(found, (req.intParam("currentPage", 1) - 1) * size, size));
            }
        }, "/api/loadNewByTitle");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String docid = req.param("docid");
                Map<String, Object> news = b.find("news", "docid", docid);
                List<Map<String, Object>> ads = approved(b, 2);
                if (news == null) {
                    return fail("该新闻不存在");
                }
                if (ads.isEmpty()) {
                    return fail("暂无广告");
                }
                List<Map<String, Object>> hot = new ArrayList<>();
                for (Map<String, Object> n : b.where("news", "tid", news.get("tid"))) {
                    if (!same(n.get("docid"), docid) && hot.size() < 8) {
                        hot.add(map("docid", n.get("docid"), "title", n.get("title"), "source", n.get("source"), "imgsrc0", n.get("imgsrc0")));
                    }
                }
                // The app inserts ad i of advertList at row 3i+2 of hotNews: send only the ads that fit.
                int fit = hot.size() >= 6 ? 3 : hot.size() >= 4 ? 2 : hot.size() >= 2 ? 1 : 0;
                Map<String, Object> info = state(b, req.param("userId"), docid);
                info.put("advert", adCard(ads.get(0)));
                info.put("hotNews", hot);
                info.put("advertList", adCards(ads, fit));
                info.put("categoryNews", map("title", news.get("title"), "digest", news.get("digest"), "imgsrc0", news.get("imgsrc0")));
                return ok(info);
            }
        }, "/app/api/category_news/query_news_Details");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String vid = req.param("vid");
                Map<String, Object> video = b.find("videos", "vid", vid);
                List<Map<String, Object>> ads = approved(b, 4);
                if (ads.isEmpty()) {
                    ads = approved(b, 2);
                }
                if (video == null) {
                    return fail("该视频不存在");
                }
                if (ads.isEmpty()) {
                    return fail("暂无广告");
                }
                List<Map<String, Object>> hot = new ArrayList<>();
                for (Map<String, Object> v : b.table("videos")) {
                    if (!same(v.get("vid"), vid)) {
                        hot.add(map("docid", v.get("vid"), "title", v.get("title"), "source", v.get("videosource"), "imgsrc0", v.get("cover")));
                    }
                }
                Map<String, Object> info = state(b, req.param("userId"), vid);
                info.put("advert", adCard(ads.get(0)));
                info.put("hotNews", hot);
                info.put("categoryVideo", map("title", video.get("title"), "cover", video.get("cover"),
                        "mp4_url", video.get("mp4_url"), "videosource", video.get("videosource")));
                return ok(info);
            }
        }, "/app/api/category_news/query_video_Details");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String userId = req.param("userId");
                String newsId = req.param("newsId");
                String table = "1".equals(req.param("action")) ? "likes" : "2".equals(req.param("action")) ? "collections" : null;
                if (table == null || newsId.isEmpty()) {
                    return fail("参数错误");
                }
                Map<String, Object> mine = mark(b, table, userId, newsId);
                if ("1".equals(req.param("operate")) && mine == null) {
                    b.table(table).add(map("userId", userId, "newsId", newsId, "time", System.currentTimeMillis()));
                } else if ("2".equals(req.param("operate")) && mine != null) {
                    b.table(table).remove(mine);
                }
                return map("status", 1, "msg", "成功");
            }
        }, "/app/api/news/operateNews", "/svc/api/news/operateNews");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : b.where("comments", "newsId", req.param("newsId"))) {
                    Map<String, Object> u = b.user(text(c.get("userId")));
                    list.add(map("content", c.get("content"), "createTime", (long) num(c.get("createTime")),
                            "user", map("nick", u.get("nick"), "headPath", u.get("avatar_url"))));
                }
                Collections.reverse(list);
                int size = req.intParam("pageSize", 200);
                return ok(page(list, (req.intParam("currentPage", 1) - 1) * size, size));
            }
        }, "/app/api/newsComments/getNewsComments", "/svc/api/newsComments/getNewsComments");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                if (req.param("content").trim().isEmpty() || req.param("newsId").isEmpty()) {
                    return fail("请输入评论内容!");
                }
                b.table("comments").add(map("id", b.nextId(), "userId", req.param("userId"), "pid", req.param("pid"),
                        "newsId", req.param("newsId"), "content", req.param("content"),
                        "createTime", System.currentTimeMillis(), "createTimeStr", req.param("createTime")));
                return map("status", 1, "msg", "评论成功");
            }
        }, "/app/api/newsComments/newsComments", "/svc/api/newsComments/newsComments");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> material = b.find("materials", "id", req.param("id"));
                if (material == null) {
                    return fail("该素材不存在");
                }
                // The ad shown with a material: its author's own approved ad, else any approved ad.
                Map<String, Object> ad = null;
                for (Map<String, Object> a : b.where("adverts", "status", 2)) {
                    if (ad == null || same(a.get("userId"), material.get("userId")) && !same(ad.get("userId"), material.get("userId"))) {
                        ad = a;
                    }
                }
                if (ad == null) {
                    return fail("暂无广告");
                }
                Map<String, Object> card = adCard(ad);
                card.put("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(ad.get("createTime")))));
                Map<String, Object> info = state(b, req.param("userId"), req.param("id"));
                info.put("advert", card);
                return ok(info);
            }
        }, "/app/api/query_share_material_Lib", "/svc/api/query_share_material_Lib", "/zhm/api/query_share_material_Lib");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String uid = req.param("uid");
                if (uid.isEmpty() || req.param("userId").isEmpty()) {
                    return fail("二维码已失效，请重新扫描");
                }
                Map<String, Object> login = b.find("pcLogins", "uid", uid);
                if (login != null) {
                    return fail("该二维码已使用，请刷新后重新扫描");
                }
                b.table("pcLogins").add(map("uid", uid, "userId", req.param("userId"), "time", System.currentTimeMillis()));
                return map("status", 1, "msg", "登录成功");
            }
        }, "/app/api/userIdBindUid");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> content = new ArrayList<>();
                for (Map<String, Object> p : b.where("posters", "category", req.param("category"))) {
                    if (same(p.get("userId"), req.param("userId"))) {
                        content.add(map("imgUrl", p.get("imgUrl"), "title", p.get("title")));
                    }
                }
                int size = req.intParam("pageSize", 20);
                return ok(map("content", page(content, req.intParam("page", 0) * size, size)));
            }
        }, "/app/api/customPoster/findByType");
        b.listsById("/app/api/customPoster/findByType");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                if (req.param("title").trim().isEmpty() || req.param("imgUrl").isEmpty()) {
                    return fail("请填写完整的信息");
                }
                b.table("posters").add(map("userId", req.param("userId"), "category", req.param("category"),
                        "title", req.param("title"), "imgUrl", req.param("imgUrl")));
                return map("status", 1, "msg", "保存成功");
            }
        }, "/app/api/customPoster/save");

        // Third-party 163 news: /nc/article/{docid}/full.html and /nc/article/headline/{tid}/{offset}-{size}.html
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                String[] parts = req.path.split("/");
                if (req.path.startsWith("/nc/article/headline/") && parts.length == 6) {
                    String[] range = parts[5].replace(".html", "").split("-");
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map<String, Object> n : page(b.where("news", "tid", parts[4]), Integer.parseInt(range[0]), Integer.parseInt(range[1]))) {
                        Map<String, Object> row = newsRow(n);
                        List<Map<String, Object>> extra = new ArrayList<>();
                        for (Object src : new Object[]{n.get("imgsrc1"), n.get("imgsrc2")}) {
                            if (src != null) {
                                extra.add(map("imgsrc", src));
                            }
                        }
                        row.put("imgsrc", n.get("imgsrc0"));
                        row.put("imgextra", extra.isEmpty() ? null : extra);
                        list.add(row);
                    }
                    return b.gson.toJson(map(parts[4], list));
                }
                Map<String, Object> n = parts.length == 5 ? b.find("news", "docid", parts[3]) : null;
                if (n == null) {
                    return "";
                }
                Map<String, Object> detail = map("title", n.get("title"), "source", n.get("source"), "ptime", n.get("ptime"),
                        "body", n.get("body"), "img", n.get("img") == null ? new ArrayList<>() : n.get("img"));
                return b.gson.toJson(map(text(n.get("docid")), detail));
            }
        }, "/nc/article/*");
    }

    private static Map<String, Object> newsRow(Map<String, Object> n) {
        return map("docid", n.get("docid"), "title", n.get("title"), "source", n.get("source"), "digest", n.get("digest"),
                "imgsrc0", n.get("imgsrc0"), "imgsrc1", n.get("imgsrc1"), "imgsrc2", n.get("imgsrc2"), "ptime", n.get("ptime"));
    }

    /** Approved (status 2) adverts of that type, in the order they were made. */
    static List<Map<String, Object>> approved(Backend b, int adType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : b.where("adverts", "status", 2)) {
            if (same(a.get("adType"), adType)) {
                out.add(a);
            }
        }
        return out;
    }

    static Map<String, Object> adCard(Map<String, Object> a) {
        return map("id", (int) num(a.get("id")), "advertId", text(a.get("advertId")), "adType", (int) num(a.get("adType")),
                "cover", a.get("cover"), "title", a.get("title"), "contentType", (int) num(a.get("contentType")),
                "contentTitle", a.get("contentTitle"), "contentText", a.get("contentText"), "contentUrl", a.get("contentUrl"),
                "userId", text(a.get("userId")), "createTime", (long) num(a.get("createTime")));
    }

    private static List<Map<String, Object>> adCards(List<Map<String, Object>> ads, int max) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : page(ads, 0, max)) {
            out.add(adCard(a));
        }
        return out;
    }

    private static Map<String, Object> mark(Backend b, String table, String userId, String newsId) {
        for (Map<String, Object> m : b.where(table, "newsId", newsId)) {
            if (same(m.get("userId"), userId)) {
                return m;
            }
        }
        return null;
    }

    /** Like and collect state of the user for a news docid, video vid or material id. */
    private static Map<String, Object> state(Backend b, String userId, String newsId) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("isGood", mark(b, "likes", userId, newsId) != null);
        info.put("newsGoods", b.where("likes", "newsId", newsId).size());
        info.put("isCollection", mark(b, "collections", userId, newsId) != null);
        return info;
    }
}
