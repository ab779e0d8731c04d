/*
 * Lets a signed-in user resend one of a patient's earlier prescriptions in two steps: pick a
 * patient from a spinner, then pick one of that patient's prescriptions from a list and submit it.
 * onCreate loads the patient list from the server. The patient Next button fetches that patient's
 * prescriptions, and the prescription Next button posts the chosen patient and prescription ids.
 * The fields patient_id and prescription_id carry the choices between steps, with an empty string
 * meaning nothing chosen. On success the screen logs an analytics event, shows a confirmation
 * dialog and closes with RESULT_OK.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.UploadedPrescriptionAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityUploadedPresBinding;
import ph.torbevik.app.model.PrescriptionModel;
import ph.torbevik.app.model.SpinnerPatientModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadedPresActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    GlobalMethods gm;
    String title = "";
    Bundle bundle;

    ActivityUploadedPresBinding binding;

    ImageView img_back;
    LinearLayout lay_loading;
    Spinner spinner_patient;

    /**
     * Spinner entries; once the list has loaded, index 0 is the "Select Patient" placeholder with
     * an empty id.
     */
    ArrayList<SpinnerPatientModel> spinner_patient_models = new ArrayList<>();
    /**
     * Backing list shared with prescriptionAdapter; selectAddressRadio replaces it with a new
     * list, after which loadProduct must rebuild the adapter over it.
     */
    List<PrescriptionModel> prescription_models = new ArrayList<>();
    UploadedPrescriptionAdapter prescriptionAdapter;
    RecyclerView recycler_view_prescription;
    TextView txt_error_msg;
    ProgressBar progressBarLoading;

    /**
     * An empty string means no choice; both Next buttons test for "" before moving on, and the
     * upload sends these values as they are.
     */
    String patient_id = "", prescription_id = "";
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    private static final String TAG = "UploadedPresActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so classes in secondary dex files can be loaded during the
        // rest of setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uploaded_pres);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // getExtras returns null when the launching intent has no extras, hence the check; title
        // then stays "".
        bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }

        // Order matters: init binds the views that listener and loadProduct use, and loadProduct
        // creates prescriptionAdapter before any Next tap calls notifyDataSetChanged on it.
        init();
        listener();
        loadProduct();

        // The spinner gets its adapter only when this request succeeds, so until then patient_id
        // stays "" and the patient Next button refuses to advance.
        callAPIPatinetList();

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Posted 500 ms later on the main looper; the event carries the runtime class's simple
        // name, here "UploadedPresActivity", as screen_name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> evt = new HashMap<>();
            String screenName = getClass().getSimpleName();
            evt.put("screen_name", screenName);
            SmartechHelper.trackEvent(UploadedPresActivity.this, "Page Browse", evt);
        }, 500);
    }

    public void init() {
        img_back = findViewById(R.id.img_back);
        lay_loading = findViewById(R.id.lay_loading);
        spinner_patient = findViewById(R.id.spinner_patient);
        recycler_view_prescription = findViewById(R.id.recycler_view_prescription);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        progressBarLoading = findViewById(R.id.progressBarLoading);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        // A click listener makes the loading overlay clickable, so it takes taps meant for views
        // beneath it; onClick has no branch for its id, so those taps do nothing.
        lay_loading.setOnClickListener(this);

        binding.btnStepNextPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder entry carries an empty id, so leaving it selected lands here.
                if (patient_id.equals("")) {
                    gm.showToastTop("Please Select Patient.");
                } else {
                    // Clearing the list and rebuilding the adapter empties the previous patient's
                    // rows before the request goes out, and resetting prescription_id keeps a
                    // choice made for that patient from being submitted for the new one.
                    prescription_models.clear();
                    prescriptionAdapter.notifyDataSetChanged();

                    loadProduct();
                    prescription_id = "";
                    callAPIItemList();

                    binding.layStepPatient.setVisibility(View.GONE);
                    binding.layStepPrescription.setVisibility(View.VISIBLE);
                }
            }
        });

        // Goes back without clearing anything; the rows and any selection stay until Next is
        // tapped again.
        binding.btnStepPrevPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepPatient.setVisibility(View.VISIBLE);
                binding.layStepPrescription.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prescription_id is set only by selectAddressRadio and is reset on each patient
                // Next, so this requires a row picked after the latest list load.
                if (prescription_id.equals("")) {
                    gm.showToastTop("Please select previous prescription.");
                } else {
                    callAPIUploadPreviousPrescription();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            backPress();
        }
    }

    /**
     * backPress finishes the activity with RESULT_OK, so leaving by the system back key reports
     * the same result as the back image.
     */
    @Override
    public void onBackPressed() {
        backPress();
        super.onBackPressed();
    }

    /**
     * The back image, system back and the success dialog all end here, returning an empty intent
     * with RESULT_OK.
     */
    public void backPress() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void callAPIPatinetList() {
        // Offline, no request is made and only the network error toast shows.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls post = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));

            Call call = post.get_patients(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_patients:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is turned back into JSON text with Gson and read with org.json;
                        // fields sit under "data", and a missing key throws JSONException, which
                        // ends in the generic error toast.
                        String data = new Gson().toJson(response.body());
                        try {
                            JSONObject jObj = new JSONObject(data).getJSONObject("data");
                            String status = jObj.getString("status");
                            String msg = jObj.getString("msg");

                            // status is a string compared case-insensitively, so "true" or "TRUE"
                            // pass and anything else shows the server's msg.
                            if (status.equalsIgnoreCase("true")) {
                                // A fresh list is built on each success, placeholder first, so
                                // item i of the "patients" array lands at spinner index i + 1.
                                spinner_patient_models = new ArrayList<>();
                                spinner_patient_models.add(new SpinnerPatientModel("", "Select Patient"));

                                JSONArray jarr = jObj.getJSONArray("patients");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jobj = jarr.getJSONObject(i);
                                    spinner_patient_models.add(new SpinnerPatientModel(jobj.getString("id"), jobj.getString("name")));
                                }
                                addItems();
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

    public void addItems() {
        // ArrayAdapter draws each entry with its toString(), so the spinner shows whatever
        // SpinnerPatientModel returns there.
        ArrayAdapter<SpinnerPatientModel> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, spinner_patient_models);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_patient.setAdapter(arrayAdapter);
        spinner_patient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the spinner rather than indexing the list; picking the
                // placeholder sets patient_id back to "".
                SpinnerPatientModel item = (SpinnerPatientModel) parent.getSelectedItem();
                patient_id = item.getId();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                patient_id = "";
            }
        });
    }

    public void callAPIItemList() {
        // Only the progress bar shows while loading; each callback path and the offline branch
        // hide it again.
        progressBarLoading.setVisibility(View.VISIBLE);
        txt_error_msg.setVisibility(View.GONE);
        recycler_view_prescription.setVisibility(View.GONE);

        // Offline, the recycler stays hidden and no request is sent.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls post = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // Copied into param at call time; the response guard compares against this copy to
            // tell whether the chosen patient changed meanwhile.
            param.put("patient_id", patient_id);

            Call call = post.get_prescription_list(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A reply for a patient no longer chosen is dropped, so its prescriptions
                    // cannot be sent with another patient's id.
                    if (!param.get("patient_id").equals(patient_id))
                        return;
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);

                    Log.d(TAG, "API Call get_prescription_list:" + response.body());
                    if (response.isSuccessful()) {
                        String data = new Gson().toJson(response.body());

                        try {
                            JSONObject jObj = new JSONObject(data).getJSONObject("data");
                            String status = jObj.getString("status");
                            String msg = jObj.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // Replaces rather than appends, so a repeated load for the same
                                // patient does not duplicate rows.
                                prescription_models.clear();
                                JSONArray jarr = jObj.getJSONArray("items");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jobj = jarr.getJSONObject(i);
                                    // Each row starts unselected ("0"); the fields come from the
                                    // keys prescription_id, prescription, patient_id and
                                    // created_at, and a missing key aborts the whole list through
                                    // JSONException.
                                    prescription_models.add(new PrescriptionModel(jobj.getString("prescription_id"),
                                            jobj.getString("prescription"), jobj.getString("patient_id"),
                                            jobj.getString("created_at"), "0"));

                                }

                                prescriptionAdapter.notifyDataSetChanged();
                                // Rebuilds the adapter over the refilled list so the recycler
                                // binds fresh rows.
                                loadProduct();

                                // With zero items the message and the empty recycler are both made
                                // visible.
                                if (prescription_models.size() == 0) {
                                    txt_error_msg.setText("No Prescriptions");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                                recycler_view_prescription.setVisibility(View.VISIBLE);
                            } else {
                                // When status is not true the recycler stays hidden and only the
                                // server's msg appears.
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
                    // A failed request leaves the recycler hidden with no message text, only the
                    // toast.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    public void loadProduct() {
        // Creates a new adapter on each call over whatever prescription_models refers to now and
        // hands it this activity; the layout manager is also recreated and set fresh.
        prescriptionAdapter = new UploadedPrescriptionAdapter(prescription_models, context, this);
        recycler_view_prescription.setHasFixedSize(true);
        LinearLayoutManager addressesLayoutManager = new LinearLayoutManager(context);
        recycler_view_prescription.setLayoutManager(addressesLayoutManager);

        recycler_view_prescription.setAdapter(prescriptionAdapter);
    }

    /**
     * Marks exactly one row as selected by position and records its id. Example: with three rows
     * and pos 1, rows 0 and 2 get "0", row 1 gets "1", and prescription_id becomes row 1's id. A
     * pos outside 0 to size-1 clears every row and sets prescription_id to "", so the prescription
     * Next button refuses to submit.
     */
    public void selectAddressRadio(int pos) {
        List<PrescriptionModel> list = new ArrayList<>();

        String selected_id = "";
        for (int i = 0; i < prescription_models.size(); i++) {
            PrescriptionModel model = prescription_models.get(i);
            if (i == pos) {
                selected_id = model.getPrescription_id();
                model.setSelected("1");
            } else {
                model.setSelected("0");
            }

            // The same model objects go into the new list in order; after the reassignment below,
            // loadProduct builds a new adapter over that list.
            list.add(i, model);
        }

        prescription_models = list;
        prescriptionAdapter.notifyDataSetChanged();
        loadProduct();

        prescription_id = selected_id;
    }

    public void callAPIUploadPreviousPrescription() {
        // The overlay stays up until a callback or the offline branch hides it.
        lay_loading.setVisibility(View.VISIBLE);

        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls postService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();

            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            param.put("patient_id", patient_id);
            param.put("prescription_id", prescription_id);
            param.put("platform", "Android");

            Call call = postService.upload_previous_prescription(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call upload_previous_prescription:" + response.body());
                    if (response.isSuccessful()) {
                        String data = new Gson().toJson(response.body());

                        try {
                            JSONObject jObj = new JSONObject(data).getJSONObject("data");
                            String status = jObj.getString("status");
                            String msg = jObj.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // Analytics bundle of stored campaign values, location and the
                                // sent prescription id.
                                Bundle bundle = new Bundle();
                                bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                bundle.putString("method", "Upload Prescription");
                                bundle.putString("location", PreferenceConnector.readString(context, "user_current_address", ""));
                                bundle.putString("prescription_id", prescription_id);
                                // user_id is added only for a logged-in user, and its value comes
                                // from internal_user_id rather than user_id.
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                                // Logged before the dialog, so the event is recorded even when the
                                // screen is finishing and the dialog is skipped.
                                mFirebaseAnalytics.logEvent("upload_prescription", bundle);
                                Log.d("mFirebaseAnalytics:", "upload_prescription");

                                // The dialog is not cancelable, so Ok is the only way out; it runs
                                // backPress, which closes the screen with RESULT_OK.
                                SweetAlertDialog sd = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                sd.setTitleText("Success");
                                sd.setContentText(msg);
                                sd.setConfirmText("Ok");
                                sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        backPress();
                                    }
                                });
                                sd.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    sd.show();
                            } else {
                                // A status other than true keeps the screen open with both choices
                                // intact, so Next can be tapped again.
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
                    // Only the overlay is hidden; the choices stay, and nothing retries on its
                    // own.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });

        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }
}
