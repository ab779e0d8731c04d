/*
 * Concrete binding for activity_withdrawal_coins: it maps the hierarchy into an eleven-slot array
 * and passes slots 1 to 10 to the base constructor as typed views. Afterwards one dirty bit
 * records whether a bind is pending; invalidateAll sets it and requests a rebind, executeBindings
 * clears it and writes no view.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityWithdrawalCoinsBindingImpl extends ActivityWithdrawalCoinsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to a fixed slot in the bindings array; slot 0 is the root and slots 1
        // to 10 feed the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.txt_coins, 3);
        sViewsWithIds.put(R.id.txt_withdraw_method, 4);
        sViewsWithIds.put(R.id.txt_account_holder, 5);
        sViewsWithIds.put(R.id.txt_account_number, 6);
        sViewsWithIds.put(R.id.txt_withdraw_number, 7);
        sViewsWithIds.put(R.id.et_amount, 8);
        sViewsWithIds.put(R.id.txt_submit, 9);
        sViewsWithIds.put(R.id.lay_loading, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWithdrawalCoinsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the 10 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalCoinsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so etAmount, mapped to slot 8, goes first,
        // txtSubmit takes slot 9 and txtWithdrawNumber, slot 7, goes last. A mismatched view class
        // fails here with ClassCastException, and the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag attaches this binding to the root so
        // it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The argument is not kept; every variableId returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the only work; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
