/*
 * Binds the list_view_main_cart layout by taking a root view, finding its eighteen required child
 * views by id, and storing each in a final field through a private constructor. Callers either use
 * inflate, which builds the view tree and then hands it to bind, or call bind directly on a view
 * that has already been inflated. bind checks the children in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a returned instance holds a non-null
 * reference in every field. The root must be a LinearLayout.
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

public final class ListViewMainCartBinding implements ViewBinding {
  /**
   * The root of the row is kept private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgProduct;

  /**
   * A LinearLayout container found by id; only the container is bound, not its own children.
   */
  @NonNull
  public final LinearLayout layCartBtn;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtManufacturer;

  @NonNull
  public final TextView txtMedicineForm;

  @NonNull
  public final TextView txtMolecule;

  @NonNull
  public final TextView txtMrpPrice;

  @NonNull
  public final TextView txtOfferPercentage;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtQtyInStock;

  /**
   * Declared as EditText, unlike the other txt fields, so callers can read and change the entered
   * text through it.
   */
  @NonNull
  public final EditText txtQuantity;

  @NonNull
  public final TextView txtStrength;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ListViewMainCartBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull ImageView imgProduct,
      @NonNull LinearLayout layCartBtn, @NonNull TextView txtAdd, @NonNull TextView txtBuy,
      @NonNull TextView txtDelete, @NonNull TextView txtManufacturer,
      @NonNull TextView txtMedicineForm, @NonNull TextView txtMolecule, @NonNull TextView txtMrpPrice,
      @NonNull TextView txtOfferPercentage, @NonNull TextView txtPrice, @NonNull TextView txtProduct,
      @NonNull TextView txtQtyInStock, @NonNull EditText txtQuantity,
      @NonNull TextView txtStrength) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.layCartBtn = layCartBtn;
    this.txtAdd = txtAdd;
    this.txtBuy = txtBuy;
    this.txtDelete = txtDelete;
    this.txtManufacturer = txtManufacturer;
    this.txtMedicineForm = txtMedicineForm;
    this.txtMolecule = txtMolecule;
    this.txtMrpPrice = txtMrpPrice;
    this.txtOfferPercentage = txtOfferPercentage;
    this.txtPrice = txtPrice;
    this.txtProduct = txtProduct;
    this.txtQtyInStock = txtQtyInStock;
    this.txtQuantity = txtQuantity;
    this.txtStrength = txtStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding to LinearLayout, the type that bind casts the
    // root to.
    return rootView;
  }

  @NonNull
  public static ListViewMainCartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMainCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply layout params, while
    // attaching happens below only when asked for.
    View root = inflater.inflate(R.layout.list_view_main_cart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs on both inflate paths, so an inflated layout that lacks any required id fails here
    // rather than at a later use.
    return bind(root);
  }

  @NonNull
  public static ListViewMainCartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    // The labelled block lets each failed lookup leave with a single break, and id always holds
    // the id being looked up, so the exception names the first one missing; for example, if
    // divider and img_minus are found but img_plus is not, id is R.id.img_plus when the break
    // happens.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lay_cart_btn;
      LinearLayout layCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (layCartBtn == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_manufacturer;
      TextView txtManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (txtManufacturer == null) {
        break missingId;
      }

      id = R.id.txt_medicine_form;
      TextView txtMedicineForm = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicineForm == null) {
        break missingId;
      }

      id = R.id.txt_molecule;
      TextView txtMolecule = ViewBindings.findChildViewById(rootView, id);
      if (txtMolecule == null) {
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

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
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

      id = R.id.txt_strength;
      TextView txtStrength = ViewBindings.findChildViewById(rootView, id);
      if (txtStrength == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListViewMainCartBinding((LinearLayout) rootView, divider, imgMinus, imgPlus,
          imgProduct, layCartBtn, txtAdd, txtBuy, txtDelete, txtManufacturer, txtMedicineForm,
          txtMolecule, txtMrpPrice, txtOfferPercentage, txtPrice, txtProduct, txtQtyInStock,
          txtQuantity, txtStrength);
    }
    // getResourceName gives the full name in package:type/entry form, which reads more clearly in
    // the message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
