/*
 * Lists featured brands as tiles, each with a name and a Glide-loaded image, from
 * list_view_home_featured_brand. Tapping a tile opens ProductListActivity filtered by that brand's
 * id and passes empty strings for every other filter key.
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

public class FeaturedBrandAdapter extends RecyclerView.Adapter  {

    private List<Brand> lists;
    private Context svContext;
    EditText editTextCurrentQty;
    int isFocus = 0;
    CartModel currentModel = null;

    public FeaturedBrandAdapter(List<Brand> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_home_featured_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final Brand singleModel = lists.get(position);

        ((ViewHolder) holder).txt_name.setText(singleModel.getTitle());

        // The image path goes through a regex replace of "\/" with "/" before use; an empty result
        // skips the Glide load entirely.
        String imagestr = singleModel.getImage().replaceAll("\\/", "/");

        if (!imagestr.equals("")) {
            // DiskCacheStrategy.DATA keeps the downloaded source data on disk rather than resized
            // copies.
            Glide.with(svContext)
                    .load(imagestr)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(((ViewHolder) holder).img_thumbnail);
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            public void  onClick(View view)
            {
                // The bundle always carries all eight keys with only name and brand_id filled; a
                // brand with id "12" sends brand_id "12", its title as name, and "" for the rest.
                Intent intent = new Intent(svContext, ProductListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id","");
                bundle.putString("name",singleModel.getTitle());
                bundle.putString("is_deal_of_day","");
                bundle.putString("is_featured","");
                bundle.putString("brand_id",singleModel.getId());
                bundle.putString("is_featured_category_id","");
                bundle.putString("molecule_name","");
                bundle.putString("molecule_id","");
                intent.putExtras(bundle);
                svContext.startActivity(intent);

            }
        });

    }

    /**
     * The count is the size of the brand list given to the constructor.
     */
    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Each position has a distinct view type, so holders are not shared between positions.
     */
    @Override
    public  int getItemViewType(int position) {
        return position;
    }

    @Override
    public  long getItemId(int position) {
        return position;
    }

    /**
     * Holds the tile's name label and thumbnail image.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ImageView img_thumbnail;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            img_thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);
        }
    }

}
