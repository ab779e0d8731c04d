/*
 * Binds the activity_reset_password layout to a RelativeLayout root and thirteen required child
 * views, six of them EditText fields. The inflate overloads create the tree and pass it to bind.
 * bind resolves every ID under the root in a fixed order and fails fast on the first one absent
 * from the layout. Callers get final, non-null references and the root from getRoot.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to RelativeLayout; if the layout's top-level
   * element is not a RelativeLayout, bind throws ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editOtp;

  /**
   * Separate from editOtp: it is bound from edit_otp1, and bind fails if either ID is missing.
   */
  @NonNull
  public final EditText editOtp1;

  @NonNull
  public final EditText editPassword;

  /**
   * Likewise separate from editPassword, bound from edit_password1; editPasswordConfirm is a third
   * field with its own ID.
   */
  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPasswordConfirm;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtResendOtp;

  @NonNull
  public final TextView txtSmsOtpMsg;

  @NonNull
  public final TextView txtVerify;

  /**
   * Only bind calls this, after confirming that all thirteen views exist, so no field here is ever
   * null.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editMobile, @NonNull EditText editOtp, @NonNull EditText editOtp1,
      @NonNull EditText editPassword, @NonNull EditText editPassword1,
      @NonNull EditText editPasswordConfirm, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull RelativeLayout layTop, @NonNull TextView txtBack,
      @NonNull TextView txtResendOtp, @NonNull TextView txtSmsOtpMsg, @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.editMobile = editMobile;
    this.editOtp = editOtp;
    this.editOtp1 = editOtp1;
    this.editPassword = editPassword;
    this.editPassword1 = editPassword1;
    this.editPasswordConfirm = editPasswordConfirm;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtBack = txtBack;
    this.txtResendOtp = txtResendOtp;
    this.txtSmsOtpMsg = txtSmsOtpMsg;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attach false, so the root's
    // layout_* attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false and the attach happens manually below; this lets the
    // parent still supply layout params to the new root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before the lookup, so when a lookup returns null and leaves
    // this labeled block, id names exactly the view that was missing.
    missingId: {
      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_otp;
      EditText editOtp = ViewBindings.findChildViewById(rootView, id);
      if (editOtp == null) {
        break missingId;
      }

      id = R.id.edit_otp1;
      EditText editOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp1 == null) {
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

      id = R.id.edit_password_confirm;
      EditText editPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordConfirm == null) {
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

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      TextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_sms_otp_msg;
      TextView txtSmsOtpMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsOtpMsg == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast happens here, after the
      // children are found.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, editMobile, editOtp,
          editOtp1, editPassword, editPassword1, editPasswordConfirm, imgBack, layLoading, layTop,
          txtBack, txtResendOtp, txtSmsOtpMsg, txtVerify);
    }
    // Only reachable by a break: if edit_mobile and edit_otp are present but edit_otp1 is missing,
    // id is R.id.edit_otp1 and the message ends with package:id/edit_otp1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
