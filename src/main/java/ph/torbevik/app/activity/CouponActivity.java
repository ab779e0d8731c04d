/*
 * Lists the offers available to the current user in a single-column RecyclerView backed by
 * CouponAdapter1. onCreate binds the views and attaches sList to the adapter through loadProduct.
 * It then shows the loading overlay and calls callAPIItemList. That method re-serialises the
 * response with Gson, parses it by hand with org.json, and adds only items flagged for the offer
 * page before notifying the adapter. The back arrow and the system back key both go through
 * goBack, which opens MainActivity when this screen is the root of its task.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CouponAdapter1;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.OfferListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponActivity extends AppCompatActivity{

    Context context;
    RecyclerView recycler_view_cart;

    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    LinearLayout lay_main;
    LinearLayout layLoading;
    TextView txt_error_msg;

    CouponAdapter1 sAdapter;
    GlobalMethods gm;
    ImageView img_back;
    private View aiView = null;

    TextView txt_title;
    TextView txt_message;
    TabLayout tablayout;

    ViewPager2 viewpager2;

    /**
     * Handed to CouponAdapter1 in loadProduct; the response handler clears and refills this same
     * list, then calls notifyDataSetChanged, rather than assigning a new list.
     */
    List<OfferListModel> sList = new ArrayList<>();

    String id = "", name = "";
    RecyclerView rv_transaction;

    private static final String TAG = "CouponActivity";

    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(CouponActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        context = CouponActivity.this;

        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        tablayout = (TabLayout) findViewById(R.id.tablayout);

        gm = new GlobalMethods(context);

        img_back = (ImageView) findViewById(R.id.img_back);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // loadProduct must come before callAPIItemList so that sAdapter exists when the response
        // handler notifies it.
        loadProduct();
        lay_loading.setVisibility(View.VISIBLE);
        callAPIItemList();

    }

    public void loadProduct() {

        sAdapter = new CouponAdapter1(sList, context,CouponActivity.this);

        recycler_view_cart.setHasFixedSize(true);

        // Span count 1 with orientation 1 (vertical), not reversed, lays the offers out as one
        // vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this.getApplicationContext(), 1, 1, false);
        recycler_view_cart.setLayoutManager(mLayoutManager);
        recycler_view_cart.setAdapter(sAdapter);
    }


    public void callAPIItemList() {
        GlobalMethods gm = new GlobalMethods(context);
        if (gm.isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            // The user id is read from stored preferences and falls back to an empty string when
            // none has been saved.
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("platform", "Android");

            Call call = apiCalls.get_offer_list(params);

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_offer_list:" + response.body());

                    if (response.isSuccessful()) {
                        // Turns the parsed body back into a JSON string so it can be walked with
                        // org.json. The code expects a top-level object holding a "data" object
                        // with status, msg and items. Any missing key or wrong type throws
                        // JSONException and ends in the generic error toast.
                        String item_data = new Gson().toJson(response.body());
                        try {
                            JSONObject jObj = new JSONObject(item_data);
                            JSONObject obj = jObj.getJSONObject("data");

                            String status = obj.getString("status");
                            String msg = obj.getString("msg");

                            // The status is compared as text ignoring case, so "true" and "TRUE"
                            // both count as success.
                            if (status.equalsIgnoreCase("true")) {
                                // The list is cleared only after a successful status, so a failed
                                // reload keeps whatever was shown before.
                                sList.clear();
                                JSONArray jsonArray = obj.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json_data = jsonArray.getJSONObject(i);

                                    // Keeps only items whose show_on_offer_page is exactly "1".
                                    // For example, items flagged "1", "0", "1" give two rows. All
                                    // twelve fields must be present on a kept item, or the whole
                                    // parse aborts.
                                    if(json_data.getString("show_on_offer_page").equals("1")){
                                        sList.add(new OfferListModel(
                                                        json_data.getString("id"),
                                                        json_data.getString("title"),
                                                        json_data.getString("coupon_banner"),
                                                        json_data.getString("heading_title"),
                                                        json_data.getString("eligibility"),
                                                        json_data.getString("how_do_you_get_it"),
                                                        json_data.getString("terms_and_conditions"),
                                                        json_data.getString("cancellation_terms"),
                                                        json_data.getString("show_on_offer_page"),
                                                        json_data.getString("meta_title"),
                                                        json_data.getString("end_date"),
                                                        json_data.getString("comment")

                                                )
                                        );
                                    }

                                }
                                sAdapter.notifyDataSetChanged();
                                // Reveals lay_main only when at least one offer survived the
                                // filter; with none, the "No Offers" text is shown instead.
                                showHideContinueButton();
                                if(sList.size() == 0){
                                    txt_error_msg.setText("No Offers");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }


                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException ex) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();

                }

            });
        } else {
            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Visibility of lay_main follows the current size of sList: shown when it has items, hidden
     * when it is empty.
     */
    public void showHideContinueButton() {
        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
        super.onBackPressed();
    }

    /**
     * When other activities sit below this one in the task, finishing returns to them. As the task
     * root, it starts MainActivity first, so leaving this screen lands on the main screen instead
     * of closing the app.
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
