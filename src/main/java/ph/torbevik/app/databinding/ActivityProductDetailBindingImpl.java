/*
 * Binds the product-detail activity's layout to ActivityProductDetailBinding. A static table gives
 * each of 62 view ids a slot from 1 to 62. mapBindings fills a 63-slot array with the views it
 * finds under the root, and the private constructor casts each slot to its view type and passes it
 * to the superclass. No binding variables or observed fields exist, so the only state is the
 * mDirtyFlags word. Construction marks it dirty and requests a rebind, executeBindings only clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package ph.torbevik.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding  {

    /**
     * No included layouts are declared, so mapBindings is given null and needs only sViewsWithIds
     * to place views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array; slots start at 1 because
        // slot 0 is the root, so the largest slot, 62, plus one gives the 63 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.lay_top lands in bindings[1], which the constructor casts to
        // RelativeLayout, and R.id.img_back lands in bindings[2], which becomes an ImageView.
        sViewsWithIds.put(R.id.lay_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_toolbar_title, 3);
        sViewsWithIds.put(R.id.img_menu_cart, 4);
        sViewsWithIds.put(R.id.txt_cart_badge, 5);
        sViewsWithIds.put(R.id.lay_main, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.txt_strength_top, 8);
        sViewsWithIds.put(R.id.lay_like, 9);
        sViewsWithIds.put(R.id.img_like, 10);
        sViewsWithIds.put(R.id.img_blog, 11);
        sViewsWithIds.put(R.id.lay_share, 12);
        sViewsWithIds.put(R.id.img_share, 13);
        sViewsWithIds.put(R.id.txt_stock, 14);
        sViewsWithIds.put(R.id.txt_manufacturer, 15);
        sViewsWithIds.put(R.id.txt_price, 16);
        sViewsWithIds.put(R.id.txt_mrp_price, 17);
        sViewsWithIds.put(R.id.txt_offer_percentage, 18);
        sViewsWithIds.put(R.id.lay_cart_btn, 19);
        sViewsWithIds.put(R.id.txt_buy, 20);
        sViewsWithIds.put(R.id.txt_price1, 21);
        sViewsWithIds.put(R.id.img_minus, 22);
        sViewsWithIds.put(R.id.txt_quantity, 23);
        sViewsWithIds.put(R.id.img_plus, 24);
        sViewsWithIds.put(R.id.txt_add, 25);
        sViewsWithIds.put(R.id.txt_notify, 26);
        sViewsWithIds.put(R.id.txt_notifyme, 27);
        sViewsWithIds.put(R.id.img_facebook, 28);
        sViewsWithIds.put(R.id.img_twitter, 29);
        sViewsWithIds.put(R.id.img_whatsapp, 30);
        sViewsWithIds.put(R.id.txt_strength, 31);
        sViewsWithIds.put(R.id.txt_molecule, 32);
        sViewsWithIds.put(R.id.txt_package_type, 33);
        sViewsWithIds.put(R.id.txt_category, 34);
        sViewsWithIds.put(R.id.spinnerProvince, 35);
        sViewsWithIds.put(R.id.lay_sd, 36);
        sViewsWithIds.put(R.id.txt_sd, 37);
        sViewsWithIds.put(R.id.lay_rd, 38);
        sViewsWithIds.put(R.id.txt_rd, 39);
        sViewsWithIds.put(R.id.txt_description, 40);
        sViewsWithIds.put(R.id.lay_note, 41);
        sViewsWithIds.put(R.id.txt_notes, 42);
        sViewsWithIds.put(R.id.li_tab_data, 43);
        sViewsWithIds.put(R.id.RLTab, 44);
        sViewsWithIds.put(R.id.tabs, 45);
        sViewsWithIds.put(R.id.webdata, 46);
        sViewsWithIds.put(R.id.txt_customer_review, 47);
        sViewsWithIds.put(R.id.itemrating, 48);
        sViewsWithIds.put(R.id.txt_rating, 49);
        sViewsWithIds.put(R.id.img_review_further, 50);
        sViewsWithIds.put(R.id.linear_write_review, 51);
        sViewsWithIds.put(R.id.txt_writereview, 52);
        sViewsWithIds.put(R.id.txt_extra, 53);
        sViewsWithIds.put(R.id.txt_extra3, 54);
        sViewsWithIds.put(R.id.txt_extra2, 55);
        sViewsWithIds.put(R.id.lay_related_products, 56);
        sViewsWithIds.put(R.id.txt_related_products, 57);
        sViewsWithIds.put(R.id.recycler_view_cart, 58);
        sViewsWithIds.put(R.id.lay_loading, 59);
        sViewsWithIds.put(R.id.progressBarLoading, 60);
        sViewsWithIds.put(R.id.txt_error_msg, 61);
        sViewsWithIds.put(R.id.li_image_view, 62);
    }
    /**
     * Kept here rather than in the superclass, because slot 0 is not among the constructor
     * arguments passed up.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Finds all mapped views under root in one pass, then delegates with the filled array; the
     * size 63 must exceed the largest slot in sViewsWithIds or the highest ids would have no
     * place.
     */
    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, so each
        // slot's cast must match the view type the layout gives that id or construction fails with
        // ClassCastException; the 0 is the count of observable local fields, in line with
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RatingBar) bindings[48]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ProgressBar) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[35]
            , (com.google.android.material.tabs.TabLayout) bindings[45]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[61]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[52]
            , (android.webkit.WebView) bindings[46]
            );
        // Slot 0, which no entry in sViewsWithIds uses, holds the root itself.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to root so it can later be retrieved from that view.
        setRootTag(root);
        // Runs last, once every view field is assigned, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Sets only the lowest dirty bit, which is enough for hasPendingBindings to report true, then
     * requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings, false afterward.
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
     * Accepts any variableId and returns true without storing the value, so no variable ever
     * changes what the views show.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, no change notification ever leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Pushes nothing into the views; it only clears the flags, so hasPendingBindings stays false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
