/*
 * Covers each sign-in path against the in-process shop server: mobile OTP, email OTP reached from
 * the OTP screen, password with a redirect flag, the guest form at the cart gate, and the Facebook
 * button. Each test builds its first screen directly, then follows the app by taking the next
 * started activity, typing and clicking. It waits for the named server call before checking
 * toasts, dialogs, preferences and the server's stored users and carts. The helper methods are
 * shared by all tests.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.torbevik.app.ShopServerRule.lastToast;
import static ph.torbevik.app.ShopServerRule.startNext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ph.torbevik.app.activity.CartActivity;
import ph.torbevik.app.activity.CheckoutActivity;
import ph.torbevik.app.activity.GuestFormActivity;
import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.LoginEmailActivity;
import ph.torbevik.app.activity.LoginEmailOTPActivity;
import ph.torbevik.app.activity.LoginOTPActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.ReturningCustomerActivity;
import ph.torbevik.app.activity.SignInActivity;
import ph.torbevik.app.activity.UploadPresActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.Store;

/** Sign in by mobile OTP, email OTP, password, and the guest form at the cart gate. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    /**
     * Made fresh for each test, since the rule starts a new server before each one.
     */
    Store.User user;

    @Before
    public void setUp() {
        user = shop.server.store.createUser("Ana", "Reyes", "ana@mail.ph", "9171234567", "secret1", "1990-05-01", "Female");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types a code into the four OTP boxes and taps Verify. */
    static void enterOtp(Activity a, String code) {
        int[] boxes = {R.id.edit_otp_1, R.id.edit_otp_2, R.id.edit_otp_3, R.id.edit_otp_4};
        // Each box gets one character: "0000" puts "0" in all four. A code shorter than four
        // characters throws StringIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) type(a, boxes[i], code.substring(i, i + 1));
        a.findViewById(R.id.txt_verify).performClick();
    }

    /**
     * Sign-in is judged only by what the app wrote to preferences: is_login true, and user_id and
     * user_mobile equal to the server's user.
     */
    static void assertSignedInAs(Store.User u) {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(PreferenceConnector.readBoolean(app, "is_login", false));
        assertEquals(u.id, PreferenceConnector.readString(app, "user_id", ""));
        assertEquals(u.mobile, PreferenceConnector.readString(app, "user_mobile", ""));
    }

    /** The class name of the next started activity, once the screen has started one. */
    static String started() {
        Application app = RuntimeEnvironment.getApplication();
        // The next screen is started only after a server answer is handled, so this polls the
        // looper up to the rule's ten-second limit. Peeking leaves the intent queued for the next
        // line to take.
        ShopServerRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mobileOtpSignsInAnExistingUserOnHomeWithTheGuestCart() {
        // Two of product 1 wait in a guest cart before sign-in; the final checks expect the server
        // to move them to the user's cart and empty the guest cart.
        PreferenceConnector.writeString(shop.context, "temp_user_id", "500001");
        shop.server.store.cart("500001").put("1", 2);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_mobile, user.mobile);
        login.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("get_customer_otp");

        LoginOTPActivity otp = startNext(LoginOTPActivity.class);
        // A wrong code first, so the refusal toast is checked and the same screen is then reused
        // for the right code.
        enterOtp(otp, "0000");   // codes run 1000-9999
        shop.waitForCall("verify_customer_otp");
        assertEquals("Invalid OTP. Please try again.", lastToast());

        // The valid code is read from the server's store for this mobile.
        enterOtp(otp, shop.server.store.otp(user.mobile));
        assertEquals(MainActivity.class.getName(), started());
        assertSignedInAs(user);
        assertEquals(Integer.valueOf(2), shop.server.store.cart(user.id).get("1"));
        assertTrue(shop.server.store.cart("500001").isEmpty());
    }

    @Test
    public void emailOtpFromTheOtpScreenSignsInByEmail() {
        LoginOTPActivity otp = Robolectric.buildActivity(LoginOTPActivity.class,
                new Intent().putExtra("mobile", user.mobile)).setup().get();
        // Moves the looper clock 41 seconds on, running any timer the OTP screen started before
        // the email link is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        otp.findViewById(R.id.txt_send_otp_email).performClick();
        LoginEmailActivity email = startNext(LoginEmailActivity.class);
        type(email, R.id.edit_mobile, user.email);
        email.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("get_customer_otp_email");

        // The email code is looked up by address, not by mobile.
        enterOtp(startNext(LoginEmailOTPActivity.class), shop.server.store.otp(user.email));
        assertEquals(MainActivity.class.getName(), started());
        assertSignedInAs(user);
    }

    @Test
    public void emailSignInTakesAnAddressWithAHyphenatedDomain() {
        LoginEmailActivity email = Robolectric.buildActivity(LoginEmailActivity.class).setup().get();
        type(email, R.id.edit_mobile, "ana@mail-box.ph");
        email.findViewById(R.id.txt_send_otp).performClick();
        // Passing needs only the request to reach the server; if the screen refused the address,
        // no get_customer_otp_email call would come and waitForCall would time out after ten
        // seconds.
        shop.waitForCall("get_customer_otp_email");
    }

    @Test
    public void passwordSignInRefusesAWrongPasswordThenFollowsTheUploadRedirect() {
        // With this flag at "1", a successful sign-in must open UploadPresActivity instead of
        // home, and the flag is expected back at "0" afterwards.
        PreferenceConnector.writeString(shop.context, "upload_pres_redirect", "1");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.edit_mobile, user.mobile);
        // Differs from the stored password "secret1", so the server must refuse it.
        type(signIn, R.id.edit_password, "secret2");
        signIn.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("signin");
        assertEquals("Invalid mobile number or password.", lastToast());
        assertFalse(PreferenceConnector.readBoolean(shop.context, "is_login", false));

        type(signIn, R.id.edit_password, "secret1");
        // No waitForCall here: started() runs the looper until the next screen has been started.
        signIn.findViewById(R.id.txt_send_otp).performClick();
        assertEquals(UploadPresActivity.class.getName(), started());
        assertSignedInAs(user);
        assertEquals("0", PreferenceConnector.readString(shop.context, "upload_pres_redirect", ""));
    }

    @Test
    public void guestFormAtTheCartGateSignsInAGuestAndGoesToCheckoutWithTheCart() {
        PreferenceConnector.writeString(shop.context, "temp_user_id", "500002");
        shop.server.store.cart("500002").put("1", 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The cart's items are loaded before continue is tapped.
        shop.waitForCall("my_cart_items");
        cart.findViewById(R.id.txt_continue).performClick();
        // With nobody signed in, continue goes to ReturningCustomerActivity, whose guest button
        // opens the form.
        startNext(ReturningCustomerActivity.class).findViewById(R.id.txt_guest_continue).performClick();
        GuestFormActivity form = startNext(GuestFormActivity.class);
        type(form, R.id.edit_first_name, "Ben");
        type(form, R.id.edit_last_name, "Cruz");
        // The registered user's mobile, so the server must refuse the guest sign-up.
        type(form, R.id.edit_mobile, user.mobile);
        form.findViewById(R.id.txt_submit).performClick();
        shop.waitForCall("guest_signup");
        // The refusal appears as the message of a dialog, not as a toast.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This mobile number is already registered. Please login to continue.", message.getText().toString());

        // A mobile no user has, so the guest account can be created.
        type(form, R.id.edit_mobile, "9181112222");
        form.findViewById(R.id.txt_submit).performClick();
        assertEquals(CheckoutActivity.class.getName(), started());
        // The server must have created a user for the new mobile; that user is the one expected in
        // preferences, with guest_user at "1".
        Store.User guest = shop.server.store.findUserByMobile("9181112222");
        assertSignedInAs(guest);
        assertEquals("1", PreferenceConnector.readString(shop.context, "guest_user", ""));
        // The guest cart's item must now sit under the new user's id.
        assertEquals(Integer.valueOf(1), shop.server.store.cart(guest.id).get("1"));
    }

    @Test
    public void facebookButtonStartsFacebooksLoginScreen() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.bt_facebooklogin).performClick();
        // Only the started class name is checked; the rule drops the Facebook SDK's background
        // tasks.
        assertEquals("com.facebook.FacebookActivity", started());
    }
}
