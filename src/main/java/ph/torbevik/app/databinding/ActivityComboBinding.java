/*
 * Wraps the activity_combo layout so a screen gets its root RelativeLayout and four child views as
 * typed fields. The inflate overloads inflate the layout unattached, add it to the parent when
 * asked, and pass the root to bind. bind looks up each required id in turn. It builds the binding
 * only when all four views are found, and otherwise throws, naming the first id that is missing.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * View binding for activity_combo: the list of combo categories with its back button, empty
 * message and loading layer.
 */
public final class ActivityComboBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Private so instances only come from bind, which has already checked every view for null.
   */
  private ActivityComboBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull TextView msg,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.msg = msg;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComboBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added by hand, so root is the layout's own view
    // and not the parent; with attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComboBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.img_back;
      // ViewBindings.findChildViewById searches below rootView, so rootView must be the inflated
      // layout root.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ActivityComboBinding((RelativeLayout) rootView, imgBack, layLoading, msg,
          rvCategories);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
