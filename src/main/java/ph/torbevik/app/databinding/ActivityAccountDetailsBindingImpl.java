/*
 * Concrete binding for the account details layout, which has no variables or bound expressions.
 * The public constructor calls mapBindings to collect the view tree into a twelve-slot array: slot
 * 0 is the RelativeLayout root and slots 1 to 11 are the ids registered in sViewsWithIds. It then
 * passes those slots to the base constructor. Dirty flags are read and written under
 * synchronized(this), but executeBindings only clears them, so a rebind changes no view.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityAccountDetailsBindingImpl extends ActivityAccountDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; for example R.id.txt_submit maps to 10,
        // so bindings[10] is passed as txtSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.rg_withdrawal_method, 4);
        sViewsWithIds.put(R.id.rb_bank_transfer, 5);
        sViewsWithIds.put(R.id.rb_gcash, 6);
        sViewsWithIds.put(R.id.et_account_holder, 7);
        sViewsWithIds.put(R.id.et_account_number, 8);
        sViewsWithIds.put(R.id.et_withdrawal_number, 9);
        sViewsWithIds.put(R.id.txt_submit, 10);
        sViewsWithIds.put(R.id.lay_loading, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public ActivityAccountDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root in slot 0 plus the eleven ids above. A null sIncludes
        // means the layout has no included sub-layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAccountDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this class sets; hasPendingBindings treats any nonzero
                // value as pending.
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
        // Returns true for every id without storing the value, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll makes hasPendingBindings
            // report false after a rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so every bit is set until the
     * constructor's invalidateAll narrows the flags to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
