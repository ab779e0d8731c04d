/*
 * Fills each related-post row from a BlogModel with the title, category name, HTML content
 * rendered as styled text, a cover image loaded through Glide, and up to three share icons. Share
 * icons whose URL lacks an "http" prefix are hidden. The remaining icons open their URL with
 * ACTION_VIEW, so the system chooses the handling app. The category image and the category name
 * start the same listing with identical extras. The row tap calls act.openBlog instead of starting
 * an activity, so a live BlogDetailActivity must be passed in.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.BlogDetailActivity;
import ph.torbevik.app.activity.BlogListActivity;
import ph.torbevik.app.model.BlogModel;

/**
 * Shows related blog posts under a post; tapping a post asks the hosting BlogDetailActivity to
 * open it, while the category opens the BlogListActivity listing for that category.
 */
public class RelatedBlogAdapter extends RecyclerView.Adapter
{
    private List<BlogModel> lists;
    private Context svContext;
    BlogDetailActivity act;
    String related_blog_id;

    public RelatedBlogAdapter(List<BlogModel> items, Context svContext, BlogDetailActivity act, String related_blog_id) {
        lists = items;
        this.svContext = svContext;
        this.act = act;
        this.related_blog_id = related_blog_id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View listViewItem = inflater.inflate(R.layout.list_view_related_blog, viewGroup, false);
        return new ViewHolder(listViewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position)
    {
        final BlogModel singleModel = lists.get(position);
        final ViewHolder holder = (ViewHolder) holder1;

        holder.txt_title.setText(singleModel.getBlog_title());
        holder.txt_category_name.setText(singleModel.getCategory_name());

        // Html.fromHtml turns the stored markup into styled text, so tags show as formatting and
        // not as raw characters.
        holder.txt_content.setText(Html.fromHtml(singleModel.getBlog_content()));

        String blog_image = singleModel.getBlog_image().replaceAll("\\/","/");

        // Glide is called only when a path is present; otherwise the image view keeps its layout
        // default.
        if(!blog_image.equals("")) {
            // Glide loads asynchronously, tied to the lifecycle of svContext, and sets the image
            // when the load finishes.
            Glide.with(svContext).load(blog_image).into(holder.img_blog);
        }

        // The category image and the category name carry the same three extras, so either tap
        // opens the same category listing.
        holder.img_cat_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(svContext, BlogListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("category_id",singleModel.getCategory_id());
                bundle.putString("category_name",singleModel.getCategory_name());
                bundle.putString("blog_tag","");
                intent.putExtras(bundle);
                svContext.startActivity(intent);

            }
        });

        holder.txt_category_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(svContext, BlogListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("category_id",singleModel.getCategory_id());
                bundle.putString("category_name",singleModel.getCategory_name());
                bundle.putString("blog_tag","");
                intent.putExtras(bundle);
                svContext.startActivity(intent);

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host activity decides how the chosen post is shown; this adapter only passes
                // along the model that was bound to the row.
                act.openBlog(singleModel);

            }
        });

        /*Share Blog*/
        if (!singleModel.getFb_share_url().startsWith("http")) {
            // startsWith("http") accepts both http and https URLs; any other value hides the icon,
            // so it cannot be tapped.
            holder.img_facebook.setVisibility(View.GONE);
        }
        if (!singleModel.getTwitter_share_url().startsWith("http")) {
            holder.img_twitter.setVisibility(View.GONE);
        }
        if (!singleModel.getWhatsapp_share_url().startsWith("http")) {
            holder.img_whatsapp.setVisibility(View.GONE);
        }

        holder.img_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an app that can handle the URL, startActivity throws
                // ActivityNotFoundException, and nothing here catches it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(singleModel.getFb_share_url()));
                svContext.startActivity(intent);
            }
        });

        holder.img_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(singleModel.getTwitter_share_url()));
                svContext.startActivity(intent);
            }
        });

        holder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(singleModel.getWhatsapp_share_url()));
                svContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return lists.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Item ids are positions, so they change if posts are reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every position is its own view type, so RecyclerView reuses a holder only at that
        // position.
        return position;
    }

    /**
     * Holds the row's text, image and share views, looked up once per inflated row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_title, txt_category_name, txt_content;
        RoundedImageView img_blog;
        ImageView img_facebook, img_twitter, img_whatsapp, img_cat_image;

        ViewHolder(View itemView)
        {
            super(itemView);

            txt_title = itemView.findViewById(R.id.txt_title);
            txt_category_name = itemView.findViewById(R.id.txt_category_name);
            txt_content = itemView.findViewById(R.id.txt_content);
            img_blog = itemView.findViewById(R.id.img_blog);
            img_facebook = itemView.findViewById(R.id.img_facebook);
            img_twitter = itemView.findViewById(R.id.img_twitter);
            img_whatsapp = itemView.findViewById(R.id.img_whatsapp);
            img_cat_image = itemView.findViewById(R.id.img_cat_image);
        }
    }
}
