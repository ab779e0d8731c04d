/*
 * Launches the app's first two screens on a fixed 360 by 780 dp extra-high-density configuration,
 * with native graphics so the drawn PNGs contain rendered pixels. The only assertion is that a
 * LAUNCHER activity exists. The output is the two PNG files, plus the second screen's class, its
 * visible texts and the list of server calls, all printed.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (`mvn -q test -Dtest=Start`): does the host's part only. Starts the shop server
 * stand-in, points base_url at it, launches the manifest's LAUNCHER activity, runs the looper
 * until the next screen shows, then prints that screen and saves it as target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class Start {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void start() throws Exception {
        Intent launch = shop.context.getPackageManager().getLaunchIntentForPackage(shop.context.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        // The class comes from the launch intent, so whichever activity the manifest marks as
        // launcher is built, and it gets that intent as its own.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        save(splash);
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent from the queue, so the first hit has to be stored.
        Intent[] next = new Intent[1];
        ShopServerRule.waitFor(() -> (next[0] = shadowOf(shop.context).getNextStartedActivity()) != null);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        // settle lets the new screen's server answers land, then one more second of looper time
        // runs delayed posts before drawing.
        ShopServerRule.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(screen);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + ShopServerRule.visibleTexts(screen.getWindow().getDecorView()));
        System.out.println("server calls: " + shop.server.calls());
    }

    private static void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so each side is at least 1 pixel in case
        // the decor has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Named by the activity's simple class name, so a later run overwrites the same file;
        // mkdirs creates target/screens on the first run.
        File png = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getPath());
    }
}
