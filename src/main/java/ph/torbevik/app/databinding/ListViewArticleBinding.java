/*
 * Gives typed access to an article list row holding a rounded thumbnail and a name text. inflate
 * loads the layout, and bind finds both children by ID. bind wraps them with the LinearLayout root
 * or throws with the first missing ID's resource name.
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

public final class ListViewArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The typed lookup casts the found view to RoundedImageView, so bind throws ClassCastException
   * if the layout puts a plain ImageView under this ID.
   */
  @NonNull
  public final RoundedImageView imgThumbnail;

  @NonNull
  public final TextView txtName;

  private ListViewArticleBinding(@NonNull LinearLayout rootView,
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
  public static ListViewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The thumbnail is checked before the name, so when both are missing the message names
      // img_thumbnail.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ListViewArticleBinding((LinearLayout) rootView, imgThumbnail, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
