/*
 * Collects a lab test request through a four-step form (name, mobile, email, description) and
 * posts it to the server together with a lab test chosen from a list fetched at start-up. onCreate
 * looks up the views, shows a placeholder choice in the spinner, starts the test-name fetch and
 * pre-fills the name and mobile from stored preferences. Each Next button checks its own step
 * before swapping which step layout is visible. The last step calls callAPI, which sends the form
 * along with the `test_name` id kept by the spinner listener. On success, callAPI logs analytics
 * events, clears the fields and shows a dialog that finishes the screen with RESULT_OK.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityLabTestBinding;
import ph.torbevik.app.model.SpinnerCategory_Model;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabTestActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    /**
     * Id of the selected test, taken from the chosen spinner model; an empty string means the
     * "Choose..." placeholder or nothing is selected, and that empty value is sent as is.
     */
    String test_name="";
    ActivityLabTestBinding binding;
    Bundle bundle;
    GlobalMethods gm;
    SearchableSpinner spinner_test_name;
    /**
     * Backing list for the spinner adapter; callAPIItemList replaces it with a new list and
     * rebinds the adapter rather than mutating the one already bound.
     */
    ArrayList<SpinnerCategory_Model> spinnertest_name_models=new ArrayList<SpinnerCategory_Model>();
    ImageView img_back;
    TextView txt_submit,txt_edit;
    LinearLayout lay_loading;
    EditText edit_first_name,edit_last_name,edit_mobile,edit_email,edit_details;
    private static final String TAG = "LabTestActivity";
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so the extra dex files are loaded before anything else
        // in the activity runs.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(LabTestActivity.this, R.layout.activity_lab_test);
        context = LabTestActivity.this;

        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(LabTestActivity.this);
        // init must run before listener and before any validation handler, because those read the
        // view fields that init assigns.
        init();
        listener();
        // The placeholder entry with an empty id gives the spinner something to show while the
        // fetch runs; callAPIItemList adds the same entry again when it rebuilds the list.
        spinnertest_name_models.add(new SpinnerCategory_Model("","Choose..."));
        spinnertest_name();
        callAPIItemList();

        // The binding fields refer to the same views that init found by id, so these stored values
        // appear in the fields the validators read.
        binding.editFirstName.setText(PreferenceConnector.readString(context,"user_first_name",""));
        binding.editLastName.setText(PreferenceConnector.readString(context,"user_last_name",""));
        binding.editMobile.setText(PreferenceConnector.readString(context,"user_mobile",""));

        // Only one step layout is visible at a time; the handlers below move forward and back by
        // hiding the current step and showing its neighbour.
        binding.layStepName.setVisibility(View.VISIBLE);
        binding.layStepMobile.setVisibility(View.GONE);
        binding.layStepEmail.setVisibility(View.GONE);
        binding.layStepMessage.setVisibility(View.GONE);

        binding.btnStepNextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty checks come first, because isAlphaNumeric accepts an empty string; for
                // example "" matches the pattern with zero characters.
                if(edit_first_name.getText().toString().equals("")){
                    gm.showToastTop("Please enter first name.");
                }else if(edit_last_name.getText().toString().equals("")){
                    gm.showToastTop("Please enter last name.");
                }else if(!isAlphaNumeric(edit_first_name.getText().toString())){
                    gm.showToastTop("Please enter alphanumeric characters only. (First Name)");
                }else if(!isAlphaNumeric(edit_last_name.getText().toString())){
                    gm.showToastTop("Please enter alphanumeric characters only. (Last Name)");
                }else{
                    binding.layStepName.setVisibility(View.GONE);
                    binding.layStepMobile.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnStepPrevMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepName.setVisibility(View.VISIBLE);
                binding.layStepMobile.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(edit_mobile.getText().toString().equals("")){
                        gm.showToastTop("Please enter mobile number.");
                }else if (edit_mobile.getText().toString().substring(0,1).equals("0")){
                    gm.showToastTop("Please enter valid mobile number.");
                }else if (edit_mobile.getText().toString().length()<10){
                    gm.showToastTop("Please enter 10 digit mobile number.");
                }else if(!isValidMobile(edit_mobile.getText().toString())){
                    gm.showToastTop("Please enter 10 digit mobile number.");
                }else{
                    binding.layStepEmail.setVisibility(View.VISIBLE);
                    binding.layStepMobile.setVisibility(View.GONE);
                }
            }
        });

        binding.btnStepPrevEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepMobile.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(edit_email.getText().toString().equals("")){
                    gm.showToastTop("Please enter email address.");
                }else if((!edit_email.getText().toString().equals(""))&&(!emailValidator(edit_email.getText().toString()))){
                    gm.showToastTop("Please enter valid email address.");
                }else{
                    binding.layStepMessage.setVisibility(View.VISIBLE);
                    binding.layStepEmail.setVisibility(View.GONE);
                }
            }
        });

        binding.txtEmailSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepMessage.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepPrevMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.layStepEmail.setVisibility(View.VISIBLE);
                binding.layStepMessage.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description is the only field checked on this step; the earlier steps have
                // already validated name, mobile and email before this one can be reached.
                if(edit_details.getText().toString().equals("")){
                    gm.showToastTop("Please enter description.");
                }else{
                    // The loading overlay stays up until callAPI hides it, either in a callback or
                    // straight away when there is no connection.
                    lay_loading.setVisibility(View.VISIBLE);
                    callAPI();
                }
            }
        });
        trackScreenViewed();
    }

    /**
     * The pattern allows only ASCII letters, digits and whitespace in any amount; for example,
     * "Mary Ann" passes, while "O'Neil" and "José" fail.
     */
    public static boolean isAlphaNumeric(String s) {
        String pattern= "^[a-zA-Z0-9\\s]*$";
        return s != null && s.matches(pattern);
    }

    /**
     * The event is posted 500 ms later on the main looper; screen_name is the simple class name,
     * "LabTestActivity".
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(LabTestActivity.this, "Page Browse", eventValue);
        }, 500);
    }

    public void init(){
        spinner_test_name=(SearchableSpinner) findViewById(R.id.spinner_test_name);
        img_back=(ImageView) findViewById(R.id.img_back);
        txt_submit=(TextView) findViewById(R.id.txt_submit);
        txt_edit=(TextView) findViewById(R.id.txt_edit);
        lay_loading=(LinearLayout)findViewById(R.id.lay_loading);
        edit_first_name=(EditText)findViewById(R.id.edit_first_name);
        edit_last_name=(EditText)findViewById(R.id.edit_last_name);
        edit_mobile=(EditText)findViewById(R.id.edit_mobile);
        edit_email=(EditText)findViewById(R.id.edit_email);
        edit_details=(EditText)findViewById(R.id.edit_details);
    }

    /**
     * The activity itself handles these clicks through onClick, which decides the action by view
     * id.
     */
    public void listener(){
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        // No case in onClick matches lay_loading, so registering it only makes the overlay
        // clickable; its taps are consumed with no action.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_edit:
                finish();
                break;
            case R.id.txt_submit:
                formValidate();
                break;
        }
    }

    /**
     * A single-pass check of the whole form, used by txt_submit. Unlike the step flow, it requires
     * an email, does not run the alphanumeric or leading-zero checks, and stops at the first
     * failing field with one toast.
     */
    public void formValidate(){
        if(edit_first_name.getText().toString().equals("")){
            gm.showToastTop("Please enter first name.");
        }else if(edit_last_name.getText().toString().equals("")){
            gm.showToastTop("Please enter last name.");
        }else if(edit_mobile.getText().toString().equals("")){
            gm.showToastTop("Please enter mobile number.");
        }else if(!isValidMobile(edit_mobile.getText().toString())){
            gm.showToastTop("Please enter 10 digit mobile number.");
        }else if(edit_email.getText().toString().equals("")){
            gm.showToastTop("Please enter email address.");
        }else if((!edit_email.getText().toString().equals(""))&&(!emailValidator(edit_email.getText().toString()))){
            gm.showToastTop("Please enter valid email address.");
        }else if(edit_details.getText().toString().equals("")){
            gm.showToastTop("Please enter details.");
        }else{
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private boolean isValidMobile(String phone) {
        // Delegates to the platform's loose phone-number pattern, which checks the format only;
        // the length and leading-zero rules live in the step handler.
        return Patterns.PHONE.matcher(phone).matches();
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;

        final String EMAIL_PATTERN =
                "^[_A-Za-z0-9+-]+"
                        + "(\\.[_A-Za-z0-9+-]+)*@"
                        + "[A-Za-z0-9-]+"
                        + "(\\.[A-Za-z0-9-]+)*"
                        + "(\\.[A-Za-z]{2,})$";

        // The pattern is compiled again on every call; the result depends only on whether the
        // whole string matches.
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private void callAPI() {
        // Without a connection no request is made; the else branch hides the overlay that the
        // caller has just shown.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls call = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id comes from preferences with an empty default, so a user with no stored id
            // sends an empty value.
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("details", edit_details.getText().toString());
            params.put("test_name", test_name);
            // barangay is read through the binding directly, because init keeps no field for that
            // view.
            params.put("barangay", binding.editBarangayName.getText().toString());

            Log.d(TAG, "API Call lab_test url:https://pharmacy.example/api_v8/lab_test");

            // Builds a key:value line for each parameter for the debug log; HashMap iteration
            // gives no fixed order, so the line order may vary between calls.
            String str_param="";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // the API key is not written to the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                str_param=str_param+entry.getKey()+":"+entry.getValue()+"\n";
            }
            Log.d(TAG, "API Call lab_test parameters:\n"+str_param+"\n");
            call.lab_test(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call lab_test response:"+response.body());
                    if (response.isSuccessful()) {
                        // The body is turned back into JSON text with Gson so that org.json can
                        // walk it. A body without "data", "status" or "msg" throws JSONException
                        // and ends in the generic error toast.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject res = new JSONObject(json);
                            JSONObject data = res.getJSONObject("data");
                            String status = data.getString("status");
                            String message = data.getString("msg");
                            // The comparison ignores case, so "true" and "TRUE" both count as
                            // success; any other value shows the server's msg as a toast.
                            if (status.equalsIgnoreCase("true")) {

                                final Bundle fbBundle = new Bundle();
                                fbBundle.putString("type", "Lab Test");
                                appEventsLogger.logEvent("lab_test", fbBundle);
                                Log.d(TAG, "lab_test");

                                Bundle bundle = new Bundle();
                                bundle.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                bundle.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                bundle.putString("source", PreferenceConnector.readString(context,"utm_source",""));
                                bundle.putString("method", "Lab Test");
                                bundle.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                mFirebaseAnalytics.logEvent("lab_test", bundle);
                                Log.d("mFirebaseAnalytics:", "lab_test");

                                // The stored flag defaults to "0", so Lead and generate_lead are
                                // logged on the first successful submission only; writing "1" at
                                // the end of this block stops later submissions from logging them
                                // again.
                                if(PreferenceConnector.readString(context, "crm_lead", "0").equals("0")){
                                    final Bundle fbpixBundle=new Bundle();
                                    fbpixBundle.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                    fbpixBundle.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                    fbpixBundle.putString("source", PreferenceConnector.readString(context,"utm_source",""));
                                    fbpixBundle.putString("fb_registration_method", "Lab Test");
                                    fbpixBundle.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    appEventsLogger.logEvent("Lead",fbpixBundle);
                                    Log.d("mFacebookAnalytics:", "Lead");

                                    Bundle bundlelead = new Bundle();
                                    bundlelead.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                    bundlelead.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                    bundlelead.putString("source", PreferenceConnector.readString(context,"utm_source",""));
                                    bundlelead.putString("method", "Lab Test");
                                    bundlelead.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                    mFirebaseAnalytics.logEvent("generate_lead",bundlelead);
                                    Log.d("mFirebaseAnalytics:", "generate_lead");
                                    PreferenceConnector.writeString(context, "crm_lead", "1");
                                }
                                // The fields are cleared before the dialog appears, so a user who
                                // stays on the screen does not see the sent data again.
                                edit_first_name.setText("");
                                edit_last_name.setText("");
                                edit_mobile.setText("");
                                edit_email.setText("");
                                edit_details.setText("");
                                SweetAlertDialog finishdialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                finishdialog.setTitleText("Success");
                                finishdialog.setContentText(message);
                                finishdialog.setConfirmText("Ok");
                                // The Ok button is the only way out of the dialog, because it is
                                // made non-cancelable below; it returns RESULT_OK to the caller
                                // and closes the screen.
                                finishdialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Intent intent=new Intent();
                                        setResult(Activity.RESULT_OK,intent);
                                        finish();
                                    }
                                });
                                finishdialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    finishdialog.show();
                            } else {
                                gm.showToastTop(message);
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
     * Sets up the spinner's title and button, binds the current list through a fresh adapter and
     * reattaches the listener; it is called once with the placeholder list and again after the
     * fetch.
     */
    public void spinnertest_name() {
        spinner_test_name.setTitle("Choose...");
        spinner_test_name.setPositiveButton("OK");
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnertest_name_models);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_test_name.setAdapter(spinnerArrayAdapter);
        spinner_test_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is read from the parent rather than by position; its id
                // becomes test_name, so selecting the placeholder gives an empty test_name.
                SpinnerCategory_Model cp = (SpinnerCategory_Model) parent.getSelectedItem();
                test_name = cp.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                test_name = "";
            }
        });
    }

    /**
     * Fetches the available test names once, when the screen is created; failures show a toast and
     * leave the spinner with only the placeholder entry.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls call = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String,String> params=new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");

            Log.d(TAG, "API Call get_test_names url:https://pharmacy.example/api_v8/get_test_names");

                String str_param="";
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // the API key is not written to the log
                    if (entry.getKey().equals("api_key")) {
                        continue;
                    }
                    str_param=str_param+entry.getKey()+":"+entry.getValue()+"\n";
                }
                Log.d(TAG, "API Call get_test_names parameters:\n"+str_param+"\n");
            call.get_test_names(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_test_names:"+response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject res = new JSONObject(json);
                            JSONObject data = res.getJSONObject("data");
                            String status = data.getString("status");
                            String message = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // Each element must have string "id" and "name" keys; a missing
                                // key throws and ends in the generic error toast, and the list
                                // built so far is not bound.
                                JSONArray list = data.getJSONArray("lab_test_names");
                                // A new list is built and passed to spinnertest_name, so the
                                // adapter created earlier keeps the old list and is replaced
                                // instead of being updated.
                                spinnertest_name_models = new ArrayList<>();
                                spinnertest_name_models.add(new SpinnerCategory_Model("","Choose..."));
                                for(int i=0; i<list.length(); i++){
                                    JSONObject list_today_obj = list.getJSONObject(i);
                                    spinnertest_name_models.add(new SpinnerCategory_Model(list_today_obj.getString("id"),list_today_obj.getString("name")));
                                }
                                spinnertest_name();
                            } else {
                                gm.showToast(message);
                            }
                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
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
            // Routes the system back key through the same logic as the back image.
            goBack();
    }

    public void goBack(){
        // When this screen is the only one in its task, MainActivity is started before finishing,
        // so going back leads into the app instead of out of it.
        if(!isTaskRoot()){
            finish();
        }else{
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
