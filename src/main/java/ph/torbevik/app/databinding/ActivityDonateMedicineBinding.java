/*
 * Binds the activity_donate_medicine layout to eleven typed, final view references: six edit
 * fields, a back image, two layouts and two text views. Both inflate overloads create the tree and
 * delegate to bind. bind resolves each id in order and constructs the binding only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first absent id.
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
 * Holds no state apart from the view references, each set once and non-null by construction.
 */
public final class ActivityDonateMedicineBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so this field's type is also the type getRoot
   * promises.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editDetails;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editSymptoms;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  /**
   * lay_top is a LinearLayout here, and bind assigns its lookup to that type, so a layout that
   * gives lay_top another class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Only bind calls this, after confirming that none of the eleven views is null.
   */
  private ActivityDonateMedicineBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editDetails, @NonNull EditText editEmail, @NonNull EditText editFirstName,
      @NonNull EditText editLastName, @NonNull EditText editMobile, @NonNull EditText editSymptoms,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull LinearLayout layTop,
      @NonNull TextView txtEdit, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.editDetails = editDetails;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMobile = editMobile;
    this.editSymptoms = editSymptoms;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.txtEdit = txtEdit;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; a non-null
    // parent still shapes its layout params before addView attaches it.
    View root = inflater.inflate(R.layout.activity_donate_medicine, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonateMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Breaking out of this block skips the return, so reaching the code below always means a
    // lookup came back null.
    missingId: {
      id = R.id.edit_details;
      EditText editDetails = ViewBindings.findChildViewById(rootView, id);
      if (editDetails == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_symptoms;
      EditText editSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (editSymptoms == null) {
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

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Every lookup has succeeded here.
      return new ActivityDonateMedicineBinding((RelativeLayout) rootView, editDetails, editEmail,
          editFirstName, editLastName, editMobile, editSymptoms, imgBack, layLoading, layTop,
          txtEdit, txtSubmit);
    }
    // For example, if the six edit fields and img_back are found but lay_loading is absent, id
    // still holds R.id.lay_loading and the message reports that name; lay_top, txt_edit and
    // txt_submit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
