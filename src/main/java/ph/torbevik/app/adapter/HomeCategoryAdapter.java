/*
 * Shows categories as tiles with a name and a thumbnail, from listview_home_category. Thumbnails
 * whose path contains ".svg" load through Glide with SvgSoftwareLayerSetter, and the rest go to
 * Picasso. Tapping a tile opens CategoryListActivity when Have_child is "1", and otherwise opens
 * ProductListActivity filtered by the category.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CategoryListActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.commonutility.SvgSoftwareLayerSetter;
import ph.torbevik.app.model.CategoryModel;

public class HomeCategoryAdapter extends RecyclerView.Adapter  {

    private List<CategoryModel> lists;
    private Context svContext;

    public HomeCategoryAdapter(List<CategoryModel> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_home_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final CategoryModel singleModel = lists.get(position);

        ((ViewHolder) holder).txt_name.setText(singleModel.getCategory_name());

        // Regex replace of "\/" with "/"; an empty thumbnail skips both loaders.
        String imagestr = singleModel.getThumbnail().replaceAll("\\/", "/");

        if (!imagestr.equals("")) {

            // The test is a substring match, so ".svg" anywhere in the path, even in a query
            // string, picks the SVG route.
            if(imagestr.contains(".svg")) {
                // SVG thumbnails are decoded through Glide's PictureDrawable pipeline
                Glide.with(svContext)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .load(Uri.parse(imagestr))
                        .into(((ViewHolder) holder).img_thumbnail);
            } else {
                // Other images go through Picasso with an empty callback, so load failures trigger
                // nothing here.
                Picasso.get()
                        .load(imagestr)
                        .into(((ViewHolder) holder).img_thumbnail, new Callback.EmptyCallback() {
                            @Override
                            public void onSuccess() {}
                        });
            }
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            public void  onClick(View view)
            {
                // Have_child "1" sends the user to CategoryListActivity with the id and name; any
                // other value, including "", goes straight to the product list.
                if(singleModel.getHave_child().equals("1")) {
                    Intent intent = new Intent(svContext, CategoryListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",singleModel.getCategory_id());
                    bundle.putString("name",singleModel.getCategory_name());
                    intent.putExtras(bundle);
                    svContext.startActivity(intent);
                } else {
                    // The product list is filtered by category id under the "id" key, and the
                    // other six filter keys are sent as empty strings.
                    Intent intent = new Intent(svContext, ProductListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id",singleModel.getCategory_id());
                    bundle.putString("name",singleModel.getCategory_name());
                    bundle.putString("is_deal_of_day","");
                    bundle.putString("is_featured","");
                    bundle.putString("brand_id","");
                    bundle.putString("is_featured_category_id","");
                    bundle.putString("molecule_name","");
                    bundle.putString("molecule_id","");
                    intent.putExtras(bundle);
                    svContext.startActivity(intent);
                }

            }
        });

    }

    /**
     * The count is the size of the category list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Returning the position as the view type gives every row its own type.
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
     * Holds the thumbnail and name views of one category tile.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_thumbnail;
        TextView txt_name;

        public ViewHolder(View itemView) {
            super(itemView);

            img_thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);

            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }

}
