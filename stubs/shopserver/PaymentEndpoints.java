package shopserver;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.UUID;

import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;

/**
 * The shop server's endpoints for paying a placed order (PaymentOptionActivity and the gateway
 * screens), and the stand-in payment host. order_pay opens a payment at the host and answers the
 * address of its page, /pay/<token> ("url" for Paynamics and TendoPay, "billease_url" for BillEase).
 * That page shows the order and amount with two links: pay, and cancel. Paying marks the payment
 * and the order paid and answers a page that goes on to the gateway's return address, which
 * carries what the gateway screens look for (status=S, app-billease-success,
 * paymongo-success?payment_intent_id=); cancelling carries status=F / app-payment-failed and marks
 * the payment failed when it is loaded. Orders are named by their display id, as the app sends them.
 */
final class PaymentEndpoints {
    private PaymentEndpoints() {}

    static void register(ShopServer s) {
        // The order's amounts for the payment screen.
        s.register("get_order_payment", r -> {
            Map<String, Object> o = order(s, r.param("user_id"), r.param("order_id"));
            if (o == null) return data("status", "false", "msg", "Order not found");
            return data("status", "true", "msg", "Order payment", "order_id", str(o, "display_id"),
                    "order_date", str(o, "created"), "delivery_date", str(o, "delivery_date"),
                    "payment_status", str(o, "payment_status"), "cart_grand_total", str(o, "cart_grand_total"),
                    "gm_supercash", amount(o, "gm_supercash"), "gm_cash", amount(o, "gm_cash"),
                    "net_payable", str(o, "grand_total"));
        });

        // Cash on delivery, or a payment opened at the host for the gateway chosen.
        s.register("order_pay", r -> {
            Map<String, Object> o = order(s, r.param("user_id"), r.param("order_id"));
            String method = r.param("payment_method"), gateway = r.param("payment_gateway");
            String error = o == null ? "Order not found"
                    : str(o, "payment_status").equals("Paid") ? "This order is already paid"
                    : str(o, "order_cancel").equals("1") ? "This order is cancelled"
                    : !method.equals("cod") && !method.equals("online") ? "Please select payment method"
                    : method.equals("online") && !gateway.matches("paynamics|tendopay|billease|paymongo") ? "Please select payment option"
                    : "";
            if (!error.isEmpty()) return data("status", "false", "msg", error);
            if (method.equals("cod")) {
                o.put("payment_mode", "COD");
                return data("status", "true", "msg", "Your order has been placed", "order_id", str(o, "display_id"),
                        "delivery_date", str(o, "delivery_date"));
            }
            o.put("payment_mode", "Online");
            String token = UUID.randomUUID().toString().replace("-", "");
            s.store.payments.add(Store.record("token", token, "order_id", str(o, "display_id"), "customer_id", str(o, "customer_id"),
                    "gateway", gateway, "amount", str(o, "grand_total"), "status", "Pending",
                    "created", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
            return data("status", "true", "msg", "Redirecting to payment", "order_id", str(o, "display_id"),
                    gateway.equals("billease") ? "billease_url" : "url", s.hostUrl() + "pay/" + token);
        });

        // PayMongo's check of a payment intent (the host's payment token): paid or not, at the top level.
        s.register("getPaymongoPaymentDetails", r -> {
            Map<String, Object> p = payment(s, r.param("paymongo_attach_intent_id"));
            boolean paid = p != null && str(p, "status").equals("Paid");
            return Store.record("status", paid, "msg", paid ? "Payment successful" : "Payment not completed");
        });

        // The payment host's pages: /pay/<token>, /pay/<token>/pay, and the return addresses.
        s.registerPage("/pay/", r -> {
            String[] parts = r.path().substring("/pay/".length()).split("/", 2);
            Map<String, Object> p = payment(s, parts[0]);
            if (p == null) return page("Payment not found", "");
            String action = parts.length > 1 ? parts[1] : "";
            String base = s.hostUrl() + "pay/" + parts[0] + "/";
            boolean billease = str(p, "gateway").equals("billease");
            String success = str(p, "gateway").equals("paymongo") ? base + "paymongo-success?payment_intent_id=" + parts[0]
                    : billease ? base + "app-billease-success" : base + "done?status=S";
            String failed = billease ? base + "app-payment-failed" : base + "cancel?status=F";
            if (action.isEmpty()) {
                return page("Pay order " + str(p, "order_id"),
                        "<p>Amount: &#8369; " + str(p, "amount") + "</p>"
                                + "<p><a href='" + base + "pay'>Pay &#8369; " + str(p, "amount") + "</a></p>"
                                + "<p><a href='" + failed + "'>Cancel</a></p>");
            }
            if (action.equals("pay")) {
                if (str(p, "status").equals("Pending")) {
                    p.put("status", "Paid");
                    order(s, str(p, "customer_id"), str(p, "order_id")).put("payment_status", "Paid");
                }
                if (!str(p, "status").equals("Paid")) return page("Payment cancelled", "<p><a href='" + failed + "'>Back to the shop</a></p>");
                return "<html><head><meta http-equiv='refresh' content='0;url=" + success + "'></head><body>"
                        + "<h3>Payment received</h3><p><a href='" + success + "'>Return to the shop</a></p></body></html>";
            }
            if ((action.equals("cancel") || action.equals("app-payment-failed")) && str(p, "status").equals("Pending")) p.put("status", "Failed");
            return page(str(p, "status").equals("Paid") ? "Payment received" : "Payment cancelled", "");
        });
    }

    /** The user's order with this display id, or null. */
    static Map<String, Object> order(ShopServer s, String userId, String displayId) {
        for (Map<String, Object> o : s.store.orders)
            if (str(o, "display_id").equals(displayId) && str(o, "customer_id").equals(userId)) return o;
        return null;
    }

    static Map<String, Object> payment(ShopServer s, String token) {
        for (Map<String, Object> p : s.store.payments) if (str(p, "token").equals(token)) return p;
        return null;
    }

    /** An amount the order may not hold (wallet cash used at checkout): "0.00" then. */
    static String amount(Map<String, Object> o, String key) {
        return str(o, key).isEmpty() ? "0.00" : str(o, key);
    }

    static String page(String title, String body) {
        return "<html><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
