/*
 * Binds the listview_home_sale layout, a LinearLayout root holding a RoundedImageView and a
 * TextView, to two final public fields. Every entry point ends in bind. The one-argument inflate
 * uses no parent, the three-argument one optionally adds the root to parent, and bind can also be
 * called on a root inflated elsewhere. bind throws a NullPointerException naming the first child
 * id it cannot find.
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

public final class ListviewHomeSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgThumbnail;

  @NonNull
  public final TextView txtName;

  private ListviewHomeSaleBinding(@NonNull LinearLayout rootView,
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
  public static ListviewHomeSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHomeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row root and not parent; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.listview_home_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHomeSaleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // If img_thumbnail is absent, txt_name is never looked up and the message names img_thumbnail.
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

      return new ListviewHomeSaleBinding((LinearLayout) rootView, imgThumbnail, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
