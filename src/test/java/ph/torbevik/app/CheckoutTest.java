/*
 * Robolectric tests of the cart and checkout flow against the fake shop server in ShopServerRule,
 * covering the guest sign-in gate, buy now, coupons, cash on delivery, cart search and the
 * prescription and patient pickers. Most tests start from shopper(), which seeds the store
 * directly and signs in. Later assertions depend on the ids it seeds: address 7 and patient 3.
 * Screens are launched with ShopServerRule.show or taken from the last started intent, and each
 * step waits for the endpoint that screen calls. Recorded calls are cleared before an endpoint is
 * awaited again, so the wait matches the new request.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.torbevik.app.ShopServerRule.visibleTexts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import ph.torbevik.app.activity.CartActivity;
import ph.torbevik.app.activity.CheckoutActivity;
import ph.torbevik.app.activity.CheckoutPatientListActivity;
import ph.torbevik.app.activity.CheckoutPrescriptionListActivity;
import ph.torbevik.app.activity.OrderMedicinesActivity;
import ph.torbevik.app.activity.ReturningCustomerActivity;
import ph.torbevik.app.activity.ThankYouActivity;
import ph.torbevik.app.activity.UploadPresCheckoutActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** A signed-in user with 2 x P350.00 and 10 x P4.50 in the cart, a default address and a default patient. */
    private Store.User shopper() {
        // The store is written directly rather than through the app, so the test starts with known
        // ids and totals. Product 10 x2 at P350.00 and product 1 x10 at P4.50 make a sub total of
        // 700.00 + 45.00 = 745.00.
        Store store = shop.server.store;
        Store.User u = store.createUser("Ana", "Cruz", "ana@example.com", "09171234567", "secret1", "1990-01-01", "Female");
        store.cart(u.id).put("10", 2);
        store.cart(u.id).put("1", 10);
        store.list(store.addresses, u.id).add(Store.record("id", "7", "customer_id", u.id, "name", "Ana Cruz", "house", "12 Rizal St",
                "province", "Metro Manila", "city", "Quezon City", "barangay", "Batasan Hills", "post_code", "1126", "mobile", "09171234567",
                "address_type", "HOME", "other_notes", "", "location", "", "latitude", "", "longitude", "", "is_default", "1", "created", "2024-01-01"));
        store.list(store.patients, u.id).add(Store.record("id", "3", "customer_id", u.id, "name", "Ana Cruz", "mobile", "09171234567",
                "sex", "Female", "is_default", "1", "created", "2024-01-01"));
        // Sign-in comes last so the first screen shown already sees the seeded cart, address and
        // patient.
        shop.signIn(u.id);
        return u;
    }

    /**
     * Reads a TextView's text as a String, for exact comparisons against the formatted peso
     * amounts.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestsCartContinuesToTheSignInGate() {
        // A guest's cart is keyed by the temp_user_id preference, so the store's cart for 500001
        // is what my_cart_items returns.
        PreferenceConnector.writeString(shop.context, "temp_user_id", "500001");
        shop.server.store.cart("500001").put("10", 1);
        CartActivity cart = ShopServerRule.show(CartActivity.class, null).get();
        shop.waitForCall("my_cart_items");
        assertTrue(visibleTexts(cart.getWindow().getDecorView()).contains("Ascorbic Acid 500mg Tablet x100"));

        cart.findViewById(R.id.txt_continue).performClick();
        // Continuing as a guest opens the sign-in gate and records checkout_redirect 1, so
        // checkout can resume after sign-in.
        assertEquals(ReturningCustomerActivity.class.getName(), shadowOf(shop.context).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", PreferenceConnector.readString(shop.context, "checkout_redirect", ""));
    }

    @Test
    public void aGuestBuyingNowSignsInThenChecksOutThatProduct() {
        shop.server.store.createUser("Ana", "Cruz", "ana@example.com", "09171234567", "secret1", "", "");
        // With nobody signed in, checkout with a buy_product extra goes straight to the gate and
        // keeps the product id in the buy_now preference.
        ShopServerRule.show(CheckoutActivity.class, new Intent(shop.context, CheckoutActivity.class).putExtra("buy_product", "10"));
        ReturningCustomerActivity gate = ShopServerRule.startNext(ReturningCustomerActivity.class);
        assertEquals("10", PreferenceConnector.readString(shop.context, "buy_now", ""));

        ((TextView) gate.findViewById(R.id.edit_mobile)).setText("09171234567");
        ((TextView) gate.findViewById(R.id.edit_password)).setText("secret1");
        // This button sends the mobile and password to signin. On success the gate reopens
        // checkout with buy_product 10 restored from buy_now.
        gate.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("signin");
        Intent next = shadowOf(shop.context).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("buy_product"));
    }

    @Test
    public void aSignedInUserChecksOutWithACouponAndPaysOnDelivery() {
        Store.User u = shopper();
        DialogFragment cart = cartDialog();
        cart.requireView().findViewById(R.id.txt_continue).performClick();

        CheckoutActivity checkout = ShopServerRule.startNext(CheckoutActivity.class);
        shop.waitForCall("checkout");
        assertTrue(text(checkout, R.id.txt_address).contains("12 Rizal St"));
        assertTrue(text(checkout, R.id.txt_patient).startsWith("Ana Cruz"));
        // 795.00 is the 745.00 sub total plus 50.00 more from the server's checkout answer before
        // any coupon.
        assertEquals("\u20b1 795.00", text(checkout, R.id.txt_net_payable));

        // The coupon from the coupon list: 10% of the P745.00 sub total.
        checkout.findViewById(R.id.card_view_apply_coupon).performClick();
        shop.waitForCall("get_coupon_list");
        // Both this coupon list and the cart dialog are added under the tag "tag", so the lookup
        // finds whichever dialog is current.
        DialogFragment coupons = (DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("tag");
        RecyclerView discounts = coupons.requireView().findViewById(R.id.recycler_view_cart);
        View welcome = discounts.getChildAt(0);
        assertEquals("WELCOME10", ((TextView) welcome.findViewById(R.id.txt_title)).getText().toString());
        // Applying the coupon sends checkout again. Clearing first keeps the earlier checkout call
        // from satisfying the wait.
        shop.server.clearCalls();
        welcome.findViewById(R.id.txt_apply).performClick();
        shop.waitForCall("checkout");
        // 10% of 745.00 is 74.50, and 795.00 - 74.50 = 720.50 net payable.
        assertEquals("Coupon Discount: -\u20b1 74.50", text(checkout, R.id.txt_cart_coupon_discount));
        assertEquals("\u20b1 720.50", text(checkout, R.id.txt_net_payable));

        checkout.findViewById(R.id.rb_cod).performClick();
        checkout.findViewById(R.id.txt_place).performClick();
        shop.waitForCall("place_order");
        ThankYouActivity thanks = ShopServerRule.startNext(ThankYouActivity.class);
        shop.waitForCall("get_order_items");

        // Only one order is placed in this test, so index 0 is it. Its display_id must match what
        // the thank-you screen shows.
        Map<String, Object> order = shop.server.store.orders.get(0);
        assertEquals("Order ID: " + order.get("display_id"), text(thanks, R.id.txt_order_id));
        assertTrue(text(thanks, R.id.txt_thankyou).contains("Your order " + order.get("display_id") + " has been placed"));
        assertEquals("720.50", order.get("grand_total"));
        assertEquals("WELCOME10", order.get("applied_coupon"));
        assertEquals("COD", order.get("payment_mode"));
        assertEquals("7", order.get("delivery_address_id"));
        // The saved address is flattened as name, house, barangay, city, then province and post
        // code.
        assertEquals("Ana Cruz, 12 Rizal St, Batasan Hills, Quezon City, Metro Manila 1126", order.get("address"));
        assertEquals("3", order.get("patient_id"));
        // Placing the order must also empty the server-side cart for this user.
        assertTrue(shop.server.store.cart(u.id).isEmpty());
    }

    /** The cart dialog opened from Order Medicines, with the cart's first answer in. */
    private DialogFragment cartDialog() {
        // The cart is reached as a dialog from the Order Medicines screen's cart icon. Callers get
        // it after its first my_cart_items answer has arrived.
        OrderMedicinesActivity home = ShopServerRule.show(OrderMedicinesActivity.class, null).get();
        home.findViewById(R.id.ivCart).performClick();
        shop.waitForCall("my_cart_items");
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tag");
    }

    @Test
    public void theCartDialogsSearchKeepsTheLinesThatMatch() {
        shopper();
        DialogFragment cart = cartDialog();
        // Typing in the search box triggers a fresh my_cart_items request, so the earlier one is
        // cleared first.
        shop.server.clearCalls();
        ((EditText) cart.requireView().findViewById(R.id.edit_search)).setText("ascorbic");
        shop.waitForCall("my_cart_items");
        // Frames are run after the answer so the filtered rows are bound before the count is read.
        // Only the ascorbic acid line of the two cart lines should remain.
        AddressTest.frames(100);
        RecyclerView lines = cart.requireView().findViewById(R.id.recycler_view_cart);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertTrue(visibleTexts(lines).contains("Ascorbic Acid 500mg Tablet x100"));
    }

    @Test
    public void aBuyFromTheCartDialogClosedBeforeItsAnswerOpensNothing() {
        shopper();
        DialogFragment cart = cartDialog();
        RecyclerView lines = cart.requireView().findViewById(R.id.recycler_view_cart);
        // Buy sends add_item_to_cart. The dialog is closed before that answer is awaited.
        lines.getChildAt(0).findViewById(R.id.txt_buy).performClick();
        cart.requireView().findViewById(R.id.lay_dialog_close).performClick();
        // Runs the dismissal now, so the dialog is already gone when the add_item_to_cart answer
        // arrives. No screen may then be started.
        cart.getParentFragmentManager().executePendingTransactions();
        shop.waitForCall("add_item_to_cart");
        assertNull(shadowOf(shop.context).getNextStartedActivity());
    }

    @Test
    public void thePrescriptionPickerChecksOnlyTheChosenRow() {
        Store.User u = shopper();
        // Two prescriptions for patient 3 give the picker two rows to choose between.
        for (String id : new String[] {"4", "5"}) {
            shop.server.store.list(shop.server.store.prescriptions, u.id).add(Store.record("prescription_id", id, "patient_id", "3",
                    "prescription", shop.server.hostUrl() + "uploads/" + id + ".png", "created_at", "2026-12-01 10:00:00"));
        }
        CheckoutPrescriptionListActivity list = ShopServerRule.show(CheckoutPrescriptionListActivity.class,
                new Intent().putExtra("patient_id", "3")).get();
        shop.waitForCall("get_prescription_list");
        RecyclerView rows = list.findViewById(R.id.recycler_view_cart);
        // With no choice made yet, the first row starts checked.
        assertTrue(((RadioButton) rows.getChildAt(0).findViewById(R.id.rb)).isChecked());

        rows.getChildAt(1).findViewById(R.id.rb).performClick();
        ShopServerRule.settle();
        // Choosing row 1 must clear row 0, so at most one row is checked.
        assertFalse(((RadioButton) rows.getChildAt(0).findViewById(R.id.rb)).isChecked());
        assertTrue(((RadioButton) rows.getChildAt(1).findViewById(R.id.rb)).isChecked());
    }

    @Test
    public void anInvalidCouponShowsTheServersMessage() {
        shopper();
        CheckoutActivity checkout = ShopServerRule.show(CheckoutActivity.class, null).get();
        shop.waitForCall("checkout");
        shop.server.clearCalls();
        ((TextView) checkout.findViewById(R.id.et_coupon)).setText("NOSUCH");
        checkout.findViewById(R.id.applycoupon).performClick();
        shop.waitForCall("checkout");

        assertEquals("Invalid coupon code", text(checkout, R.id.txt_coupon_msg));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.txt_coupon_msg).getVisibility());
        // A refused coupon leaves no discount row, and the net payable stays at the 795.00 from
        // before.
        assertEquals(View.GONE, checkout.findViewById(R.id.lay_coupon_discount).getVisibility());
        assertEquals("\u20b1 795.00", text(checkout, R.id.txt_net_payable));
    }

    @Test
    public void thePatientPickerAddsAPatientWithAPrescription() throws Exception {
        Store.User u = shopper();
        Intent pick = new Intent().putExtra("patient_id", "3").putExtra("prescription_required", "1");
        CheckoutPatientListActivity picker = ShopServerRule.show(CheckoutPatientListActivity.class, pick).get();
        shop.waitForCall("get_checkout_patients");
        picker.findViewById(R.id.fab_add_new).performClick();
        // The add button starts the upload screen for a result. The test builds that screen from
        // the same intent and later returns its result to the picker by hand.
        ShadowActivity.IntentForResult add = shadowOf(picker).getNextStartedActivityForResult();
        UploadPresCheckoutActivity upload = ShopServerRule.show(UploadPresCheckoutActivity.class, add.intent).get();

        upload.findViewById(R.id.lay_upload_prescription).performClick();
        // Choosing gallery starts an image picker for a result. The temp file's URI is returned to
        // it as the chosen image.
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_gallery).performClick();
        File image = File.createTempFile("pres", ".png");
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        // The upload screen is a step wizard: prescription, then patient details, then physician
        // (skipped), then the senior-citizen answer.
        upload.findViewById(R.id.btn_step_next_pres).performClick();
        ((TextView) upload.findViewById(R.id.edit_first_name2)).setText("Ben");
        ((TextView) upload.findViewById(R.id.edit_last_name2)).setText("Cruz");
        ((TextView) upload.findViewById(R.id.edit_mobile2)).setText("9181234567");
        ((TextView) upload.findViewById(R.id.edit_age2)).setText("70");
        upload.findViewById(R.id.btn_step_next_patient).performClick();
        upload.findViewById(R.id.txt_phy_skip).performClick();
        upload.findViewById(R.id.btn_check_sen_no).performClick();
        shop.server.clearCalls();
        // The last step sends add_patient, which saves Ben with the chosen prescription.
        upload.findViewById(R.id.btn_step_next_senior_citizen).performClick();
        shop.waitForCall("add_patient");

        // Index 1, because shopper() seeded Ana as patient 0. No prescriptions were seeded, so
        // prescription 0 is Ben's upload.
        Map<String, Object> ben = shop.server.store.list(shop.server.store.patients, u.id).get(1);
        assertEquals("Ben Cruz", ben.get("name"));
        assertEquals(ben.get("id"), shop.server.store.list(shop.server.store.prescriptions, u.id).get(0).get("patient_id"));
        assertEquals(ben.get("id"), shadowOf(upload).getResultIntent().getStringExtra("patient_id"));
        // Handing the upload screen's result back to the picker makes it reload
        // get_checkout_patients, which now lists Ben Cruz.
        shadowOf(picker).receiveResult(add.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        shop.waitForCall("get_checkout_patients");
        assertTrue(visibleTexts(picker.getWindow().getDecorView()).toString().contains("Ben Cruz"));
    }
}
