/*
 * Shows the categories under one parent id in a single-column grid loaded from the server, with a
 * draggable floating button that opens the main screen. The parent id and title come from intent
 * extras, or from a deep link that overrides them. onCreate binds the views, attaches the adapter
 * over sList, sends the request and schedules a screen-view event. The callback replaces sList
 * completely, may replace the title with the server's category name, and then shows either the
 * grid or a "No Products" message. Each move of the floating button saves its position to
 * preferences.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.github.hyuwah.draggableviewlib.DraggableListener;
import io.github.hyuwah.draggableviewlib.DraggableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.HomeCategoryAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.CategoryModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as DraggableListener so that moves of the floating button arrive in onPositionChanged.
 */
public class CategoryListActivity extends AppCompatActivity implements View.OnClickListener, DraggableListener {
    private static final String TAG = "CategoryListActivity";
    TextView txt_title,txt_error_msg;
    ImageView img_back;
    LinearLayout lay_loading,lay_main,li_image_view,li_image_view2;
    ProgressBar progressBarLoading;
    RecyclerView recycler_view_cart;
    /**
     * Items given to HomeCategoryAdapter; every response clears it and refills it in full, since
     * this screen has no paging.
     */
    List<CategoryModel> sList = new ArrayList<>();
    HomeCategoryAdapter sAdapter;
    GlobalMethods gm;
    Context context;
    Bundle bundle;
    /**
     * id is the parent category sent to the server; an empty id means the top level. When extras
     * exist, a missing key gives null here.
     */
    String id = "",name="";
    /**
     * Set after the first successful response, so the event block in the callback runs at most
     * once for each activity instance.
     */
    boolean trackEvent = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        context = this;
        gm = new GlobalMethods(context);
        bundle = getIntent().getExtras();
        if(bundle != null) {
            id = bundle.getString("id");
            name = bundle.getString("name");
        }
        Uri uri = getIntent().getData();
        System.out.println("deeplinkingcallback   :- "+uri);
        // The link text must match exactly, so the bare categories link with any extra path or
        // query falls through to the extras.
        if (uri != null) {
            String url = uri.toString();
             if (url.equals("getmedsapp://categories")) // scheme getmedsapp, host categories
            {
                id = "";
                name = "Categories";
            }else if (url.startsWith("getmedsapp://category/")) { // Custom URL Scheme
                // open the category whose id is the last path segment
                String deepLinkID = url.substring(url.lastIndexOf("/") + 1);
                Log.i(TAG, "deeplinkingcallback deepLinkID: " + deepLinkID);
                id = deepLinkID;
                name = "Categories";
            }
        }
        // The deep link is resolved before the request is built, so the request uses the link's
        // id. The title set after the enqueue is only a starting value: the callback runs later on
        // the main thread and may replace it.
        init();
        listener();
        loadProduct();
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        txt_title.setText(name);
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Posted on the main looper 500 ms later. It sends a "Page Browse" event through the
        // tracking helper with screen_name set to the simple class name, "CategoryListActivity".
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            HashMap<String, Object> props = new HashMap<>();
            props.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", props);
        }, 500);
    }

    public void init(){
        txt_title = (TextView) findViewById(R.id.txt_title);
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = (ImageView) findViewById(R.id.img_back);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        li_image_view = (LinearLayout) findViewById(R.id.li_image_view);
        // Non-sticky mode lets the button be dropped anywhere rather than snapping to an edge, and
        // this activity is set as the listener for its moves.
        new DraggableView.Builder<>( li_image_view)
                .setStickyMode(DraggableView.Mode.NON_STICKY)   // Set this DraggableView to be non sticky => can be dropped anywhere
                .setAnimated(true)
                .setListener(this)
                .build();

        // Opens MainActivity on top of this screen without finishing it.
        li_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context,MainActivity.class);
                startActivity(i);
            }
        });
    }

    public void listener(){
        img_back.setOnClickListener(this);
        // lay_loading is registered, but onClick has no case for it, so tapping it does nothing.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                goBack();
                break;
        }
    }

    public void loadProduct(){
        sAdapter = new HomeCategoryAdapter(sList, context);
        recycler_view_cart.setHasFixedSize(true);
        // One span, vertical orientation and not reversed, so the grid lays out as a single
        // column.
        GridLayoutManager MyLayoutManager = new GridLayoutManager(getApplicationContext(), 1, 1, false);
        recycler_view_cart.setLayoutManager(MyLayoutManager);
        recycler_view_cart.setAdapter(sAdapter);
    }

    public void callAPIItemList(){
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> hmap = new HashMap<String, String>();
            hmap.put("api_key", "YOUR_API_KEY");
            hmap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // Only the parent id is sent besides the key and user; the server returns the whole
            // child list in one reply.
            hmap.put("category_id",id);

            apiCalls.get_category_list(hmap).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        lay_loading.setVisibility(View.GONE);
                        progressBarLoading.setVisibility(View.GONE);
                        txt_error_msg.setVisibility(View.GONE);
                        // The grid is hidden first. Only showHideContinueButton shows it again,
                        // after the items are parsed, so every error path leaves it hidden.
                        lay_main.setVisibility(View.GONE);
                        Log.d(TAG,"API Call get_category_list:" + response.body());
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            String res = gson.toJson(response.body());
                            JSONObject j = new JSONObject(res);
                            j = j.getJSONObject("data");
                            String status = j.getString("status");
                            String msg = j.getString("msg");
                            if(status.equalsIgnoreCase("true")){
                                // The title changes only when both the server name and id are
                                // non-empty, so the top level keeps "Categories". A reply without
                                // category_name throws and ends in the error toast.
                                String cName = j.getString("category_name");
                                if((!cName.equals(""))&&(!id.equals(""))){
                                    txt_title.setText(cName);

                                    Log.d(TAG,"API Call get_category_list: " + cName);
                                    Log.d(TAG,"API Call get_category_list: " + id);
                                }
                                if(!trackEvent){
                                    HashMap<String, String> cards = new HashMap<>();
                                    cards.put("category_id",id);
                                    cards.put("categoryname",cName);

                                    trackEvent = true;
                                }
                                sList.clear();

                                JSONArray jsonArray = j.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject pnObj = jsonArray.getJSONObject(i);
                                    // have_child is kept as the server's string and handed to the
                                    // model as it is.
                                    sList.add(new CategoryModel(pnObj.getString("id"),pnObj.getString("name"),pnObj.getString("category_img"),pnObj.getString("have_child")));
                                }
                                sAdapter.notifyDataSetChanged();
                                showHideContinueButton();
                                // An empty reply hides the grid through showHideContinueButton and
                                // shows this message in its place.
                                if(sList.size() == 0){
                                    txt_error_msg.setText("No Products");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // When the server does not report success, its message is shown
                                // and the grid stays hidden.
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
                    lay_main.setVisibility(View.GONE);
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

    public void showHideContinueButton(){
        if(sList.size() > 0){
            lay_main.setVisibility(View.VISIBLE);
        }else{
            lay_main.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the adapter and asks for the same parent id again; there is no page counter to
     * reset.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }

    @Override
    public void onStart() {
        super.onStart();
        context = this;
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

    @Override
    public void onPositionChanged(View view) {
       // Each reported move sets the orange circle background and writes the view's current x and
       // y, as strings, to preferences under get_x_position and get_y_position.
       li_image_view.setBackgroundResource(R.drawable.orange_circle);

        String viewX = String.valueOf(li_image_view.getX());
        String viewY = String.valueOf(li_image_view.getY());
        PreferenceConnector.writeString(context,"get_x_position",viewX);
        PreferenceConnector.writeString(context,"get_y_position",viewY);
    }
}
