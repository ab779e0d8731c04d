/*
 * Binds the sign-up screen's layout to a set of view references and carries no data variables. A
 * static table gives each view id a slot from 1 to 44. The public constructor has mapBindings fill
 * a 45-slot array from the inflated root, and the private constructor casts each slot to its view
 * type, hands the views to the superclass and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty-flag field under the instance lock.
 * Because the layout has no variables or observed fields, a binding pass only clears that flag.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ph.torbevik.app.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to expand into sub-bindings.
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Slot 0 is left out because
        // it holds the root view, and the highest index, 44, must stay below the array size passed
        // to mapBindings.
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
        sViewsWithIds.put(R.id.lay_step_message, 17);
        sViewsWithIds.put(R.id.edit_details, 18);
        sViewsWithIds.put(R.id.btn_step_prev_message, 19);
        sViewsWithIds.put(R.id.btn_step_next_message, 20);
        sViewsWithIds.put(R.id.lay_step_password, 21);
        sViewsWithIds.put(R.id.edit_password, 22);
        sViewsWithIds.put(R.id.btn_step_prev_password, 23);
        sViewsWithIds.put(R.id.btn_step_next_password, 24);
        sViewsWithIds.put(R.id.lay_step_refer, 25);
        sViewsWithIds.put(R.id.edit_referral_code, 26);
        sViewsWithIds.put(R.id.btn_step_prev_refer, 27);
        sViewsWithIds.put(R.id.btn_step_next_refer, 28);
        sViewsWithIds.put(R.id.edit_first_name1, 29);
        sViewsWithIds.put(R.id.edit_last_name1, 30);
        sViewsWithIds.put(R.id.edit_mobile1, 31);
        sViewsWithIds.put(R.id.edit_email1, 32);
        sViewsWithIds.put(R.id.edit_password2, 33);
        sViewsWithIds.put(R.id.edit_referral_code2, 34);
        sViewsWithIds.put(R.id.edit_first_name2, 35);
        sViewsWithIds.put(R.id.edit_last_name2, 36);
        sViewsWithIds.put(R.id.txt_edit, 37);
        sViewsWithIds.put(R.id.edit_mobile2, 38);
        sViewsWithIds.put(R.id.edit_email2, 39);
        sViewsWithIds.put(R.id.edit_password1, 40);
        sViewsWithIds.put(R.id.edit_referral_code1, 41);
        sViewsWithIds.put(R.id.txt_submit, 42);
        sViewsWithIds.put(R.id.txt_back, 43);
        sViewsWithIds.put(R.id.lay_loading, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 45 is the length of the bindings array: the root in slot 0 plus the 44 mapped views.
        // Giving a new view slot 45 means raising this to 46.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares that no local fields are observed. The casts are positional and must
        // follow the superclass parameter order. For example, the first, bindings[15], is the view
        // with id btn_step_next_email according to the table. If a slot's view has a different
        // class in the layout, its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[42]
            );
        // Slot 0 is the root RelativeLayout. It is kept here because the superclass takes no
        // parameter for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root once mapping is done. setRootTag then links this binding to
        // the root, so later binding lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first dirty state and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch
        // under this same instance lock.
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not run while holding
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, since the layout declares no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observable change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
