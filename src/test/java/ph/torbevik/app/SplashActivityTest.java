package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
    public void launcherMakesAGuestCartIdAndOpensHome() throws Exception {
        Intent launch = shop.context.getPackageManager().getLaunchIntentForPackage(shop.context.getPackageName());
        assertNotNull(launch);
        launch.setData(Uri.parse("getmedsapp://home?utm_source=newsletter&utm_campaign=june"));
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

        shop.waitForCall("save_utm");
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
        Robolectric.buildActivity(SplashActivity.class).setup();
        shop.waitForCall("save_utm");
        assertEquals(null, shop.server.lastRequest("get_guest_cart"));
        assertEquals("500123", PreferenceConnector.readString(shop.context, "temp_user_id", ""));
    }
}
