/*
 * Binds the activity_update_profile form layout, with its text inputs, gender radio buttons and
 * submit control, to typed fields. Both inflate overloads end in bind. bind resolves fifteen
 * required views by id in a fixed order and passes them to the private constructor only when all
 * are found. So a returned binding never has a null field, while a layout lacking any of these ids
 * makes bind throw and report the first one missing.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, narrowing the View type declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editDob;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editFirstName1;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editLastName1;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbOthers;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Arguments follow the order of the lookups in bind. Neighbouring parameters share types (seven
   * EditTexts, three RadioButtons), so two swapped arguments would still compile but bind the
   * wrong views.
   */
  private ActivityUpdateProfileBinding(@NonNull RelativeLayout rootView, @NonNull EditText editDob,
      @NonNull EditText editEmail, @NonNull EditText editFirstName,
      @NonNull EditText editFirstName1, @NonNull EditText editLastName,
      @NonNull EditText editLastName1, @NonNull EditText editMobile, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull RelativeLayout layTop,
      @NonNull RadioGroup radioGroupGender, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioButton rbOthers, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.editDob = editDob;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editFirstName1 = editFirstName1;
    this.editLastName = editLastName;
    this.editLastName1 = editLastName1;
    this.editMobile = editMobile;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.radioGroupGender = radioGroupGender;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOthers = rbOthers;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the returned view is the layout root. Passing true
    // there would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order here decides which id appears in the error when more than one view is
      // missing.
      id = R.id.edit_dob;
      EditText editDob = ViewBindings.findChildViewById(rootView, id);
      if (editDob == null) {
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

      // edit_first_name1 is a separate id from edit_first_name. Both must exist, and each field
      // holds its own EditText; the same holds for edit_last_name and edit_last_name1.
      id = R.id.edit_first_name1;
      EditText editFirstName1 = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName1 == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_last_name1;
      EditText editLastName1 = ViewBindings.findChildViewById(rootView, id);
      if (editLastName1 == null) {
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
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      // Each RadioButton is looked up from rootView on its own, not through radioGroupGender, so
      // bind does not check that the buttons sit inside that group.
      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rb_others;
      RadioButton rbOthers = ViewBindings.findChildViewById(rootView, id);
      if (rbOthers == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Otherwise a ClassCastException is
      // thrown even though all fifteen views were found.
      return new ActivityUpdateProfileBinding((RelativeLayout) rootView, editDob, editEmail,
          editFirstName, editFirstName1, editLastName, editLastName1, editMobile, imgBack,
          layLoading, layTop, radioGroupGender, rbFemale, rbMale, rbOthers, txtSubmit);
    }
    // Example: if edit_mobile is absent, the six EditText lookups before it succeed and id is left
    // at R.id.edit_mobile. The message ends with a name of the form package:id/edit_mobile, and
    // the eight later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
