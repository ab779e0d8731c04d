package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's in-memory state. ShopServer runs every handler while holding this
 * object's lock, so handlers may use the fields directly; other threads (tests) should use the
 * synchronized methods or synchronize on the store. Records other than users are plain
 * LinkedHashMaps keyed with the app's JSON names, so a handler can answer with them as they are.
 * Ids are strings (the app reads every field with getString).
 */
public class Store {

    public static final class User {
        public String id, first_name, last_name, email, mobile, password_hash, dob, gender;
        public String membership = "0", referral_code, google_id = "", facebook_id = "", image = "";
        public String created;

        public void setPassword(String password) { password_hash = sha256(password); }
        public boolean checkPassword(String password) { return password_hash != null && password_hash.equals(sha256(password)); }
    }

    /*
     * Record keys shared by the endpoint modules (each record is a LinkedHashMap of strings unless said):
     * - address: id, customer_id, name, house, province, city, barangay, post_code, mobile, address_type,
     *   other_notes, location, latitude, longitude, is_default ("1"/"0"), created
     * - patient: id, customer_id, name, mobile, sex, is_default ("1"/"0"), created (+ what add_patient posts)
     * - prescription: prescription_id, patient_id, prescription (image urls joined with ","), created_at
     * - order: id, display_id, customer_id, patient_id, prescription_id, delivery_address_id, address,
     *   status, payment_status, payment_mode, grand_total, delivery_charge, delivery_date, applied_coupon,
     *   coupon_discount_amount, created, patient_gender, patient_name, order_cancel, order_cancel_time,
     *   is_cancel, refill, refill_date, cart_sub_total, cart_delivery_charge_total, cart_coupon_discount,
     *   cart_tax_total, cart_grand_total, wallet_amount_paid, order_item_id, and "products": a list of
     *   lines {product_id, name, price, quantity, sub_total, image}
     */
    public final Map<String, User> users = new LinkedHashMap<>();                 // id -> user
    public final Map<String, String> otps = new HashMap<>();                      // mobile or email -> code
    public final LinkedHashSet<String> guestIds = new LinkedHashSet<>();
    public final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();          // user/temp id -> product id -> qty
    public final Map<String, LinkedHashSet<String>> wishlists = new HashMap<>();               // user id -> product ids
    public final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();           // user id -> addresses
    public final Map<String, List<Map<String, Object>>> patients = new HashMap<>();            // user id -> patients
    public final Map<String, List<Map<String, Object>>> prescriptions = new HashMap<>();       // user id -> prescriptions
    public final List<Map<String, Object>> orders = new ArrayList<>();                         // all orders (customer_id inside)
    public final Map<String, Double> wallet = new HashMap<>();                                 // user id -> balance
    public final Map<String, List<Map<String, Object>>> walletHistory = new HashMap<>();       // user id -> transactions
    public final Map<String, List<Map<String, Object>>> reviews = new HashMap<>();             // product id -> reviews
    public final Map<String, List<Map<String, Object>>> requests = new HashMap<>();            // kind -> enquiries etc.
    public final List<Map<String, String>> utm = new ArrayList<>();
    public final Map<String, LinkedList<String>> recentSearches = new HashMap<>();             // user/temp id -> newest first
    public final Map<String, String> appliedCoupons = new HashMap<>();                         // user/temp id -> coupon code
    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Next id of a kind ("user", "order", "address", ...): "1", "2", ... */
    public synchronized String nextId(String kind) {
        int n = counters.merge(kind, 1, Integer::sum);
        return String.valueOf(n);
    }

    // ---- users ----

    public synchronized User createUser(String firstName, String lastName, String email, String mobile,
                                        String password, String dob, String gender) {
        User u = new User();
        u.id = nextId("user");
        u.first_name = firstName; u.last_name = lastName; u.email = email; u.mobile = mobile;
        u.dob = dob; u.gender = gender;
        u.setPassword(password);
        u.referral_code = "TB" + (1000 + Integer.parseInt(u.id)) + (char) ('A' + random.nextInt(26)) + (char) ('A' + random.nextInt(26));
        u.created = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        users.put(u.id, u);
        wallet.put(u.id, 0.0);
        return u;
    }

    public synchronized User userById(String id) { return id == null ? null : users.get(id); }

    public synchronized User findUserByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) return null;
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public synchronized User findUserByEmail(String email) {
        if (email == null || email.isEmpty()) return null;
        for (User u : users.values()) if (email.equalsIgnoreCase(u.email)) return u;
        return null;
    }

    public synchronized User findUserByReferral(String code) {
        for (User u : users.values()) if (u.referral_code.equalsIgnoreCase(code)) return u;
        return null;
    }

    // ---- OTPs: "sent" by printing to the log ----

    public synchronized String newOtp(String key) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        otps.put(key, code);
        System.out.println("[shopserver] OTP for " + key + ": " + code);
        return code;
    }

    /** The last code made for this mobile/email, or null. */
    public synchronized String otp(String key) { return otps.get(key); }

    public synchronized boolean checkOtp(String key, String code) {
        String c = otps.get(key);
        return c != null && c.equals(code);
    }

    // ---- guests, carts, per-owner lists ----

    public synchronized String newGuestId() {
        String id = String.valueOf(500000 + Integer.parseInt(nextId("guest")));
        guestIds.add(id);
        return id;
    }

    /** The cart of a user id or temp user id (created empty). */
    public synchronized LinkedHashMap<String, Integer> cart(String owner) {
        return carts.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    public synchronized LinkedHashSet<String> wishlist(String userId) {
        return wishlists.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** A per-owner list from one of the maps above, e.g. list(addresses, userId). */
    public synchronized List<Map<String, Object>> list(Map<String, List<Map<String, Object>>> of, String owner) {
        return of.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    /** Enquiries, lab tests, consultations, ask, donate, ...: one list per kind. */
    public synchronized List<Map<String, Object>> requests(String kind) {
        return requests.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public synchronized LinkedList<String> recentSearches(String owner) {
        return recentSearches.computeIfAbsent(owner, k -> new LinkedList<>());
    }

    public synchronized double balance(String userId) { return wallet.getOrDefault(userId, 0.0); }

    /** Adds amount (negative to spend) and records the transaction. */
    public synchronized void addToWallet(String userId, double amount, String comment) {
        wallet.merge(userId, amount, Double::sum);
        list(walletHistory, userId).add(record("id", nextId("wallet"), "amount", String.format("%.2f", amount),
                "comment", comment, "created", java.time.LocalDate.now().toString()));
    }

    public synchronized Map<String, Object> order(String orderId) {
        for (Map<String, Object> o : orders) if (String.valueOf(o.get("id")).equals(orderId)) return o;
        return null;
    }

    /** A LinkedHashMap from key, value, key, value, ... */
    public static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    public static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((s == null ? "" : s).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- referral coins, payout details, withdrawals, credit coupons (WalletEndpoints) ----

    public final Map<String, Double> coins = new HashMap<>();                                  // user id -> referral coin balance
    public final Map<String, List<Map<String, Object>>> coinHistory = new HashMap<>();         // user id -> {id, amount, comment, order_id, created}
    public final Map<String, Map<String, Object>> accountDetails = new HashMap<>();            // user id -> {withdrawal_method, account_holder, account_number, withdrawal_number}
    public final Map<String, List<Map<String, Object>>> withdrawals = new HashMap<>();         // user id -> {id, amount, status, created}
    public final Map<String, String> referredBy = new HashMap<>();                             // referred user id -> referrer's user id
    public final java.util.Set<String> usedCreditCoupons = new java.util.HashSet<>();          // user id + "/" + coupon code

    public synchronized double coins(String userId) { return coins.getOrDefault(userId, 0.0); }

    /** Adds referral coins (negative to take them away) and records the transaction. */
    public synchronized void addCoins(String userId, double amount, String comment, String orderId) {
        coins.merge(userId, amount, Double::sum);
        list(coinHistory, userId).add(record("id", nextId("coins"), "amount", String.format("%.2f", amount),
                "comment", comment, "order_id", orderId, "created", java.time.LocalDate.now().toString()));
    }
    /** Uploaded files kept by path ("/uploads/<n>-<name>"); ShopServer serves them back by GET. */
    public final Map<String, ShopServer.UploadedFile> uploads = new LinkedHashMap<>();
    // ---- account: notifications (a test seeds them), delivery locations, membership payments ----
    /** user id -> notifications {id, user_id, description, image, activity_name, parameters (a Map), url, created_at} */
    public final Map<String, List<Map<String, Object>>> notifications = new HashMap<>();
    public final Map<String, Map<String, Object>> locations = new HashMap<>();                  // user/temp id -> {location, latitude, longitude, post_code}
    /** Users whose membership payment has arrived. Nothing in the app or the start adds to it: only a test's own call. */
    public final LinkedHashSet<String> membershipPaid = new LinkedHashSet<>();

    // ---- online payments at the stand-in payment host (PaymentEndpoints) ----

    /** {token, order_id (display id), customer_id, gateway, amount, status ("Pending"/"Paid"/"Failed"), created} */
    public final List<Map<String, Object>> payments = new ArrayList<>();

    /** Refill carts (OrderEndpoints): display id of the order being refilled -> product id -> quantity. */
    public final Map<String, LinkedHashMap<String, Integer>> refillCarts = new HashMap<>();
}
