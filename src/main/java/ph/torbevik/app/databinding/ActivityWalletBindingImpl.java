/*
 * Concrete binding for activity_wallet. One call to mapBindings walks the inflated tree, using a
 * static table that maps ids to slots, and collects the root plus eighteen views that have ids.
 * The private constructor then casts those views in the order the parent expects. There are no
 * variables, expressions or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only manage a single dirty bit, and a rebind leaves every view unchanged.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the eighteen ids take slots 1 through 18 and mapBindings
        // allocates 19 slots. Adding a view with an id means adding an entry here and raising that
        // count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.txt_coins, 4);
        sViewsWithIds.put(R.id.txt_edit_account_details, 5);
        sViewsWithIds.put(R.id.txt_withdraw, 6);
        sViewsWithIds.put(R.id.card_1, 7);
        sViewsWithIds.put(R.id.txt_total_refer, 8);
        sViewsWithIds.put(R.id.txtRefer1, 9);
        sViewsWithIds.put(R.id.card_2, 10);
        sViewsWithIds.put(R.id.txt_active_refer, 11);
        sViewsWithIds.put(R.id.txtRefer2, 12);
        sViewsWithIds.put(R.id.txt_message, 13);
        sViewsWithIds.put(R.id.rv_withdrawal, 14);
        sViewsWithIds.put(R.id.et_coupon, 15);
        sViewsWithIds.put(R.id.applycoupon, 16);
        sViewsWithIds.put(R.id.txt_remove_coupon_code, 17);
        sViewsWithIds.put(R.id.lay_loading, 18);
    }
    /**
     * The root view from slot 0; it is not listed in the id table and not exposed through the
     * parent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views before delegating, because the super call in the private constructor
        // needs them as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // applycoupon sits in slot 16 but comes first, and layTop sits in slot 1 but comes
        // seventh.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there, making it
        // retrievable from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the flag from its all-ones field default to 0x1 and requests the first pass.
        invalidateAll();
    }

    /**
     * Takes the lock so that a flag written here is seen by a pass running on another thread, then
     * asks the base class to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true after construction or invalidateAll until executeBindings clears the flag.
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
     * Returns true for every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * A pass only resets the flag; there is nothing to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * No observable is registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
