/*
 * Turns the coupon-list dialog layout into a typed holder of its views. Either inflate overload
 * builds the tree from R.layout.dialog_coupon_list and passes its root to bind. bind looks up
 * eighteen children by id and only then calls the private constructor with them and the root. bind
 * can also be called on a tree inflated elsewhere, so both routes share the same checks. Every
 * field is final and set once, and the holder keeps no other state; a missing child ends in a
 * NullPointerException naming that id instead of leaving a field null.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import ph.torbevik.app.R;

public final class DialogCouponListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever root it receives to
   * RelativeLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout layDialogClose;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final RecyclerView recyclerViewCart2;

  @NonNull
  public final RecyclerView recyclerViewCart3;

  @NonNull
  public final TextView txtCashbacks;

  @NonNull
  public final TextView txtCashbacksDiscount;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtNocoupon1;

  @NonNull
  public final TextView txtNocoupon2;

  @NonNull
  public final TextView txtNocoupon3;

  /**
   * Private, so in this class instances come only from bind, which has already rejected any null
   * child; the constructor stores its arguments as given without checking them again.
   */
  private DialogCouponListBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView imgBack, @NonNull LinearLayout lay1, @NonNull LinearLayout lay2,
      @NonNull LinearLayout lay3, @NonNull LinearLayout layDialogClose,
      @NonNull LinearLayout layLoading, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull RecyclerView recyclerViewCart2,
      @NonNull RecyclerView recyclerViewCart3, @NonNull TextView txtCashbacks,
      @NonNull TextView txtCashbacksDiscount, @NonNull TextView txtDiscount,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtNocoupon1, @NonNull TextView txtNocoupon2,
      @NonNull TextView txtNocoupon3) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgBack = imgBack;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.layDialogClose = layDialogClose;
    this.layLoading = layLoading;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.recyclerViewCart2 = recyclerViewCart2;
    this.recyclerViewCart3 = recyclerViewCart3;
    this.txtCashbacks = txtCashbacks;
    this.txtCashbacksDiscount = txtCashbacksDiscount;
    this.txtDiscount = txtDiscount;
    this.txtErrorMsg = txtErrorMsg;
    this.txtNocoupon1 = txtNocoupon1;
    this.txtNocoupon2 = txtNocoupon2;
    this.txtNocoupon3 = txtNocoupon3;
  }

  /**
   * Returns the root held since construction, narrowed to RelativeLayout by overriding
   * ViewBinding.getRoot with a more specific return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attaching: the root gets no layout params from a parent,
   * and the caller must place the returned root somewhere.
   */
  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because parent.addView would
   * otherwise throw NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent then only
    // supplies layout params, and inflate returns the layout's own root instead of the parent;
    // attaching, when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same id checks as trees passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the id that
      // failed. For example, if edit_search resolves but img_back does not, the block is left with
      // id equal to R.id.img_back, and later checks such as lay1 never run.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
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

      id = R.id.recycler_view_cart2;
      RecyclerView recyclerViewCart2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart3;
      RecyclerView recyclerViewCart3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart3 == null) {
        break missingId;
      }

      id = R.id.txt_cashbacks;
      TextView txtCashbacks = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbacks == null) {
        break missingId;
      }

      id = R.id.txt_cashbacks_discount;
      TextView txtCashbacksDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbacksDiscount == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_nocoupon1;
      TextView txtNocoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocoupon1 == null) {
        break missingId;
      }

      id = R.id.txt_nocoupon2;
      TextView txtNocoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocoupon2 == null) {
        break missingId;
      }

      id = R.id.txt_nocoupon3;
      TextView txtNocoupon3 = ViewBindings.findChildViewById(rootView, id);
      if (txtNocoupon3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views, which is what lets every
      // public field be marked @NonNull.
      return new DialogCouponListBinding((RelativeLayout) rootView, editSearch, imgBack, lay1, lay2,
          lay3, layDialogClose, layLoading, progressBarLoading, recyclerViewCart,
          recyclerViewCart2, recyclerViewCart3, txtCashbacks, txtCashbacksDiscount, txtDiscount,
          txtErrorMsg, txtNocoupon1, txtNocoupon2, txtNocoupon3);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
