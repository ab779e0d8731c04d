/*
 * Concrete binding for the ask-medicine layout, which declares no variables or expressions, so its
 * binding pass only clears the dirty flags. A static table gives each id'd view a slot in the
 * array that mapBindings fills. The private constructor reads those slots back and passes them to
 * the parent in the parent's argument order. Slot 0 holds the root RelativeLayout. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags, each touching it under the object's
 * lock.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ph.torbevik.app.R;

public class ActivityAskMedicineBindingImpl extends ActivityAskMedicineBinding {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 1 to 26. mapBindings stores each view it finds under that
     * slot, and the constructor reads slot 0 as the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.lay_step_name, 3);
        sViewsWithIds.put(R.id.edit_first_name, 4);
        sViewsWithIds.put(R.id.edit_last_name, 5);
        sViewsWithIds.put(R.id.btn_step_prev_name, 6);
        sViewsWithIds.put(R.id.btn_step_next_name, 7);
        sViewsWithIds.put(R.id.lay_step_mobile, 8);
        sViewsWithIds.put(R.id.edit_mobile, 9);
        sViewsWithIds.put(R.id.btn_step_prev_mobile, 10);
        sViewsWithIds.put(R.id.btn_step_next_mobile, 11);
        sViewsWithIds.put(R.id.lay_step_email, 12);
        sViewsWithIds.put(R.id.edit_email, 13);
        sViewsWithIds.put(R.id.btn_step_prev_email, 14);
        sViewsWithIds.put(R.id.btn_step_next_email, 15);
        sViewsWithIds.put(R.id.txt_email_skip, 16);
        sViewsWithIds.put(R.id.lay_step_medicine, 17);
        sViewsWithIds.put(R.id.edit_search_medicine, 18);
        sViewsWithIds.put(R.id.chip_group_main, 19);
        sViewsWithIds.put(R.id.edit_remark, 20);
        sViewsWithIds.put(R.id.btn_step_prev_message, 21);
        sViewsWithIds.put(R.id.btn_step_next_message, 22);
        sViewsWithIds.put(R.id.txt_edit, 23);
        sViewsWithIds.put(R.id.edit_symptoms, 24);
        sViewsWithIds.put(R.id.txt_submit, 25);
        sViewsWithIds.put(R.id.lay_loading, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAskMedicineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the root in slot 0 plus the 26 id slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAskMedicineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unpacks the slots in the parent's order. For example, the table puts btn_step_next_email
        // at 15, so bindings[15] is the first view argument. The count of 0 matches that nothing
        // observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[20]
            , (android.widget.AutoCompleteTextView) bindings[18]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root during mapping. setRootTag then attaches this
        // binding to the root, so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass. Here that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets. Any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time: with no observed fields, no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags only. With no expressions there is nothing to write into the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
