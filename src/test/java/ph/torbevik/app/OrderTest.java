/*
 * Tests the order screens end to end against the shop server held by ShopServerRule.
 * signedInUserWithOrder puts a signed-in user, a default address, a patient and one unpaid online
 * order straight into the server's Store. Each test then drives activities by clicks, waits for
 * the named server call, and checks both the Store's records and the texts on screen. The first
 * test follows the list to the detail screen and the intents for paying and refilling. The others
 * cancel the order from a deep-linked detail screen and check out a changed refill as a new COD
 * order.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.activity.OrderListActivity;
import ph.torbevik.app.activity.PaymentOptionActivity;
import ph.torbevik.app.activity.RefillCheckoutActivity;
import ph.torbevik.app.activity.RefillOrderListActivity;
import ph.torbevik.app.activity.ThankYouActivity;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Each test reaches the server, its Store, sign-in and the app context through this rule.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** A signed-in user with an address and a patient, and an unpaid online order placed earlier: 4 x product 1, 1 x product 2. */
    private Map<String, Object> signedInUserWithOrder() {
        // Records go into the Store directly rather than through app screens, so every test starts
        // from this state without driving registration.
        Store store = shop.server.store;
        String userId = store.createUser("Maria", "Santos", "maria@example.com", "9171234567", "secret1", "1980-01-01", "Female").id;
        // Sign-in must come before any screen that needs a user, or that screen sends the user to
        // LoginActivity, as the first test shows.
        shop.signIn(userId);
        // Address id "5" and patient id "8" are the ids the order below names in
        // delivery_address_id and patient_id.
        store.list(store.addresses, userId).add(Store.record("id", "5", "customer_id", userId, "name", "Maria Santos",
                "house", "12 Rizal St", "province", "NCR", "city", "Manila", "barangay", "Ermita", "post_code", "1000", "is_default", "1"));
        store.list(store.patients, userId).add(Store.record("id", "8", "customer_id", userId, "name", "Maria Santos",
                "mobile", "9171234567", "sex", "Female", "is_default", "1"));
        // display_id is built from the numeric id: if nextId gives "1", then 100000 + 1 makes
        // "TB100001". Integer.parseInt needs nextId to return a decimal string.
        String id = store.nextId("order");
        // The totals agree: 4 x 4.50 = 18.00 and 1 x 85.00 = 85.00 give a subtotal of 103.00, and
        // 50.00 delivery brings it to 153.00. The tests look for these on screen.
        Map<String, Object> order = Store.record("id", id, "display_id", "TB" + (100000 + Integer.parseInt(id)), "customer_id", userId,
                "patient_id", "8", "prescription_id", "", "delivery_address_id", "5", "address", "12 Rizal St, Manila",
                "status", "Pending", "payment_status", "Unpaid", "payment_mode", "Online", "grand_total", "153.00",
                "delivery_charge", "50.00", "delivery_date", "2026-12-20", "applied_coupon", "", "coupon_discount_amount", "0.00",
                "created", "2026-12-17 09:30:00", "patient_gender", "Female", "patient_name", "Maria Santos",
                "order_cancel", "0", "order_cancel_time", "", "is_cancel", "0", "refill", "Yes", "refill_date", "2027-01-17",
                "cart_sub_total", "103.00", "cart_delivery_charge_total", "50.00", "cart_coupon_discount", "0.00",
                "cart_tax_total", "0.00", "cart_grand_total", "153.00", "wallet_amount_paid", "0.00", "order_item_id", "",
                "products", Arrays.asList(
                        Store.record("product_id", "1", "name", "Paracetamol 500mg Tablet", "price", "4.50", "quantity", "4", "sub_total", "18.00", "image", ""),
                        Store.record("product_id", "2", "name", "Paracetamol 250mg/5mL Syrup 60mL", "price", "85.00", "quantity", "1", "sub_total", "85.00", "image", "")));
        // The same map is stored and returned, so the tests read the server's later changes to
        // this order through the returned reference.
        store.orders.add(order);
        return order;
    }

    private static List<String> texts(Activity a) {
        // Collects the texts shown anywhere in the activity's window, not only inside its list.
        return ShopServerRule.visibleTexts(a.getWindow().getDecorView());
    }

    private static RecyclerView rows(Activity a) {
        // Idling the main looper for 50 ms runs the pending layout work, so the RecyclerView's
        // rows exist before callers read their children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The list, detail and checkout screens all use recycler_view_cart, so this one helper
        // serves all three.
        return a.findViewById(R.id.recycler_view_cart);
    }

    @Test
    public void anOrderPlacedEarlierIsListedAndItsDetailShowsItsItemsAndTotal() {
        // This first show runs before anyone is signed in, so the list screen starts
        // LoginActivity, as the next line checks.
        ShopServerRule.show(OrderListActivity.class, new Intent().putExtra("patient_id", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(shop.context).getNextStartedActivity().getComponent().getClassName());

        Map<String, Object> order = signedInUserWithOrder();
        OrderListActivity list = ShopServerRule.show(OrderListActivity.class, new Intent().putExtra("patient_id", "")).get();
        // waitForCall returns once the app has sent the named request, so the row checks after it
        // see the loaded order.
        shop.waitForCall("get_order_list");
        RecyclerView rows = rows(list);
        assertEquals(1, rows.getAdapter().getItemCount());
        // "₱ 153.00" is grand_total shown after the peso sign and a space; "Pay now" shows because
        // the order is unpaid, and "Refill" because refill is "Yes".
        assertTrue(ShopServerRule.visibleTexts(rows).containsAll(Arrays.asList(order.get("display_id"), "Pending", "₱ 153.00", "Pay now", "Refill")));

        // Tapping the only row starts the detail screen, which startNext builds from the next
        // started intent.
        rows.getChildAt(0).performClick();
        OrderDetailActivity detail = ShopServerRule.startNext(OrderDetailActivity.class);
        shop.waitForCall("order_detail");
        // Called only to idle the looper so the item rows are bound before the window's texts are
        // read.
        rows(detail);
        List<String> texts = texts(detail);
        // "Sub Total: ₱ 18.00" is the tablets' 4 x 4.50, and "₱ 103.00" is the cart subtotal.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Paracetamol 500mg Tablet", "Quantity: 4", "Sub Total: ₱ 18.00",
                "Paracetamol 250mg/5mL Syrup 60mL", "Quantity: 1", "₱ 103.00", "₱ 153.00", "Maria Santos", "Unpaid")));

        // Pay now opens the payment options for this order; the refill opens the refill checkout.
        detail.findViewById(R.id.txt_pay_now).performClick();
        // getNextStartedActivity removes intents in the order they were started, so the pay intent
        // is read before Refill is tapped.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentOptionActivity.class.getName(), pay.getComponent().getClassName());
        // The order_id extra carries display_id, not the numeric record id.
        assertEquals(order.get("display_id"), pay.getStringExtra("order_id"));
        assertEquals("153.00", pay.getStringExtra("total_amount"));
        detail.findViewById(R.id.txt_refil).performClick();
        Intent refill = shadowOf(detail).getNextStartedActivity();
        assertEquals(RefillCheckoutActivity.class.getName(), refill.getComponent().getClassName());
        assertEquals(order.get("display_id"), refill.getStringExtra("refill_order_id"));
    }

    @Test
    public void cancellingWithAReasonChangesItsStatusOnTheServerAndOnScreen() {
        Map<String, Object> order = signedInUserWithOrder();
        // The detail screen is opened through a view URI that carries display_id, not through
        // intent extras.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("getmedsapp://order/" + order.get("display_id")));
        OrderDetailActivity detail = ShopServerRule.show(OrderDetailActivity.class, link).get();
        shop.waitForCall("order_detail");
        assertEquals("Pending", ((TextView) detail.findViewById(R.id.txt_order_status)).getText().toString());

        detail.findViewById(R.id.txt_cancel_order).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first OK has an empty reason, so it is refused with a toast and no cancel_order is
        // sent yet.
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals("Please enter reason.", ShopServerRule.lastToast());
        ((EditText) dialog.findViewById(R.id.edit_reason)).setText("Ordered twice");
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        shop.waitForCall("cancel_order");

        // These are read from the order map itself, because the server changed the shared record
        // when it handled cancel_order.
        assertEquals("Cancelled", order.get("status"));
        assertEquals("1", order.get("order_cancel"));
        assertEquals("Ordered twice", order.get("order_cancel_reason"));
        assertTrue(!dialog.isShowing());
        assertEquals("Cancelled", ((TextView) detail.findViewById(R.id.txt_order_status)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_order_cancel_time).getVisibility());
        // The cancel time on screen must equal the order_cancel_time the server stored.
        assertEquals(order.get("order_cancel_time"), ((TextView) detail.findViewById(R.id.txt_order_cancel_time)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRefillOfAPastOrderIsCheckedOutAndPlacedAsANewOrder() {
        Map<String, Object> order = signedInUserWithOrder();
        RefillOrderListActivity list = ShopServerRule.show(RefillOrderListActivity.class, new Intent()).get();
        shop.waitForCall("get_refill_order_list");
        // Tapping the action with no order ticked is refused with a toast.
        list.findViewById(R.id.txt_action).performClick();
        assertEquals("Please select Order", ShopServerRule.lastToast());
        // Ticking row 0's checkbox selects the only refillable order.
        rows(list).getChildAt(0).findViewById(R.id.cb).performClick();
        list.findViewById(R.id.txt_action).performClick();

        RefillCheckoutActivity checkout = ShopServerRule.startNext(RefillCheckoutActivity.class);
        shop.waitForCall("refill_checkout");
        // The checkout starts from the past order's lines, so its subtotal 103.00 and total 153.00
        // match.
        assertTrue(texts(checkout).containsAll(Arrays.asList("Maria Santos", "Sub Total: ₱ 103.00", "₱ 153.00")));

        // The syrup is taken out of the refill and one more strip of tablets is added.
        shop.server.clearCalls();
        // Calls are cleared before each tap, so waitForCall matches the refill_checkout this tap
        // sends and not the earlier one. Row 1 is the syrup at quantity 1, so minus takes it out.
        rows(checkout).getChildAt(1).findViewById(R.id.img_minus).performClick();
        shop.waitForCall("refill_checkout");
        shop.server.clearCalls();
        // Plus on row 0 raises the tablets from 4 to 5.
        rows(checkout).getChildAt(0).findViewById(R.id.img_plus).performClick();
        shop.waitForCall("refill_checkout");
        RecyclerView items = rows(checkout);
        // The removed syrup row now shows txt_add, the control for adding it back.
        assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.txt_add).getVisibility());
        // Expected values: 5 x 4.50 = 22.50 subtotal, and 22.50 + 50.00 delivery = 72.50.
        assertTrue(texts(checkout).containsAll(Arrays.asList("Quantity: 5", "Sub Total: ₱ 22.50", "₱ 72.50")));

        checkout.findViewById(R.id.txt_place).performClick();
        // Placing without a payment method is refused with this toast.
        assertEquals("Please select payment method", ShopServerRule.lastToast());
        checkout.findViewById(R.id.rb_cod).performClick();
        checkout.findViewById(R.id.txt_place).performClick();
        shop.waitForCall("place_order_refill");

        Intent thanks = shadowOf(checkout).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        // The refill is added as a second Store order at index 1. The original stays at index 0
        // and is still Pending, as the last check shows.
        assertEquals(2, shop.server.store.orders.size());
        Map<String, Object> placed = shop.server.store.orders.get(1);
        assertEquals(placed.get("display_id"), thanks.getStringExtra("order_id"));
        assertEquals(order.get("customer_id"), placed.get("customer_id"));
        assertEquals("COD", placed.get("payment_mode"));
        assertEquals("72.50", placed.get("grand_total"));
        List<Map<String, Object>> lines = (List<Map<String, Object>>) placed.get("products");
        // Only the tablet line is placed, at quantity 5.
        assertEquals(1, lines.size());
        assertEquals("5", lines.get(0).get("quantity"));
        assertEquals("Pending", order.get("status"));
    }
}
