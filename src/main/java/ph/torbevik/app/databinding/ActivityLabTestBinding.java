/*
 * Declares the data-binding form of the activity_lab_test layout as an abstract ViewDataBinding.
 * Its final fields hold the layout's twenty-six views: step layouts for name, mobile, email and
 * message with their previous and next buttons, the edit fields, the test-name spinner and the
 * loading layout. Each static inflate or bind method uses DataBindingUtil's default component when
 * none is given and passes the layout id to ViewDataBinding's helpers, whose result is typed or
 * cast to this class. ActivityLabTestBindingImpl in this document fills the fields by calling the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.SearchableSpinner;

/**
 * Abstract, so callers obtain an instance through inflate or bind and read its public view fields
 * directly.
 */
public abstract class ActivityLabTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStepNextEmail;

  @NonNull
  public final TextView btnStepNextMessage;

  @NonNull
  public final TextView btnStepNextMobile;

  @NonNull
  public final TextView btnStepNextName;

  @NonNull
  public final TextView btnStepPrevEmail;

  @NonNull
  public final TextView btnStepPrevMessage;

  @NonNull
  public final TextView btnStepPrevMobile;

  @NonNull
  public final TextView btnStepPrevName;

  @NonNull
  public final EditText editBarangayName;

  @NonNull
  public final EditText editDetails;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editSymptoms;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layStepEmail;

  @NonNull
  public final LinearLayout layStepMessage;

  @NonNull
  public final LinearLayout layStepMobile;

  @NonNull
  public final LinearLayout layStepName;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final SearchableSpinner spinnerTestName;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtEmailSkip;

  @NonNull
  public final TextView txtSubmit;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; ActivityLabTestBindingImpl passes 0,
   * as it observes no fields. The views are stored in parameter order, so a subclass must pass
   * them in exactly this sequence.
   */
  protected ActivityLabTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStepNextEmail, TextView btnStepNextMessage, TextView btnStepNextMobile,
      TextView btnStepNextName, TextView btnStepPrevEmail, TextView btnStepPrevMessage,
      TextView btnStepPrevMobile, TextView btnStepPrevName, EditText editBarangayName,
      EditText editDetails, EditText editEmail, EditText editFirstName, EditText editLastName,
      EditText editMobile, EditText editSymptoms, ImageView imgBack, LinearLayout layLoading,
      LinearLayout layStepEmail, LinearLayout layStepMessage, LinearLayout layStepMobile,
      LinearLayout layStepName, RelativeLayout layTop, SearchableSpinner spinnerTestName,
      TextView txtEdit, TextView txtEmailSkip, TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStepNextEmail = btnStepNextEmail;
    this.btnStepNextMessage = btnStepNextMessage;
    this.btnStepNextMobile = btnStepNextMobile;
    this.btnStepNextName = btnStepNextName;
    this.btnStepPrevEmail = btnStepPrevEmail;
    this.btnStepPrevMessage = btnStepPrevMessage;
    this.btnStepPrevMobile = btnStepPrevMobile;
    this.btnStepPrevName = btnStepPrevName;
    this.editBarangayName = editBarangayName;
    this.editDetails = editDetails;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMobile = editMobile;
    this.editSymptoms = editSymptoms;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layStepEmail = layStepEmail;
    this.layStepMessage = layStepMessage;
    this.layStepMobile = layStepMobile;
    this.layStepName = layStepName;
    this.layTop = layTop;
    this.spinnerTestName = spinnerTestName;
    this.txtEdit = txtEdit;
    this.txtEmailSkip = txtEmailSkip;
    this.txtSubmit = txtSubmit;
  }

  @NonNull
  public static ActivityLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, which is
    // null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_lab_test into root, attaching when attachToRoot is true,
    // and returns the binding for the layout's own root; the explicit type argument makes a cast
    // unnecessary.
    return ViewDataBinding.<ActivityLabTestBinding>inflateInternal(inflater, R.layout.activity_lab_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and no attaching, routed through the component-taking overload so the
    // default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLabTestBinding>inflateInternal(inflater, R.layout.activity_lab_test, null, false, component);
  }

  public static ActivityLabTestBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_lab_test view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabTestBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding chosen by the layout id, so the cast
    // narrows it to this type.
    return (ActivityLabTestBinding)bind(component, view, R.layout.activity_lab_test);
  }
}
