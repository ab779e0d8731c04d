/*
 * Wraps the activity_custom_web layout so callers reach its web view, text views, image views and
 * loading views through typed final fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind finds every required child by id in a fixed order
 * and only then calls the private constructor, so a tree obtained elsewhere can also go straight
 * to bind. The object keeps no state beyond these view references. The first required id that
 * cannot be found ends binding with a NullPointerException that names it.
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
 * Every public field is assigned once and is never null, because bind constructs an instance only
 * after all sixteen lookups have succeeded.
 */
public final class ActivityCustomWebBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; bind casts it to RelativeLayout, so a root of
   * any other class fails there with a ClassCastException.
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
   * Typed RelativeLayout here, and the lookup in bind assigns to this type, so a lay_top of
   * another view class throws ClassCastException during binding rather than returning null.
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
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private ActivityCustomWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgBlog, @NonNull ImageView imgCatImage, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgTwitter, @NonNull ImageView imgWhatsapp,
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
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout's own root rather
    // than parent; a non-null parent still supplies the root's layout params, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.activity_custom_web, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error code, with id still holding the failed lookup's value.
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

      // Reached only when every lookup above returned a view.
      return new ActivityCustomWebBinding((RelativeLayout) rootView, imgBack, imgBlog, imgCatImage,
          imgFacebook, imgTwitter, imgWhatsapp, layLoading, layMain, layTop, progressBarLoading,
          txtCategoryName, txtContent, txtErrorMsg, txtTitle, txtToolbarTitle, webviewContent);
    }
    // id names the first lookup that failed. For example, if img_back and img_blog are found but
    // img_cat_image is not, the message names img_cat_image, and the ids after it are never
    // checked. getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
