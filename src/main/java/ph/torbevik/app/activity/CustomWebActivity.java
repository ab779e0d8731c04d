/*
 * Shows a web page inside a WebView and sends some in-page links to native screens. The page is
 * chosen from intent extras or from a matching deep link. Links the page tries to open are sorted
 * in shouldOverrideUrlLoading. Order, lab-test and consultation links start a native activity, a
 * blog link loads in place, and any other link is also looked up through getProductDetail, which
 * may open a product or list screen. Two stored preference values, "from_blog" and "slug_blog",
 * carry the page to reload across those native screens; onResume reads them and then clears the
 * flag. Page scripts reach WebAppInterface under the name "Android" to open links and copy text.
 */
package ph.torbevik.app.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomWebActivity extends AppCompatActivity implements View.OnClickListener {
    WebView webview_content;
    TextView txt_title, txt_category_name, txt_content, txt_toolbar_title;
    ImageView img_blog, img_back, img_facebook, img_twitter, img_whatsapp, img_cat_image;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main;
    Bundle bundle;
    /**
     * Defaults used when neither extras nor a matching deep link supply a page; with no extras the
     * toolbar reads "Campaign" and url stays empty.
     */
    String id = "", title = "Campaign", url = "";

    private static final String TAG = "CustomWebActivity";
    Context context;
    GlobalMethods gm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_web);
        context = this;
        gm = new GlobalMethods(context);
        // Clears the flag on every fresh start so that the onResume that follows this onCreate
        // does not reload a stale stored page.
        PreferenceConnector.writeString(context, "from_blog", "false");
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null for an absent key, so an extras bundle that lacks
            // "url" or "title" replaces the defaults above with null.
            url = bundle.getString("url");
            title = bundle.getString("title");
        }

        Log.d("fnvn","kmkdmf: "+"ok");

        Uri deeplinkingcallback = getIntent().getData();
        System.out.println("deeplinkingcallback   :- "+deeplinkingcallback);
        if (deeplinkingcallback!=null){
            String deepLinkURL= deeplinkingcallback.toString();
            if(deepLinkURL.startsWith("getmedsapp://blogs")) {
                url = "https://pharmacy-shop.example/blog/";
                title = "Blogs";
            }else if (deepLinkURL.startsWith("getmedsapp://blog")) {
                String deepLinkID = deepLinkURL.substring(deepLinkURL.lastIndexOf("/") + 1);
                Log.i(TAG, "deeplinkingcallback deepLinkID: " +deepLinkID);
                url = "https://pharmacy-shop.example/blog/"+deepLinkID;
                title="Blogs";
            }else if (deepLinkURL.startsWith("getmedsapp://contest")) {
                String deepLinkID = deepLinkURL.substring(deepLinkURL.lastIndexOf("/") + 1);
                Log.i(TAG, "deeplinkingcallback deepLinkID: " +deepLinkID);
                url = "https://pharmacy-shop.example/"+deepLinkID;
                title="Contest";
            }else if (deepLinkURL.startsWith("getmedsapp://refer-and-earn")) {
                // The stored user id is appended as the uid query value; if no user id is stored
                // it is an empty string, giving "uid=".
                url = "https://pharmacy-shop.example//refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", "");
                title = "Refer & Earn";
            }
        }

        // init must run before any view is touched, since every view field is null until
        // findViewById fills it.
        init();
        listener();
        txt_toolbar_title.setText(title);
        loadProduct();
        // The content area stays hidden, with only the progress bar shown, until onPageFinished
        // swaps them.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        webview_content.requestFocus();
        webview_content.getSettings().setJavaScriptEnabled(true);
        webview_content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes WebAppInterface to page JavaScript as the global object "Android", so the page
        // can call Android.showToast(...) and Android.copyReferralURL(...).
        webview_content.addJavascriptInterface(new CustomWebActivity.WebAppInterface(this), "Android");
        webview_content.setSoundEffectsEnabled(true);
        webview_content.setHorizontalScrollBarEnabled(false);

        webview_content.setOnTouchListener(new View.OnTouchListener() {
            float m_downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A gesture with two or more pointers is consumed here and never reaches the
                // WebView, which blocks pinch zoom.
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    return true;
                }

                switch (event.getAction()) {
                    // Records where the finger first lands, so later events can be pinned to that
                    // x.
                    case MotionEvent.ACTION_DOWN: {
                        // save the x
                        m_downX = event.getX();
                    }
                    break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    // Each later event is moved back to the down x before the WebView sees it. A
                    // finger that lands at x=120 and drags to x=200 is reported at x=120, so only
                    // vertical movement gets through.
                    case MotionEvent.ACTION_MOVE: {
                        // set x so that it doesn't move
                        event.setLocation(m_downX, event.getY());
                    }
                    break;
                }

                // Returning false hands the adjusted event on to the WebView, so taps and vertical
                // scrolling still work.
                return false;
            }
        });

        webview_content.loadUrl(url);

        webview_content.setWebViewClient(new WebViewClient() {
            String currentUrl;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning true stops the WebView loading this URL; returning false lets it load.
                // The branches run in order, so a page such as ".../blog/lab-test-tips" matches
                // the lab-test test before the "blog/" test and opens the lab screen.
                String urlOverriding = request.getUrl().toString();
                Log.d(TAG, "getSlug:" + urlOverriding);
                if (urlOverriding.contains("order-medicine/")) {
                    // The flag plus the current page URL (view.getUrl(), not the tapped link) let
                    // onResume reload this page when the user returns from the native screen.
                    PreferenceConnector.writeString(context, "from_blog", "true");
                    Intent intent = new Intent(context, OrderMedicinesActivity.class);
                    startActivity(intent);
                    PreferenceConnector.writeString(context, "slug_blog", view.getUrl());
                    return true;
                } else if (urlOverriding.contains("lab_test") || urlOverriding.contains("lab-test")) {
                    PreferenceConnector.writeString(context, "from_blog", "true");
                    Intent intent = new Intent(context, LabTestActivity.class);
                    startActivity(intent);
                    PreferenceConnector.writeString(context, "slug_blog", view.getUrl());
                    return true;
                } else if (urlOverriding.contains("tele_consultstion") || urlOverriding.contains("https://pharmacy-shop.example/?tele_consultstion=1")) {
                    PreferenceConnector.writeString(context, "from_blog", "true");
                    Intent intent = new Intent(context, ConsultDoctorActivity.class);
                    startActivity(intent);
                    PreferenceConnector.writeString(context, "slug_blog", view.getUrl());
                    return true;
                } else if(urlOverriding.contains("blog/")){
                    Log.d("njdn", "jbdsjn: "+urlOverriding);
                    // Only the stored page is updated here; the flag is not set, so onResume will
                    // not reload anything for a blog link.
                    PreferenceConnector.writeString(context, "slug_blog", urlOverriding);

                } else {
                    // For any other link, the tapped URL is stored for reload and sent to the
                    // server as a slug. The method still returns false, so the WebView also loads
                    // the link while the lookup runs.
                    PreferenceConnector.writeString(context, "from_blog", "true");
                    PreferenceConnector.writeString(context, "slug_blog", urlOverriding);
                    getProductDetail(urlOverriding);
                    Log.d(TAG, "getSlug Product:" + urlOverriding);
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Page loading finished
                progressBarLoading.setVisibility(View.GONE);
                lay_main.setVisibility(View.VISIBLE);

                // Each element is hidden by its own script. If an id is missing, getElementById
                // returns null and that script throws at that point, so keeping them apart stops
                // one absent element from blocking the others.
                if (url.contains("faqs")) {
                    webview_content.loadUrl("javascript:(function() { " +
                            "document.getElementById('header').style.display='none';" +
                            "})()");

                    webview_content.loadUrl("javascript:(function() { " +
                            "document.getElementById('footer').style.display='none';" +
                            "})()");


                    webview_content.loadUrl("javascript:(function() { " +
                            "document.getElementById('faqbanner').style.display='none';" +
                            "})()");

                    webview_content.loadUrl("javascript:(function() { " +
                            "document.getElementById('faqtitle').style.display='none';" +
                            "})()");
                }

                // Both statements share one script, so if 'themelogo' is missing the padding
                // change on 'mh-wrapper' is never reached.
                if (url.contains("blog")) {
                    webview_content.loadUrl("javascript:(function() { " +
                            "document.getElementById('themelogo').style.display='none';" +
                            "document.getElementById('mh-wrapper').style.paddingTop='18px';" +
                            "})()");
                }

                if (url.contains("refer-and-earn")) {
                    webview_content.loadUrl("javascript:(function() { " +
                            "document.getElementById('header').style.display='none'; " +
                            "})()");
                }


            }
        });

        // Logged after setup, with a 500 ms delay set inside trackScreenViewed.
        trackScreenViewed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set to "true" only by shouldOverrideUrlLoading before leaving for another screen. On
        // return, the stored page is reloaded, then the flag is cleared so later resumes do
        // nothing.
        if (PreferenceConnector.readString(context, "from_blog", "").equals("true")) {
            lay_loading.setVisibility(View.VISIBLE);
            webview_content.loadUrl(PreferenceConnector.readString(context, "slug_blog", ""));
            lay_loading.setVisibility(View.GONE);
        }
        PreferenceConnector.writeString(context, "from_blog", "false");
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    /**
     * Sends the slug to the server and opens a native screen based on the reply. A product id
     * wins, then a category id, then a brand id. If all three are empty, or status is not "true",
     * nothing is opened and no message is shown.
     */
    public void getProductDetail(String slug) {
        lay_loading.setVisibility(View.VISIBLE);
        // This local gm shadows the field, and it is the one the callbacks below capture.
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("slug", slug);
            Log.d(TAG, "API Call get_slug_data:" + params);
            Call call = service.get_slug_data(params);
            // Retrofit on Android runs these callbacks on the main thread, which is why they can
            // change views directly.
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_slug_data:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The body is serialised back to JSON with Gson so that org.json can read
                        // the nested "data" object by key.
                        String json = gson.toJson(response.body());
                        try {
                            // getString throws JSONException when any key read here is missing, so
                            // one absent field drops into the error toast even if the others are
                            // present.
                            JSONObject object = new JSONObject(json).getJSONObject("data");
                            String res_status = object.getString("status");
                            String res_msg = object.getString("msg");

                            if (res_status.equalsIgnoreCase("true")) {
                                String product_id = object.getString("product_id");
                                String category_id = object.getString("category_id");
                                String product_name = object.getString("product_name");
                                String category_name = object.getString("category_name");
                                String brand_id = object.getString("brand_id");
                                String brand_name = object.getString("brand_name");

                                // An empty string means "no match of this kind". A reply with
                                // product_id "" and category_id "12" opens the product list for
                                // category 12.
                                if (!product_id.equals("")) {
                                    Intent intent = new Intent(context, ProductDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", product_id);
                                    bundle.putString("title", product_name);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else if (!category_id.equals("")) {
                                    Intent intent = new Intent(context, ProductListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", category_id);
                                    bundle.putString("name", category_name);
                                    // The list screen gets every filter key, left blank, so only
                                    // the id or brand_id set here narrows the list.
                                    bundle.putString("is_deal_of_day", "");
                                    bundle.putString("is_featured", "");
                                    bundle.putString("brand_id", "");
                                    bundle.putString("is_featured_category_id", "");
                                    bundle.putString("molecule_name", "");
                                    bundle.putString("molecule_id", "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else if (!brand_id.equals("")) {
                                    Intent intent = new Intent(context, ProductListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", "");
                                    bundle.putString("name", brand_name);
                                    bundle.putString("is_deal_of_day", "");
                                    bundle.putString("is_featured", "");
                                    bundle.putString("brand_id", brand_id);
                                    bundle.putString("is_featured_category_id", "");
                                    bundle.putString("molecule_name", "");
                                    bundle.putString("molecule_id", "");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }

                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }

    }

    /**
     * Binds every view field; must run before listener() and before any method that touches a
     * view.
     */
    public void init() {
        webview_content = findViewById(R.id.webview_content);
        txt_title = findViewById(R.id.txt_title);
        txt_category_name = findViewById(R.id.txt_category_name);
        txt_content = findViewById(R.id.txt_content);
        img_blog = findViewById(R.id.img_blog);
        img_facebook = findViewById(R.id.img_facebook);
        img_twitter = findViewById(R.id.img_twitter);
        img_whatsapp = findViewById(R.id.img_whatsapp);
        img_cat_image = findViewById(R.id.img_cat_image);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        img_back = findViewById(R.id.img_back);
        lay_loading = findViewById(R.id.lay_loading);

    }

    public void listener() {
        img_back.setOnClickListener(this);
        // lay_loading gets this listener so taps on the overlay are caught, but onClick acts only
        // on img_back, so such taps do nothing.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
        }
    }

    public void loadProduct() {

    }

    /**
     * Fetches fast-delivery terms for the stored user and shows them as HTML in the same WebView.
     * The content area stays hidden unless status is "true".
     */
    public void callAPIItemList() {
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            Call call = service.get_fast_delivery_terms(params);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_fast_delivery_terms:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(json).getJSONObject("data");
                            String res_status = object.getString("status");
                            String res_msg = object.getString("msg");
                            if (res_status.equalsIgnoreCase("true")) {
                                String content = object.getString("content");
                                webview_content.requestFocus();
                                webview_content.setSoundEffectsEnabled(true);
                                // A null base URL means relative links and images in the returned
                                // content have no base to resolve against. The wrapper adds a
                                // viewport and a font, and below 767px width it stretches images
                                // to full width.
                                webview_content.loadDataWithBaseURL(null, "<html><head><meta https-equiv='X-UA-Compatible' " +
                                        "content='IE=edge,chrome=1'> " +
                                        "<meta http-equiv='Content-Type' content='text/html; charset=utf-8' /> " +
                                        "<meta name='viewport' content='width=device-width,initial-scale=1' />" +
                                        "<link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@300;400;700&display=swap\" rel=\"stylesheet\">" +
                                        "<style type=\"text/css\">body {font-family: \"Roboto\";} " +
                                        "@media screen and (max-width: 767px){img {width: 100% !important; } } img {vertical-align: middle; }" +
                                        "</style></head><body>" + content + "</body></html>", "text/html", "UTF-8", null);
                                lay_main.setVisibility(View.VISIBLE);
                            } else {
                                // When status is not "true", the server's own message is shown as
                                // the toast.
                                gm.showToast(res_msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this screen is the only one in its task, as when it was opened from a deep link, the
     * main screen is started first so going back does not leave the app.
     */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy while the activity is still valid.
        webview_content.destroy();
        Log.d(TAG, "webView:" + "destroy");
        super.onDestroy();
    }

    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Open a link from the web page; Viber links are shared through the Viber app
         */
        @JavascriptInterface
        public void showToast(String toast) {
            // A share link is sent only when the messaging app named by package is installed. The
            // forward prefix is stripped, so only the text after "text=" is passed as EXTRA_TEXT.
            if (toast.contains("viber")) {
                boolean isViberInstalled = isAppInstalled("com.viber.voip");
                if (isViberInstalled) {
                    String title = toast.replace("viber://forward?text=", "");
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setPackage("com.viber.voip");
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, title);
                    context.startActivity(sendIntent);
                } else {
                    gm.showToastTop("Viber App is not currently installed on your phone.");
                }
            } else {
                // Any other string is treated as a URI. CATEGORY_BROWSABLE with null component and
                // selector means only apps that declare they open browsable links can take it.
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(toast));
                browse.addCategory(Intent.CATEGORY_BROWSABLE);
                browse.setComponent(null);
                browse.setSelector(null);
                try {
                    context.startActivity(browse);
                } catch (ActivityNotFoundException e) {
                    gm.showToastTop("No app on your phone can open this link.");
                }
            }

        }

        @JavascriptInterface
        public void copyReferralURL(String value) {
            // The label "Copy" only names the clip; the value passed in is what gets pasted.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            String code = "Copy";
            ClipData clip = ClipData.newPlainText(code, value);
            clipboard.setPrimaryClip(clip);
            gm.showToastTop("Copied Referral Code");
        }

    }

    /**
     * getPackageInfo throws NameNotFoundException when no package with that name is visible to
     * this app. The method reports true only when the lookup returns.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Track Screen view
     */
    private void trackScreenViewed() {
        // The event is posted to the main looper and sent 500 ms later, with screen_name set to
        // this class's simple name, "CustomWebActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenNav = new HashMap<>();
            screenNav.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(CustomWebActivity.this, "Page Browse", screenNav);
        }, 500);
    }
}
