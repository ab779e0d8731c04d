/*
 * Collects a shopper's name, mobile number and email for a product and sends them to the
 * product_notify endpoint. Taps are routed through onClick. Submit runs signUpValidate, which
 * checks the fields in a fixed order and, only when all pass, shows the loading overlay and calls
 * callAPINotify. The request also carries the product_id extra from the launching intent. Its
 * asynchronous callback hides the overlay, then either shows a success dialog that closes the
 * screen or shows a toast. Both the back button and the back arrow use goBack, which opens
 * MainActivity first when this screen is the task root.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductNotifyActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    GlobalMethods gm;
    ImageView img_back;
    TextView txt_submit;
    TextView txt_edit;
    LinearLayout lay_loading;
    EditText edit_first_name;
    EditText edit_last_name;
    EditText edit_email;
    EditText edit_mobile;
    EditText edit_password;
    EditText edit_referral_code;

    private static final String TAG = "ProductNotifyActivity";
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    Bundle bundle;
    /**
     * mobile and type start as empty strings, so the setText call in init gets a non-null value
     * when nothing is read from the bundle.
     */
    String mobile = "";
    String type = "";
    /**
     * Set only from a non-empty bundle mobile value, and cleared by the mobile field's text
     * watcher whenever the number changes.
     */
    boolean otp_verified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_notify);
        context = this;
        gm = new GlobalMethods(context);

        if (bundle != null) {
            mobile = bundle.getString("mobile");
            type = bundle.getString("type");
            if (!mobile.equals("")) {
                otp_verified = true;
            }
        }

        init();
        listener();
    }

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

        // The prefill runs before the watcher is attached, so filling the field here does not
        // clear otp_verified.
        edit_mobile.setText(mobile);
        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number, including a deletion, drops an earlier verification.
                otp_verified = false;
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
     * lay_loading has a listener but no case in onClick, so a tap on it does nothing. As a
     * clickable view, it takes touches meant for the views beneath it while it is visible.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case, such as the loading overlay, do nothing. txt_edit finishes the
        // screen directly, without the MainActivity fallback that goBack adds.
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_submit:
                signUpValidate();
                break;
            case R.id.txt_edit:
                finish();
                break;
        }
    }

    /**
     * The first check that fails shows its toast and stops the rest. The empty checks run before
     * substring(0, 1), so that call always has a first character to read. Example: 0912345678
     * passes the empty checks and is rejected for its leading zero. 91234567 is rejected for
     * having fewer than 10 characters.
     */
    public void signUpValidate() {
        // This local shadows the mobile field, so the field keeps the value read from the bundle.
        String mobile = edit_mobile.getText().toString();
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
        } else if (edit_last_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter last name.");
        } else if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
        } else if (edit_email.getText().toString().equals("")) {
            gm.showToastTop("Please enter email address.");
        } else if (mobile.substring(0, 1).equals("0")) {
            gm.showToastTop("Please enter valid mobile number.");
        } else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (!(isValidMobile(edit_mobile.getText().toString()))) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (!edit_email.getText().toString().equals("") && !emailValidator(edit_email.getText().toString())) {
            gm.showToastTop("Please enter valid email address.");
        } else {
            // The overlay is shown here and again in callAPINotify. It stays up until a callback
            // or the offline branch hides it.
            lay_loading.setVisibility(View.VISIBLE);
            callAPINotify();
        }

    }

    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public boolean emailValidator(String email) {
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private void hideKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (!(imm.isActive()))
            return;
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The connectivity check runs first. When offline, the overlay is hidden and the network error
     * toast is shown without any request. product_id comes from the launching intent's extras, not
     * from the form.
     */
    public void callAPINotify() {
        lay_loading.setVisibility(View.VISIBLE);
        if(new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls getResponse = (GetInstance.getRetrofit(context)).create(ApiCalls.class);

            final HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            data.put("first_name", edit_first_name.getText().toString());
            data.put("last_name", edit_last_name.getText().toString());
            data.put("mobile", edit_mobile.getText().toString());
            data.put("email", edit_email.getText().toString());
            data.put("product_id", getIntent().getStringExtra("product_id"));
            data.put("remark", "Product Notify");
            data.put("platform", "Android");

            // The api key is left out of the log
            HashMap<String, String> logData = new HashMap<>(data);
            logData.remove("api_key");
            Log.d(TAG, "API Call product_notify:" + logData);
            // Retrofit runs the request in the background and delivers onResponse or onFailure on
            // the main thread, so the callbacks can touch views directly.
            Call call = getResponse.product_notify(data);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call product_notify:"+response.body());
                    // Only HTTP 2xx codes pass. Any other code gets the generic error toast.
                    if (response.isSuccessful()) {
                        // The body is turned back into JSON with Gson and read again with
                        // org.json. It must hold a data object with string status and msg fields;
                        // a missing key throws JSONException and leads to the generic error toast.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject new_obj = new JSONObject(json);
                            JSONObject jsonObject = new_obj.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");

                            // The comparison ignores case, so "true" and "TRUE" both count as
                            // success. Any other value shows msg as a toast and leaves the form as
                            // it is.
                            if (status.equalsIgnoreCase("true")) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setContentText(msg);
                                pDialog.setConfirmText("Ok");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        pDialog.dismiss();
                                        // Confirming dismisses the dialog and then finishes this
                                        // screen.
                                        finish();
                                    }
                                });
                                // The dialog cannot be cancelled, so the Ok button is its only way
                                // out, and that button also finishes the screen.
                                pDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    pDialog.show();

                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Network and conversion failures end here, with the same generic message used
                    // for an unreadable response.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this screen is the only one in its task, MainActivity is started before finishing, so
     * going back does not leave the app. Otherwise, finishing returns to the screen below.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
