/*
 * Declares the data-binding form of the activity_location layout as an abstract ViewDataBinding.
 * Its final fields hold seventeen views, among them the pincode entry and check button, the
 * saved-address list and the current-location controls. Its static inflate and bind methods use
 * DataBindingUtil's default component when none is given and pass the layout id to
 * ViewDataBinding's helpers, whose result is typed or cast to this class. A subclass fills the
 * fields through the protected constructor.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ph.torbevik.app.R;

/**
 * Abstract, so callers receive an instance from inflate or bind and read its public view fields
 * directly.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCheck;

  @NonNull
  public final EditText edtPincode;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivCurrentLocation;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout laySavedAddress;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView lblSearchMedicine;

  @NonNull
  public final LinearLayout llViewAddress;

  @NonNull
  public final RelativeLayout rlVerifyPincode;

  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvChooseYourLocation;

  @NonNull
  public final TextView tvInvalidPincode;

  @NonNull
  public final TextView tvSavedAddresses;

  @NonNull
  public final TextView tvSelectCurrentLocation;

  /**
   * The views are stored in parameter order, so a subclass must pass them in exactly this
   * sequence; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCheck, EditText edtPincode, ImageView imgSearch,
      AppCompatImageView ivCross, AppCompatImageView ivCurrentLocation, LinearLayout layLoading,
      LinearLayout laySavedAddress, LinearLayout layoutSearch, TextView lblSearchMedicine,
      LinearLayout llViewAddress, RelativeLayout rlVerifyPincode, RecyclerView rvAddresses,
      TextView text, TextView tvChooseYourLocation, TextView tvInvalidPincode,
      TextView tvSavedAddresses, TextView tvSelectCurrentLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.edtPincode = edtPincode;
    this.imgSearch = imgSearch;
    this.ivCross = ivCross;
    this.ivCurrentLocation = ivCurrentLocation;
    this.layLoading = layLoading;
    this.laySavedAddress = laySavedAddress;
    this.layoutSearch = layoutSearch;
    this.lblSearchMedicine = lblSearchMedicine;
    this.llViewAddress = llViewAddress;
    this.rlVerifyPincode = rlVerifyPincode;
    this.rvAddresses = rvAddresses;
    this.text = text;
    this.tvChooseYourLocation = tvChooseYourLocation;
    this.tvInvalidPincode = tvInvalidPincode;
    this.tvSavedAddresses = tvSavedAddresses;
    this.tvSelectCurrentLocation = tvSelectCurrentLocation;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_location, attaching to root when attachToRoot is true and root is
    // non-null, and returns the binding for the layout's own root.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    // Binds an already inflated activity_location view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding.bind result, chosen by the layout id, is cast to this type.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
