/*
 * Binds the list_view_pres_small_image layout, a LinearLayout root with one ImageView, to typed
 * fields. It has the same shape as ListViewPresImageBinding and differs only in the layout it
 * inflates.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewPresSmallImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.img, the same id constant ListViewPresImageBinding uses; ids are shared across
     * layouts, so each binding finds the img in its own inflated tree.
     */
    @NonNull
    public final ImageView img;

    private ListViewPresSmallImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewPresSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewPresSmallImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the new root, not parent, since attachToRoot is false; attaching is done by
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_view_pres_small_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewPresSmallImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            return new ListViewPresSmallImageBinding((LinearLayout) rootView, img);
        }
        // Reached only when img is missing; the exception names that id by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
