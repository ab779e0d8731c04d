/*
 * Holds the views of one refill checkout item row from list_view_refill_checkout_item: two
 * ImageViews, six TextViews and a divider View. inflate creates the row and bind looks each view
 * up in a fixed order, stopping at the first one missing and throwing with its resource name. Once
 * built, the holder never changes. Its final fields point into the inflated hierarchy, so any
 * change to the layout's ids must be matched in bind.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewRefillCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the nine
   * child views is null.
   */
  private ListViewRefillCheckoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull TextView txtAdd,
      @NonNull TextView txtPrice, @NonNull TextView txtProduct, @NonNull TextView txtQty,
      @NonNull TextView txtQuantity, @NonNull TextView txtSubTotal, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.txtAdd = txtAdd;
    this.txtPrice = txtPrice;
    this.txtProduct = txtProduct;
    this.txtQty = txtQty;
    this.txtQuantity = txtQuantity;
    this.txtSubTotal = txtSubTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRefillCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRefillCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.list_view_refill_checkout_item, parent, false);
    // Attaching is applied by hand after inflating; parent is dereferenced here, so it must be
    // non-null when this flag is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRefillCheckoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error path below; reaching the return means all
    // nine views were found.
    missingId: {
      id = R.id.img_minus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_sub_total;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a root of that type; any other type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ListViewRefillCheckoutItemBinding((LinearLayout) rootView, imgMinus, imgPlus,
          txtAdd, txtPrice, txtProduct, txtQty, txtQuantity, txtSubTotal, viewDivider);
    }
    // Builds the message from the resource's full name rather than the integer, so for a row
    // missing img_plus the exception names img_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
