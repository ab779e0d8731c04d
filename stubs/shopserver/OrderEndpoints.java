package shopserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;

/**
 * The shop server's endpoints for the order list, details, cancel, and the refill of a past order:
 * the refill list, the refill checkout over a refill cart kept per refilled order (seeded from that
 * order's lines) and placing the refill as a new order. Orders are the records of store.orders
 * (keys in Store); the app names an order by its display id.
 */
final class OrderEndpoints {
    private OrderEndpoints() {}

    static final double DELIVERY_CHARGE = 50, FREE_DELIVERY_FROM = 1000;

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static double num(Object v) {
        String s = v == null ? "" : String.valueOf(v);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** The field, or def when the order has none (seeded orders carry only the keys Store lists). */
    static String field(Map<String, Object> o, String key, String def) {
        return o.containsKey(key) ? str(o, key) : def;
    }

    /** The customer's order with this display id, or null. */
    static Map<String, Object> order(ShopServer s, String displayId, String userId) {
        for (Map<String, Object> o : s.store.orders)
            if (displayId.equals(str(o, "display_id")) && userId.equals(str(o, "customer_id"))) return o;
        return null;
    }

    /** One row of the order lists (OrderListActivity, RefillOrderListActivity); refill is "1"/"0" there. */
    static Map<String, Object> row(Map<String, Object> o) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"id", "customer_id", "patient_id", "order_item_id", "grand_total", "display_id", "prescription_id",
                "status", "delivery_address_id", "delivery_charge", "delivery_date", "payment_status", "payment_mode", "applied_coupon",
                "coupon_discount_amount", "created", "patient_gender", "order_cancel", "order_cancel_time", "is_cancel"}) row.put(k, str(o, k));
        row.put("refill", "Yes".equals(str(o, "refill")) ? "1" : "0");
        return row;
    }

    /** The user's orders, newest first; only those of patientId when it is given. */
    static List<Map<String, Object>> orders(ShopServer s, String userId, String patientId, boolean withCancelled) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.store.orders)
            if (userId.equals(str(o, "customer_id")) && (patientId.isEmpty() || patientId.equals(str(o, "patient_id")))
                    && (withCancelled || !"1".equals(str(o, "order_cancel")))) out.add(0, row(o));
        return out;
    }

    static String prescription(ShopServer s, String userId, String presId) {
        for (Map<String, Object> p : s.store.list(s.store.prescriptions, userId))
            if (!presId.isEmpty() && presId.equals(str(p, "prescription_id"))) return str(p, "prescription");
        return "";
    }

    static Map<String, Object> find(List<Map<String, Object>> records, String id) {
        for (Map<String, Object> r : records) if (id.equals(str(r, "id"))) return r;
        return null;
    }

    /** The refill cart of an order: product id -> quantity, first the order's own lines. */
    @SuppressWarnings("unchecked")
    static LinkedHashMap<String, Integer> refillCart(ShopServer s, Map<String, Object> old) {
        return s.store.refillCarts.computeIfAbsent(str(old, "display_id"), k -> {
            LinkedHashMap<String, Integer> cart = new LinkedHashMap<>();
            for (Map<String, Object> line : (List<Map<String, Object>>) old.get("products"))
                cart.put(str(line, "product_id"), Integer.parseInt(str(line, "quantity")));
            return cart;
        });
    }

    /**
     * What the refill checkout shows and places: every line of the old order at today's price with
     * its quantity in the refill cart (0 when taken out), the old order's address, patient and
     * prescription unless others are chosen, the coupon and the totals.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> refillCheckout(ShopServer s, ShopServer.Request r, Map<String, Object> old) {
        String userId = r.param("user_id");
        LinkedHashMap<String, Integer> cart = refillCart(s, old);
        List<Map<String, Object>> products = new ArrayList<>();
        double subTotal = 0;
        String rx = "0";
        for (Map<String, Object> line : (List<Map<String, Object>>) old.get("products")) {
            Map<String, Object> p = s.catalogue.product(str(line, "product_id"));
            int qty = cart.getOrDefault(str(p, "id"), 0);
            subTotal += num(p.get("price")) * qty;
            if (qty > 0 && "1".equals(str(p, "prescription_required"))) rx = "1";
            products.add(Store.record("product_id", str(p, "id"), "name", str(p, "name"), "stock_quantity", str(p, "stock_quantity"),
                    "quantity", String.valueOf(qty), "price", str(p, "price"), "medicine_form", str(p, "medicine_form"),
                    "sub_total", money(num(p.get("price")) * qty), "image", str(p, "image")));
        }
        String addressId = r.param("address_id").isEmpty() ? str(old, "delivery_address_id") : r.param("address_id");
        Map<String, Object> a = find(s.store.list(s.store.addresses, userId), addressId);
        String patientId = r.param("patient_id").isEmpty() ? str(old, "patient_id") : r.param("patient_id");
        Map<String, Object> patient = find(s.store.list(s.store.patients, userId), patientId);
        String presId = r.param("pres_id").isEmpty() && patientId.equals(str(old, "patient_id")) ? str(old, "prescription_id") : r.param("pres_id");

        String code = r.param("coupon").trim(), couponMsg = "", couponSaveMsg = "";
        Map<String, Object> coupon = code.isEmpty() ? null : s.catalogue.coupon(code);
        double discount = 0;
        if (!code.isEmpty() && (coupon == null || !"1".equals(str(coupon, "published")) || str(coupon, "end_date").compareTo(LocalDate.now().toString()) < 0)) {
            couponMsg = "Invalid coupon code";
        } else if (coupon != null && subTotal < num(coupon.get("min_order_amount"))) {
            couponMsg = "Add items worth \u20b1 " + money(num(coupon.get("min_order_amount")) - subTotal) + " more to use " + str(coupon, "code");
        } else if (coupon != null) {
            discount = Math.min(subTotal, str(coupon, "discount_type").equals("1") ? subTotal * num(coupon.get("discount")) / 100
                    : str(coupon, "discount_type").equals("2") ? num(coupon.get("discount")) : 0);
            couponMsg = "Coupon " + str(coupon, "code") + " applied";
            couponSaveMsg = "You save \u20b1 " + money(discount) + " with this coupon";
        }
        double delivery = subTotal >= FREE_DELIVERY_FROM ? 0 : DELIVERY_CHARGE;
        Map<String, Object> c = Store.record("products", products, "prescription_required", rx,
                "address_id", a == null ? "" : addressId,
                "address", CheckoutEndpoints.addressLine(a),
                "patient_id", patient == null ? "" : patientId, "patient", patient == null ? "" : str(patient, "name"),
                "patient_gender", str(patient, "sex"), "pres_id", presId, "pres", prescription(s, userId, presId),
                "coupon", couponSaveMsg.isEmpty() ? "" : str(coupon, "code"), "coupon_msg", couponMsg, "coupon_save_msg", couponSaveMsg,
                "cart_sub_total", money(subTotal), "cart_tax_total", money(0), "cart_delivery_charge_total", money(delivery),
                "cart_grand_total", money(subTotal + delivery), "cart_coupon_discount", money(discount),
                "cart_grand_total_after_coupon", money(subTotal + delivery - discount));
        return c;
    }

    @SuppressWarnings("unchecked")
    static void register(ShopServer s) {
        s.register("get_order_list", r -> data("status", "true", "msg", "Orders",
                "items", orders(s, r.param("user_id"), r.param("patient_id"), true)));

        // The refill screen always sends its own patient_id "1": the user's orders of every patient
        // that were not cancelled can be refilled.
        s.register("get_refill_order_list", r -> data("status", "true", "msg", "Orders",
                "items", orders(s, r.param("user_id"), "", false)));

        s.register("order_detail", r -> {
            Map<String, Object> o = order(s, r.param("id"), r.param("user_id"));
            if (o == null) return data("status", "false", "msg", "Order not found");
            String grandTotal = str(o, "grand_total");
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[]{"display_id", "created", "grand_total", "refill", "refill_date", "status", "delivery_date",
                    "payment_mode", "payment_status", "is_cancel", "order_cancel", "order_cancel_time", "patient_name", "address",
                    "prescription_id", "patient_gender"}) d.put(k, str(o, k));
            for (String k : new String[]{"cashback_value", "membership_discount", "membership_cashback", "wallet_amount_paid", "gm_supercash", "gm_cash"})
                d.put(k, field(o, k, "0.00"));
            d.put("cashback_redeem", field(o, "cashback_redeem", "0"));
            d.put("free_doctor_consult", field(o, "free_doctor_consult", "0"));
            d.put("old_order", "0");
            d.put("prescription", prescription(s, r.param("user_id"), str(o, "prescription_id")));
            String coupon = str(o, "applied_coupon");
            return data("status", "true", "msg", "Order detail", "order_detail", d, "products", o.get("products"),
                    "cart_sub_total", str(o, "cart_sub_total"), "cart_tax_total", str(o, "cart_tax_total"),
                    "cart_delivery_charge_total", str(o, "cart_delivery_charge_total"), "cart_grand_total", str(o, "cart_grand_total"),
                    "cart_coupon_discount", str(o, "cart_coupon_discount"),
                    "cart_grand_total_after_coupon", field(o, "cart_grand_total_after_coupon", money(num(o.get("cart_grand_total")) - num(o.get("cart_coupon_discount")))),
                    "net_payable", field(o, "net_payable", grandTotal),
                    "coupon_msg", coupon.isEmpty() ? "" : "Coupon " + coupon + " applied",
                    "coupon_save_msg", coupon.isEmpty() ? "" : "You saved \u20b1 " + str(o, "coupon_discount_amount"));
        });

        s.register("cancel_order", r -> {
            Map<String, Object> o = order(s, r.param("display_id"), r.param("user_id"));
            if (o == null) return data("status", "false", "msg", "Order not found");
            if ("1".equals(str(o, "order_cancel"))) return data("status", "false", "msg", "This order is already cancelled");
            if (!"Pending".equals(str(o, "status"))) return data("status", "false", "msg", "This order can no longer be cancelled");
            String time = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            o.put("status", "Cancelled");
            o.put("order_cancel", "1");
            o.put("is_cancel", "1");
            o.put("order_cancel_time", time);
            o.put("order_cancel_reason", r.param("order_cancel_reason"));
            return data("status", "true", "msg", "Your order has been cancelled", "order_cancel_time", time);
        });

        s.register("refill_checkout", r -> {
            Map<String, Object> old = order(s, r.param("refill_order_id"), r.param("user_id"));
            if (old == null) return data("status", "false", "msg", "Order not found");
            Map<String, Object> c = refillCheckout(s, r, old);
            Map<String, Object> answer = data("status", "true", "msg", "Refill checkout");
            ((Map<String, Object>) answer.get("data")).putAll(c);
            return answer;
        });

        // quantity is the line's new quantity, as in add_item_to_cart.
        s.register("add_item_to_refill_cart", r -> {
            Map<String, Object> old = order(s, r.param("refill_order_id"), r.param("user_id"));
            Map<String, Object> p = s.catalogue.product(r.param("product_id"));
            if (old == null || p == null) return data("status", "false", "msg", old == null ? "Order not found" : "Product not found");
            int quantity = Integer.parseInt(r.param("quantity")), stock = Integer.parseInt(str(p, "stock_quantity"));
            if (quantity > stock) return data("status", "false", "msg", stock == 0 ? "Out of stock" : "Only " + stock + " left in stock");
            refillCart(s, old).put(r.param("product_id"), quantity);
            return data("status", "true", "msg", "Added to refill");
        });

        s.register("remove_item_from_refill_cart", r -> {
            Map<String, Object> old = order(s, r.param("refill_order_id"), r.param("user_id"));
            if (old == null) return data("status", "false", "msg", "Order not found");
            refillCart(s, old).remove(r.param("product_id"));
            return data("status", "true", "msg", "Removed from refill");
        });

        s.register("place_order_refill", r -> {
            String userId = r.param("user_id");
            Map<String, Object> old = order(s, r.param("refill_order_id"), userId);
            if (old == null) return data("status", "false", "msg", "Order not found");
            Map<String, Object> c = refillCheckout(s, r, old);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> l : (List<Map<String, Object>>) c.get("products")) if (num(l.get("quantity")) > 0) lines.add(l);
            String error = lines.isEmpty() ? "Please add at least one item"
                    : str(c, "address_id").isEmpty() ? "Please select address"
                    : str(c, "patient_id").isEmpty() ? "Please select patient"
                    : "1".equals(str(c, "prescription_required")) && str(c, "pres").isEmpty() ? "Please select prescription"
                    : !r.param("payment_method").equals("cod") && !r.param("payment_method").equals("online") ? "Please select payment method"
                    : "";
            for (Map<String, Object> l : lines)
                if (error.isEmpty() && num(l.get("quantity")) > num(l.get("stock_quantity"))) error = "Only " + str(l, "stock_quantity") + " left of " + str(l, "name");
            if (!error.isEmpty()) return data("status", "false", "msg", error);

            for (Map<String, Object> l : lines) {
                Map<String, Object> p = s.catalogue.product(str(l, "product_id"));
                p.put("stock_quantity", String.valueOf((int) (num(p.get("stock_quantity")) - num(l.get("quantity")))));
                l.remove("stock_quantity");
                l.remove("medicine_form");
            }
            String id = s.store.nextId("order");
            String displayId = "TB" + (100000 + Integer.parseInt(id));
            String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            String total = str(c, "cart_grand_total_after_coupon");
            Map<String, Object> o = Store.record("id", id, "display_id", displayId, "customer_id", userId, "patient_id", str(c, "patient_id"),
                    "prescription_id", str(c, "pres_id"), "delivery_address_id", str(c, "address_id"), "address", str(c, "address"),
                    "status", "Pending", "payment_status", "Unpaid", "payment_mode", r.param("payment_method").equals("online") ? "Online" : "COD",
                    "grand_total", total, "delivery_charge", str(c, "cart_delivery_charge_total"),
                    "delivery_date", LocalDate.now().plusDays(3).toString(), "applied_coupon", str(c, "coupon"),
                    "coupon_discount_amount", str(c, "cart_coupon_discount"), "created", now, "patient_gender", str(c, "patient_gender"),
                    "patient_name", str(c, "patient"), "order_cancel", "0", "order_cancel_time", "", "is_cancel", "0",
                    "refill", r.param("refill").equals("1") ? "Yes" : "No", "refill_date", "");
            for (String k : new String[]{"cart_sub_total", "cart_delivery_charge_total", "cart_coupon_discount", "cart_tax_total", "cart_grand_total"})
                o.put(k, c.get(k));
            o.put("wallet_amount_paid", money(0));
            o.put("order_item_id", "");
            o.put("products", lines);
            s.store.orders.add(o);
            s.store.refillCarts.remove(str(old, "display_id"));
            return data("status", "true", "msg", "Your order has been placed", "order_id", displayId, "order_date", now,
                    "total_amount", total, "delivery_date", str(o, "delivery_date"));
        });
    }
}
