/*
 * Collects an email address, checks it locally, and asks the server to send a one-time code; when
 * the reply's status is "true" it opens LoginEmailOTPActivity carrying that address. onCreate
 * fills the view fields in init and then wires clicks in listener, so listener depends on init
 * having run first. A send tap flows through sendOTP, emailValidator and callAPI, which shows a
 * loading overlay before the asynchronous request and hides it on each outcome. A page-browse
 * event is posted half a second after creation.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginEmailActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LoginEmailActivity";
    ImageView img_back;
    TextView txt_send_otp;
    EditText edit_mobile;
    LinearLayout lay_loading;
    GlobalMethods gm;
    Context context;
    TextView txt_back;
    private FirebaseAnalytics mFirebaseAnalytics;
    private static final int RC_SIGN_IN = 1;
    AppEventsLogger appEventsLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // init must come before listener, because listener calls setOnClickListener on the fields
        // init assigns; with the order reversed those fields are still null and onCreate throws
        // NullPointerException.
        init();
        listener();

        //Smartech Page Browse Event
        trackScreenViewed();
    }
/**
 * Posts to the main looper with a 500 ms delay; screen_name is the runtime simple class name, so a
 * subclass would report its own name.
 */
private void trackScreenViewed() {
        // Screen viewed event, sent after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenViewedPayload = new HashMap<>();
            screenViewedPayload.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", screenViewedPayload);
        }, 500);
    }

    public void init() {
        img_back = findViewById(R.id.img_back);
        txt_send_otp = findViewById(R.id.txt_send_otp);
        edit_mobile = findViewById(R.id.edit_mobile);
        lay_loading = findViewById(R.id.lay_loading);
        txt_back = findViewById(R.id.txt_back);

    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_send_otp.setOnClickListener(this);
        // A click listener makes the overlay clickable, so while it is visible it takes taps
        // instead of the views beneath; onClick has no case for it, so such taps do nothing.
        lay_loading.setOnClickListener(this);
        txt_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_back:
                // Unlike img_back, this does not call finish, so this screen stays on the back
                // stack beneath SignInActivity.
                startActivity(new Intent(LoginEmailActivity.this, SignInActivity.class));

                break;
            case R.id.txt_send_otp:
                sendOTP();
                break;
        }
    }

    public void sendOTP() {
        // The empty check runs first to give its own message; whitespace-only text is not empty
        // and reaches the validator, which rejects it.
        if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter your email address");
        } else if (!emailValidator(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter valid email address.");
        } else {
            // The overlay is shown here, and callAPI hides it in every path, including when there
            // is no connection.
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        boolean check = matcher.matches();
        return check;
    }

    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key","YOUR_API_KEY");
            params.put("email", edit_mobile.getText().toString());
            params.put("platform","Android");
            Log.d(TAG, "API Call get_customer_otp_email url:https://pharmacy.example/api_v8/get_customer_otp_email");

            // Builds one "key:value" line per parameter for the debug log; HashMap gives no fixed
            // order, so lines may appear in any order.
            String paramsStr = "";
            for (Map.Entry m : params.entrySet()){
                // the API key is kept out of the log
                if ("api_key".equals(m.getKey())) {
                    continue;
                }
                paramsStr += m.getKey()+":"+m.getValue()+"\n";
            }
            Log.d(TAG, "API Call get_customer_otp_email parameters:\n"+paramsStr + "\n");

            Call<Map<String, Object>> call = service.get_customer_otp_email(params);
            // enqueue returns at once; Retrofit on Android delivers both callbacks on the main
            // thread, which lets them change views directly.
            call.enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_otp_email response:"+response.body());
                    if (response.isSuccessful()) {
                        // The parsed body is turned back into JSON text so org.json can read the
                        // nested "data" object; a null body becomes "null", which JSONObject
                        // rejects, and a missing data, status or msg also throws JSONException,
                        // ending in the generic error toast.
                        String responseBody = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            JSONObject data = jsonObject.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            // Status is read as text and compared ignoring case, so "true", "TRUE"
                            // or a JSON boolean true all count as success.
                            if (status.equalsIgnoreCase("true")) {
                                Intent intent = new Intent(context, LoginEmailOTPActivity.class);
                                Bundle b = new Bundle();
                                // The email is stored under the extra key "mobile", so the next
                                // screen has to read that key; this activity is not finished, so
                                // going back returns here.
                                b.putString("mobile", edit_mobile.getText().toString());
                                intent.putExtras(b);
                                startActivity(intent);
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }

                    } else {
                        // A non-2xx reply only shows the generic error; its body is not examined.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }

                }

                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            // No request is made, so the overlay shown by sendOTP is hidden here.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }


}
