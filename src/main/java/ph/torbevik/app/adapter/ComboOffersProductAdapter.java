/*
 * Displays combo offers grouped by category. Each outer row shows a category name and a nested
 * RecyclerView holding that category's products. Every bind builds a fresh ComboProductAdapter for
 * the row's items. Clicks from the inner adapter are forwarded, with the tapped item and its index
 * in the category, to the listener given to this adapter.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ph.torbevik.app.R;
import ph.torbevik.app.event_listeners.ComboProductsClickLister;
import ph.torbevik.app.model.ComboOffersData;
import ph.torbevik.app.model.OffersComboData;

public class ComboOffersProductAdapter extends RecyclerView.Adapter<ComboOffersProductAdapter.ComboOfferViewHolder> {
    private Context context;
    private ArrayList<ComboOffersData> data;
    private ComboProductsClickLister clickLister;

    public ComboOffersProductAdapter(Context context, ArrayList<ComboOffersData> data, ComboProductsClickLister clickLister) {
        this.context = context;
        this.data = data;
        this.clickLister = clickLister;
    }

    @NonNull
    @Override
    public ComboOfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComboOfferViewHolder(LayoutInflater.from(context).inflate(R.layout.combo_offers_item_model, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComboOfferViewHolder holder, int position) {
        holder.txtCategory.setText(data.get(position).getCategory());
        // A new inner adapter is created on every bind, so a recycled row always shows the items
        // of its current category. The position passed on is the index within the inner list, not
        // this outer row's position.
        ComboProductAdapter adapter = new ComboProductAdapter(context, data.get(position).getItems(), new ComboProductsClickLister() {
            @Override
            public void clickEvent(OffersComboData data, int position) {
                clickLister.clickEvent(data, position);
            }
        });
        holder.rvProducts.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return (data == null) ? 0 : data.size();
    }

    protected class ComboOfferViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        RecyclerView rvProducts;

        public ComboOfferViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            rvProducts = itemView.findViewById(R.id.rvProducts);
        }
    }
}
