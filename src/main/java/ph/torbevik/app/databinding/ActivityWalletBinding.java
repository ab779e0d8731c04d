/*
 * Gives typed access to the views of the activity_wallet layout: two card views, an EditText, a
 * scroll view, a RecyclerView, a loading panel and a set of text views. Callers get an instance by
 * inflating the layout through one of the static inflate methods or by wrapping an existing view
 * with bind. Every path passes R.layout.activity_wallet to the ViewDataBinding helpers and uses
 * the default component unless one is supplied. The concrete subclass fills all eighteen final
 * fields through the protected constructor, and none of them change afterwards.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ph.torbevik.app.R;

/**
 * Abstract: the runtime supplies the concrete subclass, and this class only declares the views and
 * the factory methods.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  /**
   * A LinearLayout, not a Button, so any click handling has to be set on this layout.
   */
  @NonNull
  public final LinearLayout applycoupon;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layTop;

  /**
   * This binding does not set an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvWithdrawal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtActiveRefer;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtEditAccountDetails;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRefer1;

  @NonNull
  public final TextView txtRefer2;

  @NonNull
  public final TextView txtRemoveCouponCode;

  @NonNull
  public final TextView txtTotalRefer;

  @NonNull
  public final TextView txtWithdraw;

  /**
   * The order of the arguments is the contract with the subclass. Most parameters are TextViews,
   * so a swap would go unnoticed by the compiler and would give a field the wrong view.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout applycoupon, CardView card1, CardView card2, EditText etCoupon,
      ImageView imgBack, LinearLayout layLoading, LinearLayout layTop,
      RecyclerView rvWithdrawal, ScrollView scrollView, TextView txtActiveRefer, TextView txtCoins,
      TextView txtEditAccountDetails, TextView txtMessage, TextView txtRefer1, TextView txtRefer2,
      TextView txtRemoveCouponCode, TextView txtTotalRefer, TextView txtWithdraw) {
    // The concrete subclass passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.applycoupon = applycoupon;
    this.card1 = card1;
    this.card2 = card2;
    this.etCoupon = etCoupon;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.rvWithdrawal = rvWithdrawal;
    this.scrollView = scrollView;
    this.txtActiveRefer = txtActiveRefer;
    this.txtCoins = txtCoins;
    this.txtEditAccountDetails = txtEditAccountDetails;
    this.txtMessage = txtMessage;
    this.txtRefer1 = txtRefer1;
    this.txtRefer2 = txtRefer2;
    this.txtRemoveCouponCode = txtRemoveCouponCode;
    this.txtTotalRefer = txtTotalRefer;
    this.txtWithdraw = txtWithdraw;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root provides layout params, and it receives the inflated
    // view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_wallet and returns the binding that the runtime
    // creates for that view tree.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy; the caller must attach getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for root and false for attachToRoot means no parent layout params are applied
    // to the root view.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_wallet instead of building a new one.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from R.layout.activity_wallet, the layout the runtime
    // maps to this class.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
