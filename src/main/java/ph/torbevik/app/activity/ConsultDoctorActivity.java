/*
 * Collects a doctor-consultation request through a four-step form (name, mobile, optional email,
 * then consult type, date and description) and posts it with Retrofit to the consult_doctor
 * endpoint. onCreate prefills the name and mobile from PreferenceConnector and shows only the name
 * step. Each step's next and previous buttons validate that step's fields, then swap which step
 * layout is visible. The consult-type spinner starts with a single "Choose..." entry and is
 * rebuilt once get_consult_types answers; its listener keeps the chosen id in consult_type, which
 * the last step and callAPI read. A successful submission logs analytics events, clears the form
 * and, once the user confirms the dialog, returns RESULT_OK to the caller.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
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
import ph.torbevik.app.databinding.ActivityConsultDoctorBinding;
import ph.torbevik.app.model.SpinnerCategory_Model;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultDoctorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Searchable picker of consult types; init finds it, and spinnerconsult_type gives it its
     * adapter and selection listener.
     */
    SearchableSpinner spinner_consult_type;
    /**
     * Backing list of the spinner. Its first entry is always the "Choose..." placeholder with an
     * empty id, and callAPIItemList replaces the whole list rather than appending to it.
     */
    ArrayList<SpinnerCategory_Model> spinnerconsult_type_models = new ArrayList<>();
    /**
     * Id of the selected consult type, sent as consult_type. It stays empty while the placeholder
     * is selected, and the last step treats that as nothing chosen.
     */
    String consult_type = "";

    Context context;
    ImageView img_back;
    TextView txt_submit,txt_edit;
    LinearLayout lay_loading;
    GlobalMethods gm;

    /**
     * Form fields looked up by id in init; the step validators, formValidate and callAPI read
     * their text through these references.
     */
    EditText edit_first_name, edit_last_name, edit_mobile, edit_email, edit_symptoms,edit_details;
    /**
     * Data-binding view of activity_consult_doctor, created by setContentView in onCreate; the
     * step layouts, the step buttons and the consult date field are reached through it.
     */
    ActivityConsultDoctorBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    private static final String TAG ="ConsultDoctorActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate so classes in the extra dex files can be
        // loaded before anything else runs.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consult_doctor);

        context = this;
        gm= new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // init must run before listener, which registers click handlers on the views init finds;
        // calling listener first would dereference null fields.
        init();
        listener();

        // Prefill from stored profile values. A missing key yields an empty field, which the name
        // and mobile steps then reject.
        binding.editFirstName.setText(PreferenceConnector.readString(context, "user_first_name", ""));
        binding.editLastName.setText(PreferenceConnector.readString(context, "user_last_name", ""));
        binding.editMobile.setText(PreferenceConnector.readString(context, "user_mobile", ""));

        // Only the name step is shown at first. Each step's buttons hide one layout and show its
        // neighbour, so exactly one step is visible at a time.
        binding.layStepName.setVisibility(View.VISIBLE);
        binding.layStepMobile.setVisibility(View.GONE);
        binding.layStepEmail.setVisibility(View.GONE);
        binding. layStepMessage.setVisibility(View.GONE);

        binding.btnStepNextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty first name, empty last
                // name, then letters, digits and whitespace only for each name. The empty checks
                // must come first because isAlphaNumeric accepts an empty string.
                if (edit_first_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter first name.");
                }else
                if (edit_last_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter last name.");
                }else
                if(!isAlphaNumeric(edit_first_name.getText().toString())){
                    gm.showToastTop("Please enter alphanumeric characters only. (First Name)");
                }else
                if(!isAlphaNumeric(edit_last_name.getText().toString())){
                    gm.showToastTop("Please enter alphanumeric characters only. (Last Name)");
                }else {
                    binding.layStepName.setVisibility(View.GONE);
                    binding.layStepMobile.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnStepPrevMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepName.setVisibility(View.VISIBLE);
                binding.layStepMobile.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check must come first, because substring(0,1) on an empty string would
                // throw. After it, a leading 0 is rejected, then fewer than 10 characters, then
                // anything Patterns.PHONE does not match; for example "0917" fails the second
                // check and "91712" fails the third.
                if (edit_mobile.getText().toString().equals("")) {
                    gm.showToastTop("Please enter mobile number.");
                } else
                if (edit_mobile.getText().toString().substring(0,1).equals("0")) {
                    gm.showToastTop("Please enter valid mobile number.");
                }else
                if (edit_mobile.getText().toString().length() < 10) {
                    gm.showToastTop("Please enter 10 digit mobile number.");
                } else
                if (!isValidMobile(edit_mobile.getText().toString())) {
                    gm.showToastTop("Please enter 10 digit mobile number.");
                } else {
                    binding.layStepEmail.setVisibility(View.VISIBLE);
                    binding.layStepMobile.setVisibility(View.GONE);
                }
            }
        });

        binding.btnStepPrevEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding. layStepMobile.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is optional on this path. An empty field goes straight to the message
                // step, and only non-empty text must satisfy emailValidator.
                if (!edit_email.getText().toString().equals("")) {
                    if (!emailValidator(edit_email.getText().toString())) {
                        gm.showToastTop("Please enter valid email address.");
                        return;
                    }
                }
                binding.layStepMessage.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        // Skip moves to the message step without any email check, so whatever text is already in
        // the field is still sent by callAPI.
        binding.txtEmailSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepMessage.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepPrevMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepEmail.setVisibility(View.VISIBLE);
                binding.layStepMessage.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final step checks consult type, date and description in that order. Only
                // when all three are set does it show the loading overlay and submit; symptoms are
                // not checked on this path.
                if (consult_type.equals("")) {
                    gm.showToastTop("Please select consult type.");
                }else
                if(binding.editConsultDate.getText().toString().equals("")){
                    gm.showToastTop("Please select consult date.");
                }
                else if (edit_details.getText().toString().equals("")) {
                    gm.showToastTop("Please enter description.");
                } else {
                    lay_loading.setVisibility(View.VISIBLE);
                    callAPI();
                }
            }
        });

        // The date field is made non-editable and unfocusable so its text can only come from the
        // picker, which keeps it in the year-month-day form that openDatePicker splits on "-".
        binding.editConsultDate.setCursorVisible(false);
        binding.editConsultDate.setLongClickable(false);
        binding.editConsultDate.setClickable(false);
        binding.editConsultDate.setFocusable(false);
        binding.editConsultDate.setSelected(false);
        binding.editConsultDate.setKeyListener(null);
        binding.editConsultDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker();
            }
        });

        // Placeholder entry so the spinner has something to show before get_consult_types answers.
        // Its empty id keeps consult_type empty until a real type is chosen.
        spinnerconsult_type_models.add(new SpinnerCategory_Model("", "Choose..."));

        // The spinner is bound to the placeholder-only list now, and callAPIItemList binds it
        // again when the types arrive.
        spinnerconsult_type();
        callAPIItemList();
        trackScreenViewed();
    }

    /**
     * Day, zero-based month and year used to open the picker; openDatePicker fills them afresh on
     * every call.
     */
    int dd,mm,yy;
    private void openDatePicker() {
        Calendar c = Calendar.getInstance();
        // Reopening starts from the date already chosen. Text with month part 03 and day part 07
        // gives mm 2 and dd 7, since Calendar and DatePickerDialog count January as 0.
        if(!binding.editConsultDate.getText().toString().equals("")){
            String[] cd= binding.editConsultDate.getText().toString().split("-");
            dd = Integer.valueOf(cd[2]);
            mm = (Integer.valueOf(cd[1])-1);
            yy = Integer.valueOf(cd[0]);
        }
        else {
            // With no date chosen yet, the picker opens on today.
            yy = c.get(Calendar.YEAR);
            mm = c.get(Calendar.MONTH);
            dd = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The listener receives a zero-based month, so it is raised by one, and a
                        // single-digit month or day is zero-padded: month index 2 and day 7 become
                        // "03" and "07". This produces the same form that the split above expects.
                        monthOfYear=monthOfYear+1;
                        String yr=String.valueOf(year);
                        String mt=String.valueOf(monthOfYear);
                        String dt=String.valueOf(dayOfMonth);
                        if(monthOfYear<10) {
                            mt=String.format("%02d", monthOfYear);
                        }
                        if(dayOfMonth<10) {
                            dt=String.format("%02d", dayOfMonth);
                        }
                        Log.d(TAG, yr+"/"+mt+"/"+dt);
                        String selected_date=yr+"-"+mt+"-"+dt;
                        binding.editConsultDate.setText(selected_date);
                    }
                }, yy, mm, dd);
        // The minimum date is one second before now, so today stays selectable while earlier days
        // are disabled.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Accepts only ASCII letters, digits and whitespace. It returns true for an empty string
     * because of the * quantifier, and false for null.
     */
    public static boolean isAlphaNumeric(String s) {
        return s != null && s.matches("^[a-zA-Z0-9\\s]*$");
    }

    private void trackScreenViewed() {
        // After 500 ms on the main looper, sends the Page Browse event with the activity's simple
        // class name as screen_name.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        () -> {
                            final HashMap<String, Object> resultScreen = new HashMap<>();
                            resultScreen.put("screen_name", getClass().getSimpleName());
                            SmartechHelper.trackEvent(this, "Page Browse", resultScreen);
                        },
                        500);
    }

    /**
     * Looks up views by id; it must run after setContentView in onCreate, or findViewById returns
     * null.
     */
    public void init() {
        spinner_consult_type =  findViewById(R.id.spinner_consult_type);
        img_back = findViewById(R.id.img_back);
        txt_submit = findViewById(R.id.txt_submit);
        txt_edit=findViewById(R.id.txt_edit);
        lay_loading = findViewById(R.id.lay_loading);

        edit_first_name = findViewById(R.id.edit_first_name);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_email = findViewById(R.id.edit_email);
        edit_symptoms = findViewById(R.id.edit_symptoms);
        edit_details=findViewById(R.id.edit_details);
    }

    /**
     * All four views route to onClick below. lay_loading has no case there, so a tap on the
     * loading overlay does nothing, while being clickable keeps the tap from reaching the views
     * underneath.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // txt_edit closes the screen directly, while img_back goes through goBack, which may open
        // MainActivity first; any other id falls through with no action.
        switch (v.getId()) {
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
     * Single-page check used by txt_submit. Unlike the step flow, it requires an email and
     * symptoms, and it does not look at consult type, date or description before calling callAPI.
     * Each check stops at the first failure.
     */
    public void formValidate() {
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
        } else
            if (edit_last_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter last name.");
        } else
            if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
        } else
            if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else
            if (edit_email.getText().toString().equals("")) {
            gm.showToastTop("Please enter email address.");
        } else
            if (!emailValidator(edit_email.getText().toString())) {
            gm.showToastTop("Please enter valid email address.");
        } else
            if (edit_symptoms.getText().toString().equals("")) {
            gm.showToastTop("Please enter symptoms.");
        } else {
                lay_loading.setVisibility(View.VISIBLE);
                callAPI();
            }
    }

    /**
     * Delegates to Android's Patterns.PHONE and needs the whole string to match. The 10-character
     * minimum is checked separately in the mobile step; formValidate does not check it.
     */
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

    /**
     * Builds the form parameters and enqueues consult_doctor. The caller shows the loading
     * overlay, and this method hides it on every outcome: a response, a failure, or no connection.
     */
    private void callAPI() {
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id comes from stored preferences and is sent as an empty string when none is
            // stored.
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("first_name", edit_first_name.getText().toString());
            params.put("last_name", edit_last_name.getText().toString());
            params.put("mobile", edit_mobile.getText().toString());
            params.put("email", edit_email.getText().toString());
            params.put("symptoms", edit_symptoms.getText().toString());
            params.put("details", edit_details.getText().toString());
            params.put("consult_date", binding.editConsultDate.getText().toString());
            params.put("consult_type", consult_type);
            params.put("platform", "Android");

            Log.d(TAG, "API Call consult_doctor url:https://pharmacy.example/api_v8/consult_doctor");
            // Parameter text for the debug log, one key:value per line in HashMap iteration order.
            String api_parameters = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // the api key is kept out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                api_parameters = api_parameters + entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call consult_doctor parameters:\n" + api_parameters + "\n");

            // Retrofit's enqueue runs the request off the main thread. On Android it delivers
            // onResponse and onFailure on the main thread, which is why the callbacks can touch
            // views directly.
            service.consult_doctor(params)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            lay_loading.setVisibility(View.GONE);
                            Log.d(TAG, "API Call consult_doctor response:" + response.body());
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                // The body is turned back into JSON with Gson and parsed with
                                // org.json. A missing data object, status or msg throws
                                // JSONException, which ends in the generic error toast.
                                String json = gson.toJson(response.body());
                                try {
                                    JSONObject json_base = new JSONObject(json).getJSONObject("data");
                                    String status = json_base.getString("status");
                                    String msg = json_base.getString("msg");
                                    // The server reports success inside data.status. Any value
                                    // other than "true", in any letter case, shows data.msg
                                    // instead.
                                    if (status.equalsIgnoreCase("true")) {

                                        // Success is reported to Facebook, AppsFlyer and Firebase
                                        // Analytics under the event name doctor_consultation.
                                        Bundle facebookbundle = new Bundle();
                                        facebookbundle.putString("type", "Consult a Doctor");
                                        appEventsLogger.logEvent("doctor_consultation",facebookbundle);
                                        Log.d(TAG,"doctor_consultation");

                                        Map<String, Object> eventValuesforAppsFlyer = new HashMap<String, Object>();
                                        eventValuesforAppsFlyer.put("first_name", edit_first_name.getText().toString());
                                        eventValuesforAppsFlyer.put("last_name", edit_last_name.getText().toString());
                                        eventValuesforAppsFlyer.put("mobile", edit_mobile.getText().toString());
                                        eventValuesforAppsFlyer.put("email", edit_email.getText().toString());
                                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "doctor_consultation", eventValuesforAppsFlyer);

                                        Bundle firebasebundle = new Bundle();
                                        firebasebundle.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                        firebasebundle.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                        firebasebundle.putString("source", PreferenceConnector.readString(context,"utm_source",""));
                                        firebasebundle.putString("method", "Doctor Consultation");
                                        firebasebundle.putString("location", PreferenceConnector.readString(context, "user_current_address",""));
                                        mFirebaseAnalytics.logEvent("doctor_consultation", firebasebundle);
                                        Log.d("mFirebaseAnalytics:","doctor_consultation");

                                        // crm_lead defaults to "0". The Lead and generate_lead
                                        // events are sent only while it is "0", and it is then set
                                        // to "1", so later successful submissions skip them.
                                        if(PreferenceConnector.readString(context,"crm_lead","0").equals("0")){

                                            Bundle facebookbundle_l = new Bundle();
                                            facebookbundle_l.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                            facebookbundle_l.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                            facebookbundle_l.putString("source", PreferenceConnector.readString(context,"utm_source",""));
                                            facebookbundle_l.putString("fb_registration_method", "Doctor Consultation");
                                            facebookbundle_l.putString("location", PreferenceConnector.readString(context, "user_current_address",""));
                                            appEventsLogger.logEvent("Lead", facebookbundle_l);
                                            Log.d("mFacebookAnalytics:","Lead");

                                            Bundle firebasebundle_l = new Bundle();
                                            firebasebundle_l.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                            firebasebundle_l.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                            firebasebundle_l.putString("source", PreferenceConnector.readString(context,"utm_source",""));
                                            firebasebundle_l.putString("method", "Doctor Consultation");
                                            firebasebundle_l.putString("location", PreferenceConnector.readString(context, "user_current_address",""));
                                            mFirebaseAnalytics.logEvent("generate_lead", firebasebundle_l);
                                            Log.d("mFirebaseAnalytics:","generate_lead");

                                            PreferenceConnector.writeString(context,"crm_lead","1");
                                        }

                                        // Fields are cleared before the dialog so the form is
                                        // empty if the screen stays open. The date field and the
                                        // spinner choice are left as they were.
                                        edit_first_name.setText("");
                                        edit_last_name.setText("");
                                        edit_mobile.setText("");
                                        edit_email.setText("");
                                        edit_symptoms.setText("");
                                        edit_details.setText("");

                                        SweetAlertDialog success_dialog = new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);
                                        success_dialog.setTitleText("Success");
                                        success_dialog.setContentText(msg);
                                        success_dialog.setConfirmText("Ok");
                                        // Confirming returns RESULT_OK with an empty intent and
                                        // closes the screen. Because of setCancelable(false),
                                        // confirming is the only way out of the dialog.
                                        success_dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            public void onClick(SweetAlertDialog sDialog) {
                                                Intent resultIntent = new Intent();
                                                setResult(RESULT_OK, resultIntent);
                                                finish();
                                            }
                                        });
                                        success_dialog.setCancelable(false);
                                        // A screen left while the request ran has no window to show it on.
                                        if (!isFinishing())
                                            success_dialog.show();
                                    } else {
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

    /**
     * Can run more than once. Each call creates a new adapter over the current
     * spinnerconsult_type_models and replaces the selection listener, so callAPIItemList must
     * reassign the list before calling it.
     */
    public void spinnerconsult_type() {
        spinner_consult_type.setTitle("Choose...");
        spinner_consult_type.setPositiveButton("OK");

        ArrayAdapter<SpinnerCategory_Model> adapter = new ArrayAdapter<SpinnerCategory_Model>(context,
                android.R.layout.simple_spinner_item, spinnerconsult_type_models);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_consult_type.setAdapter(adapter);

        spinner_consult_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Listener called when spinner item selected
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                // Reads the item the spinner reports as selected; the placeholder gives an empty
                // id.
                SpinnerCategory_Model selectedItem = (SpinnerCategory_Model) parentView.getSelectedItem();
                consult_type = selectedItem.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                consult_type = "";
            }
        });
    }

    /**
     * Fetches consult types and, when data.status is "true", rebuilds the list as the placeholder
     * followed by one entry per data.consult_types element, using its id and name. An empty array
     * leaves only the placeholder, so the last step cannot pass. Errors go to gm.showToast rather
     * than showToastTop.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");

            Log.d(TAG, "API Call get_consult_types url:https://pharmacy.example/api_v8/get_consult_types");
            String api_parameters = "";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // the api key is kept out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                api_parameters = api_parameters + entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call get_consult_types parameters:\n" + api_parameters + "\n");

            service.get_consult_types(params)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // Hides the overlay shared with callAPI on every outcome of this
                            // request.
                            lay_loading.setVisibility(View.GONE);
                            Log.d(TAG, "API Call get_consult_types:" + response.body());
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                String json = gson.toJson(response.body());
                                try {
                                    JSONObject json_base = new JSONObject(json).getJSONObject("data");
                                    String status = json_base.getString("status");
                                    String msg = json_base.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {

                                        JSONArray jarry_consult_types = json_base.getJSONArray("consult_types");
                                        // A new list object is built instead of clearing the old
                                        // one, because the existing adapter still wraps the old
                                        // list; spinnerconsult_type then binds a new adapter to
                                        // the new list.
                                        spinnerconsult_type_models = new ArrayList<>();
                                        spinnerconsult_type_models.add(new SpinnerCategory_Model("", "Choose..."));
                                        for (int i = 0; i < jarry_consult_types.length(); i++) {
                                            JSONObject jobj = jarry_consult_types.getJSONObject(i);
                                            spinnerconsult_type_models.add(new SpinnerCategory_Model(jobj.getString("id"), jobj.getString("name")));
                                        }
                                        spinnerconsult_type();
                                    } else {
                                        gm.showToast(msg);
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
        goBack();
    }

    public void goBack() {
        // When this screen is the task's root, nothing sits below it, so MainActivity is started
        // before finishing to keep the user in the app. Otherwise, finishing returns to the
        // previous screen.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

}
