package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static shopserver.Catalogue.str;
import static shopserver.CartEndpoints.details;
import static shopserver.CartEndpoints.owner;
import static shopserver.ShopServer.data;
import static shopserver.Store.record;

/** The shop server's endpoints for categories, products, brands, molecules, search, wishlist, reviews, notify-me. */
final class CatalogueEndpoints {
    private CatalogueEndpoints() {}

    /** Rows a page of product_list, wishlist_product_list and get_review_list (the screens page on 10). */
    static final int PAGE = 10;

    /** A product as the list screens read it: its seed fields plus the owner's cart quantity and the names they show. */
    static Map<String, Object> item(ShopServer s, Map<String, Object> p, String owner) {
        Map<String, Object> line = new LinkedHashMap<>(p);
        int quantity = s.store.cart(owner).getOrDefault(str(p, "id"), 0);
        line.put("product_id", str(p, "id"));
        line.put("pid", str(p, "id"));
        line.put("quantity", String.valueOf(quantity));
        line.put("sub_total", CartEndpoints.money(Double.parseDouble(str(p, "price")) * quantity));
        line.put("qty_in_stock", str(p, "stock_quantity"));
        line.put("manufacturer", str(s.catalogue.brand(str(p, "brand_id")), "name"));
        line.put("sm_category", str(s.catalogue.category(str(p, "category_id")), "name"));
        line.put("sm_subcategory", "");
        line.put("sm_subcategory_2", "");
        return line;
    }

    /** True when the product's category is categoryId or lies under it. */
    static boolean inCategory(ShopServer s, Map<String, Object> p, String categoryId) {
        for (Map<String, Object> c = s.catalogue.category(str(p, "category_id")); c != null;
             c = s.catalogue.category(str(c, "parent_id"))) {
            if (str(c, "id").equals(categoryId)) return true;
        }
        return false;
    }

    /** The filters both product lists send: search, category_id, brand_id, filter_price (lh/hl), page. */
    static List<Map<String, Object>> filtered(ShopServer s, ShopServer.Request r, Predicate<Map<String, Object>> more) {
        String search = r.param("search").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.catalogue.products()) {
            if (!search.isEmpty() && !str(p, "name").toLowerCase(Locale.ROOT).contains(search)) continue;
            if (!r.param("category_id").isEmpty() && !inCategory(s, p, r.param("category_id"))) continue;
            if (!r.param("brand_id").isEmpty() && !str(p, "brand_id").equals(r.param("brand_id"))) continue;
            if (more.test(p)) out.add(p);
        }
        Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(p -> Double.parseDouble(str(p, "price")));
        if (r.param("filter_price").equals("lh")) out.sort(byPrice);
        if (r.param("filter_price").equals("hl")) out.sort(byPrice.reversed());
        return out;
    }

    /** The product list answer: total_items, the filter choices, one page of items and the cart count. */
    static Map<String, Object> listAnswer(ShopServer s, ShopServer.Request r, List<Map<String, Object>> found, Object... more) {
        int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i >= 0 && i < found.size() && i < page * PAGE; i++) {
            items.add(item(s, found.get(i), owner(r)));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> c : s.catalogue.categories()) categories.add(record("id", str(c, "id"), "name", str(c, "name")));
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Map<String, Object> b : s.catalogue.brands()) brands.add(record("id", str(b, "id"), "name", str(b, "name")));
        Object[] kv = {"status", "true", "msg", found.size() + " Products", "total_items", String.valueOf(found.size()),
                "category_list", categories, "brand_list", brands, "items", items, "cart_details", details(s, owner(r))};
        Object[] all = java.util.Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return data(all);
    }

    /** Reviews of a product, newest first. */
    static List<Map<String, Object>> reviews(ShopServer s, String productId) {
        return s.store.reviews.computeIfAbsent(productId, k -> new ArrayList<>());
    }

    static void register(ShopServer s) {
        s.register("top_category_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.catalogue.topCategories()) {
                list.add(record("id", str(c, "id"), "name", str(c, "name"), "image", str(c, "image"),
                        "have_child", str(c, "have_child"), "category_off_label", str(c, "category_off_label")));
            }
            return data("status", "true", "msg", "Top categories", "top_category_list", list);
        });

        // category_id "" lists the top categories; otherwise the sub-categories of that category.
        s.register("get_category_list", r -> {
            String id = r.param("category_id");
            Map<String, Object> category = s.catalogue.category(id);
            if (!id.isEmpty() && category == null) return data("status", "false", "msg", "Category not found");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : id.isEmpty() ? s.catalogue.topCategories() : s.catalogue.childCategories(id)) {
                items.add(record("id", str(c, "id"), "name", str(c, "name"), "category_img", str(c, "category_img"),
                        "have_child", str(c, "have_child")));
            }
            return data("status", "true", "msg", "Categories", "category_name", str(category, "name"), "items", items);
        });

        // Featured brands (is_featured=1) for the brand grid, or the brands selling in a category for the filter.
        s.register("brand_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : s.catalogue.brands()) {
                if (r.param("is_featured").equals("1") && !str(b, "is_featured").equals("1")) continue;
                if (!r.param("category_id").isEmpty() && s.catalogue.productsOfBrand(str(b, "id")).stream()
                        .noneMatch(p -> inCategory(s, p, r.param("category_id")))) continue;
                list.add(record("id", str(b, "id"), "title", str(b, "name"), "image", str(b, "image")));
            }
            return data("status", "true", "msg", "Brands", "brand_list", list);
        });

        s.register("get_sale_list", r -> data("status", "true", "msg", "Sales",
                "items", s.catalogue.where("sales", "sale_status", "1")));

        s.register("molecules", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : s.catalogue.molecules()) list.add(record("id", str(m, "id"), "name", str(m, "name")));
            list.sort(Comparator.comparing(m -> str(m, "name")));
            return data("status", "true", "msg", "Molecules", "molecules", list);
        });

        // Besides the shared filters: molecule_id, molecule_search (text as in search_product), is_offers and
        // the products of the home's featured / deal-of-the-day / essential sections.
        s.register("product_list", r -> {
            String molecule = r.param("molecule_search");
            List<Map<String, Object>> matching = molecule.isEmpty() ? null : s.catalogue.search(molecule);
            List<Map<String, Object>> found = filtered(s, r, p ->
                    (r.param("molecule_id").isEmpty() || str(p, "molecule_id").equals(r.param("molecule_id")))
                    && (matching == null || matching.contains(p))
                    && (!r.param("is_offers").equals("1") || Double.parseDouble(str(p, "offer_percentage")) > 0)
                    && (!r.param("is_featured").equals("1") || inSection(s, "featured_products", p))
                    && (!r.param("is_deal_of_day").equals("1") || inSection(s, "deal_of_the_day", p))
                    && (!r.param("is_essential_product").equals("1") || inSection(s, "essential_products", p)));
            return listAnswer(s, r, found, "brand_name", str(s.catalogue.brand(r.param("brand_id")), "name"),
                    "category_name", str(s.catalogue.category(r.param("category_id")), "name"));
        });

        s.register("wishlist_product_list", r -> {
            Set<String> wished = s.store.wishlist(r.param("user_id"));
            return listAnswer(s, r, filtered(s, r, p -> wished.contains(str(p, "id"))));
        });

        // type "1" adds, "0" removes.
        s.register("add_to_wishlist", r -> {
            if (s.store.userById(r.param("user_id")) == null) return data("status", "false", "msg", "Please login first");
            if (s.catalogue.product(r.param("product_id")) == null) return data("status", "false", "msg", "Product not found");
            if (r.param("type").equals("1")) {
                s.store.wishlist(r.param("user_id")).add(r.param("product_id"));
                return data("status", "true", "msg", "Added to wishlist");
            }
            s.store.wishlist(r.param("user_id")).remove(r.param("product_id"));
            return data("status", "true", "msg", "Removed from wishlist");
        });

        // Molecules whose name contains the text, and the products search() finds.
        s.register("search_product", r -> {
            String q = r.param("search").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> molecules = new ArrayList<>();
            for (Map<String, Object> m : s.catalogue.molecules()) {
                if (!q.isEmpty() && str(m, "name").toLowerCase(Locale.ROOT).contains(q)) {
                    molecules.add(record("id", str(m, "id"), "title", str(m, "name"), "slug", str(m, "slug")));
                }
            }
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> p : s.catalogue.search(q)) products.add(item(s, p, owner(r)));
            return data("status", "true", "msg", products.size() + " Products", "molecules", molecules,
                    "products", products, "cart_details", details(s, owner(r)));
        });

        // The app sends no user with these two: the shop keeps one list of recently opened products.
        s.register("recent_search_history", r -> {
            List<Map<String, Object>> history = new ArrayList<>();
            for (String id : s.store.recentSearches(owner(r))) {
                history.add(record("product_id", id, "name", str(s.catalogue.product(id), "name")));
            }
            return data("status", "true", "msg", "Recent searches", "history", history);
        });

        s.register("add_recent_search", r -> {
            if (s.catalogue.product(r.param("product_id")) == null) return data("status", "false", "msg", "Product not found");
            LinkedList<String> recent = s.store.recentSearches(owner(r));
            recent.remove(r.param("product_id"));
            recent.addFirst(r.param("product_id"));
            while (recent.size() > PAGE) recent.removeLast();
            return data("status", "true", "msg", "Added to recent searches");
        });

        s.register("get_product", r -> {
            Map<String, Object> p = s.catalogue.product(r.param("id"));
            if (p == null) return data("status", "false", "msg", "Product not found");
            String id = str(p, "id"), user = r.param("user_id");
            List<Map<String, Object>> reviews = reviews(s, id);
            double sum = 0;
            boolean reviewed = false;
            for (Map<String, Object> rev : reviews) {
                sum += Double.parseDouble(str(rev, "rating"));
                reviewed |= !user.isEmpty() && str(rev, "user_id").equals(user);
            }
            Map<String, Object> item = item(s, p, owner(r));
            item.put("product_name", str(p, "name"));
            item.put("purchase_price", str(p, "price"));
            item.put("unit_sale_price", str(p, "price"));
            item.put("brand_name", str(item, "manufacturer"));
            item.put("category_name", str(item, "sm_category"));
            item.put("type", str(p, "product_type"));
            item.put("rx_product_note", str(p, "prescription_required").equals("1")
                    ? "A valid doctor's prescription is needed to order this medicine." : "");
            List<Map<String, Object>> related = new ArrayList<>();
            for (Map<String, Object> other : s.catalogue.productsInCategory(str(p, "category_id"))) {
                if (other != p) related.add(item(s, other, owner(r)));
            }
            List<Map<String, Object>> provinces = new ArrayList<>();
            for (Map<String, Object> pr : s.catalogue.provinces()) provinces.add(record("name", str(pr, "name")));
            return data("status", "true", "msg", "Product",
                    "product_tabs", List.of(record("title", "Description", "content", "<p>" + str(p, "description") + "</p>")),
                    "avg_rating", String.format(Locale.US, "%.1f", reviews.isEmpty() ? 0 : sum / reviews.size()),
                    "is_write_review", user.isEmpty() ? "0" : "1",
                    "is_reviewed", reviewed ? "1" : "0",
                    "wishlist", s.store.wishlist(user).contains(id) ? "1" : "0",
                    "provinces", provinces,
                    "site_setting", record("ncr_fast_delivery_days", "1", "ncr_regular_delivery_days", "3",
                            "other_regular_delivery_days", "7"),
                    "related_products", related,
                    "item_data", item);
        });

        s.register("get_review_list", r -> {
            List<Map<String, Object>> all = reviews(s, r.param("product_id"));
            int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i >= 0 && i < all.size() && i < page * PAGE; i++) items.add(all.get(i));
            return data("status", "true", "msg", all.size() + " Reviews", "items", items);
        });

        // The write-review screen reads a top-level status and message.
        s.register("user_review", r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String productId = r.param("product_id"), user = r.param("user_id");
            boolean again = reviews(s, productId).stream().anyMatch(rev -> !user.isEmpty() && str(rev, "user_id").equals(user));
            if (s.catalogue.product(productId) == null || again || !r.param("rating").matches("[1-5]")) {
                answer.put("status", "false");
                answer.put("message", again ? "You have already reviewed this product" : "Invalid review");
                return answer;
            }
            Store.User u = s.store.userById(user);
            reviews(s, productId).add(0, record("id", s.store.nextId("review"), "product_id", productId, "user_id", user,
                    "customer_name", r.param("reviewer_name"), "image", u == null ? "" : u.image,
                    "date", java.time.LocalDate.now().toString(), "content", r.param("review_desc"), "rating", r.param("rating"),
                    "mobile", r.param("mobile"), "email", r.param("reviewer_email"), "gender", r.param("gender")));
            answer.put("status", "true");
            answer.put("message", "Thank you for your review");
            return answer;
        });

        s.register("product_notify", r -> {
            if (s.catalogue.product(r.param("product_id")) == null) return data("status", "false", "msg", "Product not found");
            s.store.requests("product_notify").add(record("id", s.store.nextId("product_notify"),
                    "product_id", r.param("product_id"), "first_name", r.param("first_name"), "last_name", r.param("last_name"),
                    "mobile", r.param("mobile"), "email", r.param("email"), "remark", r.param("remark"),
                    "platform", r.param("platform")));
            return data("status", "true", "msg", "We will let you know when this product is back in stock.");
        });
    }

    /** Whether the product is listed in this home section of the seed (home_sections). */
    static boolean inSection(ShopServer s, String section, Map<String, Object> p) {
        return HomeEndpoints.ids(s.catalogue, section, "products").contains(str(p, "id"));
    }
}
