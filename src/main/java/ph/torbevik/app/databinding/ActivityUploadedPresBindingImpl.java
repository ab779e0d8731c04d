/*
 * Concrete binding for activity_uploaded_pres. It finds the root and the fourteen views that have
 * ids in one pass over the inflated hierarchy, then passes them up to fill the parent's fields.
 * The public constructor calls mapBindings with the static table that maps ids to slots, and the
 * private constructor casts each slot to its view type. The layout declares no variables or
 * expressions, so the rebind cycle (invalidateAll, requestRebind, executeBindings) only sets and
 * clears one dirty flag and never changes a view.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityUploadedPresBindingImpl extends ActivityUploadedPresBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
        // slots 1 to 14 and mapBindings is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_toolbar_title, 3);
        sViewsWithIds.put(R.id.lay_step_patient, 4);
        sViewsWithIds.put(R.id.lay_choice, 5);
        sViewsWithIds.put(R.id.spinner_patient, 6);
        sViewsWithIds.put(R.id.btn_step_next_patient, 7);
        sViewsWithIds.put(R.id.lay_step_prescription, 8);
        sViewsWithIds.put(R.id.progressBarLoading, 9);
        sViewsWithIds.put(R.id.txt_error_msg, 10);
        sViewsWithIds.put(R.id.recycler_view_prescription, 11);
        sViewsWithIds.put(R.id.btn_step_prev_prescription, 12);
        sViewsWithIds.put(R.id.btn_step_next_prescription, 13);
        sViewsWithIds.put(R.id.lay_loading, 14);
    }
    /**
     * The root view, taken from slot 0; it has no entry in the id table and no field in the
     * parent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUploadedPresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to finish before super can receive the views, which is why construction
        // is split across two constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUploadedPresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the static table, and the argument order must match the parent's
        // parameters. For example, btnStepNextPatient sits in slot 7 and is the first view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, which is
        // how the binding is found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because nothing else clears the
     * flag.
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
     * Accepts any id, ignores the value and reports it as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * A pass only resets the flag; with no expressions to evaluate, no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * With a local field count of 0 no observable is registered, so there is never a change to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
