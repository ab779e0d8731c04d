/*
 * Shows recently searched products as a text list and opens the product screen on a tap. Each bind
 * writes the entry's name into the row's TextView. It then sets a click listener that starts
 * ProductDetailActivity with the entry's product id and name as Bundle extras. The list and
 * context are supplied by the caller; the context is used to start the activity.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.model.RecentSearchModel;

/**
 * Recently searched products; a tap opens that product's detail screen.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter {
    private List<RecentSearchModel> lists;
    private Context svContext;

    public RecentSearchAdapter(List<RecentSearchModel> lists, Context svContext) {
        this.lists = lists;
        this.svContext = svContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_recent_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so the anonymous listener can capture this row's model and read it at tap time.
        final RecentSearchModel singleModel = lists.get(position);

        ((ViewHolder) holder).txt_blog_title.setText(singleModel.getName());

        // Set again on every bind, so a recycled row always opens the product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(svContext, ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                // The product id goes under "id" and the name under "title"; the detail screen
                // must read these same keys.
                bundle.putString("id", singleModel.getProduct_id());
                bundle.putString("title", singleModel.getName());
                intent.putExtras(bundle);
                // svContext must be able to start activities; no new-task flag is added here.
                svContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_blog_title;

        ViewHolder(View itemView) {
            super(itemView);
            txt_blog_title = itemView.findViewById(R.id.txt_blog_title);
        }
    }
}
