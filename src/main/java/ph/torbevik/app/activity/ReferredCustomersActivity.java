/*
 * Lists the customers the signed-in user has referred, fetched from the server. onCreate hides the
 * list and the empty message and uses sRenderList to build the adapter over the shared sList. It
 * then calls callAPIGetCoinsDetails, which hides the content behind a loading view, fills sList
 * from the response and notifies the adapter. Results from screens started with request code 91
 * set a bank-detail flag, and code 92 reloads the list.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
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
import ph.torbevik.app.adapter.ReferredCustomerAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityReferredCustomersBinding;
import ph.torbevik.app.model.ReferredCustomer;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferredCustomersActivity extends AppCompatActivity {

    private static final String TAG = "ReferredCustomers";
    Context context;
    /**
     * Holds "0" until a result for ACCOUNT_DETAILS returns RESULT_OK, then "1".
     */
    String bank_detail_added = "0";
    ActivityReferredCustomersBinding binding;
    GlobalMethods gm;
    ReferredCustomerAdapter sAdapter;
    /**
     * Request codes compared against requestCode in onActivityResult.
     */
    int ACCOUNT_DETAILS = 91;
    int Withdrawal_Coins = 92;
    /**
     * The adapter keeps this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<ReferredCustomer> sList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_referred_customers);
        context = this;
        gm = new GlobalMethods(this);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        binding.rvWithdrawal.setVisibility(View.GONE);
        binding.txtMessage.setVisibility(View.GONE);

        // The adapter must exist before the request's callback calls notifyDataSetChanged on it.
        sRenderList();
        callAPIGetCoinsDetails();

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // report the screen view to Smartech after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            final HashMap<String, Object> referredCustomerMap = new HashMap<>();
            referredCustomerMap.put("screen_name", ReferredCustomersActivity.this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", referredCustomerMap);
        }, 500);
    }

    private void callAPIGetCoinsDetails() {
        // The content stays hidden until a "true" or "not_found" status arrives. On the error
        // paths only the loading view is removed, and the content stays hidden.
        binding.scrollView.setVisibility(View.GONE);
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            Call call = apiCalls.get_referred_customers(param);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, final Response response) {
                    binding.layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_referred_customers:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        try {
                            JSONObject rootobj = new JSONObject(json);
                            // The reply is wrapped: status, msg and records sit inside the "data"
                            // object, and any missing key throws JSONException, which leads to the
                            // error toast.
                            JSONObject data = rootobj.getJSONObject("data");
                            String status = data.getString("status");
                            String message = data.getString("msg");

                            if (status.equalsIgnoreCase("true")) {
                                binding.scrollView.setVisibility(View.VISIBLE);
                                sList.clear();


                                JSONArray records = data.getJSONArray("records");
                                // Each record must carry customer_id, customer_name, order_status
                                // and color as strings to build a ReferredCustomer.
                                for (int i = 0; i < records.length(); i++) {
                                    JSONObject item = records.getJSONObject(i);
                                    ReferredCustomer s = new ReferredCustomer(item.getString("customer_id"), item.getString("customer_name"), item.getString("order_status"), item.getString("color"));
                                    sList.add(s);
                                }
                                sAdapter.notifyDataSetChanged();
                                // An empty records array shows the message in place of the list.
                                if (sList.size() == 0) {
                                    binding.rvWithdrawal.setVisibility(View.GONE);
                                    binding.txtMessage.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rvWithdrawal.setVisibility(View.VISIBLE);
                                    binding.txtMessage.setVisibility(View.GONE);
                                }
                            } else if (status.equalsIgnoreCase("not_found")) {
                                binding.scrollView.setVisibility(View.VISIBLE);
                            } else {
                                gm.showToastTop(message);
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
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            binding.layLoading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    public void sRenderList(){
        sAdapter = new ReferredCustomerAdapter(sList, context);
        binding.rvWithdrawal.setHasFixedSize(true);
        RecyclerView.LayoutManager sLayoutManager = new LinearLayoutManager(context);
        binding.rvWithdrawal.setLayoutManager(sLayoutManager);
        binding.rvWithdrawal.setAdapter(sAdapter);
        // Turning off nested scrolling leaves scrolling to the enclosing scroll view.
        binding.rvWithdrawal.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled result leaves the flag and the list unchanged.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == ACCOUNT_DETAILS){
                bank_detail_added = "1";
            }else if (requestCode == Withdrawal_Coins){
                callAPIGetCoinsDetails();
            }
        }
    }


    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * When this is the task's only activity, MainActivity is started before finishing, so going
     * back keeps the user in the app.
     */
    public void goBack(){
        if (!isTaskRoot()){
            finish();
        }else {
            Intent intent = null;
            intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
