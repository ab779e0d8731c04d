/*
 * Binds the payment-option screen's layout through the data binding library. A static table gives
 * each of 43 identified views a slot, the public constructor has the library fill a 44-slot array
 * from the inflated tree, and the private constructor casts each slot to a widget type and hands
 * it to the superclass. No variables or observable fields are bound, so the dirty-flag methods
 * only mark the binding as pending and schedule a pass that clears the flag. Each read or write of
 * mDirtyFlags synchronizes on the instance.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityPaymentOptionBindingImpl extends ActivityPaymentOptionBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, and the highest slot is 43, which is why the constructor asks for 44 slots; the count
     * must always exceed the highest slot used here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.lay_main, 3);
        sViewsWithIds.put(R.id.card_view_detail, 4);
        sViewsWithIds.put(R.id.txt_order_id, 5);
        sViewsWithIds.put(R.id.txt_total_amount, 6);
        sViewsWithIds.put(R.id.txt_place_on, 7);
        sViewsWithIds.put(R.id.card_view_payment_method, 8);
        sViewsWithIds.put(R.id.check_wallet, 9);
        sViewsWithIds.put(R.id.txt_wallet, 10);
        sViewsWithIds.put(R.id.txt_instantdiscount, 11);
        sViewsWithIds.put(R.id.txt_gmcash, 12);
        sViewsWithIds.put(R.id.radioGroupPaymentMethod, 13);
        sViewsWithIds.put(R.id.rb_cod, 14);
        sViewsWithIds.put(R.id.rb_online, 15);
        sViewsWithIds.put(R.id.txt_option_pay, 16);
        sViewsWithIds.put(R.id.txt_total_pay, 17);
        sViewsWithIds.put(R.id.lay_getway_option, 18);
        sViewsWithIds.put(R.id.lay_pay_option, 19);
        sViewsWithIds.put(R.id.radioGroupGetwayOption, 20);
        sViewsWithIds.put(R.id.rb_paynamics, 21);
        sViewsWithIds.put(R.id.rb_tendopay, 22);
        sViewsWithIds.put(R.id.rb_billease, 23);
        sViewsWithIds.put(R.id.txt_note_tendo_pay, 24);
        sViewsWithIds.put(R.id.card_view_items, 25);
        sViewsWithIds.put(R.id.view_grand_total, 26);
        sViewsWithIds.put(R.id.txt_label_cart_grand_total, 27);
        sViewsWithIds.put(R.id.txt_cart_grand_total, 28);
        sViewsWithIds.put(R.id.lay_gm_super_cash, 29);
        sViewsWithIds.put(R.id.view_gm_super_cash, 30);
        sViewsWithIds.put(R.id.txt_label_gm_super_cash, 31);
        sViewsWithIds.put(R.id.txt_gm_super_cash, 32);
        sViewsWithIds.put(R.id.lay_gm_cash, 33);
        sViewsWithIds.put(R.id.view_gm_cash, 34);
        sViewsWithIds.put(R.id.txt_label_gm_cash, 35);
        sViewsWithIds.put(R.id.txt_gm_cash, 36);
        sViewsWithIds.put(R.id.lay_net_payable, 37);
        sViewsWithIds.put(R.id.view_net_payable, 38);
        sViewsWithIds.put(R.id.txt_label_net_payable, 39);
        sViewsWithIds.put(R.id.txt_net_payable, 40);
        sViewsWithIds.put(R.id.txt_yousave, 41);
        sViewsWithIds.put(R.id.txt_pay_now, 42);
        sViewsWithIds.put(R.id.lay_loading, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPaymentOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and stores each view whose ID appears in sViewsWithIds
        // at its mapped slot, with the root at slot 0. sIncludes is null because no included
        // layouts need their own bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting. The other arguments follow the superclass constructor's parameter order, not
        // slot order: bindings[4] (card_view_detail) comes first and bindings[25]
        // (card_view_items) second. Each index must stay paired with its parameter, or a cast
        // fails or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[38]
            );
        // The root is not passed to the superclass, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag the library used to recognise this root while mapping views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from the view, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Field initializers have already run after the super call, so this replaces the all-ones
        // initial value of mDirtyFlags with a single bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no separate variables or fields to track.
                mDirtyFlags = 0x1L;
        }
        // requestRebind arranges for executeBindings to run later instead of binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or any invalidateAll until executeBindings has reset the
        // flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is reported as set, yet nothing is stored, since this class has no
        // field to receive a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so no change ever calls for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. With no expressions to evaluate, the
            // views keep whatever the activity sets on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
