/*
 * Gives typed access to the nineteen child views of the activity_product_write_review layout:
 * twelve EditTexts, two Spinners, two TextViews, an ImageView and two containers. inflate creates
 * the tree and passes its root to bind. bind resolves every child by ID in order and either builds
 * the binding or throws naming the first ID it could not resolve. Because the constructor is
 * private and only bind calls it, any instance holds a non-null view in every field, all from the
 * one tree under rootView.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityProductWriteReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editEmail1;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editFirstName1;

  @NonNull
  public final EditText editLastName1;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editMobile1;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editReferralCode;

  @NonNull
  public final EditText editReferralCode1;

  @NonNull
  public final EditText editReviewDescription;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final Spinner spinnerGender;

  /**
   * Maps to the ID spinner_Rating with a capital R. Resource names are case-sensitive, so the
   * layout must use that exact spelling or bind fails on this lookup.
   */
  @NonNull
  public final Spinner spinnerRating;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSubmit;

  private ActivityProductWriteReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editEmail, @NonNull EditText editEmail1, @NonNull EditText editFirstName,
      @NonNull EditText editFirstName1, @NonNull EditText editLastName1,
      @NonNull EditText editMobile, @NonNull EditText editMobile1, @NonNull EditText editPassword,
      @NonNull EditText editPassword1, @NonNull EditText editReferralCode,
      @NonNull EditText editReferralCode1, @NonNull EditText editReviewDescription,
      @NonNull ImageView imgBack, @NonNull LinearLayout layLoading, @NonNull RelativeLayout layTop,
      @NonNull Spinner spinnerGender, @NonNull Spinner spinnerRating, @NonNull TextView txtEdit,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editEmail1 = editEmail1;
    this.editFirstName = editFirstName;
    this.editFirstName1 = editFirstName1;
    this.editLastName1 = editLastName1;
    this.editMobile = editMobile;
    this.editMobile1 = editMobile1;
    this.editPassword = editPassword;
    this.editPassword1 = editPassword1;
    this.editReferralCode = editReferralCode;
    this.editReferralCode1 = editReferralCode1;
    this.editReviewDescription = editReviewDescription;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.spinnerGender = spinnerGender;
    this.spinnerRating = spinnerRating;
    this.txtEdit = txtEdit;
    this.txtSubmit = txtSubmit;
  }

  /**
   * Covariant override of ViewBinding.getRoot, typed as RelativeLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case: with true the inflater would return parent, and bind
    // would then search and cast the wrong view. Passing parent anyway gives the root layout
    // params suited to that container.
    View root = inflater.inflate(R.layout.activity_product_write_review, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductWriteReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is declared before the labelled block so it outlives the break and still names the failed
    // lookup. The first miss ends the search: with edit_mobile and txt_submit both gone, id holds
    // edit_mobile and the later lookups never run.
    missingId: {
      id = R.id.edit_email;
      // findChildViewById is generic, so the EditText type comes from this declaration. A layout
      // element of another type throws ClassCastException here rather than breaking to the
      // missing-ID path.
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email1;
      EditText editEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (editEmail1 == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_first_name1;
      EditText editFirstName1 = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName1 == null) {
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

      id = R.id.edit_mobile1;
      EditText editMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (editMobile1 == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_password1;
      EditText editPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (editPassword1 == null) {
        break missingId;
      }

      id = R.id.edit_referral_code;
      EditText editReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCode == null) {
        break missingId;
      }

      id = R.id.edit_referral_code1;
      EditText editReferralCode1 = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCode1 == null) {
        break missingId;
      }

      id = R.id.edit_review_description;
      EditText editReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (editReviewDescription == null) {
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

      id = R.id.spinner_gender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_Rating;
      Spinner spinnerRating = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRating == null) {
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

      // Reached only when every lookup found a view; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityProductWriteReviewBinding((RelativeLayout) rootView, editEmail, editEmail1,
          editFirstName, editFirstName1, editLastName1, editMobile, editMobile1, editPassword,
          editPassword1, editReferralCode, editReferralCode1, editReviewDescription, imgBack,
          layLoading, layTop, spinnerGender, spinnerRating, txtEdit, txtSubmit);
    }
    // Resolves the integer ID to its package:type/entry name so the message names the layout entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
