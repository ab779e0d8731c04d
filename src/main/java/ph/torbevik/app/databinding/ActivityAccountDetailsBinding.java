/*
 * Abstract data-binding base for the account details layout. It exposes eleven child views as
 * final, non-null fields: three EditTexts, the withdrawal RadioGroup with two RadioButtons, and
 * the toolbar, scroll, loading and submit views. Each static factory without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its component-taking overload. Those overloads
 * hand R.layout.activity_account_details to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityAccountDetailsBindingImpl extends this class and supplies the view
 * references to the constructor.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public abstract class ActivityAccountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountHolder;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etWithdrawalNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final RadioButton rbBankTransfer;

  @NonNull
  public final RadioButton rbGcash;

  @NonNull
  public final RadioGroup rgWithdrawalMethod;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Protected, so only subclasses construct it. Each view reference is stored exactly as given.
   * _localFieldCount goes straight to ViewDataBinding, and the Impl subclass passes 0, so no
   * observable fields are tracked.
   */
  protected ActivityAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccountHolder, EditText etAccountNumber, EditText etWithdrawalNumber,
      ImageView imgBack, LinearLayout layLoading, LinearLayout layTop, RadioButton rbBankTransfer,
      RadioButton rbGcash, RadioGroup rgWithdrawalMethod, ScrollView scrollView,
      TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountHolder = etAccountHolder;
    this.etAccountNumber = etAccountNumber;
    this.etWithdrawalNumber = etWithdrawalNumber;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.rbBankTransfer = rbBankTransfer;
    this.rbGcash = rbGcash;
    this.rgWithdrawalMethod = rgWithdrawalMethod;
    this.scrollView = scrollView;
    this.txtSubmit = txtSubmit;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and then delegates to the component-taking overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for the account
    // details layout. Attaching to root happens only when attachToRoot is true.
    return ViewDataBinding.<ActivityAccountDetailsBinding>inflateInternal(inflater, R.layout.activity_account_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes null and false, so the new view is never
    // attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false keeps the inflated view detached; the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityAccountDetailsBinding>inflateInternal(inflater, R.layout.activity_account_details, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_account_details layout, because
   * the component-taking overload binds by that layout id.
   */
  public static ActivityAccountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAccountDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id. The cast assumes the binding
    // for that layout is of this type, otherwise it throws ClassCastException.
    return (ActivityAccountDetailsBinding)bind(component, view, R.layout.activity_account_details);
  }
}
