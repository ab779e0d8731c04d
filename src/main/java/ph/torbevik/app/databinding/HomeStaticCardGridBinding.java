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
 * Data binding base for the home screen's static card grid: four cards in two rows.
 */
public abstract class HomeStaticCardGridBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout staticCard1;

  @NonNull
  public final LinearLayout staticCard2;

  @NonNull
  public final LinearLayout staticCard3;

  @NonNull
  public final LinearLayout staticCard4;

  /**
   * Argument order has to match the order the Impl class pulls views out of its bindings array.
   */
  protected HomeStaticCardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout staticCard1, LinearLayout staticCard2, LinearLayout staticCard3,
      LinearLayout staticCard4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staticCard1 = staticCard1;
    this.staticCard2 = staticCard2;
    this.staticCard3 = staticCard3;
    this.staticCard4 = staticCard4;
  }

  @NonNull
  public static HomeStaticCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched once here and passed on, so this form builds the binding
    // exactly as the four-argument form would.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_static_card_grid, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HomeStaticCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, so it has to stay
    // R.layout.home_static_card_grid for the result to be this type.
    return ViewDataBinding.<HomeStaticCardGridBinding>inflateInternal(inflater, R.layout.home_static_card_grid, root, attachToRoot, component);
  }

  @NonNull
  public static HomeStaticCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.home_static_card_grid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HomeStaticCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_width and layout_height of the XML root get no container to apply
    // against until the view is added somewhere.
    return ViewDataBinding.<HomeStaticCardGridBinding>inflateInternal(inflater, R.layout.home_static_card_grid, null, false, component);
  }

  /**
   * The view has to be the root of an inflated home_static_card_grid layout, because bind looks it
   * up by that layout id.
   */
  public static HomeStaticCardGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HomeStaticCardGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's layout maps to a different binding class.
    return (HomeStaticCardGridBinding)bind(component, view, R.layout.home_static_card_grid);
  }
}
