/*
 * Holds typed references to the views of the list_view_saved_address row layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves all twelve
 * child views by id and hands them to the private constructor, so an instance exists only when
 * every one was found; otherwise it throws, naming the first missing id. The fields are final and
 * public, so callers read and change the views directly without repeating the lookups.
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

public final class ListViewSavedAddressBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * img_delete, img_edit and img_view are each bound as a LinearLayout, and img_delete1, img_edit1
   * and img_view1 as an ImageView; bind requires all six, each under its own id.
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

  @NonNull
  public final LinearLayout layNew;

  @NonNull
  public final LinearLayout laySaved;

  @NonNull
  public final RadioButton rb;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way to build an instance; the references are stored without
   * checks because bind has already rejected nulls.
   */
  private ListViewSavedAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgDelete, @NonNull ImageView imgDelete1,
      @NonNull LinearLayout imgEdit, @NonNull ImageView imgEdit1, @NonNull LinearLayout imgView,
      @NonNull ImageView imgView1, @NonNull LinearLayout layNew, @NonNull LinearLayout laySaved,
      @NonNull RadioButton rb, @NonNull TextView txtDescription, @NonNull TextView txtTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgDelete1 = imgDelete1;
    this.imgEdit = imgEdit;
    this.imgEdit1 = imgEdit1;
    this.imgView = imgView;
    this.imgView1 = imgView1;
    this.layNew = layNew;
    this.laySaved = laySaved;
    this.rb = rb;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewSavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewSavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false matters: with true the inflater would return parent instead of the row root,
    // and bind would search the wrong view. parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.list_view_saved_address, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewSavedAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // A break skips the return below and leaves id holding the id that failed, which the code
    // after the block reports.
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

      id = R.id.lay_new;
      LinearLayout layNew = ViewBindings.findChildViewById(rootView, id);
      if (layNew == null) {
        break missingId;
      }

      id = R.id.lay_saved;
      LinearLayout laySaved = ViewBindings.findChildViewById(rootView, id);
      if (laySaved == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ListViewSavedAddressBinding((LinearLayout) rootView, imgDelete, imgDelete1,
          imgEdit, imgEdit1, imgView, imgView1, layNew, laySaved, rb, txtDescription, txtTitle,
          viewDivider);
    }
    // getResourceName turns the numeric id into its resource name; e.g. if only txt_title is
    // absent, every earlier check passes, id is R.id.txt_title, and the message ends with
    // id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
