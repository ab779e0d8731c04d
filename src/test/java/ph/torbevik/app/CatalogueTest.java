/*
 * Walks the catalogue screens against the shop server. The first test goes from top category to
 * category to product list and then sorts by price; the second opens a molecule's products. Each
 * screen is reached by clicking a row and taking the activity that the click started with
 * startNext. Each server call is awaited before the screen is read.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ph.torbevik.app.activity.CategoryListActivity;
import ph.torbevik.app.activity.MolecuelsActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.activity.TopCategoryListActivity;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();


    /** The row at this position of the screen's list, scrolled into view. */
    static View row(Activity screen, int listId, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder. Without the scroll and the settle first, reading itemView would throw for rows
        // off screen.
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position);
        ShopServerRule.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String productName(Activity screen, int position) {
        return ((TextView) row(screen, R.id.recycler_view_cart, position).findViewById(R.id.txt_product)).getText().toString();
    }

    @Test
    public void topCategoryToCategoryToProductListSortedByPrice() {
        Activity top = ShopServerRule.show(TopCategoryListActivity.class, new Intent()).get();
        shop.waitForCall("top_category_list");
        assertTrue(ShopServerRule.visibleTexts(top.getWindow().getDecorView()).contains("20% OFF"));
        // The first top category has id 1, which is sent as category_id in get_category_list.
        row(top, R.id.s_recycler_view, 0).performClick();

        Activity categories = ShopServerRule.startNext(CategoryListActivity.class);
        shop.waitForCall("get_category_list");
        assertEquals("1", shop.server.lastRequest("get_category_list").param("category_id"));
        assertEquals("Medicines", ((TextView) categories.findViewById(R.id.txt_title)).getText().toString());
        row(categories, R.id.recycler_view_cart, 0).performClick();

        Activity products = ShopServerRule.startNext(ProductListActivity.class);
        shop.waitForCall("product_list");
        assertEquals("Pain & Fever", ((TextView) products.findViewById(R.id.txt_title)).getText().toString());
        // The count comes from the product_list answer: three products in this category.
        assertEquals("3 Products", ((TextView) products.findViewById(R.id.txt_item_counts)).getText().toString());
        assertEquals("Paracetamol 500mg Tablet", productName(products, 0));

        // Opens the filter panel and picks the third sort entry. The search tap below sends this
        // choice as filter_price, together with category id 7 from the first category row.
        products.findViewById(R.id.lay_filter).performClick();
        ((Spinner) products.findViewById(R.id.spinner_sort_price)).setSelection(2);
        ShopServerRule.settle();
        // Clearing here means the wait and the read that follow cover the search's product_list
        // and not the first load.
        shop.server.clearCalls();
        products.findViewById(R.id.lay_search).performClick();
        shop.waitForCall("product_list");
        assertEquals("hl", shop.server.lastRequest("product_list").param("filter_price"));
        assertEquals("7", shop.server.lastRequest("product_list").param("category_id"));
        // After the search the filter panel is closed and the order is reversed: the tablet that
        // was first is now third.
        assertEquals(View.GONE, products.findViewById(R.id.lay_custom_dialog).getVisibility());
        assertEquals("Paracetamol 250mg/5mL Syrup 60mL", productName(products, 0));
        assertEquals("Paracetamol 500mg Tablet", productName(products, 2));
    }

    @Test
    public void moleculeOpensItsProducts() {
        Activity molecules = ShopServerRule.show(MolecuelsActivity.class, new Intent()).get();
        shop.waitForCall("molecules");
        assertTrue(ShopServerRule.visibleTexts(molecules.getWindow().getDecorView()).contains("Ascorbic Acid"));
        // The first molecule row sends molecule_id 1 and titles the product list Paracetamol.
        row(molecules, R.id.recycler_view_molecuels_P, 0).performClick();

        Activity products = ShopServerRule.startNext(ProductListActivity.class);
        shop.waitForCall("product_list");
        assertEquals("1", shop.server.lastRequest("product_list").param("molecule_id"));
        assertEquals("Paracetamol", ((TextView) products.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("3 Products", ((TextView) products.findViewById(R.id.txt_item_counts)).getText().toString());
    }
}
