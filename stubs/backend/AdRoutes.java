/*
 * Stand-in backend paths of the advertiser tools: adverts (add, update, delete, the lists, details,
 * a rich-text ad's page) and contacts on the shared tables "adverts" and "contacts", plus the admin
 * acts the app lacks (listing every advert, approving or rejecting one under review).
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.same;
import static backend.Backend.text;

public class AdRoutes {

    /** Content fields taken over from the form as they come. */
    private static final String[] FIELDS = {"title", "cover", "contentTitle", "contentText", "contentUrl",
            "origiPrice", "actualPrice", "mobile"};

    public static void register(final Backend b) {
        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                int id = b.nextId();
                Map<String, Object> ad = map("id", id, "advertId", String.valueOf(id), "userId", req.param("userId"),
                        "adType", req.intParam("adType", 0), "status", 1, "audit", "",
                        "createTime", System.currentTimeMillis(), "contentType", 0, "images", new ArrayList<String>(),
                        "qrCodes", new ArrayList<String>(), "cities", new ArrayList<String>());
                for (String f : FIELDS) {
                    ad.put(f, "");
                }
                fill(b, ad, req);
                b.table("adverts").add(ad);
                return ok(null);
            }
        }, "/api/add_advert", "/app/api/add_advert");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> ad = b.find("adverts", "advertId", req.param("advertId"));
                if (ad == null || !same(ad.get("userId"), req.param("userId"))) {
                    return fail("广告不存在");
                }
                fill(b, ad, req);
                ad.put("status", 1);
                ad.put("audit", "");
                return ok(null);
            }
        }, "/api/update_advert", "/app/api/update_advert", "/svc/api/update_advert");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> ad = b.find("adverts", "advertId", req.param("advertId"));
                if (ad == null || !same(ad.get("userId"), req.param("userId"))) {
                    return fail("广告不存在");
                }
                b.table("adverts").remove(ad);
                return ok(null);
            }
        }, "/api/delete_advert", "/app/api/delete_advert");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> ad : b.where("adverts", "userId", req.param("userId"))) {
                    boolean typeOk = "0".equals(req.param("adType")) || same(ad.get("adType"), req.param("adType"));
                    boolean statusOk = req.param("status").isEmpty() || same(ad.get("status"), req.param("status"));
                    if (typeOk && statusOk) {
                        list.add(ad);
                    }
                }
                return ok(map("list", page(req, list)));
            }
        }, "/api/query_advert_list", "/app/api/query_advert_list");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> ad : b.where("adverts", "status", req.param("status"))) {
                    if (same(ad.get("userId"), req.param("userId"))) {
                        list.add(ad);
                    }
                }
                return ok(map("list", page(req, list)));
            }
        }, "/api/query_advert_list_new", "/app/api/query_advert_list_new");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> ad = b.find("adverts", "advertId", req.param("advertId"));
                if (ad == null) {
                    return fail("广告不存在");
                }
                return ok(map("mobile", ad.get("mobile"), "advertQrCodeList", wrap(ad.get("qrCodes"), "imgUrl"),
                        "advertCities", wrap(ad.get("cities"), "city"), "title", ad.get("title"),
                        "contentText", ad.get("contentText"), "createTime", (long) num(ad.get("createTime"))));
            }
        }, "/api/query_advert_detail", "/app/api/query_advert_detail", "/svc/api/query_advert_detail");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> ad = b.find("adverts", "advertId", req.param("advertId"));
                if (ad == null) {
                    return fail("广告不存在");
                }
                return ok(wrap(ad.get("images"), "imgUrl"));
            }
        }, "/api/query_img_advert_detail", "/app/api/query_img_advert_detail");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return ok(b.where("contacts", "userId", req.param("userId")));
            }
        }, "/api/find_contact_by_user_id");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                b.table("contacts").add(0, map("id", b.nextId(), "userId", req.param("userId"),
                        "name", req.param("name"), "contact", req.param("contact"), "type", req.param("type")));
                return ok(null);
            }
        }, "/api/save_contact");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> contact = b.find("contacts", "id", req.param("id"));
                if (contact == null) {
                    return fail("联系方式不存在");
                }
                b.table("contacts").remove(contact);
                return ok(null);
            }
        }, "/api/delete_contact_by_id");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> ad : b.table("adverts")) {
                    list.add(map("advertId", ad.get("advertId"), "userId", ad.get("userId"), "title", ad.get("title"),
                            "adType", ad.get("adType"), "status", ad.get("status")));
                }
                return ok(list);
            }
        }, "/admin/adverts");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return audit(b, req, 2, "");
            }
        }, "/admin/approve_advert");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                return audit(b, req, 3, req.param("reason"));
            }
        }, "/admin/reject_advert");

        b.route(new Backend.Route() {
            @Override
            public Object handle(Backend.Req req) {
                Map<String, Object> ad = b.find("adverts", "advertId", req.param("advertId"));
                return "<html><body>" + (ad == null ? "" : text(ad.get("contentText"))) + "</body></html>";
            }
        }, "/advert_page");
    }

    private static Object audit(Backend b, Backend.Req req, int status, String reason) {
        Map<String, Object> ad = b.find("adverts", "advertId", req.param("advertId"));
        if (ad == null) {
            return fail("广告不存在");
        }
        ad.put("status", status);
        ad.put("audit", reason);
        return ok(ad);
    }

    /** Takes the form's fields into the advert; the JSON arrays become lists. */
    private static void fill(Backend b, Map<String, Object> ad, Backend.Req req) {
        if (req.params.containsKey("contentType")) {
            ad.put("contentType", req.intParam("contentType", 0));
        }
        for (String f : FIELDS) {
            if (req.params.containsKey(f)) {
                ad.put(f, req.param(f));
            }
        }
        if (same(ad.get("contentType"), 4)) {
            // a rich-text ad is opened by its address, as a link ad is: its text as a page of its own
            ad.put("contentUrl", b.url() + "advert_page?advertId=" + ad.get("advertId"));
        }
        String[][] lists = {{"imgJson", "images"}, {"qrCodeJson", "qrCodes"}, {"cityJson", "cities"}};
        for (String[] l : lists) {
            if (req.params.containsKey(l[0])) {
                List<String> values = b.gson.fromJson(req.param(l[0]), new TypeToken<List<String>>() {}.getType());
                ad.put(l[1], values == null ? new ArrayList<String>() : values);
            }
        }
    }

    /** A list of texts as [{key: text}, …]. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> wrap(Object values, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object v : values instanceof List ? (List<Object>) values : Collections.emptyList()) {
            out.add(map(key, text(v)));
        }
        return out;
    }

    /** A page of the list, newest (last made) first. */
    private static List<Map<String, Object>> page(Backend.Req req, List<Map<String, Object>> list) {
        Collections.reverse(list);
        int size = req.intParam("pageSize", 20);
        return Backend.page(list, (req.intParam("currentPage", 1) - 1) * size, size);
    }
}
