/*
 * Binds the listview_home_sale_with_image layout, a LinearLayout root with a RoundedImageView and
 * a TextView, to two final public fields. Callers inflate through either overload or call bind on
 * an existing root. The inflate path adds the root to parent only when attachToParent is true.
 * bind finds both children by id and builds the instance, or throws naming the first absent id, so
 * the fields are never null.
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

public final class ListviewHomeSaleWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgThumbnail;

  @NonNull
  public final TextView txtName;

  private ListviewHomeSaleWithImageBinding(@NonNull LinearLayout rootView,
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
  public static ListviewHomeSaleWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHomeSaleWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_home_sale_with_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHomeSaleWithImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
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

      // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ListviewHomeSaleWithImageBinding((LinearLayout) rootView, imgThumbnail, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
