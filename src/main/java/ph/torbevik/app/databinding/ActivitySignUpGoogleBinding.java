/*
 * Declares the typed view fields for the Google sign-up layout and the static entry points that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_sign_up_google, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract: a subclass supplies the views by
 * calling the protected constructor, which only stores them in final fields.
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

public abstract class ActivitySignUpGoogleBinding extends ViewDataBinding {
  /**
   * Each of the six step panels has a Next control, held here as a TextView: email, message,
   * mobile, name, password and referral.
   */
  @NonNull
  public final TextView btnStepNextEmail;

  @NonNull
  public final TextView btnStepNextMessage;

  @NonNull
  public final TextView btnStepNextMobile;

  @NonNull
  public final TextView btnStepNextName;

  @NonNull
  public final TextView btnStepNextPassword;

  @NonNull
  public final TextView btnStepNextRefer;

  /**
   * The matching Prev controls for the same six steps, also plain TextViews.
   */
  @NonNull
  public final TextView btnStepPrevEmail;

  @NonNull
  public final TextView btnStepPrevMessage;

  @NonNull
  public final TextView btnStepPrevMobile;

  @NonNull
  public final TextView btnStepPrevName;

  @NonNull
  public final TextView btnStepPrevPassword;

  @NonNull
  public final TextView btnStepPrevRefer;

  /**
   * Text input for the message step, whose panel is layStepMessage.
   */
  @NonNull
  public final EditText editDetails;

  @NonNull
  public final EditText editEmail;

  /**
   * edit_email1 and edit_email2 are separate views from editEmail. The same pattern of an
   * unnumbered field plus fields numbered 1 and 2 repeats for first name, last name, mobile,
   * password and referral code.
   */
  @NonNull
  public final EditText editEmail1;

  @NonNull
  public final EditText editEmail2;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editFirstName1;

  @NonNull
  public final EditText editFirstName2;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editLastName1;

  @NonNull
  public final EditText editLastName2;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editMobile1;

  @NonNull
  public final EditText editMobile2;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPassword1;

  @NonNull
  public final EditText editPassword2;

  @NonNull
  public final EditText editReferralCode;

  @NonNull
  public final EditText editReferralCode1;

  @NonNull
  public final EditText editReferralCode2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layLoading;

  /**
   * There is one LinearLayout per step, and each is named after the step whose inputs and buttons
   * share that name.
   */
  @NonNull
  public final LinearLayout layStepEmail;

  @NonNull
  public final LinearLayout layStepMessage;

  @NonNull
  public final LinearLayout layStepMobile;

  @NonNull
  public final LinearLayout layStepName;

  @NonNull
  public final LinearLayout layStepPassword;

  @NonNull
  public final LinearLayout layStepRefer;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtEmailSkip;

  @NonNull
  public final TextView txtSubmit;

  /**
   * All parameters are positional and many share a type. A caller that swaps two TextView or
   * EditText arguments still compiles but stores the wrong view in the field. _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected ActivitySignUpGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStepNextEmail, TextView btnStepNextMessage, TextView btnStepNextMobile,
      TextView btnStepNextName, TextView btnStepNextPassword, TextView btnStepNextRefer,
      TextView btnStepPrevEmail, TextView btnStepPrevMessage, TextView btnStepPrevMobile,
      TextView btnStepPrevName, TextView btnStepPrevPassword, TextView btnStepPrevRefer,
      EditText editDetails, EditText editEmail, EditText editEmail1, EditText editEmail2,
      EditText editFirstName, EditText editFirstName1, EditText editFirstName2,
      EditText editLastName, EditText editLastName1, EditText editLastName2, EditText editMobile,
      EditText editMobile1, EditText editMobile2, EditText editPassword, EditText editPassword1,
      EditText editPassword2, EditText editReferralCode, EditText editReferralCode1,
      EditText editReferralCode2, ImageView imgBack, LinearLayout layLoading,
      LinearLayout layStepEmail, LinearLayout layStepMessage, LinearLayout layStepMobile,
      LinearLayout layStepName, LinearLayout layStepPassword, LinearLayout layStepRefer,
      RelativeLayout layTop, TextView txtBack, TextView txtEdit, TextView txtEmailSkip,
      TextView txtSubmit) {
    // Java requires the base class to record the component, root and field count before any view
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStepNextEmail = btnStepNextEmail;
    this.btnStepNextMessage = btnStepNextMessage;
    this.btnStepNextMobile = btnStepNextMobile;
    this.btnStepNextName = btnStepNextName;
    this.btnStepNextPassword = btnStepNextPassword;
    this.btnStepNextRefer = btnStepNextRefer;
    this.btnStepPrevEmail = btnStepPrevEmail;
    this.btnStepPrevMessage = btnStepPrevMessage;
    this.btnStepPrevMobile = btnStepPrevMobile;
    this.btnStepPrevName = btnStepPrevName;
    this.btnStepPrevPassword = btnStepPrevPassword;
    this.btnStepPrevRefer = btnStepPrevRefer;
    this.editDetails = editDetails;
    this.editEmail = editEmail;
    this.editEmail1 = editEmail1;
    this.editEmail2 = editEmail2;
    this.editFirstName = editFirstName;
    this.editFirstName1 = editFirstName1;
    this.editFirstName2 = editFirstName2;
    this.editLastName = editLastName;
    this.editLastName1 = editLastName1;
    this.editLastName2 = editLastName2;
    this.editMobile = editMobile;
    this.editMobile1 = editMobile1;
    this.editMobile2 = editMobile2;
    this.editPassword = editPassword;
    this.editPassword1 = editPassword1;
    this.editPassword2 = editPassword2;
    this.editReferralCode = editReferralCode;
    this.editReferralCode1 = editReferralCode1;
    this.editReferralCode2 = editReferralCode2;
    this.imgBack = imgBack;
    this.layLoading = layLoading;
    this.layStepEmail = layStepEmail;
    this.layStepMessage = layStepMessage;
    this.layStepMobile = layStepMobile;
    this.layStepName = layStepName;
    this.layStepPassword = layStepPassword;
    this.layStepRefer = layStepRefer;
    this.layTop = layTop;
    this.txtBack = txtBack;
    this.txtEdit = txtEdit;
    this.txtEmailSkip = txtEmailSkip;
    this.txtSubmit = txtSubmit;
  }

  /**
   * Uses the app's default DataBindingComponent, which is null unless one has been set.
   */
  @NonNull
  public static ActivitySignUpGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<ActivitySignUpGoogleBinding>inflateInternal(inflater, R.layout.activity_sign_up_google, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent, so the inflated root gets no layout params
    // from one.
    return ViewDataBinding.<ActivitySignUpGoogleBinding>inflateInternal(inflater, R.layout.activity_sign_up_google, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static ActivitySignUpGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  public static ActivitySignUpGoogleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning a binding for activity_sign_up_google. The view
    // passed in is expected to be the root of that layout.
    return (ActivitySignUpGoogleBinding)bind(component, view, R.layout.activity_sign_up_google);
  }
}
