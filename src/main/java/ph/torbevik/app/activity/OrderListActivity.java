/*
 * Shows the signed-in user's orders for one patient in a RecyclerView. When the "is_login"
 * preference is false it opens LoginActivity and finishes instead. Otherwise it binds the views,
 * wires the click listeners and attaches an OrderAdapter to the shared cartModels list. It then
 * shows the spinner and fetches the orders through Retrofit. The response callback refills that
 * same list, notifies the adapter and toggles lay_main, and refreshData repeats the whole fetch.
 * Back navigation goes to MainActivity when this activity is the task root.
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
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.OrderAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.OrderModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "OrderListActivity";

    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main;

    ImageView img_back;
    TextView txt_error_msg;

    Context context;
    GlobalMethods gm;
    OrderAdapter homeNews_Adapter;
    RecyclerView recycler_view_cart;
    /**
     * OrderAdapter receives this exact list in loadProduct, and the code only changes it in place
     * with clear and add. That is why notifyDataSetChanged is enough to redraw it; assigning a new
     * list here would leave the adapter showing the old one.
     */
    List<OrderModel> cartModels = new ArrayList<>();
    Bundle bundle;

    int UPLOAD_PRESCRIPTION_REQUEST_CODE = 296;
    String prescription_id = "";
    String patient_id = "1", prescription = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);

        context = this;
        gm = new GlobalMethods(this);
        bundle = getIntent().getExtras();
        // Bundle.getString returns null for a missing key, so an intent with extras but no
        // "patient_id" leaves patient_id null rather than the default "1".
        if (bundle != null) {
            patient_id = bundle.getString("patient_id");
        }
        prescription_id = "";

        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            // The order matters: listener and loadProduct use the view fields that init assigns.
            // callAPIItemList must come after loadProduct because its callback calls
            // notifyDataSetChanged on homeNews_Adapter.
            init();
            listener();
            loadProduct();
            lay_main.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.VISIBLE);
            callAPIItemList();
        } else {
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
        // This runs in both branches, so a screen view is still reported after the redirect to
        // LoginActivity and finish().
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // The event is posted to the main looper 500 ms later, and the lambda keeps a reference to
        // this activity until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenViewProperties = new HashMap<>();
            screenViewProperties.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", screenViewProperties);
        }, 500);
    }

    public void init() {
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = (ImageView) findViewById(R.id.img_back);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
    }

    public void listener() {
        // lay_loading is registered too, but onClick only reacts to img_back, so taps on it do
        // nothing.
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: {
                goBack();
                break;
            }
        }
    }

    public void loadProduct() {
        // Each call builds a new adapter over the same cartModels list and replaces the previous
        // one; refreshData relies on this.
        homeNews_Adapter = new OrderAdapter(cartModels, context, this);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(layoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    public void callAPIItemList() {
        // With no connection, no request is sent and the else branch clears the loading state
        // right away.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls getResponse = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            // user_id is an empty string when no user_id was ever stored in preferences.
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("patient_id", patient_id);

            Call<JsonObject> call = getResponse.get_order_list(map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Every outcome starts by hiding the loader, the error text and lay_main. Only
                    // a successful parse shows lay_main again, through showHideContinueButton.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_order_list:" + response.body());
                    if (response.isSuccessful()) {
                        JSONObject jsonObject1;
                        try {
                            // The Gson JsonObject is written back to a string and parsed again
                            // with org.json. The expected shape is
                            // {"data":{"status","msg","items":[...]}}, and any missing key throws
                            // into the JSONException catch below.
                            String str_response = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(str_response);
                            jsonObject1 = jsonObject.getJSONObject("data");

                            String status = jsonObject1.getString("status");
                            String msg = jsonObject1.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                // The list is cleared only when status is "true" (in any letter
                                // case), so a false status keeps the orders already on screen.
                                cartModels.clear();

                                JSONArray jsonArrayCart = jsonObject1.getJSONArray("items");
                                for (int i = 0; i < jsonArrayCart.length(); i++) {
                                    JSONObject jsonObjecCart = jsonArrayCart.getJSONObject(i);
                                    // Each of the 21 fields is read with getString. If one item
                                    // lacks a field, the loop stops there; the entries already
                                    // added remain in cartModels, but the adapter is not notified.
                                    OrderModel cartModel = new OrderModel(jsonObjecCart.getString("id"), jsonObjecCart.getString("customer_id"), jsonObjecCart.getString("patient_id"), jsonObjecCart.getString("order_item_id"), jsonObjecCart.getString("grand_total"), jsonObjecCart.getString("display_id"), jsonObjecCart.getString("prescription_id"), jsonObjecCart.getString("status"), jsonObjecCart.getString("delivery_address_id"), jsonObjecCart.getString("delivery_charge"), jsonObjecCart.getString("delivery_date"), jsonObjecCart.getString("payment_status"), jsonObjecCart.getString("payment_mode"), jsonObjecCart.getString("applied_coupon"), jsonObjecCart.getString("coupon_discount_amount"), jsonObjecCart.getString("created"), jsonObjecCart.getString("patient_gender"), jsonObjecCart.getString("order_cancel"), jsonObjecCart.getString("order_cancel_time"), jsonObjecCart.getString("is_cancel"), jsonObjecCart.getString("refill"));
                                    cartModels.add(cartModel);
                                }
                                homeNews_Adapter.notifyDataSetChanged();
                                showHideContinueButton();

                                // With an empty "items" array, lay_main stays hidden and the "No
                                // Orders" text is shown instead.
                                if (cartModels.size() == 0) {
                                    txt_error_msg.setText("No Orders");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // For a status other than "true", the server's msg is shown as a
                                // toast.
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            if (cartModels.size() > 1) {
                                Log.d("sdjdj", "jdo: "+ cartModels.get(1).getRefill());
                            }
                            // Parse failures show the generic error toast, and the views stay
                            // hidden.
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport failures such as timeouts end here, with the same hidden views and
                    // the generic error.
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
        // lay_main is visible exactly when at least one order is loaded.
        if (cartModels.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    public void refreshData() {
        // The list is cleared and the adapter notified before the refetch, so stale rows disappear
        // at once. This needs the views from init, so call it only after a logged-in onCreate.
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();

        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the context field each time the activity becomes visible.
        context = this;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // If other activities sit below this one, it just finishes. As the task root, it starts
        // MainActivity first so that going back does not leave the app.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
