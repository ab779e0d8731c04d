/*
 * Collects a medicine donation request (first name, last name, mobile, email and details) from a
 * form and posts it to the donate_medicine endpoint through Retrofit. onCreate binds the views and
 * click handlers. The submit button runs formValidate, which stops at the first failed check with
 * a toast, or else shows the loading layer and calls callAPI. On a "true" status, the asynchronous
 * response logs analytics events, clears the form and shows a success dialog whose Ok button
 * returns RESULT_OK and closes the screen. Lead events depend on the stored crm_lead preference,
 * which this screen sets after sending them.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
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
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonateMedicineActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG="DonateMedicineActivity";
    Context context;
    GlobalMethods gm;
    ImageView img_back;
    TextView txt_submit,txt_edit;
    LinearLayout lay_loading;
    Bundle bundle;
    EditText edit_first_name,edit_last_name,edit_mobile,edit_email,edit_details;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_medicine);
        context=this;
        gm=new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // init must run before listener, because listener attaches handlers to the view fields
        // that init looks up and would otherwise hit null references.
        init();
        listener();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // The Page Browse event is posted to the main looper 500 ms later rather than sent at
        // once. The screen name comes from the runtime class, so it reads
        // "DonateMedicineActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(DonateMedicineActivity.this, "Page Browse", paramsMap);
        }, 500);
    }

    public void init(){
        img_back=findViewById(R.id.img_back);
        txt_submit=findViewById(R.id.txt_submit);
        txt_edit=findViewById(R.id.txt_edit);
        lay_loading=findViewById(R.id.lay_loading);
        edit_first_name=findViewById(R.id.edit_first_name);
        edit_last_name=findViewById(R.id.edit_last_name);
        edit_mobile=findViewById(R.id.edit_mobile);
        edit_email=findViewById(R.id.edit_email);
        edit_details=findViewById(R.id.edit_details);
    }

    public void listener(){
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap on the loading layer, which listener also registers, reaches here but matches no
        // case, so it does nothing.
        switch (view.getId()){
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_submit:
                formValidate();
                break;
            case R.id.txt_edit:
                finish();
                break;

        }
    }

    /**
     * Checks run in this order and stop at the first failure, so only one toast appears; for
     * example, a blank last name together with a bad email shows only "Please enter last name."
     * The blank test uses equals(""), so a field holding only spaces passes it.
     */
    public void formValidate(){
        if(edit_first_name.getText().toString().equals("")){
            gm.showToastTop("Please enter first name.");
        } else if(edit_last_name.getText().toString().equals("")){
            gm.showToastTop("Please enter last name.");
        } else if(edit_mobile.getText().toString().equals("")){
            gm.showToastTop("Please enter mobile number.");
        } else if(!isValidMobile(edit_mobile.getText().toString())){
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if(edit_email.getText().toString().equals("")){
            gm.showToastTop("Please enter email address.");
        } else if(!emailValidator(edit_email.getText().toString())){
            gm.showToastTop("Please enter valid email address.");
        } else if(edit_details.getText().toString().equals("")){
            gm.showToastTop("Please enter details.");
        } else{
            // The loading layer is shown before callAPI, and callAPI hides it again on every
            // outcome, including the offline branch.
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private boolean isValidMobile(String phone) {
        // matches() requires the whole string to fit android.util.Patterns.PHONE, not just a part
        // of it.
        return android.util.Patterns.PHONE.matcher(phone).matches();
    }

    public boolean emailValidator(String email)
    {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    private void callAPI(){
        // Connectivity is checked first; without it no request is made, the loading layer is
        // hidden and network_error is shown.
        boolean isInternetPresent = new GlobalMethods(context).isConnectingToInternet();
        if (isInternetPresent) {

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id falls back to an empty string when none is stored, and the form values are
            // sent exactly as typed, without trimming.
            params.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("details", edit_details.getText().toString());

            // The request runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread by default, so the views below are changed directly.
            apiCalls.donate_medicine(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The loading layer is hidden first, so it disappears on every branch below,
                    // including a parse error.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG,"API Call donate_medicine:"+response.body());
                    if (response.isSuccessful()) {
                        // The body is serialised back to JSON with Gson and parsed with org.json.
                        // It must hold a "data" object with "status" and "msg", or JSONException
                        // leads to the some_error toast. getString coerces a boolean true to
                        // "true", and equalsIgnoreCase also accepts "TRUE".
                        String response_data = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObj = new JSONObject(response_data);
                            JSONObject jsonObj_data = jsonObj.getJSONObject("data");

                            String status = jsonObj_data.getString("status");
                            String res_msg = jsonObj_data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {

                                Bundle params1=new Bundle();
                                mFirebaseAnalytics.logEvent("donate_medicine",params1);
                                Log.d("mFirebaseAnalytics:","donate_medicine");

                                Bundle params3=new Bundle();
                                params3.putString("type","Donate Medicine");
                                appEventsLogger.logEvent("Contact",params3);
                                Log.d(TAG,"Contact");

                                // The lead events are sent only until the crm_lead flag is set
                                if(PreferenceConnector.readString(context,"crm_lead","0").equals("0")){
                                    Bundle params2=new Bundle();
                                    params2.putString("campaign",PreferenceConnector.readString(context,"utm_campaign",""));
                                    params2.putString("medium",PreferenceConnector.readString(context,"utm_medium",""));
                                    params2.putString("source",PreferenceConnector.readString(context,"utm_source",""));
                                    params2.putString("fb_registration_method","Donate Medicine");
                                    params2.putString("location", PreferenceConnector.readString(context,"user_current_address",""));
                                    appEventsLogger.logEvent("Lead",params2);
                                    Log.d("mFacebookAnalytics:","Lead");

                                    Bundle params4=new Bundle();
                                    params4.putString("campaign",PreferenceConnector.readString(context,"utm_campaign",""));
                                    params4.putString("medium",PreferenceConnector.readString(context,"utm_medium",""));
                                    params4.putString("source",PreferenceConnector.readString(context,"utm_source",""));
                                    params4.putString("method","Donate Medicine");
                                    params4.putString("location", PreferenceConnector.readString(context,"user_current_address",""));
                                    mFirebaseAnalytics.logEvent("generate_lead",params4);
                                    Log.d("mFirebaseAnalytics:","generate_lead");

                                    // The flag is written only after both lead events, so later
                                    // successful submissions skip them; the "0" default means they
                                    // are sent while the flag has never been written.
                                    PreferenceConnector.writeString(context,"crm_lead","1");
                                }

                                // The fields are cleared before the dialog, so the form comes back
                                // empty if the screen is still in use.
                                edit_first_name.setText("");
                                edit_last_name.setText("");
                                edit_mobile.setText("");
                                edit_email.setText("");
                                edit_details.setText("");

                                final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setTitleText("Success");
                                pDialog.setContentText(res_msg);
                                pDialog.setConfirmText("Ok");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent returnIntent = new Intent();
                                        setResult(Activity.RESULT_OK,returnIntent);
                                        finish();
                                    }

                                });
                                // With setCancelable(false), back or an outside tap cannot close
                                // the dialog; only Ok does, which sets the result and finishes.
                                pDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    pDialog.show();


                            } else {
                                // For any status other than "true", the server's msg is shown
                                // unchanged.
                                gm.showToastTop(res_msg);
                            }

                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }

                    }
                    else {
                        // A non-success HTTP code gets the generic error without reading the body.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // onFailure covers transport errors and failures to convert the body, and
                    // gives the same generic message.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        }
        else {
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack(){
        // When this activity is the root of its task, MainActivity is started before finishing, so
        // the task is not left empty; otherwise finish alone returns to the screen beneath.
        if(!isTaskRoot()) {
            finish();
        }
        else {
            startActivity(new Intent(context,MainActivity.class));
            finish();
        }
    }
}
