/*
 * Shows the membership screen, which fetches its plan and its benefit cards in two independent
 * requests at start-up; whichever answers first updates the screen first. Every request goes
 * through enqueue, which checks connectivity, shows the loading overlay, unwraps the "data" object
 * and passes it to the caller's handler only when its status is "true". The plan request fills the
 * offer text or, for an existing member, the congratulations. The same request sets membership_id,
 * which join later sends and then replaces with the server's reply. Back returns to the previous
 * screen, or to MainActivity when this screen is the task root.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.MembershipDetailAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityMembershipBinding;
import ph.torbevik.app.model.MembershipDetailModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The paid membership plan: the plan on offer (get_membership_details), its benefit cards
 * (get_membership_contents) and joining (membership_process). The server answers the join only
 * once the plan is paid for; then membership_id is stored and the congratulations show. A guest
 * who joins signs in first: "membership" = "1" makes the sign-in screens come back here.
 */
public class MembershipActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag for the request and response lines logged in enqueue.
     */
    private static final String TAG = "MembershipActivity";
    Context context;
    GlobalMethods gm;
    ActivityMembershipBinding binding;
    List<MembershipDetailModel> detailModels = new ArrayList<>();
    MembershipDetailAdapter detailAdapter;
    /**
     * Plan id taken from the details response; join sends whatever is here, so a join made before
     * that response arrives sends the initial empty value.
     */
    String membership_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMembershipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        gm = new GlobalMethods(context);

        binding.imgBack.setOnClickListener(this);
        binding.cardSubscribe.setOnClickListener(this);
        // With a listener attached the overlay is clickable, so it consumes touches meant for the
        // views under it; onClick has no case for it, so such clicks do nothing.
        binding.layLoading.setOnClickListener(this);
        // The adapter holds this same list object, so callAPIContents refills it in place and
        // notifies instead of creating a new adapter.
        detailAdapter = new MembershipDetailAdapter(detailModels, context, this);
        binding.recyclerDetail.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerDetail.setAdapter(detailAdapter);

        // A signed-in user has arrived: the sign-in redirect is used up.
        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            PreferenceConnector.writeString(context, "membership", "");
        }
        // Each request shows and then hides the same loading overlay on its own; neither waits for
        // the other.
        callAPIDetails();
        callAPIContents();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // The event fires 500 ms after onCreate on the main thread, with screen_name
        // "MembershipActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }

    @Override
    public void onClick(View view) {
        // Only the back image and the subscribe card are handled; any other view falls through the
        // switch.
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.card_subscribe:
                join();
                break;
        }
    }

    public void join() {
        // A guest sends no request: the redirect flag is set and this screen stays under
        // LoginActivity in the back stack.
        if (!PreferenceConnector.readBoolean(context, "is_login", false)) {
            PreferenceConnector.writeString(context, "membership", "1");
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        HashMap<String, String> map = params();
        map.put("membership_id", membership_id);
        // On a "true" status the returned id is kept both in the field and in preferences, and the
        // server's msg becomes the congratulation text.
        enqueue(api().membership_process(map), data -> {
            membership_id = data.getString("membership_id");
            PreferenceConnector.writeString(context, "membership_id", membership_id);
            showMember(data.getString("msg"));
        });
    }

    public void callAPIDetails() {
        enqueue(api().get_membership_details(params()), data -> {
            membership_id = data.getString("membership_id");
            // is_member is compared as the string "1"; any other value shows the offer, e.g. price
            // "499" and duration_months "12" give "Join now for PHP 499 / 12 months".
            if (data.getString("is_member").equals("1")) {
                showMember("You are a " + data.getString("name") + " member.");
            } else {
                binding.text1.setText(data.getString("name"));
                binding.text2.setText(data.getString("description"));
                binding.text3.setText("Join now for PHP " + data.getString("price") + " / " + data.getString("duration_months") + " months");
                binding.laySubscribe.setVisibility(View.VISIBLE);
            }
        });
    }

    public void callAPIContents() {
        enqueue(api().get_membership_contents(params()), data -> {
            binding.contentTitle.setText(data.getString("title"));
            // Clearing first keeps a repeated call from doubling the cards; an item missing any of
            // its three keys throws, and enqueue's catch then shows the generic error with the
            // list partly refilled and not notified.
            detailModels.clear();
            JSONArray items = data.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                detailModels.add(new MembershipDetailModel(item.getString("title"), item.getString("content"), item.getString("image")));
            }
            detailAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Used both for a user who is already a member and after a successful join; the offer layout
     * is hidden in both cases.
     */
    private void showMember(String message) {
        binding.txtCongrats.setText(message);
        binding.layCongrats.setVisibility(View.VISIBLE);
        binding.laySubscribe.setVisibility(View.GONE);
    }

    /**
     * The handler may throw JSONException, so enqueue's one catch covers parsing in every handler
     * as well as its own.
     */
    private interface OnData {
        void handle(JSONObject data) throws JSONException;
    }

    /**
     * A new ApiCalls proxy is created for each request from the Retrofit instance that GetInstance
     * returns.
     */
    private ApiCalls api() {
        return GetInstance.getRetrofit(context).create(ApiCalls.class);
    }

    /**
     * A fresh map per call keeps the membership_id that join adds out of other requests; a guest
     * sends an empty user_id.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        return map;
    }

    /** Sends one membership call; a "true" status hands its data on, any other shows its msg. */
    private void enqueue(Call<Object> call, OnData onData) {
        // When offline the method returns before the overlay is shown, so no callback runs and the
        // handler is never called.
        if (!new GlobalMethods(context).isConnectingToInternet()) {
            gm.showToastTop(getResources().getString(R.string.network_error));
            return;
        }
        binding.layLoading.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call " + call.request().url() + ":" + response.body());
                if (!response.isSuccessful()) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                    return;
                }
                try {
                    // The body arrives as a Gson-built Object; it is written back to JSON text and
                    // parsed with org.json to reach "data", and a missing "data" or "status"
                    // throws into the catch below.
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    // The comparison ignores case, so "TRUE" also counts as success; on any other
                    // status the server's msg is shown instead.
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        onData.handle(data);
                    } else {
                        gm.showToastTop(data.getString("msg"));
                    }
                } catch (JSONException e) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                binding.layLoading.setVisibility(View.GONE);
                gm.showToastTop(getResources().getString(R.string.some_error));
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /** Opened after sign-in with a cleared task, so back then goes home instead of leaving the app. */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
