/*
 * Binds TransactionModel rows into a RecyclerView, showing ID, amount, date, a coloured status and
 * an underlined order number that opens OrderDetailActivity when tapped. Each position gets its
 * own view type, so a holder is only reused for the same row.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.model.TransactionModel;

public class TransactionAdapter extends RecyclerView.Adapter {

    private List<TransactionModel> lists;
    private Context svContext;

    public TransactionAdapter(List<TransactionModel> cartModels, Context context) {
        lists = cartModels;
        svContext = context;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_withdrawal, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final TransactionModel singleModel = lists.get(position);
        ViewHolder viewholder = (ViewHolder) holder;
        viewholder.txt_id.setText(singleModel.getId());
        // The amount is parsed as HTML, so any markup in it is rendered rather than shown as text.
        viewholder.txt_amount.setText(Html.fromHtml(singleModel.getAmount()));
        viewholder.txt_date.setText(singleModel.getDate());
        viewholder.txt_status.setText(singleModel.getStatus());
        viewholder.txt_orderid.setText("#" +singleModel.getOrder_id());
        // OR-ing the flag adds the underline and keeps the paint flags already set.
        viewholder.txt_orderid.setPaintFlags(viewholder.txt_orderid.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // getColor must return a string that Color.parseColor accepts, such as "#RRGGBB"; any
        // other value throws IllegalArgumentException while the row is bound.
        viewholder.txt_status.setTextColor(Color.parseColor(singleModel.getColor()));
        // Rows with no linked order hide the order link.
        if (singleModel.getOrder_id().equals(""))
            viewholder.txt_orderid.setVisibility(View.GONE);
        // Only the last row hides its divider: with 3 items, only position 2 does.
        if ((lists.size() - 1) == position) {
            viewholder.divider.setVisibility(View.GONE);
        }

        viewholder.txt_orderid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(svContext, OrderDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("id", singleModel.getOrder_id());
                // Opens the order screen with the row's order ID and thankyou set to "0".
                b.putString("thankyou", "0");
                intent.putExtras(b);
                svContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position as view type keeps each row's visibility changes from reaching other rows.
        return position;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_orderid, txt_id, txt_amount, txt_date, txt_status;
        View divider;

        ViewHolder(View view) {
            super(view);
            txt_id = view.findViewById(R.id.txt_id);
            txt_amount = view.findViewById(R.id.txt_amount);
            txt_date = view.findViewById(R.id.txt_date);
            txt_status = view.findViewById(R.id.txt_status);
            divider = view.findViewById(R.id.divider);
            txt_orderid = view.findViewById(R.id.txt_orderid);
        }
    }
}
