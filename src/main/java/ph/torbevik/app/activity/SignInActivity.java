/*
 * Signs a user in by mobile number and password, by Facebook or by Google, and on success stores
 * the returned profile in PreferenceConnector, reports the login to several analytics SDKs and
 * moves to the next screen. onCreate reads an optional "mobile" extra, binds the views in init,
 * wires clicks in listener, registers the Facebook callback and builds the Google sign-in client.
 * The password path runs sendOTP then callAPI against the signin call; both social paths post the
 * provider identity to social_login and either open a registration screen when the server answers
 * step "register" or take the same persist, report and redirect steps as the password path.
 * Facebook and Google results both come back through onActivityResult, and the lay_loading
 * overlay, shown by sendOTP, is hidden in each network callback and offline branch.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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

public class SignInActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used for preferences, toasts, Retrofit setup and
     * connectivity checks, including inside the anonymous callbacks, where it still points at this
     * activity.
     */
    Context context;
    /**
     * Shared helper used for top toasts and for the login timestamp; connectivity checks build
     * their own GlobalMethods instead of using this one.
     */
    GlobalMethods gm;
    /**
     * Obtained once in onCreate; after a successful login it gets the internal user id as its user
     * id and a "login" event naming the sign-in method.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Facebook app events logger, used only to send the "LOGIN" event after a successful sign-in.
     */
    AppEventsLogger appEventsLogger;
    /**
     * edit_mobile is read by every path that sends or hands on a phone number (callAPI, get_otp,
     * the OTP-login link and the Facebook fallback); edit_password is read only by callAPI.
     */
    EditText edit_mobile, edit_password;
    TextView txt_send_otp,txt_login_with_otp,txt_forgot,txt_sign_up, txt_terms, txt_policy;
    ImageView img_back;
    /**
     * lay_loading is the loading overlay: only sendOTP makes it visible, and every response,
     * failure and offline branch in this class sets it back to GONE.
     */
    LinearLayout lay_loading,bt_facebooklogin, bt_googlelogin;
    RelativeLayout lay_google, lay_facebook;
    /**
     * Defaults to an empty string so init can compare it before any extra has been read; onCreate
     * overwrites it with the "mobile" extra when extras are present.
     */
    String mobile = "";
    Bundle bundle;

    private static final String TAG = "SignInActivity";
    /**
     * Request code passed to startActivityForResult in googleSignIn; onActivityResult compares
     * against it to decide whether the result belongs to Google sign-in.
     */
    private static final int RC_SIGN_IN = 1;
    GoogleSignInClient mGoogleSignInClient;
    private LoginManager loginManager;

    /**
     * Created in onCreate before the Facebook callback is registered; onActivityResult hands it
     * every result so the Facebook SDK can pick out its own login results.
     */
    private CallbackManager callbackManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate, so it is in place before any framework or
        // library code called from this activity's onCreate runs.
        MultiDex.install(SignInActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        context = this;
        gm = new GlobalMethods(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(SignInActivity.this);

        appEventsLogger = AppEventsLogger.newLogger(SignInActivity.this);
        // getExtras returns null when the activity was started with no extras; in that case mobile
        // keeps its empty default and the field stays blank.
        bundle = getIntent().getExtras();
        if(bundle != null) {
            mobile = bundle.getString("mobile");
        }

        // init must run before listener, because listener sets click handlers on the views that
        // init looks up; mobile is read first so init can prefill the mobile field.
        init();
        listener();

        // The callback manager has to exist before registerCallback below and before any activity
        // result is forwarded to it in onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        // Registers on the LoginManager singleton; the login itself starts from the
        // bt_facebooklogin click in init, and its result reaches this callback through
        // onActivityResult and callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("sdhn","dsdfdsfsnOK");
                        Log.d("sdhn","dsdfdsfsn "+ loginResult);
                        // Builds a Graph "me" request with the fresh access token; the fields it
                        // returns are limited to id, name and email by the parameters set after
                        // the callback body.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            JSONObject object,
                                            GraphResponse response) {

                                        // A null object means the Graph call returned no user
                                        // data; in that case nothing happens, with no toast and no
                                        // navigation.
                                        if (object != null) {
                                            try {
                                                String myname = object.getString("name");
                                                Log.d("sdhn","dsn "+ object);
                                                // getString throws JSONException when a key is
                                                // absent, so a Graph reply without an email field
                                                // skips the server call and falls into the catch at
                                                // the end of this block.
                                                String myemail = object.getString("email");
                                                String id = object.getString("id");
                                                Log.d("sdhn","dsn" +myname+ "  " +myemail+ " "+id);

                                                // Android's org.json getString turns a JSON null
                                                // into the text "null", so both the empty string and
                                                // that literal are rejected as a missing email and
                                                // only a toast is shown.
                                                if ((!myemail.equals("")) && (!myemail.equals("null"))) {

                                                    // Connectivity is checked first; when offline the
                                                    // else branch hides the overlay and shows the
                                                    // network error toast without building a request.
                                                    if (new GlobalMethods(context).isConnectingToInternet()) {
                                                        ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);

                                                        HashMap<String, String> params = new HashMap<String, String>();
                                                        // These form the social_login body; for the Facebook
                                                        // route the Graph id goes in facebook_id, google_id
                                                        // is sent empty, and the whole Graph name is sent as
                                                        // first_name with an empty last_name.
                                                        params.put("api_key", "YOUR_API_KEY");
                                                        params.put("google_id", "");
                                                        params.put("facebook_id", id);
                                                        params.put("first_name", myname);
                                                        params.put("last_name", "");
                                                        params.put("email", myemail);
                                                        params.put("social_email", myemail);
                                                        params.put("platform", "Android");

                                                        // The URL is built only for the log line below; the
                                                        // request itself goes to whatever endpoint
                                                        // ApiCalls.social_login declares.
                                                        String url = "https://pharmacy.example/api_v8/" + "get_customer_otp_email";
                                                        Log.d(TAG, "API Call " + "get_customer_otp_email" + " url:" + url);
                                                        String param = "";
                                                        // Builds a key:value dump, one pair per line, for
                                                        // the log; HashMap gives no fixed order, so the
                                                        // printed order of the parameters can vary.
                                                        for (Map.Entry<String, String> entry : params.entrySet()) {
                                                            param += entry.getKey() + ":" + entry.getValue() + "\n";
                                                        }
                                                        Log.d(TAG, "API Call " + "get_customer_otp_email" + " parameters:" + "\n" + param + "\n");
                                                        // enqueue runs the request off the main thread, and
                                                        // Retrofit on Android delivers onResponse and
                                                        // onFailure back on the main thread, which lets the
                                                        // callbacks touch views and start activities
                                                        // directly.
                                                        Call<Object> call = api.social_login(params);
                                                        call.enqueue(new Callback<Object>() {
                                                            @Override
                                                            public void onResponse(Call<Object> call, Response<Object> response) {
                                                                lay_loading.setVisibility(View.GONE);
                                                                Log.d(TAG, "API Call " + "get_customer_otp_email" + " response:" + response.body());
                                                                if (response.isSuccessful()) {
                                                                    // The body comes back as plain Gson maps and lists,
                                                                    // so it is turned back into JSON text to be read
                                                                    // with org.json; the expected shape is an object
                                                                    // holding "data" with at least "status" and "msg".
                                                                    String jsonStr = new Gson().toJson(response.body());
                                                                    try {
                                                                        JSONObject jobj = new JSONObject(jsonStr).getJSONObject("data");
                                                                        String status = jobj.getString("status");
                                                                        String msg = jobj.getString("msg");
                                                                        // status is compared as text and ignoring case, so
                                                                        // "true", "TRUE" or a JSON boolean true all pass,
                                                                        // while anything else shows the server's msg.
                                                                        if (status.equalsIgnoreCase("true")) {

                                                                            String step = jobj.getString("step");
                                                                            // Only the exact value "register" means the social
                                                                            // account has no customer yet; the user is sent to
                                                                            // LoginGoogleActivity with the Facebook name, email
                                                                            // and id prefilled, and this screen stays on the
                                                                            // back stack.
                                                                            if (step.equals("register")) {
                                                                                Intent it = new Intent(SignInActivity.this, LoginGoogleActivity.class);
                                                                                Bundle bn = new Bundle();
                                                                                bn.putString("mobile", "");
                                                                                bn.putString("first_name", myname);
                                                                                bn.putString("last_name", "");
                                                                                bn.putString("email", myemail);
                                                                                bn.putString("google_id", "");
                                                                                bn.putString("facebook_id", id);
                                                                                it.putExtras(bn);
                                                                                startActivity(it);
                                                                            } else {

                                                                                // Any step other than "register" is taken as an
                                                                                // existing customer, so user_detail must be present;
                                                                                // if it or a later key is missing, JSONException
                                                                                // jumps to the generic error toast, and any
                                                                                // preferences already written stay written.
                                                                                JSONObject jobjnew = jobj.getJSONObject("user_detail");
                                                                                //Store values at the time of the login
                                                                                PreferenceConnector.writeBoolean(context, "is_login", true);
                                                                                PreferenceConnector.writeString(context, "user_full_name", jobjnew.getString("name"));
                                                                                PreferenceConnector.writeString(context, "user_first_name", jobjnew.getString("first_name"));
                                                                                PreferenceConnector.writeString(context, "user_last_name", jobjnew.getString("last_name"));
                                                                                PreferenceConnector.writeString(context, "user_email", jobjnew.getString("email"));
                                                                                PreferenceConnector.writeString(context, "user_mobile", jobjnew.getString("phone_number"));
                                                                                PreferenceConnector.writeString(context, "user_id", jobjnew.getString("id"));
                                                                                PreferenceConnector.writeString(context, "internal_user_id",jobjnew.getString("internal_user_id"));
                                                                                PreferenceConnector.writeString(context, "membership_id",jobjnew.getString("membership_id"));
                                                                                PreferenceConnector.writeString(context, "corporate_id",jobjnew.getString("corporate_id"));
                                                                                // dob can be JSON null; isNull catches that so an
                                                                                // empty string is stored rather than the text
                                                                                // "null", which keeps the later date parsing on the
                                                                                // ParseException path.
                                                                                if (!jobjnew.isNull("dob")) {
                                                                                    PreferenceConnector.writeString(context, "user_dob", jobjnew.getString("dob"));
                                                                                } else {
                                                                                    PreferenceConnector.writeString(context, "user_dob", "");
                                                                                }
                                                                                PreferenceConnector.writeString(context, "user_gender", jobjnew.getString("gender"));

                                                                                // Facebook "LOGIN" event parameters; location and
                                                                                // internal_user_id are read back from preferences,
                                                                                // so the internal id is the one just stored above.
                                                                                Bundle params2 = new Bundle();
                                                                                params2.putString("content_name",jobjnew.getString("name"));
                                                                                params2.putString("content_number",jobjnew.getString("phone_number"));
                                                                                params2.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                                                                params2.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                                                                appEventsLogger.logEvent("LOGIN",params2);
                                                                                Log.d("mFacebookAnalytics:", "LOGIN");
                                                                                // The Firebase user id is set before the login event
                                                                                // is logged, so the event below is attached to the
                                                                                // user who just signed in.
                                                                                mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));
                                                                                Bundle params22 = new Bundle();
                                                                                // Campaign fields come from the utm_* preferences,
                                                                                // which this class never writes; when they are
                                                                                // absent the event carries empty strings.
                                                                                params22.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                                                                params22.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                                                                params22.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                                                                params22.putString("method", "Facebook");
                                                                                params22.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                                                                // is_login was written as true a few lines up, so on
                                                                                // this path user_id is always added to the login
                                                                                // event.
                                                                                if(PreferenceConnector.readBoolean(context, "is_login", false)){
                                                                                    params22.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                                                                }
                                                                                mFirebaseAnalytics.logEvent("login", params22);
                                                                                Log.d("mFirebaseAnalytics:", "login");

                                                                                // SmartechHelper is keyed by the phone number from
                                                                                // user_detail, read back through the preference it
                                                                                // was just stored in.
                                                                                SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));

                                                                                Map<String, Object> eventdetails = new HashMap<>();
                                                                                eventdetails.put("logintype", "Password");
                                                                                eventdetails.put("logindate", gm.getDateTime());
                                                                                eventdetails.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name",""));
                                                                                eventdetails.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name",""));
                                                                                eventdetails.put("MOBILE", PreferenceConnector.readString(context, "user_mobile",""));
                                                                                eventdetails.put("EMAIL", PreferenceConnector.readString(context, "user_email",""));
                                                                                eventdetails.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                                                                HashMap<String, String> attributes = new HashMap<String, String>();
                                                                                attributes.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                                                                attributes.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                                                                attributes.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                                                                attributes.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                                                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                                                                eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                                                                // AppsFlyer's af_login event carries only the stored
                                                                                // mobile number and is sent with the application
                                                                                // context.
                                                                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"af_login", eventValue);

                                                                                // Each date parse starts from the current time and
                                                                                // keeps it when the text cannot be parsed; for
                                                                                // example, an empty user_dob makes parse throw
                                                                                // ParseException, so the variable stays at now.
                                                                                Date expiredate = new Date();
                                                                                try {
                                                                                    expiredate = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(jobjnew.getString("expire_date"));
                                                                                } catch (ParseException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                Date birthdate = new Date();
                                                                                try {
                                                                                    birthdate = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                                                                } catch (ParseException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                String membership_end_str = jobjnew.getString("membership_end");
                                                                                Date membership_end = new Date();
                                                                                try {
                                                                                    membership_end = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(membership_end_str);
                                                                                } catch (ParseException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                                String gender = PreferenceConnector.readString(context, "user_gender","");
                                                                                String birthday = PreferenceConnector.readString(context, "user_dob", "");

                                                                                // user_wallet is logged as raw text and then as a
                                                                                // float; a non-numeric value such as "" is caught as
                                                                                // NumberFormatException, but a missing user_wallet
                                                                                // key throws JSONException and ends the whole
                                                                                // success path.
                                                                                Log.d("eweffew","moengsfsdage: "+jobjnew.getString("user_wallet"));
                                                                                try {
                                                                                    Log.d("eweffew","moengsfsdage: "+Float.parseFloat(jobjnew.getString("user_wallet")));
                                                                                } catch (NumberFormatException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                                Date birthday_dt = new Date();
                                                                                try {
                                                                                    birthday_dt = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
                                                                                } catch (ParseException e) {
                                                                                    e.printStackTrace();
                                                                                }


                                                                                Log.d("ewfew","moengage: "+birthday_dt);
                                                                                // The redirect is chosen from preference flags in a
                                                                                // fixed order: upload_pres_redirect,
                                                                                // checkout_redirect, membership, wallet_redirect,
                                                                                // then MainActivity. For example, upload "0" with
                                                                                // checkout "1" opens CheckoutActivity, and only the
                                                                                // value "1" counts.
                                                                                if(PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")){

                                                                                    // The upload flag is reset to "0" before navigating,
                                                                                    // so the next login does not land on the upload
                                                                                    // screen again; the other flags are not reset here.
                                                                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                                                                                    Intent it1 = new Intent(getApplicationContext(), UploadPresActivity.class);
                                                                                    Bundle bn1 = new Bundle();
                                                                                    bn1.putString("patient_id", "");
                                                                                    bn1.putString("action", "upload_prescription");
                                                                                    bn1.putString("prescription_required", "1");
                                                                                    bn1.putString("title", "Upload Prescription");
                                                                                    bn1.putString("from_home", "1");
                                                                                    bn1.putString("from_login", "1");
                                                                                    it1.putExtras(bn1);
                                                                                    // CLEAR_TASK together with NEW_TASK starts the
                                                                                    // target in a fresh task and removes this activity
                                                                                    // and everything under it, so Back cannot return to
                                                                                    // the sign-in screen.
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                    startActivity(it1);

                                                                                } else if(PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")){


                                                                                    Intent it1 = new Intent(getApplicationContext(), CheckoutActivity.class);
                                                                                    // A non-empty buy_now preference becomes the
                                                                                    // buy_product extra, with an empty refill_order_id;
                                                                                    // without it CheckoutActivity starts with no extras.
                                                                                    if(!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")){
                                                                                        Bundle bn2 = new Bundle();
                                                                                        bn2.putString("refill_order_id", "");
                                                                                        bn2.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                                                                        it1.putExtras(bn2);
                                                                                    }
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                    startActivity(it1);

                                                                                    // buy_now is cleared after the checkout screen is
                                                                                    // started, so the pending product is passed on only
                                                                                    // once.
                                                                                    PreferenceConnector.writeString(context, "buy_now", "");

                                                                                } else if(PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")){

                                                                                    Intent it1 = new Intent(getApplicationContext(), MembershipActivity.class);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                    startActivity(it1);

                                                                                } else if(PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")){

                                                                                    Intent it1 = new Intent(getApplicationContext(), WalletActivity.class);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                    startActivity(it1);

                                                                                } else {

                                                                                    Intent it1 = new Intent(getApplicationContext(), MainActivity.class);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                    startActivity(it1);

                                                                                }
                                                                            }
                                                                        } else {
                                                                            // When the server reports failure, its own msg is
                                                                            // shown unchanged.
                                                                            gm.showToastTop(msg);
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        // Reached when the JSON lacks data, status, msg,
                                                                        // step or any user_detail field read above; the user
                                                                        // sees only the generic error.
                                                                        gm.showToastTop(getResources().getString(R.string.some_error));
                                                                    }
                                                                } else {
                                                                    // A non-2xx HTTP status gives the same generic error
                                                                    // as a malformed body.
                                                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<Object> call, Throwable t) {
                                                                // Transport-level failures, such as timeouts or a
                                                                // missing connection during the call, hide the
                                                                // overlay and show the generic error.
                                                                lay_loading.setVisibility(View.GONE);
                                                                gm.showToastTop(getResources().getString(R.string.some_error));
                                                            }
                                                        });
                                                    } else {
                                                        lay_loading.setVisibility(View.GONE);
                                                        gm.showToastTop(getResources().getString(R.string.network_error));
                                                    }
                                                }else {
                                                    // Shown when the Graph email is empty or "null"; the
                                                    // user stays on this screen.
                                                    Toast.makeText(context, "Email Address not Accessible", Toast.LENGTH_SHORT).show();

                                                }

                                            } catch (JSONException |NullPointerException e) {
                                                e.printStackTrace();
                                                Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();

                                                disconnectFromFacebook();
                                                Log.d("sdhn","dsn "+ e.toString());

                                                Intent it = new Intent(SignInActivity.this, LoginActivity.class);
                                                Bundle bn = new Bundle();
                                                bn.putString("mobile", edit_mobile.getText().toString());
                                                it.putExtras(bn);
                                                startActivity(it);

                                            }
                                        }
                                    }
                                });



                        Bundle param = new Bundle();
                        // Restricts the Graph reply to id, name and email, the three keys read in
                        // the callback above.
                        param.putString("fields", "id,name,email");
                        request.setParameters(param);
                        // The Graph request runs asynchronously, so onSuccess returns at once and
                        // the rest of the flow continues in onCompleted.
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled Facebook login is only logged; the screen is left as it was.
                        Log.d("sdhn","dsdfdsfsnnot ok");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        // The SDK's error message is shown to the user as a toast.
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                        Log.d("sdhn","dsdfdsfsnnot ok2");

                        Log.d("FACEBOOK_TAG", "onError: " + error.getMessage());
                    }


                });

        // requestEmail is needed so that account.getEmail returns a value in handleSignInResult;
        // DEFAULT_SIGN_IN supplies the id and basic profile.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Scheduled after the views and login clients are set up, at the end of onCreate.
        trackScreenViewed();
    }

    /**
     * Posts the "Page Browse" event 500 ms later on the main looper, with the simple class name
     * ("SignInActivity") as screen_name; the delayed task still runs even if the activity finishes
     * within that time.
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Map<String, Object> screenData = new HashMap<>();
            screenData.put("screen_name", SignInActivity.this.getClass().getSimpleName());
            SmartechHelper.trackEvent(SignInActivity.this, "Page Browse", screenData);
        }, 500);
    }

    /**
     * Looks up each view by id and casts it, so each cast must match the view type in
     * activity_sign_in. The Facebook button gets its own listener here instead of going through
     * onClick, which is why listener() leaves it out.
     */
    public void init(){
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_send_otp = (TextView) findViewById(R.id.txt_send_otp);
        txt_login_with_otp = (TextView) findViewById(R.id.txt_login_with_otp);
        txt_forgot = (TextView) findViewById(R.id.txt_forgot);
        txt_sign_up = (TextView) findViewById(R.id.txt_sign_up);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        edit_password = (EditText) findViewById(R.id.edit_password);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_google = (RelativeLayout) findViewById(R.id.lay_google);
        lay_facebook = (RelativeLayout) findViewById(R.id.lay_facebook);
        bt_googlelogin = (LinearLayout) findViewById(R.id.bt_googlelogin);
        txt_terms = (TextView) findViewById(R.id.txt_terms);
        txt_policy = (TextView) findViewById(R.id.txt_policy);

        bt_facebooklogin = (LinearLayout) findViewById(R.id.bt_facebooklogin);
        bt_facebooklogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for email and public_profile read permissions; the outcome returns through
                // onActivityResult to the callback registered in onCreate.
                LoginManager.getInstance().logInWithReadPermissions(SignInActivity.this, Arrays.asList("email","public_profile"));

            }
        });
        // Prefills the mobile field only when the launching intent supplied a non-empty number.
        if(!mobile.equals("")){
            edit_mobile.setText(mobile);
        }

    }

    /**
     * Sends clicks on these views to this activity's onClick, which chooses the action by view id;
     * init must already have assigned every field used here.
     */
    public void listener(){
        img_back.setOnClickListener(this);
        txt_send_otp.setOnClickListener(this);
        txt_login_with_otp.setOnClickListener(this);
        txt_forgot.setOnClickListener(this);
        txt_sign_up.setOnClickListener(this);
        // No onClick case matches lay_loading; setting a listener makes the overlay clickable, so
        // while it is visible it takes taps instead of the controls under it.
        lay_loading.setOnClickListener(this);
        lay_google.setOnClickListener(this);
        lay_facebook.setOnClickListener(this);
        bt_googlelogin.setOnClickListener(this);
        txt_terms.setOnClickListener(this);
        txt_policy.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {

        // Views with no matching case, such as lay_loading, fall through the switch and do
        // nothing.
        switch (view.getId()){
            case R.id.bt_googlelogin:
                // bt_googlelogin starts the real Google flow, while lay_google and lay_facebook
                // below only show a toast.
                googleSignIn();
                break;
            case R.id.img_back:
                goBack();
                break;
            case R.id.lay_facebook:
                loginFacebook();
                break;
            case R.id.lay_google:
                loginGoogle();
                break;
            case R.id.txt_forgot:
                startActivity(new Intent(SignInActivity.this, ForgotActivity.class));
                break;
            // Hands the number typed so far to LoginActivity so the user does not have to enter it
            // again.
            case R.id.txt_login_with_otp:
                Intent it = new Intent(SignInActivity.this, LoginActivity.class);
                Bundle bn = new Bundle();
                bn.putString("mobile", edit_mobile.getText().toString());
                it.putExtras(bn);
                startActivity(it);
                break;
            case R.id.txt_policy:
                // The terms and privacy links both open WebViewActivity, passing the page address
                // in the "url" extra.
                Intent intent5 = new Intent(context, WebViewActivity.class);
                intent5.putExtra("url", "https://pharmacy.example/privacy-policy/");
                startActivity(intent5);
                break;
            // sendOTP checks that mobile and password are both filled in, then runs callAPI, the
            // password sign-in.
            case R.id.txt_send_otp:
                sendOTP();
                break;
            // signUp opens LoginActivity with no extras, unlike the OTP-login link, which passes
            // the typed mobile.
            case R.id.txt_sign_up:
                signUp();
                break;
            case R.id.txt_terms:
                Intent intent6 = new Intent(context, WebViewActivity.class);
                intent6.putExtra("url", "https://pharmacy.example/terms-and-conditions/");
                startActivity(intent6);
                break;
        }
    }




    /**
     * Starts the Google account picker; the chosen account comes back in onActivityResult under
     * RC_SIGN_IN and is handled by handleSignInResult.
     */
    private void googleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    /**
     * For each signing certificate of the named package, hashes its bytes with the JCA "SHA"
     * digest (SHA-1) and shows and logs the Base64 form; a missing package or algorithm is
     * swallowed without output.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.android.facebookloginsample",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Toast.makeText(context,Base64.encodeToString(md.digest(), Base64.DEFAULT),Toast.LENGTH_LONG).show();
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                Log.d("KeyHash:","ksmdfm: "+ Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }


    /**
     * Every result goes to the Facebook callback manager first, which acts only on its own request
     * codes; Google results are then picked out by RC_SIGN_IN.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The task carries either the signed-in account or a failure, which handleSignInResult
            // turns into an ApiException.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * Requests a one-time code for the typed mobile number; when the server answers status true it
     * opens LoginOTPActivity with that number, and otherwise it shows the server msg or the
     * generic error.
     */
    private void get_otp() {
        if(new GlobalMethods(context).isConnectingToInternet()){
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("mobile", edit_mobile.getText().toString());
            params.put("platform", "Android");

            Call<Object> call = api.get_customer_otp(params);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call " + "get_customer_otp" + ":" + response.body());
                    // Same response handling as the sign-in calls: Gson maps are turned back into
                    // JSON text and the "data" object is read with org.json.
                    if(response.isSuccessful()){
                        String jsonStr = new Gson().toJson(response.body());
                        try {
                            JSONObject jobj = new JSONObject(jsonStr).getJSONObject("data");
                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");
                            if(status.equalsIgnoreCase("true")){
                                Intent it = new Intent(context, LoginOTPActivity.class);
                                Bundle bn = new Bundle();
                                bn.putString("mobile", edit_mobile.getText().toString());
                                it.putExtras(bn);
                                startActivity(it);
                            }else{
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    }else{
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        }else{
            // The overlay is hidden in the offline branch as well, so it cannot stay on screen
            // when no request is made.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    public void signUp(){
        startActivity(new Intent(SignInActivity.this, LoginActivity.class));
    }

    /**
     * loginGoogle and loginFacebook only show a toast; the working social logins are started from
     * bt_googlelogin and bt_facebooklogin.
     */
    public void loginGoogle(){
        gm.showToastTop("Login With Google");
    }

    public void loginFacebook(){
        gm.showToastTop("Login With Facebook");
    }

    /**
     * Validates in order, mobile first and then password, and reports only the first empty field;
     * only emptiness is checked. The overlay is shown before callAPI, which hides it again on
     * every exit path.
     */
    public void sendOTP(){
        if(edit_mobile.getText().toString().equals("")){
            gm.showToastTop("Please enter mobile number");
        }else if(edit_password.getText().toString().equals("")){
            gm.showToastTop("Please enter password");
        }
        else{
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private boolean isValidMobile(String mobile) {
        // matches() requires the whole string to fit the platform phone pattern, not just part of
        // it.
        return android.util.Patterns.PHONE.matcher(mobile).matches();
    }


    /**
     * Password sign-in: sends temp_user_id, mobile and password to the signin call. On status true
     * the server is expected to return user_detail at once, with no register step, and the same
     * persist, report and redirect sequence as the social paths follows, with method "Password".
     */
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            // temp_user_id is read from preferences and defaults to an empty string when it was
            // never stored.
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("mobile", edit_mobile.getText().toString());
            params.put("password", edit_password.getText().toString());
            params.put("platform", "Android");

            // As in the social flow, the URL only goes into the log; the endpoint is whatever
            // ApiCalls.signin declares.
            String url = "https://pharmacy.example/api_v8/" + "signin";
            Log.d(TAG, "API Call " + "signin" + " url:" + url);
            String param = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The password is masked so it never reaches the log
                param += entry.getKey() + ":" + ("password".equals(entry.getKey()) ? "***" : entry.getValue()) + "\n";
            }
            Log.d(TAG, "API Call " + "signin" + " parameters:" + "\n" + param + "\n");
            Call<Object> call = api.signin(params);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call " + "signin" + " response:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonStr = new Gson().toJson(response.body());
                        try {
                            JSONObject jobj = new JSONObject(jsonStr).getJSONObject("data");
                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");
                            // Unlike the social responses, success here goes straight to
                            // user_detail; a missing user_detail throws JSONException and shows
                            // the generic error.
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject jobjnew = jobj.getJSONObject("user_detail");
                                //Store values at the time of the login
                                PreferenceConnector.writeBoolean(context, "is_login", true);
                                PreferenceConnector.writeString(context, "user_full_name", jobjnew.getString("name"));
                                PreferenceConnector.writeString(context, "user_first_name", jobjnew.getString("first_name"));
                                PreferenceConnector.writeString(context, "user_last_name", jobjnew.getString("last_name"));
                                PreferenceConnector.writeString(context, "user_email", jobjnew.getString("email"));
                                PreferenceConnector.writeString(context, "user_mobile", jobjnew.getString("phone_number"));
                                PreferenceConnector.writeString(context, "user_id", jobjnew.getString("id"));
                                PreferenceConnector.writeString(context, "internal_user_id",jobjnew.getString("internal_user_id"));
                                PreferenceConnector.writeString(context, "membership_id",jobjnew.getString("membership_id"));
                                PreferenceConnector.writeString(context, "corporate_id",jobjnew.getString("corporate_id"));
                                // A JSON null dob is stored as an empty string, as in the Facebook
                                // branch.
                                if (!jobjnew.isNull("dob")) {
                                    PreferenceConnector.writeString(context, "user_dob", jobjnew.getString("dob"));
                                } else {
                                    PreferenceConnector.writeString(context, "user_dob", "");
                                }
                                PreferenceConnector.writeString(context, "user_gender", jobjnew.getString("gender"));

                                Bundle params = new Bundle();
                                params.putString("content_name",jobjnew.getString("name"));
                                params.putString("content_number",jobjnew.getString("phone_number"));
                                params.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                params.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                appEventsLogger.logEvent("LOGIN",params);
                                Log.d("mFacebookAnalytics:", "LOGIN");
                                mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));
                                Bundle params2 = new Bundle();
                                params2.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                params2.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                params2.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                // The Firebase login event tells the paths apart by method:
                                // "Password" here, "Facebook" and "Gmail" in the social flows.
                                params2.putString("method", "Password");
                                params2.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                if(PreferenceConnector.readBoolean(context, "is_login", false)){
                                    params2.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                                mFirebaseAnalytics.logEvent("login", params2);
                                Log.d("mFirebaseAnalytics:", "login");

                                SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));


                                Map<String, Object> eventdetails = new HashMap<>();
                                eventdetails.put("logintype", "Password");
                                eventdetails.put("logindate", gm.getDateTime());
                                eventdetails.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name",""));
                                eventdetails.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name",""));
                                eventdetails.put("MOBILE", PreferenceConnector.readString(context, "user_mobile",""));
                                eventdetails.put("EMAIL", PreferenceConnector.readString(context, "user_email",""));
                                eventdetails.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                HashMap<String, String> attributes = new HashMap<String, String>();
                                attributes.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                attributes.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                attributes.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                attributes.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"af_login", eventValue);

                                Date expiredate = new Date();
                                try {
                                    expiredate = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(jobjnew.getString("expire_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Date birthdate = new Date();
                                try {
                                    birthdate = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String membership_end_str = jobjnew.getString("membership_end");
                                Date membership_end = new Date();
                                try {
                                    membership_end = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(membership_end_str);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String gender = PreferenceConnector.readString(context, "user_gender","");
                                String birthday = PreferenceConnector.readString(context, "user_dob", "");

                                Log.d("eweffew","moengsfsdage: "+jobjnew.getString("user_wallet"));
                                try {
                                    Log.d("eweffew","moengsfsdage: "+Float.parseFloat(jobjnew.getString("user_wallet")));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                Date birthday_dt = new Date();
                                try {
                                    birthday_dt = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }


                                Log.d("ewfew","moengage: "+birthday_dt);
                                // Same redirect order as the Facebook branch: upload prescription,
                                // checkout, membership, wallet, then MainActivity, each clearing
                                // the task.
                                if(PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")){

                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                                    Intent it1 = new Intent(getApplicationContext(), UploadPresActivity.class);
                                    Bundle bn1 = new Bundle();
                                    bn1.putString("patient_id", "");
                                    bn1.putString("action", "upload_prescription");
                                    bn1.putString("prescription_required", "1");
                                    bn1.putString("title", "Upload Prescription");
                                    bn1.putString("from_home", "1");
                                    bn1.putString("from_login", "1");
                                    it1.putExtras(bn1);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it1);

                                } else if(PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")){


                                    Intent it1 = new Intent(getApplicationContext(), CheckoutActivity.class);
                                    if(!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")){
                                        Bundle bn2 = new Bundle();
                                        bn2.putString("refill_order_id", "");
                                        bn2.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                        it1.putExtras(bn2);
                                    }
                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it1);

                                    // Clears the pending buy_now product once CheckoutActivity has
                                    // been started.
                                    PreferenceConnector.writeString(context, "buy_now", "");

                                } else if(PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")){

                                    Intent it1 = new Intent(getApplicationContext(), MembershipActivity.class);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it1);

                                } else if(PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")){

                                    Intent it1 = new Intent(getApplicationContext(), WalletActivity.class);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it1);

                                } else {

                                    Intent it1 = new Intent(getApplicationContext(), MainActivity.class);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(it1);

                                }
                            } else {
                                // A false status shows the server msg and leaves the user on this
                                // screen to try again.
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
     * getResult(ApiException.class) returns the account or throws ApiException for a failed or
     * cancelled sign-in. A non-null account is sent to social_login with google_id filled and
     * facebook_id empty, and the reply is handled like the Facebook flow with method "Gmail".
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            if(account != null) {
                String name = account.getDisplayName();
                // Given and family names are read but not sent; first_name below receives the full
                // display name and last_name goes out empty.
                String first_name = account.getGivenName();
                String last_name = account.getFamilyName();
                String email = account.getEmail();
                String googleId = account.getId();

                // When offline, the overlay is hidden and the network error shown, and the Google
                // account is not sent anywhere.
                if(new GlobalMethods(context).isConnectingToInternet()) {
                    ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("api_key", "YOUR_API_KEY");
                    params.put("google_id", googleId);
                    params.put("facebook_id", "");
                    params.put("first_name", account.getDisplayName());
                    params.put("last_name", "");
                    params.put("email", email);
                    params.put("social_email", email);
                    params.put("platform", "Android");

                    String url = "https://pharmacy.example/api_v8/" + "get_customer_otp_email";
                    Log.d(TAG, "API Call " + "get_customer_otp_email" + " url:" + url);
                    String param = "";
                    for(Map.Entry<String, String> entry : params.entrySet()){
                        param += entry.getKey() + ":" + entry.getValue() + "\n";
                    }
                    Log.d(TAG, "API Call " + "get_customer_otp_email" + " parameters:" + "\n" + param + "\n");
                    Call<Object> call = api.social_login(params);
                    call.enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            lay_loading.setVisibility(View.GONE);
                            Log.d(TAG, "API Call " + "get_customer_otp_email" + " response:" + response.body());
                            if(response.isSuccessful()){
                                String jsonStr = new Gson().toJson(response.body());
                                try {
                                    JSONObject jobj = new JSONObject(jsonStr).getJSONObject("data");
                                    String status = jobj.getString("status");
                                    String msg = jobj.getString("msg");
                                    if(status.equalsIgnoreCase("true")){

                                        String step = jobj.getString("step");
                                        // A "register" step opens LoginGoogleActivity with the
                                        // display name, email and Google id; any other step
                                        // requires user_detail as in the other paths.
                                        if(step.equals("register")){
                                            Intent it = new Intent(SignInActivity.this, LoginGoogleActivity.class);
                                            Bundle bn = new Bundle();
                                            bn.putString("mobile", "");
                                            bn.putString("first_name", name);
                                            bn.putString("last_name", "");
                                            bn.putString("email", email);
                                            bn.putString("google_id", googleId);
                                            bn.putString("facebook_id", "");
                                            it.putExtras(bn);
                                            startActivity(it);
                                        } else {

                                            JSONObject jobjnew = jobj.getJSONObject("user_detail");
                                            //Store values at the time of the login
                                            PreferenceConnector.writeBoolean(context, "is_login", true);
                                            PreferenceConnector.writeString(context, "user_full_name", jobjnew.getString("name"));
                                            PreferenceConnector.writeString(context, "user_first_name", jobjnew.getString("first_name"));
                                            PreferenceConnector.writeString(context, "user_last_name", jobjnew.getString("last_name"));
                                            PreferenceConnector.writeString(context, "user_email", jobjnew.getString("email"));
                                            PreferenceConnector.writeString(context, "user_mobile", jobjnew.getString("phone_number"));
                                            PreferenceConnector.writeString(context, "user_id", jobjnew.getString("id"));
                                            PreferenceConnector.writeString(context, "internal_user_id",jobjnew.getString("internal_user_id"));
                                            PreferenceConnector.writeString(context, "membership_id",jobjnew.getString("membership_id"));
                                            PreferenceConnector.writeString(context, "corporate_id",jobjnew.getString("corporate_id"));
                                            // A JSON null dob is again stored as an empty string.
                                            if (!jobjnew.isNull("dob")) {
                                                PreferenceConnector.writeString(context, "user_dob", jobjnew.getString("dob"));
                                            } else {
                                                PreferenceConnector.writeString(context, "user_dob", "");
                                            }
                                            PreferenceConnector.writeString(context, "user_gender", jobjnew.getString("gender"));

                                            Bundle params = new Bundle();
                                            params.putString("content_name",jobjnew.getString("name"));
                                            params.putString("content_number",jobjnew.getString("phone_number"));
                                            params.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                            params.putString("internal_user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                            appEventsLogger.logEvent("LOGIN",params);
                                            Log.d("mFacebookAnalytics:", "LOGIN");
                                            mFirebaseAnalytics.setUserId(PreferenceConnector.readString(context, "internal_user_id", ""));
                                            Bundle params2 = new Bundle();
                                            params2.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                            params2.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                            params2.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                            // "Gmail" is the method value this path reports in the
                                            // Firebase login event.
                                            params2.putString("method", "Gmail");
                                            params2.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                            if(PreferenceConnector.readBoolean(context, "is_login", false)){
                                                params2.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                            }
                                            mFirebaseAnalytics.logEvent("login", params2);
                                            Log.d("mFirebaseAnalytics:", "login");

                                            SmartechHelper.login(context, PreferenceConnector.readString(context, "user_mobile", ""));

                                            Map<String, Object> eventdetails = new HashMap<>();
                                            eventdetails.put("logintype", "Password");
                                            eventdetails.put("logindate", gm.getDateTime());
                                            eventdetails.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name",""));
                                            eventdetails.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name",""));
                                            eventdetails.put("MOBILE", PreferenceConnector.readString(context, "user_mobile",""));
                                            eventdetails.put("EMAIL", PreferenceConnector.readString(context, "user_email",""));
                                            eventdetails.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                            HashMap<String, String> attributes = new HashMap<String, String>();
                                            attributes.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                            attributes.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                            attributes.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                            attributes.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));


                                            Map<String, Object> eventValue = new HashMap<String, Object>();
                                            eventValue.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
                                            AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"af_login", eventValue);

                                            Date expiredate = new Date();
                                            try {
                                                expiredate = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(jobjnew.getString("expire_date"));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            Date birthdate = new Date();
                                            try {
                                                birthdate = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(PreferenceConnector.readString(context, "user_dob", ""));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            String membership_end_str = jobjnew.getString("membership_end");
                                            Date membership_end = new Date();
                                            try {
                                                membership_end = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(membership_end_str);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            String gender = PreferenceConnector.readString(context, "user_gender","");
                                            String birthday = PreferenceConnector.readString(context, "user_dob", "");

                                            Log.d("eweffew","moengsfsdage: "+jobjnew.getString("user_wallet"));
                                            try {
                                                Log.d("eweffew","moengsfsdage: "+Float.parseFloat(jobjnew.getString("user_wallet")));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }

                                            Date birthday_dt = new Date();
                                            try {
                                                birthday_dt = (Date) new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }


                                            Log.d("ewfew","moengage: "+birthday_dt);
                                            // Same flag order and task-clearing navigation as the
                                            // other two success paths; only the upload flag is
                                            // reset and only buy_now is cleared.
                                            if(PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")){

                                                PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                                                Intent it1 = new Intent(getApplicationContext(), UploadPresActivity.class);
                                                Bundle bn1 = new Bundle();
                                                bn1.putString("patient_id", "");
                                                bn1.putString("action", "upload_prescription");
                                                bn1.putString("prescription_required", "1");
                                                bn1.putString("title", "Upload Prescription");
                                                bn1.putString("from_home", "1");
                                                bn1.putString("from_login", "1");
                                                it1.putExtras(bn1);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(it1);

                                            } else if(PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")){


                                                Intent it1 = new Intent(getApplicationContext(), CheckoutActivity.class);
                                                if(!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")){
                                                    Bundle bn2 = new Bundle();
                                                    bn2.putString("refill_order_id", "");
                                                    bn2.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                                    it1.putExtras(bn2);
                                                }
                                                it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(it1);

                                                PreferenceConnector.writeString(context, "buy_now", "");

                                            } else if(PreferenceConnector.readString(getApplicationContext(), "membership", "").equals("1")){

                                                Intent it1 = new Intent(getApplicationContext(), MembershipActivity.class);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(it1);

                                            } else if(PreferenceConnector.readString(getApplicationContext(), "wallet_redirect", "").equals("1")){

                                                Intent it1 = new Intent(getApplicationContext(), WalletActivity.class);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(it1);

                                            } else {

                                                Intent it1 = new Intent(getApplicationContext(), MainActivity.class);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(it1);

                                            }
                                        }
                                    }else{
                                        gm.showToastTop(msg);
                                    }
                                } catch (JSONException e) {
                                    // A missing data, status, msg, step or user_detail field in
                                    // the Google reply shows the generic error.
                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                }
                            }else{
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
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("MainActivity", "signInResult:failed code=" + e.getStatusCode());
            // Any Google failure, including a cancelled picker, shows the same toast; the status
            // code only goes to the log, under the tag "MainActivity".
            Toast.makeText(SignInActivity.this,"Error in Google Login.",Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onBackPressed() {
        // Back does the same thing as the on-screen back arrow.
        goBack();
    }

    public void goBack() {
        // When other activities are below this one in the task, finishing returns to them; as the
        // task root, finishing alone would end the task, so MainActivity is started first.
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent it1 = new Intent(context, MainActivity.class);
            startActivity(it1);
            finish();
        }

    }

    /**
     * Revokes the app's Facebook permissions with a DELETE on /me/permissions and clears the local
     * login only in the completion callback, so logOut runs after the server replies and is
     * skipped when there is no current token.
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
