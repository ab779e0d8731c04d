/*
 * Drives the app's request forms under Robolectric against the local shop server that
 * ShopServerRule starts fresh for each test: booking a lab test, asking for a tele-consultation,
 * asking for a medicine that a search did not find, and donating a medicine. Each test builds the
 * screen and waits for the server call that fills its lists. It then walks the contact steps,
 * submits, and waits for the submitting endpoint. Finally it checks the single record the server
 * stored and the text of the SweetAlertDialog that follows. The last test leaves the donation form
 * before the answer arrives and checks that no dialog shows for it.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;


import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import ph.torbevik.app.activity.AskMedicineActivity;
import ph.torbevik.app.activity.ConsultDoctorActivity;
import ph.torbevik.app.activity.DialogSearch;
import ph.torbevik.app.activity.DonateMedicineActivity;
import ph.torbevik.app.activity.LabTestActivity;

@RunWith(RobolectricTestRunner.class)
public class RequestFormsTest {
    /**
     * A new rule instance starts a new server per test, so records stored in one test are not seen
     * by the next.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * The cast is unchecked, so the id must name an EditText in the screen's current layout; an id
     * not in the layout gives a NullPointerException on setText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the name, then the mobile, then passes the email step (skip when email is null). */
    private static void fillContactSteps(Activity screen, String email) {
        type(screen, R.id.edit_first_name, "Lara");
        type(screen, R.id.edit_last_name, "Cruz");
        // Each Next button reads its step's field, so the text must be typed before the click; the
        // lab test shows an empty mobile keeps the form on that step.
        screen.findViewById(R.id.btn_step_next_name).performClick();
        type(screen, R.id.edit_mobile, "9171234567");
        screen.findViewById(R.id.btn_step_next_mobile).performClick();
        // Skipping leaves the email blank, which the consultation test expects to be stored as an
        // empty string.
        if (email == null) {
            screen.findViewById(R.id.txt_email_skip).performClick();
        } else {
            type(screen, R.id.edit_email, email);
            screen.findViewById(R.id.btn_step_next_email).performClick();
        }
    }

    /** The success dialog the form shows with the server's message. */
    private static String successMessage() {
        // Relies on the success dialog being the most recently created one; any dialog opened
        // after it fails the instanceof check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        // Joining all visible texts with spaces lets tests match a phrase from the title or
        // message with contains().
        return String.join(" ", ShopServerRule.visibleTexts(dialog.getWindow().getDecorView()));
    }

    /**
     * The kind is the store's name for the record, which can differ from the endpoint, e.g.
     * "consultation" for consult_doctor; exactly one record is required, so a double submit or
     * none fails.
     */
    private Map<String, Object> onlyRequest(String kind) {
        List<Map<String, Object>> kept = shop.server.store.requests(kind);
        assertEquals(1, kept.size());
        return kept.get(0);
    }

    @Test
    public void labTestIsBookedThroughItsSteps() {
        // setup() runs the activity through resume, so the list request is sent; waitForCall then
        // settles the looper so the spinner is filled before an item is selected.
        LabTestActivity lab = Robolectric.buildActivity(LabTestActivity.class).setup().get();
        shop.waitForCall("get_test_names");
        type(lab, R.id.edit_first_name, "Lara");
        type(lab, R.id.edit_last_name, "Cruz");
        lab.findViewById(R.id.btn_step_next_name).performClick();

        // Clicking Next with the mobile empty must toast and keep the mobile step visible rather
        // than advance.
        lab.findViewById(R.id.btn_step_next_mobile).performClick();
        assertEquals("Please enter mobile number.", ShopServerRule.lastToast());
        assertEquals(View.VISIBLE, lab.findViewById(R.id.lay_step_mobile).getVisibility());

        type(lab, R.id.edit_mobile, "9171234567");
        lab.findViewById(R.id.btn_step_next_mobile).performClick();
        lab.findViewById(R.id.txt_email_skip).performClick();
        ((Spinner) lab.findViewById(R.id.spinner_test_name)).setSelection(1);
        // Index 1 of the spinner filled from get_test_names is expected to be the CBC test
        // asserted below.
        type(lab, R.id.edit_barangay_name, "Lahug");
        type(lab, R.id.edit_details, "Fasting since 10 PM");
        // Spinner selection callbacks are posted to the main looper, so settling first lets the
        // form see the chosen item before submitting.
        ShopServerRule.settle();
        lab.findViewById(R.id.btn_step_next_message).performClick();
        // Waits for the booking to reach the server, then settles so its answer and the success
        // dialog are handled.
        shop.waitForCall("lab_test");

        Map<String, Object> booking = onlyRequest("lab_test");
        assertEquals("Complete Blood Count (CBC)", booking.get("test_name"));
        assertEquals("9171234567", booking.get("mobile"));
        assertEquals("Lahug", booking.get("barangay"));
        assertTrue(successMessage().contains("Complete Blood Count (CBC)"));
    }

    @Test
    public void teleConsultationIsRequested() {
        ConsultDoctorActivity consult = Robolectric.buildActivity(ConsultDoctorActivity.class).setup().get();
        shop.waitForCall("get_consult_types");
        fillContactSteps(consult, null);
        ((Spinner) consult.findViewById(R.id.spinner_consult_type)).setSelection(2);
        // Clicking the date field opens a DatePickerDialog, taken as the latest dialog.
        consult.findViewById(R.id.edit_consult_date).performClick();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so a month value of 3 from LocalDate is passed as 2.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirm click posted before the details are typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(consult, R.id.edit_details, "Rash on both arms for a week");
        ShopServerRule.settle();
        consult.findViewById(R.id.btn_step_next_message).performClick();
        shop.waitForCall("consult_doctor");

        Map<String, Object> request = onlyRequest("consultation");
        assertEquals("Pediatrician", request.get("consult_type_name"));
        // The stored date is compared to LocalDate.toString(), the yyyy-MM-dd form.
        assertEquals(tomorrow.toString(), request.get("consult_date"));
        assertEquals("", request.get("email"));
        assertTrue(successMessage().contains("Pediatrician consultation on " + tomorrow));
    }

    @Test
    public void aMedicineTheSearchDidNotFindIsAskedFor() {
        // A plain AppCompatActivity only hosts the DialogSearch fragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogSearch search = new DialogSearch();
        search.show(host.getSupportFragmentManager(), "search");
        shop.waitForCall("recent_search_history");
        ((EditText) search.getView().findViewById(R.id.edit_search)).setText("zolmitriptan");
        // Advancing the looper clock by two seconds lets the typed query go out as search_product.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With no match found, an AlertDialog is expected; its positive button should start
        // AskMedicineActivity.
        shop.waitForCall("search_product");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // startNext fails unless the next started intent targets this class, then builds the
        // screen from that intent.
        AskMedicineActivity ask = ShopServerRule.startNext(AskMedicineActivity.class);
        fillContactSteps(ask, "lara@example.com");
        AutoCompleteTextView medicine = ask.findViewById(R.id.edit_search_medicine);
        medicine.setText("zolmi");
        // Typing the fragment triggers a search_list call whose results fill the field's adapter.
        shop.waitForCall("search_list");
        assertEquals("Zolmitriptan 2.5mg Tablet", medicine.getAdapter().getItem(0));
        // The user picks the suggestion: the popup puts its text in the field and reports the click.
        medicine.setText((String) medicine.getAdapter().getItem(0), false);
        // The listener is invoked directly with position 0 and a null parent and view.
        medicine.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // The picked medicine is expected as the first visible text in the chip group.
        assertEquals("Zolmitriptan 2.5mg Tablet", ShopServerRule.visibleTexts(ask.findViewById(R.id.chip_group_main)).get(0));
        type(ask, R.id.edit_remark, "Out of stock near me");
        ask.findViewById(R.id.btn_step_next_message).performClick();
        shop.waitForCall("ask_for_medicine");

        Map<String, Object> request = onlyRequest("ask_medicine");
        assertEquals("Zolmitriptan 2.5mg Tablet", request.get("medicine_names"));
        assertEquals("lara@example.com", request.get("email"));
        assertTrue(successMessage().contains("Zolmitriptan 2.5mg Tablet"));
    }

    /** Fills the donation form and submits it. */
    private static DonateMedicineActivity donate() {
        DonateMedicineActivity donate = Robolectric.buildActivity(DonateMedicineActivity.class).setup().get();
        type(donate, R.id.edit_first_name, "Lara");
        type(donate, R.id.edit_last_name, "Cruz");
        type(donate, R.id.edit_mobile, "9171234567");
        type(donate, R.id.edit_email, "lara@example.com");
        type(donate, R.id.edit_details, "10 unopened boxes of amoxicillin, expiry 2027");
        // Returns right after the submit click without waiting, so callers choose whether the
        // screen is left before the answer.
        donate.findViewById(R.id.txt_submit).performClick();
        return donate;
    }

    @Test
    public void aMedicineIsDonated() {
        donate();
        shop.waitForCall("donate_medicine");

        assertEquals("10 unopened boxes of amoxicillin, expiry 2027", onlyRequest("donate_medicine").get("details"));
        // The server's success message is expected to mention pick-up.
        assertTrue(successMessage().contains("pick-up"));
    }

    @Test
    public void aDonationAnsweredAfterTheFormIsLeftShowsNoDialog() {
        // Backing out right after submit leaves the request in flight while the screen finishes.
        donate().onBackPressed();
        shop.waitForCall("donate_medicine");
        // The donation still reaches the server once, even though the form is gone.
        assertEquals(1, shop.server.store.requests("donate_medicine").size());
        ShopServerRule.assertNoDialogShows();
    }
}
