/*
 * Exposes the views of the activity_withdrawal_coins layout, from the amount EditText to the
 * submit label, as final fields and offers static inflate and bind entry points. All overloads end
 * in inflateInternal or the base bind keyed on R.layout.activity_withdrawal_coins, which create
 * the concrete subclass. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

/**
 * Data binding base for the withdrawal layout: coin balance, the saved withdrawal method and
 * account rows (label text that the activity appends values to), the hidden amount and submit.
 */
public abstract class ActivityWithdrawalCoinsBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and hold the views found under their layout
   * ids, etAmount being the only editable one.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtAccountHolder;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtWithdrawMethod;

  @NonNull
  public final TextView txtWithdrawNumber;

  /**
   * Subclasses must supply views in this order; etAmount comes first and txtWithdrawNumber last,
   * and because six parameters are TextView a misordered call compiles yet binds the wrong views.
   */
  protected ActivityWithdrawalCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, ImageView imgBack, LinearLayout layLoading, ScrollView scrollView,
      TextView txtAccountHolder, TextView txtAccountNumber, TextView txtCoins, TextView txtSubmit,
      TextView txtWithdrawMethod, TextView txtWithdrawNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.scrollView = scrollView;
    this.txtAccountHolder = txtAccountHolder;
    this.txtAccountNumber = txtAccountNumber;
    this.txtCoins = txtCoins;
    this.txtSubmit = txtSubmit;
    this.txtWithdrawMethod = txtWithdrawMethod;
    this.txtWithdrawNumber = txtWithdrawNumber;
  }

  @NonNull
  public static ActivityWithdrawalCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root null with attachToRoot false returns a detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_withdrawal_coins, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawalCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, builds the matching binding and, when attachToRoot is
    // true, adds the result to root.
    return ViewDataBinding.<ActivityWithdrawalCoinsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_coins, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and attachToRoot false with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_withdrawal_coins, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawalCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalCoinsBinding>inflateInternal(inflater, R.layout.activity_withdrawal_coins, null, false, component);
  }

  public static ActivityWithdrawalCoinsBinding bind(@NonNull View view) {
    // For views already inflated from activity_withdrawal_coins, such as a hierarchy set as the
    // activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWithdrawalCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind locates the binding through the layout id, and the cast requires that view to
    // be the root of this layout.
    return (ActivityWithdrawalCoinsBinding)bind(component, view, R.layout.activity_withdrawal_coins);
  }
}
