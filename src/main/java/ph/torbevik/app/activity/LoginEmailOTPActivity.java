/*
 * Runs the email one-time-password step of login: the address from the launching intent is shown
 * read-only, a 40-second countdown holds back the resend options, and four boxes collect the code.
 * Verify joins the boxes and posts them with the address and a stored temporary user id, while
 * resend posts the address alone and restarts the countdown. Both requests show a loading overlay
 * that every outcome hides again, and both read a "data" object whose "status" must be "true". A
 * verified registered user is saved to preferences, logged to analytics and routed by stored
 * redirect flags; others go to sign-up.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

public class LoginEmailOTPActivity extends AppCompatActivity implements View.OnClickListener {

    AppEventsLogger appEventsLogger;
    Context context;
    GlobalMethods gm;
    /**
     * edit_otp is looked up in init but never read; the code is assembled only from edit_otp_1 to
     * edit_otp_4, in that order.
     */
    EditText edit_mobile, edit_otp, edit_otp_1, edit_otp_2, edit_otp_3, edit_otp_4;
    LinearLayout lay_loading;
    ImageView img_back;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView txt_sms_otp_msg, txt_verify, txt_resend_otp, txt_back, txt_resend_time, txt_send_otp_mobile, txt_send_otp_email;
    RelativeLayout lay_otp_option;
    /**
     * Despite its name, mobile holds the email address from the "mobile" extra; it is displayed as
     * an email, sent as "email" to both endpoints and passed to sign-up as "email".
     */
    String mobile = "", type = "", otp = "";
    private static final String TAG = "LoginOTPActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate so classes from secondary dex files can load
        // during the rest of the setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_email_otp);

        context = LoginEmailOTPActivity.this;
        gm = new GlobalMethods(LoginEmailOTPActivity.this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // With no extras, mobile stays "" and the screen shows and posts an empty address.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
        }
        init();
        listener();

        txt_sms_otp_msg.setText("An OTP has been sent to your email address " + mobile);
        edit_mobile.setText(mobile);
        // These calls make the address box display-only, so the address shown and the one resend
        // reads from it stay equal to mobile.
        edit_mobile.setCursorVisible(false);
        edit_mobile.setLongClickable(false);
        edit_mobile.setClickable(false);
        edit_mobile.setFocusable(false);
        edit_mobile.setSelected(false);
        edit_mobile.setKeyListener(null);
        edit_mobile.setEnabled(false);

        // The countdown starts at once, so the resend options stay hidden for the first 40
        // seconds.
        startTimeoutCount();

        edit_otp_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first box only moves forward; typing any character sends focus to box 2 with
                // the cursor at the end of its text.
                if (!(s.length() == 0)) {
                    edit_otp_2.requestFocus();
                    edit_otp_2.setSelection(edit_otp_2.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edit_otp_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Middle boxes move both ways: text present moves to the next box, and clearing
                // the box moves back, so deleting in box 2 returns focus to box 1.
                if (!(s.length() == 0)) {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                } else {
                    edit_otp_1.requestFocus();
                    edit_otp_1.setSelection(edit_otp_1.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edit_otp_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!(s.length() == 0)) {
                    edit_otp_4.requestFocus();
                    edit_otp_4.setSelection(edit_otp_4.getText().length());
                } else {
                    edit_otp_2.requestFocus();
                    edit_otp_2.setSelection(edit_otp_2.getText().length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edit_otp_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box only moves backward; once filled, focus stays here for the verify
                // tap.
                if ((s.length() == 0)) {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // The event is posted 500 ms later on the main thread instead of firing immediately inside
        // onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Create additional params
            HashMap<String, Object> additionalParams = new HashMap<>();
            // The simple class name is sent as the screen name, so renaming the class changes what
            // the analytics event reports.
            String screenName = this.getClass().getSimpleName();
            additionalParams.put("screen_name", screenName);

            // Track the event
            SmartechHelper.trackEvent(this, "Page Browse", additionalParams);
        }, 500);
    }

    /**
     * Holds the launching intent's extras; it is read only in onCreate, and callAPI declares local
     * bundles that shadow it.
     */
    Bundle bundle;

    public void startTimeoutCount() {
        // Counts down 40 seconds with a tick each second; every call builds and starts a new
        // timer, and earlier timers are not cancelled here.
        new CountDownTimer(40000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The shown number is total seconds minus whole minutes in seconds, which is the
                // seconds within the current minute; with 25400 ms left, toSeconds gives 25 and
                // toMinutes gives 0, so "25" is shown, and under 40 seconds it is simply the
                // seconds left.
                txt_resend_time.setText("Please Wait for OTP " + String.format("%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                txt_resend_time.setText("Please Wait for OTP 0");
                txt_resend_time.setVisibility(View.GONE);
                // When the count ends the waiting label is hidden and the resend choices appear in
                // its place.
                lay_otp_option.setVisibility(View.VISIBLE);
            }

        }.start();
        // The label is made visible after start(), which works because the first tick is delivered
        // through the main looper after this method returns.
        txt_resend_time.setVisibility(View.VISIBLE);
    }

    public void init() {
        img_back = findViewById(R.id.img_back);
        edit_otp = findViewById(R.id.edit_otp);
        edit_otp_1 = findViewById(R.id.edit_otp_1);
        edit_otp_2 = findViewById(R.id.edit_otp_2);
        edit_otp_3 = findViewById(R.id.edit_otp_3);
        edit_otp_4 = findViewById(R.id.edit_otp_4);
        edit_mobile = findViewById(R.id.edit_mobile);
        txt_sms_otp_msg = findViewById(R.id.txt_sms_otp_msg);
        txt_verify = findViewById(R.id.txt_verify);
        lay_loading = findViewById(R.id.lay_loading);
        txt_resend_otp = findViewById(R.id.txt_resend_otp);
        txt_back = findViewById(R.id.txt_back);
        txt_resend_time = findViewById(R.id.txt_resend_time);
        lay_otp_option = findViewById(R.id.lay_otp_option);
        txt_send_otp_mobile = findViewById(R.id.txt_send_otp_mobile);
        txt_send_otp_email = findViewById(R.id.txt_send_otp_email);

        // Choosing the phone route goes back to the main login screen with no transition animation
        // and closes this screen, so back does not return here.
        txt_send_otp_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(LoginEmailOTPActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // This link behaves like txt_resend_otp: show the overlay, then request a new code.
        txt_send_otp_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                lay_loading.setVisibility(View.VISIBLE);
                callAPIGetOTP();
            }
        });
    }

    public void listener() {
        img_back.setOnClickListener(LoginEmailOTPActivity.this);
        txt_verify.setOnClickListener(LoginEmailOTPActivity.this);
        // lay_loading has no case in onClick, so its taps do nothing; being clickable, the overlay
        // takes the taps itself while it is shown.
        lay_loading.setOnClickListener(LoginEmailOTPActivity.this);
        txt_resend_otp.setOnClickListener(LoginEmailOTPActivity.this);
        txt_back.setOnClickListener(LoginEmailOTPActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.txt_back:
                finish();
                break;

            case R.id.txt_resend_otp:
                lay_loading.setVisibility(View.VISIBLE);
                callAPIGetOTP();
                break;

            case R.id.txt_verify:
                sendOTP();
                break;
        }
    }

    private void callAPIGetOTP() {
        // Without a connection no request is made; the else branch hides the overlay the caller
        // showed and shows the network error.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            final HashMap<String, String> fields = new HashMap<>();
            fields.put("api_key", "YOUR_API_KEY");
            // The address is read from the read-only box, which onCreate filled from mobile.
            fields.put("email", edit_mobile.getText().toString());
            fields.put("platform", "Android");

            String parameters = "";

            // Builds a "key:value" line per field for the debug log; HashMap order is unspecified,
            // so line order can vary between runs.
            for (Map.Entry m : fields.entrySet()) {
                // The API key is kept out of the log
                if (!"api_key".equals(m.getKey())) {
                    parameters = parameters + m.getKey() + ":" + m.getValue() + "\n";
                }
            }

            Log.d(TAG, "API Call get_customer_otp_email url:https://api.example/api_v8/get_customer_otp_email");
            Log.d(TAG, "API Call get_customer_otp_email parameters:\n" + parameters + "\n");

            Call call = apiCalls.get_customer_otp_email(fields);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_otp_email response:" + response.body());
                    if (response.isSuccessful()) {
                        // The parsed body is turned back into JSON text with Gson so org.json can
                        // read it; a missing "data", "status" or "msg" throws JSONException and
                        // shows the generic error.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // The comparison ignores case, so "true" or "TRUE" counts as success,
                            // and a JSON boolean true read through getString also gives "true".
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msg);
                                // On success the resend choices are hidden again and a fresh
                                // 40-second countdown replaces them.
                                lay_otp_option.setVisibility(View.GONE);
                                txt_resend_time.setText("Please Wait for OTP 0");
                                startTimeoutCount();
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // Any non-2xx reply shows the generic error without reading the body.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A transport failure hides the overlay like every other path, so the screen
                    // never stays blocked by it.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    public void sendOTP() {
        // Only emptiness is checked; the box contents are not checked to be digits, and any
        // non-empty text passes.
        if (edit_otp_1.getText().toString().equals("") || edit_otp_2.getText().toString().equals("") ||
                edit_otp_3.getText().toString().equals("") || edit_otp_4.getText().toString().equals("")) {
            gm.showToastTop("Please enter 4 digit OTP");
        } else {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> fields = new HashMap<>();

            fields.put("api_key", "YOUR_API_KEY");
            // The temporary user id comes from preferences and is sent as "" when it was never
            // stored.
            fields.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            fields.put("email", mobile);
            // The boxes are joined in order, so "1", "2", "3" and "4" are sent as "1234".
            fields.put("otp", edit_otp_1.getText().toString() + edit_otp_2.getText().toString() +
                    edit_otp_3.getText().toString() + edit_otp_4.getText().toString());

            Call call = apiCalls.verify_customer_otp_email(fields);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call verify_customer_otp_email:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // Only "1" in user_registered counts as an existing account; any
                                // other value takes the sign-up branch below.
                                if (jsonObject.getString("user_registered").equals("1")) {
                                    JSONObject object = jsonObject.getJSONObject("user_detail");
                                    // Keys are written one at a time; if a later getString finds
                                    // no key, the JSONException stops the sequence with earlier
                                    // values, including is_login, already written, and the generic
                                    // error is shown.
                                    PreferenceConnector.writeBoolean(context, "is_login", true);
                                    PreferenceConnector.writeString(context, "user_full_name", object.getString("name"));
                                    PreferenceConnector.writeString(context, "user_first_name", object.getString("first_name"));
                                    PreferenceConnector.writeString(context, "user_last_name", object.getString("last_name"));
                                    PreferenceConnector.writeString(context, "user_email", object.getString("email"));
                                    PreferenceConnector.writeString(context, "user_mobile", object.getString("phone_number"));
                                    PreferenceConnector.writeString(context, "user_id", object.getString("id"));
                                    PreferenceConnector.writeString(context, "internal_user_id", object.getString("internal_user_id"));
                                    // A JSON null date of birth is stored as "" instead of the
                                    // text that getString would return for it.
                                    if (!object.isNull("dob")) {
                                        PreferenceConnector.writeString(context, "user_dob", object.getString("dob"));
                                    } else {
                                        PreferenceConnector.writeString(context, "user_dob", "");
                                    }
                                    PreferenceConnector.writeString(context, "user_gender", object.getString("gender"));

                                    Bundle bundle = new Bundle();
                                    bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                    bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                    bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                    bundle.putString("method", "Email");
                                    bundle.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    // is_login is read back after the write above, so the internal
                                    // user id is added to the login event when the store returns
                                    // that value.
                                    if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                        bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    }
                                    mFirebaseAnalytics.logEvent("login", bundle);
                                    Log.d("mFirebaseAnalytics:", "login");

                                    // ── Smartech login event ─────────────────────────
                                    SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));

                                    HashMap<String, Object> additionalParam = new HashMap<>();
                                    additionalParam.put("logintype", "Email");
                                    additionalParam.put("logindate", gm.getDateTime());
                                    additionalParam.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                    additionalParam.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                    additionalParam.put("MOBILE", PreferenceConnector.readString(context, "user_mobile", ""));
                                    additionalParam.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                    additionalParam.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                    HashMap<String, Object> additionalParam1 = new HashMap<>();
                                    additionalParam1.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                    additionalParam1.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                    additionalParam1.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                    additionalParam1.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                    Map<String, Object> eventValues = new HashMap<>();
                                    eventValues.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", eventValues);

                                    // Redirect flags are checked in order: upload prescription
                                    // first, then checkout, else the main screen; each start uses
                                    // CLEAR_TASK with NEW_TASK, so the login screens are removed
                                    // from the back stack.
                                    if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                        // The upload flag is reset to "0" before leaving, so a
                                        // later login goes past this branch unless it is set
                                        // again.
                                        PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                                        Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("patient_id", "");
                                        bundle1.putString("action", "upload_prescription");
                                        bundle1.putString("prescription_required", "1");
                                        bundle1.putString("title", "Upload Prescription");
                                        bundle1.putString("from_home", "1");
                                        bundle1.putString("from_login", "1");
                                        intent.putExtras(bundle1);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                    } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {

                                        Intent intent = new Intent(getApplicationContext(), CheckoutActivity.class);
                                        // A pending buy-now product is passed only when non-empty,
                                        // and the key is cleared after the checkout start so it is
                                        // sent once.
                                        if (!(PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals(""))) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("refill_order_id", "");
                                            bundle1.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                            intent.putExtras(bundle1);
                                        }
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                        PreferenceConnector.writeString(context, "buy_now", "");

                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                } else {
                                    // An unregistered address goes to sign-up with an empty mobile
                                    // and the verified email; this screen finishes so back does
                                    // not return to the code entry.
                                    Intent intent = new Intent(context, SignUpActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile", "");
                                    bundle.putString("email", mobile);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                // A false status leaves the entered code in place and shows the
                                // server's message.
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
            // Same offline handling as callAPIGetOTP: hide the overlay sendOTP showed and show the
            // network error.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }
}
