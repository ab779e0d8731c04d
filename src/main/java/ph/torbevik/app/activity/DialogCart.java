/*
 * Shows the user's cart inside a dialog fragment: it fetches cart lines from the server through
 * Retrofit, lets the user filter them by text, and exposes public calls that add, remove or buy an
 * item. Every request sends user_id and temp_user_id read from PreferenceConnector. Every
 * successful cart response writes the server's item count back under "cart_item", and
 * showHideContinueButton reads that count to decide whether the checkout footer shows and to
 * refresh the host activity's badge. cartModels is one list owned by this fragment: list responses
 * clear and refill it, and MainCartAdapter renders it. The adapter is handed this fragment, so it
 * can reach the public cart and tracking methods. Cart changes also send analytics events to
 * Firebase, the Facebook SDK and AppsFlyer.
 */
package ph.torbevik.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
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
import ph.torbevik.app.adapter.MainCartAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.CartModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;

/**
 * Views, adapter, cartModels and context are fields shared by every request callback, so those
 * callbacks assume onCreateView has already found the views and loadProduct has already created an
 * adapter.
 */
public class DialogCart extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "DialogCart";
    /**
     * Null until setCallback is called, and read only by onClick, so a host that relies on onClick
     * must set it first.
     */
    private Callback callback;

    /**
     * Taken from getContext in onCreate and again in onResume. Every preference read, toast,
     * Retrofit instance and host-activity check below goes through this field.
     */
    Context context;
    GlobalMethods gm;
    SpinKitView progressBarLoading;
    LinearLayout  lay_loading , lay_empty_cart , lay_bottom;
    TextView txt_add_products,txt_continue, txt_error_msg, txt_cart_sub_total;

    RecyclerView recycler_view_cart;
    MainCartAdapter homeNews_Adapter;
    /**
     * The single list shared with MainCartAdapter. It is cleared and refilled in place and never
     * replaced, which is why a new adapter built by loadProduct still sees the current lines.
     */
    List<CartModel> cartModels = new ArrayList<>();

    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    /**
     * Reset to 0 at the start of each successful list parse and then summed line by line. For
     * example, two lines with discounts of 20 and 5 leave 25, which is sent as the view-cart
     * discount.
     */
    Double total_discount = 0.00;
    /**
     * Current filter text. It starts as "" and is sent unchanged as the "search" parameter with
     * every list request made by callAPIItemList.
     */
    String search = "";

    /**
     * Hook for the host to react to the continue action. onClick passes a fixed string, so the
     * argument carries no cart data.
     */
    public interface Callback {
        void onActionClick(String name);
    }

    /**
     * Creates a dialog with no arguments bundle, so all state comes from preferences and the
     * server once the dialog is shown.
     */
    static DialogCart newInstance() {
        return new DialogCart();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if it is called before the dialog is created, and
        // onCreate runs early enough for that.
        setStyle(STYLE_NORMAL, R.style.dialog_theme);
        // The fragment is attached by onCreate, so context is set here before onCreateView or any
        // request reads it.
        context = getContext();

        gm= new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        appEventsLogger = AppEventsLogger.newLogger(context);

        // The screen-view event is scheduled once per fragment creation, not once each time the
        // view is rebuilt.
        trackScreenViewed();
    }

    /**
     * Posts a "Page Browse" event 500 ms later on the main looper. Its screen_name is the simple
     * class name, "DialogCart". The context field is read when the runnable runs, not when it is
     * posted.
     */
    private void trackScreenViewed() {

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("screen_name", this.getClass().getSimpleName());

            SmartechHelper.trackEvent(context,"Page Browse", properties);
        }, 500);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Get rid of default dialog styling

        View v = inflater.inflate(R.layout.dialog_cart, container, false);

        // Every view lookup has to finish before showHideContinueButton and the first
        // callAPIItemList run, because both touch txt_continue, lay_bottom and lay_empty_cart.
        progressBarLoading=(SpinKitView)v.findViewById(R.id.progressBarLoading);
        lay_loading=(LinearLayout)v.findViewById(R.id.lay_loading);

        recycler_view_cart = (RecyclerView)v.findViewById(R.id.recycler_view_cart);

        lay_empty_cart = (LinearLayout)v.findViewById(R.id.lay_empty_cart);
        txt_add_products = (TextView)v.findViewById(R.id.txt_add_products);

        txt_add_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only these two hosts are asked to open the quantity dialog. Any other host just
                // sees the cart dialog close.
                if(context instanceof MainActivity){
                    ((MainActivity)context).showDialogCartQty();
                }else if(context instanceof OrderMedicinesActivity){
                    ((OrderMedicinesActivity)context).showDialogCartQty();
                }
                // The dialog is dismissed after the host call, so the host's dialog opens while
                // this one is closing.
                dismiss();
            }
        });

        txt_continue = (TextView)v.findViewById(R.id.txt_continue);
        txt_error_msg = (TextView)v.findViewById(R.id.txt_error_msg);

        txt_cart_sub_total = (TextView)v.findViewById(R.id.txt_cart_sub_total);
        lay_bottom  = (LinearLayout)v.findViewById(R.id.lay_bottom);

        // For a new fragment cartModels is still empty here, so this hides the footer whatever
        // "cart_item" says, and it also refreshes the host's badge.
        showHideContinueButton();

        EditText edit_search = (EditText) v.findViewById(R.id.edit_search);
        // Every text change empties the list, hides the footer and refetches the cart lines that
        // match the text.
        // Several quick keystrokes therefore start several overlapping requests, and whichever
        // response lands last decides what is shown. The listener is attached after loadProduct(),
        // so the adapter it notifies already exists.
        edit_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // search is stored before the request so callAPIItemList sends the new text.
                // Deleting all text sends "" again.
                search = s.toString();

                progressBarLoading.setVisibility(View.VISIBLE);
                txt_error_msg.setVisibility(View.GONE);
                txt_continue.setVisibility(View.GONE);
                lay_bottom.setVisibility(View.GONE);
                // Clearing the shared list and notifying the adapter removes the old lines at
                // once, so they are not shown while the new response is pending.
                cartModels.clear();
                homeNews_Adapter.notifyDataSetChanged();

                callAPIItemList();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Unlike the close button, this listener does not dismiss, so the dialog is still there
        // underneath when the user comes back from the next screen.
        txt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guest is sent to the login screen with "checkout_redirect" set to "1". Both
                // branches reset "upload_pres_redirect" to "0".
                if(!PreferenceConnector.readBoolean(getContext(),"is_login",false)){
                    PreferenceConnector.writeString(getContext(),"checkout_redirect","1");
                    PreferenceConnector.writeString(context,"upload_pres_redirect","0");
                    startActivity(new Intent(context, ReturningCustomerActivity.class));

                }else{
                    // A logged-in user goes straight to checkout, and the redirect flag is cleared
                    // so a later login does not jump to checkout.
                    PreferenceConnector.writeString(getContext(),"checkout_redirect","");
                    PreferenceConnector.writeString(context,"upload_pres_redirect","0");
                    startActivity(new Intent(context, CheckoutActivity.class));
                }
            }
        });

        LinearLayout lay_dialog_close = (LinearLayout)v.findViewById(R.id.lay_dialog_close);
        lay_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The spinner is shown before the first fetch, and callAPIItemList's callbacks hide it
        // again whatever the outcome.
        progressBarLoading.setVisibility(View.VISIBLE);
        // loadProduct has to run before the notifyDataSetChanged call below, because
        // homeNews_Adapter is null until it does.
        loadProduct();
        txt_error_msg.setVisibility(View.GONE);
        txt_continue.setVisibility(View.GONE);
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();

        // First fetch for this view, sent with whatever search holds, which is "" for a new
        // fragment.
        callAPIItemList();

        return v;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The view id decides the action. Only txt_continue does anything: it calls the callback,
        // which must already be set, and then closes the dialog.
        switch (view.getId()) {
            case R.id.txt_continue:
                callback.onActionClick("Whatever");
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new MainCartAdapter over the shared cartModels list and binds it. Running this
     * again replaces homeNews_Adapter, so later notifyDataSetChanged calls, including the search
     * watcher's, reach the newest adapter.
     */
    public void loadProduct() {
        homeNews_Adapter = new MainCartAdapter(cartModels, context, DialogCart.this);
        recycler_view_cart.setAdapter(homeNews_Adapter);

        // A GridLayoutManager with one vertical column lays lines out as a plain vertical list.
        final GridLayoutManager horizontalLayoutManagaer
                = new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        recycler_view_cart.setLayoutManager(horizontalLayoutManagaer);
        recycler_view_cart.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the cart lines that match search. On success it rebuilds cartModels, rebinds the
     * adapter, updates the subtotal, the stored item count, the footer and the badge, and logs a
     * Firebase view-cart event. Every failure path hides the loading views and shows a toast. The
     * request is asynchronous, so several calls can be in flight at once.
     */
    public void callAPIItemList() {
        // The empty-cart layout is hidden while loading, and the success path shows it again only
        // when the response has no lines.
        lay_empty_cart.setVisibility(View.GONE);

        // Offline, no request is made and the else branch below just hides the loading views and
        // shows a toast.
        gm= new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls apiCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("api_key", "YOUR_API_KEY");

            postParam.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            postParam.put("temp_user_id", PreferenceConnector.readString(context,"temp_user_id",""));
            postParam.put("search", search);

            Log.d(TAG, "API Call my_cart_items url:https://shop.example/api_v8/my_cart_items");

            // Builds a readable parameter dump for the debug log and skips the api_key entry.
            // HashMap iteration order is not fixed, so the order of the logged lines can vary.
            String post_parameters = "";
            for (Map.Entry<String, String> entry : postParam.entrySet()) {
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                post_parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }

            Log.d(TAG, "API Call my_cart_items parameters:\n" + post_parameters+"\n");

            // enqueue returns at once. Retrofit on Android delivers onResponse and onFailure on
            // the main thread, which is why they can touch views directly.
            Call<Object> responseCall = apiCall.my_cart_items(postParam);
            responseCall.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                    // Every status view is hidden first, and each branch below shows only what it
                    // needs. That includes lay_bottom, which showHideContinueButton may make
                    // visible again.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_bottom.setVisibility(View.GONE);
                    lay_empty_cart.setVisibility(View.GONE);

                    Log.d(TAG, "API Call my_cart_items response:" + response.body());

                    if (response.isSuccessful()) {
                        // The body arrives as a generic Object, so Gson writes it back to a JSON
                        // string and org.json parses that string to reach "data".
                        String jsonInString = new Gson().toJson(response.body());

                        try {
                            JSONObject mainJson = new JSONObject(jsonInString);
                            JSONObject objJson = mainJson.getJSONObject("data");
                            // getString throws JSONException when a key is missing. A response
                            // without "data", "status" or "msg" therefore ends in the generic
                            // error toast.
                            String status = objJson.getString("status");
                            String msg = objJson.getString("msg");

                            // The status is compared without regard to case, so "true" and "TRUE"
                            // both count as success. Any other value shows the server's msg
                            // instead.
                            if (status.equalsIgnoreCase("true")) {
                                // The list is cleared again here because another request may have
                                // filled it since the one that was made before the call.
                                cartModels.clear();
                                total_discount = 0.00;

                                String cart_total_item = "";
                                String cart_sub_total = "";

                                JSONArray list = objJson.getJSONArray("products");
                                // One analytics entry per product line, so the array length
                                // matches the "products" array.
                                Parcelable[] items = new Parcelable[list.length()];
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);

                                    // A product missing any of these keys throws to the outer
                                    // catch. Lines added before it stay in cartModels, but
                                    // loadProduct is not reached, so the view is not rebound.
                                    cartModels.add(new CartModel(obj.getString("product_id"),
                                            obj.getString("name"),
                                            obj.getString("slug"),
                                            obj.getString("stock_quantity"),
                                            obj.getString("quantity"),
                                            obj.getString("price"),
                                            obj.getString("strength"),
                                            obj.getString("manufacturer"),
                                            obj.getString("medicine_form"),
                                            obj.getString("molecule"),
                                            obj.getString("sub_total"),
                                            obj.getString("show_price"),
                                            obj.getString("offer_percentage"),
                                            obj.getString("image"),
                                            obj.getString("pid"),
                                            obj.getString("sm_category"),
                                            obj.getString("sm_subcategory"),
                                            obj.getString("sm_subcategory_2"),
                                            obj.getString("category_id"),
                                            obj.getString("generic_name"),
                                            obj.getString("packing_type"),
                                            "",
                                            "",
                                            obj.getString("qty_in_stock"),
                                            obj.getString("product_type")));

                                    // The analytics parsing has its own try, so a JSONException
                                    // here leaves a partly filled Bundle in items but does not
                                    // stop the list from loading.
                                    Bundle singleItem = new Bundle();
                                    try {
                                        double product_final_price = Double.parseDouble(obj.getString("price"));
                                        double product_original_price = product_final_price;
                                        double product_discount = 0.00;

                                        // A show_price of "", "0" or "0.00" means there is no list
                                        // price, so the discount stays 0. For example, a price of
                                        // "80.00" with a show_price of "100.00" gives an original
                                        // price of 100 and a discount of 20.
                                        if (!obj.getString("show_price").equals("") && !obj.getString("show_price").equals("0") && !obj.getString("show_price").equals("0.00")) {
                                            product_original_price = Double.parseDouble(obj.getString("show_price"));
                                        }

                                        if (!obj.getString("show_price").equals("") && !obj.getString("show_price").equals("0") && !obj.getString("show_price").equals("0.00")) {
                                            product_discount = product_original_price - product_final_price;
                                        }

                                        // The discount is added once per line whatever the
                                        // quantity, so a line with quantity 3 and a discount of 20
                                        // adds 20, not 60.
                                        total_discount = total_discount + product_discount;

                                        singleItem.putString(FirebaseAnalytics.Param.ITEM_ID, obj.getString("pid"));
                                        singleItem.putString(FirebaseAnalytics.Param.ITEM_NAME, obj.getString("name"));
                                        singleItem.putString(FirebaseAnalytics.Param.ITEM_BRAND, obj.getString("manufacturer"));

                                        singleItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, obj.getString("sm_category"));
                                        singleItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, obj.getString("sm_subcategory"));
                                        singleItem.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, obj.getString("sm_subcategory_2"));

                                        singleItem.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(obj.getString("price")));
                                        // Quantity is parsed as an integer, so a value like "2"
                                        // becomes 2.
                                        singleItem.putInt(FirebaseAnalytics.Param.QUANTITY, Integer.parseInt(obj.getString("quantity")));
                                        singleItem.putString(FirebaseAnalytics.Param.ITEM_VARIANT, obj.getString("packing_type"));
                                        singleItem.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // The slot is filled even if the try above stopped partway, so
                                    // no entry in items is left null.
                                    items[i] = singleItem;

                                }

                                // Rebinding after the loop makes the new adapter render the list
                                // that has just been refilled.
                                loadProduct();

                                // The totals come from the server's cart_details, not from summing
                                // the lines, so the subtotal shown is the server's figure.
                                JSONObject cart_details_obj = objJson.getJSONObject("cart_details");
                                cart_total_item = cart_details_obj.getString("cart_total_item");
                                cart_sub_total = cart_details_obj.getString("cart_sub_total");

                                txt_cart_sub_total.setText("Est. Price ₱ " + cart_sub_total);

                                // The stored item count has to be written before
                                // showHideContinueButton, which reads it.
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                showHideContinueButton();

                                // With no lines, the empty-cart layout is what the user sees. The
                                // error text is set but its view stays hidden.
                                if (cartModels.size() == 0) {
                                    lay_empty_cart.setVisibility(View.VISIBLE);
                                    txt_error_msg.setText("No Items");
                                    txt_error_msg.setVisibility(View.GONE);
                                }

                                // Campaign values from preferences are attached, plus an internal
                                // user id only when the user is logged in.
                                Bundle view_cart = new Bundle();
                                view_cart.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                view_cart.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                view_cart.putString("source", PreferenceConnector.readString(context,"utm_source",""));

                                if(PreferenceConnector.readBoolean(context,"is_login",false)){
                                    view_cart.putString("user_id", PreferenceConnector.readString(context,"internal_user_id",""));
                                }

                                view_cart.putString(FirebaseAnalytics.Param.CURRENCY,"PHP");
                                // The event value is the server subtotal parsed as a double, so
                                // for example "1250.50" becomes 1250.5.
                                view_cart.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(cart_sub_total));
                                view_cart.putParcelableArray(FirebaseAnalytics.Param.ITEMS,items);
                                view_cart.putDouble(FirebaseAnalytics.Param.DISCOUNT, total_discount);

                                // The view-cart event is logged on every successful list fetch,
                                // including each one started by search typing.
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, view_cart);
                                Log.d("mFirebaseAnalytics:", FirebaseAnalytics.Event.BEGIN_CHECKOUT);

                            } else {
                                // A false status leaves the list as the caller left it, which is
                                // empty after a search or the first load, and shows the server's
                                // message.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Any parse failure in the response shows this generic toast. The
                            // spinner has already been hidden above.
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    // Network or conversion failure: the loading views are hidden and the list
                    // stays as it was before the request.
                    lay_empty_cart.setVisibility(View.GONE);
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);

                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            lay_empty_cart.setVisibility(View.GONE);
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);

            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public void callAPIAddToCart(String product_id,String quantity){
        // The continue button is disabled and dimmed to half alpha while the add request is in
        // flight. The response, failure and offline paths all restore it to enabled at full alpha.
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);


        gm= new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls apiCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("api_key", "YOUR_API_KEY");

            postParam.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            postParam.put("temp_user_id", PreferenceConnector.readString(context,"temp_user_id",""));
            postParam.put("product_id", product_id);
            postParam.put("quantity", quantity);

            Log.d(TAG, "API Call add_item_to_cart url:https://shop.example/api_v8/add_item_to_cart");

            String post_parameters = "";
            for (Map.Entry<String, String> entry : postParam.entrySet()) {
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                post_parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call add_item_to_cart parameters:\n" + post_parameters+"\n");

            Call<Object> responseCall = apiCall.add_item_to_cart(postParam);
            responseCall.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1f);
                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call add_item_to_cart response:" + response.body());

                    if (response.isSuccessful()) {
                        String jsonInString = new Gson().toJson(response.body());

                        try {
                            JSONObject mainJson = new JSONObject(jsonInString);
                            JSONObject objJson = mainJson.getJSONObject("data");
                            String status = objJson.getString("status");
                            String msg = objJson.getString("msg");

                            // On success the subtotal, stored count, footer and badge are updated,
                            // but the list is not fetched again, so lines already on screen keep
                            // their current data.
                            if (status.equalsIgnoreCase("true")) {
                                String cart_total_item = "";
                                String cart_sub_total = "";

                                JSONObject cart_details_obj = objJson.getJSONObject("cart_details");
                                cart_total_item = cart_details_obj.getString("cart_total_item");
                                cart_sub_total = cart_details_obj.getString("cart_sub_total");

                                txt_cart_sub_total.setText("Est. Price ₱ " + cart_sub_total);

                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);

                                showHideContinueButton();

                                // The server's message is shown whether the status is true or
                                // false.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1f);
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1f);
            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes one product from the server cart. On success it refreshes the totals and then
     * fetches the whole list again so the removed line disappears.
     */
    public void callAPIRemoveItemFromCart(String product_id){
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);

        gm= new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls apiCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("api_key", "YOUR_API_KEY");

            postParam.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            postParam.put("temp_user_id", PreferenceConnector.readString(context,"temp_user_id",""));
            postParam.put("product_id", product_id);

            Log.d(TAG, "API Call remove_item_from_cart url:https://shop.example/api_v8/remove_item_from_cart");

            String post_parameters = "";
            for (Map.Entry<String, String> entry : postParam.entrySet()) {
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                post_parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }

            Log.d(TAG, "API Call remove_item_from_cart parameters:\n" + post_parameters+"\n");

            Call<Object> responseCall = apiCall.remove_item_from_cart(postParam);
            responseCall.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1f);

                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call remove_item_from_cart response:" + response.body());

                    if (response.isSuccessful()) {
                        String jsonInString = new Gson().toJson(response.body());

                        try {
                            JSONObject mainJson = new JSONObject(jsonInString);
                            JSONObject objJson = mainJson.getJSONObject("data");
                            String status = objJson.getString("status");
                            String msg = objJson.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                String cart_total_item = "";
                                String cart_sub_total = "";

                                JSONObject cart_details_obj = objJson.getJSONObject("cart_details");
                                cart_total_item = cart_details_obj.getString("cart_total_item");
                                cart_sub_total = cart_details_obj.getString("cart_sub_total");

                                txt_cart_sub_total.setText("Est. Price ₱ " + cart_sub_total);

                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);

                                showHideContinueButton();

                                // The refetch runs showHideContinueButton again once the new list
                                // arrives, this time with the updated cartModels.
                                callAPIItemList();
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1f);
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1f);

            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The context is taken again on resume so that later callbacks and host checks use the
        // current host.
        context = getContext();
    }

    /**
     * Shows the continue button and footer only when the stored "cart_item" count is not "0" and
     * cartModels has at least one line. Then it tells the host activity to refresh.
     */
    public void showHideContinueButton(){
        // A missing preference reads as "0", which hides the footer. A count of "3" with an empty
        // cartModels also hides it, because the second check fails.
        if (PreferenceConnector.readString(context, "cart_item", "0").equals("0")) {
            txt_continue.setVisibility(View.GONE);
            lay_bottom.setVisibility(View.GONE);

        } else {
            if(cartModels.size()>0){
                txt_continue.setVisibility(View.VISIBLE);
                lay_bottom.setVisibility(View.VISIBLE);

            }else{
                txt_continue.setVisibility(View.GONE);
                lay_bottom.setVisibility(View.GONE);

            }
        }

        // Each host listed here updates its cart badge. ProductListActivity also reloads its own
        // item list so it reflects the cart change.
        if(context instanceof MainActivity){
            ((MainActivity)context).updateCartBadge();
        }else if(context instanceof OrderMedicinesActivity){
            ((OrderMedicinesActivity)context).updateCartBadge();
        }else if(context instanceof ProductListActivity){
            ((ProductListActivity)context).updateCartBadge();
            ((ProductListActivity)context).callAPIItemList();
        }
    }

    /**
     * Adds the product through the same add-to-cart endpoint, then opens checkout for that
     * product. The continue button is locked the same way as in callAPIAddToCart.
     */
    public void callAPIBuy(String product_id,String quantity){
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);

        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("api_key", "YOUR_API_KEY");

            postParam.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            postParam.put("temp_user_id", PreferenceConnector.readString(context,"temp_user_id",""));
            postParam.put("product_id", product_id);
            postParam.put("quantity", quantity);

            // Unlike callAPIAddToCart, no parameter dump is logged, and the subtotal text is not
            // updated on success.
            Call<Object> login = apiCall.add_item_to_cart(postParam);

            login.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1f);
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonInString = new Gson().toJson(response.body());

                        try {
                            JSONObject mainJson = new JSONObject(jsonInString);
                            JSONObject objJson = mainJson.getJSONObject("data");
                            String status = objJson.getString("status");
                            String msg = objJson.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                String cart_total_item = "";

                                JSONObject cart_details_obj = objJson.getJSONObject("cart_details");
                                cart_total_item = cart_details_obj.getString("cart_total_item");

                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);

                                // The item count is stored and the badge refreshed before checkout
                                // opens, so the host is already up to date when the user returns.
                                showHideContinueButton();

                                Intent i = new Intent(context, CheckoutActivity.class);
                                Bundle b = new Bundle();
                                // Checkout receives the product id under "buy_product" and an
                                // empty "refill_order_id".
                                b.putString("refill_order_id","");
                                b.putString("buy_product",product_id);
                                i.putExtras(b);
                                // Checkout opens only while the dialog is still attached to an
                                // activity.
                                if (getActivity() != null)
                                    startActivity(i);
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1f);
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1f);
            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Waits 4000 ms, then fetches the full cart and passes the server subtotal with the item to
     * trackEventAddToCartSmartechFire. Offline, failed or unparsable responses end silently with
     * no event.
     */
    public void trackEventAddToCartSmartech(CartModel singleModel) {
        // Wait for the cart to settle before reading the new sub total
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gm = new GlobalMethods(context);
                if (gm.isConnectingToInternet()) {
                    ApiCalls apiCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
                    HashMap<String, String> postParam = new HashMap<>();
                    postParam.put("api_key", "YOUR_API_KEY");
                    postParam.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
                    postParam.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));

                    // No "search" parameter is sent here, unlike callAPIItemList.
                    Call<Object> responseCall = apiCall.my_cart_items(postParam);
                    responseCall.enqueue(new retrofit2.Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                            Log.d(TAG, "API Call my_cart_items:" + response.body());

                            if (response.isSuccessful()) {
                                String jsonInString = new Gson().toJson(response.body());

                                try {
                                    JSONObject mainJson = new JSONObject(jsonInString);
                                    JSONObject objJson = mainJson.getJSONObject("data");
                                    String status = objJson.getString("status");
                                    String msg = objJson.getString("msg");

                                    if (status.equalsIgnoreCase("true")) {
                                        String cart_sub_total = "0";

                                        cart_sub_total = objJson.getJSONObject("cart_details").getString("cart_sub_total");

                                        // The event fires only when the status is true, and it
                                        // uses the subtotal read just above.
                                        trackEventAddToCartSmartechFire(singleModel,cart_sub_total);
                                    }
                                } catch (JSONException e) {
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable throwable) {

                        }
                    });
                }
            }
        }, 4000);
    }

    /**
     * Logs add-to-cart analytics for one cart line, using the cart subtotal passed in as the event
     * value.
     */
    public void trackEventAddToCartSmartechFire(CartModel singleModel,String cart_sub_total) {
        // The subtotal string is parsed as a float, so for example "1250.50" becomes 1250.5.
        float total = Float.parseFloat(cart_sub_total);

        HashMap<String, Object> add_to_cart = new HashMap<>();
        add_to_cart.put("prid", singleModel.getPid());
        add_to_cart.put("product_id", singleModel.getProduct_id());
        add_to_cart.put("producturl",singleModel.getSlug());
        add_to_cart.put("carturl","https://shop.example/cart");
        add_to_cart.put("prqt", Integer.valueOf(singleModel.getQuantity()));
        add_to_cart.put("image",singleModel.getImage());
        add_to_cart.put("name", singleModel.getName());
        add_to_cart.put("category", singleModel.getCategory_name());
        add_to_cart.put("subcategory", singleModel.getSubcategory_name());
        add_to_cart.put("subcategory_2", singleModel.getChildcategory_name());
        add_to_cart.put("category_id", singleModel.getCategory_id());
        add_to_cart.put("manufacturer",singleModel.getManufacturer());
        add_to_cart.put("generic_name",singleModel.getGeneric_name());
        add_to_cart.put("packaging_type",singleModel.getPackaging_type());
        add_to_cart.put("price", Float.valueOf(singleModel.getPrice()));
        // The line total is the price times the quantity. For example, a price of "12.5" and a
        // quantity of "3" give 37.5.
        add_to_cart.put("product_total", Float.valueOf(singleModel.getPrice()) * Integer.valueOf(singleModel.getQuantity()).intValue());

        add_to_cart.put("total",total);
        add_to_cart.put("currency","PHP");

        Bundle add_to_cart_firebase = new Bundle();
        add_to_cart_firebase.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
        add_to_cart_firebase.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
        add_to_cart_firebase.putString("source", PreferenceConnector.readString(context,"utm_source",""));

        if(PreferenceConnector.readBoolean(context,"is_login",false)){
            add_to_cart_firebase.putString("user_id", PreferenceConnector.readString(context,"internal_user_id",""));
        }

        double product_final_price = Double.parseDouble(singleModel.getPrice());
        double product_original_price = product_final_price;
        double product_discount = 0.00;

        // This uses the same rule as the list parse: a show_price of "", "0" or "0.00" keeps the
        // discount at 0, and otherwise the discount is show_price minus price.
        if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
            product_original_price = Double.parseDouble(singleModel.getShow_price());
        }

        if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
            product_discount = product_original_price - product_final_price;
        }


        // "value" carries the whole cart subtotal, not this line's price times quantity.
        add_to_cart_firebase.putDouble("value", total);
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_ID, singleModel.getPid());
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_NAME, singleModel.getName());
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");

        add_to_cart_firebase.putDouble(FirebaseAnalytics.Param.DISCOUNT, product_discount);
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_BRAND, singleModel.getManufacturer());

        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, singleModel.getCategory_name());
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, singleModel.getSubcategory_name());
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, singleModel.getChildcategory_name());
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "");
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, "");
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_VARIANT, singleModel.getPackaging_type());
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "");
        add_to_cart_firebase.putString(FirebaseAnalytics.Param.LOCATION_ID, "");
        add_to_cart_firebase.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(singleModel.getPrice()));
        // This quantity is the line's current quantity from the model, not the number just added.
        add_to_cart_firebase.putInt(FirebaseAnalytics.Param.QUANTITY, Integer.parseInt(singleModel.getQuantity()));

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, add_to_cart_firebase);
        Log.d("mFirebaseAnalytics:", FirebaseAnalytics.Event.ADD_TO_CART);

        //region Facebook Analytics
        Bundle add_to_cart_facebook = new Bundle();
        // The Facebook event uses the product name as content type and the price string as value
        // to sum.
        add_to_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,singleModel.getName());
        add_to_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,"PHP");
        add_to_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT,"");
        add_to_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,singleModel.getProduct_id());
        add_to_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM,singleModel.getPrice());

        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART,add_to_cart_facebook);
        Log.d("mFacebookAnalytics:", AppEventsConstants.EVENT_NAME_ADDED_TO_CART);
        //endregion Facebook Analytics

        //region AppsFlyer
        Map<String, Object> appsflyer_eventValue = new HashMap<String, Object>();
        appsflyer_eventValue.put(AFInAppEventParameterName.PRICE, Float.valueOf(singleModel.getPrice()));
        appsflyer_eventValue.put(AFInAppEventParameterName.CONTENT_ID,singleModel.getPid());
        appsflyer_eventValue.put(AFInAppEventParameterName.CONTENT_TYPE,singleModel.getName());
        appsflyer_eventValue.put(AFInAppEventParameterName.CURRENCY, "PHP");
        appsflyer_eventValue.put(AFInAppEventParameterName.QUANTITY, Integer.valueOf(singleModel.getQuantity()));
        // AppsFlyer gets its context from the Facebook SDK's stored application context, not from
        // the context field.
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(),AFInAppEventType.ADD_TO_CART,appsflyer_eventValue);
        //endregion AppsFlyer

    }

    /**
     * Logs remove-from-cart analytics for one line. Facebook and AppsFlyer events are sent at
     * once, and the Firebase event is sent only after a fresh cart fetch returns the new subtotal.
     */
    public void trackEventRemoveFromCartSmartech(CartModel singleModel,int removeQty) {
        HashMap<String, Object> electronic = new HashMap<>();
        electronic.put("prid", singleModel.getPid());
        electronic.put("name", singleModel.getName());
        electronic.put("brand", singleModel.getManufacturer());
        electronic.put("category", singleModel.getCategory_name());
        electronic.put("price", Float.valueOf(singleModel.getPrice()));
        // removeQty is the number removed as passed in by the caller. It is used for the
        // quantities below instead of the model's current quantity.
        electronic.put("prqt",removeQty);
        electronic.put("is_in_stock","Yes");
        electronic.put("currency","PHP");
        electronic.put("image",singleModel.getImage());
        electronic.put("producturl",singleModel.getSlug());

        //region Facebook Analytics
        Bundle remove_from_cart_facebook = new Bundle();
        remove_from_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,singleModel.getName());
        remove_from_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,"PHP");
        remove_from_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT,"");
        remove_from_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,singleModel.getProduct_id());
        remove_from_cart_facebook.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM,singleModel.getPrice());

        // This event uses a plain string name rather than an SDK constant.
        appEventsLogger.logEvent("Remove From Cart",remove_from_cart_facebook);
        //endregion Facebook Analytics


        gm= new GlobalMethods(context);
        // Offline, no cart fetch is made, so no Firebase event is logged, while the Facebook and
        // AppsFlyer events are still sent.
        if (gm.isConnectingToInternet()) {
            ApiCalls apiCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("api_key", "YOUR_API_KEY");

            postParam.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            postParam.put("temp_user_id", PreferenceConnector.readString(context,"temp_user_id",""));


            // The cart is fetched without "search", so the subtotal below is for the whole cart
            // after the removal.
            Call<Object> responseCall = apiCall.my_cart_items(postParam);
            responseCall.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                    Log.d(TAG, "API Call my_cart_items:" + response.body());

                    if (response.isSuccessful()) {
                        String jsonInString = new Gson().toJson(response.body());

                        try {
                            JSONObject mainJson = new JSONObject(jsonInString);
                            JSONObject objJson = mainJson.getJSONObject("data");
                            String status = objJson.getString("status");
                            String msg = objJson.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                String cart_sub_total = "0";

                                cart_sub_total = objJson.getJSONObject("cart_details").getString("cart_sub_total");

                                // The subtotal string is parsed to a Float and stored as a double
                                // under "value" below. For example, "980.00" becomes 980.0.
                                Float float_removed_cart_sub_total = Float.parseFloat(cart_sub_total);

                                Bundle remove_from_cart_firebase = new Bundle();
                                remove_from_cart_firebase.putString("campaign", PreferenceConnector.readString(context,"utm_campaign",""));
                                remove_from_cart_firebase.putString("medium", PreferenceConnector.readString(context,"utm_medium",""));
                                remove_from_cart_firebase.putString("source", PreferenceConnector.readString(context,"utm_source",""));

                                if(PreferenceConnector.readBoolean(context,"is_login",false)){
                                    remove_from_cart_firebase.putString("user_id", PreferenceConnector.readString(context,"internal_user_id",""));
                                }

                                double product_final_price = Double.parseDouble(singleModel.getPrice());
                                double product_original_price = product_final_price;
                                double product_discount = 0.00;

                                if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
                                    product_original_price = Double.parseDouble(singleModel.getShow_price());
                                }

                                if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
                                    product_discount = product_original_price - product_final_price;
                                }


                                // As with add-to-cart, "value" is the remaining cart subtotal, not
                                // the value of what was removed.
                                remove_from_cart_firebase.putDouble("value", float_removed_cart_sub_total);
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_ID, singleModel.getPid());
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_NAME, singleModel.getName());
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");

                                remove_from_cart_firebase.putDouble(FirebaseAnalytics.Param.DISCOUNT, product_discount);
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_BRAND, singleModel.getManufacturer());

                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, singleModel.getCategory_name());
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, singleModel.getSubcategory_name());
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, singleModel.getChildcategory_name());
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "");
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, "");
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_VARIANT, singleModel.getPackaging_type());
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "");
                                remove_from_cart_firebase.putString(FirebaseAnalytics.Param.LOCATION_ID, "");
                                remove_from_cart_firebase.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(singleModel.getPrice()));
                                remove_from_cart_firebase.putInt(FirebaseAnalytics.Param.QUANTITY, removeQty);

                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, remove_from_cart_firebase);
                                Log.d("mFirebaseAnalytics:", FirebaseAnalytics.Event.REMOVE_FROM_CART);
                            }
                        } catch (JSONException e) {

                        }
                    }

                }

                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {

                }
            });
        }

        //region AppsFlyer
        Map<String, Object> appsflyer_eventValue = new HashMap<String, Object>();
        appsflyer_eventValue.put(AFInAppEventParameterName.PRICE, Float.valueOf(singleModel.getPrice()));
        appsflyer_eventValue.put(AFInAppEventParameterName.CONTENT_ID,singleModel.getPid());
        appsflyer_eventValue.put(AFInAppEventParameterName.CONTENT_TYPE,singleModel.getName());
        appsflyer_eventValue.put(AFInAppEventParameterName.CURRENCY, "PHP");
        appsflyer_eventValue.put(AFInAppEventParameterName.QUANTITY, removeQty);
        // This runs right after the cart request is queued, so the AppsFlyer event is sent before
        // the Firebase event, whatever the response turns out to be.
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(),"remove_from_cart",appsflyer_eventValue);
        //endregion AppsFlyer
    }
}
