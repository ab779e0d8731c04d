/*
 * Shows the user's past orders for refill, lets one be picked, and opens refill checkout for it.
 * onCreate builds the views and binds the RecyclerView adapter to cartModels, hides the content,
 * and requests the list with the saved user_id and the fixed patient_id. The response callback
 * refills cartModels in place and notifies the adapter. selectRefillOrder flags exactly one row's
 * selected field as "1". refill() later scans those flags to find the order to hand to
 * RefillCheckoutActivity. The views must be looked up before listeners are set or the adapter is
 * bound, and the adapter must exist before the request's callback notifies it.
 */
package ph.torbevik.app.activity;

import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.RefillOrderAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.RefillOrderModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefillOrderListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "RefillOrderListActivity";
    Bundle bundle;

    Context context;
    GlobalMethods gm;

    RecyclerView recycler_view_cart;
    /**
     * Backing list handed to the adapter at construction; the list callback clears and refills it
     * in place, and each model's selected value "1" marks the chosen row.
     */
    List<RefillOrderModel> cartModels = new ArrayList<>();
    RefillOrderAdapter homeNews_Adapter;
    ImageView img_back;
    LinearLayout lay_loading,lay_main;
    ProgressBar progressBarLoading;
    TextView txt_error_msg, txt_action;

    int UPLOAD_PRESCRIPTION_REQUEST_CODE = 296;
    /**
     * patient_id is sent as the patient_id parameter of every list request, and nothing in this
     * class changes it from "1".
     */
    String prescription_id = "", patient_id = "1", prescription = "";

    /**
     * Written by both selectRefillOrder and refill(); refill() resets it and re-derives it from
     * the selection flags before use.
     */
    String refill_order_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so classes in secondary dex files can load during the rest of
        // start-up.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill_order_list);
        this.context = this;
        this.gm = new GlobalMethods(context);

        // init must come first because listener and loadProduct dereference the views it looks up.
        init();
        listener();

        // The adapter is attached before the request starts so that the callback's
        // notifyDataSetChanged has a bound adapter to refresh.
        loadProduct();

        // Content stays hidden and the spinner spins until the callback; only
        // showHideContinueButton turns lay_main back on, and only when rows arrived.
        lay_main.setVisibility(View.GONE);

        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Fires once, 500 ms after onCreate on the main thread, with screen_name set to the simple
        // class name, e.g. "RefillOrderListActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> customProperties = new HashMap<>();
            customProperties.put("screen_name", getClass().getSimpleName());

            SmartechHelper.trackEvent(RefillOrderListActivity.this, "Page Browse", customProperties);
        }, 500);
    }

    public void init() {
        txt_action = findViewById(R.id.txt_action);
        recycler_view_cart = findViewById(R.id.recycler_view_cart);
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
        txt_action.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // lay_loading is registered but matches no case, so a tap on it does nothing; having a
        // listener still makes it consume touches.
        switch (v.getId()) {
            case R.id.img_back: {
                goBack();
            }
            break;
            case R.id.txt_action: {
                refill();
            }
            break;
        }
    }

    public void refill() {
        refill_order_id = "";
        // Every row is checked, so if several were flagged "1" the last wins; e.g. flags
        // "0","1","0" yield the display id of index 1.
        for(int i = 0; i < cartModels.size(); i++) {
            RefillOrderModel sectionsModel = cartModels.get(i);
            if(sectionsModel.getSelected().equals("1")) {
                refill_order_id = sectionsModel.getDisplay_id();
            }
        }

        // An empty id means no row is flagged, so the user is asked to choose instead of
        // navigating.
        if(refill_order_id.equals("")) {
            gm.showToastTop("Please select Order");
        } else {
            // The refill is checked out on its own screen, over the server's refill cart of this order.
            Intent intent = new Intent(RefillOrderListActivity.this, RefillCheckoutActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("refill_order_id", refill_order_id);
            // buy_product is always passed as an empty string from this screen.
            bundle.putString("buy_product", "");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void loadProduct() {
        // The adapter receives this activity as well as the list.
        homeNews_Adapter = new RefillOrderAdapter(cartModels, context, this);
        recycler_view_cart.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(layoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    public void callAPIItemList() {
        // When offline, no request is made; the overlays are hidden and a network_error toast is
        // shown.
        Boolean isInternetPresent = new GlobalMethods(context).isConnectingToInternet();
        if (isInternetPresent) {
            ApiCalls apiService = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id comes from saved preferences and falls back to "" when absent.
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("patient_id", patient_id);

            Call<Object> call = apiService.get_refill_order_list(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every outcome first hides the loading overlay, spinner, error text and
                    // content; only a successful parse with rows makes content visible again.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    Log.d(TAG, "API Call get_refill_order_list:" + response.body());

                    if (response.isSuccessful()) {
                        // Retrofit delivers the body as a generic Object, so Gson turns it back
                        // into JSON text for org.json. The expected shape is
                        // {"data":{"status","msg","items":[...]}}.
                        String responseBody = new Gson().toJson(response.body());
                        try {
                            JSONObject mainObject = new JSONObject(responseBody);
                            JSONObject dataobjectMain = mainObject.getJSONObject("data");
                            String status = dataobjectMain.getString("status");
                            String msg = dataobjectMain.getString("msg");
                            // status is a string compared case-insensitively, so "true" and "TRUE"
                            // both count as success.
                            if (status.equalsIgnoreCase("true")) {
                                // Cleared before filling so repeated loads replace rows rather
                                // than append duplicates.
                                cartModels.clear();
                                JSONArray dataArray = dataobjectMain.getJSONArray("items");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataobject = dataArray.getJSONObject(i);
                                    // Each key is read with getString, so a missing key throws
                                    // JSONException and jumps to the catch, which shows
                                    // some_error.
                                    RefillOrderModel genericMedicinesModel = new RefillOrderModel(dataobject.getString("id"),
                                            dataobject.getString("customer_id"),
                                            dataobject.getString("patient_id"),
                                            dataobject.getString("order_item_id"),
                                            dataobject.getString("grand_total"),
                                            dataobject.getString("display_id"),
                                            dataobject.getString("prescription_id"),
                                            dataobject.getString("status"),
                                            dataobject.getString("delivery_address_id"),
                                            dataobject.getString("delivery_charge"),
                                            dataobject.getString("delivery_date"),
                                            dataobject.getString("payment_status"),
                                            dataobject.getString("payment_mode"),
                                            dataobject.getString("applied_coupon"),
                                            dataobject.getString("coupon_discount_amount"),
                                            dataobject.getString("created"),
                                            dataobject.getString("patient_gender"),
                                            "",
                                            dataobject.getString("order_cancel"),
                                            dataobject.getString("order_cancel_time"),
                                            dataobject.getString("is_cancel"),
                                            dataobject.getString("refill"));
                                    cartModels.add(genericMedicinesModel);
                                }

                                homeNews_Adapter.notifyDataSetChanged();

                                showHideContinueButton();

                                // An empty items array leaves the content hidden and shows "No
                                // Orders".
                                if (cartModels.size() == 0) {
                                    txt_error_msg.setText("No Orders");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-true status shows the server's msg and leaves the existing
                                // rows as they were.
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
     * Content, including the action button, shows only when at least one row exists; e.g. 0 rows
     * leaves it GONE.
     */
    public void showHideContinueButton() {
        if(cartModels.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the list, rebinds a fresh adapter, then repeats the onCreate loading sequence:
     * spinner on, content hidden, request sent.
     */
    public void refreshData() {
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();

        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }

    public void selectRefillOrder(int position) {
        // Rebuilds the list with the same model objects in the same order, flagging only the given
        // position. E.g. position 2 of 4 gives flags 0,0,1,0, and an out-of-range position flags
        // none.
        List<RefillOrderModel> modelsListNew = new ArrayList<>();
        String refill_order_id = "";
        for(int i = 0; i < cartModels.size(); i++) {
            RefillOrderModel sectionsModel = cartModels.get(i);
            if (i == position) {
                refill_order_id = sectionsModel.getId();
                sectionsModel.setSelected("1");
            } else {
                sectionsModel.setSelected("0");
            }

            //Add Items to new list
            modelsListNew.add(i, sectionsModel);
        }
        // cartModels is pointed at the rebuilt list; it holds the same model objects, so the flags
        // set above are on shared instances.
        cartModels = modelsListNew;
        homeNews_Adapter.notifyDataSetChanged();

        // Stores the row's id, while refill() recomputes the value from the flags using the
        // display id.
        this.refill_order_id = refill_order_id;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // When other activities sit below this one, finish returns to them; as task root it opens
        // MainActivity first so back does not leave the app.
        if(!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
