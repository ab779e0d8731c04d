/*
 * Shows a paged wishlist for the stored user_id and temp_user_id, loaded from the
 * wishlist_product_list endpoint with optional search, category, brand and price-order filters,
 * and offers methods to add an item to the cart, buy it, remove it from the cart or drop it from
 * the wishlist. onCreate reads the launch extras, binds views, sets up the price spinner and an
 * infinite-scroll listener, then requests page 1. Each list response fills sList, which the
 * adapter shows, and the first successful one also fills the category and brand spinners. Filter
 * choices are kept in pending fields and only copied into the request fields when the search
 * button is pressed, which restarts from page 1. Every cart call writes the server's item count to
 * preferences, and updateCartBadge reads it from there.
 */
package ph.torbevik.app.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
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
import ph.torbevik.app.adapter.ProductWishlistAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.CartModel;
import ph.torbevik.app.model.SpinnerCategory_Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks itself through onClick, which listener() attaches to the back arrow and the
 * loading overlay.
 */
public class ProductWishlistActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    GlobalMethods gm;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_search, lay_filter,lay_dialog_close;
    RelativeLayout lay_custom_dialog;
    RecyclerView recycler_view_cart;
    ProductWishlistAdapter sAdapter;
    /**
     * Backing list for the adapter. loadProduct hands this same instance to each new adapter, so
     * page 1 clears and refills it in place, and later pages append to it and notify only the
     * inserted range.
     */
    List<CartModel> sList = new ArrayList<>();
    TextView txt_title, txt_error_msg, txt_item_counts, txt_cart_badge;
    ImageView img_back, img_menu_cart;
    EditText edit_search;
    /**
     * id is the category id actually sent as category_id. It starts from the "id" extra and is
     * replaced only when the search button applies a filter. name only sets the title.
     */
    String id = "", name = "";
    private static final String TAG = "ProductListActivity";
    /**
     * Page number sent to the server. It is 1 for a fresh list, goes up by one per
     * scroll-triggered request, and endLoadMore takes it back down if that request fails.
     */
    int page = 1;
    /**
     * isLoadingMore blocks a second next-page request while one is in flight. isLastPage is set
     * once a response returns an empty items array, and it stops further scroll loads.
     */
    boolean isLoadingMore = false, isLastPage = false;
    Bundle bundle;
    /**
     * Index 0 is a placeholder that maps to no sort. The other two labels become "lh" and "hl"
     * when search is pressed.
     */
    String[] sort_price_list = {"Sort by Price", "Price Low to High", "Price High to Low"};
    /**
     * Spinner sources, rebuilt from the first successful list response. Each list starts with a
     * placeholder entry that has an empty id.
     */
    ArrayList<SpinnerCategory_Model> spinnerCategory_models = new ArrayList<>();
    ArrayList<SpinnerCategory_Model> spinnerBrand_models = new ArrayList<>();
    /**
     * category, category_name, brand and sort_price hold spinner choices that are still pending.
     * id, brand_id and filter_price hold what is sent. tmp_category_id and tmp_category_name keep
     * the launch category so that search can fall back to it when no category is chosen.
     */
    String sort_price = "", category = "", category_name="", brand = "", filter_price = "", tmp_category_id = "", tmp_category_name = "", brand_id = "", search = "";
    Spinner spinner_sort_price, spinner_sort_category, spinner_sort_brand;
    /**
     * "0" until the first successful list response, then "1". It is sent to the server and also
     * decides whether the spinners get filled.
     */
    String is_first = "0";
    /**
     * Launch flags passed through unchanged to every list request, except is_featured_category_id,
     * which is sent only as "" or "1" depending on whether it is empty.
     */
    String is_featured = "", is_deal_of_day = "", is_featured_category_id = "";
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger ;           // Facebook Events Cart Tracking



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_wishlist);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        appEventsLogger = AppEventsLogger.newLogger(this);          // Facebook Events Cart Tracking

        // All optional values come from the launching intent. Without extras, every field keeps
        // its empty default and the request goes out unfiltered.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            name = bundle.getString("name");
            tmp_category_id = bundle.getString("id");
            tmp_category_name = bundle.getString("name");
            brand_id = bundle.getString("brand_id");
            is_featured = bundle.getString("is_featured");
            is_deal_of_day = bundle.getString("is_deal_of_day");
            is_featured_category_id = bundle.getString("is_featured_category_id");
            if (!id.equals("")) {
                HashMap<String, String> event = new HashMap<String, String>();
                event.put("categoryname", name);
            }

        }
        // Set after the extras are read, so the screen title is always "Wishlist" no matter what
        // name was passed. The passed name survives only in tmp_category_name.
        name ="Wishlist";
        init();
        listener();
        // The price spinner only records the chosen label in sort_price. Nothing is requested
        // until the search button turns that label into filter_price.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, sort_price_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sort_price.setAdapter(adapter);
        spinner_sort_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                if (sort_price_list[i].equals("Sort by Price")) {
                    sort_price = "";
                } else {
                    sort_price = sort_price_list[i];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                sort_price = "";
            }
        });
        // Attaches an empty-list adapter before the first request, so the RecyclerView has an
        // adapter and layout manager from the start.
        loadProduct();
        recycler_view_cart.setFocusable(false);
        // Infinite scroll. It fires only on downward movement (dy > 0), once the list can no
        // longer scroll down, at least 10 rows are present, no load is in flight and the last page
        // has not been seen. For example, with 10 rows and the bottom reached, page becomes 2, the
        // overlay shows and one request goes out.
        recycler_view_cart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // A positive direction asks whether the view can still scroll downward. The
                    // size check stops a short first page from asking for more.
                    if (!recycler_view_cart.canScrollVertically(130) && sList.size() >= 10 && !isLoadingMore && !isLastPage) {
                        isLoadingMore = true;
                        page++;
                        lay_loading.setVisibility(VISIBLE);
                        callAPIItemList();

                    }
                }
            }
        });
        // The initial page-1 load uses the full progress bar. Later pages use the lay_loading
        // overlay instead.
        progressBarLoading.setVisibility(VISIBLE);
        callAPIItemList();
        txt_title.setText(name);
        // The badge reflects whatever cart count is stored in preferences before any response
        // arrives.
        updateCartBadge();

        // Screen Viewed Tracking
        trackScreenViewed();
    }
    private void trackScreenViewed() {
        new Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, String> screenViewedEvent = new HashMap<String, String>();
            screenViewedEvent.put("screen_name", this.getClass().getSimpleName());
        }, 500);
    }

    /**
     * Binds views and wires the filter panel, cart icons and search button. It must run before
     * anything that touches these views, which is why onCreate calls it before the spinners are
     * set up and before the first request.
     */
    public void init() {
        edit_search = findViewById(R.id.edit_search);
        lay_search = findViewById(R.id.lay_search);
        lay_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applying filters copies the pending spinner values into the request fields. For
                // example, with no category chosen, id falls back to the launch category and the
                // title goes back to tmp_category_name.
                search = edit_search.getText().toString();
                if (category.equals("")) {
                    id = tmp_category_id;
                    txt_title.setText(tmp_category_name);
                } else {
                    id = category;
                    txt_title.setText(category_name);
                }
                filter_price = "";
                // Maps the price label to the server code, so "Price Low to High" becomes "lh",
                // "Price High to Low" becomes "hl", and the placeholder becomes "".
                if (sort_price.equals("Price Low to High")) {
                    filter_price = "lh";
                } else if (sort_price.equals("Price High to Low")) {
                    filter_price = "hl";
                }
                brand_id = brand;
                // A filter change always restarts at page 1, so the response clears sList and
                // rebuilds the adapter instead of appending.
                page = 1;
                lay_custom_dialog.setVisibility(GONE);
                lay_loading.setVisibility(VISIBLE);
                txt_error_msg.setVisibility(GONE);
                callAPIItemList();
            }
        });
        spinner_sort_price = findViewById(R.id.spinner_sort_price);
        spinner_sort_category = findViewById(R.id.spinner_sort_category);
        spinner_sort_brand = findViewById(R.id.spinner_sort_brand);
        lay_custom_dialog = findViewById(R.id.lay_custom_dialog);
        lay_dialog_close = findViewById(R.id.lay_dialog_close);
        lay_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lay_custom_dialog.setVisibility(GONE);
            }
        });
        lay_filter = findViewById(R.id.lay_filter);
        txt_title = findViewById(R.id.txt_title);
        recycler_view_cart = findViewById(R.id.recycler_view_cart);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        img_back = findViewById(R.id.img_back);
        txt_cart_badge = findViewById(R.id.txt_cart_badge);
        txt_item_counts = findViewById(R.id.txt_item_counts);
        // Hidden until updateCartBadge finds a non-"0" count.
        txt_cart_badge.setVisibility(GONE);
        img_menu_cart = findViewById(R.id.img_menu_cart);
        // Both the cart icon and its badge open the same cart dialog.
        img_menu_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogCart();
            }
        });
        txt_cart_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogCart();
            }
        });
        lay_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogFilter();
            }
        });
    }

    /**
     * Called once, from the first successful list response, after the model lists are filled. The
     * adapters wrap those list instances, which are never replaced again because is_first blocks
     * the refill.
     */
    public void addItems() {
        ArrayAdapter<SpinnerCategory_Model> category_adapter = new ArrayAdapter<SpinnerCategory_Model>(context,
                android.R.layout.simple_spinner_item, spinnerCategory_models);
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sort_category.setAdapter(category_adapter);
        spinner_sort_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Choosing the "Select Category" placeholder stores an empty id, so search then
                // falls back to the launch category.
                SpinnerCategory_Model model = (SpinnerCategory_Model) adapterView.getSelectedItem();
                category = model.getId();
                category_name = model.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                category = "";
                category_name = tmp_category_name;
            }
        });

        ArrayAdapter<SpinnerCategory_Model> brand_adapter = new ArrayAdapter<SpinnerCategory_Model>(context,
                android.R.layout.simple_spinner_item, spinnerBrand_models);
        brand_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sort_brand.setAdapter(brand_adapter);
        spinner_sort_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                SpinnerCategory_Model model = (SpinnerCategory_Model) adapterView.getSelectedItem();
                // The placeholder's empty id means no brand filter once search copies it into
                // brand_id.
                brand = model.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                brand = "";
            }
        });
    }

    /**
     * The filter "dialog" is an in-layout panel that is toggled by visibility. goBack closes it
     * before leaving the screen.
     */
    public void showDialogFilter() {
        lay_custom_dialog.setVisibility(VISIBLE);
    }

    public void showDialogCart() {
        DialogCart dialogFragment = DialogCart.newInstance();
        dialogFragment.show(getSupportFragmentManager(), "tag");
    }

    /**
     * A click listener on lay_loading makes the overlay clickable, so taps on it are taken by the
     * overlay and not by the views beneath. onClick ignores them.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            goBack();
        }
    }

    /**
     * Builds a fresh adapter over the shared sList each time and reattaches it. Page-1 responses
     * call this to redraw the whole list. setHasFixedSize assumes row changes never resize the
     * RecyclerView itself.
     */
    public void loadProduct() {
        sAdapter = new ProductWishlistAdapter(sList, context, ProductWishlistActivity.this);
        recycler_view_cart.setHasFixedSize(true);
        RecyclerView.LayoutManager productLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(productLayoutManager);
        recycler_view_cart.setAdapter(sAdapter);
    }

    /**
     * Requests one page using the current applied filters and page number. On success it shows
     * total_items and, on the first success, fills the spinners. It then either replaces sList
     * (page 1) or appends to it (later pages), and stores the cart count. Every path, including
     * offline, ends in endLoadMore, which rolls the page back if a next-page load did not finish.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("api_key", "YOUR_API_KEY");
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hmap.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            hmap.put("search", search);
            hmap.put("category_id", id);
            hmap.put("brand_id", brand_id);
            hmap.put("filter_price", filter_price);
            hmap.put("page", String.valueOf(page));
            hmap.put("is_first", is_first);
            hmap.put("is_deal_of_day", is_deal_of_day);
            hmap.put("is_featured", is_featured);
            // Only whether a featured category id was passed is sent, not the id itself.
            hmap.put("is_featured_category_id", is_featured_category_id.equals("") ? "" : "1");
            Log.d(TAG, "API Call product_list url:https://pharmacy-shop.example/api_v8/product_list");
            String params = "";
            for (Map.Entry<String, String> entry : hmap.entrySet()) {
                // keep the API key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                params += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call wishlist_product_list parameters:\n" + params);
            // Retrofit delivers these callbacks on the main thread on Android, so the views can be
            // changed directly here.
            mApiCalls.wishlist_product_list(hmap).
                    enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            lay_loading.setVisibility(GONE);
                            progressBarLoading.setVisibility(GONE);
                            txt_error_msg.setVisibility(GONE);
                            Log.d(TAG, "API Call wishlist_product_list:" + response.body());
                            if (response.isSuccessful()) {
                                // The typed body is serialised back to JSON and then read with
                                // org.json. It expects a "data" object holding status, msg,
                                // total_items, the category and brand lists, items and
                                // cart_details. Any missing key throws JSONException, which leads
                                // to the generic error toast.
                                String cr = new Gson().toJson(response.body());
                                try {
                                    JSONObject job = new JSONObject(cr);
                                    JSONObject job1 = job.getJSONObject("data");
                                    String status = job1.getString("status");
                                    String msg = job1.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        String total_items = job1.getString("total_items");
                                        txt_item_counts.setText(total_items + " Products");
                                        // Runs on the first successful response only, so category
                                        // and brand lists from later pages or from filtered
                                        // searches are never reloaded.
                                        if (is_first.equals("0")) {
                                            is_first = "1";
                                            spinnerCategory_models = new ArrayList<>();
                                            spinnerCategory_models.add(new SpinnerCategory_Model("", "Select Category"));
                                            JSONArray category_list = job1.getJSONArray("category_list");
                                            for (int i = 0; i < category_list.length(); i++) {
                                                JSONObject singleObject = category_list.getJSONObject(i);
                                                spinnerCategory_models.add(new SpinnerCategory_Model(singleObject.getString("id"), singleObject.getString("name")));
                                            }
                                            spinnerBrand_models = new ArrayList<>();
                                            spinnerBrand_models.add(new SpinnerCategory_Model("", "Select Brand"));
                                            JSONArray brand_list = job1.getJSONArray("brand_list");
                                            for (int i = 0; i < brand_list.length(); i++) {
                                                JSONObject singleObject = brand_list.getJSONObject(i);
                                                spinnerBrand_models.add(new SpinnerCategory_Model(singleObject.getString("id"), singleObject.getString("name")));
                                            }
                                            addItems();
                                        }

                                        // Page 1 replaces the list. The items loop below then adds
                                        // rows straight into sList for page 1, or stages them in
                                        // tmpSList for later pages so that the exact inserted
                                        // range can be reported.
                                        if (page == 1) {
                                            sList.clear();
                                        }
                                        List<CartModel> tmpSList = new ArrayList<>();
                                        JSONArray item_list = new JSONArray();
                                        item_list = job1.getJSONArray("items");
                                        for (int i = 0; i < item_list.length(); i++) {
                                            JSONObject singleObject = item_list.getJSONObject(i);
                                            JSONObject curr_obj = new JSONObject();
                                            if (page == 1) {
                                                sList.add(new CartModel(singleObject.getString("product_id"), singleObject.getString("name"), singleObject.getString("slug"), singleObject.getString("stock_quantity"), singleObject.getString("quantity"), singleObject.getString("price"), singleObject.getString("strength"), singleObject.getString("manufacturer"), singleObject.getString("medicine_form"), singleObject.getString("molecule"), singleObject.getString("sub_total"), singleObject.getString("show_price"), singleObject.getString("offer_percentage"), singleObject.getString("image"), singleObject.getString("pid"), singleObject.getString("sm_category"), singleObject.getString("sm_subcategory"), singleObject.getString("sm_subcategory_2"), singleObject.getString("category_id"), singleObject.getString("generic_name"), singleObject.getString("packing_type"), "", "", "", singleObject.getString("product_type")));
                                            } else {
                                                tmpSList.add(new CartModel(singleObject.getString("product_id"), singleObject.getString("name"), singleObject.getString("slug"), singleObject.getString("stock_quantity"), singleObject.getString("quantity"), singleObject.getString("price"), singleObject.getString("strength"), singleObject.getString("manufacturer"), singleObject.getString("medicine_form"), singleObject.getString("molecule"), singleObject.getString("sub_total"), singleObject.getString("show_price"), singleObject.getString("offer_percentage"), singleObject.getString("image"), singleObject.getString("pid"), singleObject.getString("sm_category"), singleObject.getString("sm_subcategory"), singleObject.getString("sm_subcategory_2"), singleObject.getString("category_id"), singleObject.getString("generic_name"), singleObject.getString("packing_type"), "", "", "", singleObject.getString("product_type")));
                                            }
                                        }
                                        // For example, with 10 rows shown and 8 arriving for page
                                        // 2, curSize is 10 and the adapter is told about 8 rows
                                        // inserted at position 10.
                                        int curSize = 0;
                                        if (page == 1) {
                                            loadProduct();
                                        } else {
                                            curSize = sList.size();
                                            sList.addAll(tmpSList);
                                            sAdapter.notifyItemRangeInserted(curSize, tmpSList.size());
                                        }
                                        // An empty page marks the end, and clearing isLoadingMore
                                        // here means the endLoadMore call after parsing leaves
                                        // page unchanged.
                                        isLastPage = item_list.length() == 0;
                                        isLoadingMore = false;
                                        // Keeps a cached view for every loaded row, so this cache
                                        // grows with each page.
                                        recycler_view_cart.setItemViewCacheSize(sList.size());
                                        // The empty message appears only when the first page
                                        // itself is empty. An empty later page just ends paging.
                                        if (page == 1 && sList.size() == 0) {
                                            txt_error_msg.setText("No Products");
                                            txt_error_msg.setVisibility(VISIBLE);
                                        }

                                        // Stored under "cart_item" so that updateCartBadge, here
                                        // and in onResume, shows the server's count.
                                        JSONObject cart_details = job1.getJSONObject("cart_details");
                                        String cart_total_item = cart_details.getString("cart_total_item");
                                        PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                        updateCartBadge();
                                    } else {
                                        gm.showToastTop(msg);
                                    }
                                } catch (JSONException e) {
                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                }
                            } else {
                                gm.showToastTop(getResources().getString(R.string.some_error));
                            }
                            endLoadMore();
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            lay_loading.setVisibility(GONE);
                            progressBarLoading.setVisibility(GONE);
                            txt_error_msg.setVisibility(GONE);
                            endLoadMore();
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    });
        } else {
            lay_loading.setVisibility(GONE);
            progressBarLoading.setVisibility(GONE);
            txt_error_msg.setVisibility(GONE);
            endLoadMore();
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Keeps page consistent with what is shown. If a scroll load set page to 3 but failed, page
     * goes back to 2, and the next scroll asks for 3 again. It does nothing after page-1 loads or
     * after a successful next page, because isLoadingMore is already false then.
     */
    private void endLoadMore() {
        // A next-page request that did not complete returns to the previous page number.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
    }

    /**
     * Empties the list and adapter at once, then reloads with the current page and filters.
     * Because sList was cleared, this appends to an empty list if page is above 1, so callers are
     * expected to have page at 1 for a full reload.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(VISIBLE);
        txt_error_msg.setVisibility(GONE);
        callAPIItemList();
    }

    /**
     * Sends one product and quantity to add_item_to_cart. On success it stores the returned
     * cart_total_item, refreshes the badge and shows the server message. The wishlist itself is
     * not reloaded.
     */
    public void callAPIAddToCart(String product_id, String quantity) {
        lay_loading.setVisibility(VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("api_key", "YOUR_API_KEY");
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hmap.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            hmap.put("product_id", product_id);
            hmap.put("quantity", quantity);
            // Shares the response layout of the list call, with status, msg and cart_details
            // inside "data".
            mApiCalls.add_item_to_cart(hmap)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            lay_loading.setVisibility(GONE);
                            Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                            if (response.isSuccessful()) {
                                String cr = new Gson().toJson(response.body());
                                try {
                                    JSONObject job = new JSONObject(cr);
                                    JSONObject job1 = job.getJSONObject("data");
                                    String status = job1.getString("status");
                                    String msg = job1.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        JSONObject cart_details = job1.getJSONObject("cart_details");
                                        String cart_total_item = cart_details.getString("cart_total_item");
                                        PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                        updateCartBadge();
                                        gm.showToastTop(msg);
                                    } else {
                                        lay_loading.setVisibility(GONE);
                                        gm.showToastTop(msg);
                                    }
                                } catch (JSONException e) {
                                    lay_loading.setVisibility(GONE);
                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                }
                            } else {
                                lay_loading.setVisibility(GONE);
                                gm.showToastTop(getResources().getString(R.string.some_error));
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            lay_loading.setVisibility(GONE);
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    });
        } else {
            lay_loading.setVisibility(GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Same flow as callAPIAddToCart but sends only product_id to remove_item_from_cart. The stored
     * cart count and badge still follow the server's cart_details.
     */
    public void callAPIRemoveItemFromCart(String product_id) {
        lay_loading.setVisibility(VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("api_key", "YOUR_API_KEY");
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hmap.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            hmap.put("product_id", product_id);
            mApiCalls.remove_item_from_cart(hmap)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            lay_loading.setVisibility(GONE);
                            Log.d(TAG, "API Call remove_item_from_cart:" + response.body());
                            if (response.isSuccessful()) {
                                String cr = new Gson().toJson(response.body());
                                try {
                                    JSONObject job = new JSONObject(cr);
                                    JSONObject job1 = job.getJSONObject("data");
                                    String status = job1.getString("status");
                                    String msg = job1.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        JSONObject cart_details = job1.getJSONObject("cart_details");
                                        String cart_total_item = cart_details.getString("cart_total_item");
                                        PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                        updateCartBadge();
                                        gm.showToastTop(msg);
                                    } else {
                                        lay_loading.setVisibility(GONE);
                                        gm.showToastTop(msg);
                                    }
                                } catch (JSONException e) {
                                    lay_loading.setVisibility(GONE);
                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                }
                            } else {
                                lay_loading.setVisibility(GONE);
                                gm.showToastTop(getResources().getString(R.string.some_error));
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            lay_loading.setVisibility(GONE);
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    });
        } else {
            lay_loading.setVisibility(GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Adds the product to the cart first, and opens checkout only after the server confirms.
     * Checkout receives the product id as "buy_product" and an empty "refill_order_id". On any
     * failure the user stays on this screen with a toast.
     */
    public void callAPIBuy(String product_id, String quantity) {
        lay_loading.setVisibility(VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("api_key", "YOUR_API_KEY");
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hmap.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            hmap.put("product_id", product_id);
            hmap.put("quantity", quantity);
            mApiCalls.add_item_to_cart(hmap)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            lay_loading.setVisibility(GONE);
                            Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                            if (response.isSuccessful()) {
                                String cr = new Gson().toJson(response.body());
                                try {
                                    JSONObject job = new JSONObject(cr);
                                    JSONObject job1 = job.getJSONObject("data");
                                    String status = job1.getString("status");
                                    String msg = job1.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        JSONObject cart_details = job1.getJSONObject("cart_details");
                                        String cart_total_item = cart_details.getString("cart_total_item");
                                        PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                        updateCartBadge();
                                        // This bundle is local and hides the field of the same
                                        // name, so the launch extras are untouched.
                                        Intent intent = new Intent(context, CheckoutActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("refill_order_id", "");
                                        bundle.putString("buy_product", product_id);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        lay_loading.setVisibility(GONE);
                                        gm.showToastTop(msg);
                                    }
                                } catch (JSONException e) {
                                    lay_loading.setVisibility(GONE);
                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                }
                            } else {
                                lay_loading.setVisibility(GONE);
                                gm.showToastTop(getResources().getString(R.string.some_error));
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            lay_loading.setVisibility(GONE);
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    });
        } else {
            lay_loading.setVisibility(GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Re-reads the stored count on return, since another screen may have changed the cart
     * meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so the badge view is normally bound by now. The check only
        // skips the refresh if it is not.
        if (txt_cart_badge != null) {
            updateCartBadge();
        }
    }

    /**
     * The text is the raw stored string. Only the exact value "0" hides the badge, so a blank or
     * other non-numeric value would still show.
     */
    public void updateCartBadge() {
        String cart_item = PreferenceConnector.readString(context, "cart_item", "0");
        txt_cart_badge.setText(cart_item);
        if (cart_item.equals("0")) {
            txt_cart_badge.setVisibility(GONE);
        } else {
            txt_cart_badge.setVisibility(VISIBLE);
        }
    }

    /**
     * Back follows goBack, so the first press closes an open filter panel instead of leaving.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Fetches the current cart only to get cart_sub_total for the add-to-cart analytics. Any
     * failure, bad status or parse error quietly drops the event and shows no message to the user.
     */
    public void trackEventAddToCartSmartech(CartModel singleModel) {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("api_key", "YOUR_API_KEY");
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hmap.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            mApiCalls.my_cart_items(hmap)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            Log.d(TAG, "API Call my_cart_items:" + response.body());
                            if (response.isSuccessful()) {
                                String cr = new Gson().toJson(response.body());
                                try {
                                    JSONObject job = new JSONObject(cr);
                                    JSONObject job1 = job.getJSONObject("data");
                                    String status = job1.getString("status");
                                    String msg = job1.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        JSONObject cart_details = job1.getJSONObject("cart_details");
                                        String cart_sub_total = cart_details.getString("cart_sub_total");
                                        trackEventAddToCartSmartechFire(singleModel, cart_sub_total);
                                    }
                                } catch (JSONException e) {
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
     * Price, quantity and subtotal are parsed from strings with Float.valueOf and Integer.valueOf.
     * A non-numeric value throws NumberFormatException, which is not caught here.
     */
    public void trackEventAddToCartSmartechFire(CartModel singleModel, String cart_sub_total) {
        float carttotal = Float.valueOf(cart_sub_total);
        HashMap<String, Object> productInfo = new HashMap<>();
        productInfo.put("prid", singleModel.getPid());
        productInfo.put("product_id", singleModel.getProduct_id());
        productInfo.put("producturl", singleModel.getSlug());
        productInfo.put("carturl", "https://pharmacy-shop.example/cart");
        productInfo.put("prqt", Integer.valueOf(singleModel.getQuantity()));
        productInfo.put("image", singleModel.getImage());
        productInfo.put("name", singleModel.getName());
        productInfo.put("category", singleModel.getCategory_name());
        productInfo.put("subcategory", singleModel.getSubcategory_name());
        productInfo.put("subcategory_2", singleModel.getChildcategory_name());
        productInfo.put("category_id", singleModel.getCategory_id());
        productInfo.put("manufacturer", singleModel.getManufacturer());
        productInfo.put("generic_name", singleModel.getGeneric_name());
        productInfo.put("packaging_type", singleModel.getPackaging_type());
        productInfo.put("price", Float.valueOf(singleModel.getPrice()));
        productInfo.put("product_total", Float.valueOf(singleModel.getPrice()) * Integer.valueOf(singleModel.getQuantity()).intValue());
        productInfo.put("total", carttotal);
        productInfo.put("currency", "PHP");

        // Firebase receives the stored utm campaign, medium and source with every add_to_cart
        // event, next to the item fields as strings.
        Bundle k = new Bundle();
        String campaign = PreferenceConnector.readString(context, "utm_campaign", "");
        String medium = PreferenceConnector.readString(context, "utm_medium", "");
        String source = PreferenceConnector.readString(context, "utm_source", "");
        k.putString("campaign", campaign);
        k.putString("medium", medium);
        k.putString("source", source);

        k.putString("currency", "PHP");
        k.putString("item_brand", singleModel.getManufacturer());
        k.putString("item_category", singleModel.getCategory_name());
        k.putString("item_id", singleModel.getPid());
        k.putString("price", singleModel.getPrice());
        k.putString("item_name", singleModel.getName());
        k.putString("quantity", singleModel.getQuantity());

        mFirebaseAnalytics.logEvent("add_to_cart",k);
        Log.d("mFirebaseAnalytics:", "add_to_cart");

        // Send event to FB
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", singleModel.getName());
        bundle.putString("fb_currency", "PHP");
        bundle.putString("fb_content", "");
        bundle.putString("_valueToSum", singleModel.getPrice());
        bundle.putString("fb_content_id", singleModel.getProduct_id());
        appEventsLogger.logEvent("fb_mobile_add_to_cart",bundle);
        Log.d("mFacebookAnalytics:", "fb_mobile_add_to_cart");

        // AppsFlyer gets numeric price and quantity. For example, price "12.50" and quantity "3"
        // become 12.5f and 3.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_price", Float.valueOf(singleModel.getPrice()));
        eventValue.put("af_content_id", singleModel.getPid());
        eventValue.put("af_content_type", singleModel.getName());
        eventValue.put("af_currency", "PHP");
        eventValue.put("af_quantity", Integer.valueOf(singleModel.getQuantity()));
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"af_add_to_cart",eventValue);
    }

    /**
     * total_items is used as the removed quantity in all three events. Unlike the add path, it
     * needs no cart fetch and fires at once.
     */
    public void trackEventRemoveFromCartSmartech(CartModel singleModel, int total_items) {
        HashMap<String, Object> productInfo = new HashMap<>();
        productInfo.put("prid", singleModel.getPid());
        productInfo.put("name", singleModel.getName());
        productInfo.put("brand", singleModel.getManufacturer());
        productInfo.put("category", singleModel.getCategory_name());
        productInfo.put("price", Float.valueOf(singleModel.getPrice()));
        productInfo.put("prqt", total_items);
        productInfo.put("is_in_stock", "Yes");
        productInfo.put("currency", "PHP");
        productInfo.put("image", singleModel.getImage());
        productInfo.put("producturl", singleModel.getSlug());

        Bundle k = new Bundle();
        String campaign = PreferenceConnector.readString(context, "utm_campaign", "");
        String medium = PreferenceConnector.readString(context, "utm_medium", "");
        String source = PreferenceConnector.readString(context, "utm_source", "");
        k.putString("campaign", campaign);
        k.putString("medium", medium);
        k.putString("source", source);

        k.putString("currency", "PHP");
        k.putString("item_brand", singleModel.getManufacturer());
        k.putString("item_category", singleModel.getCategory_name());
        k.putString("item_id", singleModel.getPid());
        k.putString("price", singleModel.getPrice());
        k.putString("item_name", singleModel.getName());
        // Stored as an int here, while the add-to-cart event stores quantity as a string.
        k.putInt("quantity", total_items);

        mFirebaseAnalytics.logEvent("remove_from_cart",k);
        Log.d("mFirebaseAnalytics:", "remove_from_cart");

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_content_id", singleModel.getPid());
        eventValue.put("af_content_type", singleModel.getName());
        eventValue.put("af_currency", "PHP");
        eventValue.put("af_price", Float.valueOf(singleModel.getPrice()));
        eventValue.put("af_quantity", total_items);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(),"remove_from_cart",eventValue);

        // Send event to FB
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", singleModel.getName());
        bundle.putString("fb_currency", "PHP");
        bundle.putString("fb_content", "");
        bundle.putString("_valueToSum", singleModel.getPrice());
        bundle.putString("fb_content_id", singleModel.getProduct_id());
        appEventsLogger.logEvent("Remove From Cart",bundle);

    }

    /**
     * Calls add_to_wishlist with type "0" for the product. On success it resets page to 1 and
     * reloads, so the removed row disappears through a full page-1 rebuild and not a single-row
     * update.
     */
    public void removeWishList(String product_id) {
        lay_loading.setVisibility(VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("api_key", "YOUR_API_KEY");
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hmap.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            hmap.put("product_id", product_id);
            hmap.put("type", "0");

            mApiCalls.add_to_wishlist(hmap)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            lay_loading.setVisibility(GONE);
                            Log.d(TAG, "API Call add_to_wishlist:" + response.body());
                            if (response.isSuccessful()) {
                                String cr = new Gson().toJson(response.body());
                                try {
                                    JSONObject job = new JSONObject(cr);
                                    JSONObject job1 = job.getJSONObject("data");
                                    String status = job1.getString("status");
                                    String msg = job1.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        gm.showToastTop(msg);
                                        // Reset before reloading so that the response takes the
                                        // page-1 path that clears sList.
                                        page = 1;
                                        callAPIItemList();
                                    } else {
                                        // Failures on this call use gm.showToast, whereas the cart
                                        // calls use showToastTop.
                                        lay_loading.setVisibility(GONE);
                                        gm.showToast(msg);
                                    }
                                } catch (JSONException e) {
                                    lay_loading.setVisibility(GONE);
                                    gm.showToast(getResources().getString(R.string.some_error));
                                }
                            } else {
                                lay_loading.setVisibility(GONE);
                                gm.showToast(getResources().getString(R.string.some_error));
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            lay_loading.setVisibility(GONE);
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    });
        } else {
            lay_loading.setVisibility(GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Closes the filter panel first if it is open. Otherwise it finishes, and when this screen is
     * the task root it opens MainActivity first so that back leads into the app instead of closing
     * it.
     */
    public void goBack() {
        if (lay_custom_dialog.getVisibility() == VISIBLE) {
            lay_custom_dialog.setVisibility(GONE);
        } else {
            if (!isTaskRoot()) {
                finish();
            } else {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        }
    }
}
