/*
 * Binds TopCategory rows into a RecyclerView, each showing a name, an optional discount badge and
 * a thumbnail, and opens a sub-category list or a product list when a row is tapped.
 * onCreateViewHolder inflates a row and caches its views in ViewHolder, and onBindViewHolder fills
 * them from the model at that position and sets the click handler. getItemViewType returns the
 * position, so every row has its own view type and a holder is only reused for that same position.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CategoryListActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.model.TopCategory;

public class TopCategoryAdapter extends RecyclerView.Adapter {

    int isFocus = 0;
    EditText editTextCurrentQty;
    TopCategory currentModel = null;
    /**
     * The caller's list is used as given; getItemCount and binding both read it directly.
     */
    private List<TopCategory> lists;
    private Context svContext;

    public TopCategoryAdapter(List<TopCategory> categoryModels, Context context) {
        lists = categoryModels;
        svContext = context;

    }

    @Override
    public long getItemId(int position) {
        // The item ID is simply the position.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_top_category, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final TopCategory singleModel = lists.get(position);
        ViewHolder viewholder = (ViewHolder) holder;
        viewholder.txt_name.setText(singleModel.getName());
        // An empty label hides the badge, and a label such as "20" shows as "20% OFF". Both
        // branches set visibility explicitly.
        if (singleModel.getCategory_off_label().equals("")) {
            viewholder.txt_offer.setVisibility(View.GONE);
        } else {
            viewholder.txt_offer.setText(singleModel.getCategory_off_label() + "% OFF");
            viewholder.txt_offer.setVisibility(View.VISIBLE);
        }
        String image = singleModel.getImage();
        image = image.replaceAll("\\/", "/");
        // Glide loads the thumbnail, caching it fully on disk, only when the URL is non-empty.
        if (!image.equals("")) {
            Glide.with(svContext)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewholder.img_thumbnail);
        }

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories with children open the sub-category list, others the product list
                if (singleModel.getHave_child().equals("1")) {
                    Intent intent = new Intent(svContext, CategoryListActivity.class);
                    Bundle b = new Bundle();
                    b.putString("id", singleModel.getId());
                    b.putString("name", singleModel.getName());
                    intent.putExtras(b);
                    svContext.startActivity(intent);
                } else {
                    // Leaf categories open the product list with the category ID as id and every
                    // other filter key present as an empty string.
                    Intent intent = new Intent(svContext, ProductListActivity.class);
                    Bundle b = new Bundle();
                    b.putString("id", singleModel.getId());
                    b.putString("name", singleModel.getName());
                    b.putString("is_deal_of_day", "");
                    b.putString("is_featured", "");
                    b.putString("brand_id", "");
                    b.putString("is_featured_category_id", "");
                    b.putString("molecule_name", "");
                    b.putString("molecule_id", "");
                    intent.putExtras(b);
                    svContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own type keeps row views apart, at the cost of never sharing
        // holders between rows.
        return position;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_offer;
        ImageView img_thumbnail;

        ViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
            txt_offer = view.findViewById(R.id.txt_offer);
            img_thumbnail = view.findViewById(R.id.img_thumbnail);
        }
    }
}
