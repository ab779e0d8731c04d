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
 * Data binding base for the home buttons section, exposing its four button containers.
 */
public abstract class HomeButtonsBinding extends ViewDataBinding {
  /**
   * Every field is final and set once by the constructor, and each holds the container the Impl
   * class mapped for that id.
   */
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
  protected HomeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layCallToOrder, LinearLayout layMyRefill, LinearLayout layNeedHelp,
      LinearLayout layReadArticles) {
    // The Impl class passes 0 here, because this layout tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layCallToOrder = layCallToOrder;
    this.layMyRefill = layMyRefill;
    this.layNeedHelp = layNeedHelp;
    this.layReadArticles = layReadArticles;
  }

  @NonNull
  public static HomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Every inflate overload ends in inflateInternal with
    // R.layout.home_buttons.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_buttons, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the result is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<HomeButtonsBinding>inflateInternal(inflater, R.layout.home_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static HomeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_buttons, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeButtonsBinding>inflateInternal(inflater, R.layout.home_buttons, null, false, component);
  }

  public static HomeButtonsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HomeButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_buttons, because the layout id selects the binding class.
    return (HomeButtonsBinding)bind(component, view, R.layout.home_buttons);
  }
}
