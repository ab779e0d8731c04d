/*
 * Shows a two-column grid of top categories fetched from the server, with a spinner, an error text
 * and a draggable floating button that opens MainActivity. onCreate binds the views, wires the
 * listeners and attaches an adapter over the empty sList, then starts the asynchronous fetch. The
 * fetch callback refills sList, notifies the adapter and decides through showHideContinueButton
 * whether lay_main is shown. deleteRecordAPI posts a delete request and, on success, refreshData
 * clears the grid and repeats the fetch. Back navigation opens MainActivity first only when this
 * activity is the root of its task.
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

import io.github.hyuwah.draggableviewlib.DraggableListener;
import io.github.hyuwah.draggableviewlib.DraggableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.TopCategoryAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.GridSpacingItemDecoration;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.TopCategory;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back arrow and the loading overlay, and as the drag
 * listener for the floating button.
 */
public class TopCategoryListActivity extends AppCompatActivity implements View.OnClickListener, DraggableListener {

    private static final String TAG = "TopCategoryListActivity";

    Context context;
    GlobalMethods gm;

    RecyclerView s_recycler_view;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main;

    TextView txt_error_msg;
    ImageView img_back;
    Bundle bundle;
    LinearLayout li_image_view;

    /**
     * Backing data for the grid, filled in place by each successful fetch and emptied by
     * refreshData; its size decides the empty message and whether lay_main is shown.
     */
    List<TopCategory> sList = new ArrayList<>();
    TopCategoryAdapter sAdapter;
    int PATIENT_REQUEST_CODE = 92;
    int PRESCRIPTION_REQUEST_CODE = 96;
    String patient_id = "";
    String patient = "";
    String prescription_required = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate and the layout inflation so classes from secondary dex
        // files can be loaded by then.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_category_list);

        context = this;
        gm = new GlobalMethods(context);

        // Order matters: init must find the views before listener and sRenderList use them, and
        // the adapter must be attached before getBlogCategoryList fills sList.
        init();
        listener();
        sRenderList();
        // Content stays hidden with the spinner showing until a response or failure arrives.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        getBlogCategoryList();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        Handler handler = new Handler(Looper.getMainLooper());

        // The event is posted 500 ms later on the main thread, so onCreate does not wait on it;
        // the simple class name becomes screen_name.
        handler.postDelayed(() -> {
            HashMap<String, Object> smartechParamMap = new HashMap<>();
            smartechParamMap.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", smartechParamMap);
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
        li_image_view = findViewById(R.id.li_image_view);

        // NON_STICKY lets the floating button stay wherever it is dropped; each move is reported
        // to onPositionChanged on this activity.
        new DraggableView.Builder<>(li_image_view)
                .setStickyMode(DraggableView.Mode.NON_STICKY)
                .setAnimated(true)
                .setListener(this)
                .build();

        // Opens MainActivity on top without finishing this screen, so back returns here.
        li_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }
        });

    }

    public void listener() {
        // Registering a listener also makes the loading overlay clickable, so taps on it are
        // consumed instead of passing through to views behind it.
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow has an action; clicks on the loading overlay fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            default:
                break;
        }
    }

    public void sRenderList() {
        sAdapter = new TopCategoryAdapter(sList, context);
        s_recycler_view.setHasFixedSize(true);
        // Two columns stacked vertically; spanCount below repeats the same 2 so the spacing
        // decoration lines up with the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        s_recycler_view.setLayoutManager(layoutManager);

        int spanCount = 2;
        // spacing and includeEdge are handed unchanged to GridSpacingItemDecoration.
        int spacing = 15;
        boolean includeEdge = false;
        s_recycler_view.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        s_recycler_view.setAdapter(sAdapter);
    }

    public void getBlogCategoryList() {

        // Without connectivity no request is made; the else branch hides every state view and
        // shows the network_error toast.
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            // user_id comes from saved preferences, falling back to an empty string when none was
            // stored.
            data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            Call<Object> call = mApiCalls.top_category_list(data);
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can change views directly.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    // Every outcome first hides the overlay, spinner, error text and content; only
                    // a successful, non-empty list makes lay_main visible again.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call top_category_list:" + response.body());
                    if (response.isSuccessful()) {

                        // The body arrives as a generic Object, so Gson turns it back into a JSON
                        // string that org.json can walk by key.
                        String s_data = new Gson().toJson(response.body());
                        JSONObject jRoot;
                        try {

                            jRoot = new JSONObject(s_data);
                            // Expected shape is root.data with status, msg and top_category_list;
                            // any missing key throws JSONException and ends in the some_error
                            // toast.
                            JSONObject jobj = jRoot.getJSONObject("data");

                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");

                            // status is compared as text ignoring case, so "true" and "TRUE" both
                            // pass; any other value only shows msg, leaving sList untouched and
                            // lay_main hidden.
                            if (status.equalsIgnoreCase("true")) {

                                // Cleared right before refilling so repeated fetches replace the
                                // grid instead of appending to it.
                                sList.clear();
                                JSONArray s_array = jobj.getJSONArray("top_category_list");

                                for (int i = 0; i < s_array.length(); i++) {

                                    JSONObject object = s_array.getJSONObject(i);
                                    // Each entry must carry all five keys; getString throws on a
                                    // missing one, which leaves the loop for the catch below.
                                    sList.add(new TopCategory(object.getString("id"), object.getString("name"), object.getString("image"),
                                            object.getString("have_child"),object.getString("category_off_label")));
                                }
                                sAdapter.notifyDataSetChanged();
                                showHideContinueButton();

                                // An empty array shows "No Categories" while
                                // showHideContinueButton keeps lay_main hidden.
                                if (sList.size() == 0) {
                                    txt_error_msg.setText("No Categories");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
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
                public void onFailure(Call<Object> call, Throwable t) {
                    // A transport or conversion failure gets the same reset as a response,
                    // followed by the generic error toast.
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
     * Shows lay_main when sList holds at least one item and hides it otherwise, so it must run
     * after sList is refilled.
     */
    public void showHideContinueButton() {

        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * Sends delete_patient for s_id with the same api_key and user_id fields as the list fetch;
     * lay_loading is shown up front and hidden again on every path.
     */
    public void deleteRecordAPI(String s_id) {

        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            data.put("id", s_id);
            Call<Object> call = mApiCalls.delete_patient(data);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call delete_patient:" + response.body());

                    if (response.isSuccessful()) {

                        String s_data = new Gson().toJson(response.body());
                        JSONObject jRoot;
                        try {

                            jRoot = new JSONObject(s_data);
                            JSONObject jobj = jRoot.getJSONObject("data");
                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");

                            // On success the server's message is shown and the whole list is
                            // reloaded, so the grid reflects the deletion.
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
                public void onFailure(Call<Object> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {

            // Offline, the overlay shown above is hidden again and no request is sent.
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Empties the grid at once so stale categories disappear, rebuilds the adapter via
     * sRenderList, then shows the spinner and refetches; getBlogCategoryList decides what becomes
     * visible afterwards.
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

    /**
     * When other activities sit below in the task, finishing simply returns to them; as task root,
     * MainActivity is started first so leaving this screen does not close the app.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent i = new Intent(context, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onPositionChanged(View view) {
        // Called while the floating button is dragged; it switches to the orange circle
        // background, and nothing in this class resets it afterwards.
        li_image_view.setBackgroundResource(R.drawable.orange_circle);
    }
}
