/*
 * Shows the details of one offer. onCreate fills every text field and the banner from intent
 * extras, so the screen has content at once, and then fetches the offer by its offer_id extra and
 * overwrites those fields with server values, rendering the long texts as HTML. The copy button
 * puts the coupon title on the clipboard; after a successful fetch its listener is replaced so
 * that it copies the server's title instead. Back navigation goes through goBack, which reopens
 * MainActivity when this screen is the root of its task.
 */
package ph.torbevik.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailsActivity extends AppCompatActivity {

    TextView txt_heading, txt_title, txt_validity, txt_comment, txt_eligibility, txt_how_to_get, txt_cancellation, txt_terms;
    ImageView img_back, iv_image;
    LinearLayout li_copy, lay_loading;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        context = this;
        txt_heading = findViewById(R.id.txt_heading);
        txt_title = findViewById(R.id.txt_title);
        li_copy = findViewById(R.id.li_copy);
        txt_validity = findViewById(R.id.txt_validity);
        txt_comment = findViewById(R.id.txt_comment);
        txt_eligibility = findViewById(R.id.txt_eligibility);
        txt_how_to_get = findViewById(R.id.txt_how_to_get);
        txt_cancellation = findViewById(R.id.txt_condition_cancellation);
        txt_terms = findViewById(R.id.txt_terms);
        img_back = findViewById(R.id.img_back);
        iv_image = findViewById(R.id.iv_image);
        lay_loading = findViewById(R.id.lay_loading);

        // These extras are only interim values; a missing extra gives null here, and each field is
        // overwritten if the fetch succeeds.
        txt_heading.setText(getIntent().getStringExtra("txt_heading"));
        txt_title.setText(getIntent().getStringExtra("txt_title"));
        txt_validity.setText(getIntent().getStringExtra("txt_validity"));
        txt_comment.setText(getIntent().getStringExtra("txt_comment"));
        txt_eligibility.setText(getIntent().getStringExtra("txt_eligibility"));
        txt_how_to_get.setText(getIntent().getStringExtra("txt_how_to_get"));
        txt_cancellation.setText(getIntent().getStringExtra("txt_cancellation"));
        txt_terms.setText(getIntent().getStringExtra("txt_terms"));
        Glide.with(context).load(getIntent().getStringExtra("imageurl")).into(iv_image);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        li_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the scale_up animation, then copies the txt_title extra as plain text
                // labelled "Copied Text"; it reads the extra, not the TextView, so until the fetch
                // replaces this listener the intent's title is copied.
                li_copy.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", getIntent().getStringExtra("txt_title"));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Coupon Copied", Toast.LENGTH_SHORT).show();
            }
        });

        callAPIItemList();
    }
    
    @Override
    public void onBackPressed() {
        // goBack already finishes the activity or opens MainActivity, and super.onBackPressed then
        // runs the default back handling as well.
        goBack();
        super.onBackPressed();
    }

    public void goBack(){
        // isTaskRoot is true when no activity sits below this one in its task, so MainActivity is
        // started first to keep back from leaving the app.
        if(isTaskRoot()){
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }else{
            finish();
        }
    }
    
    public void callAPIItemList() {
        // The overlay is shown before the connectivity check; the offline branch hides it again
        // and shows the no-connection toast.
        lay_loading.setVisibility(View.VISIBLE);
        boolean isConnecting = new GlobalMethods(context).isConnectingToInternet();
        if (isConnecting) {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            // offer_id is read from the intent; without that extra the map holds a null value.
            map.put("offer_id", getIntent().getStringExtra("offer_id") );
            Call listCall = service.get_offer_data(map);
            listCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d("OfferDetailActivity", "API Call get_offer_list:" + response.body());
                    if (response.isSuccessful()) {
                        // Same Gson-to-org.json round trip as the list screens; the body must hold
                        // data.status, data.msg and, on success, data.offer_detail, and any
                        // missing key lands in the JSONException toast.
                        String responseJson = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(responseJson);
                            JSONObject jsonObjOut = jsonObject.getJSONObject("data");
                            String status = jsonObjOut.getString("status");
                            String msg = jsonObjOut.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                JSONObject object = jsonObjOut.getJSONObject("offer_detail");

                                String couponImage =  object.getString("coupon_banner");
                                // The server's coupon_banner replaces the image loaded from the
                                // intent extra.
                                Glide.with(context).load(couponImage).into(iv_image);
                                // The title is set as plain text, while the fields below go
                                // through Html.fromHtml so that markup in the server text renders
                                // as formatting.
                                txt_title.setText(object.getString("title"));
                                txt_comment.setText(Html.fromHtml(object.getString("comment")));
                                txt_cancellation.setText(Html.fromHtml(object.getString("cancellation_terms")));
                                txt_how_to_get.setText(Html.fromHtml(object.getString("how_do_you_get_it")));
                                txt_terms.setText(Html.fromHtml(object.getString("terms_and_conditions")));
                                txt_heading.setText(Html.fromHtml(object.getString("heading_title")));
                                txt_eligibility.setText(Html.fromHtml(object.getString("eligibility")));
                                // This listener captures the parsed offer_detail object and reads
                                // its title at click time, replacing the listener set in onCreate.
                                final View.OnClickListener myOnClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        li_copy.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up));
                                        // Get the system clipboard
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                                        // Copy the coupon title
                                        ClipData clip = null;
                                        try {
                                            clip = ClipData.newPlainText("Copied Text", object.getString("title"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // Set the clipboard's primary clip.
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(context, "Coupon Copied", Toast.LENGTH_SHORT).show();
                                    }
                                };

                                li_copy.setOnClickListener(myOnClickListener);
                                // end_date is parsed with a year, day, month pattern and shown as
                                // "VALID TILL " followed by day, short month name and year; on a
                                // ParseException date stays null and the validity text from the
                                // intent remains.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-dd-MM");
                                SimpleDateFormat formatter1 = new SimpleDateFormat("dd MMM yyyy");
                                Date date = null;
                                try {
                                    date = formatter.parse(object.getString("end_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                if (date != null) {
                                    String strDate = formatter1.format(date);
                                    txt_validity.setText("VALID TILL "+strDate);
                                }

                            } else {
                                // On a non-true status the server's msg is shown and the
                                // intent-supplied values stay on screen.
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    Toast.makeText(context, "Some error occurred, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
