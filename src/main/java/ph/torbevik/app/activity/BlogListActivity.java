/*
 * Shows a paged, searchable list of blog posts for an optional category and tag, loaded from the
 * server through Retrofit. onCreate reads the category and tag extras, binds the views, attaches
 * the adapter over the shared cartModels list and sends the first request. Scrolling to the bottom
 * raises page and asks for more. A search from the keyboard or the search icon goes through
 * refreshData and starts again at page one. The callback in callAPIItemList replaces the list on
 * page 1 and appends on later pages, then sets the list, spinner, footer loader and "No Records"
 * message. openBlog passes the current category, tag and search text on to the detail screen.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.BlogAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.BlogModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click listener for the back, filter and search icons and for the footer loader; onClick has no
 * case for the footer loader, so tapping it does nothing.
 */
public class BlogListActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "BlogListActivity";
    TextView txt_title,txt_error_msg;
    ImageView img_back,img_search,img_filter;
    LinearLayout lay_loading,lay_main;
    ProgressBar progressBarLoading;
    RecyclerView recycler_view_cart;
    /**
     * Items given to BlogAdapter; after each change the code calls a notify method on the adapter.
     * Its size gates paging (at least 10 items) and decides whether lay_main is shown.
     */
    List<BlogModel> cartModels = new ArrayList<>();
    BlogAdapter homeNews_Adapter;
    GlobalMethods gm;
    Context context;
    Bundle bundle;
    int UPLOAD_PRESCRIPTION_REQUEST_CODE = 296;
    /**
     * When extras exist, any key missing from them gives null here in place of these defaults, so
     * "Feeds" is the title only when the intent has no extras at all.
     */
    String prescription_id = "",category_id="",category_name="Feeds",blog_tag="";
    /**
     * One-based page number sent to the server; refreshData() sets it back to 1.
     */
    int page = 1;
    EditText edit_search;
    /**
     * Holds the text that callAPIItemList last read from the box, so openBlog can pass it on.
     */
    String search = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_list);
        context = this;
        gm = new GlobalMethods(context);
        bundle = getIntent().getExtras();
        if(bundle != null) {
            category_id = bundle.getString("category_id");
            category_name = bundle.getString("category_name");
            blog_tag = bundle.getString("blog_tag");
        }
        // init must run before listener, the title and loadProduct, since they all use the views
        // it finds. The adapter is set before any request, so the callback always has an adapter
        // to notify.
        init();
        listener();
        txt_title.setText(category_name);
        loadProduct();

        recycler_view_cart.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // load the next page once the end of the list is reached
                    if(!recycler_view_cart.canScrollVertically(130) && cartModels.size() >= 10 && lay_loading.getVisibility() != View.VISIBLE) {
                        page = page + 1;
                        lay_loading.setVisibility(View.VISIBLE);
                        callAPIItemList();
                    }
                }
            }
        });
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts a search; returning true consumes it, and other
                // actions go on to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchData();
                    return true;
                }
                return false;
            }
        });
        // The first load uses the full-screen progress bar rather than the footer loader. The list
        // stays hidden until a response shows whether there are items.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
    }

    public void init(){
        img_search = (ImageView) findViewById(R.id.img_search);
        edit_search = (EditText) findViewById(R.id.edit_search);
        img_filter = (ImageView) findViewById(R.id.img_filter);
        txt_title = (TextView) findViewById(R.id.txt_title);
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = (ImageView) findViewById(R.id.img_back);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
    }

    public void listener(){
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
        img_filter.setOnClickListener(this);
        img_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                goBack();
                break;
            case R.id.img_filter:
                filterCategory();
                break;
            case R.id.img_search:
                searchData();
                break;
        }
    }

    /**
     * Opens the category list on top of this screen without finishing it.
     */
    public void filterCategory(){
        Intent intent = new Intent(BlogListActivity.this, BlogCategoryListActivity.class);
        startActivity(intent);
    }

    public void loadProduct(){
        // Each call builds a fresh adapter over the same cartModels list and replaces the one on
        // the RecyclerView.
        homeNews_Adapter = new BlogAdapter(cartModels, context,this,category_id,blog_tag);
        recycler_view_cart.setHasFixedSize(true);
        LinearLayoutManager MyLayoutManager = new LinearLayoutManager(context);
        recycler_view_cart.setLayoutManager(MyLayoutManager);
        recycler_view_cart.setAdapter(homeNews_Adapter);
    }

    public void callAPIItemList(){
        // Read on every request, next-page ones included, so a later page uses whatever text is in
        // the box at that moment.
        search = edit_search.getText().toString();
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<String, String>();
            hmap.put("api_key", "YOUR_API_KEY");
            // The user id comes from preferences and is sent as an empty string when none is
            // stored.
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hmap.put("page", String.valueOf(page));
            hmap.put("category_id", category_id);
            hmap.put("blog_tag", blog_tag);
            hmap.put("search", search);

            apiCalls.get_blog_list(hmap).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        // Every outcome first hides the message and shows the list only if it
                        // holds items; the empty check shows the message again when needed.
                        lay_loading.setVisibility(View.GONE);
                        progressBarLoading.setVisibility(View.GONE);
                        txt_error_msg.setVisibility(View.GONE);
                        // Called here with the items from before this response, so if the response
                        // fails the list still shows what was loaded earlier.
                        showHideContinueButton();
                        Log.d(TAG,"API Call get_blog_list:" + response.body());
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            // Gson turns the untyped body back into JSON text so org.json can read
                            // it. The reply must hold a "data" object with "status" and "msg", or
                            // a JSONException leads to the generic error toast.
                            String res = gson.toJson(response.body());
                            JSONObject j = new JSONObject(res);
                            j = j.getJSONObject("data");
                            String status = j.getString("status");
                            String msg = j.getString("msg");
                            // The status is compared as text and case is ignored, so "true" and
                            // "TRUE" both count as success.
                            if(status.equalsIgnoreCase("true")){

                                // Clearing only on page 1 lets a refresh or search replace the old
                                // results, while later pages add to them.
                                if(page == 1){
                                    cartModels.clear();
                                }
                                List<BlogModel> homeNews = new ArrayList<BlogModel>();
                                JSONArray jsonArray = j.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject pnObj = jsonArray.getJSONObject(i);
                                    // Page 1 items go straight into cartModels. Later pages are
                                    // first collected in homeNews, so the insert position and
                                    // count are known.
                                    if(page == 1) {
                                        cartModels.add(new BlogModel(pnObj.getString("blog_id"),pnObj.getString("blog_title"),pnObj.getString("blog_slug"),pnObj.getString("blog_content"),pnObj.getString("blog_image"),pnObj.getString("category_id"),pnObj.getString("category_name"),pnObj.getString("fb_share_url"),pnObj.getString("twitter_share_url"),pnObj.getString("whatsapp_share_url"),pnObj.getString("category_slug"),pnObj.getString("viber_share_url"),pnObj.getString("tags")));
                                    }else{
                                        homeNews.add(new BlogModel(pnObj.getString("blog_id"),pnObj.getString("blog_title"),pnObj.getString("blog_slug"),pnObj.getString("blog_content"),pnObj.getString("blog_image"),pnObj.getString("category_id"),pnObj.getString("category_name"),pnObj.getString("fb_share_url"),pnObj.getString("twitter_share_url"),pnObj.getString("whatsapp_share_url"),pnObj.getString("category_slug"),pnObj.getString("viber_share_url"),pnObj.getString("tags")));
                                    }
                                }
                                if(page == 1) {
                                    homeNews_Adapter.notifyDataSetChanged();
                                }else{
                                    // Example: with 10 items shown and 10 more arriving, cSize is
                                    // 10 and the adapter is told about 10 items inserted at
                                    // position 10.
                                    int cSize = cartModels.size();
                                    cartModels.addAll(homeNews);
                                    homeNews_Adapter.notifyItemRangeInserted(cSize, homeNews.size());
                                }
                                showHideContinueButton();
                                // An empty later page only ends paging quietly; the message shows
                                // only when the first page is empty.
                                if((page == 1)&&(cartModels.size() == 0)) {
                                    txt_error_msg.setText("No Records");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // When the server does not report success, its own message is
                                // shown and the list is left as it was.
                                gm.showToast(msg);
                            }
                        }else{
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    }catch (JSONException jse) {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    showHideContinueButton();
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        }else{
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Shows lay_main exactly when the list has at least one item and hides it otherwise.
     */
    public void showHideContinueButton(){
        if(cartModels.size() > 0){
            lay_main.setVisibility(View.VISIBLE);
        }else{
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is made and page is reset, so a search after paging starts again at the
     * first page with the new text.
     */
    public void refreshData() {
        page = 1;
        cartModels.clear();
        // The old adapter is notified before loadProduct replaces it, so the emptied list is drawn
        // at once.
        homeNews_Adapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }
    public void searchData(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before the new results load.
        imm.hideSoftInputFromWindow(edit_search.getWindowToken(),0);
        refreshData();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack(){
        // When other activities sit below this one in the task, finishing returns to them. As the
        // task root, it opens MainActivity first so that going back does not leave the app.
        if (!isTaskRoot())
        {
            finish();
        }else
        {
            Intent intent = new Intent(context,MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens the detail screen for one post. It sends position "0" and empty json_records and
     * related_blog_id, along with the category, tag and search text of this list.
     */
    public void openBlog(BlogModel bModel){
        Intent intent = new Intent(context, BlogDetailActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("id", bModel.getBlog_id());
        bundle.putString("title", bModel.getBlog_title());
        bundle.putString("pos", "0");
        bundle.putString("json_records","");

        bundle.putString("category_id",category_id);
        bundle.putString("related_blog_id","");
        bundle.putString("blog_tag",blog_tag);
        bundle.putString("search",search);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
