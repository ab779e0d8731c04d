/*
 * Supplies typed access to the views of the list_view_checkout_coupon layout: six TextViews, one
 * plain View and the LinearLayout root. inflate creates the tree and passes it to bind. bind
 * fetches each child by id and builds the object only if all seven are present; otherwise it
 * throws an error that names the first missing id. The binding keeps only final references and
 * changes nothing in the views it wraps.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * A view binding class for the layout {@code R.layout.list_view_checkout_coupon}.
 *
 * More information on view binding can be found on
 * <a href="https://developer.android.com/topic/libraries/view-binding">the Android Developers
 * documentation</a>.
 */
public final class ListViewCheckoutCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtShowMore;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so every instance comes from bind with all seven children already confirmed present.
   */
  private ListViewCheckoutCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView txtApply,
      @NonNull TextView txtComment, @NonNull TextView txtPercentage,
      @NonNull TextView txtShowMore, @NonNull TextView txtTerms, @NonNull TextView txtTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.txtApply = txtApply;
    this.txtComment = txtComment;
    this.txtPercentage = txtPercentage;
    this.txtShowMore = txtShowMore;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewCheckoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used both to shape the inflated root's layout parameters and, when attachToParent is
   * true, as the target of addView, so it must then be non-null.
   */
  @NonNull
  public static ListViewCheckoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_view_checkout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from txt_apply to view_divider; if txt_terms and txt_title are both absent, id
   * still holds txt_terms when the block is left, so only txt_terms is named in the error.
   */
  @NonNull
  public static ListViewCheckoutCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_apply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_percentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.txt_show_more;
      TextView txtShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMore == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast requires the root of the layout to
      // be a LinearLayout.
      return new ListViewCheckoutCouponBinding((LinearLayout) rootView, txtApply, txtComment,
          txtPercentage, txtShowMore, txtTerms, txtTitle, viewDivider);
    }
    // The resource name replaces the bare integer id, giving a readable entry such as one ending
    // in id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
