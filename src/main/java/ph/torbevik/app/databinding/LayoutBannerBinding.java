/*
 * Wraps an inflated banner layout so callers reach its dots row and pager through typed fields
 * instead of repeated id lookups. Both inflate forms create the views from the layout resource and
 * pass the root to bind, which looks up each required child once and throws on the first one
 * absent.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ph.torbevik.app.R;

/**
 * View binding for the home banner area: a banner pager with the row of slider dots over its
 * bottom edge. Included by activity_main as banners.
 */
public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout SliderDotsBanner;

  @NonNull
  public final ViewPager viewPagerBanner;

  private LayoutBannerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout SliderDotsBanner,
      @NonNull ViewPager viewPagerBanner) {
    this.rootView = rootView;
    this.SliderDotsBanner = SliderDotsBanner;
    this.viewPagerBanner = viewPagerBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is attached to nothing, so the caller must add it to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.SliderDotsBanner;
      LinearLayout SliderDotsBanner = ViewBindings.findChildViewById(rootView, id);
      if (SliderDotsBanner == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // The cast requires the root of the given view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LayoutBannerBinding((RelativeLayout) rootView, SliderDotsBanner, viewPagerBanner);
    }
    // The id still holds the lookup that failed, so a missing pager is reported by its full
    // resource name, such as a name ending in id/viewPagerBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
