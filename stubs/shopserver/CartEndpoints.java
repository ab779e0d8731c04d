package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;

/** The shop server's cart: one cart per user id, or per guest (temp_user_id) before sign-in. */
final class CartEndpoints {
    private CartEndpoints() {}

    /** The cart's owner: the signed-in user, else the guest cart id. */
    static String owner(ShopServer.Request r) {
        return r.param("user_id").isEmpty() ? r.param("temp_user_id") : r.param("user_id");
    }

    /** cart_details as the screens read it: item count and sub total of the owner's cart. */
    static Map<String, Object> details(ShopServer s, String owner) {
        int items = 0;
        double total = 0;
        for (Map.Entry<String, Integer> e : s.store.cart(owner).entrySet()) {
            items += e.getValue();
            total += Double.parseDouble(str(s.catalogue.product(e.getKey()), "price")) * e.getValue();
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cart_total_item", String.valueOf(items));
        d.put("cart_sub_total", money(total));
        return d;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** The cart's lines with the product's fields, in the shape the cart screens parse. */
    static List<Map<String, Object>> lines(ShopServer s, String owner) {
        return lines(s, s.store.cart(owner));
    }

    /** Lines for product id -> quantity (a cart, or an order's products). */
    static List<Map<String, Object>> lines(ShopServer s, Map<String, Integer> quantities) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : quantities.entrySet()) {
            Map<String, Object> p = s.catalogue.product(e.getKey());
            Map<String, Object> line = new LinkedHashMap<>(p);
            double price = Double.parseDouble(str(p, "price"));
            line.put("product_id", str(p, "id"));
            line.put("pid", str(p, "id"));
            line.put("quantity", String.valueOf(e.getValue()));
            line.put("sub_total", money(price * e.getValue()));
            line.put("qty_in_stock", str(p, "stock_quantity"));
            Map<String, Object> brand = s.catalogue.brand(str(p, "brand_id"));
            line.put("manufacturer", brand == null ? "" : str(brand, "name"));
            Map<String, Object> category = s.catalogue.category(str(p, "category_id"));
            line.put("sm_category", category == null ? "" : str(category, "name"));
            line.put("sm_subcategory", "");
            line.put("sm_subcategory_2", "");
            out.add(line);
        }
        return out;
    }

    static void register(ShopServer s) {
        // search, when sent, keeps the lines whose product name holds it.
        s.register("my_cart_items", r -> {
            String search = r.param("search").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> found = lines(s, owner(r));
            found.removeIf(line -> !str(line, "name").toLowerCase(Locale.ROOT).contains(search));
            return data("status", "true", "msg", "Cart items", "products", found, "cart_details", details(s, owner(r)));
        });

        // quantity is the line's new quantity, not an increment.
        s.register("add_item_to_cart", r -> {
            Map<String, Object> p = s.catalogue.product(r.param("product_id"));
            if (p == null) {
                return data("status", "false", "msg", "Product not found");
            }
            int quantity = r.param("quantity").isEmpty() ? 1 : Integer.parseInt(r.param("quantity"));
            int stock = Integer.parseInt(str(p, "stock_quantity"));
            if (quantity > stock) {
                return data("status", "false", "msg", stock == 0 ? "Out of stock" : "Only " + stock + " left in stock");
            }
            s.store.cart(owner(r)).put(r.param("product_id"), quantity);
            return data("status", "true", "msg", "Added to cart", "cart_details", details(s, owner(r)));
        });

        s.register("remove_item_from_cart", r -> {
            if (s.store.cart(owner(r)).remove(r.param("product_id")) == null) {
                return data("status", "false", "msg", "Item is not in the cart", "cart_details", details(s, owner(r)));
            }
            return data("status", "true", "msg", "Removed from cart", "cart_details", details(s, owner(r)));
        });
    }
}
