/*
 * Declares typed fields for the ask-medicine screen. The screen is a step-by-step form with name,
 * mobile, email and medicine panels, each with previous and next buttons. The class is abstract
 * and extends ViewDataBinding: an instance comes from ViewDataBinding.inflateInternal or the
 * library's bind for R.layout.activity_ask_medicine. ActivityAskMedicineBindingImpl is the
 * concrete subclass here, and its constructor fills these fields from the views it resolves. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the deprecated ones
 * take the component directly.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import ph.torbevik.app.R;

public abstract class ActivityAskMedicineBinding extends ViewDataBinding {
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

  /**
   * A Material ChipGroup inside the medicine step. It is held here so callers can add or read
   * chips without looking it up.
   */
  @NonNull
  public final ChipGroup chipGroupMain;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editRemark;

  /**
   * An AutoCompleteTextView, unlike the other edit fields, so it can show suggestions as text is
   * typed.
   */
  @NonNull
  public final AutoCompleteTextView editSearchMedicine;

  @NonNull
  public final EditText editSymptoms;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layStepEmail;

  @NonNull
  public final LinearLayout layStepMedicine;

  @NonNull
  public final LinearLayout layStepMobile;

  @NonNull
  public final LinearLayout layStepName;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtEmailSkip;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Protected, so only subclasses build it. _localFieldCount goes straight to ViewDataBinding and
   * sets how many observable fields the binding tracks. The subclass here passes 0.
   */
  protected ActivityAskMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStepNextEmail, TextView btnStepNextMessage, TextView btnStepNextMobile,
      TextView btnStepNextName, TextView btnStepPrevEmail, TextView btnStepPrevMessage,
      TextView btnStepPrevMobile, TextView btnStepPrevName, ChipGroup chipGroupMain,
      EditText editEmail, EditText editFirstName, EditText editLastName, EditText editMobile,
      EditText editRemark, AutoCompleteTextView editSearchMedicine, EditText editSymptoms,
      ImageView imgBack, LinearLayout layLoading, LinearLayout layStepEmail,
      LinearLayout layStepMedicine, LinearLayout layStepMobile, LinearLayout layStepName,
      RelativeLayout layTop, TextView txtEdit, TextView txtEmailSkip, TextView txtSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStepNextEmail = btnStepNextEmail;
    this.btnStepNextMessage = btnStepNextMessage;
    this.btnStepNextMobile = btnStepNextMobile;
    this.btnStepNextName = btnStepNextName;
    this.btnStepPrevEmail = btnStepPrevEmail;
    this.btnStepPrevMessage = btnStepPrevMessage;
    this.btnStepPrevMobile = btnStepPrevMobile;
    this.btnStepPrevName = btnStepPrevName;
    this.chipGroupMain = chipGroupMain;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMobile = editMobile;
    this.editRemark = editRemark;
    this.editSearchMedicine = editSearchMedicine;
    this.editSymptoms = editSymptoms;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layStepEmail = layStepEmail;
    this.layStepMedicine = layStepMedicine;
    this.layStepMobile = layStepMobile;
    this.layStepName = layStepName;
    this.layTop = layTop;
    this.txtEdit = txtEdit;
    this.txtEmailSkip = txtEmailSkip;
    this.txtSubmit = txtSubmit;
  }

  /**
   * Uses the app-wide default component, which is null unless the app has set one through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityAskMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so only root, attachToRoot and the component vary. root and
   * attachToRoot keep their LayoutInflater meaning: with true, the new tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityAskMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskMedicineBinding>inflateInternal(inflater, R.layout.activity_ask_medicine, root, attachToRoot, component);
  }

  /**
   * Creates a detached tree, since the two-argument overload passes no parent and false for
   * attach.
   */
  @NonNull
  public static ActivityAskMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent, so the result has no layout params from a
    // container.
    return ViewDataBinding.<ActivityAskMedicineBinding>inflateInternal(inflater, R.layout.activity_ask_medicine, null, false, component);
  }

  /**
   * Binds an existing view with the default component. The view must be a tree built from
   * R.layout.activity_ask_medicine.
   */
  public static ActivityAskMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is given this layout id. The cast relies on it returning this class's
    // type for that layout.
    return (ActivityAskMedicineBinding)bind(component, view, R.layout.activity_ask_medicine);
  }
}
