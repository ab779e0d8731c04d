/*
 * Shows sale banners as rows of a title and an image, and turns a tap on a banner into navigation.
 * The tap passes the banner's deeplink to customDeepLink, which tests it against a fixed series of
 * app-scheme prefixes, takes an id from the last path segment where the route needs one, and hands
 * a route name to openDeeplink. openDeeplink picks the intent extras for that route name and
 * starts the target activity. A link that matches no prefix but passes URLUtil.isValidUrl is
 * opened with a view intent; anything else does nothing.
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

public class SaleAdapter extends RecyclerView.Adapter {

    private List<SaleModel> lists;
    private Context context;

    public SaleAdapter(List<SaleModel> exercisesList, Context context) {
        this.lists = exercisesList;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_sale, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Every position is its own view type, so holders are never shared between banners.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // get the data model based on position
        final SaleModel singleModel = lists.get(position);

        // set the values for the viewholder
        ViewHolder holder = (ViewHolder) holder1;

        holder.txt_name.setText(singleModel.getSale_title());

        String image_url = singleModel.getSale_image();
        image_url = image_url.replaceAll("\\/", "/");
        // Glide only loads a non-empty URL; a banner without an image keeps whatever the ImageView
        // already shows.
        if (!image_url.equals("")) {
            Glide.with(context).load(image_url).into(holder.img_thumbnail);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner with an empty deeplink does nothing when tapped.
                if (!singleModel.getDeeplink().equals("")) {
                    customDeepLink(singleModel.getDeeplink());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ImageView img_thumbnail;

        ViewHolder(final View itemView) {
            super(itemView);
            img_thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }

    /**
     * Log tag used when tracing deeplinks.
     */
    private static final String TAG = "HomeSaleAdapter";

    /**
     * TextUtils.isEmpty also treats a null link as empty, so a null or empty link does nothing.
     */
    public void customDeepLink(String deeplink) {

        Log.i(TAG, "Deeplink: " + deeplink);
        if (!TextUtils.isEmpty(deeplink)) {

            // Prefixes are tested in this order and the first match wins; routes that need no id
            // pass an empty id.
            if (deeplink.startsWith("getmedsapp://categories")) {
                openDeeplink(context, CategoryListActivity.class, null, "", "categories");
            } else if (deeplink.startsWith("getmedsapp://category/")) {
                // The id is everything after the last slash: a link ending in category/12 gives
                // "12", one with a trailing slash gives an empty id, and category/12/x gives "x".
                String result = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + result);
                openDeeplink(context, CategoryListActivity.class, null, result, "category");
            } else if (deeplink.startsWith("getmedsapp://categoryproducts/")) {
                String result = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + result);
                openDeeplink(context, ProductListActivity.class, null, result, "categoryproducts");
            } else if (deeplink.startsWith("getmedsapp://product/")) {
                String result = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + result);
                openDeeplink(context, ProductDetailActivity.class, null, result, "product");
            } else if (deeplink.startsWith("getmedsapp://order/")) {
                String result = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + result);
                openDeeplink(context, OrderDetailActivity.class, null, result, "order");
            } else if (deeplink.startsWith("getmedsapp://refer-and-earn")) {
                openDeeplink(context, CustomWebActivity.class, null, "", "refer-and-earn");
            } else if (deeplink.startsWith("getmedsapp://blogs")) {
                openDeeplink(context, CustomWebActivity.class, null, "", "blogs");
            } else if (deeplink.startsWith("getmedsapp://blog/")) {
                String result = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + result);
                openDeeplink(context, CustomWebActivity.class, null, result, "blog");
            } else if (deeplink.startsWith("getmedsapp://refill")) {
                openDeeplink(context, RefillOrderListActivity.class, null, "", "refill");
            } else if (deeplink.startsWith("getmedsapp://dealoftheday")) {
                openDeeplink(context, ProductListActivity.class, null, "", "dealoftheday");
            } else if (deeplink.startsWith("getmedsapp://featuredproducts")) {
                openDeeplink(context, ProductListActivity.class, null, "", "featuredproducts");
            } else if (deeplink.startsWith("getmedsapp://myaccounts")) {
                openDeeplink(context, MainActivity.class, null, "", "myaccounts");
            } else if (deeplink.startsWith("getmedsapp://featuredbrands")) {
                openDeeplink(context, FeaturedBrandListActivity.class, null, "", "featuredbrands");
            } else if (deeplink.startsWith("getmedsapp://brandproducts/")) {
                String result = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + result);
                openDeeplink(context, ProductListActivity.class, null, result, "brandproducts");
            } else if (URLUtil.isValidUrl(deeplink)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Builds an explicit intent for pClass and fills in extras by pName, which must be one of the
     * route names customDeepLink passes; pID is the id taken from the link, or empty. Names with
     * no branch, such as refill and myaccounts, start the activity with no extras.
     */
    private static void openDeeplink(Context context, Class<? extends AppCompatActivity> pClass, String pActivityID, String pID, String pName) {
        Intent intent = new Intent(context, pClass);

        // Needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pName.equals("categories")) {
            intent.putExtra("id", pID);
            intent.putExtra("name", "Categories");
        } else if (pName.equals("category")) {
            intent.putExtra("id", pID);
            intent.putExtra("name", "Category");
        } else if (pName.equals("categoryproducts")) {
            // Every product-list route sets the same six keys, leaving the ones it does not use as
            // empty strings; brandproducts, for example, puts the link id in brand_id and leaves
            // id empty.
            intent.putExtra("id", pID);
            intent.putExtra("name", "Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
        } else if (pName.equals("product")) {
            intent.putExtra("id", pID);
            intent.putExtra("title", "");
        } else if (pName.equals("order")) {
            intent.putExtra("id", pID);
            intent.putExtra("thankyou", "");
        } else if (pName.equals("refer-and-earn")) {
            // The referral page carries the stored user_id preference, or an empty uid when none
            // is saved.
            intent.putExtra("url", "https://pharmacy.example/" + "/refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", ""));
            intent.putExtra("title", "Refer & Earn");
        } else if (pName.equals("blogs")) {
            intent.putExtra("url", "https://pharmacy.example" + "/blog/");
            intent.putExtra("title", "Feeds");
        } else if (pName.equals("blog")) {
            // Appends the link id to the blog path; the blogs route opens the blog index without
            // an id.
            intent.putExtra("url", "https://pharmacy.example" + "/blog/" + pID);
            intent.putExtra("title", "Feeds");
        } else if (pName.equals("dealoftheday")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Deal of the Day");
            intent.putExtra("is_deal_of_day", "1");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
        } else if (pName.equals("featuredproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Featured Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "1");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
        } else if (pName.equals("featuredbrands")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Featured Brands");
        } else if (pName.equals("brandproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Brand Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", pID);
            intent.putExtra("is_featured_category_id", "");
        }
        // The activity is started for every pName, including names that set no extras.
        context.startActivity(intent);
    }
}
