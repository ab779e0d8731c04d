/*
 * Checks the membership screen against the shop server. The server reports a payment as not
 * received until the user's id is added to membershipPaid. open waits for both the details call
 * and the contents call before anything is read. The membership preference marks a pending join:
 * the signed-in test sees it cleared once the screen opens, and the guest test sees it set when
 * joining sends the guest to login.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.MembershipActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.Store;

/** The paid membership plan; the stand-in server answers unpaid unless the test says paid. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private MembershipActivity open() {
        MembershipActivity screen = Robolectric.buildActivity(MembershipActivity.class).setup().get();
        shop.waitForCall("get_membership_details");
        shop.waitForCall("get_membership_contents");
        // The extra 100 ms lets the lists lay out the loaded answers.
        AddressTest.frames(100);
        return screen;
    }

    @Test
    public void joiningIsAnsweredUnpaidUntilThePaymentHasArrived() {
        Store.User user = shop.server.store.createUser("Ana", "Cruz", "ana@example.com", "9171234567", "secret1", "1990-07-15", "Female");
        shop.signIn(user.id);
        PreferenceConnector.writeString(shop.context, "membership", "1");
        MembershipActivity screen = open();
        assertEquals("", PreferenceConnector.readString(shop.context, "membership", ""));
        List<String> shown = ShopServerRule.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(shown.contains("Join now for PHP 299.00 / 3 months"));
        assertTrue(shown.contains("5% off"));

        screen.findViewById(R.id.card_subscribe).performClick();
        shop.waitForCall("membership_process");
        // An unpaid answer is still recorded as a request with payment_status unpaid. The user's
        // membership stays 0, no membership_id is stored and the congratulations panel stays
        // hidden.
        assertEquals("Your payment of PHP 299.00 for the membership has not been received yet.", ShopServerRule.lastToast());
        assertEquals("0", user.membership);
        assertEquals("", PreferenceConnector.readString(shop.context, "membership_id", ""));
        assertEquals(View.GONE, screen.findViewById(R.id.lay_congrats).getVisibility());
        assertEquals("unpaid", shop.server.store.requests("membership").get(0).get("payment_status"));

        // With the id marked paid, the next membership_process succeeds. The panel shows, and both
        // the store and preferences hold membership 1.
        shop.server.store.membershipPaid.add(user.id);
        shop.server.clearCalls();
        screen.findViewById(R.id.card_subscribe).performClick();
        shop.waitForCall("membership_process");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_congrats).getVisibility());
        assertEquals("1", PreferenceConnector.readString(shop.context, "membership_id", ""));
        assertEquals("1", user.membership);
    }

    @Test
    public void aGuestWhoJoinsSignsInFirstAndIsBroughtBack() {
        MembershipActivity screen = open();
        screen.findViewById(R.id.card_subscribe).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(shop.context).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", PreferenceConnector.readString(shop.context, "membership", ""));
        // A guest's tap never sends membership_process to the server.
        assertEquals(null, shop.server.lastRequest("membership_process"));
    }
}
