/*
 * Lets a user who is resetting a password by phone enter a four-digit code sent to the number
 * passed in the "mobile" extra, and verifies it with the server. onCreate binds views through init
 * and listener, shows the number read-only, starts a 40-second countdown and links the four digit
 * boxes so focus moves forward as digits are typed and back as they are erased. Tapping verify
 * runs sendOTP, which checks that every box is filled before callAPI posts the joined code; on
 * success the number and code go on to ResetPasswordActivity. When the countdown ends
 * lay_otp_option is shown; txt_send_otp_mobile and txt_resend_otp call callAPIGetOTP to request a
 * new code and restart the countdown, and txt_send_otp_email switches to ForgotEmailActivity.
 */
package ph.torbevik.app.activity;

import android.annotation.SuppressLint;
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

public class ForgotOTPActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extras from the caller; only "mobile" is read from them.
     */
    Bundle bundle;

    Context context;
    private static final String TAG = "ForgotOTPActivity";

    // initialize the button and edittext
    ImageView img_back;
    EditText edit_mobile, edit_otp, edit_otp_1,edit_otp_2,edit_otp_3,edit_otp_4;
    TextView txt_verify, txt_sms_otp_msg, txt_resend_otp, txt_back, txt_resend_time;
    LinearLayout lay_loading;
    RelativeLayout lay_otp_option;
    GlobalMethods gm;
    /**
     * mobile holds the number from the extras and stays empty if none came; otp keeps the last
     * code built by callAPI so its success callback can forward it.
     */
    String mobile = "", type = "", otp = "";
    TextView txt_send_otp_mobile, txt_send_otp_email;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_otp);
        context = this;

        gm = new GlobalMethods(ForgotOTPActivity.this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
        }

        // init must run before listener and before the text and timer setup below, since all of
        // them use the views it looks up.
        init();
        listener();

        txt_sms_otp_msg.setText("An OTP has been sent to your mobile number " + mobile);
        edit_mobile.setText(mobile);

        //disable touches the edittext
        edit_mobile.setCursorVisible(false);
        // These calls make the number field display-only, so the resend request, which reads its
        // text, always sends the number that came in the extras.
        edit_mobile.setLongClickable(false);
        edit_mobile.setClickable(false);
        edit_mobile.setFocusable(false);
        edit_mobile.setSelected(false);
        edit_mobile.setKeyListener(null);
        edit_mobile.setEnabled(false);

        // The countdown starts at once, so lay_otp_option stays hidden for the first 40 seconds.
        startTimeoutCount();

        /*Edit OTP Part*/
        edit_otp_1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once box 1 has text, focus jumps to box 2 with the cursor placed at the end of
                // whatever it already holds.
                int len = s.length();
                if (len != 0) {
                    edit_otp_2.requestFocus();
                    edit_otp_2.setSelection(edit_otp_2.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });

        edit_otp_2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Box 2 moves forward to box 3 when typed into and back to box 1 when erased, so
                // deleting walks backwards through the code.
                int len = s.length();
                if (len != 0) {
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

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
        });

        edit_otp_3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern one step on: filled moves to box 4, emptied returns to box 2.
                int len = s.length();
                if (len != 0) {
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

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
        });

        edit_otp_4.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box has no box after it, so it only steps back to box 3 when erased.
                int len = s.length();
                if (len == 0) {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
        });

        trackScreenViewed();
    }


    @SuppressLint("CheckResult")
    private void trackScreenViewed() {
        // The event is posted to the main thread half a second after creation, with screen_name
        // set to the runtime class's simple name, here "ForgotOTPActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }

    /******************
     *
     * OTP Timer
     ******************/
    public void startTimeoutCount() {
        // Counts down 40 seconds, calling onTick about once per second.
        new CountDownTimer(40000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left within the current minute: 25300 ms gives 25 − 60×0
                // = 25; with a 40-second total the minutes part is always 0, so the label runs
                // down from about 40.
                txt_resend_time.setText("Please Wait for OTP " + String.format("%d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // At the end the label is hidden and lay_otp_option is shown, giving the user ways
                // to get a new code.
                txt_resend_time.setText("Please Wait for OTP 0");
                txt_resend_time.setVisibility(View.GONE);
                lay_otp_option.setVisibility(View.VISIBLE);
            }
        }.start();
        // The label is made visible on each start because onFinish hides it and a resend restarts
        // the timer.
        txt_resend_time.setVisibility(View.VISIBLE);
    }

    /*****************************
     *
     * Initialization of views/widgets
     ******************************/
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

        // Requests a new SMS code; the loading overlay is shown first and callAPIGetOTP hides it
        // on every outcome.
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
                // Opens the email route with no transition animation and finishes this screen, so
                // Back does not return to the phone code entry.
                startActivity(new Intent(ForgotOTPActivity.this, ForgotEmailActivity.class));
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /*****************************
     *
     * Action of views/widgets (OnClick, OnFocus, etc)
     ******************************/
    public void listener() {
        img_back.setOnClickListener(this);
        txt_verify.setOnClickListener(this);
        // onClick has no case for lay_loading, but registering a listener makes the overlay
        // clickable, so taps on it are consumed and do not reach the views beneath while a request
        // runs.
        lay_loading.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    /*****************************
     *
     * Override function of OnClickListner
     ******************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both back controls just close this screen.
            case R.id.img_back:
                finish();
                break;

            case R.id.txt_back:
                finish();
                break;

            case R.id.txt_verify:
                sendOTP();
                break;

            // Same resend path as txt_send_otp_mobile.
            case R.id.txt_resend_otp:
                lay_loading.setVisibility(View.VISIBLE);
                callAPIGetOTP();
                break;
        }
    }

    /*****************************
     *
     * API Call for Get OTP
     ******************************/
    private void callAPIGetOTP() {
        // Offline, no request is made and the overlay shown by the caller is hidden again before
        // the network error toast.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls k_apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> getOTPMap = new HashMap<>();
            getOTPMap.put("api_key", "YOUR_API_KEY");
            // The number is read from edit_mobile, which onCreate filled from the extras and
            // locked.
            getOTPMap.put("mobile", edit_mobile.getText().toString());
            getOTPMap.put("platform", "Android");

            Call<Object> call1 = k_apiService.get_customer_otp(getOTPMap);
            call1.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_otp:" + response.body());

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The body arrives as a generic Object, so Gson turns it back into JSON
                        // text for org.json to read; the reply must look like
                        // {"data":{"status":…,"msg":…}}, and a missing "data", "status" or "msg"
                        // throws JSONException and shows the generic error.
                        String json_obj = gson.toJson(response.body());
                        try {
                            JSONObject json1 = new JSONObject(json_obj);
                            JSONObject json2 = json1.getJSONObject("data");
                            String status = json2.getString("status");
                            String msg = json2.getString("msg");

                            // status is compared with "true" ignoring case; on success the server
                            // message is shown, the options are hidden again and a fresh 40-second
                            // countdown begins, otherwise only the message is shown.
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msg);
                                lay_otp_option.setVisibility(View.GONE);
                                txt_resend_time.setText("Please Wait for OTP " + 0);
                                startTimeoutCount();
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }

                    } else {
                        // Non-2xx HTTP replies get the generic error without their body being
                        // read.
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


    /*****************************
     *
     * Validation for OTP
     ******************************/
    public void sendOTP() {
        // Each of the four boxes must be non-empty; only then is the overlay shown and the code
        // sent.
        if (edit_otp_1.getText().toString().equals("") || edit_otp_2.getText().toString().equals("") || edit_otp_3.getText().toString().equals("") || edit_otp_4.getText().toString().equals("")) {
            gm.showToastTop("Please enter 4 digit OTP");
        } else {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }


    /*****************************
     *
     * API Call to verify OTP
     ******************************/
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls k_apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            // Joins the boxes in order, e.g. "1","2","3","4" gives "1234", and stores it in the
            // field so the success callback can pass it on.
            otp = edit_otp_1.getText().toString() + edit_otp_2.getText().toString() + edit_otp_3.getText().toString() + edit_otp_4.getText().toString();

            HashMap<String, String> OTPMap = new HashMap<>();
            OTPMap.put("api_key", "YOUR_API_KEY");
            // temp_user_id comes from preferences and is sent as an empty string when none is
            // stored.
            OTPMap.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            // Unlike the resend call this uses the mobile field directly; the two hold the same
            // text because edit_mobile is locked.
            OTPMap.put("mobile", mobile);
            OTPMap.put("otp", otp);

            Call<Object> call1 = k_apiService.verify_customer_reset_otp(OTPMap);
            call1.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call verify_customer_reset_otp:" + response.body());

                    // The reply is parsed the same way as the resend reply.
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String json_obj = gson.toJson(response.body());
                        try {
                            JSONObject json1 = new JSONObject(json_obj);
                            JSONObject json2 = json1.getJSONObject("data");
                            String status = json2.getString("status");
                            String msg = json2.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                // A verified code forwards the number, an empty email and the code
                                // to ResetPasswordActivity, and finishing here keeps Back from
                                // reopening this screen.
                                Intent intent = new Intent(context, ResetPasswordActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mobile", mobile);
                                bundle.putString("email", "");
                                bundle.putString("otp", otp);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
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
                public void onFailure(Call<Object> call, Throwable t) {
                    // Failed calls, with no HTTP reply to read, end here with the overlay hidden
                    // and the generic error.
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
