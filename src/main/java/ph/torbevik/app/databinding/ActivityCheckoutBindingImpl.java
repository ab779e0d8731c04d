/*
 * Binds the checkout screen's layout to typed view fields without using any bound variables. The
 * static table gives each view id in the layout a slot number. The public constructor passes that
 * table to mapBindings, which walks the view tree and fills an array of 119 slots. The private
 * constructor then casts each slot to its widget type for the superclass fields. There are no
 * variables or observable fields, so setVariable, onFieldChange and executeBindings do nothing
 * beyond the dirty-flag bookkeeping that invalidateAll starts and executeBindings clears.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ph.torbevik.app.R;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings; mapBindings
     * receives the null as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its index in the bindings array. It is filled once in the
     * static block and read by mapBindings during construction.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 118, and slot 0 is left for the root view. That is why the array
        // size passed to mapBindings is 119, one more than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must stay unique and must match the index that the private constructor reads.
        // If two ids shared a slot, one view would replace the other in the array, and a cast
        // below would then fail or bind the wrong view.
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.lay_main, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.txt_view_all_patient, 7);
        sViewsWithIds.put(R.id.txt_patient, 8);
        sViewsWithIds.put(R.id.txt_prescription, 9);
        sViewsWithIds.put(R.id.recycler_view_pres, 10);
        sViewsWithIds.put(R.id.txt_select_prescription, 11);
        sViewsWithIds.put(R.id.txt_add_patient, 12);
        sViewsWithIds.put(R.id.card_view_address, 13);
        sViewsWithIds.put(R.id.txt_view_all_address, 14);
        sViewsWithIds.put(R.id.txt_address, 15);
        sViewsWithIds.put(R.id.txt_add_address, 16);
        sViewsWithIds.put(R.id.lay_address, 17);
        sViewsWithIds.put(R.id.txt_new_address, 18);
        sViewsWithIds.put(R.id.txt_edit_address, 19);
        sViewsWithIds.put(R.id.lay_fast_delivery, 20);
        sViewsWithIds.put(R.id.check_same_day_urgent_delivery, 21);
        sViewsWithIds.put(R.id.check_same_day_delivery, 22);
        sViewsWithIds.put(R.id.txt_due_delivery_message, 23);
        sViewsWithIds.put(R.id.txt_fast_delivery_terms, 24);
        sViewsWithIds.put(R.id.txt_disclaimer, 25);
        sViewsWithIds.put(R.id.card_view_payment_method, 26);
        sViewsWithIds.put(R.id.check_wallet, 27);
        sViewsWithIds.put(R.id.txt_wallet, 28);
        sViewsWithIds.put(R.id.iv_minimum_amount, 29);
        sViewsWithIds.put(R.id.txt_instantdiscount, 30);
        sViewsWithIds.put(R.id.txt_gmcash, 31);
        sViewsWithIds.put(R.id.txt_wallet_note, 32);
        sViewsWithIds.put(R.id.radioGroupPaymentMethod, 33);
        sViewsWithIds.put(R.id.rb_cod, 34);
        sViewsWithIds.put(R.id.rb_online, 35);
        sViewsWithIds.put(R.id.txt_option_pay, 36);
        sViewsWithIds.put(R.id.txt_total_pay, 37);
        sViewsWithIds.put(R.id.lay_getway_option, 38);
        sViewsWithIds.put(R.id.lay_pay_option, 39);
        sViewsWithIds.put(R.id.txt_other_options, 40);
        sViewsWithIds.put(R.id.radioGroupGetwayOption, 41);
        sViewsWithIds.put(R.id.rb_paynamics, 42);
        sViewsWithIds.put(R.id.rb_tendopay, 43);
        sViewsWithIds.put(R.id.rb_billease, 44);
        sViewsWithIds.put(R.id.rb_dragonpay, 45);
        sViewsWithIds.put(R.id.rb_paymongo, 46);
        sViewsWithIds.put(R.id.clPaymongoOptions, 47);
        sViewsWithIds.put(R.id.spinnerPaymongoOption, 48);
        sViewsWithIds.put(R.id.clCreditDebitCard, 49);
        sViewsWithIds.put(R.id.txtTitle, 50);
        sViewsWithIds.put(R.id.llCardNo_, 51);
        sViewsWithIds.put(R.id.edtPaymongoCardNo, 52);
        sViewsWithIds.put(R.id.edtPaymongoCardCvv, 53);
        sViewsWithIds.put(R.id.edtPaymongoCardExpiry, 54);
        sViewsWithIds.put(R.id.edtPaymongoCardBankCode, 55);
        sViewsWithIds.put(R.id.txt_note_tendo_pay, 56);
        sViewsWithIds.put(R.id.card_view_apply_coupon, 57);
        sViewsWithIds.put(R.id.et_coupon, 58);
        // Example of the id-to-slot link: applycoupon is put at slot 59, and the first view
        // argument passed to the superclass is bindings[59] cast to LinearLayout.
        sViewsWithIds.put(R.id.applycoupon, 59);
        sViewsWithIds.put(R.id.txt_remove_coupon_code, 60);
        sViewsWithIds.put(R.id.txt_coupon_msg, 61);
        sViewsWithIds.put(R.id.txt_coupon_save_msg, 62);
        sViewsWithIds.put(R.id.txt_remove_coupon, 63);
        sViewsWithIds.put(R.id.card_view_items, 64);
        sViewsWithIds.put(R.id.recycler_view_cart, 65);
        sViewsWithIds.put(R.id.txt_cart_sub_total, 66);
        sViewsWithIds.put(R.id.view_tax, 67);
        sViewsWithIds.put(R.id.txt_cart_tax, 68);
        sViewsWithIds.put(R.id.view_delivery_charge, 69);
        sViewsWithIds.put(R.id.txt_cart_delivery_charge, 70);
        sViewsWithIds.put(R.id.view_grand_total, 71);
        sViewsWithIds.put(R.id.txt_label_cart_grand_total, 72);
        sViewsWithIds.put(R.id.txt_cart_grand_total, 73);
        sViewsWithIds.put(R.id.lay_membership_discount, 74);
        sViewsWithIds.put(R.id.view_membership_discount, 75);
        sViewsWithIds.put(R.id.txt_label_membership_discount, 76);
        sViewsWithIds.put(R.id.txt_membership_discount, 77);
        sViewsWithIds.put(R.id.lay_coupon_discount, 78);
        sViewsWithIds.put(R.id.view_coupon_discount, 79);
        sViewsWithIds.put(R.id.txt_cart_coupon_discount, 80);
        sViewsWithIds.put(R.id.lay_grand_total_after_coupon, 81);
        sViewsWithIds.put(R.id.view_grand_total_after_coupon, 82);
        sViewsWithIds.put(R.id.txt_label_cart_grand_total_after_coupon, 83);
        sViewsWithIds.put(R.id.txt_cart_grand_total_after_coupon, 84);
        sViewsWithIds.put(R.id.lay_gm_super_cash, 85);
        sViewsWithIds.put(R.id.view_gm_super_cash, 86);
        sViewsWithIds.put(R.id.txt_label_gm_super_cash, 87);
        sViewsWithIds.put(R.id.txt_gm_super_cash, 88);
        sViewsWithIds.put(R.id.lay_gm_cash, 89);
        sViewsWithIds.put(R.id.view_gm_cash, 90);
        sViewsWithIds.put(R.id.txt_label_gm_cash, 91);
        sViewsWithIds.put(R.id.txt_gm_cash, 92);
        sViewsWithIds.put(R.id.lay_net_payable, 93);
        sViewsWithIds.put(R.id.view_net_payable, 94);
        sViewsWithIds.put(R.id.txt_label_net_payable, 95);
        sViewsWithIds.put(R.id.txt_net_payable, 96);
        sViewsWithIds.put(R.id.lay_membership_cashback, 97);
        sViewsWithIds.put(R.id.view_membership_cashback, 98);
        sViewsWithIds.put(R.id.txt_label_membership_cashback, 99);
        sViewsWithIds.put(R.id.txt_membership_cashback, 100);
        sViewsWithIds.put(R.id.lay_cashback, 101);
        sViewsWithIds.put(R.id.view_cashback, 102);
        sViewsWithIds.put(R.id.txt_label_cashback, 103);
        sViewsWithIds.put(R.id.txt_cashback, 104);
        sViewsWithIds.put(R.id.txt_yousave, 105);
        sViewsWithIds.put(R.id.txt_yousave_membership, 106);
        sViewsWithIds.put(R.id.card_view_refill, 107);
        sViewsWithIds.put(R.id.check_refill, 108);
        sViewsWithIds.put(R.id.card_view_free_doctor_consult, 109);
        sViewsWithIds.put(R.id.check_free_doctor_consult, 110);
        sViewsWithIds.put(R.id.card_view_refill_date, 111);
        sViewsWithIds.put(R.id.edit_refill_date, 112);
        sViewsWithIds.put(R.id.txt_sms_otp_msg, 113);
        sViewsWithIds.put(R.id.edit_otp, 114);
        sViewsWithIds.put(R.id.txt_place, 115);
        sViewsWithIds.put(R.id.lay_loading, 116);
        sViewsWithIds.put(R.id.progressBarLoading, 117);
        // The highest slot is 118, which sets the 119-entry size used by the public constructor.
        sViewsWithIds.put(R.id.txt_error_msg, 118);
    }

    /**
     * Used when inflating the layout. Java requires this(...) to be the first statement, so the
     * slot array is built inside the argument expression and reaches the private constructor
     * already filled.
     */
    public ActivityCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 119 covers slots 0 through 118. A smaller count would leave no room for the highest
        // slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 119, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Each cast must match the widget class in the layout,
     * otherwise a ClassCastException is thrown while the arguments are evaluated.
     */
    private ActivityCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange never reports a change. The arguments follow the superclass parameter
        // order, not slot order. bindings[0] is the root view, which mapBindings fills without an
        // entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[59]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[109]
            , (androidx.cardview.widget.CardView) bindings[64]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[107]
            , (androidx.cardview.widget.CardView) bindings[111]
            , (android.widget.CheckBox) bindings[110]
            , (android.widget.CheckBox) bindings[108]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.EditText) bindings[114]
            , (android.widget.EditText) bindings[112]
            , (android.widget.EditText) bindings[55]
            , (android.widget.EditText) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[58]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[117]
            , (android.widget.RadioGroup) bindings[41]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Spinner) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.view.View) bindings[102]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[86]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[98]
            , (android.view.View) bindings[75]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[67]
            );
        // Clears the tag on reLayMain, so the tag mapBindings used to locate this view does not
        // stay on it once the view is bound to a field.
        this.reLayMain.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to its
        // binding instance.
        setRootTag(root);
        // Must run last: the fields are assigned by now, so marking everything dirty and
        // scheduling a rebind is safe.
        invalidateAll();
    }

    /**
     * Setting bit 0 records that a full rebind is needed. The lock keeps the write consistent with
     * hasPendingBindings and executeBindings, which read and clear the same flags. requestRebind
     * is called after the lock is released, so scheduling does not hold this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, after invalidateAll and before
     * executeBindings runs. The flag is read under the lock, and the false result is returned
     * after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding holds no variables, so the id and value are ignored and true is returned for
     * every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, because the constructor passed 0, so no change is ever
     * reported and no rebind comes from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No values are written to views. The only effect is clearing the dirty flags, which makes
     * hasPendingBindings return false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the flags to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
