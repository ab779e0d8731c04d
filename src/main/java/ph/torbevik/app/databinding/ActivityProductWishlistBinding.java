/*
 * Gives typed access to the nineteen child views of the activity_product_wishlist layout, among
 * them an EditText, three Spinners, a RecyclerView, a ProgressBar and several containers. inflate
 * builds the tree and hands the root to bind. bind resolves each child by ID in declaration order
 * and either builds the binding or throws with the name of the first ID it could not resolve.
 * Every field is final and non-null once an instance exists, and all of them belong to the single
 * tree under rootView.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityProductWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenuCart;

  /**
   * Declared as RelativeLayout like layTop. Each field's type must match the element in the
   * layout: findChildViewById is generic, so a mismatch throws ClassCastException at the
   * assignment in bind instead of taking the missing-ID path.
   */
  @NonNull
  public final RelativeLayout layCustomDialog;

  @NonNull
  public final LinearLayout layDialogClose;

  @NonNull
  public final LinearLayout layFilter;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final Spinner spinnerSortBrand;

  @NonNull
  public final Spinner spinnerSortCategory;

  @NonNull
  public final Spinner spinnerSortPrice;

  @NonNull
  public final TextView txtCartBadge;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtItemCounts;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so instances come only from bind, which calls this only after all nineteen lookups
   * have returned non-null views.
   */
  private ActivityProductWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imgBack, @NonNull ImageView imgMenuCart,
      @NonNull RelativeLayout layCustomDialog, @NonNull LinearLayout layDialogClose,
      @NonNull LinearLayout layFilter, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layMain, @NonNull LinearLayout laySearch,
      @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull Spinner spinnerSortBrand,
      @NonNull Spinner spinnerSortCategory, @NonNull Spinner spinnerSortPrice,
      @NonNull TextView txtCartBadge, @NonNull TextView txtErrorMsg,
      @NonNull TextView txtItemCounts, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgBack = imgBack;
    this.imgMenuCart = imgMenuCart;
    this.layCustomDialog = layCustomDialog;
    this.layDialogClose = layDialogClose;
    this.layFilter = layFilter;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.laySearch = laySearch;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.spinnerSortBrand = spinnerSortBrand;
    this.spinnerSortCategory = spinnerSortCategory;
    this.spinnerSortPrice = spinnerSortPrice;
    this.txtCartBadge = txtCartBadge;
    this.txtErrorMsg = txtErrorMsg;
    this.txtItemCounts = txtItemCounts;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given; this is the object to
   * hand to setContentView or a parent when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout params from a container, nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so inflate returns the layout root, not parent. Were it
    // true, bind would receive parent, and both its cast to RelativeLayout and its child lookups
    // would target the wrong tree. Passing parent still lets the inflater derive layout params
    // from it.
    View root = inflater.inflate(R.layout.activity_product_wishlist, parent, false);
    // Attaching is done here, after inflation; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductWishlistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id lives outside the labelled block so the code after it can still read which lookup failed.
    // Order matters for the message only. With lay_filter and txt_cart_badge both missing, id
    // stops at lay_filter because it is checked first, and txt_cart_badge is never looked up.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_menu_cart;
      ImageView imgMenuCart = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuCart == null) {
        break missingId;
      }

      id = R.id.lay_custom_dialog;
      RelativeLayout layCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (layCustomDialog == null) {
        break missingId;
      }

      id = R.id.lay_dialog_close;
      LinearLayout layDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (layDialogClose == null) {
        break missingId;
      }

      id = R.id.lay_filter;
      LinearLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_search;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // R.id constants share one app-wide namespace, so this same recycler_view_cart ID is also
      // used by the review list layout. Lookup is scoped to rootView, which keeps it to this
      // layout's view.
      id = R.id.recycler_view_cart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.spinner_sort_brand;
      Spinner spinnerSortBrand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortBrand == null) {
        break missingId;
      }

      id = R.id.spinner_sort_category;
      Spinner spinnerSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortCategory == null) {
        break missingId;
      }

      id = R.id.spinner_sort_price;
      Spinner spinnerSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortPrice == null) {
        break missingId;
      }

      id = R.id.txt_cart_badge;
      TextView txtCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtCartBadge == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_item_counts;
      TextView txtItemCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCounts == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityProductWishlistBinding((RelativeLayout) rootView, editSearch, imgBack,
          imgMenuCart, layCustomDialog, layDialogClose, layFilter, layLoading, layMain, laySearch,
          layTop, progressBarLoading, recyclerViewCart, spinnerSortBrand, spinnerSortCategory,
          spinnerSortPrice, txtCartBadge, txtErrorMsg, txtItemCounts, txtTitle);
    }
    // Turns the integer ID into its package:type/entry resource name so the exception identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
