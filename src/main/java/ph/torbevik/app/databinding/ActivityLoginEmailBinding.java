/*
 * Gives typed access to the seven views of the activity_login_email layout. inflate builds the
 * tree, optionally attaches it and hands the root to bind. bind resolves each required id and
 * returns a binding only if every view is found; otherwise it throws with the missing id's
 * resource name. Construction happens only through bind, so every public field is non-null.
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
 * A view binding class for the layout <code>activity_login_email.xml</code>.
 */
public final class ActivityLoginEmailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView txtSendOtp;

  private ActivityLoginEmailBinding(@NonNull RelativeLayout rootView, @NonNull EditText editMobile,
      @NonNull EditText editMobile1, @NonNull ImageView imgBack, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layTop, @NonNull TextView txtBack, @NonNull TextView txtSendOtp) {
    this.rootView = rootView;
    this.editMobile = editMobile;
    this.editMobile1 = editMobile1;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtBack = txtBack;
    this.txtSendOtp = txtSendOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // An early break skips the return, so id is left on the lookup that failed.
    missingId: {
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

      id = R.id.txt_send_otp;
      TextView txtSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtSendOtp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityLoginEmailBinding((RelativeLayout) rootView, editMobile, editMobile1,
          imgBack, layLoading, layTop, txtBack, txtSendOtp);
    }
    // For example, with txt_back absent, id is R.id.txt_back. The message then ends in its
    // resource name of the form package:id/txt_back, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
