/*
 * Tests the profile flows against the rule's shop server: opening the profile from the home
 * account header, editing it, changing the password and logging out. Before each test, signIn
 * creates a user in the store, signs in as it and writes the profile preferences the screens read.
 * Later checks can then compare the store's user object, the preferences and the screen text. The
 * last test sends both saves and leaves each screen at once, so their answers arrive after the
 * screen is gone.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ph.torbevik.app.activity.ChangePasswordActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.ProfileActivity;
import ph.torbevik.app.activity.SplashActivity;
import ph.torbevik.app.activity.UpdateProfileActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.Store;

/** Profile (from the home's account header), edit profile, change password, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    /**
     * The store's user object: after a save, first_name and checkPassword show the change made
     * through the app.
     */
    Store.User user;

    @Before
    public void signIn() {
        user = shop.server.store.createUser("Ana", "Cruz", "ana@example.com", "9171234567", "secret1", "1990-07-15", "Female");
        shop.signIn(user.id);
        // Each pair is a preference key and the value the screens read; the date of birth and
        // gender are copied from the created user.
        String[][] prefs = {{"user_full_name", "Ana Cruz"}, {"user_first_name", "Ana"}, {"user_last_name", "Cruz"},
                {"user_email", user.email}, {"user_mobile", user.mobile}, {"user_dob", user.dob}, {"user_gender", user.gender}};
        for (String[] p : prefs) PreferenceConnector.writeString(shop.context, p[0], p[1]);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Joins the latest dialog's visible texts with |, or returns empty when that dialog is not
     * showing, so a dismissed dialog never matches a contains check.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() ? String.join("|", ShopServerRule.visibleTexts(d.getWindow().getDecorView())) : "";
    }

    @Test
    public void editProfileRefusesAnEmptyNameThenSavesAndLogoutRestarts() {
        MainActivity home = ShopServerRule.show(MainActivity.class,
                new Intent(shop.context, MainActivity.class).putExtra("open_tab", "account")).get();
        // The account header starts the profile screen, which is then built from that same intent.
        home.findViewById(R.id.lay_account).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        // Built with Robolectric directly, so it can later be paused and resumed to make it reread
        // the preferences.
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup();
        assertTrue(ShopServerRule.visibleTexts(profile.get().getWindow().getDecorView()).contains("Ana Cruz"));
        profile.get().findViewById(R.id.lay_edit_profile).performClick();
        UpdateProfileActivity edit = ShopServerRule.startNext(UpdateProfileActivity.class);
        // The edit form loads from get_custome_update_profile before its submit button is checked.
        shop.waitForCall("get_custome_update_profile");
        View submit = edit.findViewById(R.id.txt_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());

        // An empty first name is refused on the device: a toast shows and no update_profile
        // request is sent.
        type(edit, R.id.edit_first_name, "");
        submit.performClick();
        assertEquals("Please enter first name.", ShopServerRule.lastToast());
        assertEquals(null, shop.server.lastRequest("update_profile"));

        type(edit, R.id.edit_first_name, "Anna");
        submit.performClick();
        shop.waitForCall("update_profile");
        assertTrue(dialogText().contains("Profile updated successfully."));
        // Only the first name changed. The gender keeps its value, and the full-name preference is
        // rebuilt as first plus last, giving Anna Cruz.
        assertEquals("Anna", user.first_name);
        assertEquals("Female", user.gender);
        assertEquals("Anna Cruz", PreferenceConnector.readString(shop.context, "user_full_name", ""));
        profile.pause().resume();
        assertTrue(ShopServerRule.visibleTexts(profile.get().getWindow().getDecorView()).contains("Anna Cruz"));

        // Logout restarts at the splash screen with FLAG_ACTIVITY_CLEAR_TASK. Reading is_login
        // with a default of true proves the key was written as false.
        profile.get().findViewById(R.id.txt_logout).performClick();
        Intent next = shadowOf(shop.context).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(PreferenceConnector.readBoolean(shop.context, "is_login", true));
    }

    @Test
    public void changePasswordRefusesAWrongCurrentOneThenChangesIt() {
        // Built with no intent; it relies on the user signed in before each test.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(screen, R.id.edit_current_password, "guess");
        type(screen, R.id.edit_new_password, "newpass1");
        type(screen, R.id.edit_confirm_password, "newpass1");
        screen.findViewById(R.id.txt_submit).performClick();
        shop.waitForCall("change_password");
        // A wrong current password reaches the server, which answers with the error, and the
        // stored password stays secret1.
        assertEquals("Current password is incorrect.", ShopServerRule.lastToast());
        assertTrue(user.checkPassword("secret1"));

        shop.server.clearCalls();
        // Only the current field is retyped; the new and confirm fields keep their earlier values.
        type(screen, R.id.edit_current_password, "secret1");
        screen.findViewById(R.id.txt_submit).performClick();
        shop.waitForCall("change_password");
        assertTrue(dialogText().contains("Password changed successfully."));
        assertTrue(user.checkPassword("newpass1"));
        // After a successful change, the form clears its current password field.
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_current_password)).getText().toString());
    }

    @Test
    public void savesAnsweredAfterTheirScreenIsLeftShowNoDialog() {
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(password, R.id.edit_current_password, "secret1");
        type(password, R.id.edit_new_password, "newpass1");
        type(password, R.id.edit_confirm_password, "newpass1");
        password.findViewById(R.id.txt_submit).performClick();
        // Back is pressed right after submit, so the answer arrives after the screen is left: the
        // password still changes, but no dialog shows.
        password.onBackPressed();
        shop.waitForCall("change_password");
        assertTrue(user.checkPassword("newpass1"));
        ShopServerRule.assertNoDialogShows();

        UpdateProfileActivity edit = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        shop.waitForCall("get_custome_update_profile");
        type(edit, R.id.edit_first_name, "Anna");
        edit.findViewById(R.id.txt_submit).performClick();
        // Same for the profile save: the store takes the new name, but the late answer opens no
        // dialog.
        edit.onBackPressed();
        shop.waitForCall("update_profile");
        assertEquals("Anna", user.first_name);
        ShopServerRule.assertNoDialogShows();
    }
}
