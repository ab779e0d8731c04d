/*
 * Binds the combo products layout, a ConstraintLayout root with one required offer image: inflate
 * builds the tree from R.layout.combo_products, and bind either wraps the root and imgOffer or
 * throws when imgOffer is absent.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ComboProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOffer;

  private ComboProductsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgOffer) {
    this.rootView = rootView;
    this.imgOffer = imgOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false a null parent is accepted and the root comes back detached.
    View root = inflater.inflate(R.layout.combo_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The assignment inside the call records the id before the lookup, so the throw below can
      // name it.
      ImageView imgOffer = ViewBindings.findChildViewById(rootView, id = R.id.imgOffer);
      if (imgOffer == null) {
        break missingId;
      }

      return new ComboProductsBinding((ConstraintLayout) rootView, imgOffer);
    }
    // getResourceName gives the full resource name, ending in id/imgOffer for this layout's only
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
