/*
 * Wraps the layout_background layout, whose root FrameLayout doubles as the overlap view, so both
 * fields refer to the same object. inflate builds the tree and passes its root to bind, which does
 * no id lookup; it only checks for null and casts the root.
 */
package com.skydoves.needs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.needs.R;

public final class LayoutBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; no child is looked up for it.
   */
  @NonNull
  public final FrameLayout overlap;

  private LayoutBackgroundBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout overlap) {
    this.rootView = rootView;
    this.overlap = overlap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    FrameLayout overlap = (FrameLayout) rootView;

    return new LayoutBackgroundBinding((FrameLayout) rootView, overlap);
  }
}
