/*
 * Registers a guest from a form of name, mobile and optional email, or signs a user in with
 * Facebook or Google. It then writes the returned profile into preferences, logs analytics events
 * and opens the next screen. The form path runs signUpValidate, then callAPI against guest_signup:
 * a mobileExist status offers a jump to LoginActivity, and a true status stores the session. Both
 * social paths send the account id, name and email to social_login; a step of register hands that
 * identity to LoginGoogleActivity, and any other step stores user_detail much like the form path.
 * Preference flags checked in a fixed order, with MainActivity last, pick where the user lands,
 * and a separate OTP dialog flow can verify the mobile and then call callAPI itself.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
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
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener: listener registers it on the form's views and onClick
 * dispatches by view id, while the Facebook button gets a separate anonymous listener in init.
 * Retrofit on Android delivers enqueued callbacks on the main thread, which is why the callbacks
 * below change views, show dialogs and start activities directly.
 */
public class GuestFormActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, assigned in onCreate before anything else reads it; most preference
     * reads and writes, dialogs, toasts and intents take it, so none of that code may run before
     * onCreate.
     */
    Context context;

    private static final String TAG = "GuestFormActivity";
    /**
     * Helper built from context in onCreate and used for top toasts and the date-time string sent
     * with events. Several methods build a fresh GlobalMethods for the connectivity check instead
     * of using this one.
     */
    GlobalMethods gm;
    ImageView img_back;

    /**
     * Form inputs. callAPI sends names, mobile and email; password and referral code are sent only
     * by temp_signup.
     */
    EditText edit_first_name, edit_last_name, edit_mobile, edit_email, edit_password, edit_referral_code;
    /**
     * lay_loading is the busy overlay, shown before a request and hidden in that request's
     * callbacks; the two social entries are layouts used as buttons.
     */
    LinearLayout lay_loading, bt_facebooklogin, bt_googlelogin;
    TextView txt_submit, txt_edit, txt_terms, txt_policy;
    /**
     * Mobile number from the launching intent's extras, empty when there are no extras; init
     * copies it into edit_mobile.
     */
    String mobile = "";
    String type = "";
    /**
     * True when the mobile counts as verified. It is set from a non-empty mobile in the extras,
     * cleared by any edit of edit_mobile, and set again after a successful OTP check.
     */
    boolean otp_verified = false;
    String temp_otp = "";

    /**
     * Launching intent's extras, kept so onCreate can read mobile and type. Inside the login
     * callbacks a local Bundle also named bundle hides this field.
     */
    Bundle bundle;
    /**
     * Created in onCreate. Its user id is set to internal_user_id before the login and sign-up
     * events are logged, so those events carry that id.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Collects Facebook login results. onActivityResult forwards every activity result to it,
     * which is how the callback registered in onCreate gets called.
     */
    private CallbackManager callbackManager;
    /**
     * Facebook app-events logger used for the LOGIN, completed-registration and Lead events.
     */
    AppEventsLogger appEventsLogger;

    private LoginManager loginManager;


    /**
     * Sets the layout, then reads the extras before init because init copies mobile into
     * edit_mobile, and calls init before listener because listener attaches to the views init
     * finds. The Facebook callback and the Google client are prepared afterwards; they are needed
     * only once a social button is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_from);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // With extras present, a non-empty mobile marks the number as verified. Without extras,
        // mobile and type keep their empty defaults and otp_verified stays false.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            type = bundle.getString("type");
            if (!mobile.equals("")) {
                otp_verified = true;
            }
        }

        init();

        listener();

        // Created before the Facebook callback is registered against it. Results reach it only
        // through onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        // On success, the Graph API is asked for the user's id, name and email, and these are
        // posted to social_login. Cancel only logs, and an error toasts the SDK's message; neither
        // touches the loading overlay.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("sdhn", "dsdfdsfsn" + "OK");
                Log.d("sdhn", "dsdfdsfsn" + " " + loginResult);
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object, as when the Graph request fails, ends the flow with
                        // nothing shown.
                        if (object != null) {
                            try {
                                // getString throws JSONException for a missing key, for example
                                // when email is absent from the response. The catch below then
                                // disconnects from Facebook and opens LoginActivity.
                                String name = object.getString("name");
                                Log.d("sdhn", "dsn" + " " + object);

                                String facebook_email = object.getString("email");
                                String facebook_id = object.getString("id");

                                Log.d("sdhn", "dsn" + name + "  " + facebook_email + " " + facebook_id);
                                // org.json's getString returns the text "null" for a JSON null, so
                                // both the empty string and "null" count as no email and end in a
                                // toast without any request.
                                if (!facebook_email.equals("") && !facebook_email.equals("null")) {
                                    // Connectivity is checked before the request is built. When
                                    // offline, the overlay is hidden and network_error is shown.
                                    if (new GlobalMethods(context).isConnectingToInternet()) {
                                        ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("api_key", "YOUR_API_KEY");
                                        // Facebook supplies a single display name, so all of it
                                        // goes into first_name with an empty last_name. google_id
                                        // is sent empty on this path, the mirror of the Google
                                        // path, and the email is sent both as email and as
                                        // social_email.
                                        params.put("google_id", "");
                                        params.put("facebook_id", facebook_id);
                                        params.put("first_name", name);
                                        params.put("last_name", "");
                                        params.put("email", facebook_email);
                                        params.put("social_email", facebook_email);
                                        params.put("platform", "Android");

                                        Log.d(TAG, "API Call get_customer_otp_email url:https://shop.example/api_v8/get_customer_otp_email");
                                        // HashMap iteration has no fixed order, so the logged
                                        // key:value lines can appear in any order, each ending in
                                        // a newline, e.g. "platform:Android\n".
                                        String parameters = "";
                                        for (Map.Entry<String, String> entry : params.entrySet()) {
                                            // keep the API key out of the log
                                            if (entry.getKey().equals("api_key")) {
                                                continue;
                                            }
                                            parameters += entry.getKey() + ":" + entry.getValue() + "\n";
                                        }
                                        Log.d(TAG, "API Call get_customer_otp_email parameters:\n" + parameters + "\n");

                                        // The call is enqueued, so its outcome arrives later in
                                        // onResponse or onFailure, not inline.
                                        Call call = apiService.social_login(params);
                                        call.enqueue(new Callback() {
                                            @Override
                                            public void onResponse(Call call, Response response) {
                                                // The overlay is hidden before anything is parsed,
                                                // so every branch below leaves it hidden, including
                                                // the JSON error toast.
                                                lay_loading.setVisibility(View.GONE);
                                                Log.d(TAG, "API Call get_customer_otp_email response:" + response.body());

                                                if (response.isSuccessful()) {
                                                    // The raw Call gives an untyped body, so Gson turns
                                                    // it back into JSON text and org.json reads its data
                                                    // object. A body like
                                                    // {"data":{"status":"true","msg":"ok","step":"login","user_detail":{...}}}
                                                    // reaches the step check, while a body without data
                                                    // throws JSONException and shows some_error.
                                                    Gson gson = new Gson();
                                                    String jsonOutput = gson.toJson(response.body());
                                                    try {
                                                        JSONObject jObj = new JSONObject(jsonOutput).getJSONObject("data");
                                                        String status = jObj.getString("status");
                                                        String msg = jObj.getString("msg");

                                                        // status is a string compared case-insensitively, so
                                                        // "True" also passes. Any other value shows the
                                                        // server's msg.
                                                        if (status.equalsIgnoreCase("true")) {

                                                            // With step register, the name, email and Facebook
                                                            // id go to LoginGoogleActivity with an empty mobile
                                                            // and an empty google_id. This activity stays on the
                                                            // back stack because no clear flags are set and
                                                            // finish is not called.
                                                            if (jObj.getString("step").equals("register")) {
                                                                Intent i = new Intent(GuestFormActivity.this, LoginGoogleActivity.class);
                                                                Bundle b = new Bundle();
                                                                b.putString("mobile", "");
                                                                b.putString("first_name", name);
                                                                b.putString("last_name", "");
                                                                b.putString("email", facebook_email);
                                                                b.putString("google_id", "");
                                                                b.putString("facebook_id", facebook_id);
                                                                i.putExtras(b);
                                                                startActivity(i);
                                                            } else {
                                                                // Each getString throws JSONException on a missing
                                                                // key, which jumps to the some_error toast; anything
                                                                // written before that point, is_login included,
                                                                // stays written. The callAPI and Google branches
                                                                // write the same key names.
                                                                JSONObject jsonObject = jObj.getJSONObject("user_detail");
                                                                PreferenceConnector.writeBoolean(context, "is_login", true);

                                                                PreferenceConnector.writeString(context, "user_full_name", jsonObject.getString("name"));
                                                                PreferenceConnector.writeString(context, "user_first_name", jsonObject.getString("first_name"));
                                                                PreferenceConnector.writeString(context, "user_last_name", jsonObject.getString("last_name"));
                                                                PreferenceConnector.writeString(context, "user_email", jsonObject.getString("email"));
                                                                PreferenceConnector.writeString(context, "user_mobile", jsonObject.getString("phone_number"));
                                                                PreferenceConnector.writeString(context, "user_id", jsonObject.getString("id"));
                                                                PreferenceConnector.writeString(context, "internal_user_id", jsonObject.getString("internal_user_id")); //internal_user_id
                                                                PreferenceConnector.writeString(context, "membership_id", jsonObject.getString("membership_id"));
                                                                PreferenceConnector.writeString(context, "corporate_id", jsonObject.getString("corporate_id"));

                                                                // dob may be JSON null. The isNull check stores an
                                                                // empty string instead of the text "null", so later
                                                                // reads of user_dob come back empty.
                                                                if (!jsonObject.isNull("dob"))
                                                                    PreferenceConnector.writeString(context, "user_dob", jsonObject.getString("dob"));
                                                                else
                                                                    PreferenceConnector.writeString(context, "user_dob", "");

                                                                PreferenceConnector.writeString(context, "user_gender", jsonObject.getString("gender"));

                                                                // The LOGIN event reads internal_user_id back from
                                                                // the preferences just written. location falls back
                                                                // to an empty string when no user_current_address
                                                                // was stored.
                                                                Bundle parameters = new Bundle();
                                                                parameters.putString("content_name", jsonObject.getString("name"));
                                                                parameters.putString("content_number", jsonObject.getString("phone_number"));
                                                                parameters.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                                                parameters.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                                                appEventsLogger.logEvent("LOGIN", parameters);
                                                                Log.d("mFacebookAnalytics:", "LOGIN");

                                                                // The user id is set before logEvent, so the LOGIN
                                                                // event below carries it.
                                                                mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));

                                                                // This local bundle hides the activity's field of
                                                                // the same name. The UTM values default to empty
                                                                // strings when none were stored, and user_id is
                                                                // added when is_login reads true, as it was set just
                                                                // above.
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, PreferenceConnector.readString(context, "utm_campaign", ""));
                                                                bundle.putString(FirebaseAnalytics.Param.MEDIUM, PreferenceConnector.readString(context, "utm_medium", ""));
                                                                bundle.putString(FirebaseAnalytics.Param.SOURCE, PreferenceConnector.readString(context, "utm_source", ""));
                                                                bundle.putString(FirebaseAnalytics.Param.METHOD, "Password");
                                                                bundle.putString(FirebaseAnalytics.Param.LOCATION, PreferenceConnector.readString(context, "user_current_address", ""));
                                                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                                                }
                                                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                                                                Log.d("mFirebaseAnalytics:", FirebaseAnalytics.Event.LOGIN);

                                                                // The stored mobile, not the email, is what
                                                                // SmartechHelper.login receives as the login
                                                                // identity.
                                                                SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));
                                                                HashMap<String, Object> data = new HashMap<>();
                                                                data.put("logintype", "Password");
                                                                data.put("logindate", gm.getDateTime());
                                                                data.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                                                data.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                                                data.put("MOBILE", PreferenceConnector.readString(context, "user_mobile", ""));
                                                                data.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                                                data.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                                                HashMap<String, Object> profileData = new HashMap<>();
                                                                profileData.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                                                profileData.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                                                profileData.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                                                profileData.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));


                                                                // AF LOGIN

                                                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                                                eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));

                                                                // af_login is logged through the application context
                                                                // with only the stored mobile as its value.
                                                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", eventValue);

                                                                Date join_date = new Date();
                                                                try {
                                                                    join_date = new SimpleDateFormat("yyyy-MM-dd").parse(jsonObject.getString("expire_date"));
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                Date birthdate = new Date();
                                                                try {
                                                                    birthdate = new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                String end_date = jsonObject.getString("membership_end");

                                                                Date membership_end_date = new Date();
                                                                try {
                                                                    membership_end_date = new SimpleDateFormat("yyyy-MM-dd").parse(end_date);
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                String gender = PreferenceConnector.readString(context, "user_gender", "");
                                                                String dob = PreferenceConnector.readString(context, "user_dob", "");

                                                                // Get wallet details
                                                                Log.d("eweffew", "moengsfsdage: " + jsonObject.getString("user_wallet"));
                                                                try {
                                                                    Log.d("eweffew", "moengsfsdage: " + Float.parseFloat(jsonObject.getString("user_wallet")));
                                                                } catch (NumberFormatException e) {
                                                                    e.printStackTrace();
                                                                }


                                                                Date birthday = new Date();
                                                                try {
                                                                    birthday = new SimpleDateFormat("yyyy-MM-dd").parse(dob);
                                                                } catch (ParseException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                Log.d("ewfew", "moengage: " + birthday);

                                                                // Destination in priority order:
                                                                // upload_pres_redirect, checkout_redirect,
                                                                // membership, wallet_redirect, then MainActivity,
                                                                // where only the string "1" counts.
                                                                // upload_pres_redirect is reset to "0" before
                                                                // leaving, so it applies to one login; the other
                                                                // three flags are left as they were. Every
                                                                // destination starts with CLEAR_TASK and NEW_TASK,
                                                                // so Back from it does not return here.
                                                                if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                                                                    Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                                                    Bundle b = new Bundle();
                                                                    b.putString("patient_id", "");
                                                                    b.putString("action", "upload_prescription");
                                                                    b.putString("prescription_required", "1");
                                                                    b.putString("title", "Upload Prescription");
                                                                    b.putString("from_home", "1");
                                                                    b.putString("from_login", "1");
                                                                    intent.putExtras(b);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent);
                                                                } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {
                                                                    // Example: with upload_pres_redirect not "1",
                                                                    // checkout_redirect "1" and buy_now "42",
                                                                    // CheckoutActivity opens with refill_order_id "" and
                                                                    // buy_product "42". With buy_now empty, the intent
                                                                    // carries no extras.
                                                                    Intent ci = new Intent(getApplicationContext(), CheckoutActivity.class);
                                                                    if (!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                                                        Bundle bn = new Bundle();
                                                                        bn.putString("refill_order_id", "");
                                                                        bn.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                                                        ci.putExtras(bn);
                                                                    }
                                                                    ci.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    ci.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(ci);
                                                                    // buy_now is cleared after startActivity; the
                                                                    // intent's bundle already holds the product string,
                                                                    // so clearing it here does not empty the extra.
                                                                    PreferenceConnector.writeString(context, "buy_now", "");
                                                                } else if (PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")) {
                                                                    Intent ci = new Intent(getApplicationContext(), MembershipActivity.class);
                                                                    ci.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    ci.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(ci);
                                                                } else if (PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")) {
                                                                    Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent);
                                                                } else {
                                                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent);
                                                                }

                                                            }


                                                        } else {
                                                            // Any status other than "true" shows the server's
                                                            // msg as it is.
                                                            gm.showToastTop(msg);
                                                        }
                                                    } catch (JSONException e) {
                                                        // Covers a missing data, status, msg, step or
                                                        // user_detail key and any other failed JSON read in
                                                        // the branch.
                                                        gm.showToastTop(getResources().getString(R.string.some_error));
                                                    }

                                                } else {
                                                    // HTTP codes outside 200 to 299 also get the generic
                                                    // error, and their body is not read.
                                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call call, Throwable t) {
                                                // Called for network or conversion failures; the
                                                // overlay is hidden and some_error shown.
                                                lay_loading.setVisibility(View.GONE);
                                                gm.showToastTop(getResources().getString(R.string.some_error));
                                            }
                                        });
                                    } else {
                                        lay_loading.setVisibility(View.GONE);
                                        gm.showToastTop(getResources().getString(R.string.network_error));
                                    }
                                } else {
                                    // Shown with a plain Toast rather than gm.showToastTop, and no
                                    // request is sent.
                                    Toast.makeText(context, "Email Address not Accessible", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();

                                // The revoke request runs asynchronously, so LoginActivity may
                                // open before the Facebook logout has finished.
                                disconnectFromFacebook();

                                Log.d("sdhn", "dsn" + " " + e.toString());

                                Intent i = new Intent(context, LoginActivity.class);
                                Bundle b = new Bundle();
                                b.putString("mobile", edit_mobile.getText().toString());
                                i.putExtras(b);
                                startActivity(i);
                            }
                        }
                    }
                });

                // fields limits the /me response to id, name and email. The Graph API leaves email
                // out of /me unless it is requested, and getString("email") above would then
                // throw.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.d("sdhn", "dsdfdsfsn" + "not ok");
            }

            @Override
            public void onError(FacebookException e) {

                Log.d("sdhn", "dsdfdsfsn" + "not ok2");
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("FACEBOOK_TAG", "onError: " + e.getMessage());
            }
        });

        //Google Sign In Connection
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // requestEmail adds the email to the default sign-in data, so acct.getEmail has a value in
        // handleSignInResult. googleSignIn uses this client, which is why it must be built here.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        trackScreenViewed();
    }

    /**
     * Posts the screen-view event 500 ms later on the main looper, with screen_name set to the
     * class's simple name, "GuestFormActivity".
     */
    private void trackScreenViewed() {
        // Track Screen View Event
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenViewData = new HashMap<>();
            screenViewData.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", screenViewData);
        }, 500);
    }

    /**
     * Finds the views used elsewhere in the class. It must run after setContentView and before
     * listener, and before any click can reach onClick.
     */
    public void init() {
        img_back = findViewById(R.id.img_back);
        edit_first_name = findViewById(R.id.edit_first_name);
        txt_submit = findViewById(R.id.txt_submit);
        txt_edit = findViewById(R.id.txt_edit);
        lay_loading = findViewById(R.id.lay_loading);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_email = findViewById(R.id.edit_email);
        edit_password = findViewById(R.id.edit_password);
        edit_referral_code = findViewById(R.id.edit_referral_code);
        txt_terms = findViewById(R.id.txt_terms);
        txt_policy = findViewById(R.id.txt_policy);
        bt_googlelogin = findViewById(R.id.bt_googlelogin);
        bt_facebooklogin = findViewById(R.id.bt_facebooklogin);
        // The Facebook button has its own listener instead of a case in onClick. The email
        // permission is requested because the Graph request asks for the email field.
        bt_facebooklogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(GuestFormActivity.this, Arrays.asList("email", "public_profile"));
            }
        });
        // The text is set before the TextWatcher is attached, so prefilling from the extras does
        // not clear otp_verified.
        edit_mobile.setText(mobile);

        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change clears otp_verified, even retyping the same number.
                otp_verified = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * Registers the activity for the views that onClick handles. lay_loading has no case there,
     * but a view with a click listener takes touches, so taps on the visible overlay go to it and
     * do nothing.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
        txt_terms.setOnClickListener(this);
        txt_policy.setOnClickListener(this);
        bt_googlelogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views without a case, lay_loading included, fall through with no action. txt_edit
        // finishes straight back to the previous screen, while img_back goes through goBack.
        switch (view.getId()) {
            case R.id.bt_googlelogin:
                googleSignIn();
                break;

            case R.id.img_back:
                goBack();
                break;

            case R.id.txt_policy:
                // The policy and terms pages open inside WebViewActivity, which receives the page
                // address in the url extra.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://shop.example/privacy-policy/");
                startActivity(intent);
                break;

            case R.id.txt_terms:
                Intent intent2 = new Intent(context, WebViewActivity.class);
                intent2.putExtra("url", "https://shop.example/terms-and-conditions/");
                startActivity(intent2);
                break;

            case R.id.txt_edit:
                finish();
                break;

            case R.id.txt_submit:
                // Submit goes through validation first, and the request is sent only when every
                // check passes.
                signUpValidate();
                break;
        }
    }

    /**
     * Built in onCreate and null until then; googleSignIn depends on it.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Opens the Google account picker. The chosen account comes back through onActivityResult
     * under RC_SIGN_IN.
     */
    private void googleSignIn() {
        // Auth Flow
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Request code that ties the Google sign-in intent to its result; onActivityResult compares
     * against it.
     */
    private static final int RC_SIGN_IN = 1;

    /**
     * Every result goes to callbackManager first, which handles Facebook login results, and then
     * to the superclass. Only a result carrying RC_SIGN_IN is read as a Google sign-in task,
     * whatever its resultCode; a cancelled or failed picker surfaces as an ApiException in
     * handleSignInResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // result of the Google sign-in intent
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast. The empty-mobile check comes
     * before substring(0, 1), which would throw on an empty string. Example: "0917123456" fails on
     * the leading zero, "917123" fails the length check, and "9171234567" goes on to
     * Patterns.PHONE. Length has only a lower bound, so 11 or more characters depend on
     * Patterns.PHONE alone. An empty email skips the regex.
     */
    public void signUpValidate() {
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
        } else if (edit_last_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter last name.");
        } else if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
        } else if (edit_mobile.getText().toString().substring(0, 1).equals("0")) {
            gm.showToastTop("Please enter valid mobile number.");
        } else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (!edit_email.getText().toString().equals("")) {
            if (!emailValidator(edit_email.getText().toString())) {
                gm.showToastTop("Please enter valid email address.");
            } else {
                // The overlay is shown before callAPI, which hides it in every outcome, offline
                // included.
                lay_loading.setVisibility(View.VISIBLE);
                callAPI();
            }
        } else {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    /**
     * matches requires Patterns.PHONE to cover the whole string, not just part of it. That pattern
     * accepts digits with spaces, dots, dashes or parentheses between them and an optional leading
     * plus.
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
     * Sends the guest sign-up with temp_user_id read from preferences (empty when none is stored).
     * signUpValidate and a successful OTP check both call it, and both show the overlay
     * beforehand. It checks connectivity itself and hides the overlay on every outcome.
     */
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            // Values are sent as typed, with no trimming or normalising, so a number with spaces
            // or dashes that passed Patterns.PHONE reaches the server unchanged.
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("app_version", String.valueOf(76));
            params.put("platform", "Android");

            Log.d(TAG, "API Call guest_signup url:https://shop.example/api_v8/guest_signup");
            String parameters = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // keep the API key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call guest_signup parameters:\n" + parameters + "\n");

            Call call = apiService.guest_signup(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // As in the social callbacks, the overlay is hidden before parsing so every
                    // branch leaves it hidden.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call guest_signup response:" + response.body());

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String jsonOutput = gson.toJson(response.body());
                        try {
                            // Uses the same Gson round trip as the social login; the response is
                            // read from data, with status and msg required.
                            JSONObject jObj = new JSONObject(jsonOutput).getJSONObject("data");
                            String status = jObj.getString("status");
                            String msg = jObj.getString("msg");

                            // For a mobileExist status, a dialog shows the server's msg. Its Login
                            // button opens LoginActivity with the typed mobile and Cancel just
                            // closes the dialog; in both cases this activity stays open.
                            if (status.equalsIgnoreCase("mobileExist")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage(msg);
                                builder.setCancelable(true);

                                // dialog.cancel runs before LoginActivity starts, so the dialog is
                                // gone when the user comes back here.
                                builder.setPositiveButton(
                                        "Login",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                Intent i = new Intent(context, LoginActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("mobile", edit_mobile.getText().toString());
                                                i.putExtras(b);
                                                startActivity(i);
                                            }
                                        });
                                builder.setNegativeButton(
                                        "Cancel",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else if (status.equalsIgnoreCase("true")) {
                                // user_detail is read only when status is true. A missing key
                                // stops at the some_error toast, and whatever was written before
                                // it stays written.
                                JSONObject jsonObject = jObj.getJSONObject("user_detail");
                                // Records that the session came from a guest sign-up by setting
                                // guest_user and signup_upload_pres_conversion to "1" before the
                                // profile is stored.
                                PreferenceConnector.writeString(getApplicationContext(), "guest_user", "1");
                                PreferenceConnector.writeString(getApplicationContext(), "signup_upload_pres_conversion", "1");
                                String internal_user_id = jsonObject.getString("internal_user_id");
                                PreferenceConnector.writeBoolean(context, "is_login", true);

                                PreferenceConnector.writeBoolean(context, "is_login", true);

                                PreferenceConnector.writeString(context, "user_full_name", jsonObject.getString("name"));
                                PreferenceConnector.writeString(context, "user_first_name", jsonObject.getString("first_name"));
                                PreferenceConnector.writeString(context, "user_last_name", jsonObject.getString("last_name"));
                                PreferenceConnector.writeString(context, "user_email", jsonObject.getString("email"));
                                PreferenceConnector.writeString(context, "user_mobile", jsonObject.getString("phone_number"));
                                PreferenceConnector.writeString(context, "user_id", jsonObject.getString("id"));
                                PreferenceConnector.writeString(context, "internal_user_id", jsonObject.getString("internal_user_id")); //internal_user_id
                                PreferenceConnector.writeString(context, "membership_id", jsonObject.getString("membership_id"));
                                PreferenceConnector.writeString(context, "corporate_id", jsonObject.getString("corporate_id"));

                                // Uses the internal_user_id read from the response, so the SIGN_UP
                                // event below carries it.
                                mFirebaseAnalytics.setUserId(internal_user_id);

                                // SIGN_UP carries the names read back from preferences and the
                                // method "mobile".
                                Bundle bundle = new Bundle();
                                bundle.putString("first_name", PreferenceConnector.readString(context, "user_first_name", ""));
                                bundle.putString("last_name", PreferenceConnector.readString(context, "user_last_name", ""));
                                bundle.putString(FirebaseAnalytics.Param.METHOD, "mobile");
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);

                                // The Facebook completed-registration event is logged under its
                                // literal name, with internal_user_id taken from the response.
                                Bundle parameters = new Bundle();
                                parameters.putString("content_name", jsonObject.getString("name"));
                                parameters.putString("content_number", jsonObject.getString("phone_number"));
                                parameters.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                parameters.putString("internal_user_id", internal_user_id);
                                appEventsLogger.logEvent("fb_mobile_complete_registration", parameters);
                                Log.d("mFacebookAnalytics:", "fb_mobile_complete_registration");

                                // crm_lead defaults to "0", so the lead events fire on a first
                                // sign-up; it is then set to "1", and later sign-ups that read "1"
                                // skip this block. Example: two guest sign-ups in a row produce a
                                // single generate_lead event and a single Lead event.
                                if (PreferenceConnector.readString(context, "crm_lead", "0").equals("0")) {
                                    // First Time Signs Up

                                    mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));

                                    Bundle bundleFireBaseAnalytics = new Bundle();
                                    bundleFireBaseAnalytics.putString(FirebaseAnalytics.Param.CAMPAIGN, PreferenceConnector.readString(context, "utm_campaign", ""));
                                    bundleFireBaseAnalytics.putString(FirebaseAnalytics.Param.MEDIUM, PreferenceConnector.readString(context, "utm_medium", ""));
                                    bundleFireBaseAnalytics.putString(FirebaseAnalytics.Param.SOURCE, PreferenceConnector.readString(context, "utm_source", ""));
                                    bundleFireBaseAnalytics.putString(FirebaseAnalytics.Param.METHOD, "Signup");
                                    bundleFireBaseAnalytics.putString(FirebaseAnalytics.Param.LOCATION, PreferenceConnector.readString(context, "user_current_address", ""));
                                    if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                        bundleFireBaseAnalytics.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    }
                                    mFirebaseAnalytics.logEvent("generate_lead", bundleFireBaseAnalytics);
                                    Log.d("mFirebaseAnalytics:", "generate_lead");

                                    // The Facebook Lead event carries the stored UTM values, the
                                    // registration method and the stored address.
                                    Bundle parametersAdColony = new Bundle();
                                    parametersAdColony.putString(FirebaseAnalytics.Param.CAMPAIGN, PreferenceConnector.readString(context, "utm_campaign", ""));
                                    parametersAdColony.putString(FirebaseAnalytics.Param.MEDIUM, PreferenceConnector.readString(context, "utm_medium", ""));
                                    parametersAdColony.putString(FirebaseAnalytics.Param.SOURCE, PreferenceConnector.readString(context, "utm_source", ""));
                                    parametersAdColony.putString("fb_registration_method", "Signup");
                                    parametersAdColony.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    appEventsLogger.logEvent("Lead", parametersAdColony);
                                    Log.d("mFacebookAnalytics:", "Lead");

                                    PreferenceConnector.writeString(context, "crm_lead", "1");
                                }

                                // Same SmartechHelper.login call as the login paths, keyed by the
                                // stored mobile.
                                SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));
                                HashMap<String, Object> data = new HashMap<>();
                                data.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                data.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                data.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                data.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                data.put("SIGNUPDATE", gm.getDateTime());

                                // The wallet amount and expiry are added only when user_wallet is
                                // neither "" nor exactly "0.00". The comparison is on text, so
                                // "150.00" adds both, and so do "0" or "0.0".
                                if (!jsonObject.getString("user_wallet").equals("") && !jsonObject.getString("user_wallet").equals("0.00")) {
                                    data.put("WALLET_AMOUNT", jsonObject.getString("user_wallet"));
                                    data.put("WALLET_EXP_DATE", jsonObject.getString("expire_date"));
                                }


                                HashMap<String, Object> profileData = new HashMap<>();
                                profileData.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                profileData.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                profileData.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                profileData.put("SIGNUPDATE", gm.getDateTime());

                                if (!jsonObject.getString("user_wallet").equals("") && !jsonObject.getString("user_wallet").equals("0.00")) {
                                    profileData.put("WALLET_AMOUNT", jsonObject.getString("user_wallet"));
                                    profileData.put("WALLET_EXP_DATE", jsonObject.getString("expire_date"));
                                }

                                // AF Sign Up
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                // af_complete_registration carries the method "Mobile", the
                                // contact and name fields and the current date-time, plus the
                                // wallet fields under the same rule as above.
                                eventValue.put("af_registration_method", "Mobile");
                                eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                eventValue.put("email", PreferenceConnector.readString(context, "user_email", ""));
                                eventValue.put("first_name", PreferenceConnector.readString(context, "user_first_name", ""));
                                eventValue.put("last_name", PreferenceConnector.readString(context, "user_last_name", ""));
                                eventValue.put("signup_date", gm.getDateTime());

                                if (!jsonObject.getString("user_wallet").equals("") && !jsonObject.getString("user_wallet").equals("0.00")) {
                                    eventValue.put("WALLET_AMOUNT", jsonObject.getString("user_wallet"));
                                    eventValue.put("WALLET_EXP_DATE", jsonObject.getString("expire_date"));
                                }

                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_complete_registration", eventValue);

                                Date join_date = new Date();
                                try {
                                    join_date = new SimpleDateFormat("yyyy-MM-dd").parse(gm.getDateTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // The guest path checks only upload_pres_redirect and
                                // checkout_redirect before MainActivity. Unlike the social login
                                // branches, it does not read membership or wallet_redirect.
                                if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                                    Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("patient_id", "");
                                    b.putString("action", "upload_prescription");
                                    b.putString("prescription_required", "1");
                                    b.putString("title", "Upload Prescription");
                                    b.putString("from_home", "1");
                                    b.putString("from_login", "1");
                                    intent.putExtras(b);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {
                                    Intent ci = new Intent(getApplicationContext(), CheckoutActivity.class);
                                    if (!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                        Bundle bn = new Bundle();
                                        bn.putString("refill_order_id", "");
                                        bn.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                        ci.putExtras(bn);
                                    }
                                    ci.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    ci.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(ci);
                                    PreferenceConnector.writeString(context, "buy_now", "");
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                // Any other status shows the server's msg on the form.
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
                    // On a network or conversion failure the overlay is hidden and some_error is
                    // shown; no preferences are written.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            // Offline, no request is sent and the overlay the caller showed is hidden.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }


    /**
     * toggleSoftInput flips the keyboard between shown and hidden, so the effect of this call
     * depends on the keyboard's state when it runs.
     */
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Builds an OTP dialog from its own layout and wires three behaviours. A live hint checks the
     * entered length, verify re-checks it and calls callAPICompleteSignUp, and resend closes the
     * dialog and asks for a new code. The dialog's views are locals, so they are passed to
     * callAPICompleteSignUp for its callback to update.
     */
    public void showDialogSignupOTP() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(GuestFormActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_signup_otp, null);

        EditText edit_otp = view.findViewById(R.id.edit_otp);
        TextView txt_verify_otp = view.findViewById(R.id.txt_verify_otp);
        TextView txt_resend_otp = view.findViewById(R.id.txt_resend_otp);
        TextView edit_error_otp = view.findViewById(R.id.edit_error_otp);
        SpinKitView spin_kit = view.findViewById(R.id.spin_kit);

        builder.setView(view);

        final AlertDialog alertDialog = builder.create();
        // Touching outside dismisses the dialog without verifying and without changing the loading
        // overlay.
        alertDialog.setCanceledOnTouchOutside(true);

        edit_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Live hint rule: empty shows "Please enter OTP", 1 to 3 characters show the
                // 4-digit hint, and 4 or more clear it. Nothing here checks for digits or an upper
                // bound, so "12" shows the hint while "1234" and "12345" clear it.
                String otp = edit_otp.getText().toString();
                edit_error_otp.setVisibility(View.GONE);
                if (otp.equals("")) {
                    edit_error_otp.setText("Please enter OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else if (otp.length() < 4) {
                    edit_error_otp.setText("Please enter 4 digit OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        txt_verify_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same checks are repeated on tap because verify can be tapped before anything
                // is typed.
                String otp = edit_otp.getText().toString();
                edit_error_otp.setVisibility(View.GONE);
                if (otp.equals("")) {
                    edit_error_otp.setText("Please enter OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else if (otp.length() < 4) {
                    edit_error_otp.setText("Please enter 4 digit OTP");
                    edit_error_otp.setVisibility(View.VISIBLE);
                } else {
                    // The spinner replaces both buttons so verify cannot be tapped again during
                    // the request; callAPICompleteSignUp restores them on every outcome.
                    hideKeyboard(edit_otp);
                    spin_kit.setVisibility(View.VISIBLE);
                    txt_verify_otp.setVisibility(View.GONE);
                    txt_resend_otp.setVisibility(View.GONE);
                    callAPICompleteSignUp(alertDialog, edit_otp, edit_error_otp, spin_kit, txt_verify_otp, txt_resend_otp);
                }
            }
        });

        txt_resend_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend dismisses this dialog. callAPIGetOTP opens a new one when its response
                // has status true and user_registered is not "1".
                alertDialog.dismiss();
                callAPIGetOTP();
            }
        });

        alertDialog.show();
    }

    /**
     * Acts only when the input method manager reports being active. toggleSoftInput with
     * HIDE_NOT_ALWAYS flips the keyboard state, so an open keyboard is hidden.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Posts temp_user_id, the mobile from edit_mobile rather than from the dialog, and the entered
     * OTP to verify_customer_otp. On a true status with a new number, it marks the mobile
     * verified, closes the dialog and runs callAPI; otherwise the dialog stays open with a
     * message.
     */
    private void callAPICompleteSignUp(AlertDialog get_otp, EditText otp, TextView edit_error_otp, SpinKitView spin_kit, TextView txt_verify_otp, TextView txt_resend_otp) {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("mobile", edit_mobile.getText().toString());
            params.put("otp", otp.getText().toString());


            Call call = apiService.verify_customer_otp(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Spinner and buttons are restored before parsing, so a JSON error or a server
                    // rejection leaves the dialog ready for another try.
                    lay_loading.setVisibility(View.GONE);

                    spin_kit.setVisibility(View.GONE);
                    txt_verify_otp.setVisibility(View.VISIBLE);
                    txt_resend_otp.setVisibility(View.VISIBLE);

                    Log.d(TAG, "API Call verify_customer_otp:" + response.body());

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String jsonOutput = gson.toJson(response.body());
                        try {
                            JSONObject jObj = new JSONObject(jsonOutput).getJSONObject("data");
                            String status = jObj.getString("status");
                            String msg = jObj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {


                                // user_registered is compared with the string "1"; any other value
                                // counts as a new number.
                                if (jObj.getString("user_registered").equals("1")) {
                                    edit_error_otp.setText("This mobile number is already registered.");
                                    edit_error_otp.setVisibility(View.VISIBLE);
                                } else {
                                    // otp_verified is set before callAPI starts; editing the
                                    // mobile afterwards clears it again.
                                    otp_verified = true;
                                    //SIGNUP USER
                                    get_otp.dismiss();
                                    // The dialog is dismissed before the overlay is shown and
                                    // callAPI starts, so the sign-up's outcome appears on the form
                                    // rather than in the dialog.
                                    lay_loading.setVisibility(View.VISIBLE);
                                    callAPI();
                                    edit_error_otp.setVisibility(View.GONE);
                                }

                            } else {
                                // A rejected OTP keeps the dialog open and shows the server's msg
                                // inline, leaving verify and resend available.
                                edit_error_otp.setText(msg);
                                edit_error_otp.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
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
            // Offline, no request is sent and the dialog's views are reset directly.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
            edit_error_otp.setVisibility(View.GONE);

            spin_kit.setVisibility(View.GONE);
            txt_verify_otp.setVisibility(View.VISIBLE);
            txt_resend_otp.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the overlay before the connectivity check, so both outcomes hide it. A status other
     * than "true" only hides the overlay without a message, and a registered number shows a toast
     * instead of opening the dialog.
     */
    private void callAPIGetOTP() {
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("mobile", edit_mobile.getText().toString());
            params.put("platform", "Android");

            Call call = apiService.get_customer_otp(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_otp:" + response.body());

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String jsonOutput = gson.toJson(response.body());
                        try {
                            JSONObject jObj = new JSONObject(jsonOutput).getJSONObject("data");
                            String status = jObj.getString("status");
                            String msg = jObj.getString("msg");


                            // On status true, user_registered "1" shows a toast, while any other
                            // value opens a new OTP dialog.
                            if (status.equalsIgnoreCase("true")) {
                                if (jObj.getString("user_registered").equals("1")) {
                                    gm.showToastTop("This mobile number is already registered.");
                                } else {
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
     * Sends the whole form, including password and referral code, with the stored temp_user_id to
     * temp_signup. The overlay is shown first and hidden when a response arrives.
     */
    public void temp_signup() {
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("password", edit_password.getText().toString());
            params.put("referral_code", edit_referral_code.getText().toString());

            Call call = apiService.temp_signup(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call temp_signup:" + response.body());

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String jsonOutput = gson.toJson(response.body());
                        try {
                            JSONObject jObj = new JSONObject(jsonOutput).getJSONObject("data");
                            String status = jObj.getString("status");
                            String msg = jObj.getString("msg");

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

    /**
     * getResult(ApiException.class) returns the account, or throws ApiException when sign-in did
     * not succeed, and the catch turns that into a toast. A null account does nothing. Otherwise
     * the flow mirrors the Facebook one, with google_id set and facebook_id empty.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);

            if (acct != null) {
                String personName = acct.getDisplayName();
                String personGivenName = acct.getGivenName();
                String personFamilyName = acct.getFamilyName();
                String personEmail = acct.getEmail();
                String personId = acct.getId();


                {

                    if (new GlobalMethods(context).isConnectingToInternet()) {
                        ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("api_key", "YOUR_API_KEY");
                        // The whole display name goes into first_name with an empty last_name,
                        // matching the Facebook path.
                        params.put("google_id", personId);
                        params.put("facebook_id", "");
                        params.put("first_name", acct.getDisplayName());
                        params.put("last_name", "");
                        params.put("email", personEmail);
                        params.put("social_email", personEmail);
                        params.put("platform", "Android");

                        Log.d(TAG, "API Call get_customer_otp_email url:https://shop.example/api_v8/get_customer_otp_email");
                        String parameters = "";
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            // keep the API key out of the log
                            if (entry.getKey().equals("api_key")) {
                                continue;
                            }
                            parameters += entry.getKey() + ":" + entry.getValue() + "\n";
                        }
                        Log.d(TAG, "API Call get_customer_otp_email parameters:\n" + parameters + "\n");

                        Call call = apiService.social_login(params);
                        call.enqueue(new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) {
                                lay_loading.setVisibility(View.GONE);
                                Log.d(TAG, "API Call get_customer_otp_email response:" + response.body());

                                if (response.isSuccessful()) {
                                    Gson gson = new Gson();
                                    String jsonOutput = gson.toJson(response.body());
                                    try {
                                        JSONObject jObj = new JSONObject(jsonOutput).getJSONObject("data");
                                        String status = jObj.getString("status");
                                        String msg = jObj.getString("msg");

                                        if (status.equalsIgnoreCase("true")) {

                                            // With step register, the display name, email and
                                            // Google id go to LoginGoogleActivity with an empty
                                            // mobile and facebook_id. This activity stays beneath
                                            // it.
                                            if (jObj.getString("step").equals("register")) {
                                                Intent i = new Intent(GuestFormActivity.this, LoginGoogleActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("mobile", "");
                                                b.putString("first_name", personName);
                                                b.putString("last_name", "");
                                                b.putString("email", personEmail);
                                                b.putString("google_id", personId);
                                                b.putString("facebook_id", "");
                                                i.putExtras(b);
                                                startActivity(i);
                                            } else {
                                                // Writes the same keys as the Facebook branch. A
                                                // missing key stops at the some_error toast, and
                                                // earlier writes are kept.
                                                JSONObject jsonObject = jObj.getJSONObject("user_detail");
                                                PreferenceConnector.writeBoolean(context, "is_login", true);

                                                PreferenceConnector.writeString(context, "user_full_name", jsonObject.getString("name"));
                                                PreferenceConnector.writeString(context, "user_first_name", jsonObject.getString("first_name"));
                                                PreferenceConnector.writeString(context, "user_last_name", jsonObject.getString("last_name"));
                                                PreferenceConnector.writeString(context, "user_email", jsonObject.getString("email"));
                                                PreferenceConnector.writeString(context, "user_mobile", jsonObject.getString("phone_number"));
                                                PreferenceConnector.writeString(context, "user_id", jsonObject.getString("id"));
                                                PreferenceConnector.writeString(context, "internal_user_id", jsonObject.getString("internal_user_id")); //internal_user_id
                                                PreferenceConnector.writeString(context, "membership_id", jsonObject.getString("membership_id"));
                                                PreferenceConnector.writeString(context, "corporate_id", jsonObject.getString("corporate_id"));

                                                if (!jsonObject.isNull("dob"))
                                                    PreferenceConnector.writeString(context, "user_dob", jsonObject.getString("dob"));
                                                else
                                                    PreferenceConnector.writeString(context, "user_dob", "");

                                                PreferenceConnector.writeString(context, "user_gender", jsonObject.getString("gender"));

                                                Bundle parameters = new Bundle();
                                                parameters.putString("content_name", jsonObject.getString("name"));
                                                parameters.putString("content_number", jsonObject.getString("phone_number"));
                                                parameters.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                                parameters.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                                appEventsLogger.logEvent("LOGIN", parameters);
                                                Log.d("mFacebookAnalytics:", "LOGIN");

                                                mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));

                                                Bundle bundle = new Bundle();
                                                bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, PreferenceConnector.readString(context, "utm_campaign", ""));
                                                bundle.putString(FirebaseAnalytics.Param.MEDIUM, PreferenceConnector.readString(context, "utm_medium", ""));
                                                bundle.putString(FirebaseAnalytics.Param.SOURCE, PreferenceConnector.readString(context, "utm_source", ""));
                                                bundle.putString(FirebaseAnalytics.Param.METHOD, "Password");
                                                bundle.putString(FirebaseAnalytics.Param.LOCATION, PreferenceConnector.readString(context, "user_current_address", ""));
                                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                                }
                                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                                                Log.d("mFirebaseAnalytics:", FirebaseAnalytics.Event.LOGIN);

                                                SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));
                                                HashMap<String, Object> data = new HashMap<>();
                                                data.put("logintype", "Password");
                                                data.put("logindate", gm.getDateTime());
                                                data.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                                data.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                                data.put("MOBILE", PreferenceConnector.readString(context, "user_mobile", ""));
                                                data.put("EMAIL", PreferenceConnector.readString(context, "user_email", ""));
                                                data.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                                HashMap<String, Object> profileData = new HashMap<>();
                                                profileData.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                                profileData.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                                profileData.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                                profileData.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));


                                                // AF LOGIN

                                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                                eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));

                                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", eventValue);

                                                Date join_date = new Date();
                                                try {
                                                    join_date = new SimpleDateFormat("yyyy-MM-dd").parse(jsonObject.getString("expire_date"));
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                Date birthdate = new Date();
                                                try {
                                                    birthdate = new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                String end_date = jsonObject.getString("membership_end");

                                                Date membership_end_date = new Date();
                                                try {
                                                    membership_end_date = new SimpleDateFormat("yyyy-MM-dd").parse(end_date);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                String gender = PreferenceConnector.readString(context, "user_gender", "");
                                                String dob = PreferenceConnector.readString(context, "user_dob", "");

                                                // Get wallet details
                                                Log.d("eweffew", "moengsfsdage: " + jsonObject.getString("user_wallet"));
                                                try {
                                                    Log.d("eweffew", "moengsfsdage: " + Float.parseFloat(jsonObject.getString("user_wallet")));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }


                                                Date birthday = new Date();
                                                try {
                                                    birthday = new SimpleDateFormat("yyyy-MM-dd").parse(dob);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }

                                                Log.d("ewfew", "moengage: " + birthday);


                                                // Uses the same destination priority as the Facebook
                                                // branch, including the membership and
                                                // wallet_redirect checks that the guest path does
                                                // not make.
                                                if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                                                    Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                                    Bundle b = new Bundle();
                                                    b.putString("patient_id", "");
                                                    b.putString("action", "upload_prescription");
                                                    b.putString("prescription_required", "1");
                                                    b.putString("title", "Upload Prescription");
                                                    b.putString("from_home", "1");
                                                    b.putString("from_login", "1");
                                                    intent.putExtras(b);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {
                                                    Intent ci = new Intent(getApplicationContext(), CheckoutActivity.class);
                                                    if (!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                                        Bundle bn = new Bundle();
                                                        bn.putString("refill_order_id", "");
                                                        bn.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                                        ci.putExtras(bn);
                                                    }
                                                    ci.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    ci.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(ci);
                                                    PreferenceConnector.writeString(context, "buy_now", "");
                                                } else if (PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")) {
                                                    Intent ci = new Intent(getApplicationContext(), MembershipActivity.class);
                                                    ci.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    ci.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(ci);
                                                } else if (PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")) {
                                                    Intent intent = new Intent(getApplicationContext(), WalletActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                }

                                            }


                                        } else {
                                            // Any status other than "true" shows the server's msg.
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
                        // Offline, no request is sent and network_error is shown.
                        lay_loading.setVisibility(View.GONE);
                        gm.showToastTop(getResources().getString(R.string.network_error));
                    }
                }

            }

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("MainActivity", "signInResult:failed code=" + e.getStatusCode());
            Toast.makeText(this, "Error in Google Login.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The system Back action uses the same logic as the back image.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When other activities sit below this one in the task, finishing returns to them. When this
     * activity is the task's root, as after a launch that cleared the task, MainActivity is
     * started first so that leaving lands on it.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    /**
     * Revokes the app's permissions with a DELETE on /me/permissions/ using the current token,
     * then logs out locally once that request completes. logOut runs after the request because it
     * clears the token the request needs; with no token there is nothing to revoke, so the method
     * returns at once.
     */
    public void disconnectFromFacebook() {

        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {

                LoginManager.getInstance().logOut();

            }
        }).executeAsync();
    }

}
