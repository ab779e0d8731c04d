/*
 * Holds direct references to the views of the activity_checkout_patient_list layout. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id in a fixed
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. Once built, an instance does not change and keeps the root for getRoot.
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

/**
 * Every field is final and non-null, because bind creates an instance only after all eleven
 * lookups succeed.
 */
public final class ActivityCheckoutPatientListBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCheckoutPatientListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCheckoutPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the layout's own root rather
    // than the parent. The parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_checkout_patient_list, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPatientListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the exception below. Reaching the
    // return means all eleven views were found.
    missingId: {
      id = R.id.fab_add_new;
      // findChildViewById searches beneath rootView and returns null when the id is absent. The
      // result is cast to the variable's type, so a view of another class throws
      // ClassCastException instead of returning null.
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

      // This cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityCheckoutPatientListBinding((RelativeLayout) rootView, fabAddNew, imgBack,
          layLoading, layMain, layTop, mbAddNew, progressBarLoading, recyclerViewCart, txtAction,
          txtAddNew, txtErrorMsg);
    }
    // Example: if fab_add_new is found but img_back is not, id still holds R.id.img_back.
    // getResourceName turns it into its full resource name, so the message names img_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
