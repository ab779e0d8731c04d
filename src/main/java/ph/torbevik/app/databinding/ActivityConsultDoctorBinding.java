/*
 * Data binding base for the activity_consult_doctor layout. It exposes the form's 24 views as
 * typed fields: inputs, a spinner, Next and Previous texts, step containers, a back image and a
 * loading layer. The protected constructor takes every view from a subclass;
 * ActivityConsultDoctorBindingImpl fills it from its mapped bindings array. The static inflate and
 * bind overloads either use the default DataBindingComponent or take one passed as Object, and
 * hand the work to ViewDataBinding and the data binding library for this layout id.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.SearchableSpinner;

/**
 * Data binding base for the consult doctor layout: a four-step form (name, mobile, email,
 * message), each step's inputs and Next/Previous buttons inside its own step container.
 */
public abstract class ActivityConsultDoctorBinding extends ViewDataBinding {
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

  /**
   * The consult date is a plain EditText; this binding sets no input type or value on it.
   */
  @NonNull
  public final EditText editConsultDate;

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

  /**
   * The type picker is the app's own SearchableSpinner class, so the layout must use that class at
   * this id or the subclass cast fails.
   */
  @NonNull
  public final SearchableSpinner spinnerConsultType;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtEmailSkip;

  @NonNull
  public final TextView txtSubmit;

  /**
   * _localFieldCount is the number of observed fields, which the subclass passes as 0. The
   * parameter order must match the order of the casts in ActivityConsultDoctorBindingImpl, or
   * views land in the wrong fields.
   */
  protected ActivityConsultDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStepNextEmail, TextView btnStepNextMessage, TextView btnStepNextMobile,
      TextView btnStepNextName, TextView btnStepPrevEmail, TextView btnStepPrevMessage,
      TextView btnStepPrevMobile, EditText editConsultDate, EditText editDetails,
      EditText editEmail, EditText editFirstName, EditText editLastName, EditText editMobile,
      EditText editSymptoms, ImageView imgBack, LinearLayout layLoading, LinearLayout layStepEmail,
      LinearLayout layStepMessage, LinearLayout layStepMobile, LinearLayout layStepName,
      SearchableSpinner spinnerConsultType, TextView txtEdit, TextView txtEmailSkip,
      TextView txtSubmit) {
    // The base class receives the component and the root first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStepNextEmail = btnStepNextEmail;
    this.btnStepNextMessage = btnStepNextMessage;
    this.btnStepNextMobile = btnStepNextMobile;
    this.btnStepNextName = btnStepNextName;
    this.btnStepPrevEmail = btnStepPrevEmail;
    this.btnStepPrevMessage = btnStepPrevMessage;
    this.btnStepPrevMobile = btnStepPrevMobile;
    this.editConsultDate = editConsultDate;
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
    this.spinnerConsultType = spinnerConsultType;
    this.txtEdit = txtEdit;
    this.txtEmailSkip = txtEmailSkip;
    this.txtSubmit = txtSubmit;
  }

  @NonNull
  public static ActivityConsultDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, set through DataBindingUtil, which may be null when
    // none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_consult_doctor, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConsultDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_consult_doctor through the data binding library, which
    // returns the binding for that layout.
    return ViewDataBinding.<ActivityConsultDoctorBinding>inflateInternal(inflater, R.layout.activity_consult_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_consult_doctor, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityConsultDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves adding the root to a parent to the caller.
    return ViewDataBinding.<ActivityConsultDoctorBinding>inflateInternal(inflater, R.layout.activity_consult_doctor, null, false, component);
  }

  public static ActivityConsultDoctorBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_consult_doctor layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityConsultDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a ViewDataBinding, so the result is cast to this type; passing the
    // layout id lets the library check the view against activity_consult_doctor.
    return (ActivityConsultDoctorBinding)bind(component, view, R.layout.activity_consult_doctor);
  }
}
