/*
 * Gives typed access to an address row. inflate loads the layout, and bind finds its nine required
 * children by ID in field order. bind either wraps them with the LinearLayout root or throws with
 * the first missing ID's resource name. Each of the delete, edit and view actions has a
 * LinearLayout field and an ImageView field whose name ends in 1. These sit alongside a radio
 * button, a description text and a divider.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed LinearLayout, not ImageView; the image views are the fields ending in 1,
   * each looked up by its own ID.
   */
  @NonNull
  public final LinearLayout imgDelete;

  @NonNull
  public final ImageView imgDelete1;

  @NonNull
  public final LinearLayout imgEdit;

  @NonNull
  public final ImageView imgEdit1;

  @NonNull
  public final LinearLayout imgView;

  @NonNull
  public final ImageView imgView1;

  /**
   * bind requires the radio button like every other child, so a layout without it cannot be bound.
   */
  @NonNull
  public final RadioButton rb;

  @NonNull
  public final TextView txtDescription;

  /**
   * This field is held as a plain View, so only View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View viewDivider;

  private ListViewAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgDelete,
      @NonNull ImageView imgDelete1, @NonNull LinearLayout imgEdit, @NonNull ImageView imgEdit1,
      @NonNull LinearLayout imgView, @NonNull ImageView imgView1, @NonNull RadioButton rb,
      @NonNull TextView txtDescription, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgDelete1 = imgDelete1;
    this.imgEdit = imgEdit;
    this.imgEdit1 = imgEdit1;
    this.imgView = imgView;
    this.imgView1 = imgView1;
    this.rb = rb;
    this.txtDescription = txtDescription;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the optional addView below is the only
    // attachment; a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.list_view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from img_delete to view_divider. For example, if img_edit1 and rb are both
    // missing, id stops at R.id.img_edit1 and only that name reaches the message.
    missingId: {
      id = R.id.img_delete;
      LinearLayout imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_delete1;
      ImageView imgDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete1 == null) {
        break missingId;
      }

      id = R.id.img_edit;
      LinearLayout imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_edit1;
      ImageView imgEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit1 == null) {
        break missingId;
      }

      id = R.id.img_view;
      LinearLayout imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.img_view1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.rb;
      RadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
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

      // Reached only when all nine lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ListViewAddressBinding((LinearLayout) rootView, imgDelete, imgDelete1, imgEdit,
          imgEdit1, imgView, imgView1, rb, txtDescription, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
