/*
 * Shows and edits the user's payout details: either a bank account (method "1") or a Gcash number
 * (method "2"). onCreate binds the views, wires the radio group that switches which inputs are
 * visible and sets withdrawal_method, then fetches the saved details at once with
 * callAPIGetAccountDetails, keeping the form hidden until the server answers. Submit runs
 * formValidate, which requires only the fields of the selected method; callAPIUpdateAccountDetails
 * then posts the method together with all three fields. Both back paths go through goBack, which
 * opens MainActivity first when this screen is the root of its task.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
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
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityAccountDetailsBinding;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAccountDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AccountDetailsActivity";

    ImageView img_back;
    LinearLayout lay_loading;
    TextView txt_submit;
    GlobalMethods gm;
    Context context;
    Bundle bundle;
    AppEventsLogger appEventsLogger;
    /**
     * Generated from the layout's ids, so binding.layLoading and lay_loading point to the same
     * overlay view, as do the binding's EditTexts and the fields found in init().
     */
    ActivityAccountDetailsBinding binding;

    EditText et_account_holder, et_account_number, et_withdrawal_number;
    RadioGroup rg_withdrawal_method;

    /**
     * Defaults to "1" (bank transfer), which matches the visibility set in init(). The radio
     * listener, formValidate, the fetch callback and the update request all read or write this
     * value.
     */
    String withdrawal_method = "1";

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view, so the findViewById calls in init()
        // work afterwards.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_details);
        context = this;
        gm = new GlobalMethods(context);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        init();
        listener();
        // Runs after init(), because its callback calls setChecked, and that fires the radio
        // listener, which uses the EditText fields.
        callAPIGetAccountDetails();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", attributes);
        }, 500);
    }

    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_submit = (TextView) findViewById(R.id.txt_submit);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);

        et_account_holder = (EditText) findViewById(R.id.et_account_holder);
        et_account_number = (EditText) findViewById(R.id.et_account_number);
        et_withdrawal_number = (EditText) findViewById(R.id.et_withdrawal_number);

        rg_withdrawal_method = (RadioGroup) findViewById(R.id.rg_withdrawal_method);

        // Only the bank fields are visible at first, which matches the default method "1".
        et_withdrawal_number.setVisibility(View.GONE);

        // Chooses the method by the button's label, so the labels must read exactly "Bank
        // Transfer" or "Gcash"; any other label leaves the method and the visibility unchanged.
        // The listener also fires when setChecked is called from code, as in the fetch callback.
        rg_withdrawal_method.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // The group also reports a change for the button being unchecked, and this guard
                // ignores that case.
                if (radioButton.isChecked()) {
                    String selected = radioButton.getText().toString();
                    if(selected.equals("Bank Transfer")) {
                        withdrawal_method = "1";
                        et_account_holder.setVisibility(View.VISIBLE);
                        et_account_number.setVisibility(View.VISIBLE);
                        et_withdrawal_number.setVisibility(View.GONE);
                    } else if(selected.equals("Gcash")) {
                        withdrawal_method = "2";
                        et_account_holder.setVisibility(View.GONE);
                        et_account_number.setVisibility(View.GONE);
                        et_withdrawal_number.setVisibility(View.VISIBLE);
                    }
                }

                Log.d(TAG,"radio group --> "+getString(R.string.withdrawal_method)+"-->"+withdrawal_method);
            }
        });
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        // The overlay has no branch in onClick; the listener just makes it clickable, so it
        // absorbs taps on the form while a request runs.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            goBack();
        } else if (id == R.id.txt_submit) {
            formValidate();
        }
    }

    public void formValidate() {
        // Only the fields of the selected method are required. With method "2", empty bank fields
        // pass, and only an empty Gcash number stops the submit.
        if(withdrawal_method.equals("1") && et_account_holder.getText().toString().equals("")) {
            gm.showToastTop(getString(R.string.msg_account_holder));
        } else if(withdrawal_method.equals("1") && et_account_number.getText().toString().equals("")) {
            gm.showToastTop(getString(R.string.msg_account_number));
        } else if(withdrawal_method.equals("2") && et_withdrawal_number.getText().toString().equals("")) {
            gm.showToastTop(getString(R.string.msg_withdrawal_number));
        } else {
            // Shown before the request; every outcome of callAPIUpdateAccountDetails hides it
            // again.
            lay_loading.setVisibility(View.VISIBLE);
            callAPIUpdateAccountDetails();
        }
    }

    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    // call API
    private void callAPIUpdateAccountDetails() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // All three fields are sent whatever the method. Hidden fields keep their text, so a
            // saved bank account is still sent along when Gcash is selected.
            params.put("withdrawal_method", withdrawal_method);
            params.put("account_holder", et_account_holder.getText().toString());
            params.put("account_number", et_account_number.getText().toString());
            params.put("withdrawal_number", et_withdrawal_number.getText().toString());
            apiCalls.update_account_details(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call update_account_details:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is turned back into JSON and parsed; a missing data, status or
                        // msg key throws a JSONException, which shows the generic error toast.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String result_msg = jsonObject.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // Show Popup
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText("Success");
                                sweetAlertDialog.setContentText(result_msg);
                                sweetAlertDialog.setConfirmText("Ok");
                                // The dialog cannot be cancelled, so Ok is the only way out; it
                                // returns RESULT_OK and closes this screen.
                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent data = new Intent();
                                        setResult(RESULT_OK, data);
                                        finish();
                                    }
                                });
                                sweetAlertDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    sweetAlertDialog.show();
                            } else {
                                gm.showToastTop(result_msg);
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

    private void callAPIGetAccountDetails() {
        // The form stays hidden until the response has a status of "true" or "not_found"; on any
        // other status, an HTTP error or a failure, only a toast appears.
        binding.scrollView.setVisibility(View.GONE);
        binding.layLoading.setVisibility(View.VISIBLE);

        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            apiCalls.get_account_details(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_account_details:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String result_msg = jsonObject.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // This local shadows the field of the same name, which is why the
                                // assignments below name the field through
                                // BankAccountDetailsActivity.this.
                                String withdrawal_method = jsonObject.getString("withdrawal_method");
                                String account_holder = jsonObject.getString("account_holder");
                                String account_number = jsonObject.getString("account_number");
                                String withdrawal_number = jsonObject.getString("withdrawal_number");

                                // A method other than "1" or "2" leaves the field at its current
                                // value and the radio buttons untouched, though the three texts
                                // below are still filled in.
                                if(withdrawal_method.equals("1")) {
                                    BankAccountDetailsActivity.this.withdrawal_method = withdrawal_method;
                                    // Checking the button also fires the radio listener, which
                                    // sets the visibility of the inputs to match.
                                    binding.rbBankTransfer.setChecked(true);
                                    binding.rbGcash.setChecked(false);
                                } else if(withdrawal_method.equals("2")) {
                                    BankAccountDetailsActivity.this.withdrawal_method = withdrawal_method;
                                    binding.rbBankTransfer.setChecked(false);
                                    binding.rbGcash.setChecked(true);
                                }

                                binding.etAccountHolder.setText(account_holder);
                                binding.etAccountNumber.setText(account_number);
                                binding.etWithdrawalNumber.setText(withdrawal_number);

                                binding.scrollView.setVisibility(View.VISIBLE);
                            } else if(status.equalsIgnoreCase("not_found")) {
                                binding.scrollView.setVisibility(View.VISIBLE);
                            } else {
                                // Any other status shows the server's msg; the form stays hidden.
                                gm.showToastTop(result_msg);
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

    public void goBack() {
        // When other activities sit below this one, finishing simply returns to them. As the only
        // activity in its task, it starts MainActivity first, so going back does not leave the
        // app.
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent in = new Intent(context, MainActivity.class);
            startActivity(in);
            finish();
        }
    }
}
