/*
 * Holds typed references to the views of the checkout screen layout, R.layout.activity_checkout,
 * so screen code can reach them as fields instead of looking each one up. Instances come from the
 * static inflate or bind factories, which pass the layout id and an optional binding component to
 * the data binding library. Because the class is abstract, the object that comes back is a
 * subclass instance. The protected constructor takes the root view plus one argument per view and
 * stores each in a public final field, so the references are fixed once construction ends. The
 * short factory overloads supply DataBindingUtil.getDefaultComponent() and delegate to the longer
 * ones, which do the work.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ph.torbevik.app.R;

/**
 * Being abstract, this class is never created directly: callers get it from inflate or bind.
 * ViewDataBinding supplies getRoot and the rest of the binding behaviour around the views stored
 * here.
 */
public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout applycoupon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewAddress;

  /**
   * Although it sits among the CardView fields and is named like one, this field is typed
   * TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView cardViewApplyCoupon;

  @NonNull
  public final CardView cardViewFreeDoctorConsult;

  @NonNull
  public final CardView cardViewItems;

  @NonNull
  public final CardView cardViewPaymentMethod;

  @NonNull
  public final CardView cardViewRefill;

  @NonNull
  public final CardView cardViewRefillDate;

  @NonNull
  public final CheckBox checkFreeDoctorConsult;

  @NonNull
  public final CheckBox checkRefill;

  @NonNull
  public final CheckBox checkSameDayDelivery;

  @NonNull
  public final CheckBox checkSameDayUrgentDelivery;

  @NonNull
  public final CheckBox checkWallet;

  @NonNull
  public final LinearLayout clCreditDebitCard;

  /**
   * This is the one ConstraintLayout among the container fields, so child layout parameters set in
   * code for it must be ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout clPaymongoOptions;

  @NonNull
  public final EditText editOtp;

  @NonNull
  public final EditText editRefillDate;

  @NonNull
  public final EditText edtPaymongoCardBankCode;

  @NonNull
  public final EditText edtPaymongoCardCvv;

  /**
   * Typed TextView rather than EditText like the card-entry fields around it. Its getText returns
   * a CharSequence, not an Editable, so code that edits its content in place must treat it
   * differently from its neighbours.
   */
  @NonNull
  public final TextView edtPaymongoCardExpiry;

  @NonNull
  public final EditText edtPaymongoCardNo;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivMinimumAmount;

  @NonNull
  public final LinearLayout layAddress;

  @NonNull
  public final RelativeLayout layCashback;

  @NonNull
  public final RelativeLayout layCouponDiscount;

  @NonNull
  public final LinearLayout layFastDelivery;

  @NonNull
  public final LinearLayout layGetwayOption;

  @NonNull
  public final RelativeLayout layGmCash;

  @NonNull
  public final RelativeLayout layGmSuperCash;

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
  public final LinearLayout layPayOption;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout llCardNo;

  /**
   * Declared as a plain ScrollView, so only ScrollView methods such as scrollTo or fullScroll are
   * reachable through it.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * RadioGroup keeps single selection only among its own RadioButton children, so this group and
   * radioGroupPaymentMethod each hold their own checked id independently; clearing one does not
   * clear the other.
   */
  @NonNull
  public final RadioGroup radioGroupGetwayOption;

  @NonNull
  public final RadioGroup radioGroupPaymentMethod;

  @NonNull
  public final RadioButton rbBillease;

  @NonNull
  public final RadioButton rbCod;

  @NonNull
  public final RadioButton rbDragonpay;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbPaymongo;

  @NonNull
  public final RadioButton rbPaynamics;

  @NonNull
  public final RadioButton rbTendopay;

  @NonNull
  public final RelativeLayout reLayMain;

  /**
   * Each of the two RecyclerViews needs its own adapter and layout manager before it shows any
   * items. A RecyclerView without a LayoutManager lays out nothing.
   */
  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final RecyclerView recyclerViewPres;

  @NonNull
  public final Spinner spinnerPaymongoOption;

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
  public final TextView txtCashback;

  @NonNull
  public final TextView txtCouponMsg;

  @NonNull
  public final TextView txtCouponSaveMsg;

  @NonNull
  public final TextView txtDisclaimer;

  @NonNull
  public final TextView txtDueDeliveryMessage;

  @NonNull
  public final TextView txtEditAddress;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtFastDeliveryTerms;

  @NonNull
  public final TextView txtGmCash;

  @NonNull
  public final TextView txtGmSuperCash;

  /**
   * txtGmcash differs from txtGmCash only by letter case. Java treats them as two separate fields
   * holding two separate views, so a change meant for one must use its exact spelling.
   */
  @NonNull
  public final TextView txtGmcash;

  @NonNull
  public final TextView txtInstantdiscount;

  @NonNull
  public final TextView txtLabelCartGrandTotal;

  @NonNull
  public final TextView txtLabelCartGrandTotalAfterCoupon;

  @NonNull
  public final TextView txtLabelCashback;

  @NonNull
  public final TextView txtLabelGmCash;

  @NonNull
  public final TextView txtLabelGmSuperCash;

  @NonNull
  public final TextView txtLabelMembershipCashback;

  @NonNull
  public final TextView txtLabelMembershipDiscount;

  @NonNull
  public final TextView txtLabelNetPayable;

  @NonNull
  public final TextView txtMembershipCashback;

  @NonNull
  public final TextView txtMembershipDiscount;

  @NonNull
  public final TextView txtNetPayable;

  @NonNull
  public final TextView txtNewAddress;

  @NonNull
  public final TextView txtNoteTendoPay;

  @NonNull
  public final TextView txtOptionPay;

  @NonNull
  public final TextView txtOtherOptions;

  @NonNull
  public final TextView txtPatient;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtPrescription;

  @NonNull
  public final TextView txtRemoveCoupon;

  @NonNull
  public final TextView txtRemoveCouponCode;

  @NonNull
  public final TextView txtSelectPrescription;

  @NonNull
  public final TextView txtSmsOtpMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * txtTitle1 is a separate view from txtTitle, not another name for it; updating one leaves the
   * other unchanged.
   */
  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTotalPay;

  @NonNull
  public final TextView txtViewAllAddress;

  @NonNull
  public final TextView txtViewAllPatient;

  @NonNull
  public final TextView txtWallet;

  @NonNull
  public final TextView txtWalletNote;

  @NonNull
  public final TextView txtYousave;

  @NonNull
  public final TextView txtYousaveMembership;

  /**
   * The view* fields are typed plain View, so only generic View operations such as setVisibility
   * or setBackgroundColor are available on them without a cast.
   */
  @NonNull
  public final View viewCashback;

  @NonNull
  public final View viewCouponDiscount;

  @NonNull
  public final View viewDeliveryCharge;

  @NonNull
  public final View viewGmCash;

  @NonNull
  public final View viewGmSuperCash;

  @NonNull
  public final View viewGrandTotal;

  @NonNull
  public final View viewGrandTotalAfterCoupon;

  @NonNull
  public final View viewMembershipCashback;

  @NonNull
  public final View viewMembershipDiscount;

  @NonNull
  public final View viewNetPayable;

  @NonNull
  public final View viewTax;

  /**
   * Arguments are positional and must follow this exact parameter order. Many neighbouring
   * parameters share a type, for example runs of TextView, so swapping two of them still compiles
   * but leaves each field pointing at the other's view. Adding a view means adding a field, a
   * parameter here and an assignment below, and updating every call of this constructor to match.
   */
  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout applycoupon, CardView cardView, CardView cardViewAddress,
      TextView cardViewApplyCoupon, CardView cardViewFreeDoctorConsult, CardView cardViewItems,
      CardView cardViewPaymentMethod, CardView cardViewRefill, CardView cardViewRefillDate,
      CheckBox checkFreeDoctorConsult, CheckBox checkRefill, CheckBox checkSameDayDelivery,
      CheckBox checkSameDayUrgentDelivery, CheckBox checkWallet, LinearLayout clCreditDebitCard,
      ConstraintLayout clPaymongoOptions, EditText editOtp, EditText editRefillDate,
      EditText edtPaymongoCardBankCode, EditText edtPaymongoCardCvv,
      TextView edtPaymongoCardExpiry, EditText edtPaymongoCardNo, EditText etCoupon,
      ImageView imgBack, ImageView ivMinimumAmount, LinearLayout layAddress,
      RelativeLayout layCashback, RelativeLayout layCouponDiscount, LinearLayout layFastDelivery,
      LinearLayout layGetwayOption, RelativeLayout layGmCash, RelativeLayout layGmSuperCash,
      RelativeLayout layGrandTotalAfterCoupon, LinearLayout layLoading, LinearLayout layMain,
      RelativeLayout layMembershipCashback, RelativeLayout layMembershipDiscount,
      RelativeLayout layNetPayable, LinearLayout layPayOption, RelativeLayout layTop,
      LinearLayout llCardNo, ScrollView nestedScrollView, ProgressBar progressBarLoading,
      RadioGroup radioGroupGetwayOption, RadioGroup radioGroupPaymentMethod, RadioButton rbBillease,
      RadioButton rbCod, RadioButton rbDragonpay, RadioButton rbOnline, RadioButton rbPaymongo,
      RadioButton rbPaynamics, RadioButton rbTendopay, RelativeLayout reLayMain,
      RecyclerView recyclerViewCart, RecyclerView recyclerViewPres, Spinner spinnerPaymongoOption,
      TextView txtAddAddress, TextView txtAddPatient, TextView txtAddress,
      TextView txtCartCouponDiscount, TextView txtCartDeliveryCharge, TextView txtCartGrandTotal,
      TextView txtCartGrandTotalAfterCoupon, TextView txtCartSubTotal, TextView txtCartTax,
      TextView txtCashback, TextView txtCouponMsg, TextView txtCouponSaveMsg,
      TextView txtDisclaimer, TextView txtDueDeliveryMessage, TextView txtEditAddress,
      TextView txtErrorMsg, TextView txtFastDeliveryTerms, TextView txtGmCash,
      TextView txtGmSuperCash, TextView txtGmcash, TextView txtInstantdiscount,
      TextView txtLabelCartGrandTotal, TextView txtLabelCartGrandTotalAfterCoupon,
      TextView txtLabelCashback, TextView txtLabelGmCash, TextView txtLabelGmSuperCash,
      TextView txtLabelMembershipCashback, TextView txtLabelMembershipDiscount,
      TextView txtLabelNetPayable, TextView txtMembershipCashback, TextView txtMembershipDiscount,
      TextView txtNetPayable, TextView txtNewAddress, TextView txtNoteTendoPay,
      TextView txtOptionPay, TextView txtOtherOptions, TextView txtPatient, TextView txtPlace,
      TextView txtPrescription, TextView txtRemoveCoupon, TextView txtRemoveCouponCode,
      TextView txtSelectPrescription, TextView txtSmsOtpMsg, TextView txtTitle,
      TextView txtTitle1, TextView txtTotalPay, TextView txtViewAllAddress,
      TextView txtViewAllPatient, TextView txtWallet, TextView txtWalletNote, TextView txtYousave,
      TextView txtYousaveMembership, View viewCashback, View viewCouponDiscount,
      View viewDeliveryCharge, View viewGmCash, View viewGmSuperCash, View viewGrandTotal,
      View viewGrandTotalAfterCoupon, View viewMembershipCashback, View viewMembershipDiscount,
      View viewNetPayable, View viewTax) {
    // Java requires the super call first. ViewDataBinding stores the component and root view, and
    // uses _localFieldCount to size its array of listeners for observable variables, so the count
    // passed must match the variables the binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is copied into the field of the same name, one to one, in 119 assignments.
    // Since every field is final, Java requires each to be definitely assigned exactly once here,
    // so leaving one out or assigning one twice is a compile error.
    this.applycoupon = applycoupon;
    this.cardView = cardView;
    this.cardViewAddress = cardViewAddress;
    this.cardViewApplyCoupon = cardViewApplyCoupon;
    this.cardViewFreeDoctorConsult = cardViewFreeDoctorConsult;
    this.cardViewItems = cardViewItems;
    this.cardViewPaymentMethod = cardViewPaymentMethod;
    this.cardViewRefill = cardViewRefill;
    this.cardViewRefillDate = cardViewRefillDate;
    this.checkFreeDoctorConsult = checkFreeDoctorConsult;
    this.checkRefill = checkRefill;
    this.checkSameDayDelivery = checkSameDayDelivery;
    this.checkSameDayUrgentDelivery = checkSameDayUrgentDelivery;
    this.checkWallet = checkWallet;
    this.clCreditDebitCard = clCreditDebitCard;
    this.clPaymongoOptions = clPaymongoOptions;
    this.editOtp = editOtp;
    this.editRefillDate = editRefillDate;
    this.edtPaymongoCardBankCode = edtPaymongoCardBankCode;
    this.edtPaymongoCardCvv = edtPaymongoCardCvv;
    this.edtPaymongoCardExpiry = edtPaymongoCardExpiry;
    this.edtPaymongoCardNo = edtPaymongoCardNo;
    this.etCoupon = etCoupon;
    this.imgBack = imgBack;
    this.ivMinimumAmount = ivMinimumAmount;
    this.layAddress = layAddress;
    this.layCashback = layCashback;
    this.layCouponDiscount = layCouponDiscount;
    this.layFastDelivery = layFastDelivery;
    this.layGetwayOption = layGetwayOption;
    this.layGmCash = layGmCash;
    this.layGmSuperCash = layGmSuperCash;
    this.layGrandTotalAfterCoupon = layGrandTotalAfterCoupon;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layMembershipCashback = layMembershipCashback;
    this.layMembershipDiscount = layMembershipDiscount;
    this.layNetPayable = layNetPayable;
    this.layPayOption = layPayOption;
    this.layTop = layTop;
    this.llCardNo = llCardNo;
    this.nestedScrollView = nestedScrollView;
    this.progressBarLoading = progressBarLoading;
    this.radioGroupGetwayOption = radioGroupGetwayOption;
    this.radioGroupPaymentMethod = radioGroupPaymentMethod;
    this.rbBillease = rbBillease;
    this.rbCod = rbCod;
    this.rbDragonpay = rbDragonpay;
    this.rbOnline = rbOnline;
    this.rbPaymongo = rbPaymongo;
    this.rbPaynamics = rbPaynamics;
    this.rbTendopay = rbTendopay;
    this.reLayMain = reLayMain;
    this.recyclerViewCart = recyclerViewCart;
    this.recyclerViewPres = recyclerViewPres;
    this.spinnerPaymongoOption = spinnerPaymongoOption;
    this.txtAddAddress = txtAddAddress;
    this.txtAddPatient = txtAddPatient;
    this.txtAddress = txtAddress;
    this.txtCartCouponDiscount = txtCartCouponDiscount;
    this.txtCartDeliveryCharge = txtCartDeliveryCharge;
    this.txtCartGrandTotal = txtCartGrandTotal;
    this.txtCartGrandTotalAfterCoupon = txtCartGrandTotalAfterCoupon;
    this.txtCartSubTotal = txtCartSubTotal;
    this.txtCartTax = txtCartTax;
    this.txtCashback = txtCashback;
    this.txtCouponMsg = txtCouponMsg;
    this.txtCouponSaveMsg = txtCouponSaveMsg;
    this.txtDisclaimer = txtDisclaimer;
    this.txtDueDeliveryMessage = txtDueDeliveryMessage;
    this.txtEditAddress = txtEditAddress;
    this.txtErrorMsg = txtErrorMsg;
    this.txtFastDeliveryTerms = txtFastDeliveryTerms;
    this.txtGmCash = txtGmCash;
    this.txtGmSuperCash = txtGmSuperCash;
    this.txtGmcash = txtGmcash;
    this.txtInstantdiscount = txtInstantdiscount;
    this.txtLabelCartGrandTotal = txtLabelCartGrandTotal;
    this.txtLabelCartGrandTotalAfterCoupon = txtLabelCartGrandTotalAfterCoupon;
    this.txtLabelCashback = txtLabelCashback;
    this.txtLabelGmCash = txtLabelGmCash;
    this.txtLabelGmSuperCash = txtLabelGmSuperCash;
    this.txtLabelMembershipCashback = txtLabelMembershipCashback;
    this.txtLabelMembershipDiscount = txtLabelMembershipDiscount;
    this.txtLabelNetPayable = txtLabelNetPayable;
    this.txtMembershipCashback = txtMembershipCashback;
    this.txtMembershipDiscount = txtMembershipDiscount;
    this.txtNetPayable = txtNetPayable;
    this.txtNewAddress = txtNewAddress;
    this.txtNoteTendoPay = txtNoteTendoPay;
    this.txtOptionPay = txtOptionPay;
    this.txtOtherOptions = txtOtherOptions;
    this.txtPatient = txtPatient;
    this.txtPlace = txtPlace;
    this.txtPrescription = txtPrescription;
    this.txtRemoveCoupon = txtRemoveCoupon;
    this.txtRemoveCouponCode = txtRemoveCouponCode;
    this.txtSelectPrescription = txtSelectPrescription;
    this.txtSmsOtpMsg = txtSmsOtpMsg;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.txtTotalPay = txtTotalPay;
    this.txtViewAllAddress = txtViewAllAddress;
    this.txtViewAllPatient = txtViewAllPatient;
    this.txtWallet = txtWallet;
    this.txtWalletNote = txtWalletNote;
    this.txtYousave = txtYousave;
    this.txtYousaveMembership = txtYousaveMembership;
    this.viewCashback = viewCashback;
    this.viewCouponDiscount = viewCouponDiscount;
    this.viewDeliveryCharge = viewDeliveryCharge;
    this.viewGmCash = viewGmCash;
    this.viewGmSuperCash = viewGmSuperCash;
    this.viewGrandTotal = viewGrandTotal;
    this.viewGrandTotalAfterCoupon = viewGrandTotalAfterCoupon;
    this.viewMembershipCashback = viewMembershipCashback;
    this.viewMembershipDiscount = viewMembershipDiscount;
    this.viewNetPayable = viewNetPayable;
    this.viewTax = viewTax;
  }

  /**
   * Inflates a fresh copy of the checkout layout. When root is given, it supplies the parent used
   * to resolve the top-level view's layout parameters. attachToRoot true also adds the new
   * hierarchy to root, while false leaves adding it to the caller.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing getDefaultComponent means any component installed with
    // DataBindingUtil.setDefaultComponent is used. If none was installed the value is null, and
    // binding runs without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_checkout through DataBindingUtil and returns the
    // base ViewDataBinding type. The cast narrows that result to this class.
    return (ActivityCheckoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkout, root, attachToRoot, component);
  }

  /**
   * Root-less variant for callers that attach the result themselves, for example an Activity
   * passing binding.getRoot() to setContentView.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for root and false for attachToRoot creates the top-level view without a
    // parent. Its layout_ attributes therefore have no parent to be resolved against, and the view
    // is not placed on screen until the caller adds it to a container.
    return (ActivityCheckoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
  }

  /**
   * Wraps an already-inflated view instead of creating a new one. The view is expected to be the
   * root of the checkout layout, because the lookup below is keyed on R.layout.activity_checkout.
   */
  public static ActivityCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected static ViewDataBinding.bind with this layout id and the given
    // component. The cast narrows its ViewDataBinding result to this class, so callers get the
    // typed view fields directly.
    return (ActivityCheckoutBinding)bind(component, view, R.layout.activity_checkout);
  }
}
