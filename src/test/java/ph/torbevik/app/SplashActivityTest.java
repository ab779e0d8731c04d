/*
 * Checks how the splash screen starts the app. A browsable link must resolve through the manifest
 * to SplashActivity, which makes a guest id, reports the link's UTM values to save_utm and opens
 * home. A launch with a guest id already stored must keep that id and request no guest cart.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.SplashActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void campaignLinkStartsTheAppWithAGuestCartIdAndOpensHome() {
        // The link carries utm_source and utm_campaign but no utm_medium, which must be sent as an
        // empty string.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("getmedsapp://home?utm_source=newsletter&utm_campaign=june"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager also checks the manifest's intent filter for this
        // scheme, not only the activity class.
        ResolveInfo found = shop.context.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link).setup();

        shop.waitForCall("save_utm");
        // The first guest id the server handed out, which the app must have stored and sent with
        // save_utm.
        String made = shop.server.store.guestIds.iterator().next();
        assertEquals(made, PreferenceConnector.readString(shop.context, "temp_user_id", ""));
        assertEquals("newsletter", shop.server.lastRequest("save_utm").param("utm_source"));
        assertEquals("", shop.server.lastRequest("save_utm").param("utm_medium"));
        assertEquals(made, shop.server.lastRequest("save_utm").param("temp_user_id"));
        assertEquals(MainActivity.class.getName(), shadowOf(shop.context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKnownGuestKeepsItsCart() {
        PreferenceConnector.writeString(shop.context, "temp_user_id", "500123");
        Intent launch = shop.context.getPackageManager().getLaunchIntentForPackage(shop.context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shop.waitForCall("save_utm");
        // A stored id means no get_guest_cart call is made and the id stays 500123.
        assertEquals(null, shop.server.lastRequest("get_guest_cart"));
        assertEquals("500123", PreferenceConnector.readString(shop.context, "temp_user_id", ""));
    }
}
