/*
 * Binds the list_view_offer_update layout, a LinearLayout root containing a CardView, a
 * LinearLayout, and eight TextViews, all required. inflate creates the view tree and hands it to
 * bind, which looks up the ten children in order and returns a new instance only if each one is
 * found. The first missing id ends the search and is named in a NullPointerException. Because the
 * CardView sits below the root, callers reach it through mainCardview rather than getRoot.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewOfferUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id under the root; only the container is bound, not its children.
   */
  @NonNull
  public final LinearLayout liColorbg;

  /**
   * The card here sits below the root, unlike in the list_view_offer layout, where the card is the
   * root itself.
   */
  @NonNull
  public final CardView mainCardview;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCoupontype;

  @NonNull
  public final TextView txtOff;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtShowMore;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTitle;

  private ListViewOfferUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liColorbg, @NonNull CardView mainCardview, @NonNull TextView txtApply,
      @NonNull TextView txtComment, @NonNull TextView txtCoupontype, @NonNull TextView txtOff,
      @NonNull TextView txtPercentage, @NonNull TextView txtShowMore, @NonNull TextView txtTerms,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.liColorbg = liColorbg;
    this.mainCardview = mainCardview;
    this.txtApply = txtApply;
    this.txtComment = txtComment;
    this.txtCoupontype = txtCoupontype;
    this.txtOff = txtOff;
    this.txtPercentage = txtPercentage;
    this.txtShowMore = txtShowMore;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewOfferUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the returned root detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewOfferUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_view_offer_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also checks a freshly inflated tree, so a layout that lacks a required id fails at
    // inflate time.
    return bind(root);
  }

  @NonNull
  public static ListViewOfferUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    // id is set before each lookup, so a layout with li_colorbg but no main_cardview fails naming
    // main_cardview, and the later ids are never checked.
    missingId: {
      id = R.id.li_colorbg;
      LinearLayout liColorbg = ViewBindings.findChildViewById(rootView, id);
      if (liColorbg == null) {
        break missingId;
      }

      id = R.id.main_cardview;
      CardView mainCardview = ViewBindings.findChildViewById(rootView, id);
      if (mainCardview == null) {
        break missingId;
      }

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

      id = R.id.txt_coupontype;
      TextView txtCoupontype = ViewBindings.findChildViewById(rootView, id);
      if (txtCoupontype == null) {
        break missingId;
      }

      id = R.id.txt_off;
      TextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ListViewOfferUpdateBinding((LinearLayout) rootView, liColorbg, mainCardview,
          txtApply, txtComment, txtCoupontype, txtOff, txtPercentage, txtShowMore, txtTerms,
          txtTitle);
    }
    // getResourceName turns the integer id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
