/*
 * Binds the activity_product_notify layout by finding 17 required children below a RelativeLayout
 * root and keeping them in public final fields. The children are twelve EditText fields in plain
 * and 1-suffixed pairs, an ImageView, two layouts and two TextViews. inflate creates the view tree
 * detached, optionally adds it to the given parent, and passes its root to bind. bind either
 * returns a fully populated binding or throws NullPointerException naming the first absent id.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_product_notify.xml}.
 */
public final class ActivityProductNotifyBinding implements ViewBinding {

  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editEmail1;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editFirstName1;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editLastName1;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editMobile1;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editReferralCode;

  @NonNull
  public final EditText editReferralCode1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so only bind can create an instance, and only after checking every id; the argument
   * order must match the assignments, because swapping same-typed neighbours such as editEmail and
   * editEmail1 would compile yet put views in the wrong fields.
   */
  private ActivityProductNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editEmail, @NonNull EditText editEmail1, @NonNull EditText editFirstName,
      @NonNull EditText editFirstName1, @NonNull EditText editLastName,
      @NonNull EditText editLastName1, @NonNull EditText editMobile, @NonNull EditText editMobile1,
      @NonNull EditText editPassword, @NonNull EditText editPassword1,
      @NonNull EditText editReferralCode, @NonNull EditText editReferralCode1,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull RelativeLayout layTop,
      @NonNull TextView txtEdit, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editEmail1 = editEmail1;
    this.editFirstName = editFirstName;
    this.editFirstName1 = editFirstName1;
    this.editLastName = editLastName;
    this.editLastName1 = editLastName1;
    this.editMobile = editMobile;
    this.editMobile1 = editMobile1;
    this.editPassword = editPassword;
    this.editPassword1 = editPassword1;
    this.editReferralCode = editReferralCode;
    this.editReferralCode1 = editReferralCode1;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtEdit = txtEdit;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the result is not attached to anything.
   */
  @NonNull
  public static ActivityProductNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityProductNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_product_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides only which id gets reported: the twelve EditText ids come first,
   * then img_back, lay_loading, lay_top, txt_edit and txt_submit.
   */
  @NonNull
  public static ActivityProductNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, which skips the return.
    missingId: {
      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      // Each id in a pair is looked up on its own, so a layout with edit_email but without
      // edit_email1 fails here, with id equal to R.id.edit_email1.
      id = R.id.edit_email1;
      EditText editEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (editEmail1 == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_first_name1;
      EditText editFirstName1 = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName1 == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_last_name1;
      EditText editLastName1 = ViewBindings.findChildViewById(rootView, id);
      if (editLastName1 == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_mobile1;
      EditText editMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (editMobile1 == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_password1;
      EditText editPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editPassword1 == null) {
        break missingId;
      }

      id = R.id.edit_referral_code;
      EditText editReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCode == null) {
        break missingId;
      }

      id = R.id.edit_referral_code1;
      EditText editReferralCode1 = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCode1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when all 17 views were found.
      return new ActivityProductNotifyBinding((RelativeLayout) rootView, editEmail, editEmail1,
          editFirstName, editFirstName1, editLastName, editLastName1, editMobile, editMobile1,
          editPassword, editPassword1, editReferralCode, editReferralCode1, imgBack, layLoading,
          layTop, txtEdit, txtSubmit);
    }
    // id still holds the failing lookup's id, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
