/*
 * Gives typed access to the banner shimmer placeholder. inflate loads the layout and hands the
 * root to bind, which looks up each required child by ID. bind either builds the holder or throws
 * with the name of the first missing ID. The root view itself is the ShimmerFrameLayout, so
 * flShimmer and getRoot return the same object.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import ph.torbevik.app.R;

public final class LayoutShimmerHomeBannersBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout flShimmer;

  @NonNull
  public final RelativeLayout llSkeletion;

  @NonNull
  public final View mainview;

  private LayoutShimmerHomeBannersBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout flShimmer, @NonNull RelativeLayout llSkeletion,
      @NonNull View mainview) {
    this.rootView = rootView;
    this.flShimmer = flShimmer;
    this.llSkeletion = llSkeletion;
    this.mainview = mainview;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerHomeBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerHomeBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters; when
    // attachToParent is true, a null parent fails on addView.
    View root = inflater.inflate(R.layout.layout_shimmer_home_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerHomeBannersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // and the code after the block turns that ID into the error message.
    missingId: {
      // This view is taken from the root by a cast rather than looked up, so a root of another
      // type throws ClassCastException here.
      ShimmerFrameLayout flShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.ll_skeletion;
      RelativeLayout llSkeletion = ViewBindings.findChildViewById(rootView, id);
      if (llSkeletion == null) {
        break missingId;
      }

      id = R.id.mainview;
      View mainview = ViewBindings.findChildViewById(rootView, id);
      if (mainview == null) {
        break missingId;
      }

      return new LayoutShimmerHomeBannersBinding((ShimmerFrameLayout) rootView, flShimmer,
          llSkeletion, mainview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
