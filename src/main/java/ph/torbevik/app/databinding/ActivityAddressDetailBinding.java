/*
 * View binding for the address detail layout. It holds a RelativeLayout root and twenty-two child
 * views as final fields: eight EditTexts, three SearchableSpinners, a RadioGroup with three
 * RadioButtons, four TextViews, two LinearLayouts and one ImageView. inflate always inflates
 * detached, adds the root to the parent itself when asked, and then calls bind. bind looks up each
 * child by id in a fixed order and builds the binding only once every lookup succeeds. Otherwise
 * it throws, naming the first missing id.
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
import ph.torbevik.app.activity.SearchableSpinner;

public final class ActivityAddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editBarangay;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editHouse;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editOtherNotes;

  @NonNull
  public final EditText editPostCode;

  @NonNull
  public final EditText editProvince;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  /**
   * Typed as TextView rather than as a layout container, and bind looks it up with that type.
   */
  @NonNull
  public final TextView layLocation;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final RadioGroup radioGroupAddressType;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbOffice;

  @NonNull
  public final RadioButton rbOther;

  /**
   * SearchableSpinner comes from the app's activity package; the three spinner fields are bound
   * alongside the EditTexts for province, city and barangay.
   */
  @NonNull
  public final SearchableSpinner spinnerBarangay;

  @NonNull
  public final SearchableSpinner spinnerCity;

  @NonNull
  public final SearchableSpinner spinnerProvince;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtVerify;

  /**
   * Private, so instances come only from bind, and every view reaching this constructor has
   * already been checked for null.
   */
  private ActivityAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editBarangay, @NonNull EditText editCity, @NonNull EditText editHouse,
      @NonNull EditText editMobile, @NonNull EditText editName, @NonNull EditText editOtherNotes,
      @NonNull EditText editPostCode, @NonNull EditText editProvince, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull TextView layLocation,
      @NonNull LinearLayout layTop, @NonNull RadioGroup radioGroupAddressType,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbOffice, @NonNull RadioButton rbOther,
      @NonNull SearchableSpinner spinnerBarangay, @NonNull SearchableSpinner spinnerCity,
      @NonNull SearchableSpinner spinnerProvince, @NonNull TextView txtEdit,
      @NonNull TextView txtToolbarTitle, @NonNull TextView txtVerify) {
    this.rootView = rootView;
    this.editBarangay = editBarangay;
    this.editCity = editCity;
    this.editHouse = editHouse;
    this.editMobile = editMobile;
    this.editName = editName;
    this.editOtherNotes = editOtherNotes;
    this.editPostCode = editPostCode;
    this.editProvince = editProvince;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layLocation = layLocation;
    this.layTop = layTop;
    this.radioGroupAddressType = radioGroupAddressType;
    this.rbHome = rbHome;
    this.rbOffice = rbOffice;
    this.rbOther = rbOther;
    this.spinnerBarangay = spinnerBarangay;
    this.spinnerCity = spinnerCity;
    this.spinnerProvince = spinnerProvince;
    this.txtEdit = txtEdit;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtVerify = txtVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is never attached and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with attachment would return the parent rather than
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_address_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for. Only a full pass through every lookup reaches the return.
    missingId: {
      id = R.id.edit_barangay;
      // findChildViewById searches the descendants of rootView. A match of the wrong type fails at
      // this assignment with ClassCastException, not with the missing-view error.
      EditText editBarangay = ViewBindings.findChildViewById(rootView, id);
      if (editBarangay == null) {
        break missingId;
      }

      id = R.id.edit_city;
      EditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_house;
      EditText editHouse = ViewBindings.findChildViewById(rootView, id);
      if (editHouse == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_other_notes;
      EditText editOtherNotes = ViewBindings.findChildViewById(rootView, id);
      if (editOtherNotes == null) {
        break missingId;
      }

      id = R.id.edit_post_code;
      EditText editPostCode = ViewBindings.findChildViewById(rootView, id);
      if (editPostCode == null) {
        break missingId;
      }

      id = R.id.edit_province;
      EditText editProvince = ViewBindings.findChildViewById(rootView, id);
      if (editProvince == null) {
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

      id = R.id.lay_location;
      // Declared and looked up as TextView, matching the field type.
      TextView layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.radioGroupAddressType;
      // The resource id here is written radioGroupAddressType, unlike the snake_case ids around
      // it, so renaming it in the layout must update this lookup.
      RadioGroup radioGroupAddressType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAddressType == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_office;
      RadioButton rbOffice = ViewBindings.findChildViewById(rootView, id);
      if (rbOffice == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.spinner_barangay;
      // The lookup order decides which id is reported. If both edit_city and spinner_city are
      // absent, the block stops at edit_city, and only that name appears in the message.
      SearchableSpinner spinnerBarangay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBarangay == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      SearchableSpinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_province;
      SearchableSpinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddressDetailBinding((RelativeLayout) rootView, editBarangay, editCity,
          editHouse, editMobile, editName, editOtherNotes, editPostCode, editProvince, imgBack,
          layLoading, layLocation, layTop, radioGroupAddressType, rbHome, rbOffice, rbOther,
          spinnerBarangay, spinnerCity, spinnerProvince, txtEdit, txtToolbarTitle, txtVerify);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as an id
    // entry ending in txt_verify, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
