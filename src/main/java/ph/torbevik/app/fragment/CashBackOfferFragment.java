/*
 * Lists cashback offers fetched from the get_offer_list endpoint in a one-column RecyclerView.
 * onCreateView finds the views, creates the adapter through loadProduct, shows the spinner and
 * fires callAPIItemList. On reply, the callback builds OfferModel objects whose amount and type
 * slots hold the cashback fields, refills sList in place, notifies the adapter and toggles
 * lay_main through showHideContinueButton. refreshData empties the list and runs the same steps
 * again.
 */
package ph.torbevik.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CashbackOfferAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.OfferModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashBackOfferFragment extends Fragment {
    private static final String TAG="WithdrawGMCash";
    ImageView img_back;
    Context context;
    private View aiView = null;
    Bundle bundle;
    GlobalMethods gm;
    CashbackOfferAdapter sAdapter;
    /**
     * Shared with each adapter loadProduct creates; it is mutated with clear and addAll, never
     * replaced by a new list.
     */
    List<OfferModel> sList = new ArrayList<>();
    RecyclerView recycler_view_cart,rv_transaction;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main,layLoading;
    TextView txt_error_msg,txt_title,txt_message;
    String id="",name="";

    TabLayout tablayout;
    ViewPager2 viewpager2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment hands the view back and the FragmentManager places it in
        // the container.
        aiView = inflater.inflate(R.layout.frag_cashback_offer, container, false);
        context = getContext();
        recycler_view_cart = aiView.findViewById(R.id.recycler_view_cart);

        progressBarLoading = aiView.findViewById(R.id.progressBarLoading);
        lay_loading = aiView.findViewById(R.id.lay_loading);
        lay_main = aiView.findViewById(R.id.lay_main);
        txt_error_msg = aiView.findViewById(R.id.txt_error_msg);

        tablayout=aiView.findViewById(R.id.tablayout);
        viewpager2=aiView.findViewById(R.id.viewpager);
        lay_loading = aiView.findViewById(R.id.lay_loading);

        // The adapter has to exist before the request, because onResponse notifies sAdapter once
        // the list is refilled.
        loadProduct();
        // Visible until callAPIItemList reaches any of its branches, each of which sets it to
        // GONE.
        progressBarLoading.setVisibility(View.VISIBLE);

        callAPIItemList();
        gm = new GlobalMethods(getContext());

        return aiView;
    }



    /**
     * Creates a new adapter over sList and a single-span vertical grid, giving one offer per row;
     * refreshData calls it again and so swaps in a new adapter.
     */
    public void loadProduct() {
        sAdapter = new CashbackOfferAdapter(sList, context,CashBackOfferFragment.this);
        // Tells RecyclerView that adapter changes do not alter its own dimensions.
        recycler_view_cart.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 1, RecyclerView.VERTICAL, false);
        recycler_view_cart.setLayoutManager(gridLayoutManager);

        Log.d(TAG,
                "API Call get_offer_list:ok");
        recycler_view_cart.setAdapter(sAdapter);

    }

    /**
     * Asynchronous: the method returns immediately and sList changes later inside the callback.
     * Loading views end hidden on every path, including the offline branch where no call is made
     * at all.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(getActivity()).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "API_KEY_PLACEHOLDER");
            // Falls back to an empty string when no user id has been saved.
            params.put("user_id", PreferenceConnector.readString(getActivity(), "user_id", ""));
            params.put("platform",  "Android");

            // The untyped Callback leaves the body as an Object, so it is converted to a JSON
            // string for parsing.
            api.get_offer_list(params).enqueue(new Callback() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call call, Response response){

                    // Starts from a blank state on every reply; only a successful parse with at
                    // least one offer brings lay_main back.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    Log.d(TAG,
                            "API Call get_offer_list:"+response.body());
                    if (response.isSuccessful()) {
                        String jsonResponse;
                        Gson gson = new Gson();
                        // Expected structure after conversion:
                        // {"data":{"status":"true","msg":"...","items":[...]}}; a missing data
                        // object throws into the catch.
                        jsonResponse = gson.toJson(response.body());

                        try {
                            JSONObject jObject = new JSONObject(jsonResponse);
                            JSONObject data = jObject.getJSONObject("data");
                            String status = data.getString("status");
                            // Read before the status check, so a missing msg fails the whole reply
                            // even when status is true.
                            String msg = data.getString("msg");
                            // Compared without regard to case: "True" is accepted, anything else
                            // shows the server's msg as a toast.
                            if (status.equalsIgnoreCase("true")) {
                                // Parsing into a separate list means one item with a missing key
                                // leaves the old sList untouched instead of partly refilled.
                                List<OfferModel> parsed = new ArrayList<>();
                                JSONArray items = data.getJSONArray("items");
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    // Eleven values per offer: cashback_value fills the third
                                    // slot, where the other offer fragments pass discount; the
                                    // eighth slot is the literal "0", and cashback_type comes
                                    // before coupon_type.
                                    parsed.add(new OfferModel(
                                            item.getString("id"),
                                            item.getString("title"),
                                            item.getString("cashback_value"),
                                            item.getString("payment_type"),
                                            item.getString("published"),
                                            item.getString("comment"),
                                            item.getString("created"),
                                            "0",
                                            item.getString("terms"),
                                            item.getString("cashback_type"),
                                            item.getString("coupon_type")
                                    ));
                                }
                                // The list is refilled before visibility is decided, since
                                // showHideContinueButton checks the new size.
                                sList.clear();
                                sList.addAll(parsed);
                                sAdapter.notifyDataSetChanged();
                                showHideContinueButton();
                                // Example: status "true" with an empty items array leaves lay_main
                                // hidden and shows the "No Offers" text.
                                if (sList.size() == 0) {
                                    txt_error_msg.setText("No Offers");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Also covers an items entry missing any requested key.
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when the HTTP status is outside the 2xx range.
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {

                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();

                }
            });
        }else{

            // No connection reported: nothing is sent, and the spinner from onCreateView is
            // cleared here.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * lay_main is shown only for a non-empty list: one offer gives VISIBLE, zero gives GONE.
     */
    public void showHideContinueButton() {
        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }
    /**
     * The emptied list is pushed to the current adapter first so old rows disappear, then a new
     * adapter is built and the request repeated; if the reload fails, the screen stays empty.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }


}
