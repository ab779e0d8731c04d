/*
 * Concrete binding for activity_wallet_referral. The public constructor calls mapBindings once
 * with a static id-to-slot table to gather the root and fifteen views that have ids. The private
 * constructor passes those views, cast to their types, into the parent's fields. With no
 * variables, expressions or observed fields, the rebind path only sets and clears one dirty bit
 * and never updates a view.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityWalletReferralBindingImpl extends ActivityWalletReferralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the fifteen ids occupy slots 1 to 15 and mapBindings is sized to
        // 16. The table and that count must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_coins, 3);
        sViewsWithIds.put(R.id.txt_edit_account_details, 4);
        sViewsWithIds.put(R.id.txt_disable_withdrawal, 5);
        sViewsWithIds.put(R.id.txt_withdraw, 6);
        sViewsWithIds.put(R.id.txt_total_refer, 7);
        sViewsWithIds.put(R.id.txtRefer1, 8);
        sViewsWithIds.put(R.id.txt_active_refer, 9);
        sViewsWithIds.put(R.id.txtRefer2, 10);
        sViewsWithIds.put(R.id.tablayout, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.txt_message, 13);
        sViewsWithIds.put(R.id.rv_withdrawal, 14);
        sViewsWithIds.put(R.id.lay_loading, 15);
    }
    /**
     * The root view from slot 0; it has no entry in the table and no field in the parent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWalletReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are collected here first because the super call in the other constructor needs
        // them as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWalletReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered by the parent's parameters, not by slot. For example, imgBack
        // is slot 2 and comes first, while viewpager is slot 12 and comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view, which
        // lets the binding be looked up from it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Changes the flag from its all-ones default to 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * The flag is written under the lock because a pass may read it on another thread;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction, or from the last invalidateAll, until a pass clears the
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
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * A pass only zeroes the flag; no expression exists to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * With nothing observed, this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
