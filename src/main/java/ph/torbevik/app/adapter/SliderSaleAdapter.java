/*
 * Feeds a ViewPager with sale banner pages, one per SaleModel, and turns a tap on a banner into
 * navigation. instantiateItem inflates a page, loads its image with Glide and wires the click
 * handler, and destroyItem removes that same view, which also serves as the page key. A tap passes
 * the model's deeplink string to customDeepLink, which matches it by prefix against a fixed set of
 * app links and either opens a valid web URL externally or calls openDeeplink. openDeeplink builds
 * an Intent for the chosen screen, adds the extras that link type needs and starts it.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.activity.CartActivity;
import ph.torbevik.app.activity.CategoryListActivity;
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
import ph.torbevik.app.model.SaleModel;

public class SliderSaleAdapter extends PagerAdapter {
    /**
     * Tag for the "Deeplink ID" log lines in customDeepLink; the other log calls use their own
     * tags.
     */
    private static final String TAG = "HomeSaleAdapter";
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Banner models in page order, kept as the same list the caller passed in; getCount and
     * instantiateItem both read it.
     */
    private List<SaleModel> images;

    public SliderSaleAdapter(Context context, List<SaleModel> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list shows no pages.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to pair a view with its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The inflater is fetched from the context again on every call and stored in the field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view is added to the pager by hand below.
        View view = layoutInflater.inflate(R.layout.listview_slider_sale, null);
        RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.imageView);
        // The pager only asks for positions from 0 to getCount() - 1, so this lookup stays in
        // range.
        final SaleModel singleModel = images.get(position);
        String image = singleModel.getSale_image();
        image = image.replaceAll("\\/", "/");
        // An empty image string skips Glide, so the image view keeps whatever the layout gives it.
        if (!image.equals("")) {
            Glide.with(context)
                    .load(image)
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty deeplink triggers navigation; a banner with an empty one does
                // nothing when tapped.
                if (!singleModel.getDeeplink().equals("")) {
                    customDeepLink(singleModel.getDeeplink());
                }
            }
        });
        ViewPager vp = (ViewPager) container;
        // The view is added to the pager and also returned, and the pager later hands it back to
        // destroyItem and isViewFromObject as this page's key.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        // Removes the same view instance that instantiateItem returned for this page.
        vp.removeView(view);
    }

    public void customDeepLink(String deeplink) {
        if (!TextUtils.isEmpty(deeplink)) {
            Log.d("nfdkgmdfkgm", "Deeplink: " + deeplink);

            Log.d("dnjsfffdn", "sdnfjnf: " + deeplink);
            if (deeplink.startsWith("getmedsapp://home")) {
                openDeeplink(context, MainActivity.class, null, "", "");
            }  else if (deeplink.startsWith("getmedsapp://categories")) {
                openDeeplink(context, CategoryListActivity.class, null, "", "categories");
            }  else if (deeplink.startsWith("getmedsapp://category/")) {
                String lastVal = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + lastVal);
                openDeeplink(context, CategoryListActivity.class, null, lastVal, "category");
            } else if (deeplink.startsWith("getmedsapp://categoryproducts/")) {
                String lastVal = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + lastVal);
                openDeeplink(context, ProductListActivity.class, null, lastVal, "categoryproducts");
            } else if (deeplink.startsWith("getmedsapp://product/")) {
                String lastVal = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + lastVal);
                openDeeplink(context, ProductDetailActivity.class, null, lastVal, "product");
            } else if (deeplink.startsWith("getmedsapp://order/")) {
                String lastVal = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + lastVal);
                openDeeplink(context, OrderDetailActivity.class, null, lastVal, "order");
            } else if (deeplink.startsWith("getmedsapp://refer-and-earn")) {
                openDeeplink(context, ShareActivity.class, null, "", "refer-and-earn");
            } else if (deeplink.startsWith("getmedsapp://blogs")) {
                openDeeplink(context, CustomWebActivity.class, null, "", "blogs");
            } else if (deeplink.startsWith("getmedsapp://blog/")) {
                String lastVal = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + lastVal);
                openDeeplink(context, CustomWebActivity.class, null, lastVal, "blog");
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
                String lastVal = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + lastVal);
                openDeeplink(context, ProductListActivity.class, null, lastVal, "brandproducts");
            } else if (URLUtil.isValidUrl(deeplink)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            } else if (deeplink.startsWith("getmedsapp://ordermedicine")) {
                openDeeplink(context, OrderMedicinesActivity.class, null, "", "ordermedicine");
            }  else if (deeplink.startsWith("getmedsapp://labtesting")) {
                openDeeplink(context, LabTestActivity.class, null, "", "labtesting");
            } else if (deeplink.startsWith("getmedsapp://teleconsultation")) {
                openDeeplink(context, ConsultDoctorActivity.class, null, "", "teleconsultation");
            } else if (deeplink.startsWith("getmedsapp://offers")) {
                openDeeplink(context, OffersActivity.class, null, "", "offers");
            } else if (deeplink.startsWith("getmedsapp://contest")) {
                String lastVal = deeplink.substring(deeplink.lastIndexOf("/") + 1);
                Log.i(TAG, "Deeplink ID: " + lastVal);
                openDeeplink(context, CustomWebActivity.class, null, lastVal, "contest");
            } else if (deeplink.startsWith("getmedsapp://uploadprescription")) {
                openDeeplink(context, UploadPresActivity.class, null, "", "uploadprescription");
            }  else if (deeplink.startsWith("getmedsapp://profileupdate")) {
                openDeeplink(context, UpdateProfileActivity.class, null, "", "profileupdate");
            } else if (deeplink.startsWith("getmedsapp://wishlist")) {
                openDeeplink(context, ProductWishlistActivity.class, null, "", "wishlist");
            } else if (deeplink.startsWith("getmedsapp://cart")) {
                openDeeplink(context, CartActivity.class, null, "", "cart");
            } else if (deeplink.startsWith("getmedsapp://offerproducts")) {
                openDeeplink(context, ProductListActivity.class, null, "", "offerproducts");
            } else if (deeplink.startsWith("getmedsapp://home")) {
                openDeeplink(context, MainActivity.class, null, "", "home");
            }  else if (deeplink.startsWith("getmedsapp://login")) {
                openDeeplink(context, SignInActivity.class, null, "", "login");
            }  else if (deeplink.startsWith("getmedsapp://register")) {
                openDeeplink(context, SignUpActivity.class, null, "", "register");
            } else if (deeplink.startsWith("getmedsapp://essentialproducts")) {
                openDeeplink(context, ProductListActivity.class, null, "", "essentialproducts");
            } else if (deeplink.startsWith("getmedsapp://wallet")) {
                openDeeplink(context, WalletActivity.class, null, "", "wallet");
            } else if (deeplink.startsWith("getmedsapp://account")) {
                // "account" opens MainActivity, and openDeeplink adds an open_tab extra for this
                // type.
                openDeeplink(context, MainActivity.class, null, "", "account");
            }
        }
    }

    // Starts the target screen with the extras it expects for the given deeplink type.
    private static void openDeeplink(Context context, Class<? extends AppCompatActivity> activityClass, String id, String name, String type) {
        // Only type, and name (the ID taken from the link, or empty), decide the extras. Types
        // without a branch below, such as home, cart, login or wallet, start their screen with no
        // extras.
        Intent intent = new Intent(context, activityClass);
        // Needed because the context is whatever the adapter was built with, and starting an
        // activity from a context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Log.d("dnjsdn", "sdnfjnf: " + type);
        if (type.equals("categories")) {
            // The categories link passes an empty name, so id is empty here; the category branch
            // below carries the real ID.
            intent.putExtra("id", name);
            intent.putExtra("name", "Categories");
        } else if (type.equals("category")) {
            intent.putExtra("id", name);
            intent.putExtra("name", "Category");
        } else if (type.equals("categoryproducts")) {
            // The product-list branches all put the same filter keys, using empty strings for the
            // filters that don't apply and the category ID as id.
            intent.putExtra("id", name);
            intent.putExtra("name", "Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (type.equals("product")) {
            intent.putExtra("id", name);
            intent.putExtra("title", "");
        } else if (type.equals("order")) {
            intent.putExtra("id", name);
            intent.putExtra("thankyou", "");
        } else if (type.equals("refer-and-earn")) {
            // The referral URL ends with the stored user_id, which falls back to "" when nothing
            // is stored.
            intent.putExtra("url", "https://pharmacy.example//refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", ""));
            intent.putExtra("title", "Refer & Earn");
        } else if (type.equals("blogs")) {
            intent.putExtra("url", "https://pharmacy.example/blog/");
            intent.putExtra("title", "Feeds");
        } else if (type.equals("blog")) {
            // The blog slug from the link is appended to the blog base URL.
            intent.putExtra("url", "https://pharmacy.example/blog/" + name);
            intent.putExtra("title", "Feeds");
        } else if (type.equals("dealoftheday")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Deal of the Day");
            // "1" in is_deal_of_day picks the deal list, while id and the other filters stay
            // empty.
            intent.putExtra("is_deal_of_day", "1");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (type.equals("featuredproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Featured Products");
            intent.putExtra("is_deal_of_day", "");
            // Same key set as the deal branch, but is_featured is set instead.
            intent.putExtra("is_featured", "1");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (type.equals("featuredbrands")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Featured Brands");
        } else if (type.equals("brandproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Brand Products");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            // The brand ID from the link goes into brand_id, and id stays empty.
            intent.putExtra("brand_id", name);
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (type.equals("contest")) {
            // The contest path from the link, for example "spring", is appended to the site root.
            intent.putExtra("url", "https://pharmacy.example/" + name);
            intent.putExtra("title", "Contest");
        } else if (type.equals("uploadprescription")) {
            // These extras describe an upload started from home rather than from login, with a
            // prescription marked as required.
            intent.putExtra("patient_id", "");
            intent.putExtra("action", "upload_prescription");
            intent.putExtra("prescription_required", "1");
            intent.putExtra("title", "Upload Prescription");
            intent.putExtra("from_home", "1");
            intent.putExtra("from_login", "0");
        } else if (type.equals("wishlist")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Wishlist");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
        } else if (type.equals("offerproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Offers");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            // The offers list adds an is_offers key set to "1" on top of the usual filter keys.
            intent.putExtra("is_offers", "1");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (type.equals("essentialproducts")) {
            intent.putExtra("id", "");
            intent.putExtra("name", "Covid Essentials");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("is_offers", "");
            // This list adds is_essential_product set to "1" and sends is_offers as empty.
            intent.putExtra("is_essential_product", "1");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (type.equals("molecules")) {
            intent.putExtra("id", name);
            intent.putExtra("name", "Molecules");
            intent.putExtra("is_deal_of_day", "");
            intent.putExtra("is_featured", "");
            intent.putExtra("brand_id", "");
            intent.putExtra("is_featured_category_id", "");
            intent.putExtra("molecule_name", "");
            intent.putExtra("molecule_id", "");
        } else if (type.equals("account")) {
            // Tells MainActivity which tab to show.
            intent.putExtra("open_tab", "account");
        }
        // Every type, with or without extras, ends by starting the screen.
        context.startActivity(intent);
    }
}
