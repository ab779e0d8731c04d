/*
 * Declares the view fields of the order medicines screen for the data-binding library, which
 * supplies a concrete subclass with the actual views. The static inflate and bind overloads all
 * resolve to the same layout, R.layout.activity_order_medicines, and differ only in whether a
 * parent, an attach flag or a binding component is given. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking
 * versions. Those versions call ViewDataBinding's inflateInternal or bind, which create the
 * subclass mapped to this layout and return it typed as this base class.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ph.torbevik.app.R;

/**
 * Abstract because the views and the rebind logic are filled in by a subclass; callers only see
 * these thirteen public view fields.
 */
public abstract class ActivityOrderMedicinesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final LinearLayout layNoPrescription;

    @NonNull
    public final RelativeLayout layTop;

    @NonNull
    public final RelativeLayout layUploadPrescription;

    @NonNull
    public final RelativeLayout layUploadedPrescription;

    @NonNull
    public final CardView layoutSearch;

    @NonNull
    public final TextView lblSearchMedicine;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView txtFirstLetter;

    @NonNull
    public final TextView txtToolbarTitle;

    @NonNull
    public final TextView txtValidPres;

    /**
     * _localFieldCount is how many observable fields the base class must track, and the view
     * arguments arrive already found and cast by the subclass.
     */
    protected ActivityOrderMedicinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBack, ImageView imgSearch, ImageView ivCart, LinearLayout layNoPrescription,
            RelativeLayout layTop, RelativeLayout layUploadPrescription,
            RelativeLayout layUploadedPrescription, CardView layoutSearch,
            TextView lblSearchMedicine, TextView tvCount, TextView txtFirstLetter,
            TextView txtToolbarTitle, TextView txtValidPres) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.ivCart = ivCart;
        this.layNoPrescription = layNoPrescription;
        this.layTop = layTop;
        this.layUploadPrescription = layUploadPrescription;
        this.layUploadedPrescription = layUploadedPrescription;
        this.layoutSearch = layoutSearch;
        this.lblSearchMedicine = lblSearchMedicine;
        this.tvCount = tvCount;
        this.txtFirstLetter = txtFirstLetter;
        this.txtToolbarTitle = txtToolbarTitle;
        this.txtValidPres = txtValidPres;
    }

    @NonNull
    public static ActivityOrderMedicinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegating with the default component means a component set globally through
        // DataBindingUtil is used without the caller passing it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This routine is deprecated.
     */
    @Deprecated
    @NonNull
    public static ActivityOrderMedicinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating and binding happen in one call; attachToRoot is honoured by the inflater, so a
        // null root with true is not valid here.
        return ViewDataBinding.<ActivityOrderMedicinesBinding>inflateInternal(
                inflater, R.layout.activity_order_medicines, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderMedicinesBinding inflate(@NonNull LayoutInflater inflater) {
        // Same layout as the three-argument overload, but with no parent, so the result must be
        // attached by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This routine is deprecated.
     */
    @Deprecated
    @NonNull
    public static ActivityOrderMedicinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderMedicinesBinding>inflateInternal(
                inflater, R.layout.activity_order_medicines, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_order_medicines layout, since the lookup is
     * keyed on that layout id.
     */
    public static ActivityOrderMedicinesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This routine is deprecated.
     */
    @Deprecated
    public static ActivityOrderMedicinesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which concrete binding to build for view; the cast
        // relies on it mapping to a subclass of this type.
        return (ActivityOrderMedicinesBinding)bind(component, view, R.layout.activity_order_medicines);
    }
}
