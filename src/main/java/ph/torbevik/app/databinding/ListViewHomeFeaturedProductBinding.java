/*
 * Gives a holder with final fields for the eight required children of the
 * list_view_home_featured_product layout, among them a RoundedImageView and a LabelTextView. Each
 * inflate overload inflates that layout and forwards the root to bind, and bind can also wrap an
 * existing root. bind resolves the children under rootView by id one at a time and calls the
 * private constructor only when all of them resolve. The first unresolved id stops the lookups and
 * becomes a NullPointerException carrying its resource name.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lid.lib.LabelTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import ph.torbevik.app.R;

public final class ListViewHomeFeaturedProductBinding implements ViewBinding {
  /**
   * Private and read through getRoot. LinearLayout matches the cast that bind applies to its
   * argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgProduct;

  @NonNull
  public final LabelTextView labelOffer;

  @NonNull
  public final LinearLayout layShowPrice;

  @NonNull
  public final TextView txtMrpPrice;

  @NonNull
  public final TextView txtOfferPercentage;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProduct;

  @NonNull
  public final TextView txtStrength;

  /**
   * Only bind creates instances, and only after it has found each view passed here.
   */
  private ListViewHomeFeaturedProductBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgProduct, @NonNull LabelTextView labelOffer,
      @NonNull LinearLayout layShowPrice, @NonNull TextView txtMrpPrice,
      @NonNull TextView txtOfferPercentage, @NonNull TextView txtPrice, @NonNull TextView txtProduct,
      @NonNull TextView txtStrength) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.labelOffer = labelOffer;
    this.layShowPrice = layShowPrice;
    this.txtMrpPrice = txtMrpPrice;
    this.txtOfferPercentage = txtOfferPercentage;
    this.txtPrice = txtPrice;
    this.txtProduct = txtProduct;
    this.txtStrength = txtStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewHomeFeaturedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewHomeFeaturedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, which gives it layout parameters
    // from parent. Adding it is left to the check below.
    View root = inflater.inflate(R.layout.list_view_home_featured_product, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null. The one-argument
      // overload never reaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewHomeFeaturedProductBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_product;
      RoundedImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.label_offer;
      LabelTextView labelOffer = ViewBindings.findChildViewById(rootView, id);
      if (labelOffer == null) {
        break missingId;
      }

      id = R.id.lay_show_price;
      LinearLayout layShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (layShowPrice == null) {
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

      id = R.id.txt_strength;
      TextView txtStrength = ViewBindings.findChildViewById(rootView, id);
      if (txtStrength == null) {
        break missingId;
      }

      // All eight views were found. If rootView is not a LinearLayout, the cast throws
      // ClassCastException instead.
      return new ListViewHomeFeaturedProductBinding((LinearLayout) rootView, imgProduct, labelOffer,
          layShowPrice, txtMrpPrice, txtOfferPercentage, txtPrice, txtProduct, txtStrength);
    }
    // Example: if the first seven children are present but txt_strength is absent, id holds
    // R.id.txt_strength, so its full resource name appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
