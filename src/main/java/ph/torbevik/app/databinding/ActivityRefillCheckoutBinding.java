/*
 * Gives typed, non-null access to the views of the activity_refill_checkout layout, whose root is
 * a RelativeLayout. Callers obtain an instance only through inflate or bind: inflate builds the
 * view tree and then calls bind, and bind finds every required view beneath the root by id before
 * calling the private constructor. An instance therefore never holds a missing view. If any of the
 * forty-five lookups fails, bind stops at that view and throws a NullPointerException that names
 * its id instead of returning.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityRefillCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and is set exactly once by the constructor, so callers may
   * hold onto these references for as long as they hold the binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewAddress;

  @NonNull
  public final CardView cardViewApplyCoupon;

  @NonNull
  public final CardView cardViewItems;

  @NonNull
  public final CardView cardViewPaymentMethod;

  @NonNull
  public final CheckBox checkRefill;

  @NonNull
  public final EditText editOtp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layCouponDiscount;

  @NonNull
  public final RelativeLayout layGrandTotalAfterCoupon;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RadioGroup radioGroupPaymentMethod;

  @NonNull
  public final RadioButton rbCod;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final RecyclerView recyclerViewPres;

  @NonNull
  public final TextView txtAddAddress;

  @NonNull
  public final TextView txtAddPatient;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCartCouponDiscount;

  @NonNull
  public final TextView txtCartDeliveryCharge;

  @NonNull
  public final TextView txtCartGrandTotal;

  @NonNull
  public final TextView txtCartGrandTotalAfterCoupon;

  @NonNull
  public final TextView txtCartSubTotal;

  @NonNull
  public final TextView txtCartTax;

  @NonNull
  public final TextView txtCouponMsg;

  @NonNull
  public final TextView txtCouponSaveMsg;

  @NonNull
  public final TextView txtEditAddress;

  @NonNull
  public final TextView txtEditPatient;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtLabelCartGrandTotal;

  @NonNull
  public final TextView txtLabelCartGrandTotalAfterCoupon;

  @NonNull
  public final TextView txtPatient;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtPrescription;

  @NonNull
  public final TextView txtRemoveCoupon;

  @NonNull
  public final TextView txtSmsOtpMsg;

  /**
   * The five fields declared as plain View accept a view of any class carrying the matching id, so
   * their lookups can fail only on absence, never on type.
   */
  @NonNull
  public final View viewCouponDiscount;

  @NonNull
  public final View viewDeliveryCharge;

  @NonNull
  public final View viewGrandTotal;

  @NonNull
  public final View viewGrandTotalAfterCoupon;

  @NonNull
  public final View viewTax;

  /**
   * Private so that bind is the only way to build an instance; it receives views that bind has
   * already checked for null, in the same order as the fields.
   */
  private ActivityRefillCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardViewAddress,
      @NonNull CardView cardViewApplyCoupon, @NonNull CardView cardViewItems,
      @NonNull CardView cardViewPaymentMethod, @NonNull CheckBox checkRefill,
      @NonNull EditText editOtp, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layCouponDiscount, @NonNull RelativeLayout layGrandTotalAfterCoupon,
      @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
      @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
      @NonNull RadioGroup radioGroupPaymentMethod, @NonNull RadioButton rbCod,
      @NonNull RadioButton rbOnline, @NonNull RecyclerView recyclerViewCart,
      @NonNull RecyclerView recyclerViewPres, @NonNull TextView txtAddAddress,
      @NonNull TextView txtAddPatient, @NonNull TextView txtAddress,
      @NonNull TextView txtCartCouponDiscount, @NonNull TextView txtCartDeliveryCharge,
      @NonNull TextView txtCartGrandTotal, @NonNull TextView txtCartGrandTotalAfterCoupon,
      @NonNull TextView txtCartSubTotal, @NonNull TextView txtCartTax,
      @NonNull TextView txtCouponMsg, @NonNull TextView txtCouponSaveMsg,
      @NonNull TextView txtEditAddress, @NonNull TextView txtEditPatient,
      @NonNull TextView txtErrorMsg, @NonNull TextView txtLabelCartGrandTotal,
      @NonNull TextView txtLabelCartGrandTotalAfterCoupon, @NonNull TextView txtPatient,
      @NonNull TextView txtPlace, @NonNull TextView txtPrescription,
      @NonNull TextView txtRemoveCoupon, @NonNull TextView txtSmsOtpMsg,
      @NonNull View viewCouponDiscount, @NonNull View viewDeliveryCharge,
      @NonNull View viewGrandTotal, @NonNull View viewGrandTotalAfterCoupon, @NonNull View viewTax) {
    // Plain assignments with no checks: the non-null guarantee comes entirely from bind having
    // returned early on any missing view.
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewAddress = cardViewAddress;
    this.cardViewApplyCoupon = cardViewApplyCoupon;
    this.cardViewItems = cardViewItems;
    this.cardViewPaymentMethod = cardViewPaymentMethod;
    this.checkRefill = checkRefill;
    this.editOtp = editOtp;
    this.imgBack = imgBack;
    this.layCouponDiscount = layCouponDiscount;
    this.layGrandTotalAfterCoupon = layGrandTotalAfterCoupon;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.radioGroupPaymentMethod = radioGroupPaymentMethod;
    this.rbCod = rbCod;
    this.rbOnline = rbOnline;
    this.recyclerViewCart = recyclerViewCart;
    this.recyclerViewPres = recyclerViewPres;
    this.txtAddAddress = txtAddAddress;
    this.txtAddPatient = txtAddPatient;
    this.txtAddress = txtAddress;
    this.txtCartCouponDiscount = txtCartCouponDiscount;
    this.txtCartDeliveryCharge = txtCartDeliveryCharge;
    this.txtCartGrandTotal = txtCartGrandTotal;
    this.txtCartGrandTotalAfterCoupon = txtCartGrandTotalAfterCoupon;
    this.txtCartSubTotal = txtCartSubTotal;
    this.txtCartTax = txtCartTax;
    this.txtCouponMsg = txtCouponMsg;
    this.txtCouponSaveMsg = txtCouponSaveMsg;
    this.txtEditAddress = txtEditAddress;
    this.txtEditPatient = txtEditPatient;
    this.txtErrorMsg = txtErrorMsg;
    this.txtLabelCartGrandTotal = txtLabelCartGrandTotal;
    this.txtLabelCartGrandTotalAfterCoupon = txtLabelCartGrandTotalAfterCoupon;
    this.txtPatient = txtPatient;
    this.txtPlace = txtPlace;
    this.txtPrescription = txtPrescription;
    this.txtRemoveCoupon = txtRemoveCoupon;
    this.txtSmsOtpMsg = txtSmsOtpMsg;
    this.viewCouponDiscount = viewCouponDiscount;
    this.viewDeliveryCharge = viewDeliveryCharge;
    this.viewGrandTotal = viewGrandTotal;
    this.viewGrandTotalAfterCoupon = viewGrandTotalAfterCoupon;
    this.viewTax = viewTax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use the root's layout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRefillCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no parent-derived layout params are set on the root, and the
    // caller must attach getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefillCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but attachToRoot false, so the parent's layout params apply to the
    // root without adding it; when attachToParent is false the parent only supplies those params.
    View root = inflater.inflate(R.layout.activity_refill_checkout, parent, false);
    if (attachToParent) {
      // Adding the view here instead of in inflate keeps root pointing at the layout's own
      // RelativeLayout rather than the parent. A null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // Reuses the same lookup as callers binding an existing view, so a layout missing any id fails
    // at inflation time rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityRefillCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block: every failed lookup breaks out of it, and the only normal exit is the
    // return at its end. Reaching the code after the block therefore always means one view was
    // missing and id holds that view's id.
    missingId: {
      id = R.id.card_view;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null on no match. Its generic result is cast to the declared type on
      // assignment, so a view with this id but another class throws a ClassCastException instead
      // of breaking out.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        // Stops at the first absent view; later ids are never checked, so the exception reports
        // only one missing view even if several are absent.
        break missingId;
      }

      id = R.id.card_view_address;
      // Worked case: if card_view is found but card_view_address is absent, id still holds
      // R.id.card_view_address when the break fires, and the exception names that id.
      CardView cardViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddress == null) {
        break missingId;
      }

      id = R.id.card_view_apply_coupon;
      CardView cardViewApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewApplyCoupon == null) {
        break missingId;
      }

      id = R.id.card_view_items;
      CardView cardViewItems = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItems == null) {
        break missingId;
      }

      id = R.id.card_view_payment_method;
      CardView cardViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.check_refill;
      // The required type is CheckBox, so a plain CompoundButton carrying this id would fail the
      // implicit cast.
      CheckBox checkRefill = ViewBindings.findChildViewById(rootView, id);
      if (checkRefill == null) {
        break missingId;
      }

      id = R.id.edit_otp;
      EditText editOtp = ViewBindings.findChildViewById(rootView, id);
      if (editOtp == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_coupon_discount;
      RelativeLayout layCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layCouponDiscount == null) {
        break missingId;
      }

      id = R.id.lay_grand_total_after_coupon;
      RelativeLayout layGrandTotalAfterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layGrandTotalAfterCoupon == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_main;
      // The lookups follow the order of the fields, and that order decides which id is reported
      // when several views are missing at once.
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
      // Resource ids are used exactly as the layout spells them; several, like this one, use camel
      // case rather than the underscore form of their neighbours.
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.radioGroupPaymentMethod;
      RadioGroup radioGroupPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rb_cod;
      RadioButton rbCod = ViewBindings.findChildViewById(rootView, id);
      if (rbCod == null) {
        break missingId;
      }

      id = R.id.rb_online;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart;
      // Both RecyclerViews are only located here; adapters and layout managers are left for the
      // caller to set.
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.recycler_view_pres;
      RecyclerView recyclerViewPres = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPres == null) {
        break missingId;
      }

      id = R.id.txt_add_address;
      TextView txtAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddAddress == null) {
        break missingId;
      }

      id = R.id.txt_add_patient;
      TextView txtAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPatient == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_cart_coupon_discount;
      TextView txtCartCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtCartCouponDiscount == null) {
        break missingId;
      }

      id = R.id.txt_cart_delivery_charge;
      TextView txtCartDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCartDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.txt_cart_grand_total;
      TextView txtCartGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtCartGrandTotal == null) {
        break missingId;
      }

      id = R.id.txt_cart_grand_total_after_coupon;
      TextView txtCartGrandTotalAfterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtCartGrandTotalAfterCoupon == null) {
        break missingId;
      }

      id = R.id.txt_cart_sub_total;
      TextView txtCartSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSubTotal == null) {
        break missingId;
      }

      id = R.id.txt_cart_tax;
      TextView txtCartTax = ViewBindings.findChildViewById(rootView, id);
      if (txtCartTax == null) {
        break missingId;
      }

      id = R.id.txt_coupon_msg;
      TextView txtCouponMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponMsg == null) {
        break missingId;
      }

      id = R.id.txt_coupon_save_msg;
      TextView txtCouponSaveMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponSaveMsg == null) {
        break missingId;
      }

      id = R.id.txt_edit_address;
      TextView txtEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAddress == null) {
        break missingId;
      }

      id = R.id.txt_edit_patient;
      TextView txtEditPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtEditPatient == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      id = R.id.txt_label_cart_grand_total;
      TextView txtLabelCartGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelCartGrandTotal == null) {
        break missingId;
      }

      id = R.id.txt_label_cart_grand_total_after_coupon;
      TextView txtLabelCartGrandTotalAfterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelCartGrandTotalAfterCoupon == null) {
        break missingId;
      }

      id = R.id.txt_patient;
      TextView txtPatient = ViewBindings.findChildViewById(rootView, id);
      if (txtPatient == null) {
        break missingId;
      }

      id = R.id.txt_place;
      TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }

      id = R.id.txt_prescription;
      TextView txtPrescription = ViewBindings.findChildViewById(rootView, id);
      if (txtPrescription == null) {
        break missingId;
      }

      id = R.id.txt_remove_coupon;
      TextView txtRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveCoupon == null) {
        break missingId;
      }

      id = R.id.txt_sms_otp_msg;
      TextView txtSmsOtpMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsOtpMsg == null) {
        break missingId;
      }

      id = R.id.view_coupon_discount;
      // The id-only check for the View-typed fields means any placeholder view with this id
      // satisfies the lookup.
      View viewCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponDiscount == null) {
        break missingId;
      }

      id = R.id.view_delivery_charge;
      View viewDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.view_grand_total;
      View viewGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewGrandTotal == null) {
        break missingId;
      }

      id = R.id.view_grand_total_after_coupon;
      View viewGrandTotalAfterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewGrandTotalAfterCoupon == null) {
        break missingId;
      }

      id = R.id.view_tax;
      View viewTax = ViewBindings.findChildViewById(rootView, id);
      if (viewTax == null) {
        break missingId;
      }

      // Runs only once all forty-five lookups have succeeded. The cast of rootView to
      // RelativeLayout throws a ClassCastException if bind is given a root of another class, even
      // when every child is present.
      return new ActivityRefillCheckoutBinding((RelativeLayout) rootView, cardView,
          cardViewAddress, cardViewApplyCoupon, cardViewItems, cardViewPaymentMethod, checkRefill,
          editOtp, imgBack, layCouponDiscount, layGrandTotalAfterCoupon, layLoading, layMain, layTop,
          progressBarLoading, radioGroupPaymentMethod, rbCod, rbOnline, recyclerViewCart,
          recyclerViewPres, txtAddAddress, txtAddPatient, txtAddress, txtCartCouponDiscount,
          txtCartDeliveryCharge, txtCartGrandTotal, txtCartGrandTotalAfterCoupon, txtCartSubTotal,
          txtCartTax, txtCouponMsg, txtCouponSaveMsg, txtEditAddress, txtEditPatient, txtErrorMsg,
          txtLabelCartGrandTotal, txtLabelCartGrandTotalAfterCoupon, txtPatient, txtPlace,
          txtPrescription, txtRemoveCoupon, txtSmsOtpMsg, viewCouponDiscount, viewDeliveryCharge,
          viewGrandTotal, viewGrandTotalAfterCoupon, viewTax);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as an id/txt_place entry. The local String may share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, rather than returning null, keeps the @NonNull contract on bind and
    // the inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
