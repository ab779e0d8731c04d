/*
 * Gives typed access to the root RelativeLayout of activity_sign_in and to sixteen views under it,
 * two of them EditText inputs. Either inflate overload produces the view tree and passes its root
 * to bind. bind resolves each child by id in declaration order. It then either returns a fully
 * populated instance or throws, naming the first id it could not find. Nothing is looked up
 * lazily: after construction the fields never change, and no method touches the views again.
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

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Because bind casts the incoming view to this type, binding
   * succeeds only when the layout's top element is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btFacebooklogin;

  @NonNull
  public final LinearLayout btGooglelogin;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layFacebook;

  @NonNull
  public final RelativeLayout layGoogle;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView txtForgot;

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

  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btFacebooklogin, @NonNull LinearLayout btGooglelogin,
      @NonNull EditText editMobile, @NonNull EditText editPassword, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layFacebook, @NonNull RelativeLayout layGoogle,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layTop, @NonNull TextView txtForgot,
      @NonNull TextView txtLoginWithOtp, @NonNull TextView txtLoginWithOtpold,
      @NonNull TextView txtPolicy, @NonNull TextView txtSendOtp, @NonNull TextView txtSignUp,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btFacebooklogin = btFacebooklogin;
    this.btGooglelogin = btGooglelogin;
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.imgBack = imgBack;
    this.layFacebook = layFacebook;
    this.layGoogle = layGoogle;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtForgot = txtForgot;
    this.txtLoginWithOtp = txtLoginWithOtp;
    this.txtLoginWithOtpold = txtLoginWithOtpold;
    this.txtPolicy = txtPolicy;
    this.txtSendOtp = txtSendOtp;
    this.txtSignUp = txtSignUp;
    this.txtTerms = txtTerms;
  }

  /**
   * Narrows the View return type that ViewBinding declares to RelativeLayout, so callers need no
   * cast to use it as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. The root joins the tree in the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these checks decides which id appears in the exception when several views are
    // absent. If edit_password and txt_forgot are both missing, the message names edit_password,
    // because its check runs first and the block is left there.
    missingId: {
      id = R.id.bt_facebooklogin;
      // A view with this id that is not a LinearLayout raises ClassCastException at this
      // assignment instead of reaching the null check.
      LinearLayout btFacebooklogin = ViewBindings.findChildViewById(rootView, id);
      if (btFacebooklogin == null) {
        break missingId;
      }

      id = R.id.bt_googlelogin;
      LinearLayout btGooglelogin = ViewBindings.findChildViewById(rootView, id);
      if (btGooglelogin == null) {
        break missingId;
      }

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
      // In this layout lay_facebook is bound as a RelativeLayout, while ActivityShareBinding binds
      // the same id as a LinearLayout. Code shared between the two screens cannot assume one type
      // for it.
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
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.txt_forgot;
      TextView txtForgot = ViewBindings.findChildViewById(rootView, id);
      if (txtForgot == null) {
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

      // Reached only when every check passed. The root cast comes last, so a root that is not a
      // RelativeLayout is detected only after all child lookups succeed.
      return new ActivitySignInBinding((RelativeLayout) rootView, btFacebooklogin, btGooglelogin,
          editMobile, editPassword, imgBack, layFacebook, layGoogle, layLoading, layTop, txtForgot,
          txtLoginWithOtp, txtLoginWithOtpold, txtPolicy, txtSendOtp, txtSignUp, txtTerms);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable name, such as one ending in id/txt_send_otp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
