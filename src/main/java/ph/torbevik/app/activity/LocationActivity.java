/*
 * Lets the user set a delivery location in one of three ways, and keeps it only once the server
 * confirms it. Each way builds a parameter map and hands it to callAPIUpdateLocation. checkPincode
 * sends post_code. useCurrentLocation sends coordinates with a geocoded address, after a possible
 * permission round trip through onRequestPermissionsResult. onActivityResult sends the address_id
 * returned by the address list or the address form. For a signed-in user, callAPISavedAddresses
 * refills savedAddressModels, the list the SavedAddressAdapter rows are built from; its last row
 * leads to addNew.
 */
package ph.torbevik.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.SavedAddressAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityLocationBinding;
import ph.torbevik.app.model.SavedAddressModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chooses the delivery location the other screens read as user_current_address, user_current_lat,
 * user_current_lng and user_current_postcode: a pincode the shop delivers to, the phone's current
 * position, or one of the user's addresses (picked from the address book, or newly added). The
 * server confirms it through update_user_location; the screen then closes with RESULT_OK.
 */
public class LocationActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LocationActivity";
    Context context;
    GlobalMethods gm;
    ActivityLocationBinding binding;
    SavedAddressAdapter savedAddressAdapter;
    /**
     * callAPISavedAddresses clears and refills this list in place and then notifies the adapter
     * that was built from it.
     */
    List<SavedAddressModel> savedAddressModels = new ArrayList<>();
    /**
     * One request code serves both the address-list pick and the add-new form, so onActivityResult
     * treats their answers the same way.
     */
    int ADDRESS_REQUEST_CODE = 93;
    /**
     * Matched in onRequestPermissionsResult to rerun useCurrentLocation once fine location is
     * granted.
     */
    int LOCATION_PERMISSION_CODE = 94;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        context = this;
        gm = new GlobalMethods(context);

        binding.ivCross.setOnClickListener(this);
        binding.btnCheck.setOnClickListener(this);
        binding.ivCurrentLocation.setOnClickListener(this);
        binding.tvSelectCurrentLocation.setOnClickListener(this);
        binding.llViewAddress.setOnClickListener(this);
        // The loading overlay gets this listener too, but onClick has no case for its id, so taps
        // on it are consumed with no action.
        binding.layLoading.setOnClickListener(this);

        // The adapter gets this activity so its rows can call back into it, for example addNew.
        savedAddressAdapter = new SavedAddressAdapter(savedAddressModels, context, this);
        binding.rvAddresses.setLayoutManager(new LinearLayoutManager(context));
        binding.rvAddresses.setAdapter(savedAddressAdapter);

        // Saved addresses belong to a signed-in user; a guest chooses by pincode or current location.
        if (PreferenceConnector.readBoolean(context, "is_login", false)) {
            callAPISavedAddresses();
        } else {
            binding.laySavedAddress.setVisibility(View.GONE);
        }
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Posted to the main looper 500 ms after onCreate; the screen_name sent is the class's
        // simple name, "LocationActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case, such as the loading overlay's, fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_cross:
                finish();
                break;
            case R.id.btn_check:
                checkPincode();
                break;
            case R.id.iv_current_location:
            // The icon and the text both lead to the same location lookup.
            case R.id.tv_select_current_location:
                useCurrentLocation();
                break;
            case R.id.ll_view_address:
                // The chosen address comes back in onActivityResult under ADDRESS_REQUEST_CODE,
                // not here.
                startActivityForResult(new Intent(context, AddressListActivity.class), ADDRESS_REQUEST_CODE);
                break;
        }
    }

    /** Called by SavedAddressAdapter for its "add new" row: the new address becomes the location. */
    public void addNew() {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        Bundle bundle = new Bundle();
        // All thirteen keys are set to an empty string, including id, so the form gets a full set
        // of extras with nothing filled in.
        for (String key : new String[]{"id", "name", "house", "province", "city", "barangay", "post_code", "mobile",
                "address_type", "other_notes", "location", "latitude", "longitude"}) {
            bundle.putString(key, "");
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    /** The address list's pick and the address form's save both return the chosen address_id. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null Intent leaves the location as it was.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("address_id", data.getStringExtra("address_id"));
            callAPIUpdateLocation(map);
        }
    }

    public void checkPincode() {
        // The text is trimmed first, so a field holding only spaces counts as empty.
        String pincode = binding.edtPincode.getText().toString().trim();
        if (pincode.equals("")) {
            binding.tvInvalidPincode.setText("Please enter pincode.");
            binding.tvInvalidPincode.setVisibility(View.VISIBLE);
        } else {
            binding.tvInvalidPincode.setVisibility(View.GONE);
            HashMap<String, String> map = new HashMap<>();
            map.put("post_code", pincode);
            // The map holds only post_code here; because it has no latitude, a server refusal is
            // shown under the pincode field.
            callAPIUpdateLocation(map);
        }
    }

    /** The last known position, named by the phone's geocoder when it can. */
    public void useCurrentLocation() {
        // Without the permission, the method asks for it and returns. The answer arrives in
        // onRequestPermissionsResult, which calls this method again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // These are cached fixes, tried GPS first and then network. No new fix is requested, so
        // both can be null when neither provider has one.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            gm.showToastTop("Unable to get your current location. Please enter your pincode.");
            return;
        }
        // These defaults are what gets sent if the geocoder finds nothing: for example latitude
        // 14.5 and longitude 121.0 give the location text "14.5, 121.0" and an empty post_code.
        HashMap<String, String> map = new HashMap<>();
        map.put("latitude", String.valueOf(location.getLatitude()));
        map.put("longitude", String.valueOf(location.getLongitude()));
        map.put("location", location.getLatitude() + ", " + location.getLongitude());
        map.put("post_code", "");
        // An effectively final copy, so the lambda below can use it.
        Location current = location;
        // The geocoder asks the network, so it runs off the main thread; the answer goes on there.
        new Thread(() -> {
            try {
                // It asks for at most one result; only its first address line and postal code are
                // used.
                List<Address> found = new Geocoder(context).getFromLocation(current.getLatitude(), current.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    map.put("location", found.get(0).getAddressLine(0));
                    // A missing postal code becomes "", so post_code is always present in this
                    // map.
                    map.put("post_code", found.get(0).getPostalCode() == null ? "" : found.get(0).getPostalCode());
                }
            } catch (IOException e) {
                // A geocoder I/O failure is only logged; the request still goes out with the
                // coordinate defaults.
                Log.d(TAG, "geocoder: " + e);
            }
            // callAPIUpdateLocation changes views, so it has to run on the main thread. The worker
            // thread finishes writing the map before this post, so the map is complete when it is
            // read.
            new Handler(Looper.getMainLooper()).post(() -> callAPIUpdateLocation(map));
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial does nothing more here; the user can still enter a pincode.
        if (requestCode == LOCATION_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            useCurrentLocation();
        }
    }

    public void callAPISavedAddresses() {
        if (!new GlobalMethods(context).isConnectingToInternet()) {
            gm.showToastTop(getResources().getString(R.string.network_error));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The address list is fetched for the user_id stored at login.
        map.put("api_key", "YOUR_API_KEY");
        map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        Call<JsonObject> call = GetInstance.getRetrofit(context).create(ApiCalls.class).get_address_list(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d(TAG, "API Call get_address_list:" + response.body());
                if (!response.isSuccessful()) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                    return;
                }
                try {
                    // Gson turns the body back into JSON text so org.json can read it. A missing
                    // data, status or items key throws JSONException and ends in the some_error
                    // toast.
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    // The status string is compared ignoring case, so both "true" and "TRUE"
                    // count.
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        // Clearing first stops a repeated call from doubling the rows.
                        savedAddressModels.clear();
                        JSONArray items = data.getJSONArray("items");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            // getString throws for any missing field, which sends the whole
                            // response to the catch below.
                            savedAddressModels.add(new SavedAddressModel(item.getString("id"), item.getString("name"),
                                    item.getString("house"), item.getString("province"), item.getString("city"),
                                    item.getString("post_code"), item.getString("address_type")));
                        }
                        // The last row, with an empty id, is the adapter's "add new address" entry.
                        savedAddressModels.add(new SavedAddressModel("", "", "", "", "", "", ""));
                        // The adapter is notified only after the trailing "add new" row is in
                        // place.
                        savedAddressAdapter.notifyDataSetChanged();
                    } else {
                        gm.showToastTop(data.getString("msg"));
                    }
                } catch (JSONException e) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                gm.showToastTop(getResources().getString(R.string.some_error));
            }
        });
    }

    /**
     * Sends one way of choosing (address_id, post_code, or latitude/longitude/location) and keeps
     * the location the server confirms. A pincode the shop does not deliver to shows the server's
     * message under the pincode field.
     */
    public void callAPIUpdateLocation(HashMap<String, String> map) {
        // When offline the overlay is never shown, so there is nothing to hide.
        if (!new GlobalMethods(context).isConnectingToInternet()) {
            gm.showToastTop(getResources().getString(R.string.network_error));
            return;
        }
        // These keys are added to the caller's own map. The same map is read again in onResponse
        // to pick where a refusal is shown.
        map.put("api_key", "YOUR_API_KEY");
        map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        map.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
        // The overlay stays up until onResponse or onFailure hides it.
        binding.layLoading.setVisibility(View.VISIBLE);
        Call<Object> call = GetInstance.getRetrofit(context).create(ApiCalls.class).update_user_location(map);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call update_user_location:" + response.body());
                if (!response.isSuccessful()) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                    return;
                }
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    String msg = data.getString("msg");
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        // The stored values are the server's location_data, not what was sent: a
                        // pincode request, for example, stores the address and coordinates the
                        // server returns for it.
                        JSONObject location = data.getJSONObject("location_data");
                        PreferenceConnector.writeString(context, "user_current_address", location.getString("location"));
                        PreferenceConnector.writeString(context, "user_current_lat", location.getString("latitude"));
                        PreferenceConnector.writeString(context, "user_current_lng", location.getString("longitude"));
                        PreferenceConnector.writeString(context, "user_current_postcode", location.getString("post_code"));
                        gm.showToast(msg);
                        // The result is set before finish so the calling screen receives
                        // RESULT_OK.
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (map.containsKey("post_code") && !map.containsKey("latitude")) {
                        binding.tvInvalidPincode.setText(msg);
                        binding.tvInvalidPincode.setVisibility(View.VISIBLE);
                    } else {
                        gm.showToastTop(msg);
                    }
                } catch (JSONException e) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // The overlay is hidden on a network failure as well, so the screen does not stay
                // blocked.
                binding.layLoading.setVisibility(View.GONE);
                gm.showToastTop(getResources().getString(R.string.some_error));
            }
        });
    }
}
