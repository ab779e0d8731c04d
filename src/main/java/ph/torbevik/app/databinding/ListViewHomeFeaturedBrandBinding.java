/*
 * Holds the two required children of the list_view_home_featured_brand layout, a RoundedImageView
 * and a TextView, in final fields. The inflate overloads inflate the layout and delegate to bind,
 * which finds both children by id and builds the holder only if both exist, throwing otherwise.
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

public final class ListViewHomeFeaturedBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgThumbnail;

  @NonNull
  public final TextView txtName;

  private ListViewHomeFeaturedBrandBinding(@NonNull LinearLayout rootView,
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
  public static ListViewHomeFeaturedBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewHomeFeaturedBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so it takes layout parameters from parent. A true
    // attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_view_home_featured_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewHomeFeaturedBrandBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_thumbnail;
      RoundedImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only with both views found. The cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ListViewHomeFeaturedBrandBinding((LinearLayout) rootView, imgThumbnail, txtName);
    }
    // Example: if img_thumbnail is found but txt_name is absent, id is left at R.id.txt_name, so
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
