/*
 * Shows one picture in a pinch-zoomable view, taking its location from the "image_url" extra, then
 * logs a screen view.
 */
package ph.torbevik.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;

import ph.torbevik.app.R;
import ph.torbevik.app.utils.SmartechHelper;

/*Image Single Activity to Zoom Image*/
public class ImageSingleActivity extends AppCompatActivity {

    Context context;
    Bundle bundle;
    /**
     * Stays empty when no extras arrive, so the contains check below still has a string to test.
     */
    String image_url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_single);

        context = ImageSingleActivity.this;

        bundle = getIntent().getExtras();
        if (bundle != null) {
            image_url = bundle.getString("image_url");
        }

        // get reference to ZoomageView
        ZoomageView slide_image = (ZoomageView) findViewById(R.id.zoomageView);
        if (image_url.contains("http")) {
            Picasso.get().load(image_url).into(slide_image);
        } else {
            File imgFile = new File(image_url);
            // The callback's onSuccess does nothing, so loading behaves as it would with no
            // callback.
            Picasso.get().load(imgFile).into(slide_image, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                }
            });
        }

        trackScreenViewed();
    }


    @SuppressLint("CheckResult")
    private void trackScreenViewed() {
        // Sends the "Page Browse" event half a second later with screen_name
        // "ImageSingleActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }
}
