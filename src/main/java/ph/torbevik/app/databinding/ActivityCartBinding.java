/*
 * Binds the cart screen's layout to typed, non-null fields for thirteen child views plus the root.
 * inflate turns the layout into views and hands the root to bind; bind checks each id in turn and
 * builds the instance only when every view exists. The layout must contain two loading indicators,
 * a SpinKitView from the SpinKit library and a plain ProgressBar, and both are required. A layout
 * missing any listed id, or whose root is not a RelativeLayout, makes bind throw rather than
 * return.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ph.torbevik.app.R;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Set once in the constructor; getRoot hands out this same view, which is the top of the bound
   * layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layEmptyCart;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  /**
   * Typed as SpinKitView, so the view under this id in the layout must be that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final SpinKitView progressBarLoading;

  /**
   * Required as well, even though another loading indicator exists; removing this view from the
   * layout makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBarLoadingOld;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtAddProducts;

  @NonNull
  public final TextView txtCartSubTotal;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes views already found and null-checked by bind; it does no lookups of its own.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layEmptyCart,
      @NonNull LinearLayout layLoading, @NonNull RelativeLayout layTop,
      @NonNull SpinKitView progressBarLoading, @NonNull ProgressBar progressBarLoadingOld,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtAddProducts,
      @NonNull TextView txtCartSubTotal, @NonNull TextView txtContinue,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layBottom = layBottom;
    this.layEmptyCart = layEmptyCart;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.progressBarLoadingOld = progressBarLoadingOld;
    this.recyclerViewCart = recyclerViewCart;
    this.txtAddProducts = txtAddProducts;
    this.txtCartSubTotal = txtCartSubTotal;
    this.txtContinue = txtContinue;
    this.txtErrorMsg = txtErrorMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means root is the
    // layout's own top view, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // first one checked wins, so with both img_back and txt_title absent the error names
      // img_back.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_empty_cart;
      LinearLayout layEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyCart == null) {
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

      id = R.id.progressBarLoading;
      // The generic lookup casts to the declared type, so the wrong view class under this id
      // throws ClassCastException, not the missing-view error.
      SpinKitView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingOld;
      ProgressBar progressBarLoadingOld = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingOld == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.txt_add_products;
      TextView txtAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtAddProducts == null) {
        break missingId;
      }

      id = R.id.txt_cart_sub_total;
      TextView txtCartSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSubTotal == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast cannot fail on an id lookup; it fails only if the layout's root is not a
      // RelativeLayout.
      return new ActivityCartBinding((RelativeLayout) rootView, imgBack, layBottom, layEmptyCart,
          layLoading, layTop, progressBarLoading, progressBarLoadingOld, recyclerViewCart,
          txtAddProducts, txtCartSubTotal, txtContinue, txtErrorMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException whose message ends with the full resource
    // name, for example ph.torbevik.app:id/txt_continue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
