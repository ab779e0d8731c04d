/*
 * Gives typed access to six views of the activity_referred_customers layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated sibling that
 * takes an Object. That sibling hands R.layout.activity_referred_customers to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is abstract, so the library's
 * machinery for that layout supplies the concrete object.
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

public abstract class ActivityReferredCustomersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final RecyclerView rvWithdrawal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtMessage;

  /**
   * Subclasses pass views they have already resolved; the component, root and count of observed
   * local fields go to ViewDataBinding before the references are stored.
   */
  protected ActivityReferredCustomersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout layLoading, LinearLayout layTop,
      RecyclerView rvWithdrawal, ScrollView scrollView, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layTop = layTop;
    this.rvWithdrawal = rvWithdrawal;
    this.scrollView = scrollView;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ActivityReferredCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers that never set one still get the same
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReferredCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferredCustomersBinding>inflateInternal(inflater, R.layout.activity_referred_customers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferredCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReferredCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is not attached anywhere and the caller
    // must add getRoot() itself.
    return ViewDataBinding.<ActivityReferredCustomersBinding>inflateInternal(inflater, R.layout.activity_referred_customers, null, false, component);
  }

  @NonNull
  public static ActivityReferredCustomersBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example after setContentView, rather than
    // inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReferredCustomersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (ActivityReferredCustomersBinding)bind(component, view, R.layout.activity_referred_customers);
  }
}
