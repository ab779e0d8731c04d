/*
 * Shows the user's offers in a single-column RecyclerView filled from the get_offer_list endpoint.
 * onCreateView binds the views, has loadProduct attach an adapter over sList, turns on the spinner
 * and starts callAPIItemList. The asynchronous callback hides the status views and parses the
 * reply into OfferModel objects. It then swaps them into sList in place, notifies the adapter, and
 * lets showHideContinueButton reveal lay_main only when at least one offer arrived. refreshData
 * repeats the same sequence from an emptied list.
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
import ph.torbevik.app.adapter.AllOfferAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.OfferModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOfferFragment extends Fragment {
    private static final String TAG="WithdrawGMCash";
    ImageView img_back;
    Context context;
    private View aiView = null;
    Bundle bundle;
    GlobalMethods gm;
    AllOfferAdapter sAdapter;
    /**
     * Backing list for the adapter; it is only cleared and refilled, never reassigned, so each
     * adapter built by loadProduct is handed this one list.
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
        // attachToRoot is false because the fragment returns this view and the FragmentManager
        // adds it to the container itself.
        aiView = inflater.inflate(R.layout.frag_alloffers, container, false);
        context = getContext();
        recycler_view_cart = aiView.findViewById(R.id.recycler_view_cart);

        progressBarLoading = aiView.findViewById(R.id.progressBarLoading);
        lay_loading = aiView.findViewById(R.id.lay_loading);
        lay_main = aiView.findViewById(R.id.lay_main);
        txt_error_msg = aiView.findViewById(R.id.txt_error_msg);

        tablayout=aiView.findViewById(R.id.tablayout);
        viewpager2=aiView.findViewById(R.id.viewpager);
        lay_loading = aiView.findViewById(R.id.lay_loading);

        // Must run before callAPIItemList, since the response handler calls
        // sAdapter.notifyDataSetChanged and needs an adapter to exist.
        loadProduct();
        // The spinner stays on until one of the branches in callAPIItemList hides it.
        progressBarLoading.setVisibility(View.VISIBLE);

        callAPIItemList();
        gm = new GlobalMethods(getContext());

        return aiView;
    }



    /**
     * Builds a fresh adapter over sList and installs it with a vertical grid of span 1, which lays
     * offers out as a plain list; calling it again replaces the previous adapter and layout
     * manager.
     */
    public void loadProduct() {
        sAdapter = new AllOfferAdapter(sList, context,AllOfferFragment.this);
        // The RecyclerView's own size does not depend on its contents, so item changes do not
        // force it to re-measure itself.
        recycler_view_cart.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 1, RecyclerView.VERTICAL, false);
        recycler_view_cart.setLayoutManager(gridLayoutManager);

        Log.d(TAG,
                "API Call get_offer_list:ok");
        recycler_view_cart.setAdapter(sAdapter);

    }

    /**
     * Returns at once and updates the list later in the callback. Every outcome hides the loading
     * views: parsed list, server refusal, bad JSON, HTTP error, transport failure or no
     * connection. Each failure ends in a short toast.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(getActivity()).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "API_KEY_PLACEHOLDER");
            // A user with no stored id sends an empty string, not a missing key.
            params.put("user_id", PreferenceConnector.readString(getActivity(), "user_id", ""));
            params.put("platform",  "Android");

            // With the raw Callback type, response.body() is only an Object, which is why it is
            // re-serialized with Gson below.
            api.get_offer_list(params).enqueue(new Callback() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call call, Response response){

                    // Every status view is hidden first; lay_main comes back only through
                    // showHideContinueButton after a successful parse.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    Log.d(TAG,
                            "API Call get_offer_list:"+response.body());
                    if (response.isSuccessful()) {
                        String jsonResponse;
                        Gson gson = new Gson();
                        // The body is turned back into a JSON string so org.json can walk it; the
                        // expected shape is {"data":{"status":"true","msg":"...","items":[...]}}.
                        jsonResponse = gson.toJson(response.body());

                        try {
                            JSONObject jObject = new JSONObject(jsonResponse);
                            JSONObject data = jObject.getJSONObject("data");
                            String status = data.getString("status");
                            // msg is read before status is tested, so a reply without msg throws
                            // and reaches the catch even when status is true.
                            String msg = data.getString("msg");
                            // Case-insensitive, so "true" and "TRUE" both pass while a value such
                            // as "1" goes to the toast with the server's msg.
                            if (status.equalsIgnoreCase("true")) {
                                // Items go into a local list first: if any item lacks a key,
                                // getString throws and sList keeps its previous contents instead
                                // of being half filled.
                                List<OfferModel> parsed = new ArrayList<>();
                                JSONArray items = data.getJSONArray("items");
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    // Thirteen values per offer: the item's discount fills the
                                    // third slot, the eighth is always the literal "0", and
                                    // cashback_value and cashback_type follow coupon_type at the
                                    // end.
                                    parsed.add(new OfferModel(
                                            item.getString("id"),
                                            item.getString("title"),
                                            item.getString("discount"),
                                            item.getString("payment_type"),
                                            item.getString("published"),
                                            item.getString("comment"),
                                            item.getString("created"),
                                            "0",
                                            item.getString("terms"),
                                            item.getString("discount_type"),
                                            item.getString("coupon_type"),
                                            item.getString("cashback_value"),
                                            item.getString("cashback_type")
                                    ));
                                }
                                // Replace, notify, then set visibility, because
                                // showHideContinueButton reads the new size of sList.
                                sList.clear();
                                sList.addAll(parsed);
                                sAdapter.notifyDataSetChanged();
                                showHideContinueButton();
                                // With "items":[] the size is 0, lay_main stays hidden and "No
                                // Offers" is shown in its place.
                                if (sList.size() == 0) {
                                    txt_error_msg.setText("No Offers");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Non-2xx HTTP status: the body is not inspected.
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

            // No request is sent; hiding the spinner here undoes the one shown in onCreateView.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Example: three offers make lay_main VISIBLE, an empty list makes it GONE.
     */
    public void showHideContinueButton() {
        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }
    /**
     * Clearing first removes stale rows at once, so a failed reload leaves an empty list rather
     * than the old offers; a new adapter is built before the request so the callback notifies the
     * current one.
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
