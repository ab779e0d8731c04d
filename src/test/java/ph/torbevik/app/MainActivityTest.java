/*
 * Checks the home screen against the shop server's seeded catalogue. The tests cover what the home
 * shows after the splash, the account tab for a signed-in user, the login redirect for a guest,
 * and hiding a section whose list is empty. Values written through PreferenceConnector before a
 * screen starts act as the app's stored session, while the server store holds carts and catalogue.
 * Screens are either reached through the splash with startNext or built directly with show.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.ProductWishlistActivity;
import ph.torbevik.app.activity.ShareActivity;
import ph.torbevik.app.activity.SplashActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void theStartShowsTheHomeWithTheSeededSectionsAndTheCartCount() {
        // A guest cart is filed under the temp_user_id from preferences. It holds product 1 with
        // quantity 2 and product 6 with quantity 1.
        PreferenceConnector.writeString(shop.context, "temp_user_id", "500123");
        shop.server.store.cart("500123").put("1", 2);
        shop.server.store.cart("500123").put("6", 1);
        // The splash sends save_utm and then starts MainActivity, which is picked up next.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shop.waitForCall("save_utm");

        MainActivity home = ShopServerRule.startNext(MainActivity.class);
        shop.waitForCall("dashboard");
        shop.waitForCall("my_cart_items");

        List<String> texts = ShopServerRule.visibleTexts(home.getWindow().getDecorView());
        for (String seeded : new String[]{"Cetirizine 10mg Tablet", "Daily Multivitamins + Iron Capsule x30",
                "Paracetamol 500mg Tablet", "Vitamins & Supplements", "Kalinga Pharma", "Medicines", "20% OFF",
                "Keeping Blood Pressure in Check", "10% off your first order"}) {
            // The message carries every visible text, so a missing section is easy to spot.
            assertTrue(seeded + " in " + texts, texts.contains(seeded));
        }
        // The badge shows 3, the sum of the quantities 2 + 1, not the 2 distinct products.
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_count).getVisibility());
        // Once the dashboard has loaded, the banner placeholder is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.layout_shimmer_banners).getVisibility());
        // The two seeded main sliders and the three running sales, each in its own pager.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPagerBanner)).getAdapter().getCount());
    }

    @Test
    public void theAccountTabShowsTheUserOpensItsScreensAndLogsOut() {
        // The name and mobile on the account tab come from the preferences written here.
        shop.signIn("7");
        PreferenceConnector.writeString(shop.context, "user_full_name", "Maria Santos");
        PreferenceConnector.writeString(shop.context, "user_mobile", "09171234567");
        // The open_tab extra set to account opens the account tab, so rl_main is hidden.
        MainActivity home = ShopServerRule.show(MainActivity.class,
                new Intent(shop.context, MainActivity.class).putExtra("open_tab", "account")).get();
        shop.waitForCall("dashboard");

        assertEquals(View.GONE, home.findViewById(R.id.rl_main).getVisibility());
        List<String> texts = ShopServerRule.visibleTexts(home.findViewById(R.id.rl_account));
        // The first four texts are the first letter of the full name, the name, the mobile and
        // Logout.
        assertEquals(List.of("M", "Maria Santos", "09171234567", "Logout"), texts.subList(0, 4));
        home.findViewById(R.id.lay_acc_wishlist).performClick();
        assertEquals(ProductWishlistActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.lay_acc_refer_and_earn).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The refer link ends with the signed-in id as uid.
        assertTrue(share.getStringExtra("url").endsWith("/refer-and-earn?uid=7"));
        assertEquals("Refer & Earn", share.getStringExtra("title"));

        // Logout starts the splash with the task cleared. The reads use the defaults true and x,
        // so getting false and an empty string back shows that both keys were actually written and
        // are not just absent.
        home.findViewById(R.id.txt_logout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(false, PreferenceConnector.readBoolean(shop.context, "is_login", true));
        assertEquals("", PreferenceConnector.readString(shop.context, "user_id", "x"));
    }

    @Test
    public void aGuestIsSentToLoginForAScreenThatNeedsAUser() {
        // No signIn here, so the app runs as a guest.
        MainActivity home = ShopServerRule.show(MainActivity.class, new Intent(shop.context, MainActivity.class)).get();
        shop.waitForCall("dashboard");
        home.findViewById(R.id.lay_acc_manage_address).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSectionWithNothingToShowIsHidden() {
        // Replacing offers with an empty list before the screen starts leaves that section with
        // nothing to show. Deal of the day still has data and stays visible.
        shop.server.catalogue.all.put("offers", new java.util.ArrayList<>());
        MainActivity home = ShopServerRule.show(MainActivity.class, new Intent(shop.context, MainActivity.class)).get();
        shop.waitForCall("dashboard");
        assertEquals(View.GONE, home.findViewById(R.id.lay_offers).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_deal_of_day_products).getVisibility());
    }
}
