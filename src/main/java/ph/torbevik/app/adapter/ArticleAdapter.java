/*
 * Shows Article items as a title with a thumbnail loaded through Glide. Tapping a row opens
 * CustomWebActivity with the article's url and the fixed title "Feeds". Binding reads the caller's
 * list by position on every call.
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
import ph.torbevik.app.activity.CustomWebActivity;
import ph.torbevik.app.model.Article;
import ph.torbevik.app.model.CartModel;

public class ArticleAdapter extends RecyclerView.Adapter {

    private List<Article> lists;
    private Context svContext;
    EditText editTextCurrentQty;
    int isFocus = 0;
    CartModel currentModel = null;

    public ArticleAdapter(List<Article> listdata, Context context) {
        this.lists = listdata;
        this.svContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View singleRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_article, parent, false);

        return new ViewHolder(singleRow);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final Article singleModel = lists.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_name.setText(singleModel.getTitle());
        String imgUrl = singleModel.getImage();
        imgUrl = imgUrl.replaceAll("\\/", "/");

        // An empty image URL skips loading, so the thumbnail keeps its layout default or whatever
        // an earlier bind loaded. DiskCacheStrategy.DATA caches the downloaded source data on disk
        // rather than the resized result.
        if (!imgUrl.equals("")) {
            Glide.with(svContext)
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(viewHolder.img_thumbnail);
        }


        // Only the url and the title travel in the extras. The web screen gets nothing else about
        // the article.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(svContext, CustomWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", singleModel.getUrl());
                bundle.putString("title", "Feeds");
                intent.putExtras(bundle);
                svContext.startActivity(intent);
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change when items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. All types still inflate list_view_article, because
        // viewType is not used.
        return position;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Holds the title and thumbnail views found once per inflated row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        ImageView img_thumbnail;

        ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            img_thumbnail = itemView.findViewById(R.id.img_thumbnail);

        }
    }

}
