/*
 * Binds each blog category's name into a row, and each row's tap opens BlogListActivity for that
 * category. The list passed to the constructor is held by reference, so the caller's later changes
 * to it show here after a notify call.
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
import ph.torbevik.app.activity.BlogCategoryListActivity;
import ph.torbevik.app.activity.BlogListActivity;
import ph.torbevik.app.model.BlogCategoryModel;

/**
 * Lists blog categories; a tap opens the blog list filtered to that category, with the tag
 * cleared, using the same extras BlogListActivity reads.
 */
public class BlogCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly from the constructor argument, so this adapter and its caller share the
     * same list object.
     */
    private List<BlogCategoryModel> lists;
    private Context svContext;
    BlogCategoryListActivity act;

    public BlogCategoryAdapter(List<BlogCategoryModel> lists, Context svContext, BlogCategoryListActivity act) {
        this.lists = lists;
        this.svContext = svContext;
        this.act = act;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the RecyclerView's layout
        // params without being added to it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_blog_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below can capture this position's model; the listener uses
        // the model, not the position, so it stays correct if rows move.
        final BlogCategoryModel singleModel = lists.get(position);

        ((ViewHolder) holder).txt_blog_title.setText(singleModel.getName());

        // A new listener is set on every bind, replacing the one a recycled row held for its
        // previous category.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(svContext, BlogListActivity.class);
                Bundle bundle = new Bundle();
                // The category id filters the list, and the name is passed alongside it for the
                // next screen to use.
                bundle.putString("category_id", singleModel.getId());
                bundle.putString("category_name", singleModel.getName());
                // An empty tag is passed explicitly so the list is filtered by category alone.
                bundle.putString("blog_tag", "");
                intent.putExtras(bundle);
                svContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so it must be changed only together with a notify
        // call.
        return lists.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_blog_title;

        ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every later bind.
            txt_blog_title = itemView.findViewById(R.id.txt_blog_title);
        }
    }
}
