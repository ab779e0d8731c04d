/*
 * Shows one blog post loaded from the server and lets the reader move on to related, previous,
 * next or linked posts. onCreate copies the launch extras into fields, binds the views, attaches
 * the related-posts adapter and then calls callAPIItemList. Its response fills the related list,
 * tag chips, title, HTML body, header image, share menu and prev/next footer, and lay_main stays
 * hidden until all of that has parsed. Links tapped in the body go through getBlogDetail, and
 * every route to another post starts a new BlogDetailActivity with a fresh extras bundle. goBack
 * and onBackPressed fall back to MainActivity when this screen is the task root.
 */
package ph.torbevik.app.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.RelatedBlogAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.BlogModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back arrow and the loading overlay, and onClick tells
 * them apart by view id.
 */
public class BlogDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "BlogDetailActivity";
    Context context;
    Bundle b;
    GlobalMethods gm;
    /**
     * id is the current post's id. It is sent to both server calls and is passed as
     * related_blog_id when a related post is opened through openBlog. title fills the toolbar
     * straight away, before any response arrives.
     */
    String id = "", title = "";
    RelativeLayout lay_footer;
    TextView txt_prev, txt_next;
    /**
     * The adapter receives this same list instance in loadProduct, so the response clears and
     * refills it in place and then notifies the adapter, rather than assigning a new list.
     */
    List<BlogModel> relatedBlogList = new ArrayList<>();
    RecyclerView recycler_view_cart;
    RelatedBlogAdapter homeNews_Adapter;
    LinearLayout lay_related_blogs;
    /**
     * category_id, search, blog_tag and related_blog_id describe the listing the reader came from.
     * They go to get_blog unchanged and are forwarded again when prev or next is tapped, so the
     * next screen queries with the same context.
     */
    String json_records = "", pos = "", category_id = "", search = "",blog_tag = "",related_blog_id = "";
    /**
     * Parsed from the json_records extra in onCreate. It stays an empty array when that extra is
     * empty or is not valid JSON.
     */
    JSONArray jsonArrayBlog = new JSONArray();
    WebView webview_content;
    TextView txt_title, txt_content, txt_category_name;
    ImageView img_blog;
    FloatingActionButton menu_item_facebook, menu_item_twitter, menu_item_whatsapp;
    FloatingActionMenu floatShare;
    ImageView img_back, img_cat_image;
    TextView txt_toolbar_title;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main, lay_tags;
    FlexboxLayout lay_tag_list;
    FloatingActionButton menu_item_viber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the secondary dex files before super.onCreate, so classes from them can be
        // loaded by anything the activity runs afterwards.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);
        context = this;
        gm = new GlobalMethods(context);

        // Each extra overwrites its "" default. Bundle.getString returns null for a key the
        // launching intent did not put, so every caller in this file puts all eight keys, using ""
        // where there is no value.
        b = getIntent().getExtras();
        if (b != null) {
            id = b.getString("id");
            title = b.getString("title");
            json_records = b.getString("json_records");
            pos = b.getString("pos");
            category_id = b.getString("category_id");
            related_blog_id = b.getString("related_blog_id");
            blog_tag = b.getString("blog_tag");
            search = b.getString("search");
        }

        // Parsing is attempted only for a non-empty string. A JSONException is swallowed, which
        // leaves jsonArrayBlog as the empty array it started as.
        if (!json_records.equals("")) {
            try {
                jsonArrayBlog = new JSONArray(json_records);
            } catch (JSONException e1) {
            }
        }

        // The order matters: init must bind the views before listener and setText touch them, and
        // loadProduct must attach the adapter before callAPIItemList's response calls
        // notifyDataSetChanged on it.
        init();
        listener();
        txt_toolbar_title.setText(title);

        loadProduct();
        // The content stays hidden and the spinner shows until the get_blog callback runs, or
        // until the offline branch hides the spinner.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();


    }

    public void init() {
        lay_footer = (RelativeLayout) findViewById(R.id.lay_footer);
        txt_prev = (TextView) findViewById(R.id.txt_prev);
        lay_tags = (LinearLayout) findViewById(R.id.lay_tags);
        lay_tag_list = (FlexboxLayout) findViewById(R.id.lay_tag_list);
        txt_next = (TextView) findViewById(R.id.txt_next);
        floatShare = (FloatingActionMenu) findViewById(R.id.floatShare);
        // The footer and the share menu start hidden. Only a successful parse of the response
        // makes the share menu visible and decides whether the footer shows.
        lay_footer.setVisibility(View.GONE);
        floatShare.setVisibility(View.GONE);
        recycler_view_cart = findViewById(R.id.recycler_view_cart);
        lay_related_blogs = findViewById(R.id.lay_related_blogs);
        webview_content = findViewById(R.id.webview_content);
        txt_title = findViewById(R.id.txt_title);
        txt_category_name = findViewById(R.id.txt_category_name);
        txt_content = findViewById(R.id.txt_content);
        img_blog = findViewById(R.id.img_blog);
        menu_item_facebook = findViewById(R.id.menu_item_facebook);
        menu_item_twitter = findViewById(R.id.menu_item_twitter);
        menu_item_whatsapp = findViewById(R.id.menu_item_whatsapp);
        menu_item_viber = findViewById(R.id.menu_item_viber);
        img_cat_image = findViewById(R.id.img_cat_image);
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        img_back = findViewById(R.id.img_back);
        lay_loading = findViewById(R.id.lay_loading);


        // Builds the icon toggle animation. The menu icon first shrinks from scale 1.0 to 0.2 in
        // 50 ms, then grows from 0.2 back to 1.0 in 150 ms once the shrink has finished, so one
        // toggle lasts about 200 ms.
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(floatShare.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(floatShare.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(floatShare.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(floatShare.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        set.play(scaleOutX).with(scaleOutY);
        set.play(scaleInX).with(scaleInY).after(scaleOutX);

        // An OvershootInterpolator with tension 2 makes the grow-back pass slightly beyond scale
        // 1.0 before it settles, which gives the icon a pop.
        set.setInterpolator(new OvershootInterpolator(2));

        floatShare.setIconToggleAnimatorSet(set);

        // Swaps the menu icon between the close image while the share menu is open and the share
        // image while it is closed.
        floatShare.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {

                if (opened) {
                    floatShare.getMenuIconView().setImageResource(R.drawable.ic_close);
                } else {
                    floatShare.getMenuIconView().setImageResource(R.drawable.ic_share_white);
                }
            }
        });


    }

    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has an action. Clicks on lay_loading, which is also registered in
        // listener, reach this method and do nothing.
        if (v.getId() == R.id.img_back) {
            goBack();
        }
    }


    /**
     * Sets up the related-posts list as a vertical LinearLayoutManager. setHasFixedSize tells the
     * RecyclerView that its own size does not depend on the adapter's contents. The adapter is
     * given this activity and the current id along with the shared list.
     */
    public void loadProduct() {
        homeNews_Adapter = new RelatedBlogAdapter(relatedBlogList, context, this, id);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(mLayoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    /**
     * Fetches the post only when GlobalMethods reports a connection. Otherwise it hides the
     * loading views and shows the network error toast without sending a request. The request runs
     * asynchronously through enqueue, and all view updates happen in its callbacks.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            // user_id comes from stored preferences and is sent as an empty string when none has
            // been saved.
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("id", id);
            map.put("category_id", category_id);
            map.put("blog_tag", blog_tag);
            map.put("related_blog_id", related_blog_id);
            map.put("search", search);

            request.get_blog(map).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every response, good or bad, first hides the loading views. lay_main is
                    // forced hidden again here and becomes visible only at the very end of the
                    // success path.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_blog:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is re-serialised to JSON text with Gson and then read with
                        // org.json, so the parsing below works on key names whatever type the
                        // Retrofit call produced.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jbobj = new JSONObject(json);
                            JSONObject data = jbobj.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            // Success means the status field equals "true", ignoring case. Any
                            // other value shows the server's msg instead.
                            if (status.equalsIgnoreCase("true")) {
                                // The list is cleared before parsing, so afterwards it holds
                                // exactly this response's related items.
                                relatedBlogList.clear();
                                JSONArray json_related_items = data.getJSONArray("related_items");
                                for (int i = 0; i < json_related_items.length(); i++) {
                                    JSONObject object = json_related_items.getJSONObject(i);
                                    // Every listed key must be present in each item. getString
                                    // throws JSONException for a missing key, which jumps to the
                                    // generic error toast and leaves lay_main hidden, even though
                                    // the related items parsed so far may already be in the list.
                                    BlogModel blogModel = new BlogModel(object.getString("blog_id"),
                                            object.getString("blog_title"),
                                            object.getString("blog_slug"),
                                            object.getString("blog_content"),
                                            object.getString("blog_image"),
                                            object.getString("category_id"),
                                            object.getString("category_name"),
                                            object.getString("fb_share_url"),
                                            object.getString("twitter_share_url"),
                                            object.getString("whatsapp_share_url"),
                                            object.getString("category_slug"),object.getString("viber_share_url"),
                                            object.getString("tags")
                                    );
                                    relatedBlogList.add(blogModel);
                                }
                                homeNews_Adapter.notifyDataSetChanged();
                                // The related section shows only when at least one related item
                                // was parsed.
                                if (relatedBlogList.size() == 0) {
                                    lay_related_blogs.setVisibility(View.GONE);
                                } else {
                                    lay_related_blogs.setVisibility(View.VISIBLE);
                                }


                                List<BlogModel> list = new ArrayList<>();
                                final JSONArray json_items = data.getJSONArray("items");
                                for (int i = 0; i < json_items.length(); i++) {
                                    JSONObject object = json_items.getJSONObject(i);
                                    BlogModel blogModel = new BlogModel(object.getString("blog_id"),
                                            object.getString("blog_title"),
                                            object.getString("blog_slug"),
                                            object.getString("blog_content"),
                                            object.getString("blog_image"),
                                            object.getString("category_id"),
                                            object.getString("category_name"),
                                            object.getString("fb_share_url"),
                                            object.getString("twitter_share_url"),
                                            object.getString("whatsapp_share_url"),
                                            object.getString("category_slug"),object.getString("viber_share_url"),
                                            object.getString("tags")
                                    );
                                    list.add(blogModel);
                                }

                                // Only the first entry of "items" is shown; the rest of the list
                                // is built but not used, and an empty "items" array ends the
                                // parse with the generic error.
                                if (list.isEmpty()) {
                                    throw new JSONException("items is empty");
                                }
                                // The first item is held in a final local variable because the
                                // many click listeners created below capture it.
                                final BlogModel singleModel = list.get(0);

                                // tags is a comma-separated string. For example, "news,sports"
                                // yields two chips, "news" and "sports". The pieces are not
                                // trimmed, so "a, b" gives a second chip that begins with a space.
                                // Only an exactly empty string hides the tags block.
                                String tags = singleModel.getTags();
                                if (tags.equals("")) {
                                    lay_tags.setVisibility(View.GONE);
                                } else {
                                    lay_tags.setVisibility(View.VISIBLE);
                                    String[] tagArr = tags.split(",");
                                    for (int i = 0; i < tagArr.length; i++) {
                                        // Each chip is a TextView with black 15sp text, 20 by 8
                                        // padding, a white fill and a 1-pixel dark grey border. It
                                        // has margins of 20 on the right and bottom inside the
                                        // FlexboxLayout, which wraps chips onto new rows as
                                        // needed.
                                        TextView txtView = new TextView(context);
                                        txtView.setTextColor(Color.parseColor("#000000"));
                                        txtView.setPadding(20, 8, 20, 8);
                                        txtView.setTextSize(15);
                                        GradientDrawable shape = new GradientDrawable();
                                        shape.setColor(Color.WHITE);
                                        shape.setCornerRadius(1);
                                        shape.setStroke(1, Color.parseColor("#404040"));
                                        txtView.setBackground(shape);
                                        txtView.setText(tagArr[i]);
                                        // The view id is the tag's index, so two tags get ids 0
                                        // and 1.
                                        txtView.setId(i);
                                        // Tapping a chip opens BlogListActivity filtered by that
                                        // tag's text, with category_id empty. The same text is
                                        // also passed as category_name.
                                        txtView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                TextView txtView2 = (TextView) view;
                                                Intent intent = new Intent(context, BlogListActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("category_id", "");
                                                b.putString("category_name", txtView2.getText().toString());
                                                b.putString("blog_tag", txtView2.getText().toString());
                                                intent.putExtras(b);
                                                startActivity(intent);
                                            }
                                        });
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, 0, 20, 20);
                                        lay_tag_list.addView(txtView, layoutParams);

                                    }
                                }

                                // The title and category name come from the first item, not from
                                // the title extra, which only filled the toolbar.
                                txt_title.setText(singleModel.getBlog_title());
                                txt_category_name.setText(singleModel.getCategory_name());
                                Log.d("Blog_content:", singleModel.getBlog_content());
                                webview_content.requestFocus();
                                webview_content.setSoundEffectsEnabled(true);
                                // Wraps the post's HTML in a page with a device-width viewport, a
                                // Roboto web font link and a style that stretches images to full
                                // width on screens up to 767 pixels wide. The base URL is null,
                                // and the body content is inserted as it is.
                                webview_content.loadDataWithBaseURL(null, "<html><head><meta https-equiv='X-UA-Compatible' content='IE=edge,chrome=1'> <meta http-equiv='Content-Type' content='text/html; charset=utf-8' /> <meta name='viewport' content='width=device-width,initial-scale=1' />" +
                                                "<link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@300;400;700&display=swap\" rel=\"stylesheet\">" +
                                                "<style type=\"text/css\">body {font-family: \"Roboto\";} @media screen and (max-width: 767px){img {width: 100% !important; } } img {vertical-align: middle; }</style></head><body>"
                                                + singleModel.getBlog_content() + "</body></html>",
                                        "text/html", "UTF-8", null);

                                // The client is set after loadDataWithBaseURL is called; it still applies to
                                // links the reader taps, since those come after the page has
                                // loaded.
                                webview_content.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        // Only http and https links are intercepted. Returning
                                        // true stops the WebView from navigating itself, while
                                        // other schemes return false and are left to the WebView.
                                        if (url != null && (url.startsWith("http://")
                                                || url.startsWith("https://"))) {
                                            // A URL that contains "blog/" is resolved through
                                            // getBlogDetail so it can open inside the app. Any
                                            // other web URL goes to an external ACTION_VIEW
                                            // handler.
                                            if (url.contains("blog/")) {
                                                getBlogDetail(url);
                                            } else {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                            }
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });

                                final String image = singleModel.getBlog_image().replaceAll("\\/", "/");
                                // Glide loads the image asynchronously into img_blog, and an empty
                                // image string leaves img_blog as it is.
                                if (!image.equals("")) {
                                    Glide.with(context).load(image).into(img_blog);
                                }

                                // The category icon and the category name open the same
                                // BlogListActivity filtered by this post's category, with blog_tag
                                // set to empty.
                                img_cat_image.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, BlogListActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("category_id", singleModel.getCategory_id());
                                        b.putString("category_name", singleModel.getCategory_name());
                                        b.putString("blog_tag", "");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }
                                });

                                txt_category_name.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, BlogListActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("category_id", singleModel.getCategory_id());
                                        b.putString("category_name", singleModel.getCategory_name());
                                        b.putString("blog_tag", "");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }
                                });

                                // A share item stays visible only when its URL starts with "http".
                                // The three checks here cover the facebook, twitter and whatsapp
                                // items.
                                if (!singleModel.getFb_share_url().startsWith("http")) {
                                    menu_item_facebook.setVisibility(View.GONE);
                                }
                                if (!singleModel.getTwitter_share_url().startsWith("http")) {
                                    menu_item_twitter.setVisibility(View.GONE);
                                }
                                if (!singleModel.getWhatsapp_share_url().startsWith("http")) {
                                    menu_item_whatsapp.setVisibility(View.GONE);
                                }
                                // Each of these items opens its share URL with an ACTION_VIEW
                                // intent, leaving the system to pick the handler.
                                menu_item_facebook.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleModel.getFb_share_url()));
                                        startActivity(intent);
                                    }
                                });
                                menu_item_twitter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleModel.getTwitter_share_url()));
                                        startActivity(intent);
                                    }
                                });
                                menu_item_whatsapp.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(singleModel.getWhatsapp_share_url()));
                                        startActivity(intent);
                                    }
                                });
                                menu_item_viber.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Sends the viber share URL as plain text through
                                        // ACTION_SEND, aimed at the package set below rather than
                                        // at a chooser.
                                        String viber_url = singleModel.getViber_share_url();
                                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                        intent.setPackage("com.viber.voip");
                                        intent.setType("text/plain");
                                        intent.putExtra(android.content.Intent.EXTRA_TEXT, viber_url);
                                        startActivity(intent);
                                    }
                                });

                                // Both prev_blog and next_blog objects must be present. The footer
                                // is hidden only when both blog_id values are empty, and otherwise
                                // each side shows only when its own blog_id is non-empty.
                                JSONObject prev_blog = data.getJSONObject("prev_blog");
                                JSONObject next_blog = data.getJSONObject("next_blog");
                                if (prev_blog.getString("blog_id").equals("") && next_blog.getString("blog_id").equals("")) {
                                    lay_footer.setVisibility(View.GONE);
                                } else {
                                    lay_footer.setVisibility(View.VISIBLE);
                                    if (!prev_blog.getString("blog_id").equals("")) {
                                        txt_prev.setVisibility(View.VISIBLE);
                                        txt_prev.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                // Relaunches this activity for the previous post,
                                                // passing on the current filter context, and
                                                // finishes this one so prev and next taps replace
                                                // the screen instead of stacking. The try is needed
                                                // because JSONObject.getString declares
                                                // JSONException.
                                                try {
                                                    Intent intent = new Intent(getApplicationContext(), BlogDetailActivity.class);
                                                    Bundle b = new Bundle();
                                                    b.putString("id", prev_blog.getString("blog_id"));
                                                    b.putString("title", prev_blog.getString("blog_title"));
                                                    b.putString("pos", "0");
                                                    b.putString("json_records", "");
                                                    b.putString("category_id", category_id);
                                                    b.putString("related_blog_id", related_blog_id);
                                                    b.putString("blog_tag", blog_tag);
                                                    b.putString("search", search);
                                                    intent.putExtras(b);
                                                    // overridePendingTransition(0, 0) together with
                                                    // FLAG_ACTIVITY_NO_ANIMATION removes the transition,
                                                    // so stepping between posts looks like an in-place
                                                    // swap.
                                                    overridePendingTransition(0, 0);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                    startActivity(intent);
                                                    finish();
                                                } catch (JSONException e) {
                                                }
                                            }
                                        });
                                    } else {
                                        txt_prev.setVisibility(View.GONE);
                                    }

                                    if (!next_blog.getString("blog_id").equals("")) {
                                        txt_next.setVisibility(View.VISIBLE);
                                        txt_next.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                // Same as the previous-post handler, but for
                                                // next_blog: it keeps the filter context, resets pos
                                                // and json_records, and finishes the current screen.
                                                try {
                                                    Intent intent = new Intent(getApplicationContext(), BlogDetailActivity.class);
                                                    Bundle b = new Bundle();
                                                    b.putString("id", next_blog.getString("blog_id"));
                                                    b.putString("title", next_blog.getString("blog_title"));
                                                    b.putString("pos", "0");
                                                    b.putString("json_records", "");
                                                    b.putString("category_id", category_id);
                                                    b.putString("related_blog_id", related_blog_id);
                                                    b.putString("blog_tag", blog_tag);
                                                    b.putString("search", search);
                                                    intent.putExtras(b);
                                                    overridePendingTransition(0, 0);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                    startActivity(intent);
                                                    finish();
                                                } catch (JSONException e) {
                                                }
                                            }
                                        });
                                    } else {
                                        txt_next.setVisibility(View.GONE);
                                    }

                                }

                                // The share menu and main content appear only here, after every
                                // step above has parsed without an exception.
                                floatShare.setVisibility(View.VISIBLE);
                                lay_main.setVisibility(View.VISIBLE);

                            } else {
                                // The server answered but with a status other than "true", so its
                                // own msg is shown.
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            // Reached when a required key is missing or has the wrong type at any
                            // point in the success path. The views updated before the failure keep
                            // their new state.
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Called for transport failures or when the body cannot be converted. The
                    // content stays hidden and a generic error toast is shown.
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

    /**
     * Resolves a link tapped in the post body. blog_slug receives the full URL from
     * shouldOverrideUrlLoading, and it is sent along with the current id. On status "true" it
     * opens a new BlogDetailActivity for item_data's id and title with every filter field empty,
     * and it does not finish this screen, so Back returns here. On any other status it opens the
     * URL externally.
     */
    public void getBlogDetail(final String blog_slug) {
        // The loading overlay shows at once and is hidden in every branch, including the offline
        // one.
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {

            ApiCalls request = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("id", id);
            map.put("blog_slug", blog_slug);

            request.get_blog_data(map).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_blog_data:" + response.body());
                    if (response.isSuccessful()) {
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jbobj = new JSONObject(json);
                            JSONObject data = jbobj.getJSONObject("data");
                            String status = data.getString("status");
                            // msg is read only so that a response without it fails the same way as
                            // one missing status. Its value is never used.
                            data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject object = data.getJSONObject("item_data");
                                Intent intent = new Intent(getApplicationContext(), BlogDetailActivity.class);
                                Bundle b = new Bundle();
                                b.putString("id", object.getString("id"));
                                b.putString("title", object.getString("title"));
                                b.putString("pos", "0");
                                b.putString("json_records", "");
                                b.putString("category_id", "");
                                b.putString("related_blog_id", "");
                                b.putString("blog_tag", "");
                                b.putString("search", "");
                                intent.putExtras(b);
                                startActivity(intent);
                            } else {
                                // The server could not match the link to a post, so the original
                                // URL is handed to an external viewer.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(blog_slug)));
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

    @Override
    public void onPause() {
        super.onPause();
        // Suppresses the exit transition whenever this screen pauses, in the same way as the prev
        // and next launches.
        overridePendingTransition(0, 0);
    }

    /**
     * Opens another post in a new instance of this activity. The current id goes in as
     * related_blog_id, and category, tag and search are cleared, so the server gets related-post
     * context instead of the listing filters. This screen is not finished, so Back returns to it.
     */
    public void openBlog(BlogModel blogModel) {
        Intent intent = new Intent(context, BlogDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("id", blogModel.getBlog_id());
        b.putString("title", blogModel.getBlog_title());
        b.putString("pos", "0");
        b.putString("json_records", "");
        b.putString("category_id", "");
        b.putString("related_blog_id", id);
        b.putString("blog_tag", "");
        b.putString("search", "");
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When other activities sit below this one in the task, finishing simply returns to them. When
     * this is the task root, MainActivity is started first so that Back does not close the app.
     */
    public void goBack() {
        if (!this.isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

}
