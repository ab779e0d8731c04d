/*
 * Binds the cart dialog layout, rooted at a RelativeLayout, to 12 typed fields: a search box,
 * close, bottom, empty-cart and loading containers, two progress views, the cart RecyclerView and
 * four text labels. inflate builds the tree from R.layout.dialog_cart and passes it to bind, which
 * looks up each child by id in field order and throws at the first absent one. Both progress views
 * are required, so the layout must define progressBarLoading and progressBarLoadingOld.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layDialogClose;

  @NonNull
  public final LinearLayout layEmptyCart;

  @NonNull
  public final LinearLayout layLoading;

  /**
   * A SpinKitView from the spinkit library, not a framework ProgressBar, unlike
   * progressBarLoadingOld below.
   */
  @NonNull
  public final SpinKitView progressBarLoading;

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

  /**
   * Arguments are matched by position; the four TextView parameters sit next to each other, so a
   * reordering would compile yet bind the wrong labels.
   */
  private DialogCartBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layDialogClose,
      @NonNull LinearLayout layEmptyCart, @NonNull LinearLayout layLoading,
      @NonNull SpinKitView progressBarLoading, @NonNull ProgressBar progressBarLoadingOld,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtAddProducts,
      @NonNull TextView txtCartSubTotal, @NonNull TextView txtContinue,
      @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.layBottom = layBottom;
    this.layDialogClose = layDialogClose;
    this.layEmptyCart = layEmptyCart;
    this.layLoading = layLoading;
    this.progressBarLoading = progressBarLoading;
    this.progressBarLoadingOld = progressBarLoadingOld;
    this.recyclerViewCart = recyclerViewCart;
    this.txtAddProducts = txtAddProducts;
    this.txtCartSubTotal = txtCartSubTotal;
    this.txtContinue = txtContinue;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the check below; a non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.dialog_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // edit_search is also looked up by ContentMainBinding; each bind searches only the root it
      // is given, so the shared id does not mix the two layouts.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id = R.id.edit_search);
      if (editSearch == null) {
        break missingId;
      }

      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id = R.id.lay_bottom);
      if (layBottom == null) {
        break missingId;
      }

      LinearLayout layDialogClose = ViewBindings.findChildViewById(rootView, id = R.id.lay_dialog_close);
      if (layDialogClose == null) {
        break missingId;
      }

      LinearLayout layEmptyCart = ViewBindings.findChildViewById(rootView, id = R.id.lay_empty_cart);
      if (layEmptyCart == null) {
        break missingId;
      }

      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id = R.id.lay_loading);
      if (layLoading == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared type at this
      // assignment, so a view with this id that is not a SpinKitView throws ClassCastException
      // here rather than returning null.
      SpinKitView progressBarLoading = ViewBindings.findChildViewById(rootView, id = R.id.progressBarLoading);
      if (progressBarLoading == null) {
        break missingId;
      }

      ProgressBar progressBarLoadingOld = ViewBindings.findChildViewById(rootView, id = R.id.progressBarLoadingOld);
      if (progressBarLoadingOld == null) {
        break missingId;
      }

      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view_cart);
      if (recyclerViewCart == null) {
        break missingId;
      }

      TextView txtAddProducts = ViewBindings.findChildViewById(rootView, id = R.id.txt_add_products);
      if (txtAddProducts == null) {
        break missingId;
      }

      TextView txtCartSubTotal = ViewBindings.findChildViewById(rootView, id = R.id.txt_cart_sub_total);
      if (txtCartSubTotal == null) {
        break missingId;
      }

      TextView txtContinue = ViewBindings.findChildViewById(rootView, id = R.id.txt_continue);
      if (txtContinue == null) {
        break missingId;
      }

      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id = R.id.txt_error_msg);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-RelativeLayout root throws ClassCastException.
      return new DialogCartBinding((RelativeLayout) rootView, editSearch, layBottom, layDialogClose,
          layEmptyCart, layLoading, progressBarLoading, progressBarLoadingOld, recyclerViewCart,
          txtAddProducts, txtCartSubTotal, txtContinue, txtErrorMsg);
    }
    // Example: with lay_empty_cart absent, the name ends in id/lay_empty_cart and the eight later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
