/*
 * Binds the frag_cashback_offer layout, a RelativeLayout root with five required children, to
 * public final fields. The inflate overloads create the view tree and forward its root to bind,
 * which is also usable on a view inflated elsewhere. bind either finds every child and returns a
 * complete binding, or stops at the first missing one and throws a NullPointerException carrying
 * its resource name.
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

public final class FragCashbackOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  /**
   * A platform ProgressBar; the generic lookup in bind assumes the layout declares this class
   * under progressBarLoading, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Only bind constructs instances, so every argument has already been checked for null.
   */
  private FragCashbackOfferBinding(@NonNull RelativeLayout rootView,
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
   * Detached form: with a null parent, no LayoutParams come from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragCashbackOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCashbackOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires; the later
    // addView is the only attaching step and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_cashback_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCashbackOfferBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // Lookups run in a fixed order and set id before each search. Example: with lay_main and
    // txt_error_msg both missing, lay_loading is found, the second check fails, and lay_main is
    // the id reported.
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

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException here.
      return new FragCashbackOfferBinding((RelativeLayout) rootView, layLoading, layMain,
          progressBarLoading, recyclerViewCart, txtErrorMsg);
    }
    // Maps the numeric id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
