/*
 * Binds the location screen's views to typed fields through the data-binding base classes. A
 * static table gives each child view id a slot in an 18-slot array. The public constructor fills
 * that array from the inflated tree, and the private constructor hands the slots to the superclass
 * and keeps slot 0 as the root. No variables or observable fields are bound, so the dirty flag
 * only marks that a pass is pending.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ph.torbevik.app.R;

public class ActivityLocationBindingImpl extends ActivityLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root layout, so 17 ids plus the root give the
        // 18 passed to mapBindings. A null sIncludes means no included layouts carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_choose_your_location, 1);
        sViewsWithIds.put(R.id.iv_cross, 2);
        sViewsWithIds.put(R.id.rl_verify_pincode, 3);
        sViewsWithIds.put(R.id.edt_pincode, 4);
        sViewsWithIds.put(R.id.btn_check, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
        sViewsWithIds.put(R.id.imgSearch, 7);
        sViewsWithIds.put(R.id.lblSearchMedicine, 8);
        sViewsWithIds.put(R.id.tv_invalid_pincode, 9);
        sViewsWithIds.put(R.id.iv_current_location, 10);
        sViewsWithIds.put(R.id.tv_select_current_location, 11);
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.tv_saved_addresses, 13);
        sViewsWithIds.put(R.id.lay_saved_address, 14);
        sViewsWithIds.put(R.id.rv_addresses, 15);
        sViewsWithIds.put(R.id.ll_view_address, 16);
        sViewsWithIds.put(R.id.lay_loading, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order, so each one
        // picks its slot by index. For example, the EditText comes from slot 4, which the table
        // filled from edt_pincode. The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags shown takes this object's lock. This keeps
                // invalidateAll, hasPendingBindings and executeBindings from interleaving on the
                // flag.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With no expressions to evaluate, the pass only clears the flags. The starting
            // all-ones value, narrowed to 0x1 by the constructor's invalidateAll, therefore ends
            // at 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
