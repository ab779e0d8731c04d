/*
 * Tests registration by three routes: an unknown mobile verified on the login screen, the sign-up
 * screen's own OTP dialog, and a Google result for an email not yet known. fillWizard types
 * through the five wizard steps shared by SignUpActivity and SignUpGoogleActivity. Typing, OTP
 * entry, started-screen lookup and sign-in checks come from SignInTest. OTP codes are read from
 * the server's Store for each mobile, and results are checked as Store users and the MainActivity
 * start.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.torbevik.app.ShopServerRule.startNext;
import static ph.torbevik.app.SignInTest.assertSignedInAs;
import static ph.torbevik.app.SignInTest.enterOtp;
import static ph.torbevik.app.SignInTest.started;
import static ph.torbevik.app.SignInTest.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;

import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.LoginGoogleActivity;
import ph.torbevik.app.activity.LoginGoogleOTPActivity;
import ph.torbevik.app.activity.LoginOTPActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.SignUpActivity;
import ph.torbevik.app.activity.SignUpGoogleActivity;
import shopserver.Store;

/** Registration after a new mobile's OTP, from the sign-up screen itself, and after a Google result. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Walks the sign-up wizard (SignUp and SignUpGoogle share its ids) and taps the last step's Next. */
    static void fillWizard(Activity a, String first, String last, String mobile, String email, String password) {
        // Each step's Next is tapped after its fields are filled, so the following step's fields
        // are shown.
        type(a, R.id.edit_first_name, first);
        type(a, R.id.edit_last_name, last);
        a.findViewById(R.id.btn_step_next_name).performClick();
        type(a, R.id.edit_mobile, mobile);
        a.findViewById(R.id.btn_step_next_mobile).performClick();
        type(a, R.id.edit_email, email);
        a.findViewById(R.id.btn_step_next_email).performClick();
        type(a, R.id.edit_password, password);
        a.findViewById(R.id.btn_step_next_password).performClick();
        // Before the final Next, the referral step is shown and the name step is hidden, which
        // proves the wizard moved on step by step.
        assertTrue(a.findViewById(R.id.edit_referral_code).isShown());
        assertFalse(a.findViewById(R.id.edit_first_name).isShown());
        a.findViewById(R.id.btn_step_next_refer).performClick();
    }

    @Test
    public void aNewMobileGoesFromItsOtpThroughRegistrationToHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_mobile, "9187654321");
        login.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("get_customer_otp");
        // The code is read from the Store for this mobile, so no fixed code is needed.
        enterOtp(startNext(LoginOTPActivity.class), shop.server.store.otp("9187654321"));
        shop.waitForCall("verify_customer_otp");

        // An unknown mobile's verified OTP leads to SignUpActivity, where the wizard finishes
        // registration and opens MainActivity.
        fillWizard(startNext(SignUpActivity.class), "Ben", "Cruz", "9187654321", "ben@mail.ph", "secret9");
        assertEquals(MainActivity.class.getName(), started());
        Store.User ben = shop.server.store.findUserByMobile("9187654321");
        // The stored password is checked through checkPassword, not compared as text.
        assertTrue(ben.checkPassword("secret9"));
        assertEquals("ben@mail.ph", ben.email);
        assertSignedInAs(ben);
    }

    @Test
    public void signUpOnItsOwnVerifiesTheMobileInItsOtpDialog() {
        // With no prior OTP, the wizard's last step asks the server for one and shows a dialog for
        // it.
        fillWizard(Robolectric.buildActivity(SignUpActivity.class).setup().get(), "Dina", "Santos", "9189990000", "dina@mail.ph", "secret9");
        shop.waitForCall("get_customer_otp");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_otp)).setText("0000");   // codes run 1000-9999
        dialog.findViewById(R.id.txt_verify_otp).performClick();
        shop.waitForCall("verify_customer_otp");
        // A wrong code keeps the dialog open with this error under the field.
        assertEquals("Invalid OTP. Please try again.", ((TextView) dialog.findViewById(R.id.edit_error_otp)).getText().toString());

        ((EditText) dialog.findViewById(R.id.edit_otp)).setText(shop.server.store.otp("9189990000"));
        dialog.findViewById(R.id.txt_verify_otp).performClick();
        assertEquals(MainActivity.class.getName(), started());
        assertSignedInAs(shop.server.store.findUserByMobile("9189990000"));
        // The first temp_signup request the server logged has no password key.
        assertFalse(shop.server.store.requests("temp_signup").get(0).containsKey("password"));
    }

    @Test
    public void aSkippedEmailIsAskedForAtTheEndWithoutBlockingTheForm() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edit_first_name, "Dina");
        type(signUp, R.id.edit_last_name, "Santos");
        signUp.findViewById(R.id.btn_step_next_name).performClick();
        type(signUp, R.id.edit_mobile, "9189990000");
        signUp.findViewById(R.id.btn_step_next_mobile).performClick();
        // The email step is skipped, so the check falls to the last step.
        signUp.findViewById(R.id.txt_email_skip).performClick();
        type(signUp, R.id.edit_password, "secret9");
        signUp.findViewById(R.id.btn_step_next_password).performClick();
        signUp.findViewById(R.id.btn_step_next_refer).performClick();
        // The last step asks for the skipped email with a toast.
        assertEquals("Please enter email address.", ShopServerRule.lastToast());
        // The loading layout is hidden, so the form stays usable after the refusal.
        assertFalse(signUp.findViewById(R.id.lay_loading).isShown());
    }

    @Test
    public void aGoogleResultForANewEmailRegistersThroughMobileOtp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The Google button starts Google's sign-in intent, answered below as a successful result.
        login.findViewById(R.id.bt_googlelogin).performClick();
        // What Google's sign-in screen hands back: the account, signed in.
        Intent result = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.zaa("g-77", null, "cara@mail.ph", "Cara Lim", "Cara", "Lim", null, 0L, "g-77", new HashSet<>()))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // The result is delivered for the intent the login screen started, as the framework would
        // when Google's screen returns.
        shadowOf(login).receiveResult(shadowOf(shop.context).getNextStartedActivity(), Activity.RESULT_OK, result);
        shop.waitForCall("social_login");

        // The email is unknown, so social_login leads to a screen that asks for a mobile.
        LoginGoogleActivity mobile = startNext(LoginGoogleActivity.class);
        type(mobile, R.id.edit_mobile, "9185550000");
        mobile.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("get_customer_otp");
        enterOtp(startNext(LoginGoogleOTPActivity.class), shop.server.store.otp("9185550000"));
        shop.waitForCall("verify_customer_otp");

        fillWizard(startNext(SignUpGoogleActivity.class), "Cara Lim", "Lim", "9185550000", "cara@mail.ph", "secret9");
        assertEquals(MainActivity.class.getName(), started());
        Store.User cara = shop.server.store.findUserByEmail("cara@mail.ph");
        // The new user is tied to the Google id and, per these checks, has no password hash even
        // though the wizard was given one.
        assertEquals("g-77", cara.google_id);
        assertNull(cara.password_hash);
        assertSignedInAs(cara);
    }
}
