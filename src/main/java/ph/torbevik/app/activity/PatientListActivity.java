/*
 * Shows the signed-in user's patients fetched from the server, lets one be picked, and hands the
 * pick (optionally with a prescription) back to the calling screen as an activity result. onCreate
 * finds the views, binds an adapter to cartModels and starts callAPIItemList, whose callback
 * refills that list and switches between the list and an empty-state add button. The adapter is
 * given this activity, and the public methods that take a list position or patient id drive
 * selection, editing, deleting and child screens. patient_id is shared state that survives
 * reloads, so a refreshed list re-marks the patient chosen before.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.PatientAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.PatientModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientListActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "PatientListActivity";
    RecyclerView recycler_view_cart;
    /**
     * Backing list handed to the adapter; the fetch callback clears and refills it in place and
     * then notifies the adapter.
     */
    List<PatientModel> cartModels = new ArrayList<>();
    GlobalMethods gm;
    Context context;
    PatientAdapter homeNews_Adapter;
    LinearLayout lay_loading, lay_main;
    TextView txt_error_msg;
    ProgressBar progressBarLoading;
    ImageView img_back;
    Bundle bundle;
    MaterialButton mb_add_new;
    FloatingActionButton fab_add_new;
    /**
     * PATIENT_REQUEST_CODE is reused for add, edit and prescription-view screens, so an OK result
     * from any of them reloads the list; PRESCRIPTION_REQUEST_CODE instead forwards the chosen
     * prescription to this screen's caller.
     */
    int PATIENT_REQUEST_CODE=92, PRESCRIPTION_REQUEST_CODE=96;
    /**
     * patient_id is the selected row's id, patient an HTML label for it, and prescription_required
     * set to "1" routes the pick through the prescription picker before returning.
     */
    String patient_id="", patient = "",  prescription_required = "0",pres="", pres_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs secondary dex files before the rest of creation loads classes that may live in
        // them.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_list);

        context = PatientListActivity.this;
        gm = new GlobalMethods(context);
        // init must run first, because listener and loadProduct dereference the views it looks up.
        init();
        listener();
        loadProduct();
        // The list stays hidden behind the spinner until the fetch callback decides what to show.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        trackScreenViewed();
    }
/*============================== Smartech tracking ===================================*/
    private void trackScreenViewed() {

        // Fires once, 500 ms later on the main thread, recording a "Page Browse" event whose
        // screen_name is the class's simple name, here "PatientListActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenViewedAttributes = new HashMap<>();
            screenViewedAttributes.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(PatientListActivity.this, "Page Browse", screenViewedAttributes);
        }, 500);

    }

    public void init() {
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        mb_add_new = (MaterialButton) findViewById(R.id.mb_add_new);
        fab_add_new = (FloatingActionButton) findViewById(R.id.fab_add_new);
        // The floating add button only appears once showHideContinueButton finds at least one
        // patient.
        fab_add_new.setVisibility(View.GONE);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);
        lay_loading = findViewById(R.id.lay_loading);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
        fab_add_new.setOnClickListener(this);
        mb_add_new.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from lay_loading reach this switch too, but no case matches its id, so they do
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.fab_add_new:
                addNew();
                break;
            case R.id.mb_add_new:
                addNew();
                break;
        }

    }

    public void loadProduct() {
        homeNews_Adapter = new PatientAdapter(cartModels, context, PatientListActivity.this);
        // Sets up a vertical list over cartModels; refreshData calls this again so the
        // RecyclerView gets a new adapter each reload.
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(linearLayoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    /**
     * Scans every row for selected "1"; if several are marked, the last one wins. The label is
     * bold name plus non-empty sex and mobile, e.g. name "Ana", sex "F", mobile "" gives
     * "<b>Ana</b><br>F".
     */
    public void sendOTP() {
        String id="", TMP_NAME="";
        for (int i = 0; i < cartModels.size(); i++) {
            PatientModel patientModel = cartModels.get(i);
            if (patientModel.getSelected().equals("1")) {
                id = patientModel.getId();
                TMP_NAME = "<b>" + patientModel.getName() + "</b>";

                if (!patientModel.getSex().equals("")) {
                    TMP_NAME = TMP_NAME + "<br>" + patientModel.getSex();
                }
                if (!patientModel.getMobile().equals("")) {
                    TMP_NAME = TMP_NAME + "<br>" + patientModel.getMobile();
                }
            }
        }
        patient_id = id;
        patient = TMP_NAME;

        // With no selected row the user gets a toast and stays on this screen.
        if (id.equals("")) {
            gm.showToastTop("Please select Patient");

        } else {
            if (prescription_required.equals("1")) {
                Intent intent = new Intent(PatientListActivity.this, CheckoutPrescriptionListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("patient_id", patient_id);
                bundle.putString("title", "Add Pres");
                intent.putExtras(bundle);
                startActivityForResult(intent, PRESCRIPTION_REQUEST_CODE);
            } else {
                // Empty prescription fields are still sent so the caller always receives all four
                // extras.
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

    public void callAPIItemList() {

        // Both are hidden up front; only showHideContinueButton brings the add button back, and
        // only for an empty list.
        mb_add_new.setVisibility(View.GONE);
        txt_error_msg.setVisibility(View.GONE);

        // Offline, no request is made and the spinner is cleared straight away with a
        // network-error toast.
        if (new GlobalMethods(PatientListActivity.this.context).isConnectingToInternet()) {

            ApiCalls apiCalls = GetInstance.getRetrofit(PatientListActivity.this.context).create(ApiCalls.class);
            Map<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("user_id", PreferenceConnector.readString(PatientListActivity.this.context, "user_id", ""));
            /*======================   parameters Checking ======================*/
            Log.d(TAG, "API Call get_checkout_patients url:https://pharmacy.example/api_v8/get_checkout_patients");
            String tmpPara = "";
            // Builds one "key:value" line per parameter, e.g. "user_id:42\n"; api_key is skipped
            // so it never reaches logcat.
            for (Map.Entry e : parameters.entrySet()) {
                // the API key is kept out of the log
                if ("api_key".equals(e.getKey())) {
                    continue;
                }
                tmpPara =tmpPara+ e.getKey() + ":" + e.getValue()+"\n";
            }
            Log.d(TAG, "API Call get_checkout_patients parameters:\n" + tmpPara+"\n");
            apiCalls.get_checkout_patients(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every response first hides all panels, including the list; the list is shown
                    // again only when status is true and showHideContinueButton runs.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_checkout_patients:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The body is turned back into JSON text with Gson and read with org.json,
                        // expecting a top-level "data" object holding "status", "msg" and a
                        // "patients" array.
                        String json = gson.toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            jsonObject = jsonObject.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Compared case-insensitively, so "true" and "TRUE" both count; any
                            // other value shows the server's msg and leaves the list hidden.
                            if (status.equalsIgnoreCase("true")) {
                                cartModels.clear();
                                JSONArray jsonArray = jsonObject.getJSONArray("patients");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    String selected="0";
                                    // Restores the earlier pick across reloads: with patient_id
                                    // "7", only the row whose id is "7" starts as selected.
                                    if(patient_id.equals(jsonObject.getString("id"))){
                                        selected="1";
                                    }
                                    // A missing id, name, mobile or sex key throws JSONException,
                                    // which drops to the generic error toast after the list has
                                    // already been cleared.
                                    cartModels.add(new PatientModel(
                                            jsonObject.getString("id"),
                                            jsonObject.getString("name"),
                                            jsonObject.getString("mobile"),
                                            jsonObject.getString("sex"),
                                            selected
                                    ));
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
                public void onFailure(Call call, Throwable t) {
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
     * A non-empty list shows the list with the floating add button; an empty one hides the list
     * and shows the inline add button instead.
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
     * Marks only the row at selectedPos as "1" and all others "0"; with three rows and selectedPos
     * 1 the flags become "0","1","0" and patient_id takes row 1's id. A position outside the list
     * clears every flag and sets patient_id to "".
     */
    public void selectAddressRadio(int selectedPos) {
        List<PatientModel> cartModels1 = new ArrayList<>();
        String id = "";
        for (int i = 0; i < cartModels.size(); i++) {
            PatientModel cartModel = cartModels.get(i);
            if (i == selectedPos) {
                id = cartModel.getId();
                cartModel.setSelected("1");
            } else {
                cartModel.setSelected("0");
            }
            cartModels1.add(i, cartModel);
        }
        cartModels = cartModels1;
        homeNews_Adapter.notifyDataSetChanged();
        patient_id = id;
    }

    /**
     * Opens the add-patient form in UploadPresActivity with an empty patient_id and the current
     * prescription_required; an OK result reloads the list through onActivityResult.
     */
    public void addNew() {
        Intent intent = new Intent(PatientListActivity.this, UploadPresActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("patient_id", "");
        bundle.putString("action", "add_patient");
        bundle.putString("prescription_required", prescription_required);
        bundle.putString("title", "Add Patient");
        bundle.putString("from_home", "");
        bundle.putString("from_login", "0");
        intent.putExtras(bundle);
        startActivityForResult(intent, PATIENT_REQUEST_CODE);
    }

    /**
     * Passes the row's id, name, sex and mobile to the edit screen; position must be a valid index
     * into cartModels.
     */
    public void editRecord(int position) {
        PatientModel cartModel = cartModels.get(position);
        Intent intent = new Intent(PatientListActivity.this, AddressDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("id", cartModel.getId());
        bundle.putString("name", cartModel.getName());
        bundle.putString("sex", cartModel.getSex());
        bundle.putString("mobile", cartModel.getMobile());

        intent.putExtras(bundle);
        startActivityForResult(intent, PATIENT_REQUEST_CODE);
    }

    /**
     * The row's model is captured before the dialog opens, and the delete request is sent only
     * when "Delete" is tapped; "Cancel" or dismissing the dialog leaves the data untouched.
     */
    public void deleteRecord(final int position) {
        final PatientModel cartModel = cartModels.get(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to delete?");
        builder.setCancelable(true);

        builder.setPositiveButton("Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        deleteRecordAPI(cartModel.getId());
                    }
                });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog confirmDialog = builder.create();
        confirmDialog.show();
    }

    public void deleteRecordAPI(final String id) {
        // The overlay is shown before the connectivity check, so every branch below must hide it
        // again.
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(PatientListActivity.this.context).isConnectingToInternet()) {

            ApiCalls apiCalls = GetInstance.getRetrofit(PatientListActivity.this.context).create(ApiCalls.class);
            Map<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("user_id", PreferenceConnector.readString(PatientListActivity.this.context, "user_id", ""));
            parameters.put("id", id);
            apiCalls.delete_patient(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_patient:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            jsonObject = jsonObject.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // Only a true status reloads the list; a false status shows the
                            // server's msg at the top and keeps the current rows.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == PATIENT_REQUEST_CODE) {
                refreshData();
            }else if (requestCode == PRESCRIPTION_REQUEST_CODE) {
                // Combines the prescription picked on the child screen with the patient_id and
                // patient label stored by sendOTP and returns all four to this screen's caller.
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
     * Empties and redraws the list, rebinds a fresh adapter, shows the spinner and fetches again;
     * patient_id is left intact so the fetch can re-mark the same patient.
     */
    public void refreshData() {
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }

    /**
     * Uses PATIENT_REQUEST_CODE, so an OK result from the prescription list reloads patients here.
     */
    public void viewPres(String id) {
        Intent intent = new Intent(context, PrescriptionListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("patient_id", id);
        intent.putExtras(bundle);
        startActivityForResult(intent, PATIENT_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this is the task's only activity, MainActivity is started before finishing so the user
     * lands there instead of leaving the app.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
