/*
 * Asks the server for a password-reset OTP sent to a mobile number, then opens ForgotOTPActivity
 * with that number. sendOTP checks the input, shows the loading overlay, and calls callAPI, which
 * posts get_customer_forgot_otp. The callback parses data.status and data.msg from the response.
 * Every outcome hides the overlay again, and a "true" status moves on to the OTP screen.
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

public class ForgotActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView img_back;
    TextView txt_send_otp;
    Context context;
    GlobalMethods gm;
    LinearLayout lay_loading;
    EditText edit_mobile;

    private static final String TAG = "ForgotActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        context = this;
        gm = new GlobalMethods(context);
        init();
        listener();

        trackScreenViewed();
    }


    /**
     * Posts a delayed "Page Browse" event after 500 ms, tagged with screen_name "ForgotActivity".
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> smartechProperties = new HashMap<String, Object>();
            smartechProperties.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", smartechProperties);
        }, 500);
    }

    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_send_otp = (TextView) findViewById(R.id.txt_send_otp);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_send_otp.setOnClickListener(this);
        // The overlay becomes clickable so taps land on it. Its id matches no case in onClick, so
        // nothing happens.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_send_otp:
                sendOTP();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * The checks run in order: empty, shorter than 10 characters, then Patterns.PHONE. For
     * example, "98765" gets the second message, and "abcdefghij" passes the length check but fails
     * the pattern, so it gets the third. There is no upper length limit, so an 11-digit number
     * that matches the pattern is sent.
     */
    public void sendOTP() {
        if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter your mobile number");
        } else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number");
        } else if (isValidMobile(edit_mobile.getText().toString())) {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        } else {
            gm.showToastTop("Please enter 10 digit mobile number.");
        }
    }

    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    private void callAPI() {
        // Offline, no request is made; the overlay that sendOTP showed is hidden and a network
        // error toast appears.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("mobile", edit_mobile.getText().toString());
            service.get_customer_forgot_otp(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_customer_forgot_otp:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String getPayment = gson.toJson(response.body());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(getPayment);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String status = jsonObject1.getString("status");
                            String msg = jsonObject1.getString("msg");
                            // The status comparison ignores case. Any other value shows the
                            // server's msg and keeps the user on this screen.
                            if (status.equalsIgnoreCase("true")) {
                                Intent signup = new Intent(context, ForgotOTPActivity.class);
                                Bundle bundle = new Bundle();
                                // The number is read from the field when the response arrives, not
                                // taken from the request. The next screen gets whatever the field
                                // holds at that moment. This activity is not finished, so back
                                // returns here.
                                bundle.putString("mobile", edit_mobile.getText().toString());
                                signup.putExtras(bundle);
                                startActivity(signup);
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException w) {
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
