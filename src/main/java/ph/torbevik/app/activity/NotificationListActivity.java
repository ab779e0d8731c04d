/*
 * Shows the signed-in user's notifications in a vertical list. onCreate binds the views, attaches
 * an adapter to the shared sList, hides the main layout, shows the spinner and starts an
 * asynchronous Retrofit request. The callback refills that same list in place and notifies the
 * adapter, so the adapter must exist before the request is sent. Every outcome of a request first
 * hides the loading views and the main layout, and showHideContinueButton later reveals the main
 * layout only when items arrived. deleteRecordAPI sends an id to a delete endpoint and, on
 * success, calls refreshData, which clears the list and repeats the fetch.
 */
package ph.torbevik.app.activity;

import android.content.Context;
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
import ph.torbevik.app.adapter.NotificationAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.NotificationModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "NotificationActivity";
    Context context;
    ImageView img_back;
    RecyclerView s_recycler_view;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main;
    TextView txt_error_msg;
    GlobalMethods gm;
    NotificationAdapter sAdapter;
    /**
     * Handed to NotificationAdapter by reference, so it is cleared and refilled rather than
     * replaced; a new list object would leave the adapter showing the old one.
     */
    List<NotificationModel> sList = new ArrayList<>();

    Bundle bundle;
    int PATIENT_REQUEST_CODE = 92;
    int PRESCRIPTION_REQUEST_CODE = 96;

    String patient_id="";
    String patient="";
    String prescription_required = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MultiDex is installed before super.onCreate so that classes from secondary dex files can
        // load while the activity is being created.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        context = this;
        gm = new GlobalMethods(context);
        init();
        listener();
        // The adapter is built before GetNotificationList because the response callback calls
        // sAdapter.notifyDataSetChanged, which would throw a NullPointerException if sAdapter were
        // still null.
        sRenderList();
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        GetNotificationList();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // The event is posted to the main looper 500 ms after onCreate, and screen_name is the
        // runtime simple class name, so a subclass would report its own name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }

    public void init() {
        s_recycler_view = findViewById(R.id.s_recycler_view);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);

        lay_loading = findViewById(R.id.lay_loading);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        // Giving the loading overlay a click listener makes it consume taps so views underneath
        // don't receive them; onClick has no case for it, so nothing else happens.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back image has an action; finish returns to whatever activity is below this
        // one.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    public void sRenderList() {
        sAdapter = new NotificationAdapter(sList, context);
        s_recycler_view.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(context);
        s_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        s_recycler_view.setAdapter(sAdapter);
    }

    public void GetNotificationList() {
        // When offline, no request is made; the loading views are hidden and the network_error
        // toast is shown instead.
        boolean isConnecting = new GlobalMethods(context).isConnectingToInternet();
        if (isConnecting) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            // user_id comes from saved preferences and falls back to an empty string when none is
            // stored.
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            Call listCall = service.get_notification_list(map);
            listCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Success or failure, the loading overlay, spinner, error text and main layout
                    // are hidden first, and the branches below reveal only what applies.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_notification_list:" + response.body());
                    if (response.isSuccessful()) {
                        // The raw Call leaves the body type open, so the body is serialised back
                        // to JSON with Gson and reparsed with org.json; it must look like
                        // {"data":{"status","msg","items":[...]}}, and any missing key throws
                        // JSONException, which ends in the generic error toast.
                        String object = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            JSONObject jsonObjOut = jsonObject.getJSONObject("data");
                            String status = jsonObjOut.getString("status");
                            String msg = jsonObjOut.getString("msg");
                            // status is compared case-insensitively with "true", so "TRUE" also
                            // counts as success.
                            if (status.equalsIgnoreCase("true")) {
                                // The list is cleared only after a true status, so an error status
                                // leaves the items already shown untouched.
                                sList.clear();
                                Log.d(TAG, "API Call get_notification_list:ok1");
                                JSONArray jsonArray = jsonObjOut.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    // Every item needs all eight keys, with "parameters" as a JSON
                                    // object; one missing or mistyped key throws JSONException,
                                    // which skips the notify below and shows the generic error.
                                    NotificationModel favouriteModel = new NotificationModel(json.getString("id"),
                                            json.getString("user_id"),
                                            json.getString("description"),
                                            json.getString("image"),
                                            json.getString("activity_name"),
                                            json.getJSONObject("parameters"),
                                            json.getString("url"),
                                            json.getString("created_at"));
                                    sList.add(favouriteModel);
                                }
                                Log.d(TAG, "API Call get_notification_list:ok2");
                                // The adapter is notified before showHideContinueButton so the
                                // rows are in place when the main layout becomes visible.
                                sAdapter.notifyDataSetChanged();
                                showHideContinueButton();
                                // With an empty items array the main layout stays gone and only
                                // the "no notifications" text is shown.
                                if(sList.size()==0){
                                    txt_error_msg.setText("You have no notifications.");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On a non-true status the server's own msg is shown and the list
                                // keeps its previous contents.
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
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * The main layout is visible only when at least one item exists, for example 3 items gives
     * VISIBLE and 0 gives GONE.
     */
    public void showHideContinueButton() {
        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading overlay, then sends api_key, the stored user_id and the given id; a true
     * status shows the server msg and reloads the list through refreshData, while any other status
     * only shows the msg.
     */
    public void deleteRecordAPI(String id) {
        lay_loading.setVisibility(View.VISIBLE);
        boolean isConnecting = new GlobalMethods(context).isConnectingToInternet();
        if (isConnecting) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("id", id);
            Call listCall = service.delete_patient(map);
            listCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The overlay is hidden before parsing, so it disappears even when the body
                    // can't be read.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_patient:" + response.body());
                    if (response.isSuccessful()) {
                        String object = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(object);
                            JSONObject jsonObjOut = jsonObject.getJSONObject("data");
                            String status = jsonObjOut.getString("status");
                            String msg = jsonObjOut.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msg);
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

                @Override
                public void onFailure(Call call, Throwable t) {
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
     * Clearing and notifying first removes the old rows at once while the new fetch runs; a new
     * adapter is then built on the same list, the spinner is shown and the main layout hidden
     * before GetNotificationList refills it.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        sRenderList();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        GetNotificationList();
    }
}
