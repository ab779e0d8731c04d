/*
 * Puts one product notification straight into the server store for a signed-in user and opens the
 * inbox. It checks that the row shows the description and the time, and that tapping the row opens
 * ProductDetailActivity for product 1.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ph.torbevik.app.activity.NotificationListActivity;
import ph.torbevik.app.activity.ProductDetailActivity;
import shopserver.Store;

/** The notification inbox opens what a notification links to. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void aNotificationOpensTheProductItLinksTo() {
        Store.User user = shop.server.store.createUser("Ana", "Cruz", "ana@example.com", "9171234567", "secret1", "1990-07-15", "Female");
        shop.signIn(user.id);
        // activity_name product with parameters id 1 is what the tap below turns into
        // ProductDetailActivity with extra id 1.
        shop.server.store.list(shop.server.store.notifications, user.id).add(Store.record("id", "1", "user_id", user.id,
                "description", "Paracetamol 500mg Tablet is back in stock", "image", "", "activity_name", "product",
                "parameters", Store.record("id", "1", "title", "Paracetamol 500mg Tablet"), "url", "", "created_at", "2026-12-01 10:00"));
        NotificationListActivity screen = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        shop.waitForCall("get_notification_list");
        AddressTest.frames(100);
        // getChildAt(0) is the first laid-out row, which exists only after the frame wait above.
        View row = ((RecyclerView) screen.findViewById(R.id.s_recycler_view)).getChildAt(0);
        assertEquals("[Paracetamol 500mg Tablet is back in stock, 2026-12-01 10:00]", ShopServerRule.visibleTexts(row).toString());

        row.performClick();
        Intent next = shadowOf(shop.context).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }
}
