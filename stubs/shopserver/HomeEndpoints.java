package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Catalogue.str;
import static shopserver.ShopServer.ok;

/** The shop server's endpoints for app start and the home screen. */
final class HomeEndpoints {
    private HomeEndpoints() {}

    static void register(ShopServer s) {
        // A guest cart id: the app keeps it as temp_user_id and sends it with cart calls.
        s.register("get_guest_cart", r -> ok("Guest cart created", "temp_user_id", s.store.newGuestId()));

        // Campaign attribution: keep everything posted (utm_source, utm_medium, utm_campaign, ...).
        s.register("save_utm", r -> {
            Map<String, String> rec = new LinkedHashMap<>(r.params());
            rec.putIfAbsent("utm_source", "");
            rec.putIfAbsent("utm_medium", "");
            rec.putIfAbsent("utm_campaign", "");
            s.store.utm.add(rec);
            return ok("UTM saved");
        });

        // The home screen: sliders by position, running sales, top categories, the home_sections
        // lists (seed.json), the newest blogs and the offers shown on the offer page.
        s.register("dashboard", r -> {
            Catalogue c = s.catalogue;
            Map<String, Object> category = c.category(str(c.find("home_sections", "id", "featured_category"), "category_id"));
            List<Map<String, Object>> categoryProducts = new ArrayList<>();
            for (Map<String, Object> p : c.products()) {
                Map<String, Object> own = c.category(str(p, "category_id"));
                if (category != null && (str(own, "id").equals(str(category, "id")) || str(own, "parent_id").equals(str(category, "id")))) {
                    categoryProducts.add(item(c, p));
                }
            }
            List<Map<String, Object>> brands = new ArrayList<>();
            for (String id : ids(c, "featured_brands", "brands")) {
                if (c.brand(id) != null) brands.add(c.brand(id));
            }
            List<Map<String, Object>> articles = new ArrayList<>();
            List<Map<String, Object>> blogs = new ArrayList<>(c.blogs());
            blogs.sort((a, b) -> str(b, "created").compareTo(str(a, "created")));
            for (Map<String, Object> b : blogs) {
                articles.add(Store.record("title", str(b, "blog_title"), "image", str(b, "blog_image"), "url", s.hostUrl() + "blog/" + str(b, "blog_slug")));
            }
            List<Map<String, Object>> offers = new ArrayList<>();
            for (Map<String, Object> o : c.offers()) {
                if (str(o, "published").equals("1") && str(o, "show_on_offer_page").equals("1")
                        && str(o, "end_date").compareTo(java.time.LocalDate.now().toString()) >= 0) offers.add(o);
            }
            return ok("Dashboard",
                    "sliders", c.where("sliders", "position", "main"),
                    "top_banners", c.where("sliders", "position", "top"),
                    "bottom_banners", c.where("sliders", "position", "bottom"),
                    "sales", c.where("sales", "sale_status", "1"),
                    "top_categories", c.topCategories(),
                    "deal_of_the_day", products(c, "deal_of_the_day"),
                    "featured_products", products(c, "featured_products"),
                    "essential_products", products(c, "essential_products"),
                    "featured_category", Store.record("id", str(category, "id"), "name", str(category, "name"), "products", categoryProducts),
                    "featured_brands", brands,
                    "articles", articles,
                    "offers", offers);
        });

        // An article the home links to, as a plain page.
        s.registerPage("/blog/", r -> {
            Map<String, Object> b = s.catalogue.find("blogs", "blog_slug", r.path().substring("/blog/".length()));
            return b == null ? "<html><body>Article not found</body></html>"
                    : "<html><body><h1>" + str(b, "blog_title") + "</h1>" + str(b, "blog_content") + "</body></html>";
        });
    }

    /** The ids listed under key in the home_sections record with this id. */
    @SuppressWarnings("unchecked")
    static List<String> ids(Catalogue c, String section, String key) {
        List<String> out = new ArrayList<>();
        Map<String, Object> r = c.find("home_sections", "id", section);
        if (r != null && r.get(key) != null) for (Object id : (List<Object>) r.get(key)) out.add(String.valueOf(id));
        return out;
    }

    /** The products of a home_sections list (deal_of_the_day, featured_products, essential_products). */
    static List<Map<String, Object>> products(Catalogue c, String section) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids(c, section, "products")) {
            if (c.product(id) != null) out.add(item(c, c.product(id)));
        }
        return out;
    }

    /** A product as the home's product lists read it. */
    static Map<String, Object> item(Catalogue c, Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.put("product_id", str(p, "id"));
        m.put("pid", str(p, "id"));
        m.put("manufacturer", str(c.brand(str(p, "brand_id")), "name"));
        return m;
    }
}
