/*
 * Lets a signed-in user change the account password: formValidate checks three fields locally,
 * then callAPI posts them with the stored user id and reports the server's verdict. onCreate looks
 * up views in init, wires clicks in listener and schedules a screen-view event. The loading
 * overlay is shown before the request and hidden again in the response, failure and offline
 * branches. A success dialog closes the screen once the user acknowledges it.
 */
package ph.torbevik.app.activity;

import android.content.Context;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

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

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ChangePasswordActivity";

    /**
     * Helper built once in onCreate; the toasts in this class go through it.
     */
    GlobalMethods gm;
    Bundle bundle;
    Context context;
    ImageView img_back;
    TextView txt_submit;
    LinearLayout lay_loading;
    EditText edit_current_password;
    EditText edit_new_password;
    EditText edit_confirm_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        context = this;
        gm = new GlobalMethods(context);

        // init must run before listener, because listener attaches handlers to the views that init
        // looks up.
        init();
        listener();
        trackScreenViewed();
    }

    private void trackScreenViewed(){
        // report the screen view to Smartech after a short delay
        int delay = 500; // half a second in milliseconds
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    HashMap<String, Object> profileProperties = new HashMap<>();
                    // getSimpleName on the runtime class gives the activity's own name, here
                    // ChangePasswordActivity, as the screen_name property.
                    profileProperties.put("screen_name", this.getClass().getSimpleName());
                    SmartechHelper.trackEvent(this,"Page Browse",profileProperties);
                },
                delay
        );
    }

    public void init() {
        img_back = findViewById(R.id.img_back);
        txt_submit = findViewById(R.id.txt_submit);
        lay_loading = findViewById(R.id.lay_loading);
        edit_current_password = findViewById(R.id.edit_current_password);
        edit_new_password = findViewById(R.id.edit_new_password);
        edit_confirm_password = findViewById(R.id.edit_confirm_password);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        // onClick has no case for the overlay, so this listener does nothing when tapped;
        // registering it makes the overlay clickable, so taps while a request runs land on it and
        // not on the form beneath.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only back and submit have cases; any other id, the overlay included, falls through with
        // no action.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_submit:
                formValidate();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so each tap shows at most one toast.
     * Fields are compared as raw text, so a trailing space counts: a new password of 'abc ' with a
     * confirmation of 'abc' is rejected.
     */
    public void formValidate() {
        if (edit_current_password.getText().toString().equals("")) {
            gm.showToastTop("Please enter current password.");
        } else if (edit_new_password.getText().toString().equals("")) {
            gm.showToastTop("Please enter new password.");
        } else if (edit_confirm_password.getText().toString().equals("")) {
            gm.showToastTop("Please enter confirm password");
        } else if (!edit_new_password.getText().toString().equals(edit_confirm_password.getText().toString())) {
            gm.showToastTop("Please enter confirm password");
        } else {
            // The overlay goes up before the request; callAPI's offline branch or one of its
            // callbacks takes it down again.
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private boolean isValidMobile(String phone) {
        // matches() requires the whole string to fit Patterns.PHONE, so a number followed by extra
        // text fails.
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

    private void callAPI() {
        // A fresh helper checks connectivity; when offline, no request is made, the overlay is
        // hidden and a network toast is shown.
        if (new GlobalMethods(ChangePasswordActivity.this.context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(ChangePasswordActivity.this.context).create(ApiCalls.class);
            HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            // user_id is read from stored preferences with an empty default, so with nothing
            // stored an empty id is sent.
            data.put("user_id", PreferenceConnector.readString(ChangePasswordActivity.this.context, "user_id", ""));
            data.put("current_password", edit_current_password.getText().toString());
            data.put("new_password", edit_new_password.getText().toString());
            data.put("confirm_password", edit_confirm_password.getText().toString());

            Log.d(TAG, "API Call change_password url:https://api.example/api_v8/change_password");
            String params = "";
            for (Map.Entry<String, String> entry : data.entrySet()) {
                // values hold passwords and the key, so only the names are logged
                params = params + entry.getKey() + ":***" + "\n";
            }
            Log.d(TAG, "API Call change_password parameters:\n" + params + "\n");

            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, which is why they can touch views directly.
            Call<JsonObject> call = apiCalls.change_password(data);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call change_password response:" + response.body());
                    if (response.isSuccessful()) {
                        // The Gson tree is turned back into text so that org.json can walk it. The
                        // reply must hold a data object with status and msg strings; otherwise a
                        // JSONException leads to the generic error toast.
                        String gson = new Gson().toJson(response.body());
                        try {
                            JSONObject result = new JSONObject(gson);
                            JSONObject data = result.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            // status is compared ignoring case, so 'TRUE' also counts as success;
                            // any other value shows the server's msg unchanged.
                            if (status.equalsIgnoreCase("true")) {
                                edit_current_password.setText("");
                                edit_new_password.setText("");
                                edit_confirm_password.setText("");


                                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setTitleText("Success");
                                pDialog.setContentText(msg);
                                pDialog.setConfirmText("Ok");
                                // Ok dismisses the dialog and closes the screen. Because the
                                // dialog is not cancelable, this button is the only way out of it
                                // after a success.
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        pDialog.dismiss();
                                        finish();
                                    }
                                });
                                pDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    pDialog.show();
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException error) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // A non-2xx reply has no parsed body, so only the generic error is shown.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network errors and response conversion failures end up here; the overlay is
                    // cleared so the form can be used again.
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
