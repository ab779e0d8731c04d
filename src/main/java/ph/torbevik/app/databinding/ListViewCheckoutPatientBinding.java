/*
 * Holds direct references to the children of the list_view_checkout_patient layout, so a caller
 * reaches its nine child views through fields instead of repeated lookups. Both inflate overloads
 * inflate that layout and pass the root to bind, which finds every child by id and builds the
 * holder through the private constructor. bind can also be used alone on a view inflated
 * elsewhere. All fields are final and set once, so an instance keeps the views it was built with.
 * If any child is absent, bind throws rather than returning a partly filled holder.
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

public final class ListViewCheckoutPatientBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is LinearLayout because bind casts the root
   * it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgDelete;

  @NonNull
  public final ImageView imgDelete1;

  @NonNull
  public final ImageView imgEdit1;

  @NonNull
  public final LinearLayout imgPres;

  @NonNull
  public final LinearLayout imgView;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final RadioButton rb;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private ListViewCheckoutPatientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgDelete, @NonNull ImageView imgDelete1,
      @NonNull ImageView imgEdit1, @NonNull LinearLayout imgPres, @NonNull LinearLayout imgView,
      @NonNull ImageView imgView1, @NonNull RadioButton rb, @NonNull TextView txtDescription,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgDelete1 = imgDelete1;
    this.imgEdit1 = imgEdit1;
    this.imgPres = imgPres;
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
  public static ListViewCheckoutPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewCheckoutPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater take the root's layout parameters
    // from parent without adding the root to it; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.list_view_checkout_patient, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The one-argument overload
      // passes null together with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewCheckoutPatientBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one breaks out with its id.
    int id;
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

      id = R.id.img_edit1;
      ImageView imgEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit1 == null) {
        break missingId;
      }

      id = R.id.img_pres;
      LinearLayout imgPres = ViewBindings.findChildViewById(rootView, id);
      if (imgPres == null) {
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

      // Reached only after all nine lookups return non-null. The cast throws ClassCastException
      // when rootView is not a LinearLayout.
      return new ListViewCheckoutPatientBinding((LinearLayout) rootView, imgDelete, imgDelete1,
          imgEdit1, imgPres, imgView, imgView1, rb, txtDescription, viewDivider);
    }
    // Example: if img_delete and img_delete1 are found but img_edit1 is absent, the block is left
    // while id equals R.id.img_edit1, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
