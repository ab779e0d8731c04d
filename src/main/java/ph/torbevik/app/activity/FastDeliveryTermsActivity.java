/*
 * Shows fast-delivery terms fetched from the get_fast_delivery_terms endpoint inside a WebView.
 * onCreate binds the views, sets the toolbar to the fixed title, hides the main layout, shows the
 * progress bar and starts the request. The callback hides every indicator, and only a "true"
 * status with readable content loads the HTML and reveals the main layout again. Any error leaves
 * the main layout hidden and shows a toast. Both the back icon and the system back key go through
 * viewHome.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;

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

public class FastDeliveryTermsActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG="FastTermsActivity";
    Context context;
    GlobalMethods gm;
    TextView txt_category_name,txt_title,txt_content,txt_toolbar_title;

    WebView webview_content;
    ImageView img_back,img_cat_image;
    ImageView img_facebook,img_twitter,img_whatsapp,img_blog;
    LinearLayout lay_main,lay_loading;
    Bundle bundle;
    /**
     * title is fixed at "Terms" and is only used to fill the toolbar in onCreate.
     */
    String id="",title="Terms";
    ProgressBar progressBarLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_delivery_terms);
        context=this;
        gm=new GlobalMethods(context);
        init();
        listener();
        // The title is set before the request, so the toolbar reads "Terms" while the content is
        // loading.
        txt_toolbar_title.setText(title);
        loadProduct();
        // The main layout starts hidden and the progress bar visible; the response callback
        // reverses this only on success.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);
        callAPIItemList();
        trackScreenViewed();
    }


    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(FastDeliveryTermsActivity.this, "Page Browse", paramsMap);
        }, 500);
    }

    public void init(){
        webview_content=findViewById(R.id.webview_content);
        txt_title=findViewById(R.id.txt_title);
        txt_category_name=findViewById(R.id.txt_category_name);
        txt_content=findViewById(R.id.txt_content);
        img_blog=findViewById(R.id.img_blog);
        img_facebook=findViewById(R.id.img_facebook);
        img_twitter=findViewById(R.id.img_twitter);
        img_whatsapp=findViewById(R.id.img_whatsapp);
        img_cat_image=findViewById(R.id.img_cat_image);
        txt_toolbar_title=findViewById(R.id.txt_toolbar_title);
        progressBarLoading=findViewById(R.id.progressBarLoading);
        lay_loading=findViewById(R.id.lay_loading);
        lay_main=findViewById(R.id.lay_main);
        img_back=findViewById(R.id.img_back);
        lay_loading=findViewById(R.id.lay_loading);
    }

    public void listener(){
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only img_back is handled; a tap on the loading layer, which listener also registers,
        // does nothing.
        switch (view.getId()){
            case R.id.img_back:
                viewHome();
                break;
        }
    }

    public void callAPIItemList(){
        // When offline, no request is made; all indicators and the main layout are hidden and
        // network_error is shown.
        boolean isInternetPresent = new GlobalMethods(context).isConnectingToInternet();
        if(isInternetPresent) {

            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context,"user_id",""));


            apiCalls.get_fast_delivery_terms(params).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every response first hides both indicators and the main layout, so any
                    // branch other than success leaves a blank screen with a toast.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_fast_delivery_terms:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is serialised back to JSON with Gson and parsed with org.json.
                        // A "data" object with "status", "msg" and, on success, "content" is
                        // required, or JSONException gives the some_error toast.
                        String response_data = new Gson().toJson(response.body());
                        try {
                            JSONObject jsonObj = new JSONObject(response_data);
                            JSONObject jsonObj_data = jsonObj.getJSONObject("data");

                            String status = jsonObj_data.getString("status");
                            String res_msg = jsonObj_data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // content is inserted unchanged between the body tags of the page
                                // shell below, and a null base URL is passed with it.
                                String content=jsonObj_data.getString("content");
                                webview_content.requestFocus();
                                webview_content.setSoundEffectsEnabled(true);
                                // The server HTML is placed inside a fixed page shell. The shell
                                // sets a Roboto web font, a device-width viewport and full-width
                                // images below 767px. loadDataWithBaseURL is given "UTF-8" as the
                                // encoding, so the markup is passed as plain text.
                                webview_content.loadDataWithBaseURL(null, "<html><head><meta https-equiv='X-UA-Compatible' content='IE=edge,chrome=1'> <meta http-equiv='Content-Type' content='text/html; charset=utf-8' /> <meta name='viewport' content='width=device-width,initial-scale=1' /><link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@300;400;700&display=swap\" rel=\"stylesheet\"><style type=\"text/css\">body {font-family: \"Roboto\";} @media screen and (max-width: 767px){img {width: 100% !important; } } img {vertical-align: middle; }</style></head><body>" + content + "</body></html>","text/html", "UTF-8", null);
                                // The main layout is revealed only after the HTML has been handed
                                // to the WebView.
                                lay_main.setVisibility(View.VISIBLE);

                            } else {
                                // A status other than "true" shows the server's msg as is.
                                gm.showToast(res_msg);
                            }

                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }

                    }
                    else {
                        // A non-success HTTP code shows the generic error without reading the
                        // body.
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
        }
        else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    public void loadProduct(){

    }


    /**
     * viewHome only finishes this activity and starts no other screen.
     */
    public void viewHome(){
        finish();
    }

    @Override
    public void onBackPressed() {
        viewHome();
        super.onBackPressed();
    }

}
