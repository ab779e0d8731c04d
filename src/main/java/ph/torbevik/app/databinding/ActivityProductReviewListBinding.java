/*
 * Gives typed access to the twelve child views of the activity_product_review_list layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * ID in a fixed order and returns a populated binding, or throws naming the first child it could
 * not find. The root must be a RelativeLayout, since bind casts it and getRoot returns it under
 * that type.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityProductReviewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RatingBar itemratingupdate;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtItemCounts;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtRating2;

  @NonNull
  public final TextView txtTitle;

  private ActivityProductReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull RatingBar itemratingupdate,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtErrorMsg,
      @NonNull TextView txtItemCounts, @NonNull TextView txtRating, @NonNull TextView txtRating2,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.itemratingupdate = itemratingupdate;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.txtErrorMsg = txtErrorMsg;
    this.txtItemCounts = txtItemCounts;
    this.txtRating = txtRating;
    this.txtRating2 = txtRating2;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // inflater build layout params for it, and attaching by hand keeps root as the layout's own
    // root. Otherwise the inflater would return the parent, and bind would cast and search that
    // instead.
    View root = inflater.inflate(R.layout.activity_product_review_list, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductReviewListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is declared outside the labelled block so it still holds the failing ID after a break.
    // Lookups stop at the first miss: if both lay_loading and txt_title are absent, id holds
    // lay_loading and only that name is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.itemratingupdate;
      RatingBar itemratingupdate = ViewBindings.findChildViewById(rootView, id);
      if (itemratingupdate == null) {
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

      id = R.id.recycler_view_cart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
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

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_rating2;
      TextView txtRating2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRating2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityProductReviewListBinding((RelativeLayout) rootView, imgBack,
          itemratingupdate, layLoading, layMain, layTop, progressBarLoading, recyclerViewCart,
          txtErrorMsg, txtItemCounts, txtRating, txtRating2, txtTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
