package ph.torbevik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookSdk;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ph.torbevik.app.commonutility.PreferenceConnector;
import shopserver.ShopServer;

/**
 * Starts the shop server stand-in on 127.0.0.1 for one test, points the app's base_url at it,
 * and drives screens: run the main looper until the server's answers have been handled.
 */
public class ShopServerRule extends ExternalResource {
    public ShopServer server;
    public Application context;

    @Override
    protected void before() throws Throwable {
        server = new ShopServer().start();
        context = RuntimeEnvironment.getApplication();
        startProviders();
        PreferenceConnector.writeString(context, "base_url", server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The host's part at process start that Robolectric leaves out: create the manifest's providers. */
    @SuppressWarnings("unchecked")
    private void startProviders() throws Exception {
        // Facebook's servers can't be reached here: its SDK's background work is dropped.
        FacebookSdk.setExecutor(task -> { });
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), info.authority);
        }
    }

    /** Signs a user in the way the sign-in screens leave the preferences. */
    public void signIn(String userId) {
        PreferenceConnector.writeBoolean(context, "is_login", true);
        PreferenceConnector.writeString(context, "user_id", userId);
    }

    /** Runs the main looper (where Retrofit delivers its callbacks) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the server has received a call to this endpoint, then lets its answer land. */
    public void waitForCall(String endpoint) {
        waitFor(() -> server.lastRequest(endpoint) != null);
        settle();
    }

    /** Lets queued work and in-flight answers finish. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, built and shown. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static <T extends Activity> ActivityController<T> show(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** A screen left before its answer came shows no dialog for it. */
    public static void assertNoDialogShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            throw new AssertionError("a dialog shows on a screen that was left");
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews under a view, in order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
