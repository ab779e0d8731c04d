/*
 * Runs a product search dialog over the host activity. Text typed into edit_search goes to the
 * search_product endpoint two seconds after each edit, and an accepted reply fills a molecule list
 * and a product list; a recent-search list loads once when the view is built. Public cart methods
 * add, remove or buy an item through the cart endpoints. Each successful cart reply stores the
 * server's item count under the cart_item preference, which showHideContinueButton reads back to
 * show the continue button and refresh the host's cart badge. The text watcher, the network
 * callbacks and the no-results popup share the fields search, filter_data, builderDialog and
 * showPopup, and other methods log add-to-cart and remove-from-cart events to Firebase, Facebook
 * app events and AppsFlyer after fetching the cart subtotal.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CartAdapter;
import ph.torbevik.app.adapter.MoleculesSearchAdapter;
import ph.torbevik.app.adapter.RecentSearchAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.CartModel;
import ph.torbevik.app.model.MoleculesSearchModel;
import ph.torbevik.app.model.RecentSearchModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A DialogFragment that reports a tap on the continue button through Callback and handles that tap
 * itself as its own View.OnClickListener.
 */
public class DialogSearch extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "DialogCartQty";

    /**
     * Tells the host that the user tapped continue; onClick calls it with a fixed action string
     * just before the dialog closes.
     */
    public interface Callback {
        void onActionClick(String action);
    }

    /**
     * Set only through setCallback. onClick uses it without a null check, so the host must set it
     * before the continue button can be tapped.
     */
    private Callback callback;

    SpinKitView progressBarLoading;
    LinearLayout lay_loading;
    RecyclerView recycler_view_cart, s_recycler_view;
    TextView txt_continue, txt_error_msg, txt_searchproduct;
    CartAdapter homeNews_Adapter;
    MoleculesSearchAdapter moleculesSearchAdapter;
    Context context;
    ImageView imgBack;
    EditText edit_search;
    LinearLayout li_search, lay_recend_search;
    GlobalMethods gm;

    RecyclerView recycler_view_molecules;

    private FirebaseAnalytics mFirebaseAnalytics;
    AppEventsLogger appEventsLogger;

    /**
     * Request code for the ask-for-medicine screen opened from the no-results popup. The popup
     * starts that screen through requireActivity(), so the result reaches the host activity's
     * onActivityResult and not this fragment.
     */
    int LEAD_RATING = 450;
    /**
     * Product rows of the latest accepted search. A scheduled search clears it, and an accepted
     * reply refills it from the products array. showHideContinueButton also reads its size.
     */
    List<CartModel> cartModels = new ArrayList<>();
    /**
     * Molecule matches from the latest accepted reply, refilled from the molecules array before
     * loadMolecules rebuilds the adapter over it.
     */
    List<MoleculesSearchModel> moleculesSearchModels = new ArrayList<>();
    /**
     * Latest text of edit_search, written on every edit. callAPIItemList reads it when it builds
     * the request, not when the edit happened. The popup and the search analytics read it when the
     * reply comes back.
     */
    String search = "";

    RecentSearchAdapter sAdapter;
    /**
     * Recent searches, filled from the history array by callAPIRecentSearchList and shown through
     * sAdapter.
     */
    List<RecentSearchModel> sList = new ArrayList<>();

    /**
     * Builds the dialog with no arguments. Nothing is set on it here, so the host still has to
     * call setCallback itself.
     */
    static DialogSearch newInstance() {
        return new DialogSearch();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * setStyle has to run here, because DialogFragment applies the style when it creates its
     * dialog after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_theme);
        // The host from getContext() is kept in this field. Every later network call, preference
        // read, toast and badge update in the class goes through it.
        context = getContext();
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        appEventsLogger = AppEventsLogger.newLogger(context);
        // Screen tracking runs half a second later on the main thread (see trackScreenViewed).
        trackScreenViewed();
    }

    /**
     * Posts to the main looper whatever thread calls it, and casts context to Activity, so the
     * host from getContext() must be an Activity. The screen name is the runtime class's simple
     * name.
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            String screenName = this.getClass().getSimpleName();
            HashMap<String, Object> screenViewedPayload = new HashMap<>();
            screenViewedPayload.put("screen_name", screenName);
            SmartechHelper.trackEvent((Activity) context, "Page Browse", screenViewedPayload);
        }, 500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the dialog window's default background so that only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_search, container, false);
        progressBarLoading = view.findViewById(R.id.progressBarLoading);
        lay_loading = view.findViewById(R.id.lay_loading);
        recycler_view_cart = view.findViewById(R.id.recycler_view_cart);

        // The recent-search list has its own RecyclerView, set up by sRenderList and filled by
        // callAPIRecentSearchList.
        s_recycler_view = view.findViewById(R.id.recycler_view_recent_search);

        lay_recend_search = view.findViewById(R.id.lay_recend_search);
        txt_continue = view.findViewById(R.id.txt_continue);
        txt_error_msg = view.findViewById(R.id.txt_error_msg);
        imgBack = view.findViewById(R.id.imgBack);

        li_search = view.findViewById(R.id.li_search);
        txt_searchproduct = view.findViewById(R.id.txt_searchproduct);

        recycler_view_molecules = view.findViewById(R.id.recycler_view_molecules);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs before any search. On first build cartModels is empty, so the button starts hidden
        // whatever the stored cart count is. The call still refreshes the host's cart badge.
        showHideContinueButton();

        edit_search = view.findViewById(R.id.edit_search);

        // Opens the product list for the typed text. afterTextChanged copies edit_search into
        // txt_searchproduct on every edit, so name and molecule_name both carry the typed text;
        // the other extras are empty strings.
        txt_searchproduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ProductListActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("id", "");
                // The title shown for the results is this fixed prefix plus the current field
                // text. An empty field gives just the prefix.
                bundle.putString("name", "Search Result for " + edit_search.getText().toString());
                bundle.putString("is_deal_of_day", "");
                bundle.putString("is_featured", "");
                bundle.putString("brand_id", "");
                bundle.putString("is_featured_category_id", "");
                bundle.putString("molecule_name", txt_searchproduct.getText().toString());
                bundle.putString("molecule_id", "");

                // Put everything you need into the Intent
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // Each change to the field, including clearing it, schedules another search.
        edit_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing swaps the recent-search panel for the search row. No edit shows the panel
                // again; only callAPIRecentSearchList makes it visible.
                lay_recend_search.setVisibility(View.GONE);

                li_search.setVisibility(View.VISIBLE);
                txt_searchproduct.setText(edit_search.getText().toString());

                // search changes at once while the request waits, so whichever runnable fires
                // reads the text as it is at that moment.
                search = s.toString();

                // Every edit posts its own runnable, and none is removed. Typing 'a' at 0 ms and
                // 'b' at 300 ms fires runnables at 2000 ms and 2300 ms, and both search for "ab".
                // The second overwrites filter_data, so only its reply fills the lists. new
                // Handler() binds to the looper of the thread running afterTextChanged, which is
                // the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBarLoading.setVisibility(View.VISIBLE);
                        txt_error_msg.setVisibility(View.GONE);
                        txt_continue.setVisibility(View.GONE);
                        // The product rows are cleared and redrawn before the request goes out, so
                        // old rows disappear while the spinner runs.
                        cartModels.clear();
                        homeNews_Adapter.notifyDataSetChanged();

                        // Each scheduled search takes a fresh tag from 1 to 100 and stores it in
                        // filter_data. Only a response whose tag still equals filter_data counts
                        // as the latest. Only that response logs search analytics, opens the
                        // popup or refills the lists.
                        filter_data = getRandomNumber();
                        callAPIItemList(filter_data);
                    }
                }, 2000);
            }
        });

        // txt_continue is routed to this class's onClick, which tells views apart by id.
        txt_continue.setOnClickListener(this);

        // An empty listener still makes the view clickable, so taps on this layout are consumed by
        // it.
        LinearLayout itemCenter = view.findViewById(R.id.lay_dialog_close);
        itemCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The adapters are created before any network call. The scheduled search calls
        // homeNews_Adapter.notifyDataSetChanged and the recent-search reply calls
        // sAdapter.notifyDataSetChanged, and both need a non-null adapter.
        loadMolecules();
        loadProduct();
        sRenderList();
        // The panel is hidden here, but callAPIRecentSearchList makes it visible again at once,
        // before its request is sent.
        lay_recend_search.setVisibility(View.GONE);
        callAPIRecentSearchList();
        return view;
    }

    /**
     * Attaches a new RecentSearchAdapter over sList with a vertical linear layout. setHasFixedSize
     * tells RecyclerView that changes to the content won't change the list's own size.
     */
    public void sRenderList() {
        sAdapter = new RecentSearchAdapter(sList, context);
        s_recycler_view.setHasFixedSize(true);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context);
        s_recycler_view.setLayoutManager(layoutManager);
        s_recycler_view.setAdapter(sAdapter);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.txt_continue) {
            // The host gets the fixed string "Whatever", not an action chosen by the user, and the
            // dialog then closes.
            callback.onActionClick("Whatever");
            dismiss();
        }
    }

    /**
     * Builds a new CartAdapter over cartModels with a one-column vertical grid. callAPIItemList
     * calls this again after it refills the list, so each accepted reply gets a new adapter and
     * layout manager instead of a change notification. With nested scrolling off, the list takes
     * no part in the nested scrolling of an enclosing scrolling parent.
     */
    public void loadProduct() {
        homeNews_Adapter = new CartAdapter(cartModels, context, this);
        recycler_view_cart.setAdapter(homeNews_Adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_cart.setLayoutManager(layoutManager);
        recycler_view_cart.setNestedScrollingEnabled(false);
    }

    /**
     * Same setup as loadProduct, for moleculesSearchModels. It runs again after each accepted
     * search reply.
     */
    public void loadMolecules() {
        moleculesSearchAdapter = new MoleculesSearchAdapter(moleculesSearchModels, context, this);
        recycler_view_molecules.setAdapter(moleculesSearchAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_molecules.setLayoutManager(layoutManager);
        recycler_view_molecules.setNestedScrollingEnabled(false);
    }


    //Call API Item List from server
    int filter_data = 0;

    /**
     * Sends the current search text with the stored user_id and temp_user_id, which are empty
     * strings when unset. Retrofit's enqueue delivers the reply on the main thread. filter is
     * compared with filter_data only after a reply reports status true, so failure, HTTP-error and
     * parse-error toasts show whatever the tag.
     */
    public void callAPIItemList(int filter) {
        // Clearing builderDialog lets askMedicinePopup build one popup for this search. After
        // showing, the popup leaves the field set, which blocks a second popup until the next call
        // here or to callAPIRecentSearchList.
        builderDialog = null;

        boolean isConnectingToInternet = new GlobalMethods(context).isConnectingToInternet();
        if (isConnectingToInternet) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));

            param.put("search", search);

            // The logged term is the text at send time, which may be newer than the edit that
            // scheduled this call.
            Log.d(TAG, "API Call search_product:" + search);
            Call<Object> call = service.search_product(param);
            call.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // The spinner and error text reset on every reply, before the tag check. A
                    // stale reply therefore also hides the spinner that a newer search turned on.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    String result = "";
                    Log.d(TAG, "API Call search_product:" + response.body());
                    // A null body is handled like an HTTP error and shows only the generic toast.
                    if (response.isSuccessful() && response.body() != null) {
                        // The body arrives as a plain Object, and Gson turns it back into JSON
                        // text so org.json can walk it by key.
                        Gson gson = new Gson();
                        result = gson.toJson(response.body());
                        String status, msg;

                        try {
                            // A missing data object, status, msg or any key read below throws
                            // JSONException and shows the generic toast. The parse stops there, so
                            // a list already rebuilt before the throw keeps its new rows.
                            JSONObject rootObj_0 = new JSONObject(result);
                            JSONObject dataObj = rootObj_0.getJSONObject("data");
                            status = dataObj.getString("status");
                            msg = dataObj.getString("msg");

                            // status is compared as text, ignoring case, so "true" and "TRUE" both
                            // pass. Any other value shows the server's msg.
                            if (status.equalsIgnoreCase("true")) {

                                // Older responses leave the lists as they are and report nothing.
                                if (filter != filter_data) {
                                    return;
                                }

                                // Analytics run only for non-empty text. Clearing the field still
                                // refreshes the lists but logs no search. The same term goes to
                                // Firebase as a search event, to Facebook as a searched event and
                                // to AppsFlyer as a search event.
                                if (!search.equals("")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("search_term", search);
                                    // user_id is added only for logged-in users and comes from
                                    // internal_user_id, not from the user_id sent to the API.
                                    if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                        bundle.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                    }
                                    mFirebaseAnalytics.logEvent("search", bundle);
                                    Log.d("mFirebaseAnalytics:", "search");


                                    Bundle params = new Bundle();
                                    params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, search);
                                    appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
                                    Log.d("mFacebookAnalytics:", "fb_mobile_search");

                                    HashMap<String, String> eventValue = new HashMap<String, String>();
                                    eventValue.put("searchterm", search);
                                    Map<String, Object> afValues = new HashMap<>();
                                    afValues.put(AFInAppEventParameterName.SEARCH_STRING, search);
                                    // AppsFlyer gets the application context held by the Facebook
                                    // SDK, not the dialog's context.
                                    AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), AFInAppEventType.SEARCH, afValues);

                                }

                                // Molecules are cleared and rebuilt in the server's order, and
                                // each entry must carry id, title and slug.
                                moleculesSearchModels.clear();
                                JSONArray molecules = dataObj.getJSONArray("molecules");

                                for (int i = 0; i < molecules.length(); i++) {
                                    JSONObject rootObj = molecules.getJSONObject(i);
                                    MoleculesSearchModel singleModel = new MoleculesSearchModel(
                                            rootObj.getString("id"),
                                            rootObj.getString("title"),
                                            rootObj.getString("slug"));
                                    moleculesSearchModels.add(singleModel);
                                }
                                loadMolecules();

                                // Products follow the same pattern. Every key read below must be
                                // present in each product, and two constructor positions get empty
                                // strings instead of reply fields.
                                cartModels.clear();
                                JSONArray productsArray = dataObj.getJSONArray("products");

                                int numOfProducts = productsArray.length();
                                for (int i = 0; i < numOfProducts; i++) {
                                    JSONObject rootObj = productsArray.getJSONObject(i);

                                    CartModel singleModel = new CartModel(
                                            rootObj.getString("product_id"),
                                            rootObj.getString("name"),
                                            rootObj.getString("slug"),
                                            rootObj.getString("stock_quantity"),
                                            rootObj.getString("quantity"),
                                            rootObj.getString("price"),
                                            rootObj.getString("strength"),
                                            rootObj.getString("manufacturer"),
                                            rootObj.getString("medicine_form"),
                                            rootObj.getString("molecule"),
                                            rootObj.getString("sub_total"),
                                            rootObj.getString("show_price"),
                                            rootObj.getString("offer_percentage"),
                                            rootObj.getString("image"),
                                            rootObj.getString("pid"),
                                            rootObj.getString("sm_category"),
                                            rootObj.getString("sm_subcategory"),
                                            rootObj.getString("sm_subcategory_2"),
                                            rootObj.getString("category_id"),
                                            rootObj.getString("generic_name"),
                                            rootObj.getString("packing_type"),
                                            "",
                                            "",
                                            rootObj.getString("qty_in_stock"),
                                            rootObj.getString("product_type"));
                                    cartModels.add(singleModel);
                                }
                                loadProduct();

                                // The server's cart count replaces the stored one before
                                // showHideContinueButton reads it, so the button and the badge
                                // follow this reply.
                                String cart_item_count =
                                        dataObj.getJSONObject("cart_details").getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_item_count);

                                showHideContinueButton();

                                // With no products, the error text shows. The popup shows only
                                // while the fragment is still attached to an activity, because
                                // askMedicinePopup needs requireActivity.
                                if (cartModels.size() == 0) {
                                    // An empty products array counts as no results even when
                                    // molecules were found.
                                    txt_error_msg.setText("No Products");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                    if (getActivity() != null)
                                        askMedicinePopup();
                                }

                            } else {
                                // A reply whose status isn't true shows its msg and leaves both
                                // lists as they are. The product rows are already empty, since the
                                // scheduled search cleared them.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            // With no connection, no request is made. The spinner that the scheduled search turned
            // on is hidden again, and cartModels stays empty.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    //Call API Add product to Cart
    public void callAPIAddToCart(String product_id, String quantity) {
        // Adds quantity of product_id to the server cart. The continue button is disabled and
        // dimmed to half opacity while the call runs. The reply, a failure and the no-connection
        // case each restore it to enabled at full opacity.
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);

        boolean isConnectingToInternet = new GlobalMethods(context).isConnectingToInternet();
        if (isConnectingToInternet) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));

            param.put("product_id", product_id);
            param.put("quantity", quantity);
            Call<Object> call = service.add_item_to_cart(param);
            call.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    String result = "";
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    // Only isSuccessful is checked here. Gson turns a null body into the text
                    // "null", which JSONObject rejects, so a null body ends in the generic toast.
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        result = gson.toJson(response.body());
                        String status, msg;

                        try {
                            JSONObject rootObj_0 = new JSONObject(result);
                            JSONObject dataObj = rootObj_0.getJSONObject("data");
                            status = dataObj.getString("status");
                            msg = dataObj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                // On success the stored cart count comes from the reply.
                                // showHideContinueButton then updates the button and the host's
                                // badge, and the server's msg is shown in both branches.
                                String cart_item_count =
                                        dataObj.getJSONObject("cart_details").getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_item_count);

                                showHideContinueButton();
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // A transport failure also restores the button, so it never stays disabled
                    // after the call ends.
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1.0f);
            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    //Call API remove from cart
    public void callAPIRemoveItemFromCart(String product_id) {
        // Removes product_id from the server cart. No quantity is sent, and the button is dimmed
        // and restored the same way as in callAPIAddToCart.
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);

        boolean isConnectingToInternet = new GlobalMethods(context).isConnectingToInternet();
        if (isConnectingToInternet) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));

            param.put("product_id", product_id);
            Call<Object> call = service.remove_item_from_cart(param);
            call.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    String result = "";
                    Log.d(TAG, "API Call remove_item_from_cart:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        result = gson.toJson(response.body());
                        String status, msg;

                        try {
                            JSONObject rootObj_0 = new JSONObject(result);
                            JSONObject dataObj = rootObj_0.getJSONObject("data");
                            status = dataObj.getString("status");
                            msg = dataObj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                // Updates the cart count the same way as adding does. The product
                                // rows in cartModels are not changed here.
                                String cart_item_count =
                                        dataObj.getJSONObject("cart_details").getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_item_count);

                                showHideContinueButton();
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1.0f);
            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    //Call API Add product to Cart and go to checkout page.
    public void callAPIBuy(String product_id, String quantity) {
        // Uses the same add_item_to_cart endpoint as callAPIAddToCart. On success it opens
        // checkout instead of showing the server's msg.
        txt_continue.setEnabled(false);
        txt_continue.setAlpha(0.5f);

        boolean isConnectingToInternet = new GlobalMethods(context).isConnectingToInternet();
        if (isConnectingToInternet) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));

            param.put("product_id", product_id);
            param.put("quantity", quantity);
            Call<Object> call = service.add_item_to_cart(param);
            call.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    String result = "";
                    Log.d(TAG, "API Call add_item_to_cart:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        result = gson.toJson(response.body());
                        String status, msg;

                        try {
                            JSONObject rootObj_0 = new JSONObject(result);
                            JSONObject dataObj = rootObj_0.getJSONObject("data");
                            status = dataObj.getString("status");
                            msg = dataObj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                String cart_item_count =
                                        dataObj.getJSONObject("cart_details").getString("cart_total_item");
                                PreferenceConnector.writeString(context, "cart_item", cart_item_count);

                                showHideContinueButton();

                                // Checkout receives the product id as buy_product and an empty
                                // refill_order_id.
                                Intent intent = new Intent(context, CheckoutActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("refill_order_id", "");
                                bundle.putString("buy_product", product_id);
                                // Put everything you need into the Intent
                                intent.putExtras(bundle);
                                // Checkout opens only while the dialog is still attached to an
                                // activity.
                                if (getActivity() != null)
                                    requireActivity().startActivity(intent);


                            } else {
                                // When the add fails, msg is shown and checkout doesn't open.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    txt_continue.setEnabled(true);
                    txt_continue.setAlpha(1.0f);
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            txt_continue.setEnabled(true);
            txt_continue.setAlpha(1.0f);
            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the continue button only when the stored cart count isn't "0" and the current search
     * has at least one product row. A missing preference reads as "0". For example, a count of "2"
     * with three rows shows the button, while "2" with no rows or "0" with any rows hides it.
     */
    public void showHideContinueButton() {

        String cart_item_count = PreferenceConnector.readString(context, "cart_item", "0");


        if (cart_item_count.equals("0"))
        {
            txt_continue.setVisibility(View.GONE);
        } else {
            if (cartModels.size() > 0) {
                txt_continue.setVisibility(View.VISIBLE);
            } else {
                txt_continue.setVisibility(View.GONE);
            }

        }


        // The host's cart badge is refreshed only when context is a MainActivity or an
        // OrderMedicinesActivity; other hosts get no badge update.
        if (context instanceof MainActivity) {
            ((MainActivity) context).updateCartBadge();
        } else if (context instanceof OrderMedicinesActivity) {
            ((OrderMedicinesActivity) context).updateCartBadge();
        }

    }


    //Dialog popup
    AlertDialog.Builder builderDialog = null;
    /**
     * True while the no-results popup is on screen, and either button clears it. Together with
     * builderDialog, it keeps a second popup from opening.
     */
    boolean showPopup = false;

    /**
     * Asks the user to request a product that isn't available. It returns early while a popup is
     * showing, once a popup has already been built since the last callAPIItemList or
     * callAPIRecentSearchList call, or when search is empty.
     */
    public void askMedicinePopup() {
        if (showPopup) {
            return;
        }

        if (builderDialog != null) {
            return;
        }
        if (search.equals("")) {
            return;
        }
        if (search.length() <= 0) {
            return;
        }
        hideKeyboard();
        // The builder uses context, so the popup opens over the host activity rather than over
        // this dialog's window.
        builderDialog = new AlertDialog.Builder(context);
        builderDialog.setMessage("Sorry your required product is not available please let us know so we can source it for you.");
        // setCancelable(false) stops back and outside taps from closing the popup. Only the two
        // buttons close it, and both clear showPopup.
        builderDialog.setCancelable(false);

        builderDialog.setPositiveButton("Ask for Medicine", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showPopup = false;
                dialog.cancel();
                // The search dialog closes as well. The ask-for-medicine screen then starts from
                // the host activity with the search text as search_text and LEAD_RATING as the
                // request code.
                dismiss();
                Intent intent = new Intent(context, AskMedicineActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("search_text", search);
                // Put everything you need into the Intent
                intent.putExtras(bundle);
                requireActivity().startActivityForResult(intent, LEAD_RATING);
            }
        });

        builderDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes only the popup. The search dialog and builderDialog stay, so no
                // new popup appears until the next search call resets builderDialog.
                dialog.cancel();
                showPopup = false;
            }
        });


        AlertDialog alertDialog = builderDialog.create();
        alertDialog.show();

        // Set only after show() has run, so the flag reflects a popup that is actually on screen.
        showPopup = true;
    }

    private void hideKeyboard() {
        // Gets the input service through edit_search's context, so edit_search must already be
        // inflated. toggleSoftInput with HIDE_NOT_ALWAYS runs only when the input method reports
        // being active.
        InputMethodManager inputManager = (InputMethodManager) edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches recent searches, sending only the api_key and no stored user ids. It also clears
     * builderDialog, as callAPIItemList does. With no connection nothing is sent, but the panel
     * stays visible. Failures, HTTP errors, a status other than true and JSON errors are all
     * silent and leave sList as it was.
     */
    public void callAPIRecentSearchList() {
        builderDialog = null;
        lay_recend_search.setVisibility(View.VISIBLE);
        boolean isConnectingToInternet = new GlobalMethods(context).isConnectingToInternet();
        if (isConnectingToInternet) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            Call<Object> call = service.recent_search_history(param);
            call.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Log.d(TAG, "API Call recent_search_history:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String result = gson.toJson(response.body());
                        String status, msg;

                        try {
                            JSONObject rootObj_0 = new JSONObject(result);
                            JSONObject dataObj = rootObj_0.getJSONObject("data");
                            status = dataObj.getString("status");
                            msg = dataObj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                // The list is emptied only once status is true, then rebuilt from
                                // history in the server's order with product_id and name for each
                                // entry. sAdapter already exists, because sRenderList runs first
                                // in onCreateView.
                                sList.clear();
                                JSONArray molecules = dataObj.getJSONArray("history");

                                for (int i = 0; i < molecules.length(); i++) {
                                    JSONObject rootObj = molecules.getJSONObject(i);
                                    RecentSearchModel singleModel = new RecentSearchModel(
                                            rootObj.getString("product_id"),
                                            rootObj.getString("name"));
                                    sList.add(singleModel);
                                }
                                sAdapter.notifyDataSetChanged();


                            }

                        } catch (JSONException e) {

                        }

                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {


                }

            });
        }
    }

    /**
     * Waits four seconds, then fetches the cart, reads cart_sub_total and passes it with
     * singleModel to trackEventAddToCartSmartechFire. Nothing is logged if the connection is
     * missing at that moment, the fetch fails, status isn't true or a key is missing.
     */
    public void trackEventAddToCartSmartech(CartModel singleModel) {
        long delayInMillis = TimeUnit.SECONDS.toMillis(4);
        // new Handler() uses the calling thread's looper, so this method must be called from a
        // thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isConnectingToInternet = new GlobalMethods(context).isConnectingToInternet();
                if (isConnectingToInternet) {

                    ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("api_key", "YOUR_API_KEY");
                    param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
                    param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));

                    Call<Object> call = service.my_cart_items(param);
                    call.enqueue(new retrofit2.Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            Log.d(TAG, "API Call my_cart_items:" + response.body());
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                String result = gson.toJson(response.body());
                                String status, msg;

                                try {
                                    JSONObject rootObj_0 = new JSONObject(result);
                                    JSONObject dataObj = rootObj_0.getJSONObject("data");
                                    status = dataObj.getString("status");
                                    msg = dataObj.getString("msg");

                                    if (status.equalsIgnoreCase("true")) {

                                        String subTotal = dataObj.getJSONObject("cart_details").getString("cart_sub_total");
                                        trackEventAddToCartSmartechFire(singleModel, subTotal);

                                    }

                                } catch (JSONException e) {

                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {


                        }

                    });
                }
            }
        }, delayInMillis);


    }

    /**
     * Draws a search tag. nextInt(100) gives 0 to 99, and adding 1 shifts that to 1 to 100, so a
     * tag never equals the starting filter_data of 0. A draw of 41, for example, returns 42.
     */
    public int getRandomNumber() {
        int x = new Random().nextInt(100); // range 0 <= x < 100
        x = x + 1;
        return x;
    }

    /**
     * Sends one add-to-cart event each to Firebase, Facebook and AppsFlyer. subTotal and the
     * model's price must parse as numbers and its quantity as a whole number; otherwise a
     * NumberFormatException is thrown, which is not a JSONException.
     */
    public void trackEventAddToCartSmartechFire(CartModel singleModel, String subTotal) {


        float totalPrice = Float.parseFloat(subTotal);

        HashMap<String, Object> addToCartPayload = new HashMap<>();
        addToCartPayload.put("prid", singleModel.getPid());
        addToCartPayload.put("product_id", singleModel.getProduct_id());
        addToCartPayload.put("producturl", singleModel.getSlug());
        addToCartPayload.put("carturl", "https://pharmacy.example/cart");
        addToCartPayload.put("prqt", Integer.valueOf(singleModel.getQuantity()));
        addToCartPayload.put("image", singleModel.getImage());
        addToCartPayload.put("name", singleModel.getName());
        addToCartPayload.put("category", singleModel.getCategory_name());
        addToCartPayload.put("subcategory", singleModel.getSubcategory_name());
        addToCartPayload.put("subcategory_2", singleModel.getChildcategory_name());
        addToCartPayload.put("category_id", singleModel.getCategory_id());
        addToCartPayload.put("manufacturer", singleModel.getManufacturer());
        addToCartPayload.put("generic_name", singleModel.getGeneric_name());
        addToCartPayload.put("packaging_type", singleModel.getPackaging_type());
        addToCartPayload.put("price", Float.valueOf(singleModel.getPrice()));
        // product_total is unit price times quantity. Price "12.50" with quantity "2" gives 25.0.
        addToCartPayload.put("product_total", Float.valueOf(singleModel.getPrice()) * Integer.valueOf(singleModel.getQuantity()));
        addToCartPayload.put("total", totalPrice);
        addToCartPayload.put("currency", "PHP");

        //Firebase
        Bundle params = new Bundle();
        // Campaign, medium and source come from the stored utm_ preferences and are empty strings
        // when unset.
        params.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
        params.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
        params.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            params.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
        }
        /*price      = price without strike-through
        show_price = strike-through price
        discount   = show_price - price, or 0 if there is no show_price*/
        double price = Double.parseDouble(singleModel.getPrice());
        // The discount compares the struck-through show_price with price. Price "100.00" with
        // show_price "120.00" gives 20.0. A show_price of "", "0" or "0.00" leaves show_price
        // equal to price and the discount at 0.
        double show_price = price;
        if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
            show_price = price;
        } else {
            show_price = Double.parseDouble(singleModel.getShow_price());
        }

        double discount = 0;
        if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
            discount = 0;
        } else {
            discount = show_price - price;
        }
        // VALUE is the whole cart subtotal from the server, while PRICE and QUANTITY describe only
        // this item. Category levels 4 and 5, the list ids and the location id are sent empty.
        params.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, singleModel.getPid());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, singleModel.getName());
        params.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");
        params.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount);
        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, singleModel.getManufacturer());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, singleModel.getCategory_name());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, singleModel.getSubcategory_name());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, singleModel.getChildcategory_name());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "");
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, "");
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, singleModel.getPackaging_type());
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "");
        params.putString(FirebaseAnalytics.Param.LOCATION_ID, "");
        params.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(singleModel.getPrice()));
        params.putInt(FirebaseAnalytics.Param.QUANTITY, Integer.parseInt(singleModel.getQuantity()));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
        Log.d("mFirebaseAnalytics:", "add_to_cart");

        //Facebook
        Bundle parameters = new Bundle();
        // Facebook gets the product name as content type, the unit price text as the value to sum,
        // and product_id rather than pid as content id.
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, singleModel.getName());
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "");
        parameters.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, singleModel.getPrice());
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, singleModel.getProduct_id());
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, parameters);
        Log.d("mFacebookAnalytics:", "fb_mobile_add_to_cart");

        Map<String, Object> afValues = new HashMap<>();
        // AppsFlyer gets pid as content id and the product name as content type, with price and
        // quantity parsed from the model's text.
        afValues.put(AFInAppEventParameterName.PRICE, Float.valueOf(singleModel.getPrice()));
        afValues.put(AFInAppEventParameterName.CONTENT_ID, singleModel.getPid());
        afValues.put(AFInAppEventParameterName.CONTENT_TYPE, singleModel.getName());
        afValues.put(AFInAppEventParameterName.CURRENCY, "PHP");
        afValues.put(AFInAppEventParameterName.QUANTITY, Integer.valueOf(singleModel.getQuantity()));
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), AFInAppEventType.ADD_TO_CART, afValues);

    }

    /**
     * Logs the removal of quantity units of singleModel. The Facebook and AppsFlyer events go out
     * at once, while the Firebase event waits for a my_cart_items reply that supplies
     * cart_sub_total. When there is no connection or that fetch fails, only Facebook and AppsFlyer
     * record the removal.
     */
    public void trackEventRemoveFromCartSmartech(CartModel singleModel, int quantity) {

        HashMap<String, Object> productRemovePayload = new HashMap<>();
        productRemovePayload.put("prid", singleModel.getPid());
        productRemovePayload.put("name", singleModel.getName());
        productRemovePayload.put("brand", singleModel.getManufacturer());
        productRemovePayload.put("category", singleModel.getCategory_name());
        productRemovePayload.put("price", Float.valueOf(singleModel.getPrice()));
        productRemovePayload.put("prqt", quantity);
        productRemovePayload.put("is_in_stock", "Yes");
        productRemovePayload.put("currency", "PHP");
        productRemovePayload.put("image", singleModel.getImage());
        productRemovePayload.put("producturl", singleModel.getSlug());

        //Facebook
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, singleModel.getName());
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "PHP");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "");
        parameters.putString(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, singleModel.getPrice());
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, singleModel.getProduct_id());
        // Facebook gets a custom event name here, not one of its standard event constants.
        appEventsLogger.logEvent("Remove From Cart", parameters);


        //Firebase
        boolean isConnectingToInternet = new GlobalMethods(context).isConnectingToInternet();
        if (isConnectingToInternet) {

            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            param.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));

            Call<Object> call = service.my_cart_items(param);
            call.enqueue(new retrofit2.Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Log.d(TAG, "API Call my_cart_items:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String result = gson.toJson(response.body());
                        String status, msg;

                        try {
                            JSONObject rootObj_0 = new JSONObject(result);
                            JSONObject dataObj = rootObj_0.getJSONObject("data");
                            status = dataObj.getString("status");
                            msg = dataObj.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                String subTotal = dataObj.getJSONObject("cart_details").getString("cart_sub_total");
                                // The subtotal becomes VALUE. The remaining parameters mirror the
                                // add-to-cart event, except QUANTITY, which takes the quantity
                                // argument instead of the model's own quantity.
                                float totalPrice = Float.parseFloat(subTotal);
                                Bundle params = new Bundle();

                                params.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
                                params.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
                                params.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
                                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                                    params.putString("user_id", PreferenceConnector.readString(context, "internal_user_id", ""));
                                }
                               /*price      = price without strike-through
                                show_price = strike-through price
                                discount   = show_price - price, or 0 if there is no show_price*/
                                double price = Double.parseDouble(singleModel.getPrice());
                                double show_price = price;
                                // Same discount rule as in trackEventAddToCartSmartechFire. A
                                // show_price of "", "0" or "0.00" gives a discount of 0.
                                if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
                                    show_price = price;
                                } else {
                                    show_price = Double.parseDouble(singleModel.getShow_price());
                                }

                                double discount = 0;
                                if (singleModel.getShow_price().equals("") || singleModel.getShow_price().equals("0") || singleModel.getShow_price().equals("0.00")) {
                                    discount = 0;
                                } else {
                                    discount = show_price - price;
                                }
                                params.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice);
                                params.putString(FirebaseAnalytics.Param.ITEM_ID, singleModel.getPid());
                                params.putString(FirebaseAnalytics.Param.ITEM_NAME, singleModel.getName());
                                params.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");
                                params.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount);
                                params.putString(FirebaseAnalytics.Param.ITEM_BRAND, singleModel.getManufacturer());
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, singleModel.getCategory_name());
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, singleModel.getSubcategory_name());
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, singleModel.getChildcategory_name());
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "");
                                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, "");
                                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, singleModel.getPackaging_type());
                                params.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "");
                                params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "");
                                params.putString(FirebaseAnalytics.Param.LOCATION_ID, "");
                                params.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(singleModel.getPrice()));
                                params.putInt(FirebaseAnalytics.Param.QUANTITY, quantity);
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params);
                                Log.d("mFirebaseAnalytics:", FirebaseAnalytics.Event.REMOVE_FROM_CART);

                            }

                        } catch (JSONException e) {

                        }

                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {


                }

            });
        }


        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_id", singleModel.getPid());
        eventValue.put("af_content_type", singleModel.getName());
        eventValue.put("af_currency", "PHP");
        eventValue.put("af_price", Float.valueOf(singleModel.getPrice()));
        eventValue.put("af_quantity", quantity);
        // AppsFlyer gets Firebase's REMOVE_FROM_CART constant as its event name, and its parameter
        // keys are plain af_ strings rather than library constants.
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(), FirebaseAnalytics.Event.REMOVE_FROM_CART, eventValue);
    }
}
