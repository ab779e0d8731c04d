/*
 * Gives typed access to the views of the order list screen, rooted in a RelativeLayout. The
 * inflate overloads build the view tree from R.layout.activity_order_list, attach it to a parent
 * only when asked, and then pass the root to bind. bind looks up every required child by id and
 * builds the binding only when all seven are found; otherwise it throws a NullPointerException
 * naming the first id it could not find. Fields are final and set once in the private constructor,
 * so a binding never changes after bind returns it.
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

import ph.torbevik.app.R;

/**
 * Each public field below holds one child of the layout; rootView is reached through getRoot so
 * callers can hand it to setContentView or a parent.
 */
public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout layLoading;

    @NonNull
    public final LinearLayout layMain;

    @NonNull
    public final RelativeLayout layTop;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView recyclerViewCart;

    @NonNull
    public final TextView txtErrorMsg;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ActivityOrderListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull LinearLayout layLoading, @NonNull LinearLayout layMain,
            @NonNull RelativeLayout layTop, @NonNull ProgressBar progressBarLoading,
            @NonNull RecyclerView recyclerViewCart, @NonNull TextView txtErrorMsg) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.layLoading = layLoading;
        this.layMain = layMain;
        this.layTop = layTop;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewCart = recyclerViewCart;
        this.txtErrorMsg = txtErrorMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Using a null parent and false leaves the root unattached; the caller must add it to the
        // window or a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are resolved against it, but
        // attaching is always deferred to the explicit addView below; if attachToParent is true
        // with a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Any failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the exception.
        missingId: {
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

            id = R.id.txt_error_msg;
            TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMsg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityOrderListBinding((RelativeLayout) rootView, imgBack, layLoading,
                    layMain, layTop, progressBarLoading, recyclerViewCart, txtErrorMsg);
        }
        // getResourceName turns the int id into its readable form, such as package:id/lay_main, so
        // the exception message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
