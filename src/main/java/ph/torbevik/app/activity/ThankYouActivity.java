/*
 * Shows the order confirmation screen after checkout. It fills the order id and estimated delivery
 * date from intent extras, then fetches the order's items from the backend and sends them to
 * several analytics services. onCreate binds the views, wires the clicks and starts the fetch. The
 * response callback sets the thank-you message, builds per-item bundles and JSON objects, logs
 * purchase events to Firebase, Facebook and AppsFlyer, updates the Smartech profile, and a second
 * later asks the Play in-app review flow to show. Home, the back arrow and the Back key restart
 * MainActivity in a fresh task, while the view-order button opens the order detail.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the single click listener for its own views, so onClick tells the views apart by id.
 */
public class ThankYouActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txt_order_id, txt_view_order, txt_home, txt_thankyou, txt_delivery_date;
    Bundle bundle;
    /**
     * Both start as empty strings, so the labels still render if the activity starts without
     * extras. A Bundle lacking a key overwrites them with null, which then shows as "null" in the
     * HTML labels.
     */
    String order_id = "", delivery_date = "";
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    Context context;
    LinearLayout lay_loading;
    ImageView img_back;
    GlobalMethods gm;
    /**
     * Created once in onCreate and reused by showRateApp, which needs it both to request the
     * review info and to launch the flow.
     */
    private ReviewManager reviewManager;
    /**
     * Holds the last review info returned by requestReviewFlow; launchReviewFlow needs it, and the
     * completion log reads it.
     */
    ReviewInfo reviewInfo;
    /**
     * Running sum of per-item discounts, added to inside the API callback for each item and then
     * sent as the Firebase purchase discount. It starts at 0.0 per activity instance, so one
     * response gives the order's total.
     */
    private Double total_discount = 0.0;

    private static final String TAG = "ThankYouActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate so that classes outside the primary dex can
        // load before the framework and SDK calls below touch them.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thank_you);
        context = this;

        gm = new GlobalMethods(context);

        reviewManager = ReviewManagerFactory.create(context);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);


        // The caller passes the order id and delivery date as extras; without extras both keep
        // their empty defaults.
        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            delivery_date = bundle.getString("delivery_date");
        }

        init();
        listener();
        // init and listener must run first, because these labels are found in init and would
        // otherwise still be null. Html.fromHtml lets the value render in bold after the plain
        // label.
        txt_order_id.setText(Html.fromHtml("Order ID: <strong>" + order_id + "</strong>"));
        txt_delivery_date.setText(Html.fromHtml("Estimated Delivery Date: <strong>" + delivery_date + "</strong>"));

        // The network fetch is started after the labels are set, so the screen shows order id and
        // date at once while the thank-you message and analytics wait for the response.
        callAPISmartechEvent();

        trackScreenViewed();

    }

    /**
     * Sends a Smartech "Page Browse" event carrying the simple class name as screen_name.
     */
    private void trackScreenViewed() {
        // The event is posted to the main looper with a 500 ms delay, so it fires after onCreate
        // has returned rather than during setup.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", properties);
        }, 500);
    }

    /**
     * Looks up every view this activity touches. It must precede listener and any setText call,
     * since those use the fields it assigns.
     */
    public void init() {
        img_back = findViewById(R.id.img_back);
        txt_delivery_date = findViewById(R.id.txt_delivery_date);
        txt_order_id = findViewById(R.id.txt_order_id);
        txt_view_order = findViewById(R.id.txt_view_order);
        txt_home = findViewById(R.id.txt_home);
        txt_thankyou = findViewById(R.id.txt_thankyou);
        lay_loading = findViewById(R.id.lay_loading);
    }

    /**
     * Registers this activity as the click handler. onClick only acts on the back arrow,
     * view-order and home ids, so taps on the loading layout do nothing.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_view_order.setOnClickListener(this);
        txt_home.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back arrow repeats viewHome inline; view order and home delegate to their own
        // methods.
        switch (view.getId()) {
            case R.id.img_back:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
                // starts, so Back from home cannot return to this confirmation screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.txt_view_order:
                viewOrder();
                break;

            case R.id.txt_home:
                viewHome();
                break;
        }
    }

    /**
     * Opens OrderDetailActivity for this order, passing the id under "id" and the flag "thankyou"
     * as "1" so the detail screen can tell where it was opened from.
     */
    public void viewOrder() {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", order_id);
        bundle.putString("thankyou", "1");
        intent.putExtras(bundle);
        // As with home, the task is cleared, so the confirmation screen and the checkout screens
        // behind it leave the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Restarts MainActivity as the only activity of a new task.
     */
    public void viewHome() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Back is redirected to home. viewHome has already cleared the task when super.onBackPressed
     * then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        viewHome();
        super.onBackPressed();
    }

    /**
     * Fetches the order's line items and the user detail for order_id, then, inside the callback,
     * turns them into UI text, analytics events and a delayed review prompt. Nothing happens
     * without connectivity, and a failed call is ignored.
     */
    public void callAPISmartechEvent() {

        GlobalMethods gm = new GlobalMethods(context);

        // A fresh GlobalMethods shadows the field here; only its connectivity check is used.
        if (gm.isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            data.put("order_id", order_id);

            // Retrofit on Android delivers this callback on the main thread, which is why the
            // callback can set txt_thankyou and create a Handler directly.
            apiCalls.get_order_items(data).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    Log.d(TAG, "API Call get_order_items:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is converted back to JSON text with Gson so it can be walked
                        // with org.json. The expected shape is a top-level "data" object holding
                        // status, msg, items, user_detail and the order totals.
                        String str = new Gson().toJson(response.body());

                        try {
                            JSONObject jsonObject_output = new JSONObject(str);
                            JSONObject jsonObject_data = jsonObject_output.getJSONObject("data");
                            String status = jsonObject_data.getString("status");
                            String msg = jsonObject_data.getString("msg");

                            // Everything below, including the analytics and the review prompt,
                            // runs only when data.status is "true" in any case. Any missing
                            // top-level key throws a JSONException, which the outer catch
                            // swallows, stopping the rest silently.
                            if (status.equalsIgnoreCase("true")) {
                                String thank_you_message = jsonObject_data.getString("thank_you_message");
                                txt_thankyou.setText(Html.fromHtml(thank_you_message));
                                JSONObject jsonObject_user = jsonObject_data.getJSONObject("user_detail");
                                String internal_user_id = jsonObject_user.getString("internal_user_id");

                                String is_first_order = jsonObject_data.getString("is_first_order");

                                JSONArray jsonArray_items = jsonObject_data.getJSONArray("items");

                                // One Firebase item Bundle per response item, filled by index
                                // inside the loop so the array lines up with the items array.
                                Parcelable[] parcelItem = new Parcelable[jsonArray_items.length()];
                                JSONArray jsonArray_items_f = new JSONArray();
                                JSONArray jsonArray_cart = new JSONArray();
                                JSONArray jsonArray_product = new JSONArray();

                                Date currentD = new Date();
                                Date expiryD = null;
                                // Parses user_detail.expire_date as yyyy-MM-dd. A malformed date
                                // is only logged, and expiryD stays null.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    expiryD = simpleDateFormat.parse(jsonObject_user.getString("expire_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String product_name = jsonArray_product.toString(jsonArray_product.length());

                                Boolean is_login = PreferenceConnector.readBoolean(context, "is_login", false);
                                // Each item yields four outputs, appended after the inner try: a
                                // Firebase item bundle, a Facebook-style item object, a Smartech
                                // cart entry and a product entry.
                                for (int i = 0; i < jsonArray_items.length(); i++) {
                                    JSONObject jsonObject_items = jsonArray_items.getJSONObject(i);
                                    JSONObject jsonObject_cart = new JSONObject();
                                    JSONObject jsonObject_product = new JSONObject();

                                    Bundle bundle_item = new Bundle();
                                    JSONObject item_f = new JSONObject();
                                    try {

                                        double item_discount;

                                        // price is the charged price, and show_price is the listed
                                        // price when one exists.
                                        Double price = Double.parseDouble(jsonObject_items.getString("price"));

                                        Double show_price;

                                        // Now let's check if "show_price" is not empty, "0", or "0.00"
                                        if (jsonObject_items.getString("show_price").equals("") ||
                                                jsonObject_items.getString("show_price").equals("0") ||
                                                jsonObject_items.getString("show_price").equals("0.00")) {
                                            // If it's empty, "0", or "0.00", use the same value as "price"
                                            show_price = price;
                                        } else {
                                            // If it's not empty, "0", or "0.00", parse "show_price"
                                            show_price = Double.parseDouble(jsonObject_items.getString("show_price"));
                                        }

                                        // The empty, "0" and "0.00" cases mean no listed price, so
                                        // the item adds no discount. For example, price "100" with
                                        // show_price "120.00" gives 120.0 - 100.0 = 20.0.
                                        if (jsonObject_items.getString("show_price").equals("") ||
                                                jsonObject_items.getString("show_price").equals("0") ||
                                                jsonObject_items.getString("show_price").equals("0.00")){
                                            item_discount = 0.0;
                                        }else {
                                            item_discount = show_price - price;
                                        }
                                        try {
                                            // The per-item discount is not multiplied by prqt, so
                                            // an item of quantity 3 with 20.0 off still adds 20.0
                                            // to the total.
                                            total_discount += item_discount;
                                        } catch (Exception e) {
                                            total_discount = 0.0;
                                        }
                                        // Fields are read with getString, which throws on a
                                        // missing key. The inner catch then leaves this item's
                                        // objects partly filled, yet they are still appended after
                                        // the try.
                                        bundle_item.putString(FirebaseAnalytics.Param.ITEM_ID, jsonObject_items.getString("prid"));
                                        bundle_item.putString(FirebaseAnalytics.Param.ITEM_NAME, jsonObject_items.getString("name"));
                                        bundle_item.putString(FirebaseAnalytics.Param.ITEM_BRAND, jsonObject_items.getString("manufacturer"));
                                        bundle_item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, jsonObject_items.getString("category"));
                                        bundle_item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, jsonObject_items.getString("subcategory"));
                                        bundle_item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, jsonObject_items.getString("subcategory_2"));
                                        // The Firebase item price is parsed again from the raw
                                        // "price" string. QUANTITY is parsed as an int, so a
                                        // fractional quantity string would throw
                                        // NumberFormatException, which neither catch handles.
                                        bundle_item.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(jsonObject_items.getString("price")));
                                        bundle_item.putInt(FirebaseAnalytics.Param.QUANTITY, Integer.parseInt(jsonObject_items.getString("prqt")));
                                        bundle_item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, jsonObject_items.getString("packing_type"));
                                        bundle_item.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");


                                        // Note the item id comes from "pid" here, while the
                                        // Firebase bundle uses "prid" and the cart entry uses
                                        // "product_id".
                                        item_f.put("id", jsonObject_items.getString("pid"));
                                        item_f.put("name", jsonObject_items.getString("name"));
                                        item_f.put("price", Float.valueOf(jsonObject_items.getString("price")));
                                        item_f.put("currency", "PHP");
                                        item_f.put("quantity", jsonObject_items.getString("prqt"));
                                        // The cart entry's "total" is set to the unit price, not
                                        // price times prqt.
                                        jsonObject_cart.put("product_id", jsonObject_items.getString("product_id"));
                                        jsonObject_cart.put("generic_name", jsonObject_items.getString("generic_name"));
                                        jsonObject_cart.put("category", jsonObject_items.getString("category"));
                                        jsonObject_cart.put("price", Float.valueOf(jsonObject_items.getString("price")));
                                        jsonObject_cart.put("prqt", Integer.valueOf(jsonObject_items.getString("prqt")));
                                        jsonObject_cart.put("currency", "PHP");
                                        jsonObject_cart.put("total", Float.valueOf(jsonObject_items.getString("price")));
                                        jsonObject_cart.put("subcategory", jsonObject_items.getString("subcategory"));
                                        // Product entry for jsonArray_product, built from the same
                                        // item; category fields come from custom_category_name and
                                        // custom_category_id rather than category.
                                        jsonObject_product.put("product_id", jsonObject_items.getString("product_id"));
                                        jsonObject_product.put("product_name", jsonObject_items.getString("name"));
                                        jsonObject_product.put("marketed_by", jsonObject_items.getString("manufacturer"));
                                        jsonObject_product.put("product_type", jsonObject_items.getString("product_type"));
                                        jsonObject_product.put("category_name", jsonObject_items.getString("custom_category_name"));
                                        jsonObject_product.put("category_id", jsonObject_items.getString("custom_category_id"));
                                        jsonObject_product.put("product_price", Float.valueOf(jsonObject_items.getString("price")));
                                        jsonObject_product.put("product_qty", Integer.valueOf(jsonObject_items.getString("prqt")));
                                        jsonObject_product.put("is_in_stock", jsonObject_items.getString("is_in_stock"));
                                        jsonObject_product.put("image", jsonObject_items.getString("image"));
                                        jsonObject_product.put("product_url", jsonObject_items.getString("producturl"));
                                        jsonObject_product.put("generic_name", jsonObject_items.getString("generic_name"));
                                        jsonObject_product.put("currency", "PHP");
                                        jsonObject_product.put("packaging_type", jsonObject_items.getString("packing_type"));
                                        jsonObject_product.put("product_strength", jsonObject_items.getString("product_strength"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Appended even after an inner JSONException, so every array
                                    // keeps the same length as items.
                                    jsonArray_cart.put(jsonObject_cart);
                                    jsonArray_product.put(jsonObject_product);
                                    parcelItem[i] = bundle_item;
                                    jsonArray_items_f.put(item_f);
                                }
                                // Order-level totals are read as strings and parsed into numbers
                                // below. A non-numeric tax, shipping or total would throw
                                // NumberFormatException, which the JSON catch does not handle.
                                String coupon = jsonObject_data.getString("coupon");
                                String transaction_id = jsonObject_data.getString("order_id");
                                String tax = jsonObject_data.getString("tax_total");
                                String shipping = jsonObject_data.getString("shippingfee");
                                String value = jsonObject_data.getString("totalamount");

                                // Firebase purchase event, combining the UTM values stored in
                                // preferences with the item bundles and the order totals.
                                Bundle bundle_event_purchase = new Bundle();
                                bundle_event_purchase.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                bundle_event_purchase.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                bundle_event_purchase.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                // parcelItem is passed as the Firebase items array, one Bundle per
                                // response item.
                                bundle_event_purchase.putParcelableArray("items", parcelItem);
                                bundle_event_purchase.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");
                                bundle_event_purchase.putString(FirebaseAnalytics.Param.COUPON, coupon);
                                bundle_event_purchase.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transaction_id);
                                bundle_event_purchase.putString("order_id", transaction_id);
                                bundle_event_purchase.putDouble(FirebaseAnalytics.Param.TAX, Double.parseDouble(tax));
                                bundle_event_purchase.putDouble(FirebaseAnalytics.Param.SHIPPING, Double.parseDouble(shipping));
                                bundle_event_purchase.putString("internal_user_id", internal_user_id); //internal user id
                                // total_discount now holds the sum built in the loop, e.g. 20.0
                                // for one discounted item and 0.0 when no item has a listed price.
                                bundle_event_purchase.putDouble(FirebaseAnalytics.Param.DISCOUNT, total_discount);
                                bundle_event_purchase.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(value));
                                mFirebaseAnalytics.logEvent("purchase", bundle_event_purchase);
                                Log.d("mFirebaseAnalytics:", "purchase");

                                //sending fb event
                                Bundle bundle_purchase = new Bundle();
                                // Facebook purchase event. NUM_ITEMS counts line items, not units,
                                // and VALUE_TO_SUM is sent as the string form of the same count
                                // because jsonArray_items_f has one entry per item.
                                bundle_purchase.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, jsonArray_items.length());
                                bundle_purchase.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
                                bundle_purchase.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, String.valueOf(jsonArray_items_f.length()));
                                bundle_purchase.putString("fb_order_id", jsonObject_data.getString("order_id"));
                                bundle_purchase.putString("internal_user_id", internal_user_id); //internal user id
                                appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, bundle_purchase);
                                Log.d("mFacebookAnalytics:", "fb_mobile_purchase");

                                // This map is built with the order totals and cart entries but is
                                // not passed to any call in this method.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("orderid", order_id);

                                map.put("subtotal", Float.valueOf(jsonObject_data.getString("sub_total")));
                                map.put("tax", Float.valueOf(jsonObject_data.getString("tax_total")));
                                map.put("currency", jsonObject_data.getString("currency"));
                                map.put("delivery_charge", jsonObject_data.getString("shippingfee"));
                                map.put("grand_total", Float.valueOf(jsonObject_data.getString("totalamount")));
                                map.put("payment_type", jsonObject_data.getString("type"));
                                map.put("payment_status", jsonObject_data.getString("payment_status"));

                                map.put("items", jsonArray_cart);

                                map.put("WALLET_AMOUNT", jsonObject_user.getString("user_wallet"));
                                map.put("WALLET_EXP_DATE", jsonObject_user.getString("expire_date"));

                                // Only the wallet amount and expiry are pushed to the Smartech
                                // user profile.
                                HashMap<String, Object> map1 = new HashMap<>();
                                map1.put("WALLET_AMOUNT", jsonObject_user.getString("user_wallet"));
                                map1.put("WALLET_EXP_DATE", jsonObject_user.getString("expire_date"));
                                SmartechHelper.updateUserProfile(context, map1);

                                // AppsFlyer event values. Revenue and totalamount both come from
                                // data.totalamount, "type" carries the cart array, and
                                // CONTENT_TYPE carries the items array's text.
                                Map<String, Object> eventValue = new HashMap<>();
                                eventValue.put("totalamount", Float.valueOf(jsonObject_data.getString("totalamount")));
                                eventValue.put("order_id", jsonObject_data.getString("order_id"));
                                eventValue.put(AFInAppEventParameterName.CURRENCY, jsonObject_data.getString("currency"));
                                eventValue.put("shippingfee", Float.valueOf(jsonObject_data.getString("shippingfee")));
                                eventValue.put("type", jsonArray_cart);
                                eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, jsonObject_data.getString("items"));
                                eventValue.put(AFInAppEventParameterName.REVENUE, Float.valueOf(jsonObject_data.getString("totalamount"))); // af_revenue

                                // A first order ("1") is logged as first_purchase; any other value
                                // is logged as af_purchase, so each successful response sends
                                // exactly one of the two.
                                if (is_first_order.equalsIgnoreCase("1")) {
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "first_purchase", eventValue);
                                } else {
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", eventValue);
                                }

                                // The review prompt runs one second after the events are sent. It
                                // is posted on the callback thread's looper, which is the main
                                // thread here.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showRateApp();
                                    }
                                }, 1000);

                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }

            });
        }
    }

    /**
     * Asks the Play review API for a ReviewInfo and, on success, launches the review flow over
     * this activity. On failure only a log line is written, and no fallback is shown.
     */
    public void showRateApp() {

        Log.d(TAG, "LEAD_RATING Review API Show Rating");
        Log.d(TAG, "Review API Show Rating");


        // requestReviewFlow is asynchronous; the ReviewInfo is only usable inside the completion
        // listener, and only when the task succeeded.
        Task<ReviewInfo> managerInfoTask = reviewManager.requestReviewFlow();

        managerInfoTask.addOnCompleteListener(task -> {

            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                reviewInfo = task.getResult();
                Log.d(TAG, "Review API Rating reviewInfo:" + reviewInfo);
                Log.d(TAG, "LEAD_RATING Review API Rating reviewInfo:" + reviewInfo);

                // The flow needs a resumed activity, so it is launched with ThankYouActivity.this
                // rather than the application context.
                Task<Void> flow = reviewManager.launchReviewFlow(ThankYouActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.

                    Log.d(TAG, "LEAD_RATING Review API Rating Completed:" + reviewInfo);
                });
            } else {
                // There was some problem, continue regardless of the result.
                Log.d(TAG, "Review API Show Native");
                Log.d(TAG, "LEAD_RATING Review API Show Native");

            }
        });
    }
}
