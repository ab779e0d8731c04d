/*
 * Verifies a mobile number with a 4-digit one-time code after a Google or Facebook sign-in passes
 * the user's identity in as intent extras. onCreate reads the extras, binds the views, locks the
 * number field, starts a 40-second resend countdown and adds text watchers that move focus between
 * the four single-digit boxes. Verify runs sendOTP, which calls callAPI to post the joined code; a
 * registered user's profile goes into PreferenceConnector, login events go to the analytics SDKs,
 * and a redirect flag picks the next screen. An unregistered user goes to SignUpGoogleActivity,
 * and resend goes through callAPIGetOTP, which restarts the countdown on success.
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
import com.google.gson.JsonObject;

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

/**
 * Handles its shared clicks in onClick through the View.OnClickListener it implements, while the
 * two resend-channel buttons get their own inline listeners in init.
 */
public class LoginGoogleOTPActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG ="LoginOTPActivity";

    Context context;

    Bundle bundle;
    TextView txt_back,txt_verify;
    ImageView img_back;
    /**
     * Each of edit_otp_1 to edit_otp_4 holds one digit of the code, and callAPI joins them in that
     * order.
     */
    EditText edit_mobile,edit_otp,edit_otp_1,edit_otp_2,edit_otp_3,edit_otp_4;
    /**
     * A busy overlay made visible before each request; every response, failure and no-network
     * branch hides it again.
     */
    LinearLayout lay_loading;
    TextView txt_resend_otp,txt_resend_time;
    RelativeLayout lay_otp_option;
    TextView txt_send_otp_mobile,txt_send_otp_email;
    TextView txt_sms_otp_msg;
    /**
     * These start as empty strings, but Bundle.getString returns null for an absent key, so after
     * onCreate any of them can be null when the caller left that extra out.
     */
    String mobile = "";
    String type = "";
    String otp = "";
    String google_id = "";
    String email = "";
    String first_name = "";
    String last_name = "";
    String facebook_id = "";

    GlobalMethods gm;

    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_google_otpactivity);

        context = this;

        gm = new GlobalMethods(context);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // With no extras at all the identity fields keep their empty defaults and the message
        // below shows no number.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            first_name = bundle.getString("first_name");
            last_name = bundle.getString("last_name");
            email = bundle.getString("email");
            google_id = bundle.getString("google_id");
            facebook_id = bundle.getString("facebook_id");
            Log.d("ndfkn", "ndnssdf: "+facebook_id);
        }

        // init must run before listener and before the text is set below, because both use the
        // view fields it assigns.
        init();


        listener();

        txt_sms_otp_msg.setText("An OTP has been sent to your mobile number " + mobile);
        edit_mobile.setText(mobile);

        // Makes the number field a display-only value: callAPIGetOTP reads the number back from
        // this field, so it must hold the number passed in and must not be editable.
        edit_mobile.setCursorVisible(false);
        edit_mobile.setLongClickable(false);
        edit_mobile.setClickable(false);
        edit_mobile.setFocusable(false);
        edit_mobile.setSelected(false);
        edit_mobile.setKeyListener(null);
        edit_mobile.setEnabled(false);

        // Starts the first countdown right away; its onFinish is what reveals lay_otp_option with
        // the resend choices.
        startTimeoutCount();

        // The four watchers form a chain: a non-empty box moves focus forward, and boxes 2 to 4
        // move focus back when emptied. For example, typing 5 in box 2 jumps to box 3, and
        // deleting box 3's digit returns to box 2.
        edit_otp_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length()!=0)
                {
                    edit_otp_2.requestFocus();
                    // Putting the cursor after any existing character means a backspace in the
                    // newly focused box deletes that digit rather than doing nothing.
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

                // Box 2 is the first box that can move both ways, so clearing it sends focus back
                // to box 1 with the cursor at the end.
                if(s.length()!=0)
                {
                    edit_otp_3.requestFocus();
                    edit_otp_3.setSelection(edit_otp_3.getText().length());
                }
                else
                {
                    edit_otp_1.requestFocus();
                    edit_otp_1.setSelection(edit_otp_1.getText().length());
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

                if(s.length()!=0)
                {
                    edit_otp_4.requestFocus();
                    edit_otp_4.setSelection(edit_otp_4.getText().length());
                }
                else
                {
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

        edit_otp_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Box 4 is the last box and has nowhere forward to go, so only clearing it moves
                // focus (back to box 3).
                if(s.length()==0)
                {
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


    }

    /**
     * Each call builds and starts a new 40-second timer that ticks once a second. No reference to
     * the timer is kept, so it runs on to its own onFinish. Each call also schedules another
     * page-browse event through trackScreenViewed.
     */
    public void startTimeoutCount()
    {

        new CountDownTimer(40000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Shows the seconds within the current minute: total seconds minus the seconds of
                // the whole minutes. At 39,500 ms that is 39 - 0 = 39. Truncation makes 999 ms
                // show 0, and because the timer starts at 40,000 ms the minute part stays 0.
                txt_resend_time.setText("Please Wait for OTP " + String.format("%d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Hides the countdown text and shows the resend options once the wait is over;
                // setting the text to 0 first leaves it correct if it is shown again before the
                // next tick.
                txt_resend_time.setText("Please Wait for OTP " + "0");
                txt_resend_time.setVisibility(View.GONE);
                lay_otp_option.setVisibility(View.VISIBLE);
            }
        }.start();
        // Runs right after start(), so the countdown text is visible from the moment the timer
        // begins; onFinish hides it again.
        txt_resend_time.setVisibility(View.VISIBLE);
        trackScreenViewed();
    }


    private void trackScreenViewed() {
        // Posts to the main looper with a 500 ms delay, then sends a Page Browse event whose
        // screen_name is this class's simple name, LoginGoogleOTPActivity.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> userprofile = new HashMap<>();
            userprofile.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", userprofile);
        }, 500);
    }

    /**
     * Looks up every view field used elsewhere, so it must run before listener(), the watchers or
     * any setText call, or those calls hit null fields.
     */
    public void init()
    {
        img_back=findViewById(R.id.img_back);

        edit_otp=findViewById(R.id.edit_otp);
        edit_otp_1=findViewById(R.id.edit_otp_1);
        edit_otp_2=findViewById(R.id.edit_otp_2);
        edit_otp_3=findViewById(R.id.edit_otp_3);
        edit_otp_4=findViewById(R.id.edit_otp_4);
        edit_mobile=findViewById(R.id.edit_mobile);
        txt_sms_otp_msg=findViewById(R.id.txt_sms_otp_msg);

        txt_verify=findViewById(R.id.txt_verify);
        lay_loading=findViewById(R.id.lay_loading);
        txt_resend_otp=findViewById(R.id.txt_resend_otp);
        txt_back=findViewById(R.id.txt_back);
        txt_resend_time=findViewById(R.id.txt_resend_time);
        lay_otp_option=findViewById(R.id.lay_otp_option);

        txt_send_otp_mobile=findViewById(R.id.txt_send_otp_mobile);
        txt_send_otp_email=findViewById(R.id.txt_send_otp_email);

        txt_send_otp_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is shown before the request; callAPIGetOTP hides it on every
                // outcome.
                lay_loading.setVisibility(View.VISIBLE);
                callAPIGetOTP();
            }
        });

        txt_send_otp_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Choosing the email channel replaces this screen with LoginEmailActivity, with no
                // transition animation. finish() takes this screen off the back stack.
                Intent intent = new Intent(LoginGoogleOTPActivity.this , LoginEmailActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    /**
     * Routes these five views to onClick. Registering lay_loading makes the overlay clickable, so
     * it takes taps landing on it while visible, and onClick's default branch then does nothing
     * with them.
     */
    public void listener()
    {
        img_back.setOnClickListener(this);
        txt_verify.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // img_back simply finishes, while txt_back goes through goBack, which opens MainActivity
        // when this screen is the task root.
        switch (view.getId())
        {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_back:
                goBack();
                break;
            case R.id.txt_verify:

                sendOTP();
                break;
            // Same path as the mobile-channel button in init: show the overlay, then request a new
            // code for the displayed number.
            case R.id.txt_resend_otp:
                lay_loading.setVisibility(View.VISIBLE);
                callAPIGetOTP();
                break;
            default:
                break;
        }

    }

    /**
     * Sends api_key, the number from edit_mobile and the platform. It re-serialises the Retrofit
     * body with Gson and parses it with org.json, so a missing data, status or msg key, or a null
     * body that becomes the text "null", lands in the JSONException catch and shows the generic
     * error.
     */
    private void callAPIGetOTP() {

        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> parmas = new HashMap<>();

            parmas.put("api_key", "YOUR_API_KEY");
            parmas.put("mobile", edit_mobile.getText().toString());
            parmas.put("platform", "Android");

            Call<JsonObject> call = apiCalls.get_customer_otp_json(parmas);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG,"API Call get_customer_otp:"+ response.body());

                    if (response.isSuccessful()) {

                        String result = new Gson().toJson(response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.getJSONObject("data");
                            String status = data.getString("status");

                            String msg = data.getString("msg");

                            // status is read as a string and compared case-insensitively, so a
                            // JSON boolean true (which getString turns into "true") and "TRUE"
                            // both count as success; any other value only shows the server's msg.
                            if (status.equalsIgnoreCase("true")) {

                                gm.showToastTop(msg);
                                // On success the resend options are hidden again and a fresh
                                // 40-second countdown starts; its first tick replaces the 0 set
                                // here.
                                lay_otp_option.setVisibility(View.GONE);
                                txt_resend_time.setText("Please Wait for OTP " + "0");
                                startTimeoutCount();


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
                public void onFailure(Call<JsonObject> call, Throwable t) {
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
     * Checks only that each box is non-empty before sending; the contents are not checked for
     * being digits and are joined as they stand in callAPI.
     */
    public void sendOTP()
    {
        // If any box is empty, nothing is sent and the overlay stays hidden.
        if(!edit_otp_1.getText().toString().equals("") && !edit_otp_2.getText().toString().equals("") && !edit_otp_3.getText().toString().equals("") && !edit_otp_4.getText().toString().equals(""))
        {

            lay_loading.setVisibility(View.VISIBLE);
            callAPI();

        }
        else
        {

            gm.showToastTop("Please enter 4 digit OTP");

        }
    }

    /**
     * Posts the code together with the social identity: temp_user_id from preferences, the mobile
     * passed into this screen, both social ids and the social email. The response either logs the
     * user in and navigates, or forwards to sign-up.
     */
    private void callAPI() {

        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> parmas = new HashMap<>();
            parmas.put("api_key", "YOUR_API_KEY");
            parmas.put("temp_user_id", PreferenceConnector.readString(context,"temp_user_id",""));
            // Uses the mobile field rather than edit_mobile's text; onCreate copies one into the
            // other and the field is locked, so the two match.
            parmas.put("mobile", mobile);
            parmas.put("google_id", google_id);
            parmas.put("facebook_id", facebook_id);
            parmas.put("social_email", email);
            // The code is the four boxes concatenated in order, e.g. 4, 0, 7 and 2 give "4072".
            parmas.put("otp", edit_otp_1.getText().toString()+edit_otp_2.getText().toString()+edit_otp_3.getText().toString()+edit_otp_4.getText().toString());
            parmas.put("platform", "Android");

            Log.d(TAG,"API Call verify_customer_otp url:https://api.example/api_v8/verify_customer_otp");
            // Builds a one-line-per-key dump for the debug log. A HashMap is iterated here, so the
            // key order is not the order the keys were put in.
            String request_parmas="";
            for (Map.Entry<String, String> entry : parmas.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // secret values are masked in the log
                if (key.equals("otp") || key.equals("api_key")) {
                    value = "***";
                }
                // A value that is null, such as an absent social id, prints as the text null here.
                request_parmas=request_parmas+key+":"+value+"\n";
            }
            Log.d(TAG,"API Call verify_customer_otp parameters:\n"+ request_parmas+"\n");

            Call<JsonObject> call = apiCalls.verify_customer_otp_json(parmas);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG,"API Call verify_customer_otp response:"+ response.body());

                    if (response.isSuccessful()) {

                        String result = new Gson().toJson(response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.getJSONObject("data");
                            String status = data.getString("status");

                            String msg = data.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                // A user_registered of "1" takes the login path; any other value,
                                // including "0", goes to the sign-up screen.
                                String user_registered=data.getString("user_registered");

                                if(user_registered.equals("1"))
                                {
                                    // Each getString throws JSONException for a missing key. The
                                    // writes happen one by one as fields are read, so a missing
                                    // key partway through leaves the earlier values, including
                                    // is_login, already stored when the catch shows the error
                                    // toast.
                                    JSONObject user_data = data.getJSONObject("user_detail");
                                    PreferenceConnector.writeBoolean(context, "is_login", true);
                                    PreferenceConnector.writeString(context, "user_full_name", user_data.getString("name"));
                                    PreferenceConnector.writeString(context, "user_first_name", user_data.getString("first_name"));
                                    PreferenceConnector.writeString(context, "user_last_name", user_data.getString("last_name"));
                                    PreferenceConnector.writeString(context, "user_email", user_data.getString("email"));
                                    PreferenceConnector.writeString(context, "user_mobile", user_data.getString("phone_number"));
                                    PreferenceConnector.writeString(context, "user_id", user_data.getString("id"));
                                    PreferenceConnector.writeString(context, "internal_user_id", user_data.getString("internal_user_id"));
                                    PreferenceConnector.writeString(context, "membership_id", user_data.getString("membership_id"));
                                    PreferenceConnector.writeString(context, "corporate_id", user_data.getString("corporate_id"));

                                    // isNull is true for both an absent dob and a JSON null;
                                    // either way an empty string is stored, which later makes the
                                    // date parses below fail and keep their defaults.
                                    if (!user_data.isNull("dob")){
                                        PreferenceConnector.writeString(context, "user_dob", user_data.getString("dob"));
                                    }else{
                                        PreferenceConnector.writeString(context, "user_dob", "");
                                    }
                                    PreferenceConnector.writeString(context, "user_gender", user_data.getString("gender"));

                                    // The Facebook LOGIN event reads location and internal_user_id
                                    // back from preferences, so these writes must finish before it
                                    // runs.
                                    Bundle params = new Bundle();
                                    params.putString("content_name", user_data.getString("name"));
                                    params.putString("content_number", user_data.getString("phone_number"));
                                    params.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    params.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    appEventsLogger.logEvent("LOGIN", params);
                                    Log.d("mFacebookAnalytics:", "LOGIN");

                                    // The Firebase user id and the login event's user_id both come
                                    // from the internal_user_id stored above; the utm values are
                                    // whatever earlier screens saved, or empty.
                                    mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));
                                    Bundle bundle = new Bundle();
                                    bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                    bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                    bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                    bundle.putString("method", "Mobile");
                                    bundle.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));

                                    // Checks the is_login flag written at the start of this branch
                                    // before adding user_id to the event.
                                    if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                        bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    }

                                    mFirebaseAnalytics.logEvent("login", bundle);
                                    Log.d("mFirebaseAnalytics:", "login");

                                    // Identifies the user to SmartechHelper by the mobile number
                                    // just stored from phone_number.
                                    SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));

                                    HashMap<String, Object> attrs = new HashMap<>();
                                    attrs.put("logintype", "Mobile");
                                    attrs.put("logindate", gm.getDateTime());
                                    attrs.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                    attrs.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                    attrs.put("MOBILE", PreferenceConnector.readString(context, "user_mobile", ""));
                                    attrs.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                    attrs.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));


                                    HashMap<String, Object> addlValues = new HashMap<>();
                                    addlValues.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                    addlValues.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                    addlValues.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                    addlValues.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                    Map<String, Object> logMeds = new HashMap<>();
                                    logMeds.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));

                                    // Sends the af_login event carrying only the stored mobile
                                    // number.
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", logMeds);


                                    // Each parse starts from the current time and keeps it when
                                    // the text does not match yyyy-MM-dd; an empty dob is one such
                                    // case. A missing expire_date or membership_end key throws
                                    // JSONException instead, which skips the navigation below.
                                    Date membership_date = new Date();
                                    try {
                                        membership_date = new SimpleDateFormat("yyyy-MM-dd").parse(user_data.getString("expire_date"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    Date dob_date = new Date();
                                    try {
                                        dob_date = new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    String membership_createdat = user_data.getString("membership_end");
                                    Date membership_createdat_date = new Date();
                                    try {
                                        membership_createdat_date = new SimpleDateFormat("yyyy-MM-dd").parse(membership_createdat);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    final String gender = PreferenceConnector.readString(context, "user_gender", "");

                                    String birthdate = PreferenceConnector.readString(context, "user_dob", "");

                                    Log.d("ewfew", "moengage: "+birthdate);

                                    Date dob = new Date();
                                    try {
                                        dob = new SimpleDateFormat("yyyy-MM-dd").parse(birthdate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    Log.d("ewfew", "moengage: "+dob);

                                    // Redirect flags are checked in this order, and only the first
                                    // one equal to "1" is used: upload prescription, checkout,
                                    // membership, wallet, otherwise MainActivity. In this method
                                    // only upload_pres_redirect and buy_now are cleared.
                                    if(PreferenceConnector.readString(getApplicationContext(),"upload_pres_redirect","").equals("1"))
                                    {
                                        // Sets the flag back to "0" before navigating, so a later
                                        // login goes to the default screen unless the flag is set
                                        // again.
                                        PreferenceConnector.writeString(context,"upload_pres_redirect","0");

                                        Intent intent = new Intent(getApplicationContext() , UploadPresActivity.class);
                                        // CLEAR_TASK together with NEW_TASK replaces the whole
                                        // task with the destination, which takes this screen away
                                        // without a finish() call, and back does not return to the
                                        // login flow.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Bundle b = new Bundle();

                                        b.putString("patient_id","");
                                        b.putString("action","upload_prescription");
                                        b.putString("prescription_required","1");
                                        b.putString("title","Upload Prescription");
                                        b.putString("from_home","1");
                                        b.putString("from_login","1");

                                        intent.putExtras(b);
                                        startActivity(intent);

                                    }
                                    else if(PreferenceConnector.readString(getApplicationContext(),"checkout_redirect","").equals("1"))
                                    {


                                        Intent intent = new Intent(getApplicationContext() , CheckoutActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        // A stored buy_now value is passed as buy_product with an
                                        // empty refill_order_id; without it the checkout opens
                                        // with no extras. buy_now is cleared after startActivity.
                                        if(!PreferenceConnector.readString(getApplicationContext(),"buy_now","").equals(""))
                                        {
                                            Bundle b = new Bundle();
                                            b.putString("refill_order_id","");
                                            b.putString("buy_product",PreferenceConnector.readString(getApplicationContext(),"buy_now",""));
                                            intent.putExtras(b);
                                        }

                                        startActivity(intent);

                                        PreferenceConnector.writeString(context,"buy_now","");

                                    }
                                    else if(PreferenceConnector.readString(getApplicationContext(),"membership","").equals("1"))
                                    {


                                        Intent intent = new Intent(getApplicationContext() , MembershipActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                    }
                                    else if(PreferenceConnector.readString(getApplicationContext(),"wallet_redirect","").equals("1"))
                                    {


                                        Intent intent = new Intent(getApplicationContext() , WalletActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                    else
                                    {
                                        Intent intent = new Intent(getApplicationContext() , MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }
                                else
                                {
                                    // Forwards mobile, first_name, email and both social ids to
                                    // sign-up; last_name is sent as an empty string. finish()
                                    // keeps back from returning to this screen.
                                    Intent intent = new Intent(context, SignUpGoogleActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("mobile", mobile);
                                    b.putString("first_name", first_name);
                                    b.putString("last_name", "");
                                    b.putString("email", email);
                                    b.putString("google_id", google_id);
                                    b.putString("facebook_id", facebook_id);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                // A failed check shows the server's msg, and the four boxes keep
                                // their digits so the user can correct them.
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
                public void onFailure(Call<JsonObject> call, Throwable t) {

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
     * The system back gesture takes the same path as txt_back.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack()
    {
        // When other activities sit below this one, finishing returns to them. When this is the
        // task root, MainActivity is started first so that leaving this screen does not close the
        // app.
        if (!isTaskRoot()) {
            finish();
        } else {

            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
