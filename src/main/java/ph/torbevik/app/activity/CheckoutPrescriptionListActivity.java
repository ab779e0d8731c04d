/*
 * Shows the signed-in user's prescriptions for one patient, lets the user pick one, and returns
 * that pick to the calling screen. onCreate reads patient_id from the extras, binds the views,
 * wires the clicks and builds the list adapter, then fetches the list. The fetch callback fills
 * cartModels, marks one entry as selected and refreshes the adapter. selectAddressRadio moves the
 * selection by position, and the action text hands the chosen id and prescription back through
 * setResult. A returned upload result or a successful delete request ends in refreshData, which
 * clears the list and fetches it again.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CheckoutPrescriptionAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.PrescriptionModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutPrescriptionListActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrescriptionList";
    Context context;
    GlobalMethods gm;
    Bundle bundle;
    /**
     * List shared with the adapter built in loadProduct. Each entry's selected flag is the string
     * "1" or "0", and a successful fetch marks exactly one entry when the list is not empty.
     */
    List<PrescriptionModel> cartModels = new ArrayList<>();
    CheckoutPrescriptionAdapter homeNews_Adapter;
    RecyclerView recycler_view_cart;
    FloatingActionButton fab_add_new;
    TextView txt_error_msg,txt_action;
    ImageView img_back;
    LinearLayout lay_loading,lay_main;
    ProgressBar progressBarLoading;
    /**
     * Request code that addNew starts the upload screen with, matched in onActivityResult.
     */
    int UPLOAD_PRESCRIPTION_REQUEST_CODE = 296;
    /**
     * Also matched in onActivityResult; a RESULT_OK with this code reloads the list.
     */
    int PRES_REDIRECT_REQUEST_CODE = 99;
    /**
     * Id of the current choice. It starts empty, is set by selectAddressRadio and sendOTP, and is
     * not reset by refreshData, so a reload keeps the same item selected.
     */
    String prescription_id = "";
    String patient_id = "";
    String prescription = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate so that secondary dex classes can be loaded
        // before any activity setup runs.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_prescription_list);
        context = this;
        gm = new GlobalMethods(this);
        bundle = getIntent().getExtras();
        if(bundle != null) {
            // Without extras, patient_id stays empty and is sent that way to the list call and the
            // upload screen.
            patient_id = bundle.getString("patient_id");
        }
        prescription_id = "";
        init();
        listener();
        loadProduct();
        // The main content stays hidden and the spinner shows until the list callback decides what
        // to reveal.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        trackScreenViewed();




    }
    private void trackScreenViewed() {
        // The screen-view event is posted on the main thread 500 ms after creation, with the
        // simple class name as screen_name.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    HashMap<String, Object> props = new HashMap<>();
                    props.put("screen_name",this.getClass().getSimpleName());
                    SmartechHelper.trackEvent(this, "Page Browse", props);
                }, 500);
    }
    public void init(){
        recycler_view_cart = findViewById(R.id.recycler_view_cart);
        fab_add_new = findViewById(R.id.fab_add_new);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);
        txt_action = findViewById(R.id.txt_action);
        lay_loading = findViewById(R.id.lay_loading);
    }

    public void listener(){
        img_back.setOnClickListener(this);
        txt_action.setOnClickListener(this);
        // onClick has no case for lay_loading, so taps on it do nothing.
        lay_loading.setOnClickListener(this);
        fab_add_new.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add_new:
                addNew();
                break;
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_action:
                sendOTP();
                break;
        }
    }


    public void loadProduct(){
        // The adapter is built around the cartModels list that is current at this moment and gets
        // this activity as well.
        homeNews_Adapter = new CheckoutPrescriptionAdapter(cartModels,context,this);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(verticalLayoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    /**
     * Returns the selected entry's id and prescription as the result and closes the screen. The
     * loop keeps the last entry flagged "1", so for flags 0,1,0 the second entry is returned. With
     * no selection or an empty list, it only shows a toast and the screen stays open.
     */
    public void sendOTP() {
        String extra_id = "";
        String extra_prescription = "";
        for (int i = 0; i < cartModels.size(); i++) {
            PrescriptionModel cartModel = cartModels.get(i);
            if(cartModel.getSelected().equals("1")){
                extra_id = cartModel.getPrescription_id();
                extra_prescription = cartModel.getPrescription();
            }
        }
        prescription_id = extra_id;
        prescription = extra_prescription;
        if(extra_id.equals("")){
            gm.showToastTop("Please select Prescription");
        } else {
            Intent intent = new Intent();
            intent.putExtra("pres_id", prescription_id);
            intent.putExtra("pres", prescription);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void callAPIItemList(){
        // Connectivity is checked before a request is built. When offline, the loading views are
        // hidden and a network error toast is shown.
        if(new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls getResponse = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("patient_id", patient_id);
            Call<Object> call = getResponse.get_prescription_list(params);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Every view is hidden first. showHideContinueButton later reveals lay_main
                    // only when the list has items.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_prescription_list:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is typed as Object, so Gson turns it back into JSON text for
                        // org.json to parse. The expected shape is
                        // {"data":{"status","msg","items":[...]}}, and any missing key throws a
                        // JSONException that ends in the generic error toast.
                        String emp_string = new Gson().toJson(response.body());
                        try {
                            JSONObject object_main_data = new JSONObject(emp_string);
                            JSONObject object_data = object_main_data.getJSONObject("data");
                            String status = object_data.getString("status");
                            String msg = object_data.getString("msg");
                            // status is compared with "true" ignoring case. Any other value shows
                            // the server's msg and leaves the list as it was.
                            if(status.equalsIgnoreCase("true")){
                                // The list is cleared before it is filled, so repeated fetches do
                                // not duplicate rows.
                                cartModels.clear();
                                JSONArray object_items = object_data.getJSONArray("items");
                                // Preselect the item matching the current prescription, otherwise the first one
                                int select_index = 0;
                                // For example, with ids "7","9","12" and prescription_id "9",
                                // select_index becomes 1. With no match it stays 0, and if an id
                                // appears more than once the last match wins.
                                for(int i=0; i < object_items.length(); i++) {
                                    JSONObject items_obj = object_items.getJSONObject(i);
                                    if(prescription_id.equals(items_obj.getString("prescription_id"))){
                                        select_index = i;
                                    }
                                }
                                // The second pass builds the models, with selected set to "1" only
                                // at select_index.
                                for(int i=0; i < object_items.length(); i++) {
                                    JSONObject items_obj = object_items.getJSONObject(i);
                                    String selected = "0";
                                    if(i == select_index){
                                        selected = "1";
                                    }
                                    PrescriptionModel cartModel = new PrescriptionModel(
                                            items_obj.getString("prescription_id"),
                                            items_obj.getString("prescription"),
                                            items_obj.getString("patient_id"),
                                            items_obj.getString("created_at"),selected
                                    );
                                    cartModels.add(cartModel);
                                }
                                homeNews_Adapter.notifyDataSetChanged();
                                showHideContinueButton();
                                // An empty items array leaves nothing selected and lay_main
                                // hidden, and shows the "No Prescriptions" message.
                                if(cartModels.size() == 0){
                                    txt_error_msg.setText("No Prescriptions");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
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
                public void onFailure(Call<Object> call, Throwable t) {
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



    public void editRecord(int pos){

    }

    public void showHideContinueButton(){
        if(cartModels.size() > 0){
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the flag to "1" at pos and "0" everywhere else. The same model objects go into a new
     * list, which replaces cartModels, and the chosen id is stored in prescription_id. A pos
     * outside the list clears every flag and sets prescription_id to empty.
     */
    public void selectAddressRadio(int pos){
        List<PrescriptionModel> cartModels_new = new ArrayList<>();
        String extra_address_id = "";
        for (int i = 0; i < cartModels.size(); i++) {
            PrescriptionModel cartModel = cartModels.get(i);
            if(i == pos) {
                extra_address_id = cartModel.getPrescription_id();
                cartModel.setSelected("1");
            } else {
                cartModel.setSelected("0");
            }
            cartModels_new.add(i, cartModel);
        }
        cartModels = cartModels_new;
        homeNews_Adapter.notifyDataSetChanged();
        prescription_id = extra_address_id;
    }

    /**
     * Opens UploadPresActivity for this patient with the checkout upload flags. A RESULT_OK under
     * code 296 then reloads the list.
     */
    public void addNew(){
        Intent intent = new Intent(CheckoutPrescriptionListActivity.this, UploadPresActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("patient_id", patient_id);
        bundle.putString("action", "checkout_upload_prescription");
        bundle.putString("prescription_required", "1");
        bundle.putString("title", "Upload Prescription");
        bundle.putString("from_home", "");
        bundle.putString("from_login", "0");
        intent.putExtras(bundle);
        startActivityForResult(intent,UPLOAD_PRESCRIPTION_REQUEST_CODE);
    }

    /**
     * Shows a cancelable confirmation dialog. Both of its buttons only dismiss it.
     */
    public void deleteRecord(int pos){
        PrescriptionModel cartModel = cartModels.get(pos);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Are you sure you want to delete?");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows the overlay and sends the id to the delete_patient endpoint. A status of "true" shows
     * msg and reloads through refreshData. Every other outcome hides the overlay and shows a toast
     * at the top.
     */
    public void deleteRecordAPI(String address_id){
        lay_loading.setVisibility(View.VISIBLE);
        if(new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls getResponse = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("id", address_id);
            Call<Object> call = getResponse.delete_patient(params);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_prescription:" + response.body());
                    if (response.isSuccessful()) {
                        String emp_string = new Gson().toJson(response.body());
                        try {
                            JSONObject object_main_data = new JSONObject(emp_string);
                            JSONObject object_data = object_main_data.getJSONObject("data");
                            String status = object_data.getString("status");
                            String msg = object_data.getString("msg");
                            if(status.equalsIgnoreCase("true")){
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
                public void onFailure(Call<Object> call, Throwable t) {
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
        // Only RESULT_OK is handled, and either request code triggers a reload. Other results are
        // ignored.
        if(resultCode == RESULT_OK){
            if(requestCode == UPLOAD_PRESCRIPTION_REQUEST_CODE){
                refreshData();
            }
            if(requestCode == PRES_REDIRECT_REQUEST_CODE){
                refreshData();
            }
        }
    }

    /**
     * Clearing and notifying first removes the old rows at once. loadProduct then builds a new
     * adapter around the current cartModels, which selectAddressRadio may have replaced, before
     * the spinner shows and the list is fetched again.
     */
    public void refreshData(){
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this activity is the root of its task, finishing alone would close the task, so
     * MainActivity is started first.
     */
    public void goBack(){
        if(!isTaskRoot()){
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            finish();
        }
    }
}
