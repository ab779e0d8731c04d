/*
 * Gives typed access to the merchandising section shimmer placeholder. inflate loads the layout
 * and passes its root to bind, which finds the heading, subheading and view-all placeholders by ID
 * in that order. Either all three are found and wrapped with the ShimmerFrameLayout root, or the
 * first missing one aborts with its resource name.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ph.torbevik.app.R;

public final class LayoutShimmerHomeMerchandisingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmerSectionHeading;

  @NonNull
  public final View shimmerSectionSubheading;

  @NonNull
  public final View shimmerViewAll;

  private LayoutShimmerHomeMerchandisingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerSectionHeading, @NonNull View shimmerSectionSubheading,
      @NonNull View shimmerViewAll) {
    this.rootView = rootView;
    this.shimmerSectionHeading = shimmerSectionHeading;
    this.shimmerSectionSubheading = shimmerSectionSubheading;
    this.shimmerViewAll = shimmerViewAll;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHomeMerchandisingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerHomeMerchandisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shimmer_home_merchandising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerHomeMerchandisingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_section_heading;
      // findChildViewById searches the views under rootView but not rootView itself, and returns
      // null when no view has the ID.
      View shimmerSectionHeading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSectionHeading == null) {
        break missingId;
      }

      id = R.id.shimmer_section_subheading;
      View shimmerSectionSubheading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSectionSubheading == null) {
        break missingId;
      }

      id = R.id.shimmer_view_all;
      View shimmerViewAll = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewAll == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ShimmerFrameLayout
      // throws ClassCastException rather than the missing-view error.
      return new LayoutShimmerHomeMerchandisingBinding((ShimmerFrameLayout) rootView,
          shimmerSectionHeading, shimmerSectionSubheading, shimmerViewAll);
    }
    // Reports the failure as a NullPointerException whose message carries the ID's
    // package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
