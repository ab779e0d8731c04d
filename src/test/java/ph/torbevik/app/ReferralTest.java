/*
 * Tests the referral wallet and sharing. @Before signs in a user, records two other users as
 * referred by them, gives only one of the two a delivered order, and opens WalletReferralActivity
 * once its coin details have loaded. The tests check the counts, the list of referred customers,
 * and the referral link and share intent.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ph.torbevik.app.activity.ReferredCustomersActivity;
import ph.torbevik.app.activity.ShareActivity;
import ph.torbevik.app.activity.WalletReferralActivity;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    Store store;
    String id;
    WalletReferralActivity referral;

    @Before
    public void openReferralWallet() {
        store = shop.server.store;
        id = store.createUser("Ana", "Reyes", "ana@example.com", "09171234567", "secret1", "1990-01-01", "Female").id;
        shop.signIn(id);
        Store.User ordered = store.createUser("Ben", "Cruz", "ben@example.com", "09181234567", "secret2", "1991-02-02", "Male");
        Store.User waiting = store.createUser("Carla", "Santos", "carla@example.com", "09191234567", "secret3", "1992-03-03", "Female");
        // referredBy maps a referred user's id to the id of the user who referred them.
        store.referredBy.put(ordered.id, id);
        store.referredBy.put(waiting.id, id);
        // Only this referred user has an order, so the active count is 1 while the total is 2.
        store.orders.add(Store.record("id", "1", "customer_id", ordered.id, "status", "Delivered"));
        referral = Robolectric.buildActivity(WalletReferralActivity.class).setup().get();
        shop.waitForCall("get_user_coins_details");
    }

    @Test
    public void referredCustomersShowWhoHasOrdered() {
        // "2" counts both referred users, and "1" counts only the one who has ordered.
        assertEquals("2", ((TextView) referral.findViewById(R.id.txt_total_refer)).getText().toString());
        assertEquals("1", ((TextView) referral.findViewById(R.id.txt_active_refer)).getText().toString());

        // Tapping the total opens the list of referred customers.
        referral.findViewById(R.id.txt_total_refer).performClick();
        ReferredCustomersActivity list = ShopServerRule.startNext(ReferredCustomersActivity.class);
        shop.waitForCall("get_referred_customers");
        // The texts are read only from the list's rows, and each name is paired with its order
        // state.
        List<String> texts = ShopServerRule.visibleTexts(list.findViewById(R.id.rv_withdrawal));
        assertTrue(texts.toString(), texts.containsAll(List.of("Ben Cruz", "Ordered", "Carla Santos", "No order yet")));
    }

    @Test
    public void shareSendsTheUsersReferralLink() {
        referral.findViewById(R.id.txtRefer1).performClick();
        ShareActivity share = ShopServerRule.startNext(ShareActivity.class);
        String link = ((TextView) share.findViewById(R.id.txt_refer_url)).getText().toString();
        // The link ends with the signed-in user's id as uid.
        assertTrue(link, link.endsWith("/refer-and-earn?uid=" + id));

        share.findViewById(R.id.lay_refer).performClick();
        // Sharing wraps an ACTION_SEND in a chooser, so the send intent is taken from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with the same link the screen shows.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }
}
