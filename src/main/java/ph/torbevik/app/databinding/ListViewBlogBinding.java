/*
 * Gives typed access to a blog list row. inflate loads the layout, and bind looks up a post image,
 * a category image, four share icons and three text views by ID, in field order. Either all nine
 * are found and wrapped with the LinearLayout root, or the first missing one ends the search. That
 * missing view is reported by resource name in a NullPointerException.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBlog;

  @NonNull
  public final ImageView imgCatImage;

  /**
   * Each share icon is a separate ImageView field with its own ID, and bind requires every one of
   * them, so removing an icon from the layout makes every bind of this row throw.
   */
  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgViber;

  @NonNull
  public final ImageView imgWhatsapp;

  /**
   * Each of the three text fields is found by its own ID, so the fields do not depend on the order
   * of views in the layout.
   */
  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private ListViewBlogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBlog,
      @NonNull ImageView imgCatImage, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgTwitter, @NonNull ImageView imgViber, @NonNull ImageView imgWhatsapp,
      @NonNull TextView txtCategoryName, @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBlog = imgBlog;
    this.imgCatImage = imgCatImage;
    this.imgFacebook = imgFacebook;
    this.imgTwitter = imgTwitter;
    this.imgViber = imgViber;
    this.imgWhatsapp = imgWhatsapp;
    this.txtCategoryName = txtCategoryName;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and layout parameters meant for a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attachment happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_view_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_blog;
      ImageView imgBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgBlog == null) {
        break missingId;
      }

      id = R.id.img_cat_image;
      ImageView imgCatImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCatImage == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      // For example, a layout lacking img_viber passes the first four checks and breaks here with
      // id equal to R.id.img_viber. The message then ends with that ID's package:id/img_viber
      // name.
      id = R.id.img_viber;
      ImageView imgViber = ViewBindings.findChildViewById(rootView, id);
      if (imgViber == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      TextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The holder is built only after all nine checks pass; the cast of rootView fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ListViewBlogBinding((LinearLayout) rootView, imgBlog, imgCatImage, imgFacebook,
          imgTwitter, imgViber, imgWhatsapp, txtCategoryName, txtContent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
