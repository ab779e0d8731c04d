package shopserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.CartEndpoints.money;
import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;

/**
 * The shop server's checkout: coupons, the totals of what is being bought (cart or "buy now"
 * product), wallet use, fast delivery, placing the order and the order's items for
 * the thank-you screen (the fast delivery terms page is ContentEndpoints'). Addresses, patients
 * and prescriptions are read with the record keys documented in Store.
 */
final class CheckoutEndpoints {
    private CheckoutEndpoints() {}

    // Same-day delivery costs what the fast delivery terms page (seed "pages") says.
    static final double DELIVERY_CHARGE = 50, FREE_DELIVERY_FROM = 1000, SAME_DAY_CHARGE = 99, URGENT_CHARGE = 150;

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double num(Map<String, Object> r, String field) {
        String v = str(r, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** The record with this field value, the default one ("is_default" "1") when value is "", else the first; null if none. */
    static Map<String, Object> pick(List<Map<String, Object>> records, String field, String value) {
        Map<String, Object> found = null;
        for (Map<String, Object> rec : records) {
            if (value.isEmpty() ? "1".equals(str(rec, "is_default")) : value.equals(str(rec, field))) return rec;
            if (found == null && value.isEmpty()) found = rec;
        }
        return found;
    }

    /** An order of this customer by display id or id, or null. */
    static Map<String, Object> order(ShopServer s, String orderId, String userId) {
        for (Map<String, Object> o : s.store.orders)
            if ((orderId.equals(str(o, "display_id")) || orderId.equals(str(o, "id"))) && userId.equals(str(o, "customer_id"))) return o;
        return null;
    }

    /** The lines bought: "buy now" takes only that product of the cart, else the whole cart. */
    static List<Map<String, Object>> lines(ShopServer s, ShopServer.Request r) {
        List<Map<String, Object>> out = CartEndpoints.lines(s, CartEndpoints.owner(r));
        if (!r.param("buy_product").isEmpty()) out.removeIf(l -> !r.param("buy_product").equals(str(l, "product_id")));
        return out;
    }

    /**
     * Everything the checkout screen shows, computed from what is bought and the request's choices
     * (address_id, patient_id, pres_id, coupon, use_wallet, same_day_delivery, urgent_delivery).
     */
    static Map<String, Object> checkout(ShopServer s, ShopServer.Request r) {
        String userId = r.param("user_id");
        List<Map<String, Object>> lines = lines(s, r);
        double subTotal = 0, mrpSaving = 0;
        String rx = "0";
        for (Map<String, Object> l : lines) {
            subTotal += num(l, "sub_total");
            if (num(l, "show_price") > num(l, "price")) mrpSaving += (num(l, "show_price") - num(l, "price")) * num(l, "quantity");
            if ("1".equals(str(l, "prescription_required"))) rx = "1";
        }
        subTotal = r2(subTotal);

        Map<String, Object> address = pick(s.store.list(s.store.addresses, userId), "id", r.param("address_id"));
        // Fast delivery is for Metro Manila (NCR) addresses.
        String fast = address != null && (str(address, "province").equalsIgnoreCase("ncr")
                || str(address, "province").equalsIgnoreCase("metro manila")) ? "1" : "0";
        double delivery = subTotal >= FREE_DELIVERY_FROM ? 0 : DELIVERY_CHARGE;
        boolean urgent = fast.equals("1") && r.param("urgent_delivery").equals("1");
        boolean sameDay = fast.equals("1") && r.param("same_day_delivery").equals("1");
        delivery += urgent ? URGENT_CHARGE : sameDay ? SAME_DAY_CHARGE : 0;

        Map<String, Object> patient = pick(s.store.list(s.store.patients, userId), "id", r.param("patient_id"));
        Map<String, Object> pres = null;
        if (patient != null) for (Map<String, Object> p : s.store.list(s.store.prescriptions, userId))
            if (str(p, "patient_id").equals(str(patient, "id")) && (r.param("pres_id").isEmpty() || r.param("pres_id").equals(str(p, "prescription_id")))) pres = p;

        Store.User user = s.store.userById(userId);
        Map<String, Object> plan = user == null ? null : s.catalogue.membershipPlan(user.membership);
        double membershipDiscount = r2(subTotal * num(plan, "membership_discount") / 100);
        double membershipCashback = r2(subTotal * num(plan, "membership_cashback") / 100);

        String code = r.param("coupon").trim();
        Map<String, Object> coupon = code.isEmpty() ? null : s.catalogue.coupon(code);
        String couponMsg = "", couponSaveMsg = "";
        double couponDiscount = 0, cashback = 0;
        if (!code.isEmpty() && (coupon == null || !"1".equals(str(coupon, "published")) || str(coupon, "end_date").compareTo(LocalDate.now().toString()) < 0)) {
            couponMsg = "Invalid coupon code";
        } else if (coupon != null && subTotal < num(coupon, "min_order_amount")) {
            couponMsg = "Add items worth \u20b1 " + money(num(coupon, "min_order_amount") - subTotal) + " more to use " + str(coupon, "code");
        } else if (coupon != null) {
            double d = num(coupon, "discount");
            couponDiscount = r2(Math.min(subTotal - membershipDiscount, str(coupon, "discount_type").equals("1") ? subTotal * d / 100 : str(coupon, "discount_type").equals("2") ? d : 0));
            double c = num(coupon, "cashback_value");
            cashback = r2(str(coupon, "cashback_type").equals("1") ? subTotal * c / 100 : str(coupon, "cashback_type").equals("2") ? c : 0);
            couponMsg = "Coupon " + str(coupon, "code") + " applied";
            couponSaveMsg = couponDiscount > 0 ? "You save \u20b1 " + money(couponDiscount) + " with this coupon"
                    : "You get \u20b1 " + money(cashback) + " cashback after delivery";
        }

        double grandTotal = r2(subTotal + delivery);
        double afterCoupon = r2(grandTotal - membershipDiscount - couponDiscount);
        double balance = s.store.balance(userId);
        double wallet = r.param("use_wallet").equals("1") ? r2(Math.min(balance, afterCoupon)) : 0;

        Map<String, Object> c = new LinkedHashMap<>();
        c.put("products", lines);
        c.put("prescription_required", rx);
        c.put("address_id", address == null ? "" : str(address, "id"));
        c.put("address", address == null ? "" : addressHtml(address));
        c.put("fast_delivery_available", fast);
        c.put("patient_id", patient == null ? "" : str(patient, "id"));
        c.put("patient", patient == null ? "" : "<b>" + str(patient, "name") + "</b><br>" + str(patient, "sex") + "<br>" + str(patient, "mobile"));
        c.put("pres_id", pres == null ? "" : str(pres, "prescription_id"));
        c.put("pres", pres == null ? "" : str(pres, "prescription"));
        c.put("coupon", couponSaveMsg.isEmpty() ? "" : str(coupon, "code"));
        c.put("coupon_msg", couponMsg);
        c.put("coupon_save_msg", couponSaveMsg);
        c.put("cart_sub_total", money(subTotal));
        c.put("cart_tax_total", money(0));
        c.put("cart_delivery_charge_total", money(delivery));
        c.put("cart_grand_total", money(grandTotal));
        c.put("membership_discount", money(membershipDiscount));
        c.put("cart_coupon_discount", money(couponDiscount));
        c.put("cart_grand_total_after_coupon", money(afterCoupon));
        c.put("gm_supercash", money(0));
        c.put("gm_cash", money(wallet));
        c.put("wallet_amount_paid", money(wallet));
        c.put("net_payable", money(afterCoupon - wallet));
        c.put("cashback_value", money(cashback));
        c.put("membership_cashback", money(membershipCashback));
        c.put("you_save", money(mrpSaving + couponDiscount));
        c.put("free_doctor_consult", plan == null ? "0" : str(plan, "free_doctor_consult"));
        c.put("delivery_date", (urgent || sameDay ? LocalDate.now() : LocalDate.now().plusDays(3)).toString());
        return c;
    }

    /** The address as the checkout pickers show it: bold name and mobile, then house, city, province, post code. */
    static String addressHtml(Map<String, Object> a) {
        StringBuilder b = new StringBuilder("<b>" + str(a, "name") + "</b><br><b>" + str(a, "mobile") + "</b>");
        for (String f : new String[]{"house", "city", "province", "post_code"}) if (!str(a, f).isEmpty()) b.append("<br>").append(str(a, f));
        return b.toString();
    }

    /** The address as an order keeps it: plain text on one line. */
    static String addressLine(Map<String, Object> a) {
        return a == null ? "" : str(a, "name") + ", " + str(a, "house") + ", " + str(a, "barangay") + ", " + str(a, "city") + ", " + str(a, "province") + " " + str(a, "post_code");
    }

    static Map<String, Object> answer(String status, String msg, Map<String, Object> more) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", status);
        d.put("msg", msg);
        d.putAll(more);
        return Map.of("data", d);
    }

    @SuppressWarnings("unchecked")
    static void register(ShopServer s) {
        // Coupons of the seeded offers; the app applies the coupon by its "title", so the title is the code.
        s.register("get_coupon_list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> o : s.catalogue.offers()) {
                if (!"1".equals(str(o, "published"))) continue;
                Map<String, Object> item = new LinkedHashMap<>(o);
                item.put("title", str(o, "code"));
                items.add(item);
            }
            return data("status", "true", "msg", "Coupons", "items", items);
        });

        s.register("get_customer_order_wallet_details", r -> data("status", "true", "msg", "Wallet",
                "wallet_balance", money(s.store.balance(r.param("user_id")))));

        s.register("checkout", r -> {
            Map<String, Object> c = checkout(s, r);
            if (((List<?>) c.get("products")).isEmpty()) return data("status", "false", "msg", "Your cart is empty");
            return answer("true", "Checkout", c);
        });

        s.register("place_order", r -> {
            String userId = r.param("user_id");
            Store.User user = s.store.userById(userId);
            Map<String, Object> c = checkout(s, r);
            List<Map<String, Object>> lines = (List<Map<String, Object>>) c.get("products");
            String error = user == null ? "Please login to place the order"
                    : lines.isEmpty() ? "Your cart is empty"
                    : str(c, "address_id").isEmpty() ? "Please select delivery address"
                    : str(c, "patient_id").isEmpty() ? "Please select patient"
                    : str(c, "prescription_required").equals("1") && str(c, "pres_id").isEmpty() ? "Please upload prescription"
                    : !r.param("payment_method").equals("cod") && !r.param("payment_method").equals("online") ? "Please select payment method"
                    : !r.param("coupon").trim().isEmpty() && str(c, "coupon").isEmpty() ? str(c, "coupon_msg")
                    : "";
            for (Map<String, Object> l : lines)
                if (error.isEmpty() && num(l, "quantity") > num(l, "stock_quantity"))
                    error = num(l, "stock_quantity") == 0 ? str(l, "name") + " is out of stock" : "Only " + str(l, "stock_quantity") + " left of " + str(l, "name");
            if (!error.isEmpty()) return data("status", "false", "msg", error);

            String id = s.store.nextId("order");
            String displayId = "TB" + (100000 + Integer.parseInt(id));
            Map<String, Object> patient = pick(s.store.list(s.store.patients, userId), "id", str(c, "patient_id"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> l : lines) {
                products.add(Store.record("product_id", str(l, "product_id"), "name", str(l, "name"), "price", str(l, "price"),
                        "quantity", str(l, "quantity"), "sub_total", str(l, "sub_total"), "image", str(l, "image")));
                Map<String, Object> p = s.catalogue.product(str(l, "product_id"));
                p.put("stock_quantity", String.valueOf((int) (num(p, "stock_quantity") - num(l, "quantity"))));
                s.store.cart(CartEndpoints.owner(r)).remove(str(l, "product_id"));
            }
            boolean online = r.param("payment_method").equals("online");
            Map<String, Object> o = Store.record("id", id, "display_id", displayId, "customer_id", userId,
                    "patient_id", str(c, "patient_id"), "prescription_id", str(c, "pres_id"), "prescription", str(c, "pres"),
                    "delivery_address_id", str(c, "address_id"),
                    "address", addressLine(pick(s.store.list(s.store.addresses, userId), "id", str(c, "address_id"))), "status", "Pending",
                    "payment_status", "Unpaid", "payment_mode", online ? "Online" : "COD", "grand_total", str(c, "net_payable"),
                    "delivery_charge", str(c, "cart_delivery_charge_total"), "delivery_date", str(c, "delivery_date"),
                    "applied_coupon", str(c, "coupon"), "coupon_discount_amount", str(c, "cart_coupon_discount"),
                    "created", LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                    "patient_gender", str(patient, "sex"), "patient_name", str(patient, "name"),
                    "order_cancel", "0", "order_cancel_time", "", "is_cancel", "0",
                    "refill", r.param("refill").equals("1") ? "Yes" : "No", "refill_date", r.param("refill_date"),
                    "free_doctor_consult", r.param("free_doctor_consult").equals("1") ? "1" : "0");
            for (String k : new String[]{"cart_sub_total", "cart_delivery_charge_total", "cart_coupon_discount", "cart_tax_total", "cart_grand_total",
                    "cart_grand_total_after_coupon", "wallet_amount_paid", "gm_cash", "gm_supercash", "net_payable", "membership_discount",
                    "membership_cashback", "cashback_value"}) o.put(k, c.get(k));
            o.put("order_item_id", "");
            o.put("products", products);
            s.store.orders.add(o);
            if (num(c, "wallet_amount_paid") > 0) s.store.addToWallet(userId, -num(c, "wallet_amount_paid"), "Paid for order " + displayId);

            return data("status", "true", "msg", "Your order has been placed", "order_id", displayId,
                    "order_date", str(o, "created"), "total_amount", str(c, "net_payable"), "delivery_date", str(c, "delivery_date"),
                    "payment_method", r.param("payment_method"), "cart_details", CartEndpoints.details(s, CartEndpoints.owner(r)));
        });

        // The placed order's lines and totals, for the thank-you screen's message and purchase events.
        s.register("get_order_items", r -> {
            Store.User user = s.store.userById(r.param("user_id"));
            Map<String, Object> o = order(s, r.param("order_id"), r.param("user_id"));
            if (user == null || o == null) return data("status", "false", "msg", "Order not found");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> line : (List<Map<String, Object>>) o.get("products")) {
                Map<String, Object> p = s.catalogue.product(str(line, "product_id"));
                Map<String, Object> category = s.catalogue.category(str(p, "category_id"));
                Map<String, Object> item = new LinkedHashMap<>(p);
                item.putAll(line);
                item.put("pid", str(p, "id"));
                item.put("prid", str(p, "id"));
                item.put("prqt", str(line, "quantity"));
                item.put("manufacturer", str(s.catalogue.brand(str(p, "brand_id")), "name"));
                item.put("category", str(category, "name"));
                item.put("subcategory", "");
                item.put("subcategory_2", "");
                item.put("custom_category_name", str(category, "name"));
                item.put("custom_category_id", str(p, "category_id"));
                item.put("is_in_stock", num(p, "stock_quantity") > 0 ? "Yes" : "No");
                item.put("producturl", str(p, "slug"));
                item.put("product_strength", str(p, "strength"));
                items.add(item);
            }
            long orders = s.store.orders.stream().filter(x -> user.id.equals(str(x, "customer_id"))).count();
            return data("status", "true", "msg", "Order items",
                    "thank_you_message", "Thank you, <b>" + user.first_name + "</b>! Your order <b>" + str(o, "display_id") + "</b> has been placed.",
                    "user_detail", Store.record("internal_user_id", user.id, "user_wallet", money(s.store.balance(user.id)), "expire_date", ""),
                    "is_first_order", orders == 1 ? "1" : "0", "items", items, "coupon", str(o, "applied_coupon"),
                    "order_id", str(o, "display_id"), "tax_total", str(o, "cart_tax_total"), "shippingfee", str(o, "delivery_charge"),
                    "totalamount", str(o, "grand_total"), "sub_total", str(o, "cart_sub_total"), "currency", "PHP",
                    "type", str(o, "payment_mode"), "payment_status", str(o, "payment_status"));
        });
    }
}
