/*
 * Supplies the five required children of the frag_discount_offers layout, under a RelativeLayout
 * root, through typed final fields. Both inflate methods build the layout and delegate to bind,
 * which can also wrap an already inflated view. bind resolves each child in a fixed order; one
 * missing view aborts with a NullPointerException naming it, so no partly filled binding is ever
 * returned.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class FragDiscountOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Typed as a platform ProgressBar; if the layout held another view class under this id, the
   * generic lookup in bind would throw ClassCastException at the assignment.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Reachable only from bind, which passes arguments it has already null-checked.
   */
  private FragDiscountOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewCart,
      @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is unattached and lacks parent-derived LayoutParams.
   */
  @NonNull
  public static FragDiscountOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDiscountOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater hands back the layout root, the view bind searches;
    // attaching is done afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_discount_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDiscountOffersBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // id is set before every lookup, so breaking out leaves the missing view's id in place.
    // Example: if only recycler_view_cart is absent, the first three checks pass and
    // recycler_view_cart is named in the error.
    missingId: {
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

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new FragDiscountOffersBinding((RelativeLayout) rootView, layLoading, layMain,
          progressBarLoading, recyclerViewCart, txtErrorMsg);
    }
    // The resource name makes the message readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
