/*
 * Binds the activity_image_single layout, whose only required child is a ZoomageView, through the
 * same inflate-then-bind path. Bind looks up zoomageView and throws a NullPointerException naming
 * the id if it is absent. Otherwise it wraps the root, cast to RelativeLayout, together with that
 * view.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import ph.torbevik.app.R;

public final class ActivityImageSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZoomageView zoomageView;

  private ActivityImageSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull ZoomageView zoomageView) {
    this.rootView = rootView;
    this.zoomageView = zoomageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root, which bind needs;
    // attaching is done by hand when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_image_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSingleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id at the throw is always R.id.zoomageView.
    missingId: {
      id = R.id.zoomageView;
      ZoomageView zoomageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomageView == null) {
        break missingId;
      }

      return new ActivityImageSingleBinding((RelativeLayout) rootView, zoomageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
