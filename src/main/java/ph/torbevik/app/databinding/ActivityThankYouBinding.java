/*
 * Binds the views of the activity_thank_you layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up eight required views by id and only then calls the private constructor. So
 * every instance holds a full set of non-null references, and a missing view ends in an exception
 * rather than a partly filled binding.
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

public final class ActivityThankYouBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, which narrows
   * ViewBinding's View return type to RelativeLayout.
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
  public final TextView txtHome;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtThankyou;

  @NonNull
  public final TextView txtViewOrder;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked for null.
   */
  private ActivityThankYouBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull RelativeLayout layTop,
      @NonNull TextView txtDeliveryDate, @NonNull TextView txtHome, @NonNull TextView txtOrderId,
      @NonNull TextView txtThankyou, @NonNull TextView txtViewOrder) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtHome = txtHome;
    this.txtOrderId = txtOrderId;
    this.txtThankyou = txtThankyou;
    this.txtViewOrder = txtViewOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build fitting layout params, but attachment is done
    // separately. With attachToRoot true, inflate would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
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

      id = R.id.txt_thankyou;
      TextView txtThankyou = ViewBindings.findChildViewById(rootView, id);
      if (txtThankyou == null) {
        break missingId;
      }

      id = R.id.txt_view_order;
      TextView txtViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtViewOrder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A view of another type that still
      // contains all eight ids fails here with ClassCastException.
      return new ActivityThankYouBinding((RelativeLayout) rootView, imgBack, layLoading, layTop,
          txtDeliveryDate, txtHome, txtOrderId, txtThankyou, txtViewOrder);
    }
    // Example: if img_back and lay_loading are found but lay_top is not, id still holds
    // R.id.lay_top. The message then ends with a name of the form package:id/lay_top, and the
    // remaining five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
