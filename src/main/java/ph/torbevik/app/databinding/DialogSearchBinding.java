/*
 * Wraps the dialog_search layout so callers reach its seventeen required child views through typed
 * final fields instead of repeated id lookups. Instances come only from bind, either called
 * directly on an already inflated view or through the two inflate methods, which build the layout
 * and hand its root to bind. bind resolves every child before constructing anything, so a binding
 * either has all fields non-null or is never created. A missing child surfaces as a
 * NullPointerException naming that id, and a root that is not a RelativeLayout fails the cast in
 * bind.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ph.torbevik.app.R;

public final class DialogSearchBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot so callers can attach or
   * show the whole hierarchy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public child reference is final and set once by the constructor, and is non-null because
   * bind refuses to build a binding when any lookup fails.
   */
  @NonNull
  public final CardView crdSearchMedicine;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final EditText editSearch1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layDialogClose;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layRecendSearch;

  @NonNull
  public final LinearLayout liSearch;

  /**
   * A SpinKitView from an external library, while progressBarLoadingOld is a platform ProgressBar;
   * both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final SpinKitView progressBarLoading;

  @NonNull
  public final ProgressBar progressBarLoadingOld;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final RecyclerView recyclerViewMolecules;

  @NonNull
  public final RecyclerView recyclerViewRecentSearch;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtSearchproduct;

  /**
   * Private so that the only way to obtain a binding is through bind, which has already
   * null-checked every argument.
   */
  private DialogSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdSearchMedicine, @NonNull EditText editSearch,
      @NonNull EditText editSearch1, @NonNull ImageView imgBack, @NonNull ImageView imgSearch,
      @NonNull LinearLayout layDialogClose, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layRecendSearch, @NonNull LinearLayout liSearch,
      @NonNull SpinKitView progressBarLoading, @NonNull ProgressBar progressBarLoadingOld,
      @NonNull RecyclerView recyclerViewCart, @NonNull RecyclerView recyclerViewMolecules,
      @NonNull RecyclerView recyclerViewRecentSearch, @NonNull TextView txtContinue,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtSearchproduct) {
    this.rootView = rootView;
    this.crdSearchMedicine = crdSearchMedicine;
    this.editSearch = editSearch;
    this.editSearch1 = editSearch1;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.layDialogClose = layDialogClose;
    this.layLoading = layLoading;
    this.layRecendSearch = layRecendSearch;
    this.liSearch = liSearch;
    this.progressBarLoading = progressBarLoading;
    this.progressBarLoadingOld = progressBarLoadingOld;
    this.recyclerViewCart = recyclerViewCart;
    this.recyclerViewMolecules = recyclerViewMolecules;
    this.recyclerViewRecentSearch = recyclerViewRecentSearch;
    this.txtContinue = txtContinue;
    this.txtErrorMsg = txtErrorMsg;
    this.txtSearchproduct = txtSearchproduct;
  }

  /**
   * Returns the same RelativeLayout instance for the whole lifetime of the binding; this is the
   * view to hand to a dialog or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no LayoutParams from a parent and is attached nowhere, so
   * the caller must add or show it.
   */
  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to turn the root's layout attributes into
   * LayoutParams of the parent's type; attaching is done separately.
   */
  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is the view bind must cast and search.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    // Only this branch touches parent, so it must be non-null when attachToParent is true; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // Labelled block: each lookup first stores its id in id, so a break leaves the id that failed
    // for the code after the block. Example: if both edit_search and imgBack are absent, the
    // checks stop at edit_search because it is tried first, and only that name is reported.
    missingId: {
      id = R.id.crd_search_medicine;
      CardView crdSearchMedicine = ViewBindings.findChildViewById(rootView, id);
      if (crdSearchMedicine == null) {
        break missingId;
      }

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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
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

      id = R.id.lay_recend_search;
      LinearLayout layRecendSearch = ViewBindings.findChildViewById(rootView, id);
      if (layRecendSearch == null) {
        break missingId;
      }

      id = R.id.li_search;
      LinearLayout liSearch = ViewBindings.findChildViewById(rootView, id);
      if (liSearch == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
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

      id = R.id.recycler_view_molecules;
      RecyclerView recyclerViewMolecules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMolecules == null) {
        break missingId;
      }

      id = R.id.recycler_view_recent_search;
      RecyclerView recyclerViewRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecentSearch == null) {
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

      id = R.id.txt_searchproduct;
      TextView txtSearchproduct = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchproduct == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a RelativeLayout.
      return new DialogSearchBinding((RelativeLayout) rootView, crdSearchMedicine, editSearch,
          editSearch1, imgBack, imgSearch, layDialogClose, layLoading, layRecendSearch, liSearch,
          progressBarLoading, progressBarLoadingOld, recyclerViewCart, recyclerViewMolecules,
          recyclerViewRecentSearch, txtContinue, txtErrorMsg, txtSearchproduct);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // identifies the view by name, e.g. one ending in id/txt_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
