/*
 * Gives typed access to the views of the activity_guest_from layout. Each inflate method builds
 * the view tree and passes its root to bind. Bind looks up every required child by id in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that names that view's
 * resource. When all twenty-one lookups succeed, bind passes the views to the private constructor,
 * so each field is set once and is non-null for the life of the binding.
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
 * Implements ViewBinding, so getRoot exposes the layout root as a RelativeLayout; the only state
 * is the view references.
 */
public final class ActivityGuestFromBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btFacebooklogin;

  @NonNull
  public final LinearLayout btGooglelogin;

  @NonNull
  public final EditText editEmail;

  /**
   * Each field with a trailing 1, such as editEmail1, is bound to its own id (edit_email1) and is
   * looked up and required just like its unnumbered partner.
   */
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
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private, so a binding can only be made through bind, which calls this after every lookup has
   * returned non-null; the argument order must match the order bind passes the views in.
   */
  private ActivityGuestFromBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btFacebooklogin, @NonNull LinearLayout btGooglelogin,
      @NonNull EditText editEmail, @NonNull EditText editEmail1, @NonNull EditText editFirstName,
      @NonNull EditText editFirstName1, @NonNull EditText editLastName,
      @NonNull EditText editLastName1, @NonNull EditText editMobile, @NonNull EditText editMobile1,
      @NonNull EditText editPassword, @NonNull EditText editPassword1,
      @NonNull EditText editReferralCode, @NonNull EditText editReferralCode1,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading,
      @NonNull RelativeLayout layTop, @NonNull TextView txtEdit, @NonNull TextView txtPolicy,
      @NonNull TextView txtSubmit, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btFacebooklogin = btFacebooklogin;
    this.btGooglelogin = btGooglelogin;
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
    this.txtPolicy = txtPolicy;
    this.txtSubmit = txtSubmit;
    this.txtTerms = txtTerms;
  }

  /**
   * Returns the RelativeLayout that bind was given, the top of the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityGuestFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent is still passed so the inflater can build matching
    // layout params, and attaching is done by hand below so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_guest_from, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestFromBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The labeled block lets each failed lookup break straight past the return to the error path,
    // where id still holds the id of the missing view. For example, if txt_policy is absent, the
    // first eighteen lookups succeed, id is R.id.txt_policy, and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.bt_facebooklogin;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id, which each null check below relies on.
      LinearLayout btFacebooklogin = ViewBindings.findChildViewById(rootView, id);
      if (btFacebooklogin == null) {
        break missingId;
      }

      id = R.id.bt_googlelogin;
      LinearLayout btGooglelogin = ViewBindings.findChildViewById(rootView, id);
      if (btGooglelogin == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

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

      id = R.id.txt_policy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when every view was found; the cast throws ClassCastException if the bound
      // view is not a RelativeLayout.
      return new ActivityGuestFromBinding((RelativeLayout) rootView, btFacebooklogin, btGooglelogin,
          editEmail, editEmail1, editFirstName, editFirstName1, editLastName, editLastName1,
          editMobile, editMobile1, editPassword, editPassword1, editReferralCode, editReferralCode1,
          imgBack, layLoading, layTop, txtEdit, txtPolicy, txtSubmit, txtTerms);
    }
    // getResourceName gives the id's qualified name in package:type/entry form, so the exception
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
