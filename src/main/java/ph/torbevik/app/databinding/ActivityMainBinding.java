/*
 * Gives typed access to the views of the activity_main layout, so callers read fields instead of
 * repeating findViewById lookups. A caller gets an instance through one of the static inflate or
 * bind methods. Each non-deprecated overload supplies DataBindingUtil's default component and
 * forwards to its deprecated twin, which passes the layout id R.layout.activity_main to
 * ViewDataBinding and casts the result. The class is abstract, so the returned object is a
 * subclass instance whose constructor passes the located views up to the protected constructor
 * here, which stores each in a final field. Because the fields are final, reading the same field
 * always yields the same view object for the life of the binding.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ph.torbevik.app.R;

/**
 * Abstract, so instances only come from a subclass; the static factories return this base type,
 * letting callers rely on these fields alone.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

   @NonNull
   public final LinearLayout SliderDots;

   /**
    * Holds a nested binding object rather than a view, so the views inside it are reached through
    * that binding's own fields, for example banners followed by a dot and a field name.
    */
   @NonNull
   public final LayoutBannerBinding banners;

   @NonNull
   public final TextView cardTxt1;

   /**
    * A FrameLayout stacks its children at the same spot, drawing later children on top of earlier
    * ones.
    */
   @NonNull
   public final FrameLayout flSearch;

   /**
    * A Guideline is a ConstraintLayout helper that draws nothing; other views in the same
    * ConstraintLayout are positioned against it, so it has no visible content of its own to
    * change.
    */
   @NonNull
   public final Guideline guidelineBegin;

   /**
    * A Barrier also draws nothing; its position follows the edge of the views it references, so
    * changing the size or visibility of those views can move whatever is constrained to it.
    */
   @NonNull
   public final Barrier headerBarrier;

   @NonNull
   public final ImageView ivCart;

   @NonNull
   public final ImageView ivLogo;

   @NonNull
   public final ImageView ivLogoGetmedsPlus;

   @NonNull
   public final ImageView ivOfferIcon;

   @NonNull
   public final ImageView ivOfferIconPercent;

   @NonNull
   public final ImageView ivOfferYellow;

   @NonNull
   public final LinearLayout layAccChangePassword;

   @NonNull
   public final LinearLayout layAccContest;

   @NonNull
   public final LinearLayout layAccManageAddress;

   @NonNull
   public final LinearLayout layAccManagePatinets;

   @NonNull
   public final LinearLayout layAccMembership;

   @NonNull
   public final LinearLayout layAccMyOrders;

   @NonNull
   public final LinearLayout layAccOffers;

   @NonNull
   public final LinearLayout layAccReferAndEarn;

   @NonNull
   public final LinearLayout layAccUpdateProfile;

   @NonNull
   public final LinearLayout layAccWallet;

   @NonNull
   public final LinearLayout layAccWishlist;

   @NonNull
   public final LinearLayout layAccount;

   @NonNull
   public final LinearLayout layArticles;

   /**
    * Unlike most lay fields this one is typed RelativeLayout, so any child added to it in code
    * needs RelativeLayout.LayoutParams rather than LinearLayout.LayoutParams.
    */
   @NonNull
   public final RelativeLayout layBanner;

   @NonNull
   public final LinearLayout layBannerBottom;

   @NonNull
   public final LinearLayout layBannerTop;

   @NonNull
   public final LinearLayout layCallToOrder;

   @NonNull
   public final LinearLayout layCategoryProducts;

   @NonNull
   public final LinearLayout layCategoryProductsAndBrand;

   @NonNull
   public final LinearLayout layCombo;

   @NonNull
   public final LinearLayout layComboOffers;

   @NonNull
   public final LinearLayout layContactEmail;

   @NonNull
   public final LinearLayout layContactMobile;

   @NonNull
   public final LinearLayout layDealAndFeaturedProducts;

   @NonNull
   public final LinearLayout layDealOfDayProducts;

   @NonNull
   public final LinearLayout layEssentialProducts;

   @NonNull
   public final LinearLayout layFeaturedBrands;

   @NonNull
   public final LinearLayout layFeaturedProducts;

   @NonNull
   public final LinearLayout layGetMolecules;

   @NonNull
   public final LinearLayout layLabTesting;

   @NonNull
   public final LinearLayout layMyRefill;

   @NonNull
   public final LinearLayout layNeedHelp;

   @NonNull
   public final LinearLayout layOffers;

   @NonNull
   public final LinearLayout layOrderMedicine;

   @NonNull
   public final LinearLayout layReadArticles;

   @NonNull
   public final LinearLayout layTeleConsultation;

   @NonNull
   public final LinearLayout layTopCategory;

   /**
    * Another nested binding object; its views are reached through layoutSearch rather than
    * directly on this class.
    */
   @NonNull
   public final CardSearchMedicineBinding layoutSearch;

   /**
    * Like banners and layoutSearch, this is a binding object, not a View, so visibility or other
    * view state is changed on a view it exposes rather than on the field itself.
    */
   @NonNull
   public final LayoutShimmerHomeBannersBinding layoutShimmerBanners;

   @NonNull
   public final LinearLayout llHomeStaticTiles;

   /**
    * Item selection on a BottomNavigationView reaches code only through a listener registered on
    * this view.
    */
   @NonNull
   public final BottomNavigationView navView;

   /**
    * Callers show or hide the ProgressBar through setVisibility, since the field always refers to
    * the same view.
    */
   @NonNull
   public final ProgressBar progressBar;

   /**
    * Each RecyclerView field here shows nothing until code gives it both a LayoutManager and an
    * adapter; the eight lists are independent, so each needs its own.
    */
   @NonNull
   public final RecyclerView recyclerViewArticle;

   @NonNull
   public final RecyclerView recyclerViewCategoryProduct;

   @NonNull
   public final RecyclerView recyclerViewDealOfDayProduct;

   @NonNull
   public final RecyclerView recyclerViewEssentialProducts;

   @NonNull
   public final RecyclerView recyclerViewFeaturedBrand;

   @NonNull
   public final RecyclerView recyclerViewFeaturedProduct;

   @NonNull
   public final RecyclerView recyclerViewOffers;

   @NonNull
   public final RecyclerView recyclerViewTopCategory;

   /**
    * The only field typed ConstraintLayout; Guideline and Barrier helpers such as guidelineBegin
    * and headerBarrier only take effect inside a ConstraintLayout parent.
    */
   @NonNull
   public final ConstraintLayout relBarHome;

   @NonNull
   public final RelativeLayout rlAccount;

   @NonNull
   public final RelativeLayout rlCart;

   @NonNull
   public final RelativeLayout rlMain;

   @NonNull
   public final RelativeLayout rlOffers;

   /**
    * ShimmerFrameLayout animates a shimmer over its children; the library's startShimmer and
    * stopShimmer control it, so a caller that stops it must restart it explicitly.
    */
   @NonNull
   public final ShimmerFrameLayout sflOffersIcon;

   @NonNull
   public final ImageView staticCardImg1;

   @NonNull
   public final TextView tvCitySelection;

   @NonNull
   public final TextView tvCitySelectionPlus;

   /**
    * Like every TextView field here, tvCount may only be changed on the thread that created the
    * views, which for an activity is the main thread.
    */
   @NonNull
   public final TextView tvCount;

   @NonNull
   public final TextView tvDeliverTo;

   @NonNull
   public final TextView tvDeliverToPlus;

   @NonNull
   public final TextView tvTitleText;

   @NonNull
   public final TextView txtCategoryProduct;

   @NonNull
   public final TextView txtCategoryProductViewAll;

   @NonNull
   public final TextView txtContactEmail;

   @NonNull
   public final TextView txtContactMobile;

   @NonNull
   public final TextView txtDealOfDayProduct;

   @NonNull
   public final TextView txtDealOfDayView;

   @NonNull
   public final TextView txtEssentialProductViewAll;

   @NonNull
   public final TextView txtEssentialProducts;

   @NonNull
   public final TextView txtFeaturedBrand;

   @NonNull
   public final TextView txtFeaturedBrandView;

   @NonNull
   public final TextView txtFeaturedProduct;

   @NonNull
   public final TextView txtFeaturedProductView;

   @NonNull
   public final TextView txtFirstLetter;

   @NonNull
   public final TextView txtLogout;

   @NonNull
   public final TextView txtMobile;

   @NonNull
   public final TextView txtName;

   @NonNull
   public final TextView txtOffers;

   @NonNull
   public final TextView txtTopCategory;

   @NonNull
   public final TextView txtTopCategoryViewAll;

   @NonNull
   public final TextView txtViewAricles;

   /**
    * Typed as plain View, so only View methods such as setVisibility or setOnClickListener are
    * available without a cast.
    */
   @NonNull
   public final View viewMembership;

   @NonNull
   public final View viewOffers;

   /**
    * Each of the three ViewPager fields shows no pages until it is given a PagerAdapter, and page
    * changes are reported only through listeners added to that pager.
    */
   @NonNull
   public final ViewPager viewPager;

   @NonNull
   public final ViewPager viewPagerBottomBanner;

   @NonNull
   public final ViewPager viewPagerTopBanner;

  /**
   * Parameters arrive in the same order as the fields are declared, sorted by name with upper case
   * first, so SliderDots leads. Many neighbours share a type, such as the long run of TextViews,
   * so a subclass that passes two of them in swapped positions still compiles but binds each name
   * to the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout SliderDots, LayoutBannerBinding banners, TextView cardTxt1,
      FrameLayout flSearch, Guideline guidelineBegin, Barrier headerBarrier, ImageView ivCart,
      ImageView ivLogo, ImageView ivLogoGetmedsPlus, ImageView ivOfferIcon,
      ImageView ivOfferIconPercent, ImageView ivOfferYellow, LinearLayout layAccChangePassword,
      LinearLayout layAccContest, LinearLayout layAccManageAddress,
      LinearLayout layAccManagePatinets, LinearLayout layAccMembership,
      LinearLayout layAccMyOrders, LinearLayout layAccOffers, LinearLayout layAccReferAndEarn,
      LinearLayout layAccUpdateProfile, LinearLayout layAccWallet, LinearLayout layAccWishlist,
      LinearLayout layAccount, LinearLayout layArticles, RelativeLayout layBanner,
      LinearLayout layBannerBottom, LinearLayout layBannerTop, LinearLayout layCallToOrder,
      LinearLayout layCategoryProducts, LinearLayout layCategoryProductsAndBrand,
      LinearLayout layCombo, LinearLayout layComboOffers, LinearLayout layContactEmail,
      LinearLayout layContactMobile, LinearLayout layDealAndFeaturedProducts,
      LinearLayout layDealOfDayProducts, LinearLayout layEssentialProducts,
      LinearLayout layFeaturedBrands, LinearLayout layFeaturedProducts,
      LinearLayout layGetMolecules, LinearLayout layLabTesting, LinearLayout layMyRefill,
      LinearLayout layNeedHelp, LinearLayout layOffers, LinearLayout layOrderMedicine,
      LinearLayout layReadArticles, LinearLayout layTeleConsultation, LinearLayout layTopCategory,
      CardSearchMedicineBinding layoutSearch, LayoutShimmerHomeBannersBinding layoutShimmerBanners,
      LinearLayout llHomeStaticTiles, BottomNavigationView navView, ProgressBar progressBar,
      RecyclerView recyclerViewArticle, RecyclerView recyclerViewCategoryProduct,
      RecyclerView recyclerViewDealOfDayProduct, RecyclerView recyclerViewEssentialProducts,
      RecyclerView recyclerViewFeaturedBrand, RecyclerView recyclerViewFeaturedProduct,
      RecyclerView recyclerViewOffers, RecyclerView recyclerViewTopCategory,
      ConstraintLayout relBarHome, RelativeLayout rlAccount, RelativeLayout rlCart,
      RelativeLayout rlMain, RelativeLayout rlOffers, ShimmerFrameLayout sflOffersIcon,
      ImageView staticCardImg1, TextView tvCitySelection, TextView tvCitySelectionPlus,
      TextView tvCount, TextView tvDeliverTo, TextView tvDeliverToPlus, TextView tvTitleText,
      TextView txtCategoryProduct, TextView txtCategoryProductViewAll, TextView txtContactEmail,
      TextView txtContactMobile, TextView txtDealOfDayProduct, TextView txtDealOfDayView,
      TextView txtEssentialProductViewAll, TextView txtEssentialProducts, TextView txtFeaturedBrand,
      TextView txtFeaturedBrandView, TextView txtFeaturedProduct, TextView txtFeaturedProductView,
      TextView txtFirstLetter, TextView txtLogout, TextView txtMobile, TextView txtName,
      TextView txtOffers, TextView txtTopCategory, TextView txtTopCategoryViewAll,
      TextView txtViewAricles, View viewMembership, View viewOffers, ViewPager viewPager,
      ViewPager viewPagerBottomBanner, ViewPager viewPagerTopBanner) {
    // _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; Java requires
    // this call to come first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each must be assigned exactly once in this constructor; leaving one
    // out is a compile error, and an assigned view can never be replaced later.
    this.SliderDots = SliderDots;
    this.banners = banners;
    this.cardTxt1 = cardTxt1;
    this.flSearch = flSearch;
    this.guidelineBegin = guidelineBegin;
    this.headerBarrier = headerBarrier;
    this.ivCart = ivCart;
    this.ivLogo = ivLogo;
    this.ivLogoGetmedsPlus = ivLogoGetmedsPlus;
    this.ivOfferIcon = ivOfferIcon;
    this.ivOfferIconPercent = ivOfferIconPercent;
    this.ivOfferYellow = ivOfferYellow;
    this.layAccChangePassword = layAccChangePassword;
    this.layAccContest = layAccContest;
    this.layAccManageAddress = layAccManageAddress;
    this.layAccManagePatinets = layAccManagePatinets;
    this.layAccMembership = layAccMembership;
    this.layAccMyOrders = layAccMyOrders;
    this.layAccOffers = layAccOffers;
    this.layAccReferAndEarn = layAccReferAndEarn;
    this.layAccUpdateProfile = layAccUpdateProfile;
    this.layAccWallet = layAccWallet;
    this.layAccWishlist = layAccWishlist;
    this.layAccount = layAccount;
    this.layArticles = layArticles;
    this.layBanner = layBanner;
    this.layBannerBottom = layBannerBottom;
    this.layBannerTop = layBannerTop;
    this.layCallToOrder = layCallToOrder;
    this.layCategoryProducts = layCategoryProducts;
    this.layCategoryProductsAndBrand = layCategoryProductsAndBrand;
    this.layCombo = layCombo;
    this.layComboOffers = layComboOffers;
    this.layContactEmail = layContactEmail;
    this.layContactMobile = layContactMobile;
    this.layDealAndFeaturedProducts = layDealAndFeaturedProducts;
    this.layDealOfDayProducts = layDealOfDayProducts;
    this.layEssentialProducts = layEssentialProducts;
    this.layFeaturedBrands = layFeaturedBrands;
    this.layFeaturedProducts = layFeaturedProducts;
    this.layGetMolecules = layGetMolecules;
    this.layLabTesting = layLabTesting;
    this.layMyRefill = layMyRefill;
    this.layNeedHelp = layNeedHelp;
    this.layOffers = layOffers;
    this.layOrderMedicine = layOrderMedicine;
    this.layReadArticles = layReadArticles;
    this.layTeleConsultation = layTeleConsultation;
    this.layTopCategory = layTopCategory;
    this.layoutSearch = layoutSearch;
    this.layoutShimmerBanners = layoutShimmerBanners;
    this.llHomeStaticTiles = llHomeStaticTiles;
    this.navView = navView;
    this.progressBar = progressBar;
    this.recyclerViewArticle = recyclerViewArticle;
    this.recyclerViewCategoryProduct = recyclerViewCategoryProduct;
    this.recyclerViewDealOfDayProduct = recyclerViewDealOfDayProduct;
    this.recyclerViewEssentialProducts = recyclerViewEssentialProducts;
    this.recyclerViewFeaturedBrand = recyclerViewFeaturedBrand;
    this.recyclerViewFeaturedProduct = recyclerViewFeaturedProduct;
    this.recyclerViewOffers = recyclerViewOffers;
    this.recyclerViewTopCategory = recyclerViewTopCategory;
    this.relBarHome = relBarHome;
    this.rlAccount = rlAccount;
    this.rlCart = rlCart;
    this.rlMain = rlMain;
    this.rlOffers = rlOffers;
    this.sflOffersIcon = sflOffersIcon;
    this.staticCardImg1 = staticCardImg1;
    this.tvCitySelection = tvCitySelection;
    this.tvCitySelectionPlus = tvCitySelectionPlus;
    this.tvCount = tvCount;
    this.tvDeliverTo = tvDeliverTo;
    this.tvDeliverToPlus = tvDeliverToPlus;
    this.tvTitleText = tvTitleText;
    this.txtCategoryProduct = txtCategoryProduct;
    this.txtCategoryProductViewAll = txtCategoryProductViewAll;
    this.txtContactEmail = txtContactEmail;
    this.txtContactMobile = txtContactMobile;
    this.txtDealOfDayProduct = txtDealOfDayProduct;
    this.txtDealOfDayView = txtDealOfDayView;
    this.txtEssentialProductViewAll = txtEssentialProductViewAll;
    this.txtEssentialProducts = txtEssentialProducts;
    this.txtFeaturedBrand = txtFeaturedBrand;
    this.txtFeaturedBrandView = txtFeaturedBrandView;
    this.txtFeaturedProduct = txtFeaturedProduct;
    this.txtFeaturedProductView = txtFeaturedProductView;
    this.txtFirstLetter = txtFirstLetter;
    this.txtLogout = txtLogout;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtOffers = txtOffers;
    this.txtTopCategory = txtTopCategory;
    this.txtTopCategoryViewAll = txtTopCategoryViewAll;
    this.txtViewAricles = txtViewAricles;
    this.viewMembership = viewMembership;
    this.viewOffers = viewOffers;
    this.viewPager = viewPager;
    this.viewPagerBottomBanner = viewPagerBottomBanner;
    this.viewPagerTopBanner = viewPagerTopBanner;
  }

  /**
   * If root is non-null and attachToRoot is true, the new hierarchy is added to root; if
   * attachToRoot is false, root only supplies layout params for the top view. With a null root,
   * attachToRoot has no effect.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component last set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This functionality is deprecated, use the other inflate method.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns a ViewDataBinding; the cast relies on the
    // binding made for R.layout.activity_main being an ActivityMainBinding, and would throw
    // ClassCastException otherwise.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from one; the caller attaches
   * the result itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This functionality is deprecated, use the other inflate method.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same choice as the one-argument overload, so only the
    // component differs between the two.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view must be the top
   * of an activity_main hierarchy for its children to match these fields.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so a component set through
    // DataBindingUtil applies to both paths alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * This functionality is deprecated, use the other bind method.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static bind inherited from ViewDataBinding with the layout id and casts the
    // result; as on the inflate path, the cast only succeeds when the binding for that layout id
    // is an ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
