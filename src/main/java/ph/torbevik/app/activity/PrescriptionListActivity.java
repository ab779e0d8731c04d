/*
 * Shows the logged-in user's prescriptions for one patient and returns the chosen one to the
 * caller, or lets the user upload a new one. onCreate reads patient_id, binds the views, attaches
 * an adapter to cartModels and fetches the list from the server. Each model carries a "1"/"0"
 * selected string, and prescription_id mirrors the current pick so that it survives reloads. The
 * adapter receives this activity; selectAddressRadio, sendOTP, editRecord, deleteRecord and
 * deleteRecordAPI are public and are not called from within this class. After a successful upload,
 * onActivityResult calls refreshData, which rebuilds the adapter and fetches the list again.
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
import ph.torbevik.app.adapter.PrescriptionAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.PrescriptionModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionListActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    GlobalMethods gm;
    ProgressBar progressBarLoading;
    TextView txt_error_msg;
    PrescriptionAdapter homeNews_Adapter;
    RecyclerView recycler_view_cart;
    /**
     * This is the list handed to the adapter. selectAddressRadio replaces the reference with a new
     * list holding the same model objects.
     */
    List<PrescriptionModel> cartModels = new ArrayList<>();
    FloatingActionButton fab_add_new ;
    ImageView img_back;
    private static final String TAG = "PrescriptionList";
    /**
     * Used only to recognise the upload screen's result in onActivityResult.
     */
    int UPLOAD_PRESCRIPTION_REQUEST_CODE=296;
    LinearLayout lay_loading,lay_main;
    Bundle bundle;
    /**
     * prescription_id holds the current selection ID, with "" meaning nothing is selected.
     * callAPIItemList marks the matching item as selected.
     */
    String prescription_id="",patient_id="",prescription="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_list);
        context = this;
        gm = new GlobalMethods(context);
        bundle = getIntent().getExtras();
        // Without extras, patient_id stays "" and is still sent in the list request.
        if (bundle!=null){
            patient_id = bundle.getString("patient_id");
        }
        prescription_id="";
        init();
        listener();
        loadProduct();
        // The main layout stays hidden until a non-empty list arrives and showHideContinueButton
        // reveals it.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        trackScreenViewed();
    }
    private void trackScreenViewed() {

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", eventValue);
        }, 500);

    }

    public void init(){
        recycler_view_cart = (RecyclerView)findViewById(R.id.recycler_view_cart);
        fab_add_new = (FloatingActionButton) findViewById(R.id.fab_add_new);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);
        lay_loading = findViewById(R.id.lay_loading);
    }

    public void listener(){
        img_back.setOnClickListener(PrescriptionListActivity.this);
        // Giving the loading overlay a click listener makes it take taps while it is visible.
        // onClick has no case for it, so nothing else happens.
        lay_loading.setOnClickListener(PrescriptionListActivity.this);
        fab_add_new.setOnClickListener(PrescriptionListActivity.this);

    }

    @Override
    public void onClick(View view){
        switch (view.getId()){

            case R.id.img_back:
                goBack();
                break;

            case R.id.fab_add_new:
                addNew();
                break;


            default:
                break;
        }
    }

    public void loadProduct(){

        // The adapter receives the list and this activity. refreshData calls this method again so
        // that the adapter is rebuilt around whatever list cartModels currently references.
        homeNews_Adapter = new PrescriptionAdapter(cartModels, context, this);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(mLayoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    public void sendOTP(){

        String str_prescription_id = "",str_prescription = "";

        // Scans every item and keeps the last one marked "1". If items 1 and 3 were both marked,
        // item 3 would win. selectAddressRadio leaves at most one mark.
        for (int i=0;i<cartModels.size();i++){

            PrescriptionModel model = cartModels.get(i);

            if (model.getSelected().equals("1")){
                str_prescription_id = model.getPrescription_id();
                str_prescription = model.getPrescription();
            }
        }

        prescription_id = str_prescription_id;
        prescription = str_prescription;
        // An empty ID means nothing is selected, so a toast is shown and the screen stays open.
        if (prescription_id.equals("")){
            gm.showToastTop("Please select Prescription");
        }else{
            // The caller receives the chosen ID as "pres_id" and its value as "pres", with
            // RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("pres_id", prescription_id);
            intent.putExtra("pres", prescription);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void callAPIItemList(){
        if(new GlobalMethods(context).isConnectingToInternet()){
            ApiCalls mWebserviceCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // The user ID falls back to "" when no preference is stored.
            params.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            params.put("patient_id",patient_id);
            mWebserviceCall.get_prescription_list(params).enqueue(new retrofit2.Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every outcome first hides the loading overlay, progress bar, error text and
                    // main layout. Only a successful, non-empty list shows the main layout again.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_prescription_list:" + response.body());
                    if (response.isSuccessful()){
                        Gson gson = new Gson();
                        // The body is re-serialised with Gson and parsed with org.json. It must
                        // have the form data.status, data.msg and data.items[]. A missing key or
                        // field throws JSONException, which shows the generic error.
                        String res = gson.toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(res);
                            JSONObject data = object.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            // The status string is compared without case, so "true" and "TRUE"
                            // both pass. Any other value shows the server's msg and leaves the
                            // existing list contents untouched.
                            if(status.equalsIgnoreCase("true")){
                                cartModels.clear();
                                JSONArray itemArray = data.getJSONArray("items");
                                for(int i=0; i< itemArray.length(); i++){
                                    String selected = "0";
                                    JSONObject zoneObject = itemArray.getJSONObject(i);
                                    // This keeps the selection across reloads. If prescription_id
                                    // is "17", the item whose prescription_id is "17" is created
                                    // with "1" and every other item with "0".
                                    if (prescription_id.equals(zoneObject.getString("prescription_id"))){
                                        selected = "1";
                                    }
                                    cartModels.add(new PrescriptionModel(
                                            zoneObject.getString("prescription_id"),
                                            zoneObject.getString("prescription"),
                                            zoneObject.getString("patient_id"),
                                            zoneObject.getString("created_at"),
                                            selected
                                    ));
                                }
                                homeNews_Adapter.notifyDataSetChanged();

                                showHideContinueButton();

                                // An empty items array hides the main layout through
                                // showHideContinueButton and shows the "No Prescriptions" message
                                // instead.
                                if (cartModels.size() == 0){
                                    txt_error_msg.setText("No Prescriptions");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            }else{
                                gm.showToast(msg);
                            }
                        }catch (JSONException e){
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    }else{
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }
                @Override
                public void onFailure(Call call,Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        }else{
            // With no connection, no request is made, and the progress bar shown by onCreate or
            // refreshData is hidden again.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    public void showHideContinueButton(){
        if(cartModels.size() > 0){
            lay_main.setVisibility(View.VISIBLE);
        }else{
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * Marks only the item at position as "1" and all others as "0". With 4 items and position 2,
     * items 0, 1 and 3 become "0". A position outside the list leaves nothing selected and sets
     * prescription_id to "".
     */
    public void selectAddressRadio(int position){
        List<PrescriptionModel> list = new ArrayList<>();
        String str_prescription_id = "";
        for (int i=0;i<cartModels.size();i++){
            PrescriptionModel model = cartModels.get(i);
            if (i == position){
                str_prescription_id = model.getPrescription_id();
                model.setSelected("1");
            }else {
                model.setSelected("0");
            }
            list.add(i,model);
        }
        // The models are changed in place and the same instances sit in both lists, so
        // notifyDataSetChanged reflects the new marks.
        cartModels = list;
        homeNews_Adapter.notifyDataSetChanged();
        prescription_id = str_prescription_id;
    }

    /**
     * The upload screen is started for a result with fixed checkout flags and this patient's ID.
     * Its RESULT_OK triggers a reload in onActivityResult.
     */
    public void addNew(){
        Intent intent = new Intent(PrescriptionListActivity.this, UploadPresActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("patient_id", patient_id);
        bundle.putString("action","checkout_upload_prescription");
        bundle.putString("prescription_required", "1");
        bundle.putString("title", "Upload Prescription");
        bundle.putString("from_home", "");
        bundle.putString("from_login", "0");
        intent.putExtras(bundle);
        startActivityForResult(intent, UPLOAD_PRESCRIPTION_REQUEST_CODE);
    }

    public void editRecord(int position){}
    public void deleteRecord(int position){
        PrescriptionModel orderModel = cartModels.get(position);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage("Are you sure you want to delete?");
        // Because the dialog is cancelable, back or a tap outside it also dismisses it. Both
        // buttons only cancel the dialog.
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    public void deleteRecordAPI(String id){
        // The overlay is shown before the connectivity check, so every branch below hides it
        // again.
        lay_loading.setVisibility(View.VISIBLE);
        if(new GlobalMethods(context).isConnectingToInternet()){
            ApiCalls mWebserviceCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            params.put("id",id);
            mWebserviceCall.delete_patient(params).enqueue(new retrofit2.Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_prescription:" + response.body());
                    if (response.isSuccessful()){
                        Gson gson = new Gson();
                        String res = gson.toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(res);
                            JSONObject data = object.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            // On success, the server message is shown and refreshData reloads the
                            // list. On failure, the message is shown at the top of the screen.
                            if(status.equalsIgnoreCase("true")){
                                gm.showToast(msg);
                                refreshData();
                            }else{
                                gm.showToastTop(msg);
                            }
                        }catch (JSONException e){
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    }else{
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }
                @Override
                public void onFailure(Call call,Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        }else{
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the upload request reloads the list. A cancelled upload leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == UPLOAD_PRESCRIPTION_REQUEST_CODE) {
            refreshData();
        }
    }

    public void refreshData(){
        // The old rows are cleared before the fetch so they vanish while loading. prescription_id
        // is not reset, so the previous choice is marked again when the list returns.
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }

    @Override
    public void onBackPressed(){
        goBack();
    }

    public void goBack() {
        // When this activity is the task root, MainActivity is started before finishing, so going
        // back lands there instead of leaving the app.
        boolean taskRoot = isTaskRoot();
        if(!taskRoot){
            finish();
        }else{
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
