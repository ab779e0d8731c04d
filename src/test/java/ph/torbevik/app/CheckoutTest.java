package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ph.torbevik.app.activity.CheckoutActivity;
import ph.torbevik.app.activity.ThankYouActivity;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void explore() {
        Store store = shop.server.store;
        Store.User u = store.createUser("Ana", "Cruz", "ana@example.com", "09171234567", "secret1", "1990-01-01", "Female");
        store.cart(u.id).put("10", 2);
        store.cart(u.id).put("1", 10);
        store.list(store.addresses, u.id).add(Store.record("id", "1", "customer_id", u.id, "name", "Ana Cruz", "house", "12 Rizal St", "province", "Metro Manila",
                "city", "Quezon City", "barangay", "Batasan Hills", "post_code", "1126", "mobile", "09171234567", "address_type", "HOME", "other_notes", "",
                "location", "", "latitude", "", "longitude", "", "is_default", "1", "created", "2024-01-01"));
        store.list(store.patients, u.id).add(Store.record("id", "1", "customer_id", u.id, "name", "Ana Cruz", "mobile", "09171234567", "sex", "Female", "is_default", "1", "created", "2024-01-01"));
        shop.signIn(u.id);
        CheckoutActivity a = ShopServerRule.show(CheckoutActivity.class, null).get();
        shop.waitForCall("checkout");
        System.out.println("TEXTS " + ShopServerRule.visibleTexts(a.getWindow().getDecorView()));
        a.findViewById(R.id.rb_cod).performClick();
        ((TextView) a.findViewById(R.id.et_coupon)).setText("WELCOME10");
        a.findViewById(R.id.applycoupon).performClick();
        ShopServerRule.waitFor(() -> ((TextView) a.findViewById(R.id.txt_coupon_msg)).getText().length() > 0);
        System.out.println("TEXTS " + ShopServerRule.visibleTexts(a.getWindow().getDecorView()));
        a.findViewById(R.id.txt_place).performClick();
        shop.waitForCall("place_order");
        System.out.println("TOAST " + ShopServerRule.lastToast());
        ThankYouActivity t = ShopServerRule.startNext(ThankYouActivity.class);
        shop.waitForCall("get_order_items");
        System.out.println("TEXTS " + ShopServerRule.visibleTexts(t.getWindow().getDecorView()));
        System.out.println("ORDER " + store.orders);
    }
}
