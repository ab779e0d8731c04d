/*
 * Holds typed references to the views of the blog list screen's layout, so callers look each view
 * up once instead of searching the tree every time. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds eleven required child views in a fixed order and only then
 * calls the private constructor, so every public field of an existing instance is non-null. A
 * layout lacking any of those ids makes bind throw instead of returning a partial binding.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import ph.torbevik.app.R;

public final class ActivityBlogListBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; bind casts it to RelativeLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance can come only from bind, after each view has passed its null check.
   */
  private ActivityBlogListBinding(@NonNull RelativeLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgFilter, @NonNull ImageView imgSearch,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtErrorMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.imgSearch = imgSearch;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.txtErrorMsg = txtErrorMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params;
    // use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root; with true, LayoutInflater would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_blog_list, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.edit_search;
      // findChildViewById searches rootView's descendants and returns null when none has this id;
      // a view of another type under this id throws ClassCastException instead of the missing-view
      // error.
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // id is set before each lookup so that after a break it holds the id that failed: if
      // edit_search is found but img_back is not, the message names img_back.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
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

      id = R.id.recycler_view_cart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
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

      return new ActivityBlogListBinding((RelativeLayout) rootView, editSearch, imgBack, imgFilter,
          imgSearch, layLoading, layMain, layTop, progressBarLoading, recyclerViewCart,
          txtErrorMsg, txtTitle);
    }
    // getResourceName yields the full name, such as ph.torbevik.app:id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
