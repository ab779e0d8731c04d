/*
 * Completes a password reset with an OTP and a new password, for an account identified by either a
 * mobile number or an email. The identifier and a prefilled OTP arrive as intent extras. The
 * identifier is shown in edit_mobile, but the request body uses the value from the extras. Tapping
 * verify validates the form in a fixed order, shows the overlay, and sends the request to one of
 * two endpoints, preferring mobile over email. On a true status the login screen opens in a
 * cleared task; otherwise the server's message is shown and the form stays open.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ResetPasswordActivity";
    Bundle bundle;

    Context context;
    GlobalMethods gm;

    /**
     * edit_mobile only displays the identifier; requests read mobile or email from the fields set
     * from extras, so editing this box does not change what is sent.
     */
    EditText edit_mobile, edit_otp, edit_password, edit_password_confirm;
    ImageView img_back;
    LinearLayout lay_loading;

    /**
     * These defaults stay "" when the intent carries no extras or lacks the matching key.
     * Otherwise, the values come from the bundle.
     */
    String mobile = "", email = "";
    /**
     * otp is read with getString and no default, so it is null when the key is missing;
     * setText(null) then leaves the box empty.
     */
    String type = "", otp = "";
    TextView txt_verify, txt_back, txt_resend_otp, txt_sms_otp_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        this.context = this;
        this.gm = new GlobalMethods(context);

        this.bundle = getIntent().getExtras();
        if(bundle != null) {
            mobile = bundle.getString("mobile", "");
            email = bundle.getString("email", "");
            otp = bundle.getString("otp");
        }

        init();
        listener();

        edit_otp.setText(otp);
        // If both extras are present, the email is written second and so is the one displayed.
        if(!mobile.equals("")) {
            edit_mobile.setText(mobile);
        }
        if(!email.equals("")) {
            edit_mobile.setText(email);
        }

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Sends a "Page Browse" event 500 ms after onCreate, on the main thread, naming this
        // screen by its simple class name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> customProperties = new HashMap<>();
            customProperties.put("screen_name", getClass().getSimpleName());

            SmartechHelper.trackEvent(ResetPasswordActivity.this, "Page Browse", customProperties);
        }, 500);
    }

    public void init() {
        img_back = findViewById(R.id.img_back);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_otp = findViewById(R.id.edit_otp);
        edit_password = findViewById(R.id.edit_password);
        edit_password_confirm = findViewById(R.id.edit_password_confirm);
        txt_sms_otp_msg = findViewById(R.id.txt_sms_otp_msg);
        txt_verify = findViewById(R.id.txt_verify);
        lay_loading = findViewById(R.id.lay_loading);
        txt_resend_otp = findViewById(R.id.txt_resend_otp);
        txt_back = findViewById(R.id.txt_back);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_verify.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        txt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // txt_back and img_back share a case and both just finish. lay_loading has a listener but
        // no case, so taps on the overlay do nothing.
        switch (v.getId()) {
            case R.id.txt_back:
            case R.id.img_back: {
                finish();
            }
            break;
            case R.id.txt_verify: {
                // Despite its name, sendOTP validates the form and submits the reset rather than
                // requesting a new code.
                sendOTP();
            }
            break;
        }
    }

    public void sendOTP() {

        // Checks stop at the first failure, each with its own toast. E.g. OTP "123" gives "Please
        // enter 4 digit OTP". The length check is only a minimum, so a longer code passes.
        if (edit_otp.getText().toString().equals("")) {
            gm.showToastTop("Please enter OTP");
        } else if (edit_otp.getText().toString().length() < 4) {
            gm.showToastTop("Please enter 4 digit OTP");
        } else if (edit_password.getText().toString().equals("")) {
            gm.showToastTop("Please enter Password");
        } else if (edit_password_confirm.getText().toString().equals("")) {
            gm.showToastTop("Please enter Confirm Password");
        } else if(!edit_password_confirm.getText().toString().equals(edit_password.getText().toString())) {
            gm.showToastTop("Please enter Confirm Password");
        } else {
            // The overlay is shown before dispatch, and every callback and offline branch below
            // hides it.
            lay_loading.setVisibility(View.VISIBLE);

            // A mobile number takes precedence, so when both extras are set the mobile endpoint is
            // used.
            if(!mobile.equals("")) {
                callAPIResetPasswordUsingMobile();
            } else if (!email.equals("")) {
                callAPIResetPasswordUsingEmail();
            }
        }
    }

    private void callAPIResetPasswordUsingMobile() {
        // When offline, no request is made; the overlay is hidden and network_error is shown.
        Boolean isInternetPresent = new GlobalMethods(context).isConnectingToInternet();
        if (isInternetPresent) {
            ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("mobile", mobile);
            // OTP and password are read from the boxes at call time, not from the extras.
            params.put("otp", edit_otp.getText().toString());
            params.put("password", edit_password.getText().toString());

            Log.d(TAG, "API Call customer_reset_password");

            Call<Object> call = apiService.customer_reset_password(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call customer_reset_password:" + response.body());

                    if (response.isSuccessful()) {
                        // The generic Object body is re-serialised with Gson so org.json can read
                        // data.status and data.msg.
                        String responseBody = new Gson().toJson(response.body());
                        try {
                            JSONObject mainObject = new JSONObject(responseBody);
                            JSONObject dataobjectMain = mainObject.getJSONObject("data");
                            String status = dataobjectMain.getString("status");
                            String msg = dataobjectMain.getString("msg");
                            // status is compared as a string ignoring case; success shows msg and
                            // then opens login.
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msg);

                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with
                                // FLAG_ACTIVITY_NEW_TASK; together they drop the reset screens so
                                // back cannot return to them.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                startActivity(intent);
                            } else {
                                // The server's msg is shown and the form stays open, so the user
                                // can correct the OTP and submit again.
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
                    // Network or conversion failures hide the overlay and show the generic
                    // some_error toast.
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
     * Follows the same flow as the mobile version, but sends the email under the "email" key to
     * customer_reset_password_email.
     */
    private void callAPIResetPasswordUsingEmail() {
        Boolean isInternetPresent = new GlobalMethods(context).isConnectingToInternet();
        if (isInternetPresent) {
            ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            // The email comes from the intent extras, not from the edit_mobile box.
            params.put("email", email);
            params.put("otp", edit_otp.getText().toString());
            params.put("password", edit_password.getText().toString());

            Log.d(TAG, "API Call customer_reset_password_email");

            Call<Object> call = apiService.customer_reset_password_email(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call customer_reset_password_email:" + response.body());

                    if (response.isSuccessful()) {
                        String responseBody = new Gson().toJson(response.body());
                        try {
                            JSONObject mainObject = new JSONObject(responseBody);
                            JSONObject dataobjectMain = mainObject.getJSONObject("data");
                            String status = dataobjectMain.getString("status");
                            String msg = dataobjectMain.getString("msg");
                            // On success it clears the task and opens login, as the mobile path
                            // does; any other status shows msg and stays here.
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msg);

                                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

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
}
