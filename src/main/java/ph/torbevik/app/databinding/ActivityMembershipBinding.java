/*
 * Binds the membership screen's layout: bind finds fourteen children under the RelativeLayout root
 * by id and stores them as final fields, so callers reach each view without further lookups.
 * inflate creates the tree and then hands it to bind, so both paths share the same checks. A
 * layout missing any required child fails at once instead of leaving a null field.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityMembershipBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a descendant of this view.
   */
  private final RelativeLayout rootView;

  public final CardView cardSubscribe;

  public final TextView contentTitle;

  public final ImageView imgBack;

  public final ImageView imgLogo;

  public final LinearLayout layCongrats;

  public final LinearLayout layLoading;

  public final LinearLayout laySubscribe;

  public final RelativeLayout layTop;

  public final RecyclerView recyclerDetail;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView txtCongrats;

  public final TextView txtTitle;

  /**
   * Private so instances come only through bind, which has already found every argument non-null.
   */
  private ActivityMembershipBinding(RelativeLayout rootView, CardView cardSubscribe,
      TextView contentTitle, ImageView imgBack, ImageView imgLogo, LinearLayout layCongrats,
      LinearLayout layLoading, LinearLayout laySubscribe, RelativeLayout layTop,
      RecyclerView recyclerDetail, TextView text1, TextView text2, TextView text3,
      TextView txtCongrats, TextView txtTitle) {
    this.rootView = rootView;
    this.cardSubscribe = cardSubscribe;
    this.contentTitle = contentTitle;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.layCongrats = layCongrats;
    this.layLoading = layLoading;
    this.laySubscribe = laySubscribe;
    this.layTop = layTop;
    this.recyclerDetail = recyclerDetail;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.txtCongrats = txtCongrats;
    this.txtTitle = txtTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the view gets no parent layout params and is not attached.
   */
  public static ActivityMembershipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced false so bind always receives the layout's own root; when
   * attachToParent is true the view is added to parent afterwards, and parent must then be
   * non-null.
   */
  public static ActivityMembershipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id before searching, so on a break id holds the first absent child;
   * lookups follow field order, so with both img_back and txt_title absent the message names
   * img_back.
   */
  public static ActivityMembershipBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_subscribe;
      CardView cardSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscribe == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lay_congrats;
      LinearLayout layCongrats = ViewBindings.findChildViewById(rootView, id);
      if (layCongrats == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_subscribe;
      LinearLayout laySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (laySubscribe == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.recycler_detail;
      // The child is matched by id and cast to the variable's type; a view with this id but
      // another class throws ClassCastException instead of breaking out.
      RecyclerView recyclerDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDetail == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.txt_congrats;
      TextView txtCongrats = ViewBindings.findChildViewById(rootView, id);
      if (txtCongrats == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself is cast without a check.
      return new ActivityMembershipBinding((RelativeLayout) rootView, cardSubscribe, contentTitle,
          imgBack, imgLogo, layCongrats, layLoading, laySubscribe, layTop, recyclerDetail, text1,
          text2, text3, txtCongrats, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers never get a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
