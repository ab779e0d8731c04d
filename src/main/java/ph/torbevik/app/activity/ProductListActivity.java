/*
 * Shows a paged, filterable list of products and lets the user add, remove or buy items from it.
 * onCreate sets the listing fields from intent extras or from a custom-scheme deep link. These
 * fields are the category id, brand, molecule and flags such as is_featured or is_offers. onCreate
 * then binds the views and requests page 1 through callAPIItemList, and scrolling to the bottom
 * requests later pages, which are appended to sList. The first successful response also fills the
 * category and brand spinners of a filter panel inside the layout, and those choices take effect
 * only when the search button is pressed. Cart actions post to the server and store the returned
 * cart count in preferences for the badge, while the tracking methods send add-to-cart and
 * remove-from-cart events to Firebase, Facebook and AppsFlyer.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.hyuwah.draggableviewlib.DraggableListener;
import io.github.hyuwah.draggableviewlib.DraggableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.ProductAdapter;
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
 * The activity is its own click listener, but onClick only acts on the back arrow. It is also the
 * drag listener for the floating image view built in init. Almost all state lives in
 * package-private fields that the network callbacks read and write on the main thread.
 */
public class ProductListActivity extends AppCompatActivity implements View.OnClickListener, DraggableListener {
    
    private static final String TAG = "ProductListActivity";
    
    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;
    
    ImageView img_back;
    LinearLayout li_image_view;
    
    RecyclerView recycler_view_cart;
    ProductAdapter sAdapter;
    /**
     * The list that ProductAdapter renders. Page 1 responses clear it and refill it in place, and
     * later pages append to it. Each call to loadProduct wraps this same instance in a new
     * adapter, so the field must never be reassigned.
     */
    List<CartModel> sList = new ArrayList<>();
    
    TextView txt_title,txt_cart_badge;
    ImageView img_menu_cart;
    TextView txt_item_counts;
    
    RelativeLayout lay_custom_dialog;
    LinearLayout lay_filter,lay_loading,lay_search,lay_dialog_close;
    TextView txt_error_msg;
    ProgressBar progressBarLoading;
    Context context;
    /**
     * Category id sent as category_id. A search click replaces it with the category picked in the
     * filter panel, or with tmp_category_id when no category is picked. An empty string means no
     * category filter.
     */
    String id = "";
    String name = "";
    String molecule_id = "";
    
    GlobalMethods gm;
    /**
     * One-based page number sent with each product request. The scroll listener raises it, a
     * search click resets it to 1, and pageLoadFailed steps it back after a failed request.
     */
    int page=1;
    
    Bundle bundle;
    EditText edit_search;
    /**
     * The spinner shows these labels, and sort_price keeps the chosen label text, not a code. The
     * search click maps the text to "lh" or "hl" by exact string match, so renaming a label here
     * also needs the matching change in that click handler.
     */
    String[] sort_price_list = {"Sort by Price",
            "Price Low to High",
            "Price High to Low"};
    
    ArrayList<SpinnerCategory_Model> spinnerCategory_models = new ArrayList<>();
    ArrayList<SpinnerCategory_Model> spinnerBrand_models = new ArrayList<>();
    
    Spinner spinner_sort_price,spinner_sort_category,spinner_sort_brand;
    /**
     * Pending sort label from the filter panel. Like category and brand below, it reaches the
     * request only when the search button is pressed.
     */
    String sort_price = "";
    /**
     * Category id picked in the filter panel. The "Select Category" placeholder sets it to "",
     * which makes a search fall back to the listing the screen opened with.
     */
    String category = "";
    String category_name = "";
    /**
     * Brand id picked in the filter panel. A search click copies it into brand_id, so the
     * placeholder's "" clears any brand filter.
     */
    String brand = "";
    String filter_price = "";
    
    /**
     * The category id and title the screen was opened with, from the extras or the deep link. They
     * are the fallback when no filter category is chosen.
     */
    String tmp_category_id = "";
    String tmp_category_name = "";
    
    String brand_id = "";
    String search = "";
    /**
     * Stays "0" until the first successful product response. While it is "0", that response's
     * category_list and brand_list are parsed into the spinners; after that the value "1" is sent
     * and the lists are not read again.
     */
    String is_first = "0";
    
    String molecule_name = "";
    String is_featured = "";
    String is_deal_of_day = "";
    String is_featured_category_id = "";
    String is_offers = "";
    String is_essential_product = "";
    /**
     * Makes the category block in the product response run at most once per activity instance,
     * even though every page repeats category_name.
     */
    boolean trackEvent = false;
    /**
     * True while a next-page request is in flight, so further scroll events at the bottom do not
     * start duplicate requests. Every outcome of callAPIItemList sets it back to false.
     */
    boolean isLoadingNextPage = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        
        context = this;
        gm = new GlobalMethods(context);
        
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        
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
            
            molecule_name = bundle.getString("molecule_name");
            molecule_id = bundle.getString("molecule_id");
        }
    
        // The containsKey checks leave is_offers and is_essential_product at their "" defaults
        // when the caller did not pass them.
        if (bundle != null) {
            if (bundle.containsKey("is_offers")) {
                is_offers = bundle.getString("is_offers");
            }
            if (bundle.containsKey("is_essential_product")) {
                is_essential_product = bundle.getString("is_essential_product");
            }
        }
        
        // When the activity is opened from a link, the link decides the listing. Each branch below
        // clears the listing fields that do not apply, so values from the extras cannot mix with
        // the linked listing.
        Uri uri = getIntent().getData();
        System.out.println("deeplinkingcallback   :- " + uri);
        if (uri != null) {
            String deepLinkID = "";
            
            // Get the link from the intent
            String link = uri.toString();
            
            Log.d("dnjsdn", "categoryproducts: " + link);
            // Category link. The id is the text after the last slash, so a link ending in
            // "/categoryproducts/57" gives id "57". A link ending in a slash gives an empty id,
            // which means no category filter.
            if (link.startsWith("getmedsapp://categoryproducts/")) {
                molecule_name= "";
                molecule_id= "";
                
                // The ID is the last path segment of the link
                deepLinkID = link.substring(link.lastIndexOf("/") + 1);
                
                Log.i(TAG, "deeplinkingcallback deepLinkID: " + deepLinkID);
    
                id = deepLinkID;
                
                name = "Products";
                is_featured_category_id = "";
                is_featured = "";
                brand_id = "";
                is_offers = "";
                is_deal_of_day = "";
                is_essential_product = "";
                
            } else if(link.startsWith("getmedsapp://dealoftheday")){
                molecule_name= "";
                molecule_id= "";
            
                id = "";
            
                name = "Deal of the Day";
                is_featured_category_id = "";
                is_featured = "";
                brand_id = "";
                is_offers = "";
                is_deal_of_day = "1";
                is_essential_product = "";
            } else if(link.startsWith("getmedsapp://featuredproducts")){
                molecule_name= "";
                molecule_id= "";
            
                id = "";
            
                name = "Featured Products";
                is_featured = "1";
                is_featured_category_id = "";
                brand_id = "";
                is_offers = "";
                is_deal_of_day = "";
                is_essential_product = "";
            } else if(link.startsWith("getmedsapp://brandproducts")){
                molecule_name= "";
                molecule_id= "";
            
                // The ID is the last path segment of the link
                deepLinkID = link.substring(link.lastIndexOf("/") + 1);
                
                Log.i(TAG, "deeplinkingcallback deepLinkID: " + deepLinkID);
    
                id = "";
                
                name = "Brand Products";
     
                brand_id = deepLinkID;
                is_featured_category_id = "";
                is_featured = "";
    
                is_offers = "";
                is_deal_of_day = "";
                is_essential_product = "";
            } else if(link.startsWith("getmedsapp://offerproducts")){
                Log.d("dnjsdn", "sdnfjnf: " + molecule_name);
                molecule_name= "";
                molecule_id= "";
            
                id = "";
            
                name = "Offers";
                is_featured_category_id = "";
                is_featured = "";
                is_deal_of_day = "";
                brand_id = "";
                is_offers = "1";
                is_essential_product = "";
            } else if(link.startsWith("getmedsapp://essentialproducts")){
                molecule_name= "";
                molecule_id= "";
            
                id = "";
            
                name = "Covid Essentials";
    
                is_essential_product = "1";
                
                is_featured_category_id = "";
                brand_id = "";
                is_deal_of_day = "";
                is_featured = "";
                is_offers = "";
            } else if (link.startsWith("getmedsapp://molecules")){
                molecule_name= "";
            
                molecule_id = link.substring(link.lastIndexOf("/") + 1);
                id = "";
            
                name = "molecuels";
    
                is_essential_product = "";
    
                is_featured_category_id = "";
                brand_id = "";
                is_deal_of_day = "";
                is_featured = "";
                is_offers = "";
            }
            // The search click falls back to what the link opened.
            tmp_category_id = id;
            tmp_category_name = name;
        }
    
        // init must run first because listener(), the sort spinner setup and the scroll listener
        // all use views that init binds.
        init();
        listener();
        
        // The sort spinner uses a fixed adapter over the three labels. The category and brand
        // spinners get their adapters only after the first response arrives.
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sort_price_list);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        spinner_sort_price.setAdapter(aa);
        spinner_sort_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Position 0 is the "Sort by Price" placeholder and is stored as "", which the
                // search click leaves as no price filter.
                if (sort_price_list[position].equals("Sort by Price")) {
                    sort_price = "";
                } else {
                    sort_price = sort_price_list[position];
                }
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> arg) {
                sort_price = "";
            }
        });
    
        // The adapter is created before any response arrives, so the append path in
        // callAPIItemList always has an sAdapter to notify.
        loadProduct();
        recycler_view_cart.setFocusable(false);
        recycler_view_cart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the list is scrolled to the bottom
                if (dy > 0) {
                    // Only the sign of the argument matters, so this is true once the list cannot
                    // scroll any further down, which means the last row is showing.
                    if (!recycler_view_cart.canScrollVertically(+130)) {
                        // A first page with fewer than 10 items is taken as the whole result, so
                        // no next page is requested. For example, a category with 7 products never
                        // pages, while one with 10 or more asks for page 2 at the bottom.
                        if (sList.size() >= 10 && !isLoadingNextPage) {
                            isLoadingNextPage = true;
                            page = page + 1;
                            lay_loading.setVisibility(View.VISIBLE);
                            callAPIItemList();
                        }
                        
                    }
                }
            }
        });
        // The full-screen progress bar covers only the first load. Every callback branch of
        // callAPIItemList hides it again.
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        // The initial title comes from the extras or the link. A successful response may replace
        // it with the server's brand or category name.
        txt_title.setText(name);
        updateCartBadge();
        trackScreenViewed();
    }
    
    private void trackScreenViewed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            Map<String, Object> params = new HashMap<>();
            params.put("screen_name", getClass().getSimpleName());
        }, 500);
    }
    
    /**
     * Binds the views and wires their clicks. Search, filter, cart and drag behaviour are all set
     * up here, and onCreate relies on this method running before anything else touches these
     * views.
     */
    public void init() {
        edit_search = (EditText) findViewById(R.id.edit_search);
        lay_search = (LinearLayout) findViewById(R.id.lay_search);
    
        // Applies the pending filter panel state to the request fields, then reloads from page 1.
        // The spinners alone never trigger a product reload.
        lay_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = edit_search.getText().toString();
                
                // An empty category means the placeholder was picked or nothing was chosen, so the
                // search stays in the original listing. For example, opened on category "57" with
                // no filter pick, id stays "57" and the title returns to that category's name.
                if (category.equals("")) {
                    id = tmp_category_id;
                    txt_title.setText(tmp_category_name);
                } else {
                    id = category;
                    txt_title.setText(category_name);
                }
                
                // Turns the stored label into the server's sort code: "Price Low to High" becomes
                // "lh", "Price High to Low" becomes "hl", and anything else becomes "", meaning no
                // sort.
                filter_price = "";
                if (sort_price.equals("Price Low to High")) {
                    filter_price = "lh";
                } else if (sort_price.equals("Price High to Low")) {
                    filter_price = "hl";
                } else {
                    filter_price = "";
                }
                
                // Any brand that came from the extras or a link is replaced by the panel's choice,
                // so a search with the brand placeholder removes the brand filter.
                brand_id = brand;
                
                // Resetting to page 1 makes the response clear sList and rebuild the adapter
                // instead of appending to the old results.
                page = 1;
                lay_custom_dialog.setVisibility(View.GONE);
                lay_loading.setVisibility(View.VISIBLE);
                txt_error_msg.setVisibility(View.GONE);
                callAPIItemList();
                
            }
        });
        
        spinner_sort_price = (Spinner) findViewById(R.id.spinner_sort_price);
        spinner_sort_category = (Spinner) findViewById(R.id.spinner_sort_category);
        spinner_sort_brand = (Spinner) findViewById(R.id.spinner_sort_brand);
    
        lay_custom_dialog = (RelativeLayout) findViewById(R.id.lay_custom_dialog);
        lay_dialog_close = (LinearLayout) findViewById(R.id.lay_dialog_close);
        li_image_view = (LinearLayout) findViewById(R.id.li_image_view);
        
        // Closes the filter panel without applying anything. The pending spinner choices stay in
        // the fields until the next search click.
        lay_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_custom_dialog.setVisibility(View.GONE);
            }
        });
        
        lay_filter = (LinearLayout) findViewById(R.id.lay_filter);
        txt_title = (TextView) findViewById(R.id.txt_title);
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = (ImageView) findViewById(R.id.img_back);
        txt_cart_badge = (TextView) findViewById(R.id.txt_cart_badge);
        txt_item_counts = (TextView) findViewById(R.id.txt_item_counts);
        txt_cart_badge.setVisibility(View.GONE);
        
        img_menu_cart=(ImageView)findViewById(R.id.img_menu_cart);
    
        img_menu_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogCart();
            }
        });
        
        txt_cart_badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogCart();
            }
        });
        
        lay_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogFilter();
            }
        });
        
        // Makes the floating image view draggable without snapping to an edge. Because this
        // activity is the listener, onPositionChanged runs after it moves.
        new DraggableView.Builder<>(li_image_view)
                .setStickyMode(DraggableView.Mode.NON_STICKY)
                .setAnimated(true)
                .setListener(this)
                .build();
        
        // A tap opens MainActivity on top of this screen without finishing it.
        li_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nxt = new Intent(context,MainActivity.class);
                startActivity(nxt);
            }
        });
    }
    
    /**
     * Called once, from the first successful product response, after spinnerCategory_models and
     * spinnerBrand_models have been rebuilt. Picking a category reloads the brand list for that
     * category, so the brand spinner only offers brands the server lists for it.
     */
    public void addItems() {
        ArrayAdapter aa = new ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnerCategory_models);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        spinner_sort_category.setAdapter(aa);
        spinner_sort_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // getSelectedItem can be cast directly because both spinner lists hold only
                // SpinnerCategory_Model entries, with the placeholder first and an empty id.
                SpinnerCategory_Model spinnerCategory_model = (SpinnerCategory_Model) arg0.getSelectedItem();
                category = spinnerCategory_model.getId();
                category_name = spinnerCategory_model.getName();
    
                // Runs for every category pick, including the placeholder, which sends an empty
                // category_id.
                apiCallbrandlist(category);
            }
            
            // With nothing selected, the title fallback goes to the original listing name,
            // matching what a search click would then show.
            @Override
            public void onNothingSelected(AdapterView<?> arg) {
                category = "";
                category_name = tmp_category_name;
            }
        });
    
        ArrayAdapter aaBrand = new ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnerBrand_models);
        aaBrand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        spinner_sort_brand.setAdapter(aaBrand);
        spinner_sort_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                SpinnerCategory_Model spinnerCategory_model = (SpinnerCategory_Model) arg0.getSelectedItem();
                brand = spinnerCategory_model.getId();
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> arg) {
                brand = "";
            }
        });
    }
    
    /**
     * A new adapter is needed because apiCallbrandlist assigns a fresh list to
     * spinnerBrand_models, and the adapter bound earlier still wraps the old list. The listener is
     * the same as the brand listener in addItems.
     */
    public void addItemsbrandlist() {
        ArrayAdapter aaBrand = new ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnerBrand_models);
        aaBrand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        spinner_sort_brand.setAdapter(aaBrand);
        spinner_sort_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                SpinnerCategory_Model spinnerCategory_model = (SpinnerCategory_Model) arg0.getSelectedItem();
                brand = spinnerCategory_model.getId();
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> arg) {
                brand = "";
            }
        });
    }
    
    /**
     * Posts the chosen category id and rebuilds the brand spinner from the response's brand_list.
     * Every path hides the loading views and the error text, including the path with no network,
     * so a brand reload never leaves an overlay showing.
     */
    public void apiCallbrandlist(String artt_id) {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls;
            apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> postData = new HashMap<>();
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("category_id", artt_id);
            
            // The parameter dump leaves api_key out of the log and writes each remaining entry as
            // key:value on its own line.
            Log.d(TAG, "API Call brand_list url:https://shop.example/api_v8/product_list");
            String param = "";
            for (Map.Entry<String, String> entry : postData.entrySet()) {
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                param = param + entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call brand_list parameters:\n" + param + "\n");
            
            apiCalls.brand_list_product_list(postData).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    
                    Log.d(TAG, "API Call brand_list response:" + response.body());
                    if (response.isSuccessful()) {
                        
                        String obj_string = new Gson().toJson(response.body());
                        
                        try {
                            JSONObject object = new JSONObject(obj_string);
                            JSONObject data_object = object.getJSONObject("data");
                            String status, msg;
                            status = data_object.getString("status");
                            msg = data_object.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // The placeholder is added first with id "", so choosing it clears
                                // the brand filter on the next search.
                                spinnerBrand_models = new ArrayList<>();
                                spinnerBrand_models.add(new SpinnerCategory_Model(
                                        "",
                                        "Select Brand"
                                ));
                                
                                // Brand entries here carry their label under "title", while the
                                // first product response uses "name" for the same spinner.
                                JSONArray jsonArray = data_object.getJSONArray("brand_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    
                                    String id, name;
                                    id = jsonObject.getString("id");
                                    name = jsonObject.getString("title");
                                    spinnerBrand_models.add(new SpinnerCategory_Model(
                                            id,
                                            name
                                    ));
                                }
    
                                addItemsbrandlist();
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException je) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }
                
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    } 
    
    /**
     * The filter panel is a view inside this layout, not a dialog. It closes through its close
     * button, a search click or goBack.
     */
    public void showDialogFilter() {
        lay_custom_dialog.setVisibility(View.VISIBLE);
    }
    
    /**
     * The cart opens as a DialogCart fragment managed by this activity's fragment manager.
     */
    public void showDialogCart() {
        DialogCart dialog = DialogCart.newInstance();
        dialog.show(getSupportFragmentManager(), "tag");
    }
    
    /**
     * Registering lay_loading makes the loading overlay clickable, so taps on it are consumed.
     * onClick matches no branch for it, so those taps do nothing.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            goBack();
        }
    }
    
    /**
     * Wraps sList in a new ProductAdapter, which is also given this activity, and attaches it with
     * a vertical linear layout. Page 1 responses and refreshData call it again, so the list always
     * shows the current contents of sList.
     */
    public void loadProduct() {
        sAdapter = new ProductAdapter(sList, context, this);
        
        recycler_view_cart.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(mLayoutManager);
        recycler_view_cart.setAdapter(sAdapter);
    }
    
    /**
     * Requests one page of products using the current listing and filter fields. On success it
     * updates the title, the item count and the first-load spinners, then replaces or extends
     * sList and stores the cart count. It must only be called after init and loadProduct, because
     * the callbacks use the views and sAdapter.
     */
    public void callAPIItemList() {
        // The page number is captured before the request goes out, so a failure can tell whether
        // page has changed since. A search click may reset page to 1 while a later page is still
        // loading.
        final int requestedPage = page;
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls;
            apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            
            HashMap<String, String> postData = new HashMap<>();
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            postData.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            postData.put("search", search);
            postData.put("category_id", id);
            postData.put("brand_id", brand_id);
            postData.put("filter_price", filter_price);
            postData.put("page", String.valueOf(page));
            postData.put("is_first", is_first);
            
            postData.put("is_deal_of_day", is_deal_of_day);
            postData.put("is_featured", is_featured);
            // Only a flag is sent. A non-empty featured category id becomes "1", and the id itself
            // is not part of the request.
            postData.put("is_featured_category_id", is_featured_category_id.equals("") ? "" : "1");
            postData.put("is_offers", is_offers);
            postData.put("is_essential_product", is_essential_product);
            postData.put("molecule_search", molecule_name);
            postData.put("molecule_id", molecule_id);
    
            Log.d(TAG, "API Call product_list url:https://shop.example/api_v8/product_list");
            String param = "";
            for (Map.Entry<String, String> entry : postData.entrySet()) {
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                param = param + entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call product_list parameters:\n" + param + "\n");
    
            
            
            apiCalls.product_list(postData).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The paging flag is cleared before parsing, so a status-false or malformed
                    // response still lets the next scroll try again.
                    isLoadingNextPage = false;
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    Log.d(TAG, "API Call product_list response:" + response.body());
                    if (response.isSuccessful()) {
                        
                        String obj_string = new Gson().toJson(response.body());
                        
                        try {
                            JSONObject object = new JSONObject(obj_string);
                            JSONObject data_object = object.getJSONObject("data");
                            String status, msg;
                            status = data_object.getString("status");
                            msg = data_object.getString("msg");
                            // The status comparison ignores case, so "true" and "True" both count
                            // as success. Any other status shows the server's msg as a toast.
                            if (status.equalsIgnoreCase("true")) {
                                
                                String brand_name;
                                String category_name;
                                
                                brand_name = data_object.getString("brand_name");
                                category_name = data_object.getString("category_name");
                                
                                
                                // The brand name becomes the title only when the listing is
                                // filtered by brand.
                                if (!brand_name.equals("") && !brand_id.equals("")) {
                                    txt_title.setText(brand_name);
                                }
                                
                                // The category check runs after the brand check, so with both
                                // filters set the category name is the title that remains.
                                if (!category_name.equals("")&&!id.equals("")) {
                                    txt_title.setText(category_name);
                                    if(!trackEvent) {
                                        HashMap<String, Object> eventValues = new HashMap<>();
                                        eventValues.put("category_id", id);
                                        eventValues.put("categoryname", category_name);
                                        trackEvent = true;
                                    }
                                }
                                
                                String total_items = data_object.getString("total_items");
                                txt_item_counts.setText(total_items + " Products");
                                
                                // The filter lists are read only on the first successful response.
                                // Later pages and searches send "1" and skip this block.
                                if (is_first.equals("0")) {
                                    is_first = "1";
    
                                    spinnerCategory_models = new ArrayList<>();
                                    spinnerCategory_models.add(new SpinnerCategory_Model(
                                            "",
                                            "Select Category"
                                    ));
                                    
                                    JSONArray jsonArray = data_object.getJSONArray("category_list");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        
                                        String id, name;
                                        id = jsonObject.getString("id");
                                        name = jsonObject.getString("name");
                                        spinnerCategory_models.add(new SpinnerCategory_Model(
                                                id,
                                                name
                                        ));
                                    }
    
                                    spinnerBrand_models = new ArrayList<>();
                                    spinnerBrand_models.add(new SpinnerCategory_Model(
                                            "",
                                            "Select Brand"
                                    ));
    
                                    JSONArray jsonArrayBrand = data_object.getJSONArray("brand_list");
                                    for (int i = 0; i < jsonArrayBrand.length(); i++) {
                                        JSONObject jsonObjectBrand = jsonArrayBrand.getJSONObject(i);
                                
                                        String id, name;
                                        id = jsonObjectBrand.getString("id");
                                        name = jsonObjectBrand.getString("name");
                                        spinnerBrand_models.add(new SpinnerCategory_Model(
                                                id,
                                                name
                                        ));
                                    }
                                    
                                    addItems();
                                }
                                
                                // Page 1 replaces the list. The items below are added straight
                                // into sList, and loadProduct then rebuilds the adapter over it.
                                if (page == 1) {
                                    sList.clear();
                                }
                                
                                // Later pages are collected here first so they can be appended as
                                // one block and announced as a single range insert.
                                List<CartModel> tmp_sList = new ArrayList<>();
                                JSONArray arrayXml = data_object.getJSONArray("items");
                                for (int i = 0; i < arrayXml.length(); i++) {
                                    JSONObject jsonObject = arrayXml.getJSONObject(i);
                                    
                                    String product_id, name, slug, image, quantity, price, strength, manufacturer, molecule,
                                            medicine_form, sub_total, show_price, offer_percentage, pid;
                                    String category_name1, subcategory_name1, childcategory_name1, category_id1, generic_name, packing_type, qty_in_stock, product_type;
                                    String stock_quantity;
                                    
                                    product_id = jsonObject.getString("product_id");
                                    name = jsonObject.getString("name");
                                    slug = jsonObject.getString("slug");
                                    stock_quantity = jsonObject.getString("stock_quantity");
                                    quantity = jsonObject.getString("quantity");
                                    price = jsonObject.getString("price");
                                    strength = jsonObject.getString("strength");
                                    manufacturer = jsonObject.getString("manufacturer");
                                    medicine_form = jsonObject.getString("medicine_form");
                                    molecule = jsonObject.getString("molecule");
                                    sub_total = jsonObject.getString("sub_total");
                                    show_price = jsonObject.getString("show_price");
                                    offer_percentage = jsonObject.getString("offer_percentage");
                                    image = jsonObject.getString("image");
                                    pid = jsonObject.getString("pid");
                                    category_name1 = jsonObject.getString("sm_category");
                                    subcategory_name1 = jsonObject.getString("sm_subcategory");
                                    childcategory_name1 = jsonObject.getString("sm_subcategory_2");
                                    category_id1 = jsonObject.getString("category_id");
                                    generic_name = jsonObject.getString("generic_name");
                                    packing_type = jsonObject.getString("packing_type");
                                    qty_in_stock = jsonObject.getString("qty_in_stock");
                                    product_type = jsonObject.getString("product_type");
    
                                    if (page == 1) {
                                        sList.add(new CartModel(
                                                product_id,
                                                name,
                                                slug,
                                                stock_quantity,
                                                quantity,
                                                price,
                                                strength,
                                                manufacturer,
                                                medicine_form,
                                                molecule,
                                                sub_total,
                                                show_price,
                                                offer_percentage,
                                                image,
                                                pid,
                                                category_name1,
                                                subcategory_name1,
                                                childcategory_name1,
                                                category_id1,
                                                generic_name,
                                                packing_type,
                                                "",
                                                "",
                                                qty_in_stock,
                                                product_type
                                        ));
                                    } else {
                                        tmp_sList.add(new CartModel(
                                                product_id,
                                                name,
                                                slug,
                                                stock_quantity,
                                                quantity,
                                                price,
                                                strength,
                                                manufacturer,
                                                medicine_form,
                                                molecule,
                                                sub_total,
                                                show_price,
                                                offer_percentage,
                                                image,
                                                pid,
                                                category_name1,
                                                subcategory_name1,
                                                childcategory_name1,
                                                category_id1,
                                                generic_name,
                                                packing_type,
                                                "",
                                                "",
                                                qty_in_stock,
                                                product_type
                                        ));
                                    }
                                }
                                
                                // For a later page, the old size is the insert position. For
                                // example, with 10 rows shown and 10 new items, rows 10 to 19 are
                                // announced as inserted.
                                if (page == 1) {
                                    loadProduct();
                                } else {
                                    int startIndex = sList.size();
                                    sList.addAll(tmp_sList);
                                    sAdapter.notifyItemRangeInserted(startIndex, tmp_sList.size());
                                    
                                }
                                // The view cache is sized to the whole list, so rows scrolled off
                                // screen keep their views instead of being rebound.
                                recycler_view_cart.setItemViewCacheSize(sList.size());
                                if (page == 1) {
                                    // The empty message is shown only when the first page returns
                                    // nothing. An empty later page just adds no rows.
                                    if (sList.size() == 0) {
                                        txt_error_msg.setText("No Products");
                                        txt_error_msg.setVisibility(View.VISIBLE);
                                    }
                                }
    
                                // Every product response refreshes the stored cart count, and
                                // updateCartBadge reads that count back into the badge.
                                JSONObject jsonObjectCart = data_object.getJSONObject("cart_details");
                                String cart_total_items = jsonObjectCart.getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_total_items);
                                
                                updateCartBadge();
                                
                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException je) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // An HTTP error response steps the page back through pageLoadFailed.
                        pageLoadFailed(requestedPage);
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }
                
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    isLoadingNextPage = false;
                    // A network failure steps the page back the same way an HTTP error does.
                    pageLoadFailed(requestedPage);
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            // Without a connection no request is sent, but the page is still stepped back and the
            // loaders are hidden.
            isLoadingNextPage = false;
            pageLoadFailed(requestedPage);
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }
    
    /**
     * Example: page 3 was requested and failed while page is still 3, so page becomes 2 and the
     * next scroll asks for 3 again. If a search reset page to 1 in the meantime, the values differ
     * and nothing changes. A failed page 1 is never stepped back.
     */
    private void pageLoadFailed(int requestedPage) {
        // Steps back so the next scroll asks for the same page again.
        if (page == requestedPage && page > 1) {
            page = page - 1;
        }
    }
    
    /**
     * Empties the visible list and reloads it with the current fields and the current page value.
     * The progress bar is shown again for the reload.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        txt_error_msg.setVisibility(View.GONE);
        callAPIItemList();
    }
    
    /**
     * Adds a quantity of a product to the server cart for the logged-in or temporary user. On
     * success it stores the new cart count, refreshes the badge and shows the server's message.
     */
    public void callAPIAddToCart(String product_id, String quantity) {
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls;
            apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            
            HashMap<String, String> postData = new HashMap<>();
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            postData.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            postData.put("product_id", product_id);
            postData.put("quantity", quantity);
            apiCalls.add_item_to_cart_json(postData).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String obj_string = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(obj_string);
                            JSONObject data_object = object.getJSONObject("data");
                            String status, msg;
                            status = data_object.getString("status");
                            msg = data_object.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject jsonObjectCart = data_object.getJSONObject("cart_details");
                                
                                String cart_total_items = jsonObjectCart.getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_total_items);
                                
                                updateCartBadge();
                                gm.showToastTop(msg);
                                
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException je) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }
                
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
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
     * Removes a product from the server cart. On success it stores the returned cart count and
     * refreshes the badge, the same way adding does.
     */
    public void callAPIRemoveItemFromCart(String product_id) {
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls;
            apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            
            HashMap<String, String> postData = new HashMap<>();
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            postData.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            postData.put("product_id", product_id);
            apiCalls.remove_item_from_cart_json(postData).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call remove_item_from_cart:" + response.body());
                    if (response.isSuccessful()) {
                        
                        String obj_string = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(obj_string);
                            JSONObject data_object = object.getJSONObject("data");
                            String status, msg;
                            status = data_object.getString("status");
                            msg = data_object.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject jsonObjectCart = data_object.getJSONObject("cart_details");
                                
                                String cart_total_items = jsonObjectCart.getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_total_items);
                                
                                updateCartBadge();
                                gm.showToastTop(msg);
                                
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException je) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                        
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }
                
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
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
     * Buy now uses the same add-to-cart endpoint. Only after the server confirms does it open
     * checkout, so a failed add never reaches checkout.
     */
    public void callAPIBuy(String product_id, String quantity) {
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls;
            apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            
            HashMap<String, String> postData = new HashMap<>();
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            postData.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            postData.put("product_id", product_id);
            postData.put("quantity", quantity);
            
            apiCalls.add_item_to_cart_json(postData).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        
                        String obj_string = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(obj_string);
                            JSONObject data_object = object.getJSONObject("data");
                            String status, msg;
                            status = data_object.getString("status");
                            msg = data_object.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject jsonObjectCart = data_object.getJSONObject("cart_details");
                                
                                String cart_total_items = jsonObjectCart.getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_total_items);
                                
                                updateCartBadge();
                                // Checkout receives the bought product's id and an empty
                                // refill_order_id.
                                Intent nxt = new Intent(context, CheckoutActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("refill_order_id", "");
                                bundle.putString("buy_product", product_id);
                                nxt.putExtras(bundle);
                                startActivity(nxt);
                                
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException je) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }
                
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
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
     * The cart may change on other screens while this one is in the background, so the badge is
     * re-read from preferences each time the activity resumes. The null check keeps it from
     * running before init has bound the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (txt_cart_badge != null) {
            updateCartBadge();
        }
    }
    
    /**
     * The stored count is shown as given. Only the exact string "0" hides the badge, so a stored
     * "3" shows "3", and a missing value defaults to hidden.
     */
    public void updateCartBadge() {
        String cart_item = PreferenceConnector.readString(context, "cart_item", "0");
        txt_cart_badge.setText(cart_item);
        if (cart_item.equals("0")) {
            txt_cart_badge.setVisibility(View.GONE);
        } else {
            txt_cart_badge.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Back goes through goBack, so an open filter panel is closed before the screen is left.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }
    
    /**
     * Waits 4000 ms on the calling thread's looper, then fetches the cart to get its subtotal, and
     * only then logs the add-to-cart events. Without a connection, on a failed response or on
     * malformed JSON, nothing is logged and no error is shown.
     */
    public void trackEventAddToCartSmartech(CartModel singleModel) {
        
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                
                if (new GlobalMethods(context).isConnectingToInternet()) {
                    ApiCalls apiCalls;
                    apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
                    
                    HashMap<String, String> postData = new HashMap<>();
                    postData.put("api_key", "YOUR_API_KEY");
                    postData.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
                    postData.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
                    
                    apiCalls.my_cart_items_json(postData).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            
                            Log.d(TAG, "API Call my_cart_items:" + response.body());
                            if (response.isSuccessful()) {
                                
                                String obj_string = new Gson().toJson(response.body());
                                
                                try {
                                    JSONObject object = new JSONObject(obj_string);
                                    JSONObject data_object = object.getJSONObject("data");
                                    String status, msg;
                                    status = data_object.getString("status");
                                    
                                    msg = data_object.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        
                                        //get sub total
                                        JSONObject jsonObject1 = data_object.getJSONObject("cart_details");
                                        String cart_sub_total = jsonObject1.getString("cart_sub_total");
                                        // The events are logged only when the status is true and
                                        // the cart details contain cart_sub_total.
                                        trackEventAddToCartSmartechFire(singleModel, cart_sub_total);
                                    }
                                } catch (JSONException je) {
                                }
                            }
                        }
                        
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                        }
                    });
                }
            }
        };
        
        handler.postDelayed(r, 4000);
        
    }
    
    public void trackEventAddToCartSmartechFire(CartModel singleModel, String cart_sub_total) {
        
        // The cart subtotal, the product price and the product quantity must all parse as numbers.
        // Nothing in this method catches a NumberFormatException.
        float value = Float.parseFloat(cart_sub_total);
        
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("prid", singleModel.getPid()); //product id
        eventValues.put("product_id", singleModel.getProduct_id());
        eventValues.put("producturl", singleModel.getSlug());
        eventValues.put("carturl", "https://shop.example/cart");
        eventValues.put("prqt", Integer.valueOf(singleModel.getQuantity()));
        eventValues.put("image", singleModel.getImage());
        eventValues.put("name", singleModel.getName());
        eventValues.put("category", singleModel.getCategory_name());
        eventValues.put("subcategory", singleModel.getSubcategory_name());
        eventValues.put("subcategory_2", singleModel.getChildcategory_name());
        eventValues.put("category_id", singleModel.getCategory_id());
        eventValues.put("manufacturer", singleModel.getManufacturer());
        eventValues.put("generic_name", singleModel.getGeneric_name());
        eventValues.put("packaging_type", singleModel.getPackaging_type());
        eventValues.put("price", Float.valueOf(singleModel.getPrice()));
        
        // Line total is price times quantity. For example, price "80" and quantity "2" give 160.0.
        eventValues.put("product_total", Float.valueOf(singleModel.getPrice()) * Integer.valueOf(singleModel.getQuantity()));
        eventValues.put("total", value);
        eventValues.put("currency", "PHP");
        
        // Campaign, medium and source come from stored utm values, and missing values are sent as
        // "".
        Bundle cart_bundle = new Bundle();
        cart_bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
        
        cart_bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
        cart_bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
        
        // The internal user id is added only for logged-in users.
        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            cart_bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
        }
    
        // The discount is show_price minus price when show_price is a real value. For example,
        // price 80 and show_price 100 give a discount of 20. An empty show_price, "0" or "0.00"
        // gives a discount of 0.
        double price = Double.parseDouble(singleModel.getPrice());
        double discount = price;
        if (!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")) {
            discount = Double.parseDouble(singleModel.getShow_price());
        }
        if (!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")) {
            discount = discount - price;
        }else{
            discount = 0;
        }
    
        // The Firebase value is the whole cart subtotal after the add, not the price of this one
        // item.
        cart_bundle.putDouble("value", value);
        cart_bundle.putString("item_id", singleModel.getPid());
        cart_bundle.putString("item_name", singleModel.getName());
        cart_bundle.putString("currency", "PHP");
        cart_bundle.putDouble("discount", discount);
        cart_bundle.putString("item_brand", singleModel.getManufacturer());
        cart_bundle.putString("item_category", singleModel.getCategory_name());
        cart_bundle.putString("item_category2", singleModel.getSubcategory_name());
        cart_bundle.putString("item_category3", singleModel.getChildcategory_name());
        cart_bundle.putString("item_category4", "");
        cart_bundle.putString("item_category5", "");
        cart_bundle.putString("item_variant", singleModel.getPackaging_type());
        cart_bundle.putString("item_list_id", "");
        cart_bundle.putString("item_list_name", "");
        cart_bundle.putString("location_id", "");
        cart_bundle.putDouble("price", Double.parseDouble(singleModel.getPrice()));
        cart_bundle.putInt("quantity", Integer.parseInt(singleModel.getQuantity()));
        
        mFirebaseAnalytics.logEvent("add_to_cart", cart_bundle);
        Log.d("mFirebaseAnalytics:", "add_to_cart");
        
        //facebook analytics
        Bundle parameters = new Bundle();
        // The Facebook event passes the unit price as a string in _valueToSum and the product name
        // as the content type.
        parameters.putString("fb_content_type", singleModel.getName());
        parameters.putString("fb_currency", "PHP");
        parameters.putString("fb_content", "");
        parameters.putString("_valueToSum", singleModel.getPrice());
        parameters.putString("fb_content_id", singleModel.getProduct_id());
        appEventsLogger.logEvent("fb_mobile_add_to_cart", parameters);
        Log.d("mFacebookAnalytics:", "fb_mobile_add_to_cart");
        
        //apps flyer
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // AppsFlyer gets the price as a Float and the quantity as an Integer, so both strings must
        // parse as numbers.
        eventValue.put("af_price", Float.valueOf(singleModel.getPrice()));
        eventValue.put("af_content_id", singleModel.getPid());
        eventValue.put("af_content_type", singleModel.getName());
        eventValue.put("af_currency", "PHP");
    
        eventValue.put("af_quantity", Integer.valueOf(singleModel.getQuantity()));
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_add_to_cart", eventValue);
        
    }
    
    /**
     * Logs a removal with qty as the quantity. The Facebook and AppsFlyer events are sent at once,
     * and the Firebase event is sent only after the cart subtotal arrives from the server.
     */
    public void trackEventRemoveFromCartSmartech(CartModel singleModel, int qty) {
        
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("prid", singleModel.getPid()); //product id
        eventValues.put("name", singleModel.getName());
        eventValues.put("brand", singleModel.getManufacturer());
        eventValues.put("category", singleModel.getCategory_name());
        float price = Float.parseFloat(singleModel.getPrice());
        eventValues.put("price", Float.valueOf(price));
        eventValues.put("prqt", qty);
        eventValues.put("is_in_stock", "Yes");
        eventValues.put("currency", "PHP");
        eventValues.put("image", singleModel.getImage());
        eventValues.put("producturl", singleModel.getSlug());
        
        //remove from cart
        Bundle parameters = new Bundle();
        parameters.putString("fb_content_type", singleModel.getName());
        parameters.putString("fb_currency", "PHP");
        parameters.putString("fb_content", "");
        parameters.putString("_valueToSum", singleModel.getPrice());
        parameters.putString("fb_content_id", singleModel.getProduct_id());
        appEventsLogger.logEvent("Remove From Cart", parameters);
       
        // Without a connection only the Firebase event is skipped. The AppsFlyer event below is
        // still logged.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls;
            apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            
            HashMap<String, String> postData = new HashMap<>();
            postData.put("api_key", "YOUR_API_KEY");
            postData.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            postData.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            
            apiCalls.my_cart_items_json(postData).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    
                    Log.d(TAG, "API Call my_cart_items:" + response.body());
                    if (response.isSuccessful()) {
                        
                        String obj_string = new Gson().toJson(response.body());
                        
                        try {
                            JSONObject object = new JSONObject(obj_string);
                            JSONObject data_object = object.getJSONObject("data");
                            String status, msg;
                            status = data_object.getString("status");
                            
                            msg = data_object.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                
                                //get sub total
                                JSONObject jsonObject1 = data_object.getJSONObject("cart_details");
                                String cart_sub_total = jsonObject1.getString("cart_sub_total");
                                
                                // As in the add event, the Firebase value is the cart subtotal
                                // after the removal, and the discount uses the same show_price
                                // rule.
                                float value = Float.parseFloat(cart_sub_total);
                                
                                Bundle cart_bundle = new Bundle();
                                cart_bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                
                                cart_bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                cart_bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    cart_bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                                
                                double price = Double.parseDouble(singleModel.getPrice());
                                double discount = price;
    
                                if (!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") &&!singleModel.getShow_price().equals("0.00")) {
                                    discount = Double.parseDouble(singleModel.getShow_price());
                                }
                                if (!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")) {
                                    discount = discount - price;
                                }else{
                                    discount = 0;
                                }
                                
                                cart_bundle.putDouble("value", value);
                                cart_bundle.putString("item_id", singleModel.getPid());
                                cart_bundle.putString("item_name", singleModel.getName());
                                cart_bundle.putString("currency", "PHP");
                                cart_bundle.putDouble("discount", discount);
                                cart_bundle.putString("item_brand", singleModel.getManufacturer());
                                cart_bundle.putString("item_category", singleModel.getCategory_name());
                                cart_bundle.putString("item_category2", singleModel.getSubcategory_name());
                                cart_bundle.putString("item_category3", singleModel.getChildcategory_name());
                                cart_bundle.putString("item_category4", "");
                                cart_bundle.putString("item_category5", "");
                                cart_bundle.putString("item_variant", singleModel.getPackaging_type());
                                cart_bundle.putString("item_list_id", "");
                                cart_bundle.putString("item_list_name", "");
                                cart_bundle.putString("location_id", "");
                                cart_bundle.putDouble("price", Double.parseDouble(singleModel.getPrice()));
                                cart_bundle.putInt("quantity", qty);
                                
                                mFirebaseAnalytics.logEvent("remove_from_cart", cart_bundle);
                                Log.d("mFirebaseAnalytics:", "remove_from_cart");
                            }
                        } catch (JSONException je) {
                        }
                        
                    }
                }
                
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        }
        
        //apps flyer
        Map<String, Object> eventValues1 = new HashMap<String, Object>();
        // This runs right after the cart request is queued, so the AppsFlyer event is logged
        // before the Firebase event.
        eventValues1.put("af_content_id", singleModel.getPid());
        eventValues1.put("af_content_type", singleModel.getName());
        eventValues1.put("af_currency", "PHP");
        eventValues1.put("af_price", Float.valueOf(singleModel.getPrice()));
        eventValues1.put("af_quantity", qty);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "remove_from_cart", eventValues1);
        
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The activity is set again as the context that the network and preference helpers use.
        context = this;
    }
    
    /**
     * Closes the filter panel if it is open. Otherwise it finishes the activity, and when no
     * activity is below it in the task it first starts MainActivity so the user does not leave the
     * app.
     */
    public void goBack() {
        if (lay_custom_dialog.getVisibility() == View.VISIBLE) {
            lay_custom_dialog.setVisibility(View.GONE);
        } else {
            if (!isTaskRoot()) {
                finish();
            } else {
                Intent nxt = new Intent(context, MainActivity.class);
                startActivity(nxt);
                finish();
            }
        }
    }
    
    /**
     * Called after the floating image view has been dragged, and switches its background to the
     * orange circle drawable.
     */
    @Override
    public void onPositionChanged(View view) {
        li_image_view.setBackgroundResource(R.drawable.orange_circle);
    }
}
