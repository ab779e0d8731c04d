/*
 * Gives typed access to a brand list row with a rounded thumbnail and a name text, using the same
 * img_thumbnail and txt_name IDs as the article row binding. inflate loads the layout, and bind
 * finds both children and wraps them with the LinearLayout root, or throws naming the first
 * missing ID.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ph.torbevik.app.R;

public final class ListViewBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgThumbnail;

  @NonNull
  public final TextView txtName;

  private ListViewBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgThumbnail, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.list_view_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_thumbnail;
      // If the view under this ID is not a RoundedImageView, this fails with ClassCastException
      // rather than the missing-view error.
      RoundedImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ListViewBrandBinding((LinearLayout) rootView, imgThumbnail, txtName);
    }
    // For example, a row without txt_name leaves id at R.id.txt_name, and the message ends with
    // its package:id/txt_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
