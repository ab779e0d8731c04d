/*
 * Gives typed access to the views of the activity_wallet_referral layout, which include a
 * TabLayout, a ViewPager2, a RecyclerView, a loading panel and a group of text views. An instance
 * is created either by inflating the layout through an inflate overload or by wrapping an existing
 * view with bind. Both routes pass R.layout.activity_wallet_referral to the ViewDataBinding
 * helpers and use the default component unless one is given. The runtime-created subclass sets all
 * fifteen final fields once through the protected constructor.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ph.torbevik.app.R;

/**
 * Abstract: callers receive the concrete subclass from the factories below and work with this
 * type.
 */
public abstract class ActivityWalletReferralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final RecyclerView rvWithdrawal;

  /**
   * This binding does not connect tablayout to viewpager; both are only exposed as separate
   * fields.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView txtActiveRefer;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtDisableWithdrawal;

  @NonNull
  public final TextView txtEditAccountDetails;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRefer1;

  @NonNull
  public final TextView txtRefer2;

  @NonNull
  public final TextView txtTotalRefer;

  @NonNull
  public final TextView txtWithdraw;

  /**
   * The binding sets no adapter on the pager.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The subclass must pass the views in exactly this order. Many parameters are TextViews, so a
   * misordered call would compile and then put the wrong view in a field.
   */
  protected ActivityWalletReferralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout layLoading, LinearLayout layTop,
      RecyclerView rvWithdrawal, TabLayout tablayout, TextView txtActiveRefer, TextView txtCoins,
      TextView txtDisableWithdrawal, TextView txtEditAccountDetails, TextView txtMessage,
      TextView txtRefer1, TextView txtRefer2, TextView txtTotalRefer, TextView txtWithdraw,
      ViewPager2 viewpager) {
    // _localFieldCount is 0 from the subclass, meaning the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.rvWithdrawal = rvWithdrawal;
    this.tablayout = tablayout;
    this.txtActiveRefer = txtActiveRefer;
    this.txtCoins = txtCoins;
    this.txtDisableWithdrawal = txtDisableWithdrawal;
    this.txtEditAccountDetails = txtEditAccountDetails;
    this.txtMessage = txtMessage;
    this.txtRefer1 = txtRefer1;
    this.txtRefer2 = txtRefer2;
    this.txtTotalRefer = txtTotalRefer;
    this.txtWithdraw = txtWithdraw;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityWalletReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The view is added to root only if attachToRoot is true;
    // otherwise root just supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_wallet_referral and returns the binding the
    // runtime makes for it.
    return ViewDataBinding.<ActivityWalletReferralBinding>inflateInternal(inflater, R.layout.activity_wallet_referral, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletReferralBinding>inflateInternal(inflater, R.layout.activity_wallet_referral, null, false, component);
  }

  /**
   * Reuses a view already inflated from activity_wallet_referral instead of inflating again.
   */
  public static ActivityWalletReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletReferralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view comes from R.layout.activity_wallet_referral, the
    // layout the runtime maps to this class.
    return (ActivityWalletReferralBinding)bind(component, view, R.layout.activity_wallet_referral);
  }
}
