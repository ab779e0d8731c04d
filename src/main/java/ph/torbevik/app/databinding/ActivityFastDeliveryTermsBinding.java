/*
 * Provides typed access to the views of activity_fast_delivery_terms, including a web view, five
 * text views, six image views, loading views and three layouts, without per-call id searches. Each
 * inflate overload creates the tree and calls bind, which is also usable on its own for a tree
 * that already exists. bind looks up sixteen ids in a fixed sequence and builds the object only if
 * all are found. A missing id stops the sequence and raises a NullPointerException carrying that
 * id's resource name.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * Each public field is final and non-null, since construction happens only after bind has found
 * every view.
 */
public final class ActivityFastDeliveryTermsBinding implements ViewBinding {
  /**
   * The tree's top view, cast to RelativeLayout in bind; a root of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBlog;

  @NonNull
  public final ImageView imgCatImage;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Declared as RelativeLayout, so the lay_top view in the layout must be one; a different class
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final WebView webviewContent;

  /**
   * Kept private so the non-null guarantee of the fields rests on bind's checks alone.
   */
  private ActivityFastDeliveryTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgBlog, @NonNull ImageView imgCatImage,
      @NonNull ImageView imgFacebook, @NonNull ImageView imgTwitter, @NonNull ImageView imgWhatsapp,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain, @NonNull RelativeLayout layTop,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView txtCategoryName,
      @NonNull TextView txtContent, @NonNull TextView txtErrorMsg, @NonNull TextView txtTitle,
      @NonNull TextView txtToolbarTitle, @NonNull WebView webviewContent) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBlog = imgBlog;
    this.imgCatImage = imgCatImage;
    this.imgFacebook = imgFacebook;
    this.imgTwitter = imgTwitter;
    this.imgWhatsapp = imgWhatsapp;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.txtCategoryName = txtCategoryName;
    this.txtContent = txtContent;
    this.txtErrorMsg = txtErrorMsg;
    this.txtTitle = txtTitle;
    this.txtToolbarTitle = txtToolbarTitle;
    this.webviewContent = webviewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastDeliveryTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastDeliveryTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; a non-null parent only
    // lends layout params, and attachment happens through addView.
    View root = inflater.inflate(R.layout.activity_fast_delivery_terms, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastDeliveryTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // A break from any lookup leaves this block with id unchanged, skipping construction.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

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

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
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

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview_content;
      WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // Only reached once all sixteen views have been found.
      return new ActivityFastDeliveryTermsBinding((RelativeLayout) rootView, imgBack, imgBlog,
          imgCatImage, imgFacebook, imgTwitter, imgWhatsapp, layLoading, layMain, layTop,
          progressBarLoading, txtCategoryName, txtContent, txtErrorMsg, txtTitle, txtToolbarTitle,
          webviewContent);
    }
    // id is the first id that failed. For example, if every image view is found but lay_loading is
    // not, the message carries lay_loading's name and the later ids go unchecked. getResourceName
    // yields the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
