/*
 * Gives typed access to the five required children of the dialog_signup_otp layout, whose root is
 * a LinearLayout. The inflate methods create the layout and pass its root to bind, which looks up
 * each child by id and either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ph.torbevik.app.R;

public final class DialogSignupOtpBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the view it receives to LinearLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editErrorOtp;

  @NonNull
  public final EditText editOtp;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView txtResendOtp;

  @NonNull
  public final TextView txtVerifyOtp;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private DialogSignupOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView editErrorOtp,
      @NonNull EditText editOtp, @NonNull SpinKitView spinKit, @NonNull TextView txtResendOtp,
      @NonNull TextView txtVerifyOtp) {
    this.rootView = rootView;
    this.editErrorOtp = editErrorOtp;
    this.editOtp = editOtp;
    this.spinKit = spinKit;
    this.txtResendOtp = txtResendOtp;
    this.txtVerifyOtp = txtVerifyOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static DialogSignupOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root; attaching, when
    // requested, uses addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_signup_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupOtpBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id so it can be reported.
    int id;
    // Checks run in declaration order and each stores its id first; the first null ends the block,
    // so only that id is reported even if later views are also missing.
    missingId: {
      id = R.id.edit_error_otp;
      TextView editErrorOtp = ViewBindings.findChildViewById(rootView, id);
      if (editErrorOtp == null) {
        break missingId;
      }

      id = R.id.edit_otp;
      EditText editOtp = ViewBindings.findChildViewById(rootView, id);
      if (editOtp == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      TextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_verify_otp;
      TextView txtVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyOtp == null) {
        break missingId;
      }

      return new DialogSignupOtpBinding((LinearLayout) rootView, editErrorOtp, editOtp, spinKit,
          txtResendOtp, txtVerifyOtp);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
