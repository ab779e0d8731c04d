/*
 * Shows a list of Withdrawal records in a RecyclerView, one inflated row per item.
 * onCreateViewHolder inflates the row layout and caches its views in ViewHolder, and
 * onBindViewHolder copies the id, amount, date and status of the item at that position into them.
 * The adapter reads the list it was given directly, so the row count and contents follow that same
 * list object.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.model.Withdrawal;

public class WithdrawalAdapter extends RecyclerView.Adapter {

    private List<Withdrawal> lists;
    private Context svContext;

    /**
     * Holds the row's views so binding does not search the layout again for each row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_id, txt_amount, txt_date,txt_status,txt_orderid;
        View divider;

        ViewHolder(View itemView) {
            super(itemView);
            txt_id = itemView.findViewById(R.id.txt_id);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_status = itemView.findViewById(R.id.txt_status);
            divider = itemView.findViewById(R.id.divider);
            txt_orderid=itemView.findViewById(R.id.txt_orderid);
        }
    }

    public WithdrawalAdapter(List<Withdrawal> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_withdrawal, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Withdrawal item= lists.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_id.setText(item.getId());
        // The amount is parsed as HTML, so any markup in it is rendered rather than shown as
        // literal text.
        viewHolder.txt_amount.setText(Html.fromHtml(item.getAmount()));
        viewHolder.txt_date.setText(item.getDate());
        viewHolder.txt_status.setText(item.getStatus());
        viewHolder.txt_orderid.setVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would stop the bind for that row.
        viewHolder.txt_status.setTextColor(Color.parseColor(item.getColor()));
        // The last row has no divider below it
        if (lists.size() - 1 == position) {
            viewHolder.divider.setVisibility(View.GONE);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position and a divider hidden on the last row does not carry over to other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return lists.size();
    }
}
