/*
 * Binds the activity_blog_category_list layout: a RelativeLayout root with eight required views,
 * among them a back image, loading and main layouts, a progress bar, sRecyclerView and two text
 * views. inflate builds the view tree and passes it to bind, which requires all eight ids and
 * constructs the binding from them. The field types follow this layout only. For example, layTop
 * is a RelativeLayout here but a LinearLayout in the ask-medicine binding.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBlogCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  /**
   * The assignment in bind throws ClassCastException if the view with id lay_top in this layout is
   * not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView sRecyclerView;

  @NonNull
  public final TextView txtAddNew;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Private; bind is the only caller, and it reaches this only after all eight lookups succeeded.
   */
  private ActivityBlogCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView sRecyclerView, @NonNull TextView txtAddNew,
      @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.sRecyclerView = sRecyclerView;
    this.txtAddNew = txtAddNew;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blog_category_list, parent, false);
    // Passing true with a null parent would fail at addView, so true requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id holds the first id, in this order, that was not found. For example, if both lay_main and
    // txt_error_msg are absent, lay_main is reported and txt_error_msg is never looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // Unlike the other ids, this one is camel case, so the lookup and any error message use
      // progressBarLoading exactly as written.
      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.s_recycler_view;
      RecyclerView sRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_add_new;
      TextView txtAddNew = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNew == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityBlogCategoryListBinding((RelativeLayout) rootView, imgBack, layLoading,
          layMain, layTop, progressBarLoading, sRecyclerView, txtAddNew, txtErrorMsg);
    }
    // The full resource name is resolved only on this failure path, so a successful bind does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
