/*
 * Shows the signed-in user's name, email and mobile, read from stored preferences, and offers edit
 * and log-out actions. onCreate binds views and clicks and schedules a delayed screen-view event.
 * onResume reads the preferences again each time the screen returns, so changes saved in
 * UpdateProfileActivity appear without a reload. Logging out clears the login flag and user id,
 * then restarts the app at SplashActivity in a fresh task.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import java.util.HashMap;

import ph.torbevik.app.R;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.utils.SmartechHelper;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ProfileActivity";
    Context context;
    Bundle bundle;
    GlobalMethods gm;
    TextView txt_name,txt_email,txt_mobile,txt_logout;
    LinearLayout lay_loading,lay_edit_profile;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        context = this;
        gm = new GlobalMethods(context);
        init();
        listener();
        trackScreenViewed();
    }

    /**
     * The event fires 500 ms later on the main thread. Inside the lambda, this is the activity,
     * and the event carries its simple class name as screen_name.
     */
    private void trackScreenViewed() {
        // report the screen view to Smartech after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            final HashMap<String, Object> profileActivityMap = new HashMap<>();
            profileActivityMap.put("screen_name", ProfileActivity.this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", profileActivityMap);
        }, 500);
    }

    public void init(){
        img_back = findViewById(R.id.img_back);
        txt_logout = findViewById(R.id.txt_logout);
        lay_loading = findViewById(R.id.lay_loading);
        txt_name = findViewById(R.id.txt_name);
        txt_email = findViewById(R.id.txt_email);
        txt_mobile = findViewById(R.id.txt_mobile);
        lay_edit_profile = findViewById(R.id.lay_edit_profile);
    }

    public void listener(){
        img_back.setOnClickListener(this);
        txt_logout.setOnClickListener(this);
        // onClick has no case for lay_loading; the listener only makes the overlay take taps.
        lay_loading.setOnClickListener(this);
        lay_edit_profile.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_logout:
                userLogout();
                break;
            case R.id.lay_edit_profile:
                editProfile();
                break;
        }
    }

    public void editProfile(){
        Intent intent = new Intent(this,UpdateProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Only is_login and user_id are reset; the stored name, email and mobile remain. CLEAR_TASK
     * with NEW_TASK drops the back stack, so back cannot return to this screen.
     */
    public void userLogout(){
        SmartechHelper.logout(context, true);
        PreferenceConnector.writeBoolean(context,"is_login",false);
        PreferenceConnector.writeString(context,"user_id","");
        Intent intentLogout = new Intent(getApplicationContext(),SplashActivity.class);
        intentLogout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentLogout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentLogout);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateValues();
    }

    public void updateValues(){
        String name = PreferenceConnector.readString(context,"user_full_name","");
        String email = PreferenceConnector.readString(context,"user_email","");
        String mobile = PreferenceConnector.readString(context,"user_mobile","");
        txt_name.setText(name);
        txt_email.setText(email);
        txt_mobile.setText(mobile);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this is the task's only activity, MainActivity is opened first so back does not leave
     * the app.
     */
    public void goBack(){
        if (!isTaskRoot()){
            finish();
        }else {
            Intent intent = null;
            intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
