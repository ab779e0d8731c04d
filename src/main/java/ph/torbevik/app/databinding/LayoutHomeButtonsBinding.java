package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

/**
 * Data binding base for the home buttons layout, exposing its four button containers by id.
 */
public abstract class LayoutHomeButtonsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layCallToOrder;

  @NonNull
  public final LinearLayout layMyRefill;

  @NonNull
  public final LinearLayout layNeedHelp;

  @NonNull
  public final LinearLayout layReadArticles;

  /**
   * Argument order has to match the order the Impl class pulls views out of its bindings array.
   */
  protected LayoutHomeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layCallToOrder, LinearLayout layMyRefill, LinearLayout layNeedHelp,
      LinearLayout layReadArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layCallToOrder = layCallToOrder;
    this.layMyRefill = layMyRefill;
    this.layNeedHelp = layNeedHelp;
    this.layReadArticles = layReadArticles;
  }

  @NonNull
  public static LayoutHomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it inflates exactly as the four-argument form would.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_buttons, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, so it has to stay R.layout.layout_home_buttons
    // for the result to be this type.
    return ViewDataBinding.<LayoutHomeButtonsBinding>inflateInternal(inflater, R.layout.layout_home_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_buttons, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params have no container to apply against until it is
    // added.
    return ViewDataBinding.<LayoutHomeButtonsBinding>inflateInternal(inflater, R.layout.layout_home_buttons, null, false, component);
  }

  /**
   * The view has to be the root of an inflated layout_home_buttons layout, because bind looks it
   * up by that id.
   */
  public static LayoutHomeButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutHomeButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's layout maps to another binding class.
    return (LayoutHomeButtonsBinding)bind(component, view, R.layout.layout_home_buttons);
  }
}
