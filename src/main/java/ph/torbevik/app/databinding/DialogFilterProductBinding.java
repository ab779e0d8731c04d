/*
 * Gives typed access to the ten child views of R.layout.dialog_filter_product and its
 * RelativeLayout root. The inflate overloads create the tree and hand its root to bind. bind
 * resolves each id in a fixed order and only then builds the holder through the private
 * constructor. Callers with an already inflated tree can call bind directly and get the same
 * checks. Fields are final and set once, and no other state is kept.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class DialogFilterProductBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; because of bind's cast, the layout's top element has
   * to be a RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final EditText editSearch1;

  @NonNull
  public final LinearLayout layDialogClose;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final Spinner spinnerSortBrand;

  @NonNull
  public final Spinner spinnerSortCategory;

  @NonNull
  public final Spinner spinnerSortPrice;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument here is null.
   */
  private DialogFilterProductBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
      @NonNull EditText editSearch1, @NonNull LinearLayout layDialogClose,
      @NonNull LinearLayout layLoading, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull Spinner spinnerSortBrand,
      @NonNull Spinner spinnerSortCategory, @NonNull Spinner spinnerSortPrice,
      @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.editSearch1 = editSearch1;
    this.layDialogClose = layDialogClose;
    this.layLoading = layLoading;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.spinnerSortBrand = spinnerSortBrand;
    this.spinnerSortCategory = spinnerSortCategory;
    this.spinnerSortPrice = spinnerSortPrice;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the layout root, while a
    // non-null parent still shapes its layout params. When attachToParent is true the root is
    // added by hand, which needs parent to be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterProductBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the failing view. With
    // edit_search present and edit_search1 absent, the message names edit_search1 and the spinners
    // are never looked up.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.edit_search1;
      EditText editSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (editSearch1 == null) {
        break missingId;
      }

      id = R.id.lay_dialog_close;
      LinearLayout layDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (layDialogClose == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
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

      id = R.id.spinner_sort_brand;
      Spinner spinnerSortBrand = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortBrand == null) {
        break missingId;
      }

      id = R.id.spinner_sort_category;
      Spinner spinnerSortCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortCategory == null) {
        break missingId;
      }

      id = R.id.spinner_sort_price;
      Spinner spinnerSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSortPrice == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // Reached only after all ten views resolved, so every @NonNull field is backed by a real
      // view.
      return new DialogFilterProductBinding((RelativeLayout) rootView, editSearch, editSearch1,
          layDialogClose, layLoading, progressBarLoading, recyclerViewCart, spinnerSortBrand,
          spinnerSortCategory, spinnerSortPrice, txtErrorMsg);
    }
    // The numeric id is turned into its package:type/entry resource name so the thrown message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
