/*
 * Asks the server for a password-reset OTP sent to an email address, then opens
 * ForgotEmailOTPActivity. sendOTP checks that the field is non-empty and matches emailValidator,
 * shows the loading overlay, and calls callAPI. callAPI posts get_customer_otp_email with platform
 * "Android", and its callback parses data.status and data.msg. Every outcome hides the overlay
 * again, and a "true" status moves on to the OTP screen. txt_back opens SignInActivity.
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

public class ForgotEmailActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView img_back;
    TextView txt_send_otp, txt_back;
    Context context;
    GlobalMethods gm;
    LinearLayout lay_loading;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    /**
     * Despite its name, this field holds the email address in this activity.
     */
    EditText edit_mobile;

    private static final String TAG = "ForgotEmailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_email);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        init();
        listener();

        trackScreenViewed();
    }


    /**
     * After 500 ms on the main thread, sends a "Page Browse" event with screen_name
     * "ForgotEmailActivity".
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> smartechProperties = new HashMap<String, Object>();
            smartechProperties.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", smartechProperties);
        }, 500);
    }

    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_send_otp = (TextView) findViewById(R.id.txt_send_otp);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        txt_back = (TextView) findViewById(R.id.txt_back);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_send_otp.setOnClickListener(this);
        // The overlay is clickable but matches no case in onClick, so taps on it do nothing.
        lay_loading.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_send_otp:
                sendOTP();
                break;
            case R.id.txt_back:
                // SignInActivity is started without finishing this activity, so back from there
                // returns here.
                startActivity(new Intent(this, SignInActivity.class));
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * An empty field gets its own message. Anything else is checked only by emailValidator, so a
     * malformed address gets the "valid email" message.
     */
    public void sendOTP() {
        if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter your email address");
        } else if (emailValidator(edit_mobile.getText().toString())) {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        } else {
            gm.showToastTop("Please enter valid email address.");
        }
    }

    public boolean emailValidator(final String mailAddress) {
        Pattern emailPattern = Pattern
                .compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
        return emailPattern.matcher(mailAddress).matches();

    }

    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    private void callAPI() {
        // Offline, the request is skipped and the overlay that sendOTP showed is hidden again.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("email", edit_mobile.getText().toString());
            params.put("platform", "Android");
            service.get_customer_otp_email(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_otp_email:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String getPayment = gson.toJson(response.body());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(getPayment);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String status = jsonObject1.getString("status");
                            String msg = jsonObject1.getString("msg");
                            // The status comparison ignores case. Any other value shows the
                            // server's msg.
                            if (status.equalsIgnoreCase("true")) {
                                Intent signup = new Intent(context, ForgotEmailOTPActivity.class);
                                Bundle bundle = new Bundle();
                                // The email travels under the key "mobile". It is read from the
                                // field when the response arrives, so the receiving screen must
                                // look up that key.
                                bundle.putString("mobile", edit_mobile.getText().toString());
                                signup.putExtras(bundle);
                                startActivity(signup);
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException w) {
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

}
