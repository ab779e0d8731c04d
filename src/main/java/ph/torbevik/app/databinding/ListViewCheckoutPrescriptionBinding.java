/*
 * Binds the list_view_checkout_prescription layout to a holder whose final fields point at its six
 * required children, among them a RecyclerView. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up each child under rootView by id and calls the private
 * constructor only when every lookup succeeds. A missing child ends bind with an exception naming
 * the first absent id, so bind never builds a holder with a null field.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewCheckoutPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RadioButton rb;

  @NonNull
  public final RecyclerView recyclerViewPres;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final View viewDivider;

  private ListViewCheckoutPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull RadioButton rb,
      @NonNull RecyclerView recyclerViewPres, @NonNull TextView txtDescription,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.rb = rb;
    this.recyclerViewPres = recyclerViewPres;
    this.txtDescription = txtDescription;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewCheckoutPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewCheckoutPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets layout parameters suited to
    // parent. Attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.list_view_checkout_prescription, parent, false);
    if (attachToParent) {
      // parent must not be null here, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewCheckoutPrescriptionBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one breaks out with its id.
    int id;
    // Each findChildViewById call returns null for an id not present under rootView. id is
    // reassigned before every call, so it always names the lookup just tried.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.rb;
      RadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.recycler_view_pres;
      RecyclerView recyclerViewPres = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPres == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All six children were found. Casting rootView to LinearLayout fails with
      // ClassCastException if the given root has another type.
      return new ListViewCheckoutPrescriptionBinding((LinearLayout) rootView, imgDelete, imgEdit,
          rb, recyclerViewPres, txtDescription, viewDivider);
    }
    // Example: if img_delete, img_edit and rb resolve but recycler_view_pres does not, id still
    // holds R.id.recycler_view_pres, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
