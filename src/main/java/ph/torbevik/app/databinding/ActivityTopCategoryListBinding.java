/*
 * Binds the activity_top_category_list layout, a screen with a list, a loading indicator and an
 * error text, to typed fields. The inflate overloads create the view tree and hand its root to
 * bind. bind resolves nine required views by id before calling the private constructor, so no
 * field of a returned binding is ever null. If any view is absent, bind throws and no instance is
 * made.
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

public final class ActivityTopCategoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose RelativeLayout return type lets callers skip a cast when using the
   * binding's root.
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

  @NonNull
  public final LinearLayout liImageView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView sRecyclerView;

  @NonNull
  public final TextView txtAddNew;

  @NonNull
  public final TextView txtErrorMsg;

  private ActivityTopCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull LinearLayout liImageView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView sRecyclerView,
      @NonNull TextView txtAddNew, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.liImageView = liImageView;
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
  public static ActivityTopCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. Adding it to the
    // parent in the next step gives the attach behaviour while bind still receives the right view.
    View root = inflater.inflate(R.layout.activity_top_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order. When several views are missing, only the first one in this
      // order is reported.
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

      // This id is camelCase, unlike its snake_case neighbours, so an error about it names
      // id/progressBarLoading.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTopCategoryListBinding((RelativeLayout) rootView, imgBack, layLoading,
          layMain, layTop, liImageView, progressBarLoading, sRecyclerView, txtAddNew, txtErrorMsg);
    }
    // Example: if li_image_view and s_recycler_view are both absent, the break happens at
    // li_image_view. The message reports only that id, and the last four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
