/*
 * Lists refill orders, one row per RefillOrderModel, with the order id, status, dates, payment
 * details and grand total. Taps on the row's checkbox are reported by position to the hosting
 * RefillOrderListActivity through selectRefillOrder. The checked state is read back from each
 * model's selected flag on every bind, so the selection lives in the models and in the activity,
 * not in the row view. Rows also start other screens: the row opens OrderDetailActivity, a Pay now
 * link opens PaymentOptionActivity, and a refill badge shows an informational dialog. The cancel,
 * refill and selected flags are strings compared against "1".
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.activity.PaymentOptionActivity;
import ph.torbevik.app.activity.RefillOrderListActivity;
import ph.torbevik.app.model.RefillOrderModel;

public class RefillOrderAdapter extends RecyclerView.Adapter
{
    private List<RefillOrderModel> lists;
    private Context svContext;
    RefillOrderListActivity act;

    public RefillOrderAdapter(List<RefillOrderModel> items, Context svContext, RefillOrderListActivity act) {
        lists = items;
        this.svContext = svContext;
        this.act = act;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View listViewItem = inflater.inflate(R.layout.list_view_refill_order, viewGroup, false);
        return new ViewHolder(listViewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position)
    {
        final RefillOrderModel singleModel = lists.get(position);
        final ViewHolder holder = (ViewHolder) holder1;

        holder.txt_order_id.setText(singleModel.getDisplay_id());
        // ORing the flag adds an underline and keeps the paint flags already set on the view.
        holder.txt_order_id.setPaintFlags(holder.txt_order_id.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.txt_order_status.setText(singleModel.getStatus());
        holder.txt_place_on.setText(singleModel.getCreated());
        holder.txt_delivery_date.setText(singleModel.getDelivery_date());
        holder.txt_payment.setText(singleModel.getPayment_mode());
        holder.txt_total_amount.setText("₱ "+singleModel.getGrand_total());
        holder.txt_payment_status.setText(singleModel.getPayment_status());

        // Both checks are exact and case-sensitive. For example, "Unpaid" with "Cash" hides the
        // link, and so does "unpaid" with "Online".
        if(singleModel.getPayment_status().equals("Unpaid") && singleModel.getPayment_mode().equals("Online"))
        {
            holder.txt_pay_now.setVisibility(View.VISIBLE);

            holder.txt_pay_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // PaymentOptionActivity receives the display id, the created date and the
                    // grand total as strings, plus from="Order" to mark which screen started it.
                    Intent intent = new Intent(svContext, PaymentOptionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id",singleModel.getDisplay_id());
                    bundle.putString("order_date", singleModel.getCreated());
                    bundle.putString("total_amount", singleModel.getGrand_total());
                    bundle.putString("from", "Order");
                    intent.putExtras(bundle);
                    svContext.startActivity(intent);

                }
            });
        }
        else
        {
            holder.txt_pay_now.setVisibility(View.GONE);
        }

        // This runs after the status text is set, so for a cancelled order the text "Cancelled"
        // replaces whatever status the server sent.
        if(singleModel.getOrder_cancel().equals("1"))
        {
            holder.txt_order_status.setText("Cancelled");
            // The colour string is parsed at every bind; parseColor accepts #RRGGBB form.
            holder.txt_order_status.setTextColor(Color.parseColor("#FF5722"));

        }

        if(singleModel.getRefill().equals("1"))
        {
            holder.lay_refill.setVisibility(View.VISIBLE);

            holder.lay_refill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(svContext);
                    builder.setTitle("Refill");
                    builder.setMessage("You have opted refill on this order.");
                    // A cancelable dialog can also be dismissed with back or an outside tap, as
                    // well as with Close.
                    builder.setCancelable(true);

                    builder.setNegativeButton(
                            "Close",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                }
            });
        }
        else
        {
            holder.lay_refill.setVisibility(View.GONE);
        }

        // Sets the box from the model on every bind, so a reused row never keeps another order's
        // tick.
        if(singleModel.getSelected().equals("1"))
        {
            holder.cb.setChecked(true);
        }
        else
        {
            holder.cb.setChecked(false);
        }

        // Only "Male", "Female" and "Other" change the icon; any other value leaves the image as
        // it was.
        if(singleModel.getPatient_gender().equals("Male")) {
            holder.img_gender.setImageDrawable(svContext.getResources().getDrawable(R.drawable.ic_gender_man));
        }
        else if(singleModel.getPatient_gender().equals("Female")) {
            holder.img_gender.setImageDrawable(svContext.getResources().getDrawable(R.drawable.ic_gender_woman));
        }
        else if(singleModel.getPatient_gender().equals("Other")) {
            holder.img_gender.setImageDrawable(svContext.getResources().getDrawable(R.drawable.ic_gender_other));
        }

        // A CheckBox toggles itself when tapped. The activity receives the position captured at
        // bind time and is responsible for updating the model's selected flag to match.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.selectRefillOrder(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OrderDetailActivity is keyed by the display id. The extra thankyou="0" is a
                // string flag passed with it.
                Intent intent = new Intent(svContext, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", singleModel.getDisplay_id());
                bundle.putString("thankyou", "0");
                intent.putExtras(bundle);
                svContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount()
    {
        return lists.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The item id is the row position, so it is not tied to the order.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // One view type per position, so a holder is only reused for the row it was created for.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder
    {
        CheckBox cb;
        TextView txt_order_id, txt_order_status, txt_place_on, txt_delivery_date, txt_payment, txt_total_amount, txt_payment_status, txt_pay_now;
        LinearLayout lay_refill;
        ImageView img_gender;

        ViewHolder(View itemView)
        {
            super(itemView);

            cb = itemView.findViewById(R.id.cb);
            txt_order_id = itemView.findViewById(R.id.txt_order_id);
            txt_order_status = itemView.findViewById(R.id.txt_order_status);
            txt_place_on = itemView.findViewById(R.id.txt_place_on);
            txt_delivery_date = itemView.findViewById(R.id.txt_delivery_date);
            txt_payment = itemView.findViewById(R.id.txt_payment);
            txt_total_amount = itemView.findViewById(R.id.txt_total_amount);
            txt_payment_status = itemView.findViewById(R.id.txt_payment_status);
            txt_pay_now = itemView.findViewById(R.id.txt_pay_now);
            img_gender = itemView.findViewById(R.id.img_gender);
            lay_refill = itemView.findViewById(R.id.lay_refill);
        }
    }
}
