/*
 * Holds typed references to the four child views of the item_needs layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each child by id in a fixed order and either constructs the binding or
 * throws, naming the first id it could not find. Callers then read the public fields and getRoot
 * instead of calling findViewById themselves.
 */
package com.skydoves.needs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.needs.R;

public final class ItemNeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemNeedsDescription;

  @NonNull
  public final AppCompatImageView itemNeedsImage;

  @NonNull
  public final AppCompatTextView itemNeedsRequire;

  @NonNull
  public final AppCompatTextView itemNeedsTitle;

  private ItemNeedsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemNeedsDescription, @NonNull AppCompatImageView itemNeedsImage,
      @NonNull AppCompatTextView itemNeedsRequire, @NonNull AppCompatTextView itemNeedsTitle) {
    this.rootView = rootView;
    this.itemNeedsDescription = itemNeedsDescription;
    this.itemNeedsImage = itemNeedsImage;
    this.itemNeedsRequire = itemNeedsRequire;
    this.itemNeedsTitle = itemNeedsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, while the parent still supplies layout params. addView then attaches it only when
    // asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_needs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeedsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so the order of these lookups
      // decides which id is reported when several are absent.
      id = R.id.item_needs_description;
      AppCompatTextView itemNeedsDescription = rootView.findViewById(id);
      if (itemNeedsDescription == null) {
        break missingId;
      }

      id = R.id.item_needs_image;
      AppCompatImageView itemNeedsImage = rootView.findViewById(id);
      if (itemNeedsImage == null) {
        break missingId;
      }

      id = R.id.item_needs_require;
      AppCompatTextView itemNeedsRequire = rootView.findViewById(id);
      if (itemNeedsRequire == null) {
        break missingId;
      }

      id = R.id.item_needs_title;
      AppCompatTextView itemNeedsTitle = rootView.findViewById(id);
      if (itemNeedsTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemNeedsBinding((LinearLayout) rootView, itemNeedsDescription, itemNeedsImage,
          itemNeedsRequire, itemNeedsTitle);
    }
    // id still holds the value whose lookup failed, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
