/*
 * Shows the featured brands as a two-column grid and loads them from the brand_list endpoint with
 * is_featured set to "1". onCreate binds the views and builds the adapter over sList, then starts
 * the request. The Retrofit callback refills sList in place and tells the adapter to redraw.
 * lay_loading, progressBarLoading, txt_error_msg and lay_main switch visibility as the request
 * moves along, and lay_main is shown only once at least one brand has arrived. deleteRecordAPI
 * posts a delete request and, on success, reloads through refreshData; back navigation goes
 * through goBack.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.BrandAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.GridSpacingItemDecoration;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.Brand;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedBrandListActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    private static final String TAG = "BrandListActivity";
    RecyclerView s_recycler_view;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main;
    ImageView img_back;
    TextView txt_error_msg;
    GlobalMethods gm;
    Bundle bundle;
    BrandAdapter sAdapter;
    /**
     * The adapter is built over this same list instance, and the response handler clears and
     * refills it in place before notifying. Replacing the reference instead would leave the
     * adapter drawing a stale list.
     */
    List<Brand> sList = new ArrayList();
    int PATIENT_REQUEST_CODE = 92, PRESCRIPTION_REQUEST_CODE = 96;
    String patient_id = "", patient = "", prescription_required = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that secondary dex classes can be loaded before the
        // activity does any work.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_brand_list);
        context = this;
        gm = new GlobalMethods(context);
        init();
        listener();
        // Must run before getBlogCategoryList, because the response callback calls
        // sAdapter.notifyDataSetChanged and needs the adapter to exist.
        sRenderList();
        // The content stays hidden and only the progress bar shows until the first response
        // decides whether there is anything to display.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        getBlogCategoryList();

        trackScreenViewed();
    }


    private void trackScreenViewed() {
        // Waits 500 ms on the main thread, then sends a "Page Browse" event whose screen_name is
        // the runtime class's simple name. For this class that name is
        // "FeaturedBrandListActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> smartechProperties = new HashMap<String, Object>();
            smartechProperties.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", smartechProperties);
        }, 500);
    }

    //Initialize Layout
    public void init() {

        s_recycler_view = (RecyclerView) findViewById(R.id.s_recycler_view);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);
        lay_loading = findViewById(R.id.lay_loading);

    }
    //Listener

    public void listener() {
        img_back.setOnClickListener(this);
        // Registering a listener makes the loading overlay clickable, so taps land on it. Its id
        // matches no case in onClick, so nothing happens.
        lay_loading.setOnClickListener(this);

    }
    //Click Listener

    @Override
    public void onClick(View v) {
        // Only the back image is handled. Any other registered view, such as lay_loading, falls
        // through without action.
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
        }
    }

    //Brand List
    public void sRenderList() {
        sAdapter = new BrandAdapter(sList, context);
        s_recycler_view.setHasFixedSize(true);
        // Two spans in a vertical grid, so brands fill left to right, two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        s_recycler_view.setLayoutManager(layoutManager);
        s_recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));
        s_recycler_view.setAdapter(sAdapter);
    }


    //Api Call

    public void getBlogCategoryList() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("is_featured", "1");
            service.brand_list(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every outcome first hides all four state views. Only the success branch
                    // shows anything again: lay_main through showHideContinueButton, or the "No
                    // Brands" text.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call brand_list:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The body is turned back into a JSON string so org.json can walk it. The
                        // expected shape is
                        // {"data":{"status","msg","brand_list":[{"id","title","image"}]}}. Any
                        // missing key throws a JSONException, which shows the generic error toast.
                        String getPayment = gson.toJson(response.body());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(getPayment);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String status = jsonObject1.getString("status");
                            String msgg = jsonObject1.getString("msg");
                            // The comparison ignores case, so "true", "True" and "TRUE" all count
                            // as success. Any other value shows the server's msg instead.
                            if (status.equalsIgnoreCase("true")) {
                                // Clearing before the loop keeps a repeated load from appending
                                // duplicates to the previous result.
                                sList.clear();
                                JSONArray jsonArraysf = jsonObject1.getJSONArray("brand_list");
                                for (int i = 0; i < jsonArraysf.length(); i++) {
                                    JSONObject jsonObjData = jsonArraysf.getJSONObject(i);
                                    sList.add(new Brand(jsonObjData.getString("id"), jsonObjData.getString("title"), jsonObjData.getString("image")));
                                }
                                sAdapter.notifyDataSetChanged();
                                showHideContinueButton();
                                // With an empty brand_list, showHideContinueButton has already
                                // left lay_main hidden, so only this message is visible.
                                if (sList.size() == 0) {
                                    txt_error_msg.setText("No Brands");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                gm.showToastTop(msgg);
                            }
                        } catch (JSONException w) {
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
     * The size of sList alone decides visibility. For example, with 3 brands lay_main is shown,
     * and with 0 it is hidden.
     */
    public void showHideContinueButton() {
        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    //Patient Delete Call
    public void deleteRecordAPI(String patient_id) {
        // The overlay is shown before the connectivity check, so the offline branch must hide it
        // again.
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("id", patient_id);
            service.delete_patient(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_patient:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String getPayment = gson.toJson(response.body());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(getPayment);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String status = jsonObject1.getString("status");
                            String msgg = jsonObject1.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msgg);
                                // A confirmed delete shows the server message and then reloads the
                                // whole list from the server.
                                refreshData();
                            } else {
                                gm.showToastTop(msgg);
                            }
                        } catch (JSONException w) {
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
     * Empties the grid at once, rebuilds the adapter and layout over the same sList, then shows
     * the progress bar and fetches again. The result arrives through the same callback as the
     * first load.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        sRenderList();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        getBlogCategoryList();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    public void goBack() {
        // When this activity is the only one in its task, finishing alone would leave the app. In
        // that case MainActivity is started first, so the user lands there.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
