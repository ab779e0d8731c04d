/*
 * Binds the dialog_no_prescription layout. inflate creates the tree and passes its RelativeLayout
 * root to bind, which resolves the layout's three child views by id before the private constructor
 * stores them in final fields. bind may also be used on an existing tree. A missing child throws a
 * NullPointerException naming its id, so a holder is never built with a null field.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * Binding class for {@link R.layout dialog_no_prescription}.
 */
public final class DialogNoPrescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout layCallUsOrder;

  @NonNull
  public final LinearLayout layStartOrdering;

  private DialogNoPrescriptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCross,
      @NonNull LinearLayout layCallUsOrder, @NonNull LinearLayout layStartOrdering) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.layCallUsOrder = layCallUsOrder;
    this.layStartOrdering = layStartOrdering;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. A true
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoPrescriptionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked in the order iv_cross, lay_call_us_order, lay_start_ordering, and id keeps the
      // last one tried. If only lay_call_us_order is missing, that is the id named in the
      // exception.
      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.lay_call_us_order;
      LinearLayout layCallUsOrder = ViewBindings.findChildViewById(rootView, id);
      if (layCallUsOrder == null) {
        break missingId;
      }

      id = R.id.lay_start_ordering;
      LinearLayout layStartOrdering = ViewBindings.findChildViewById(rootView, id);
      if (layStartOrdering == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogNoPrescriptionBinding((RelativeLayout) rootView, ivCross, layCallUsOrder,
          layStartOrdering);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
