/*
 * Collects the details for a new account tied to a social login id (google_id or facebook_id from
 * the launching intent) through a stepped form: name, mobile, email, password, referral. It then
 * registers the user with the server and opens the next screen. Intent extras prefill and lock
 * fields, and they decide whether a phone OTP check is needed. signUpValidate re-checks every
 * field, fires temp_signup, and then either calls callAPI directly or goes through callAPIGetOTP,
 * the OTP dialog and callAPICompleteSignUp, which ends by calling callAPI. On success, callAPI
 * stores the session in preferences, logs analytics events and picks the destination from redirect
 * flags in preferences; all requests are asynchronous Retrofit calls that share the lay_loading
 * overlay.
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
import ph.torbevik.app.databinding.ActivitySignUpGoogleBinding;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the header and submit views wired in listener(); the step buttons use their
 * own anonymous listeners set up in onCreate.
 */
public class SignUpGoogleActivity extends AppCompatActivity implements View.OnClickListener {
    Bundle bundle;
    Context context;
    /**
     * Empty defaults apply when the activity starts without extras; when extras exist, onCreate
     * replaces mobile and email with the intent's values before init() reads them.
     */
    String mobile = "", email = "", type = "";
    ActivitySignUpGoogleBinding binding;
    ImageView img_back;
    TextView txt_submit, txt_edit, txt_back;
    /**
     * Loading overlay shared by every request in this class; each request shows or hides it
     * independently, so the last call to change it decides what the user sees.
     */
    LinearLayout lay_loading;

    EditText edit_first_name, edit_last_name, edit_mobile, edit_email, edit_password, edit_referral_code;

    /**
     * True when the intent supplied a mobile or email, or after callAPICompleteSignUp accepts the
     * OTP; signUpValidate reads it to choose between creating the account at once and requesting
     * an OTP first.
     */
    boolean otp_verified = false;
    /**
     * Social ids and names copied from the intent; google_id and facebook_id are sent unchanged in
     * the final signup request, and the names only prefill the name fields.
     */
    String google_id = "", first_name = "", last_name = "", facebook_id = "";
    private static final String TAG = "SignUpGoogleActivity";

    /**
     * Helper used for toasts and for the date string in analytics events; the API methods build a
     * fresh GlobalMethods just for their connectivity check.
     */
    GlobalMethods gm;
    AppEventsLogger appEventsLogger;
    private FirebaseAnalytics mFirebaseAnalytics;

    String temp_otp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        // Data binding names its fields after view ids, so binding.editPassword is the same view
        // that init() also looks up as edit_password.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_google);
        context = this;

        gm = new GlobalMethods(context);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        //read bundle parameters
        bundle = getIntent().getExtras();
        // Extras are optional; without them every field starts empty and otp_verified stays false,
        // so submitting goes through the OTP request.
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
            first_name = bundle.getString("first_name");
            last_name = bundle.getString("last_name");
            google_id = bundle.getString("google_id");
            facebook_id = bundle.getString("facebook_id");

            if (!mobile.equals("")) {
                otp_verified = true;
            } else if (!email.equals("")) {
                otp_verified = true;
            }
        }

        // init() has to run before the setText calls below because it assigns the EditText fields
        // they use; listener() then wires the views that init() found.
        init();
        listener();

        edit_first_name.setText(first_name);
        edit_last_name.setText(last_name);

        // These repeat init()'s prefill. The setEnabled call on email runs after init(), so the
        // email box ends up locked whenever the intent gave an email, even when a mobile was also
        // given and init() locked only the mobile box.
        edit_mobile.setText(mobile);
        edit_email.setText(email);
        edit_password.setText("");
        edit_email.setEnabled(email.equals(""));

        // Only the name step is visible at start. Each next button validates its own step and
        // swaps visibility with the following step, and each prev button swaps back. The referral
        // step is not touched here, so its starting visibility comes from the layout.
        binding.layStepName.setVisibility(View.VISIBLE);
        binding.layStepMobile.setVisibility(View.GONE);
        binding.layStepEmail.setVisibility(View.GONE);
        binding.layStepPassword.setVisibility(View.GONE);

        binding.btnStepNextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so one tap shows at most one
                // toast. Empty names are caught first because the pattern check would accept an
                // empty string.
                if (edit_first_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter first name.");
                } else if (edit_last_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter last name.");
                }else if (!isAlphaNumeric(edit_first_name.getText().toString())) {
                    gm.showToastTop("Please enter alphanumeric characters only. (First Name)");
                }else if (!isAlphaNumeric(edit_last_name.getText().toString())) {
                    gm.showToastTop("Please enter alphanumeric characters only. (Last Name)");
                }else {
                    binding.layStepName.setVisibility(View.GONE);
                    binding.layStepMobile.setVisibility(View.VISIBLE);

                }
            }
        });

        // Going back keeps whatever was typed, since only visibility changes and the EditTexts
        // stay populated.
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

                // Holds the full entered text. Its first character is taken only after the empty
                // check has passed, so substring(0, 1) never sees an empty string. Example:
                // "0123456789" is rejected as invalid before the phone pattern runs.
                String first_mobile_digit = edit_mobile.getText().toString();

                if (edit_mobile.getText().toString().equals("")) {
                    gm.showToastTop("Please enter mobile number.");
                }  else if (first_mobile_digit.substring(0, 1).equals("0")) {
                    gm.showToastTop("Please enter valid mobile number.");
                } else if (!isValidMobile(edit_mobile.getText().toString())) {
                    gm.showToastTop("Please enter 10 digit mobile number.");
                } else {
                    binding.layStepEmail.setVisibility(View.VISIBLE);
                    binding.layStepMobile.setVisibility(View.GONE);
                }
            }
        });

        binding.btnStepPrevEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepMobile.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        // An empty or malformed email blocks this step; the skip link below moves on without any
        // check.
        binding.btnStepNextEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (edit_email.getText().toString().equals("")) {
                    gm.showToastTop("Please enter email address.");
                } else if (!edit_email.getText().toString().equals("") && !emailValidator(edit_email.getText().toString())) {
                    gm.showToastTop("Please enter valid email address.");
                } else {
                    binding.layStepPassword.setVisibility(View.VISIBLE);
                    binding.layStepEmail.setVisibility(View.GONE);
                }
            }
        });

        // Skipping advances without validating, but signUpValidate still rejects an empty or
        // invalid email at final submit, so skipping only defers the email check to the last tap.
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

                // Minimum length is 6 characters: "abc12" (5) is rejected and "abc123" passes.
                // This step has no upper limit and no character rule.
                if (binding.editPassword.getText().toString().equals("")) {
                    gm.showToastTop("Please enter password.");
                } else if (binding.editPassword.getText().toString().length() < 6) {
                    gm.showToastTop("Passwords must have at least 6 characters.");
                } else {
                    binding.layStepPassword.setVisibility(View.GONE);
                    binding.layStepRefer.setVisibility(View.VISIBLE);
                }
            }
        });

        // Back from the referral step returns to the password step, with the password text kept.
        binding.btnStepPrevRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepPassword.setVisibility(View.VISIBLE);
                binding.layStepRefer.setVisibility(View.GONE);
            }
        });

        // The overlay shown here is hidden again at the top of signUpValidate, and temp_signup
        // shows it once more only when every field passes.
        binding.btnStepNextRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lay_loading.setVisibility(View.VISIBLE);
                signUpValidate();
            }
        });

        // Queues the delayed screen-view event once for each onCreate.
        trackScreenViewed();
    }
    /**
     * Allows ASCII letters, digits and whitespace only. Null returns false, and an empty string
     * matches because of the * quantifier. Example: "Mary Ann" passes, while "O'Neil" and "José"
     * fail.
     */
    public static boolean isAlphaNumeric(String s) {
        String pattern = "^[a-zA-Z0-9\\s]*$";
        return s != null && s.matches(pattern);
    }
    private void trackScreenViewed() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper with a 500 ms delay; screen_name is the runtime simple class
        // name, so a subclass would report its own name.
        handler.postDelayed(() -> {
            HashMap<String, Object> props = new HashMap<>();
            props.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(SignUpGoogleActivity.this, "Page Browse", props);
        }, 500L);
    }

    /**
     * Looks up the views with findViewById alongside the data binding, prefills the referral code
     * saved under install_refer_code, and locks the prefilled contact field. It reads mobile and
     * email, so it must run after onCreate has copied the intent extras.
     */
    public void init() {
        img_back = findViewById(R.id.img_back);
        edit_first_name = findViewById(R.id.edit_first_name);
        txt_submit = findViewById(R.id.txt_submit);
        txt_edit = findViewById(R.id.txt_edit);
        lay_loading = findViewById(R.id.lay_loading);
        txt_back = findViewById(R.id.txt_back);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_email = findViewById(R.id.edit_email);
        edit_password = findViewById(R.id.edit_password);
        edit_referral_code = findViewById(R.id.edit_referral_code);
        String referral_code = "";
        // An empty stored code leaves the field as the layout defines it; callAPI writes this
        // preference back to empty after a successful signup.
        referral_code = PreferenceConnector.readString(context, "install_refer_code", "");
        if (!referral_code.equals("")) {
            edit_referral_code.setText(PreferenceConnector.readString(context, "install_refer_code", ""));
        }
        edit_mobile.setText(mobile);
        edit_email.setText(email);

        // Mobile wins when both are present: only the mobile field is disabled here, although
        // onCreate later disables email as well whenever it is non-empty.
        if (!mobile.equals("")) {
            edit_mobile.setEnabled(false);
        } else if (!email.equals("")) {
            edit_email.setEnabled(false);
        }
    }

    /**
     * lay_loading gets a listener too. Setting one makes the overlay clickable, so taps on it are
     * consumed and fall to the default branch of onClick.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back arrow, the back text and the edit text all just finish the activity and return
        // to the screen that started it. Submit runs the same full validation as the referral
        // step's next button.
        switch (view.getId()) {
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
            default:
                break;
        }
    }

    /**
     * Final gate before any request. It re-validates every field in form order, because fields can
     * change after their step was passed, and the first failure shows a toast and stops. The
     * overlay is hidden first, so a failed check leaves no spinner behind.
     */
    public void signUpValidate() {
        lay_loading.setVisibility(View.GONE);
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
        } else if (edit_last_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter last name.");
        } else if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
        } else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (edit_email.getText().toString().equals("")) {
            gm.showToastTop("Please enter email address.");
        } else if (!emailValidator(edit_email.getText().toString())) {
            gm.showToastTop("Please enter valid email address.");
        } else if (edit_password.getText().toString().equals("")) {
            gm.showToastTop("Please enter password.");
        } else {

            // temp_signup only enqueues its request. The call below starts at once without waiting
            // for that reply, so the two requests run concurrently and either reply may arrive
            // first.
            temp_signup();
            // check if OTP is already verified
            if (otp_verified) {
                // The verified path goes straight to account creation; the unverified path ends in
                // callAPI too, called from callAPICompleteSignUp once the OTP is accepted.
                lay_loading.setVisibility(View.VISIBLE);
                callAPI();
            } else {//OTP not verified, so send OTP for verification
                callAPIGetOTP();
            }
        }
    }

    /**
     * Uses Android's general phone pattern, which accepts digit strings with optional separators
     * such as spaces, dashes, plus signs and parentheses; the digit count is whatever that pattern
     * allows.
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
     * Creates the account on the server. It sends the edited form fields, the social ids, the
     * intent's original email as social_email and the temp_user_id stored in preferences. On a
     * true status it stores the session, logs analytics and opens the next screen; any other
     * outcome hides the overlay and shows a toast.
     */
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            // Read from preferences and never written in this class; an absent value is sent as an
            // empty string.
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            param.put("first_name", edit_first_name.getText().toString());
            param.put("last_name", edit_last_name.getText().toString());
            param.put("mobile", edit_mobile.getText().toString());
            param.put("email", edit_email.getText().toString());
            param.put("password", "");
            param.put("referral_code", edit_referral_code.getText().toString());
            param.put("app_version", String.valueOf(76));
            param.put("google_id", google_id);
            param.put("facebook_id", facebook_id);
            // social_email is the email field copied from the intent, not the edit box, so it
            // keeps the original value even if the user typed a different email.
            param.put("social_email", email);
            param.put("platform","Android");

            Log.d(TAG, "API Call signup url:https://api.example/api_v8/signup");

            // Builds a newline-separated key:value dump for the debug log. HashMap iteration order
            // is unspecified, so the lines can appear in a different order from the put calls.
            String parameters = "";
            for (Map.Entry<String, String> entry : param.entrySet()) {
                // keep the api key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call signup parameters:"+"\n" + parameters+"\n");

            // enqueue runs the request off the main thread, and Retrofit on Android delivers
            // onResponse and onFailure on the main thread, which is why the callbacks can touch
            // views directly.
            Call<Object> call = service.signup(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Hidden before any parsing, so every outcome, including the JSON error
                    // branch, ends without a spinner.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call signup response:" + response.body());
                    if (response.isSuccessful()) {
                        // The body arrives as an untyped object, so it is re-serialized with Gson
                        // and parsed with org.json. The expected shape is a data object holding
                        // status, msg and, on success, user_detail.
                        String responseString = new Gson().toJson(response.body());
                        try {
                            JSONObject object_parent = new JSONObject(responseString);
                            JSONObject object = object_parent.getJSONObject("data");
                            String status = object.getString("status");
                            String msg = object.getString("msg");
                            // status is compared to "true" ignoring case, so "True" or "TRUE" also
                            // count as success; any other value shows the server's msg as a toast.
                            if (status.equalsIgnoreCase("true")) {

                                // These two flags are written before user_detail is read, so they
                                // stay set even if reading user_detail then throws.
                                PreferenceConnector.writeInteger(getApplicationContext(), "register_rating_count", 1);
                                PreferenceConnector.writeString(getApplicationContext(), "signup_upload_pres_conversion", "1");

                                JSONObject object_user_detail = object.getJSONObject("user_detail");
                                String internal_user_id_fb = object_user_detail.getString("internal_user_id");
                                // update session data
                                PreferenceConnector.writeBoolean(context, "is_login", true);
                                // is_login is already true at this point. getString throws
                                // JSONException for a missing key, so if any field from here on is
                                // absent, the earlier writes remain in preferences and only the
                                // generic error toast shows.
                                PreferenceConnector.writeString(context, "user_full_name", object_user_detail.getString("name"));
                                PreferenceConnector.writeString(context, "user_first_name", object_user_detail.getString("first_name"));
                                PreferenceConnector.writeString(context, "user_last_name", object_user_detail.getString("last_name"));
                                PreferenceConnector.writeString(context, "user_email", object_user_detail.getString("email"));
                                PreferenceConnector.writeString(context, "user_mobile", object_user_detail.getString("phone_number"));
                                PreferenceConnector.writeString(context, "user_id", object_user_detail.getString("id"));
                                PreferenceConnector.writeString(context, "internal_user_id", object_user_detail.getString("internal_user_id"));
                                PreferenceConnector.writeString(context, "membership_id", object_user_detail.getString("membership_id"));
                                PreferenceConnector.writeString(context, "corporate_id", object_user_detail.getString("corporate_id"));

                                // dob may be JSON null; isNull catches that case and stores an
                                // empty string instead of the text getString would produce for a
                                // null value.
                                if (!object_user_detail.isNull("dob"))
                                    PreferenceConnector.writeString(context, "user_dob", object_user_detail.getString("dob"));
                                else
                                    PreferenceConnector.writeString(context, "user_dob", "");

                                PreferenceConnector.writeString(context, "user_gender", object_user_detail.getString("gender"));

                                //clear install referral code
                                PreferenceConnector.writeString(context, "install_refer_code", "");

                                //generate CRM lead
                                if (PreferenceConnector.readString(context, "crm_lead", "0").equals("0")) {

                                    // This block runs only while crm_lead is "0" or unset, and it
                                    // sets the flag to "1" at the end. The Lead and generate_lead
                                    // events therefore fire at most once while that preference
                                    // keeps its value.
                                    Bundle params_new = new Bundle();
                                    params_new.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                    params_new.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                    params_new.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                    params_new.putString("fb_registration_method", "Signup");
                                    params_new.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));

                                    appEventsLogger.logEvent("Lead", params_new);
                                    Log.d("mFacebookAnalytics:", "Lead");


                                    //firebase generate_lead analytics
                                    mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));
                                    Bundle params_firebase_generate_lead = new Bundle();
                                    params_firebase_generate_lead.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                    params_firebase_generate_lead.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                    params_firebase_generate_lead.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                    params_firebase_generate_lead.putString("method", "Signup");
                                    params_firebase_generate_lead.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    // is_login was written true earlier in this handler, so this
                                    // normally adds the internal_user_id just stored.
                                    if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                        params_firebase_generate_lead.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    }
                                    mFirebaseAnalytics.logEvent("generate_lead", params_firebase_generate_lead);
                                    Log.d("mFirebaseAnalytics:", "generate_lead");

                                    // The flag is set only after both lead events are logged, so
                                    // an exception in between leaves it at "0".
                                    PreferenceConnector.writeString(context, "crm_lead", "1");
                                }

                                //firebase sign_up analytics
                                Bundle params_firebase_sign_up = new Bundle();
                                params_firebase_sign_up.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                params_firebase_sign_up.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                params_firebase_sign_up.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                params_firebase_sign_up.putString("first_name", PreferenceConnector.readString(context, "user_first_name", ""));
                                params_firebase_sign_up.putString("last_name", PreferenceConnector.readString(context, "user_last_name", ""));
                                params_firebase_sign_up.putString("method", "Google");
                                // Currency and value go out with the standard SIGN_UP event; value
                                // is the integer 1.
                                params_firebase_sign_up.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");
                                params_firebase_sign_up.putInt(FirebaseAnalytics.Param.VALUE, 1);
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    params_firebase_sign_up.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params_firebase_sign_up);
                                Log.d("mFirebaseAnalytics:", "sign_up");


                                //facebook signup analytics
                                Bundle params_facebook = new Bundle();
                                params_facebook.putString("content_name", object_user_detail.getString("name"));
                                params_facebook.putString("content_number", object_user_detail.getString("phone_number"));
                                params_facebook.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                // internal_user_id_fb was read from user_detail before the
                                // preference writes and holds the same value stored under
                                // internal_user_id.
                                params_facebook.putString("internal_user_id", internal_user_id_fb);
                                appEventsLogger.logEvent("fb_mobile_complete_registration", params_facebook);
                                Log.d("mFacebookAnalytics:", "fb_mobile_complete_registration");

                                //moengage customer attributes
                                HashMap<String, Object> userAttribute = new HashMap<String, Object>();
                                userAttribute.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                userAttribute.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                userAttribute.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                userAttribute.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                userAttribute.put("SIGNUPDATE", gm.getDateTime());
                                userAttribute.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));
                                userAttribute.put("WALLET_AMOUNT", object_user_detail.getString("user_wallet"));
                                userAttribute.put("WALLET_EXP_DATE", object_user_detail.getString("expire_date"));

                                HashMap<String, Object> userAttribute_email = new HashMap<String, Object>();
                                userAttribute_email.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                userAttribute_email.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                userAttribute_email.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                userAttribute_email.put("SIGNUPDATE", gm.getDateTime());
                                userAttribute_email.put("WALLET_AMOUNT", object_user_detail.getString("user_wallet"));
                                userAttribute_email.put("WALLET_EXP_DATE", object_user_detail.getString("expire_date"));

                                //appsflyer customer attributes
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                // The profile fields are read back from the preferences just
                                // written, so they reflect the server's user_detail rather than
                                // the form. af_registration_method is sent as "Mobile".
                                eventValue.put("af_registration_method", "Mobile");
                                eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                eventValue.put("email", PreferenceConnector.readString(context, "user_email", ""));
                                eventValue.put("first_name", PreferenceConnector.readString(context, "user_first_name", ""));
                                eventValue.put("last_name", PreferenceConnector.readString(context, "user_last_name", ""));
                                eventValue.put("signup_date", gm.getDateTime());
                                eventValue.put("WALLET_AMOUNT", object_user_detail.getString("user_wallet"));
                                eventValue.put("WALLET_EXP_DATE", object_user_detail.getString("expire_date"));
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration", eventValue);


                                // Each parse starts from new Date(), so a ParseException leaves
                                // the current time in place. SimpleDateFormat.parse reads a date
                                // from the start of the text and ignores anything after it.
                                Date currentDate_new = new Date();
                                try {
                                    currentDate_new = new SimpleDateFormat("yyyy-MM-dd").parse(object_user_detail.getString("expire_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Date currentDate = new Date();
                                try {
                                    // gm.getDateTime() is parsed with a date-only pattern, so only
                                    // its leading yyyy-MM-dd part counts if it also carries a
                                    // time.
                                    currentDate = new SimpleDateFormat("yyyy-MM-dd").parse(gm.getDateTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Date currentDate1 = new Date();
                                try {
                                    // An empty dob, as stored when the server sent null, always
                                    // throws here and keeps the current time.
                                    currentDate1 = new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String gender_short = PreferenceConnector.readString(context, "user_gender", "");

                                //set DOB format for moengage analytics
                                String dob = PreferenceConnector.readString(context, "user_dob", "");
                                Log.d("ewfew", "moengage: " + dob);
                                Date date = new Date();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    date = formatter.parse(dob);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Log.d("ewfew", "moengage: " + date);


                                // Redirect flags are checked in a fixed priority: upload
                                // prescription, checkout, membership, wallet, and the main screen
                                // as the default. Only upload_pres_redirect is reset to "0" and
                                // buy_now cleared here; the other flags keep their values.
                                if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                                    Intent myIntent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                    // This local bundle shadows the activity's bundle field; it
                                    // carries only the extras for the next screen.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("patient_id", "");
                                    bundle.putString("action", "upload_prescription");
                                    bundle.putString("prescription_required", "1");
                                    bundle.putString("title", "Upload Prescription");
                                    bundle.putString("from_home", "1");
                                    bundle.putString("from_login", "1");
                                    myIntent.putExtras(bundle);
                                    // CLEAR_TASK together with NEW_TASK replaces the whole task,
                                    // so this signup screen and everything beneath it are removed
                                    // and back does not return here.
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(myIntent);
                                } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {
                                    Intent myIntent = new Intent(getApplicationContext(), CheckoutActivity.class);
                                    // buy_now is passed as buy_product only when it is non-empty.
                                    // It is cleared after startActivity, so a later checkout
                                    // started this way does not carry it.
                                    if (!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("refill_order_id", "");
                                        bundle.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                        myIntent.putExtras(bundle);
                                    }
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(myIntent);
                                    PreferenceConnector.writeString(context, "buy_now", "");
                                } else if (PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")) {
                                    Intent myIntent = new Intent(getApplicationContext(), MembershipActivity.class);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(myIntent);
                                } else if (PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")) {
                                    Intent myIntent = new Intent(getApplicationContext(), WalletActivity.class);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(myIntent);
                                } else {
                                    Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(myIntent);
                                }
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            // Reached when data, status, msg or any user_detail key is missing or
                            // mistyped; the server's message is lost and the generic text shows.
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                // Network or conversion failure: no preference is touched, the overlay is hidden
                // and a generic toast is shown.
                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));

                }
            });
        } else {
            // Offline: no request is sent, and the overlay shown by the caller is hidden here.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * toggleSoftInput flips the keyboard's state, showing a hidden keyboard and hiding a shown
     * one, so this call can open the keyboard rather than close it.
     */
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Builds and shows the OTP entry dialog. Input is checked on every change and again on verify.
     * Verify hides the buttons, shows the spinner and hands the dialog's views to
     * callAPICompleteSignUp, which restores them when the reply or failure arrives. Tapping
     * outside cancels the dialog without sending any request.
     */
    public void showDialogSignupOTP() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_signup_otp, null);
        final EditText edit_otp = dialogView.findViewById(R.id.edit_otp);
        final TextView txt_verify_otp = dialogView.findViewById(R.id.txt_verify_otp);
        final TextView txt_resend_otp = dialogView.findViewById(R.id.txt_resend_otp);
        final TextView edit_error_otp = dialogView.findViewById(R.id.edit_error_otp);
        final SpinKitView spin_kit = dialogView.findViewById(R.id.spin_kit);

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();

        alertDialog.setCanceledOnTouchOutside(true);

        edit_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Live feedback: an empty field shows "Please enter OTP", fewer than 4 characters
                // shows the 4-digit message, and 4 or more hides the error. Example: "12" shows
                // the 4-digit error and "1234" clears it; this check sets no upper bound.
                String str_otp = edit_otp.getText().toString();
                edit_error_otp.setVisibility(View.GONE);
                if (str_otp.equals("")) {
                    edit_error_otp.setText("Please enter OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else if (str_otp.length() < 4) {
                    edit_error_otp.setText("Please enter 4 digit OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //on verify click listener
        txt_verify_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as the watcher, repeated because verify can be tapped without any
                // text change, for example on an untouched empty field.
                String str_otp = edit_otp.getText().toString();
                edit_error_otp.setVisibility(View.GONE);
                if (str_otp.equals("")) {
                    edit_error_otp.setText("Please enter OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else if (str_otp.length() < 4) {
                    edit_error_otp.setText("Please enter 4 digit OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else {
                    hideKeyboard(edit_otp);

                    // Hiding both buttons while the spinner shows stops a second verify or resend
                    // during the request; every reply path in callAPICompleteSignUp shows them
                    // again.
                    spin_kit.setVisibility(View.VISIBLE);
                    txt_verify_otp.setVisibility(View.GONE);
                    txt_resend_otp.setVisibility(View.GONE);

                    callAPICompleteSignUp(alertDialog, edit_otp, edit_error_otp, spin_kit, txt_verify_otp, txt_resend_otp);
                }
            }
        });

        //resend otp
        txt_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses this dialog first. callAPIGetOTP then sends a new code request and, if
                // the number is still unregistered, opens a fresh dialog with an empty field.
                alertDialog.dismiss();
                callAPIGetOTP();
            }
        });

        alertDialog.show();
    }

    /**
     * Hides the keyboard with toggleSoftInput and HIDE_NOT_ALWAYS, and only when the input method
     * is active. Because it toggles, it would show a keyboard that was not visible.
     */
    private void hideKeyboard(EditText view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Verifies the entered OTP for the mobile number and the stored temp_user_id. It receives the
     * dialog and its views so each reply path can restore the verify and resend buttons. Each path
     * then either shows an inline error and keeps the dialog open for another try, or dismisses
     * the dialog and creates the account.
     */
    private void callAPICompleteSignUp(AlertDialog alertDialog, EditText edit_otp, TextView edit_error_otp, SpinKitView spin_kit, TextView txt_verify_otp, TextView txt_resend_otp) {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            param.put("mobile", edit_mobile.getText().toString());
            param.put("otp", edit_otp.getText().toString());

            Call<Object> call = service.verify_customer_otp(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // lay_loading is hidden here as well because it is shared with the other
                    // requests; the dialog's own spinner is the indicator for this call.
                    lay_loading.setVisibility(View.GONE);
                    //hide spinkit
                    spin_kit.setVisibility(View.GONE);
                    txt_verify_otp.setVisibility(View.VISIBLE);
                    txt_resend_otp.setVisibility(View.VISIBLE);

                    Log.d(TAG, "API Call verify_customer_otp:" + response.body());
                    if (response.isSuccessful()) {
                        String responseString = new Gson().toJson(response.body());
                        try {
                            JSONObject object_parent = new JSONObject(responseString);
                            JSONObject object = object_parent.getJSONObject("data");
                            String status = object.getString("status");
                            String msg = object.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                // A user_registered value of "1" keeps the dialog open with the
                                // already-registered error and creates no account; any other value
                                // marks the OTP as verified and continues.
                                String user_registered = object.getString("user_registered");
                                if (user_registered.equals("1")) {
                                    //show error
                                    edit_error_otp.setText("This mobile number is already registered.");
                                    edit_error_otp.setVisibility(View.VISIBLE);
                                } else {
                                    // otp_verified is set before callAPI, so a later submit from
                                    // this screen skips the OTP request.
                                    otp_verified = true;
                                    alertDialog.dismiss();
                                    lay_loading.setVisibility(View.VISIBLE);
                                    // callAPI only enqueues its request, so the line after it runs
                                    // at once on the view of the just-dismissed dialog.
                                    callAPI();

                                    edit_error_otp.setVisibility(View.GONE);
                                }
                            } else {
                                //show error
                                edit_error_otp.setText(msg);
                                edit_error_otp.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            // A malformed reply hides the inline error and uses a toast instead;
                            // the buttons were already restored at the top of onResponse.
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
                    // Failure restores the same views as a reply does, so the user can retry
                    // verify or request a new code.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                    edit_error_otp.setVisibility(View.GONE);
                    //hide spinkit
                    spin_kit.setVisibility(View.GONE);
                    txt_verify_otp.setVisibility(View.VISIBLE);
                    txt_resend_otp.setVisibility(View.VISIBLE);

                }
            });
        } else {
            // Offline: no request is sent, and the dialog's buttons come back at once so the user
            // can retry.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
            edit_error_otp.setVisibility(View.GONE);
            //hide spinkit
            spin_kit.setVisibility(View.GONE);
            txt_verify_otp.setVisibility(View.VISIBLE);
            txt_resend_otp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests an OTP for the entered mobile. It shows the overlay itself, so it works both from
     * signUpValidate and from the resend button after the dialog is dismissed. On a true status it
     * opens the OTP dialog unless user_registered is "1"; any other status only hides the overlay.
     */
    private void callAPIGetOTP() {
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("mobile", edit_mobile.getText().toString());
            param.put("platform","Android");

            Call<Object> call = service.get_customer_otp(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_otp:" + response.body());
                    if (response.isSuccessful()) {
                        String responseString = new Gson().toJson(response.body());
                        try {
                            JSONObject object_parent = new JSONObject(responseString);
                            JSONObject object = object_parent.getJSONObject("data");
                            String status = object.getString("status");
                            String msg = object.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                String user_registered = object.getString("user_registered");
                                if (user_registered.equals("1")) {
                                    //show error
                                    gm.showToastTop("This mobile number is already registered.");
                                } else {
                                    // Each successful request builds a new dialog; the OTP typed
                                    // in an earlier dialog is not carried over.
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
     * Sends all form fields, including the password text, to the temp_signup endpoint along with
     * the stored temp_user_id. The reply only hides the shared overlay, and failures and the
     * offline case show no message.
     */
    public void temp_signup() {
        // Shown before the connectivity check. When offline, nothing here hides it, and the
        // callAPI or callAPIGetOTP call that follows hides it on its own offline path.
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            param.put("first_name", edit_first_name.getText().toString());
            param.put("last_name", edit_last_name.getText().toString());
            param.put("mobile", edit_mobile.getText().toString());
            param.put("email", edit_email.getText().toString());
            param.put("password", edit_password.getText().toString());
            param.put("referral_code", edit_referral_code.getText().toString());

            Call<Object> call = service.temp_signup(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Whichever reply arrives first, this one or the one from the concurrent
                    // callAPI or callAPIGetOTP, hides the overlay for both requests.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call temp_signup:" + response.body());
                    if (response.isSuccessful()) {
                        String responseString = new Gson().toJson(response.body());
                        try {
                            JSONObject object_parent = new JSONObject(responseString);
                            JSONObject object = object_parent.getJSONObject("data");
                            String status = object.getString("status");
                            String msg = object.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                            }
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
