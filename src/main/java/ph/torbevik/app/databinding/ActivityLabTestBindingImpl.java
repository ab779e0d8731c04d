/*
 * Concrete data binding for activity_lab_test, with no variables and no observed fields. The
 * constructor has ViewDataBinding's mapBindings walk the inflated tree once, filling an array
 * whose slot 0 is the root and whose slots 1 to 26 are the views listed in sViewsWithIds. It then
 * passes those slots to the parent constructor. mDirtyFlags is guarded by synchronizing on this:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it, since there are no
 * expressions to evaluate.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityLabTestBindingImpl extends ActivityLabTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root,
        // read below as mboundView0.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.lay_step_message, 17);
        sViewsWithIds.put(R.id.spinner_test_name, 18);
        sViewsWithIds.put(R.id.edit_barangay_name, 19);
        sViewsWithIds.put(R.id.edit_details, 20);
        sViewsWithIds.put(R.id.btn_step_prev_message, 21);
        sViewsWithIds.put(R.id.btn_step_next_message, 22);
        sViewsWithIds.put(R.id.txt_edit, 23);
        sViewsWithIds.put(R.id.edit_symptoms, 24);
        sViewsWithIds.put(R.id.txt_submit, 25);
        sViewsWithIds.put(R.id.lay_loading, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLabTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the 26 ids in sViewsWithIds plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLabTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot sViewsWithIds gave that view, in the parent's parameter order;
        // for example bindings[15] is btn_step_next_email and becomes btnStepNextEmail. The 0 is
        // the local field count, since no observables are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (ph.torbevik.app.activity.SearchableSpinner) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root by layout processing, then setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which later runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; the method reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
