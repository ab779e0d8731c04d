package shopserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;
import static shopserver.Store.record;

/**
 * The shop server's endpoints for the signed-in user's account: profile, password, address book
 * (province, city and barangay by name, as the address form sends them), delivery location,
 * notifications and the membership plan. These screens compare status with "true".
 */
final class AccountEndpoints {
    private AccountEndpoints() {}

    private static Map<String, Object> yes(String msg, Object... more) { return answer("true", msg, more); }

    private static Map<String, Object> no(String msg) { return answer("false", msg); }

    private static Map<String, Object> answer(String status, String msg, Object... more) {
        Object[] kv = new Object[4 + more.length];
        kv[0] = "status"; kv[1] = status; kv[2] = "msg"; kv[3] = msg;
        System.arraycopy(more, 0, kv, 4, more.length);
        return data(kv);
    }

    static Map<String, Object> userDetail(Store.User u) {
        return record("id", u.id, "name", u.first_name + " " + u.last_name, "first_name", u.first_name,
                "last_name", u.last_name, "email", u.email, "phone_number", u.mobile,
                "dob", u.dob == null || u.dob.isEmpty() ? null : u.dob, "gender", u.gender);
    }

    /** The user's address with this id, or null. */
    static Map<String, Object> address(ShopServer s, String userId, String id) {
        for (Map<String, Object> a : s.store.list(s.store.addresses, userId)) if (str(a, "id").equals(id)) return a;
        return null;
    }

    static Map<String, Object> provinceByName(ShopServer s, String name) {
        return s.catalogue.find("provinces", "name", name);
    }

    static Map<String, Object> cityByName(ShopServer s, String provinceName, String name) {
        Map<String, Object> p = provinceByName(s, provinceName);
        if (p != null) for (Map<String, Object> c : s.catalogue.cities(str(p, "id"))) if (str(c, "name").equals(name)) return c;
        return null;
    }

    /** Cities of a province as the address form reads them: [{municipality_name}]. */
    static List<Map<String, Object>> cityNames(ShopServer s, String provinceName) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> p = provinceByName(s, provinceName);
        if (p != null) for (Map<String, Object> c : s.catalogue.cities(str(p, "id"))) out.add(record("municipality_name", str(c, "name")));
        return out;
    }

    /** Barangays of a city as the address form reads them: [{barangay}]. */
    static List<Map<String, Object>> barangayNames(ShopServer s, String provinceName, String cityName) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> c = cityByName(s, provinceName, cityName);
        if (c != null) for (Map<String, Object> b : s.catalogue.barangays(str(c, "id"))) out.add(record("barangay", str(b, "name")));
        return out;
    }

    /** A delivery location: the address text, coordinates and post code the screens keep. */
    static Map<String, Object> location(String text, String lat, String lng, String postCode) {
        return record("location", text, "latitude", lat, "longitude", lng, "post_code", postCode);
    }

    /** The plan on offer: the one the user holds, else (and to a guest) the first. */
    static Map<String, Object> plan(ShopServer s, Store.User u) {
        Map<String, Object> held = u == null ? null : s.catalogue.membershipPlan(u.membership);
        return held != null ? held : s.catalogue.membershipPlans().get(0);
    }

    static void register(ShopServer s) {
        // ---- profile and password ----

        s.register("get_custome_update_profile", r -> {
            if (s.store.userById(r.param("user_id")) == null) return no("User not found");
            return yes("Profile", "is_update_profile", "1");
        });

        s.register("update_profile", r -> {
            Store.User u = s.store.userById(r.param("user_id"));
            if (u == null) return no("User not found");
            if (r.param("first_name").trim().isEmpty() || r.param("last_name").trim().isEmpty()) return no("First and last name are required.");
            u.first_name = r.param("first_name").trim();
            u.last_name = r.param("last_name").trim();
            u.dob = r.param("dob");
            u.gender = r.param("gender");
            return yes("Profile updated successfully.", "user_detail", userDetail(u));
        });

        s.register("change_password", r -> {
            Store.User u = s.store.userById(r.param("user_id"));
            if (u == null) return no("User not found");
            if (!u.checkPassword(r.param("current_password"))) return no("Current password is incorrect.");
            if (!r.param("new_password").equals(r.param("confirm_password"))) return no("New and confirm password do not match.");
            u.setPassword(r.param("new_password"));
            return yes("Password changed successfully.");
        });

        // ---- address book ----

        s.register("get_address_list", r -> yes("Address list", "items", s.store.list(s.store.addresses, r.param("user_id"))));

        s.register("get_address", r -> {
            Map<String, Object> a = address(s, r.param("user_id"), r.param("id"));
            return a == null ? no("Address not found") : yes("Address", "item_data", a);
        });

        // The form's lists: all provinces, and for a saved address the cities and barangays of its own.
        s.register("get_address_single", r -> {
            Map<String, Object> a = null;
            if (!r.param("id").isEmpty() && (a = address(s, r.param("user_id"), r.param("id"))) == null) return no("Address not found");
            List<Map<String, Object>> provinces = new ArrayList<>();
            for (Map<String, Object> p : s.catalogue.provinces()) provinces.add(record("name", str(p, "name")));
            return yes("Address", "item_data", a == null ? new LinkedHashMap<>() : a, "province", provinces,
                    "cities", cityNames(s, str(a, "province")), "barangay", barangayNames(s, str(a, "province"), str(a, "city")));
        });

        s.register("get_city_by_province", r -> provinceByName(s, r.param("province")) == null ? no("Province not found")
                : yes("Cities", "cities", cityNames(s, r.param("province"))));

        s.register("get_barangay_by_city", r -> cityByName(s, r.param("province"), r.param("city")) == null ? no("City not found")
                : yes("Barangays", "barangay", barangayNames(s, r.param("province"), r.param("city"))));

        // An empty id adds the address (the user's first becomes the default); else it edits that one.
        s.register("add_address", r -> {
            String userId = r.param("user_id");
            if (s.store.userById(userId) == null) return no("User not found");
            boolean known = false;
            for (Map<String, Object> b : barangayNames(s, r.param("province"), r.param("city"))) known |= str(b, "barangay").equals(r.param("barangay"));
            if (!known) return no("Please select a valid province, city and barangay.");
            Map<String, Object> a;
            if (r.param("id").isEmpty()) {
                List<Map<String, Object>> list = s.store.list(s.store.addresses, userId);
                a = record("id", s.store.nextId("address"), "customer_id", userId);
                a.put("is_default", list.isEmpty() ? "1" : "0");
                a.put("created", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                list.add(a);
            } else if ((a = address(s, userId, r.param("id"))) == null) {
                return no("Address not found");
            }
            for (String k : new String[]{"name", "house", "province", "city", "barangay", "post_code", "mobile",
                    "address_type", "other_notes", "location", "latitude", "longitude"}) a.put(k, r.param(k));
            return yes(r.param("id").isEmpty() ? "Address added successfully." : "Address updated successfully.", "item_data", a);
        });

        s.register("delete_address", r -> {
            Iterator<Map<String, Object>> it = s.store.list(s.store.addresses, r.param("user_id")).iterator();
            while (it.hasNext()) if (str(it.next(), "id").equals(r.param("id"))) { it.remove(); return yes("Address deleted successfully."); }
            return no("Address not found");
        });

        s.register("make_address_default", r -> {
            if (address(s, r.param("user_id"), r.param("address_id")) == null) return no("Address not found");
            for (Map<String, Object> a : s.store.list(s.store.addresses, r.param("user_id")))
                a.put("is_default", str(a, "id").equals(r.param("address_id")) ? "1" : "0");
            return yes("Default address updated.");
        });

        // ---- delivery location: a saved address, a served post code, or the device's position ----

        s.register("update_user_location", r -> {
            String owner = CartEndpoints.owner(r);
            Map<String, Object> loc;
            if (!r.param("address_id").isEmpty()) {
                Map<String, Object> a = address(s, r.param("user_id"), r.param("address_id"));
                if (a == null) return no("Address not found");
                String text = str(a, "location").isEmpty()
                        ? str(a, "house") + ", " + str(a, "barangay") + ", " + str(a, "city") + ", " + str(a, "province") : str(a, "location");
                loc = location(text, str(a, "latitude"), str(a, "longitude"), str(a, "post_code"));
            } else if (!r.param("latitude").isEmpty()) {
                loc = location(r.param("location"), r.param("latitude"), r.param("longitude"), r.param("post_code"));
            } else {
                Map<String, Object> b = s.catalogue.find("barangays", "post_code", r.param("post_code").trim());
                if (b == null) return no("Sorry, we do not deliver to this pincode yet.");
                Map<String, Object> c = s.catalogue.find("cities", "id", str(b, "city_id"));
                Map<String, Object> p = s.catalogue.find("provinces", "id", str(c, "province_id"));
                loc = location(str(b, "name") + ", " + str(c, "name") + ", " + str(p, "name"), "", "", str(b, "post_code"));
            }
            s.store.locations.put(owner, loc);
            return yes("Delivery location updated.", "location_data", loc);
        });

        // ---- notifications ----

        s.register("get_notification_list", r -> yes("Notifications", "items", s.store.list(s.store.notifications, r.param("user_id"))));

        // ---- membership: a paid plan; the stand-in answers unpaid unless a test marked the payment done ----

        s.register("get_membership_details", r -> {
            Store.User u = s.store.userById(r.param("user_id"));
            Map<String, Object> p = plan(s, u);
            return yes("Membership", "is_member", u == null || u.membership.equals("0") ? "0" : "1", "membership_id", str(p, "membership_id"),
                    "name", str(p, "name"), "price", str(p, "price"), "duration_months", str(p, "duration_months"),
                    "description", str(p, "description"));
        });

        s.register("get_membership_contents", r -> {
            Map<String, Object> p = plan(s, s.store.userById(r.param("user_id")));
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(record("title", str(p, "membership_discount") + "% off", "content", "On every order for " + str(p, "duration_months") + " months.", "image", ""));
            items.add(record("title", str(p, "membership_cashback") + "% cashback", "content", "Back in your wallet after each delivered order.", "image", ""));
            if (str(p, "free_doctor_consult").equals("1"))
                items.add(record("title", "Free doctor consult", "content", "Talk to a doctor at no charge.", "image", ""));
            return yes("Membership benefits", "title", str(p, "name") + " benefits", "items", items);
        });

        s.register("membership_process", r -> {
            Store.User u = s.store.userById(r.param("user_id"));
            Map<String, Object> p = s.catalogue.membershipPlan(r.param("membership_id"));
            if (u == null || p == null) return no(u == null ? "User not found" : "Membership plan not found");
            s.store.requests("membership").add(record("user_id", u.id, "membership_id", str(p, "membership_id"),
                    "amount", str(p, "price"), "payment_status", s.store.membershipPaid.contains(u.id) ? "paid" : "unpaid"));
            if (!s.store.membershipPaid.contains(u.id)) return no("Your payment of PHP " + str(p, "price") + " for the membership has not been received yet.");
            u.membership = str(p, "membership_id");
            return yes("Welcome to " + str(p, "name") + " membership!", "membership_id", u.membership);
        });
    }
}
