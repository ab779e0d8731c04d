/*
 * Binds the list_view_uploaded_prescription layout to final public fields. Its LinearLayout root
 * has six required children: a RecyclerView, a RadioButton, two ImageViews, a TextView and a plain
 * View. Callers get an instance from one of the inflate overloads or from bind on an already
 * inflated root, and every path ends in bind. bind finds each child by id in declaration order and
 * throws on the first one absent, so a returned instance has no null field. The RecyclerView
 * reference is only stored; no adapter or layout manager is set on it here.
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

public final class ListViewUploadedPrescriptionBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only accessor.
   */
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

  /**
   * Private, so only bind creates instances, and only after its null checks.
   */
  private ListViewUploadedPrescriptionBinding(@NonNull LinearLayout rootView,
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
  public static ListViewUploadedPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewUploadedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false first keeps the returned View as the row root; with attachToParent
    // true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_view_uploaded_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewUploadedPrescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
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

      return new ListViewUploadedPrescriptionBinding((LinearLayout) rootView, imgDelete, imgEdit,
          rb, recyclerViewPres, txtDescription, viewDivider);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.recycler_view_pres
    // when only the RecyclerView is absent, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
