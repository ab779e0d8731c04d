/*
 * Shows the signed-in user's transaction history from the get_transactions request, and can also
 * be built through newInstance with two string arguments. onCreate copies those arguments into
 * fields. onCreateView hides the list and empty message, binds the adapter over sList with
 * sRenderList, then calls callAPIGetTransactionDetails, which shows a loader while Retrofit runs.
 * A "true" status empties and refills sList in place and shows either the list or the empty
 * message. "not_found" leaves both hidden, while other statuses, HTTP errors, JSON errors and
 * network failures end in a toast.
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

public class TransactionSuperCashFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    RecyclerView rv_transaction;
    TransactionAdapter sAdapter;

    /**
     * Created once and never reassigned; the response handler empties and refills it in place,
     * then notifies the adapter built from it.
     */
    List<TransactionModel> sList  = new ArrayList<>();

    /**
     * This tag text is the same one the transaction GM cash screen logs under, so lines from both
     * screens share one tag.
     */
    private static final String TAG = "TransactionGMCashFragment";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment has no arguments
     * bundle or the key is absent.
     */
    private String mParam1;
    private String mParam2;

    private View rootView = null;
    /**
     * Captured in onCreateView and used for every toast raised by the network callbacks.
     */
    Context context;
    GlobalMethods gm;
    /**
     * Shown when a request starts and hidden on every outcome.
     */
    LinearLayout layLoading;
    TextView txt_message;


    public TransactionSuperCashFragment() {
        // Required empty public constructor
    }

    /**
     * Values go through setArguments rather than fields, so the framework keeps them when it
     * recreates the fragment with the no-arg constructor.
     */
    public static TransactionSuperCashFragment newInstance(String param1, String param2) {
        TransactionSuperCashFragment fragment = new TransactionSuperCashFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the plain constructor has no arguments bundle, hence the null
        // check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_transaction_gmcash, container, false);
        context = getContext();



        layLoading = rootView.findViewById(R.id.lay_loading);
        rv_transaction = (RecyclerView) rootView.findViewById(R.id.rv_transaction) ;
        txt_message = rootView.findViewById(R.id.txt_message) ;

        // Both start hidden so only the loader shows until a response chooses one; a not_found
        // status or an error keeps both hidden.
        rv_transaction.setVisibility(View.GONE);
        txt_message.setVisibility(View.GONE);

        gm = new GlobalMethods(getContext());

        // The adapter must exist before the request, since the response handler calls
        // sAdapter.notifyDataSetChanged without a null check.
        sRenderList();

        callAPIGetTransactionDetails();


        return rootView;
    }

    /**
     * Fetches transactions for the stored user_id. Retrofit's enqueue runs the call off the main
     * thread and, on Android, delivers the callbacks on the main thread, so they update views
     * directly.
     */
    private void callAPIGetTransactionDetails() {
        layLoading.setVisibility(View.VISIBLE);

        // Without a connection no request is made: the loader is hidden and a toast shown.
        if(new GlobalMethods(getContext()).isConnectingToInternet()){
            ApiCalls service = GetInstance.getRetrofit(getContext()).create(ApiCalls.class);
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id is read from saved preferences, with the given default sent when none is
            // stored.
            params.put("user_id", PreferenceConnector.readString(getContext(),"user_id",""));

            Call<Object> userCall = service.get_transactions(params);
            userCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Hidden first so every branch below, error toasts included, ends with the
                    // loader gone.
                    layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_user_coins_details:" + response.body());
                    if(response.isSuccessful()){
                        // The body is typed as Object, so Gson writes it back to a JSON string
                        // that org.json reparses for key-by-key access.
                        String dd = new Gson().toJson(response.body());

                        JSONObject main_body = null;
                        try {
                            main_body = new JSONObject(dd);
                            // Expected shape is {"data":{"status":…,"msg":…,"records":[…]}}. msg
                            // is required even on success; if it is missing, the JSONException
                            // toast is shown.
                            JSONObject data = main_body.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");

                            // Case is ignored, so "TRUE" also matches, and org.json's getString
                            // turns a boolean true into "true".
                            if( status.equalsIgnoreCase("true")){
                                // sList is emptied before the records are read and then filled one
                                // record at a time, so the loop appends directly to the list the
                                // adapter was built from.
                                sList.clear();

                                JSONArray jArray = data.getJSONArray("records");

                                // Logs how many records arrived, before any is parsed.
                                Log.d(TAG, "API Call get_user_coins_details:" + jArray.length());

                                for (int i = 0; i < jArray.length(); i++) {
                                    // Each record needs the keys id, amount, date, status, color
                                    // and order_id; a missing one throws JSONException out of the
                                    // loop to the toast below.
                                    JSONObject c = jArray.getJSONObject(i);
                                    sList.add(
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

                                // One full refresh after the loop; the adapter is not told of
                                // individual inserts.
                                sAdapter.notifyDataSetChanged();
                                // Example: zero records hide the RecyclerView and show the
                                // message; two records show the list and hide the message.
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
                            // Malformed JSON or a missing key ends here with a generic toast.
                            Toast.makeText(context , "Some error occurred, please try again" , Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context,"Some error occurred, please try again",Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Network failures and errors while building the response end here with a
                    // generic toast.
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
     * setHasFixedSize(true) lets RecyclerView skip re-measuring itself when items change.
     * onCreateView calls this before the request so the adapter is ready when results arrive.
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
