/*
 * Lists the product images of one combo category and reports taps through a
 * ComboProductsClickLister. ComboOffersProductAdapter uses it as the inner adapter of each
 * category row. Each row loads its image with Picasso over a logo placeholder, and a tap passes
 * the item and its index to the listener.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ph.torbevik.app.R;
import ph.torbevik.app.event_listeners.ComboProductsClickLister;
import ph.torbevik.app.model.OffersComboData;

public class ComboProductAdapter extends RecyclerView.Adapter<ComboProductAdapter.ComboViewHolder> {
    private Context context;
    private ArrayList<OffersComboData> items;
    private ComboProductsClickLister clickLister;

    public ComboProductAdapter(Context context, ArrayList<OffersComboData> items, ComboProductsClickLister clickLister) {
        this.context = context;
        this.items = items;
        this.clickLister = clickLister;
    }

    @NonNull
    @Override
    public ComboViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComboViewHolder(LayoutInflater.from(context).inflate(R.layout.combo_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComboViewHolder holder, int position) {
        // If building the Picasso request throws, for example on an unusable image value, the row
        // loads the logo drawable instead.
        try {
            Picasso.get().load(items.get(position).getImage()).placeholder(R.drawable.logo).into(holder.imgProduct);
        } catch (Exception e) {
            Picasso.get().load(R.drawable.logo).into(holder.imgProduct);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the item at the position captured when this row was bound; the listener
                // must be non-null.
                clickLister.clickEvent(items.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, giving zero rows.
        return (items == null) ? 0 : items.size();
    }

    protected class ComboViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;

        public ComboViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgOffer);
        }
    }
}
