/*
 * Binds the list_view_prescription layout, a prescription row, to six final fields under a
 * LinearLayout root: two ImageViews, a RadioButton, a RecyclerView, a TextView and a plain View.
 * The inflate overloads pass the new root to bind, which looks up each child by id in order and
 * constructs the binding only when all six are found.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewPrescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed ImageView here, whereas ListViewPatientBinding types the same img_delete id as
     * LinearLayout; each bind checks the type against its own layout.
     */
    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final RadioButton rb;

    /**
     * bind only locates this RecyclerView; no adapter or layout manager is set here, so items
     * appear only after the caller sets them.
     */
    @NonNull
    public final RecyclerView recyclerViewPres;

    @NonNull
    public final TextView txtDescription;

    /**
     * A plain View, so a widget of any type with id view_divider is accepted.
     */
    @NonNull
    public final View viewDivider;

    private ListViewPrescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull RadioButton rb,
            @NonNull RecyclerView recyclerViewPres, @NonNull TextView txtDescription,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.rb = rb;
        this.recyclerViewPres = recyclerViewPres;
        this.txtDescription = txtDescription;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row root for bind; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.list_view_prescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewPrescriptionBinding bind(@NonNull View rootView) {
        // Breaks out of the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            // If img_edit and view_divider are both missing, this lookup breaks first, so the
            // message names img_edit.
            id = R.id.img_edit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.rb;
            RadioButton rb = ViewBindings.findChildViewById(rootView, id);
            if (rb == null) {
                break missingId;
            }

            id = R.id.recycler_view_pres;
            RecyclerView recyclerViewPres = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPres == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new ListViewPrescriptionBinding((LinearLayout) rootView, imgDelete, imgEdit, rb,
                    recyclerViewPres, txtDescription, viewDivider);
        }
        // Resolves the id held at the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
