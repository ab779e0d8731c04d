/*
 * Builds the referral screen from the launching intent's extras, then sends every share through
 * one text made of a fixed sentence followed by the link. The login flag in preferences picks
 * which of two layouts is shown. The general share, the per-app shares and the e-mail share all
 * carry that same text, with the title as subject. Both the back arrow and the system back go
 * through goBack.
 */
package ph.torbevik.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import java.util.HashMap;

import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityShareBinding;
import ph.torbevik.app.utils.SmartechHelper;

/**
 * Refer & Earn: shows the user's referral link (extra "url", built by the opener from the stored
 * user_id) and shares it through the share sheet, WhatsApp, Facebook, Twitter or e-mail. A guest
 * is asked to log in first.
 */
public class ShareActivity extends AppCompatActivity {
    /**
     * Set in onCreate and used by the click handlers afterwards; url and title default to empty so
     * a launch without extras still shows and shares a text, only without a link.
     */
    ActivityShareBinding binding;
    Context context;
    GlobalMethods gm;
    String url = "", title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate, so classes from secondary dex files can be
        // loaded during the rest of creation.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        gm = new GlobalMethods(context);

        // Missing keys fall back to "", so url and title are never null when passed to setText or
        // put into intents.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url", "");
            title = bundle.getString("title", "");
        }
        binding.txtReferUrl.setText(url);

        // Only the login flag decides the layout; a guest sees the login prompt instead of the
        // share options, although the link text is set either way.
        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            binding.layRefLoggged.setVisibility(View.VISIBLE);
            binding.layRefGuest.setVisibility(View.GONE);
        } else {
            binding.layRefLoggged.setVisibility(View.GONE);
            binding.layRefGuest.setVisibility(View.VISIBLE);
        }

        binding.imgBack.setOnClickListener(v -> goBack());
        // Opens login with an empty "mobile" extra, so the login screen starts with no number
        // filled in.
        binding.txtLoginShare.setOnClickListener(v -> {
            Intent iRegister = new Intent(context, LoginActivity.class);
            Bundle b_register = new Bundle();
            b_register.putString("mobile", "");
            iRegister.putExtras(b_register);
            startActivity(iRegister);
        });
        // Wrapping the intent in a chooser lets the user pick any app that accepts plain text;
        // unlike shareWith, this needs no catch for a missing app.
        binding.layRefer.setOnClickListener(v -> startActivity(Intent.createChooser(shareIntent(), title)));
        // Each button targets one app by its package name; the second argument is used only in the
        // not-installed message.
        binding.layWhatsapp.setOnClickListener(v -> shareWith("com.whatsapp", "WhatsApp"));
        binding.layFacebook.setOnClickListener(v -> shareWith("com.facebook.katana", "Facebook"));
        binding.layTwitter.setOnClickListener(v -> shareWith("com.twitter.android", "Twitter"));
        binding.layMail.setOnClickListener(v -> {
            // ACTION_SENDTO with a bare mailto: URI limits the candidates to e-mail apps, and the
            // subject and body travel as extras.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_SUBJECT, title);
            mail.putExtra(Intent.EXTRA_TEXT, shareText());
            startActivity(Intent.createChooser(mail, title));
        });
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // The event is posted to the main thread 500 ms after onCreate returns, with this class's
        // simple name as screen_name; the posted task holds the activity, so the event is still
        // sent if the user leaves within that time.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", eventAttributes);
        }, 500);
    }

    private String shareText() {
        // With an empty url the text ends in "link: " with nothing after it.
        return "Join me on the pharmacy app and get rewards on your orders. Sign up with my link: " + url;
    }

    private Intent shareIntent() {
        // The same base intent serves the chooser and shareWith, so the subject and text stay
        // identical across both paths.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText());
        return sendIntent;
    }

    /** Shares straight to one app, as CustomWebActivity does for Viber; tells the user if it is missing. */
    private void shareWith(String packageName, String appName) {
        Intent sendIntent = shareIntent();
        // setPackage narrows the intent to that one app; if it is not installed, startActivity
        // throws instead of offering other apps.
        sendIntent.setPackage(packageName);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            gm.showToastTop(appName + " App is not currently installed on your phone.");
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the back arrow.
        goBack();
    }

    public void goBack() {
        // When this screen is the only one in its task, for example when it was opened directly
        // from a link, finishing alone would close the app, so the home screen is started first.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
