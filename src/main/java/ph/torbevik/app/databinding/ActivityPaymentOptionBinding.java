/*
 * Exposes the views of the payment-option layout as final fields on top of the data-binding base
 * class, not the plain view-binding interface. The class is abstract: the inflate and bind methods
 * pass the layout id to ViewDataBinding, and the library supplies the concrete instance with its
 * views already resolved. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Unlike the other layouts, this class does no id lookup and has no missing-view check of its own.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

/**
 * Abstract because the data-binding library creates the concrete instance. Callers obtain one only
 * through the static inflate and bind methods.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPaymentOptionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewDetail;

  @NonNull
  public final CardView cardViewItems;

  @NonNull
  public final CardView cardViewPaymentMethod;

  @NonNull
  public final CheckBox checkWallet;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layGetwayOption;

  @NonNull
  public final RelativeLayout layGmCash;

  @NonNull
  public final RelativeLayout layGmSuperCash;

  @NonNull
  public final LinearLayout layLoading;

  /**
   * Here layMain is a ScrollView, not a LinearLayout, so code shared with other screens cannot
   * assume one type for this field.
   */
  @NonNull
  public final ScrollView layMain;

  @NonNull
  public final RelativeLayout layNetPayable;

  @NonNull
  public final LinearLayout layPayOption;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RadioGroup radioGroupGetwayOption;

  @NonNull
  public final RadioGroup radioGroupPaymentMethod;

  @NonNull
  public final RadioButton rbBillease;

  @NonNull
  public final RadioButton rbCod;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbPaynamics;

  @NonNull
  public final RadioButton rbTendopay;

  @NonNull
  public final TextView txtCartGrandTotal;

  /**
   * txtGmCash and txtGmcash differ only in letter case and are separate fields. Check which one a
   * change is meant to touch.
   */
  @NonNull
  public final TextView txtGmCash;

  @NonNull
  public final TextView txtGmSuperCash;

  @NonNull
  public final TextView txtGmcash;

  @NonNull
  public final TextView txtInstantdiscount;

  @NonNull
  public final TextView txtLabelCartGrandTotal;

  @NonNull
  public final TextView txtLabelGmCash;

  @NonNull
  public final TextView txtLabelGmSuperCash;

  @NonNull
  public final TextView txtLabelNetPayable;

  @NonNull
  public final TextView txtNetPayable;

  @NonNull
  public final TextView txtNoteTendoPay;

  @NonNull
  public final TextView txtOptionPay;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPayNow;

  @NonNull
  public final TextView txtPlaceOn;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalPay;

  @NonNull
  public final TextView txtWallet;

  @NonNull
  public final TextView txtYousave;

  /**
   * The four view fields are typed as plain View, so only base View methods such as setVisibility
   * are available without a cast.
   */
  @NonNull
  public final View viewGmCash;

  @NonNull
  public final View viewGmSuperCash;

  @NonNull
  public final View viewGrandTotal;

  @NonNull
  public final View viewNetPayable;

  /**
   * Protected, so it can be called only by a subclass. The first three arguments go to
   * ViewDataBinding and the rest are stored unchanged.
   */
  protected ActivityPaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewDetail, CardView cardViewItems, CardView cardViewPaymentMethod,
      CheckBox checkWallet, ImageView imgBack, LinearLayout layGetwayOption,
      RelativeLayout layGmCash, RelativeLayout layGmSuperCash, LinearLayout layLoading,
      ScrollView layMain, RelativeLayout layNetPayable, LinearLayout layPayOption,
      RelativeLayout layTop, RadioGroup radioGroupGetwayOption, RadioGroup radioGroupPaymentMethod,
      RadioButton rbBillease, RadioButton rbCod, RadioButton rbOnline, RadioButton rbPaynamics,
      RadioButton rbTendopay, TextView txtCartGrandTotal, TextView txtGmCash,
      TextView txtGmSuperCash, TextView txtGmcash, TextView txtInstantdiscount,
      TextView txtLabelCartGrandTotal, TextView txtLabelGmCash, TextView txtLabelGmSuperCash,
      TextView txtLabelNetPayable, TextView txtNetPayable, TextView txtNoteTendoPay,
      TextView txtOptionPay, TextView txtOrderId, TextView txtPayNow, TextView txtPlaceOn,
      TextView txtTotalAmount, TextView txtTotalPay, TextView txtWallet, TextView txtYousave,
      View viewGmCash, View viewGmSuperCash, View viewGrandTotal, View viewNetPayable) {
    // The base class records the binding component, the root view and the count of local
    // observable fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDetail = cardViewDetail;
    this.cardViewItems = cardViewItems;
    this.cardViewPaymentMethod = cardViewPaymentMethod;
    this.checkWallet = checkWallet;
    this.imgBack = imgBack;
    this.layGetwayOption = layGetwayOption;
    this.layGmCash = layGmCash;
    this.layGmSuperCash = layGmSuperCash;
    this.layLoading = layLoading;
    this.layMain = layMain;
    this.layNetPayable = layNetPayable;
    this.layPayOption = layPayOption;
    this.layTop = layTop;
    this.radioGroupGetwayOption = radioGroupGetwayOption;
    this.radioGroupPaymentMethod = radioGroupPaymentMethod;
    this.rbBillease = rbBillease;
    this.rbCod = rbCod;
    this.rbOnline = rbOnline;
    this.rbPaynamics = rbPaynamics;
    this.rbTendopay = rbTendopay;
    this.txtCartGrandTotal = txtCartGrandTotal;
    this.txtGmCash = txtGmCash;
    this.txtGmSuperCash = txtGmSuperCash;
    this.txtGmcash = txtGmcash;
    this.txtInstantdiscount = txtInstantdiscount;
    this.txtLabelCartGrandTotal = txtLabelCartGrandTotal;
    this.txtLabelGmCash = txtLabelGmCash;
    this.txtLabelGmSuperCash = txtLabelGmSuperCash;
    this.txtLabelNetPayable = txtLabelNetPayable;
    this.txtNetPayable = txtNetPayable;
    this.txtNoteTendoPay = txtNoteTendoPay;
    this.txtOptionPay = txtOptionPay;
    this.txtOrderId = txtOrderId;
    this.txtPayNow = txtPayNow;
    this.txtPlaceOn = txtPlaceOn;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalPay = txtTotalPay;
    this.txtWallet = txtWallet;
    this.txtYousave = txtYousave;
    this.viewGmCash = viewGmCash;
    this.viewGmSuperCash = viewGmSuperCash;
    this.viewGrandTotal = viewGrandTotal;
    this.viewNetPayable = viewNetPayable;
  }

  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which concrete binding to
    // return. Attaching follows attachToRoot.
    return ViewDataBinding.<ActivityPaymentOptionBinding>inflateInternal(inflater, R.layout.activity_payment_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree comes back detached.
    return ViewDataBinding.<ActivityPaymentOptionBinding>inflateInternal(inflater, R.layout.activity_payment_option, null, false, component);
  }

  public static ActivityPaymentOptionBinding bind(@NonNull View view) {
    // Fills in the default component so that callers of the single-argument bind need not supply
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class works out the binding for this layout id and returns it as the general type,
    // so the cast narrows it back to this class.
    return (ActivityPaymentOptionBinding)bind(component, view, R.layout.activity_payment_option);
  }
}
