/*
 * Drives the sign-in screen through three routes: a typed mobile number that asks the backend for
 * an OTP, Facebook login, and Google sign-in. Both social routes end in the same social_login
 * backend call. That call either sends the user on to registration or stores the returned profile
 * in preferences, logs login events to several analytics SDKs and routes to a follow-up screen
 * chosen by stored redirect flags. Results from both SDK screens come back through
 * onActivityResult, so the callbackManager and mGoogleSignInClient set up in onCreate must exist
 * before any login button is tapped. The lay_loading overlay is shown before the OTP request, and
 * every network callback hides it again.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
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
 * A single activity is the click listener for most of its views; the Facebook button is the one
 * exception and gets its own anonymous listener in init.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back;
    TextView txt_send_otp, txt_back, txt_terms, txt_policy;
    EditText edit_mobile;
    /**
     * Of these, only mobile is assigned in the code shown: it holds the number passed in the
     * launching intent's "mobile" extra, which then pre-fills edit_mobile.
     */
    String mobile = "", google_id = "", email = "", first_name = "", last_name = "";
    /**
     * lay_loading is a progress overlay toggled around network calls; bt_googlelogin starts the
     * Google flow through onClick.
     */
    LinearLayout lay_loading, bt_googlelogin;
    /**
     * Built at the end of onCreate; googleSignIn reads it, so a tap that arrives before onCreate
     * finishes would find it null.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google sign-in screen; onActivityResult compares against it to tell
     * that result apart from the others it forwards to the Facebook callback manager.
     */
    private static final int RC_SIGN_IN = 1;
    private static final String TAG = "LoginActivity";
    /**
     * Helper built from this activity, used for the top toasts and for the login timestamp; the
     * connectivity checks below build their own fresh GlobalMethods instead of reusing this one.
     */
    GlobalMethods gm;
    Context context;
    /**
     * Holds the extras of the launching intent; it is null when the activity was started without
     * any.
     */
    Bundle bundle;

    /**
     * Firebase Analytics handle; on a stored login it receives the user id and a "login" event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Facebook app-events logger that receives the "LOGIN" event with name, number, location and
     * internal id after a stored login.
     */
    AppEventsLogger appEventsLogger;
    LinearLayout bt_facebooklogin;
    //FACEBOOK CALLBACK
    private LoginManager loginManager;
    /**
     * Created in onCreate and fed every result in onActivityResult; the Facebook LoginManager uses
     * it to deliver onSuccess, onCancel or onError.
     */
    private CallbackManager callbackManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate, so classes from secondary dex files are
        // loadable before any SDK below touches them.
        MultiDex.install(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        context = this;
        gm = new GlobalMethods(context);
        // The Facebook SDK is initialised before LoginManager.getInstance() is used further down
        // to register the callback.
        FacebookSdk.sdkInitialize(getApplicationContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger=AppEventsLogger.newLogger(this);

        // A stored login skips this screen. finish() does not return from onCreate, so the view
        // setup and SDK registration below still run before the activity is torn down.
        if (PreferenceConnector.readBoolean(getApplicationContext(), "is_login", false)) {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }

        // init must run before listener, because listener calls setOnClickListener on the views
        // that init looks up; reversing them would throw on null views.
        init();

        listener();

        // An extra named "mobile" lets a caller (for example, the relaunch in the Facebook error
        // path) bring back the number that was already typed.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
            edit_mobile.setText(mobile);
        }

        //FACEBOOK LOGIN
        callbackManager = CallbackManager.Factory.create();
        // The callback fires only after the Facebook login screen returns and onActivityResult
        // passes that result to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("sdhn","dsdfdsfsnOK");

                Log.d("sdhn","dsdfdsfsn "+loginResult);

                // Asks the Graph API for the signed-in user's own profile; the fields it returns
                // are limited to id, name and email by the parameters set after this block.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                // If the Graph call produced no object, nothing further happens:
                                // no toast and no backend call.
                                if ( object != null) {

                                    try {
                                        String name = object.getString("name");

                                        Log.d("sdhn", "dsn " + object);
                                        // org.json getString throws JSONException when the key is
                                        // missing, for example when the user declined the email
                                        // permission. Control then jumps to the catch below rather
                                        // than to the "not accessible" toast.
                                        String finalEmail = object.getString("email");

                                        String fbUserID = object.getString("id");
                                        Log.d("sdhn", "dsn" + name + "  " + finalEmail + " " + fbUserID);
                                        // Rejects both an empty email and the literal text "null",
                                        // so the backend is called only with a usable address.
                                        if (!finalEmail.equals("") && !finalEmail.equals("null")) {

                                            // Checks connectivity before building the request;
                                            // without a connection, the else branch hides the
                                            // overlay and shows the network error.
                                            if (new GlobalMethods(context).isConnectingToInternet()) {
                                                ApiCalls apiServices = GetInstance.getRetrofit(context).create(ApiCalls.class);

                                                // Social-login payload: for the Facebook route,
                                                // google_id stays empty and facebook_id carries the
                                                // Graph user id, with the full Graph name sent as
                                                // first_name and last_name left blank.
                                                HashMap<String, String> params = new HashMap<>();
                                                params.put("api_key", "YOUR_API_KEY");
                                                params.put("google_id", "");
                                                params.put("facebook_id", fbUserID);
                                                params.put("first_name", name);
                                                params.put("last_name", "");
                                                params.put("email", finalEmail);
                                                params.put("social_email",  finalEmail);
                                                params.put("platform",  "Android");


                                                // The URL string is used only in the log line below;
                                                // the request itself goes to whatever endpoint
                                                // ApiCalls.social_login declares on the shared
                                                // Retrofit instance.
                                                String url = "https://pharmacy.example/api_v8/" + "get_customer_otp_email";
                                                Log.d("LoginActivity", "API Call " + "get_customer_otp_email" + " url:" + url);
                                                String par = "";
                                                for (Map.Entry<String, String> entry : params.entrySet()) {
                                                    // the api key is kept out of the log
                                                    if (entry.getKey().equals("api_key")) {
                                                        continue;
                                                    }
                                                    par = par + entry.getKey() + ":" + entry.getValue() + "\n";
                                                }

                                                Log.d("LoginActivity", "API Call " + "get_customer_otp_email" + " parameters:\n" + par + "\n");

                                                // The call is asynchronous; with Retrofit on
                                                // Android, onResponse and onFailure run on the main
                                                // thread, so they can touch views and start
                                                // activities directly.
                                                Call<Object> call = apiServices.social_login(params);
                                                call.enqueue(new Callback() {
                                                    @Override
                                                    public void onResponse(Call call, Response response) {
                                                        // The overlay is hidden first, so it goes away on
                                                        // every outcome of a completed HTTP exchange,
                                                        // successful or not.
                                                        lay_loading.setVisibility(View.GONE);
                                                        Log.d("LoginActivity", "API Call " + "get_customer_otp_email" + " response:" + response.body());
                                                        if (response.isSuccessful()) {
                                                            Gson gson = new Gson();
                                                            // The body arrives as a generic Object; converting
                                                            // it back to a JSON string with Gson lets org.json
                                                            // walk it by key.
                                                            String jsonInString = gson.toJson(response.body());

                                                            try {
                                                                // The response must hold a "data" object with
                                                                // "status" and "msg". A missing key throws
                                                                // JSONException and shows the generic error toast.
                                                                JSONObject obj = new JSONObject(jsonInString).getJSONObject("data");

                                                                String status = obj.getString("status");
                                                                String msg = obj.getString("msg");
                                                                // The comparison ignores case, so "true", "TRUE" and
                                                                // a JSON boolean true (which getString turns into
                                                                // "true") all count as success.
                                                                if (status.equalsIgnoreCase("true")) {
                                                                    // "step" is read only when status is true; a value
                                                                    // of "register" means the backend has no account yet
                                                                    // for this identity.
                                                                    if (obj.getString("step").equals("register")) {

                                                                        // Sends the user to the registration form with the
                                                                        // Facebook identity pre-filled and an empty mobile
                                                                        // and google_id, so the form knows which social id
                                                                        // to link.
                                                                        Intent i = new Intent(LoginActivity.this, LoginGoogleActivity.class);
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("mobile", "");
                                                                        bundle.putString("first_name", name);
                                                                        bundle.putString("last_name", "");
                                                                        bundle.putString("email", finalEmail);
                                                                        bundle.putString("google_id", "");
                                                                        bundle.putString("facebook_id", fbUserID);
                                                                        i.putExtras(bundle);
                                                                        startActivity(i);

                                                                    } else {
                                                                        // Every user_detail field read here must exist,
                                                                        // because getString throws on a missing key and the
                                                                        // whole block then falls to the generic error toast.
                                                                        JSONObject obj_user_data = obj.getJSONObject("user_detail");
                                                                        // Writing is_login true makes the check at the start
                                                                        // of onCreate skip this screen on later launches.
                                                                        PreferenceConnector.writeBoolean(context, "is_login", true);
                                                                        PreferenceConnector.writeString(context, "user_full_name", obj_user_data.getString("name"));
                                                                        PreferenceConnector.writeString(context, "user_first_name", obj_user_data.getString("first_name"));
                                                                        PreferenceConnector.writeString(context, "user_last_name", obj_user_data.getString("last_name"));
                                                                        PreferenceConnector.writeString(context, "user_email", obj_user_data.getString("email"));
                                                                        PreferenceConnector.writeString(context, "user_mobile", obj_user_data.getString("phone_number"));
                                                                        PreferenceConnector.writeString(context, "user_id", obj_user_data.getString("id"));
                                                                        PreferenceConnector.writeString(context, "internal_user_id", obj_user_data.getString("internal_user_id"));
                                                                        PreferenceConnector.writeString(context, "membership_id", obj_user_data.getString("membership_id"));
                                                                        PreferenceConnector.writeString(context, "corporate_id", obj_user_data.getString("corporate_id"));
                                                                        if (obj_user_data.getString("dob")!=null){
                                                                            PreferenceConnector.writeString(context, "user_dob", obj_user_data.getString("dob"));
                                                                        }else{
                                                                            PreferenceConnector.writeString(context, "user_dob","");
                                                                        }
                                                                        PreferenceConnector.writeString(context, "user_gender", obj_user_data.getString("gender"));

                                                                        // The Facebook LOGIN event reads location and
                                                                        // internal_user_id back from preferences, so it
                                                                        // depends on the writes just above.
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("content_name", obj_user_data.getString("name"));
                                                                        bundle.putString("content_number", obj_user_data.getString("phone_number"));
                                                                        bundle.putString("location", PreferenceConnector.readString(context,"user_current_address",""));
                                                                        bundle.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));

                                                                        appEventsLogger.logEvent("LOGIN", bundle);
                                                                        Log.d("mFacebookAnalytics:","LOGIN");

                                                                        // The Firebase user id and the event's user_id both
                                                                        // come from the internal_user_id that was just
                                                                        // stored. The event's method label is the fixed text
                                                                        // "Password", even though the login came from
                                                                        // Facebook.
                                                                        mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context,"internal_user_id",""));
                                                                        Bundle bundle_firebase = new Bundle();
                                                                        bundle_firebase.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                                                        bundle_firebase.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                                                        bundle_firebase.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                                                        bundle_firebase.putString("method", "Password");
                                                                        bundle_firebase.putString("location", PreferenceConnector.readString(context,"user_current_address",""));
                                                                        // This reads back the is_login flag that was written
                                                                        // at the top of this branch.
                                                                        if(PreferenceConnector.readBoolean(context,"is_login",false)) {
                                                                            bundle_firebase.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                                                        }
                                                                        mFirebaseAnalytics.logEvent("login", bundle_firebase);
                                                                        Log.d("mFirebaseAnalytics:","login");

                                                                        // Registers the session with SmartechHelper under
                                                                        // the stored phone number, which may be empty if the
                                                                        // backend returned a blank phone_number.
                                                                        SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));

                                                                        // Collects profile values from preferences into
                                                                        // key/value maps; each read falls back to an empty
                                                                        // string when the key is absent.
                                                                        HashMap<String, Object> map = new HashMap<>();
                                                                        map.put("logintype", "Password");
                                                                        map.put("logindate", gm.getDateTime());
                                                                        map.put("FIRST_NAME", PreferenceConnector.readString(context,"user_first_name", ""));
                                                                        map.put("LAST_NAME", PreferenceConnector.readString(context,"user_last_name", ""));
                                                                        map.put("MOBILE", PreferenceConnector.readString(context,"user_mobile", ""));
                                                                        map.put("EMAIL", PreferenceConnector.readString(context,"user_email", ""));
                                                                        map.put("GENDER", PreferenceConnector.readString(context,"user_gender", ""));

                                                                        HashMap<String, Object> attrs = new HashMap<>();
                                                                        attrs.put("FIRST_NAME", PreferenceConnector.readString(context,"user_first_name", ""));
                                                                        attrs.put("LAST_NAME", PreferenceConnector.readString(context,"user_last_name", ""));
                                                                        attrs.put("DOB", PreferenceConnector.readString(context,"user_dob", ""));
                                                                        attrs.put("GENDER", PreferenceConnector.readString(context,"user_gender", ""));

                                                                        Map<String, Object> eventValue = new HashMap<String, Object>();
                                                                        eventValue.put("mobile", PreferenceConnector.readString(context,"user_mobile", ""));
                                                                        // AppsFlyer receives an "af_login" event whose only
                                                                        // value is the stored mobile number.
                                                                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", eventValue);

                                                                        // Each date starts as the current time and is
                                                                        // replaced only when the text parses as yyyy-MM-dd.
                                                                        // For example, "2024-05-01" parses, while "" or
                                                                        // "01/05/2024" throws a ParseException that is
                                                                        // caught and printed, leaving the current time in
                                                                        // place.
                                                                        Date regiDate = new Date();
                                                                        try {
                                                                            regiDate = new SimpleDateFormat("yyyy-MM-dd").parse(obj_user_data.getString("expire_date"));
                                                                        } catch (ParseException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                        Date dob = new Date();
                                                                        try {
                                                                            dob = new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                                                        } catch (ParseException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                        String memendd = obj_user_data.getString("membership_end");

                                                                        Date membershipStart = new Date();
                                                                        try {
                                                                            membershipStart = new SimpleDateFormat("yyyy-MM-dd").parse(memendd);
                                                                        } catch (ParseException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                        String gender = PreferenceConnector.readString(context, "user_gender", "");
                                                                        String dateofbirth = PreferenceConnector.readString(context, "user_dob", "");

                                                                        // Logs the raw user_wallet text and then its float
                                                                        // value. For example, "120.50" logs 120.5, while
                                                                        // non-numeric text throws NumberFormatException,
                                                                        // which is caught and printed.
                                                                        Log.d("eweffew", "moengsfsdage: " + obj_user_data.getString("user_wallet"));
                                                                        try {
                                                                            Log.d("eweffew", "moengsfsdage: " + Float.parseFloat(obj_user_data.getString("user_wallet")));
                                                                        } catch (NumberFormatException e) {
                                                                            e.printStackTrace();
                                                                        }

                                                                        Date ntw_waltbal_as_on = new Date();
                                                                        try {
                                                                            ntw_waltbal_as_on = new SimpleDateFormat("yyyy-MM-dd").parse(dateofbirth);
                                                                        } catch (ParseException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        Log.d("ewfew", "moengage: " + ntw_waltbal_as_on);


                                                                        // Picks the next screen from stored flags, checked
                                                                        // in this fixed order: upload_pres_redirect,
                                                                        // checkout_redirect, membership, wallet_redirect,
                                                                        // and MainActivity when none is "1". The first match
                                                                        // wins.
                                                                        if(PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                                                            // The upload flag is reset to "0" before the screen
                                                                            // opens, so a later login will not redirect there
                                                                            // again; in this file the other flags are not reset.
                                                                            PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                                                                            Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                                                            Bundle bundle_extra = new Bundle();
                                                                            bundle_extra.putString("patient_id", "");
                                                                            bundle_extra.putString("action", "upload_prescription");
                                                                            bundle_extra.putString("prescription_required", "1");
                                                                            bundle_extra.putString("title", "Upload Prescription");
                                                                            bundle_extra.putString("from_home", "1");
                                                                            bundle_extra.putString("from_login", "1");
                                                                            intent.putExtras(bundle_extra);

                                                                            // CLEAR_TASK together with NEW_TASK empties the
                                                                            // current task, so pressing back on the destination
                                                                            // does not return to the login screen.
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            startActivity(intent);
                                                                        }else if(PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {
                                                                            Intent intent = new Intent(getApplicationContext(), CheckoutActivity.class);
                                                                            if(!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                                                                Bundle bundle_extra = new Bundle();
                                                                                bundle_extra.putString("refill_order_id", "");
                                                                                bundle_extra.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                                                                intent.putExtras(bundle_extra);
                                                                            }
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            startActivity(intent);

                                                                            // Clearing buy_now after startActivity is possible
                                                                            // because the value has already been copied into the
                                                                            // intent's extras.
                                                                            PreferenceConnector.writeString(context, "buy_now", "");
                                                                        } else if(PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")) {
                                                                            Intent intent = new Intent(getApplicationContext(), MembershipActivity.class);
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            startActivity(intent);
                                                                        } else if(PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")) {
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
                                                                    // When status is not true, the backend's own msg
                                                                    // text is shown to the user.
                                                                    gm.showToastTop(msg);
                                                                }

                                                            } catch (JSONException e) {
                                                                // Malformed JSON or any missing key in the success
                                                                // branch ends here with the generic error text.
                                                                gm.showToastTop(getResources().getString(R.string.some_error));
                                                            }
                                                        } else {
                                                            // A non-2xx HTTP status shows the same generic error
                                                            // without reading the body.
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
                                                // Without connectivity no request is made; the
                                                // overlay is hidden and the network error text is
                                                // shown.
                                                lay_loading.setVisibility(View.GONE);
                                                gm.showToastTop(getResources().getString(R.string.network_error));
                                            }

                                    } else {
                                            // Reached when the email field was present but empty
                                            // or the text "null".
                                            Toast.makeText(context, "Email Address not Accessible", Toast.LENGTH_SHORT).show();
                                        }
                                } catch (JSONException | NullPointerException e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                                    // Revoking permissions means the next Facebook attempt asks
                                    // for them again, including email.
                                    disconnectFromFacebook();
                                    Log.d("sdhn", "dsn " + e.toString());
                                    // The new LoginActivity instance gets the current edit_mobile
                                    // text through the "mobile" extra, which onCreate puts back
                                    // into the field.
                                    Intent i = new Intent(context, LoginActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile", edit_mobile.getText().toString());
                                    i.putExtras(bundle);
                                    startActivity(i);

                                }


                            }

                            }
                        });
                // Limits the Graph response to id, name and email, which are the three keys read
                // in onCompleted.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");

                request.setParameters(parameters);
                // Runs the Graph request off the caller's thread; onCompleted receives the result.
                request.executeAsync();


            }

            @Override
            public void onCancel() {
                Log.d("sdhn","dsdfdsfsnnot ok");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("sdhn","dsdfdsfsnnot ok2");
                Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("FACEBOOK_TAG", "onError: " + exception.getMessage());
            }
        });

        // Default sign-in plus requestEmail makes the returned account carry an email address,
        // which handleSignInResult sends as both email and social_email.
        mGoogleSignInClient = GoogleSignIn.getClient(this,new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build());

        // Schedules the delayed screen-view event once setup is done.
        trackScreenViewed();

    }

    /**
     * Posts a "Page Browse" event to SmartechHelper 500 ms later on the main looper, with
     * screen_name set to the simple class name, here "LoginActivity".
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        () -> {
                            HashMap<String, Object> attrs = new HashMap<>();
                            attrs.put("screen_name", getClass().getSimpleName());
                            SmartechHelper.trackEvent(LoginActivity.this, "Page Browse", attrs);
                        },
                        500);
    }

    /**
     * Looks up every view the class uses. Only the Facebook button gets its listener here; the
     * rest are wired in listener.
     */
    public void init() {
        img_back = findViewById(R.id.img_back);
        txt_send_otp = findViewById(R.id.txt_send_otp);
        edit_mobile = findViewById(R.id.edit_mobile);
        lay_loading = findViewById(R.id.lay_loading);
        txt_back = findViewById(R.id.txt_back);
        txt_terms =  findViewById(R.id.txt_terms);
        txt_policy =  findViewById(R.id.txt_policy);
        bt_googlelogin =  findViewById(R.id.bt_googlelogin);
        bt_facebooklogin= findViewById(R.id.bt_facebooklogin);
        // This button uses its own listener, so onClick has no case for it.
        bt_facebooklogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Facebook login screen asking for email, public_profile and
                // user_friends; the result comes back through onActivityResult and
                // callbackManager.
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("email", "public_profile","user_friends"));

            }
        });
    }

    /**
     * Routes clicks on these views to onClick; it relies on init having assigned them.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_send_otp.setOnClickListener(this);
        // With a listener set, the overlay takes taps while it is visible; since no case in
        // onClick matches it, those taps do nothing.
        lay_loading.setOnClickListener(this);
        txt_back.setOnClickListener(this);
        txt_terms.setOnClickListener(this);
        txt_policy.setOnClickListener(this);
        bt_googlelogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_back:
                // Opens SignInActivity and carries over whatever is typed in edit_mobile as the
                // "mobile" extra.
                Intent intent = new Intent(LoginActivity.this, SignInActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mobile", edit_mobile.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_googlelogin:
                googleSignIn();
                break;
            case R.id.txt_send_otp:
                sendOTP();
                break;
            case R.id.txt_policy:
                // Policy and terms both open WebViewActivity, with the page address passed in the
                // "url" extra.
                Intent intentTerms = new Intent(context, WebViewActivity.class);
                intentTerms.putExtra("url", "https://pharmacy.example/privacy-policy/");
                startActivity(intentTerms);
                break;
            case R.id.txt_terms:
                Intent intentPrivacy = new Intent(context, WebViewActivity.class);
                intentPrivacy.putExtra("url", "https://pharmacy.example/terms-and-conditions/");
                startActivity(intentPrivacy);
                break;

        }
    }


    /**
     * Launches the Google account picker; its result is matched in onActivityResult by RC_SIGN_IN.
     */
    private void googleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result to the login manager
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // getSignedInAccountFromIntent wraps both success and failure in the task, so
        // handleSignInResult decides which one it got.
        if(requestCode == RC_SIGN_IN){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. For example, "" asks
     * for a number, "0917123456" is refused for its leading zero, "91712" is too short, and
     * "9171234567" passes on to callAPI.
     */
    public void sendOTP() {


        String eno = edit_mobile.getText().toString();

        if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter your mobile number");
        }else if (eno.substring(0, 1).equals("0")) {
            gm.showToastTop("Please enter valid mobile number.");
        } else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number");
        } else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else {
            // The overlay is shown before the request; callAPI hides it on every path.
            lay_loading.setVisibility(View.VISIBLE);

            callAPI();
        }
    }

    /**
     * Uses Android's general Patterns.PHONE matcher over the whole string, so digits with
     * separators can pass as well as plain digits.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Requests an OTP for the typed number, and on success opens LoginOTPActivity; its response
     * handling mirrors the social login call.
     */
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiServices = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // The mobile is sent as typed, re-read from the field rather than taken from the
            // mobile field.
            params.put("mobile", edit_mobile.getText().toString());

            String url = "https://pharmacy.example/api_v8/" + "get_customer_otp";
            Log.d("LoginActivity", "API Call " + "get_customer_otp" + " url:" + url);
            String par = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // the api key is kept out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                par = par + entry.getKey() + ":" + entry.getValue() + "\n";
            }

            Log.d("LoginActivity", "API Call " + "get_customer_otp" + " parameters:\n" + par + "\n");

            // get_customer_otp is asynchronous; the callbacks below run after the response or
            // failure arrives.
            Call<Object> call = apiServices.get_customer_otp(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d("LoginActivity", "API Call " + "get_customer_otp" + " response:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String jsonInString = gson.toJson(response.body());

                        try {
                            JSONObject obj = new JSONObject(jsonInString).getJSONObject("data");

                            String status = obj.getString("status");
                            String msg = obj.getString("msg");
                            // On success the number is read from the field again and passed on, so
                            // the OTP screen verifies against what the user sees.
                            if (status.equalsIgnoreCase("true")) {
                                Intent intent = new Intent(context, LoginOTPActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mobile", edit_mobile.getText().toString());
                                intent.putExtras(bundle);
                                startActivity(intent);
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

    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * When another activity sits below this one, finishing returns to it. When this is the root of
     * the task, MainActivity is opened first so that leaving login does not close the app.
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

    /**
     * Turns the Google result into the same social_login request as the Facebook path, with the
     * Google id in google_id and an empty facebook_id.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which sends
            // control to the catch at the end of this method.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // A null account leads to nothing at all, with no toast and no request.
            if(account!=null) {

                final String admin_name = account.getDisplayName();
                String admin_fname = account.getGivenName();
                String admin_lname = account.getFamilyName();
                final String admin_email = account.getEmail();
                String admin_id = account.getId();


                if (new GlobalMethods(context).isConnectingToInternet()) {
                    ApiCalls apiServices = GetInstance.getRetrofit(context).create(ApiCalls.class);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("api_key", "YOUR_API_KEY");
                    params.put("google_id", admin_id);
                    params.put("facebook_id", "");
                    // The full display name is sent as first_name and last_name is blank, matching
                    // the way the Facebook path sends its single name.
                    params.put("first_name", account.getDisplayName());
                    params.put("last_name", "");
                    params.put("email", admin_email);
                    params.put("social_email",  admin_email);
                    params.put("platform",  "Android");

                    String url = "https://pharmacy.example/api_v8/" + "get_customer_otp_email";
                    Log.d("LoginActivity", "API Call " + "get_customer_otp_email" + " url:" + url);
                    String par = "";
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // the api key is kept out of the log
                        if (entry.getKey().equals("api_key")) {
                            continue;
                        }
                        par = par + entry.getKey() + ":" + entry.getValue() + "\n";
                    }

                    Log.d("LoginActivity", "API Call " + "get_customer_otp_email" + " parameters:\n" + par + "\n");

                    // Same endpoint and response contract as the Facebook route, so changes to the
                    // response handling need to be made in both places.
                    Call<Object> call = apiServices.social_login(params);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            lay_loading.setVisibility(View.GONE);
                            Log.d("LoginActivity", "API Call " + "get_customer_otp_email" + " response:" + response.body());
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                String jsonInString = gson.toJson(response.body());

                                try {
                                    JSONObject obj = new JSONObject(jsonInString).getJSONObject("data");

                                    String status = obj.getString("status");
                                    String msg = obj.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        // For registration, the Google display name, email and id
                                        // are passed on, with an empty mobile and facebook_id.
                                        if (obj.getString("step").equals("register")) {

                                            Intent i = new Intent(LoginActivity.this, LoginGoogleActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("mobile", "");
                                            bundle.putString("first_name", admin_name);
                                            bundle.putString("last_name", "");
                                            bundle.putString("email", admin_email);
                                            bundle.putString("google_id", admin_id);
                                            bundle.putString("facebook_id", "");
                                            i.putExtras(bundle);
                                            startActivity(i);

                                        } else {
                                            // Stores the profile, logs the events and routes
                                            // exactly as the Facebook branch does.
                                            JSONObject obj_user_data = obj.getJSONObject("user_detail");
                                            PreferenceConnector.writeBoolean(context, "is_login", true);
                                            PreferenceConnector.writeString(context, "user_full_name", obj_user_data.getString("name"));
                                            PreferenceConnector.writeString(context, "user_first_name", obj_user_data.getString("first_name"));
                                            PreferenceConnector.writeString(context, "user_last_name", obj_user_data.getString("last_name"));
                                            PreferenceConnector.writeString(context, "user_email", obj_user_data.getString("email"));
                                            PreferenceConnector.writeString(context, "user_mobile", obj_user_data.getString("phone_number"));
                                            PreferenceConnector.writeString(context, "user_id", obj_user_data.getString("id"));
                                            PreferenceConnector.writeString(context, "internal_user_id", obj_user_data.getString("internal_user_id"));
                                            PreferenceConnector.writeString(context, "membership_id", obj_user_data.getString("membership_id"));
                                            PreferenceConnector.writeString(context, "corporate_id", obj_user_data.getString("corporate_id"));
                                            if (obj_user_data.getString("dob")!=null){
                                                PreferenceConnector.writeString(context, "user_dob", obj_user_data.getString("dob"));
                                            }else{
                                                PreferenceConnector.writeString(context, "user_dob","");
                                            }
                                            PreferenceConnector.writeString(context, "user_gender", obj_user_data.getString("gender"));

                                            Bundle bundle = new Bundle();
                                            bundle.putString("content_name", obj_user_data.getString("name"));
                                            bundle.putString("content_number", obj_user_data.getString("phone_number"));
                                            bundle.putString("location", PreferenceConnector.readString(context,"user_current_address",""));
                                            bundle.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));

                                            appEventsLogger.logEvent("LOGIN", bundle);
                                            Log.d("mFacebookAnalytics:","LOGIN");

                                            mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context,"internal_user_id",""));
                                            Bundle bundle_firebase = new Bundle();
                                            bundle_firebase.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                            bundle_firebase.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                            bundle_firebase.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                            // The method label is again the fixed text "Password",
                                            // here for a Google login.
                                            bundle_firebase.putString("method", "Password");
                                            bundle_firebase.putString("location", PreferenceConnector.readString(context,"user_current_address",""));
                                            if(PreferenceConnector.readBoolean(context,"is_login",false)) {
                                                bundle_firebase.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                            }
                                            mFirebaseAnalytics.logEvent("login", bundle_firebase);
                                            Log.d("mFirebaseAnalytics:","login");

                                            SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));

                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("logintype", "Password");
                                            map.put("logindate", gm.getDateTime());
                                            map.put("FIRST_NAME", PreferenceConnector.readString(context,"user_first_name", ""));
                                            map.put("LAST_NAME", PreferenceConnector.readString(context,"user_last_name", ""));
                                            map.put("MOBILE", PreferenceConnector.readString(context,"user_mobile", ""));
                                            map.put("EMAIL", PreferenceConnector.readString(context,"user_email", ""));
                                            map.put("GENDER", PreferenceConnector.readString(context,"user_gender", ""));

                                            HashMap<String, Object> attrs = new HashMap<>();
                                            attrs.put("FIRST_NAME", PreferenceConnector.readString(context,"user_first_name", ""));
                                            attrs.put("LAST_NAME", PreferenceConnector.readString(context,"user_last_name", ""));
                                            attrs.put("DOB", PreferenceConnector.readString(context,"user_dob", ""));
                                            attrs.put("GENDER", PreferenceConnector.readString(context,"user_gender", ""));

                                            Map<String, Object> eventValue = new HashMap<String, Object>();
                                            eventValue.put("mobile", PreferenceConnector.readString(context,"user_mobile", ""));
                                            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_login", eventValue);

                                            Date regiDate = new Date();
                                            try {
                                                regiDate = new SimpleDateFormat("yyyy-MM-dd").parse(obj_user_data.getString("expire_date"));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            Date dob = new Date();
                                            try {
                                                dob = new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            String memendd = obj_user_data.getString("membership_end");

                                            Date membershipStart = new Date();
                                            try {
                                                membershipStart = new SimpleDateFormat("yyyy-MM-dd").parse(memendd);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            String gender = PreferenceConnector.readString(context, "user_gender", "");
                                            String dateofbirth = PreferenceConnector.readString(context, "user_dob", "");

                                            Log.d("eweffew", "moengsfsdage: " + obj_user_data.getString("user_wallet"));
                                            try {
                                                Log.d("eweffew", "moengsfsdage: " + Float.parseFloat(obj_user_data.getString("user_wallet")));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }

                                            Date ntw_waltbal_as_on = new Date();
                                            try {
                                                ntw_waltbal_as_on = new SimpleDateFormat("yyyy-MM-dd").parse(dateofbirth);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Log.d("ewfew", "moengage: " + ntw_waltbal_as_on);


                                            // Same flag order and resets as the Facebook branch:
                                            // upload, checkout, membership, wallet, then
                                            // MainActivity.
                                            if(PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                                PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                                                Intent intent = new Intent(getApplicationContext(), UploadPresActivity.class);
                                                Bundle bundle_extra = new Bundle();
                                                bundle_extra.putString("patient_id", "");
                                                bundle_extra.putString("action", "upload_prescription");
                                                bundle_extra.putString("prescription_required", "1");
                                                bundle_extra.putString("title", "Upload Prescription");
                                                bundle_extra.putString("from_home", "1");
                                                bundle_extra.putString("from_login", "1");
                                                intent.putExtras(bundle_extra);

                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            }else if(PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {
                                                Intent intent = new Intent(getApplicationContext(), CheckoutActivity.class);
                                                if(!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")) {
                                                    Bundle bundle_extra = new Bundle();
                                                    bundle_extra.putString("refill_order_id", "");
                                                    bundle_extra.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                                    intent.putExtras(bundle_extra);
                                                }
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);

                                                PreferenceConnector.writeString(context, "buy_now", "");
                                            } else if(PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")) {
                                                Intent intent = new Intent(getApplicationContext(), MembershipActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                            } else if(PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")) {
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
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.network_error));
                }
            }
        } catch (ApiException e) {
            // The Google status code is only logged; the user sees a generic Google error toast.
            Log.w("MainActivity", "signInResult:failed code=" + e.getStatusCode());
            Toast.makeText(this, "Error in Google Login." , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Revokes this app's Facebook permissions and then logs out, so a later attempt starts with a
     * fresh permission prompt.
     */
    public void disconnectFromFacebook() {

        // With no current access token there is nothing to revoke, so it returns at once.
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }

        // A DELETE on /me/permissions revokes the grants. logOut runs in the completion callback
        // whatever the response, so the local session is cleared even if the revoke fails.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse graphResponse) {
                        LoginManager.getInstance().logOut();
                    }
                })
                .executeAsync();
    }


}
