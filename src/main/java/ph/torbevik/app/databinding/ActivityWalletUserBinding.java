/*
 * Exposes the views of the activity_wallet_user layout as final fields and offers static inflate
 * and bind entry points. Every overload ends in one of two library calls, inflateInternal or the
 * base bind, both keyed on R.layout.activity_wallet_user, which build the concrete subclass.
 * Overloads without a component argument pass whatever DataBindingUtil.getDefaultComponent
 * returns.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ph.torbevik.app.R;

/**
 * Data binding base for the user wallet layout: coin balance, withdraw and refer actions and the
 * withdrawal history list, all inside the scroll view that stays hidden while loading.
 */
public abstract class ActivityWalletUserBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only through the constructor, holding the view found under
   * its layout id when the binding was built.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final RecyclerView rvWithdrawal;

  @NonNull
  public final ScrollView scrollView;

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
  public final TextView txtWithdraw;

  /**
   * Subclasses must pass the views in exactly this parameter order; swapping two TextView
   * arguments, such as txtRefer1 and txtRefer2, would still compile but point the fields at the
   * wrong views.
   */
  protected ActivityWalletUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout layLoading, RecyclerView rvWithdrawal, ScrollView scrollView,
      TextView txtCoins, TextView txtEditAccountDetails, TextView txtMessage, TextView txtRefer1,
      TextView txtRefer2, TextView txtWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.rvWithdrawal = rvWithdrawal;
    this.scrollView = scrollView;
    this.txtCoins = txtCoins;
    this.txtEditAccountDetails = txtEditAccountDetails;
    this.txtMessage = txtMessage;
    this.txtRefer1 = txtRefer1;
    this.txtRefer2 = txtRefer2;
    this.txtWithdraw = txtWithdraw;
  }

  @NonNull
  public static ActivityWalletUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root null and attachToRoot false the inflated hierarchy comes back unattached;
    // otherwise root supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_wallet_user, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWalletUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the matching binding subclass; when
    // attachToRoot is true, root also becomes the parent.
    return ViewDataBinding.<ActivityWalletUserBinding>inflateInternal(inflater, R.layout.activity_wallet_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_wallet_user, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWalletUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletUserBinding>inflateInternal(inflater, R.layout.activity_wallet_user, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_wallet_user instead of inflating a new one.
   */
  public static ActivityWalletUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWalletUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id and its result is cast to this type, so the view
    // passed in must be the root of this same layout.
    return (ActivityWalletUserBinding)bind(component, view, R.layout.activity_wallet_user);
  }
}
