/*
 * Collects and checks a mobile number for a sign-in that arrives with social account details, then
 * asks the server to send an OTP and, when the server accepts, opens the OTP entry screen.
 * onCreate copies the mobile, name, email, google_id and facebook_id extras into fields. Those
 * fields are what callAPI sends and what it forwards in the next screen's bundle. sendOTP guards
 * callAPI, and the Retrofit callback hides the loading overlay and either navigates or shows a
 * toast. A stored is_login flag sends a user who is already logged in straight to MainActivity.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginGoogleActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    Context context;
    LinearLayout lay_loading;
    ImageView img_back;
    TextView txt_send_otp,txt_back;
    EditText edit_mobile;
    GlobalMethods gm;
    Bundle bundle;
    /**
     * Each starts as "" so the request map has empty strings when no extras arrived, but
     * Bundle.getString returns null for any key missing from extras that do exist.
     */
    String mobile = "",google_id="",email="",first_name="",last_name="",facebook_id="";
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_google);
        context = this;
        gm = new GlobalMethods(context);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);



        // finish() only schedules the close, so the rest of onCreate still runs after this
        // redirect: views are bound, extras are read and the screen-view event is posted.
        if (PreferenceConnector.readBoolean(getApplicationContext(), "is_login", false)){
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

        init();
        listener();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            first_name = bundle.getString("first_name");
            last_name = bundle.getString("last_name");
            email = bundle.getString("email");
            google_id = bundle.getString("google_id");
            facebook_id = bundle.getString("facebook_id");

            // Prefills the field with the number passed in, so the user can send the OTP without
            // retyping it.
            edit_mobile.setText(mobile);
        }

        trackScreenViewed();

    }
    
    private void trackScreenViewed() {
        // The event is posted 500 ms later on the main looper. getClass().getSimpleName() reports
        // the runtime class, so a subclass would log its own name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> data = new HashMap<>();
            data.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", data);
        }, 500);
    }

    public void init(){

        img_back = findViewById(R.id.img_back);
        txt_send_otp = findViewById(R.id.txt_send_otp);
        edit_mobile = findViewById(R.id.edit_mobile);
        lay_loading = findViewById(R.id.lay_loading);
        txt_back = findViewById(R.id.txt_back);
    }

    public void listener(){

        img_back.setOnClickListener(this);
        txt_send_otp.setOnClickListener(this);
        // The overlay gets a listener but onClick has no case for it, so taps on it while it is
        // visible are consumed and do nothing.
        lay_loading.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.img_back:
                goBack();
                break;

            case R.id.txt_back:
                // The typed number goes back to SignInActivity in the "mobile" extra, and unlike
                // goBack this branch leaves the current activity open.
                Intent intent = new Intent(context, SignInActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mobile", edit_mobile.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.txt_send_otp:
                sendOTP();
                break;
        }
    }

    public void sendOTP() {

        // The checks run in order and the first failure shows its toast. The empty check must come
        // first, because substring(0, 1) on "" would throw. For example, "0912345678" fails the
        // leading-zero rule and "912345678" fails the length rule. Length is only a minimum, so 11
        // or more characters pass on to the Patterns.PHONE check.
        String last2 = edit_mobile.getText().toString();
        if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter your mobile number");
        } else if (last2.substring(0, 1).equals("0")) {
            gm.showToastTop("Please enter valid mobile number.");
        } else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number");
        } else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else {
            // The overlay is shown before the request, and every outcome in callAPI (offline,
            // response or failure) sets it back to GONE.
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    private void callAPI() {

        if (new GlobalMethods(context).isConnectingToInternet()) {

            // The parameters are built from the current field text plus the social ids and email
            // captured in onCreate.
            ApiCalls apiinterface = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("mobile", edit_mobile.getText().toString());
            parameters.put("google_id", google_id);
            parameters.put("facebook_id", facebook_id);
            parameters.put("social_email", email);

            Log.d(TAG, "API Call get_customer_otp url:https://pharmacy.example/api_v8/get_customer_otp");

            String str_parameter = "";

            // Builds one "key:value" line per parameter for the debug log. HashMap gives no fixed
            // order, so the line order can differ between runs.
            for(Map.Entry<String, String> entry : parameters.entrySet()) {
                // keep the API key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                str_parameter = str_parameter + entry.getKey()+":"+entry.getValue()+"\n";
            }
            Log.d(TAG, "API Call get_customer_otp parameters:\n" + str_parameter+"\n");

            apiinterface.get_customer_otp(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call get_customer_otp response:" + response.body());

                    if (response.isSuccessful()) {

                        // The body is turned back into JSON with Gson and parsed with org.json,
                        // which expects {"data":{"status":...,"msg":...}}. A missing data, status
                        // or msg key throws JSONException and shows the generic error toast.
                        // Because getString turns a JSON boolean into text and the comparison
                        // ignores case, both true and "TRUE" count as success.
                        String json = new Gson().toJson(response.body());
                        try {

                            JSONObject jo_resp = new JSONObject(json);
                            JSONObject jo_data = jo_resp.getJSONObject("data");

                            String status = jo_data.getString("status");
                            String msg = jo_data.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                Intent intent = new Intent(context, LoginGoogleOTPActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mobile", edit_mobile.getText().toString());
                                bundle.putString("first_name", first_name);
                                bundle.putString("last_name", "");
                                bundle.putString("email", email);
                                bundle.putString("google_id", google_id);
                                bundle.putString("facebook_id", facebook_id);
                                intent.putExtras(bundle);
                                startActivity(intent);

                            } else {
                                gm.showToastTop(msg);
                            }

                        } catch (JSONException e) {

                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }

                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });


        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When other activities sit below this one in the task, finishing returns to them. When this
     * is the task root, MainActivity is started first so that leaving does not close the app.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

}
