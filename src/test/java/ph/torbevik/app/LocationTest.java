/*
 * Robolectric tests that the delivery location screen sets the user's location, from a saved
 * address or from the phone's last known position, and refuses a pincode the server does not
 * serve. Each path ends in an update_user_location call. On success the screen stores address,
 * latitude, longitude and post code in preferences and finishes. The address path goes through
 * AddressListActivity for a result, which the test builds from the started intent and returns by
 * hand.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ph.torbevik.app.activity.AddressListActivity;
import ph.torbevik.app.activity.LocationActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.Store;

/** The delivery location, by pincode, by one of the user's saved addresses or by the phone's position. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void anUnservedPincodeIsRefusedThenAPickedSavedAddressBecomesTheLocation() {
        Store.User user = shop.server.store.createUser("Ana", "Cruz", "ana@example.com", "9171234567", "secret1", "1990-07-15", "Female");
        shop.signIn(user.id);
        // One saved address with real coordinates. Its latitude, longitude and post code must
        // reach the preferences unchanged.
        shop.server.store.list(shop.server.store.addresses, user.id).add(Store.record("id", "7", "customer_id", user.id,
                "name", "Ana Cruz", "house", "12 Rizal St", "province", "Metro Manila", "city", "Quezon City",
                "barangay", "Batasan Hills", "post_code", "1126", "mobile", "9171234567", "address_type", "HOME",
                "other_notes", "", "location", "", "latitude", "14.6832", "longitude", "121.1004", "is_default", "1",
                "created", "2026-12-01 10:00:00"));
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        shop.waitForCall("get_address_list");
        AddressTest.frames(100);
        RecyclerView saved = screen.findViewById(R.id.rv_addresses);
        // Two rows: the one saved address, then a fixed row for adding a new one.
        assertEquals(2, saved.getChildCount());
        assertTrue(ShopServerRule.visibleTexts(saved.getChildAt(0)).contains("HOME"));
        assertEquals("[+ Add new address]", ShopServerRule.visibleTexts(saved.getChildAt(1)).toString());

        ((EditText) screen.findViewById(R.id.edt_pincode)).setText("9999");
        screen.findViewById(R.id.btn_check).performClick();
        // The pincode is checked through update_user_location. A refusal shows the message and
        // leaves user_current_postcode unset, so it still reads as empty.
        shop.waitForCall("update_user_location");
        TextView invalid = screen.findViewById(R.id.tv_invalid_pincode);
        assertEquals(View.VISIBLE, invalid.getVisibility());
        assertEquals("Sorry, we do not deliver to this pincode yet.", invalid.getText().toString());
        assertEquals("", PreferenceConnector.readString(shop.context, "user_current_postcode", ""));

        // The address path sends get_address_list and update_user_location again, so earlier calls
        // are cleared first.
        shop.server.clearCalls();
        screen.findViewById(R.id.ll_view_address).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, started.intent).setup().get();
        shop.waitForCall("get_address_list");
        AddressTest.frames(100);
        ((RecyclerView) list.findViewById(R.id.recycler_view_cart)).getChildAt(0).performClick();
        // Picking row 0 and then the action button returns RESULT_OK with the chosen address,
        // which is handed back to the location screen.
        list.findViewById(R.id.txt_action).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        shop.waitForCall("update_user_location");

        // The stored address leaves out the name and post code, unlike the order address in
        // checkout. The post code 1126 is kept separately.
        assertEquals("12 Rizal St, Batasan Hills, Quezon City, Metro Manila", PreferenceConnector.readString(shop.context, "user_current_address", ""));
        assertEquals("14.6832", PreferenceConnector.readString(shop.context, "user_current_lat", ""));
        assertEquals("121.1004", PreferenceConnector.readString(shop.context, "user_current_lng", ""));
        assertEquals("1126", PreferenceConnector.readString(shop.context, "user_current_postcode", ""));
        // The server's stored location for the user is updated too, not only the local
        // preferences.
        assertEquals("1126", shop.server.store.locations.get(user.id).get("post_code"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePhonesPositionBecomesTheLocation() {
        // Without the fine-location permission the screen would have no position to read.
        shadowOf(shop.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(14.5995);
        here.setLongitude(120.9842);
        // The screen reads a last known GPS fix rather than waiting for a live update, so setting
        // one here is enough.
        shadowOf((LocationManager) shop.context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        screen.findViewById(R.id.tv_select_current_location).performClick();
        shop.waitForCall("update_user_location");

        // Coordinates are stored as their decimal strings, with 14.5995 kept as "14.5995".
        assertEquals("14.5995", PreferenceConnector.readString(shop.context, "user_current_lat", ""));
        assertEquals("120.9842", PreferenceConnector.readString(shop.context, "user_current_lng", ""));
        assertTrue(screen.isFinishing());
    }
}
