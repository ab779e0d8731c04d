/*
 * Binds the list_view_offer layout, whose root is a CardView holding six TextViews and a divider
 * View. inflate creates the tree and hands it to bind, which looks up the seven children in a
 * fixed order. It builds an instance only when all of them are present and otherwise throws
 * NullPointerException naming the first absent id. getRoot returns the CardView itself.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewOfferBinding implements ViewBinding {
  /**
   * Held as a CardView, so card properties such as elevation or corner radius can be set through
   * getRoot without a cast.
   */
  @NonNull
  private final CardView rootView;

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

  private ListViewOfferBinding(@NonNull CardView rootView, @NonNull TextView txtApply,
      @NonNull TextView txtComment, @NonNull TextView txtPercentage, @NonNull TextView txtShowMore,
      @NonNull TextView txtTerms, @NonNull TextView txtTitle, @NonNull View viewDivider) {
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_view_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewOfferBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    // Each check sets id before its lookup, so if txt_apply through txt_terms exist but txt_title
    // does not, the message names txt_title.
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

      // The cast throws ClassCastException if the root view passed to bind is not a CardView.
      return new ListViewOfferBinding((CardView) rootView, txtApply, txtComment, txtPercentage,
          txtShowMore, txtTerms, txtTitle, viewDivider);
    }
    // The resource name in package:type/entry form keeps the message readable; the thrown type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
