/*
 * Shows the signed-in user's stored profile, lets them change first name, last name, date of birth
 * and gender, and sends the change to the server. On start it fills the form from saved
 * preferences, keeps the submit button hidden, and asks the server whether updates are allowed;
 * only that reply can show the button. Submitting checks the names, shows a loading overlay and
 * posts the form. A successful reply is written back into the same preference keys the form was
 * filled from, passed to the tracking helper, and confirmed in a dialog that closes the screen.
 * The gender field and the yy/mm/dd fields are shared between the listeners, the date picker and
 * both requests.
 */
package ph.torbevik.app.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import java.util.Calendar;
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

public class UpdateProfileActivity extends AppCompatActivity implements View.OnClickListener {



    private static final String TAG = "UpdateProfileActivity";

    Context context;
    GlobalMethods gm;
    Bundle bundle;
    LinearLayout lay_loading;
    ImageView img_back;
    TextView txt_submit;
    EditText edit_first_name,edit_last_name,edit_email,edit_mobile,edit_dob;
    RadioGroup radioGroupGender;
    /**
     * Holds the gender sent to the server: first the saved preference, then the text of whichever
     * radio button is checked.
     */
    String gender="";
    /**
     * Start date for the picker, with mm zero-based as Calendar and DatePickerDialog expect; these
     * are rewritten on each openDatePicker call.
     */
    int yy, mm, dd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate so that classes in secondary dex files can
        // be loaded during the rest of startup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        context = this;
        gm = new GlobalMethods(this);

        // init must run before listener, because listener attaches click handlers to the views
        // that init looks up.
        init();
        listener();
        trackScreenViewed();
    }

    private void trackScreenViewed()
    {
        // The event is posted 500 ms later on the main thread, so it is sent after onCreate
        // returns; the screen name sent is the simple class name, "UpdateProfileActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenParams = new HashMap<>();
            screenParams.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(UpdateProfileActivity.this, "Page Browse", screenParams);
        }, 500L);
    }

    public void init(){
        img_back = findViewById(R.id.img_back);
        txt_submit = findViewById(R.id.txt_submit);
        lay_loading = findViewById(R.id.lay_loading);

        edit_first_name = findViewById(R.id.edit_first_name);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_email = findViewById(R.id.edit_email);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_dob = findViewById(R.id.edit_dob);

        // An empty string is the default for every missing key, so a user with no saved data sees
        // an empty form and gender stays "".
        String first_name = PreferenceConnector.readString(context, "user_first_name", "");
        String last_name = PreferenceConnector.readString(context, "user_last_name", "");
        String email = PreferenceConnector.readString(context, "user_email", "");
        String mobile = PreferenceConnector.readString(context, "user_mobile", "");
        String dob = PreferenceConnector.readString(context, "user_dob", "");
        gender = PreferenceConnector.readString(context, "user_gender", "");

        edit_first_name.setText(first_name);
        edit_last_name.setText(last_name);
        edit_email.setText(email);
        edit_mobile.setText(mobile);
        edit_dob.setText(dob);
        // date of birth is only set through the date picker
        edit_dob.setCursorVisible(false);
        edit_dob.setLongClickable(false);
        edit_dob.setClickable(false);
        edit_dob.setFocusable(false);
        edit_dob.setSelected(false);
        edit_dob.setKeyListener(null);
        // Email and mobile are shown greyed out and cannot be edited, and neither is put into the
        // update request.
        disableEditText(edit_email);
        disableEditText(edit_mobile);


        radioGroupGender = findViewById(R.id.radioGroupGender);
        // The listener is attached before the saved gender is restored below, so the setChecked
        // calls also run it and set gender to the checked button's label.
        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // On each change, gender is set to the label of the newly checked button.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (rb.isChecked())
                {
                    gender = rb.getText().toString();
                }

                Log.d(TAG,"radio group --> gender-->"+gender);
            }
        });

        final RadioButton rb_male = findViewById(R.id.rb_male);
        final RadioButton rb_female = findViewById(R.id.rb_female);
        final RadioButton rb_others = findViewById(R.id.rb_others);

        // Only the exact values "Male", "Female" and "Others" check a button; any other saved
        // value leaves the group unchecked and gender keeps the raw saved text.
        if (gender.equals("Male"))
        {
            rb_male.setChecked(true);
            rb_female.setChecked(false);
            rb_others.setChecked(false);
        }
        else if (gender.equals("Female"))
        {
            rb_male.setChecked(false);
            rb_female.setChecked(true);
            rb_others.setChecked(false);
        }
        else if (gender.equals("Others"))
        {
            rb_male.setChecked(true);
            rb_female.setChecked(false);
            rb_others.setChecked(true);
        }

        // The button stays hidden until callAPICheckSubmitButton gets a successful reply with an
        // is_update_profile value other than "0".
        txt_submit.setVisibility(View.GONE);
        callAPICheckSubmitButton();

    }

    /**
     * Makes a field read-only: it cannot take focus or typed input, and alpha 0.4 shows it faded.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setAlpha((float) 0.4);
    }

    public void listener(){
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        // lay_loading has no case in onClick, but setting a click listener makes it clickable.
        // While visible it absorbs taps, so the form under it cannot be used.
        lay_loading.setOnClickListener(this);
        edit_dob.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                goBack();
                break;

            case R.id.edit_dob:
                openDatePicker();
                break;

            case R.id.txt_submit:
                formValidate();
                break;
        }

    }

    /**
     * Opens the picker at the date already in the field, or at today when the field is empty.
     */
    private void openDatePicker() {
        final Calendar cal = Calendar.getInstance();
        if(!edit_dob.getText().toString().equals(""))
        {
            String currentDate = edit_dob.getText().toString();
            // The field text is expected as year-month-day joined by "-". For "1990-07-05" this
            // gives dd=5, mm=6 after the adjustment below, and yy=1990.
            String[] separated = currentDate.split("-");
            dd = Integer.valueOf(separated[2]);
            mm = Integer.valueOf(separated[1]);
            mm = mm-1; // always need to pass - 1 month from the selected date
            yy = Integer.valueOf(separated[0]);

        }
        else
        {
            yy = cal.get(Calendar.YEAR);
            mm = cal.get(Calendar.MONTH);
            dd = cal.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month and day are zero-padded to two digits, so the text keeps the
                // year-month-day layout that the parsing above reads back.
                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear + 1);
                String DateMonth = String.valueOf(monthOfYear + 1);
                String DateDay = String.valueOf(dayOfMonth);

                // Example: picking 4 March 1990 gives monthOfYear 2, so DateMonth becomes "03" and
                // DateDay becomes "04", and the field shows "1990-03-04".
                if ((monthOfYear + 1) < 10) {

                    DateMonth = String.format("%02d", (monthOfYear + 1));

                } else {
                    DateMonth = month;
                }

                if (dayOfMonth < 10) {
                    DateDay = String.format("%02d", dayOfMonth);

                } else {
                    DateDay = day;
                }
                Log.d(TAG,year + "/" + DateMonth + "/" + DateDay);
                String status_date = year + "-" + DateMonth + "-" + DateDay;
                edit_dob.setText(status_date);
            }
        }, yy ,mm, dd);
        // A maximum of the current time means no future birth date can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Only first and last name are checked for an empty value, first name before last name, and
     * only the first failure is shown. When both pass, the loading overlay is shown before the
     * request is made.
     */
    public void formValidate(){
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
        }
        else if (edit_last_name.getText().toString().equals(""))
        {
            gm.showToastTop("Please enter last name.");
        }
        else
        {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    /**
     * Checks the whole string against Android's built-in phone-number pattern.
     */
    private boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public boolean emailValidator(String email)
    {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    /**
     * Sends the form as a map of strings. Every reply, failure and offline case hides the loading
     * overlay that formValidate showed.
     */
    private void callAPI() {
        final boolean isNetConnected = new GlobalMethods(context).isConnectingToInternet();
        if (isNetConnected){

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id" ,PreferenceConnector.readString(context, "user_id", ""));
            params.put("first_name" ,edit_first_name.getText().toString());
            params.put("last_name" ,edit_last_name.getText().toString());
            params.put("dob" ,edit_dob.getText().toString());
            params.put("gender" ,gender);

            Log.d(TAG, "API Call update_profile url:https://shop.example/api_v8/update_profile");
            // The logged parameter list skips the api_key entry, and HashMap order decides the
            // order of the lines.
            String parameters = "";
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                parameters += entry.getKey() +":"+entry.getValue() +"\n";
            }
            Log.d(TAG, "API Call update_profile parameters:\n" +parameters +"\n");

            Call<Object> call = apiCalls.update_profile(params);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call update_profile response:" + response.body());
                    if (response.isSuccessful()){

                        // The body arrives as a generic Object, so Gson turns it back into JSON
                        // text that org.json can read. A missing data, status or msg key throws
                        // JSONException and ends in the generic error toast.
                        String reponseString = new Gson().toJson(response.body());
                        try {
                            JSONObject obj = new JSONObject(reponseString);
                            JSONObject objData = obj.getJSONObject("data");
                            String data_status = objData.getString("status");
                            String data_msg = objData.getString("msg");

                            // status is compared as text without regard to case, so both "true"
                            // and "TRUE" count as success.
                            if (data_status.equalsIgnoreCase("true")) {

                                JSONObject object = objData.getJSONObject("user_detail");

                                PreferenceConnector.writeString(context, "user_full_name", object.getString("name"));
                                PreferenceConnector.writeString(context, "user_first_name", object.getString("first_name"));
                                PreferenceConnector.writeString(context, "user_last_name", object.getString("last_name"));

                                // A JSON null dob is stored as an empty string, so the form and
                                // the date picker treat it as "no date".
                                if(!object.isNull("dob"))
                                {
                                    PreferenceConnector.writeString(context, "user_dob", object.getString("dob"));
                                }
                                else
                                {
                                    PreferenceConnector.writeString(context, "user_dob", "");
                                }

                                PreferenceConnector.writeString(context, "user_gender", object.getString("gender"));

                                // Names, date of birth and gender are read back from the
                                // preferences just written, so the tracking profile matches what
                                // this screen will show next time; phone and email come straight
                                // from the response.
                                HashMap<String, Object> updateRequiredMap = new HashMap<>();
                                updateRequiredMap.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                updateRequiredMap.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                updateRequiredMap.put("MOBILE", object.getString("phone_number"));
                                updateRequiredMap.put("EMAIL", object.getString("email"));
                                updateRequiredMap.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                updateRequiredMap.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));
                                SmartechHelper.updateUserProfile(context,updateRequiredMap);

                                HashMap updateRequiredMap2 = new HashMap();
                                updateRequiredMap2.put("FIRST_NAME", PreferenceConnector.readString(context, "user_first_name", ""));
                                updateRequiredMap2.put("LAST_NAME", PreferenceConnector.readString(context, "user_last_name", ""));
                                updateRequiredMap2.put("DOB", PreferenceConnector.readString(context, "user_dob", ""));
                                updateRequiredMap.put("GENDER", PreferenceConnector.readString(context, "user_gender", ""));

                                // The dialog cannot be cancelled, so the only way out is Ok, which
                                // closes the dialog and finishes the activity.
                                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setTitleText("Success");
                                pDialog.setContentText(data_msg);
                                pDialog.setConfirmText("Ok");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog)
                                    {
                                        pDialog.dismiss();
                                        finish();
                                    }
                                });
                                pDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    pDialog.show();
                            }
                            else{
                                gm.showToastTop(data_msg);
                            }
                        }catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    }else{
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        }else{
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Called from init with the current form values. Only the is_update_profile flag in the reply
     * is used, to decide whether the submit button appears.
     */
    private void callAPICheckSubmitButton() {
        final boolean isNetConnected = new GlobalMethods(context).isConnectingToInternet();
        if (isNetConnected){

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id" ,PreferenceConnector.readString(context, "user_id", ""));
            params.put("first_name" ,edit_first_name.getText().toString());
            params.put("last_name" ,edit_last_name.getText().toString());
            params.put("dob" ,edit_dob.getText().toString());
            params.put("gender" ,gender);

            Log.d(TAG, "API Call custom_update_profile url:https://shop.example/api_v8/update_profile");
            String parameters = "";
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                parameters += entry.getKey() +":"+entry.getValue() +"\n";
            }
            Log.d(TAG, "API Call custom_update_profile parameters:\n" +parameters +"\n");

            Call<Object> call = apiCalls.get_custome_update_profile(params);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    // This request never shows the loading overlay itself; hiding it here just
                    // makes sure it is not left on.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call custom_update_profile response:" + response.body());
                    if (response.isSuccessful()){

                        String reponseString = new Gson().toJson(response.body());
                        try {
                            JSONObject obj = new JSONObject(reponseString);
                            JSONObject objData = obj.getJSONObject("data");
                            String data_status = objData.getString("status");
                            String data_msg = objData.getString("msg");

                            if (data_status.equalsIgnoreCase("true")) {

                                    // the submit button is shown only when the server allows profile updates
                                    String is_update_profile = objData.getString("is_update_profile");
                                    // Only the exact text "0" hides the button; any other value
                                    // shows it. A missing key throws JSONException, so the button
                                    // stays hidden and the error toast appears.
                                    if(is_update_profile.equals("0"))
                                    {
                                        txt_submit.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        txt_submit.setVisibility(View.VISIBLE);
                                    }

                            }
                            else{
                                gm.showToastTop(data_msg);
                            }
                        }catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    }else{
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        }else{
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Back press goes through goBack, so it gets the same root-of-task handling as the back icon.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this screen is the only one left in its task, MainActivity is started before finishing,
     * so leaving the screen does not also leave the app.
     */
    public void goBack(){
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
