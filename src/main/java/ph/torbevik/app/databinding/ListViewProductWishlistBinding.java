/*
 * Binds the list_view_product_wishlist layout, a wishlist product row, to fifteen final fields
 * under a LinearLayout root: three ImageViews, eleven TextViews and one EditText. Either inflate
 * overload builds the view tree and passes its root to bind, or a caller passes an inflated root
 * to bind directly. bind looks up the fifteen children by id in a fixed order and constructs the
 * binding only if every one is found, so all fields are non-null afterwards. getRoot returns the
 * root that bind received.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewProductWishlistBinding implements ViewBinding {
    /**
     * Private, exposed only by getRoot, and the same object as the view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgMinus;

    @NonNull
    public final ImageView imgPlus;

    @NonNull
    public final ImageView imgProduct;

    @NonNull
    public final TextView txtAdd;

    @NonNull
    public final TextView txtBuy;

    @NonNull
    public final TextView txtManufacturer;

    @NonNull
    public final TextView txtMedicineForm;

    @NonNull
    public final TextView txtMolecule;

    @NonNull
    public final TextView txtMrpPrice;

    @NonNull
    public final TextView txtOfferPercentage;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtProduct;

    /**
     * An EditText, not a TextView as in ListViewOrderItemBinding under the same txt_quantity id,
     * so this layout's element must be an EditText or a subclass; a plain TextView there would
     * make bind throw ClassCastException.
     */
    @NonNull
    public final EditText txtQuantity;

    @NonNull
    public final TextView txtRefil;

    @NonNull
    public final TextView txtStrength;

    /**
     * Private and called only from bind, after all fifteen lookups returned non-null views.
     */
    private ListViewProductWishlistBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgMinus, @NonNull ImageView imgPlus,
            @NonNull ImageView imgProduct, @NonNull TextView txtAdd, @NonNull TextView txtBuy,
            @NonNull TextView txtManufacturer, @NonNull TextView txtMedicineForm,
            @NonNull TextView txtMolecule, @NonNull TextView txtMrpPrice,
            @NonNull TextView txtOfferPercentage, @NonNull TextView txtPrice,
            @NonNull TextView txtProduct, @NonNull EditText txtQuantity,
            @NonNull TextView txtRefil, @NonNull TextView txtStrength) {
        this.rootView = rootView;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
        this.imgProduct = imgProduct;
        this.txtAdd = txtAdd;
        this.txtBuy = txtBuy;
        this.txtManufacturer = txtManufacturer;
        this.txtMedicineForm = txtMedicineForm;
        this.txtMolecule = txtMolecule;
        this.txtMrpPrice = txtMrpPrice;
        this.txtOfferPercentage = txtOfferPercentage;
        this.txtPrice = txtPrice;
        this.txtProduct = txtProduct;
        this.txtQuantity = txtQuantity;
        this.txtRefil = txtRefil;
        this.txtStrength = txtStrength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewProductWishlistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the returned root has no parent-derived
        // layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewProductWishlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the row root that bind needs; parent only
        // supplies layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.list_view_product_wishlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewProductWishlistBinding bind(@NonNull View rootView) {
        // Breaks out of the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The order of these lookups sets which id is reported: with txt_buy and txt_strength
            // both missing, the break happens at txt_buy, so only that name appears in the
            // exception.
            id = R.id.img_minus;
            ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgMinus == null) {
                break missingId;
            }

            id = R.id.img_plus;
            ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.img_product;
            ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.txt_add;
            TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
            if (txtAdd == null) {
                break missingId;
            }

            id = R.id.txt_buy;
            TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
            if (txtBuy == null) {
                break missingId;
            }

            id = R.id.txt_manufacturer;
            TextView txtManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (txtManufacturer == null) {
                break missingId;
            }

            id = R.id.txt_medicine_form;
            TextView txtMedicineForm = ViewBindings.findChildViewById(rootView, id);
            if (txtMedicineForm == null) {
                break missingId;
            }

            id = R.id.txt_molecule;
            TextView txtMolecule = ViewBindings.findChildViewById(rootView, id);
            if (txtMolecule == null) {
                break missingId;
            }

            id = R.id.txt_mrp_price;
            TextView txtMrpPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtMrpPrice == null) {
                break missingId;
            }

            id = R.id.txt_offer_percentage;
            TextView txtOfferPercentage = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferPercentage == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txt_product;
            TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
            if (txtProduct == null) {
                break missingId;
            }

            id = R.id.txt_quantity;
            // The generic lookup returns whatever view has this id; the assignment casts it to
            // EditText, so a wrong widget type fails here rather than later.
            EditText txtQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantity == null) {
                break missingId;
            }

            id = R.id.txt_refil;
            TextView txtRefil = ViewBindings.findChildViewById(rootView, id);
            if (txtRefil == null) {
                break missingId;
            }

            id = R.id.txt_strength;
            TextView txtStrength = ViewBindings.findChildViewById(rootView, id);
            if (txtStrength == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast requires the root element
            // to be a LinearLayout.
            return new ListViewProductWishlistBinding((LinearLayout) rootView, imgMinus, imgPlus,
                    imgProduct, txtAdd, txtBuy, txtManufacturer, txtMedicineForm, txtMolecule,
                    txtMrpPrice, txtOfferPercentage, txtPrice, txtProduct, txtQuantity, txtRefil,
                    txtStrength);
        }
        // Gives the full resource name of the id held at the break, so the error names the layout
        // id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message holds that name; a binding is never
        // returned with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
