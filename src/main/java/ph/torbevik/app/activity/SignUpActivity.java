/*
 * Collects a new customer's name, mobile, email, password and referral code over a row of step
 * panels, then registers the account with the server through Retrofit calls. When the screen is
 * opened with a non-empty mobile or email extra, the final submit goes straight to the signup
 * request; otherwise it first asks the server for an OTP, shows a dialog to enter it, verifies it,
 * and only then sends the signup request. A successful signup writes the session into
 * PreferenceConnector, logs analytics events and opens the next screen chosen by redirect flags in
 * preferences. The edit-text fields and the otp_verified flag are the state shared between the
 * step buttons, the validators and the network callbacks.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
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
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivitySignUpBinding;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View references are filled by init(), so init() must run before listener() or any click
     * handler reads them.
     */
    ImageView img_back;
    EditText edit_first_name, edit_last_name, edit_mobile, edit_email, edit_password, edit_referral_code;
    TextView txt_submit, txt_back, txt_edit;
    LinearLayout lay_loading;
    GlobalMethods gm;
    Context context;
    Bundle bundle;
    ActivitySignUpBinding binding;
    /**
     * Default to empty strings so init() can copy them into the fields and test them when no
     * extras are passed.
     */
    String mobile = "", email = "", type = "";
    /**
     * Chooses the final path in signUpValidate: true sends the signup request directly, false
     * requests an OTP first; set by non-empty extras in onCreate or by a successful OTP
     * verification.
     */
    boolean otp_verified = false;
    String temp_otp = "";
    AppEventsLogger appEventsLogger;
    private static final String TAG = "SignUpActivity";
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Letters, digits and whitespace only, so "Mary Ann" passes while "O'Neil" fails on the
     * apostrophe; an empty string also matches the starred pattern, which is why callers check for
     * emptiness first, and null returns false.
     */
    public static boolean isAlphaNumeric(String s){
        if(s != null){
            String pattern= "^[a-zA-Z0-9\\s]*$";
            if(s.matches(pattern)){
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the extras, wires the views, then installs one click handler per step panel; each Next
     * handler validates only its own step before swapping the visible panel, and each Prev handler
     * swaps back without checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so classes in secondary dex files are loadable while the
        // activity and its libraries initialise.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
            type = bundle.getString("type");
            // A prefilled mobile or email counts as already verified, so the OTP round trip is
            // skipped at submit time.
            if (!mobile.equals(""))
                otp_verified = true;
            else if (!email.equals(""))
                otp_verified = true;
        }

        // init() must come first because listener() registers handlers on the views it looks up.
        init();
        listener();

        // Starts on the name step; the mobile, email and password panels begin hidden.
        binding.layStepName.setVisibility(View.VISIBLE);
        binding.layStepMobile.setVisibility(View.GONE);
        binding.layStepEmail.setVisibility(View.GONE);
        binding.layStepPassword.setVisibility(View.GONE);
        // Emptiness is checked before the character rule because isAlphaNumeric accepts an empty
        // string.
        binding.btnStepNextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_first_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter first name.");
                    return;
                }
                if (edit_last_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter last name.");
                    return;
                }

                if (!isAlphaNumeric(edit_first_name.getText().toString())) {
                    gm.showToastTop("Please enter alphanumeric characters only. (First Name)");
                    return;
                }
                if (!isAlphaNumeric(edit_last_name.getText().toString())) {
                    gm.showToastTop("Please enter alphanumeric characters only. (Last Name)");
                    return;
                }
                binding.layStepName.setVisibility(View.GONE);
                binding.layStepMobile.setVisibility(View.VISIBLE);
            }
        });

        binding.btnStepPrevMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepName.setVisibility(View.VISIBLE);
                binding.layStepMobile.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobileNumber;
                // The empty check below must run before substring(0, 1), which throws on an empty
                // string.
                mobileNumber = edit_mobile.getText().toString();
                if (edit_mobile.getText().toString().equals("")) {
                    gm.showToastTop("Please enter mobile number.");
                    return;
                }
                // Rejects a leading zero, so "0917..." is refused while "917..." moves on to the
                // pattern check.
                if (mobileNumber.substring(0, 1).equals("0")) {
                    gm.showToastTop("Please enter valid mobile number.");
                    return;
                }
                // Uses the platform's general phone pattern rather than counting digits, so the
                // length named in the message is not what is enforced here.
                if (!isValidMobile(edit_mobile.getText().toString())) {
                    gm.showToastTop("Please enter 10 digit mobile number.");
                    return;
                }
                binding.layStepEmail.setVisibility(View.VISIBLE);
                binding.layStepMobile.setVisibility(View.GONE);
            }
        });

        binding.btnStepPrevEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepMobile.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_email.getText().toString().equals("")) {
                    gm.showToastTop("Please enter email address.");
                    return;
                }
                // Always true here since the empty case already returned; kept as the guard around
                // the format check.
                if (!edit_email.getText().toString().equals("")) {
                    if (!emailValidator(edit_email.getText().toString())) {
                        gm.showToastTop("Please enter valid email address.");
                        return;
                    }
                }
                binding.layStepPassword.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        // Lets the user move past the email step without validating it; the final submit still
        // requires a valid email.
        binding.txtEmailSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepPassword.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepPrevPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepEmail.setVisibility(View.VISIBLE);
                binding.layStepPassword.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.editPassword.getText().toString().equals("")) {
                    gm.showToastTop("Please enter password.");
                    return;
                }
                // Six or more characters pass, so "abc123" advances to the referral step and
                // "abc12" does not.
                if (binding.editPassword.getText().toString().length() < 6) {
                    gm.showToastTop("Passwords must have at least 6 characters.");
                    return;
                }
                binding.layStepPassword.setVisibility(View.GONE);
                binding.layStepRefer.setVisibility(View.VISIBLE);
            }
        });

        binding.btnStepPrevRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepPassword.setVisibility(View.VISIBLE);
                binding.layStepRefer.setVisibility(View.GONE);
            }
        });

        // The overlay shown here is hidden again at the start of signUpValidate, so a validation
        // failure leaves no spinner.
        binding.btnStepNextRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lay_loading.setVisibility(View.VISIBLE);
                signUpValidate();
            }
        });

        // Screen-view tracking is scheduled last, after the panels and handlers are set up.
        trackScreenViewed();

    }

    /**
     * Posts the event half a second later on the main thread, with the activity's simple class
     * name as screen_name.
     */
    private void trackScreenViewed() {

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", payload);
        }, 500);

    }

    /**
     * Looks up the views by id and seeds them from preferences and the launch extras.
     */
    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
        edit_first_name = (EditText) findViewById(R.id.edit_first_name);
        txt_submit = (TextView) findViewById(R.id.txt_submit);
        txt_edit = (TextView) findViewById(R.id.txt_edit);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        txt_back = (TextView) findViewById(R.id.txt_back);
        edit_last_name = (EditText) findViewById(R.id.edit_last_name);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        edit_email = (EditText) findViewById(R.id.edit_email);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_referral_code = (EditText) findViewById(R.id.edit_referral_code);

        // A referral code saved at install time is pre-entered; callAPI clears it after a
        // successful signup so it is not reused.
        if (!PreferenceConnector.readString(context, "install_refer_code", "").equals("")) {
            edit_referral_code.setText(PreferenceConnector.readString(context, "install_refer_code", ""));
        }
        // Fields are filled even when empty so a prefilled value always appears; the one that came
        // in the extras is then locked.
        edit_mobile.setText(mobile);
        edit_email.setText(email);
        // When both extras are non-empty only the mobile field is locked.
        if (!mobile.equals("")) {
            edit_mobile.setEnabled(false);
        } else if (!email.equals("")) {
            edit_email.setEnabled(false);
        }
    }

    /**
     * Routes the shared buttons to onClick(View); the step buttons have their own handlers in
     * onCreate.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        // The loading overlay gets a listener with no matching case, so it takes taps itself
        // instead of letting them reach the form below.
        lay_loading.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    /**
     * Back, back-text and edit all close the screen; submit runs the full validation without going
     * through the step panels.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_edit:
                finish();
                break;
            case R.id.txt_submit:
                signUpValidate();
                break;
        }
    }

    /**
     * Re-checks every field in order and shows the first failure; on success it starts temp_signup
     * and then either the signup call or the OTP request.
     */
    public void signUpValidate() {
        // Hides any overlay shown by the caller so that an early return from a failed check leaves
        // the form usable.
        lay_loading.setVisibility(View.GONE);
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
            return;
        }
        if (edit_last_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter last name.");
            return;
        }
        // Unlike the mobile step, this path does not reject a leading zero; only emptiness and the
        // phone pattern are applied.
        if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
            return;
        }
        if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
            return;
        }
        if (edit_email.getText().toString().equals("")) {
            gm.showToastTop("Please enter email address.");
            return;
        }
        if (!emailValidator(edit_email.getText().toString())) {
            gm.showToastTop("Please enter valid email address.");
            return;
        }
        if (edit_password.getText().toString().equals("")) {
            gm.showToastTop("Please enter password.");
            return;
        }
        // enqueue in temp_signup returns at once, so the call below starts before that response
        // arrives.
        temp_signup();
        // Verified users go straight to callAPI; others get an OTP first, and callAPI runs only
        // after callAPICompleteSignUp confirms it.
        if (otp_verified) {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        } else {
            callAPIGetOTP();
        }
    }

    /**
     * Patterns.PHONE accepts digits with optional separators such as spaces, dots, dashes,
     * parentheses and a leading plus.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Sends the full registration, then on success stores the session, logs analytics and opens
     * the next screen; every outcome hides the loading overlay.
     */
    private void callAPI() {
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls trackService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // Sends the temporary id stored in preferences, empty when none has been saved.
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("password", edit_password.getText().toString());
            params.put("referral_code", edit_referral_code.getText().toString());
            params.put("app_version", String.valueOf(76));
            params.put("platform", "Android");

            // The parameter dump below replaces the password value with asterisks before building
            // the log string.
            Log.d("SignUpActivity", "API Call signup url:https://pharmacy.example/api_v8/signup");
            String params_log = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // the password is masked so it never reaches the log
                String value = entry.getKey().equals("password") ? "****" : entry.getValue();
                params_log = params_log + entry.getKey() + ":" + value + "\n";
            }
            Log.d("SignUpActivity", "API Call signup parameters:\n" + params_log + "\n");

            // The callback runs on the main thread, which is why it can change views directly.
            trackService.signup(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d("SignUpActivity", "API Call signup response:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is serialised back to JSON so org.json can walk it; any missing
                        // key throws JSONException and ends in the generic error toast.
                        String response_data = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(response_data);
                            JSONObject data_info = object.getJSONObject("data");
                            String status = data_info.getString("status");
                            String msg = data_info.getString("msg");
                            // status is compared as text ignoring case, so "true" and "TRUE" both
                            // count; any other value shows the server's msg.
                            if (status.equalsIgnoreCase("true")) {

                                // These two flags are written before the user details are parsed,
                                // so they are set even if a later getString throws.
                                PreferenceConnector.writeInteger(getApplicationContext(), "register_rating_count", 1);

                                PreferenceConnector.writeString(getApplicationContext(), "signup_upload_pres_conversion", "1");

                                // Each user_detail field is read with getString, which throws when
                                // a key is absent and skips the rest of the success block.
                                JSONObject jobject = data_info.getJSONObject("user_detail");
                                String internal_user_id = jobject.getString("internal_user_id");
                                // is_login is written before the analytics blocks, so their
                                // is_login checks below add user_id in this flow.
                                PreferenceConnector.writeBoolean(context, "is_login", true);
                                PreferenceConnector.writeString(context, "user_full_name", jobject.getString("name"));
                                PreferenceConnector.writeString(context, "user_first_name", jobject.getString("first_name"));
                                PreferenceConnector.writeString(context, "user_last_name", jobject.getString("last_name"));
                                PreferenceConnector.writeString(context, "user_email", jobject.getString("email"));
                                PreferenceConnector.writeString(context, "user_mobile", jobject.getString("phone_number"));
                                PreferenceConnector.writeString(context, "user_id", jobject.getString("id"));
                                PreferenceConnector.writeString(context, "internal_user_id", jobject.getString("internal_user_id"));
                                PreferenceConnector.writeString(context, "membership_id", jobject.getString("membership_id"));
                                PreferenceConnector.writeString(context, "corporate_id", jobject.getString("corporate_id"));
                                // A JSON null dob is stored as an empty string rather than the
                                // text "null".
                                if (!jobject.isNull("dob")) {
                                    PreferenceConnector.writeString(context, "user_dob", jobject.getString("dob"));
                                } else {
                                    PreferenceConnector.writeString(context, "user_dob", "");
                                }
                                PreferenceConnector.writeString(context, "user_gender", jobject.getString("gender"));
                                // Clears the install referral code so init() will not prefill it
                                // on a later signup.
                                PreferenceConnector.writeString(context, "install_refer_code", "");
                                // crm_lead acts as a once-only latch: lead events are sent while
                                // it reads "0" and it is set to "1" at the end of the block.
                                if (PreferenceConnector.readString(context, "crm_lead", "0").equals("0")) {

                                    Bundle facebook_params = new Bundle();
                                    facebook_params.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                    facebook_params.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                    facebook_params.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                    facebook_params.putString("fb_registration_method", "Signup");
                                    facebook_params.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    appEventsLogger.logEvent("Lead", facebook_params);
                                    Log.d("mFacebookAnalytics:", "Lead");
                                    mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));
                                    Bundle bundle_lead = new Bundle();
                                    bundle_lead.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                    bundle_lead.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                    bundle_lead.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                    bundle_lead.putString("method", "Signup");
                                    bundle_lead.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                        bundle_lead.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    }
                                    mFirebaseAnalytics.logEvent("generate_lead", bundle_lead);
                                    Log.d("mFirebaseAnalytics:", "generate_lead");
                                    PreferenceConnector.writeString(context, "crm_lead", "1");
                                }

                                // Unlike the lead events, sign_up is logged on every successful
                                // signup.
                                Bundle signUpBundle = new Bundle();
                                signUpBundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                signUpBundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                signUpBundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                signUpBundle.putString("first_name", PreferenceConnector.readString(context, "user_first_name", ""));
                                signUpBundle.putString("last_name", PreferenceConnector.readString(context, "user_last_name", ""));
                                signUpBundle.putString("method", "mobile");
                                signUpBundle.putString("currency", "PHP");
                                signUpBundle.putInt("value", 1);
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    signUpBundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                                mFirebaseAnalytics.logEvent("sign_up", signUpBundle);
                                Log.d("mFirebaseAnalytics:", "sign_up");

                                // Facebook's completed-registration event carries the server's
                                // name and phone number rather than the typed fields.
                                Bundle facebook_param = new Bundle();
                                facebook_param.putString("content_name", jobject.getString("name"));
                                facebook_param.putString("content_number", jobject.getString("phone_number"));
                                facebook_param.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                facebook_param.putString("internal_user_id", internal_user_id);

                                appEventsLogger.logEvent("fb_mobile_complete_registration", facebook_param);
                                Log.d("mFacebookAnalytics:", "fb_mobile_complete_registration");

                                //Smartech
                                SmartechHelper.login(SignUpActivity.this, PreferenceConnector.readString(SignUpActivity.this,
                                        "user_mobile", ""));

                                // Both profile maps take names and email from the preferences just
                                // written, plus wallet values straight from user_detail.
                                HashMap<String, Object> smartech_id = new HashMap<>();
                                smartech_id.put("FIRST_NAME", PreferenceConnector.readString(SignUpActivity.this, "user_first_name", ""));
                                smartech_id.put("LAST_NAME", PreferenceConnector.readString(SignUpActivity.this, "user_last_name", ""));
                                smartech_id.put("mobile", PreferenceConnector.readString(SignUpActivity.this, "user_mobile", ""));
                                smartech_id.put("EMAIL", PreferenceConnector.readString(SignUpActivity.this, "user_email", ""));
                                smartech_id.put("SIGNUPDATE", gm.getDateTime());
                                smartech_id.put("GENDER", PreferenceConnector.readString(SignUpActivity.this, "user_gender", ""));
                                smartech_id.put("WALLET_AMOUNT", jobject.getString("user_wallet"));
                                smartech_id.put("WALLET_EXP_DATE", jobject.getString("expire_date"));

                                HashMap<String, Object> smartech_user = new HashMap<>();
                                smartech_user.put("FIRST_NAME", PreferenceConnector.readString(SignUpActivity.this, "user_first_name", ""));
                                smartech_user.put("LAST_NAME", PreferenceConnector.readString(SignUpActivity.this, "user_last_name", ""));
                                smartech_user.put("EMAIL", PreferenceConnector.readString(SignUpActivity.this, "user_email", ""));
                                smartech_user.put("SIGNUPDATE", gm.getDateTime());
                                smartech_user.put("WALLET_AMOUNT", jobject.getString("user_wallet"));
                                smartech_user.put("WALLET_EXP_DATE", jobject.getString("expire_date"));

                                //Collect Register Event
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("af_registration_method", "Mobile");
                                eventValue.put("mobile", PreferenceConnector.readString(SignUpActivity.this, "user_mobile", ""));
                                eventValue.put("email", PreferenceConnector.readString(SignUpActivity.this, "user_email", ""));
                                eventValue.put("first_name", PreferenceConnector.readString(SignUpActivity.this, "user_first_name", ""));
                                eventValue.put("last_name", PreferenceConnector.readString(SignUpActivity.this, "user_last_name", ""));
                                eventValue.put("signup_date", gm.getDateTime());
                                eventValue.put("WALLET_AMOUNT", jobject.getString("user_wallet"));
                                eventValue.put("WALLET_EXP_DATE", jobject.getString("expire_date"));
                                // AppsFlyer receives its own event map built from the same stored
                                // user values.
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration", eventValue);

                                // Each date starts as the current time and keeps it when parsing
                                // fails, so an unparseable expire_date leaves "now".
                                Date user_wallet_expire_date = new Date();
                                try {
                                    user_wallet_expire_date = new SimpleDateFormat("yyyy-MM-dd").parse(jobject.getString("expire_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Date user_wallet_activation_date = new Date();
                                try {
                                    user_wallet_activation_date = new SimpleDateFormat("yyyy-MM-dd").parse(gm.getDateTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // An empty user_dob, as written for a null dob above, cannot be
                                // parsed, so dob keeps the current time.
                                Date dob = new Date();
                                try {
                                    dob = new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String gender = PreferenceConnector.readString(context, "user_gender", "");
                                String test_dob = PreferenceConnector.readString(context, "user_dob", "");
                                Log.d("ewfew", "moengage: "+test_dob);

                                Date dob_test = new Date();
                                try {
                                    dob_test = new SimpleDateFormat("yyyy-MM-dd").parse(test_dob);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Log.d("ewfew", "moengage: "+dob_test);

                                // Redirect flags are tested in a fixed order: upload prescription,
                                // checkout, membership, wallet, then the main screen; only the
                                // first match is used.
                                if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "")
                                        .equals("1")) {
                                    // This flag is reset to "0" before navigating so the upload
                                    // redirect happens once.
                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                                    Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("patient_id", "");
                                    bundle.putString("action", "upload_prescription");
                                    bundle.putString("prescription_required", "1");
                                    bundle.putString("title", "Upload Prescription");
                                    bundle.putString("from_home", "1");
                                    bundle.putString("from_login", "1");
                                    intent.putExtras(bundle);
                                    // CLEAR_TASK with NEW_TASK empties the back stack, so Back
                                    // from the new screen does not return to sign-up.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "")
                                        .equals("1")) {
                                    Intent intent = new Intent(getApplicationContext(), CheckoutActivity.class);
                                    // buy_now is passed only when non-empty; otherwise the
                                    // checkout screen opens with no extras.
                                    if (!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("refill_order_id", "");
                                        bundle.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                        intent.putExtras(bundle);
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    // buy_now is cleared after the intent is started; the
                                    // checkout_redirect flag is left as it is here.
                                    PreferenceConnector.writeString(context, "buy_now", "");
                                } else if (PreferenceConnector.readString(getApplicationContext(), "membership", "")
                                        .equals("1")) {
                                    // The membership flag is left unchanged here after the
                                    // redirect.
                                    Intent intent = new Intent(getApplicationContext(), MembershipActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "")
                                        .equals("1")) {
                                    Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    // Used when no redirect flag equals "1".
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                // A server-side refusal shows the server's msg text.
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // A non-2xx HTTP status shows the generic error toast.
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
            // With no connection nothing is sent and the overlay is hidden.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * toggleSoftInput flips the keyboard state, hiding it when shown and showing it when hidden.
     */
    public void closeKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Builds the OTP dialog; verify validates locally and hands the dialog's views to
     * callAPICompleteSignUp so the result can update them.
     */
    public void showDialogSignupOTP() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_signup_otp, null);
        EditText edit_otp = (EditText) view.findViewById(R.id.edit_otp);
        TextView txt_verify_otp = (TextView) view.findViewById(R.id.txt_verify_otp);
        TextView txt_resend_otp = (TextView) view.findViewById(R.id.txt_resend_otp);
        TextView edit_error_otp = (TextView) view.findViewById(R.id.edit_error_otp);
        SpinKitView spin_kit = (SpinKitView) view.findViewById(R.id.spin_kit);

        alertDialogBuilder.setView(view);
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Tapping outside closes the dialog without verifying, leaving otp_verified false.
        alertDialog.setCanceledOnTouchOutside(true);
        // Checks the code on each edit so the error line updates while typing, before Verify is
        // pressed.
        edit_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty shows one message, one to three characters another; four or more hides the
                // error.
                String code_otp = edit_otp.getText().toString();
                edit_error_otp.setVisibility(View.GONE);
                if (code_otp.equals("")) {
                    edit_error_otp.setText("Please enter OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else if (code_otp.length() < 4) {
                    edit_error_otp.setText("Please enter 4 digit OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Codes of four or more characters are sent, so a five-digit entry passes this check too.
        txt_verify_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code_otp = edit_otp.getText().toString();
                edit_error_otp.setVisibility(View.GONE);
                if (code_otp.equals("")) {
                    edit_error_otp.setText("Please enter OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else if (code_otp.length() < 4) {
                    edit_error_otp.setText("Please enter 4 digit OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else {
                    // The spinner replaces both buttons so no second verify or resend can start
                    // while a request is in flight.
                    hideKeyboard(edit_otp);
                    spin_kit.setVisibility(View.VISIBLE);
                    txt_verify_otp.setVisibility(View.GONE);
                    txt_resend_otp.setVisibility(View.GONE);
                    callAPICompleteSignUp(alertDialog, edit_otp, edit_error_otp, spin_kit, txt_verify_otp, txt_resend_otp);
                }
            }
        });

        // Resend closes this dialog; callAPIGetOTP opens a new one if the server reports success.
        txt_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                callAPIGetOTP();
            }
        });
        // The dialog appears only after all listeners are attached.
        alertDialog.show();
    }

    /**
     * Hides the keyboard only when the input method is active; HIDE_NOT_ALWAYS leaves a keyboard
     * the user opened explicitly.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Verifies the code with the server; on success it marks the user verified and starts callAPI,
     * otherwise it reports inside the dialog and keeps it open.
     */
    private void callAPICompleteSignUp(AlertDialog alertDialog, EditText edit_otp, TextView edit_error_otp, SpinKitView spin_kit, TextView txt_verify_otp, TextView txt_resend_otp) {
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls trackService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // The same temp_user_id preference used by temp_signup and callAPI ties these requests
            // together.
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("mobile", edit_mobile.getText().toString());
            params.put("otp", edit_otp.getText().toString());

            trackService.verify_customer_otp(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The buttons are restored before the body is examined so every outcome leaves
                    // the dialog usable again.
                    lay_loading.setVisibility(View.GONE);
                    spin_kit.setVisibility(View.GONE);
                    txt_verify_otp.setVisibility(View.VISIBLE);
                    txt_resend_otp.setVisibility(View.VISIBLE);
                    Log.d("SignUpActivity", "API Call verify_customer_otp:" + response.body());
                    if (response.isSuccessful()) {
                        String response_data = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(response_data);
                            JSONObject data_info = object.getJSONObject("data");
                            String status = data_info.getString("status");
                            String msg = data_info.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // A correct code for an already registered number keeps the dialog
                                // open and shows the message under the field.
                                if (data_info.getString("user_registered").equals("1")) {
                                    edit_error_otp.setText("This mobile number is already registered.");
                                    edit_error_otp.setVisibility(View.VISIBLE);
                                } else {
                                    // Set before callAPI so the flag reflects the verification
                                    // even if the user submits again.
                                    otp_verified = true;
                                    alertDialog.dismiss();
                                    lay_loading.setVisibility(View.VISIBLE);
                                    // The overlay shown just before covers the form until
                                    // callAPI's response hides it.
                                    callAPI();
                                    edit_error_otp.setVisibility(View.GONE);
                                }
                            } else {
                                // A wrong or expired code shows the server's msg inside the
                                // dialog.
                                edit_error_otp.setText(msg);
                                edit_error_otp.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            // A missing user_registered key lands here and shows the generic error
                            // toast.
                            gm.showToastTop(getResources().getString(R.string.some_error));
                            edit_error_otp.setVisibility(View.GONE);
                        }
                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                        edit_error_otp.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                    edit_error_otp.setVisibility(View.GONE);
                    spin_kit.setVisibility(View.GONE);
                    txt_verify_otp.setVisibility(View.VISIBLE);
                    txt_resend_otp.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Offline, the spinner is swapped back for the buttons so the user can retry.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));

            edit_error_otp.setVisibility(View.GONE);
            spin_kit.setVisibility(View.GONE);
            txt_verify_otp.setVisibility(View.VISIBLE);
            txt_resend_otp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests an OTP for the typed mobile number and opens the entry dialog only when the server
     * answers status true and the number is not registered.
     */
    private void callAPIGetOTP() {
        // The overlay stays up until the response or failure callback hides it.
        lay_loading.setVisibility(View.VISIBLE);
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls trackService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("mobile", edit_mobile.getText().toString());
            params.put("platform", "Android");

            trackService.get_customer_otp(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d("SignUpActivity", "API Call get_otp:" + response.body());
                    if (response.isSuccessful()) {
                        String response_data = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(response_data);
                            JSONObject data_info = object.getJSONObject("data");
                            String status = data_info.getString("status");
                            String msg = data_info.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // A registered number gets a toast and no dialog; a status other
                                // than true shows nothing after the overlay is hidden.
                                if (data_info.getString("user_registered").equals("1")) {
                                    gm.showToastTop("This mobile number is already registered.");
                                } else {
                                    // Each successful request opens a fresh dialog, including
                                    // after a resend.
                                    showDialogSignupOTP();
                                }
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

    /**
     * Sends the form as a temporary record before OTP or signup; the call returns immediately and
     * its response only hides the overlay.
     */
    public void temp_signup() {
        // This overlay and the one shown by the following call are hidden by whichever response
        // arrives.
        lay_loading.setVisibility(View.VISIBLE);
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls trackService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // Sends the stored temporary id, or an empty string when none has been saved.
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("password", edit_password.getText().toString());
            params.put("referral_code", edit_referral_code.getText().toString());

            // Unlike callAPI, this request carries no app version or platform fields.
            trackService.temp_signup(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Hidden on a successful response only; onFailure leaves the overlay as the
                    // other pending call set it.
                    lay_loading.setVisibility(View.GONE);
                    Log.d("SignUpActivity", "API Call temp_signup:" + response.body());
                    if (response.isSuccessful()) {
                        String response_data = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(response_data);
                            JSONObject data_info = object.getJSONObject("data");
                            String status = data_info.getString("status");
                            String msg = data_info.getString("msg");
                            status.equalsIgnoreCase("true");
                        } catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
        }
    }
}
