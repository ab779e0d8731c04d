/*
 * Shows one product from the get_product endpoint and lets the user change its cart quantity, buy
 * it, like it, share it, ask to be notified about it and open its reviews. onCreate takes the
 * product id from a view link, the launch extras or a product URI, binds the views, attaches the
 * related-products adapter and starts callAPIItemList. That call's success handler fills every
 * widget, builds singleModel and only then wires the add, plus, minus, typed-quantity and buy
 * controls. Cart calls save the returned item count to the cart_item preference, and the badge is
 * redrawn from that preference.
 */
package ph.torbevik.app.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.tabs.TabLayout;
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
import ph.torbevik.app.adapter.RelatedProductAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityProductDetailBinding;
import ph.torbevik.app.model.CartModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that also serves as the click listener for the back button and as the drag listener for
 * the floating image view. Most fields are view references bound in init. The rest hold the loaded
 * product and screen state that the network callbacks and click handlers share, so they only hold
 * meaningful values after a successful product load.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, DraggableListener {
    /**
     * Set to this activity in onCreate and again in onStart. Every request builder, preference
     * read, toast context and Glide call in this class goes through it.
     */
    Context context;
    GlobalMethods gm;
    ImageView img_back, img_blog, img_plus, img_minus,img_facebook, img_twitter, img_whatsapp, img_cat_image, img_menu_cart;
    RequestManager mRequestManager;
    TextView txt_toolbar_title, txt_manufacturer, txt_rd, txt_sd, txt_molecule, txt_package_type, txt_category, txt_price, txt_mrp_price,
            txt_offer_percentage, txt_description, txt_add, txt_buy, txt_stock, txt_strength, txt_strength_top, txt_cart_badge, txt_notes,txt_title;
    EditText txt_quantity, editTextCurrentQtyProduct;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main,li_image_view, lay_related_products, lay_note, lay_rd, lay_sd;
    private com.toptoche.searchablespinnerlibrary.SearchableSpinner spinnerProvince;
    RecyclerView recycler_view_cart;
    RelatedProductAdapter sAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    ActivityProductDetailBinding binding;
    private static final String TAG = "ProductDetailActivity";
    Bundle bundle;
    String id = "";
    String title = "";
    String url_share = "";
    int isFocusProduct = 0;
    CartModel currentModelProduct = null;
    /**
     * tab_list and tab_detail are parallel lists: index i holds the padded title and the HTML body
     * of the tab at position i in binding.tabs, and the tab listener relies on that to look up
     * content by position. province_names and province_ids are filled one row at a time, so a
     * spinner position indexes both lists alike.
     */
    List<String> province_names, province_ids, tab_list = new ArrayList<>(), tab_detail =  new ArrayList<>();;
    /**
     * Value chosen in the province spinner. An empty string means no selection, and selectProvince
     * then hides both delivery rows.
     */
    String province = "";
    /**
     * Related products shown by sAdapter. The adapter holds this same list object, so a reload
     * clears and refills it in place and then calls notifyDataSetChanged rather than replacing the
     * list.
     */
    List<CartModel> sList = new ArrayList<>();
    /**
     * True while the add, plus or minus handler writes to txt_quantity itself. The TextWatcher
     * checks it, so those programmatic setText calls do not post a second, delayed cart update.
     */
    boolean isPlusMinus = false;
    /**
     * The product on screen, built from item_data after a successful load and null before that.
     * The notify, review, buy, quantity and analytics code all read and update this one object.
     */
    CartModel singleModel;
    /**
     * Delivery-day settings from the last product response. selectProvince reads its keys when a
     * province is picked.
     */
    JSONObject site_setting;
    /**
     * Average rating text from the last load, passed to the review list screen as the rating
     * extra.
     */
    String avg_rating_intent = "";
    AppEventsLogger appEventsLogger;
    /**
     * Set by handleIntent when the screen is opened with ACTION_VIEW and a data URI. When set,
     * onCreate skips the extras lookup and backActivity rebuilds the task around MainActivity.
     * Nothing in this class sets it back to false.
     */
    boolean via_link = false;
    /**
     * Wishlist state, taken first from the server's wishlist flag and then flipped only after a
     * successful add_to_wishlist response. It therefore follows what the server accepted rather
     * than each tap.
     */
    boolean liked=false;;
    /**
     * Resolves the product id in three steps, each able to override the one before: handleIntent
     * reads an ACTION_VIEW URI, the extras are read only when no link was found, and a data URI
     * with the product prefix replaces both. init must bind the views before any title text is
     * set. loadProduct must attach sAdapter before callAPIItemList, because the response calls
     * notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the secondary dex files before super.onCreate, so classes they contain can be
        // loaded during the rest of creation.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        // View binding supplies the tabs, web view, like, share, notify and review views. The
        // remaining views are looked up by id in init from this same inflated layout.
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        gm = new GlobalMethods(this);
        mRequestManager = Glide.with(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);
        // Runs before the extras check below, so via_link is already known when that check decides
        // whether to read id and title from the bundle.
        handleIntent(getIntent());

        // For a normal in-app launch, id and title come from the extras. With no bundle, both keep
        // their initial empty strings.
        if (!via_link) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                id = bundle.getString("id");
                title = bundle.getString("title");
            }
        }

        // Check if the activity was launched via a deep link
        Uri deepLinkUri = getIntent().getData();
        System.out.println("deeplinkingcallback   :- " + deepLinkUri);
        // This check reads the URI text whatever the intent action is, so it can override an id
        // that handleIntent or the extras already set.
        if (deepLinkUri != null) {
            // Handle the deep link and extract the ID
            String deepLink = deepLinkUri.toString();
            // Only URIs with this product prefix are used here. The id is the text after the last
            // slash, so a URI ending in /123 gives id 123, and a URI ending in a slash gives an
            // empty id. The toolbar title is then fixed to Products.
            if (deepLink.startsWith("getmedsapp://product")) {
                // Extract the product ID from the deep link
                String deepLinkID = deepLink.substring(deepLink.lastIndexOf("/") + 1);
                Log.i(TAG, "deeplinkingcallback deepLinkID: " + deepLinkID);
                id = deepLinkID;
                title = "Products";
            }
        }


        // Both lists must exist before callAPIItemList, whose success handler clears and refills
        // them.
        province_names = new ArrayList<>();
        province_ids = new ArrayList<>();

        // init binds the views that the title, adapter and visibility calls below use, so these
        // calls cannot move above it.
        init();
        listener();
        // Shows the title resolved above until the response replaces the in-page title with
        // product_name. The toolbar title is not changed by the response.
        txt_toolbar_title.setText(title);
        // Attaches sAdapter to sList before the request starts. The response handler then
        // refreshes the adapter instead of creating a new one.
        loadProduct();
        // The content stays hidden behind the progress bar until the product response has been
        // fully applied.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        // The cart icon and the badge both open the same cart dialog.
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
        // The wishlist toggle needs a logged-in user; without one it opens LoginActivity. It sends
        // type 0 to take a liked product out and 1 to add it. liked itself changes only in the
        // response handler.
        binding.layLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                    if (liked) {
                        callAPIAddItemToWishList(id, "0");
                    } else {
                        callAPIAddItemToWishList(id, "1");
                    }
                } else {
                    startActivity(new Intent(ProductDetailActivity.this, LoginActivity.class));
                }
            }
        });
        // Shares url_share as plain text through the system chooser, with no chooser title.
        // url_share holds the product slug after a load and is empty before one.
        binding.layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, url_share);
                intent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(intent, null);
                startActivity(shareIntent);

            }
        });

        // Logged-in users go straight to the notify endpoint with their stored profile fields.
        // Guests get ProductNotifyActivity with the product id, so the details can be entered
        // there.
        binding.txtNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                   callAPINotify();
                }else {
                    startActivity(new Intent(ProductDetailActivity.this, ProductNotifyActivity.class).putExtra("product_id",singleModel.getProduct_id()));
                }

            }
        });

        // Both review actions pass the product id from singleModel. The review list also receives
        // the average rating text from the last load.
        binding.linearWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductDetailActivity.this, ProductWriteReviewActivity.class).putExtra("product_id",singleModel.getProduct_id()));
            }
        });
        binding.imgReviewFurther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductDetailActivity.this, ProductReviewListActivity.class).putExtra("product_id",singleModel.getProduct_id()).putExtra("rating",avg_rating_intent));
            }
        });

        // Schedules the page-view event instead of sending it while creation is still running.
        trackScreenViewed();
    }


    /**
     * Posts the Page Browse event to the main looper 500 ms later, with this activity's simple
     * class name as screen_name.
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> trackingData = new HashMap<>();
            trackingData.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", trackingData);
        }, 500);
    }

    /**
     * Lays out related products in a vertical LinearLayoutManager. setHasFixedSize tells the
     * RecyclerView that adapter content changes do not change its own size, so it can skip
     * resizing itself on each notifyDataSetChanged.
     */
    public void loadProduct() {
        sAdapter = new RelatedProductAdapter(sList, context, this);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(layoutManager);
        recycler_view_cart.setAdapter(sAdapter);
    }

    /**
     * Creates a new DialogCart on each tap and shows it through the support fragment manager under
     * the tag "tag".
     */
    public void showDialogCart() {
        DialogCart fragment = DialogCart.newInstance();
        fragment.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Binds the views that are not reached through binding and sets their first state. The
     * related-products section starts hidden and is shown only when a response brings at least one
     * related product.
     */
    public void init() {
        img_menu_cart = (ImageView) findViewById(R.id.img_menu_cart);
        lay_related_products = (LinearLayout) findViewById(R.id.lay_related_products);
        lay_related_products.setVisibility(View.GONE);
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        lay_sd = (LinearLayout) findViewById(R.id.lay_sd);
        lay_rd = (LinearLayout) findViewById(R.id.lay_rd);
        txt_sd = (TextView) findViewById(R.id.txt_sd);
        txt_rd = (TextView) findViewById(R.id.txt_rd);
        spinnerProvince = (com.toptoche.searchablespinnerlibrary.SearchableSpinner) findViewById(R.id.spinnerProvince);
        // Title and confirm text of the searchable spinner's selection dialog.
        spinnerProvince.setTitle("Select Province");
        spinnerProvince.setPositiveButton("OK");
        txt_cart_badge = (TextView) findViewById(R.id.txt_cart_badge);
        lay_note = (LinearLayout) findViewById(R.id.lay_note);
        txt_notes = (TextView) findViewById(R.id.txt_notes);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_strength = (TextView) findViewById(R.id.txt_strength);
        txt_strength_top = (TextView) findViewById(R.id.txt_strength_top);
        txt_manufacturer = (TextView) findViewById(R.id.txt_manufacturer);
        txt_molecule = (TextView) findViewById(R.id.txt_molecule);
        txt_package_type = (TextView) findViewById(R.id.txt_package_type);
        txt_category = (TextView) findViewById(R.id.txt_category);
        txt_price = (TextView) findViewById(R.id.txt_price);
        txt_mrp_price = (TextView) findViewById(R.id.txt_mrp_price);
        txt_offer_percentage = (TextView) findViewById(R.id.txt_offer_percentage);
        txt_description = (TextView) findViewById(R.id.txt_description);
        txt_stock = (TextView) findViewById(R.id.txt_stock);
        txt_add = (TextView) findViewById(R.id.txt_add);
        txt_quantity = (EditText) findViewById(R.id.txt_quantity);
        txt_buy = (TextView) findViewById(R.id.txt_buy);
        img_minus = (ImageView) findViewById(R.id.img_minus);
        img_plus = (ImageView) findViewById(R.id.img_plus);
        img_blog = (ImageView) findViewById(R.id.img_blog);
        img_facebook = (ImageView) findViewById(R.id.img_facebook);
        img_twitter = (ImageView) findViewById(R.id.img_twitter);
        img_whatsapp = (ImageView) findViewById(R.id.img_whatsapp);
        img_cat_image = (ImageView) findViewById(R.id.img_cat_image);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        li_image_view = (LinearLayout) findViewById(R.id.li_image_view);
        img_back = (ImageView) findViewById(R.id.img_back);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);

        // Makes the floating image view draggable. NON_STICKY leaves it where it is dropped
        // instead of snapping to an edge, moves are animated, and this activity receives
        // onPositionChanged.
        new DraggableView.Builder<>(li_image_view)
                .setStickyMode(DraggableView.Mode.NON_STICKY)
                .setAnimated(true)
                .setListener(this)
                .build();

        // Tapping the floating view starts MainActivity without clearing the back stack, so this
        // screen stays underneath it.
        li_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MainActivity.class);
                startActivity(i);

            }
        });

        // On each tab change, loads that tab's HTML from tab_detail into the web view with
        // JavaScript enabled and no base URL. This depends on the tab position and the list index
        // staying equal.
        binding.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Update the WebView when a tab is selected
                int selectedTabPosition = tab.getPosition();
                String tabContent = tab_detail.get(selectedTabPosition);
                binding.webdata.getSettings().setJavaScriptEnabled(true);
                binding.webdata.loadDataWithBaseURL(null, tabContent, "text/html", "UTF-8", null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Do nothing when a tab is unselected
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing when a tab is reselected
            }
        });

        // title here is the value resolved in onCreate. A successful response later overwrites
        // this view with product_name.
        txt_title.setText(title);
    }

    /**
     * lay_loading also gets a click listener. onClick ignores its id, but a clickable overlay
     * takes the taps made while a request runs instead of passing them to the views beneath it.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    /**
     * Only img_back is acted on. Clicks from the loading overlay fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            backActivity();
        }

    }

    /**
     * Shows delivery estimates from site_setting for the chosen province. An empty province hides
     * both rows. ncr in any letter case shows the same-day and regular rows from the ncr keys. Any
     * other value shows only the regular row from other_regular_delivery_days. If a key is
     * missing, the JSONException is swallowed and the visible row keeps its previous text.
     */
    public void selectProvince() {
        if (province.equals("")) {
            lay_sd.setVisibility(View.GONE);
            lay_rd.setVisibility(View.GONE);
        } else {
            // Lowercases the field itself, so NCR and ncr both match below and later reads of
            // province see the lowercase form.
            province = province.toLowerCase();
            if (province.equals("ncr")) {
                lay_sd.setVisibility(View.VISIBLE);
                lay_rd.setVisibility(View.VISIBLE);
                try {
                    // The text is the prefix, the raw setting value and Days. A setting of 1
                    // therefore reads Same Day Delivery - 1 Days.
                    txt_sd.setText("Same Day Delivery - " +  site_setting.getString("ncr_fast_delivery_days") +" Days");
                    txt_rd.setText("Regular Delivery - " +  site_setting.getString("ncr_regular_delivery_days") +" Days");
                } catch (JSONException e) {

                }
            } else {
                lay_sd.setVisibility(View.GONE);
                lay_rd.setVisibility(View.VISIBLE);
                try {
                    txt_rd.setText("Regular Delivery - " +  site_setting.getString("other_regular_delivery_days") +" Days");
                } catch (JSONException e) {

                }
            }
        }
    }

    /**
     * Loads the product for the current id and rebuilds the whole screen from the response. The
     * request carries the stored user and temporary user ids. On status true it fills tabs,
     * rating, review, wishlist, provinces, related products and item details, builds singleModel
     * and wires the cart controls, and only then shows lay_main. A JSONException or an
     * unsuccessful response leaves lay_main hidden and shows the some_error string.
     */
    public void callAPIItemList() {
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params_map.put("id", id);
            Log.d(TAG, "API Call body :" + params_map.toString());
            Call<JsonObject> call = request.get_product(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // All three views are hidden on every response. lay_main becomes visible again
                    // only at the very end of a fully parsed successful response.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_product url:https://shop.example/api_v8/get_product");
                    Log.d(TAG, "API Call get_product parameters:" + params_map.toString());
                    Log.d(TAG, "API Call get_product response:" + response.body());
                    if (response.isSuccessful()) {
                        // Gson turns the JsonObject body back into text so org.json can walk it.
                        // Everything the screen reads sits under data, and a missing key anywhere
                        // below throws JSONException and jumps to the catch.
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            // Status is compared without regard to case, so TRUE and true both
                            // count. Any other value shows msg and keeps lay_main hidden.
                            if (status.equalsIgnoreCase("true")) {
                                // Both lists and the tabs are cleared so that tab positions keep
                                // lining up with the content strings on reload.
                                tab_list.clear();
                                tab_detail.clear();
                                binding.tabs.removeAllTabs();

                                // Each entry of product_tabs supplies a title and an HTML content
                                // string. Both are appended at the same index in the two lists.
                                JSONArray tab_array = data.getJSONArray("product_tabs");
                                for (int i = 0; i < tab_array.length(); i++) {
                                    JSONObject tab_object = tab_array.getJSONObject(i);
                                    // This local title shadows the field, so the toolbar title is
                                    // not touched. Two spaces on each side pad the label: a title
                                    // of FAQ becomes two spaces, FAQ, two spaces.
                                    String title = "  " + tab_object.getString("title") + "  " ;
                                    String content = tab_object.getString("content");
                                    tab_list.add(title);
                                    tab_detail.add(content);

                                    // Inserting at index i keeps each tab's position equal to its
                                    // list index. TabLayout selects the first tab added to an
                                    // empty layout, so the selected position read below is 0
                                    // whenever the array is non-empty.
                                    binding.tabs.addTab(binding.tabs.newTab()
                                                    .setText(tab_list.get(i)),
                                            i);

                                }

                                Log.d("fdsf", "fdsfs: "+data.getJSONArray("product_tabs"));

                                // With no tabs, the tab strip and the web view container are
                                // hidden. Otherwise the selected tab's HTML is loaded the same way
                                // the tab listener loads it.
                                if (tab_list.isEmpty()){
                                    binding.RLTab.setVisibility(View.GONE);
                                    binding.liTabData.setVisibility(View.GONE);
                                }else {
                                    int selectedTabPosition = binding.tabs.getSelectedTabPosition();
                                    String tabContent = tab_detail.get(selectedTabPosition);
                                    binding.webdata.getSettings().setJavaScriptEnabled(true);
                                    binding.webdata.loadDataWithBaseURL(null, tabContent, "text/html", "UTF-8", null);
                                }

                                // The rating text drives the stars, the caption and the extra for
                                // the review list. For example, 4.5 sets 4.5 stars and reads 4.5
                                // out of 5. Disabling the bar makes it display-only.
                                String avg_rating=data.getString("avg_rating");
                                avg_rating_intent=data.getString("avg_rating");
                                binding.itemrating.setEnabled(false);
                                binding.itemrating.setRating(Float.parseFloat(avg_rating));
                                binding.txtRating.setText(avg_rating+" out of 5");


                                // The write-review row is visible only when is_write_review is 1
                                // and is_reviewed is not 1. Every other pair of values hides it.
                                String is_write_review=data.getString("is_write_review");
                                String is_reviewed=data.getString("is_reviewed");
                                if(is_write_review.equals("1")){
                                    binding.linearWriteReview.setVisibility(View.VISIBLE);
                                    if(is_reviewed.equals("1")){
                                        binding.linearWriteReview.setVisibility(View.GONE);
                                    }
                                }else {
                                    binding.linearWriteReview.setVisibility(View.GONE);
                                }


                                // Sets liked and the heart icon from the server flag. Only 1
                                // counts as liked, so the next like tap sends the opposite of what
                                // the server last reported.
                                String wishlist=data.getString("wishlist");
                                if (wishlist.equals("1")){
                                    liked=true;
                                    binding.imgLike.setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_liked));
                                }else {
                                    liked=false;
                                    binding.imgLike.setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_like));
                                }

                                // Provinces are cleared and refilled on every load. Each row adds
                                // to both lists at the same index.
                                province_names.clear();
                                province_ids.clear();
                                JSONArray result2 = data.getJSONArray("provinces");
                                for (int a = 0; a < result2.length(); a++) {
                                    JSONObject jobj = result2.getJSONObject(a);
                                    String name = jobj.getString("name");
                                    // This local id shadows the product id field, so the field
                                    // keeps the product id while the loop runs.
                                    var id = jobj.getString("name");
                                    province_names.add(name);
                                    province_ids.add(id);
                                }
                                // Each load installs a new adapter and a new selection listener on
                                // the spinner, replacing the previous ones.
                                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, province_names);
                                spinnerProvince.setAdapter(adapter2);
                                spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                        ((TextView) arg0.getChildAt(0)).setTextColor(Color.BLACK);
                                        // Position arg2 indexes province_ids, which was filled in
                                        // the same order as the names shown, and selectProvince
                                        // then updates the delivery rows.
                                        province = province_ids.get(arg2);
                                        selectProvince();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {
                                        // Clearing the selection empties province, which hides
                                        // both delivery rows.
                                        province = "";
                                        selectProvince();
                                    }
                                });

                                // Stored for selectProvince, which reads the delivery-day keys
                                // from it when a province is picked.
                                site_setting = data.getJSONObject("site_setting");

                                // Related products are rebuilt in place in the list the adapter
                                // holds. CartModel fields this response does not carry are passed
                                // as empty strings.
                                sList.clear();
                                JSONArray result3 = data.getJSONArray("related_products");
                                for (int a = 0; a < result3.length(); a++) {
                                    JSONObject jobj = result3.getJSONObject(a);
                                    String category_id = jobj.getString("category_id");
                                    String pid = jobj.getString("pid");
                                    String product_id = jobj.getString("product_id");
                                    String name = jobj.getString("name");
                                    String slug = jobj.getString("slug");
                                    String stock_quantity = jobj.getString("stock_quantity");
                                    String quantity = jobj.getString("quantity");
                                    String price = jobj.getString("price");
                                    String strength = jobj.getString("strength");
                                    String manufacturer = jobj.getString("manufacturer");
                                    String medicine_form = jobj.getString("medicine_form");
                                    String molecule = jobj.getString("molecule");
                                    String sub_total = jobj.getString("sub_total");
                                    String show_price = jobj.getString("show_price");
                                    String offer_percentage = jobj.getString("offer_percentage");
                                    String image = jobj.getString("image");
                                    String sm_category = jobj.getString("sm_category");
                                    String sm_subcategory = jobj.getString("sm_subcategory");
                                    String sm_subcategory_2 = jobj.getString("sm_subcategory_2");
                                    String generic_name = jobj.getString("generic_name");
                                    String packing_type = jobj.getString("packing_type");
                                    String product_type = jobj.getString("product_type");
                                    sList.add(new CartModel(product_id, name, slug, stock_quantity, quantity, price, strength, manufacturer,
                                            medicine_form, molecule, sub_total, show_price, offer_percentage, image,pid,
                                            sm_category,sm_subcategory,sm_subcategory_2,  category_id,generic_name,packing_type,"","",product_type));
                                }

                                // The section is shown only when at least one related product came
                                // back, and hidden again on a reload that brings none.
                                if (result3.length() > 0) {
                                    lay_related_products.setVisibility(View.VISIBLE);
                                } else {
                                    lay_related_products.setVisibility(View.GONE);
                                }
                                sAdapter.notifyDataSetChanged();

                                // item_data describes the main product. Its fields fill the detail
                                // rows below and then singleModel.
                                JSONObject item_data = data.getJSONObject("item_data");

                                // Html.fromHtml renders the bold labels. The values are inserted
                                // as they arrive, so any markup inside them is rendered as well.
                                txt_strength_top.setText(Html.fromHtml(item_data.getString("strength")));
                                txt_strength.setText(Html.fromHtml("<b>Strength:</b> "+item_data.getString("strength")));
                                txt_molecule.setText(Html.fromHtml("<b>Generic Name:</b> "+item_data.getString("molecule")));
                                txt_package_type.setText(Html.fromHtml("<b>Packaging Type:</b> "+item_data.getString("packing_type")));
                                txt_category.setText(Html.fromHtml("<b>Categories:</b> "+item_data.getString("category_name")));
                                // The peso sign is followed by purchase_price as sent, so 120.00
                                // is shown as the peso sign, a space and 120.00.
                                txt_price.setText("\u20B1 "+item_data.getString("purchase_price"));
                                txt_title.setText(item_data.getString("product_name"));

                                // Stock label rules: 10 or more is In Stock in green, 1 to 9 is
                                // Low in Stock in red, and 0 or less is Out of Stock in red, which
                                // also swaps the cart buttons for the notify views. A value of 7
                                // gives Low in Stock. An empty value skips all of this, and the
                                // label keeps whatever state it already had.
                                String qty_in_stock = item_data.getString("qty_in_stock");
                                if (!qty_in_stock.equals("")) {
                                    int count = Integer.parseInt(qty_in_stock);
                                    if (count >= 10) {
                                        txt_stock.setVisibility(View.VISIBLE);
                                        txt_stock.setText("In Stock");
                                        txt_stock.setTextColor(getResources().getColor(R.color.main_green_color));
                                    } else if (count > 0 && count < 10) {
                                        txt_stock.setVisibility(View.VISIBLE);
                                        txt_stock.setText("Low in Stock");
                                        txt_stock.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                                    }else if (count <= 0){
                                        txt_stock.setVisibility(View.VISIBLE);
                                        txt_stock.setText("Out of Stock");
                                        binding.layCartBtn.setVisibility(View.GONE);
                                        binding.txtNotify.setVisibility(View.VISIBLE);
                                        binding.txtNotifyme.setVisibility(View.VISIBLE);
                                        txt_stock.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                                    }
                                }
                                // The struck-through show_price is the price before the offer. The
                                // offer text is the raw percentage plus % OFF, so 15 becomes 15%
                                // OFF. Only the exact strings 0 and 0.00 hide both views.
                                String offer_percentage = item_data.getString("offer_percentage");
                                String show_price = item_data.getString("show_price");
                                txt_mrp_price.setText("\u20B1 "+show_price);
                                // ORs the strike-through and anti-alias flags into the existing
                                // paint flags, leaving the other flags set.
                                txt_mrp_price.setPaintFlags(txt_mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                txt_offer_percentage.setText(offer_percentage + "% OFF");
                                if(offer_percentage.equals("0.00") || offer_percentage.equals("0")) {
                                    txt_mrp_price.setVisibility(View.GONE);
                                    txt_offer_percentage.setVisibility(View.GONE);
                                }
                                String brand_name = item_data.getString("brand_name");
                                // Manufacturer, description and rx_product_note each hide their
                                // view when empty, and otherwise render their value as HTML and
                                // show the view.
                                if (brand_name.equals("")) {
                                    txt_manufacturer.setVisibility(View.GONE);
                                } else {
                                    txt_manufacturer.setText(Html.fromHtml("<b>Manufacturer:</b> "+item_data.getString("brand_name")));
                                    txt_manufacturer.setVisibility(View.VISIBLE);
                                }
                                String description = item_data.getString("description");
                                if (description.equals("")) {
                                    txt_description.setVisibility(View.GONE);
                                } else {
                                    txt_description.setText(Html.fromHtml(item_data.getString("description")));
                                    txt_description.setVisibility(View.VISIBLE);
                                }
                                String rx_product_note = item_data.getString("rx_product_note");
                                if (rx_product_note.equals("")) {
                                    lay_note.setVisibility(View.GONE);
                                } else {
                                    txt_notes.setText(Html.fromHtml(item_data.getString("rx_product_note")));
                                    lay_note.setVisibility(View.VISIBLE);
                                }
                                String quantity = item_data.getString("quantity");
                                // Set before the TextWatcher below is attached, so filling in the
                                // cart quantity on the first load does not post a cart update.
                                txt_quantity.setText(quantity);
                                String app_item_image= item_data.getString("image").replaceAll("\\/", "/");
                                // An empty image string skips loading and leaves img_blog
                                // unchanged. Glide is given the application context, so the
                                // request is tied to that context rather than to this activity.
                                if (!app_item_image.equals("")) {
                                    if (context != null) {
                                        Glide.with(context.getApplicationContext())
                                                .load(app_item_image)
                                                .into(img_blog);
                                    }
                                }

                                // Builds singleModel from item_data, with empty strings for the
                                // fields this response does not supply. Every handler wired below
                                // reads and updates this one object.
                                singleModel = new CartModel(item_data.getString("product_id"), item_data.getString("product_name"),
                                        item_data.getString("slug"), item_data.getString("stock_quantity"),
                                        item_data.getString("quantity"), item_data.getString("unit_sale_price"),
                                        item_data.getString("strength"), item_data.getString("brand_name"), "", "",
                                        "", item_data.getString("show_price"), "", item_data.getString("image"),
                                        item_data.getString("pid"), item_data.getString("sm_category"), item_data.getString("sm_subcategory"),
                                        item_data.getString("sm_subcategory_2"), item_data.getString("category_id"),
                                        item_data.getString("generic_name"), item_data.getString("packing_type"),
                                        "","","",item_data.getString("type"));


                                // The share text is the slug exactly as the server sent it.
                                url_share = singleModel.getSlug();

                                // Product-view analytics fire once for each successful load, using
                                // the model built just above.
                                trackEventProductView(singleModel);
                                // A cart quantity of 0 shows only the Add button, and any other
                                // value shows the minus, field and plus stepper. The handlers
                                // below keep these four views switching together in the same way.
                                if (singleModel.getQuantity().equals("0")) {
                                    txt_add.setVisibility(View.VISIBLE);
                                    txt_quantity.setVisibility(View.GONE);
                                    img_minus.setVisibility(View.GONE);
                                    img_plus.setVisibility(View.GONE);
                                } else {
                                    txt_add.setVisibility(View.GONE);
                                    txt_quantity.setVisibility(View.VISIBLE);
                                    img_minus.setVisibility(View.VISIBLE);
                                    img_plus.setVisibility(View.VISIBLE);
                                }
                                // Add sets quantity 1, with isPlusMinus raised around the setText
                                // so the watcher skips it, then sends 1 to the cart and schedules
                                // the add-to-cart analytics. The flag can be lowered straight
                                // after, because the watcher runs synchronously inside setText.
                                txt_add.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        singleModel.setQuantity("1");
                                        isPlusMinus = true;
                                        txt_quantity.setText("1");
                                        txt_add.setVisibility(View.GONE);
                                        txt_quantity.setVisibility(View.VISIBLE);
                                        img_minus.setVisibility(View.VISIBLE);
                                        img_plus.setVisibility(View.VISIBLE);
                                        callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(1));
                                        isPlusMinus = false;
                                        trackEventAddToCartSmartech(singleModel);
                                    }
                                });


                                // Minus treats an empty or 0 field as 1. From 1 it removes the
                                // item from the cart and shows Add again. Otherwise it decrements,
                                // so 3 becomes 2, and sends the new total through
                                // callAPIAddToCart. If the new total is above stock_quantity, the
                                // field and the model keep it and a toast appears instead of the
                                // request.
                                img_minus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        isPlusMinus = true;
                                        String quantity = txt_quantity.getText().toString();
                                        if (quantity.equals("") || quantity.equals("0")) {
                                            quantity = "1";
                                        }
                                        int value = Integer.valueOf(quantity);
                                        if (value == 1) {
                                            singleModel.setQuantity("0");
                                            txt_quantity.setText("0");
                                            txt_add.setVisibility(View.VISIBLE);
                                            txt_quantity.setVisibility(View.GONE);
                                            img_minus.setVisibility(View.GONE);
                                            img_plus.setVisibility(View.GONE);
                                            callAPIRemoveItemFromCart(singleModel.getProduct_id());
                                            trackEventRemoveFromCartSmartech(singleModel,-1);
                                        } else {
                                            int setQty=value - 1;
                                            singleModel.setQuantity(String.valueOf(setQty));
                                            txt_quantity.setText(String.valueOf(setQty));
                                            txt_add.setVisibility(View.GONE);
                                            txt_quantity.setVisibility(View.VISIBLE);
                                            img_minus.setVisibility(View.VISIBLE);
                                            img_plus.setVisibility(View.VISIBLE);
                                            if (Integer.valueOf(setQty) > Integer.valueOf(singleModel.getStock_quantity())) {
                                                Toast.makeText(context, "Please enter a valid quantity between 1 and " + singleModel.getStock_quantity(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(setQty));
                                                trackEventRemoveFromCartSmartech(singleModel,-1);
                                            }
                                        }
                                        isPlusMinus = false;
                                    }
                                });

                                // Plus treats an empty or 0 field as 0 and adds one, so the first
                                // press gives 1. If the result exceeds stock_quantity, for example
                                // 6 against a stock of 5, it shows a toast and changes nothing.
                                // Otherwise it updates the model, the field, the cart and the
                                // add-to-cart analytics.
                                img_plus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        isPlusMinus = true;
                                        String quantity = txt_quantity.getText().toString();
                                        if (quantity.equals("") || quantity.equals("0")) {
                                            quantity = "0";
                                        }
                                        int value = Integer.valueOf(quantity);
                                        int setQty=value+1;
                                        if(setQty> Integer.valueOf(singleModel.getStock_quantity())){
                                            Toast.makeText(context, "Please enter a valid quantity between 1 and " + singleModel.getStock_quantity(), Toast.LENGTH_SHORT).show();
                                        }else {
                                            singleModel.setQuantity(String.valueOf(setQty));
                                            txt_quantity.setText(String.valueOf(setQty));
                                            txt_add.setVisibility(View.GONE);
                                            txt_quantity.setVisibility(View.VISIBLE);
                                            img_minus.setVisibility(View.VISIBLE);
                                            img_plus.setVisibility(View.VISIBLE);
                                            callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(setQty));
                                            trackEventAddToCartSmartech(singleModel);
                                        }
                                        isPlusMinus = false;

                                    }
                                });

                                // Handles typing directly into the quantity field. Each edit not
                                // made by the buttons posts a runnable that, two seconds later,
                                // reads whatever the field holds at that moment. Several quick
                                // edits therefore each post a request carrying the final text.
                                txt_quantity.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (isPlusMinus) {
                                            // plus or minus button is in action
                                        } else {
                                            final Handler handler = new Handler();
                                            // The delayed runnable reads the field again instead
                                            // of using the edited text, so it sends the value
                                            // present two seconds later. Empty or 0 shows the
                                            // stock range instead of a request.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String quantity=txt_quantity.getText().toString();
                                                    if(quantity.equals("")||quantity.equals("0")){
                                                        gm.showToastTop("Available stock "+singleModel.getStock_quantity()+", to proceed select quantity between 1 to "+ singleModel.getStock_quantity());
                                                    }else {
                                                        int value=Integer.valueOf(quantity);
                                                        callAPIAddToCart(singleModel.getProduct_id(), String.valueOf(value));
                                                        trackEventAddToCartSmartech(singleModel);
                                                    }

                                                }
                                            }, 2000);


                                        }
                                    }
                                });


                                // Buy always sends quantity 1 through callAPIBuy, which opens
                                // checkout once the cart call succeeds.
                                txt_buy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        callAPIBuy(singleModel.getProduct_id(), "1");
                                    }
                                });

                                // Shown last, so a JSONException anywhere above leaves the content
                                // hidden.
                                lay_main.setVisibility(View.VISIBLE);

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

                // A transport failure hides the loading views and the content and shows the
                // some_error string.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            // Without a connection no request is made. The loading views are hidden, the content
            // stays hidden and the network_error string is shown.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }


    /**
     * backActivity runs before the default back handling. For a link launch, it has already
     * finished this activity and started a fresh MainActivity task by the time super runs.
     */
    @Override
    public void onBackPressed() {
        backActivity();
        super.onBackPressed();
    }

    /**
     * Redraws the badge each time the screen returns, because the cart_item preference may have
     * changed while another screen was in front. The null check skips this if the badge view is
     * not bound yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (txt_cart_badge != null) {
            updateCartBadge();
        }
    }

    /**
     * The badge mirrors the cart_item preference, which defaults to 0. Exactly 0 hides it, and any
     * other string is shown as it is.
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
     * Sends product_id and quantity to add_item_to_cart_json with the stored user ids. Callers
     * pass the new total shown in the field, for example 2 after pressing minus on 3. On status
     * true, the returned cart_total_item is saved to cart_item and the badge redrawn. The overlay
     * shows while the call runs and is hidden on every outcome.
     */
    public void callAPIAddToCart(String product_id, String quantity) {
        lay_loading.setVisibility(View.VISIBLE);
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params_map.put("product_id", product_id);
            params_map.put("quantity", quantity);
            Call<JsonObject> call = request.add_item_to_cart_json(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject cart_details = data.getJSONObject("cart_details");
                                String cart_total_item = cart_details.getString("cart_total_item");
                                // Saving the count before updateCartBadge matters, because the
                                // badge reads the preference rather than this local value.
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                updateCartBadge();
                                gm.showToastTop(msg);
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Same flow as callAPIAddToCart, but against remove_item_from_cart_json and sending only the
     * product id. The minus handler uses it when the quantity drops from 1.
     */
    public void callAPIRemoveItemFromCart(String product_id) {
        lay_loading.setVisibility(View.VISIBLE);
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params_map.put("product_id", product_id);
            Call<JsonObject> call = request.remove_item_from_cart_json(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call remove_item_from_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject cart_details = data.getJSONObject("cart_details");
                                String cart_total_item = cart_details.getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                updateCartBadge();
                                gm.showToastTop(msg);
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Adds quantity 1 through the same endpoint as the cart calls. On status true it saves the new
     * count, redraws the badge and opens CheckoutActivity. Any other outcome stays on this screen
     * and shows a toast.
     */
    public void callAPIBuy(String product_id, String quantity) {
        lay_loading.setVisibility(View.VISIBLE);
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params_map.put("product_id", product_id);
            params_map.put("quantity", quantity);
            Call<JsonObject> call = request.add_item_to_cart_json(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject cart_details = data.getJSONObject("cart_details");
                                String cart_total_item = cart_details.getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_total_item);
                                updateCartBadge();

                                // The extras carry the product id as buy_product and an empty
                                // refill_order_id.
                                Intent intent = new Intent(context, CheckoutActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("refill_order_id", "");
                                bundle.putString("buy_product", product_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * super.onNewIntent does not replace getIntent, so the new intent is handed to handleIntent
     * directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // A link delivered to the running screen shows its product.
        callAPIItemList();
    }

    /**
     * Only ACTION_VIEW intents with a data URI change state: the last path segment becomes id and
     * via_link is set. Any other intent leaves both fields as they were.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            id = data.getLastPathSegment();
            via_link = true;
        }
    }

    /**
     * Returns true if any task reported by getRunningTasks has a base activity from this app's
     * package. On current Android versions that call is limited to the caller's own tasks.
     */
    public static boolean isRunning(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }
        return false;
    }

    /**
     * Compares the given class's canonical name with each reported task's base activity class
     * name, ignoring case. It returns true only when that class is the root of one of the reported
     * tasks.
     */
    protected Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }

    /**
     * For a link launch, it finishes and starts MainActivity with NEW_TASK and CLEAR_TASK, which
     * together clear the existing task and leave MainActivity as its only activity. A normal
     * launch goes to goBack.
     */
    public void backActivity() {

        if (via_link == true) {
            finish();
            Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
        } else {
            goBack();
        }
    }

    /**
     * Logs the product view three ways. The Firebase view_item event waits for my_cart_items_json
     * to return status true, because its value is the cart subtotal from that response. The
     * Facebook viewed-content and AppsFlyer content-view events are sent immediately from the
     * model. The parameter shadows the singleModel field.
     */
    public void trackEventProductView(CartModel singleModel) {
        Map<String, Object> smartech_values = new HashMap<String, Object>();
        smartech_values.put("prid", singleModel.getPid());
        smartech_values.put("product_id", singleModel.getProduct_id());
        smartech_values.put("producturl", singleModel.getSlug());
        smartech_values.put("image", singleModel.getImage());
        smartech_values.put("name", singleModel.getName());
        smartech_values.put("category", singleModel.getCategory_name());
        smartech_values.put("subcategory", singleModel.getSubcategory_name());
        smartech_values.put("subcategory_2", singleModel.getChildcategory_name());
        smartech_values.put("category_id", singleModel.getCategory_id());
        smartech_values.put("manufacturer", singleModel.getManufacturer());
        smartech_values.put("generic_name", singleModel.getGeneric_name());
        smartech_values.put("packaging_type", singleModel.getPackaging_type());
        smartech_values.put("price", Float.valueOf(singleModel.getPrice()));
        smartech_values.put("currency", "PHP");

        GlobalMethods gm = new GlobalMethods(context);
        // Offline, the Firebase event is skipped, but the two events further down are still
        // logged.
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            Call<JsonObject> call = request.my_cart_items_json(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.d(TAG, "API Call my_cart_items:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject object1 = data.getJSONObject("cart_details");
                                float total = Float.parseFloat(object1.getString("cart_sub_total"));

                                Bundle bundle = new Bundle();
                                bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }

                                // The discount is show_price minus price when show_price is
                                // present and not 0 or 0.00. A show price of 100 and a price of 80
                                // give 20; otherwise the discount stays 0.
                                double price=Double.parseDouble(singleModel.getPrice());
                                double item_price=price;
                                double discount=0.0;
                                if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
                                    item_price=Double.parseDouble(singleModel.getShow_price());
                                    discount=item_price-price;
                                }

                                bundle.putDouble("value", total);
                                bundle.putString("item_id", singleModel.getPid());
                                bundle.putString("item_name", singleModel.getName());
                                bundle.putString("currency", "PHP");
                                bundle.putDouble("discount", discount);
                                bundle.putString("item_brand", singleModel.getManufacturer());
                                bundle.putString("item_category", singleModel.getCategory_name());
                                bundle.putString("item_category2", singleModel.getSubcategory_name());
                                bundle.putString("item_category3", singleModel.getChildcategory_name());
                                bundle.putString("item_category4", "");
                                bundle.putString("item_category5", "");
                                bundle.putString("item_variant", singleModel.getPackaging_type());
                                bundle.putString("item_list_id", "");
                                bundle.putString("item_list_name", "");
                                bundle.putString("location_id", "");
                                bundle.putDouble("price", Double.parseDouble(singleModel.getPrice()));
                                // The quantity is the cart quantity from item_data, so it is 0 for
                                // a product not yet in the cart.
                                bundle.putInt("quantity", Integer.valueOf(singleModel.getQuantity()));
                                mFirebaseAnalytics.logEvent("view_item", bundle);
                                Log.d("mFirebaseAnalytics:", "view_item");
                            }
                        } catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });

        }


        // Facebook content view: the product name goes in the content-type slot, and the price
        // string is the value to sum.
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, singleModel.getName());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
        bundle.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, singleModel.getPrice());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, singleModel.getProduct_id());
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle);
        Log.d("mFacebookAnalytics:", "fb_mobile_content_view");

        // The AppsFlyer QUANTITY here is stock_quantity parsed as a float, and is_in_stock is
        // always the literal Yes.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, singleModel.getPid());
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, singleModel.getName());
        eventValue.put("brand", singleModel.getManufacturer());
        eventValue.put("category", singleModel.getCategory_name());
        eventValue.put(AFInAppEventParameterName.PRICE, Float.valueOf(singleModel.getPrice()));
        eventValue.put(AFInAppEventParameterName.QUANTITY, Float.valueOf(singleModel.getStock_quantity()));
        eventValue.put("is_in_stock", "Yes");
        eventValue.put(AFInAppEventParameterName.CURRENCY, "PHP");
        eventValue.put("image", singleModel.getImage());
        eventValue.put("producturl", singleModel.getSlug());
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), AFInAppEventType.CONTENT_VIEW, eventValue);
    }

    /**
     * Waits 4000 ms on the calling thread's handler, then reads the cart subtotal and passes it to
     * trackEventAddToCartSmartechFire. The add-to-cart request sent just before has had that time
     * to finish, though nothing orders the two calls. If the device is offline at that moment or
     * the cart call fails, no add-to-cart event is sent.
     */
    public void trackEventAddToCartSmartech(CartModel singleModel) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlobalMethods gm = new GlobalMethods(context);
                if (gm.isConnectingToInternet()) {
                    final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
                    Map<String, String> params_map = new HashMap<String, String>();
                    params_map.put("api_key", "YOUR_API_KEY");
                    params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
                    params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
                    Call<JsonObject> call = request.my_cart_items_json(params_map);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            Log.d(TAG, "API Call my_cart_items:" + response.body());
                            if (response.isSuccessful()) {
                                String jsonresponse = new Gson().toJson(response.body());
                                try {
                                    JSONObject root = new JSONObject(jsonresponse);
                                    JSONObject data = root.getJSONObject("data");
                                    String status = data.getString("status");
                                    String msg = data.getString("msg");
                                    if (status.equalsIgnoreCase("true")) {
                                        JSONObject object1 = data.getJSONObject("cart_details");
                                        String price = object1.getString("cart_sub_total");
                                        trackEventAddToCartSmartechFire(singleModel, price);

                                    }
                                } catch (JSONException e) {

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {

                        }
                    });

                }
            }
        }, 4000);
    }

    /**
     * Logs add_to_cart to Firebase, Facebook and AppsFlyer from the model and the subtotal text
     * passed in, which becomes total and the Firebase value. In smartech_values, product_total is
     * unit price times quantity, so 12.50 and 3 give 37.5. The quantity is read from the model
     * when this runs, not when the button was pressed.
     */
    public void trackEventAddToCartSmartechFire(CartModel singleModel, String price) {
        float total = Float.parseFloat(price);
        Map<String, Object> smartech_values = new HashMap<String, Object>();
        smartech_values.put("prid", singleModel.getPid());
        smartech_values.put("product_id", singleModel.getProduct_id());
        smartech_values.put("producturl", singleModel.getSlug());
        smartech_values.put("carturl", "https://shop.example/cart");
        smartech_values.put("prqt", Integer.valueOf(singleModel.getQuantity()));
        smartech_values.put("image", singleModel.getImage());
        smartech_values.put("name", singleModel.getName());
        smartech_values.put("category", singleModel.getCategory_name());
        smartech_values.put("subcategory", singleModel.getSubcategory_name());
        smartech_values.put("subcategory_2", singleModel.getChildcategory_name());
        smartech_values.put("category_id", singleModel.getCategory_id());
        smartech_values.put("manufacturer", singleModel.getManufacturer());
        smartech_values.put("generic_name", singleModel.getGeneric_name());
        smartech_values.put("packaging_type", singleModel.getPackaging_type());
        smartech_values.put("price", Float.valueOf(singleModel.getPrice()));
        smartech_values.put("product_total", Float.valueOf(singleModel.getPrice()) * Integer.valueOf(singleModel.getQuantity()));
        smartech_values.put("total", total);
        smartech_values.put("currency", "PHP");

        Bundle bundle = new Bundle();
        bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
        bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
        bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
        }



        // Same discount rule as the product-view event, computed from show_price and price.
        double price_1=Double.parseDouble(singleModel.getPrice());
        double item_price=price_1;
        double discount=0.0;
        if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
            item_price=Double.parseDouble(singleModel.getShow_price());
            discount=item_price-price_1;
        }

        bundle.putDouble("value", total);
        bundle.putString("item_id", singleModel.getPid());
        bundle.putString("item_name", singleModel.getName());
        bundle.putString("currency", "PHP");
        bundle.putDouble("discount", discount);
        bundle.putString("item_brand", singleModel.getManufacturer());
        bundle.putString("item_category", singleModel.getCategory_name());
        bundle.putString("item_category2", singleModel.getSubcategory_name());
        bundle.putString("item_category3", singleModel.getChildcategory_name());
        bundle.putString("item_category4", "");
        bundle.putString("item_category5", "");
        bundle.putString("item_variant", singleModel.getPackaging_type());
        bundle.putString("item_list_id", "");
        bundle.putString("item_list_name", "");
        bundle.putString("location_id", "");
        bundle.putDouble("price", Double.parseDouble(singleModel.getPrice()));
        bundle.putInt("quantity", Integer.parseInt(singleModel.getQuantity()));
        mFirebaseAnalytics.logEvent("add_to_cart", bundle);
        Log.d("mFirebaseAnalytics:", "add_to_cart");



        // Facebook added-to-cart event with the same name, currency, price and content id slots as
        // the view event, plus an empty content value.
        Bundle bundle1 = new Bundle();
        bundle1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, singleModel.getName());
        bundle1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
        bundle1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "");
        bundle1.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, singleModel.getPrice());
        bundle1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, singleModel.getProduct_id());
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, bundle1);
        Log.d("mFacebookAnalytics:", "fb_mobile_add_to_cart");
        Log.d("mFacebookAnalytics:", "Values:" + bundle1.toString());
        Log.d("mFacebookAnalytics:", "singleModel.getPrice():" + singleModel.getPrice());

        Log.d(TAG, "datdfdfsdfa: " + singleModel.getCategory_id());
        Log.d(TAG, "datdfdfsdfa: " + singleModel.getCategory_name());
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.PRICE, Float.valueOf(singleModel.getPrice()));
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, singleModel.getPid());
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, singleModel.getName());
        eventValue.put(AFInAppEventParameterName.CURRENCY, "PHP");
        eventValue.put(AFInAppEventParameterName.QUANTITY, Integer.valueOf(singleModel.getQuantity()));
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), AFInAppEventType.ADD_TO_CART, eventValue);
    }

    /**
     * Logs a cart removal, using i as prqt, as the Firebase quantity and as the AppsFlyer
     * quantity. The Facebook custom event Remove From Cart and the AppsFlyer remove_from_cart
     * event go out immediately. The Firebase remove_from_cart event waits for the cart subtotal
     * and is skipped when offline.
     */
    public void trackEventRemoveFromCartSmartech(CartModel singleModel, int i) {
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, singleModel.getName());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "");
        bundle.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, singleModel.getPrice());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, singleModel.getProduct_id());
        appEventsLogger.logEvent("Remove From Cart", bundle);
        Log.d("mFacebookAnalytics:", "Remove From Cart");

        Map<String, Object> smartech_values = new HashMap<String, Object>();
        smartech_values.put("prid", singleModel.getPid());
        smartech_values.put("name", singleModel.getName());
        smartech_values.put("brand", singleModel.getManufacturer());
        smartech_values.put("category", singleModel.getCategory_name());
        smartech_values.put("price", Float.valueOf(singleModel.getPrice()));
        smartech_values.put("prqt", i);
        smartech_values.put("is_in_stock", "Yes");
        smartech_values.put("currency", "PHP");
        smartech_values.put("image", singleModel.getImage());
        smartech_values.put("producturl", singleModel.getSlug());

        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            Call<JsonObject> call = request.my_cart_items_json(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.d(TAG, "API Call my_cart_items:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject object1 = data.getJSONObject("cart_details");
                                float total = Float.parseFloat(object1.getString("cart_sub_total"));
                                Bundle bundle = new Bundle();
                                bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }



                                double price=Double.parseDouble(singleModel.getPrice());
                                double item_price=price;
                                double discount=0.0;
                                if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
                                    item_price=Double.parseDouble(singleModel.getShow_price());
                                    discount=item_price-price;
                                }

                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }



                                bundle.putDouble("value", total);
                                bundle.putString("item_id", singleModel.getPid());
                                bundle.putString("item_name", singleModel.getName());
                                bundle.putString("currency", "PHP");

                                bundle.putString("item_brand", singleModel.getManufacturer());
                                bundle.putString("item_category", singleModel.getCategory_name());
                                bundle.putString("item_category2", singleModel.getSubcategory_name());
                                bundle.putString("item_category3", singleModel.getChildcategory_name());
                                bundle.putString("item_category4", "");
                                bundle.putString("item_category5", "");
                                bundle.putString("item_variant", singleModel.getPackaging_type());
                                bundle.putString("item_list_id", "");
                                bundle.putString("item_list_name", "");
                                bundle.putString("location_id", "");
                                bundle.putDouble("price", Double.parseDouble(singleModel.getPrice()));
                                bundle.putInt("quantity", Integer.valueOf(i));
                                mFirebaseAnalytics.logEvent("remove_from_cart", bundle);
                                Log.d("mFirebaseAnalytics:", "remove_from_cart");

                            }
                        } catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });

        }

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, singleModel.getPid());
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, singleModel.getName());
        eventValue.put(AFInAppEventParameterName.CURRENCY, "PHP");
        eventValue.put(AFInAppEventParameterName.PRICE, Float.valueOf(singleModel.getPrice()));
        eventValue.put(AFInAppEventParameterName.QUANTITY, i);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "remove_from_cart", eventValue);
    }





    /**
     * Reads the cart subtotal, then logs Firebase add_to_wishlist when ij is 1 and
     * remove_from_wishlist for any other value, with the same item parameters as the cart events.
     * The Facebook added-to-wishlist event is logged in both cases. Nothing is logged when offline
     * or when the cart call fails.
     */
    public void trackEventAddToWishlistSmartechFire(CartModel singleModel, int ij) {
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            Call<JsonObject> call = request.my_cart_items_json(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.d(TAG, "API Call my_cart_items:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject object1 = data.getJSONObject("cart_details");
                                float total = Float.parseFloat(object1.getString("cart_sub_total"));

                                Bundle bundle = new Bundle();
                                bundle.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                bundle.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                bundle.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }


                                double price=Double.parseDouble(singleModel.getPrice());
                                double item_price=price;
                                double discount=0.0;
                                if(!singleModel.getShow_price().equals("") && !singleModel.getShow_price().equals("0") && !singleModel.getShow_price().equals("0.00")){
                                    item_price=Double.parseDouble(singleModel.getShow_price());
                                    discount=item_price-price;
                                }


                                bundle.putDouble("value", total);
                                bundle.putString("item_id", singleModel.getPid());
                                bundle.putString("item_name", singleModel.getName());
                                bundle.putString("currency", "PHP");
                                bundle.putDouble("discount", discount);
                                bundle.putString("item_brand", singleModel.getManufacturer());
                                bundle.putString("item_category", singleModel.getCategory_name());
                                bundle.putString("item_category2", singleModel.getSubcategory_name());
                                bundle.putString("item_category3", singleModel.getChildcategory_name());
                                bundle.putString("item_category4", "");
                                bundle.putString("item_category5", "");
                                bundle.putString("item_variant", singleModel.getPackaging_type());
                                bundle.putString("item_list_id", "");
                                bundle.putString("item_list_name", "");
                                bundle.putString("location_id", "");
                                bundle.putDouble("price", Double.parseDouble(singleModel.getPrice()));
                                bundle.putInt("quantity", Integer.parseInt(singleModel.getQuantity()));
                                if (ij == 1) {
                                    mFirebaseAnalytics.logEvent("add_to_wishlist", bundle);
                                    Log.d("mFirebaseAnalytics:", "add_to_wishlist");
                                } else {
                                    mFirebaseAnalytics.logEvent("remove_from_wishlist", bundle);
                                    Log.d("mFirebaseAnalytics:", "add_to_wishlist");
                                }

                                Bundle bundle1 = new Bundle();
                                bundle1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, singleModel.getName());
                                bundle1.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
                                bundle1.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "");
                                bundle1.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, singleModel.getPrice());
                                bundle1.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, singleModel.getProduct_id());
                                appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, bundle1);
                                Log.d("mFacebookAnalytics:", "fb_mobile_add_to_wishlist");
                                Log.d("mFacebookAnalytics:", "Values:" + bundle1.toString());

                            }
                        } catch (JSONException e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });

        }

    }
    /**
     * Sends product_id and type to add_to_wishlist, where the like tap chooses 1 to add and 0 to
     * remove. On status true it flips liked and the icon, plays the fade-in only when adding, and
     * logs the matching wishlist event with 1 or 0. Any failure leaves liked and the icon
     * unchanged.
     */
    public void callAPIAddItemToWishList(String product_id, String type) {
        lay_loading.setVisibility(View.VISIBLE);
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params_map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
            params_map.put("product_id", product_id);
            params_map.put("type", type);
            Call<JsonObject> call = request.add_to_wishlist(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_to_wishlist:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                               if(liked){
                                   liked=false;
                                   binding.imgLike.setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_like));
                                   trackEventAddToWishlistSmartechFire(singleModel, 0);
                               }else {
                                   liked=true;
                                   binding.imgLike.setImageDrawable( ContextCompat.getDrawable(context, R.drawable.ic_liked));
                                   Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
                                   binding.imgLike.startAnimation(anim);
                                   trackEventAddToWishlistSmartechFire(singleModel, 1);
                               }
                                gm.showToastTop(msg);
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Sends a notify request for singleModel, using the first name, last name, email and mobile
     * stored in preferences together with fixed remark and platform values. On status true it
     * shows a success dialog with the server message.
     */
    public void callAPINotify() {
        lay_loading.setVisibility(View.VISIBLE);
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            final ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);
            Map<String, String> params_map = new HashMap<String, String>();
            params_map.put("api_key", "YOUR_API_KEY");
            params_map.put("first_name", PreferenceConnector.readString(context, "user_first_name", ""));
            params_map.put("last_name", PreferenceConnector.readString(context, "user_last_name", ""));
            params_map.put("email", PreferenceConnector.readString(context, "user_email", ""));
            params_map.put("mobile", PreferenceConnector.readString(context, "user_mobile", ""));
            params_map.put("product_id", singleModel.getProduct_id());
            params_map.put("remark", "Product Notify");
            params_map.put("platform", "Android");
            Log.d(TAG, "API Call product_notify:" + params_map);
            Call<JsonObject> call = request.product_notify(params_map);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call product_notify:" + response.body());
                    if (response.isSuccessful()) {
                        String jsonresponse = new Gson().toJson(response.body());
                        try {
                            JSONObject root = new JSONObject(jsonresponse);
                            JSONObject data = root.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setContentText(msg);
                                pDialog.setConfirmText("Ok");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        pDialog.dismiss();
                                    }
                                });
                                // Back presses and outside taps do not close the dialog; only its
                                // Ok button does.
                                pDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    pDialog.show();
                            } else {
                                lay_loading.setVisibility(View.GONE);
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            lay_loading.setVisibility(View.GONE);
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Sets context to this activity again each time the screen starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        context = this;
    }

    /**
     * When other activities sit below this one in the task, it simply finishes. As the task root,
     * it starts MainActivity first, so leaving this screen still lands on a screen of the app.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();

        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();

        }

    }

    /**
     * Called by the draggable view as it moves. It sets the orange circle background each time,
     * and that background remains after the drag ends.
     */
    @Override
    public void onPositionChanged(View view) {
        li_image_view.setBackgroundResource(R.drawable.orange_circle);

    }
}
