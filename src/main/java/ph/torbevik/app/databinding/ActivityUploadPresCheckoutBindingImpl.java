/*
 * Supplies the concrete binding for activity_upload_pres_checkout by finding its views and passing
 * them to the abstract parent's constructor. A static map from view id to array slot drives
 * mapBindings, which walks the root's tree and fills a 75-slot array; the private constructor then
 * casts each slot and forwards it in the parent's parameter order. State is one dirty-flag long
 * guarded by synchronized(this). invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it to 0, and hasPendingBindings reports whether it is nonzero. No variables are stored
 * and no observable fields are watched, so a bind pass only clears the flag.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityUploadPresCheckoutBindingImpl extends ActivityUploadPresCheckoutBinding  {

    /**
     * Null means the layout has no included sub-layouts to map into the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's R.id to its slot in the array that mapBindings fills. A view whose id is
     * missing from this map never reaches a slot, so its field would receive null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer before any instance exists, and only read after
        // that.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 74 with no gaps; slot 0 is kept for the root. To add a view, give it
        // the next free slot, raise the 75 passed to mapBindings, and add a matching cast in the
        // private constructor.
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_toolbar_title, 3);
        sViewsWithIds.put(R.id.lay_step_pres, 4);
        sViewsWithIds.put(R.id.txt_attached_pres, 5);
        sViewsWithIds.put(R.id.recycler_view_upload_image, 6);
        sViewsWithIds.put(R.id.lay_upload_prescription, 7);
        sViewsWithIds.put(R.id.txt_upload_prescription, 8);
        sViewsWithIds.put(R.id.lay_sen_phy, 9);
        sViewsWithIds.put(R.id.lay_banner_top, 10);
        sViewsWithIds.put(R.id.viewPagerTopBanner, 11);
        sViewsWithIds.put(R.id.btn_step_prev_pres, 12);
        sViewsWithIds.put(R.id.btn_step_next_pres, 13);
        sViewsWithIds.put(R.id.btn_step_submit_pres, 14);
        sViewsWithIds.put(R.id.lay_step_patient, 15);
        sViewsWithIds.put(R.id.txt_patient_label, 16);
        sViewsWithIds.put(R.id.lay_step_name, 17);
        sViewsWithIds.put(R.id.lay_choice, 18);
        sViewsWithIds.put(R.id.spinner_category, 19);
        sViewsWithIds.put(R.id.lay_add_new, 20);
        sViewsWithIds.put(R.id.edit_first_name, 21);
        sViewsWithIds.put(R.id.edit_last_name, 22);
        sViewsWithIds.put(R.id.btn_step_prev_name, 23);
        sViewsWithIds.put(R.id.btn_step_next_name, 24);
        sViewsWithIds.put(R.id.lay_step_mobile, 25);
        sViewsWithIds.put(R.id.edit_mobile, 26);
        sViewsWithIds.put(R.id.btn_step_prev_mobile, 27);
        sViewsWithIds.put(R.id.btn_step_next_mobile, 28);
        sViewsWithIds.put(R.id.lay_step_age, 29);
        sViewsWithIds.put(R.id.edit_age, 30);
        sViewsWithIds.put(R.id.btn_step_prev_age, 31);
        sViewsWithIds.put(R.id.btn_step_next_age, 32);
        sViewsWithIds.put(R.id.lay_add_new222, 33);
        sViewsWithIds.put(R.id.edit_first_name2, 34);
        sViewsWithIds.put(R.id.edit_last_name2, 35);
        sViewsWithIds.put(R.id.edit_mobile2, 36);
        sViewsWithIds.put(R.id.edit_age2, 37);
        sViewsWithIds.put(R.id.spinner_gender, 38);
        sViewsWithIds.put(R.id.edit_disease, 39);
        sViewsWithIds.put(R.id.btn_step_prev_patient, 40);
        sViewsWithIds.put(R.id.btn_step_next_patient, 41);
        sViewsWithIds.put(R.id.btn_step_submit_patient, 42);
        sViewsWithIds.put(R.id.lay_step_physically, 43);
        sViewsWithIds.put(R.id.btn_check_phy_yes, 44);
        sViewsWithIds.put(R.id.btn_check_phy_no, 45);
        sViewsWithIds.put(R.id.lay_phy, 46);
        sViewsWithIds.put(R.id.layupload_phy_dis_id, 47);
        sViewsWithIds.put(R.id.relayoutupload_phy_dis_id, 48);
        sViewsWithIds.put(R.id.imageupload_phy_dis_id, 49);
        sViewsWithIds.put(R.id.lay_phy_dis_remove, 50);
        sViewsWithIds.put(R.id.layupload_phy_pur_id, 51);
        sViewsWithIds.put(R.id.relayoutupload_phy_pur_id, 52);
        sViewsWithIds.put(R.id.imageupload_phy_pur_id, 53);
        sViewsWithIds.put(R.id.lay_phy_pur_remove, 54);
        sViewsWithIds.put(R.id.btn_step_prev_physically, 55);
        sViewsWithIds.put(R.id.btn_step_next_physically, 56);
        sViewsWithIds.put(R.id.txt_phy_skip, 57);
        sViewsWithIds.put(R.id.lay_step_senior_citizen, 58);
        sViewsWithIds.put(R.id.btn_check_sen_yes, 59);
        sViewsWithIds.put(R.id.btn_check_sen_no, 60);
        sViewsWithIds.put(R.id.lay_sen, 61);
        sViewsWithIds.put(R.id.note_seniour_citizen, 62);
        sViewsWithIds.put(R.id.layupload_sen_dis_id, 63);
        sViewsWithIds.put(R.id.relayoutupload_sen_dis_id, 64);
        sViewsWithIds.put(R.id.imageupload_sen_dis_id, 65);
        sViewsWithIds.put(R.id.lay_sen_dis_remove, 66);
        sViewsWithIds.put(R.id.layupload_sen_pur_id, 67);
        sViewsWithIds.put(R.id.relayoutupload_sen_pur_id, 68);
        sViewsWithIds.put(R.id.imageupload_sen_pur_id, 69);
        sViewsWithIds.put(R.id.lay_sen_pur_remove, 70);
        sViewsWithIds.put(R.id.btn_step_prev_senior_citizen, 71);
        sViewsWithIds.put(R.id.btn_step_next_senior_citizen, 72);
        sViewsWithIds.put(R.id.txt_verify, 73);
        // 74 is the highest slot, so the array needs 75 entries once slot 0 is counted.
        sViewsWithIds.put(R.id.lay_loading, 74);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1L, every bit set, so the binding counts as pending even before the constructor
     * runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry used when the layout is bound. It resolves the views first, then hands the
     * array to the private constructor.
     */
    public ActivityUploadPresCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 75 equals the 74 id slots plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    private ActivityUploadPresCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange never handling any. Each cast
        // must match the real view type in the layout, otherwise construction fails with a
        // ClassCastException. For example, R.id.btn_check_phy_no maps to slot 45; bindings[45] is
        // the first view argument, so it lands in btnCheckPhyNo.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[36]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[49]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[53]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[65]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[69]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[73]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Slot 0 is the root view, which has no entry in sViewsWithIds, so it is read here
        // separately from the other views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so the base class can later find the binding
        // from that view.
        setRootTag(root);
        // Moves the flags from -1 to 1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the flag write and the read in hasPendingBindings and executeBindings see
        // one consistent value across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind scheduling in the base class does not run while
        // this object is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, so a call has no effect on the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind pass: no view property is set. hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
