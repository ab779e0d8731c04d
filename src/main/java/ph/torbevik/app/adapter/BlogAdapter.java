/*
 * Shows BlogModel posts with a title, a category name, HTML-rendered content and an optional
 * image. Tapping the category image or the category name opens another BlogListActivity filtered
 * to that category with an empty tag. Tapping the row hands the post to the owning activity's
 * openBlog. There are four share icons. Each is hidden unless its URL starts with "http". Three
 * open their URL with ACTION_VIEW, and the fourth sends the URL as plain text to a fixed app
 * package.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.BlogListActivity;
import ph.torbevik.app.model.BlogModel;

public class BlogAdapter extends RecyclerView.Adapter {

    BlogListActivity act;
    private List<BlogModel> lists;
    private Context svContext;
    String category_id, blog_tag;

    /**
     * The hosting BlogListActivity is kept so row taps can call openBlog on it. The category id
     * and tag passed in are stored on the adapter.
     */
    public BlogAdapter(List<BlogModel> listdata, Context context, BlogListActivity blog_listA, String category_id, String blog_tag) {
        this.lists = listdata;
        this.svContext = context;
        this.act = blog_listA;
        this.category_id = category_id;
        this.blog_tag = blog_tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View singleRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_blog, parent, false);

        return new ViewHolder(singleRow);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final BlogModel singleModel = lists.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txt_title.setText(singleModel.getBlog_title());
        viewHolder.txt_category_name.setText(singleModel.getCategory_name());
        // The blog content is HTML, so tags are rendered as formatting instead of shown as text.
        viewHolder.txt_content.setText(Html.fromHtml(singleModel.getBlog_content()));

        String imgUrl = singleModel.getBlog_image();
        imgUrl = imgUrl.replaceAll("\\/", "/");

        // An empty image URL skips Glide, and the image view keeps whatever it already shows.
        if (!imgUrl.equals("")) {

            Glide.with(svContext)
                    .load(imgUrl)
                    .into(viewHolder.img_blog);
        }


        viewHolder.img_cat_image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Starts a new list screen for the tapped post's category. The tag is passed as an
                // empty string.
                Intent intent = new Intent(svContext, BlogListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("category_id", singleModel.getCategory_id());
                bundle.putString("category_name", singleModel.getCategory_name());
                bundle.putString("blog_tag", "");
                intent.putExtras(bundle);
                svContext.startActivity(intent);

            }
        });

        // Does the same as the category image tap, so either control opens the category list.
        viewHolder.txt_category_name.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(svContext, BlogListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("category_id", singleModel.getCategory_id());
                bundle.putString("category_name", singleModel.getCategory_name());
                bundle.putString("blog_tag", "");
                intent.putExtras(bundle);
                svContext.startActivity(intent);

            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The owning activity decides how to open the post.
                act.openBlog(singleModel);

            }
        });


        // A share URL that does not start with "http" hides its icon; this includes an empty URL.
        // Visibility is only ever set to GONE here, never back to VISIBLE.
        if(!singleModel.getFb_share_url().startsWith("http"))
        {
            viewHolder.img_facebook.setVisibility(View.GONE);
        }

        if(!singleModel.getTwitter_share_url().startsWith("http"))
        {
            viewHolder.img_twitter.setVisibility(View.GONE);
        }

        if(!singleModel.getWhatsapp_share_url().startsWith("http"))
        {
            viewHolder.img_whatsapp.setVisibility(View.GONE);
        }

        if(!singleModel.getViber_share_url().startsWith("http"))
        {
            viewHolder.img_viber.setVisibility(View.GONE);
        }


        viewHolder.img_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_VIEW with the parsed URL lets the system choose a handler for it, such as
                // a browser.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleModel.getFb_share_url()));
                svContext.startActivity(browserIntent);
            }
        });

        viewHolder.img_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleModel.getTwitter_share_url()));
                svContext.startActivity(browserIntent);
            }
        });

        viewHolder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleModel.getWhatsapp_share_url()));
                svContext.startActivity(browserIntent);
            }
        });

        viewHolder.img_viber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The target app is fixed with setPackage, so startActivity throws
                // ActivityNotFoundException when that package is not installed. The share URL goes
                // in EXTRA_TEXT as plain text.
                String share_url = singleModel.getViber_share_url();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage("com.viber.voip");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, share_url);
                svContext.startActivity(sendIntent);

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when posts are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Reports a distinct view type for each position. onCreateViewHolder inflates the same
        // list_view_blog layout whatever the type is.
        return position;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Caches the blog row's text views, post image, category image and four share icons, found
     * once per inflated row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title, txt_category_name, txt_content;
        ImageView img_cat_image, img_blog, img_viber;
        ImageView img_facebook, img_twitter, img_whatsapp;

        ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_category_name = itemView.findViewById(R.id.txt_category_name);
            txt_content = itemView.findViewById(R.id.txt_content);
            img_blog = itemView.findViewById(R.id.img_blog);
            img_facebook = itemView.findViewById(R.id.img_facebook);
            img_twitter = itemView.findViewById(R.id.img_twitter);
            img_whatsapp = itemView.findViewById(R.id.img_whatsapp);
            img_cat_image = itemView.findViewById(R.id.img_cat_image);
            img_viber = itemView.findViewById(R.id.img_viber);
        }
    }

}
