/*
 * Lists blog categories fetched from a server in a RecyclerView. onCreate finds the views,
 * attaches an adapter to sList, hides the list behind a spinner and calls getBlogCategoryList.
 * That call posts the api_key and stored user_id, parses the "data" object of the reply and
 * refills sList in place when its status is "true". deleteRecordAPI sends an id to the
 * delete_patient endpoint and, on success, refreshData clears the list and fetches it again. Back
 * presses and the back icon both go through goBack, which opens MainActivity when this screen is
 * the root of its task.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import ph.torbevik.app.adapter.BlogCategoryAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.BlogCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogCategoryListActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView img_back;
    LinearLayout lay_loading, lay_main;
    ProgressBar progressBarLoading;
    TextView txt_error_msg;
    Context context;
    GlobalMethods gm;
    RecyclerView s_recycler_view;
    BlogCategoryAdapter sAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned, and every change is followed by notifyDataSetChanged.
     */
    List<BlogCategoryModel> sList = new ArrayList<>();

    private static final String TAG = "BlogCategoryList";

    int PATIENT_REQUEST_CODE = 92;
    int PRESCRIPTION_REQUEST_CODE = 96;

    String patient_id = "";
    String patient = "";
    String prescription_required = "0";

    Bundle b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_category_list);
        context = this;
        gm = new GlobalMethods(this);
        init();
        listener();
        sRenderList();
        // The list stays hidden and the spinner shows until the first reply. Every branch of
        // getBlogCategoryList hides the spinner again.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        getBlogCategoryList();
    }



    public void init() {
        s_recycler_view = (RecyclerView) findViewById(R.id.s_recycler_view);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        img_back = (ImageView) findViewById(R.id.img_back);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
    }

    //---------------------------Listener Area----------------------

    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is acted on; a click on lay_loading reaches here but does nothing.
        if (view.getId() == R.id.img_back) {
            goBack();
        }

    }

    //--------------Recycler View---------------------------------

    public void sRenderList() {
        sAdapter = new BlogCategoryAdapter(sList, context,this);
        // Fixed size tells the RecyclerView that changes to its items do not change its own
        // bounds, so it skips relayout of its parent.
        s_recycler_view.setHasFixedSize(true);
        LinearLayoutManager s_layoutManager = new LinearLayoutManager(context);
        s_recycler_view.setLayoutManager(s_layoutManager);
        s_recycler_view.setAdapter(sAdapter);
    }


    //--------------Get Category List API---------------------------------

    public void getBlogCategoryList() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            final ApiCalls methodService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            methodService.get_blog_category_list(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every outcome first hides the overlay, spinner, error text and list. Only
                    // the success path shows lay_main again, through showHideContinueButton.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_blog_category_list:" + response.body());
                    if (response.isSuccessful()) {

                        // The body is turned back into JSON with Gson and read with org.json. The
                        // reply must look like {"data":{"status","msg","items":[{"id","name"}]}},
                        // and any missing key throws JSONException, which shows the generic error
                        // toast. status is compared ignoring case, so "TRUE" also counts.
                        String responseData = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObjData = new JSONObject(responseData).getJSONObject("data");
                            String status = jsonObjData.getString("status");
                            String msg = jsonObjData.getString("msg");
                            if (status.equalsIgnoreCase("true")) {

                                // Clearing before the loop keeps repeated loads, such as those
                                // from refreshData, from adding the same categories twice.
                                sList.clear();
                                JSONArray alert_details = jsonObjData.getJSONArray("items");
                                for (int i = 0; i < alert_details.length(); i++) {

                                    JSONObject itemsJsonObj = alert_details.getJSONObject(i);
                                    sList.add(new BlogCategoryModel(itemsJsonObj.getString("id"),
                                            itemsJsonObj.getString("name")));
                                }

                                sAdapter.notifyDataSetChanged();
                                // For example, three items make lay_main visible. An empty items
                                // array leaves lay_main hidden and shows "No Category" instead.
                                showHideContinueButton();

                                if (sList.size() == 0) {
                                    txt_error_msg.setText("No Category");
                                    txt_error_msg.setVisibility(View.VISIBLE);

                                }


                            } else {
                                // A status other than "true" shows the server's msg; the list
                                // stays hidden because lay_main was set to GONE above.
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // A non-2xx HTTP reply reaches here and gets only the generic error toast.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    // Transport failures and body conversion errors reach here.
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            // Without connectivity no request is sent. The views are reset just as after a failed
            // call, leaving an empty screen with a network error toast.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }


    public void showHideContinueButton() {
        // lay_main is shown only when at least one category was parsed.
        if (sList.size() > 0) {

            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

//--------------Delete Patient API---------------------------------

    public void deleteRecordAPI(String id) {
        // The overlay is shown before the connectivity check, so each of the three outcomes below
        // has to hide it again.
        lay_loading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            final ApiCalls methodService = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("id", id);
            methodService.delete_patient(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call delete_patient:" + response.body());
                    if (response.isSuccessful()) {

                        String responseData = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObjData = new JSONObject(responseData).getJSONObject("data");
                            String status = jsonObjData.getString("status");
                            String msg = jsonObjData.getString("msg");
                            // Only a "true" status reloads the list. Any other status just shows
                            // the server message and leaves the current rows in place.
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToastTop(msg);
                                refreshData();


                            } else {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Clearing and notifying first removes stale rows at once. sRenderList then sets up a new
     * adapter over the same list before the spinner shows and the data is fetched again.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        sRenderList();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        getBlogCategoryList();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; goBack decides between finishing and opening
        // MainActivity.
        goBack();
    }


    public void goBack() {
        // When no other activity sits below this one in its task, MainActivity is started before
        // finishing, so back does not leave the app; otherwise the screen simply finishes.
        if (isTaskRoot()) {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }


}
