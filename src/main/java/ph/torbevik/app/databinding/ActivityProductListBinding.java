/*
 * Finds the 20 required child views of the activity_product_list layout and holds them, together
 * with the RelativeLayout root, in public final fields. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, and hand the root to bind. bind searches
 * for each id in turn and either builds the binding through the private constructor or throws
 * NullPointerException naming the first id it could not find. Fields are fixed after construction,
 * and getRoot returns the same root that bind received.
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

/**
 * A view binding class for the layout file {@code res/layout/activity_product_list.xml}.
 */
public final class ActivityProductListBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so binding a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenuCart;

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
  public final LinearLayout liImageView;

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

  private ActivityProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imgBack, @NonNull ImageView imgMenuCart,
      @NonNull RelativeLayout layCustomDialog, @NonNull LinearLayout layDialogClose,
      @NonNull LinearLayout layFilter, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layMain, @NonNull LinearLayout laySearch, @NonNull RelativeLayout layTop,
      @NonNull LinearLayout liImageView, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull Spinner spinnerSortBrand,
      @NonNull Spinner spinnerSortCategory, @NonNull Spinner spinnerSortPrice,
      @NonNull TextView txtCartBadge, @NonNull TextView txtErrorMsg, @NonNull TextView txtItemCounts,
      @NonNull TextView txtTitle) {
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
    this.liImageView = liImageView;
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
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, which is what bind must receive; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      // Adding the view after inflation has the same effect as attaching during it, while root
      // still refers to the layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first missing one, so if a root lacks several
   * views only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path below, with id still holding the id that
    // failed.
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

      // For example, a layout without lay_filter passes the first five checks and breaks here with
      // id set to R.id.lay_filter, and the message ends with a name of the form
      // package:id/lay_filter.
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

      id = R.id.li_image_view;
      LinearLayout liImageView = ViewBindings.findChildViewById(rootView, id);
      if (liImageView == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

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

      // Reached only when all 20 lookups succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new ActivityProductListBinding((RelativeLayout) rootView, editSearch, imgBack,
          imgMenuCart, layCustomDialog, layDialogClose, layFilter, layLoading, layMain, laySearch,
          layTop, liImageView, progressBarLoading, recyclerViewCart, spinnerSortBrand,
          spinnerSortCategory, spinnerSortPrice, txtCartBadge, txtErrorMsg, txtItemCounts,
          txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is not defined at all.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
