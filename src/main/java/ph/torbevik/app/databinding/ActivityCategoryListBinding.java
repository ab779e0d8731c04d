/*
 * Gives typed access to the category list layout through nine required child views and its root.
 * inflate builds the view tree and passes its root to bind, which looks each id up, stops at the
 * first one absent and throws with its name. Only when all nine are found does bind call the
 * private constructor, so no field of an instance is ever null.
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

public final class ActivityCategoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot; comes from the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layTop;

  /**
   * A LinearLayout in this layout; bind requires it like the other views.
   */
  @NonNull
  public final LinearLayout liImageView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind once every argument has been found.
   */
  private ActivityCategoryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull LinearLayout liImageView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewCart,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.liImageView = liImageView;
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
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachment lets the root take layout params from the parent
    // while inflate still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    // When true, parent must be non-null, since it receives the root via addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // Each lookup stores its id first, so the label's exit leaves id naming the view that was
      // not found; if img_back and lay_main exist but lay_loading does not, the error names
      // lay_loading.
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

      id = R.id.li_image_view;
      LinearLayout liImageView = ViewBindings.findChildViewById(rootView, id);
      if (liImageView == null) {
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

      // All nine lookups have succeeded here; only the cast of rootView can still fail.
      return new ActivityCategoryListBinding((RelativeLayout) rootView, imgBack, layLoading, layMain,
          layTop, liImageView, progressBarLoading, recyclerViewCart, txtErrorMsg, txtTitle);
    }
    // Builds a message such as Missing required view with ID: ph.torbevik.app:id/li_image_view
    // from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
