/*
 * Shows the user's saved addresses during checkout and hands the chosen one back to the calling
 * screen. onCreate reads an optional preselected address_id, looks up views, attaches an adapter
 * over cartModels and calls callAPIItemList, which refills that list from the server. The adapter
 * is given this activity, and the position-based methods selectAddressRadio, editRecord and
 * deleteRecord act on cartModels entries. Adding and editing both open AddressDetailActivity under
 * one request code, and a RESULT_OK return triggers refreshData. The action view runs sendOTP,
 * which formats the selected entry as HTML, asks the server to make it the default, and finishes
 * with the id, summary and fast-delivery flag as the result.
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
import ph.torbevik.app.adapter.CheckoutAddressAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.AddressModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutAddressListActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CheckoutAddressList";

    GlobalMethods gm;
    Bundle bundle;
    Context context;
    /**
     * Backing list for the adapter. callAPIItemList clears and refills it, and its selected flags
     * decide what sendOTP returns.
     */
    List<AddressModel> cartModels = new ArrayList<>();
    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    LinearLayout lay_main;
    TextView txt_error_msg;
    RecyclerView recycler_view_cart;
    ImageView img_back;
    TextView txt_action;
    MaterialButton mb_add_new;
    FloatingActionButton fab_add_new;
    /**
     * One request code serves both add and edit, so onActivityResult handles both returns the same
     * way.
     */
    int ADDRESS_REQUEST_CODE = 91;
    /**
     * Starts as the id passed in by the caller, then is overwritten by selectAddressRadio and
     * sendOTP; makeDefaultAddress sends whatever it holds at that moment.
     */
    String address_id = "";
    String address = "";
    /**
     * sendOTP sets this to 1 only for an NCR province and leaves it empty otherwise.
     */
    String fast_delivery_available = "";

    CheckoutAddressAdapter homeNews_Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_address_list);
        context = this;
        gm = new GlobalMethods(this);

        // Extras are optional; without them address_id keeps its empty start value.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            address_id = bundle.getString("address_id");
        }

        init();
        listener();
        // The adapter is attached before the request, so notifyDataSetChanged in the callback has
        // a target. The content stays hidden and the spinner shows until the reply arrives.
        loadProduct();
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        trackScreenViewed();
    }
    private void trackScreenViewed(){
        // report the screen view to Smartech after a short delay
        int delay = 500; // half a second in milliseconds
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    HashMap<String, Object> profileProperties = new HashMap<>();
                    profileProperties.put("screen_name", this.getClass().getSimpleName());
                    SmartechHelper.trackEvent(this,"Page Browse",profileProperties);
                },
                delay
        );
    }
    public void init() {
        recycler_view_cart = findViewById(R.id.recycler_view_cart);
        mb_add_new = findViewById(R.id.mb_add_new);
        fab_add_new = findViewById(R.id.fab_add_new);
        // The floating add button starts hidden; showHideContinueButton reveals it once the list
        // is non-empty.
        fab_add_new.setVisibility(View.GONE);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);
        txt_action = findViewById(R.id.txt_action);
        lay_loading = findViewById(R.id.lay_loading);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_action.setOnClickListener(this);
        // onClick has no case for the overlay; its listener only makes it catch taps while a
        // request runs.
        lay_loading.setOnClickListener(this);
        fab_add_new.setOnClickListener(this);
        mb_add_new.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_action:
                sendOTP();
                break;
            case R.id.mb_add_new:
                addNew();
                break;
            case R.id.fab_add_new:
                addNew();
                break;
        }
    }

    public void loadProduct() {
        homeNews_Adapter = new CheckoutAddressAdapter(cartModels, context, CheckoutAddressListActivity.this);
        // setHasFixedSize tells RecyclerView that changes to the items do not change the size of
        // the view itself.
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(linearLayoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    public void sendOTP() {
        fast_delivery_available = "";
        String temp_address_id = "";
        String temp_address = "";
        // Every entry flagged '1' is formatted in turn, so if several are flagged the last one
        // wins; unflagged entries are skipped.
        for (int i = 0; i < cartModels.size(); i++) {
            AddressModel addressModel = cartModels.get(i);
            if (addressModel.getSelected().equals("1")) {
                temp_address_id = addressModel.getId();
                // Name and mobile are always bold. House, city, province and post code each go on
                // a new line only when non-empty. For name N, mobile 123, empty house, city Pasig,
                // province NCR and post code 1600, the result is
                // <b>N</b><br><b>123</b><br>Pasig<br>NCR<br>1600.
                temp_address = "<b>" + addressModel.getName() + "</b>";
                temp_address = temp_address + "<br><b>" + addressModel.getMobile() + "</b>";
                if (!addressModel.getHouse().equals("")) {
                    temp_address = temp_address + "<br>" + addressModel.getHouse();
                }
                if (!addressModel.getCity().equals("")) {
                    temp_address = temp_address + "<br>" + addressModel.getCity();
                }
                if (!addressModel.getProvince().equals("")) {
                    temp_address = temp_address + "<br>" + addressModel.getProvince();
                }
                if (!addressModel.getPost_code().equals("")) {
                    temp_address = temp_address + "<br>" + addressModel.getPost_code();
                }
                // Only exactly 'ncr' or 'NCR' match; a value such as 'Ncr' leaves the flag empty.
                if (addressModel.getProvince().equals("ncr") || addressModel.getProvince().equals("NCR")) {
                    fast_delivery_available = "1";
                }
            }
        }
        // The stored id is replaced by the loop's result, so an id passed in at launch is dropped
        // unless that entry is flagged as selected.
        address_id = temp_address_id;
        address = temp_address;
        if (address_id.equals("")) {
            gm.showToastTop("Please select Address");
        } else {
            // The default-address request is only enqueued; the screen finishes right after
            // without waiting for its reply.
            makeDefaultAddress();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("address_id", address_id);
            returnIntent.putExtra("address", address);
            returnIntent.putExtra("fast_delivery_available", fast_delivery_available);
            // The caller receives address_id, the HTML address and fast_delivery_available under
            // those keys, with RESULT_OK.
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    public void callAPIItemList() {
        // The large add button and the error text are hidden first; after a successful load,
        // showHideContinueButton decides which add button to show.
        mb_add_new.setVisibility(View.GONE);
        txt_error_msg.setVisibility(View.GONE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            Call<JsonObject> call = apiCalls.get_address_list(data);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Every reply first hides the spinner, overlay, error text and list. Only the
                    // success path brings the list back, so a failed load leaves the content
                    // hidden and shows a toast.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_address_list:" + response.body());
                    if (response.isSuccessful()) {
                        String gson = new Gson().toJson(response.body());
                        try {
                            JSONObject result = new JSONObject(gson);

                            JSONObject data = result.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // The list is cleared only after a true status, so a failed reload
                                // leaves the previous entries in memory.
                                cartModels.clear();
                                JSONArray items = data.getJSONArray("items");
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject jsonObject = items.getJSONObject(i);
                                    // All sixteen keys must be present, because getString throws
                                    // on a missing key; one bad item aborts the whole load and
                                    // falls to the error toast.
                                    AddressModel itemModel = new AddressModel(
                                            jsonObject.getString("id"),
                                            jsonObject.getString("name"),
                                            jsonObject.getString("house"),
                                            jsonObject.getString("province"),
                                            jsonObject.getString("city"),
                                            jsonObject.getString("barangay"),
                                            jsonObject.getString("post_code"),
                                            jsonObject.getString("mobile"),
                                            jsonObject.getString("address_type"),
                                            jsonObject.getString("other_notes"),
                                            jsonObject.getString("customer_id"),
                                            jsonObject.getString("created"),
                                            jsonObject.getString("is_default"),
                                            jsonObject.getString("location"),
                                            jsonObject.getString("latitude"),
                                            jsonObject.getString("longitude"));
                                    cartModels.add(itemModel);

                                }
                                homeNews_Adapter.notifyDataSetChanged();
                                showHideContinueButton();
                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException error) {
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

    public void showHideContinueButton() {
        // A non-empty list shows the list and the floating add button; an empty one shows only the
        // large add button, so the user can create a first address.
        if (cartModels.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
            fab_add_new.setVisibility(View.VISIBLE);
        } else {
            mb_add_new.setVisibility(View.VISIBLE);
            lay_main.setVisibility(View.GONE);
            fab_add_new.setVisibility(View.GONE);
        }
    }

    public void selectAddressRadio(int position) {
        // Builds a new list holding the same model objects in the same order, with exactly one
        // flagged '1' when position is in range. For three entries and position 1, the flags
        // become 0, 1, 0 and address_id takes entry 1's id. An out-of-range position clears every
        // flag and sets address_id to empty.
        List<AddressModel> cartModels2 = new ArrayList<AddressModel>();
        String temp_address_id = "";
        for (int i = 0; i < cartModels.size(); i++) {
            AddressModel itemModel = cartModels.get(i);

            if (i == position) {
                temp_address_id = itemModel.getId();
                itemModel.setSelected("1");
            } else {
                itemModel.setSelected("0");
            }
            cartModels2.add(i, itemModel);
        }
        cartModels = cartModels2;
        homeNews_Adapter.notifyDataSetChanged();

        address_id = temp_address_id;
    }

    public void makeDefaultAddress() {
        // When offline, the request is skipped and nothing is shown to the user.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            data.put("address_id", address_id);
            Call<JsonObject> call = apiCalls.make_address_default(data);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call make_address_default:" + response.body());
                    if (response.isSuccessful()) {
                        String gson = new Gson().toJson(response.body());
                        try {
                            JSONObject result = new JSONObject(gson);
                            JSONObject data = result.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {

                            } else {
                            }
                        } catch (JSONException error) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        }
    }

    public void addNew() {
        Intent intent = new Intent(CheckoutAddressListActivity.this, AddressDetailActivity.class);
        // All thirteen keys are sent empty; this is the same key set that editRecord fills from an
        // existing entry.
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

    public void editRecord(int position) {
        // position must be a valid index into cartModels, or get throws.
        AddressModel addressModel = cartModels.get(position);
        Intent intent = new Intent(CheckoutAddressListActivity.this, AddressDetailActivity.class);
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

    public void deleteRecord(int position) {
        // The entry is read when the dialog is built, so the id deleted is the one shown at that
        // moment, even if the list reloads before the user confirms.
        AddressModel addressModel = cartModels.get(position);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to delete?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Delete",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        deleteRecordAPI(addressModel.getId());
                    }
                });
        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    public void deleteRecordAPI(String id) {
        // The overlay goes up before the connectivity check, and each branch below takes it down
        // again.
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            data.put("id", id);

            Call<JsonObject> call = apiCalls.delete_address(data);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_address:" + response.body());
                    if (response.isSuccessful()) {
                        String gson = new Gson().toJson(response.body());
                        try {
                            JSONObject result = new JSONObject(gson);

                            JSONObject data = result.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToast(msg);
                                // A successful delete reloads the whole list from the server
                                // rather than removing a single row locally.
                                refreshData();
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException error) {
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
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Add and edit both return under the same code; any other result code, such as a cancel,
        // leaves the list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ADDRESS_REQUEST_CODE) {
                refreshData();
            }
        }
    }

    public void refreshData() {
        // The list is emptied and shown empty at once. loadProduct then builds a new adapter over
        // the same list before callAPIItemList refills it.
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }

    @Override
    public void onBackPressed() {
        // The hardware back button takes the same path as the back icon.
        goBack();
    }

    public void goBack() {
        // When this screen is the root of its task, finishing alone would leave the app, so
        // MainActivity is started first; otherwise finishing returns to the previous screen.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
