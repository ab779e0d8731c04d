/*
 * Shows the signed-in user's withdrawals as a list drawn in reverse order, fetched with the
 * get_user_coins_details request each time the view is created. onCreateView hides the list and
 * empty message, binds a WithdrawalAdapter over sList with sRenderList, then calls
 * callAPIGetWithdrawDetails, which shows a loader while Retrofit runs. A "true" status swaps
 * parsed Withdrawal items into sList and shows either the list or the empty message. "not_found"
 * leaves both hidden, and other statuses or failures end in a toast.
 */
package ph.torbevik.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import ph.torbevik.app.adapter.WithdrawalAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.Withdrawal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawGMCashFragment extends Fragment {


    RecyclerView rv_transaction;
    WithdrawalAdapter sAdapter;

    /**
     * Created once and never reassigned; the response handler clears and refills it in place, then
     * notifies the adapter that sRenderList built from it.
     */
    List<Withdrawal> sList  = new ArrayList<>();

    private static final String TAG = "WithdrawGMCash";

    private View rootView = null;
    /**
     * Captured in onCreateView and used for every toast in the network callbacks.
     */
    Context context;
    GlobalMethods gm;
    /**
     * Shown when a request starts and hidden on every outcome.
     */
    LinearLayout layLoading;
    /**
     * Empty-state text, shown only after a successful response with zero records.
     */
    TextView txt_message;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag_transaction_gmcash, container, false);
        context = getContext();

        layLoading = rootView.findViewById(R.id.lay_loading);
        rv_transaction = (RecyclerView) rootView.findViewById(R.id.rv_transaction) ;

        txt_message = rootView.findViewById(R.id.txt_message) ;

        // The list starts hidden; it and the message stay hidden until a "true" response picks
        // one.
        rv_transaction.setVisibility(View.GONE);

        gm = new GlobalMethods(getContext());

        txt_message.setVisibility(View.GONE);

        // The adapter must exist before the request, because the response handler calls
        // sAdapter.notifyDataSetChanged without a null check.
        sRenderList();

        callAPIGetWithdrawDetails();


        return rootView;
    }

    /**
     * Fetches withdrawals for the stored user_id. Retrofit's enqueue runs off the main thread and,
     * on Android, delivers the callbacks on the main thread, so they change views directly.
     */
    private void callAPIGetWithdrawDetails() {
        layLoading.setVisibility(View.VISIBLE);

        // When offline no request is sent: the loader is hidden and a toast shown.
        if(new GlobalMethods(getContext()).isConnectingToInternet()){
            ApiCalls service = GetInstance.getRetrofit(getContext()).create(ApiCalls.class);
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id is read from saved preferences, with the given default used when none is
            // stored.
            params.put("user_id", PreferenceConnector.readString(getContext(),"user_id",""));

            Call<Object> userCall = service.get_user_coins_details(params);
            userCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Hidden first so every branch below, error toasts included, ends with the
                    // loader gone.
                    layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_user_coins_details:" + response.body());
                    if(response.isSuccessful()){
                        // The body is typed as Object, so Gson writes it back to a JSON string
                        // that org.json reparses for key-by-key reads.
                        String dd = new Gson().toJson(response.body());

                        JSONObject main_body = null;
                        try {
                            main_body = new JSONObject(dd);
                            // Expected shape is {"data":{"status":…,"msg":…,"records":[…]}}. A
                            // missing msg throws even when status is true, leading to the generic
                            // toast.
                            JSONObject data = main_body.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");

                            // Case is ignored, so "TRUE" also matches, and org.json's getString
                            // turns a boolean true into "true".
                            if( status.equalsIgnoreCase("true")){
                                List<Withdrawal> newList = new ArrayList<>();

                                JSONArray jArray = data.getJSONArray("records");

                                for (int i = 0; i < jArray.length(); i++) {
                                    // Withdrawal records need five keys, with no order_id; any
                                    // missing key throws before the shown list is replaced.
                                    JSONObject c = jArray.getJSONObject(i);
                                    newList.add(
                                            new Withdrawal(
                                                    c.getString("id"),
                                                    c.getString("amount"),
                                                    c.getString("date"),
                                                    c.getString("status"),
                                                    c.getString("color")
                                            )
                                    );

                                }

                                // Clear-then-addAll keeps the same list object; a full
                                // notifyDataSetChanged follows since no per-item ranges are
                                // tracked.
                                sList.clear();
                                sList.addAll(newList);
                                sAdapter.notifyDataSetChanged();
                                // Example: an empty records array hides the RecyclerView and shows
                                // the message; any records show the list and hide the message.
                                if(sList.size() == 0){
                                    rv_transaction.setVisibility(View.GONE);
                                    txt_message.setVisibility(View.VISIBLE);
                                }else{
                                    rv_transaction.setVisibility(View.VISIBLE);
                                    txt_message.setVisibility(View.GONE);
                                }



                            }else if ( status.equalsIgnoreCase("not_found")){
                                // not_found changes no visibility, so on a first load neither list
                                // nor message appears.
                                layLoading.setVisibility(View.GONE);
                            }else {
                                // Any other status shows the server's msg text.
                                Toast.makeText(context , msg , Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key ends here with a generic toast, and
                            // sList keeps its earlier items.
                            Toast.makeText(context , "Some error occurred, please try again" , Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context,"Some error occurred, please try again",Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Network failures and errors while building the response end here; the list
                    // is left as it was.
                    layLoading.setVisibility(View.GONE);
                    Toast.makeText(context,"Some error occurred, please try again",Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            layLoading.setVisibility(View.GONE);
            Toast.makeText(context,"No internet Connection",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Attaches a vertical LinearLayoutManager and an adapter built from sList.
     * setHasFixedSize(true) lets RecyclerView skip re-measuring itself when items change.
     */
    public void sRenderList(){

        sAdapter = new  WithdrawalAdapter(sList,getContext() );
        rv_transaction.setHasFixedSize(true);
        LinearLayoutManager rv_pending = new LinearLayoutManager(getContext());
        // Reverse layout puts the first item at the bottom and the last at the top. Example:
        // records [A, B, C] appear top to bottom as C, B, A.
        rv_pending.setReverseLayout(true);
        rv_transaction.setLayoutManager(rv_pending);
        rv_transaction.setAdapter(sAdapter);
        rv_transaction.setNestedScrollingEnabled(true);
    }
}
