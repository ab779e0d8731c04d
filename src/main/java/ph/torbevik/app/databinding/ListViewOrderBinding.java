/*
 * Binds the list_view_order layout, one order row, to final typed fields under a LinearLayout
 * root: an ImageView, a LinearLayout and nine TextViews. Both inflate overloads end in bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up every child by id in a fixed
 * order and builds the object only when all eleven are found, so no field is null afterwards.
 * getRoot returns the same root that bind was given.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ListViewOrderBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the very view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgGender;

    /**
     * Declared as LinearLayout, so the lay_refill element must be a LinearLayout or a subclass;
     * otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout layRefill;

    @NonNull
    public final TextView txtDeliveryDate;

    @NonNull
    public final TextView txtOrderId;

    @NonNull
    public final TextView txtOrderStatus;

    @NonNull
    public final TextView txtPayNow;

    @NonNull
    public final TextView txtPayment;

    @NonNull
    public final TextView txtPaymentStatus;

    @NonNull
    public final TextView txtPlaceOn;

    @NonNull
    public final TextView txtRefill;

    @NonNull
    public final TextView txtTotalAmount;

    private ListViewOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGender,
            @NonNull LinearLayout layRefill, @NonNull TextView txtDeliveryDate,
            @NonNull TextView txtOrderId, @NonNull TextView txtOrderStatus,
            @NonNull TextView txtPayNow, @NonNull TextView txtPayment,
            @NonNull TextView txtPaymentStatus, @NonNull TextView txtPlaceOn,
            @NonNull TextView txtRefill, @NonNull TextView txtTotalAmount) {
        this.rootView = rootView;
        this.imgGender = imgGender;
        this.layRefill = layRefill;
        this.txtDeliveryDate = txtDeliveryDate;
        this.txtOrderId = txtOrderId;
        this.txtOrderStatus = txtOrderStatus;
        this.txtPayNow = txtPayNow;
        this.txtPayment = txtPayment;
        this.txtPaymentStatus = txtPaymentStatus;
        this.txtPlaceOn = txtPlaceOn;
        this.txtRefill = txtRefill;
        this.txtTotalAmount = txtTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so nothing is attached and the root gets no layout params from
     * a parent during inflation.
     */
    @NonNull
    public static ListViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ListViewOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the new root rather than parent, which bind needs;
        // parent still lets the root get matching layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.list_view_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with NullPointerException when an id has no match, or with ClassCastException when a
     * found view or the root has a different type than its field.
     */
    @NonNull
    public static ListViewOrderBinding bind(@NonNull View rootView) {
        // Breaks out of the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported: if txt_order_id and txt_refill are
            // both absent, id holds R.id.txt_order_id when the break runs, so only that one is
            // named in the message.
            id = R.id.img_gender;
            ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.lay_refill;
            LinearLayout layRefill = ViewBindings.findChildViewById(rootView, id);
            if (layRefill == null) {
                break missingId;
            }

            id = R.id.txt_delivery_date;
            TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryDate == null) {
                break missingId;
            }

            id = R.id.txt_order_id;
            TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderId == null) {
                break missingId;
            }

            id = R.id.txt_order_status;
            TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderStatus == null) {
                break missingId;
            }

            id = R.id.txt_pay_now;
            TextView txtPayNow = ViewBindings.findChildViewById(rootView, id);
            if (txtPayNow == null) {
                break missingId;
            }

            id = R.id.txt_payment;
            TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
            if (txtPayment == null) {
                break missingId;
            }

            id = R.id.txt_payment_status;
            TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentStatus == null) {
                break missingId;
            }

            id = R.id.txt_place_on;
            TextView txtPlaceOn = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaceOn == null) {
                break missingId;
            }

            id = R.id.txt_refill;
            TextView txtRefill = ViewBindings.findChildViewById(rootView, id);
            if (txtRefill == null) {
                break missingId;
            }

            id = R.id.txt_total_amount;
            TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalAmount == null) {
                break missingId;
            }

            return new ListViewOrderBinding((LinearLayout) rootView, imgGender, layRefill,
                    txtDeliveryDate, txtOrderId, txtOrderStatus, txtPayNow, txtPayment,
                    txtPaymentStatus, txtPlaceOn, txtRefill, txtTotalAmount);
        }
        // Turns the numeric id into its full resource name, so the error names the layout's id
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
