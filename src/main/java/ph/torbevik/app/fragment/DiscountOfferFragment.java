/*
 * Lists discount offers fetched from the get_offer_list endpoint in a one-column RecyclerView and
 * can copy a coupon string to the system clipboard. onCreateView binds the views, calls
 * loadProduct to attach an adapter over sList, shows the spinner and starts callAPIItemList. The
 * response handler turns the reply into OfferModel objects built from the discount fields, refills
 * sList in place, notifies the adapter and lets showHideContinueButton decide whether lay_main
 * appears. refreshData resets the list and repeats the load, while callClipboard is a separate
 * public entry that the adapter, which receives this fragment, may call.
 */
package ph.torbevik.app.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import ph.torbevik.app.adapter.DiscountOfferAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.OfferModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountOfferFragment extends Fragment {
    private static final String TAG="WithdrawGMCash";
    ImageView img_back;
    transient Context context;
    private View aiView = null;
    Bundle bundle;
    GlobalMethods gm;
    DiscountOfferAdapter sAdapter;
    /**
     * One list instance for the fragment's lifetime; each adapter from loadProduct gets it, and
     * updates happen through clear and addAll.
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
        // attachToRoot false: the returned view is attached to the container by the
        // FragmentManager, not by the inflater.
        aiView = inflater.inflate(R.layout.frag_discount_offers, container, false);
        context = getContext();

        recycler_view_cart = aiView.findViewById(R.id.recycler_view_cart);
        progressBarLoading = aiView.findViewById(R.id.progressBarLoading);
        lay_loading = aiView.findViewById(R.id.lay_loading);
        lay_main = aiView.findViewById(R.id.lay_main);
        txt_error_msg = aiView.findViewById(R.id.txt_error_msg);

        tablayout=aiView.findViewById(R.id.tablayout);
        viewpager2=aiView.findViewById(R.id.viewpager);
        lay_loading = aiView.findViewById(R.id.lay_loading);

        // Called before the request so sAdapter is set when onResponse calls notifyDataSetChanged.
        loadProduct();
        // Hidden again by whichever branch of callAPIItemList runs.
        progressBarLoading.setVisibility(View.VISIBLE);

        callAPIItemList();
        gm = new GlobalMethods(getContext());

        return aiView;
    }



    /**
     * Installs a new adapter and a vertical grid with one column, so each offer takes a full row;
     * a second call replaces both the adapter and the layout manager.
     */
    public void loadProduct() {
        sAdapter = new DiscountOfferAdapter(sList, context,DiscountOfferFragment.this);
        // The RecyclerView's bounds do not follow item count, so content changes skip re-measuring
        // the view itself.
        recycler_view_cart.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 1, RecyclerView.VERTICAL, false);
        recycler_view_cart.setLayoutManager(gridLayoutManager);

        Log.d(TAG,
                "API Call get_offer_list:ok");
        recycler_view_cart.setAdapter(sAdapter);

    }

    /**
     * Work finishes asynchronously in the callback. The offline branch, a failed call, an HTTP
     * error, bad JSON and a server refusal all hide the loading views and show a toast. Only a
     * parsed status of "true" touches sList.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(getActivity()).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "API_KEY_PLACEHOLDER");
            // Without a saved user id the request carries user_id as an empty string.
            params.put("user_id", PreferenceConnector.readString(getActivity(), "user_id", ""));
            params.put("platform",  "Android");

            // The raw Callback gives an Object body, hence the Gson round trip into a string
            // before org.json parsing.
            api.get_offer_list(params).enqueue(new Callback() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call call, Response response){

                    // Every reply first hides all status views; lay_main can only reappear through
                    // showHideContinueButton.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    Log.d(TAG,
                            "API Call get_offer_list:"+response.body());
                    if (response.isSuccessful()) {
                        String jsonResponse;
                        Gson gson = new Gson();
                        // Parsing below expects
                        // {"data":{"status":"true","msg":"...","items":[...]}}; any missing level
                        // raises JSONException.
                        jsonResponse = gson.toJson(response.body());

                        try {
                            JSONObject jObject = new JSONObject(jsonResponse);
                            JSONObject data = jObject.getJSONObject("data");
                            String status = data.getString("status");
                            // Because msg is fetched before status is checked, a reply lacking msg
                            // is treated as an error even with status "true".
                            String msg = data.getString("msg");
                            // Accepts "true" in any letter case; every other value ends in a toast
                            // carrying the server's msg.
                            if (status.equalsIgnoreCase("true")) {
                                // Filled separately so that a JSONException on, say, the third
                                // item leaves the current sList exactly as it was.
                                List<OfferModel> parsed = new ArrayList<>();
                                JSONArray items = data.getJSONArray("items");
                                for (int i = 0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    // Eleven values per offer: discount in the third slot, the
                                    // literal "0" in the eighth, and discount_type just before
                                    // coupon_type; no cashback fields are read.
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
                                            item.getString("coupon_type")
                                    ));
                                }
                                // The list must be refilled before showHideContinueButton, which
                                // reads its size.
                                sList.clear();
                                sList.addAll(parsed);
                                sAdapter.notifyDataSetChanged();
                                showHideContinueButton();
                                // Example: "items":[] with status "true" keeps lay_main hidden and
                                // shows "No Offers".
                                if (sList.size() == 0) {
                                    txt_error_msg.setText("No Offers");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Also reached when an item lacks any of the keys read above.
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Non-2xx HTTP status; the body is not read.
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

            // Offline: no request is made, and the spinner turned on in onCreateView is turned off
            // here.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Example: two offers give lay_main VISIBLE, none gives GONE.
     */
    public void showHideContinueButton() {
        if (sList.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else {
            lay_main.setVisibility(View.GONE);
        }
    }
    /**
     * The list is emptied and pushed to the old adapter before anything else, so a failed reload
     * leaves no stale offers; a fresh adapter then exists before the new request starts.
     */
    public void refreshData() {
        sList.clear();
        sAdapter.notifyDataSetChanged();
        loadProduct();
        progressBarLoading.setVisibility(View.VISIBLE);
        lay_main.setVisibility(View.GONE);
        callAPIItemList();
    }
    /**
     * Must be called only while the fragment is attached, since getActivity() is dereferenced
     * directly; the copied text is exactly the string passed in.
     */
    public void callClipboard(String copy){
        ClipboardManager clipBoard =
                (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // create a new clip object and
        // set the text in it
        ClipData clip =
                ClipData.newPlainText("Copied Text", copy);

        // Replaces whatever the primary clip held before.
        clipBoard.setPrimaryClip(clip);
        Toast.makeText(getActivity(),
                "Copied Coupon",
                Toast.LENGTH_SHORT).show();
    }


}
