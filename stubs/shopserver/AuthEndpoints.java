package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static shopserver.ShopServer.data;

/**
 * The shop server's sign-in, registration, guest identity and password reset. The screens compare
 * data.status with "true"; a signed-in answer carries user_detail. A sign-in or sign-up that sends
 * temp_user_id moves that guest's cart into the user's cart.
 */
final class AuthEndpoints {
    private AuthEndpoints() {}

    static Map<String, Object> yes(String msg, Object... more) { return answer("true", msg, more); }

    static Map<String, Object> no(String msg, Object... more) { return answer("false", msg, more); }

    private static Map<String, Object> answer(String status, String msg, Object... more) {
        Object[] kv = new Object[4 + more.length];
        kv[0] = "status"; kv[1] = status; kv[2] = "msg"; kv[3] = msg;
        System.arraycopy(more, 0, kv, 4, more.length);
        return data(kv);
    }

    /** The profile the sign-in screens store in their preferences. */
    static Map<String, Object> userDetail(ShopServer s, Store.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("internal_user_id", u.id);
        d.put("name", (u.first_name + " " + u.last_name).trim());
        d.put("first_name", u.first_name);
        d.put("last_name", u.last_name);
        d.put("email", u.email == null ? "" : u.email);
        d.put("phone_number", u.mobile);
        d.put("dob", u.dob == null ? "" : u.dob);
        d.put("gender", u.gender == null ? "" : u.gender);
        d.put("membership_id", u.membership);
        d.put("membership_end", "");
        d.put("corporate_id", "");
        d.put("user_wallet", CartEndpoints.money(s.store.balance(u.id)));
        d.put("expire_date", "");
        return d;
    }

    /** Signs u in: the guest cart sent as temp_user_id joins the user's cart. */
    static Map<String, Object> signedIn(ShopServer s, ShopServer.Request r, Store.User u, String msg, Object... more) {
        String temp = r.param("temp_user_id");
        if (!temp.isEmpty() && !temp.equals(u.id)) {
            Map<String, Integer> guestCart = s.store.cart(temp);
            guestCart.forEach((product, qty) -> s.store.cart(u.id).merge(product, qty, Integer::sum));
            guestCart.clear();
        }
        Object[] kv = new Object[more.length + 2];
        System.arraycopy(more, 0, kv, 0, more.length);
        kv[more.length] = "user_detail";
        kv[more.length + 1] = userDetail(s, u);
        return yes(msg, kv);
    }

    /** Links a Google/Facebook id sent by a social sign-in to the account. */
    private static void link(ShopServer.Request r, Store.User u) {
        if (!r.param("google_id").isEmpty()) u.google_id = r.param("google_id");
        if (!r.param("facebook_id").isEmpty()) u.facebook_id = r.param("facebook_id");
    }

    private static String registered(Store.User u) { return u == null ? "0" : "1"; }

    static void register(ShopServer s) {
        Store st = s.store;

        // OTPs for sign-in, sign-up and resend: any number gets one; user_registered tells the screen which path follows.
        s.register("get_customer_otp", r -> {
            if (r.param("mobile").isEmpty()) return no("Please enter your mobile number");
            st.newOtp(r.param("mobile"));
            return yes("OTP sent to " + r.param("mobile"), "user_registered", registered(st.findUserByMobile(r.param("mobile"))));
        });
        s.register("get_customer_otp_email", r -> {
            if (r.param("email").isEmpty()) return no("Please enter your email address");
            st.newOtp(r.param("email"));
            return yes("OTP sent to " + r.param("email"), "user_registered", registered(st.findUserByEmail(r.param("email"))));
        });

        // A used code is dropped. A known user is signed in (and a social id sent along is linked); a new one goes on to register.
        s.register("verify_customer_otp", r -> {
            if (!st.checkOtp(r.param("mobile"), r.param("otp"))) return no("Invalid OTP. Please try again.");
            st.otps.remove(r.param("mobile"));
            Store.User u = st.findUserByMobile(r.param("mobile"));
            if (u == null) return yes("OTP verified", "user_registered", "0");
            link(r, u);
            return signedIn(s, r, u, "Login successful", "user_registered", "1");
        });
        s.register("verify_customer_otp_email", r -> {
            if (!st.checkOtp(r.param("email"), r.param("otp"))) return no("Invalid OTP. Please try again.");
            st.otps.remove(r.param("email"));
            Store.User u = st.findUserByEmail(r.param("email"));
            if (u == null) return yes("OTP verified", "user_registered", "0");
            return signedIn(s, r, u, "Login successful", "user_registered", "1");
        });

        s.register("signin", r -> {
            Store.User u = st.findUserByMobile(r.param("mobile"));
            if (u == null || !u.checkPassword(r.param("password"))) return no("Invalid mobile number or password.");
            return signedIn(s, r, u, "Login successful");
        });

        // What the sign-up wizard has typed before its OTP step, kept without the password.
        s.register("temp_signup", r -> {
            Map<String, Object> rec = new LinkedHashMap<>(r.params());
            rec.remove("password");
            rec.remove("api_key");
            st.requests("temp_signup").add(rec);
            return yes("Saved");
        });

        // Social sign-ups send an empty password: such an account signs in by OTP or Google/Facebook only.
        s.register("signup", r -> {
            if (st.findUserByMobile(r.param("mobile")) != null) return no("This mobile number is already registered.");
            if (st.findUserByEmail(r.param("email")) != null) return no("This email address is already registered.");
            if (!r.param("referral_code").isEmpty() && st.findUserByReferral(r.param("referral_code")) == null) return no("Invalid referral code.");
            Store.User u = st.createUser(r.param("first_name"), r.param("last_name"), r.param("email"), r.param("mobile"),
                    r.param("password"), "", "");
            if (r.param("password").isEmpty()) u.password_hash = null;
            if (!r.param("referral_code").isEmpty()) st.referredBy.put(u.id, st.findUserByReferral(r.param("referral_code")).id);
            link(r, u);
            return signedIn(s, r, u, "Registration successful");
        });

        // Checkout as a guest: an account without a password, signed in at once. A registered number must sign in instead.
        s.register("guest_signup", r -> {
            if (st.findUserByMobile(r.param("mobile")) != null)
                return answer("mobileExist", "This mobile number is already registered. Please login to continue.");
            if (st.findUserByEmail(r.param("email")) != null) return no("This email address is already registered.");
            Store.User u = st.createUser(r.param("first_name"), r.param("last_name"), r.param("email"), r.param("mobile"), "", "", "");
            u.password_hash = null;
            return signedIn(s, r, u, "Welcome");
        });

        // The Google/Facebook result: a known id or email signs in, anyone else registers (step=register).
        s.register("social_login", r -> {
            Store.User u = null;
            for (Store.User x : st.users.values()) {
                if ((!r.param("google_id").isEmpty() && r.param("google_id").equals(x.google_id))
                        || (!r.param("facebook_id").isEmpty() && r.param("facebook_id").equals(x.facebook_id))) u = x;
            }
            if (u == null) u = st.findUserByEmail(r.param("social_email"));
            if (u == null) return yes("Please register", "step", "register");
            link(r, u);
            return signedIn(s, r, u, "Login successful", "step", "login");
        });

        // Forgot password: the code is checked when verified and again (then dropped) with the new password.
        s.register("get_customer_forgot_otp", r -> {
            if (st.findUserByMobile(r.param("mobile")) == null) return no("This mobile number is not registered with us.");
            st.newOtp(r.param("mobile"));
            return yes("OTP sent to " + r.param("mobile"));
        });
        s.register("verify_customer_reset_otp", r -> verify(st, st.findUserByMobile(r.param("mobile")), r.param("mobile"), r));
        s.register("verify_customer_reset_otp_email", r -> verify(st, st.findUserByEmail(r.param("email")), r.param("email"), r));
        s.register("customer_reset_password", r -> reset(st, st.findUserByMobile(r.param("mobile")), r.param("mobile"), r));
        s.register("customer_reset_password_email", r -> reset(st, st.findUserByEmail(r.param("email")), r.param("email"), r));
    }

    /** Why a reset code is refused, or null when it belongs to an account and is right. */
    private static Map<String, Object> refused(Store st, Store.User u, String key, String otp) {
        if (u == null) return no("No account found for " + key + ".");
        if (!st.checkOtp(key, otp)) return no("Invalid OTP. Please try again.");
        return null;
    }

    private static Map<String, Object> verify(Store st, Store.User u, String key, ShopServer.Request r) {
        Map<String, Object> refused = refused(st, u, key, r.param("otp"));
        return refused != null ? refused : yes("OTP verified");
    }

    private static Map<String, Object> reset(Store st, Store.User u, String key, ShopServer.Request r) {
        Map<String, Object> refused = refused(st, u, key, r.param("otp"));
        if (refused != null) return refused;
        u.setPassword(r.param("password"));
        st.otps.remove(key);
        return yes("Your password has been reset. Please login.");
    }
}
