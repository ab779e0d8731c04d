package shopserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The shop's catalogue, read from /shopserver/seed.json (stubs/shopserver/seed.json). Each
 * top-level key holds a list of records; every record is a Map with String values (lists for
 * combo_categories.products), keyed with the app's JSON names, so handlers can answer with them
 * directly. Prices: "price" is the selling price, "show_price" the list price (MRP, shown struck
 * through), "offer_percentage" the difference in percent. The maps are mutable (e.g. stock);
 * change them only inside a handler (which holds the store's lock).
 */
public class Catalogue {

    public final Map<String, List<Map<String, Object>>> all;

    private Catalogue(Map<String, List<Map<String, Object>>> all) { this.all = all; }

    public static Catalogue load() {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/shopserver/seed.json not on the class path");
            Map<String, List<Map<String, Object>>> m = ShopServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
            return new Catalogue(m);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The records under a seed key ("products", "offers", ...); empty if none. */
    public List<Map<String, Object>> list(String key) { return all.getOrDefault(key, Collections.emptyList()); }

    /** The first record under key whose field equals value, or null. */
    public Map<String, Object> find(String key, String field, String value) {
        for (Map<String, Object> r : list(key)) if (String.valueOf(r.get(field)).equals(value)) return r;
        return null;
    }

    /** All records under key whose field equals value. */
    public List<Map<String, Object>> where(String key, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : list(key)) if (String.valueOf(r.get(field)).equals(value)) out.add(r);
        return out;
    }

    /** A record's field as a String ("" when absent). */
    public static String str(Map<String, Object> r, String field) {
        Object v = r == null ? null : r.get(field);
        return v == null ? "" : String.valueOf(v);
    }

    public List<Map<String, Object>> products() { return list("products"); }
    public Map<String, Object> product(String id) { return find("products", "id", id); }
    public Map<String, Object> productBySlug(String slug) { return find("products", "slug", slug); }
    public List<Map<String, Object>> productsInCategory(String categoryId) { return where("products", "category_id", categoryId); }
    public List<Map<String, Object>> productsOfBrand(String brandId) { return where("products", "brand_id", brandId); }

    /** Products whose name, molecule or brand name contains the text (case-insensitive). */
    public List<Map<String, Object>> search(String text) {
        String q = text == null ? "" : text.trim().toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        if (q.isEmpty()) return out;
        for (Map<String, Object> p : products()) {
            String hay = (str(p, "name") + " " + str(p, "molecule") + " " + str(brand(str(p, "brand_id")), "name")).toLowerCase();
            if (hay.contains(q)) out.add(p);
        }
        return out;
    }

    public List<Map<String, Object>> categories() { return list("categories"); }
    public List<Map<String, Object>> topCategories() { return where("categories", "parent_id", "0"); }
    public List<Map<String, Object>> childCategories(String parentId) { return where("categories", "parent_id", parentId); }
    public Map<String, Object> category(String id) { return find("categories", "id", id); }

    public List<Map<String, Object>> brands() { return list("brands"); }
    public Map<String, Object> brand(String id) { return find("brands", "id", id); }
    public List<Map<String, Object>> molecules() { return list("molecules"); }
    public Map<String, Object> molecule(String id) { return find("molecules", "id", id); }
    public List<Map<String, Object>> sales() { return list("sales"); }

    public List<Map<String, Object>> offers() { return list("offers"); }
    public Map<String, Object> offer(String id) { return find("offers", "id", id); }
    /** The offer with this coupon code (case-insensitive), or null. */
    public Map<String, Object> coupon(String code) {
        for (Map<String, Object> o : offers()) if (str(o, "code").equalsIgnoreCase(code == null ? "" : code.trim())) return o;
        return null;
    }

    public List<Map<String, Object>> blogCategories() { return list("blog_categories"); }
    public List<Map<String, Object>> blogs() { return list("blogs"); }
    public Map<String, Object> blog(String id) { return find("blogs", "blog_id", id); }
    public List<Map<String, Object>> labTests() { return list("lab_tests"); }
    public List<Map<String, Object>> consultTypes() { return list("consult_types"); }
    public List<Map<String, Object>> membershipPlans() { return list("membership_plans"); }
    public Map<String, Object> membershipPlan(String id) { return find("membership_plans", "id", id); }

    public List<Map<String, Object>> provinces() { return list("provinces"); }
    public List<Map<String, Object>> cities(String provinceId) { return where("cities", "province_id", provinceId); }
    public List<Map<String, Object>> barangays(String cityId) { return where("barangays", "city_id", cityId); }

    public List<Map<String, Object>> comboCategories() { return list("combo_categories"); }
    public Map<String, Object> comboCategory(String slug) { return find("combo_categories", "slug", slug); }
    /** The products of a combo category, in the listed order. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> comboProducts(Map<String, Object> combo) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (combo != null) for (Object id : (List<Object>) combo.get("products")) {
            Map<String, Object> p = product(String.valueOf(id));
            if (p != null) out.add(p);
        }
        return out;
    }
}
