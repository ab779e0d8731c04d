/*
 * Lists referred customers in a RecyclerView, one row each with an id, a name, a status and a
 * divider. onBindViewHolder renders the name as HTML, colors the status text from a color string
 * carried by each model, and hides the divider under the last row. Positions serve as both item
 * ids and view types.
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
import ph.torbevik.app.model.ReferredCustomer;

public class ReferredCustomerAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor; its size decides both the item count and which row
     * counts as last.
     */
    private List<ReferredCustomer> lists;
    private Context svContext;
    public ReferredCustomerAdapter(List<ReferredCustomer> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_referred_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ReferredCustomer singleModel = lists.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_id.setText(singleModel.getId());
        // Html.fromHtml interprets markup and entities in the name; for example, "&amp;" displays
        // as "&".
        viewHolder.txt_name.setText(Html.fromHtml(singleModel.getName()));
        viewHolder.txt_status.setText(singleModel.getStatus());
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse; for example, "#FF0000" colors the
        // status red.
        viewHolder.txt_status.setTextColor(Color.parseColor(singleModel.getColor()));
        // The last index is size minus one; with four customers, only the row at position 3 loses
        // its divider.
        if (lists.size()-1 == position){
            viewHolder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type equals the position, a holder is only reused for the same position.
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_id, txt_name, txt_status;
        View divider;

        ViewHolder(View view) {
            super(view);
            txt_id = (TextView) view.findViewById(R.id.txt_id);
            txt_name = (TextView) view.findViewById(R.id.txt_name);
            txt_status = (TextView) view.findViewById(R.id.txt_status);
            // The divider is a plain View, so only its visibility is changed during binding.
            divider = (View) view.findViewById(R.id.divider);
        }
    }
}
