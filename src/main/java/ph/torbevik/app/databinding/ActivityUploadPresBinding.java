/*
 * Holds typed references to the views of the activity_upload_pres layout and offers static
 * factories that either inflate that layout or attach to a copy of it that is already inflated.
 * Every inflate and bind overload ends in a ViewDataBinding helper that receives this layout's
 * resource id, so the object returned has had its final view fields filled by the concrete
 * subclass constructor. No binding variables or expression logic are declared here. The fields are
 * set once in the constructor and never reassigned, so code holding this object reads views
 * directly instead of calling findViewById.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each field is final and NonNull, so a subclass constructor has to supply every one of them
 * exactly once through the parameter list below.
 */
public abstract class ActivityUploadPresBinding extends ViewDataBinding {
  /**
   * The yes/no choice views for the Phy question are TextViews, not buttons, and no listener is
   * set here, so any click handling is attached by the code that owns this binding.
   */
  @NonNull
  public final TextView btnCheckPhyNo;

  @NonNull
  public final TextView btnCheckPhyYes;

  /**
   * Same yes/no pairing as the Phy pair above, for the Sen question.
   */
  @NonNull
  public final TextView btnCheckSenNo;

  @NonNull
  public final TextView btnCheckSenYes;

  /**
   * There is one next view per step container: Age, Mobile, Name, Patient, Physically, Pres and
   * SeniorCitizen. These suffixes match the seven layStep fields one to one, and the prev group
   * below uses the same seven suffixes.
   */
  @NonNull
  public final TextView btnStepNextAge;

  @NonNull
  public final TextView btnStepNextMobile;

  @NonNull
  public final TextView btnStepNextName;

  @NonNull
  public final TextView btnStepNextPatient;

  @NonNull
  public final TextView btnStepNextPhysically;

  @NonNull
  public final TextView btnStepNextPres;

  @NonNull
  public final TextView btnStepNextSeniorCitizen;

  @NonNull
  public final TextView btnStepPrevAge;

  @NonNull
  public final TextView btnStepPrevMobile;

  @NonNull
  public final TextView btnStepPrevName;

  @NonNull
  public final TextView btnStepPrevPatient;

  @NonNull
  public final TextView btnStepPrevPhysically;

  @NonNull
  public final TextView btnStepPrevPres;

  @NonNull
  public final TextView btnStepPrevSeniorCitizen;

  /**
   * Only the Patient and Pres steps have a submit view; the other five steps expose just prev and
   * next.
   */
  @NonNull
  public final TextView btnStepSubmitPatient;

  @NonNull
  public final TextView btnStepSubmitPres;

  /**
   * Age, first name, last name and mobile each have two edit fields, a plain one and one with the
   * 2 suffix. They are separate views with their own ids, and nothing in this binding copies text
   * from one to the other.
   */
  @NonNull
  public final EditText editAge;

  @NonNull
  public final EditText editAge2;

  @NonNull
  public final EditText editDisease;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editFirstName2;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editLastName2;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editMobile2;

  /**
   * The four image views form a grid of Phy/Sen by Dis/Pur. Each has a matching layupload,
   * relayoutupload and Remove container carrying the same pair of suffixes, so changing one cell
   * means touching all four of its fields.
   */
  @NonNull
  public final RoundedImageView imageuploadPhyDisId;

  @NonNull
  public final RoundedImageView imageuploadPhyPurId;

  @NonNull
  public final RoundedImageView imageuploadSenDisId;

  @NonNull
  public final RoundedImageView imageuploadSenPurId;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layAddNew;

  @NonNull
  public final LinearLayout layAddNew222;

  @NonNull
  public final LinearLayout layBannerTop;

  @NonNull
  public final LinearLayout layChoice;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final LinearLayout layPhy;

  @NonNull
  public final LinearLayout layPhyDisRemove;

  @NonNull
  public final LinearLayout layPhyPurRemove;

  @NonNull
  public final LinearLayout laySen;

  @NonNull
  public final LinearLayout laySenDisRemove;

  @NonNull
  public final LinearLayout laySenPhy;

  @NonNull
  public final LinearLayout laySenPurRemove;

  @NonNull
  public final LinearLayout layStepAge;

  @NonNull
  public final LinearLayout layStepMobile;

  @NonNull
  public final LinearLayout layStepName;

  @NonNull
  public final LinearLayout layStepPatient;

  @NonNull
  public final LinearLayout layStepPhysically;

  @NonNull
  public final LinearLayout layStepPres;

  @NonNull
  public final LinearLayout layStepSeniorCitizen;

  /**
   * Field types mirror the view classes in the layout; layTop is the only RelativeLayout among the
   * lay containers. If a view's class changes in the XML, the field, the constructor parameter and
   * the subclass cast must change together, or the cast fails at runtime.
   */
  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout layUploadPrescription;

  @NonNull
  public final LinearLayout layuploadPhyDisId;

  @NonNull
  public final LinearLayout layuploadPhyPurId;

  @NonNull
  public final LinearLayout layuploadSenDisId;

  @NonNull
  public final LinearLayout layuploadSenPurId;

  @NonNull
  public final LinearLayout noteSeniourCitizen;

  /**
   * This is the binding's only list view. No adapter or layout manager is set here, so the owning
   * code must supply both before any item can appear.
   */
  @NonNull
  public final RecyclerView recyclerViewUploadImage;

  @NonNull
  public final RelativeLayout relayoutuploadPhyDisId;

  @NonNull
  public final RelativeLayout relayoutuploadPhyPurId;

  @NonNull
  public final RelativeLayout relayoutuploadSenDisId;

  @NonNull
  public final RelativeLayout relayoutuploadSenPurId;

  /**
   * Neither spinner is given an adapter by this binding, so any entries must come from elsewhere.
   */
  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final TextView txtAttachedPres;

  @NonNull
  public final TextView txtPatientLabel;

  @NonNull
  public final TextView txtPhySkip;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtUploadPrescription;

  @NonNull
  public final TextView txtVerify;

  /**
   * Like the RecyclerView, the pager gets no adapter in this class.
   */
  @NonNull
  public final ViewPager viewPagerTopBanner;

  /**
   * Each view argument is stored in the field of the same name. The parameters are positional and
   * must stay in step with the argument list built by the subclass. Swapping two parameters of the
   * same type, such as two TextViews, still compiles and silently binds the wrong view. A swap
   * between different types fails to compile at the subclass cast. _localFieldCount is the number
   * of observed local fields, and the subclass passes 0.
   */
  protected ActivityUploadPresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheckPhyNo, TextView btnCheckPhyYes, TextView btnCheckSenNo,
      TextView btnCheckSenYes, TextView btnStepNextAge, TextView btnStepNextMobile,
      TextView btnStepNextName, TextView btnStepNextPatient, TextView btnStepNextPhysically,
      TextView btnStepNextPres, TextView btnStepNextSeniorCitizen, TextView btnStepPrevAge,
      TextView btnStepPrevMobile, TextView btnStepPrevName, TextView btnStepPrevPatient,
      TextView btnStepPrevPhysically, TextView btnStepPrevPres, TextView btnStepPrevSeniorCitizen,
      TextView btnStepSubmitPatient, TextView btnStepSubmitPres, EditText editAge,
      EditText editAge2, EditText editDisease, EditText editFirstName, EditText editFirstName2,
      EditText editLastName, EditText editLastName2, EditText editMobile, EditText editMobile2,
      RoundedImageView imageuploadPhyDisId, RoundedImageView imageuploadPhyPurId,
      RoundedImageView imageuploadSenDisId, RoundedImageView imageuploadSenPurId, ImageView imgBack,
      LinearLayout layAddNew, LinearLayout layAddNew222, LinearLayout layBannerTop,
      LinearLayout layChoice, LinearLayout layLoading, LinearLayout layPhy,
      LinearLayout layPhyDisRemove, LinearLayout layPhyPurRemove, LinearLayout laySen,
      LinearLayout laySenDisRemove, LinearLayout laySenPhy, LinearLayout laySenPurRemove,
      LinearLayout layStepAge, LinearLayout layStepMobile, LinearLayout layStepName,
      LinearLayout layStepPatient, LinearLayout layStepPhysically, LinearLayout layStepPres,
      LinearLayout layStepSeniorCitizen, RelativeLayout layTop, LinearLayout layUploadPrescription,
      LinearLayout layuploadPhyDisId, LinearLayout layuploadPhyPurId,
      LinearLayout layuploadSenDisId, LinearLayout layuploadSenPurId,
      LinearLayout noteSeniourCitizen, RecyclerView recyclerViewUploadImage,
      RelativeLayout relayoutuploadPhyDisId, RelativeLayout relayoutuploadPhyPurId,
      RelativeLayout relayoutuploadSenDisId, RelativeLayout relayoutuploadSenPurId,
      Spinner spinnerCategory, Spinner spinnerGender, TextView txtAttachedPres,
      TextView txtPatientLabel, TextView txtPhySkip, TextView txtToolbarTitle,
      TextView txtUploadPrescription, TextView txtVerify, ViewPager viewPagerTopBanner) {
    // The superclass must receive the component, the root view and the field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckPhyNo = btnCheckPhyNo;
    this.btnCheckPhyYes = btnCheckPhyYes;
    this.btnCheckSenNo = btnCheckSenNo;
    this.btnCheckSenYes = btnCheckSenYes;
    this.btnStepNextAge = btnStepNextAge;
    this.btnStepNextMobile = btnStepNextMobile;
    this.btnStepNextName = btnStepNextName;
    this.btnStepNextPatient = btnStepNextPatient;
    this.btnStepNextPhysically = btnStepNextPhysically;
    this.btnStepNextPres = btnStepNextPres;
    this.btnStepNextSeniorCitizen = btnStepNextSeniorCitizen;
    this.btnStepPrevAge = btnStepPrevAge;
    this.btnStepPrevMobile = btnStepPrevMobile;
    this.btnStepPrevName = btnStepPrevName;
    this.btnStepPrevPatient = btnStepPrevPatient;
    this.btnStepPrevPhysically = btnStepPrevPhysically;
    this.btnStepPrevPres = btnStepPrevPres;
    this.btnStepPrevSeniorCitizen = btnStepPrevSeniorCitizen;
    this.btnStepSubmitPatient = btnStepSubmitPatient;
    this.btnStepSubmitPres = btnStepSubmitPres;
    this.editAge = editAge;
    this.editAge2 = editAge2;
    this.editDisease = editDisease;
    this.editFirstName = editFirstName;
    this.editFirstName2 = editFirstName2;
    this.editLastName = editLastName;
    this.editLastName2 = editLastName2;
    this.editMobile = editMobile;
    this.editMobile2 = editMobile2;
    this.imageuploadPhyDisId = imageuploadPhyDisId;
    this.imageuploadPhyPurId = imageuploadPhyPurId;
    this.imageuploadSenDisId = imageuploadSenDisId;
    this.imageuploadSenPurId = imageuploadSenPurId;
    this.imgBack = imgBack;
    this.layAddNew = layAddNew;
    this.layAddNew222 = layAddNew222;
    this.layBannerTop = layBannerTop;
    this.layChoice = layChoice;
    this.layLoading = layLoading;
    this.layPhy = layPhy;
    this.layPhyDisRemove = layPhyDisRemove;
    this.layPhyPurRemove = layPhyPurRemove;
    this.laySen = laySen;
    this.laySenDisRemove = laySenDisRemove;
    this.laySenPhy = laySenPhy;
    this.laySenPurRemove = laySenPurRemove;
    this.layStepAge = layStepAge;
    this.layStepMobile = layStepMobile;
    this.layStepName = layStepName;
    this.layStepPatient = layStepPatient;
    this.layStepPhysically = layStepPhysically;
    this.layStepPres = layStepPres;
    this.layStepSeniorCitizen = layStepSeniorCitizen;
    this.layTop = layTop;
    this.layUploadPrescription = layUploadPrescription;
    this.layuploadPhyDisId = layuploadPhyDisId;
    this.layuploadPhyPurId = layuploadPhyPurId;
    this.layuploadSenDisId = layuploadSenDisId;
    this.layuploadSenPurId = layuploadSenPurId;
    this.noteSeniourCitizen = noteSeniourCitizen;
    this.recyclerViewUploadImage = recyclerViewUploadImage;
    this.relayoutuploadPhyDisId = relayoutuploadPhyDisId;
    this.relayoutuploadPhyPurId = relayoutuploadPhyPurId;
    this.relayoutuploadSenDisId = relayoutuploadSenDisId;
    this.relayoutuploadSenPurId = relayoutuploadSenPurId;
    this.spinnerCategory = spinnerCategory;
    this.spinnerGender = spinnerGender;
    this.txtAttachedPres = txtAttachedPres;
    this.txtPatientLabel = txtPatientLabel;
    this.txtPhySkip = txtPhySkip;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtUploadPrescription = txtUploadPrescription;
    this.txtVerify = txtVerify;
    this.viewPagerTopBanner = viewPagerTopBanner;
  }

  /**
   * Delegates with whatever component DataBindingUtil holds as its default, which is null unless
   * setDefaultComponent was called. attachToRoot follows LayoutInflater: when true the inflated
   * tree is added to root, and when false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityUploadPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_upload_pres, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUploadPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and returns the
    // layout's concrete binding, typed here as this abstract class.
    return ViewDataBinding.<ActivityUploadPresBinding>inflateInternal(inflater, ph.torbevik.app.R.layout.activity_upload_pres, root, attachToRoot, component);
  }

  /**
   * For callers with no parent: this is the same as passing a null root and attachToRoot false, as
   * the overload below does.
   */
  @NonNull
  public static ActivityUploadPresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_upload_pres, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUploadPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPresBinding>inflateInternal(inflater, ph.torbevik.app.R.layout.activity_upload_pres, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_upload_pres instead of inflating a new one.
   * The view passed is expected to be the root of that layout.
   */
  public static ActivityUploadPresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUploadPresBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks the binding up by this layout id and returns ViewDataBinding,
    // hence the downcast.
    return (ActivityUploadPresBinding)bind(component, view, ph.torbevik.app.R.layout.activity_upload_pres);
  }
}
