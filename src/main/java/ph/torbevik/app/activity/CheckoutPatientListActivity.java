/*
 * Shows the signed-in user's patients, fetched from the server, as a single-choice list for
 * checkout, and returns the chosen patient to the calling screen as an activity result, with a
 * prescription when one is required. onCreate reads the incoming patient id and prescription flag,
 * finds the views, binds the adapter to cartModels and starts callAPIItemList, whose callback
 * refills cartModels and sets visibility through showHideContinueButton. selectAddressRadio marks
 * one row; sendOTP reads that mark, asks the server to make the patient default, then either
 * finishes with a result or first opens the prescription list. Adding, editing and deleting
 * patients can each end in refreshData, which clears and reloads the list.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CheckoutPatientAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.PatientModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutPatientListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and used for views, preferences, dialogs and intents.
     */
    Context context;

    MaterialButton mb_add_new;
    TextView txt_action;
    RecyclerView recycler_view_cart;
    CheckoutPatientAdapter homeNews_Adapter;
    FloatingActionButton fab_add_new;
    LinearLayout lay_loading, lay_main;
    ImageView img_back;
    ProgressBar progressBarLoading;
    TextView txt_error_msg;

    /**
     * Backing list for the adapter; a row whose selected value is "1" is the chosen patient. Rows
     * come only from the get_checkout_patients response.
     */
    List<PatientModel> cartModels = new ArrayList<>();
    GlobalMethods gm;

    /**
     * Request codes matched in onActivityResult: 92 returns from editing, 93 from adding and 96
     * from the prescription picker.
     */
    int PATIENT_REQUEST_CODE = 92;
    int PRESCRIPTION_REQUEST_CODE = 96;
    int PRES_REDIRECT_REQUEST_CODE = 99;
    int PATIENT_REQUEST_CODE_CHECKOUT = 93;


    private static final String TAG = "CheckoutPatientList";

    Bundle bundle;

    /**
     * patient_id starts from the launching intent and is later overwritten by the selection;
     * patient holds an HTML summary returned to the caller.
     */
    String patient_id = "", patient = "";
    /**
     * "1" routes confirmation through the prescription list; any other value returns straight
     * away.
     */
    String prescription_required = "0";
    String pres = "", pres_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs multidex support before super.onCreate so classes in secondary dex files can
        // load during the rest of setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_patient_list);

        context = this;

        gm = new GlobalMethods(context);

        // Extras may be absent, in which case the defaults "" and "0" stay in place.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            patient_id = bundle.getString("patient_id", "");
            prescription_required = bundle.getString("prescription_required", "0");
        }

        // init must run first because listener and loadProduct use the views it finds, and the
        // adapter must exist before callAPIItemList calls notifyDataSetChanged on it.
        init();
        listener();
        loadProduct();

        // Content stays hidden behind the spinner until the request's callback decides what to
        // show.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);

        callAPIItemList();

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Sends a "Page Browse" event with the activity's simple class name 500 ms later on the
        // main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", eventProperties);
        }, 500);
    }

    public void init() {
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        mb_add_new = (MaterialButton) findViewById(R.id.mb_add_new);
        fab_add_new = (FloatingActionButton) findViewById(R.id.fab_add_new);
        // Kept hidden until showHideContinueButton finds at least one patient.
        fab_add_new.setVisibility(View.GONE);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_action = (TextView) findViewById(R.id.txt_action);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_action.setOnClickListener(this);
        // Taps on the loading overlay reach onClick but match no case, so they do nothing.
        lay_loading.setOnClickListener(this);
        fab_add_new.setOnClickListener(this);
        mb_add_new.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; both add buttons lead to addNew, and txt_action confirms the
        // selection through sendOTP.
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_action:
                sendOTP();
                break;
            case R.id.fab_add_new:
                addNew();
                break;
            case R.id.mb_add_new:
                addNew();
                break;
        }
    }

    /**
     * Wraps the current cartModels in a new adapter with a vertical linear layout; setHasFixedSize
     * tells the RecyclerView that content changes do not alter its own size. refreshData calls
     * this again, replacing the adapter.
     */
    public void loadProduct() {

        homeNews_Adapter = new CheckoutPatientAdapter(cartModels, context, CheckoutPatientListActivity.this);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);

        recycler_view_cart.setLayoutManager(llm);
        recycler_view_cart.setAdapter(homeNews_Adapter);

    }

    /**
     * Scans every row, so if several are marked "1" the last one wins. The summary has the name in
     * bold, then sex and mobile on their own lines when non-empty, e.g. name "A", sex "", mobile
     * "123" gives "<b>A</b><br>123".
     */
    public void sendOTP() {
        String partner = "";
        String p = "";
        for (int i = 0; i < cartModels.size(); i++) {
            PatientModel model = cartModels.get(i);
            if (model.getSelected().equals("1")) {
                partner = model.getId();

                p = "<b>" + model.getName() + "</b>";
                if (!model.getSex().equals("")) {
                    p += "<br>" + model.getSex();
                }
                if (!model.getMobile().equals("")) {
                    p += "<br>" + model.getMobile();
                }
            }

        }

        // Overwritten even when nothing is selected, in which case both fields become "".
        patient_id = partner;
        patient = p;
        if (partner.equals("")) {
            gm.showToastTop("Please select Patient");
        } else {
            // The default-patient request is only queued here; the activity may finish before its
            // callback runs.
            makeDefaultPatient();
            if (prescription_required.equals("1")) {
                // Only the patient id goes to the prescription list; its result is handled under
                // PRESCRIPTION_REQUEST_CODE, which finishes this screen.
                Intent intent = new Intent(CheckoutPatientListActivity.this, CheckoutPrescriptionListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("patient_id", patient_id);
                bundle.putString("title", "Add Pres");

                intent.putExtras(bundle);
                startActivityForResult(intent, PRESCRIPTION_REQUEST_CODE);
            } else {
                // Without a prescription requirement the caller gets empty prescription fields
                // alongside the patient.
                pres_id = "";
                pres = "";
                Intent intent = new Intent();
                intent.putExtra("patient_id", patient_id);
                intent.putExtra("patient", patient);
                intent.putExtra("pres_id", pres_id);
                intent.putExtra("pres", pres);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    /**
     * Hides the add button and error text, then posts the stored user_id; Retrofit delivers the
     * callback on the main thread, so views can be changed there directly.
     */
    public void callAPIItemList() {

        mb_add_new.setVisibility(View.GONE);
        txt_error_msg.setVisibility(View.GONE);

        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            final HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));

            Call<JsonObject> call = apiCalls.get_checkout_patients(params);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Every outcome hides the loading views and the list, so only
                    // showHideContinueButton can show them again.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_checkout_patients:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The Gson body is written back to a string and parsed with org.json,
                        // expecting a "data" object holding status, msg and a patients array.
                        String jsonInString = gson.toJson(response.body());
                        try {
                            JSONObject jobj = new JSONObject(jsonInString);
                            JSONObject mainObject = jobj.getJSONObject("data");
                            String status = mainObject.getString("status");
                            String msg = mainObject.getString("msg");

                            // Status is compared to "true" ignoring case; any other value shows
                            // the server's msg and leaves the list untouched.
                            if (status.equalsIgnoreCase("true")) {
                                // Cleared before adding so repeated loads do not duplicate rows.
                                cartModels.clear();
                                JSONArray list = mainObject.getJSONArray("patients");

                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);
                                    // Each patient needs all five keys as strings; a missing key
                                    // throws JSONException and ends in the generic error toast.
                                    cartModels.add(new PatientModel(
                                                    obj.getString("id"),
                                                    obj.getString("name"),
                                                    obj.getString("mobile"),
                                                    obj.getString("sex"),
                                                    obj.getString("is_default")
                                            )
                                    );
                                }
                                homeNews_Adapter.notifyDataSetChanged();
                                showHideContinueButton();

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
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));

                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * With at least one patient the list and floating add button appear; with zero only mb_add_new
     * is shown.
     */
    public void showHideContinueButton() {
        if (cartModels.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
            fab_add_new.setVisibility(View.VISIBLE);
        } else {
            mb_add_new.setVisibility(View.VISIBLE);
            lay_main.setVisibility(View.GONE);
            fab_add_new.setVisibility(View.GONE);
        }
    }

    /**
     * Marks exactly the row at pos as "1" and all others "0"; a pos outside the list leaves every
     * row "0" and patient_id "". The same model objects are copied in order into a new list that
     * replaces the field.
     */
    public void selectAddressRadio(int pos) {

        List<PatientModel> cartModelsNew = new ArrayList<>();
        String partner = "";
        for (int i = 0; i < cartModels.size(); i++) {
            PatientModel model = cartModels.get(i);
            if (i == pos) {
                partner = model.getId();
                model.setSelected("1");
            } else {
                model.setSelected("0");
            }
            cartModelsNew.add(i, model);
        }
        cartModels = cartModelsNew;
        homeNews_Adapter.notifyDataSetChanged();
        // Updated at once, though sendOTP recomputes it from the selected flags.
        patient_id = partner;

    }

    /**
     * Posts patient_id as the user's default; apart from hiding the loading overlay the response
     * changes nothing, failures are ignored and nothing is sent when offline.
     */
    public void makeDefaultPatient() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            final HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("patient_id", patient_id);

            Call<JsonObject> call = apiCalls.make_patient_default(params);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call make_patient_default:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String jsonInString = gson.toJson(response.body());
                        try {
                            JSONObject jobj = new JSONObject(jsonInString);
                            JSONObject mainObject = jobj.getJSONObject("data");
                            // the result is only parsed, not acted on
                            mainObject.getString("status");
                            mainObject.getString("msg");
                        } catch (JSONException e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {


                }
            });
        }
    }

    /**
     * Opens the upload screen in add_patient_checkout mode with an empty patient id; a RESULT_OK
     * under code 93 reloads the list.
     */
    public void addNew() {
        Intent intent = new Intent(context, UploadPresCheckoutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("patient_id", "");
        bundle.putString("action", "add_patient_checkout");
        bundle.putString("prescription_required", "1");
        bundle.putString("title", "Upload Prescription");
        bundle.putString("from_home", "");
        bundle.putString("from_login", "0");

        intent.putExtras(bundle);
        startActivityForResult(intent, PATIENT_REQUEST_CODE_CHECKOUT);


    }

    /**
     * Copies the row's fields into extras for the detail screen; p must be a valid index or
     * List.get throws. A RESULT_OK under code 92 reloads the list.
     */
    public void editRecord(int p) {
        PatientModel patientModel = cartModels.get(p);
        Intent intent = new Intent(this, AddressDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", patientModel.getId());
        bundle.putString("name", patientModel.getName());
        bundle.putString("sex", patientModel.getSex());
        bundle.putString("mobile", patientModel.getMobile());

        intent.putExtras(bundle);
        startActivityForResult(intent, PATIENT_REQUEST_CODE);

    }

    /**
     * The model is captured before the dialog opens, so confirming deletes that patient's id even
     * if the list is reloaded in the meantime.
     */
    public void deleteRecord(int p) {
        final PatientModel addressModel = cartModels.get(p);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to delete?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Only the Delete button reaches the server; Cancel and tapping outside
                        // simply close the dialog.
                        deleteRecordAPI(addressModel.getId());
                    }
                });

        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Shows the overlay at once and hides it on every outcome; success toasts the server message
     * and reloads, other results show a message at the top.
     */
    public void deleteRecordAPI(String id) {

        lay_loading.setVisibility(View.VISIBLE);

        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            final HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("id", id);

            Call<JsonObject> call = apiCalls.delete_patient_json(params);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_patient:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String jsonInString = gson.toJson(response.body());
                        try {
                            JSONObject jobj = new JSONObject(jsonInString);
                            JSONObject mainObject = jobj.getJSONObject("data");
                            String status = mainObject.getString("status");
                            String msg = mainObject.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                gm.showToast(msg);
                                refreshData();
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
                public void onFailure(Call<JsonObject> call, Throwable t) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as backing out of a child screen, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PATIENT_REQUEST_CODE) {
                refreshData();
            }else if (requestCode == PATIENT_REQUEST_CODE_CHECKOUT) {
                refreshData();
            } else if (requestCode == PRESCRIPTION_REQUEST_CODE) {
                // Prescription values from the child screen are combined with the patient fields
                // set in sendOTP and passed back to this screen's caller.
                pres_id = data.getStringExtra("pres_id");
                pres = data.getStringExtra("pres");

                Intent intent = new Intent();
                intent.putExtra("patient_id", patient_id);
                intent.putExtra("patient", patient);
                intent.putExtra("pres_id", pres_id);
                intent.putExtra("pres", pres);

                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    /**
     * Clearing and notifying removes stale rows at once; a fresh adapter is bound, the spinner
     * shown and the list requested again.
     */
    public void refreshData() {

        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();

        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);

        callAPIItemList();
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same path as the back icon.
        goBack();
    }

    public void goBack() {
        // When nothing lies beneath this activity in its task, MainActivity is started before
        // finishing so closing this screen does not leave the task empty.
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
