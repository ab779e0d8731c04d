/*
 * Drives the address screens against the server from ShopServerRule: a signed-in user adds an
 * address through the form, edits it, views it and deletes it, and each step is checked on screen
 * and in the server's store. The helpers share the started field. openForm records the form intent
 * that the list launched for a result, and save later hands the form's result back to the list
 * with that same intent, so openForm must run before each save. Recorded server calls are cleared
 * before several waits, so each of those waits looks only at calls made after that point.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import ph.torbevik.app.activity.AddressDetailActivity;
import ph.torbevik.app.activity.AddressListActivity;
import ph.torbevik.app.activity.AddressViewActivity;
import shopserver.Store;

/** The address book, its form (province, city, barangay) and the read-only view. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Runs the main looper's clock forward (layout passes, the form's 1.5 s first-load delay). */
    static void frames(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Walks every item and selects each one whose text matches, so the last match wins. If no item
     * matches, the spinner keeps its current selection. The 100 ms that follow let the selection
     * take effect on the main looper.
     */
    static void pick(Activity form, int spinnerId, String name) {
        Spinner spinner = form.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) spinner.setSelection(i);
        }
        frames(100);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Builds the form the list started for a result, and hands the form's result back to the list. */
    ShadowActivity.IntentForResult started;

    /**
     * Calls are cleared first, so get_address_single must come from the form built here. The 1600
     * ms wait covers the form's first-load delay.
     */
    AddressDetailActivity openForm(AddressListActivity list) {
        shop.server.clearCalls();
        started = shadowOf(list).getNextStartedActivityForResult();
        AddressDetailActivity form = Robolectric.buildActivity(AddressDetailActivity.class, started.intent).setup().get();
        shop.waitForCall("get_address_single");
        frames(1600);
        return form;
    }

    /**
     * Both adding and editing end in add_address, as the edit step below shows. The list refreshes
     * only after receiveResult hands it the form's result code and intent, so get_address_list is
     * awaited after that hand-back and not after the save.
     */
    void save(AddressListActivity list, AddressDetailActivity form) {
        form.findViewById(R.id.txt_verify).performClick();
        shop.waitForCall("add_address");
        shop.server.clearCalls();
        shadowOf(list).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shop.waitForCall("get_address_list");
        frames(100);
    }

    /**
     * Reads only the first laid-out child. The test never keeps more than one address.
     */
    static View row(AddressListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recycler_view_cart)).getChildAt(0);
    }

    @Test
    public void addEditViewAndDeleteAnAddress() {
        // The user exists only in the server's store; signIn makes the app act as that id.
        Store.User user = shop.server.store.createUser("Ana", "Cruz", "ana@example.com", "9171234567", "secret1", "1990-07-15", "Female");
        shop.signIn(user.id);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        shop.waitForCall("get_address_list");
        // With an empty address book, the add button is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.mb_add_new).getVisibility());

        list.findViewById(R.id.mb_add_new).performClick();
        AddressDetailActivity form = openForm(list);
        type(form, R.id.edit_name, "Ana Cruz");
        type(form, R.id.edit_mobile, "9171234567");
        type(form, R.id.edit_house, "12 Rizal St");
        // Each level loads the next: picking a province sends get_city_by_province, and the city
        // spinner is only filled by its answer, so each pick waits for the call before it. The
        // barangay works the same way.
        pick(form, R.id.spinner_province, "Metro Manila");
        shop.waitForCall("get_city_by_province");
        pick(form, R.id.spinner_city, "Quezon City");
        shop.waitForCall("get_barangay_by_city");
        pick(form, R.id.spinner_barangay, "Batasan Hills");
        type(form, R.id.edit_post_code, "1126");
        form.findViewById(R.id.rb_office).performClick();
        save(list, form);
        // This is the store's own list, and it is read again after the edit and the delete. Those
        // later checks hold only because the store changes this list in place.
        List<Map<String, Object>> saved = shop.server.store.list(shop.server.store.addresses, user.id);
        assertEquals(1, saved.size());
        assertEquals("Batasan Hills", saved.get(0).get("barangay"));
        assertEquals("OFFICE", saved.get(0).get("address_type"));
        assertTrue(ShopServerRule.visibleTexts(row(list)).get(0).contains("12 Rizal St"));

        // Editing restores the saved province, city and barangay, so only the house changes.
        row(list).findViewById(R.id.img_edit).performClick();
        form = openForm(list);
        assertEquals("Batasan Hills", ((Spinner) form.findViewById(R.id.spinner_barangay)).getSelectedItem().toString());
        type(form, R.id.edit_house, "14 Rizal St");
        save(list, form);
        // The edit changes the existing record and adds none, so index 0 holds the new house and
        // the barangay is unchanged.
        assertEquals("14 Rizal St", saved.get(0).get("house"));
        assertEquals("Batasan Hills", saved.get(0).get("barangay"));

        row(list).findViewById(R.id.img_view).performClick();
        // The view screen is not started for a result, so startNext builds it, not openForm.
        AddressViewActivity view = ShopServerRule.startNext(AddressViewActivity.class);
        shop.waitForCall("get_address");
        assertTrue(ShopServerRule.visibleTexts(view.findViewById(R.id.lay_main)).contains("City: Quezon City"));

        shop.server.clearCalls();
        // Delete asks for confirmation first. Only the positive button removes the record, after
        // which the list reloads, the store list is empty and the add button shows again.
        row(list).findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shop.waitForCall("get_address_list");
        assertEquals(0, saved.size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.mb_add_new).getVisibility());
    }
}
