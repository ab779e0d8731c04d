package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.CartEndpoints.money;
import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;

/**
 * The shop server's wallet: the customer wallet (Store.wallet, credited by credit coupons from
 * seed.json "credit_coupons", once per user per code), referral coins (Store.coins) that are
 * withdrawn to the payout account saved with update_account_details, and the customers a user
 * referred (Store.referredBy). The wallet screens compare status with "true" / "not_found".
 */
final class WalletEndpoints {
    private WalletEndpoints() {}

    static final String GREEN = "#2E7D32", RED = "#C62828", ORANGE = "#EF6C00";

    /** A wallet or coin history entry as a row the transaction lists parse, newest first. */
    static List<Map<String, Object>> transactions(List<Map<String, Object>> history) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : history) {
            double amount = Double.parseDouble(str(t, "amount"));
            out.add(0, Store.record("id", str(t, "id"),
                    "amount", (amount < 0 ? "- " : "+ ") + "\u20B1 " + money(Math.abs(amount)),
                    "date", str(t, "created"), "status", str(t, "comment"),
                    "color", amount < 0 ? RED : GREEN, "order_id", str(t, "order_id")));
        }
        return out;
    }

    /** Users who signed up with this user's referral code. */
    static List<Store.User> referred(ShopServer s, String userId) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : s.store.users.values()) if (userId.equals(s.store.referredBy.get(u.id))) out.add(u);
        return out;
    }

    static boolean hasOrdered(ShopServer s, String userId) {
        for (Map<String, Object> o : s.store.orders) if (userId.equals(str(o, "customer_id"))) return true;
        return false;
    }

    static void register(ShopServer s) {
        s.register("get_wallet_details", r -> {
            String id = r.param("user_id");
            if (s.store.userById(id) == null) {
                return data("status", "not_found", "msg", "No wallet found");
            }
            return data("status", "true", "msg", "Wallet details",
                    "user_wallet", money(s.store.balance(id)), "coins", money(s.store.coins(id)),
                    "records", transactions(s.store.list(s.store.walletHistory, id)));
        });

        s.register("apply_credit_coupon", r -> {
            String id = r.param("user_id");
            if (s.store.userById(id) == null) {
                return data("status", "false", "msg", "Please login to apply a coupon");
            }
            Map<String, Object> coupon = null;
            for (Map<String, Object> c : s.catalogue.list("credit_coupons"))
                if (str(c, "code").equalsIgnoreCase(r.param("coupon").trim())) coupon = c;
            if (coupon == null) {
                return data("status", "false", "msg", "Invalid coupon code");
            }
            String code = str(coupon, "code");
            if (!s.store.usedCreditCoupons.add(id + "/" + code)) {
                return data("status", "false", "msg", "You have already used this coupon");
            }
            double amount = Double.parseDouble(str(coupon, "amount"));
            s.store.addToWallet(id, amount, "Credit coupon " + code);
            return data("status", "true", "msg", "\u20B1 " + money(amount) + " has been added to your wallet");
        });

        s.register("get_user_coins_details", r -> {
            String id = r.param("user_id");
            if (s.store.userById(id) == null) {
                return data("status", "not_found", "msg", "No coins found");
            }
            int active = 0;
            List<Store.User> referred = referred(s, id);
            for (Store.User u : referred) if (hasOrdered(s, u.id)) active++;
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> w : s.store.list(s.store.withdrawals, id)) {
                records.add(0, Store.record("id", str(w, "id"), "amount", "\u20B1 " + str(w, "amount"),
                        "date", str(w, "created"), "status", str(w, "status"), "color", ORANGE));
            }
            return data("status", "true", "msg", "Coins details", "is_disable", "false", "is_disable_msg", "",
                    "coins", money(s.store.coins(id)), "total_refer", String.valueOf(referred.size()),
                    "active_refer", String.valueOf(active),
                    "bank_detail_added", s.store.accountDetails.containsKey(id) ? "1" : "0",
                    "records", records);
        });

        s.register("get_transactions", r -> {
            String id = r.param("user_id");
            if (s.store.userById(id) == null) {
                return data("status", "not_found", "msg", "No transactions found");
            }
            return data("status", "true", "msg", "Transactions", "records", transactions(s.store.list(s.store.coinHistory, id)));
        });

        s.register("get_account_details", r -> {
            String id = r.param("user_id");
            Map<String, Object> account = s.store.accountDetails.get(id);
            if (account == null) {
                return data("status", "not_found", "msg", "No account details found");
            }
            return data("status", "true", "msg", "Account details",
                    "withdrawal_method", str(account, "withdrawal_method"), "account_holder", str(account, "account_holder"),
                    "account_number", str(account, "account_number"), "withdrawal_number", str(account, "withdrawal_number"),
                    "coins", money(s.store.coins(id)));
        });

        s.register("update_account_details", r -> {
            String id = r.param("user_id");
            if (s.store.userById(id) == null) {
                return data("status", "false", "msg", "Please login to save your account details");
            }
            String method = r.param("withdrawal_method");
            if (!method.equals("1") && !method.equals("2")) {
                return data("status", "false", "msg", "Please select a withdrawal method");
            }
            s.store.accountDetails.put(id, Store.record("withdrawal_method", method,
                    "account_holder", r.param("account_holder"), "account_number", r.param("account_number"),
                    "withdrawal_number", r.param("withdrawal_number")));
            return data("status", "true", "msg", "Account details updated successfully");
        });

        s.register("withdrawal_coins", r -> {
            String id = r.param("user_id");
            if (!s.store.accountDetails.containsKey(id)) {
                return data("status", "false", "msg", "Please update your bank account details first");
            }
            double amount;
            try {
                amount = Double.parseDouble(r.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return data("status", "false", "msg", "Please enter a valid amount");
            }
            double coins = s.store.coins(id);
            if (Math.round(amount * 100) > Math.round(coins * 100)) {
                return data("status", "false", "msg", "You can withdraw at most \u20B1 " + money(coins));
            }
            String withdrawalId = s.store.nextId("withdrawal");
            s.store.list(s.store.withdrawals, id).add(Store.record("id", withdrawalId, "amount", money(amount),
                    "status", "Pending", "created", java.time.LocalDate.now().toString()));
            s.store.addCoins(id, -amount, "Withdrawal #" + withdrawalId, "");
            return data("status", "true", "msg", "Your withdrawal request of \u20B1 " + money(amount) + " has been sent",
                    "coins", money(s.store.coins(id)));
        });

        s.register("get_referred_customers", r -> {
            String id = r.param("user_id");
            if (s.store.userById(id) == null) {
                return data("status", "not_found", "msg", "No referred customers found");
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (Store.User u : referred(s, id)) {
                boolean ordered = hasOrdered(s, u.id);
                records.add(Store.record("customer_id", u.id, "customer_name", u.first_name + " " + u.last_name,
                        "order_status", ordered ? "Ordered" : "No order yet", "color", ordered ? GREEN : ORANGE));
            }
            return data("status", "true", "msg", "Referred customers", "records", records);
        });
    }
}
