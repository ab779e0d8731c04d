/*
 * Binds the list_view_order_item layout, one line item row, to final fields under a LinearLayout
 * root: five TextViews and a divider View. inflate creates the view tree and hands the root to
 * bind, which finds each child by id in turn and constructs the binding only when all six exist.
 * getRoot then returns that same root.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewOrderItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtMedicineForm;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtProduct;

    @NonNull
    public final TextView txtQuantity;

    @NonNull
    public final TextView txtSubTotal;

    /**
     * Typed as a plain View, so a widget of any kind with id view_divider passes the lookup; only
     * its presence is checked.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Called only from bind after every lookup succeeded, so all arguments are non-null here.
     */
    private ListViewOrderItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtMedicineForm, @NonNull TextView txtPrice, @NonNull TextView txtProduct,
            @NonNull TextView txtQuantity, @NonNull TextView txtSubTotal, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.txtMedicineForm = txtMedicineForm;
        this.txtPrice = txtPrice;
        this.txtProduct = txtProduct;
        this.txtQuantity = txtQuantity;
        this.txtSubTotal = txtSubTotal;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the item root itself; a supplied
        // parent only shapes its layout params, and parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_view_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewOrderItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Example of the order: with txt_price and view_divider both absent, the second lookup
            // breaks first, so the exception names txt_price.
            id = R.id.txt_medicine_form;
            TextView txtMedicineForm = ViewBindings.findChildViewById(rootView, id);
            if (txtMedicineForm == null) {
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
            TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantity == null) {
                break missingId;
            }

            id = R.id.txt_sub_total;
            TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTotal == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The layout's root element has to be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ListViewOrderItemBinding((LinearLayout) rootView, txtMedicineForm, txtPrice,
                    txtProduct, txtQuantity, txtSubTotal, viewDivider);
        }
        // Reached only through a break; getResourceName gives the readable name of the last id
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
