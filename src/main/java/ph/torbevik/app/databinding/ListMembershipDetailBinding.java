/*
 * Gives typed access to a membership detail row. inflate loads the layout and passes its root to
 * bind, which looks up a card, two images, two inner layouts and four text views by ID. The
 * lookups run in a fixed order, and the first one that returns null stops the search, so the error
 * names only that view even if later ones are also missing. On success every field is non-null and
 * points into the tree held by rootView.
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

public final class ListMembershipDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields come in numbered pairs that bind fills from separate IDs, so swapping two IDs in
   * the layout swaps which view a caller updates.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final TextView txtHeading1;

  @NonNull
  public final TextView txtHeading2;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  private ListMembershipDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView card1,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull LinearLayout lay1,
      @NonNull LinearLayout lay2, @NonNull TextView txtHeading1, @NonNull TextView txtHeading2,
      @NonNull TextView txtTitle1, @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.card1 = card1;
    this.img1 = img1;
    this.img2 = img2;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.txtHeading1 = txtHeading1;
    this.txtHeading2 = txtHeading2;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMembershipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMembershipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_membership_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMembershipDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.txt_heading1;
      TextView txtHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading1 == null) {
        break missingId;
      }

      id = R.id.txt_heading2;
      TextView txtHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading2 == null) {
        break missingId;
      }

      id = R.id.txt_title1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // The root is cast only at the end, so a root that is not a LinearLayout throws
      // ClassCastException here even though every child was found.
      return new ListMembershipDetailBinding((LinearLayout) rootView, card1, img1, img2, lay1, lay2,
          txtHeading1, txtHeading2, txtTitle1, txtTitle2);
    }
    // For example, if txt_title1 is absent, the checks stop there, id holds R.id.txt_title1, and
    // the message ends with its package:id/txt_title1 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
