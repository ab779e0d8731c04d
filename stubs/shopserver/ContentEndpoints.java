package shopserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;
import static shopserver.Store.record;

/**
 * The shop server's endpoints for offers and combo packs, blogs and site pages, lab tests,
 * consultations and the ask/donate medicine requests. Requests sent by the forms are kept in
 * store.requests(kind): "enquiry", "lab_test", "consultation", "ask_medicine", "donate_medicine".
 */
final class ContentEndpoints {
    private ContentEndpoints() {}

    static final int BLOGS_PER_PAGE = 10;

    static void register(ShopServer s) {
        registerOffers(s);
        registerBlogs(s);
        registerRequests(s);
    }

    // ---- offers and combo packs ----

    /**
     * An offer as the offer screens read it: they show and copy its "title" as the coupon, so an
     * offer with a code sends the code there. end_date goes out as yyyy-dd-MM, the pattern they parse.
     */
    static Map<String, Object> offer(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.putIfAbsent("meta_title", str(o, "title"));
        if (!str(o, "code").isEmpty()) m.put("title", str(o, "code"));
        String[] ymd = str(o, "end_date").split("-");
        if (ymd.length == 3) m.put("end_date", ymd[0] + "-" + ymd[2] + "-" + ymd[1]);
        return m;
    }

    /** The product a site link (http://host/slug or just slug) names, or null. */
    static Map<String, Object> productOfUrl(ShopServer s, String url) {
        return s.catalogue.productBySlug(lastSegment(url));
    }

    static String lastSegment(String url) {
        String u = url == null ? "" : url.trim();
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        while (u.endsWith("/")) u = u.substring(0, u.length() - 1);
        return u.substring(u.lastIndexOf('/') + 1);
    }

    private static void registerOffers(ShopServer s) {
        s.register("get_offer_list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> o : s.catalogue.offers()) if (str(o, "published").equals("1")) items.add(offer(o));
            return data("status", "true", "msg", items.isEmpty() ? "No offers" : "Offers", "items", items);
        });

        s.register("get_offer_data", r -> {
            Map<String, Object> o = s.catalogue.offer(r.param("offer_id"));
            if (o == null || !str(o, "published").equals("1")) return data("status", "false", "msg", "Offer not found");
            return data("status", "true", "msg", "Offer", "offer_detail", offer(o));
        });

        // ApiCalls.comboCategory: typed ComboCatModel {status, data:[{slug, banner}]}.
        s.register("offer_products_categroies", r -> {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Map<String, Object> c : s.catalogue.comboCategories())
                cats.add(record("slug", str(c, "slug"), "banner", str(c, "image"), "name", str(c, "name")));
            return record("status", !cats.isEmpty(), "data", cats);
        });

        // ApiCalls.comboOffers: typed ComboOffersModel {status, offer_category_banner,
        // data:[{category, items:[{image, url}]}]}, the pack's products grouped by their category.
        s.register("offer_products", r -> {
            Map<String, Object> combo = s.catalogue.comboCategory(r.param("offer_categroy_slug"));
            if (combo == null) return record("status", false, "offer_category_banner", "", "data", new ArrayList<>());
            Map<String, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
            for (Map<String, Object> p : s.catalogue.comboProducts(combo)) {
                String category = str(s.catalogue.category(str(p, "category_id")), "name");
                byCategory.computeIfAbsent(category, k -> new ArrayList<>())
                        .add(record("image", str(p, "image"), "url", s.hostUrl() + str(p, "slug"), "name", str(p, "name")));
            }
            List<Map<String, Object>> blocks = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byCategory.entrySet())
                blocks.add(record("category", e.getKey(), "items", e.getValue()));
            return record("status", true, "offer_category_banner", str(combo, "image"), "data", blocks);
        });

        // ApiCalls.product_enquiry: typed ApiStatusMsgResponse {status, message}.
        s.register("offer_product_enquiry", r -> {
            Map<String, Object> p = productOfUrl(s, r.param("url"));
            if (p == null) return record("status", false, "message", "This product is no longer offered.");
            s.store.requests("enquiry").add(record("id", s.store.nextId("enquiry"), "name", r.param("name"),
                    "mobile", r.param("mobile"), "email", r.param("email"), "url", r.param("url"),
                    "product_id", str(p, "id"), "created", now()));
            return record("status", true, "message", "Thank you " + r.param("name") + "! We will call you on "
                    + r.param("mobile") + " about <b>" + str(p, "name") + "</b>.");
        });
    }

    // ---- blogs and site pages ----

    /** A post as the blog screens read it: with its category and share links. */
    static Map<String, Object> blog(ShopServer s, Map<String, Object> b) {
        Map<String, Object> m = new LinkedHashMap<>(b);
        Map<String, Object> cat = s.catalogue.find("blog_categories", "id", str(b, "category_id"));
        String url = s.hostUrl() + "blog/" + str(b, "blog_slug");
        m.put("category_name", str(cat, "name"));
        m.put("category_slug", str(cat, "slug"));
        m.put("fb_share_url", "https://www.facebook.com/sharer/sharer.php?u=" + url);
        m.put("twitter_share_url", "https://twitter.com/intent/tweet?url=" + url);
        m.put("whatsapp_share_url", "https://api.whatsapp.com/send?text=" + url);
        m.put("viber_share_url", "viber://forward?text=" + url);
        return m;
    }

    static boolean hasTag(Map<String, Object> b, String tag) {
        for (String t : str(b, "tags").split(",")) if (!tag.trim().isEmpty() && t.trim().equalsIgnoreCase(tag.trim())) return true;
        return false;
    }

    /** Posts of the list screen's filters: category, tag and search text (title or content). */
    static List<Map<String, Object>> blogs(ShopServer s, ShopServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String search = r.param("search").trim().toLowerCase();
        for (Map<String, Object> b : s.catalogue.blogs()) {
            if (!r.param("category_id").isEmpty() && !str(b, "category_id").equals(r.param("category_id"))) continue;
            if (!r.param("blog_tag").isEmpty() && !hasTag(b, r.param("blog_tag"))) continue;
            if (!search.isEmpty() && !(str(b, "blog_title") + " " + str(b, "blog_content")).toLowerCase().contains(search)) continue;
            out.add(b);
        }
        return out;
    }

    /** Other posts of the same category or sharing a tag. */
    static List<Map<String, Object>> related(ShopServer s, Map<String, Object> post) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.catalogue.blogs()) {
            if (b == post) continue;
            boolean shared = str(b, "category_id").equals(str(post, "category_id"));
            for (String t : str(post, "tags").split(",")) shared |= hasTag(b, t);
            if (shared) out.add(b);
        }
        return out;
    }

    private static void registerBlogs(ShopServer s) {
        s.register("get_blog_category_list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : s.catalogue.blogCategories()) items.add(record("id", str(c, "id"), "name", str(c, "name")));
            return data("status", "true", "msg", "Categories", "items", items);
        });

        s.register("get_blog_list", r -> {
            List<Map<String, Object>> all = blogs(s, r);
            int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = (page - 1) * BLOGS_PER_PAGE; i < Math.min(all.size(), page * BLOGS_PER_PAGE); i++) items.add(blog(s, all.get(i)));
            return data("status", "true", "msg", "Blogs", "items", items);
        });

        // prev/next follow the list the post was opened from: the related posts of related_blog_id,
        // else the list screen's filters.
        s.register("get_blog", r -> {
            Map<String, Object> post = s.catalogue.blog(r.param("id"));
            if (post == null) return data("status", "false", "msg", "Blog not found");
            Map<String, Object> from = s.catalogue.blog(r.param("related_blog_id"));
            List<Map<String, Object>> list = from != null ? related(s, from) : blogs(s, r);
            int at = list.indexOf(post);
            Map<String, Object> none = record("blog_id", "", "blog_title", "");
            Map<String, Object> prev = at > 0 ? list.get(at - 1) : none;
            Map<String, Object> next = at >= 0 && at + 1 < list.size() ? list.get(at + 1) : none;
            List<Map<String, Object>> rel = new ArrayList<>();
            for (Map<String, Object> b : related(s, post)) rel.add(blog(s, b));
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(blog(s, post));
            return data("status", "true", "msg", "Blog", "items", items, "related_items", rel,
                    "prev_blog", record("blog_id", str(prev, "blog_id"), "blog_title", str(prev, "blog_title")),
                    "next_blog", record("blog_id", str(next, "blog_id"), "blog_title", str(next, "blog_title")));
        });

        // A link tapped inside a post: blog_slug is the whole URL, .../blog/<slug>.
        s.register("get_blog_data", r -> {
            Map<String, Object> b = s.catalogue.find("blogs", "blog_slug", lastSegment(r.param("blog_slug")));
            if (b == null || !r.param("blog_slug").contains("blog/")) return data("status", "false", "msg", "Not a blog post");
            return data("status", "true", "msg", "Blog", "item_data", record("id", str(b, "blog_id"), "title", str(b, "blog_title")));
        });

        // A site link tapped in the in-app web page: what its last path segment names.
        s.register("get_slug_data", r -> {
            String slug = lastSegment(r.param("slug"));
            Map<String, Object> p = s.catalogue.productBySlug(slug);
            Map<String, Object> c = s.catalogue.find("categories", "slug", slug);
            Map<String, Object> b = s.catalogue.find("brands", "slug", slug);
            if (p == null && c == null && b == null) return data("status", "false", "msg", "Page not found");
            return data("status", "true", "msg", "Found",
                    "product_id", str(p, "id"), "product_name", str(p, "name"),
                    "category_id", str(c, "id"), "category_name", str(c, "name"),
                    "brand_id", str(b, "id"), "brand_name", str(b, "name"));
        });

        s.register("get_fast_delivery_terms", r -> {
            Map<String, Object> page = s.catalogue.find("pages", "slug", "fast-delivery-terms");
            if (page == null) return data("status", "false", "msg", "No terms found");
            return data("status", "true", "msg", str(page, "title"), "content", str(page, "content"));
        });
    }

    // ---- lab tests, consultations, ask for / donate medicine ----

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static void registerRequests(ShopServer s) {
        s.register("get_test_names", r -> {
            List<Map<String, Object>> names = new ArrayList<>();
            for (Map<String, Object> t : s.catalogue.labTests()) names.add(record("id", str(t, "id"), "name", str(t, "name")));
            return data("status", "true", "msg", "Lab tests", "lab_test_names", names);
        });

        s.register("lab_test", r -> {
            Map<String, Object> test = s.catalogue.find("lab_tests", "id", r.param("test_name"));
            if (test == null) return data("status", "false", "msg", "Please choose a lab test.");
            s.store.requests("lab_test").add(record("id", s.store.nextId("lab_test"), "user_id", r.param("user_id"),
                    "first_name", r.param("first_name"), "last_name", r.param("last_name"), "mobile", r.param("mobile"),
                    "email", r.param("email"), "details", r.param("details"), "test_id", str(test, "id"),
                    "test_name", str(test, "name"), "barangay", r.param("barangay"), "created", now()));
            return data("status", "true", "msg", "Your booking for " + str(test, "name") + " (P" + str(test, "price")
                    + ") is received. We will call you on " + r.param("mobile") + ".");
        });

        s.register("get_consult_types", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> t : s.catalogue.consultTypes()) types.add(record("id", str(t, "id"), "name", str(t, "name")));
            return data("status", "true", "msg", "Consult types", "consult_types", types);
        });

        s.register("consult_doctor", r -> {
            Map<String, Object> type = s.catalogue.find("consult_types", "id", r.param("consult_type"));
            if (type == null) return data("status", "false", "msg", "Please select consult type.");
            LocalDate date;
            try {
                date = LocalDate.parse(r.param("consult_date"));
            } catch (java.time.format.DateTimeParseException e) {
                return data("status", "false", "msg", "Please select consult date.");
            }
            if (date.isBefore(LocalDate.now())) return data("status", "false", "msg", "Please choose today or a later date.");
            s.store.requests("consultation").add(record("id", s.store.nextId("consultation"), "user_id", r.param("user_id"),
                    "first_name", r.param("first_name"), "last_name", r.param("last_name"), "mobile", r.param("mobile"),
                    "email", r.param("email"), "symptoms", r.param("symptoms"), "details", r.param("details"),
                    "consult_type", str(type, "id"), "consult_type_name", str(type, "name"),
                    "consult_date", r.param("consult_date"), "created", now()));
            return data("status", "true", "msg", "Your " + str(type, "name") + " consultation on " + r.param("consult_date")
                    + " is requested. The doctor will call you on " + r.param("mobile") + ".");
        });

        s.register("search_list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> p : s.catalogue.search(r.param("q"))) items.add(record("id", str(p, "id"), "title", str(p, "name")));
            // Medicines the shop doesn't stock can be asked for too.
            String q = r.param("q").trim().toLowerCase();
            for (Map<String, Object> m : s.catalogue.list("unstocked_medicines"))
                if (!q.isEmpty() && str(m, "name").toLowerCase().contains(q)) items.add(record("id", str(m, "id"), "title", str(m, "name")));
            return data("status", "true", "msg", items.isEmpty() ? "No medicines found" : "Medicines", "items", items);
        });

        // medicine: the chosen product or unstocked medicine ids, joined with ",".
        s.register("ask_for_medicine", r -> {
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (String id : r.param("medicine").split(",")) {
                Map<String, Object> p = s.catalogue.product(id.trim());
                if (p == null) p = s.catalogue.find("unstocked_medicines", "id", id.trim());
                if (p != null) { ids.add(str(p, "id")); names.add(str(p, "name")); }
            }
            if (ids.isEmpty()) return data("status", "false", "msg", "Please select medicines.");
            s.store.requests("ask_medicine").add(record("id", s.store.nextId("ask_medicine"), "user_id", r.param("user_id"),
                    "first_name", r.param("first_name"), "last_name", r.param("last_name"), "mobile", r.param("mobile"),
                    "email", r.param("email"), "remark", r.param("remark"), "medicine", String.join(",", ids),
                    "medicine_names", String.join(", ", names), "created", now()));
            return data("status", "true", "msg", "We will let you know on " + r.param("mobile") + " when "
                    + String.join(", ", names) + " can be ordered.");
        });

        s.register("donate_medicine", r -> {
            s.store.requests("donate_medicine").add(record("id", s.store.nextId("donate_medicine"), "user_id", r.param("user_id"),
                    "first_name", r.param("first_name"), "last_name", r.param("last_name"), "mobile", r.param("mobile"),
                    "email", r.param("email"), "details", r.param("details"), "created", now()));
            return data("status", "true", "msg", "Thank you " + r.param("first_name")
                    + "! We will call you on " + r.param("mobile") + " to arrange the pick-up.");
        });
    }
}
