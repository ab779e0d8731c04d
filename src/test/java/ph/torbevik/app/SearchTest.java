/*
 * Checks that the search dialog queries the in-process shop server as text is typed, lists the
 * matching product and adds it to the guest cart. It then checks that the dialog passes the query
 * on to the product list screen. Each step waits for its named server call before asserting,
 * because the answers arrive through the main looper. The last screen is built from the intent the
 * dialog started.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import ph.torbevik.app.activity.DialogSearch;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void setUp() {
        // The guest id under which the server keeps the cart; the cart check further down reads
        // this id's cart.
        PreferenceConnector.writeString(shop.context, "temp_user_id", "500042");
    }

    @Test
    public void searchFindsAProductAndAddsItToTheCart() {
        // A bare AppCompatActivity only supplies the fragment manager the dialog needs in order to
        // show.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogSearch search = new DialogSearch();
        search.show(host.getSupportFragmentManager(), "search");
        // Letting the recent-history answer be handled first keeps it from arriving while the
        // search is being checked.
        shop.waitForCall("recent_search_history");
        View dialog = search.getView();

        ((EditText) dialog.findViewById(R.id.edit_search)).setText("cetir");
        // Moves the looper clock two seconds on, so work the dialog posted with a delay runs
        // before the search call is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shop.waitForCall("search_product");
        assertEquals("cetir", shop.server.lastRequest("search_product").param("search"));
        assertTrue(ShopServerRule.visibleTexts(dialog).contains("Cetirizine"));
        // Row 0 has to be bound already; otherwise findViewHolderForAdapterPosition gives null and
        // this line throws.
        View row = ((RecyclerView) dialog.findViewById(R.id.recycler_view_cart)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cetirizine 10mg Tablet", ((TextView) row.findViewById(R.id.txt_product)).getText().toString());
        // Continue stays hidden while nothing has been added.
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_continue).getVisibility());

        row.findViewById(R.id.txt_add).performClick();
        shop.waitForCall("add_item_to_cart");
        // The server's cart for guest 500042 must hold exactly product id 6 with quantity 1.
        assertEquals(Map.of("6", 1), shop.server.store.cart("500042"));
        assertEquals("Added to cart", ShopServerRule.lastToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_continue).getVisibility());
        // The app keeps the cart count in preferences as a string.
        assertEquals("1", PreferenceConnector.readString(shop.context, "cart_item", ""));

        dialog.findViewById(R.id.txt_searchproduct).performClick();
        Activity results = ShopServerRule.startNext(ProductListActivity.class);
        shop.waitForCall("product_list");
        // The product list receives the dialog's query as molecule_search rather than search.
        assertEquals("cetir", shop.server.lastRequest("product_list").param("molecule_search"));
        assertEquals("1 Products", ((TextView) results.findViewById(R.id.txt_item_counts)).getText().toString());
        assertEquals("1", ((TextView) CatalogueTest.row(results, R.id.recycler_view_cart, 0).findViewById(R.id.txt_quantity)).getText().toString());
    }
}
