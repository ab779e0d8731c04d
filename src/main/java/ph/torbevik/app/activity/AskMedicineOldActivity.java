/*
 * Collects a name, a mobile number, an email and a medicine name, checks them locally, and posts
 * them to the ask_for_medicine endpoint. onCreate binds the views, makes this activity the click
 * handler, fills the medicine field from the search_text extra and schedules a screen-view event.
 * A tap on submit runs formValidate, which stops at the first failing rule and shows a toast. Only
 * when every rule passes does it show the loading overlay and call callAPI. The asynchronous
 * callback hides the overlay; on a "true" status it logs analytics events, clears the form and
 * shows a success dialog whose Ok returns RESULT_OK to the caller.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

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

public class AskMedicineOldActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AskMedicineActivity";

    ImageView img_back;
    LinearLayout lay_loading;
    TextView txt_submit, txt_edit;
    EditText edit_first_name, edit_last_name, edit_email, edit_mobile, edit_medicine;
    GlobalMethods gm;
    Context context;
    /**
     * Starts empty so that the setText call in onCreate has a value when the screen was opened
     * without extras.
     */
    String search_text = "";
    Bundle bundle;

    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_medicine);
        context = this;
        gm = new GlobalMethods(context);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but lack this key, getString returns null, and setText(null) on the
            // field then shows it empty.
            search_text = bundle.getString("search_text");
        }
        init();
        listener();

        // Must run after init(), because edit_medicine stays null until findViewById has run.
        edit_medicine.setText(search_text);

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Posted to the main looper with a 500 ms delay, so the Page Browse event is sent half a
        // second after onCreate rather than during it; the screen name sent is the runtime class
        // name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", attributes);
        }, 500);
    }

    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_submit = (TextView) findViewById(R.id.txt_submit);
        txt_edit = (TextView) findViewById(R.id.txt_edit);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);

        edit_first_name = (EditText) findViewById(R.id.edit_first_name);
        edit_last_name = (EditText) findViewById(R.id.edit_last_name);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        edit_email = (EditText) findViewById(R.id.edit_email);
        edit_medicine = (EditText) findViewById(R.id.edit_medicine);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        // onClick has no branch for the overlay, but a view with a listener is clickable, so while
        // it is visible it absorbs taps meant for the form beneath.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the edit link both just close the screen; only submit starts
        // validation.
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.txt_submit) {
            formValidate();
        } else if (id == R.id.txt_edit) {
            finish();
        }
    }

    public void formValidate() {
        String str_mob = edit_mobile.getText().toString();
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
        } else if (edit_last_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter last name.");
        } else if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
        } else if (str_mob.substring(0, 1).equals("0")) {
            gm.showToastTop("Please enter valid mobile number.");
        } else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (edit_email.getText().toString().equals("")) {
            gm.showToastTop("Please enter email address.");
        } else if (!emailValidator(edit_email.getText().toString())) {
            gm.showToastTop("Please enter valid email address.");
        } else if (edit_medicine.getText().toString().equals("")) {
            gm.showToastTop("Please enter medicine name.");
        } else {
            // The overlay is shown before the request starts; callAPI hides it again on the
            // offline path, on failure and on every response.
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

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

    // call API
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // Falls back to an empty user_id when none has been stored in preferences.
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("medicine", edit_medicine.getText().toString());
            apiCalls.ask_for_medicine(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call ask_for_medicine:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is turned back into a JSON string with Gson and parsed again;
                        // it must hold data.status and data.msg, and if either is missing a
                        // JSONException leads to the generic error toast.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String result_msg = jsonObject.getString("msg");
                            // Compared without regard to case, so "True" also counts as success;
                            // any other value shows the server's msg instead.
                            if (status.equalsIgnoreCase("true")) {
                                Bundle bundle = new Bundle();
                                mFirebaseAnalytics.logEvent("ask_medicine", bundle);
                                Log.d("mFirebaseAnalytics:", "Ask for Medicine");

                                Bundle parameters = new Bundle();
                                appEventsLogger.logEvent("SubmitApplication");
                                Log.d(TAG, "SubmitApplication");

                                // Built before the fields are cleared below, so AppsFlyer receives
                                // the values that were submitted; clearing first would send empty
                                // strings.
                                Map<String, Object> customerMap = new HashMap<>();
                                customerMap.put("first_name", edit_first_name.getText().toString());
                                customerMap.put("last_name", edit_last_name.getText().toString());
                                customerMap.put("mobile", edit_mobile.getText().toString());
                                customerMap.put("email", edit_email.getText().toString());
                                customerMap.put("medicine", edit_medicine.getText().toString());

                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "ask_medicine", customerMap);

                                // crm_lead defaults to "0" and is set to "1" after the first
                                // success, so generate_lead and Lead are logged only once for as
                                // long as that preference is kept.
                                String crm_lead = PreferenceConnector.readString(context, "crm_lead", "0");
                                if (crm_lead.equals("0")) {
                                    Bundle bundle1 = new Bundle();
                                    mFirebaseAnalytics.logEvent("generate_lead", bundle1);
                                    Log.d("mFirebaseAnalytics:", "generate_lead");

                                    appEventsLogger.logEvent("Lead");
                                    Log.d(TAG, "Lead");

                                    PreferenceConnector.writeString(context, "crm_lead", "1");
                                }

                                edit_first_name.setText("");
                                edit_last_name.setText("");
                                edit_mobile.setText("");
                                edit_email.setText("");
                                edit_medicine.setText("");

                                // Show Popup
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText("Success");
                                sweetAlertDialog.setContentText(result_msg);
                                sweetAlertDialog.setConfirmText("Ok");
                                // The dialog cannot be cancelled, so Ok is the only way out; it
                                // sets RESULT_OK for the caller and closes this screen.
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
                    // Network or conversion errors end here; the overlay is hidden and the form
                    // keeps its input so the user can try again.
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
