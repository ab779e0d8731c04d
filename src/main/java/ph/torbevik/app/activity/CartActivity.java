/*
 * Shows the shopper's cart in a single-column RecyclerView loaded from the my_cart_items endpoint,
 * and lets the shopper continue to checkout or go back to the main screen. onCreate binds the
 * views and builds the adapter over the shared cartModels list, then fetches the cart. Each
 * successful response refills that list, writes the server's item count to the "cart_item"
 * preference and calls showHideContinueButton, which reads both. Public methods add, remove or buy
 * a product through add_item_to_cart and remove_item_from_cart, and dim the continue button while
 * a request is in flight. Other public methods send add-to-cart and remove-from-cart events to
 * Firebase Analytics, the Facebook app events logger and AppsFlyer, using a cart sub total fetched
 * again from the server.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CartActivityAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.CartModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener only for the back arrow; the continue button and the
 * empty-cart link get inline listeners in onCreate.
 */
public class CartActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CartActivity";
    /**
     * Assigned to this activity at the start of onCreate and used for preferences, Retrofit,
     * toasts and intents, so no other method here may run before onCreate has set it.
     */
    Context context;
    GlobalMethods gm;
    /**
     * Created once and never replaced. Every adapter built by loadProduct wraps this same list,
     * and the cart response clears and refills it in place, so its size is what
     * showHideContinueButton checks.
     */
    List<CartModel> cartModels = new ArrayList<>();
    /**
     * Rebuilt on each loadProduct call. onCreate calls notifyDataSetChanged on it, so loadProduct
     * must have run before that line.
     */
    CartActivityAdapter homeNews_Adapter;
    String search = "";
    ImageView img_back;
    SpinKitView progressBarLoading;
    LinearLayout lay_loading, lay_bottom, lay_empty_cart;
    RecyclerView recycler_view_cart;
    TextView txt_error_msg, txt_continue, txt_cart_sub_total, txt_add_products;
    AppEventsLogger appEventsLogger;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the secondary dex files before super.onCreate, so classes stored in them can be
        // loaded for the rest of the setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        context = CartActivity.this;
        gm = new GlobalMethods(context);
        Log.d("wnjf", "dsnf: 1");
        // init must come before listener, because listener sets the click handler on the img_back
        // view that init looks up.
        init();
        Log.d("wnjf", "dsnf: 2");
        listener();
        Log.d("wnjf", "dsnf: 3");
        // Both analytics loggers are created here, so the tracking methods further down depend on
        // onCreate having run first.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        appEventsLogger = AppEventsLogger.newLogger(context);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        recycler_view_cart = findViewById(R.id.recycler_view_cart);
        lay_empty_cart = findViewById(R.id.lay_empty_cart);
        txt_add_products = findViewById(R.id.txt_add_products);
        Log.d("wnjf", "dsnf: 4");
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, this one
        // included, and starts MainActivity as the only activity in a fresh task.
        txt_add_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        txt_continue = findViewById(R.id.txt_continue);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        txt_cart_sub_total = findViewById(R.id.txt_cart_sub_total);
        lay_bottom = findViewById(R.id.lay_bottom);
        // This runs before any fetch, so cartModels is still empty and the button and bottom bar
        // end up hidden whatever "cart_item" holds. It needs txt_continue and lay_bottom, found
        // just above.
        showHideContinueButton();
        Log.d("wnjf", "dsnf: 5");
        txt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //redirect to checkout
                if (PreferenceConnector.readBoolean(context, "is_login", false)==false){
                    //not logged in: go to login first, then back to checkout
                    PreferenceConnector.writeString(context, "checkout_redirect", "1");
                    // Both flags are written before the login screen starts. The logged-in branch
                    // writes "" to checkout_redirect, so the value "1" stays set only on the path
                    // through ReturningCustomerActivity.
                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                    Intent loginCheckout=new Intent(context, ReturningCustomerActivity.class);
                    startActivity(loginCheckout);
                }
                else {
                    PreferenceConnector.writeString(context, "checkout_redirect", "");
                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
                    startActivity(new Intent(context, CheckoutActivity.class));
                }
            }
        });
        Log.d("wnjf", "dsnf: 6");
        // Order matters here. loadProduct needs recycler_view_cart, found above, and it creates
        // the adapter that is notified a few lines below.
        loadProduct();
        // The spinner stays visible and the continue button hidden until callAPIItemList's
        // response, failure or offline branch hides the spinner again.
        progressBarLoading.setVisibility(View.VISIBLE);
        txt_error_msg.setVisibility(View.GONE);
        txt_continue.setVisibility(View.GONE);
        // The list is emptied and the adapter told about it before the fetch, so no rows show
        // until the response refills cartModels.
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        Log.d("wnjf", "dsnf: 7");
        callAPIItemList();
        Log.d("wnjf", "dsnf: 8");
        trackScreenViewed();
        Log.d("wnjf", "dsnf: 9");
    }



    /**
     * Posts a task to the main looper that runs 500 ms later and builds a map whose "screen_name"
     * entry holds this class's simple name, "CartActivity".
     */
    private void trackScreenViewed() {
        Handler handler = new Handler(Looper.getMainLooper());
        int delay = 500; // Delay in milliseconds

        handler.postDelayed(() -> {
            Map<String, Object> allProperties = new HashMap<>();
            allProperties.put("screen_name", getClass().getSimpleName());
        }, delay);
    }

    public void init() {
        img_back = (ImageView) findViewById(R.id.img_back);
    }

    public void listener() {
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener. It opens MainActivity with the
        // same task-clearing flags as the empty-cart link in onCreate.
        switch (v.getId()) {
            case R.id.img_back:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new adapter over the shared cartModels list, passing this activity as its third
     * argument, and installs it with a one-column vertical GridLayoutManager, which lays rows out
     * like a plain vertical list. onCreate calls it once and each successful cart response calls
     * it again, replacing the previous adapter and layout manager.
     */
    public void loadProduct() {
        homeNews_Adapter = new CartActivityAdapter(cartModels, context, this);
        recycler_view_cart.setAdapter(homeNews_Adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
        recycler_view_cart.setLayoutManager(gridLayoutManager);
        recycler_view_cart.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the cart from my_cart_items for the stored user_id and temp_user_id. A status of
     * "true" replaces cartModels, rebuilds the adapter, shows the sub total and stores the item
     * count. Any other status shows the server's msg. Parse errors and HTTP or network failures
     * show the some_error toast, and being offline shows network_error. None of these cases
     * retries.
     */
    public void callAPIItemList() {
        lay_empty_cart.setVisibility(View.GONE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            // Ids that are not stored go out as empty strings rather than being left out, so the
            // request always carries both keys.
            parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            // Builds a log text of key:value lines. For example, user_id "42" and an empty
            // temp_user_id give "user_id:42\ntemp_user_id:\n", in HashMap iteration order, which
            // is not fixed.
            String headerParameter = "";
            String url = "https://pharmacy.example/api_v8/my_cart_items";
            Log.d(TAG, "API Call my_cart_items "+"url:"+url);
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                // keep the api key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                headerParameter = headerParameter + entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call my_cart_items "+"parameters:" + "\n" + headerParameter + "\n");
            card.my_cart_items(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every response first hides the loaders, the error text, the bottom bar and
                    // the empty-cart panel. The success path below shows the bottom bar and the
                    // empty panel again only when the new data calls for it.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_bottom.setVisibility(View.GONE);
                    lay_empty_cart.setVisibility(View.GONE);
                    Log.d(TAG, "API Call my_cart_items "+"response:" + response.body());
                    if (response.isSuccessful()) {
                        Log.d(TAG, "API Call my_cart_items "+"response:"+"ok");
                        // Gson turns the untyped body back into a JSON string so that org.json can
                        // walk it. The body must hold a "data" object with string "status" and
                        // "msg", or the JSONException leads to the generic error toast.
                        String json = new Gson().toJson(response.body());
                        JSONObject jObj = null;
                        try {
                            jObj = new JSONObject(json);
                            Log.d(TAG, "API Call my_cart_items "+"response:" + json);
                            JSONObject jsonObjectData = jObj.getJSONObject("data");
                            String status = jsonObjectData.getString("status");
                            String msg = jsonObjectData.getString("msg");
                            // The comparison ignores case, so "True" and "TRUE" also count as
                            // success.
                            if (status.equalsIgnoreCase("true")) {
                                cartModels.clear();
                                JSONArray jsonArrayData = jsonObjectData.getJSONArray("products");
                                // Every listed key must be present on each product. A single
                                // missing key throws JSONException, which ends the loop and skips
                                // the rest of this branch, including the sub total and count
                                // updates.
                                for (int i = 0; i < jsonArrayData.length(); i++) {
                                    JSONObject objectData = jsonArrayData.getJSONObject(i);
                                    cartModels.add(new CartModel(
                                            objectData.getString("product_id"),
                                            objectData.getString("name"),
                                            objectData.getString("slug"),
                                            objectData.getString("stock_quantity"),
                                            objectData.getString("quantity"),
                                            objectData.getString("price"),
                                            objectData.getString("strength"),
                                            objectData.getString("manufacturer"),
                                            objectData.getString("medicine_form"),
                                            objectData.getString("molecule"),
                                            objectData.getString("sub_total"),
                                            objectData.getString("show_price"),
                                            objectData.getString("offer_percentage"),
                                            objectData.getString("image"),
                                            objectData.getString("pid"),
                                            objectData.getString("sm_category"),
                                            objectData.getString("sm_subcategory"),
                                            objectData.getString("sm_subcategory_2"),
                                            objectData.getString("category_id"),
                                            objectData.getString("generic_name"),
                                            objectData.getString("packing_type"),
                                            "",
                                            "",
                                            objectData.getString("qty_in_stock")
                                    ));
                                }
                                // The adapter is rebuilt after the loop so that it starts from the
                                // refilled list.
                                loadProduct();
                                // cart_total_item is stored exactly as the server sends it. Only
                                // the string "0" counts as an empty cart for
                                // showHideContinueButton.
                                JSONObject cart_details = jsonObjectData.getJSONObject("cart_details");
                                String cart_total_item = cart_details.getString("cart_total_item");
                                String cart_sub_total = cart_details.getString("cart_sub_total");
                                // The value is shown as sent, with no number formatting. For
                                // example, "350.00" becomes "Est. Price ₱ 350.00".
                                txt_cart_sub_total.setText("Est. Price ₱ " + cart_sub_total);
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                showHideContinueButton();

                                // An empty products array still counts as success. The empty-cart
                                // panel is shown, while the "No Items" text is set but kept
                                // hidden.
                                if (cartModels.size() == 0) {
                                    lay_empty_cart.setVisibility(View.VISIBLE);
                                    txt_error_msg.setText("No Items");
                                    txt_error_msg.setVisibility(View.GONE);
                                }
                            } else {
                                // A status other than "true" leaves cartModels, the adapter and
                                // the sub total text unchanged, and only the server's message
                                // appears.
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                // A network or conversion failure hides the loaders and the empty panel but,
                // unlike the response path, leaves lay_bottom as it was.
                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_empty_cart.setVisibility(View.GONE);
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            // Offline, no request is sent. The spinner shown by onCreate is hidden and a
            // network_error toast appears.
            lay_empty_cart.setVisibility(View.GONE);
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Sends product_id and quantity to add_item_to_cart for the current user or temporary user. A
     * status of "true" updates the sub total text, the "cart_item" preference and the continue
     * button, then shows the server's msg. The list is not fetched again, so cartModels keeps its
     * current rows.
     */
    public void callAPIAddToCart(String product_id, String quantity) {
        // Disabling and dimming the continue button blocks checkout while the request runs. Each
        // exit path below, including the offline branch, sets it enabled and at full alpha again.
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            parameters.put("product_id", product_id);
            parameters.put("quantity", quantity);
            card.add_item_to_cart(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        JSONObject jObj = null;
                        try {
                            jObj = new JSONObject(json);
                            JSONObject jsonObjectData = jObj.getJSONObject("data");
                            String status = jsonObjectData.getString("status");
                            String msg = jsonObjectData.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject cart_details = jsonObjectData.getJSONObject("cart_details");
                                String cart_total_item = cart_details.getString("cart_total_item");
                                String cart_sub_total = cart_details.getString("cart_sub_total");
                                txt_cart_sub_total.setText("Est. Price ₱ " + cart_sub_total);
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                showHideContinueButton();
                                gm.showToastTop(msg);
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
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1.0f);
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Asks remove_item_from_cart to drop product_id for the current user or temporary user. On
     * success it updates the sub total, the stored count and the button, then calls
     * callAPIItemList to rebuild cartModels from the server, because a removal changes which rows
     * exist.
     */
    public void callAPIRemoveItemFromCart(String product_id) {
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            parameters.put("product_id", product_id);
            card.remove_item_from_cart(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call remove_item_from_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        JSONObject jObj = null;
                        try {
                            jObj = new JSONObject(json);
                            JSONObject jsonObjectData = jObj.getJSONObject("data");
                            String status = jsonObjectData.getString("status");
                            String msg = jsonObjectData.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject cart_details = jsonObjectData.getJSONObject("cart_details");
                                String cart_total_item = cart_details.getString("cart_total_item");
                                String cart_sub_total = cart_details.getString("cart_sub_total");
                                txt_cart_sub_total.setText("Est. Price ₱ " + cart_sub_total);
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                showHideContinueButton();
                                // showHideContinueButton has just run against the old list size.
                                // callAPIItemList runs it again once the new list arrives, so the
                                // final button state follows the refreshed rows.
                                callAPIItemList();
                                gm.showToastTop(msg);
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
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1.0f);
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Shows the continue button and bottom bar only when the stored "cart_item" is not "0" and
     * cartModels holds at least one row. For example, "2" with two loaded rows shows both, while
     * "2" with no rows yet, or "0" with rows, hides both. A missing preference reads as "0".
     */
    public void showHideContinueButton() {
        if (PreferenceConnector.readString(context, "cart_item", "0").equals("0")) {
            txt_continue.setVisibility(View.GONE);
            lay_bottom.setVisibility(View.GONE);
        } else {
            if (cartModels.size() > 0) {
                txt_continue.setVisibility(View.VISIBLE);
                lay_bottom.setVisibility(View.VISIBLE);
            } else {
                txt_continue.setVisibility(View.GONE);
                lay_bottom.setVisibility(View.GONE);
            }
        }
        // Each badge branch runs only when context is an instance of that activity. The
        // ProductListActivity branch also asks that activity to reload its own item list.
        if (context instanceof MainActivity) {
            ((MainActivity) context).updateCartBadge();
        } else if (context instanceof OrderMedicinesActivity) {
            ((OrderMedicinesActivity) context).updateCartBadge();
        } else if (context instanceof ProductListActivity) {
            ((ProductListActivity) context).updateCartBadge();
            ((ProductListActivity) context).callAPIItemList();
        }
    }

    /**
     * Adds the product through the same add_item_to_cart call as callAPIAddToCart. On success it
     * opens CheckoutActivity with "buy_product" set to product_id and "refill_order_id" empty.
     * Unlike callAPIAddToCart, it does not update the sub total text or show msg on success.
     * Failures show msg or an error toast and the user stays on this screen.
     */
    public void callAPIBuy(String product_id, String quantity) {
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            parameters.put("product_id", product_id);
            parameters.put("quantity", quantity);
            card.add_item_to_cart(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        JSONObject jObj = null;
                        try {
                            jObj = new JSONObject(json);
                            JSONObject jsonObjectData = jObj.getJSONObject("data");
                            String status = jsonObjectData.getString("status");
                            String msg = jsonObjectData.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject cart_details = jsonObjectData.getJSONObject("cart_details");
                                String cart_total_item = cart_details.getString("cart_total_item");
                                // The count is stored and the button state updated before
                                // CheckoutActivity starts.
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                showHideContinueButton();
                                Intent intent = new Intent(context, CheckoutActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("refill_order_id", "");
                                bundle.putString("buy_product", product_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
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
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1.0f);
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Waits 4000 ms, then fetches the cart again only to read cart_sub_total, and passes it with
     * singleModel to trackEventAddToCartSmartechFire. The no-argument Handler binds to the calling
     * thread's looper, so the caller must be on a thread that has one, such as the main thread.
     * Being offline, a status other than "true", a failed request or bad JSON all drop the event
     * with no message.
     */
    public void trackEventAddToCartSmartech(CartModel singleModel) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (new GlobalMethods(context).isConnectingToInternet()) {
                    ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
                    HashMap<String, String> parameters = new HashMap<>();
                    parameters.put("api_key", "YOUR_API_KEY");
                    parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
                    parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
                    card.my_cart_items(parameters).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            Log.d(TAG, "API Call my_cart_items:" + response.body());
                            if (response.isSuccessful()) {
                                String json = new Gson().toJson(response.body());
                                JSONObject jObj = null;
                                try {
                                    jObj = new JSONObject(json);
                                    JSONObject jsonObjectData = jObj.getJSONObject("data");
                                    String status = jsonObjectData.getString("status");
                                    String msg = jsonObjectData.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        JSONObject cart_details = jsonObjectData.getJSONObject("cart_details");
                                        String cart_sub_total = cart_details.getString("cart_sub_total");
                                        trackEventAddToCartSmartechFire(singleModel, cart_sub_total);
                                    }
                                } catch (JSONException je) {
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                        }
                    });
                }
            }
        }, 4000);
    }

    /**
     * Sends one add-to-cart event for singleModel to each of Firebase Analytics, the Facebook app
     * events logger and AppsFlyer, with totalAmount as the cart total. Firebase gets the item
     * breakdown and the cart total as "value". Facebook gets the unit price as text in
     * "_valueToSum". AppsFlyer gets the unit price, pid, name and quantity.
     */
    public void trackEventAddToCartSmartechFire(CartModel singleModel, String totalAmount) {
        // Float.parseFloat throws NumberFormatException on an empty or non-numeric total. The
        // event is then dropped, as it is when the caller's JSON parse fails.
        float floatAmount;
        try {
            floatAmount = Float.parseFloat(totalAmount);
        } catch (NumberFormatException e) {
            return;
        }
        // After the guarded total parse, the code needs the price to parse as a float and the
        // quantity as an integer. A NumberFormatException from those parses is not caught in this
        // method.
        Map<String, Object> basicProperties = new HashMap<>();
        basicProperties.put("prid", singleModel.getPid());
        basicProperties.put("product_id", singleModel.getProduct_id());
        basicProperties.put("producturl", singleModel.getSlug());
        basicProperties.put("carturl", "https://pharmacy.example/cart");
        basicProperties.put("prqt", Integer.valueOf(singleModel.getQuantity()));
        basicProperties.put("image", singleModel.getImage());
        basicProperties.put("name", singleModel.getName());
        basicProperties.put("category", singleModel.getCategory_name());
        basicProperties.put("subcategory", singleModel.getSubcategory_name());
        basicProperties.put("subcategory_2", singleModel.getChildcategory_name());
        basicProperties.put("category_id", singleModel.getCategory_id());
        basicProperties.put("manufacturer", singleModel.getManufacturer());
        basicProperties.put("generic_name", singleModel.getGeneric_name());
        basicProperties.put("packaging_type", singleModel.getPackaging_type());
        basicProperties.put("price", Float.valueOf(singleModel.getPrice()));
        // The line total is unit price times quantity. For example, price "12.5" and quantity "4"
        // give 50.0.
        basicProperties.put("product_total", Float.valueOf(singleModel.getPrice()) * Integer.valueOf(singleModel.getQuantity()));
        basicProperties.put("total", Float.valueOf(floatAmount));
        basicProperties.put("currency", "PHP");
        Bundle params = new Bundle();
        params.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
        params.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
        params.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
        // A user_id is added only for logged-in users, and it comes from "internal_user_id", not
        // from the "user_id" that is sent to the cart API.
        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            params.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
        }
        // show_price counts as absent only when it is exactly "", "0" or "0.00", and then the
        // discount is 0. Otherwise discount = show_price − price. For example, show_price "120.00"
        // and price "99.00" give 21.0.
        double itemPrice = Double.parseDouble(singleModel.getPrice());
        double originalPrice = 0;
        if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
            originalPrice = itemPrice;
        } else {
            originalPrice = Double.parseDouble(singleModel.getShow_price());
        }
        double discountValue = 0;
        if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
            discountValue = 0;
        } else {
            discountValue = originalPrice - itemPrice;
        }
        // "value" carries the whole cart's sub total, while "price" and "quantity" describe only
        // this one item.
        params.putDouble("value", floatAmount);
        params.putString("item_id", singleModel.getPid());
        params.putString("item_name", singleModel.getName());
        params.putString("currency", "PHP");
        params.putDouble("discount", discountValue);
        params.putString("item_brand", singleModel.getManufacturer());
        params.putString("item_category", singleModel.getCategory_name());
        params.putString("item_category2", singleModel.getSubcategory_name());
        params.putString("item_category3", singleModel.getChildcategory_name());
        // Item fields that have no source here are sent as empty strings rather than being
        // omitted.
        params.putString("item_category4", "");
        params.putString("item_category5", "");
        params.putString("item_variant", singleModel.getPackaging_type());
        params.putString("item_list_id", "");
        params.putString("item_list_name", "");
        params.putString("location_id", "");
        params.putDouble("price", Double.parseDouble(singleModel.getPrice()));
        params.putInt("quantity", Integer.parseInt(singleModel.getQuantity()));
        mFirebaseAnalytics.logEvent("add_to_cart", params);
        Log.d("mFirebaseAnalytics:", "add_to_cart");

        // Facebook's event uses the product name as fb_content_type and the product_id as
        // fb_content_id, while the AppsFlyer event below identifies the product by pid instead.
        Bundle parameters = new Bundle();
        parameters.putString("fb_content_type", singleModel.getName());
        parameters.putString("fb_currency", "PHP");
        parameters.putString("fb_content", "");
        parameters.putString("_valueToSum", singleModel.getPrice());
        parameters.putString("fb_content_id", singleModel.getProduct_id());
        appEventsLogger.logEvent("fb_mobile_add_to_cart", parameters);
        Log.d("mFacebookAnalytics:", "fb_mobile_add_to_cart");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_price", Float.valueOf(singleModel.getPrice()));
        eventValue.put("af_content_id", singleModel.getPid());
        eventValue.put("af_content_type", singleModel.getName());
        eventValue.put("af_currency", "PHP");
        eventValue.put("af_quantity", Integer.valueOf(singleModel.getQuantity()));
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_add_to_cart", eventValue);
    }

    /**
     * Logs the removal of quantity units of singleModel, using the argument rather than the
     * model's own quantity field. The AppsFlyer event at the end is sent straight away, even
     * offline. The Firebase event waits for a cart fetch that supplies the sub total used as
     * "value".
     */
    public void trackEventRemoveFromCartSmartech(CartModel singleModel, int quantity) {
        Map<String, Object> basicProperties = new HashMap<>();
        basicProperties.put("prid", singleModel.getPid());
        basicProperties.put("name", singleModel.getName());
        basicProperties.put("brand", singleModel.getManufacturer());
        basicProperties.put("category", singleModel.getCategory_name());
        basicProperties.put("price", Float.valueOf(singleModel.getPrice()));
        basicProperties.put("prqt", quantity);
        basicProperties.put("is_in_stock", "Yes");
        basicProperties.put("currency", "PHP");
        basicProperties.put("image", singleModel.getImage());
        basicProperties.put("producturl", singleModel.getSlug());

        // Offline, this block is skipped and only the AppsFlyer event below is sent.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("api_key", "YOUR_API_KEY");
            parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            card.my_cart_items(parameters).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Log.d(TAG, "API Call my_cart_items:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        JSONObject jObj = null;
                        try {
                            jObj = new JSONObject(json);
                            JSONObject jsonObjectData = jObj.getJSONObject("data");
                            String status = jsonObjectData.getString("status");
                            String msg = jsonObjectData.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject cart_details = jsonObjectData.getJSONObject("cart_details");
                                String cart_sub_total = cart_details.getString("cart_sub_total");
                                // The cart fetch here runs with no delay, so the sub total may not
                                // yet reflect the removal. An unparsable sub total drops the
                                // event, as bad JSON does.
                                float floatAmount = Float.parseFloat(cart_sub_total);
                                Bundle params = new Bundle();
                                params.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                params.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                params.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    params.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                                // Same discount rule as the add-to-cart event: a show_price of "",
                                // "0" or "0.00" means a discount of 0, and any other value gives
                                // show_price minus price.
                                double itemPrice = Double.parseDouble(singleModel.getPrice());
                                double originalPrice = 0;
                                if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
                                    originalPrice = itemPrice;
                                } else {
                                    originalPrice = Double.parseDouble(singleModel.getShow_price());
                                }
                                double discountValue = 0;
                                if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
                                    discountValue = 0;
                                } else {
                                    discountValue = originalPrice - itemPrice;
                                }
                                params.putDouble("value", floatAmount);
                                params.putString("item_id", singleModel.getPid());
                                params.putString("item_name", singleModel.getName());
                                params.putString("currency", "PHP");
                                params.putDouble("discount", discountValue);
                                params.putString("item_brand", singleModel.getManufacturer());
                                params.putString("item_category", singleModel.getCategory_name());
                                params.putString("item_category2", singleModel.getSubcategory_name());
                                params.putString("item_category3", singleModel.getChildcategory_name());
                                params.putString("item_category4", "");
                                params.putString("item_category5", "");
                                params.putString("item_variant", singleModel.getPackaging_type());
                                params.putString("item_list_id", "");
                                params.putString("item_list_name", "");
                                params.putString("location_id", "");
                                params.putDouble("price", Double.parseDouble(singleModel.getPrice()));
                                params.putInt("quantity", quantity);
                                mFirebaseAnalytics.logEvent("remove_from_cart", params);
                                Log.d("mFirebaseAnalytics:", "remove_from_cart");
                            }
                        } catch (JSONException | NumberFormatException je) {
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
        }

        // This runs as soon as enqueue returns, so the AppsFlyer event is logged before the
        // Firebase event, which waits on the network. Its event name matches the Firebase one,
        // unlike the "af_add_to_cart" name used for additions.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_content_id", singleModel.getPid());
        eventValue.put("af_content_type", singleModel.getName());
        eventValue.put("af_currency", "PHP");
        eventValue.put("af_price", Float.valueOf(singleModel.getPrice()));
        eventValue.put("af_quantity", quantity);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "remove_from_cart", eventValue);
    }

    /**
     * System back goes through goBack, the same path as any other caller of that method.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When another activity sits below this one in the task, finishing returns the user to it.
     * When this is the task root, MainActivity starts first so the task still has an activity
     * after finish. Unlike the back arrow, this path does not clear the task.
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
