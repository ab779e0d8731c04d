/*
 * Holds typed references to every view of the main activity's layout and runs the data-binding
 * rebind cycle for it, though no values are bound to any view. The public constructor calls
 * mapBindings, which walks the inflated tree once and puts each view into a 102-slot array. Slots
 * 0 to 2 are filled by tag, and the rest by id through the sViewsWithIds table. The private
 * constructor then casts each slot into the superclass fields. A single long of dirty flags,
 * guarded by the instance lock, links invalidateAll, hasPendingBindings and executeBindings: it is
 * set, then queried, then cleared.
 */
package ph.torbevik.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ph.torbevik.app.R;

/**
 * Extends ActivityMainBinding, which owns the public view fields; this subclass only fills them
 * and keeps the two tagged views that have no public field.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * No layouts are registered as includes, so mapBindings treats the three included layouts
     * (slots 3, 4 and 5) as plain views found by id, and the constructor wraps them itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array; slots 0 to 2 are absent because
     * those views are located by tag, and the highest slot, 101, sets the array size of 102 passed
     * to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id layout_search is stored at bindings[3], which the constructor
        // wraps with CardSearchMedicineBinding.bind; changing a slot number here without changing
        // the matching cast below hands the wrong view to a field.
        sViewsWithIds.put(R.id.layout_search, 3);
        sViewsWithIds.put(R.id.layout_shimmer_banners, 4);
        sViewsWithIds.put(R.id.banners, 5);
        sViewsWithIds.put(R.id.rel_bar_home, 6);
        sViewsWithIds.put(R.id.guideline_begin, 7);
        sViewsWithIds.put(R.id.iv_logo_getmeds_plus, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_title_text, 10);
        sViewsWithIds.put(R.id.header_barrier, 11);
        sViewsWithIds.put(R.id.tv_deliver_to, 12);
        sViewsWithIds.put(R.id.tv_deliver_to_plus, 13);
        sViewsWithIds.put(R.id.tv_city_selection, 14);
        sViewsWithIds.put(R.id.tv_city_selection_plus, 15);
        sViewsWithIds.put(R.id.rl_cart, 16);
        sViewsWithIds.put(R.id.iv_cart, 17);
        sViewsWithIds.put(R.id.tv_count, 18);
        sViewsWithIds.put(R.id.rl_offers, 19);
        sViewsWithIds.put(R.id.iv_offer_yellow, 20);
        sViewsWithIds.put(R.id.sfl_offers_icon, 21);
        sViewsWithIds.put(R.id.iv_offerIcon, 22);
        sViewsWithIds.put(R.id.iv_offerIcon_percent, 23);
        sViewsWithIds.put(R.id.rl_main, 24);
        sViewsWithIds.put(R.id.lay_banner, 25);
        sViewsWithIds.put(R.id.viewPager, 26);
        sViewsWithIds.put(R.id.SliderDots, 27);
        sViewsWithIds.put(R.id.lay_order_medicine, 28);
        sViewsWithIds.put(R.id.lay_lab_testing, 29);
        sViewsWithIds.put(R.id.lay_tele_consultation, 30);
        sViewsWithIds.put(R.id.ll_home_static_tiles, 31);
        sViewsWithIds.put(R.id.static_card_img_1, 32);
        sViewsWithIds.put(R.id.card_txt_1, 33);
        sViewsWithIds.put(R.id.lay_banner_top, 34);
        sViewsWithIds.put(R.id.viewPagerTopBanner, 35);
        sViewsWithIds.put(R.id.lay_deal_and_featured_products, 36);
        sViewsWithIds.put(R.id.lay_deal_of_day_products, 37);
        sViewsWithIds.put(R.id.txt_deal_of_day_product, 38);
        sViewsWithIds.put(R.id.txt_deal_of_day_view, 39);
        sViewsWithIds.put(R.id.recycler_view_deal_of_day_product, 40);
        sViewsWithIds.put(R.id.lay_featured_products, 41);
        sViewsWithIds.put(R.id.txt_featured_product, 42);
        sViewsWithIds.put(R.id.txt_featured_product_view, 43);
        sViewsWithIds.put(R.id.recycler_view_featured_product, 44);
        sViewsWithIds.put(R.id.lay_essential_products, 45);
        sViewsWithIds.put(R.id.txt_essential_products, 46);
        sViewsWithIds.put(R.id.txt_essential_product_view_all, 47);
        sViewsWithIds.put(R.id.recycler_view_essential_products, 48);
        sViewsWithIds.put(R.id.lay_offers, 49);
        sViewsWithIds.put(R.id.txt_offers, 50);
        sViewsWithIds.put(R.id.recycler_view_offers, 51);
        sViewsWithIds.put(R.id.lay_category_products_and_brand, 52);
        sViewsWithIds.put(R.id.lay_category_products, 53);
        sViewsWithIds.put(R.id.txt_category_product, 54);
        sViewsWithIds.put(R.id.txt_category_product_view_all, 55);
        sViewsWithIds.put(R.id.recycler_view_category_product, 56);
        sViewsWithIds.put(R.id.lay_featured_brands, 57);
        sViewsWithIds.put(R.id.txt_featured_brand, 58);
        sViewsWithIds.put(R.id.txt_featured_brand_view, 59);
        sViewsWithIds.put(R.id.recycler_view_featured_brand, 60);
        sViewsWithIds.put(R.id.lay_top_category, 61);
        sViewsWithIds.put(R.id.txt_top_category, 62);
        sViewsWithIds.put(R.id.txt_top_category_view_all, 63);
        sViewsWithIds.put(R.id.recycler_view_top_category, 64);
        sViewsWithIds.put(R.id.lay_banner_bottom, 65);
        sViewsWithIds.put(R.id.viewPagerBottomBanner, 66);
        sViewsWithIds.put(R.id.lay_call_to_order, 67);
        sViewsWithIds.put(R.id.lay_need_help, 68);
        sViewsWithIds.put(R.id.lay_combo_offers, 69);
        sViewsWithIds.put(R.id.lay_my_refill, 70);
        sViewsWithIds.put(R.id.lay_read_articles, 71);
        sViewsWithIds.put(R.id.lay_get_molecules, 72);
        sViewsWithIds.put(R.id.lay_articles, 73);
        sViewsWithIds.put(R.id.txt_view_aricles, 74);
        sViewsWithIds.put(R.id.recycler_view_article, 75);
        sViewsWithIds.put(R.id.rl_account, 76);
        sViewsWithIds.put(R.id.lay_account, 77);
        sViewsWithIds.put(R.id.txt_first_letter, 78);
        sViewsWithIds.put(R.id.txt_name, 79);
        sViewsWithIds.put(R.id.txt_mobile, 80);
        sViewsWithIds.put(R.id.txt_logout, 81);
        sViewsWithIds.put(R.id.lay_acc_wallet, 82);
        sViewsWithIds.put(R.id.lay_acc_my_orders, 83);
        sViewsWithIds.put(R.id.lay_acc_wishlist, 84);
        sViewsWithIds.put(R.id.lay_combo, 85);
        sViewsWithIds.put(R.id.lay_acc_manage_patinets, 86);
        sViewsWithIds.put(R.id.lay_acc_manage_address, 87);
        sViewsWithIds.put(R.id.lay_acc_update_profile, 88);
        sViewsWithIds.put(R.id.lay_acc_change_password, 89);
        sViewsWithIds.put(R.id.lay_acc_refer_and_earn, 90);
        sViewsWithIds.put(R.id.lay_acc_contest, 91);
        sViewsWithIds.put(R.id.view_membership, 92);
        sViewsWithIds.put(R.id.lay_acc_membership, 93);
        sViewsWithIds.put(R.id.view_offers, 94);
        sViewsWithIds.put(R.id.lay_acc_offers, 95);
        sViewsWithIds.put(R.id.lay_contact_mobile, 96);
        sViewsWithIds.put(R.id.txt_contact_mobile, 97);
        sViewsWithIds.put(R.id.lay_contact_email, 98);
        sViewsWithIds.put(R.id.txt_contact_email, 99);
        // Slots 100 and 101 are the last ones, so any new id added here must take slot 102 or
        // higher, and the array size in the public constructor must grow with it.
        sViewsWithIds.put(R.id.nav_view, 100);
        sViewsWithIds.put(R.id.progressBar, 101);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root ConstraintLayout (slot 0) and an unnamed LinearLayout (slot 2) are kept privately
     * because the superclass has no field for them; the constructor only clears their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings scans the tree under root once and returns the filled slot array, which is
     * handed to the private constructor so the scan finishes before super runs.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 102 is one more than the highest slot used (101), so the array has room for every index
        // in sViewsWithIds and for the tagged slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 102, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its declared view type and passes them in the exact order of the
     * superclass constructor's parameters; a cast fails with ClassCastException if the layout
     * changes a view's type.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is observed. The included
        // layouts in slots 5, 3 and 4 are wrapped with their own binding's bind only when the view
        // was found; otherwise that field is null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (bindings[5] != null) ? ph.torbevik.app.databinding.LayoutBannerBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[61]
            , (bindings[3] != null) ? ph.torbevik.app.databinding.CardSearchMedicineBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? ph.torbevik.app.databinding.LayoutShimmerHomeBannersBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[100]
            , (android.widget.ProgressBar) bindings[101]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[74]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[94]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[66]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            );
        // Slots 0, 1 and 2 were found through binding tags set at inflation; clearing them leaves
        // those views untagged once they are mapped.
        this.flSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so that later lookups of the binding from the root view
        // return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1, the single dirty bit this binding uses, then asks for a rebind;
     * the lock keeps this write from interleaving with executeBindings clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll until executeBindings clears the flags
     * to zero.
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
     * No variable fields exist in this binding, so the id and value are ignored and true is
     * returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed (the superclass was given a count of 0), so no change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Nothing is bound to any view, so a pass only clears the dirty flags, which makes
     * hasPendingBindings false until the next invalidateAll.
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
