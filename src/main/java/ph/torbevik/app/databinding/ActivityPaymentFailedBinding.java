/*
 * Binds the views of the payment-failed layout to final fields, so screen code can reach them by
 * name. inflate builds R.layout.activity_payment_failed, optionally adds it to a parent, and then
 * calls bind. bind looks up nine child ids in order and builds the object only when every one is
 * present. Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

@SuppressWarnings("unchecked")
public final class ActivityPaymentFailedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the supplied view to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtFailedDesc;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtTryAgain;

  @NonNull
  public final TextView txtViewOrder;

  /**
   * Private, so the only route in is bind, which passes views that have already been checked for
   * null.
   */
  private ActivityPaymentFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading,
      @NonNull RelativeLayout layTop, @NonNull TextView txtDeliveryDate,
      @NonNull TextView txtFailedDesc, @NonNull TextView txtHome, @NonNull TextView txtOrderId,
      @NonNull TextView txtTryAgain, @NonNull TextView txtViewOrder) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtFailedDesc = txtFailedDesc;
    this.txtHome = txtHome;
    this.txtOrderId = txtOrderId;
    this.txtTryAgain = txtTryAgain;
    this.txtViewOrder = txtViewOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root that bind needs.
    // Attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_payment_failed, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves this block with id still holding the absent resource. For example, if
    // txt_order_id is missing, the six lookups before it succeed and the error below names
    // txt_order_id.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.txt_delivery_date;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txt_failed_desc;
      TextView txtFailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFailedDesc == null) {
        break missingId;
      }

      id = R.id.txt_home;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txt_try_again;
      TextView txtTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtTryAgain == null) {
        break missingId;
      }

      id = R.id.txt_view_order;
      TextView txtViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtViewOrder == null) {
        break missingId;
      }

      return new ActivityPaymentFailedBinding((RelativeLayout) rootView, imgBack, layLoading,
          layTop, txtDeliveryDate, txtFailedDesc, txtHome, txtOrderId, txtTryAgain, txtViewOrder);
    }
    // Converts the numeric id to its resource name so the message identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
