/*
 * Shows a failed-payment screen for one order and lets the user retry, open the order, or go home.
 * onCreate reads order_id, order_date and total_amount from the launching intent, binds the views,
 * fills the two order texts and schedules a delayed screen-view event. Retry forwards the same
 * three values to PaymentOptionActivity, while home, the back arrow and the back key all restart
 * MainActivity in a cleared task. callAPISmartechEvent fetches the order's items from the backend
 * and turns one response into purchase events for Firebase, the Facebook SDK, Smartech and
 * AppsFlyer.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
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
 * Handles clicks for every clickable view itself, so onClick dispatches on view id.
 */
public class PaymentFailedActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PaymentFailedActivity";
    Context context;
    ImageView img_back;
    TextView txt_order_id, txt_view_order,txt_home,txt_delivery_date,txt_failed_desc,txt_try_again;
    LinearLayout lay_loading;
    /**
     * The empty defaults only last until onCreate, which overwrites all but delivery_date with
     * intent extras.
     */
    String order_id = "", delivery_date = "",order_date="",total_amount="";
    GlobalMethods gm;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_failed);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // getExtras() returns null when the launching intent carries no extras, so callers must
        // always pass a bundle. A missing key yields null here, not the field's empty default.
        order_id = getIntent().getExtras().getString("order_id");
        order_date = getIntent().getExtras().getString("order_date");
        total_amount = getIntent().getExtras().getString("total_amount");
        // init must run before listener and before the setText calls below, because both use the
        // view fields that init assigns; reversing them would throw NullPointerException.
        init();
        listener();

        // The id is wrapped in strong tags so only the number renders bold; for order_id "1001"
        // the text reads "Order ID: 1001".
        txt_order_id.setText(Html.fromHtml("Order ID: <strong>" + order_id + "</strong>"));
        txt_failed_desc.setText(Html.fromHtml("Payment for Order ID <strong>" + order_id + "</strong> could not proceed. Try again."));

        trackScreenViewed();
    }

    /**
     * Waits 500 ms on the main looper, then sends a "Page Browse" event whose screen_name is the
     * simple class name, here "PaymentFailedActivity".
     */
    private void trackScreenViewed() {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            HashMap<String, Object> dataEvent = new HashMap<>();
            dataEvent.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", dataEvent);
        }, 500);

    }

    /**
     * Must be called after setContentView, otherwise findViewById finds nothing and every field
     * stays null.
     */
    public void init() {
        img_back = findViewById(R.id.img_back);
        txt_delivery_date = findViewById(R.id.txt_delivery_date);
        txt_order_id = findViewById(R.id.txt_order_id);
        txt_view_order = findViewById(R.id.txt_view_order);
        txt_home = findViewById(R.id.txt_home);
        lay_loading=findViewById(R.id.lay_loading);
        txt_failed_desc=findViewById(R.id.txt_failed_desc);
        txt_try_again=findViewById(R.id.txt_try_again);
    }

    /**
     * lay_loading is registered too, but onClick has no case for its id, so taps on it fall
     * through the switch and do nothing.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_view_order.setOnClickListener(this);
        txt_home.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
        txt_try_again.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TASK only takes effect together with NEW_TASK; together they drop the
                // whole current task, so back from MainActivity cannot return to the payment
                // screens.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                break;
            case R.id.txt_view_order:
                viewOrder();
                break;
            case R.id.txt_home:
                viewHome();
                break;
            case R.id.txt_try_again:
                payNow();
                break;
        }
    }

    /**
     * Adds from="PaymentFailed" next to the three order values so the options screen gets this
     * origin. This activity is not finished, so it stays below in the back stack.
     */
    public void payNow() {
        Intent intent = new Intent(context, PaymentOptionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("order_date", order_date);
        bundle.putString("total_amount", total_amount);
        bundle.putString("from","PaymentFailed");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void viewOrder() {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The order detail screen takes the id under the key "id", not "order_id", and gets
        // thankyou="1" as an extra flag.
        bundle.putString("id", order_id);
        bundle.putString("thankyou", "1");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void viewHome() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * viewHome starts MainActivity in a fresh task first; super.onBackPressed then finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {
        viewHome();
        super.onBackPressed();
    }


    /**
     * Does nothing when GlobalMethods reports no connection. Otherwise it posts api_key, the
     * stored user_id (empty if none) and this order_id to get_order_items.
     */
    public void callAPISmartechEvent(){
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hm = new HashMap<>();
            hm.put("api_key", "YOUR_API_KEY");
            hm.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hm.put("order_id", order_id);
            // The Call is raw, so body() is an untyped Object; below it is turned back into JSON
            // text with Gson and reparsed with org.json to read fields by name.
            Call call = api.get_order_items(hm);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Log.d(TAG, "API Call get_order_items:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String str = gson.toJson(response.body());
                        JSONObject jsonObject = null;
                        try {
                            // Expects a top-level "data" object holding status and msg; any
                            // missing key throws JSONException, which the outer catch swallows, so
                            // no event of any kind is sent.
                            jsonObject = new JSONObject(str);
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String status = dataObject.getString("status");
                            String msg = dataObject.getString("msg");
                            // getString turns a JSON boolean into text, so both true and "TRUE"
                            // pass this case-insensitive check.
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject userDetailObject = dataObject.getJSONObject("user_detail");
                                String isfirstOrder = dataObject.getString("is_first_order");
                                JSONArray mArraycate = dataObject.getJSONArray("items");
                                // One Firebase item Bundle per entry in "items", filled by index
                                // in the loop below.
                                Bundle[] bundle = new Bundle[mArraycate.length()];
                                JSONArray afArray = new JSONArray();
                                // Each item's JSONException is caught inside the loop, so one item
                                // with a missing key still gets its slot, holding only the values
                                // put before the failure, and the loop carries on.
                                for (int flag = 0; flag < mArraycate.length(); flag++) {
                                    JSONObject object = mArraycate.getJSONObject(flag);
                                    JSONObject jobj = new JSONObject();
                                    Bundle bundle1 = new Bundle();
                                    JSONObject afObject = new JSONObject();
                                    try {
                                        bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, object.getString("pid"));
                                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, object.getString("name"));
                                        bundle1.putString(FirebaseAnalytics.Param.ITEM_BRAND, object.getString("brand"));
                                        bundle1.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, object.getString("category"));
                                        // Price and quantity arrive as strings and are parsed:
                                        // price "199.50" becomes 199.5, prqt "2" becomes 2L.
                                        bundle1.putDouble(FirebaseAnalytics.Param.PRICE, Double.valueOf(object.getString("price")));
                                        bundle1.putLong(FirebaseAnalytics.Param.QUANTITY, Long.valueOf(object.getString("prqt")));
                                        bundle1.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");
                                        bundle1.putString(FirebaseAnalytics.Param.DISCOUNT, "");

                                        afObject.put("id", object.getString("pid"));
                                        afObject.put("name", object.getString("name"));
                                        // AppsFlyer items carry the price as a Float but keep the
                                        // quantity as the original string.
                                        afObject.put("price", Float.valueOf(object.getString("price")));
                                        afObject.put("currency", "PHP");
                                        afObject.put("quantity", object.getString("prqt"));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    bundle[flag] = bundle1;
                                    afArray.put(afObject);
                                }
                                //ga code start
                                Bundle bundle1 = new Bundle();
                                // Attribution values come from saved preferences and default to an
                                // empty string when none were stored.
                                bundle1.putString(FirebaseAnalytics.Param.CAMPAIGN, PreferenceConnector.readString(context, "utm_campaign", ""));
                                bundle1.putString(FirebaseAnalytics.Param.MEDIUM, PreferenceConnector.readString(context, "utm_medium", ""));
                                bundle1.putString(FirebaseAnalytics.Param.SOURCE, PreferenceConnector.readString(context, "utm_source", ""));
                                bundle1.putString(FirebaseAnalytics.Param.ITEMS, bundle.toString());
                                bundle1.putString(FirebaseAnalytics.Param.COUPON, dataObject.getString("coupon"));
                                bundle1.putString(FirebaseAnalytics.Param.TRANSACTION_ID, dataObject.getString("transaction_id"));
                                // Purchase event carrying the campaign fields, coupon and
                                // transaction_id from the response.
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle1);

                                Log.d("mFirebaseAnalytics:",FirebaseAnalytics.Event.PURCHASE);
                                //ga code end

                                //FB SDK start
                                Bundle fbBundle = new Bundle();
                                // The item count is the length of the response's items array;
                                // value-to-sum is the length of afArray, which equals it, so three
                                // items give 3 and "3".
                                fbBundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, mArraycate.length());
                                fbBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
                                fbBundle.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, String.valueOf(afArray.length()));
                                bundle1.putParcelableArray("items", bundle);
                                bundle1.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, dataObject.getString("order_id"));
                                appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, fbBundle);

                                Log.d("mFacebookAnalytics:",AppEventsConstants.EVENT_NAME_PURCHASED);
                                //FB SDK end

                                //Smartech code start
                                HashMap<String, Object> dataEvent = new HashMap<>();
                                // totalamount and shippingfee must be numeric strings for
                                // Float.valueOf; getString("items") yields the array's JSON text.
                                dataEvent.put("totalamount", Float.valueOf(dataObject.getString("totalamount")));
                                dataEvent.put("currency", dataObject.getString("currency"));
                                dataEvent.put("shippingfee", Float.valueOf(dataObject.getString("shippingfee")));
                                dataEvent.put("type", dataObject.getString("type"));
                                dataEvent.put("items", dataObject.getString("items"));
                                dataEvent.put("WALLET_AMOUNT", userDetailObject.getString("user_wallet"));
                                dataEvent.put("WALLET_EXP_DATE", userDetailObject.getString("expire_date"));

                                HashMap<String, Object> dataUP = new HashMap<>();
                                dataUP.put("WALLET_AMOUNT", userDetailObject.getString("user_wallet"));
                                dataUP.put("WALLET_EXP_DATE", userDetailObject.getString("expire_date"));
                                // Pushes the user's wallet amount and expiry date from user_detail
                                // to the Smartech profile.
                                SmartechHelper.updateUserProfile(context,dataUP);
                                //Smartech code end

                                //AF code start
                                Map<String, Object> eventValue = new HashMap<String, Object>();
                                eventValue.put("totalamount", Float.valueOf(dataObject.getString("totalamount")));
                                eventValue.put("order_id", dataObject.getString("order_id"));
                                eventValue.put(AFInAppEventParameterName.CURRENCY, dataObject.getString("currency"));
                                eventValue.put("shippingfee", Float.valueOf(dataObject.getString("shippingfee")));
                                eventValue.put("type", dataObject.getString("type"));
                                eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, dataObject.getString("items"));

                                // is_first_order "1" selects the custom "first_purchase" event;
                                // any other value, including "0", logs the standard AppsFlyer
                                // purchase event with the same values.
                                if (isfirstOrder.equalsIgnoreCase("1")) {
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "first_purchase", eventValue);
                                } else {
                                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), AFInAppEventType.PURCHASE, eventValue);
                                }
                                //AF code end
                                Date dt = new Date();
                                SimpleDateFormat dformatDOB = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // expire_date must be in yyyy-MM-dd form; if parsing fails dt
                                    // keeps the current time set above.
                                    dt = dformatDOB.parse(userDetailObject.getString("expire_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                boolean is_login = PreferenceConnector.readBoolean(context, "is_login", false);

                            }
                        } catch (JSONException e) {

                        }
                    }
                }

                // Network failures are ignored: no retry, toast or log.
                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
        }
    }

}
