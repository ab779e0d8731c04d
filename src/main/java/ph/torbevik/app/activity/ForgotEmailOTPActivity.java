/*
 * Drives the email step of a password reset: it shows the address passed in, lets the user type a
 * four-digit code into four single-box fields, and checks that code with a server before moving to
 * ResetPasswordActivity. onCreate wires the views through init and listener, locks the address
 * field, starts a 40-second countdown and installs watchers that move focus between the code
 * boxes. The verify button runs sendOTP, which validates the boxes and calls callAPI. The resend
 * actions call callAPIGetOTP, which restarts the countdown on success. Both network methods share
 * lay_loading as a busy overlay that callers show and every response path hides.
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

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;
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

public class ForgotEmailOTPActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ForgotEmailOTPActivity";
    ImageView img_back;
    EditText edit_otp,
            edit_otp_1,
            edit_otp_2,
            edit_otp_3,
            edit_otp_4;
    /**
     * mobile holds whatever came in the "mobile" extra, which this screen displays and sends as an
     * email address; it stays "" when the intent has no extras.
     */
    String mobile = "", type = "";
    EditText edit_mobile;
    TextView txt_sms_otp_msg, txt_verify, txt_resend_otp, txt_back,txt_resend_time,txt_send_otp_mobile,txt_send_otp_email;
    Bundle bundle;
    LinearLayout lay_loading;
    RelativeLayout lay_otp_option;
    /**
     * Filled by callAPI just before the verify request so the success callback can forward the
     * same code to the next screen.
     */
    String otp = "";
    Context context;
    GlobalMethods gm;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex.install runs before super.onCreate so classes from secondary dex files can be
        // loaded during the rest of setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_email_otp);
        context = ForgotEmailOTPActivity.this;
        gm = new GlobalMethods(ForgotEmailOTPActivity.this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
        }
        // init must run before listener and before the lines below, since they use the view fields
        // it assigns.
        init();
        listener();

        txt_sms_otp_msg.setText("An OTP has been sent to your email address " + mobile);
        // The address field is filled once and then made non-focusable, disabled and stripped of
        // its key listener, so callAPIGetOTP, which reads this field, sends the same value as
        // mobile.
        edit_mobile.setText(mobile);
        edit_mobile.setCursorVisible(false);
        edit_mobile.setLongClickable(false);
        edit_mobile.setClickable(false);
        edit_mobile.setFocusable(false);
        edit_mobile.setSelected(false);
        edit_mobile.setKeyListener(null);
        edit_mobile.setEnabled(false);
        // Starting the countdown here shows txt_resend_time immediately; lay_otp_option appears
        // only when the countdown ends.
        startTimeoutCount();

        // The four watchers chain the boxes: typing into a box moves focus to the next one, and
        // emptying a box moves it back to the previous one, with the cursor placed at the end of
        // the target's text.
        edit_otp_1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {

                } else {
                    // Any non-empty text in the first box, e.g. after typing "7", hands focus to
                    // box 2; clearing box 1 leaves focus where it is, since there is no earlier
                    // box.
                    edit_otp_2.requestFocus();
                    edit_otp_2.setSelection(edit_otp_2.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_otp_2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edit_otp_1.requestFocus();
                    edit_otp_1.setSelection(edit_otp_1.getText().length());
                } else {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_otp_3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edit_otp_2.requestFocus();
                    edit_otp_2.setSelection(edit_otp_2.getText().length());
                } else {
                    edit_otp_4.requestFocus();
                    edit_otp_4.setSelection(edit_otp_4.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The last box only moves focus backward; filling it leaves the user there to press
        // verify.
        edit_otp_4.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // The event is posted to the main thread with a 500 ms delay rather than sent inline from
        // onCreate; screen_name comes from the runtime class, here ForgotEmailOTPActivity.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            //Track Smartech Event (Analytics)
            HashMap<String, Object> attributeMap = new HashMap<>();
            attributeMap.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(ForgotEmailOTPActivity.this, "Page Browse", attributeMap);
        }, 500);
    }


    public void startTimeoutCount(){
        // Counts down 40 000 ms in 1 000 ms ticks, and each tick writes the remaining whole
        // seconds into txt_resend_time.
        CountDownTimer timer = new CountDownTimer(40000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Subtracting the seconds of the whole minutes leaves the seconds within the
                // current minute; because the timer never exceeds 40 s the minute part is 0, so
                // e.g. 25 400 ms left gives 25 minus 0 and shows "Please Wait for OTP 25".
                txt_resend_time.setText("Please Wait for OTP "+String.format("%d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                txt_resend_time.setText("Please Wait for OTP 0");
                txt_resend_time.setVisibility(View.GONE);
                lay_otp_option.setVisibility(View.VISIBLE);
            }
        }.start();

        // Set visible after start() so the text shows again even when an earlier countdown hid it
        // in onFinish.
        txt_resend_time.setVisibility(View.VISIBLE);
    }
    /**
     * init looks up every view and attaches the two option handlers directly as anonymous
     * listeners; listener routes the other clickable views through onClick.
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
        // Switching to mobile opens ForgotActivity with no transition animation and finishes this
        // screen, so back does not return here.
        txt_send_otp_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ForgotEmailOTPActivity.this, ForgotActivity.class));
                overridePendingTransition(0,0);
                finish();
            }
        });
        txt_send_otp_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is shown before the request; callAPIGetOTP hides it on every
                // outcome, including having no connection.
                lay_loading.setVisibility(View.VISIBLE);
                    callAPIGetOTP();
            }
        });
    }

    /**
     * Registers this activity as the click handler for five views; onClick dispatches on the view
     * id.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_verify.setOnClickListener(this);
        // Giving lay_loading a listener makes the overlay clickable, so taps on it while a request
        // runs fall into onClick's default branch and are not passed to the views beneath.
        lay_loading.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back controls only finish the activity, returning to whatever screen started
            // it.
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_verify:
                sendOTP();
                break;
            case R.id.txt_resend_otp:
                lay_loading.setVisibility(View.VISIBLE);
                callAPIGetOTP();
                break;
            default:
                break;
        }
    }
    private void callAPIGetOTP() {
        // Without a connection no request is made; the overlay is hidden and a network error toast
        // is shown.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // The address is read from the locked edit_mobile field rather than from mobile; both
            // hold the same text after onCreate.
            params.put("email", edit_mobile.getText().toString());
            params.put("platform", "Android");
            Call call;
            call = apiCalls.get_customer_otp_email(params);
            // Retrofit on Android runs these callbacks on the main thread by default, so they
            // update views directly.
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_otp_email:" + response.body() + "");
                    if (response.isSuccessful()) {
                        // The body is re-serialized with Gson and parsed with org.json. It must
                        // contain a "data" object with "status" and "msg"; a missing key throws
                        // JSONException and produces the generic error toast.
                        Gson json = new Gson();
                        String jsonString = json.toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONObject responceObject = jsonObject.getJSONObject("data");
                            String status = responceObject.getString("status");
                            String resp_msg = responceObject.getString("msg");
                            // status is compared ignoring case, so "true" or "TRUE" both count as
                            // success; any other value shows the server's msg instead.
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(resp_msg + "");
                                // On success the options are hidden again and the countdown
                                // restarts, so the user waits another 40 seconds before the next
                                // resend.
                                lay_otp_option.setVisibility(View.GONE);
                                txt_resend_time.setText("Please Wait for OTP 0");
                                startTimeoutCount();
                            } else {
                                gm.showToastTop(resp_msg + "");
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

    public void sendOTP() {
        // Only emptiness is checked; each box's content is sent as typed.
        if (edit_otp_1.getText().toString().equals("") || edit_otp_2.getText().toString().equals("") || edit_otp_3.getText().toString().equals("") || edit_otp_4.getText().toString().equals("")) {
            gm.showToastTop("Please enter 4 digit OTP");
        } else {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            // The code is built by joining the boxes in order, e.g. "4","0","9","1" gives "4091",
            // and is kept in otp for the success callback.
            otp = edit_otp_1.getText().toString() + edit_otp_2.getText().toString() + edit_otp_3.getText().toString() + edit_otp_4.getText().toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // temp_user_id is read from the app's stored preferences and defaults to "" when
            // absent.
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("email", mobile);
            params.put("otp", otp);
            Call call;
            // Unlike the resend request, this one sends mobile as the email and adds temp_user_id
            // and otp, with no platform entry.
            call = apiCalls.verify_customer_reset_otp_email(
                    params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call verify_customer_reset_otp_email:" + response.body() + "");
                    if (response.isSuccessful()) {
                        Gson json = new Gson();
                        String jsonString = json.toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONObject responceObject = jsonObject.getJSONObject("data");
                            String status = responceObject.getString("status");
                            String resp_msg = responceObject.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                                // A verified code opens ResetPasswordActivity with
                                                // an empty "mobile" extra, the address under "email"
                                                // and the verified code under "otp", then finishes
                                                // this screen so back skips it.
                                                Intent intent = new Intent(context, ResetPasswordActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("mobile", "");
                                                bundle.putString("email", mobile);
                                                bundle.putString("otp", otp);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                finish();
                            } else {
                                // A rejected code leaves the boxes as they are and only shows the
                                // server message.
                                gm.showToastTop(resp_msg + "");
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
            // As in callAPIGetOTP, no request is made offline; the overlay shown by sendOTP is
            // hidden here.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }
}
