/*
 * Shows the signed-in user's saved delivery addresses, lets the user pick, add, edit or delete
 * one, and returns the picked one to the calling screen. onCreate binds the views, attaches an
 * adapter over the empty cartModels list and fetches the list with callAPIItemList, whose callback
 * refills cartModels and then lets showHideContinueButton decide which panels show. Row actions
 * work by position in cartModels: selectAddressRadio marks one row and records its id in the
 * address_id field, addNew and editRecord open AddressDetailActivity for a result, and
 * deleteRecord confirms before calling deleteRecordAPI. A successful detail result or delete runs
 * refreshData, which reloads and keeps the remembered selection, and sendOTP closes the screen
 * with the chosen row's id and an HTML summary.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.AddressAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.AddressModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class AddressListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AddressListActivity";
    ImageView img_back;
    MaterialButton mb_add_new;
    FloatingActionButton fab_add_new;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    LinearLayout lay_main;
    Context context;
    Bundle bundle;
    TextView txt_error_msg;
    RecyclerView recycler_view_cart;
    AddressAdapter homeNews_Adapter;
    /**
     * Backing list for the adapter; each row carries a selected flag of "1" or "0", and the list
     * is rebuilt on every successful fetch.
     */
    List<AddressModel> cartModels = new ArrayList<>();
    GlobalMethods gm;
    /**
     * Request code shared by addNew and editRecord; onActivityResult reloads only when a result
     * comes back with this code.
     */
    int ADDRESS_REQUEST_CODE = 91;
    /**
     * address_id holds the id of the currently chosen address and survives reloads, so
     * callAPIItemList can mark the same row again; address holds the HTML summary built by
     * sendOTP.
     */
    String address_id = "", address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        context = this;
        gm = new GlobalMethods(context);
        init();
        listener();
        loadProduct();
        // The main panel stays hidden behind the spinner until the fetch finishes;
        // showHideContinueButton reveals it only when rows arrive.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Posts a page-browse event to the main thread half a second after creation, with
        // screen_name set to this class's simple name, AddressListActivity.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }

    public void init() {
        recycler_view_cart = findViewById(R.id.recycler_view_cart);
        mb_add_new = findViewById(R.id.mb_add_new);
        fab_add_new = findViewById(R.id.fab_add_new);
        // The floating add button starts hidden and appears only once the list holds at least one
        // row.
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
        // The select button returns the picked row to the caller (onClick's txt_action case).
        findViewById(R.id.txt_action).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both add buttons open the same blank form; clicks on any other id, such as lay_loading,
        // match no case and do nothing.
        switch (view.getId()) {
            case R.id.fab_add_new:
                addNew();
                break;
            case R.id.img_back:
                goBack();
                break;
            case R.id.mb_add_new:
                addNew();
                break;
            case R.id.txt_action:
                sendOTP();
                break;
        }
    }

    public void loadProduct() {
        // Creates a new adapter over whatever list cartModels currently points to and binds it to
        // the RecyclerView; refreshData calls this again so the view follows the list that
        // selectAddressRadio may have swapped in.
        homeNews_Adapter = new AddressAdapter(cartModels, context, this);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(layoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }


    /**
     * Scans every row for a selected flag of "1" and builds an HTML summary from it: bold name and
     * mobile, then house, city, province and post code, each on a new line only when non-empty.
     * For example, name "Ana", mobile "0917", an empty house and city "Cebu" with nothing else
     * gives "<b>Ana</b><br><b>0917</b><br>Cebu". If several rows are flagged the last one wins; if
     * none is, a toast asks for a choice and the screen stays open.
     */
    public void sendOTP() {
        String address_id = "", address = "";
        for (int i = 0; i < cartModels.size(); i++) {
            AddressModel addressModel = cartModels.get(i);
            if (addressModel.getSelected().equals("1")) {
                address_id = addressModel.getId();
                address = "<b>" + addressModel.getName() + "</b>";
                address = address + "<br><b>" + addressModel.getMobile() + "</b>";
                if (!addressModel.getHouse().equals("")) {
                    address = address + "<br>" + addressModel.getHouse();
                }
                if (!addressModel.getCity().equals("")) {
                    address = address + "<br>" + addressModel.getCity();
                }
                if (!addressModel.getProvince().equals("")) {
                    address = address + "<br>" + addressModel.getProvince();
                }
                if (!addressModel.getPost_code().equals("")) {
                    address = address + "<br>" + addressModel.getPost_code();
                }
            }
        }
        // The locals shadow the fields, so copying them back also updates the id that later
        // reloads use to mark the selection again.
        this.address_id = address_id;
        this.address = address;

        if (address_id.equals("")) {
            gm.showToastTop("Please select Address");
        } else {
            // Hands address_id and address back to the activity that started this one for a
            // result, then closes this screen.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("address_id", this.address_id);
            returnIntent.putExtra("address", this.address);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Fetches the address list for the user id stored in preferences. The add button and error
     * text are hidden first. Every outcome (success, server error, network failure or no
     * connection) hides the loading views and the main panel, so only showHideContinueButton,
     * reached on a "true" status, brings content back.
     */
    public void callAPIItemList() {
        mb_add_new.setVisibility(View.GONE);
        txt_error_msg.setVisibility(View.GONE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            Log.d(TAG, "API Call get_address_list url:https://shop.example/api_v8/get_address_list");
            String printPayload = "";
            // Builds a readable copy of the request map for the log, one key:value per line, with
            // the api_key value printed as *** so the key never reaches the log; a HashMap gives
            // no fixed key order.
            for (Map.Entry entry : map.entrySet()) {
                printPayload += entry.getKey() + ":" + ("api_key".equals(entry.getKey()) ? "***" : entry.getValue()) + "\n";
            }
            Log.d(TAG, "API Call get_address_list parameters:\n" + printPayload + "\n");
            Call<JsonObject> call = mApiCalls.get_address_list(map);
            call.enqueue(new Callback<JsonObject>() {
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_address_list:" + response.body());
                    if (response.isSuccessful()) {
                        // The Gson tree is serialised back to text and parsed with org.json. The
                        // payload needs a data object with status and msg, otherwise the
                        // JSONException branch shows the generic error.
                        String result = new Gson().toJson(response.body());
                        try {
                            JSONObject mainJson = new JSONObject(result).getJSONObject("data");
                            String status = mainJson.getString("status");
                            String msg = mainJson.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // Old rows are dropped only when the server reports success, so a
                                // false status or any error leaves the previous list in place.
                                cartModels.clear();
                                JSONArray itemsArray = mainJson.getJSONArray("items");

                                for (int i = 0; i < itemsArray.length(); i++) {
                                    JSONObject itemsJson = itemsArray.getJSONObject(i);

                                    String selected = "0";
                                    // address_id here is the activity field, so a row chosen
                                    // before an edit or delete stays chosen after the reload.
                                    // Example: with address_id "12" and items with ids "10" and
                                    // "12", the flags become "0" and "1"; with an empty address_id
                                    // no row is flagged.
                                    if (address_id.equals(itemsJson.getString("id")))
                                        selected = "1";

                                    // Every listed key must be present in each item, otherwise
                                    // getString throws and the generic error toast is shown.
                                    cartModels.add(new AddressModel(itemsJson.getString("id"),
                                            itemsJson.getString("name"),
                                            itemsJson.getString("house"),
                                            itemsJson.getString("province"),
                                            itemsJson.getString("city"),
                                            itemsJson.getString("barangay"),
                                            itemsJson.getString("post_code"),
                                            itemsJson.getString("mobile"),
                                            itemsJson.getString("address_type"),
                                            itemsJson.getString("other_notes"),
                                            itemsJson.getString("customer_id"),
                                            itemsJson.getString("created"), selected,
                                            itemsJson.getString("location"),
                                            itemsJson.getString("latitude"),
                                            itemsJson.getString("longitude")));
                                }

                                homeNews_Adapter.notifyDataSetChanged();
                                // Called after the adapter is notified, so panel visibility
                                // matches the new row count.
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
     * With at least one row, the list and the floating add button show. With none, the main panel
     * and floating button hide and the large add button appears in their place.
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
     * Marks the row at pos with "1" and every other row with "0", collects the same model objects
     * into a new list that replaces cartModels, and records the chosen id in the field for sendOTP
     * and later reloads. A pos outside 0..size-1 clears every flag and sets the id to empty.
     */
    public void selectAddressRadio(int pos) {
        List<AddressModel> list_new = new ArrayList<>();
        String address_id = "";
        for (int i = 0; i < cartModels.size(); i++) {
            AddressModel addressModel = cartModels.get(i);
            if (i == pos) {
                addressModel.setSelected("1");
                address_id = addressModel.getId();
            } else {
                addressModel.setSelected("0");
            }
            list_new.add(i, addressModel);
        }
        cartModels = list_new;
        homeNews_Adapter.notifyDataSetChanged();
        this.address_id = address_id;
    }

    /**
     * Sends the same keys as editRecord but all as empty strings, so the form opens blank; its
     * result comes back through onActivityResult.
     */
    public void addNew() {
        Intent intent = new Intent(this, AddressDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", "");
        bundle.putString("name", "");
        bundle.putString("house", "");
        bundle.putString("province", "");
        bundle.putString("city", "");
        bundle.putString("barangay", "");
        bundle.putString("post_code", "");
        bundle.putString("mobile", "");
        bundle.putString("address_type", "");
        bundle.putString("other_notes", "");
        bundle.putString("location", "");
        bundle.putString("latitude", "");
        bundle.putString("longitude", "");
        intent.putExtras(bundle);
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    /**
     * Copies the row's fields, including its id, into extras under the keys addNew uses; pos must
     * be a valid index into cartModels or get throws.
     */
    public void editRecord(int pos) {
        AddressModel addressModel = cartModels.get(pos);
        Intent intent = new Intent(this, AddressDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", addressModel.getId());
        bundle.putString("name", addressModel.getName());
        bundle.putString("house", addressModel.getHouse());
        bundle.putString("province", addressModel.getProvince());
        bundle.putString("city", addressModel.getCity());
        bundle.putString("barangay", addressModel.getBarangay());
        bundle.putString("post_code", addressModel.getPost_code());
        bundle.putString("mobile", addressModel.getMobile());
        bundle.putString("address_type", addressModel.getAddress_type());
        bundle.putString("other_notes", addressModel.getOther_notes());
        bundle.putString("location", addressModel.getLocation());
        bundle.putString("latitude", addressModel.getLatitude());
        bundle.putString("longitude", addressModel.getLongitude());
        intent.putExtras(bundle);
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    /**
     * Asks for confirmation before deleting. The model is captured when the dialog is built, so
     * the id sent belongs to the row at pos at that moment. Tapping Cancel, or dismissing the
     * cancelable dialog, sends nothing.
     */
    public void deleteRecord(int pos) {
        AddressModel addressModel = cartModels.get(pos);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to delete?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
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
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sends a delete request for the given address id and the stored user id. On a "true" status
     * it shows the server message and reloads through refreshData; any other outcome shows a top
     * toast and leaves the list as it is. The loading overlay is shown first and hidden on every
     * path.
     */
    public void deleteRecordAPI(String id) {
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("id", id);
            Log.d(TAG, "API Call delete_address url:https://shop.example/api_v8/delete_address");
            String printPayload = "";
            for (Map.Entry entry : map.entrySet()) {
                printPayload += entry.getKey() + ":" + ("api_key".equals(entry.getKey()) ? "***" : entry.getValue()) + "\n";
            }
            Log.d(TAG, "API Call delete_address parameters:\n" + printPayload + "\n");
            Call<JsonObject> call = mApiCalls.delete_address(map);
            call.enqueue(new Callback<JsonObject>() {
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_address:" + response.body());
                    if (response.isSuccessful()) {
                        String result = new Gson().toJson(response.body());
                        try {
                            JSONObject mainJson = new JSONObject(result).getJSONObject("data");
                            String status = mainJson.getString("status");
                            String msg = mainJson.getString("msg");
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

    /**
     * Only a RESULT_OK from a form started with ADDRESS_REQUEST_CODE triggers a reload; a
     * cancelled form leaves the list untouched.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADDRESS_REQUEST_CODE) {
                refreshData();
            }
        }
    }

    /**
     * Empties the list and redraws so stale rows do not show during the request, then binds a
     * fresh adapter and fetches again. address_id is not cleared, which lets callAPIItemList mark
     * the previous choice again.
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
        goBack();
    }

    public void goBack() {
        // When this activity is the only one in its task, finishing alone would leave the app, so
        // MainActivity is started before finishing.
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
