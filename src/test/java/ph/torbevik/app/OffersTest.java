/*
 * Checks the offers tabs and the combo enquiry flow against the shop server. The tab helper
 * selects a tab and then polls until that tab's page shows an expected text, moving the clock
 * forward one frame on each try. The combo test goes through category, pack and product, fills in
 * the enquiry dialog, and checks what the store recorded and the dialog that follows.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import ph.torbevik.app.activity.ComboActivity;
import ph.torbevik.app.activity.ComboOffersActivity;
import ph.torbevik.app.activity.OffersActivity;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Lets the screen draw a frame (layout of lists that just got their data). */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The visible texts of the offers tab at this position, once its list has arrived. */
    private List<String> tab(OffersActivity offers, int position, String expected) {
        ((TabLayout) offers.findViewById(R.id.tablayout)).getTabAt(position).select();
        // A one-element array lets the lambda pass its last reading back out, because a lambda may
        // only capture effectively final locals.
        String[] texts = new String[1];
        ShopServerRule.waitFor(() -> {
            frame();
            // Until the page fragment exists and has a view, the reading stays empty and the wait
            // goes on.
            Fragment page = offers.getSupportFragmentManager().findFragmentByTag("f" + position);
            // Texts are joined with a bar for the contains check and split back on it when
            // returned. A text that itself held a bar would therefore come back as two entries.
            texts[0] = page == null || page.getView() == null ? "" : String.join("|", ShopServerRule.visibleTexts(page.getView()));
            return texts[0].contains(expected);
        });
        return List.of(texts[0].split("\\|"));
    }

    @Test
    public void offersTabsListTheServersOffersByTypeAndCopyTheirCode() {
        OffersActivity offers = Robolectric.buildActivity(OffersActivity.class).setup().get();

        // Tab 0 holds discount codes only; the cashback code CASH5 is absent.
        List<String> discount = tab(offers, 0, "WELCOME10");
        assertTrue(discount.contains("SAVE50"));
        assertTrue(discount.contains("Get ₱ 50 off"));
        assertFalse(discount.contains("CASH5"));
        // findViewById returns the first txt_apply in the page, which belongs to WELCOME10, and
        // tapping it copies that code to the clipboard.
        offers.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.txt_apply).performClick();
        ClipboardManager clipboard = (ClipboardManager) offers.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        List<String> cashback = tab(offers, 1, "CASH5");
        assertFalse(cashback.contains("WELCOME10"));

        // Tab 2 holds offers that carry both a discount and a cashback, shown together in one
        // line.
        List<String> both = tab(offers, 2, "VITA15");
        assertTrue(both.contains("Get 15% off & ₱ 20 cashback"));
        assertFalse(both.contains("CASH5"));
    }

    @Test
    public void aComboEnquiryIsStored() {
        ComboActivity combos = Robolectric.buildActivity(ComboActivity.class).setup().get();
        shop.waitForCall("offer_products_categroies");
        frame();
        RecyclerView categories = combos.findViewById(R.id.rv_categories);
        // The first category's slug is sent as offer_categroy_slug when the pack opens.
        categories.getChildAt(0).performClick();

        ComboOffersActivity pack = ShopServerRule.startNext(ComboOffersActivity.class);
        shop.waitForCall("offer_products");
        frame();
        assertEquals("fever-flu-care-pack", shop.server.lastRequest("offer_products").param("offer_categroy_slug"));
        RecyclerView blocks = pack.findViewById(R.id.rv_offers);
        assertEquals("Pain & Fever", ShopServerRule.visibleTexts(blocks).get(0));
        // Each block has its own product list. Tapping its first product opens the enquiry dialog.
        RecyclerView products = blocks.getChildAt(0).findViewById(R.id.rvProducts);
        products.getChildAt(0).performClick();

        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edtName)).setText("Lara Cruz");
        ((EditText) form.findViewById(R.id.edtEmail)).setText("lara@example.com");
        ((EditText) form.findViewById(R.id.edtMobile)).setText("9171234567");
        form.findViewById(R.id.txtSubmit).performClick();
        shop.waitForCall("offer_product_enquiry");

        // The store keeps exactly one enquiry, with the typed name and mobile and product 1. The
        // form is then closed, and the newest dialog is the thanks panel that names the product.
        List<Map<String, Object>> enquiries = shop.server.store.requests("enquiry");
        assertEquals(1, enquiries.size());
        assertEquals("Lara Cruz", enquiries.get(0).get("name"));
        assertEquals("9171234567", enquiries.get(0).get("mobile"));
        assertEquals("1", enquiries.get(0).get("product_id"));
        assertFalse(form.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.clThanks).getVisibility());
        assertTrue(ShopServerRule.visibleTexts(thanks.findViewById(R.id.clThanks)).get(0).contains("Paracetamol 500mg Tablet"));
    }
}
