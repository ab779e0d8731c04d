/*
 * Shows the details of one saved address, whose id comes from the launching intent's extras under
 * "id". onCreate hides the main panel behind a spinner, and callAPIItemList then requests that
 * address for the stored user id and fills each labelled TextView from the response's item_data
 * object. The panel becomes visible only after the fields are set; a failure or missing connection
 * leaves it hidden and shows a toast.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class AddressViewActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AddressViewActivity";
    TextView txt_toolbar_title;
    ImageView img_back;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    LinearLayout lay_main;
    Context context;
    Bundle bundle;
    GlobalMethods gm;
    String id = "", title = "";
    TextView txt_name, txt_mobile, txt_house, txt_address_type, txt_barangay, txt_prescription;
    TextView txt_city, txt_province, txt_post_code, txt_other_notes, txt_location, txt_latitude, txt_longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_view);
        context = this;
        gm = new GlobalMethods(context);
        Bundle extras = getIntent().getExtras();
        bundle = extras;
        if (bundle != null) {
            // Bundle.getString returns null for a key that is absent, and that null is then placed
            // in the request map as the id.
            id = bundle.getString("id");
            title = bundle.getString("title");
        }
        init();
        listener();
        txt_toolbar_title.setText("Address Details");
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Sends the same delayed page-browse event as the list screen, tagged with this class's
        // simple name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }

    public void init() {
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        img_back = findViewById(R.id.img_back);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        progressBarLoading = findViewById(R.id.progressBarLoading);

        txt_name = findViewById(R.id.txt_name);
        txt_mobile = findViewById(R.id.txt_mobile);
        txt_house = findViewById(R.id.txt_house);
        txt_address_type = findViewById(R.id.txt_address_type);
        txt_barangay = findViewById(R.id.txt_barangay);
        txt_prescription = findViewById(R.id.txt_prescription);
        txt_city = findViewById(R.id.txt_city);
        txt_province = findViewById(R.id.txt_province);
        txt_post_code = findViewById(R.id.txt_post_code);
        txt_other_notes = findViewById(R.id.txt_other_notes);
        txt_location = findViewById(R.id.txt_location);
        txt_latitude = findViewById(R.id.txt_latitude);
        txt_longitude = findViewById(R.id.txt_longitude);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; any other click, including one on lay_loading, has no
        // effect.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    // api_key,user_id,id
    public void callAPIItemList() {
        // Every outcome first hides the loading views and the main panel; only a "true" status
        // with a readable item_data brings the panel back.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls mApiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("id", id);

            Call<JsonObject> call = mApiCalls.get_address(map);
            call.enqueue(new Callback<JsonObject>() {
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_address:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is serialised back to text so org.json can read data.status,
                        // data.msg and data.item_data; a missing key throws, and the generic error
                        // is shown.
                        String result = new Gson().toJson(response.body());
                        try {
                            JSONObject mainJson = new JSONObject(result).getJSONObject("data");
                            String status = mainJson.getString("status");
                            String msg = mainJson.getString("msg");
                            if (status.equalsIgnoreCase("true")) {

                                JSONObject itemsJson = mainJson.getJSONObject("item_data");
                                // Each line puts a bold label before the raw server value and
                                // renders the result through Html.fromHtml. For example, city
                                // "Cebu" shows as City: Cebu with the label in bold, and any
                                // markup inside the value is rendered as well.
                                txt_name.setText(Html.fromHtml("<b>Name:</b> " + itemsJson.getString("name")));
                                txt_mobile.setText(Html.fromHtml("<b>Mobile:</b> " + itemsJson.getString("mobile")));
                                txt_house.setText(Html.fromHtml("<b>House:</b> " + itemsJson.getString("house")));
                                txt_address_type.setText(Html.fromHtml("<b>Address Type:</b> " + itemsJson.getString("address_type")));
                                txt_barangay.setText(Html.fromHtml("<b>Barangay:</b> " + itemsJson.getString("barangay")));
                                txt_city.setText(Html.fromHtml("<b>City:</b> " + itemsJson.getString("city")));
                                txt_province.setText(Html.fromHtml("<b>Province:</b> " + itemsJson.getString("province")));
                                txt_post_code.setText(Html.fromHtml("<b>Post Code:</b> " + itemsJson.getString("post_code")));
                                txt_location.setText(Html.fromHtml("<b>Location:</b> " + itemsJson.getString("location")));
                                txt_latitude.setText(Html.fromHtml("<b>Latitude:</b> " + itemsJson.getString("latitude")));
                                txt_longitude.setText(Html.fromHtml("<b>Longitude:</b> " + itemsJson.getString("longitude")));
                                txt_other_notes.setText(Html.fromHtml("<b>Other Notes:</b> " + itemsJson.getString("other_notes")));

                                // The panel appears only after all twelve fields are filled, so a
                                // parse error partway through keeps it hidden.
                                lay_main.setVisibility(View.VISIBLE);
                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                public void onFailure(Call<JsonObject> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }
}
