/*
 * Fills the ActivityOrderDetailBinding fields from an inflated view tree and runs the binding
 * cycle for a layout with no variables or expressions. A static table maps each view ID to a slot
 * in an 81-entry array. The public constructor has ViewDataBinding.mapBindings walk the tree once
 * and fill that array, and the private constructor casts each slot to its widget type and passes
 * it up. The dirty flag is the only mutable state: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it without touching any view.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id value to the array slot where mapBindings stores that view. Slot 0 is kept for
     * the root layout, so numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.lay_main, 4);
        sViewsWithIds.put(R.id.card_view_detail, 5);
        sViewsWithIds.put(R.id.txt_order_id, 6);
        sViewsWithIds.put(R.id.img_gender, 7);
        sViewsWithIds.put(R.id.txt_place_on, 8);
        sViewsWithIds.put(R.id.txt_delivery_date, 9);
        sViewsWithIds.put(R.id.txt_total_amount, 10);
        sViewsWithIds.put(R.id.txt_order_status, 11);
        sViewsWithIds.put(R.id.lay_refill, 12);
        sViewsWithIds.put(R.id.txt_refill, 13);
        sViewsWithIds.put(R.id.lay_order_cancel_time, 14);
        sViewsWithIds.put(R.id.txt_order_cancel_time, 15);
        sViewsWithIds.put(R.id.lay_free_doctor_consult, 16);
        sViewsWithIds.put(R.id.txt_cancel_order, 17);
        // Worked example: R.id.card_view gets slot 18, and the private constructor reads
        // bindings[18] as its first CardView argument, which becomes the cardView field.
        sViewsWithIds.put(R.id.card_view, 18);
        sViewsWithIds.put(R.id.txt_patient, 19);
        sViewsWithIds.put(R.id.txt_prescription, 20);
        sViewsWithIds.put(R.id.recycler_view_pres, 21);
        sViewsWithIds.put(R.id.card_view_address, 22);
        sViewsWithIds.put(R.id.txt_address, 23);
        sViewsWithIds.put(R.id.txt_pincode, 24);
        sViewsWithIds.put(R.id.card_view_payment_method, 25);
        sViewsWithIds.put(R.id.txt_payment, 26);
        sViewsWithIds.put(R.id.txt_payment_status, 27);
        sViewsWithIds.put(R.id.txt_pay_now, 28);
        sViewsWithIds.put(R.id.txt_coupon_msg, 29);
        sViewsWithIds.put(R.id.txt_coupon_save_msg, 30);
        sViewsWithIds.put(R.id.card_view_items, 31);
        sViewsWithIds.put(R.id.recycler_view_cart, 32);
        sViewsWithIds.put(R.id.relay_sub_total, 33);
        sViewsWithIds.put(R.id.txt_cart_sub_total, 34);
        sViewsWithIds.put(R.id.relay_txt_total, 35);
        sViewsWithIds.put(R.id.view_tax, 36);
        sViewsWithIds.put(R.id.txt_cart_tax, 37);
        sViewsWithIds.put(R.id.relay_del_total, 38);
        sViewsWithIds.put(R.id.view_delivery_charge, 39);
        sViewsWithIds.put(R.id.txt_cart_delivery_charge, 40);
        sViewsWithIds.put(R.id.view_grand_total, 41);
        sViewsWithIds.put(R.id.txt_label_cart_grand_total, 42);
        sViewsWithIds.put(R.id.txt_cart_grand_total, 43);
        sViewsWithIds.put(R.id.lay_membership_discount, 44);
        sViewsWithIds.put(R.id.view_membership_dicount, 45);
        sViewsWithIds.put(R.id.txt_label_membership_dicount, 46);
        sViewsWithIds.put(R.id.txt_membership_dicount, 47);
        sViewsWithIds.put(R.id.lay_coupon_discount, 48);
        sViewsWithIds.put(R.id.view_coupon_discount, 49);
        sViewsWithIds.put(R.id.txt_cart_coupon_discount, 50);
        sViewsWithIds.put(R.id.lay_grand_total_after_coupon, 51);
        sViewsWithIds.put(R.id.view_grand_total_after_coupon, 52);
        sViewsWithIds.put(R.id.txt_label_cart_grand_total_after_coupon, 53);
        sViewsWithIds.put(R.id.txt_cart_grand_total_after_coupon, 54);
        sViewsWithIds.put(R.id.lay_wallet, 55);
        sViewsWithIds.put(R.id.view_relay_wallet_amount, 56);
        sViewsWithIds.put(R.id.txt_wallet_amount, 57);
        sViewsWithIds.put(R.id.lay_gm_cash, 58);
        sViewsWithIds.put(R.id.view_relay_wallet_getmeds_cash, 59);
        sViewsWithIds.put(R.id.txt_getmeds_cash_amount, 60);
        sViewsWithIds.put(R.id.lay_net_payable, 61);
        sViewsWithIds.put(R.id.view_relay_net_payable, 62);
        sViewsWithIds.put(R.id.txt_net_payable, 63);
        sViewsWithIds.put(R.id.lay_membership_cashback, 64);
        sViewsWithIds.put(R.id.view_membership_cashback, 65);
        sViewsWithIds.put(R.id.txt_label_membership_cashback, 66);
        sViewsWithIds.put(R.id.txt_membership_cashback, 67);
        sViewsWithIds.put(R.id.lay_cashback, 68);
        sViewsWithIds.put(R.id.view_cashback, 69);
        sViewsWithIds.put(R.id.label_cashback, 70);
        sViewsWithIds.put(R.id.txt_cashback, 71);
        sViewsWithIds.put(R.id.card_view_refill, 72);
        sViewsWithIds.put(R.id.txt_refill_required, 73);
        sViewsWithIds.put(R.id.txt_refill_date, 74);
        sViewsWithIds.put(R.id.txt_refil, 75);
        sViewsWithIds.put(R.id.txt_sms_otp_msg, 76);
        sViewsWithIds.put(R.id.edit_otp, 77);
        sViewsWithIds.put(R.id.lay_loading, 78);
        sViewsWithIds.put(R.id.progressBarLoading, 79);
        // Slot 80 is the highest in the table, which is why the array at the public constructor
        // has 81 entries.
        sViewsWithIds.put(R.id.txt_error_msg, 80);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * 81 is one more than the highest slot (80, txt_error_msg), so every index from 0 to 80 fits;
     * a new entry in the table needs this size raised to match.
     */
    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Lets mapBindings run once and still feed its array into super(), which has to be the first
     * statement. Each cast must match the widget's real class in the layout, or construction fails
     * with ClassCastException. The 0 means no observable fields are tracked, which is why
     * onFieldChange has nothing to handle.
     */
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[72]
            , (android.widget.EditText) bindings[77]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.ProgressBar) bindings[79]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[36]
            );
        // Slot 0 always holds the root view of the tree that mapBindings walked.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag so the marker that was there no longer stays on the
        // view.
        this.rootLayout.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Sets the dirty flag so the first binding pass is scheduled; with no expressions, that
        // pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock because hasPendingBindings and
        // executeBindings read or reset it under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings. For example, right after
     * invalidateAll the flag is 1 and this returns true; after the pass sets it to 0, it returns
     * false.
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
     * No variable is stored: any id and value are ignored and true is returned, so calling this
     * has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, nothing is observed, and returning false means a field change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag. With no expressions to evaluate, no view is written here, and
     * widget content is set by whoever holds the fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
