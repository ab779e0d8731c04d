/*
 * Signs in a returning customer either with a mobile number and password or by asking the server
 * for a one-time code for that number, and links out to the forgot-password, sign-up, guest, terms
 * and policy screens. onCreate looks up the views and sends every click through onClick. Each
 * network path shows lay_loading, sends a form map through the Retrofit ApiCalls service, and
 * hides the overlay again on response, failure or no connection. A successful password sign-in
 * saves the user in PreferenceConnector, logs analytics, and picks the next screen from redirect
 * flags kept in the same preferences.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;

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

public class ReturningCustomerActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ReturningCustomer";
    ImageView img_back;
    Context context;
    GlobalMethods gm;
    TextView txt_send_otp,txt_login_with_otp,txt_forgot,txt_sign_up,txt_guest_continue;
    EditText edit_mobile,edit_password;
    LinearLayout lay_loading;
    RelativeLayout lay_google,lay_facebook;
    TextView txt_terms, txt_policy;
    AppEventsLogger appEventsLogger;
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed first, ahead of super.onCreate and every library call below it.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returning_customer);
        context = this;
        gm = new GlobalMethods(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // init must run before listener, because listener uses the views that init looks up; in
        // the other order the first setOnClickListener throws NullPointerException.
        init();
        listener();
        trackScreenViewed();
    }

    /**
     * The Page Browse event is posted to the main thread to run 500 ms later rather than inside
     * onCreate. screen_name is the runtime class's simple name, here ReturningCustomerActivity.
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> customProperties = new HashMap<>();
            customProperties.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", customProperties);
        }, 500);
    }

    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_send_otp = (TextView) findViewById(R.id.txt_send_otp);
        txt_login_with_otp = (TextView) findViewById(R.id.txt_login_with_otp);
        txt_forgot = (TextView) findViewById(R.id.txt_forgot);
        txt_sign_up = (TextView) findViewById(R.id.txt_sign_up);
        txt_guest_continue = (TextView) findViewById(R.id.txt_guest_continue);
        edit_mobile = (EditText)findViewById(R.id.edit_mobile);
        edit_password = (EditText)findViewById(R.id.edit_password);
        lay_loading = (LinearLayout)findViewById(R.id.lay_loading);
        lay_google = (RelativeLayout)findViewById(R.id.lay_google);
        lay_facebook = (RelativeLayout)findViewById(R.id.lay_facebook);
        txt_terms = (TextView)findViewById(R.id.txt_terms);
        txt_policy = (TextView)findViewById(R.id.txt_policy);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_send_otp.setOnClickListener(this);
        txt_login_with_otp.setOnClickListener(this);
        txt_forgot.setOnClickListener(this);
        txt_sign_up.setOnClickListener(this);
        txt_guest_continue.setOnClickListener(this);
        // Giving the loading overlay a listener makes it clickable, so taps on it are used up and
        // don't reach the fields and buttons beneath it while a request is running; onClick has no
        // case for it, so the tap does nothing.
        lay_loading.setOnClickListener(this);
        lay_google.setOnClickListener(this);
        lay_facebook.setOnClickListener(this);
        txt_terms.setOnClickListener(this);
        txt_policy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                goBack();
                break;
            // txt_send_otp starts the mobile-and-password sign-in; the one-time-code request is
            // txt_login_with_otp below.
            case R.id.txt_send_otp:
                sendOTP();
                break;
            case R.id.txt_forgot:
                startActivity(new Intent(ReturningCustomerActivity.this, ForgotActivity.class));
                break;
            case R.id.txt_sign_up:
                signUp();
                break;
            case R.id.txt_guest_continue:
                guestSignup();
                break;
            case R.id.txt_terms:{
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url","https://pharmacy.example/terms-and-conditions/");
                startActivity(intent);
                break;
            }
            case R.id.txt_policy:{
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url","https://pharmacy.example/privacy-policy/");
                startActivity(intent);
                break;
            }
            case R.id.lay_google:
                loginGoogle();
                break;
            case R.id.lay_facebook:
                loginFacebook();
                break;
            // The checks run in order and stop at the first failure: empty input, then fewer than
            // 10 characters, then Patterns.PHONE. Only a lower bound on length is applied, so a
            // 12-digit entry passes the length check and goes on to the pattern test.
            case R.id.txt_login_with_otp:
                if(edit_mobile.getText().toString().equals("")){
                    gm.showToastTop("Please enter your mobile number");
                }else if (edit_mobile.getText().toString().length()<10) {
                    gm.showToastTop("Please enter 10 digit mobile number");
                }else if (!isValidMobile(edit_mobile.getText().toString())) {
                    gm.showToastTop("Please enter 10 digit mobile number.");
                }else{
                    // The overlay is shown before get_otp because get_otp hides it on every
                    // outcome, including when there is no connection.
                    lay_loading.setVisibility(View.VISIBLE);
                    get_otp();
                }
                break;

        }
    }

    public void guestSignup(){
        startActivity(new Intent(ReturningCustomerActivity.this, GuestFormActivity.class));
    }

    public void signUp(){
        startActivity(new Intent(ReturningCustomerActivity.this, LoginActivity.class));
    }

    public void loginGoogle(){
        gm.showToastTop("Login With Google");
    }

    public void loginFacebook(){
        gm.showToastTop("Login With Facebook");
    }

    /**
     * Checks only that both fields are non-empty, mobile first, then starts the password sign-in
     * in callAPI; unlike the one-time-code path, the mobile number's length and format are not
     * checked here.
     */
    public void sendOTP(){
        if(edit_mobile.getText().toString().equals("")){
            gm.showToastTop("Please enter mobile number");
        }else if(edit_password.getText().toString().equals("")){
            gm.showToastTop("Please enter password");
        }else{
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    /**
     * matches() requires the whole string to fit Patterns.PHONE, which allows digits with spaces,
     * dashes, dots, a bracketed group and a leading plus, so text around a number makes it fail.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    private void callAPI() {

        // With no connection the overlay is hidden in the else branch and no request is sent.
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // temp_user_id comes from preferences and is an empty string when none has been
            // stored.
            params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params.put("mobile", edit_mobile.getText().toString());
            params.put("password", edit_password.getText().toString());
            params.put("platform", "Android");

            // On Android, Retrofit's enqueue runs the request off the main thread and delivers
            // onResponse or onFailure on the main thread, which is why the callbacks can change
            // views directly.
            apiCalls.signin(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call signin:"+response.body());
                    if (response.isSuccessful()) {
                        // The body is turned back into JSON with Gson and parsed with org.json. It
                        // must contain data.status and data.msg; if either key is missing,
                        // getString throws JSONException and the generic error toast is shown.
                        String jsonResponse =new Gson().toJson(response.body());
                        try {
                            JSONObject jobject = new JSONObject(jsonResponse);
                            JSONObject jsonobj = jobject.getJSONObject("data");
                            final String status = jsonobj.getString("status");
                            final String msg = jsonobj.getString("msg");

                            // Only the text true, in any letter case, counts as success; any other
                            // status shows the server's msg.
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject ob = jsonobj.getJSONObject("user_detail");
                                // Saves the sign-in flag and the user's name parts, email, phone
                                // and id under fixed preference keys. Each getString on
                                // user_detail throws if its key is absent, which lands in the
                                // JSONException branch.
                                PreferenceConnector.writeBoolean(context, "is_login", true);
                                PreferenceConnector.writeString(context, "user_full_name", ob.getString("name"));
                                PreferenceConnector.writeString(context, "user_first_name", ob.getString("first_name"));
                                PreferenceConnector.writeString(context, "user_last_name", ob.getString("last_name"));
                                PreferenceConnector.writeString(context, "user_email", ob.getString("email"));
                                PreferenceConnector.writeString(context, "user_mobile", ob.getString("phone_number"));
                                PreferenceConnector.writeString(context, "user_id", ob.getString("id"));

                                // The login is reported to Firebase with method mobile and to the
                                // Facebook event logger as Login, before any navigation.
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.METHOD, "mobile");
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                                Log.d("mFirebaseAnalytics:","login");

                                appEventsLogger.logEvent("Login");
                                Log.d(TAG,"Login");

                                // The redirect flags are tested in order and the first that equals
                                // 1 wins: a pending prescription upload, then checkout, otherwise
                                // the home screen. The upload flag is set back to 0 so a later
                                // sign-in does not repeat that redirect.
                                if (PreferenceConnector.readString(getApplicationContext(), "upload_pres_redirect", "").equals("1")) {
                                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                                    Intent ii = new Intent(getApplicationContext(), UploadPresActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("patient_id", "");
                                    b.putString("action", "upload_prescription");
                                    b.putString("prescription_required", "1");
                                    b.putString("title", "Upload Prescription");
                                    b.putString("from_home", "1");
                                    b.putString("from_login", "1");
                                    ii.putExtras(b);
                                    // CLEAR_TASK together with NEW_TASK empties the current task
                                    // before the target starts, so this sign-in screen and the
                                    // screens that led to it leave the back stack.
                                    ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(ii);

                                } else if (PreferenceConnector.readString(getApplicationContext(), "checkout_redirect", "").equals("1")) {

                                    Intent ii = new Intent(getApplicationContext(), CheckoutActivity.class);

                                    // Extras are attached only when buy_now holds a value; it is
                                    // passed as buy_product with an empty refill_order_id. buy_now
                                    // is emptied after startActivity so it is used once.
                                    if(!PreferenceConnector.readString(getApplicationContext(), "buy_now", "").equals("")){
                                        Bundle b = new Bundle();
                                        b.putString("refill_order_id", "");
                                        b.putString("buy_product", PreferenceConnector.readString(getApplicationContext(), "buy_now", ""));
                                        ii.putExtras(b);
                                    }

                                    ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(ii);
                                    PreferenceConnector.writeString(context, "buy_now", "");

                                } else {
                                    Intent ii = new Intent(getApplicationContext(), MainActivity.class);
                                    ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(ii);
                                }


                            }else{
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

    /**
     * Asks for a one-time code for the entered mobile. On status true it opens LoginOTPActivity
     * with the field's text at response time in the mobile extra; otherwise it shows msg.
     * Connectivity, parsing and error handling follow callAPI.
     */
    private void get_otp() {

        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("mobile", edit_mobile.getText().toString());
            params.put("platform", "Android");

            apiCalls.get_customer_otp(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_otp:"+response.body());
                    if (response.isSuccessful()) {
                        String jsonResponse =new Gson().toJson(response.body());
                        try {
                            JSONObject jobject = new JSONObject(jsonResponse);
                            JSONObject jsonobj = jobject.getJSONObject("data");
                            final String status = jsonobj.getString("status");
                            final String msg = jsonobj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                Intent intent = new Intent(context, LoginOTPActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("mobile",edit_mobile.getText().toString());
                                intent.putExtras(bundle);
                                startActivity(intent);

                            }else{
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

    /**
     * System back follows the same rule as the toolbar back arrow.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // When other activities lie below this one in the task, finishing returns to them; when
        // this is the task root, MainActivity is started first so closing this screen does not
        // leave the app empty.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
