/*
 * Shows a vertical list of sale entries fetched for the signed-in user, under a title passed in
 * the launching Intent. onCreate builds the adapter over sList before starting the request, and
 * the response callback refills that same list and notifies the adapter. lay_main is visible only
 * while sList has entries, progressBarLoading shows during a fetch, and txt_error_msg reports an
 * empty result. refreshData repeats the whole load from a cleared list.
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
import ph.torbevik.app.adapter.SaleAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.SaleModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SaleListActivity";
    RecyclerView recycler_view_cart;
    SaleAdapter sAdapter;
    Context context;
    GlobalMethods gm;
    ImageView img_back;
    TextView txt_error_msg;
    TextView txt_title;
    List<SaleModel> sList = new ArrayList<>();
    LinearLayout lay_loading;
    ProgressBar progressBarLoading;
    LinearLayout lay_main;
    String id = "";
    String name = "";
    String title = "";
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_list);
        context = this;
        gm = new GlobalMethods(context);

        // title stays an empty string when the Intent has no extras; if there are extras but no
        // title key, getString returns null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        }

        init();
        listener();
        // loadProduct must run before callAPIItemList so that sAdapter exists when the response
        // calls notifyDataSetChanged. lay_main stays hidden and the spinner shows until then.
        loadProduct();
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        txt_title.setText(title);
        trackScreenViewed();

    }

    /**
     * 500 ms after onCreate, sends the Page Browse event with screen_name SaleListActivity.
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> customProperties = new HashMap<>();
            customProperties.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", customProperties);
        }, 500);
    }

    public void init() {
        txt_title = (TextView) findViewById(R.id.txt_title);
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = (ImageView) findViewById(R.id.img_back);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        // The listener makes the overlay clickable, so taps on it don't pass through to the views
        // beneath; onClick has no case for it.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only img_back is handled; clicks from any other view fall through the switch.
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
        }
    }

    /**
     * A new adapter is built over sList on each call. The response handler changes sList in place
     * and then calls notifyDataSetChanged on this adapter. Rows are laid out by a vertical
     * LinearLayoutManager.
     */
    public void loadProduct() {
        sAdapter = new SaleAdapter(sList, context);
        recycler_view_cart.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
        recycler_view_cart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view_cart.setAdapter(sAdapter);
    }

    public void callAPIItemList() {


        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id is the value the sign-in saved, or an empty string when none is stored.
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));

            apiCalls.get_sale_list(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    // Every view state is reset first, so each response starts from a blank
                    // screen; only the success path below turns lay_main or txt_error_msg back on.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    Log.d(TAG, "API Call get_sale_list:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonResponse = new Gson().toJson(response.body());
                        try {
                            JSONObject jobject = new JSONObject(jsonResponse);
                            JSONObject jsonobj = jobject.getJSONObject("data");
                            final String status = jsonobj.getString("status");
                            final String msg = jsonobj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                // The list is cleared before parsing, so a repeated call replaces
                                // the entries instead of adding to them.
                                sList.clear();

                                JSONArray jar = jsonobj.getJSONArray("items");

                                // Each item must carry all eight string keys; a missing one throws
                                // JSONException and shows the generic error toast.
                                for (int i = 0; i < jar.length(); i++) {
                                    JSONObject ccat = jar.getJSONObject(i);
                                    SaleModel md = new SaleModel(
                                            ccat.getString("sale_id"),
                                            ccat.getString("sale_title"),
                                            ccat.getString("sale_image"),
                                            ccat.getString("product_id"),
                                            ccat.getString("category_id"),
                                            ccat.getString("sale_status"),
                                            ccat.getString("have_child"),
                                            ccat.getString("deeplink")
                                    );
                                    sList.add(md);

                                }
                                sAdapter.notifyDataSetChanged();
                                // Runs after the notify: with 3 items lay_main becomes visible;
                                // with 0 it stays hidden and the next check shows No Products.
                                showHideContinueButton();

                                if (sList.size() == 0) {

                                    txt_error_msg.setText("No Products");
                                    txt_error_msg.setVisibility(View.VISIBLE);

                                }

                            } else {
                                gm.showToast(msg);
                            }

                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                // On failure all four views stay hidden, so the toast is the only feedback.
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

    public void showHideContinueButton() {
        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the list and notifies, then loadProduct builds and attaches a new adapter before the
     * fetch starts. The spinner is visible and lay_main hidden until the response arrives.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Finishing returns to the activity below when there is one; as the task root, MainActivity is
     * started first so the app is not left empty.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
