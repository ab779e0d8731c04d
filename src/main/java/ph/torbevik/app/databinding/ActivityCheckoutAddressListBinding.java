/*
 * Binds the checkout address list layout to typed fields for eleven required child views and the
 * root. inflate turns the layout into views and passes the root to bind, which looks up each id in
 * a fixed order and constructs the instance only when all are present. Two views are Material
 * Components classes, a FloatingActionButton and a MaterialButton, so the layout must use those
 * classes, or subclasses, under their ids. The first missing id stops bind and is reported by name
 * in a NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ph.torbevik.app.R;

public final class ActivityCheckoutAddressListBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FloatingActionButton; bind's generic lookup casts to this class, so another view type
   * under fab_add_new throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabAddNew;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layTop;

  /**
   * Typed as MaterialButton and required alongside fabAddNew and txtAddNew.
   */
  @NonNull
  public final MaterialButton mbAddNew;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtAddNew;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Private; only bind calls it, after null-checking every view.
   */
  private ActivityCheckoutAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddNew, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull MaterialButton mbAddNew,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewCart,
      @NonNull TextView txtAction, @NonNull TextView txtAddNew, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.fabAddNew = fabAddNew;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.mbAddNew = mbAddNew;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.txtAction = txtAction;
    this.txtAddNew = txtAddNew;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's root even when a parent is given,
    // which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.activity_checkout_address_list, parent, false);
    // When true, parent must not be null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutAddressListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // id is stored before each lookup, so a break leaves it naming the failed id; if fab_add_new
      // is found but img_back is not, img_back is reported.
      id = R.id.fab_add_new;
      FloatingActionButton fabAddNew = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNew == null) {
        break missingId;
      }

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

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.mb_add_new;
      // findChildViewById returns null when no descendant of rootView has this id, which sends
      // control to the error below.
      MaterialButton mbAddNew = ViewBindings.findChildViewById(rootView, id);
      if (mbAddNew == null) {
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

      id = R.id.txt_action;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_add_new;
      TextView txtAddNew = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNew == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast of rootView is the only step left that can fail.
      return new ActivityCheckoutAddressListBinding((RelativeLayout) rootView, fabAddNew, imgBack,
          layLoading, layMain, layTop, mbAddNew, progressBarLoading, recyclerViewCart, txtAction,
          txtAddNew, txtErrorMsg);
    }
    // The message carries the full resource name, such as ph.torbevik.app:id/txt_error_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
