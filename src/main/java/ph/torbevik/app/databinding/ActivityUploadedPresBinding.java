/*
 * Gives typed access to the views of the activity_uploaded_pres layout, so callers don't have to
 * look each one up by id. An instance comes from an inflate overload, which inflates the layout
 * resource, or from bind, which wraps a view already built from that layout. Both routes end in
 * ViewDataBinding helpers, and the overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass finds each view and hands it to the protected
 * constructor, and after that every field stays fixed for the life of the binding.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ph.torbevik.app.R;

/**
 * Abstract: the static factories return the subclass that the data binding runtime creates, so
 * callers should hold this type rather than the subclass.
 */
public abstract class ActivityUploadedPresBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnStepNextPatient;

  @NonNull
  public final TextView btnStepNextPrescription;

  @NonNull
  public final TextView btnStepPrevPrescription;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layChoice;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layStepPatient;

  @NonNull
  public final LinearLayout layStepPrescription;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewPrescription;

  @NonNull
  public final Spinner spinnerPatient;

  @NonNull
  public final TextView txtErrorMsg;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Each view is stored as given. Several parameters share the TextView or LinearLayout type, so
   * arguments passed out of order would still compile but would attach the wrong view to a field.
   */
  protected ActivityUploadedPresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStepNextPatient, TextView btnStepNextPrescription,
      TextView btnStepPrevPrescription, ImageView imgBack, LinearLayout layChoice,
      LinearLayout layLoading, LinearLayout layStepPatient, LinearLayout layStepPrescription,
      RelativeLayout layTop, ProgressBar progressBarLoading,
      RecyclerView recyclerViewPrescription, Spinner spinnerPatient, TextView txtErrorMsg,
      TextView txtToolbarTitle) {
    // _localFieldCount sets how many observable fields the base class tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStepNextPatient = btnStepNextPatient;
    this.btnStepNextPrescription = btnStepNextPrescription;
    this.btnStepPrevPrescription = btnStepPrevPrescription;
    this.imgBack = imgBack;
    this.layChoice = layChoice;
    this.layLoading = layLoading;
    this.layStepPatient = layStepPatient;
    this.layStepPrescription = layStepPrescription;
    this.layTop = layTop;
    this.progressBarLoading = progressBarLoading;
    this.recyclerViewPrescription = recyclerViewPrescription;
    this.spinnerPatient = spinnerPatient;
    this.txtErrorMsg = txtErrorMsg;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * Uses the default component. With attachToRoot true the new layout is added to root; otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static ActivityUploadedPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadedPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadedPresBinding>inflateInternal(inflater, R.layout.activity_uploaded_pres, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadedPresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must place getRoot()
    // in a window or view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadedPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadedPresBinding>inflateInternal(inflater, R.layout.activity_uploaded_pres, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_uploaded_pres, for example one passed to
   * setContentView, instead of inflating a second copy.
   */
  public static ActivityUploadedPresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadedPresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only because the runtime builds this class for
    // R.layout.activity_uploaded_pres, so the view must come from that layout.
    return (ActivityUploadedPresBinding)bind(component, view, R.layout.activity_uploaded_pres);
  }
}
