/*
 * Holds typed references to the root RelativeLayout and eighteen child views of the
 * activity_login_otpactivity-free layout activity_login_google_otpactivity, so callers avoid
 * repeated findViewById lookups. An instance comes from inflate, which builds the view tree and
 * hands it to bind, or from calling bind on a view tree that already exists. bind resolves every
 * child by id in a fixed order and fails fast with a NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field. The object keeps no state beyond
 * these final references.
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

public final class ActivityLoginGoogleOtpactivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editOtp;

  /**
   * Bound to the id edit_otp_1, while editOtp11 is bound to edit_otp1; the two ids differ only by
   * an underscore, so check which one a layout change touches.
   */
  @NonNull
  public final EditText editOtp1;

  @NonNull
  public final EditText editOtp11;

  @NonNull
  public final EditText editOtp2;

  @NonNull
  public final EditText editOtp3;

  @NonNull
  public final EditText editOtp4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layOtpOption;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtResendOtp;

  @NonNull
  public final TextView txtResendTime;

  @NonNull
  public final TextView txtSendOtpEmail;

  @NonNull
  public final TextView txtSendOtpMobile;

  @NonNull
  public final TextView txtSmsOtpMsg;

  @NonNull
  public final TextView txtVerify;

  /**
   * Private so that bind is the only way to build an instance; it receives views bind has already
   * null-checked and only stores them.
   */
  private ActivityLoginGoogleOtpactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editMobile, @NonNull EditText editOtp, @NonNull EditText editOtp1,
      @NonNull EditText editOtp11, @NonNull EditText editOtp2, @NonNull EditText editOtp3,
      @NonNull EditText editOtp4, @NonNull ImageView imgBack, @NonNull LinearLayout layLoading,
      @NonNull RelativeLayout layOtpOption, @NonNull LinearLayout layTop, @NonNull TextView txtBack,
      @NonNull TextView txtResendOtp, @NonNull TextView txtResendTime,
      @NonNull TextView txtSendOtpEmail, @NonNull TextView txtSendOtpMobile,
      @NonNull TextView txtSmsOtpMsg, @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.editMobile = editMobile;
    this.editOtp = editOtp;
    this.editOtp1 = editOtp1;
    this.editOtp11 = editOtp11;
    this.editOtp2 = editOtp2;
    this.editOtp3 = editOtp3;
    this.editOtp4 = editOtp4;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layOtpOption = layOtpOption;
    this.layTop = layTop;
    this.txtBack = txtBack;
    this.txtResendOtp = txtResendOtp;
    this.txtResendTime = txtResendTime;
    this.txtSendOtpEmail = txtSendOtpEmail;
    this.txtSendOtpMobile = txtSendOtpMobile;
    this.txtSmsOtpMsg = txtSmsOtpMsg;
    this.txtVerify = txtVerify;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use its methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to generate layout params
   * from.
   */
  @NonNull
  public static ActivityLoginGoogleOtpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginGoogleOtpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the value passed
    // to bind is the layout's own root rather than parent, while a non-null parent still supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_login_google_otpactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById in the order written, and the
   * first lookup that returns null ends the search, so with several views absent the error names
   * the earliest in this order.
   */
  @NonNull
  public static ActivityLoginGoogleOtpactivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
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

      id = R.id.edit_otp_1;
      EditText editOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp1 == null) {
        break missingId;
      }

      id = R.id.edit_otp1;
      EditText editOtp11 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp11 == null) {
        break missingId;
      }

      id = R.id.edit_otp_2;
      EditText editOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp2 == null) {
        break missingId;
      }

      id = R.id.edit_otp_3;
      EditText editOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp3 == null) {
        break missingId;
      }

      id = R.id.edit_otp_4;
      EditText editOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (editOtp4 == null) {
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

      id = R.id.lay_otp_option;
      RelativeLayout layOtpOption = ViewBindings.findChildViewById(rootView, id);
      if (layOtpOption == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_resend_time;
      TextView txtResendTime = ViewBindings.findChildViewById(rootView, id);
      if (txtResendTime == null) {
        break missingId;
      }

      id = R.id.txt_send_otp_email;
      TextView txtSendOtpEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtSendOtpEmail == null) {
        break missingId;
      }

      id = R.id.txt_send_otp_mobile;
      TextView txtSendOtpMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtSendOtpMobile == null) {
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

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityLoginGoogleOtpactivityBinding((RelativeLayout) rootView, editMobile,
          editOtp, editOtp1, editOtp11, editOtp2, editOtp3, editOtp4, imgBack, layLoading,
          layOtpOption, layTop, txtBack, txtResendOtp, txtResendTime, txtSendOtpEmail,
          txtSendOtpMobile, txtSmsOtpMsg, txtVerify);
    }
    // id still holds the failing lookup's value: if lay_loading is absent, the checks for the
    // seven EditTexts and imgBack pass, the break leaves id at R.id.lay_loading, and
    // getResourceName turns it into a package:id/lay_loading style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
