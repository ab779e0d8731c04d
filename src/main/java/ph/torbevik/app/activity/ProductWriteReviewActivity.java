/*
 * Collects a product review from the signed-in user and posts it to the server. init fills name,
 * email and mobile from stored preferences and locks them. It also wires the rating spinner, whose
 * choice lives in the shared rating field. Submitting runs signUpValidate, which checks every
 * field in a fixed order and calls callAPINotify only when all checks pass. That method sends the
 * form through Retrofit. Its callback either shows a success dialog whose Ok button closes the
 * screen, or shows an error toast. The gender and rating fields are shared between the spinner
 * callbacks, the validation and the request.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductWriteReviewActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ProductWriteReviewActivity";
    Context context;
    Bundle bundle;
    GlobalMethods gm;
    EditText edit_first_name,edit_mobile,edit_email,edit_password,edit_referral_code,edit_review_description;
    TextView txt_submit,txt_edit;

    LinearLayout lay_loading;
    String mobile="",type="";
    ImageView img_back;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    /**
     * Set true only when a mobile number arrives with the launch data; the mobile field's text
     * watcher clears it again on any later edit.
     */
    boolean otp_verified = false;
    Spinner spinner_gender,spinner_rating;

    /**
     * Index 0 of each list is a prompt; choosing it maps the field back to empty, which validation
     * then rejects.
     */
    String[] gender_list = {"Select Gender", "Male", "Female"};
    String[] rating_list = {"Select Rating", "1", "2", "3", "4","5"};
    String gender ="";
    String rating ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_write_review);
        context = this;
        gm = new GlobalMethods(context);
        if (bundle != null){
            mobile = bundle.getString("mobile");
            type = bundle.getString("type");
            if (!mobile.equals("")){
                otp_verified = true;
            }
        }
        init();
        listener();
    }

    public void init(){
        img_back = findViewById(R.id.img_back);
        edit_first_name = findViewById(R.id.edit_first_name);
        txt_submit = findViewById(R.id.txt_submit);
        txt_edit = findViewById(R.id.txt_edit);
        lay_loading = findViewById(R.id.lay_loading);
        spinner_rating = findViewById(R.id.spinner_Rating);
        spinner_gender = findViewById(R.id.spinner_gender);
        edit_review_description = findViewById(R.id.edit_review_description);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_email = findViewById(R.id.edit_email);
        edit_password = findViewById(R.id.edit_password);
        edit_referral_code = findViewById(R.id.edit_referral_code);

        edit_mobile.setText(mobile);

        edit_first_name.setText(PreferenceConnector.readString(context,"user_full_name",""));
        edit_email.setText(PreferenceConnector.readString(context,"user_email",""));
        // This replaces the launch-data mobile written just above with the number stored in the
        // profile.
        edit_mobile.setText(PreferenceConnector.readString(context,"user_mobile",""));
        // Only the three known stored values are copied. Any other value leaves gender empty, and
        // because the gender spinner is hidden below, submitting then stops at the gender check.
        if (PreferenceConnector.readString(context,"user_gender","").equals("Male")){
            gender ="Male";
        }else if (PreferenceConnector.readString(context,"user_gender","").equals("Female")){
            gender ="Female";
        }else if (PreferenceConnector.readString(context,"user_gender","").equals("Others")){
            gender ="Others";
        }
        // The user cannot change these fields, so the name, email and mobile sent with the review
        // are the stored profile values.
        edit_first_name.setEnabled(false);
        edit_email.setEnabled(false);
        edit_mobile.setEnabled(false);
        spinner_gender.setVisibility(View.GONE);

        Log.d("dfjdns","dhfdh: "+gender);

        // The watcher is added after the setText calls, so filling the field above does not clear
        // otp_verified; only a later edit does.
        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                otp_verified = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The spinner position equals the array index, so the callbacks read the chosen text
        // straight from gender_list.
        ArrayAdapter gender_adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, gender_list);
        gender_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_gender.setAdapter(gender_adapter);
        spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                if (gender_list[position].equals("Select Gender")){
                    gender = "";
                }else {
                    gender = gender_list[position];
                }
            }
            public void onNothingSelected(AdapterView<?> parent){
                gender = "";
            }
        });

        ArrayAdapter rating_adapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, rating_list);
        rating_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_rating.setAdapter(rating_adapter);
        // For example, picking "4" at position 4 sets rating to "4", while position 0 sets it back
        // to "".
        spinner_rating.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                if (rating_list[position].equals("Select Rating")){
                    rating = "";
                }else {
                    rating = rating_list[position];
                }
            }
            public void onNothingSelected(AdapterView<?> parent){
                rating = "";
            }
        });

    }

    public void listener(){
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        // onClick has no case for lay_loading. The listener only makes the overlay clickable, so
        // it takes the taps meant for controls under it while a request runs.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_submit:
                signUpValidate();
                break;
            // Closes the screen directly, skipping goBack's task-root check.
            case R.id.txt_edit:
                finish();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, each showing one toast. The empty
     * checks come before substring(0,1), so that call never sees an empty string. For example,
     * "0917123456" fails the leading-zero check, and the nine-digit "917123456" fails the length
     * check.
     */
    public void signUpValidate(){
        String mobile_no = edit_mobile.getText().toString();

        if (edit_first_name.getText().toString().equals("")){
            gm.showToastTop("Please enter your name.");
        }else if (edit_mobile.getText().toString().equals("")){
            gm.showToastTop("Please enter mobile number.");
        }else if (edit_email.getText().toString().equals("")){
            gm.showToastTop("Please enter email address.");
        }else if (mobile_no.substring(0,1).equals("0")){
            gm.showToastTop("Please enter valid mobile number.");
        }else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        }else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        }else if (!edit_email.getText().toString().equals("") && !emailValidator(edit_email.getText().toString())){
            gm.showToastTop("Please enter valid email address.");
        }else if (gender.equals("")) {
            gm.showToastTop("Please select a Gender");
        }else if (rating.equals("")){
            gm.showToastTop("Please select a Rating");
        }else if (edit_review_description.getText().toString().equals("")){
            gm.showToastTop("Please enter your review.");
        }
        else {
            lay_loading.setVisibility(View.VISIBLE);
            callAPINotify();
        }
    }

    /**
     * Pattern.matches needs the whole string to fit Android's phone pattern, so text after a valid
     * number makes it fail.
     */
    private boolean isValidMobile(String phone) {
        boolean check;
        if (!Pattern.matches(Patterns.PHONE.pattern(), phone)) {
            check = false;
        } else {
            check = true;
        }
        return check;
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * toggleSoftInput flips the keyboard's current state rather than setting it, so the result
     * depends on whether the keyboard is already up.
     */
    public void closeKeyboard() {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private void hideKeyboard(EditText editText) {
        InputMethodManager mgr = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // The toggle runs only while the input method manager reports itself active.
        if(mgr.isActive()) {
            mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Offline, the overlay is hidden again and a network error toast shows. Online, each path
     * through the callback hides lay_loading before it shows a dialog or toast.
     */
    public void callAPINotify(){
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            // Gender is sent as a code: "2" for Male and "1" for anything else, so Female and
            // Others send the same value.
            String gender_code ="1";
            if (gender.equals("Male")) {
                gender_code = "2";
            }
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            param.put("reviewer_name", edit_first_name.getText().toString());
            param.put("mobile", edit_mobile.getText().toString());
            param.put("reviewer_email", edit_email.getText().toString());
            // product_id is read from the launching intent's extras; the request goes out with
            // whatever value is there.
            param.put("product_id",getIntent().getStringExtra("product_id"));
            param.put("gender", gender_code);
            param.put("rating", rating);
            param.put("review_desc", edit_review_description.getText().toString());
            param.put("platform", "Android");
            Log.d("ProductWriteReviewActivity", "API Call product_review:" + param);
            Call call = apiCalls.user_review(param);

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, final Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d("ProductWriteReviewActivity", "API Call product_review:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // Gson turns the body back into JSON text so org.json can read status and
                        // message. A missing key throws JSONException, which ends in the generic
                        // error toast.
                        String json = gson.toJson(response.body());
                        try {
                            JSONObject data = new JSONObject(json);
                            String status = data.getString("status");
                            final String message = data.getString("message");

                            // The status is compared case-insensitively, so "True" also counts as
                            // success.
                            if (status.equalsIgnoreCase("true")) {
                                final SweetAlertDialog pDialog = new SweetAlertDialog(ProductWriteReviewActivity.this.context, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setContentText(message);
                                pDialog.setConfirmText("Ok");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        pDialog.dismiss();
                                        finish();
                                    }
                                });
                                // Because the dialog cannot be cancelled, only Ok closes it, and
                                // Ok also finishes the activity.
                                pDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    pDialog.show();
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToast(message);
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
     * When this is the task's only activity, MainActivity is started before finishing, so going
     * back stays inside the app instead of leaving it.
     */
    public void goBack(){
        if (!isTaskRoot()){
            finish();
        }else {
            Intent intent = null;
            intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
