/*
 * Gives typed access to the seven required children of the list_view_coupons layout, which include
 * a CardView and a LinearLayout besides image and text views. Either inflate overload inflates the
 * layout and hands the root to bind, while bind alone can wrap a root inflated elsewhere. bind
 * resolves the children by id one after another and builds the holder only when every one exists.
 * Otherwise it throws with the name of the first missing id.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewCouponsBinding implements ViewBinding {
  /**
   * Returned by getRoot and held as a LinearLayout, matching the cast bind applies to the root it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout liCopy;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValidity;

  @NonNull
  public final TextView txtViewDetail;

  private ListViewCouponsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivImage, @NonNull LinearLayout liCopy, @NonNull TextView txtDetail,
      @NonNull TextView txtTitle, @NonNull TextView txtValidity, @NonNull TextView txtViewDetail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.liCopy = liCopy;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
    this.txtValidity = txtValidity;
    this.txtViewDetail = txtViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout parameters. The explicit
    // addView below, which needs a non-null parent, does any attaching.
    View root = inflater.inflate(R.layout.list_view_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewCouponsBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one breaks out with its id.
    int id;
    // Every lookup sets id first, so after a break id identifies the child that could not be found
    // under rootView.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.li_copy;
      LinearLayout liCopy = ViewBindings.findChildViewById(rootView, id);
      if (liCopy == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_validity;
      TextView txtValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtValidity == null) {
        break missingId;
      }

      id = R.id.txt_view_detail;
      TextView txtViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetail == null) {
        break missingId;
      }

      // Only reached with all seven views non-null. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ListViewCouponsBinding((LinearLayout) rootView, cardView, ivImage, liCopy,
          txtDetail, txtTitle, txtValidity, txtViewDetail);
    }
    // Example: if card_view, iv_image and li_copy are found but txt_detail is absent, id is left
    // at R.id.txt_detail, so that id's full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
