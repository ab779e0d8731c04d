/*
 * Shows home-screen sale banners in a RecyclerView and turns a tapped banner's deeplink into
 * navigation. onCreateViewHolder inflates the row layout, and onBindViewHolder fills the title and
 * image from the SaleModel at that position. It also sets a click listener that passes the
 * banner's deeplink to customDeepLink. customDeepLink matches the link against a fixed list of
 * app-scheme prefixes, takes an id from the last path segment where the prefix ends in a slash,
 * and passes a target activity and a type key to openDeeplink. openDeeplink fills the extras for
 * that screen and starts it, while other links that pass a URL check go to an ACTION_VIEW intent.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CategoryListActivity;
import ph.torbevik.app.activity.CustomWebActivity;
import ph.torbevik.app.activity.FeaturedBrandListActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.activity.RefillOrderListActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.SaleModel;

public class HomeSaleAdapter extends RecyclerView.Adapter {


    /**
     * Backing list read by position; the adapter keeps the caller's reference, so changes to it
     * show only after the caller notifies the adapter.
     */
    private List<SaleModel> lists;
    /**
     * Used both for Glide image loads and to start every activity launched from a tapped banner.
     */
    private Context context;
    private static final String TAG = "HomeSaleAdapter";

    public HomeSaleAdapter(List<SaleModel> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_home_sale, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener created below can capture the model bound to this
        // row.
        final SaleModel singleModel = lists.get(position);
        ViewHolder viewHolder = (ViewHolder)holder;

        viewHolder.txt_name.setText(singleModel.getSale_title());

        String imageUrl = singleModel.getSale_image().replaceAll("\\/", "/");

        // An empty URL skips the Glide request, so the image view keeps whatever it already shows.
        if(!imageUrl.equals("")) {
            Glide.with(context).load(imageUrl).into(viewHolder.img_thumbnail);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a non-empty deeplink is dispatched; with an empty one the tap does nothing.
                if(!singleModel.getDeeplink().equals("")){
                    customDeepLink(singleModel.getDeeplink());
                }

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Caches the title and thumbnail views, looked up once per inflated row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txt_name;
        ImageView img_thumbnail;

        ViewHolder(View v) {
            super(v);
            img_thumbnail = v.findViewById(R.id.img_thumbnail);
            txt_name = v.findViewById(R.id.txt_name);
        }
    }

    // Maps an app deeplink to its screen; any other valid URL is opened externally.
    public void customDeepLink(String deeplink) {

        Log.i(TAG, "Deeplink: " + deeplink);

        // Prefixes are tested in order and the first match wins; no listed prefix is a prefix of
        // another, so a blogs link never falls into the blog/ branch, and a categoryproducts/ link
        // never falls into the category/ branch.
        if(!TextUtils.isEmpty(deeplink)){

            if(deeplink.startsWith("getmedsapp://categories")){
                // Links with a fixed target carry no id, so an empty string is passed on.
                String id = "";
                openDeeplink(context, CategoryListActivity.class, null, id, "categories");
            }
            else if(deeplink.startsWith("getmedsapp://category/")){
                // The id is everything after the last slash: a link ending in /category/12 gives
                // 12, while a link with a trailing slash gives an empty id.
                String id = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);

                openDeeplink(context, CategoryListActivity.class, null, id, "category");
            }
            else if(deeplink.startsWith("getmedsapp://categoryproducts/")){
                String id = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);

                openDeeplink(context, ProductListActivity.class, null, id, "categoryproducts");
            }
            else if(deeplink.startsWith("getmedsapp://product/")){
                String id = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);

                openDeeplink(context, ProductDetailActivity.class, null, id, "product");
            }
            else if(deeplink.startsWith("getmedsapp://order/")){
                String id = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);

                openDeeplink(context, OrderDetailActivity.class, null, id, "order");
            }
            else if(deeplink.startsWith("getmedsapp://refer-and-earn")){
                String id = "";
                openDeeplink(context, CustomWebActivity.class, null, id, "refer-and-earn");
            }
            else if(deeplink.startsWith("getmedsapp://blogs")){
                String id = "";
                openDeeplink(context, CustomWebActivity.class, null, id, "blogs");
            }
            else if(deeplink.startsWith("getmedsapp://blog/")){
                String id = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);

                openDeeplink(context, CustomWebActivity.class, null, id, "blog");
            }
            else if(deeplink.startsWith("getmedsapp://refill")){
                String id = "";
                openDeeplink(context, RefillOrderListActivity.class, null, id, "refill");
            }
            else if(deeplink.startsWith("getmedsapp://dealoftheday")){
                String id = "";
                openDeeplink(context, ProductListActivity.class, null, id, "dealoftheday");
            }
            else if(deeplink.startsWith("getmedsapp://featuredproducts")){
                String id = "";
                openDeeplink(context, ProductListActivity.class, null, id, "featuredproducts");
            }
            else if(deeplink.startsWith("getmedsapp://myaccounts")){
                String id = "";
                openDeeplink(context, MainActivity.class, null, id, "myaccounts");
            }
            else if(deeplink.startsWith("getmedsapp://featuredbrands")){
                String id = "";
                openDeeplink(context, FeaturedBrandListActivity.class, null, id, "featuredbrands");
            }
            else if(deeplink.startsWith("getmedsapp://brandproducts/")){
                String id = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);

                openDeeplink(context, ProductListActivity.class, null, id, "brandproducts");
            }
            else if(URLUtil.isValidUrl(deeplink)){
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                // NEW_TASK lets the activity start even when context is not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }

    }

    /**
     * Builds an explicit intent for cls, with extras chosen by type; a type with no branch here,
     * such as refill or myaccounts, starts cls with no extras. The ProductListActivity types all
     * set the same five keys and differ only in which one carries a value, which tells that screen
     * what to list.
     */
    private static void openDeeplink(Context context, Class <? extends AppCompatActivity> cls,
                                     String exData, String id, String type) {
        Intent i = new Intent(context, cls);
        // Required for the same reason as the external-link branch, since context may not be an
        // Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(type.equals("categories")){
            i.putExtra("id", id);
            i.putExtra("name", "Categories");
        }
        else if(type.equals("category")){
            i.putExtra("id", id);
            i.putExtra("name", "Category");
        }
        else if(type.equals("categoryproducts")){
            i.putExtra("id", id);
            i.putExtra("name", "Products");
            i.putExtra("is_deal_of_day", "");
            i.putExtra("is_featured", "");
            i.putExtra("brand_id", "");
            i.putExtra("is_featured_category_id", "");
        }
        else if(type.equals("product")){
            i.putExtra("id", id);
            i.putExtra("title", "");
        }
        else if(type.equals("order")){
            i.putExtra("id", id);
            i.putExtra("thankyou", "");
        }
        else if(type.equals("refer-and-earn")){
            // Appends the user_id read from preferences, with an empty string passed as the
            // default.
            i.putExtra("url", "https://pharmacy.example//refer-and-earn?uid=" +
                    PreferenceConnector.readString(context, "user_id", ""));
            i.putExtra("title", "Refer & Earn");
        }
        else if(type.equals("blogs")){
            i.putExtra("url", "https://pharmacy.example/blog/");
            i.putExtra("title", "Feeds");
        }
        else if(type.equals("blog")){
            // Appends the id taken from the link to the blog base URL.
            i.putExtra("url", "https://pharmacy.example/blog/" + id);
            i.putExtra("title", "Feeds");
        }
        else if(type.equals("dealoftheday")){
            i.putExtra("id", "");
            i.putExtra("name", "Deal of the Day");
            // Deal of the day is chosen by setting is_deal_of_day to 1 while id and the other
            // filters stay empty.
            i.putExtra("is_deal_of_day", "1");
            i.putExtra("is_featured", "");
            i.putExtra("brand_id", "");
            i.putExtra("is_featured_category_id", "");
        }
        else if(type.equals("featuredproducts")){
            i.putExtra("id", "");
            i.putExtra("name", "Featured Products");
            i.putExtra("is_deal_of_day", "");
            i.putExtra("is_featured", "1");
            i.putExtra("brand_id", "");
            i.putExtra("is_featured_category_id", "");
        }
        else if(type.equals("featuredbrands")){
            i.putExtra("id", "");
            i.putExtra("name", "Featured Brands");
        }
        else if(type.equals("brandproducts")){
            i.putExtra("id", "");
            i.putExtra("name", "Brand Products");
            i.putExtra("is_deal_of_day", "");
            i.putExtra("is_featured", "");
            // Brand products carry the link id in brand_id, not in id.
            i.putExtra("brand_id", id);
            i.putExtra("is_featured_category_id", "");
        }

        context.startActivity(i);
    }

}
