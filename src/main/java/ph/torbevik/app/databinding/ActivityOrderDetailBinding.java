/*
 * Exposes each view of the activity_order_detail layout that has an ID as a public final field, so
 * callers reach widgets directly instead of searching the view tree. The abstract class only holds
 * the references and offers static factories. The inflate overloads build a new view tree from
 * R.layout.activity_order_detail, and the bind overloads wrap a tree that already exists. Both
 * routes go through ViewDataBinding, which returns a subclass instance whose constructor passes
 * the found widgets to the protected constructor here, where each field is assigned once.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(); the overloads
 * that take one are marked deprecated.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ph.torbevik.app.R;

/**
 * Abstract so that instances come only from the factories below; a subclass decides which view
 * goes into which field, and the fields then keep those references for the life of the binding.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each field holds one view found by its ID in the layout, and its name is that ID in camel
   * case, e.g. R.id.card_view_address becomes cardViewAddress, so renaming an ID in the layout
   * renames the field and breaks every caller that uses it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewAddress;

  @NonNull
  public final CardView cardViewDetail;

  @NonNull
  public final CardView cardViewItems;

  @NonNull
  public final CardView cardViewPaymentMethod;

  @NonNull
  public final CardView cardViewRefill;

  /**
   * The only EditText among the fields, so it is the one widget here that takes typed input; its
   * text has to be read from the widget, since the binding keeps no variable that mirrors it.
   */
  @NonNull
  public final EditText editOtp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final TextView labelCashback;

  @NonNull
  public final RelativeLayout layCashback;

  @NonNull
  public final RelativeLayout layCouponDiscount;

  @NonNull
  public final LinearLayout layFreeDoctorConsult;

  @NonNull
  public final RelativeLayout layGmCash;

  @NonNull
  public final RelativeLayout layGrandTotalAfterCoupon;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layMembershipCashback;

  @NonNull
  public final RelativeLayout layMembershipDiscount;

  @NonNull
  public final RelativeLayout layNetPayable;

  @NonNull
  public final LinearLayout layOrderCancelTime;

  @NonNull
  public final LinearLayout layRefill;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RelativeLayout layWallet;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Neither RecyclerView gets an adapter or layout manager from the binding, so the code that owns
   * this binding must attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final RecyclerView recyclerViewPres;

  @NonNull
  public final RelativeLayout relayDelTotal;

  @NonNull
  public final RelativeLayout relaySubTotal;

  @NonNull
  public final RelativeLayout relayTxtTotal;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCancelOrder;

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
  public final TextView txtCashback;

  @NonNull
  public final TextView txtCouponMsg;

  @NonNull
  public final TextView txtCouponSaveMsg;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtGetmedsCashAmount;

  @NonNull
  public final TextView txtLabelCartGrandTotal;

  @NonNull
  public final TextView txtLabelCartGrandTotalAfterCoupon;

  @NonNull
  public final TextView txtLabelMembershipCashback;

  /**
   * The spelling Dicount comes from the layout ID txt_label_membership_dicount and must stay as it
   * is, or the ID and the field no longer match; the same holds for txtMembershipDicount and
   * viewMembershipDicount.
   */
  @NonNull
  public final TextView txtLabelMembershipDicount;

  @NonNull
  public final TextView txtMembershipCashback;

  @NonNull
  public final TextView txtMembershipDicount;

  @NonNull
  public final TextView txtNetPayable;

  @NonNull
  public final TextView txtOrderCancelTime;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtPatient;

  @NonNull
  public final TextView txtPayNow;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPaymentStatus;

  @NonNull
  public final TextView txtPincode;

  @NonNull
  public final TextView txtPlaceOn;

  @NonNull
  public final TextView txtPrescription;

  /**
   * txtRefil and txtRefill are two different views, from IDs txt_refil and txt_refill, not one
   * view listed twice; mixing them up writes text into the wrong widget.
   */
  @NonNull
  public final TextView txtRefil;

  @NonNull
  public final TextView txtRefill;

  @NonNull
  public final TextView txtRefillDate;

  @NonNull
  public final TextView txtRefillRequired;

  @NonNull
  public final TextView txtSmsOtpMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtWalletAmount;

  /**
   * Fields typed as plain View expose only View methods such as setVisibility; calling anything
   * more specific needs a cast to the real widget class.
   */
  @NonNull
  public final View viewCashback;

  @NonNull
  public final View viewCouponDiscount;

  @NonNull
  public final View viewDeliveryCharge;

  @NonNull
  public final View viewGrandTotal;

  @NonNull
  public final View viewGrandTotalAfterCoupon;

  @NonNull
  public final View viewMembershipCashback;

  @NonNull
  public final View viewMembershipDicount;

  @NonNull
  public final View viewRelayNetPayable;

  @NonNull
  public final View viewRelayWalletAmount;

  @NonNull
  public final View viewRelayWalletGetmedsCash;

  @NonNull
  public final View viewTax;

  /**
   * Receives every widget as a positional argument in the same order as the fields are declared. A
   * subclass must pass them in exactly that order, since swapping two arguments of the same type,
   * such as two TextViews, still compiles but silently binds the wrong widget. _bindingComponent,
   * _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardViewAddress, CardView cardViewDetail, CardView cardViewItems,
      CardView cardViewPaymentMethod, CardView cardViewRefill, EditText editOtp, ImageView imgBack,
      ImageView imgGender, TextView labelCashback, RelativeLayout layCashback,
      RelativeLayout layCouponDiscount, LinearLayout layFreeDoctorConsult,
      RelativeLayout layGmCash, RelativeLayout layGrandTotalAfterCoupon, LinearLayout layLoading,
      LinearLayout layMain, RelativeLayout layMembershipCashback,
      RelativeLayout layMembershipDiscount, RelativeLayout layNetPayable,
      LinearLayout layOrderCancelTime, LinearLayout layRefill, RelativeLayout layTop,
      RelativeLayout layWallet, ProgressBar progressBarLoading, RecyclerView recyclerViewCart,
      RecyclerView recyclerViewPres, RelativeLayout relayDelTotal, RelativeLayout relaySubTotal,
      RelativeLayout relayTxtTotal, TextView txtAddress, TextView txtCancelOrder,
      TextView txtCartCouponDiscount, TextView txtCartDeliveryCharge, TextView txtCartGrandTotal,
      TextView txtCartGrandTotalAfterCoupon, TextView txtCartSubTotal, TextView txtCartTax,
      TextView txtCashback, TextView txtCouponMsg, TextView txtCouponSaveMsg,
      TextView txtDeliveryDate, TextView txtErrorMsg, TextView txtGetmedsCashAmount,
      TextView txtLabelCartGrandTotal, TextView txtLabelCartGrandTotalAfterCoupon,
      TextView txtLabelMembershipCashback, TextView txtLabelMembershipDicount,
      TextView txtMembershipCashback, TextView txtMembershipDicount, TextView txtNetPayable,
      TextView txtOrderCancelTime, TextView txtOrderId, TextView txtOrderStatus,
      TextView txtPatient, TextView txtPayNow, TextView txtPayment, TextView txtPaymentStatus,
      TextView txtPincode, TextView txtPlaceOn, TextView txtPrescription, TextView txtRefil,
      TextView txtRefill, TextView txtRefillDate, TextView txtRefillRequired,
      TextView txtSmsOtpMsg, TextView txtTitle, TextView txtTotalAmount, TextView txtWalletAmount,
      View viewCashback, View viewCouponDiscount, View viewDeliveryCharge, View viewGrandTotal,
      View viewGrandTotalAfterCoupon, View viewMembershipCashback, View viewMembershipDicount,
      View viewRelayNetPayable, View viewRelayWalletAmount, View viewRelayWalletGetmedsCash,
      View viewTax) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardViewAddress = cardViewAddress;
    this.cardViewDetail = cardViewDetail;
    this.cardViewItems = cardViewItems;
    this.cardViewPaymentMethod = cardViewPaymentMethod;
    this.cardViewRefill = cardViewRefill;
    this.editOtp = editOtp;
    this.imgBack = imgBack;
    this.imgGender = imgGender;
    this.labelCashback = labelCashback;
    this.layCashback = layCashback;
    this.layCouponDiscount = layCouponDiscount;
    this.layFreeDoctorConsult = layFreeDoctorConsult;
    this.layGmCash = layGmCash;
    this.layGrandTotalAfterCoupon = layGrandTotalAfterCoupon;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layMembershipCashback = layMembershipCashback;
    this.layMembershipDiscount = layMembershipDiscount;
    this.layNetPayable = layNetPayable;
    this.layOrderCancelTime = layOrderCancelTime;
    this.layRefill = layRefill;
    this.layTop = layTop;
    this.layWallet = layWallet;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewCart = recyclerViewCart;
    this.recyclerViewPres = recyclerViewPres;
    this.relayDelTotal = relayDelTotal;
    this.relaySubTotal = relaySubTotal;
    this.relayTxtTotal = relayTxtTotal;
    this.txtAddress = txtAddress;
    this.txtCancelOrder = txtCancelOrder;
    this.txtCartCouponDiscount = txtCartCouponDiscount;
    this.txtCartDeliveryCharge = txtCartDeliveryCharge;
    this.txtCartGrandTotal = txtCartGrandTotal;
    this.txtCartGrandTotalAfterCoupon = txtCartGrandTotalAfterCoupon;
    this.txtCartSubTotal = txtCartSubTotal;
    this.txtCartTax = txtCartTax;
    this.txtCashback = txtCashback;
    this.txtCouponMsg = txtCouponMsg;
    this.txtCouponSaveMsg = txtCouponSaveMsg;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtErrorMsg = txtErrorMsg;
    this.txtGetmedsCashAmount = txtGetmedsCashAmount;
    this.txtLabelCartGrandTotal = txtLabelCartGrandTotal;
    this.txtLabelCartGrandTotalAfterCoupon = txtLabelCartGrandTotalAfterCoupon;
    this.txtLabelMembershipCashback = txtLabelMembershipCashback;
    this.txtLabelMembershipDicount = txtLabelMembershipDicount;
    this.txtMembershipCashback = txtMembershipCashback;
    this.txtMembershipDicount = txtMembershipDicount;
    this.txtNetPayable = txtNetPayable;
    this.txtOrderCancelTime = txtOrderCancelTime;
    this.txtOrderId = txtOrderId;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPatient = txtPatient;
    this.txtPayNow = txtPayNow;
    this.txtPayment = txtPayment;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPincode = txtPincode;
    this.txtPlaceOn = txtPlaceOn;
    this.txtPrescription = txtPrescription;
    this.txtRefil = txtRefil;
    this.txtRefill = txtRefill;
    this.txtRefillDate = txtRefillDate;
    this.txtRefillRequired = txtRefillRequired;
    this.txtSmsOtpMsg = txtSmsOtpMsg;
    this.txtTitle = txtTitle;
    this.txtTotalAmount = txtTotalAmount;
    this.txtWalletAmount = txtWalletAmount;
    this.viewCashback = viewCashback;
    this.viewCouponDiscount = viewCouponDiscount;
    this.viewDeliveryCharge = viewDeliveryCharge;
    this.viewGrandTotal = viewGrandTotal;
    this.viewGrandTotalAfterCoupon = viewGrandTotalAfterCoupon;
    this.viewMembershipCashback = viewMembershipCashback;
    this.viewMembershipDicount = viewMembershipDicount;
    this.viewRelayNetPayable = viewRelayNetPayable;
    this.viewRelayWalletAmount = viewRelayWalletAmount;
    this.viewRelayWalletGetmedsCash = viewRelayWalletGetmedsCash;
    this.viewTax = viewTax;
  }

  /**
   * Preferred three-argument form. With attachToRoot true the new tree is added to root; with
   * false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_order_detail ties every factory here to the one layout whose IDs
    // the fields above mirror.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Preferred form for a view with no parent yet, such as the content view of an activity.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so nothing is attached; the caller must place
    // binding.getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of creating a new one; view should
   * be the root of that tree.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns the general ViewDataBinding type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
