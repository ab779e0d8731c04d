/*
 * Holds typed references to the eleven required views of the activity_ask_medicine_old layout,
 * under a RelativeLayout root. Either inflate overload builds the view tree from that layout and
 * hands it to bind. bind looks up every id in a fixed order and passes the found views to the
 * private constructor. Callers that already inflated the layout can call bind on that tree
 * directly. The object keeps no other state, and every field is final, so a binding always refers
 * to the single tree it was built from.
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

public final class ActivityAskMedicineOldBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; it is reached through getRoot rather
   * than as a public field.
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
  public final EditText editMedicine;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private ActivityAskMedicineOldBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editDetails, @NonNull EditText editEmail, @NonNull EditText editFirstName,
      @NonNull EditText editLastName, @NonNull EditText editMedicine, @NonNull EditText editMobile,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull LinearLayout layTop,
      @NonNull TextView txtEdit, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.editDetails = editDetails;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMedicine = editMedicine;
    this.editMobile = editMobile;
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
  public static ActivityAskMedicineOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place getRoot into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskMedicineOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and attached by hand afterwards, so
    // the value handed to bind is the layout's own top view rather than parent. parent is still
    // passed so the root receives layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_ask_medicine_old, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskMedicineOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this block means a lookup failed; id still holds the failed id, and control
    // falls through to the exception below. Lookups run in the order written, so if both
    // edit_email and txt_submit are missing, only edit_email is reported.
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

      id = R.id.edit_medicine;
      EditText editMedicine = ViewBindings.findChildViewById(rootView, id);
      if (editMedicine == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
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

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityAskMedicineOldBinding((RelativeLayout) rootView, editDetails, editEmail,
          editFirstName, editLastName, editMedicine, editMobile, imgBack, layLoading, layTop,
          txtEdit, txtSubmit);
    }
    // getResourceName turns the numeric id into its full name, so a missing edit_email is reported
    // as "Missing required view with ID: <package>:id/edit_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
