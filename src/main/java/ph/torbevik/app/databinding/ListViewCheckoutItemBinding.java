/*
 * Holds typed references to the eighteen child views of the list_view_checkout_item layout and to
 * its LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind
 * resolves each id in field order and constructs the object only when none is missing, so every
 * field is non-null for the life of the binding. On the first id that cannot be found, bind throws
 * a NullPointerException carrying that id's resource name, and it performs no later lookups. Apart
 * from the root, which is reached through getRoot, the views are exposed as public final fields.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * A view binding class for the layout {@code R.layout.list_view_checkout_item}.
 *
 * More information on view binding can be found on
 * <a href="https://developer.android.com/topic/libraries/view-binding">the Android Developers
 * documentation</a>.
 */
public final class ListViewCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  /**
   * A LinearLayout rather than a single widget, so it is a ViewGroup, and changing its visibility
   * also affects every view it contains.
   */
  @NonNull
  public final LinearLayout layRx;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBestPrice;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtMedicineForm;

  @NonNull
  public final TextView txtMrpPrice;

  @NonNull
  public final TextView txtOfferPercentage;

  @NonNull
  public final TextView txtPrice;

  /**
   * A separate view from txtPrice, resolved from its own id txt_price1; the two fields never refer
   * to the same view.
   */
  @NonNull
  public final TextView txtPrice1;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtQtyInStock;

  /**
   * An EditText, while the similarly named txtQty is a plain TextView; they come from the distinct
   * ids txt_quantity and txt_qty.
   */
  @NonNull
  public final EditText txtQuantity;

  @NonNull
  public final TextView txtRx;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to get an instance, and every argument arrives already
   * checked for null.
   */
  private ListViewCheckoutItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlus, @NonNull LinearLayout layRx, @NonNull TextView txtAdd,
      @NonNull TextView txtBestPrice, @NonNull TextView txtDelete,
      @NonNull TextView txtMedicineForm, @NonNull TextView txtMrpPrice,
      @NonNull TextView txtOfferPercentage, @NonNull TextView txtPrice, @NonNull TextView txtPrice1,
      @NonNull TextView txtProduct, @NonNull TextView txtQty, @NonNull TextView txtQtyInStock,
      @NonNull EditText txtQuantity, @NonNull TextView txtRx, @NonNull TextView txtSubTotal,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.layRx = layRx;
    this.txtAdd = txtAdd;
    this.txtBestPrice = txtBestPrice;
    this.txtDelete = txtDelete;
    this.txtMedicineForm = txtMedicineForm;
    this.txtMrpPrice = txtMrpPrice;
    this.txtOfferPercentage = txtOfferPercentage;
    this.txtPrice = txtPrice;
    this.txtPrice1 = txtPrice1;
    this.txtProduct = txtProduct;
    this.txtQty = txtQty;
    this.txtQtyInStock = txtQtyInStock;
    this.txtQuantity = txtQuantity;
    this.txtRx = txtRx;
    this.txtSubTotal = txtSubTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root gets no layout parameters from a
   * container; attach it yourself if needed.
   */
  @NonNull
  public static ListViewCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true a non-null parent is required, since the code calls addView on it
   * without a check.
   */
  @NonNull
  public static ListViewCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.list_view_checkout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eighteen ids in field order, from img_minus to view_divider, and reports only the
   * first one absent from rootView's children.
   */
  @NonNull
  public static ListViewCheckoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below with id set
    // to the lookup that just failed; if txt_rx and txt_sub_total are both missing, only txt_rx is
    // reported.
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

      id = R.id.lay_rx;
      LinearLayout layRx = ViewBindings.findChildViewById(rootView, id);
      if (layRx == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_best_price;
      TextView txtBestPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBestPrice == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_medicine_form;
      TextView txtMedicineForm = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicineForm == null) {
        break missingId;
      }

      id = R.id.txt_mrp_price;
      TextView txtMrpPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMrpPrice == null) {
        break missingId;
      }

      id = R.id.txt_offer_percentage;
      TextView txtOfferPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPercentage == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price1;
      TextView txtPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice1 == null) {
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

      id = R.id.txt_qty_in_stock;
      TextView txtQtyInStock = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyInStock == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      EditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_rx;
      TextView txtRx = ViewBindings.findChildViewById(rootView, id);
      if (txtRx == null) {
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

      // All lookups succeeded, so the constructor receives eighteen non-null children; rootView
      // must itself be a LinearLayout or the cast throws ClassCastException.
      return new ListViewCheckoutItemBinding((LinearLayout) rootView, imgMinus, imgPlus, layRx,
          txtAdd, txtBestPrice, txtDelete, txtMedicineForm, txtMrpPrice, txtOfferPercentage,
          txtPrice, txtPrice1, txtProduct, txtQty, txtQtyInStock, txtQuantity, txtRx, txtSubTotal,
          viewDivider);
    }
    // Resolves the failing id to its full resource name, for example one ending in id/txt_qty, so
    // the exception points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers get either a complete binding or an error,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
