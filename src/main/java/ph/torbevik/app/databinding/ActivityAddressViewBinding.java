/*
 * Holds typed references to the views of the address screen layout, so callers reach each view
 * through a field instead of looking it up by id. An instance comes either from inflate, which
 * builds R.layout.activity_address_view and may add it to a parent, or from bind, which takes a
 * tree that already exists. bind looks up each required child in a fixed order and stops at the
 * first one it cannot find. It then throws a NullPointerException that names that id's resource.
 * All fields are final, so a binding stays tied to the views it found when it was built.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityAddressViewBinding implements ViewBinding {
  /**
   * The top view handed to bind. bind casts the root to RelativeLayout, so a layout whose root has
   * another type fails with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView txtAddressType;

  @NonNull
  public final TextView txtBarangay;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Typed as LinearLayout, not TextView, because bind stores the view it finds under
   * R.id.txt_extra as a LinearLayout.
   */
  @NonNull
  public final LinearLayout txtExtra;

  @NonNull
  public final TextView txtExtra2;

  @NonNull
  public final TextView txtExtra3;

  @NonNull
  public final TextView txtHouse;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOtherNotes;

  @NonNull
  public final TextView txtPostCode;

  @NonNull
  public final TextView txtProvince;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAddressViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView txtAddressType, @NonNull TextView txtBarangay, @NonNull TextView txtCity,
      @NonNull TextView txtErrorMsg, @NonNull LinearLayout txtExtra, @NonNull TextView txtExtra2,
      @NonNull TextView txtExtra3, @NonNull TextView txtHouse, @NonNull TextView txtLatitude,
      @NonNull TextView txtLocation, @NonNull TextView txtLongitude, @NonNull TextView txtMobile,
      @NonNull TextView txtName, @NonNull TextView txtOtherNotes, @NonNull TextView txtPostCode,
      @NonNull TextView txtProvince, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.txtAddressType = txtAddressType;
    this.txtBarangay = txtBarangay;
    this.txtCity = txtCity;
    this.txtErrorMsg = txtErrorMsg;
    this.txtExtra = txtExtra;
    this.txtExtra2 = txtExtra2;
    this.txtExtra3 = txtExtra3;
    this.txtHouse = txtHouse;
    this.txtLatitude = txtLatitude;
    this.txtLocation = txtLocation;
    this.txtLongitude = txtLongitude;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtOtherNotes = txtOtherNotes;
    this.txtPostCode = txtPostCode;
    this.txtProvince = txtProvince;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, so code that only knows the ViewBinding
   * interface can still get the top view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root therefore gets no layout params from a parent and
   * sits in no hierarchy until the caller adds it.
   */
  @NonNull
  public static ActivityAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still used to build layout params for the
    // root, and the call returns the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_address_view, parent, false);
    // Attaching is done by hand after inflation. A caller that passes true with a null parent gets
    // a NullPointerException from addView, so a parent is required whenever attaching is asked
    // for.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same id checks as any tree passed to bind
    // directly.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView for a view with
   * the given id. The generic return is assigned straight to the declared field type.
   */
  @NonNull
  public static ActivityAddressViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    missingId: {
      // When several views are absent, only the first id in this sequence is reported. For
      // example, if both img_back and txt_city are missing, the message names img_back.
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

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.txt_address_type;
      TextView txtAddressType = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressType == null) {
        break missingId;
      }

      id = R.id.txt_barangay;
      TextView txtBarangay = ViewBindings.findChildViewById(rootView, id);
      if (txtBarangay == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      LinearLayout txtExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra == null) {
        break missingId;
      }

      id = R.id.txt_extra2;
      TextView txtExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra2 == null) {
        break missingId;
      }

      id = R.id.txt_extra3;
      TextView txtExtra3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExtra3 == null) {
        break missingId;
      }

      id = R.id.txt_house;
      TextView txtHouse = ViewBindings.findChildViewById(rootView, id);
      if (txtHouse == null) {
        break missingId;
      }

      id = R.id.txt_latitude;
      TextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_longitude;
      TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLongitude == null) {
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

      id = R.id.txt_other_notes;
      TextView txtOtherNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherNotes == null) {
        break missingId;
      }

      id = R.id.txt_post_code;
      TextView txtPostCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostCode == null) {
        break missingId;
      }

      id = R.id.txt_province;
      TextView txtProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtProvince == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have succeeded, so no field of a returned binding is ever
      // null.
      return new ActivityAddressViewBinding((RelativeLayout) rootView, imgBack, layLoading, layMain,
          layTop, progressBarLoading, txtAddressType, txtBarangay, txtCity, txtErrorMsg, txtExtra,
          txtExtra2, txtExtra3, txtHouse, txtLatitude, txtLocation, txtLongitude, txtMobile,
          txtName, txtOtherNotes, txtPostCode, txtProvince, txtToolbarTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message says
    // which view the layout lacks. The local missingId and the block label share a name, but Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as soon as bind runs, not later when a field would be read as
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
