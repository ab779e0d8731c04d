/*
 * Walks the app from the splash screen through search, a deal list's filter, the order-medicines
 * sheet and sign-in by one-time code, against the server held by ShopServerRule. Every touch goes
 * through the view-based tap, which fails the test unless the control is shown, has a size, fits
 * fully on the screen and is the view the touch at its centre reaches. Waits for named server
 * calls, or settles, keep each step from starting before the previous one's work has landed.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.torbevik.app.ShopServerRule.startNext;
import static ph.torbevik.app.SignInTest.type;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ph.torbevik.app.activity.LoginActivity;
import ph.torbevik.app.activity.LoginOTPActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.OrderMedicinesActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.activity.SplashActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;

/**
 * The way in from the start by touch on a phone of 360 by 740 dp: each control touched must have
 * a size, lie on the screen once scrolled to, and be the view that the touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void fromTheStartEveryTouchedControlIsShownAndTakesTheTouch() {
        // The user is stored on the server first so that the later sign-in finds this number, and
        // the returned mobile is what gets typed.
        String mobile = shop.server.store.createUser("Ana", "Reyes", "ana@mail.ph", "9171234567", "secret1", "1990-05-01", "Female").mobile;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the server has seen save_utm before taking the activity the splash started.
        shop.waitForCall("save_utm");
        MainActivity home = startNext(MainActivity.class);
        shop.waitForCall("dashboard");

        tap(home.getWindow().getDecorView(), home.findViewById(R.id.layout_search));
        Dialog search = ShadowDialog.getLatestDialog();
        tap(search.getWindow().getDecorView(), search.findViewById(R.id.imgBack));
        assertFalse(search.isShowing());

        // Settling after the list starts lets it finish loading before its filter is touched.
        tap(home, R.id.txt_deal_of_day_view);
        ProductListActivity list = startNext(ProductListActivity.class);
        ShopServerRule.settle();
        tap(list, R.id.lay_filter);
        tap(list, R.id.lay_dialog_close);
        assertEquals(View.GONE, list.findViewById(R.id.lay_custom_dialog).getVisibility());

        // The home activity object stays usable after the later activities start, so it is touched
        // again here without going back.
        tap(home, R.id.lay_order_medicine);
        OrderMedicinesActivity order = startNext(OrderMedicinesActivity.class);
        tap(order, R.id.lay_no_prescription);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.getWindow().getDecorView(), sheet.findViewById(R.id.iv_cross));
        assertFalse(sheet.isShowing());

        tap(home, R.id.navigation_account);
        tap(home, R.id.lay_account);
        LoginActivity login = startNext(LoginActivity.class);
        tap(login, R.id.edit_mobile);
        type(login, R.id.edit_mobile, mobile);
        tap(login, R.id.txt_send_otp);
        shop.waitForCall("get_customer_otp");
        LoginOTPActivity otp = startNext(LoginOTPActivity.class);
        // The code is read from the server's store and typed one character per box, so a code
        // shorter than four characters makes substring throw.
        String code = shop.server.store.otp(mobile);
        int[] boxes = {R.id.edit_otp_1, R.id.edit_otp_2, R.id.edit_otp_3, R.id.edit_otp_4};
        for (int i = 0; i < 4; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
        tap(otp, R.id.txt_verify);
        shop.waitForCall("verify_customer_otp");
        // The flag is read with a default of false, so a missing key fails the test just as an
        // unset flag would.
        assertTrue(PreferenceConnector.readBoolean(shop.context, "is_login", false));
    }

    private static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), activity.findViewById(id));
    }

    /** Scrolls the control into view, checks its size and place, and touches its centre through the window. */
    private static void tap(View window, View control) {
        // Used in every failure message; a control without an id makes this lookup throw.
        String name = control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is 0 px: " + control.getWidth() + "x" + control.getHeight(), control.getWidth() > 0 && control.getHeight() > 0);
        // Passing true asks the scrolling parents to move the control into view at once, and
        // idling the main looper runs the layout that follows.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        DisplayMetrics screen = control.getResources().getDisplayMetrics();
        // Bounds are in pixels: at 360 dp wide and xhdpi, with density 2, the screen is 720 px
        // wide.
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= screen.widthPixels && at[1] + control.getHeight() <= screen.heightPixels);
        Rect shown = new Rect();
        // A visible rectangle as large as the control means no parent clips any of it.
        assertTrue(name + " is cut off", control.getGlobalVisibleRect(shown)
                && shown.width() == control.getWidth() && shown.height() == control.getHeight());

        boolean[] reached = {false};
        // View offers no getter for its touch listener, so reflection fetches it; the wrapper
        // records that the touch arrived and then hands it on, returning false when there was none
        // so normal click handling still runs.
        Object listeners = ReflectionHelpers.callInstanceMethod(control, "getListenerInfo");
        View.OnTouchListener own = ReflectionHelpers.getField(listeners, "mOnTouchListener");
        control.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        long now = SystemClock.uptimeMillis();
        // Down and up are both sent at the centre of the visible rectangle in screen coordinates,
        // which match the decor view's coordinates.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // The control's own listener is put back so later touches behave as before.
        control.setOnTouchListener(own);
        assertTrue(name + " is covered: the touch at its centre does not reach it", reached[0]);
        ShopServerRule.settle();
    }
}
