/*
 * Holds typed references to the views of the patient-view layout, so activity code can reach them
 * without its own id lookups. An instance comes from inflate, which builds
 * R.layout.activity_patient_view and passes the result to bind, or from calling bind on a view
 * tree that was inflated elsewhere. bind resolves twenty-four child ids in a fixed order and
 * builds the object only when all of them are found. The first absent id stops the lookup and
 * throws a NullPointerException that names that resource. All fields are final, and getRoot
 * returns the RelativeLayout that was bound.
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

@SuppressWarnings("unchecked")
public final class ActivityPatientViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the supplied view to RelativeLayout,
   * so the layout's outermost element must be that type, or bind fails with ClassCastException
   * before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPhysicalDisabledDisabledId;

  @NonNull
  public final ImageView imgPhysicalDisabledPurchaseBooklet;

  @NonNull
  public final ImageView imgSeniorCitizenDisabledId;

  @NonNull
  public final ImageView imgSeniorCitizenPurchaseBooklet;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layPhysicalDisabled;

  @NonNull
  public final LinearLayout laySeniorCitizen;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtDisease;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Despite its txt prefix this field is a LinearLayout, and bind looks it up with that type. Code
   * that touches it must treat it as a container, not set text on it.
   */
  @NonNull
  public final LinearLayout txtExtra;

  @NonNull
  public final TextView txtExtra2;

  @NonNull
  public final TextView txtExtra3;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhysicalDisabled;

  @NonNull
  public final TextView txtPrescription;

  @NonNull
  public final TextView txtSeniorCitizen;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtToolbarTitle;

  private ActivityPatientViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgPhysicalDisabledDisabledId,
      @NonNull ImageView imgPhysicalDisabledPurchaseBooklet,
      @NonNull ImageView imgSeniorCitizenDisabledId,
      @NonNull ImageView imgSeniorCitizenPurchaseBooklet, @NonNull LinearLayout layLoading,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layPhysicalDisabled,
      @NonNull LinearLayout laySeniorCitizen, @NonNull RelativeLayout layTop,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView txtAge,
      @NonNull TextView txtDisease, @NonNull TextView txtErrorMsg, @NonNull LinearLayout txtExtra,
      @NonNull TextView txtExtra2, @NonNull TextView txtExtra3, @NonNull TextView txtMobile,
      @NonNull TextView txtName, @NonNull TextView txtPhysicalDisabled,
      @NonNull TextView txtPrescription, @NonNull TextView txtSeniorCitizen,
      @NonNull TextView txtSex, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPhysicalDisabledDisabledId = imgPhysicalDisabledDisabledId;
    this.imgPhysicalDisabledPurchaseBooklet = imgPhysicalDisabledPurchaseBooklet;
    this.imgSeniorCitizenDisabledId = imgSeniorCitizenDisabledId;
    this.imgSeniorCitizenPurchaseBooklet = imgSeniorCitizenPurchaseBooklet;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layPhysicalDisabled = layPhysicalDisabled;
    this.laySeniorCitizen = laySeniorCitizen;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.txtAge = txtAge;
    this.txtDisease = txtDisease;
    this.txtErrorMsg = txtErrorMsg;
    this.txtExtra = txtExtra;
    this.txtExtra2 = txtExtra2;
    this.txtExtra3 = txtExtra3;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtPhysicalDisabled = txtPhysicalDisabled;
    this.txtPrescription = txtPrescription;
    this.txtSeniorCitizen = txtSeniorCitizen;
    this.txtSex = txtSex;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree is returned detached and its root
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent. bind needs that root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_patient_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups work the same whether or not the tree has been
    // added to a parent.
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding. It searches below rootView for each id and
   * stops at the first one that is missing. It does no inflating itself, so it also serves views
   * that were inflated by other code.
   */
  @NonNull
  public static ActivityPatientViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the shared error path below, where id still holds the resource that was missing.
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that was
      // absent. For example, if txt_mobile is missing, the lookups up to txt_extra3 succeed, id is
      // left as R.id.txt_mobile, and the exception reports that resource.
      id = R.id.img_back;
      // The result is cast to the type of the local variable. If a view with this id exists but
      // has another class, the cast fails with ClassCastException, not with the missing-id
      // message.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_physical_disabled_disabled_id;
      ImageView imgPhysicalDisabledDisabledId = ViewBindings.findChildViewById(rootView, id);
      if (imgPhysicalDisabledDisabledId == null) {
        break missingId;
      }

      id = R.id.img_physical_disabled_purchase_booklet;
      ImageView imgPhysicalDisabledPurchaseBooklet = ViewBindings.findChildViewById(rootView, id);
      if (imgPhysicalDisabledPurchaseBooklet == null) {
        break missingId;
      }

      id = R.id.img_senior_citizen_disabled_id;
      ImageView imgSeniorCitizenDisabledId = ViewBindings.findChildViewById(rootView, id);
      if (imgSeniorCitizenDisabledId == null) {
        break missingId;
      }

      id = R.id.img_senior_citizen_purchase_booklet;
      ImageView imgSeniorCitizenPurchaseBooklet = ViewBindings.findChildViewById(rootView, id);
      if (imgSeniorCitizenPurchaseBooklet == null) {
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

      id = R.id.lay_physical_disabled;
      LinearLayout layPhysicalDisabled = ViewBindings.findChildViewById(rootView, id);
      if (layPhysicalDisabled == null) {
        break missingId;
      }

      id = R.id.lay_senior_citizen;
      LinearLayout laySeniorCitizen = ViewBindings.findChildViewById(rootView, id);
      if (laySeniorCitizen == null) {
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

      id = R.id.txt_age;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_disease;
      TextView txtDisease = ViewBindings.findChildViewById(rootView, id);
      if (txtDisease == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      // Typed as LinearLayout to match the field. A TextView under this id would fail the cast
      // rather than take the missing-view path.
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

      id = R.id.txt_physical_disabled;
      TextView txtPhysicalDisabled = ViewBindings.findChildViewById(rootView, id);
      if (txtPhysicalDisabled == null) {
        break missingId;
      }

      id = R.id.txt_prescription;
      TextView txtPrescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPrescription == null) {
        break missingId;
      }

      id = R.id.txt_senior_citizen;
      TextView txtSeniorCitizen = ViewBindings.findChildViewById(rootView, id);
      if (txtSeniorCitizen == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four views were found. The cast succeeds only when rootView
      // really is a RelativeLayout.
      return new ActivityPatientViewBinding((RelativeLayout) rootView, imgBack,
          imgPhysicalDisabledDisabledId, imgPhysicalDisabledPurchaseBooklet,
          imgSeniorCitizenDisabledId, imgSeniorCitizenPurchaseBooklet, layLoading, layMain,
          layPhysicalDisabled, laySeniorCitizen, layTop, progressBarLoading, txtAge, txtDisease,
          txtErrorMsg, txtExtra, txtExtra2, txtExtra3, txtMobile, txtName, txtPhysicalDisabled,
          txtPrescription, txtSeniorCitizen, txtSex, txtToolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so callers never hold a half-built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
