/*
 * Binds the list_view_patient layout, a patient row, to ten final fields under a LinearLayout
 * root: three LinearLayouts, three ImageViews, a RadioButton, two TextViews and a plain View. The
 * inflate overloads create the view tree and pass its root to bind. bind finds each child by id in
 * a fixed order and builds the object only when all ten are present, so callers can use every
 * field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewPatientBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed LinearLayout although its id is img_delete, so the element with that id must be a
     * LinearLayout here; imgDelete1 is a separate ImageView with its own id.
     */
    @NonNull
    public final LinearLayout imgDelete;

    @NonNull
    public final ImageView imgDelete1;

    @NonNull
    public final ImageView imgEdit1;

    @NonNull
    public final LinearLayout imgPres;

    /**
     * A LinearLayout, like imgDelete and imgPres, paired with the ImageView imgView1, which has a
     * different id.
     */
    @NonNull
    public final LinearLayout imgView;

    @NonNull
    public final ImageView imgView1;

    /**
     * Looked up with R.id.rb; bind needs that element to be a RadioButton, or the assignment
     * throws ClassCastException.
     */
    @NonNull
    public final RadioButton rb;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtPrescription;

    @NonNull
    public final View viewDivider;

    private ListViewPatientBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgDelete,
            @NonNull ImageView imgDelete1, @NonNull ImageView imgEdit1, @NonNull LinearLayout imgPres,
            @NonNull LinearLayout imgView, @NonNull ImageView imgView1, @NonNull RadioButton rb,
            @NonNull TextView txtDescription, @NonNull TextView txtPrescription,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgDelete1 = imgDelete1;
        this.imgEdit1 = imgEdit1;
        this.imgPres = imgPres;
        this.imgView = imgView;
        this.imgView1 = imgView1;
        this.rb = rb;
        this.txtDescription = txtDescription;
        this.txtPrescription = txtPrescription;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewPatientBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the returned root has no layout params from a parent until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewPatientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this row's root for bind; parent only supplies
        // layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_view_patient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewPatientBinding bind(@NonNull View rootView) {
        // Breaks out of the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookup order matters for the message: if img_pres and rb are both missing, id is
            // R.id.img_pres at the break, and that is the only name reported.
            id = R.id.img_delete;
            LinearLayout imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_delete1;
            ImageView imgDelete1 = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete1 == null) {
                break missingId;
            }

            id = R.id.img_edit1;
            ImageView imgEdit1 = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit1 == null) {
                break missingId;
            }

            id = R.id.img_pres;
            LinearLayout imgPres = ViewBindings.findChildViewById(rootView, id);
            if (imgPres == null) {
                break missingId;
            }

            id = R.id.img_view;
            LinearLayout imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.img_view1;
            ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
            if (imgView1 == null) {
                break missingId;
            }

            id = R.id.rb;
            RadioButton rb = ViewBindings.findChildViewById(rootView, id);
            if (rb == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_prescription;
            TextView txtPrescription = ViewBindings.findChildViewById(rootView, id);
            if (txtPrescription == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Casts the root, so the layout's top element must be a LinearLayout.
            return new ListViewPatientBinding((LinearLayout) rootView, imgDelete, imgDelete1,
                    imgEdit1, imgPres, imgView, imgView1, rb, txtDescription, txtPrescription,
                    viewDivider);
        }
        // Converts the last tried id into its resource name; the message names one missing view
        // even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
