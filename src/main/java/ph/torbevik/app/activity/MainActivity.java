/*
 * Shows the home screen and the account menu, and sends each tile and link to its screen. open()
 * sends a guest to login for screens that need a signed-in user. onCreate wires the bottom
 * navigation and clicks, then makes one dashboard call, whose answer loadHome spreads over the
 * sections through showList and showPager, hiding any empty one. onResume runs updateValues, which
 * redraws the header and cart badge from preferences and then asks the server for the cart count.
 * When that count arrives it is stored and shown on the badge. featuredCategoryId is set by
 * loadHome and read by the featured category's view all link.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.ArticleAdapter;
import ph.torbevik.app.adapter.DealOfTheDayProductAdapter;
import ph.torbevik.app.adapter.FeaturedBrandAdapter;
import ph.torbevik.app.adapter.FeaturedCategoryProductAdapter;
import ph.torbevik.app.adapter.FeaturedProductAdapter;
import ph.torbevik.app.adapter.OfferAdapter;
import ph.torbevik.app.adapter.SliderSaleAdapter;
import ph.torbevik.app.adapter.TopCategoryAdapter;
import ph.torbevik.app.adapter.ViewPagerAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityMainBinding;
import ph.torbevik.app.model.Article;
import ph.torbevik.app.model.Brand;
import ph.torbevik.app.model.CartModel;
import ph.torbevik.app.model.OfferModel;
import ph.torbevik.app.model.SaleModel;
import ph.torbevik.app.model.SliderModel;
import ph.torbevik.app.model.TopCategory;
import ph.torbevik.app.utils.SmartechHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: banners, sales, product and category lists from the dashboard call, the service tiles,
 * the search and cart, and (tab "account", also opened with extra open_tab=account) the account
 * menu with logout.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    ActivityMainBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * Empty until the dashboard answer arrives, so a view all tap before then sends an empty id.
     */
    String featuredCategoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        context = this;
        gm = new GlobalMethods(context);

        // The cart item opens CartActivity and returns false, so the selected tab stays as it was.
        // Any other item shows the home or account layout by its id; an item that is neither hides
        // both.
        binding.navView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_cart) {
                startActivity(new Intent(context, CartActivity.class));
                return false;
            }
            binding.rlMain.setVisibility(item.getItemId() == R.id.navigation_home ? View.VISIBLE : View.GONE);
            binding.rlAccount.setVisibility(item.getItemId() == R.id.navigation_account ? View.VISIBLE : View.GONE);
            return true;
        });
        // The constant comes first, so a missing extra compares false. setSelectedItemId fires the
        // listener above, which shows the account layout.
        if ("account".equals(getIntent().getStringExtra("open_tab"))) {
            binding.navView.setSelectedItemId(R.id.navigation_account);
        }

        binding.layoutSearch.getRoot().setOnClickListener(v -> showDialogCartQty());
        binding.ivCart.setOnClickListener(v -> showDialogCart());
        binding.tvCount.setOnClickListener(v -> showDialogCart());
        binding.tvCitySelection.setOnClickListener(v -> open(LocationActivity.class, false));
        binding.rlOffers.setOnClickListener(v -> open(OffersActivity.class, false));

        binding.layOrderMedicine.setOnClickListener(v -> open(OrderMedicinesActivity.class, false));
        binding.layLabTesting.setOnClickListener(v -> open(LabTestActivity.class, false));
        binding.layTeleConsultation.setOnClickListener(v -> open(ConsultDoctorActivity.class, false));
        // true marks the screens that need a signed-in user; a guest tapping them lands on
        // LoginActivity.
        binding.layMyRefill.setOnClickListener(v -> open(RefillOrderListActivity.class, true));
        binding.layGetMolecules.setOnClickListener(v -> open(MolecuelsActivity.class, false));
        binding.layCombo.setOnClickListener(v -> open(ComboActivity.class, false));
        binding.layComboOffers.setOnClickListener(v -> open(ComboActivity.class, false));
        binding.layReadArticles.setOnClickListener(v -> open(BlogListActivity.class, false));
        binding.txtViewAricles.setOnClickListener(v -> open(BlogListActivity.class, false));
        binding.layCallToOrder.setOnClickListener(v -> callUs());
        binding.layNeedHelp.setOnClickListener(v -> callUs());
        binding.layContactMobile.setOnClickListener(v -> callUs());
        // The address is read from the displayed text at tap time.
        binding.layContactEmail.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + binding.txtContactEmail.getText()))));

        binding.txtTopCategoryViewAll.setOnClickListener(v -> open(TopCategoryListActivity.class, false));
        binding.txtFeaturedBrandView.setOnClickListener(v -> open(FeaturedBrandListActivity.class, false));
        // Each view all link passes one filter key, which openProductList sets to "1".
        binding.txtDealOfDayView.setOnClickListener(v -> openProductList("", "Deal of the Day", "is_deal_of_day"));
        binding.txtFeaturedProductView.setOnClickListener(v -> openProductList("", "Featured Products", "is_featured"));
        binding.txtEssentialProductViewAll.setOnClickListener(v -> openProductList("", "Essential Products", "is_essential_product"));
        // The featured category link also passes its id and the title shown, both set by loadHome.
        binding.txtCategoryProductViewAll.setOnClickListener(v -> openProductList(
                featuredCategoryId, binding.txtCategoryProduct.getText().toString(), "is_featured_category_id"));

        binding.layAccount.setOnClickListener(v -> {
            if (!PreferenceConnector.readBoolean(context, "is_login", false)) {
                startActivity(new Intent(context, LoginActivity.class));
            } else {
                startActivity(new Intent(context, ProfileActivity.class));
            }
        });
        binding.txtLogout.setOnClickListener(v -> userLogout());
        binding.layAccMyOrders.setOnClickListener(v -> {
            // Without a patient_id the order list would ask for patient "1" only.
            Intent intent = new Intent(context, OrderListActivity.class);
            intent.putExtra("patient_id", "");
            startActivity(intent);
        });
        binding.layAccWallet.setOnClickListener(v -> open(WalletActivity.class, false));
        binding.layAccWishlist.setOnClickListener(v -> open(ProductWishlistActivity.class, true));
        binding.layAccManageAddress.setOnClickListener(v -> open(AddressListActivity.class, true));
        binding.layAccManagePatinets.setOnClickListener(v -> open(PatientListActivity.class, true));
        binding.layAccChangePassword.setOnClickListener(v -> open(ChangePasswordActivity.class, true));
        binding.layAccUpdateProfile.setOnClickListener(v -> open(UpdateProfileActivity.class, true));
        // The user_id is read when the item is tapped; because login is required, a guest never
        // reaches this screen without one.
        binding.layAccReferAndEarn.setOnClickListener(v -> open(new Intent(context, ShareActivity.class)
                .putExtra("url", "https://shop.example//refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", ""))
                .putExtra("title", "Refer & Earn"), true));
        binding.layAccMembership.setOnClickListener(v -> open(MembershipActivity.class, false));
        binding.layAccOffers.setOnClickListener(v -> open(OffersActivity.class, false));
        // Opens without the login check that the other account items use.
        binding.layAccContest.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomWebActivity.class);
            intent.putExtra("url", "https://pharmacy.example/contest");
            intent.putExtra("title", "Contest");
            startActivity(intent);
        });

        // The dashboard is loaded once per creation; onResume refreshes only the header and the
        // cart badge.
        callAPIDashboard();
    }

    /** Opens a screen; one that needs a signed-in user opens the login screen for a guest. */
    public void open(Class<?> screen, boolean needsLogin) {
        open(new Intent(context, screen), needsLogin);
    }

    public void open(Intent intent, boolean needsLogin) {
        // A screen that does not need login always opens, whether or not the user is signed in.
        if (needsLogin && !PreferenceConnector.readBoolean(context, "is_login", false)) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            startActivity(intent);
        }
    }

    /** The product list with one of its home filters (is_deal_of_day, is_featured, ...) set. */
    public void openProductList(String id, String name, String filter) {
        // Every filter key is first set to "" and then the chosen one is overwritten with "1". For
        // example, filter "is_featured" sends is_featured "1" and every other filter key empty. id
        // is empty for every home list except the featured category.
        Intent intent = new Intent(context, ProductListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("is_deal_of_day", "");
        bundle.putString("is_featured", "");
        bundle.putString("brand_id", "");
        bundle.putString("is_featured_category_id", "");
        bundle.putString("molecule_name", "");
        bundle.putString("molecule_id", "");
        bundle.putString(filter, "1");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void callUs() {
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+630000000000")));
    }

    public void callAPIDashboard() {
        // With no connection, no progress bar is shown and the sections keep the layout's state.
        if (!gm.isConnectingToInternet()) {
            gm.showToastTop(getResources().getString(R.string.network_error));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("api_key", "YOUR_API_KEY");
        parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        apiCalls.dashboard(parameters).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                        // This call succeeds on status "1", whereas the cart calls compare the
                        // status with "true".
                        if (data.getString("status").equals("1")) {
                            loadHome(data);
                        } else {
                            gm.showToastTop(data.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing key is only logged, and the sections filled before it keep
                        // their content.
                        Log.d(TAG, "API Call dashboard " + e.getMessage());
                    }
                } else {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                gm.showToastTop(getResources().getString(R.string.some_error));
            }
        });
    }

    /** Fills every home section from the dashboard answer; a section with nothing to show is hidden. */
    public void loadHome(JSONObject data) throws JSONException {
        // The shimmer placeholder is stopped and hidden once real content arrives.
        binding.layoutShimmerBanners.flShimmer.stopShimmer();
        binding.layoutShimmerBanners.getRoot().setVisibility(View.GONE);

        // Of the three banner pagers, only the main slider gets a dots row.
        showPager(binding.layBanner, binding.viewPager, binding.SliderDots, new ViewPagerAdapter(context, sliders(data.getJSONArray("sliders"))));
        showPager(binding.layBannerTop, binding.viewPagerTopBanner, null, new ViewPagerAdapter(context, sliders(data.getJSONArray("top_banners"))));
        showPager(binding.layBannerBottom, binding.viewPagerBottomBanner, null, new ViewPagerAdapter(context, sliders(data.getJSONArray("bottom_banners"))));
        List<SaleModel> sales = new ArrayList<>();
        JSONArray saleArray = data.getJSONArray("sales");
        for (int i = 0; i < saleArray.length(); i++) {
            JSONObject o = saleArray.getJSONObject(i);
            sales.add(new SaleModel(o.getString("sale_id"), o.getString("sale_title"), o.getString("sale_image"), o.getString("product_id"),
                    o.getString("category_id"), o.getString("sale_status"), o.getString("have_child"), o.getString("deeplink")));
        }
        showPager(binding.banners.getRoot(), binding.banners.viewPagerBanner, binding.banners.SliderDotsBanner, new SliderSaleAdapter(context, sales));

        List<TopCategory> topCategories = new ArrayList<>();
        JSONArray categoryArray = data.getJSONArray("top_categories");
        for (int i = 0; i < categoryArray.length(); i++) {
            JSONObject o = categoryArray.getJSONObject(i);
            topCategories.add(new TopCategory(o.getString("id"), o.getString("name"), o.getString("image"), o.getString("have_child"), o.getString("category_off_label")));
        }
        // Top categories are laid out three per row.
        showList(binding.layTopCategory, binding.recyclerViewTopCategory, new TopCategoryAdapter(topCategories, context), new GridLayoutManager(context, 3));

        showList(binding.layDealOfDayProducts, binding.recyclerViewDealOfDayProduct,
                new DealOfTheDayProductAdapter(products(data.getJSONArray("deal_of_the_day")), context, this), horizontal());
        showList(binding.layFeaturedProducts, binding.recyclerViewFeaturedProduct,
                new FeaturedProductAdapter(products(data.getJSONArray("featured_products")), context, this), horizontal());
        // The shared section is shown when either of its two product lists has items.
        binding.layDealAndFeaturedProducts.setVisibility(binding.layDealOfDayProducts.getVisibility() == View.VISIBLE
                || binding.layFeaturedProducts.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        showList(binding.layEssentialProducts, binding.recyclerViewEssentialProducts,
                new FeaturedProductAdapter(products(data.getJSONArray("essential_products")), context, this), horizontal());

        // A missing featured_category object throws, stopping loadHome before the brands, articles
        // and offers are filled.
        JSONObject featuredCategory = data.getJSONObject("featured_category");
        binding.txtCategoryProduct.setText(featuredCategory.getString("name"));
        featuredCategoryId = featuredCategory.getString("id");
        showList(binding.layCategoryProducts, binding.recyclerViewCategoryProduct,
                new FeaturedCategoryProductAdapter(products(featuredCategory.getJSONArray("products")), context, this), horizontal());
        List<Brand> brands = new ArrayList<>();
        JSONArray brandArray = data.getJSONArray("featured_brands");
        for (int i = 0; i < brandArray.length(); i++) {
            JSONObject o = brandArray.getJSONObject(i);
            brands.add(new Brand(o.getString("id"), o.getString("name"), o.getString("image")));
        }
        showList(binding.layFeaturedBrands, binding.recyclerViewFeaturedBrand, new FeaturedBrandAdapter(brands, context), horizontal());
        // As above: this section is shown when either the category products or the brands have
        // items.
        binding.layCategoryProductsAndBrand.setVisibility(binding.layCategoryProducts.getVisibility() == View.VISIBLE
                || binding.layFeaturedBrands.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        List<Article> articles = new ArrayList<>();
        JSONArray articleArray = data.getJSONArray("articles");
        for (int i = 0; i < articleArray.length(); i++) {
            JSONObject o = articleArray.getJSONObject(i);
            articles.add(new Article(o.getString("title"), o.getString("image"), o.getString("url")));
        }
        showList(binding.layArticles, binding.recyclerViewArticle, new ArticleAdapter(articles, context), horizontal());

        List<OfferModel> offers = new ArrayList<>();
        JSONArray offerArray = data.getJSONArray("offers");
        for (int i = 0; i < offerArray.length(); i++) {
            JSONObject o = offerArray.getJSONObject(i);
            offers.add(new OfferModel(o.getString("id"), o.getString("title"), o.getString("discount"), o.getString("payment_type"),
                    o.getString("published"), o.getString("comment"), o.getString("created"), "0", o.getString("terms"),
                    o.getString("discount_type"), o.getString("coupon_type"), o.getString("cashback_value"), o.getString("cashback_type")));
        }
        // OfferAdapter never uses its OffersActivity.
        showList(binding.layOffers, binding.recyclerViewOffers, new OfferAdapter(offers, context, null), new LinearLayoutManager(context));
    }

    /**
     * A new manager on each call, because a LayoutManager can be attached to only one
     * RecyclerView.
     */
    private LinearLayoutManager horizontal() {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    private void showList(View section, RecyclerView list, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        // The section's visibility comes from the item count, so an empty list hides its whole
        // section.
        section.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    /** A banner pager, with one dot per page when it has a dots row; the current page's dot is opaque. */
    private void showPager(View section, ViewPager pager, LinearLayout dots, PagerAdapter adapter) {
        section.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        pager.setAdapter(adapter);
        // Pagers without a dots row only get the adapter.
        if (dots == null) {
            return;
        }
        // Old dots are removed, so the row always matches this adapter's page count.
        dots.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(R.drawable.orange_circle);
            // Only the first page starts opaque: three pages give dots at 1, 0.4 and 0.4.
            // Selecting position 1 makes them 0.4, 1 and 0.4.
            dot.setAlpha(i == 0 ? 1f : 0.4f);
            // Each dot is 24 by 24 pixels.
            dots.addView(dot, new LinearLayout.LayoutParams(24, 24));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    private List<SliderModel> sliders(JSONArray array) throws JSONException {
        List<SliderModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            // A missing key in any slider throws, and loadHome stops there.
            list.add(new SliderModel(o.getString("slider_id"), o.getString("slider_image"), o.getString("slider_url"),
                    o.getString("open_type"), o.getString("slider_title"), o.getString("deeplink")));
        }
        return list;
    }

    private List<CartModel> products(JSONArray array) throws JSONException {
        List<CartModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            // The quantity argument is "0", and fields the dashboard does not send are passed as
            // empty strings.
            list.add(new CartModel(o.getString("product_id"), o.getString("name"), o.getString("slug"), o.getString("stock_quantity"), "0",
                    o.getString("price"), o.getString("strength"), o.getString("manufacturer"), o.getString("medicine_form"),
                    o.getString("molecule"), "", o.getString("show_price"), o.getString("offer_percentage"), o.getString("image"),
                    o.getString("pid"), "", "", "", o.getString("category_id"), o.getString("generic_name"), o.getString("packing_type"), "", ""));
        }
        return list;
    }

    /** Reads the cart's item count from the server into "cart_item" and shows it on the badge. */
    public void callAPICartItems() {
        // Offline, the badge keeps the count stored in preferences.
        if (!gm.isConnectingToInternet()) {
            return;
        }
        ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
        HashMap<String, String> postData = new HashMap<>();
        postData.put("api_key", "YOUR_API_KEY");
        postData.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        postData.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
        apiCalls.my_cart_items_json(postData).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                        if (data.getString("status").equalsIgnoreCase("true")) {
                            // The count is stored first, so updateCartBadge and other screens read
                            // the new value.
                            PreferenceConnector.writeString(context, "cart_item", data.getJSONObject("cart_details").getString("cart_total_item"));
                            updateCartBadge();
                        }
                    } catch (JSONException e) {
                        Log.d(TAG, "API Call my_cart_items " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    public void showDialogCartQty() {
        // The search dialog's Continue opens the cart dialog, as on OrderMedicinesActivity.
        DialogSearch dialogSearch = DialogSearch.newInstance();
        dialogSearch.setCallback(new DialogSearch.Callback() {
            @Override
            public void onActionClick(String name) {
                // The name passed by the search dialog is ignored; Continue always opens the cart
                // dialog.
                showDialogCart();
            }
        });
        dialogSearch.show(getSupportFragmentManager(), "tag");
    }

    public void showDialogCart() {
        DialogCart dialogCart = DialogCart.newInstance();
        dialogCart.show(getSupportFragmentManager(), "tag");
    }

    public void updateCartBadge() {
        // With no stored count the default "0" hides the badge, as an empty cart does.
        String cart_item = PreferenceConnector.readString(context, "cart_item", "0");
        binding.tvCount.setText(cart_item);
        binding.tvCount.setVisibility(cart_item.equals("0") ? View.GONE : View.VISIBLE);
    }

    /** The account header, the delivery place and the cart badge; run on every resume. */
    public void updateValues() {
        boolean login = PreferenceConnector.readBoolean(context, "is_login", false);
        // A guest sees "Guest", so the first letter below is "G".
        String name = login ? PreferenceConnector.readString(context, "user_full_name", "") : "Guest";
        binding.txtName.setText(name);
        // A signed-in user without a stored full name gets an empty name, which is checked so
        // substring is never called on it.
        binding.txtFirstLetter.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        binding.txtMobile.setText(login ? PreferenceConnector.readString(context, "user_mobile", "") : "Login / Sign up");
        binding.txtLogout.setVisibility(login ? View.VISIBLE : View.GONE);
        String address = PreferenceConnector.readString(context, "user_current_address", "");
        binding.tvCitySelection.setText(address.equals("") ? "Select your location" : address);
        // The stored count is shown at once, and callAPICartItems replaces it when the server
        // answers.
        updateCartBadge();
        callAPICartItems();
    }

    /** As on ProfileActivity: the session is dropped and the app restarts at the splash. */
    public void userLogout() {
        SmartechHelper.logout(context, true);
        // Only the login flag and user_id are cleared; other stored values stay but are not shown,
        // because updateValues reads is_login first.
        PreferenceConnector.writeBoolean(context, "is_login", false);
        PreferenceConnector.writeString(context, "user_id", "");
        Intent intentLogout = new Intent(getApplicationContext(), SplashActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; together they remove every screen
        // of the session from the back stack before the splash starts.
        intentLogout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentLogout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentLogout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header and badge are redrawn on every return here, so a login or a cart change made
        // on another screen shows up.
        updateValues();
    }
}
