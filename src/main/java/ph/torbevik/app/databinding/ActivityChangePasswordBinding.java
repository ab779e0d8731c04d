/*
 * Binds the change password layout to typed fields: six EditText inputs, a back image, a loading
 * container, a top container and a submit text. inflate produces the view tree and passes its root
 * to bind, which finds the ten child views one after another and creates the instance only when
 * none is missing. The first absent id ends the search and is reported in a NullPointerException.
 * Here the top container is a LinearLayout, so bind casts lay_top to that class.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Top of the bound layout as given to bind; getRoot exposes it, and bind casts it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ids with and without a trailing 1 are separate views, each looked up and required on its
   * own.
   */
  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editConfirmPassword1;

  @NonNull
  public final EditText editCurrentPassword;

  @NonNull
  public final EditText editCurrentPassword1;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPassword1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  /**
   * A LinearLayout in this layout; the lookup for lay_top casts to it, so a different view class
   * under that id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editConfirmPassword, @NonNull EditText editConfirmPassword1,
      @NonNull EditText editCurrentPassword, @NonNull EditText editCurrentPassword1,
      @NonNull EditText editNewPassword, @NonNull EditText editNewPassword1,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull LinearLayout layTop,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.editConfirmPassword = editConfirmPassword;
    this.editConfirmPassword1 = editConfirmPassword1;
    this.editCurrentPassword = editCurrentPassword;
    this.editCurrentPassword1 = editCurrentPassword1;
    this.editNewPassword = editNewPassword;
    this.editNewPassword1 = editNewPassword1;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to inflate, so the returned view is the layout's own root
    // and bind can cast it; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The id is assigned before the lookup so that, after a break, it names the view that was
      // absent; if edit_confirm_password is found but edit_confirm_password1 is not, that second
      // id is reported.
      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password1;
      EditText editConfirmPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword1 == null) {
        break missingId;
      }

      id = R.id.edit_current_password;
      EditText editCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edit_current_password1;
      EditText editCurrentPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPassword1 == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password1;
      EditText editNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword1 == null) {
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

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the arguments follow the order of the
      // fields.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, editConfirmPassword,
          editConfirmPassword1, editCurrentPassword, editCurrentPassword1, editNewPassword,
          editNewPassword1, imgBack, layLoading, layTop, txtSubmit);
    }
    // getResourceName turns the numeric id into a readable name such as
    // ph.torbevik.app:id/txt_submit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
