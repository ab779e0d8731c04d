/*
 * Shows the signed-in user's transaction history as a scrolling list, fetched each time the view
 * is created. onCreateView hides both the list and the empty-state text and binds an adapter over
 * sList through sRenderList. It then calls callAPIGetTransactionDetails, which shows a loader
 * while a Retrofit get_transactions request runs. A "true" status swaps new records into sList and
 * shows either the list or the empty message. "not_found" leaves both hidden, and any other
 * status, HTTP error, parse error or network failure ends in a toast.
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
import ph.torbevik.app.adapter.TransactionAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.TransactionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionGMCashFragment extends Fragment {


    RecyclerView rv_transaction;
    TransactionAdapter sAdapter;

    /**
     * Created once per fragment and never reassigned; the response handler clears and refills it
     * in place, then notifies the adapter that sRenderList built from it.
     */
    List<TransactionModel> sList  = new ArrayList<>();

    private static final String TAG = "TransactionGMCashFragment";

    private View rootView = null;
    /**
     * Captured in onCreateView and used by every toast raised from the network callbacks.
     */
    Context context;
    GlobalMethods gm;
    /**
     * Loader container; shown when a request starts and hidden on every outcome: any response, a
     * failure, or no connection.
     */
    LinearLayout layLoading;
    /**
     * Empty-state text, made visible only after a successful response with zero records.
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

        gm = new GlobalMethods(getContext());

        // Both start hidden so only the loader shows until a response picks one; a not_found
        // status or any error keeps both hidden.
        rv_transaction.setVisibility(View.GONE);
        txt_message.setVisibility(View.GONE);





        // The adapter must exist before the request starts, because the response handler calls
        // sAdapter.notifyDataSetChanged with no null check.
        sRenderList();

        callAPIGetTransactionDetails();


        return rootView;
    }

    /**
     * Requests the transactions for the stored user_id and renders them. Retrofit's enqueue runs
     * the call off the main thread and, on Android, delivers onResponse or onFailure on the main
     * thread, which is why the callbacks touch views directly.
     */
    private void callAPIGetTransactionDetails() {
        layLoading.setVisibility(View.VISIBLE);

        // Offline devices send no request: the loader is hidden and a toast shown, and the list
        // and message stay as they were.
        if(new GlobalMethods(getContext()).isConnectingToInternet()){
            ApiCalls service = GetInstance.getRetrofit(getContext()).create(ApiCalls.class);
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id comes from saved preferences, with the given default sent when none is
            // stored.
            params.put("user_id", PreferenceConnector.readString(getContext(),"user_id",""));

            Call<Object> userCall = service.get_transactions(params);
            userCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Hidden first, so every path below, including the error toasts, ends with the
                    // loader gone.
                    layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_user_coins_details:" + response.body());
                    if(response.isSuccessful()){
                        // The body is typed as Object, so it is written back to a JSON string with
                        // Gson and reparsed with org.json to read it key by key.
                        String dd = new Gson().toJson(response.body());

                        JSONObject main_body = null;
                        try {
                            main_body = new JSONObject(dd);
                            // Expected shape is {"data":{"status":…,"msg":…,"records":[…]}}. msg
                            // is read before branching, so a body lacking msg lands in the
                            // JSONException toast even when status is true.
                            JSONObject data = main_body.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");

                            // The match ignores case, so "TRUE" also counts. org.json's getString
                            // also turns a boolean true into "true".
                            if( status.equalsIgnoreCase("true")){
                                List<TransactionModel> newList = new ArrayList<>();

                                JSONArray jArray = data.getJSONArray("records");

                                for (int i = 0; i < jArray.length(); i++) {
                                    // Each record must carry all six keys; one missing key throws
                                    // JSONException, which abandons the loop before the shown list
                                    // is replaced.
                                    JSONObject c = jArray.getJSONObject(i);
                                    newList.add(
                                            new TransactionModel(
                                                    c.getString("id"),
                                                    c.getString("amount"),
                                                    c.getString("date"),
                                                    c.getString("status"),
                                                    c.getString("color"),
                                                            c.getString("order_id")
                                            )
                                    );

                                }

                                // Clear-then-addAll keeps the same list object. A full
                                // notifyDataSetChanged follows, because no per-item change ranges
                                // are tracked.
                                sList.clear();
                                sList.addAll(newList);
                                sAdapter.notifyDataSetChanged();
                                // Example: an empty records array gives size 0, so the
                                // RecyclerView is hidden and the message shown; three records show
                                // the list and hide the message.
                                if(sList.size() == 0){
                                    rv_transaction.setVisibility(View.GONE);
                                    txt_message.setVisibility(View.VISIBLE);
                                }else{
                                    rv_transaction.setVisibility(View.VISIBLE);
                                    txt_message.setVisibility(View.GONE);
                                }



                            }else if ( status.equalsIgnoreCase("not_found")){
                                // not_found changes no visibility, so on a first load neither the
                                // list nor the message appears.
                                layLoading.setVisibility(View.GONE);
                            }else {
                                // Any other status shows the server's own msg text.
                                Toast.makeText(context , msg , Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, a missing key or an incomplete record all end here
                            // with a generic toast, and the list keeps its previous contents.
                            Toast.makeText(context , "Some error occurred, please try again" , Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context,"Some error occurred, please try again",Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Network failures, and exceptions raised while the response is built, end
                    // here; the list stays as it was.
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
     * Attaches a vertical LinearLayoutManager and a TransactionAdapter built from sList.
     * setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size, so
     * it can skip re-measuring. Called from onCreateView before the request, so the adapter is
     * ready when results arrive.
     */
    public void sRenderList(){

        sAdapter = new  TransactionAdapter(sList,getContext() );
        rv_transaction.setHasFixedSize(true);
        LinearLayoutManager rv_pending = new LinearLayoutManager(getContext());
        rv_transaction.setLayoutManager(rv_pending);
        rv_transaction.setAdapter(sAdapter);
        rv_transaction.setNestedScrollingEnabled(true);
    }
}
