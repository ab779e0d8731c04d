/*
 * Binds the list_view_checkout_address layout to nine typed child-view fields plus its
 * LinearLayout root. inflate produces the view tree, and bind resolves each child by id before
 * constructing the object, so a returned binding always holds non-null references. The fields
 * imgDelete, imgEdit and imgView are LinearLayouts, and their partners with the 1 suffix are
 * ImageViews, so callers must go by the declared field types, not by the names. No mutable state
 * is kept beyond the final references.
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

/**
 * A view binding class for the layout {@code R.layout.list_view_checkout_address}.
 *
 * More information on view binding can be found on
 * <a href="https://developer.android.com/topic/libraries/view-binding">the Android Developers
 * documentation</a>.
 */
public final class ListViewCheckoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * A RadioButton, so its checked state can be read or changed through the usual CompoundButton
   * methods.
   */
  @NonNull
  public final RadioButton rb;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private ListViewCheckoutAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgDelete, @NonNull ImageView imgDelete1,
      @NonNull LinearLayout imgEdit, @NonNull ImageView imgEdit1, @NonNull LinearLayout imgView,
      @NonNull ImageView imgView1, @NonNull RadioButton rb, @NonNull TextView txtDescription,
      @NonNull View viewDivider) {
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
  public static ListViewCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get fitting layout parameters, then attaches through addView
   * when asked; passing true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static ListViewCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_checkout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in field order, from img_delete to view_divider, and stops at the first
   * one not found under rootView, which is the one reported.
   */
  @NonNull
  public static ListViewCheckoutAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the return and reaches the error path with id still
    // holding the id that failed.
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

      // All nine lookups succeeded; rootView itself is cast to LinearLayout, so a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new ListViewCheckoutAddressBinding((LinearLayout) rootView, imgDelete, imgDelete1,
          imgEdit, imgEdit1, imgView, imgView1, rb, txtDescription, viewDivider);
    }
    // Turns the numeric id into its resource name, for example one ending in id/rb, so the
    // exception message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
