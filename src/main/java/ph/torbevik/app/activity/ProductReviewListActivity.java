/*
 * Shows a product's customer reviews in a paged list, fetched from the get_review_list endpoint
 * for the product_id extra of the launching intent. The rating extra fills a read-only rating bar
 * and its label. onCreate builds the adapter, adds a scroll listener that asks for the next page
 * at the end of the list, and loads page 1. page, isLoading and isLastPage are shared between that
 * listener and the request callback, so only one page request is in flight at a time and paging
 * stops after an empty page. A page-1 result replaces the list and rebuilds the adapter, while
 * later pages are appended and announced as an inserted range.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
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
import ph.torbevik.app.adapter.ProductReviewListAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.ProductReviewList;
import ph.torbevik.app.model.SpinnerCategory_Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductReviewListActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    GlobalMethods gm;
    RecyclerView recycler_view_cart;
    ProductReviewListAdapter sAdapter;
    /**
     * sList is the adapter's backing list, shared by reference. It is only cleared or extended in
     * place and never reassigned, so every adapter built over it sees the same data.
     */
    List<ProductReviewList> sList = new ArrayList<>();

    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    TextView txt_error_msg;
    ImageView img_back;
    TextView txt_title;
    TextView txt_cart_badge;
    String id = "";
    String name = "";
    LinearLayout lay_search;
    ImageView img_menu_cart;
    /**
     * The 1-based page last requested. The scroll listener raises it before a request, and it is
     * lowered again when that request fails or cannot be sent.
     */
    int page = 1;
    /**
     * Set by the scroll listener and cleared in onResponse, in onFailure and in the offline
     * branch, so paging can resume after any outcome.
     */
    boolean isLoading = false;
    /**
     * Becomes true when a later page returns no items, and is reset whenever page 1 loads.
     */
    boolean isLastPage = false;

    TextView txt_item_counts;
    LinearLayout lay_filter;
    RatingBar itemratingupdate;
    TextView txt_rating2;
    LinearLayout lay_dialog_close;
    RelativeLayout lay_custom_dialog;

    Spinner spinner_sort_price;
    Spinner spinner_sort_category;
    Spinner spinner_sort_brand;
    String[] sort_price_list = {"Sort by Price", "Price Low to High", "Price High to Low"};
    ArrayList<SpinnerCategory_Model> spinnerCategory_models = new ArrayList<>();
    ArrayList<SpinnerCategory_Model> spinnerBrand_models = new ArrayList<>();

    String sort_price = "";
    String category = "";
    String category_name = "";
    String brand = "";
    String filter_price = "";
    String tmp_category_id = "";
    String tmp_category_name = "";
    String brand_id = "";
    String search = "";
    String is_first = "0";
    String is_featured = "";
    String is_deal_of_day = "";
    String is_featured_category_id = "";
    String is_offers = "";
    String is_essential_product="";

    EditText edit_search;
    private static final String TAG = "ProductReviewListActivity";
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    Bundle bundle;
    boolean trackEvent = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review_list);
        context = this;
        gm = new GlobalMethods(context);

        bundle = getIntent().getExtras();
        init();
        listener();
        // The adapter must exist before the first callback, because later pages call
        // notifyItemRangeInserted on it.
        loadProduct();

        (recycler_view_cart).setFocusable(false);
        // Load the next page once the list is scrolled to its end
        recycler_view_cart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // A page is only requested when the list holds at least 10 items, so a short
                    // first page never triggers paging. canScrollVertically checks the sign of its
                    // argument only, so 130 means "downward" and is not a pixel distance. No new
                    // page is requested while one is loading or after an empty page.
                    if (!isLoading && !isLastPage && !recycler_view_cart.canScrollVertically(130) && sList.size() >= 10) {
                        isLoading = true;
                        page = page + 1;
                        lay_loading.setVisibility(View.VISIBLE);
                        callAPIItemList();
                    }
                }
            }
        });
        // Only the first request uses the full progress bar. Later pages use the lay_loading
        // overlay shown by the scroll listener.
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
    }

    public void init() {
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);
        txt_item_counts = (TextView) findViewById(R.id.txt_item_counts);
        txt_rating2 = (TextView) findViewById(R.id.txt_rating2);
        itemratingupdate = (RatingBar) findViewById(R.id.itemratingupdate);
        // Disabled so the bar only displays the product's rating and cannot be changed by touch.
        itemratingupdate.setEnabled(false);
        // The rating extra must be present and parse as a float, or Float.parseFloat throws here
        // and the screen fails to open. The same text is shown unchanged in txt_rating2.
        itemratingupdate.setRating(Float.parseFloat(getIntent().getStringExtra("rating")));
        txt_rating2.setText(getIntent().getStringExtra("rating"));
    }

    public void listener() {
        img_back.setOnClickListener(this);
        // lay_loading has no case in onClick, so a tap on the overlay does nothing.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
        }
    }

    /**
     * Runs again for every page-1 result, building a fresh adapter over the same sList and
     * reattaching it, which redraws the whole list. setHasFixedSize tells the RecyclerView that
     * adapter changes do not alter its own size.
     */
    public void loadProduct() {
        sAdapter = new ProductReviewListAdapter(sList, context, this);
        recycler_view_cart.setHasFixedSize(true);
        RecyclerView.LayoutManager recylerViewLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(recylerViewLayoutManager);
        recycler_view_cart.setAdapter(sAdapter);
    }

    /**
     * Requests the page held in page for the signed-in user, whose user_id is read from
     * preferences and is an empty string if none is stored. When offline, the method undoes the
     * scroll listener's increment, so the next scroll asks for the same page again; page 1 is
     * never lowered.
     */
    public void callAPIItemList() {
        if(new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls getResponse = (GetInstance.getRetrofit(context)).create(ApiCalls.class);
            final HashMap<String, String> data = new HashMap<>();
            data.put("api_key", "YOUR_API_KEY");
            data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            data.put("product_id", getIntent().getStringExtra("product_id"));
            data.put("page", String.valueOf(page));
            // Builds a newline-separated key:value list of the request fields for the debug log.
            String parameters = "";
            for (Map.Entry me : data.entrySet()) {
                // The api key is left out of the log
                if ("api_key".equals(me.getKey())) {
                    continue;
                }
                parameters += me.getKey() + ":" + me.getValue() + "\n";
            }
            Log.d(TAG, "API Call review_list parameters:\n" + parameters + "\n");

            Call call = getResponse.get_review_list(data);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Cleared before anything else, so any response, even an error, allows the
                    // next page request.
                    isLoading = false;
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    Log.d(TAG, "API Call review_list response:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject new_obj = new JSONObject(json);
                            JSONObject jsonObject = new_obj.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // On success, the server's msg is shown as the item count text.
                                txt_item_counts.setText(msg);
                                // Page 1 replaces the list and turns paging back on.
                                if (page == 1) {
                                    sList.clear();
                                    isLastPage = false;
                                }
                                List<ProductReviewList> tmpList = new ArrayList<>();
                                JSONArray jsonArray = jsonObject.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                    // Page-1 items go straight into sList. Items from later pages
                                    // are first collected in tmpList, so their start index and
                                    // count are known for the insert notice.
                                    if (page == 1) {
                                        sList.add(new ProductReviewList(jsonObject2.getString("customer_name"), jsonObject2.getString("image"), jsonObject2.getString("date"), jsonObject2.getString("content"), jsonObject2.getString("rating")));
                                    } else {
                                        tmpList.add(new ProductReviewList(jsonObject2.getString("customer_name"), jsonObject2.getString("image"), jsonObject2.getString("date"), jsonObject2.getString("content"), jsonObject2.getString("rating")));
                                    }
                                }
                                if (page == 1) {
                                   loadProduct();
                                } else {
                                    // Example: with 10 reviews shown and 10 more on page 2,
                                    // curSize is 10 and positions 10 to 19 are announced as
                                    // inserted. An empty page inserts zero items and sets
                                    // isLastPage, which stops the scroll listener from asking
                                    // again.
                                    int curSize = sList.size();
                                    if (tmpList.isEmpty()) {
                                        isLastPage = true;
                                    }
                                    sList.addAll(tmpList);
                                    sAdapter.notifyItemRangeInserted(curSize, tmpList.size());
                                }
                                // Keeps up to as many off-screen rows as the list holds, so rows
                                // already bound are reused without binding them again.
                                recycler_view_cart.setItemViewCacheSize(sList.size());
                                // The "No Reviews" message is only for an empty first page. An
                                // empty later page just ends paging.
                                if(page==1 && sList.size()==0) {
                                    txt_error_msg.setText("No Reviews");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A status other than true shows msg and leaves the list as it
                                // was.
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
                    isLoading = false;
                    // Undoes the scroll listener's increment, so the failed page is requested
                    // again on the next scroll.
                    if (page > 1) {
                        page = page - 1;
                    }
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            isLoading = false;
            if (page > 1) {
                page = page - 1;
            }
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Empties the list and notifies the current adapter before a new one is built. It then shows
     * the full progress bar and requests again using the value currently held in page.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        txt_error_msg.setVisibility(View.GONE);
        callAPIItemList();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this screen is the only one in its task, MainActivity is started before finishing, so
     * going back stays inside the app. Otherwise, finishing returns to the screen below.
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
