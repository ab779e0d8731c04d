/*
 * Concrete binding for home_buttons: it maps the hierarchy into a five-slot array, with the root
 * LinearLayout in slot 0, and passes the four button containers to the base constructor. A single
 * dirty bit is set by invalidateAll, which also requests a rebind, and cleared by executeBindings,
 * which changes no view.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class HomeButtonsBindingImpl extends HomeButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to a fixed slot in the bindings array; slot 0 is the root and slots 1
        // to 4 feed the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_call_to_order, 1);
        sViewsWithIds.put(R.id.lay_need_help, 2);
        sViewsWithIds.put(R.id.lay_my_refill, 3);
        sViewsWithIds.put(R.id.lay_read_articles, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the 4 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters run layCallToOrder, layMyRefill, layNeedHelp, layReadArticles, so slot 3
        // is passed second and slot 2 third; the 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bit and asks for a rebind, so hasPendingBindings is true until the
        // first bind pass.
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
        // Nothing is stored for any variableId, and true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no change notice triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire bind step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
