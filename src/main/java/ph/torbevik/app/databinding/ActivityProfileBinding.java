/*
 * Gives typed access to the eight child views of the activity_profile layout. inflate builds the
 * tree and hands the root to bind, which resolves each child by ID in order and either constructs
 * the binding or throws naming the first missing ID. The root must be a RelativeLayout.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layEditProfile;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  /**
   * Private; bind calls it only after every lookup returned a view, so no field is ever null.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layEditProfile, @NonNull LinearLayout layLoading,
      @NonNull RelativeLayout layTop, @NonNull TextView txtEmail, @NonNull TextView txtLogout,
      @NonNull TextView txtMobile, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layEditProfile = layEditProfile;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtEmail = txtEmail;
    this.txtLogout = txtLogout;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the returned view is the layout root, which bind needs. Passing parent
    // still lets its layout params be generated, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id sits outside the labelled block so it still holds the failed ID after a break. With
    // lay_top and txt_name both missing, lay_top is reported because it is checked first.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_edit_profile;
      LinearLayout layEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (layEditProfile == null) {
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

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityProfileBinding((RelativeLayout) rootView, imgBack, layEditProfile,
          layLoading, layTop, txtEmail, txtLogout, txtMobile, txtName);
    }
    // getResourceName gives the package:type/entry form of the ID for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
