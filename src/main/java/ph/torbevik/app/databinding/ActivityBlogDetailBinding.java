/*
 * Binds the activity_blog_detail layout: twenty-five required child views under a RelativeLayout
 * root. Among them are a FloatingActionMenu with four FloatingActionButton items, a FlexboxLayout,
 * a RecyclerView and a WebView. inflate builds the tree from the layout and passes it to bind,
 * which looks up each id in turn and passes the found views to the private constructor. A single
 * missing id aborts the whole binding with an exception naming it. Callers then reach every view
 * through the public final fields, and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.flexbox.FlexboxLayout;

import ph.torbevik.app.R;

public final class ActivityBlogDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FloatingActionMenu from com.github.clans.fab; the assignment in bind throws
   * ClassCastException if the view with id floatShare is of another type.
   */
  @NonNull
  public final FloatingActionMenu floatShare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBlog;

  @NonNull
  public final ImageView imgCatImage;

  @NonNull
  public final RelativeLayout layFooter;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layRelatedBlogs;

  /**
   * A FlexboxLayout from the flexbox library. Any layout edit must keep this id on a view of that
   * type, or bind fails.
   */
  @NonNull
  public final FlexboxLayout layTagList;

  @NonNull
  public final LinearLayout layTags;

  @NonNull
  public final RelativeLayout layTop;

  /**
   * The four menu item buttons are found by their own ids anywhere below the root, not through
   * floatShare. Each must therefore exist in the tree for bind to succeed.
   */
  @NonNull
  public final FloatingActionButton menuItemFacebook;

  @NonNull
  public final FloatingActionButton menuItemTwitter;

  @NonNull
  public final FloatingActionButton menuItemViber;

  @NonNull
  public final FloatingActionButton menuItemWhatsapp;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * A plain RecyclerView; this binding sets no adapter or layout manager, so the code using it
   * must attach both before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtCategoryName;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtPrev;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * This binding only finds the WebView; it applies no settings and loads no content, leaving both
   * to the code that uses it.
   */
  @NonNull
  public final WebView webviewContent;

  /**
   * Takes twenty-six parameters, one per field including the root, in the same order bind passes
   * them. Adding or removing a view means changing the fields, this signature and the call in bind
   * together.
   */
  private ActivityBlogDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionMenu floatShare, @NonNull ImageView imgBack,
      @NonNull ImageView imgBlog, @NonNull ImageView imgCatImage,
      @NonNull RelativeLayout layFooter, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layRelatedBlogs,
      @NonNull FlexboxLayout layTagList, @NonNull LinearLayout layTags,
      @NonNull RelativeLayout layTop, @NonNull FloatingActionButton menuItemFacebook,
      @NonNull FloatingActionButton menuItemTwitter, @NonNull FloatingActionButton menuItemViber,
      @NonNull FloatingActionButton menuItemWhatsapp, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtCategoryName,
      @NonNull TextView txtContent, @NonNull TextView txtErrorMsg, @NonNull TextView txtNext,
      @NonNull TextView txtPrev, @NonNull TextView txtTitle, @NonNull TextView txtToolbarTitle,
      @NonNull WebView webviewContent) {
    this.rootView = rootView;
    this.floatShare = floatShare;
    this.imgBack = imgBack;
    this.imgBlog = imgBlog;
    this.imgCatImage = imgCatImage;
    this.layFooter = layFooter;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layRelatedBlogs = layRelatedBlogs;
    this.layTagList = layTagList;
    this.layTags = layTags;
    this.layTop = layTop;
    this.menuItemFacebook = menuItemFacebook;
    this.menuItemTwitter = menuItemTwitter;
    this.menuItemViber = menuItemViber;
    this.menuItemWhatsapp = menuItemWhatsapp;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.txtCategoryName = txtCategoryName;
    this.txtContent = txtContent;
    this.txtErrorMsg = txtErrorMsg;
    this.txtNext = txtNext;
    this.txtPrev = txtPrev;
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
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places getRoot into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attachment itself, if asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_blog_detail, parent, false);
    // attachToParent true with a null parent fails at addView, so a container is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id holds the first id not found. For example, if lay_tags and webview_content are both
    // missing, the lookups stop at lay_tags, which is reported, and the later ones are never made.
    missingId: {
      id = R.id.floatShare;
      FloatingActionMenu floatShare = ViewBindings.findChildViewById(rootView, id);
      if (floatShare == null) {
        break missingId;
      }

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

      id = R.id.lay_footer;
      RelativeLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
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

      id = R.id.lay_related_blogs;
      LinearLayout layRelatedBlogs = ViewBindings.findChildViewById(rootView, id);
      if (layRelatedBlogs == null) {
        break missingId;
      }

      id = R.id.lay_tag_list;
      FlexboxLayout layTagList = ViewBindings.findChildViewById(rootView, id);
      if (layTagList == null) {
        break missingId;
      }

      id = R.id.lay_tags;
      LinearLayout layTags = ViewBindings.findChildViewById(rootView, id);
      if (layTags == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.menu_item_facebook;
      FloatingActionButton menuItemFacebook = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFacebook == null) {
        break missingId;
      }

      id = R.id.menu_item_twitter;
      FloatingActionButton menuItemTwitter = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwitter == null) {
        break missingId;
      }

      id = R.id.menu_item_viber;
      FloatingActionButton menuItemViber = ViewBindings.findChildViewById(rootView, id);
      if (menuItemViber == null) {
        break missingId;
      }

      id = R.id.menu_item_whatsapp;
      FloatingActionButton menuItemWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (menuItemWhatsapp == null) {
        break missingId;
      }

      // This id keeps its camel-case form, as in the blog category layout, so a missing one is
      // reported as "<package>:id/progressBarLoading".
      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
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

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_prev;
      TextView txtPrev = ViewBindings.findChildViewById(rootView, id);
      if (txtPrev == null) {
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

      // Reached only when all twenty-five lookups returned views. The cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityBlogDetailBinding((RelativeLayout) rootView, floatShare, imgBack, imgBlog,
          imgCatImage, layFooter, layLoading, layMain, layRelatedBlogs, layTagList, layTags, layTop,
          menuItemFacebook, menuItemTwitter, menuItemViber, menuItemWhatsapp, progressBarLoading,
          recyclerViewCart, txtCategoryName, txtContent, txtErrorMsg, txtNext, txtPrev, txtTitle,
          txtToolbarTitle, webviewContent);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the message
    // names the view a maintainer must restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
