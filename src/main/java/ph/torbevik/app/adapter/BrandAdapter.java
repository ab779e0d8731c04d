/*
 * Shows brands as rows with a name and thumbnail, and opens the product list filtered to a brand
 * when a row is tapped. RecyclerView inflates each row through onCreateViewHolder, whose holder
 * caches the two views once. onBindViewHolder then fills them from the Brand at that position and
 * attaches the click handler. The list passed to the constructor is read on every bind and every
 * count.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.model.Brand;
import ph.torbevik.app.model.CartModel;

public class BrandAdapter extends RecyclerView.Adapter {

    private List<Brand> lists;
    private Context svContext;
    int isFocus = 0;
    EditText editTextCurrentQty;
    CartModel currentModel = null;

    public BrandAdapter(List<Brand> lists, Context context) {
        this.lists = lists;
        this.svContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_brand, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final Brand singleModel = lists.get(position);

        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txt_name.setText(singleModel.getTitle());

        String imags = singleModel.getImage().replaceAll("\\/", "/");

        // An empty image string skips the Glide load, so the thumbnail keeps what the layout
        // supplies; DATA caching keeps the downloaded source image on disk.
        if (!imags.equals("")) {
            Glide
                    .with(svContext)
                    .load(imags)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(viewHolder.img_thumbnail);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(svContext, ProductListActivity.class);

                Bundle bundle = new Bundle();

                // The product list screen is given the same set of keys for every kind of filter;
                // only name and brand_id carry values here, so the other filters are sent as empty
                // strings.
                bundle.putString("id", "");
                bundle.putString("name", singleModel.getTitle());
                bundle.putString("is_deal_of_day", "");
                bundle.putString("is_featured", "");
                bundle.putString("brand_id", singleModel.getId());
                bundle.putString("is_featured_category_id", "");
                bundle.putString("molecule_name", "");
                bundle.putString("molecule_id", "");

                intent.putExtras(bundle);

                svContext.startActivity(intent);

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

    /**
     * Returning the position makes every row its own view type, and RecyclerView only reuses a
     * holder for rows of the same type, so a holder is bound for one position only.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        ImageView img_thumbnail;

        ViewHolder(View view) {
            super(view);

            txt_name = view.findViewById(R.id.txt_name);
            img_thumbnail = view.findViewById(R.id.img_thumbnail);

        }
    }
}
