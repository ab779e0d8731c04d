/*
 * Gives typed access to the views of the patient list screen, including a floating action button,
 * a material add button and a list. inflate builds the tree from R.layout.activity_patient_list,
 * adds it to a parent only on request, and always ends in bind. bind requires all ten children and
 * checks them in field order, so when several are missing only the first one checked is reported,
 * as a NullPointerException carrying its resource name. The root must be a RelativeLayout because
 * bind casts it to that type before calling the private constructor.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ph.torbevik.app.R;

/**
 * Instances come only from bind, so holding one means every listed view exists in the inflated
 * tree.
 */
public final class ActivityPatientListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fabAddNew;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layLoading;

    @NonNull
    public final LinearLayout layMain;

    @NonNull
    public final RelativeLayout layTop;

    @NonNull
    public final MaterialButton mbAddNew;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView recyclerViewCart;

    @NonNull
    public final TextView txtAddNew1;

    @NonNull
    public final TextView txtErrorMsg;

    /**
     * Stores the views exactly as bind found them; the order of arguments must match the call at
     * the end of bind, as several share a type and a swap would not fail to compile.
     */
    private ActivityPatientListBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabAddNew, @NonNull ImageView imgBack,
            @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
            @NonNull RelativeLayout layTop, @NonNull MaterialButton mbAddNew,
            @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerViewCart,
            @NonNull TextView txtAddNew1, @NonNull TextView txtErrorMsg) {
        this.rootView = rootView;
        this.fabAddNew = fabAddNew;
        this.imgBack = imgBack;
        this.layLoading = layLoading;
        this.layMain = layMain;
        this.layTop = layTop;
        this.mbAddNew = mbAddNew;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewCart = recyclerViewCart;
        this.txtAddNew1 = txtAddNew1;
        this.txtErrorMsg = txtErrorMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with no parent and no attach, so the caller adds getRoot() to a
        // container or window itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; with a parent given, layout attributes on the
        // root still apply. When attachToParent is true, parent must be non-null or addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.activity_patient_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPatientListBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can report which id failed, for example
        // lay_top if the first four views are found but lay_top is not.
        int id;
        // Breaking out of this block on any null lookup bypasses the return, leaving only the
        // exception path below.
        missingId: {
            // Lookups use ViewBindings.findChildViewById, which searches within rootView's
            // children for the id.
            id = R.id.fab_add_new;
            FloatingActionButton fabAddNew = ViewBindings.findChildViewById(rootView, id);
            if (fabAddNew == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.lay_loading;
            LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
            if (layLoading == null) {
                break missingId;
            }

            id = R.id.lay_main;
            LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
            if (layMain == null) {
                break missingId;
            }

            id = R.id.lay_top;
            RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.mb_add_new;
            MaterialButton mbAddNew = ViewBindings.findChildViewById(rootView, id);
            if (mbAddNew == null) {
                break missingId;
            }

            id = R.id.progressBarLoading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.recycler_view_cart;
            RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCart == null) {
                break missingId;
            }

            id = R.id.txt_add_new1;
            TextView txtAddNew1 = ViewBindings.findChildViewById(rootView, id);
            if (txtAddNew1 == null) {
                break missingId;
            }

            id = R.id.txt_error_msg;
            TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout,
            // even when all ten children were found.
            return new ActivityPatientListBinding((RelativeLayout) rootView, fabAddNew, imgBack,
                    layLoading, layMain, layTop, mbAddNew, progressBarLoading, recyclerViewCart,
                    txtAddNew1, txtErrorMsg);
        }
        // Resolves the numeric id to its resource name, such as package:id/mb_add_new, so the
        // message identifies the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
