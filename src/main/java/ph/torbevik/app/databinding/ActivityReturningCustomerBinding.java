/*
 * Binds the activity_returning_customer layout to a RelativeLayout root and fifteen required child
 * views: two EditTexts, an ImageView, three RelativeLayouts, a LinearLayout and eight TextViews.
 * Inflation through either inflate overload ends in bind. bind resolves each ID in a set order and
 * either constructs the binding or throws for the first missing ID. After that the public fields
 * are fixed references into that one view tree.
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

public final class ActivityReturningCustomerBinding implements ViewBinding {
  /**
   * Assigned from bind's argument after a cast to RelativeLayout, so the layout must have a
   * RelativeLayout as its top-level element or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imgBack;

  /**
   * layFacebook and layGoogle are typed as RelativeLayout, so their IDs must point at
   * RelativeLayout views in the layout or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layFacebook;

  @NonNull
  public final RelativeLayout layGoogle;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView txtForgot;

  @NonNull
  public final TextView txtGuestContinue;

  /**
   * txtLoginWithOtp and txtLoginWithOtpold are two distinct views, bound from txt_login_with_otp
   * and txt_login_with_otpold; both must exist for bind to succeed.
   */
  @NonNull
  public final TextView txtLoginWithOtp;

  @NonNull
  public final TextView txtLoginWithOtpold;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtSendOtp;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private and only reached from bind once all fifteen lookups returned views, so every public
   * field is non-null for the life of the binding.
   */
  private ActivityReturningCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editMobile, @NonNull EditText editPassword, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layFacebook, @NonNull RelativeLayout layGoogle,
      @NonNull LinearLayout layLoading, @NonNull RelativeLayout layTop, @NonNull TextView txtForgot,
      @NonNull TextView txtGuestContinue, @NonNull TextView txtLoginWithOtp,
      @NonNull TextView txtLoginWithOtpold, @NonNull TextView txtPolicy,
      @NonNull TextView txtSendOtp, @NonNull TextView txtSignUp, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.imgBack = imgBack;
    this.layFacebook = layFacebook;
    this.layGoogle = layGoogle;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtForgot = txtForgot;
    this.txtGuestContinue = txtGuestContinue;
    this.txtLoginWithOtp = txtLoginWithOtp;
    this.txtLoginWithOtpold = txtLoginWithOtpold;
    this.txtPolicy = txtPolicy;
    this.txtSendOtp = txtSendOtp;
    this.txtSignUp = txtSignUp;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturningCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false; with no parent, the root's layout_*
    // attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturningCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that addView below is the only place the root gets attached,
    // and only when attachToParent is true; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_returning_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturningCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and id is updated just before each one, so breaking out on a null
    // leaves id naming the first view that the layout lacks.
    missingId: {
      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_facebook;
      RelativeLayout layFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layFacebook == null) {
        break missingId;
      }

      id = R.id.lay_google;
      RelativeLayout layGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layGoogle == null) {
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

      id = R.id.txt_forgot;
      TextView txtForgot = ViewBindings.findChildViewById(rootView, id);
      if (txtForgot == null) {
        break missingId;
      }

      id = R.id.txt_guest_continue;
      TextView txtGuestContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestContinue == null) {
        break missingId;
      }

      id = R.id.txt_login_with_otp;
      TextView txtLoginWithOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWithOtp == null) {
        break missingId;
      }

      id = R.id.txt_login_with_otpold;
      TextView txtLoginWithOtpold = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWithOtpold == null) {
        break missingId;
      }

      id = R.id.txt_policy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txt_send_otp;
      TextView txtSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtSendOtp == null) {
        break missingId;
      }

      id = R.id.txt_sign_up;
      TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is cast here, after the children
      // are resolved.
      return new ActivityReturningCustomerBinding((RelativeLayout) rootView, editMobile,
          editPassword, imgBack, layFacebook, layGoogle, layLoading, layTop, txtForgot,
          txtGuestContinue, txtLoginWithOtp, txtLoginWithOtpold, txtPolicy, txtSendOtp, txtSignUp,
          txtTerms);
    }
    // Runs only after a break: if the first nine views are found but txt_login_with_otp is not, id
    // is R.id.txt_login_with_otp and the message ends with package:id/txt_login_with_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
