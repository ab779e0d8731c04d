/*
 * Shows the signed-in user's withdrawals, from the get_user_coins_details request, as a list drawn
 * in reverse order. It can also be built through newInstance with two string arguments, which
 * onCreate copies into fields. onCreateView hides the list and empty message, binds a
 * WithdrawalAdapter over sList with sRenderList, then calls callAPIGetWithdrawDetails, which shows
 * a loader while Retrofit runs. A "true" status empties and refills sList in place and shows
 * either the list or the empty message. "not_found" leaves both hidden, and other statuses or
 * failures end in a toast.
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

public class WithdrawSuperCashFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    RecyclerView rv_transaction;
    WithdrawalAdapter sAdapter;

    /**
     * Created once and never reassigned; the response handler empties and refills it in place,
     * then notifies the adapter built from it.
     */
    List<Withdrawal> sList  = new ArrayList<>();

    /**
     * This tag text is also the withdraw GM cash screen's tag, so log lines from both share it.
     */
    private static final String TAG = "WithdrawGMCash";

    /**
     * Set from the arguments in onCreate; they stay null when there is no arguments bundle or a
     * key is absent.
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


    public WithdrawSuperCashFragment() {
        // Required empty public constructor
    }

    /**
     * Values travel through setArguments so the framework keeps them when it recreates the
     * fragment with the no-arg constructor.
     */
    public static WithdrawSuperCashFragment newInstance(String param1, String param2) {
        WithdrawSuperCashFragment fragment = new WithdrawSuperCashFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments bundle, hence the null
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

        gm = new GlobalMethods(getContext());

        // Both start hidden so only the loader shows until a response chooses one; not_found or an
        // error keeps both hidden.
        rv_transaction.setVisibility(View.GONE);
        txt_message.setVisibility(View.GONE);


        // The adapter must exist before the request, since the response handler calls
        // sAdapter.notifyDataSetChanged without a null check.
        sRenderList();

        callAPIGetWithdrawDetails();

        return rootView;
    }

    /**
     * Fetches withdrawals for the stored user_id. Retrofit's enqueue runs off the main thread and,
     * on Android, delivers the callbacks on the main thread, so they touch views directly.
     */
    private void callAPIGetWithdrawDetails() {
        layLoading.setVisibility(View.VISIBLE);

        // When offline no request is made: the loader is hidden and a toast shown.
        if(new GlobalMethods(getContext()).isConnectingToInternet()){
            ApiCalls service = GetInstance.getRetrofit(getContext()).create(ApiCalls.class);
            HashMap<String,String> params = new HashMap<String,String>();
            params.put("api_key", "YOUR_API_KEY");
            // user_id is read from saved preferences, with the given default sent when none is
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
                            // Expected shape is {"data":{"status":…,"msg":…,"records":[…]}}. msg
                            // is required even on success; if it is missing, the JSONException
                            // toast is shown.
                            JSONObject data = main_body.getJSONObject("data");
                            String status = data.getString("status");
                            String msg = data.getString("msg");

                            // Case is ignored, so "TRUE" matches, and org.json's getString turns a
                            // boolean true into "true".
                            if( status.equalsIgnoreCase("true")){
                                // Emptied before the records are read; the loop then appends each
                                // record directly to the list the adapter was built from.
                                sList.clear();

                                JSONArray jArray = data.getJSONArray("records");

                                for (int i = 0; i < jArray.length(); i++) {
                                    // Each record needs the keys id, amount, date, status and
                                    // color, with no order_id; a missing one throws JSONException
                                    // out of the loop to the toast below.
                                    JSONObject c = jArray.getJSONObject(i);
                                    sList.add(
                                            new Withdrawal(
                                                    c.getString("id"),
                                                    c.getString("amount"),
                                                    c.getString("date"),
                                                    c.getString("status"),
                                                    c.getString("color")
                                            )
                                    );

                                }

                                // One full refresh after the loop; the adapter is not told of
                                // individual inserts.
                                sAdapter.notifyDataSetChanged();
                                // Example: zero records hide the RecyclerView and show the
                                // message; four records show the list and hide the message.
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
     * Attaches a vertical LinearLayoutManager and a WithdrawalAdapter built from sList.
     * setHasFixedSize(true) lets RecyclerView skip re-measuring itself when items change.
     * onCreateView calls this before the request so the adapter is ready for results.
     */
    public void sRenderList(){

        sAdapter = new  WithdrawalAdapter(sList,getContext() );
        rv_transaction.setHasFixedSize(true);
        LinearLayoutManager rv_pending = new LinearLayoutManager(getContext());
        // Reverse layout places the first item at the bottom. Example: records [A, B, C] appear
        // top to bottom as C, B, A, and the view starts anchored at the bottom.
        rv_pending.setReverseLayout(true);
        rv_transaction.setLayoutManager(rv_pending);
        rv_transaction.setAdapter(sAdapter);
        rv_transaction.setNestedScrollingEnabled(true);
    }
}
