/*
 * Binds the main content layout, rooted at a RelativeLayout, to 28 typed fields: a search box,
 * menu and cart icons, a row of lay_* containers, a loading indicator, three RecyclerViews, two
 * ViewPagers with their dot strips, a scroll view and several labels. inflate builds the tree from
 * R.layout.content_main and hands its root to bind, which performs 27 id lookups in a fixed order
 * and stops at the first absent view. The root fills the remaining field, layMain, without a
 * lookup. Every field is final and set once by the private constructor, so an instance exists only
 * when all 28 views were resolved.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ph.torbevik.app.R;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Same instance as layMain; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids: SliderDots and SliderDotsSale keep their ids' spelling,
   * while underscored ids such as edit_search and lay_upload_pres become camel case.
   */
  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final LinearLayout SliderDotsSale;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgMenuCart;

  @NonNull
  public final LinearLayout layAccount;

  @NonNull
  public final RelativeLayout layCall;

  @NonNull
  public final LinearLayout layFeed;

  @NonNull
  public final LinearLayout layHome;

  @NonNull
  public final LinearLayout layLoading;

  /**
   * Holds the root view itself, not a child, so layMain and getRoot() give the same object.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final LinearLayout layMyOrder;

  @NonNull
  public final LinearLayout layRefill;

  @NonNull
  public final LinearLayout laySale;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout layUploadPres;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewSale;

  @NonNull
  public final RecyclerView recyclerViewSection;

  @NonNull
  public final TextView saleLabel;

  /**
   * A NestedScrollView from androidx.core, not the framework ScrollView; bind requires exactly
   * this type at scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtCartBadge;

  @NonNull
  public final TextView txtCatAll;

  @NonNull
  public final TextView txtImportantNotice;

  @NonNull
  public final TextView txtSaleAll;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerSale;

  /**
   * Parameter order must match the argument list in bind; many neighbours share a type, so two
   * swapped arguments would still compile but bind the wrong views.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout SliderDots,
      @NonNull LinearLayout SliderDotsSale, @NonNull EditText editSearch,
      @NonNull ImageView imgMenu, @NonNull ImageView imgMenuCart,
      @NonNull LinearLayout layAccount, @NonNull RelativeLayout layCall,
      @NonNull LinearLayout layFeed, @NonNull LinearLayout layHome,
      @NonNull LinearLayout layLoading, @NonNull RelativeLayout layMain,
      @NonNull LinearLayout layMyOrder, @NonNull LinearLayout layRefill,
      @NonNull LinearLayout laySale, @NonNull RelativeLayout layTop,
      @NonNull LinearLayout layUploadPres, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewSale,
      @NonNull RecyclerView recyclerViewSection, @NonNull TextView saleLabel,
      @NonNull NestedScrollView scrollView, @NonNull TextView txtCartBadge,
      @NonNull TextView txtCatAll, @NonNull TextView txtImportantNotice,
      @NonNull TextView txtSaleAll, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPagerSale) {
    this.rootView = rootView;
    this.SliderDots = SliderDots;
    this.SliderDotsSale = SliderDotsSale;
    this.editSearch = editSearch;
    this.imgMenu = imgMenu;
    this.imgMenuCart = imgMenuCart;
    this.layAccount = layAccount;
    this.layCall = layCall;
    this.layFeed = layFeed;
    this.layHome = layHome;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layMyOrder = layMyOrder;
    this.layRefill = layRefill;
    this.laySale = laySale;
    this.layTop = layTop;
    this.layUploadPres = layUploadPres;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewSale = recyclerViewSale;
    this.recyclerViewSection = recyclerViewSection;
    this.saleLabel = saleLabel;
    this.scrollView = scrollView;
    this.txtCartBadge = txtCartBadge;
    this.txtCatAll = txtCatAll;
    this.txtImportantNotice = txtImportantNotice;
    this.txtSaleAll = txtSaleAll;
    this.viewPager = viewPager;
    this.viewPagerSale = viewPagerSale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers without a parent: the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself while a non-null parent still shapes
    // its layout parameters; attachment is done below only when requested.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup assigns id inside the call, so after any break id names the view whose lookup
      // just returned null.
      LinearLayout SliderDots = ViewBindings.findChildViewById(rootView, id = R.id.SliderDots);
      if (SliderDots == null) {
        break missingId;
      }

      LinearLayout SliderDotsSale = ViewBindings.findChildViewById(rootView, id = R.id.SliderDotsSale);
      if (SliderDotsSale == null) {
        break missingId;
      }

      EditText editSearch = ViewBindings.findChildViewById(rootView, id = R.id.edit_search);
      if (editSearch == null) {
        break missingId;
      }

      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id = R.id.img_menu);
      if (imgMenu == null) {
        break missingId;
      }

      ImageView imgMenuCart = ViewBindings.findChildViewById(rootView, id = R.id.img_menu_cart);
      if (imgMenuCart == null) {
        break missingId;
      }

      LinearLayout layAccount = ViewBindings.findChildViewById(rootView, id = R.id.lay_account);
      if (layAccount == null) {
        break missingId;
      }

      RelativeLayout layCall = ViewBindings.findChildViewById(rootView, id = R.id.lay_call);
      if (layCall == null) {
        break missingId;
      }

      LinearLayout layFeed = ViewBindings.findChildViewById(rootView, id = R.id.lay_feed);
      if (layFeed == null) {
        break missingId;
      }

      LinearLayout layHome = ViewBindings.findChildViewById(rootView, id = R.id.lay_home);
      if (layHome == null) {
        break missingId;
      }

      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id = R.id.lay_loading);
      if (layLoading == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the layMain view. id still holds R.id.lay_loading
      // here, but nothing can break before the next assignment, so the error message stays
      // accurate. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layMain = (RelativeLayout) rootView;

      LinearLayout layMyOrder = ViewBindings.findChildViewById(rootView, id = R.id.lay_my_order);
      if (layMyOrder == null) {
        break missingId;
      }

      LinearLayout layRefill = ViewBindings.findChildViewById(rootView, id = R.id.lay_refill);
      if (layRefill == null) {
        break missingId;
      }

      LinearLayout laySale = ViewBindings.findChildViewById(rootView, id = R.id.lay_sale);
      if (laySale == null) {
        break missingId;
      }

      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id = R.id.lay_top);
      if (layTop == null) {
        break missingId;
      }

      LinearLayout layUploadPres = ViewBindings.findChildViewById(rootView, id = R.id.lay_upload_pres);
      if (layUploadPres == null) {
        break missingId;
      }

      // Typed as a framework ProgressBar here, while the field of the same name in
      // DialogCartBinding is a SpinKitView; the two bindings are independent.
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id = R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view_category);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      RecyclerView recyclerViewSale = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view_sale);
      if (recyclerViewSale == null) {
        break missingId;
      }

      RecyclerView recyclerViewSection = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view_section);
      if (recyclerViewSection == null) {
        break missingId;
      }

      TextView saleLabel = ViewBindings.findChildViewById(rootView, id = R.id.sale_label);
      if (saleLabel == null) {
        break missingId;
      }

      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id = R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      TextView txtCartBadge = ViewBindings.findChildViewById(rootView, id = R.id.txt_cart_badge);
      if (txtCartBadge == null) {
        break missingId;
      }

      TextView txtCatAll = ViewBindings.findChildViewById(rootView, id = R.id.txt_cat_all);
      if (txtCatAll == null) {
        break missingId;
      }

      TextView txtImportantNotice = ViewBindings.findChildViewById(rootView, id = R.id.txt_important_notice);
      if (txtImportantNotice == null) {
        break missingId;
      }

      TextView txtSaleAll = ViewBindings.findChildViewById(rootView, id = R.id.txt_sale_all);
      if (txtSaleAll == null) {
        break missingId;
      }

      // viewPager and viewPagerSale, like SliderDots and SliderDotsSale, are looked up separately;
      // nothing here ties a pager to its dot strip.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id = R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Last check; reaching the return means all 27 lookups succeeded.
      ViewPager viewPagerSale = ViewBindings.findChildViewById(rootView, id = R.id.viewPagerSale);
      if (viewPagerSale == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and again as layMain, so the two
      // fields always match.
      return new ContentMainBinding((RelativeLayout) rootView, SliderDots, SliderDotsSale,
          editSearch, imgMenu, imgMenuCart, layAccount, layCall, layFeed, layHome, layLoading,
          layMain, layMyOrder, layRefill, laySale, layTop, layUploadPres, progressBarLoading,
          recyclerViewCategory, recyclerViewSale, recyclerViewSection, saleLabel, scrollView,
          txtCartBadge, txtCatAll, txtImportantNotice, txtSaleAll, viewPager, viewPagerSale);
    }
    // Example: a layout where every view before scroll_view exists but scroll_view does not throws
    // NullPointerException with a name ending in id/scroll_view; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
