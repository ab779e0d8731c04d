/*
 * Concrete data binding for activity_consult_doctor. A static table gives each of 24 view ids a
 * fixed slot, and mapBindings fills a 25-entry array from the root with the root itself in slot 0.
 * The private constructor then casts each slot to the type the base class expects. The layout has
 * no variables and no observed fields, so the dirty-flag methods only record and clear a pending
 * rebind, and executeBindings sets no view values.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityConsultDoctorBindingImpl extends ActivityConsultDoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so nothing is passed to mapBindings for them.
        sIncludes = null;
        // Each id is mapped to a fixed slot in the bindings array; slot 0 is the root and slots 1
        // to 24 feed the constructor below.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay in step with the bindings[n] casts in the private constructor;
        // img_back is slot 1 and becomes imgBack.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.txt_edit, 2);
        sViewsWithIds.put(R.id.lay_step_name, 3);
        sViewsWithIds.put(R.id.edit_first_name, 4);
        sViewsWithIds.put(R.id.edit_last_name, 5);
        sViewsWithIds.put(R.id.btn_step_next_name, 6);
        sViewsWithIds.put(R.id.lay_step_mobile, 7);
        sViewsWithIds.put(R.id.edit_mobile, 8);
        sViewsWithIds.put(R.id.btn_step_prev_mobile, 9);
        sViewsWithIds.put(R.id.btn_step_next_mobile, 10);
        sViewsWithIds.put(R.id.lay_step_email, 11);
        sViewsWithIds.put(R.id.edit_email, 12);
        sViewsWithIds.put(R.id.txt_email_skip, 13);
        sViewsWithIds.put(R.id.btn_step_prev_email, 14);
        sViewsWithIds.put(R.id.btn_step_next_email, 15);
        sViewsWithIds.put(R.id.lay_step_message, 16);
        sViewsWithIds.put(R.id.spinner_consult_type, 17);
        sViewsWithIds.put(R.id.edit_consult_date, 18);
        sViewsWithIds.put(R.id.edit_symptoms, 19);
        sViewsWithIds.put(R.id.edit_details, 20);
        sViewsWithIds.put(R.id.btn_step_prev_message, 21);
        sViewsWithIds.put(R.id.btn_step_next_message, 22);
        sViewsWithIds.put(R.id.txt_submit, 23);
        sViewsWithIds.put(R.id.lay_loading, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConsultDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root plus the 24 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is the result of mapBindings; for example bindings[15] is
     * btn_step_next_email and is passed first, as btnStepNextEmail.
     */
    private ActivityConsultDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (ph.torbevik.app.activity.SearchableSpinner) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the layout root, held here as the RelativeLayout it is expected to be.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then tags root with this binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single dirty bit; there are no variables to give more bits to.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame, unlike
        // executePendingBindings, which runs it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending, including the bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in the layout; the method sets nothing and reports true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a rebind does, as the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
