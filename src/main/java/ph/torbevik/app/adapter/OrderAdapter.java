/*
 * Lists the user's orders with their id, status, dates, payment and total, and routes taps to
 * order details, online payment or a refill notice. Binding copies the model's fields into the
 * row. It then adjusts the row by payment state, patient gender, cancellation flag and refill
 * flag. A tap on the row opens the order detail by display id. The pay-now link opens the payment
 * options only for unpaid online orders.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.activity.OrderListActivity;
import ph.torbevik.app.activity.PaymentOptionActivity;
import ph.torbevik.app.model.OrderModel;

public class OrderAdapter extends RecyclerView.Adapter {
    private List<OrderModel> lists;
    private Context svContext;
    /**
     * Stored from the constructor; binding and the click handlers below use svContext rather than
     * this field.
     */
    OrderListActivity act;

    public OrderAdapter(List<OrderModel> lists, Context svContext, OrderListActivity act) {
        super();
        this.lists =lists;
        this.svContext=svContext;
        this.act = act;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_order, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderModel singleModel =lists.get(position);
        ViewHolder mViewHolder = (ViewHolder) holder;
        mViewHolder.txt_order_id.setText(singleModel.getDisplay_id());
        // Adds the underline to the existing paint flags with a bitwise OR, so any other flags
        // already set on the text view are kept.
        mViewHolder.txt_order_id.setPaintFlags(mViewHolder.txt_order_id.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mViewHolder.txt_order_status.setText(singleModel.getStatus());
        mViewHolder.txt_place_on.setText(singleModel.getCreated());
        mViewHolder.txt_delivery_date.setText(singleModel.getDelivery_date());
        mViewHolder.txt_payment.setText(singleModel.getPayment_mode());
        // The total is shown as a peso sign and a space in front of the grand-total string exactly
        // as the model returns it, for example "₱ 250.00".
        mViewHolder.txt_total_amount.setText("₱ "+ singleModel.getGrand_total());
        mViewHolder.txt_payment_status.setText(singleModel.getPayment_status());
        // Both strings must match exactly, case included: an unpaid order with any other payment
        // mode, or a paid online order, takes the else branch and hides the pay-now link.
        if(singleModel.getPayment_status().equals("Unpaid") && singleModel.getPayment_mode().equals("Online")){
            mViewHolder.txt_pay_now.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The payment screen receives the order's display id, creation date and grand
                    // total, with "from" set to "Order".
                    Intent mainIntent = new Intent(svContext, PaymentOptionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", singleModel.getDisplay_id());
                    bundle.putString("order_date", singleModel.getCreated());
                    bundle.putString("total_amount", singleModel.getGrand_total());
                    bundle.putString("from", "Order");
                    mainIntent.putExtras(bundle);
                    svContext.startActivity(mainIntent);
                }
            });
        }else{
            mViewHolder.txt_pay_now.setVisibility(View.GONE);
        }
        // The gender icon is chosen by exact match against three values; any other value leaves
        // the image view showing what the layout or an earlier bind set.
        if(singleModel.getPatient_gender().equals("Male")){
            mViewHolder.img_gender.setImageDrawable(svContext.getResources().getDrawable(R.drawable.ic_gender_man));
        }else if(singleModel.getPatient_gender().equals("Female")){
            mViewHolder.img_gender.setImageDrawable(svContext.getResources().getDrawable(R.drawable.ic_gender_woman));
        }else if(singleModel.getPatient_gender().equals("Other")){
            mViewHolder.img_gender.setImageDrawable(svContext.getResources().getDrawable(R.drawable.ic_gender_other));
        }
        // This runs after the status text is set, so an order_cancel of "1" replaces the server
        // status with "Cancelled" in an orange-red colour; moving it above that setText would let
        // the original status overwrite it.
        if(singleModel.getOrder_cancel().equals("1")){
            mViewHolder.txt_order_status.setText("Cancelled");
            mViewHolder.txt_order_status.setTextColor(Color.parseColor("#FF5722"));
        }
        // A refill flag of "1" shows the refill strip and makes it open an informational dialog
        // with only a Close button; any other value hides the strip.
        if(singleModel.getRefill().equals("1")){
            mViewHolder.lay_refill.setVisibility(View.VISIBLE);
            mViewHolder.lay_refill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(svContext);
                    builder.setTitle("Refill");
                    builder.setMessage("You have opted refill on this order.");
                    builder.setCancelable(true);
                    builder.setNegativeButton(
                            "Close",
                            (dialog, id) -> dialog.cancel());
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            });
        }
        else{
            mViewHolder.lay_refill.setVisibility(View.GONE);
        }

        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent mainIntent = new Intent(svContext, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the display id, the same value shown in the row, as
                // its "id", and "thankyou" of "0".
                bundle.putString("id", singleModel.getDisplay_id());
                bundle.putString("thankyou", "0");
                mainIntent.putExtras(bundle);
                svContext.startActivity(mainIntent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so every order row gets a holder created for that
        // position rather than one reused from another row.
        return position;
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_order_id,txt_order_status,txt_place_on,txt_delivery_date,txt_payment,txt_total_amount, txt_payment_status, txt_pay_now;
        ImageView img_gender;
        LinearLayout lay_refill;
        ViewHolder(View v) {
            super(v);
            txt_order_id=v.findViewById(R.id.txt_order_id);
            txt_order_status=v.findViewById(R.id.txt_order_status);
            txt_place_on=v.findViewById(R.id.txt_place_on);
            txt_delivery_date=v.findViewById(R.id.txt_delivery_date);
            txt_payment=v.findViewById(R.id.txt_payment);
            txt_total_amount=v.findViewById(R.id.txt_total_amount);
            txt_payment_status=v.findViewById(R.id.txt_payment_status);
            txt_pay_now=v.findViewById(R.id.txt_pay_now);
            img_gender=v.findViewById(R.id.img_gender);
            lay_refill=v.findViewById(R.id.lay_refill);
        }
    }
}
