/*
 * Shows combo-offer category banners in a list and opens ComboOffersActivity for the tapped
 * category. Each row loads the category's banner with Picasso, showing the logo as a placeholder.
 * A click passes the category slug as an extra, keyed by the combo_id string resource.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ComboOffersActivity;
import ph.torbevik.app.model.ComboCatData;

public class ComboCategoryAdapter extends RecyclerView.Adapter<ComboCategoryAdapter.ComboCatViewHolder> {
    private Context context;
    private ArrayList<ComboCatData> categories;

    public ComboCategoryAdapter(Context context, ArrayList<ComboCatData> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ComboCatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComboCatViewHolder(LayoutInflater.from(context).inflate(R.layout.combo_category_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ComboCatViewHolder holder, int position) {
        // If building the Picasso request throws, for example on an unusable banner value, the row
        // falls back to loading the logo drawable directly.
        try {
            Picasso.get().load(categories.get(position).getBanner()).placeholder(R.drawable.logo).into(holder.imgCat);
        } catch (Exception  e) {
            Picasso.get().load(R.drawable.logo).into(holder.imgCat);
        }

        // The listener reads the category at the position that was captured when this row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ComboOffersActivity.class);
                intent.putExtra(context.getString(R.string.combo_id), categories.get(position).getSlug());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return (categories == null) ? 0 : categories.size();
    }

    protected class ComboCatViewHolder extends RecyclerView.ViewHolder {
        /**
         * This view is looked up, but onBindViewHolder never sets its text; only the image is
         * filled in.
         */
        TextView txtTitle;

        ImageView imgCat;

        public ComboCatViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtCategoryName);
            imgCat = itemView.findViewById(R.id.imgCategory);
        }
    }
}
