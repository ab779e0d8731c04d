/*
 * Binds the Google sign-up layout to its views without any data variables. A static table assigns
 * every view id a slot from 1 to 44. The public constructor has mapBindings fill a 45-slot array
 * from the root, and the private constructor casts the slots into the superclass fields, then
 * marks the binding dirty. A single dirty-flag field, guarded by the instance lock, is shared by
 * invalidateAll, hasPendingBindings and executeBindings. With no variables or observed fields,
 * executing bindings only clears it.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ph.torbevik.app.R;

public class ActivitySignUpGoogleBindingImpl extends ActivitySignUpGoogleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so no included sub-bindings are created.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, and every value must stay under the 45 passed to mapBindings.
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

    public ActivitySignUpGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 slots hold the root at index 0 and the 44 mapped views at indices 1 through 44.
        // Mapping another view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Each cast must line up with the matching
        // superclass parameter: bindings[20] comes second and is btn_step_next_message in the
        // table. A view whose class in the layout differs from its cast throws ClassCastException
        // here.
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
        // Index 0 holds the root RelativeLayout, which the superclass constructor does not
        // receive.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's tag after mapping. setRootTag then ties this binding to the root so
        // it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Gives the first dirty state and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is also read and reset under this instance lock by hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // One bit stands for everything, since no variables need their own bits.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the rebind request is not made while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the all-ones start value included, reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId by returning true while storing nothing, because the layout has no
     * variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing needs evaluating, so the pass just clears the flags. hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
