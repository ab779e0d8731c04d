/*
 * Feeds a ViewPager of banner slides built from SliderModel items and routes a tap on each slide.
 * A slide's deeplink wins over its plain URL, and a URL opens either in an external browser or in
 * CustomWebActivity depending on open_type. customDeepLink maps the app's custom-scheme links to
 * screens by checking string prefixes in a fixed order, taking an id from the text after the last
 * slash where a screen needs one. openDeeplink then builds the intent with the extras that screen
 * reads. Links outside that scheme open through ACTION_VIEW only if they parse as a URL.
 */
package ph.torbevik.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CartActivity;
import ph.torbevik.app.activity.CategoryListActivity;
import ph.torbevik.app.activity.ComboActivity;
import ph.torbevik.app.activity.ComboOffersActivity;
import ph.torbevik.app.activity.ConsultDoctorActivity;
import ph.torbevik.app.activity.CustomWebActivity;
import ph.torbevik.app.activity.FeaturedBrandListActivity;
import ph.torbevik.app.activity.LabTestActivity;
import ph.torbevik.app.activity.MainActivity;
import ph.torbevik.app.activity.OffersActivity;
import ph.torbevik.app.activity.OrderDetailActivity;
import ph.torbevik.app.activity.OrderMedicinesActivity;
import ph.torbevik.app.activity.ProductDetailActivity;
import ph.torbevik.app.activity.ProductListActivity;
import ph.torbevik.app.activity.ProductWishlistActivity;
import ph.torbevik.app.activity.RefillOrderListActivity;
import ph.torbevik.app.activity.ShareActivity;
import ph.torbevik.app.activity.SignInActivity;
import ph.torbevik.app.activity.SignUpActivity;
import ph.torbevik.app.activity.UpdateProfileActivity;
import ph.torbevik.app.activity.UploadPresActivity;
import ph.torbevik.app.activity.WalletActivity;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.SliderModel;

public class ViewPagerAdapter extends PagerAdapter
{
    private static final String TAG = "ViewPagerAdapter";
    /**
     * Used for the inflater service and to start every screen a slide or deep link opens.
     */
    private Context context;
    /**
     * Fetched again from the context on each instantiateItem call.
     */
    private LayoutInflater layoutInflater;
    /**
     * Read by reference for the count and for each page, so the caller must call
     * notifyDataSetChanged after changing it.
     */
    private List<SliderModel> images;

    public ViewPagerAdapter(Context context, List<SliderModel> images)
    {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount()
    {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // instantiateItem returns the page view itself as the key, so a page matches its key only
        // by identity.
        return view == ((View) object);
    }

    /**
     * Inflates a new page on every call instead of reusing one, then binds the image and tap
     * handling. It adds the page at index 0 of the container, which must be a ViewPager for the
     * cast to hold. The view is returned as its own key, which isViewFromObject and destroyItem
     * rely on.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's root layout parameters are not applied; the pager sizes
        // the page when it is added.
        View view = layoutInflater.inflate(R.layout.listview_slider, null);
        RoundedImageView imageView = view.findViewById(R.id.imageView);

        final SliderModel singleModel = images.get(position);
        String imageUrl = singleModel.getSlider_image().replaceAll("\\/", "/");
        // An empty image URL leaves the page blank; pages are never recycled, so there is no older
        // image to clear.
        if (!imageUrl.equals("")) {
            Picasso.get()
                    .load(imageUrl)
                    .into(imageView, new Callback.EmptyCallback() {
                        @Override
                        public void onSuccess() {

                        }
                    });
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty deeplink is handled and slider_url is ignored; if both are empty the
                // tap does nothing.
                if (!singleModel.getDeeplink().equals("")) {
                    customDeepLink(singleModel.getDeeplink());
                } else if (!singleModel.getSlider_url().equals("")) {
                    String url = singleModel.getSlider_url();
                    Log.d(TAG, "sdfsdf: " + url);
                    // open_type "1" opens an external browser and "2" opens CustomWebActivity with
                    // the slide title; any other value ignores the tap.
                    if (singleModel.getOpen_type().equals("1")) {
                        // Only URLs containing the https scheme prefix go to the browser, so a
                        // plain http link with open_type "1" does nothing.
                        if (url.contains("https://")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(url));
                            context.startActivity(browserIntent);
                        }
                    } else if (singleModel.getOpen_type().equals("2")) {
                        Intent intent = new Intent(context, CustomWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", singleModel.getSlider_title());
                        bundle.putString("url", singleModel.getSlider_url());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            }
        });

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }


    /**
     * Turns a custom-scheme link into a screen, and the first matching prefix wins, so a new
     * branch must not sit below a broader prefix that also matches it. For links that carry an id,
     * the id is everything after the last slash. A link ending in category/12 opens
     * CategoryListActivity with id "12", a trailing slash gives an empty id, and a path ending in
     * a/b gives "b".
     */
    public void customDeepLink(String deep_link) {
        Log.d("fhgfh", "Deeplinks: " + deep_link);
        // Null or empty links are ignored.
        if (!TextUtils.isEmpty(deep_link)) {
            Log.d("fhgfh", "Deeplinks: " + deep_link);
            if (deep_link.startsWith("getmedsapp://home")) {
                openDeeplink(context, MainActivity.class, null, "", "");
            } else if (deep_link.startsWith("getmedsapp://categories")) {
                openDeeplink(context, CategoryListActivity.class, null, "", "categories");
            } else if (deep_link.startsWith("getmedsapp://category/")) {
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);
                openDeeplink(context, CategoryListActivity.class, null, id, "category");
            } else if (deep_link.startsWith("getmedsapp://categoryproducts/")) {
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);
                openDeeplink(context, ProductListActivity.class, null, id, "categoryproducts");
            } else if (deep_link.startsWith("getmedsapp://product/")) {
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);
                openDeeplink(context, ProductDetailActivity.class, null, id, "product");
            } else if (deep_link.trim().startsWith("getmedsapp://comboOffers")) {
                // The id comes from the untrimmed link. If no slash follows comboOffers, the last
                // slash is the one in the scheme separator, so the id becomes the word comboOffers
                // itself; a link ending in comboOffers/7 gives "7".
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                openDeeplink(context, ComboOffersActivity.class, null, id, "comboOffersProducts");
            } else if (deep_link.trim().startsWith("getmedsapp://comboPacks")) {
                openDeeplink(context, ComboActivity.class, null, "", "comboPacks");
            } else if (deep_link.startsWith("getmedsapp://order/")) {
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);
                openDeeplink(context, OrderDetailActivity.class, null, id, "order");
            } else if (deep_link.startsWith("getmedsapp://refer-and-earn")) {
                openDeeplink(context, ShareActivity.class, null, "", "refer-and-earn");
            } else if (deep_link.startsWith("getmedsapp://blogs")) {
                openDeeplink(context, CustomWebActivity.class, null, "", "blogs");
            } else if (deep_link.startsWith("getmedsapp://blog/")) {
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);
                openDeeplink(context, CustomWebActivity.class, null, id, "blog");
            } else if (deep_link.startsWith("getmedsapp://refill")) {
                openDeeplink(context, RefillOrderListActivity.class, null, "", "refill");
            } else if (deep_link.startsWith("getmedsapp://dealoftheday")) {
                openDeeplink(context, ProductListActivity.class, null, "", "dealoftheday");
            } else if (deep_link.startsWith("getmedsapp://featuredproducts")) {
                openDeeplink(context, ProductListActivity.class, null, "", "featuredproducts");
            } else if (deep_link.startsWith("getmedsapp://myaccounts")) {
                openDeeplink(context, MainActivity.class, null, "", "myaccounts");
            } else if (deep_link.startsWith("getmedsapp://featuredbrands")) {
                openDeeplink(context, FeaturedBrandListActivity.class, null, "", "featuredbrands");
            } else if (deep_link.startsWith("getmedsapp://brandproducts/")) {
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);
                openDeeplink(context, ProductListActivity.class, null, id, "brandproducts");
            } else if (deep_link.startsWith("getmedsapp://ordermedicine")) {
                openDeeplink(context, OrderMedicinesActivity.class, null, "", "ordermedicine");
            } else if (deep_link.startsWith("getmedsapp://labtesting")) {
                openDeeplink(context, LabTestActivity.class, null, "", "labtesting");
            } else if (deep_link.startsWith("getmedsapp://teleconsultation")) {
                openDeeplink(context, ConsultDoctorActivity.class, null, "", "teleconsultation");
            } else if (deep_link.startsWith("getmedsapp://offers")) {
                openDeeplink(context, OffersActivity.class, null, "", "offers");
            } else if (deep_link.startsWith("getmedsapp://contest")) {
                // The text after the last slash becomes the page path that openDeeplink appends to
                // the site root.
                String id = deep_link.substring(deep_link.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + id);
                openDeeplink(context, CustomWebActivity.class, null, id, "contest");
            } else if (deep_link.startsWith("getmedsapp://uploadprescription")) {
                openDeeplink(context, UploadPresActivity.class, null, "", "uploadprescription");
            } else if (deep_link.startsWith("getmedsapp://profileupdate")) {
                openDeeplink(context, UpdateProfileActivity.class, null, "", "profileupdate");
            } else if (deep_link.startsWith("getmedsapp://wishlist")) {
                openDeeplink(context, ProductWishlistActivity.class, null, "", "wishlist");
            } else if (deep_link.startsWith("getmedsapp://cart")) {
                openDeeplink(context, CartActivity.class, null, "", "cart");
            } else if (deep_link.startsWith("getmedsapp://offerproducts")) {
                openDeeplink(context, ProductListActivity.class, null, "", "offerproducts");
            } else if (deep_link.startsWith("getmedsapp://home")) {
                openDeeplink(context, MainActivity.class, null, "", "home");
            } else if (deep_link.startsWith("getmedsapp://login")) {
                openDeeplink(context, SignInActivity.class, null, "", "login");
            } else if (deep_link.startsWith("getmedsapp://register")) {
                openDeeplink(context, SignUpActivity.class, null, "", "register");
            } else if (deep_link.startsWith("getmedsapp://essentialproducts")) {
                openDeeplink(context, ProductListActivity.class, null, "", "essentialproducts");
            } else if (deep_link.startsWith("getmedsapp://wallet")) {
                openDeeplink(context, WalletActivity.class, null, "", "wallet");
            } else if (deep_link.startsWith("getmedsapp://account")) {
                openDeeplink(context, MainActivity.class, null, "", "account");
            } else if (URLUtil.isValidUrl(deep_link)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deep_link));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Every intent gets FLAG_ACTIVITY_NEW_TASK, which lets it start from a context that is not an
     * activity. Extras depend only on action, and actions with no branch below, such as home,
     * cart, wallet, login or refill, open their screen with no extras.
     */
    private static void openDeeplink(Context context, Class<? extends AppCompatActivity> clazz, String deep_link, String deepLinkId, String action) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (action.equals("categories")) {
            intent.putExtra("id", deepLinkId);
            intent.putExtra("name", "Categories");
        } else if (action.equals("category")) {
            intent.putExtra("id", deepLinkId);
            intent.putExtra("name", "Category");
        } else if (action.equals("categoryproducts")) {
            // The product-list actions share one extra set in which string flags pick the listing,
            // all empty except the one that applies. Deal of the day sets is_deal_of_day to "1",
            // brand products carry the link id in brand_id with id left empty, and category
            // products pass the id in id.
            intent.putExtra("id", deepLinkId);
            intent.putExtra("name", "Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (action.equals("molecules")) {
            intent.putExtra("id", deepLinkId);
            intent.putExtra("name", "Molecules");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (action.equals("product")) {
            intent.putExtra("id", deepLinkId);
            intent.putExtra("title", "");
        } else if (action.equals("order")) {
            intent.putExtra("id", deepLinkId);
            intent.putExtra("thankyou", "");
        } else if (action.equals("refer-and-earn")) {
            // The stored user_id preference, or an empty string when none is saved, is appended as
            // the uid query value.
            intent.putExtra("url", "https://pharmacy.example//refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", ""));
            intent.putExtra("title", "Refer & Earn");
        } else if (action.equals("blogs")) {
            intent.putExtra("url", "https://pharmacy.example/blog/");
            intent.putExtra("title", "Feeds");
        } else if (action.equals("blog")) {
            // The link id is appended to the blog path to open a single post instead of the feed.
            intent.putExtra("url", "https://pharmacy.example/blog/" + deepLinkId);
            intent.putExtra("title", "Feeds");
        } else if (action.equals("dealoftheday")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Deal of the Day");
            intent.putExtra("is_deal_of_day", "1");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (action.equals("featuredproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Featured Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "1");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (action.equals("featuredbrands")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Featured Brands");
        } else if (action.equals("brandproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Brand Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", deepLinkId);
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (action.equals("contest")) {
            intent.putExtra("url", "https://pharmacy.example/" + deepLinkId);
            intent.putExtra("title", "Contest");
        } else if (action.equals("comboOffersProducts")) {
            // The extra's key is read from a string resource, so the receiving screen has to look
            // it up with the same resource.
            intent.putExtra(context.getString(R.string.combo_id), deepLinkId);
        } else if (action.equals("uploadprescription")) {
            // Marks the upload as started from home with no patient chosen, prescription required,
            // from_home "1" and from_login "0".
            intent.putExtra("patient_id", "");
            intent.putExtra("action", "upload_prescription");
            intent.putExtra("prescription_required", "1");
            intent.putExtra("title", "Upload Prescription");
            intent.putExtra("from_home", "1");
            intent.putExtra("from_login", "0");
        } else if (action.equals("wishlist")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Wishlist");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
        } else if (action.equals("offerproducts")) {
            Log.d("fhfghgfhgfhgfhfghgf", "Deeplinks: " + action);
            intent.putExtra("id", "");
            intent.putExtra("name", "Offers");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            // is_offers and is_essential_product are only added by the actions that use them, and
            // wishlist also leaves out the molecule extras.
            intent.putExtra("is_offers", "1");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (action.equals("essentialproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Covid Essentials");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("is_offers", "");
            intent.putExtra("is_essential_product", "1");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (action.equals("account")) {
            // Only the account action selects a tab; myaccounts and home open MainActivity without
            // open_tab.
            intent.putExtra("open_tab", "account");
        }
        // Reached for every action, including those that added no extras above.
        context.startActivity(intent);
    }
}
