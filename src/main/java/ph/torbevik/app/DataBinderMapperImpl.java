/*
 * Maps Android layout resource ids to the binding classes used by data binding, and maps in the
 * other direction as well. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to get a small
 * local number from 1 to 24. That number picks a switch case, which checks the root view's tag and
 * then builds the matching binding. getLayoutId reverses the path, turning a tag string into a
 * layout resource id through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its
 * name. All tables are static and filled during class initialization, so every layout must appear
 * consistently in the constants, the switch and both lookups.
 */
package ph.torbevik.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ph.torbevik.app.databinding.ActivityAccountDetailsBindingImpl;
import ph.torbevik.app.databinding.ActivityAskMedicineBindingImpl;
import ph.torbevik.app.databinding.ActivityCheckoutBindingImpl;
import ph.torbevik.app.databinding.ActivityConsultDoctorBindingImpl;
import ph.torbevik.app.databinding.ActivityLabTestBindingImpl;
import ph.torbevik.app.databinding.ActivityLocationBindingImpl;
import ph.torbevik.app.databinding.ActivityMainBindingImpl;
import ph.torbevik.app.databinding.ActivityOrderDetailBindingImpl;
import ph.torbevik.app.databinding.ActivityOrderMedicinesBindingImpl;
import ph.torbevik.app.databinding.ActivityPaymentOptionBindingImpl;
import ph.torbevik.app.databinding.ActivityProductDetailBindingImpl;
import ph.torbevik.app.databinding.ActivityReferredCustomersBindingImpl;
import ph.torbevik.app.databinding.ActivitySignUpBindingImpl;
import ph.torbevik.app.databinding.ActivitySignUpGoogleBindingImpl;
import ph.torbevik.app.databinding.ActivityUploadPresBindingImpl;
import ph.torbevik.app.databinding.ActivityUploadPresCheckoutBindingImpl;
import ph.torbevik.app.databinding.ActivityUploadedPresBindingImpl;
import ph.torbevik.app.databinding.ActivityWalletBindingImpl;
import ph.torbevik.app.databinding.ActivityWalletReferralBindingImpl;
import ph.torbevik.app.databinding.ActivityWalletUserBindingImpl;
import ph.torbevik.app.databinding.ActivityWithdrawalCoinsBindingImpl;
import ph.torbevik.app.databinding.HomeButtonsBindingImpl;
import ph.torbevik.app.databinding.HomeStaticCardGridBindingImpl;
import ph.torbevik.app.databinding.LayoutHomeButtonsBindingImpl;

/**
 * Holds no instance state, so every instance answers the same way and any number of instances can
 * be created. collectDependencies pairs this mapper with the base adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key. The value 0
   * therefore means "not handled here", and the "> 0" checks in both getDataBinder overloads
   * depend on every constant staying positive and unique.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYASKMEDICINE = 2;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 3;

  private static final int LAYOUT_ACTIVITYCONSULTDOCTOR = 4;

  private static final int LAYOUT_ACTIVITYLABTEST = 5;

  private static final int LAYOUT_ACTIVITYLOCATION = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYORDERMEDICINES = 9;

  private static final int LAYOUT_ACTIVITYPAYMENTOPTION = 10;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 11;

  private static final int LAYOUT_ACTIVITYREFERREDCUSTOMERS = 12;

  private static final int LAYOUT_ACTIVITYSIGNUP = 13;

  private static final int LAYOUT_ACTIVITYSIGNUPGOOGLE = 14;

  private static final int LAYOUT_ACTIVITYUPLOADPRES = 15;

  private static final int LAYOUT_ACTIVITYUPLOADPRESCHECKOUT = 16;

  private static final int LAYOUT_ACTIVITYUPLOADEDPRES = 17;

  private static final int LAYOUT_ACTIVITYWALLET = 18;

  private static final int LAYOUT_ACTIVITYWALLETREFERRAL = 19;

  private static final int LAYOUT_ACTIVITYWALLETUSER = 20;

  private static final int LAYOUT_ACTIVITYWITHDRAWALCOINS = 21;

  private static final int LAYOUT_HOMEBUTTONS = 22;

  private static final int LAYOUT_HOMESTATICCARDGRID = 23;

  private static final int LAYOUT_LAYOUTHOMEBUTTONS = 24;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 24 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout added here also needs a switch case and an InnerLayoutIdLookup entry, or its lookups
    // will disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_details, LAYOUT_ACTIVITYACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_medicine, LAYOUT_ACTIVITYASKMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_doctor, LAYOUT_ACTIVITYCONSULTDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lab_test, LAYOUT_ACTIVITYLABTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_medicines, LAYOUT_ACTIVITYORDERMEDICINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_option, LAYOUT_ACTIVITYPAYMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referred_customers, LAYOUT_ACTIVITYREFERREDCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_google, LAYOUT_ACTIVITYSIGNUPGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_pres, LAYOUT_ACTIVITYUPLOADPRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_pres_checkout, LAYOUT_ACTIVITYUPLOADPRESCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uploaded_pres, LAYOUT_ACTIVITYUPLOADEDPRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_referral, LAYOUT_ACTIVITYWALLETREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_user, LAYOUT_ACTIVITYWALLETUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_coins, LAYOUT_ACTIVITYWITHDRAWALCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_buttons, LAYOUT_HOMEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_static_card_grid, LAYOUT_HOMESTATICCARDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_buttons, LAYOUT_LAYOUTHOMEBUTTONS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A known layout resolves to its constant, for example R.layout.activity_checkout gives 3,
    // which selects the checkout case. An unknown id gives 0, skips the whole block and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout requires a tag on the root view. A null tag throws a RuntimeException
      // before any case runs, so the failure is never silent.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the string "layout/<layout name>_0". equals is called on
      // the literal, so a tag that is not a String simply fails to match and ends in that case's
      // IllegalArgumentException, which includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTDETAILS: {
          if ("layout/activity_account_details_0".equals(tag)) {
            // Builds a new binding on each call from the passed component and view. Nothing is
            // cached, so two calls for the same view give two distinct objects.
            return new ActivityAccountDetailsBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names another layout or variant. The
          // tag appears in the message to make the mismatch visible.
          throw new IllegalArgumentException("The tag for activity_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKMEDICINE: {
          if ("layout/activity_ask_medicine_0".equals(tag)) {
            return new ActivityAskMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_checkout_0".equals(tag)) {
            return new ActivityCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSULTDOCTOR: {
          if ("layout/activity_consult_doctor_0".equals(tag)) {
            return new ActivityConsultDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consult_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABTEST: {
          if ("layout/activity_lab_test_0".equals(tag)) {
            return new ActivityLabTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lab_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMEDICINES: {
          if ("layout/activity_order_medicines_0".equals(tag)) {
            return new ActivityOrderMedicinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_medicines is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTOPTION: {
          if ("layout/activity_payment_option_0".equals(tag)) {
            return new ActivityPaymentOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERREDCUSTOMERS: {
          if ("layout/activity_referred_customers_0".equals(tag)) {
            return new ActivityReferredCustomersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referred_customers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPGOOGLE: {
          if ("layout/activity_sign_up_google_0".equals(tag)) {
            return new ActivitySignUpGoogleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_google is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPRES: {
          if ("layout/activity_upload_pres_0".equals(tag)) {
            return new ActivityUploadPresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_pres is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPRESCHECKOUT: {
          if ("layout/activity_upload_pres_checkout_0".equals(tag)) {
            return new ActivityUploadPresCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_pres_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADEDPRES: {
          if ("layout/activity_uploaded_pres_0".equals(tag)) {
            return new ActivityUploadedPresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uploaded_pres is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETREFERRAL: {
          if ("layout/activity_wallet_referral_0".equals(tag)) {
            return new ActivityWalletReferralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETUSER: {
          if ("layout/activity_wallet_user_0".equals(tag)) {
            return new ActivityWalletUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALCOINS: {
          if ("layout/activity_withdrawal_coins_0".equals(tag)) {
            return new ActivityWithdrawalCoinsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBUTTONS: {
          if ("layout/home_buttons_0".equals(tag)) {
            return new HomeButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESTATICCARDGRID: {
          if ("layout/home_static_card_grid_0".equals(tag)) {
            return new HomeStaticCardGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_static_card_grid is invalid. Received: " + tag);
        }
        // Last of the 24 cases. Each value from the lookup table has a case here, and each case
        // either returns or throws, so a known layout cannot fall through to the null below.
        case  LAYOUT_LAYOUTHOMEBUTTONS: {
          if ("layout/layout_home_buttons_0".equals(tag)) {
            return new LayoutHomeButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_buttons is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, telling
    // the caller that this mapper does not handle that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles the array form. A null or empty array returns null before any lookup, which also
    // makes the later views[0] access safe.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null tag still throws for a known layout, just as
      // in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. Every known layout with a tagged first view therefore falls
      // through to return null, so none of the 24 layouts is bound through the array form.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once. 0 is also the answer for any tag not in the table, so callers
    // see a single "unknown" value.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_main_0" yields R.layout.activity_main. An unknown string
    // yields a null Integer, and the explicit null check matters because unboxing null directly
    // would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys. Only id 0 is stored, so 0 gives "_all" and
    // every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency. A new list holding a new base adapters mapper
    // instance is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. Its static table is filled on first access to sKeys and not when
   * DataBinderMapperImpl itself loads, so convertBrIdToString pays that cost only when first used.
   */
  private static class InnerBrLookup {
    /**
     * Maps BR ids to names. The only entry is id 0, named "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are R.layout
     * ids. If a tag string changes, it must change here and in the matching switch case together,
     * or getLayoutId and getDataBinder will disagree. Like InnerBrLookup, this table is filled on
     * the first getLayoutId call, and the capacity of 24 matches its entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_account_details_0", R.layout.activity_account_details);
      sKeys.put("layout/activity_ask_medicine_0", R.layout.activity_ask_medicine);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_consult_doctor_0", R.layout.activity_consult_doctor);
      sKeys.put("layout/activity_lab_test_0", R.layout.activity_lab_test);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_medicines_0", R.layout.activity_order_medicines);
      sKeys.put("layout/activity_payment_option_0", R.layout.activity_payment_option);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_referred_customers_0", R.layout.activity_referred_customers);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_sign_up_google_0", R.layout.activity_sign_up_google);
      sKeys.put("layout/activity_upload_pres_0", R.layout.activity_upload_pres);
      sKeys.put("layout/activity_upload_pres_checkout_0", R.layout.activity_upload_pres_checkout);
      sKeys.put("layout/activity_uploaded_pres_0", R.layout.activity_uploaded_pres);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_referral_0", R.layout.activity_wallet_referral);
      sKeys.put("layout/activity_wallet_user_0", R.layout.activity_wallet_user);
      sKeys.put("layout/activity_withdrawal_coins_0", R.layout.activity_withdrawal_coins);
      sKeys.put("layout/home_buttons_0", R.layout.home_buttons);
      sKeys.put("layout/home_static_card_grid_0", R.layout.home_static_card_grid);
      sKeys.put("layout/layout_home_buttons_0", R.layout.layout_home_buttons);
    }
  }
}
