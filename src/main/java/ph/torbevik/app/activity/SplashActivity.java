/*
 * Runs a short chain of steps before handing over to MainActivity. Utm values from the launch link
 * are stored first. Then, if the device is online, a guest cart id is fetched only when none is
 * stored yet, and save_utm reports the user id, guest id and utm values. Each branch, failures
 * included, ends in openHome, and each network call is started only from the previous call's
 * callback, so at most one request is in flight at a time.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: shows the logo, makes sure a guest cart id (temp_user_id) exists, records the launch's
 * utm values, then opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    Context context;
    GlobalMethods gm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        gm = new GlobalMethods(context);
        // readUtm runs before the network check, so the stored utm values reflect this launch even
        // when offline; a launch without a link overwrites earlier values with "".
        readUtm(getIntent().getData());
        // Offline, the guest cart and utm calls are both skipped and the home screen opens at
        // once.
        if (!gm.isConnectingToInternet()) {
            gm.showToastTop(getResources().getString(R.string.network_error));
            openHome();
        } else if (PreferenceConnector.readString(context, "temp_user_id", "").equals("")) {
            callAPIGuestCart();
        } else {
            callAPISaveUtm();
        }
    }

    /** The utm values come from the launch link's query (e.g. a campaign link), else stay empty. */
    public void readUtm(Uri data) {
        for (String key : new String[]{"utm_source", "utm_medium", "utm_campaign"}) {
            // getQueryParameter throws on an opaque URI such as "mailto:x", so only hierarchical
            // URIs are queried; a missing key or a null URI stores "".
            String value = data != null && data.isHierarchical() ? data.getQueryParameter(key) : null;
            PreferenceConnector.writeString(context, key, value == null ? "" : value);
        }
    }

    public void callAPIGuestCart() {
        ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("api_key", "YOUR_API_KEY");
        card.get_guest_cart(parameters).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body arrives as a generic Gson object, so it is turned back into
                        // JSON text and parsed with org.json; a body without a "data" object
                        // throws JSONException and is only logged.
                        JSONObject jsonObjectData = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                        // The id is saved only when status is "1"; any other status leaves
                        // temp_user_id empty, so save_utm sends "" and the next launch asks for a
                        // guest cart again.
                        if (jsonObjectData.getString("status").equals("1")) {
                            PreferenceConnector.writeString(context, "temp_user_id", jsonObjectData.getString("temp_user_id"));
                        }
                    } catch (JSONException e) {
                        Log.d(TAG, "API Call get_guest_cart " + e.getMessage());
                    }
                }
                // Reached for any HTTP response, success or error, so utm reporting still happens
                // after a rejected guest cart request.
                callAPISaveUtm();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                gm.showToastTop(getResources().getString(R.string.some_error));
                // A failed guest cart request skips save_utm entirely and goes home.
                openHome();
            }
        });
    }

    public void callAPISaveUtm() {
        ApiCalls card = GetInstance.getRetrofit(context).create(ApiCalls.class);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("api_key", "YOUR_API_KEY");
        // Each value is read from preferences at call time, so a temp_user_id just saved by
        // callAPIGuestCart is included.
        parameters.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        parameters.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
        parameters.put("utm_source", PreferenceConnector.readString(context, "utm_source", ""));
        parameters.put("utm_medium", PreferenceConnector.readString(context, "utm_medium", ""));
        parameters.put("utm_campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
        card.save_utm(parameters).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The save_utm result is not read; success and failure both just continue to the
                // home screen.
                openHome();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                openHome();
            }
        });
    }

    public void openHome() {
        // finish removes the splash from the back stack, so back from the home screen does not
        // return here.
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}
