/*
 * Runs the second step of a mobile-number login: it shows the number passed in the launching
 * Intent, takes a four-digit code typed into four one-character boxes, and sends it with Retrofit
 * for checking. A 40-second countdown starts at once and, when it ends, reveals the options to
 * request a new code or switch to email login. When the server confirms a registered user, the
 * profile is saved through PreferenceConnector, login events go to Facebook, Firebase, AppsFlyer
 * and SmartechHelper, and the next screen is chosen from redirect flags held in preferences. An
 * unregistered number is sent to SignUpActivity instead. Both network calls show lay_loading
 * first, and every callback path hides it again.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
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

public class LoginOTPActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    GlobalMethods gm;
    ImageView img_back;
    /**
     * edit_otp_1 to edit_otp_4 each hold one digit; callAPI joins them in that order to form the
     * code.
     */
    EditText edit_mobile, edit_otp, edit_otp_1, edit_otp_2, edit_otp_3, edit_otp_4;
    LinearLayout lay_loading;
    TextView txt_sms_otp_msg, txt_verify, txt_resend_otp, txt_back, txt_resend_time, txt_send_otp_mobile, txt_send_otp_email;

    Bundle bundle;
    /**
     * mobile is filled from the launching Intent in onCreate and is both shown on screen and sent
     * with the verify request.
     */
    String mobile = "", type = "", otp = "";
    private static final String TAG = "LoginOTPActivity";
    RelativeLayout lay_otp_option;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex.install runs before super.onCreate, so the extra dex files are loaded before
        // the rest of the activity starts up.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp);
        context = this;
        gm = new GlobalMethods(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras have no "mobile" key, Bundle.getString returns null, so the "" default
            // is replaced by null and the message below would show "null".
            mobile = bundle.getString("mobile");
        }
        // init must run before listener and before any use of the views below, because it is the
        // step that binds every view field; calling listener first would throw
        // NullPointerException.
        init();
        listener();
        txt_sms_otp_msg.setText("An OTP has been sent to your mobile number " + mobile);
        edit_mobile.setText(mobile);
        edit_mobile.setCursorVisible(false);
        edit_mobile.setLongClickable(false);
        edit_mobile.setClickable(false);
        edit_mobile.setFocusable(false);
        edit_mobile.setSelected(false);
        // The calls on edit_mobile together make it a display-only field: no cursor, no focus, no
        // key input and no long-press menu, so the number cannot be changed on this screen.
        edit_mobile.setKeyListener(null);
        edit_mobile.setEnabled(false);
        // The countdown starts as soon as the screen opens, so the resend options in
        // lay_otp_option stay hidden for the first 40 seconds.
        startTimeoutCount();

        // The four watchers chain the boxes together: typing a digit moves focus forward, and
        // emptying a box moves it back. For example, typing "5" in box 1 jumps to box 2, and
        // deleting the digit in box 3 returns to box 2 with the cursor at its end.
        edit_otp_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Box 1 only moves forward, because it has no earlier box to go back to.
                if (s.length() != 0)
                {
                    edit_otp_2.requestFocus();
                    // setSelection with the current length puts the cursor after any digit already
                    // in the box, so the next key replaces nothing and deleting works from the
                    // end.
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
                if (s.length() != 0)
                {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                }
                else {
                    // When box 2 becomes empty, such as after a backspace, focus goes back to box
                    // 1 so the user can keep deleting.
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
                if (s.length() != 0)
                {
                    edit_otp_4.requestFocus();
                    edit_otp_4.setSelection(edit_otp_4.getText().length());
                }
                else {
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

                // Box 4 is the last box, so a typed digit keeps focus here and only an empty box
                // sends focus back to box 3.
                if (s.length() == 0)
                {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Starts a 40-second timer that ticks once a second and updates txt_resend_time. It runs on
     * the first screen load and again after each successful resend from callAPIGetOTP. Each call
     * also schedules trackScreenViewed, so a screen-view event is sent every time the countdown
     * starts.
     */
    public void startTimeoutCount() {
        new CountDownTimer(40000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The shown value is the seconds left minus whole minutes. With
                // millisUntilFinished = 39000: toSeconds gives 39, toMinutes gives 0, so 39 − 0 =
                // 39. Because 40 seconds is under one minute, the minute part is always 0 here.
                txt_resend_time.setText("Please Wait for OTP " + String.format("%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // When the timer ends, the countdown text is hidden and lay_otp_option is shown with
            // its resend-by-SMS and switch-to-email choices.
            public void onFinish() {
                txt_resend_time.setText("Please Wait for OTP 0");
                txt_resend_time.setVisibility(View.GONE);
                lay_otp_option.setVisibility(View.VISIBLE);
            }

        }.start();
        // The countdown text is made visible right away, because a previous run may have hidden it
        // in onFinish.
        txt_resend_time.setVisibility(View.VISIBLE);
        trackScreenViewed();
    }
    /**
     * Posts a "Page Browse" event to SmartechHelper on the main looper after 500 ms, with
     * screen_name set to this class's simple name, "LoginOTPActivity".
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> attibutes = new HashMap<>();
            attibutes.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(LoginOTPActivity.this, "Page Browse", attibutes);
        }, 500);
    }
    /**
     * Binds every view used by this activity and attaches the two handlers for the resend options.
     */
    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
        edit_otp = (EditText) findViewById(R.id.edit_otp);
        edit_otp_1 = (EditText) findViewById(R.id.edit_otp_1);
        edit_otp_2 = (EditText) findViewById(R.id.edit_otp_2);
        edit_otp_3 = (EditText) findViewById(R.id.edit_otp_3);
        edit_otp_4 = (EditText) findViewById(R.id.edit_otp_4);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        txt_sms_otp_msg = (TextView) findViewById(R.id.txt_sms_otp_msg);
        txt_verify = (TextView) findViewById(R.id.txt_verify);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        txt_resend_otp = (TextView) findViewById(R.id.txt_resend_otp);
        txt_back = (TextView) findViewById(R.id.txt_back);
        txt_resend_time = (TextView) findViewById(R.id.txt_resend_time);
        lay_otp_option = (RelativeLayout) findViewById(R.id.lay_otp_option);
        txt_send_otp_mobile = (TextView) findViewById(R.id.txt_send_otp_mobile);
        txt_send_otp_email = (TextView) findViewById(R.id.txt_send_otp_email);

        // Requesting a new code by SMS shows the loading overlay first; callAPIGetOTP hides it
        // again on every outcome.
        txt_send_otp_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lay_loading.setVisibility(View.VISIBLE);
                callAPIGetOTP();
            }
        });

        txt_send_otp_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to email login opens LoginEmailActivity with no transition animation
                // and finishes this screen, so back navigation does not return here.
                startActivity(new Intent(LoginOTPActivity.this,LoginEmailActivity.class));
                overridePendingTransition(0,0);
                finish();
            }
        });
    }

    /**
     * Sends taps on these five views to onClick below.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_verify.setOnClickListener(this);
        // lay_loading gets this listener but has no case in onClick, so taps on the overlay do
        // nothing.
        lay_loading.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        txt_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // img_back always just finishes, while txt_back goes through goBack, which may open
        // MainActivity when this is the only activity in the task.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_back:
                goBack();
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

    /**
     * Asks the server to send a new code to the shown number. Results are read from a JSON object
     * nested under "data" with "status" and "msg" fields. Without a connection, the overlay is
     * hidden and a network-error toast is shown instead.
     */
    private void callAPIGetOTP() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("api_key", "YOUR_API_KEY");
            // The number is read back from edit_mobile, which onCreate filled with the same value
            // as the mobile field.
            parameters.put("mobile", edit_mobile.getText().toString());
            parameters.put("platform", "Android");
            Call<Object> call = apiCalls.get_customer_otp(parameters);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_otp:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // Retrofit hands back the body as a generic Object. Gson turns it back
                        // into a JSON string so org.json can read it by key.
                        String data = gson.toJson(response.body());
                        try {
                            // A body without "data", "status" or "msg" makes getJSONObject or
                            // getString throw JSONException, which is caught below and shows the
                            // generic error toast.
                            JSONObject obj = new JSONObject(data).getJSONObject("data");
                            String status = obj.getString("status"),
                                    msg = obj.getString("msg");

                            // The comparison ignores case, so "true", "True" and "TRUE" all count
                            // as success. Any other value shows the server's msg.
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msg);
                                // On a successful resend, the options are hidden again and the
                                // countdown restarts. This brings the screen back to how it looked
                                // on first load.
                                lay_otp_option.setVisibility(View.GONE);
                                txt_resend_time.setText("Please Wait for OTP 0");
                                startTimeoutCount();
                            } else {
                                gm.showToastTop(msg);
                            }

                        } catch (JSONException exception) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Checks that all four boxes contain text before sending. For example, "1", "2", "", "4" shows
     * the four-digit prompt and makes no request.
     */
    public void sendOTP() {
        if (edit_otp_1.getText().toString().equals("") || edit_otp_2.getText().toString().equals("") || edit_otp_3.getText().toString().equals("") || edit_otp_4.getText().toString().equals(""))
        {
            gm.showToastTop("Please enter 4 digit OTP");
        }
        else
        {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    /**
     * Sends the joined code for checking. On success it either logs in a registered user and moves
     * to the next screen, or opens sign-up for a new number. The response has the same "data",
     * "status" and "msg" shape that callAPIGetOTP reads.
     */
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("api_key", "YOUR_API_KEY");
            // temp_user_id is read from preferences with "" as the default, so the request still
            // carries the key when nothing was stored earlier.
            parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            parameters.put("mobile",mobile);
            // The four boxes are joined in order, so "1", "2", "3", "4" are sent as "1234".
            parameters.put("otp",edit_otp_1.getText().toString()+edit_otp_2.getText().toString()+edit_otp_3.getText().toString()+edit_otp_4.getText().toString());
            parameters.put("platform", "Android");
            Log.d(TAG, "API Call verify_customer_otp url:https://pharmacy.example/api_v8/verify_customer_otp");
            String param = "";
            // The log text follows HashMap iteration order, which does not match the order in
            // which the keys were put.
            for (Map.Entry<String, String> pair : parameters.entrySet()) {
                // Secret values are masked in the log
                boolean secret = "otp".equals(pair.getKey()) || "api_key".equals(pair.getKey());
                param += pair.getKey() + ":" + (secret ? "***" : pair.getValue()) + "\n";
            }
            Log.d(TAG, "API Call verify_customer_otp parameters:\n" + param + "\n");
            Call<Object> call = apiCalls.verify_customer_otp(parameters);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // The overlay is hidden before the body is looked at, so it goes away whether
                    // the request succeeds, fails or cannot be parsed.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call verify_customer_otp response:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String data = gson.toJson(response.body());
                        try {
                            JSONObject obj = new JSONObject(data).getJSONObject("data");
                            String status = obj.getString("status"),
                                    msg = obj.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // user_registered "1" means an existing account, and any other
                                // value opens sign-up. In this branch, every getString on a
                                // missing key throws JSONException into the catch below, and the
                                // preference writes already done before that point stay in place.
                                if (obj.getString("user_registered").equals("1")) {
                                    JSONObject user_detail = obj.getJSONObject("user_detail");
                                    String expireDate = user_detail.getString("expire_date");
                                    String membershipEnd = user_detail.getString("membership_end");
                                    // The profile fields are copied into preferences one by one.
                                    // Later lines read them back from there instead of from
                                    // user_detail.
                                    PreferenceConnector.writeString(context, "user_full_name", user_detail.getString("name"));
                                    PreferenceConnector.writeString(context, "user_first_name", user_detail.getString("first_name"));
                                    PreferenceConnector.writeString(context, "user_last_name", user_detail.getString("last_name"));
                                    PreferenceConnector.writeString(context, "user_email", user_detail.getString("email"));
                                    PreferenceConnector.writeString(context, "user_mobile", user_detail.getString("phone_number"));
                                    PreferenceConnector.writeString(context, "user_id", user_detail.getString("id"));
                                    PreferenceConnector.writeString(context, "internal_user_id", user_detail.getString("internal_user_id"));
                                    PreferenceConnector.writeString(context, "membership_id", user_detail.getString("membership_id"));
                                    PreferenceConnector.writeString(context, "corporate_id", user_detail.getString("corporate_id"));
                                    // getString on org.json throws for a missing key rather than
                                    // returning null, so a missing or null dob is stored as "".
                                    if (!user_detail.isNull("dob"))
                                        PreferenceConnector.writeString(context, "user_dob", user_detail.getString("dob"));
                                    else
                                        PreferenceConnector.writeString(context, "user_dob", "");
                                    PreferenceConnector.writeString(context, "user_gender", user_detail.getString("gender"));
                                    // is_login is set before the analytics step, so the
                                    // readBoolean check further down finds true and adds user_id
                                    // to the Firebase bundle.
                                    PreferenceConnector.writeBoolean(context, "is_login", true);

                                    Bundle params = new Bundle();
                                    params.putString("content_name", user_detail.getString("name"));
                                    params.putString("content_number", user_detail.getString("phone_number"));
                                    params.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    params.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    // The Facebook "LOGIN" event takes its location and
                                    // internal_user_id from preferences; location falls back to ""
                                    // when user_current_address was never stored.
                                    appEventsLogger.logEvent("LOGIN", params);
                                    Log.d("mFacebookAnalytics:", "LOGIN");

                                    // Firebase gets the same internal_user_id as its user id, and
                                    // the "login" event carries the stored utm_campaign,
                                    // utm_medium and utm_source values, each "" when absent.
                                    mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));
                                    Bundle bundle = new Bundle();
                                    bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                    bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                    bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                    bundle.putString("method", "Mobile");
                                    bundle.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    if (PreferenceConnector.readBoolean(context, "is_login", false))
                                        bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    mFirebaseAnalytics.logEvent("login", bundle);
                                    Log.d("mFirebaseAnalytics:", "login");
                                    // SmartechHelper.login is keyed by the mobile number just
                                    // saved under user_mobile.
                                    SmartechHelper.login(context,PreferenceConnector.readString(context, "user_mobile", ""));

                                    HashMap<String,Object> loginEvent = new HashMap<>();
                                    loginEvent.put("logintype","Mobile");
                                    loginEvent.put("logindate",gm.getDateTime());
                                    loginEvent.put("FIRST_NAME",PreferenceConnector.readString(context, "user_first_name", ""));
                                    loginEvent.put("LAST_NAME",PreferenceConnector.readString(context, "user_last_name", ""));
                                    loginEvent.put("MOBILE",PreferenceConnector.readString(context, "user_mobile", ""));
                                    loginEvent.put("EMAIL",PreferenceConnector.readString(context, "user_email", ""));
                                    loginEvent.put("GENDER",PreferenceConnector.readString(context, "user_gender", ""));

                                    HashMap<String,Object> userAttributes = new HashMap<>();
                                    userAttributes.put("FIRST_NAME",PreferenceConnector.readString(context, "user_first_name", ""));
                                    userAttributes.put("LAST_NAME",PreferenceConnector.readString(context, "user_last_name", ""));
                                    userAttributes.put("DOB",PreferenceConnector.readString(context, "user_dob", ""));
                                    userAttributes.put("GENDER",PreferenceConnector.readString(context, "user_gender", ""));

                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                    // AppsFlyer receives "af_login" with only the stored mobile
                                    // number as its event value.
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", eventValue);

                                    Date today = new Date();
                                    try {
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                        today = formatter.parse(expireDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    today = new Date();
                                    try {
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                        today = formatter.parse(PreferenceConnector.readString(context, "user_dob", ""));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    today = new Date();
                                    try {
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                        today = formatter.parse(membershipEnd);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    String gender = PreferenceConnector.readString(context, "user_gender", "");
                                    String dob = PreferenceConnector.readString(context, "user_dob", "");
                                    Log.d("ewfew","moengage: "+dob);
                                    Date dobDate = new Date();
                                    try {
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                        // An empty dob (stored as "" above when it was null or
                                        // missing) or one not in yyyy-MM-dd form makes parse throw
                                        // ParseException. The stack trace is printed, and dobDate
                                        // keeps the current time.
                                        dobDate = formatter.parse(dob);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    Log.d("ewfew","moengage: "+dobDate);

                                    // The redirect flags are checked in a fixed order: upload
                                    // prescription, checkout, membership, wallet, and otherwise
                                    // MainActivity. Only the first flag equal to "1" takes effect.
                                    if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                        // upload_pres_redirect is reset to "0" before leaving, so
                                        // a later login does not open the upload screen again.
                                        PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                                        Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                        Bundle args = new Bundle();
                                        args.putString("patient_id", "");
                                        args.putString("action", "upload_prescription");
                                        args.putString("prescription_required", "1");
                                        args.putString("title", "Upload Prescription");
                                        args.putString("from_home", "1");
                                        args.putString("from_login", "1");
                                        intent.putExtras(args);
                                        // CLEAR_TASK with NEW_TASK removes every activity in the
                                        // current task, including this one, which is why this
                                        // branch has no finish() call.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {
                                        Intent intent = new Intent(getApplicationContext(), CheckoutActivity.class);
                                        // buy_now decides whether checkout gets extras: a
                                        // non-empty value is passed as buy_product with an empty
                                        // refill_order_id, and an empty one starts
                                        // CheckoutActivity without extras.
                                        if (!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                            Bundle args = new Bundle();
                                            args.putString("refill_order_id", "");
                                            args.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                            intent.putExtras(args);
                                        }
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        // buy_now is cleared after the value was already copied
                                        // into the Intent's extras, so the checkout screen still
                                        // receives it.
                                        PreferenceConnector.writeString(context, "buy_now", "");
                                    } else if (PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")) {

                                        Intent intent = new Intent(getApplicationContext(), MembershipActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } else if (PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")) {

                                        Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } else {
                                        // With no redirect flag set, the user lands on
                                        // MainActivity as the only activity of a new task.
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }

                                }else {
                                    // An unregistered number goes to SignUpActivity with the
                                    // verified mobile and an empty email. That screen is added on
                                    // top of the stack, and finish() removes this one so back does
                                    // not return to code entry.
                                    Intent intent = new Intent(context, SignUpActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile",mobile);
                                    bundle.putString("email","");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                // A status other than "true" leaves the user on this screen with
                                // the server's msg, so the boxes keep their digits for correction.
                                gm.showToastTop(msg);
                            }

                        } catch (JSONException exception) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // A non-2xx response is not parsed at all; only the generic error toast is
                        // shown.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Transport failures such as timeouts or no route hide the overlay and show
                    // the same generic error as a bad response.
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
        // The system back action uses the same path as txt_back, so both behave the same when this
        // screen is the task root.
        goBack();
    }

    /**
     * When other activities sit below this one, it simply finishes. When it is the root, for
     * example when launched on its own with nothing beneath, MainActivity is opened first so
     * leaving does not close the app.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
