/*
 * Shows one patient's details, fetched from the server using the id passed in the launching
 * intent. onCreate reads the extras, binds the views and hides the main layout behind a progress
 * bar, then callAPIItemList sends one request. On a "true" status that request fills the text
 * fields, toggles two sections by "1" flags, loads up to four images with Picasso, and wires taps
 * that open a prescription list or a full-screen image. Every outcome hides the loading views, but
 * only the success path shows the main layout; other outcomes show a toast instead. A screen-view
 * event is sent half a second after creation, and back navigation goes through goBack.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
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
import com.squareup.picasso.Picasso;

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

/**
 * Acts as its own click listener for the back button and the loading layout; the prescription and
 * image taps get their own listeners once data arrives.
 */
public class PatientViewActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PatientViewActivity";

    ProgressBar progressBarLoading;

    TextView txt_toolbar_title,txt_name,txt_mobile,txt_age,txt_sex,txt_disease,txt_prescription;
    LinearLayout  lay_loading, lay_main;
    LinearLayout lay_senior_citizen, lay_physical_disabled;
    ImageView img_back,img_senior_citizen_disabled_id,img_senior_citizen_purchase_booklet,img_physical_disabled_disabled_id,img_physical_disabled_purchase_booklet;

    /**
     * Stays empty if the activity starts without extras, and is sent as the "id" request
     * parameter.
     */
    String id = "";
    String title = "";

    /**
     * Always this activity; used to build intents and the GlobalMethods helper, and to read
     * preferences.
     */
    Context context;
    /**
     * Used only to show toasts for server messages, parse failures and network errors.
     */
    GlobalMethods gm;
    /**
     * Holds the launching extras; the click listeners below declare their own local bundles with
     * the same name.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_view);

        context = PatientViewActivity.this;
        gm = new GlobalMethods(context);

        // If extras exist but lack "id" or "title", Bundle.getString returns null, which replaces
        // the empty default.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            title = bundle.getString("title");
        }

        // init must run first because listener attaches to img_back and lay_loading, and the lines
        // below use the bound views.
        init();
        listener();

        txt_toolbar_title.setText("Patient Details");

        // The main layout stays hidden until the data has been applied; the success branch of the
        // response handler is the only place that shows it again.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);

        // enqueue makes this return at once, so the screen-view event is scheduled without waiting
        // for the patient data.
        callAPIItemList();
        trackScreenViewed();
    }
    private void trackScreenViewed() {
        // Posts to the main looper after 500 ms and reports the simple class name,
        // "PatientViewActivity", as screen_name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", hashMap);
        }, 500);
    }

    /**
     * Must run after setContentView, because findViewById looks views up in the inflated layout;
     * every view field starts null until this runs.
     */
    public void init() {
        txt_toolbar_title = (TextView)findViewById(R.id.txt_toolbar_title);
        img_back = (ImageView)findViewById(R.id.img_back);
        lay_loading = (LinearLayout)findViewById(R.id.lay_loading);
        lay_main = (LinearLayout)findViewById(R.id.lay_main);
        progressBarLoading = (ProgressBar)findViewById(R.id.progressBarLoading);
        txt_name = (TextView)findViewById(R.id.txt_name);
        txt_mobile = (TextView)findViewById(R.id.txt_mobile);
        txt_age = (TextView)findViewById(R.id.txt_age);
        txt_sex = (TextView)findViewById(R.id.txt_sex);
        txt_disease = (TextView)findViewById(R.id.txt_disease);
        txt_prescription = (TextView)findViewById(R.id.txt_prescription);
        lay_senior_citizen = (LinearLayout) findViewById(R.id.lay_senior_citizen);
        lay_physical_disabled = (LinearLayout) findViewById(R.id.lay_physical_disabled);
        img_senior_citizen_disabled_id = (ImageView) findViewById(R.id.img_senior_citizen_disabled_id);
        img_senior_citizen_purchase_booklet = (ImageView) findViewById(R.id.img_senior_citizen_purchase_booklet);
        img_physical_disabled_disabled_id = (ImageView) findViewById(R.id.img_physical_disabled_disabled_id);
        img_physical_disabled_purchase_booklet = (ImageView) findViewById(R.id.img_physical_disabled_purchase_booklet);
    }

    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only img_back has a case, so clicks on lay_loading pass through the switch without
        // effect.
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;

        }
    }

    /**
     * Checks connectivity first. When offline, it clears the loading views and shows network_error
     * without sending anything; otherwise it posts api_key, user_id and id to get_patient.
     */
    public void callAPIItemList() {
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            // Reads the stored user id, passing "" as the fallback value.
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("id", id);

            Call responseCall = apiCalls.get_patient(map);

            responseCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // These run before the status is checked, so the spinner disappears in every
                    // case. lay_main is hidden here and is shown again only after every field
                    // below has been applied.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_patient:" + response.body());

                    if (response.isSuccessful()) {

                        // The body is re-serialized to JSON and parsed with org.json
                        Gson gs = new Gson();
                        String responses = gs.toJson(response.body());
                        try {
                            // The expected shape is
                            // {"data":{"status":...,"msg":...,"item_data":{...}}}. Any missing key
                            // throws JSONException, which ends in the some_error toast.
                            JSONObject result = new JSONObject(responses);
                            JSONObject get = result.getJSONObject("data");
                            String status = get.getString("status");
                            // msg is read before the status branch, so a response without "msg"
                            // fails even when the status is true.
                            String msg = get.getString("msg");

                            // The comparison ignores case, so "True" passes too. getString also
                            // turns a JSON boolean true into "true".
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject jsonObject = get.getJSONObject("item_data");

                                // Field values are joined into HTML markup, so any markup in them
                                // is interpreted; for example, a name of "A&amp;B" displays as
                                // "A&B".
                                txt_name.setText(Html.fromHtml("<b>Name:</b> "+jsonObject.getString("name")));
                                txt_mobile.setText(Html.fromHtml("<b>Mobile:</b> "+jsonObject.getString("mobile")));
                                txt_age.setText(Html.fromHtml("<b>Age:</b> "+jsonObject.getString("age")));
                                txt_sex.setText(Html.fromHtml("<b>Gender:</b> "+jsonObject.getString("sex")));
                                txt_disease.setText(Html.fromHtml("<b>Disease:</b> "+jsonObject.getString("disease")));

                                // pid is the patient id returned by the server; it is captured for
                                // the prescription listener and is not the id taken from the
                                // intent.
                                String pid = jsonObject.getString("id");

                                // This listener exists only after a successful load, so tapping
                                // the prescription text earlier does nothing.
                                txt_prescription.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, PrescriptionListActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("patient_id", pid);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });

                                // The section appears only when the flag's string form is exactly
                                // "1"; a JSON number 1 also gives "1", while "0", "" or "true"
                                // hide it.
                                if(jsonObject.getString("senior_citizen").equals("1")) {
                                    lay_senior_citizen.setVisibility(View.VISIBLE);
                                }
                                else {
                                    lay_senior_citizen.setVisibility(View.GONE);
                                }

                                if(jsonObject.getString("physical_disabled").equals("1")) {
                                    lay_physical_disabled.setVisibility(View.VISIBLE);
                                }
                                else {
                                    lay_physical_disabled.setVisibility(View.GONE);
                                }


                                // The image fields are handled independently of the section flags.
                                // A non-empty value loads the image and makes it tappable, and an
                                // empty value hides that ImageView.
                                if(!jsonObject.getString("senior_citizen_disabled_id").equals("")) {
                                    String imageUrl = jsonObject.getString("senior_citizen_disabled_id")
                                            .replaceAll("\\/","/");
                                    // EmptyCallback leaves onError empty, so a failed download is
                                    // not reported and the view keeps whatever it already showed.
                                    Picasso.get()
                                            .load(imageUrl)
                                            .into(img_senior_citizen_disabled_id, new com.squareup.picasso.Callback.EmptyCallback() {
                                                @Override
                                                public void onSuccess() {
                                                }
                                            });
                                    // The Intent's context only names the target class;
                                    // startActivity is called on this activity. The tap passes the
                                    // same URL under "image_url".
                                    img_senior_citizen_disabled_id.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getApplicationContext(), ImageSingleActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("image_url", imageUrl);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                }
                                else {
                                    img_senior_citizen_disabled_id.setVisibility(View.GONE);
                                }

                                // Same pattern as the ID image above, applied to the senior
                                // citizen booklet image.
                                if(!jsonObject.getString("senior_citizen_purchase_booklet").equals("")) {
                                    String imageUrl = jsonObject.getString("senior_citizen_purchase_booklet")
                                            .replaceAll("\\/","/");
                                    Picasso.get()
                                            .load(imageUrl)
                                            .into(img_senior_citizen_purchase_booklet, new com.squareup.picasso.Callback.EmptyCallback() {
                                                @Override
                                                public void onSuccess() {
                                                }
                                            });
                                    img_senior_citizen_purchase_booklet.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getApplicationContext(), ImageSingleActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("image_url", imageUrl);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                }
                                else {
                                    img_senior_citizen_purchase_booklet.setVisibility(View.GONE);
                                }

                                // Same pattern, applied to the disability ID image of the physical
                                // disabled section.
                                if(!jsonObject.getString("physical_disabled_disabled_id").equals("")) {
                                    String imageUrl = jsonObject.getString("physical_disabled_disabled_id")
                                            .replaceAll("\\/","/");
                                    Picasso.get()
                                            .load(imageUrl)
                                            .into(img_physical_disabled_disabled_id, new com.squareup.picasso.Callback.EmptyCallback() {
                                                @Override
                                                public void onSuccess() {
                                                }
                                            });
                                    img_physical_disabled_disabled_id.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getApplicationContext(), ImageSingleActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("image_url", imageUrl);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                }
                                else {
                                    img_physical_disabled_disabled_id.setVisibility(View.GONE);
                                }

                                // Same pattern, applied to the physical disabled booklet image.
                                if(!jsonObject.getString("physical_disabled_purchase_booklet").equals("")) {
                                    String imageUrl = jsonObject.getString("physical_disabled_purchase_booklet")
                                            .replaceAll("\\/","/");
                                    Picasso.get()
                                            .load(imageUrl)
                                            .into(img_physical_disabled_purchase_booklet, new com.squareup.picasso.Callback.EmptyCallback() {
                                                @Override
                                                public void onSuccess() {
                                                }
                                            });
                                    img_physical_disabled_purchase_booklet.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getApplicationContext(), ImageSingleActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("image_url", imageUrl);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                }
                                else {
                                    img_physical_disabled_purchase_booklet.setVisibility(View.GONE);
                                }

                                // Reached only if every getString above succeeded; a JSONException
                                // partway through leaves some fields filled but the layout still
                                // hidden.
                                lay_main.setVisibility(View.VISIBLE);
                            }
                            else {
                                // For a status other than "true", the server's own message is
                                // shown and the screen stays empty apart from the toolbar.
                                gm.showToast(msg);
                            }

                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // Any non-2xx HTTP response ends here without looking at the body's
                        // content.
                        gm.showToast(getResources().getString(R.string.some_error));
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));

                }

            });
        } else {
            // No request is made here, so the screen will not fill in later; the user has to
            // reopen it.
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // With other activities below it in the task, finishing returns to them. As task root, it
        // first starts MainActivity, so that closing this screen does not leave the task empty.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }


}
