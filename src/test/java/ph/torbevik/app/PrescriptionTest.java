/*
 * Drives the prescription and patient screens end to end under Robolectric, against the local shop
 * server held by the rule. Each test signs a user in through the store, opens activities with
 * ShopServerRule.show or startNext, and taps views by id. It then waits for named server calls and
 * checks the store's patients, prescriptions and request lists. The helpers hold the shared steps:
 * signedInUser creates and signs in an account, seedPatient writes one patient and a two-image
 * prescription straight into the store, pickFromGallery answers the chooser's gallery request with
 * a file of known bytes, and sendAgain walks the resend flow up to its last tap. Store lists are
 * keyed by user id, so each test reads back with the id its helper returned.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import ph.torbevik.app.activity.ImageSingleActivity;
import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.OrderMedicinesActivity;
import ph.torbevik.app.activity.PatientListActivity;
import ph.torbevik.app.activity.PatientViewActivity;
import ph.torbevik.app.activity.PrescriptionListActivity;
import ph.torbevik.app.activity.UploadPresActivity;
import ph.torbevik.app.activity.UploadedPresActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets a fresh rule;
     * its server, store and context are what all the helpers read.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * These bytes are what the gallery pick hands the app, and the upload test expects the server
     * to serve them back unchanged; flag 0 is Base64.DEFAULT.
     */
    static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    /**
     * Creates the account in the server's store and signs the app in as it. The returned id keys
     * that user's patients and prescriptions lists in every later read.
     */
    private String signedInUser() {
        String id = shop.server.store.createUser("Maria", "Santos", "maria@example.com", "9171234567", "secret1", "1980-01-01", "Female").id;
        shop.signIn(id);
        return id;
    }

    /** A patient with one prescription of two images, as the server holds them after an upload. */
    private void seedPatient(String userId) {
        // Writes the record into the store directly, without going through the app. Its id 7 is
        // what the prescription below points to through patient_id. senior_citizen 1 with
        // physical_disabled 0 is what the patient view's visibility checks rely on.
        shop.server.store.list(shop.server.store.patients, userId).add(Store.record("id", "7", "customer_id", userId,
                "name", "Jose Reyes", "mobile", "9181112222", "age", "70", "sex", "Male", "disease", "Asthma",
                "senior_citizen", "1", "physical_disabled", "0", "is_default", "1",
                "senior_citizen_disabled_id", shop.server.hostUrl() + "uploads/id.png", "senior_citizen_purchase_booklet", "",
                "physical_disabled_disabled_id", "", "physical_disabled_purchase_booklet", ""));
        // The prescription field is a comma-joined list of image URLs on the test server, so
        // split(",") yields the two images the prescription list shows. prescription_id 3 and
        // patient_id 7 are the values the resend test expects in the order request.
        shop.server.store.list(shop.server.store.prescriptions, userId).add(Store.record("prescription_id", "3", "patient_id", "7",
                "prescription", shop.server.hostUrl() + "uploads/a.png," + shop.server.hostUrl() + "uploads/b.png",
                "created_at", "2026-12-01 10:00:00"));
    }

    /**
     * Every click is followed by settle, so callers can assert straight after a click without
     * settling themselves.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShopServerRule.settle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks an image through the chooser's gallery entry: the gallery answers with a PNG file's Uri. */
    private static void pickFromGallery(Activity upload, Runnable openChooser) throws Exception {
        // openChooser must leave the chooser dialog showing, because the next step clicks the
        // gallery entry inside the latest dialog.
        openChooser.run();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_gallery).performClick();
        // The gallery entry starts an ACTION_GET_CONTENT request for a result. It is answered with
        // that same intent so the activity can match the result to its request.
        ShadowActivity.IntentForResult asked = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // A real temp file holds the bytes, so the app can read them back through a file Uri just
        // as it would from a gallery.
        File png = File.createTempFile("pres", ".png");
        Files.write(png.toPath(), PNG);
        shadowOf(upload).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /**
     * A RecyclerView attaches no children until it is measured and laid out, so getChildAt would
     * return null before this. getChildAt indexes attached children, which match adapter positions
     * only while the list is unscrolled.
     */
    private static View tile(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid.getChildAt(position);
    }

    /**
     * Clicks the confirm button of the most recent SweetAlert dialog and then settles, so the
     * dialog's handlers, such as finishing the activity, have run before the caller checks.
     */
    private static void confirmSweetAlert() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShopServerRule.settle();
    }

    @Test
    public void uploadsAPrescriptionWithTwoImagesForANewPatient() throws Exception {
        String userId = signedInUser();
        OrderMedicinesActivity home = ShopServerRule.show(OrderMedicinesActivity.class, new Intent()).get();
        click(home, R.id.lay_upload_prescription);
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        // The home screen starts the upload for a result with request code 450; the test later
        // answers through that same intent.
        assertEquals(450, opened.requestCode);
        // The upload activity is built from the very intent the home screen started, so it
        // receives the real extras.
        UploadPresActivity upload = ShopServerRule.show(UploadPresActivity.class, opened.intent).get();

        pickFromGallery(upload, () -> upload.findViewById(R.id.lay_upload_prescription).performClick());
        // Three picks (one through the grid's own "add image" tile), then the first is removed.
        RecyclerView grid = upload.findViewById(R.id.recycler_view_upload_image);
        // After one pick, the grid holds that image at position 0 and its add tile at position 1.
        // Tapping the add tile opens the same chooser as the main upload button.
        pickFromGallery(upload, () -> tile(grid, 1).performClick());
        pickFromGallery(upload, () -> upload.findViewById(R.id.lay_upload_prescription).performClick());
        // Removing position 0 drops the first pick: 3 images picked minus 1 removed leaves the (2)
        // that the header count shows.
        tile(grid, 0).findViewById(R.id.lay_remove).performClick();
        assertTrue(ShopServerRule.visibleTexts(upload.getWindow().getDecorView()).contains("Attached prescriptions (2)"));

        // The form is walked one step at a time: each field is typed first, then that step's next
        // button is clicked.
        click(upload, R.id.btn_step_next_pres);
        type(upload, R.id.edit_first_name, "Ana");
        type(upload, R.id.edit_last_name, "Cruz");
        click(upload, R.id.btn_step_next_name);
        type(upload, R.id.edit_mobile, "9175550101");
        click(upload, R.id.btn_step_next_mobile);
        type(upload, R.id.edit_age, "34");
        click(upload, R.id.btn_step_next_age);
        ((android.widget.Spinner) upload.findViewById(R.id.spinner_gender)).setSelection(1);
        // The gender spinner position 1 selected just above is what the server later stores as
        // Female.
        type(upload, R.id.edit_disease, "Hypertension");
        click(upload, R.id.btn_step_next_patient);
        // Answering no to physical disability, then passing the senior citizen step with no ids,
        // lets the form submit.
        click(upload, R.id.btn_check_phy_no);
        click(upload, R.id.btn_step_next_physically);
        click(upload, R.id.btn_step_next_senior_citizen);
        shop.waitForCall("add_patient");

        // get(0) is the new patient, because this user had no patients before the upload.
        Map<String, Object> patient = shop.server.store.list(shop.server.store.patients, userId).get(0);
        assertEquals("Ana Cruz", patient.get("name"));
        assertEquals("Female", patient.get("sex"));
        assertEquals("9175550101", patient.get("mobile"));
        Map<String, Object> pres = shop.server.store.list(shop.server.store.prescriptions, userId).get(0);
        // The prescription is linked to the patient that the same flow just created, through the
        // server-assigned id.
        assertEquals(patient.get("id"), pres.get("patient_id"));
        String[] urls = ((String) pres.get("prescription")).split(",");
        assertEquals(2, urls.length);
        // Fetching the second URL back from the server shows that the bytes read from the temp
        // file arrived intact.
        try (InputStream in = new URL(urls[1]).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
        // Exactly one prescription order request is recorded for the whole upload.
        assertEquals(1, shop.server.store.requests("prescription_orders").size());

        // Ok on the success message returns RESULT_OK, and the order screen asks for an in-app review.
        confirmSweetAlert();
        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The home screen is handed the upload's result directly, because the two activities were
        // built separately and are not linked by Robolectric.
        shadowOf(home).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        // Two seconds of main looper time are run, so work the home screen posts with a delay
        // after the result also executes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShopServerRule.settle();
        // Play's review service is not on this host: the request ends in the code's own fallback.
        assertTrue(ShadowLog.getLogsForTag("OrderMedicinesActivity").stream().anyMatch(l -> l.msg.equals("Review API Show Native")));
    }

    @Test
    public void aGuestSignsInFirstAndAnUploadWithoutImageShowsTheMessage() {
        OrderMedicinesActivity home = ShopServerRule.show(OrderMedicinesActivity.class, new Intent()).get();
        click(home, R.id.lay_upload_prescription);
        // With no user signed in, the upload tile opens the login screen instead of the upload
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop.context).getNextStartedActivity().getComponent().getClassName());
        // The redirect preference holds 1 once the guest has been sent to login from the upload
        // tile.
        assertEquals("1", PreferenceConnector.readString(shop.context, "upload_pres_redirect", ""));

        // After sign-in the login screens open the upload as these extras say.
        signedInUser();
        // These extras give an empty patient_id, set prescription_required to 1 and mark the start
        // as from_login.
        Intent intent = new Intent().putExtra("patient_id", "").putExtra("action", "upload_prescription")
                .putExtra("prescription_required", "1").putExtra("title", "Upload Prescription").putExtra("from_login", "1");
        UploadPresActivity upload = ShopServerRule.show(UploadPresActivity.class, intent).get();
        // With no image attached, the first step refuses to advance. The toast shows, the
        // prescription step stays visible and the patient step stays hidden.
        click(upload, R.id.btn_step_next_pres);
        assertEquals("Please upload prescription.", ShopServerRule.lastToast());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.lay_step_pres).getVisibility());
        assertEquals(View.GONE, upload.findViewById(R.id.lay_step_patient).getVisibility());
    }

    @Test
    public void thePatientAndPrescriptionShowInTheirListsAndViews() {
        String userId = signedInUser();
        seedPatient(userId);
        PatientListActivity list = ShopServerRule.show(PatientListActivity.class, new Intent()).get();
        // The list fills only after get_checkout_patients answers, so its rows are read only after
        // that call.
        shop.waitForCall("get_checkout_patients");
        RecyclerView rows = list.findViewById(R.id.recycler_view_cart);
        // The seeded record's name, sex and mobile appear together in its row.
        assertTrue(ShopServerRule.visibleTexts(rows).contains("Jose Reyes\nMale\n9181112222"));

        rows.getChildAt(0).findViewById(R.id.img_view).performClick();
        // The row's image opens the patient view, which loads the record through get_patient
        // before its texts are read.
        PatientViewActivity view = ShopServerRule.startNext(PatientViewActivity.class);
        shop.waitForCall("get_patient");
        List<String> texts = ShopServerRule.visibleTexts(view.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Name: Jose Reyes") && texts.contains("Age: 70") && texts.contains("Disease: Asthma"));
        // senior_citizen 1 shows the senior section, and physical_disabled 0 keeps the disability
        // section hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.lay_senior_citizen).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.lay_physical_disabled).getVisibility());

        click(view, R.id.txt_prescription);
        PrescriptionListActivity prescriptions = ShopServerRule.startNext(PrescriptionListActivity.class);
        shop.waitForCall("get_prescription_list");
        RecyclerView presRows = prescriptions.findViewById(R.id.recycler_view_cart);
        // A single prescription row holds a nested grid with one tile per comma-separated URL,
        // which gives two here.
        assertEquals(1, presRows.getAdapter().getItemCount());
        RecyclerView images = presRows.getChildAt(0).findViewById(R.id.recycler_view_pres);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second image starts the single-image screen with that image's URL as
        // image_url.
        images.getChildAt(1).performClick();
        Intent image = shadowOf(shop.context).getNextStartedActivity();
        assertEquals(shop.server.hostUrl() + "uploads/b.png", image.getStringExtra("image_url"));
        // The single-image screen is opened from that intent to check it can start from it.
        ShopServerRule.show(ImageSingleActivity.class, image);

        // Deleting the patient after confirming empties the list.
        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // rows still refers to the patient list's RecyclerView behind the other screens.
        // Confirming the dialog sends delete_patient and then reloads the list.
        shop.waitForCall("delete_patient");
        shop.waitForCall("get_checkout_patients");
        assertEquals("Patient deleted successfully.", ShopServerRule.lastToast());
        assertEquals(0, shop.server.store.list(shop.server.store.patients, userId).size());
        // With the list empty, the add-new button shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.mb_add_new).getVisibility());
    }

    @Test
    public void aPatientAddedFromThePatientListKeepsTheSeniorCitizenIds() throws Exception {
        String userId = signedInUser();
        PatientListActivity list = ShopServerRule.show(PatientListActivity.class, new Intent()).get();
        shop.waitForCall("get_checkout_patients");
        click(list, R.id.mb_add_new);
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        UploadPresActivity upload = ShopServerRule.show(UploadPresActivity.class, opened.intent).get();
        // Opened from the patient list, the upload screen hides the prescription step, so the flow
        // starts at the name.
        assertEquals(View.GONE, upload.findViewById(R.id.lay_step_pres).getVisibility());

        type(upload, R.id.edit_first_name, "Lola");
        type(upload, R.id.edit_last_name, "Basyang");
        click(upload, R.id.btn_step_next_name);
        type(upload, R.id.edit_mobile, "9190001111");
        click(upload, R.id.btn_step_next_mobile);
        type(upload, R.id.edit_age, "81");
        click(upload, R.id.btn_step_next_age);
        // No gender is chosen in this flow, and the list later shows the patient as Male.
        click(upload, R.id.btn_step_next_patient);
        // The physical disability question is skipped and the senior citizen question answered
        // yes.
        click(upload, R.id.txt_phy_skip);
        click(upload, R.id.btn_check_sen_yes);
        click(upload, R.id.btn_step_next_senior_citizen);
        // Yes to senior citizen without both images is refused with a toast, and no add_patient
        // request is made.
        assertEquals("Please upload senior citizen ID and purchase booklet.", ShopServerRule.lastToast());
        // The IDs come from the camera once its permission is granted.
        shadowOf(shop.context).grantPermissions(Manifest.permission.CAMERA);
        // Each id tile opens the chooser, and its camera entry starts ACTION_IMAGE_CAPTURE. That
        // request is answered with a 4 by 4 bitmap in the data extra, the form a capture result
        // carries without an output Uri.
        for (int tile : new int[]{R.id.layupload_sen_dis_id, R.id.layupload_sen_pur_id}) {
            click(upload, tile);
            ShadowDialog.getLatestDialog().findViewById(R.id.lay_camera).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(upload).getNextStartedActivityForResult();
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        }
        // The booklet preview turning visible shows that the second capture was accepted.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.relayoutupload_sen_pur_id).getVisibility());
        click(upload, R.id.btn_step_next_senior_citizen);
        shop.waitForCall("add_patient");

        Map<String, Object> patient = shop.server.store.list(shop.server.store.patients, userId).get(0);
        assertEquals("Lola Basyang", patient.get("name"));
        assertEquals("1", patient.get("senior_citizen"));
        // The booklet image was uploaded, so the stored field is a URL under the test server's
        // uploads path rather than empty.
        assertTrue(((String) patient.get("senior_citizen_purchase_booklet")).startsWith(shop.server.hostUrl() + "uploads/"));
        assertEquals("", patient.get("physical_disabled_disabled_id"));
        // No disability id and no prescription are stored, since neither step was filled in.
        assertEquals(0, shop.server.store.list(shop.server.store.prescriptions, userId).size());

        confirmSweetAlert();
        // The list receives the upload's result directly, reloads, and then shows the new patient.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        shop.waitForCall("get_checkout_patients");
        assertTrue(ShopServerRule.visibleTexts(list.findViewById(R.id.recycler_view_cart)).contains("Lola Basyang\nMale\n9190001111"));
    }

    /** From Order Medicines, picks the seeded patient's prescription and sends it again. */
    private UploadedPresActivity sendAgain() {
        String userId = signedInUser();
        seedPatient(userId);
        OrderMedicinesActivity home = ShopServerRule.show(OrderMedicinesActivity.class, new Intent()).get();
        click(home, R.id.lay_uploaded_prescription);
        UploadedPresActivity uploaded = ShopServerRule.startNext(UploadedPresActivity.class);
        // The patient spinner fills from get_patients, and position 1 selects the seeded patient.
        shop.waitForCall("get_patients");

        ((android.widget.Spinner) uploaded.findViewById(R.id.spinner_patient)).setSelection(1);
        ShopServerRule.settle();
        click(uploaded, R.id.btn_step_next_patient);
        // Choosing the patient loads its prescriptions; the first row is selected before the final
        // tap.
        shop.waitForCall("get_prescription_list");
        RecyclerView rows = uploaded.findViewById(R.id.recycler_view_prescription);
        rows.getChildAt(0).performClick();
        // This last tap is not followed by settle, so the caller decides whether the screen is
        // still open when the answer arrives.
        uploaded.findViewById(R.id.btn_step_next_prescription).performClick();
        return uploaded;
    }

    @Test
    public void anUploadedPrescriptionIsSentAgain() {
        UploadedPresActivity uploaded = sendAgain();
        shop.waitForCall("upload_previous_prescription");

        List<Map<String, Object>> orders = shop.server.store.requests("prescription_orders");
        assertEquals(1, orders.size());
        // The order carries the seeded ids: prescription 3 for patient 7.
        assertEquals("3", orders.get(0).get("prescription_id"));
        assertEquals("7", orders.get(0).get("patient_id"));
        confirmSweetAlert();
        // Confirming the success dialog finishes the resend screen.
        assertTrue(uploaded.isFinishing());
    }

    @Test
    public void aPrescriptionSentAgainAnsweredAfterTheScreenIsLeftShowsNoDialog() {
        // The screen is left before the answer arrives. The order is still recorded, but no dialog
        // may show for the screen that is gone.
        sendAgain().onBackPressed();
        shop.waitForCall("upload_previous_prescription");
        assertEquals(1, shop.server.store.requests("prescription_orders").size());
        ShopServerRule.assertNoDialogShows();
    }
}
