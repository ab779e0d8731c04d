/*
 * Shows the user's coin balance and payout account, and lets them withdraw that balance. onCreate
 * binds the layout and loads account details from get_account_details. That call fills the
 * balance, the fields for the payout method and the hidden amount field, and disables submit on a
 * zero balance. Submit posts that amount to withdrawal_coins; on success the balance label is
 * refreshed and a dialog returns RESULT_OK to the caller. Both requests share the loading overlay,
 * and each response, failure or offline path hides it.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ph.torbevik.app.databinding.ActivityWithdrawalCoinsBinding;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, so listener() registers this activity on each view whose taps it
 * handles in onClick.
 */
public class WithdrawalCoinsActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG ="WithdrawalCoinsActivity";
    ImageView img_back;
    TextView txt_submit;
    LinearLayout lay_loading;
    EditText et_amount;
    /**
     * The binding and the findViewById fields point into the same inflated layout, so et_amount
     * and binding.etAmount, and lay_loading and binding.layLoading, are the same views.
     */
    ActivityWithdrawalCoinsBinding binding;
    Context context;
    Bundle bundle;
    GlobalMethods gm;
    AppEventsLogger appEventsLogger;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Starts at "1" and is overwritten only when the loaded account reports method "1" or "2".
     */
    String withdrawal_method="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal_coins);
        context =this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // init must run before listener, because listener sets click handlers on the views that
        // init looks up; the account request then runs against views that are already wired.
        init();
        listener();
        callAPIGetAccountDetails();
        trackScreenViewed();

    }
    private void trackScreenViewed() {
        // Posts the page-browse event 500 ms later on the main thread, carrying the activity's
        // simple class name as screen_name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(WithdrawalCoinsActivity.this, "Page Browse", eventProperties);
        }, 500);
    }

    public void init()
    {
        img_back=findViewById(R.id.img_back);
        txt_submit=findViewById(R.id.txt_submit);
        lay_loading = findViewById(R.id.lay_loading);
        et_amount=findViewById(R.id.et_amount);
        // The user never types an amount; the field stays hidden and is filled with the full
        // balance when the account details load.
        binding.etAmount.setVisibility(View.GONE);

    }

    public void listener()
    {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        // The overlay has no case in onClick, so its taps do nothing, but being clickable it takes
        // taps that would otherwise reach the form beneath it.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_submit:
                formValidate();
                break;

        }
    }

    public void formValidate(){
        // The hidden field is empty only when account details never filled it, for example after a
        // failed or offline load, or when the server sent an empty balance.
        if (et_amount.getText().toString().equals("")){
            gm.showToastTop("Please enter Coin");
        }else {
            // The overlay is shown before the request, and every path in
            // callAPIUpdateAccountDetails hides it again, including the offline branch.
            lay_loading.setVisibility(View.VISIBLE);
            callAPIUpdateAccountDetails();

        }
    }

    // validating mobile number
    private boolean isValidMobile(String phone) {
        // Defers to Android's loose phone pattern, which accepts digits with common separators
        // such as spaces, dashes and parentheses.
        return Patterns.PHONE.matcher(phone).matches();
    }

    //validating email id
    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    //Withdraw coins
    private void callAPIUpdateAccountDetails() {
        // Offline, no request is made; the overlay is hidden and a network error toast is shown.
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("api_key", "YOUR_API_KEY");
            // An absent stored user id is sent as an empty string rather than stopping the
            // request.
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // Sends the balance string loaded earlier, unchanged, so a withdrawal always asks for
            // the whole balance.
            map.put("amount", et_amount.getText().toString());
            Call<Object> call = service.withdrawal_coins(map);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call withdrawal_coins:" + response.body());

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The untyped body is turned back into JSON text so org.json can read the
                        // nested "data" object; a missing "data", status, msg or coins key throws
                        // JSONException and lands in the generic error toast.
                        String json = gson.toJson(response.body());
                        JSONObject obj2 = null;
                        try {
                            obj2 = new JSONObject(json);
                            JSONObject obj = obj2.getJSONObject("data");

                            String status = obj.getString("status");
                            String msg = obj.getString("msg");
                            // Status is compared case-insensitively, so "TRUE" also counts as
                            // success; any other status shows the server's msg instead.
                            if (status.equalsIgnoreCase("true")) {
                                String coins = obj.getString("coins");
                                // Shows the remaining balance returned by the server, prefixed
                                // with the peso sign.
                                binding.txtCoins.setText("\u20b1 " + coins);
                                SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                alert.setTitleText("Success");
                                alert.setContentText(msg);
                                alert.setConfirmText("Ok");

                                alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent resultIntent = new Intent();
                                        // Closing with RESULT_OK lets the calling screen know that
                                        // a withdrawal went through.
                                        setResult(Activity.RESULT_OK, resultIntent);
                                        finish();
                                    }
                                });
                                // Not cancelable, so only the confirm button closes the dialog,
                                // which makes sure setResult runs.
                                alert.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    alert.show();
                            }else {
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
                    // Transport failures such as timeouts come here and get the same generic
                    // message as a bad HTTP status.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }


    //Get Account Details
    private void callAPIGetAccountDetails() {
        // The form stays hidden until the response reports "true" or "not_found"; on any other
        // outcome, including offline, only a toast appears.
        binding.scrollView.setVisibility(View.GONE);
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            Call<Object> call = service.get_account_details(map);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_account_details:" + response.body());

                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject obj2 = null;
                        try {
                            obj2 = new JSONObject(json);
                            JSONObject obj = obj2.getJSONObject("data");

                            String status = obj.getString("status");
                            String msg = obj.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // This local shadows the field; the field is written through
                                // WithdrawalCoinsActivity.this only for the two known methods.
                                String withdrawal_method=obj.getString("withdrawal_method");
                                String account_holder=obj.getString("account_holder");
                                String account_number=obj.getString("account_number");
                                String withdrawal_number=obj.getString("withdrawal_number");
                                String coins = obj.getString("coins");
                                binding.txtCoins.setText("\u20b1 " +coins);
                                // Fills the hidden amount field that formValidate checks and
                                // callAPIUpdateAccountDetails sends.
                                binding.etAmount.setText(coins);

                                if(withdrawal_method.equals("1")){
                                    WithdrawalCoinsActivity.this.withdrawal_method=withdrawal_method;
                                    // Appends the bold method name to the label text already in
                                    // the layout, so a label such as "Method: " becomes "Method:
                                    // <b>…</b>".
                                    binding.txtWithdrawMethod.setText(Html.fromHtml(binding.txtWithdrawMethod.getText() + "<b>" + getString(R.string.bank_transfer)+ "</b>"));
                                    binding.txtAccountHolder.setVisibility(View.VISIBLE);
                                    binding.txtAccountNumber.setVisibility(View.VISIBLE);
                                    binding.txtWithdrawNumber.setVisibility(View.GONE);
                                }else if(withdrawal_method.equals("2")){
                                    WithdrawalCoinsActivity.this.withdrawal_method=withdrawal_method;
                                    binding.txtWithdrawMethod.setText(Html.fromHtml(binding.txtWithdrawMethod.getText() + "<b>" + getString(R.string.gcash)+ "</b>"));
                                    binding.txtAccountHolder.setVisibility(View.GONE);
                                    binding.txtAccountNumber.setVisibility(View.GONE);
                                    binding.txtWithdrawNumber.setVisibility(View.VISIBLE);
                                }

                                // All three labels get their bold values even when hidden; which
                                // ones show depends on the method branch above, or on layout
                                // defaults for an unknown method.
                                binding.txtAccountHolder.setText(Html.fromHtml(binding.txtAccountHolder.getText() + "<b>" + account_holder + "</b>"));
                                binding.txtAccountNumber.setText(Html.fromHtml(binding.txtAccountNumber.getText() + "<b>" + account_number + "</b>"));
                                binding.txtWithdrawNumber.setText(Html.fromHtml(binding.txtWithdrawNumber.getText() + "<b>" + withdrawal_number + "</b>"));
                                binding.scrollView.setVisibility(View.VISIBLE);

                                // Only the exact strings "0" and "0.00" disable submit; for
                                // example "0.50" leaves it enabled. Alpha 90 out of 255 dims the
                                // button to signal this.
                                if(coins.equals("0") || coins.equals("0.00")) {
                                    binding.txtSubmit.setEnabled(false);
                                    binding.txtSubmit.getBackground().setAlpha(90);
                                }

                            }else  if(status.equalsIgnoreCase("not_found")) {
                                // An account that has not been set up still shows the form, with
                                // only the layout's default labels.
                                binding.scrollView.setVisibility(View.VISIBLE);
                            }
                            else {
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

    public void goBack() {
        // When this screen is the root of its task, it opens MainActivity before finishing, so
        // going back does not leave the app.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
