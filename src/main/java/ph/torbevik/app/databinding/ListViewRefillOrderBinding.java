/*
 * Binds one refill order row, list_view_refill_order, exposing a CheckBox, an ImageView, an inner
 * LinearLayout and nine TextViews as final fields. The static inflate methods load the layout and
 * always route the root through bind. bind checks twelve ids in order and either returns a
 * complete holder or throws, naming the first missing id. Nothing is cached; each call to inflate
 * or bind creates a new holder for the given views.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewRefillOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView imgGender;

  /**
   * Found by id under the root like the other fields, so it is a nested LinearLayout, separate
   * from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout layRefill;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtPayNow;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPaymentStatus;

  @NonNull
  public final TextView txtPlaceOn;

  @NonNull
  public final TextView txtRefill;

  @NonNull
  public final TextView txtTotalAmount;

  private ListViewRefillOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView imgGender, @NonNull LinearLayout layRefill,
      @NonNull TextView txtDeliveryDate, @NonNull TextView txtOrderId,
      @NonNull TextView txtOrderStatus, @NonNull TextView txtPayNow, @NonNull TextView txtPayment,
      @NonNull TextView txtPaymentStatus, @NonNull TextView txtPlaceOn, @NonNull TextView txtRefill,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.cb = cb;
    this.imgGender = imgGender;
    this.layRefill = layRefill;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtOrderId = txtOrderId;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPayNow = txtPayNow;
    this.txtPayment = txtPayment;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPlaceOn = txtPlaceOn;
    this.txtRefill = txtRefill;
    this.txtTotalAmount = txtTotalAmount;
  }

  /**
   * Returns the view passed to bind, already narrowed to LinearLayout by the cast at construction,
   * so callers need no further cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRefillOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRefillOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only lends its layout parameters to the inflated root; adding it to the parent is
    // a separate step. parent must be non-null when attachToRoot is true, since it is dereferenced
    // below.
    View root = inflater.inflate(R.layout.list_view_refill_order, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRefillOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared error path: id is set before every lookup and left in
    // place by the break. If txt_pay_now is absent, the first six lookups succeed, id becomes
    // R.id.txt_pay_now, the lookup returns null and the break keeps that id. The remaining five
    // views are not searched, and only txt_pay_now is reported.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.lay_refill;
      LinearLayout layRefill = ViewBindings.findChildViewById(rootView, id);
      if (layRefill == null) {
        break missingId;
      }

      id = R.id.txt_delivery_date;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_pay_now;
      TextView txtPayNow = ViewBindings.findChildViewById(rootView, id);
      if (txtPayNow == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_place_on;
      TextView txtPlaceOn = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceOn == null) {
        break missingId;
      }

      id = R.id.txt_refill;
      TextView txtRefill = ViewBindings.findChildViewById(rootView, id);
      if (txtRefill == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException here, even after all twelve lookups succeed.
      return new ListViewRefillOrderBinding((LinearLayout) rootView, cb, imgGender, layRefill,
          txtDeliveryDate, txtOrderId, txtOrderStatus, txtPayNow, txtPayment, txtPaymentStatus,
          txtPlaceOn, txtRefill, txtTotalAmount);
    }
    // Converts the failing id to its resource name so the NullPointerException message names the
    // missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
