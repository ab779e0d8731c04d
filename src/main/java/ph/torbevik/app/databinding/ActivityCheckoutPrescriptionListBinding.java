/*
 * Gives typed access to the views of the activity_checkout_prescription_list layout. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves ten required children by
 * id in turn, stopping at the first one that is absent and reporting it by resource name. The
 * resulting object keeps only final references and exposes the root through getRoot.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ph.torbevik.app.R;

/**
 * All fields are final and non-null, because an instance exists only after bind has found all ten
 * views.
 */
public final class ActivityCheckoutPrescriptionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so construction goes through bind, which supplies only views it has already checked
   * against null.
   */
  private ActivityCheckoutPrescriptionListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddNew, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtAction,
      @NonNull TextView txtAddNew, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.fabAddNew = fabAddNew;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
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
  public static ActivityCheckoutPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root is left detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than the parent, so bind
    // receives the correct tree. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_checkout_prescription_list, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPrescriptionListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies exactly which view was missing.
    int id;
    // A null from any lookup jumps past the return to the exception below. Getting through means
    // every required view exists.
    missingId: {
      id = R.id.fab_add_new;
      // Searches beneath rootView and yields null for an absent id. The assignment casts the found
      // view, so a view of the wrong class throws ClassCastException.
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

      // Requires the root itself to be a RelativeLayout; another root class throws
      // ClassCastException here.
      return new ActivityCheckoutPrescriptionListBinding((RelativeLayout) rootView, fabAddNew,
          imgBack, layLoading, layMain, layTop, progressBarLoading, recyclerViewCart, txtAction,
          txtAddNew, txtErrorMsg);
    }
    // Example: if all lookups succeed up to txt_action and that one fails, id is R.id.txt_action,
    // and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance is created with any view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
