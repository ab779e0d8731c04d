/*
 * Checks the product screen and the screens it opens against the rule's shop server: cart changes,
 * wishlist, written ratings, stock notices and incoming links. open shows the detail activity and
 * waits for get_product. tap clears the server's call record before clicking, so its wait sees
 * only the call that click makes. Every test runs with temp_user_id set, so the cart is read under
 * that key, while the wishlist and written-rating tests also call signedInUser, which fills the
 * profile preferences the forms read.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.activity.ProductNotifyActivity;
import ph.torbevik.app.activity.ProductReviewListActivity;
import ph.torbevik.app.activity.ProductWishlistActivity;
import ph.torbevik.app.activity.ProductWriteReviewActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void setUp() {
        // Set before every test. The cart assertions read the store under this same value, so the
        // two must match.
        PreferenceConnector.writeString(shop.context, "temp_user_id", "500042");
    }

    private Activity open(Intent intent) {
        Activity detail = ShopServerRule.show(ProductDetailActivity.class, intent).get();
        // Waiting for get_product means the fields checked straight after open are already filled
        // from the server's answer.
        shop.waitForCall("get_product");
        return detail;
    }

    private Activity open(String productId) {
        // id and title extras are the plain way of opening the screen; the link tests pass a VIEW
        // intent instead.
        return open(new Intent().putExtra("id", productId).putExtra("title", "Product"));
    }

    /** Clicks the view and waits for the server's answer to this endpoint. */
    private void tap(Activity screen, int viewId, String endpoint) {
        // Clearing first matters when the same endpoint was called earlier, because the wait must
        // see the call made by this click.
        shop.server.clearCalls();
        screen.findViewById(viewId).performClick();
        shop.waitForCall(endpoint);
    }

    private Store.User signedInUser() {
        // Besides signing in, it writes the name, email, mobile and gender preferences; the write
        // form prefills its name field from user_full_name.
        Store.User user = shop.server.store.createUser("Maria", "Santos", "maria@example.com", "9171234567", "secret1", "1990-05-01", "Female");
        shop.signIn(user.id);
        PreferenceConnector.writeString(shop.context, "user_full_name", "Maria Santos");
        PreferenceConnector.writeString(shop.context, "user_email", user.email);
        PreferenceConnector.writeString(shop.context, "user_mobile", user.mobile);
        PreferenceConnector.writeString(shop.context, "user_gender", "Female");
        return user;
    }

    private static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    @Test
    public void addChangeQuantityAndRemoveKeepServerCartAndBadgeTogether() {
        Activity detail = open("1");
        assertEquals("Paracetamol 500mg Tablet", text(detail, R.id.txt_title));
        // With the cart empty, the badge is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.txt_cart_badge).getVisibility());

        tap(detail, R.id.txt_add, "add_item_to_cart");
        // Add puts quantity 1 of product 1 in the cart, and the badge then shows 1.
        assertEquals(Map.of("1", 1), shop.server.store.cart("500042"));
        assertEquals("1", text(detail, R.id.txt_cart_badge));

        tap(detail, R.id.img_plus, "add_item_to_cart");
        assertEquals(Map.of("1", 2), shop.server.store.cart("500042"));
        assertEquals("2", text(detail, R.id.txt_quantity));
        assertEquals("2", text(detail, R.id.txt_cart_badge));

        // Minus from 2 goes through add_item_to_cart with the lower count. Minus from 1 calls
        // remove_item_from_cart instead, after which the badge hides and the add button returns.
        tap(detail, R.id.img_minus, "add_item_to_cart");
        assertEquals(Map.of("1", 1), shop.server.store.cart("500042"));
        tap(detail, R.id.img_minus, "remove_item_from_cart");
        assertTrue(shop.server.store.cart("500042").isEmpty());
        assertEquals(View.GONE, detail.findViewById(R.id.txt_cart_badge).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_add).getVisibility());
    }

    @Test
    public void wishlistAddThenRemoveFromTheWishlistScreen() {
        Store.User user = signedInUser();
        Activity detail = open("6");
        tap(detail, R.id.lay_like, "add_to_wishlist");
        assertEquals("Added to wishlist", ShopServerRule.lastToast());
        assertTrue(shop.server.store.wishlist(user.id).contains("6"));

        Activity wishlist = ShopServerRule.show(ProductWishlistActivity.class, new Intent()).get();
        // The wishlist screen loads from wishlist_product_list, and its single row is the product
        // just liked.
        shop.waitForCall("wishlist_product_list");
        assertEquals("1 Products", text(wishlist, R.id.txt_item_counts));
        View row = CatalogueTest.row(wishlist, R.id.recycler_view_cart, 0);
        assertEquals("Cetirizine 10mg Tablet", ((TextView) row.findViewById(R.id.txt_product)).getText().toString());

        shop.server.clearCalls();
        // The row's button sends add_to_wishlist with type 0 and then reloads the list, so the
        // wait is on the reload.
        row.findViewById(R.id.txt_refil).performClick();
        shop.waitForCall("wishlist_product_list");
        assertEquals("0", shop.server.lastRequest("add_to_wishlist").param("type"));
        assertTrue(shop.server.store.wishlist(user.id).isEmpty());
        assertEquals("No Products", text(wishlist, R.id.txt_error_msg));
    }

    @Test
    public void writtenReviewShowsInTheReviewList() {
        signedInUser();
        Activity detail = open("1");
        detail.findViewById(R.id.linear_write_review).performClick();

        Activity write = ShopServerRule.startNext(ProductWriteReviewActivity.class);
        // The name field is prefilled from the user_full_name preference written by signedInUser.
        assertEquals("Maria Santos", text(write, R.id.edit_first_name));
        ((Spinner) write.findViewById(R.id.spinner_Rating)).setSelection(4);
        ((EditText) write.findViewById(R.id.edit_review_description)).setText("Worked within the hour.");
        // Spinner position 4 is sent as rating 4, which is checked at the end.
        ShopServerRule.settle();
        tap(write, R.id.txt_submit, "user_review");
        // The thank-you SweetAlert is the latest dialog, and confirming it finishes the form.
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(ShopServerRule.visibleTexts(thanks.getWindow().getDecorView()).contains("Thank you for your review"));
        thanks.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(write.isFinishing());

        detail.findViewById(R.id.img_review_further).performClick();
        // Back on the detail screen, the arrow opens the list screen, which loads its entries from
        // the server.
        Activity reviews = ShopServerRule.startNext(ProductReviewListActivity.class);
        shop.waitForCall("get_review_list");
        List<String> seen = ShopServerRule.visibleTexts(reviews.getWindow().getDecorView());
        // The list shows a count of 1 plus the author name and the text just sent.
        assertTrue(seen.toString(), seen.containsAll(List.of("1 Reviews", "Maria Santos", "Worked within the hour.")));
        assertEquals("4", shop.server.lastRequest("user_review").param("rating"));
    }

    @Test
    public void notifyMeFromAnOutOfStockLinkNeedsEveryFieldThenIsKept() {
        // A VIEW link whose last path segment is the product id, 8 here, which the screen shows as
        // out of stock.
        Activity detail = open(new Intent(Intent.ACTION_VIEW, Uri.parse("getmedsapp://product/8")));
        assertEquals("Out of Stock", text(detail, R.id.txt_stock));
        // Out of stock hides the cart buttons and offers the notify option instead.
        assertEquals(View.GONE, detail.findViewById(R.id.lay_cart_btn).getVisibility());
        detail.findViewById(R.id.txt_notify).performClick();

        Activity notify = ShopServerRule.startNext(ProductNotifyActivity.class);
        // An empty form is refused at the first missing field, and no product_notify request is
        // made.
        notify.findViewById(R.id.txt_submit).performClick();
        assertEquals("Please enter first name.", ShopServerRule.lastToast());
        assertNull(shop.server.lastRequest("product_notify"));

        ((EditText) notify.findViewById(R.id.edit_first_name)).setText("Jose");
        ((EditText) notify.findViewById(R.id.edit_last_name)).setText("Rizal");
        ((EditText) notify.findViewById(R.id.edit_mobile)).setText("9181234567");
        ((EditText) notify.findViewById(R.id.edit_email)).setText("jose@example.com");
        tap(notify, R.id.txt_submit, "product_notify");
        Map<String, Object> kept = shop.server.store.requests("product_notify").get(0);
        // The stored request carries the product id taken from the link, along with the typed
        // mobile.
        assertEquals("8", kept.get("product_id"));
        assertEquals("9181234567", kept.get("mobile"));
        assertTrue(ShopServerRule.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("We will let you know when this product is back in stock."));
    }

    @Test
    public void aNotifyAnsweredAfterTheFormIsLeftShowsNoDialog() {
        Activity notify = ShopServerRule.show(ProductNotifyActivity.class,
                new Intent().putExtra("product_id", "8")).get();
        ((EditText) notify.findViewById(R.id.edit_first_name)).setText("Jose");
        ((EditText) notify.findViewById(R.id.edit_last_name)).setText("Rizal");
        ((EditText) notify.findViewById(R.id.edit_mobile)).setText("9181234567");
        ((EditText) notify.findViewById(R.id.edit_email)).setText("jose@example.com");
        notify.findViewById(R.id.txt_submit).performClick();
        // Back is pressed right after submit, so the answer arrives after the form is left. The
        // request must still be stored, but no dialog may show.
        notify.onBackPressed();
        shop.waitForCall("product_notify");
        assertEquals("8", shop.server.store.requests("product_notify").get(0).get("product_id"));
        ShopServerRule.assertNoDialogShows();
    }

    @Test
    public void aSecondLinkToTheOpenProductScreenShowsItsProduct() {
        ActivityController<ProductDetailActivity> detail = ShopServerRule.show(ProductDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("getmedsapp://product/8")));
        shop.waitForCall("get_product");
        shop.server.clearCalls();
        // newIntent delivers a second link to the same activity instance; the screen must load
        // product 1 rather than keep product 8.
        detail.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("getmedsapp://product/1")));
        shop.waitForCall("get_product");
        assertEquals("Paracetamol 500mg Tablet", text(detail.get(), R.id.txt_title));
    }
}
