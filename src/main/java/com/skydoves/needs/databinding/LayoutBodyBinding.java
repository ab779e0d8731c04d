/*
 * Binds the layout_body layout, rooted at a NestedScrollView, exposing its title, icon,
 * description, list, two dividers and confirm text with its wrapper as typed fields. inflate
 * builds the view tree and passes its root to bind. bind resolves the eight child views by id in a
 * fixed order, reuses the root itself as nestedScrollView, and either constructs the binding or
 * throws naming the first id it failed to find. The caller then works only through the fields and
 * getRoot.
 */
package com.skydoves.needs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.needs.R;

public final class LayoutBodyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final LinearLayout confirmWrapper;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final FrameLayout dividerBottom;

  @NonNull
  public final FrameLayout dividerTop;

  /**
   * Refers to the same NestedScrollView as rootView, so scrolling it and scrolling the root are
   * one operation.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView titleIcon;

  private LayoutBodyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView confirm, @NonNull LinearLayout confirmWrapper,
      @NonNull AppCompatTextView description, @NonNull FrameLayout dividerBottom,
      @NonNull FrameLayout dividerTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmWrapper = confirmWrapper;
    this.description = description;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params while keeping it
    // as the value inflate returns; addView then attaches it if requested.
    View root = inflater.inflate(R.layout.layout_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBodyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // These lookups run in alphabetical order of the field names, and that order is what decides
      // which id the exception names.
      id = R.id.confirm;
      AppCompatTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_wrapper;
      LinearLayout confirmWrapper = rootView.findViewById(id);
      if (confirmWrapper == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      FrameLayout dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      FrameLayout dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      // No id is assigned here because the root needs no lookup, so it can never be the one
      // reported missing; a non-NestedScrollView root throws ClassCastException instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Despite the root being a scroll container, findViewById still finds this list anywhere in
      // its subtree.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is passed twice, once as the root
      // and once as nestedScrollView.
      return new LayoutBodyBinding((NestedScrollView) rootView, confirm, confirmWrapper,
          description, dividerBottom, dividerTop, nestedScrollView, recyclerView, title, titleIcon);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
