/*
 * Exposes the five required children of the frag_alloffers layout, under a RelativeLayout root, as
 * final fields. Every path to an instance goes through bind: the inflate methods create the layout
 * and pass its root on. bind looks up each child id in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding holds no null field.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragAlloffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Looked up as a platform ProgressBar; findChildViewById returns a generic type, so a view of
   * another class under this id would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Private; only bind supplies these arguments, after each has been null-checked.
   */
  private FragAlloffersBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layMain, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is returned detached, without parent-derived LayoutParams.
   */
  @NonNull
  public static FragAlloffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its LayoutParams; attaching, when requested, happens after inflation
   * through addView, so parent must not be null then.
   */
  @NonNull
  public static FragAlloffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_alloffers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAlloffersBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id set to the missing view and
    // the code after the block can report it.
    missingId: {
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

      // Casting to RelativeLayout fails with ClassCastException if bind receives a root of another
      // type.
      return new FragAlloffersBinding((RelativeLayout) rootView, layLoading, layMain,
          progressBarLoading, recyclerViewCart, txtErrorMsg);
    }
    // The resource name replaces the raw integer in the message so the missing view can be
    // identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
