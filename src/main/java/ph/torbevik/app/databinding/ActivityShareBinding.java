/*
 * Holds direct references to the root RelativeLayout of the activity_share layout and to sixteen
 * views inside it, so callers reach each view through a field instead of looking it up by id. Both
 * inflate overloads build the view tree and hand its root to bind. bind resolves every child by id
 * in a fixed order and constructs the object only once all of them are found. Every instance comes
 * out of bind, and its fields never change afterwards.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layFacebook;

  @NonNull
  public final LinearLayout layMail;

  @NonNull
  public final LinearLayout layRefGuest;

  @NonNull
  public final LinearLayout layRefLoggged;

  @NonNull
  public final LinearLayout layRefer;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout layTwitter;

  @NonNull
  public final LinearLayout layWhatsapp;

  @NonNull
  public final ImageView shareimage;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtHowto;

  @NonNull
  public final TextView txtLoginShare;

  @NonNull
  public final TextView txtReferUrl;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null. The
   * arguments are stored as given, with no copying or further checks.
   */
  private ActivityShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layFacebook, @NonNull LinearLayout layMail,
      @NonNull LinearLayout layRefGuest, @NonNull LinearLayout layRefLoggged,
      @NonNull LinearLayout layRefer, @NonNull RelativeLayout layTop,
      @NonNull LinearLayout layTwitter, @NonNull LinearLayout layWhatsapp,
      @NonNull ImageView shareimage, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txtHowto, @NonNull TextView txtLoginShare, @NonNull TextView txtReferUrl,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layFacebook = layFacebook;
    this.layMail = layMail;
    this.layRefGuest = layRefGuest;
    this.layRefLoggged = layRefLoggged;
    this.layRefer = layRefer;
    this.layTop = layTop;
    this.layTwitter = layTwitter;
    this.layWhatsapp = layWhatsapp;
    this.shareimage = shareimage;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txtHowto = txtHowto;
    this.txtLoginShare = txtLoginShare;
    this.txtReferUrl = txtReferUrl;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater applies none of the root's layout_ attributes against a
   * container, and the root stays detached until the caller places it.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup is what makes the break carry the right value. The order of
    // the steps decides which id is reported: if both lay_mail and txt_terms are missing, only
    // lay_mail is named.
    missingId: {
      id = R.id.img_back;
      // findChildViewById searches the views under rootView and yields null, rather than throwing,
      // when none has the id; the null checks rely on that.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_facebook;
      LinearLayout layFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layFacebook == null) {
        break missingId;
      }

      id = R.id.lay_mail;
      LinearLayout layMail = ViewBindings.findChildViewById(rootView, id);
      if (layMail == null) {
        break missingId;
      }

      id = R.id.lay_ref_guest;
      LinearLayout layRefGuest = ViewBindings.findChildViewById(rootView, id);
      if (layRefGuest == null) {
        break missingId;
      }

      id = R.id.lay_ref_loggged;
      LinearLayout layRefLoggged = ViewBindings.findChildViewById(rootView, id);
      if (layRefLoggged == null) {
        break missingId;
      }

      id = R.id.lay_refer;
      LinearLayout layRefer = ViewBindings.findChildViewById(rootView, id);
      if (layRefer == null) {
        break missingId;
      }

      id = R.id.lay_top;
      // The view's type comes from the declared type of the local. A view with this id that is not
      // a RelativeLayout fails here with ClassCastException, before the null check runs.
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_twitter;
      LinearLayout layTwitter = ViewBindings.findChildViewById(rootView, id);
      if (layTwitter == null) {
        break missingId;
      }

      id = R.id.lay_whatsapp;
      LinearLayout layWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layWhatsapp == null) {
        break missingId;
      }

      id = R.id.shareimage;
      ImageView shareimage = ViewBindings.findChildViewById(rootView, id);
      if (shareimage == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_howto;
      TextView txtHowto = ViewBindings.findChildViewById(rootView, id);
      if (txtHowto == null) {
        break missingId;
      }

      id = R.id.txt_login_share;
      TextView txtLoginShare = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginShare == null) {
        break missingId;
      }

      id = R.id.txt_refer_url;
      TextView txtReferUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtReferUrl == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Casting rootView is the one type check on
      // the root itself, so a root of another type fails here.
      return new ActivityShareBinding((RelativeLayout) rootView, imgBack, layFacebook, layMail,
          layRefGuest, layRefLoggged, layRefer, layTop, layTwitter, layWhatsapp, shareimage, txt1,
          txt2, txtHowto, txtLoginShare, txtReferUrl, txtTerms);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/lay_mail, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
