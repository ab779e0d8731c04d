/*
 * Shows a dialog that splits the user's coupons into three sections, one per coupon type.
 * onCreateView hides the three sections and creates one adapter per list. It then sends three
 * requests to the same coupon-list endpoint, and each one keeps only the items of its own type
 * ("1", "2" or "3"). The responses arrive asynchronously and in no fixed order, and the sections
 * are shown only once the type-3 request succeeds. When a coupon is applied, applyCoupon logs
 * analytics, hands the code to the registered Callback and dismisses the dialog.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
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
import ph.torbevik.app.adapter.CheckoutCouponAdapter;
import ph.torbevik.app.adapter.CheckoutCouponCashbackAdapter;
import ph.torbevik.app.adapter.CkeckoutCouponDiscountCashbackAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.CouponModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Dialog fragment that owns three parallel list/adapter/section triples; each numbered suffix
 * (none, 2, 3) belongs to the same coupon type throughout the class.
 */
public class DialogCouponList extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "DialogCouponList";
    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    /**
     * Receiver of the chosen coupon code; it must be set through setCallback before applyCoupon
     * runs, because applyCoupon calls it without a null check.
     */
    private Callback callback;

    /**
     * Captured once in onCreate and reused by the network callbacks, so toasts and resource
     * lookups in late responses do not depend on the fragment still being attached.
     */
    Context context;
    GlobalMethods gm;

    RecyclerView recycler_view_cart, recycler_view_cart2,recycler_view_cart3;
    CheckoutCouponAdapter homeNews_Adapter;
    CheckoutCouponCashbackAdapter homeNews_Adapter2;
    CkeckoutCouponDiscountCashbackAdapter homeNews_Adapter3;
  TextView txt_nocoupon1,txt_nocoupon2,txt_nocoupon3;
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    ImageView img_back;
    LinearLayout lay1, lay2, lay3;
    String platform="Android";
    /**
     * Backing lists handed to the adapters by reference; the network callbacks clear and refill
     * these same instances and then notify the adapters, so they must never be reassigned.
     */
    List<CouponModel> cartModels = new ArrayList<>();
    List<CouponModel> cartModels2 = new ArrayList<>();
    List<CouponModel> cartModels3 = new ArrayList<>();

    TextView txt_error_msg;

    /**
     * Plain factory with no arguments; the dialog reads no Bundle, so all configuration comes from
     * setCallback.
     */
    static DialogCouponList newInstance() {
        return new DialogCouponList();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before the dialog is created, or it has no effect on
        // the window.
        setStyle(STYLE_NORMAL, R.style.dialog_theme);
        context = getContext();
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        appEventsLogger=AppEventsLogger.newLogger(context);
        // Runs after context is assigned, because the delayed task reads that field when it fires.
        trackScreenViewed();
    }
    private void trackScreenViewed() {
        // Posted to the main looper with a 500 ms delay, so the screen-view event goes out half a
        // second after creation, tagged with the runtime simple class name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Map<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(context, "Page Browse", eventAttributes);
        }, 500);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window gets a transparent background so that only the inflated layout's own
        // background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_coupon_list, container, false);

        progressBarLoading = (ProgressBar) view.findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) view.findViewById(R.id.lay_loading);
        recycler_view_cart = (RecyclerView) view.findViewById(R.id.recycler_view_cart);
        recycler_view_cart2 = (RecyclerView) view.findViewById(R.id.recycler_view_cart2);
        recycler_view_cart3 = (RecyclerView) view.findViewById(R.id.recycler_view_cart3);
        txt_nocoupon1=view.findViewById(R.id.txt_nocoupon1);
        txt_nocoupon2=view.findViewById(R.id.txt_nocoupon2);
        txt_nocoupon3=view.findViewById(R.id.txt_nocoupon3);
        img_back = view.findViewById(R.id.img_back);
        lay1 = (LinearLayout) view.findViewById(R.id.lay1);
        lay2 = (LinearLayout) view.findViewById(R.id.lay2);
        lay3 = (LinearLayout) view.findViewById(R.id.lay3);
        // All three sections start hidden; only a successful type-3 response makes them visible
        // again.
        lay1.setVisibility(View.GONE);
        lay2.setVisibility(View.GONE);
        lay3.setVisibility(View.GONE);
        txt_error_msg = (TextView) view.findViewById(R.id.txt_error_msg);

        LinearLayout lay_dialog_close = (LinearLayout) view.findViewById(R.id.lay_dialog_close);
        lay_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapters must exist before the requests start and before the notify call below,
        // because every response callback calls notifyDataSetChanged on them.
        loadProduct();
        loadProduct2();
        loadProduct3();
        // One spinner is shared by all three requests, and whichever callback runs first hides it
        // while the other two may still be pending.
        progressBarLoading.setVisibility(View.VISIBLE);
        txt_error_msg.setVisibility(View.GONE);
        cartModels.clear();
        homeNews_Adapter.notifyDataSetChanged();
        // The three calls are enqueued back to back, so their responses can arrive in any order;
        // each callback touches only its own list, adapter and empty-state label.
        callAPIItemList();
        callAPIItemList2();
        callAPIItemList3();
        return view;
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    public void loadProduct() {
        homeNews_Adapter = new CheckoutCouponAdapter(cartModels, context, this);
        recycler_view_cart.setAdapter(homeNews_Adapter);
        // A grid with a span count of 1 and vertical orientation lays the coupons out as a single
        // column.
        GridLayoutManager manager = new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        recycler_view_cart.setLayoutManager(manager);
        // Nested scrolling is turned off so the list does not take scroll gestures apart from its
        // enclosing layout.
        recycler_view_cart.setNestedScrollingEnabled(false);
    }

    public void loadProduct2() {
        homeNews_Adapter2 = new CheckoutCouponCashbackAdapter(cartModels2, context, this);
        recycler_view_cart2.setAdapter(homeNews_Adapter2);
        GridLayoutManager manager = new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        recycler_view_cart2.setLayoutManager(manager);
        recycler_view_cart2.setNestedScrollingEnabled(false);
    }
    public void loadProduct3() {
        homeNews_Adapter3 =  new CkeckoutCouponDiscountCashbackAdapter(cartModels3,context,this);
        recycler_view_cart3.setAdapter(homeNews_Adapter3);
        GridLayoutManager manager = new GridLayoutManager(context,1, LinearLayoutManager.VERTICAL,false);
        recycler_view_cart3.setLayoutManager(manager);
        recycler_view_cart3.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the full coupon list and keeps only items whose coupon_type is "1", storing discount
     * and discount_type in the model.
     */
    public void callAPIItemList() {
        // When offline, no request is made; the loaders are hidden and a network-error toast
        // appears. That branch runs synchronously inside onCreateView, while the fragment is
        // attached, so getResources() can be used there.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // An empty user_id is sent when none is stored in preferences.
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("platform", "Android");

            // The call is raw (untyped), so response.body() is a plain Object and has to be
            // re-serialized before it can be navigated.
            Call call = api.get_coupon_list(params);
            call.enqueue(new retrofit2.Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_coupon_list:" + response.body());
                    if (response.isSuccessful()) {
                        // Gson turns the body back into a JSON string so org.json can walk it; the
                        // expected shape is {"data":{"status","msg","items":[...]}}.
                        String resp = new Gson().toJson(response.body());

                        try {
                            JSONObject jobjres = new JSONObject(resp);
                            JSONObject jobj = jobjres.getJSONObject("data");
                            // A missing data, status or msg key throws JSONException and ends in
                            // the generic error toast.
                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");

                            // Status is compared case-insensitively as text, so "true" and "TRUE"
                            // both count as success; any other value shows the server's msg.
                            if (status.equalsIgnoreCase("true")) {
                                // The list is cleared only on success, so a failed or rejected
                                // response leaves the earlier contents in place.
                                cartModels.clear();
                                JSONArray jsonArray = jobj.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobjData = jsonArray.getJSONObject(i);
                                    // The comparison is exact string equality. For example, items
                                    // with types "1", "1" and "3" add two models here, none in
                                    // cartModels2 and one in cartModels3. A missing field in any
                                    // item throws out of the loop, so the notify and empty check
                                    // below are skipped for that response.
                                    if(jobjData.getString("coupon_type").equals("1")){
                                    cartModels.add(new CouponModel(
                                                    jobjData.getString("id"),
                                                    jobjData.getString("title"),
                                                    jobjData.getString("discount"),
                                                    jobjData.getString("payment_type"),
                                                    jobjData.getString("published"),
                                                    jobjData.getString("comment"),
                                                    jobjData.getString("created"),
                                                    "0",
                                                    jobjData.getString("terms"),
                                                    jobjData.getString("discount_type")
                                            )
                                    );
                                    }
                                }
                                // The adapter holds the same list instance, so this notify is all
                                // it needs to redraw the new contents.
                                homeNews_Adapter.notifyDataSetChanged();
                                // The no-coupon label is only ever set visible here and is not
                                // hidden again in this class.
                                if(cartModels.size()==0){
                                    txt_nocoupon1.setVisibility(View.VISIBLE);
                                }
                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            // getResources() throws if the fragment has been detached by the time
                            // the response arrives, so the toasts in these callbacks read resources
                            // through the stored context.
                            gm.showToast(context.getResources().getString(R.string.some_error));
                        }

                    } else {
                        gm.showToast(context.getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToast(context.getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Same request and flow as callAPIItemList, but it keeps type "2" items and fills cartModels2.
     */
    public void callAPIItemList2() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("platform", "Android");
            Call call = api.get_coupon_list(params);
            call.enqueue(new retrofit2.Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_coupon_list:" + response.body());
                    if (response.isSuccessful()) {
                        String resp = new Gson().toJson(response.body());

                        try {
                            JSONObject jobjres = new JSONObject(resp);
                            JSONObject jobj = jobjres.getJSONObject("data");
                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                cartModels2.clear();
                                JSONArray jsonArray = jobj.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobjData = jsonArray.getJSONObject(i);
                                    if(jobjData.getString("coupon_type").equals("2")){
                                        // For cashback coupons, cashback_value and cashback_type
                                        // fill the same constructor positions that type-1 coupons
                                        // use for discount and discount_type.
                                        cartModels2.add(new CouponModel(
                                                        jobjData.getString("id"),
                                                        jobjData.getString("title"),
                                                        jobjData.getString("cashback_value"),
                                                        jobjData.getString("payment_type"),
                                                        jobjData.getString("published"),
                                                        jobjData.getString("comment"),
                                                        jobjData.getString("created"),
                                                        "0",
                                                        jobjData.getString("terms"),
                                                        jobjData.getString("cashback_type"))
                                        );
                                    }
                                }
                                homeNews_Adapter2.notifyDataSetChanged();
                                if(cartModels2.size()==0){
                                    txt_nocoupon2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(context.getResources().getString(R.string.some_error));
                        }

                    } else {
                        gm.showToast(context.getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToast(context.getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }
    /**
     * Same request again; it keeps type "3" items and is the only one of the three that reveals
     * the sections.
     */
    public void callAPIItemList3() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("platform", "Android");

            Call call = api.get_coupon_list(params);
            call.enqueue(new retrofit2.Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_coupon_list:" + response.body());
                    if (response.isSuccessful()) {
                        String resp = new Gson().toJson(response.body());

                        try {
                            JSONObject jobjres = new JSONObject(resp);
                            JSONObject jobj = jobjres.getJSONObject("data");
                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                cartModels3.clear();
                                JSONArray jsonArray = jobj.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobjData = jsonArray.getJSONObject(i);
                                    if(jobjData.getString("coupon_type").equals("3")){
                                        // Type-3 coupons use the twelve-argument constructor,
                                        // which carries both the discount pair and the cashback
                                        // pair.
                                        cartModels3.add(new CouponModel(
                                                        jobjData.getString("id"),
                                                        jobjData.getString("title"),
                                                        jobjData.getString("discount"),
                                                        jobjData.getString("payment_type"),
                                                        jobjData.getString("published"),
                                                        jobjData.getString("comment"),
                                                        jobjData.getString("created"),
                                                        "0",
                                                        jobjData.getString("terms"),
                                                        jobjData.getString("discount_type"),
                                                        jobjData.getString("cashback_value"),
                                                        jobjData.getString("cashback_type")
                                                )
                                        );
                                    }
                                }
                                homeNews_Adapter3.notifyDataSetChanged();
                                if(cartModels3.size()==0){
                                    txt_nocoupon3.setVisibility(View.VISIBLE);
                                }
                                // All three sections are revealed from this callback alone. If
                                // this response arrives first, sections 1 and 2 appear while still
                                // empty and fill in when their own responses arrive; if it fails
                                // or status is not "true", no section ever becomes visible.
                                lay1.setVisibility(View.VISIBLE);
                                lay2.setVisibility(View.VISIBLE);
                                lay3.setVisibility(View.VISIBLE);
                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(context.getResources().getString(R.string.some_error));
                        }

                    } else {
                        gm.showToast(context.getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToast(context.getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * The analytics events are logged before the callback runs, then the dialog is dismissed. The
     * Bundle sent to Firebase is empty, so the event carries no parameters and no coupon code.
     */
    public void applyCoupon(String coupon_code) {
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("apply_coupon",params);
        Log.d("mFirebaseAnalytics:", "apply_coupon");
        appEventsLogger.logEvent("Apply Coupon");
        Log.d(TAG, "Apply Coupon");
        callback.onActionClick(coupon_code);
        dismiss();
    }

    /**
     * Contract for the host that opens this dialog: onActionClick receives the coupon code passed
     * to applyCoupon.
     */
    public interface Callback {
        void onActionClick(String payload);
    }



}
