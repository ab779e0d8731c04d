/*
 * Gives typed access to the views of the activity_login layout. inflate builds the view tree
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up each required id below the root and then either builds the binding or throws, naming
 * the first id it could not find. The fields are final and set only by the private constructor,
 * which is called from bind alone, so a binding holds all eleven views non-null.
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
 * A view binding class for the layout <code>activity_login.xml</code>.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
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
  public final EditText editMobile1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtSendOtp;

  @NonNull
  public final TextView txtTerms;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btFacebooklogin, @NonNull LinearLayout btGooglelogin,
      @NonNull EditText editMobile, @NonNull EditText editMobile1, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layTop, @NonNull TextView txtBack,
      @NonNull TextView txtPolicy, @NonNull TextView txtSendOtp, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btFacebooklogin = btFacebooklogin;
    this.btGooglelogin = btGooglelogin;
    this.editMobile = editMobile;
    this.editMobile1 = editMobile1;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtBack = txtBack;
    this.txtPolicy = txtPolicy;
    this.txtSendOtp = txtSendOtp;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Breaking out of the labeled block skips the return. Control then reaches the exception with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.bt_facebooklogin;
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

      id = R.id.edit_mobile1;
      EditText editMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (editMobile1 == null) {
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
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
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

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((RelativeLayout) rootView, btFacebooklogin, btGooglelogin,
          editMobile, editMobile1, imgBack, layLoading, layTop, txtBack, txtPolicy, txtSendOtp,
          txtTerms);
    }
    // For example, if txt_policy is absent, the first eight lookups succeed and id ends as
    // R.id.txt_policy. The message then ends with its full resource name, of the form
    // package:id/txt_policy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
