/*
 * Runs password reset by mobile against the shop server, using SignInTest's helpers for typing,
 * entering a code, reading the last started screen and checking the signed-in user. An unknown
 * number is refused with a toast first. The registered number then gets a code, which the test
 * reads straight from the server store to pass the code screen and the reset screen. The test ends
 * by signing in with the new password, from the sign-in screen reached through the login screen's
 * back button.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ph.torbevik.app.ShopServerRule.lastToast;
import static ph.torbevik.app.ShopServerRule.startNext;
import static ph.torbevik.app.SignInTest.assertSignedInAs;
import static ph.torbevik.app.SignInTest.enterOtp;
import static ph.torbevik.app.SignInTest.started;
import static ph.torbevik.app.SignInTest.type;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ph.torbevik.app.activity.ForgotActivity;
import ph.torbevik.app.activity.ForgotOTPActivity;
import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.ResetPasswordActivity;
import ph.torbevik.app.activity.SignInActivity;
import shopserver.Store;

/** Forgot password by mobile, the reset code, a new password, and signing in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void forgotOtpResetThenSignInWithTheNewPassword() {
        Store.User user = shop.server.store.createUser("Ana", "Reyes", "ana@mail.ph", "9171234567", "secret1", "", "");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.txt_forgot).performClick();
        ForgotActivity forgot = startNext(ForgotActivity.class);
        // This number was never created, so the server answers that it is not registered.
        type(forgot, R.id.edit_mobile, "9170000000");
        forgot.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("get_customer_forgot_otp");
        assertEquals("This mobile number is not registered with us.", lastToast());

        type(forgot, R.id.edit_mobile, user.mobile);
        // Clearing here keeps the next wait from being met by the refused request.
        shop.server.clearCalls();
        forgot.findViewById(R.id.txt_send_otp).performClick();
        shop.waitForCall("get_customer_forgot_otp");
        String code = shop.server.store.otp(user.mobile);
        enterOtp(startNext(ForgotOTPActivity.class), code);
        shop.waitForCall("verify_customer_reset_otp");
        ResetPasswordActivity reset = startNext(ResetPasswordActivity.class);
        // The reset screen is filled with the code that was just verified.
        assertEquals(code, ((TextView) reset.findViewById(R.id.edit_otp)).getText().toString());
        type(reset, R.id.edit_password, "newpass7");
        type(reset, R.id.edit_password_confirm, "newpass7");
        reset.findViewById(R.id.txt_verify).performClick();
        shop.waitForCall("customer_reset_password");
        assertEquals("Your password has been reset. Please login.", lastToast());
        // The server's user no longer accepts the old password.
        assertFalse(user.checkPassword("secret1"));

        startNext(LoginActivity.class).findViewById(R.id.txt_back).performClick();
        SignInActivity again = startNext(SignInActivity.class);
        type(again, R.id.edit_mobile, user.mobile);
        type(again, R.id.edit_password, "newpass7");
        // Mobile plus the new password goes straight to MainActivity, with no code step.
        again.findViewById(R.id.txt_send_otp).performClick();
        assertEquals(MainActivity.class.getName(), started());
        assertSignedInAs(user);
    }
}
