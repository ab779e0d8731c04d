/*
 * Gives callers typed, non-null handles to the eighteen child views of the list_view_cart layout
 * and to its LinearLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child id in a fixed order and calls the private constructor only after every
 * lookup succeeds, so an instance either has every view resolved or is never created. A caller
 * that already holds an inflated view of this layout can call bind directly instead of inflating
 * again. Apart from these final view references, the object holds no state.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * A view binding class for the layout {@code R.layout.list_view_cart}.
 *
 * More information on view binding can be found on
 * <a href="https://developer.android.com/topic/libraries/view-binding">the Android Developers
 * documentation</a>.
 */
public final class ListViewCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to LinearLayout,
   * so a layout whose top element has another type fails there with a ClassCastException.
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

  @NonNull
  public final RelativeLayout layCartBtn;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBuy;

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
   * Unlike the other text fields this is an EditText, so its content can be changed by the user
   * and read back through getText.
   */
  @NonNull
  public final EditText txtQuantity;

  @NonNull
  public final TextView txtRefil;

  @NonNull
  public final TextView txtStrength;

  /**
   * Private, so bind is the only path that creates an instance; it stores the references bind has
   * already checked and does no further validation.
   */
  private ListViewCartBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgMinus, @NonNull ImageView imgPlus, @NonNull ImageView imgProduct,
      @NonNull RelativeLayout layCartBtn, @NonNull TextView txtAdd, @NonNull TextView txtBuy,
      @NonNull TextView txtManufacturer, @NonNull TextView txtMedicineForm,
      @NonNull TextView txtMolecule, @NonNull TextView txtMrpPrice,
      @NonNull TextView txtOfferPercentage, @NonNull TextView txtPrice,
      @NonNull TextView txtProduct, @NonNull TextView txtQtyInStock,
      @NonNull EditText txtQuantity, @NonNull TextView txtRefil, @NonNull TextView txtStrength) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.layCartBtn = layCartBtn;
    this.txtAdd = txtAdd;
    this.txtBuy = txtBuy;
    this.txtManufacturer = txtManufacturer;
    this.txtMedicineForm = txtMedicineForm;
    this.txtMolecule = txtMolecule;
    this.txtMrpPrice = txtMrpPrice;
    this.txtOfferPercentage = txtOfferPercentage;
    this.txtPrice = txtPrice;
    this.txtProduct = txtProduct;
    this.txtQtyInStock = txtQtyInStock;
    this.txtQuantity = txtQuantity;
    this.txtRefil = txtRefil;
    this.txtStrength = txtStrength;
  }

  /**
   * Returns the same view object that bind received, typed as the LinearLayout it was cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ListViewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ListViewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to parent
    // without attaching, so attaching happens separately below, and only when it is requested.
    View root = inflater.inflate(R.layout.list_view_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView in field order and returns a binding whose fields
   * all point into that tree; a missing child leads to a NullPointerException that names it.
   */
  @NonNull
  public static ListViewCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this block without reaching the return and drops to the error path with id
    // still set to the lookup that failed; if txt_add and txt_buy are both absent, the block stops
    // at txt_add and only that id is reported.
    missingId: {
      id = R.id.divider;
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
      RelativeLayout layCartBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_refil;
      TextView txtRefil = ViewBindings.findChildViewById(rootView, id);
      if (txtRefil == null) {
        break missingId;
      }

      id = R.id.txt_strength;
      TextView txtStrength = ViewBindings.findChildViewById(rootView, id);
      if (txtStrength == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the lookups never check
      // rootView's own type, so the cast is where a non-LinearLayout root is caught.
      return new ListViewCartBinding((LinearLayout) rootView, divider, imgMinus, imgPlus, imgProduct,
          layCartBtn, txtAdd, txtBuy, txtManufacturer, txtMedicineForm, txtMolecule, txtMrpPrice,
          txtOfferPercentage, txtPrice, txtProduct, txtQtyInStock, txtQuantity, txtRefil,
          txtStrength);
    }
    // getResourceName returns the full package:type/entry form, so a missing txt_quantity is
    // reported by a name ending in id/txt_quantity rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object; the message joins the fixed
    // prefix with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
