/*
 * Binds one related blog row, list_view_related_blog, to a holder. It holds a RoundedImageView
 * from the roundedimageview library, four plain ImageViews and four TextViews. inflate builds the
 * view tree and passes it to bind, which resolves the nine ids in declaration order and throws a
 * NullPointerException naming the first id not found. The holder keeps the root as a LinearLayout,
 * so the layout's top element must stay a LinearLayout for bind to succeed.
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

import com.makeramen.roundedimageview.RoundedImageView;

import ph.torbevik.app.R;

public final class ListViewRelatedBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns its result typed to the variable it is assigned to, so if the view
   * with img_blog is not a RoundedImageView, bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgBlog;

  @NonNull
  public final ImageView imgCatImage;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle1;

  private ListViewRelatedBlogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgBlog, @NonNull ImageView imgCatImage,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgTwitter, @NonNull ImageView imgWhatsapp,
      @NonNull TextView txtCategoryName, @NonNull TextView txtContent, @NonNull TextView txtTitle,
      @NonNull TextView txtTitle1) {
    this.rootView = rootView;
    this.imgBlog = imgBlog;
    this.imgCatImage = imgCatImage;
    this.imgFacebook = imgFacebook;
    this.imgTwitter = imgTwitter;
    this.imgWhatsapp = imgWhatsapp;
    this.txtCategoryName = txtCategoryName;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRelatedBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root then has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRelatedBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.list_view_related_blog, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the row's own
    // root. This dereferences parent, which must be non-null when the flag is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRelatedBlogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null breaks out with id still set. For
    // example, a row lacking img_twitter stops after img_facebook is found, and the five later ids
    // are not searched.
    missingId: {
      id = R.id.img_blog;
      RoundedImageView imgBlog = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_title1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      return new ListViewRelatedBlogBinding((LinearLayout) rootView, imgBlog, imgCatImage,
          imgFacebook, imgTwitter, imgWhatsapp, txtCategoryName, txtContent, txtTitle, txtTitle1);
    }
    // Only reached through a break; the resource name of the last id tried becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
