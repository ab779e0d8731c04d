/*
 * Shows a hosted payment page in a WebView and reports how the payment ended. A small local HTML
 * page is loaded whose onload script navigates to the URL from the "billease_url" extra. The
 * WebViewClient then watches each navigation: a URL containing "app-billease-success" sets
 * pstatus, returns RESULT_OK and finishes, while one containing "app-payment-failed" opens
 * PaymentFailedActivity with the order details. pstatus is shared with onBackPressed, which shows
 * "Payment Cancelled" only while no success URL has been seen.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import ph.torbevik.app.R;
import ph.torbevik.app.utils.SmartechHelper;

public class BilleasePay extends AppCompatActivity {

    WebView myWebView;
    Context context;
    private static final String TAG = "BilleasePay";
    /**
     * Set true only by the success branch of shouldOverrideUrlLoading; onBackPressed reads it to
     * decide whether leaving counts as a cancellation.
     */
    boolean pstatus = false;
    /**
     * Copied from the intent extras in onCreate and passed on unchanged to PaymentFailedActivity
     * on failure.
     */
    String order_id = "", order_date="", total_amount="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billease_pay);

        // This second call replaces the layout set just above, so findViewById(R.id.webview) below
        // resolves against activity_paynamics_pay.
        setContentView(R.layout.activity_paynamics_pay);

        Log.d(TAG, "onCreate:"+"BilleasePay");
        context = this;
        // getExtras() must be non-null: an intent without extras makes this line throw a
        // NullPointerException.
        String value = getIntent().getExtras().getString("billease_url");
        order_id = getIntent().getExtras().getString("order_id");
        order_date = getIntent().getExtras().getString("order_date");
        total_amount = getIntent().getExtras().getString("total_amount");

        Log.d(TAG, "value:"+value);
        Log.d(TAG, "order_id:"+order_id);
        Log.d(TAG, "order_date:"+order_date);
        Log.d(TAG, "total_amount:"+total_amount);

        // The encoded result is not used; the HTML-escaped URL goes into the form below
        try {
            URLEncoder.encode(value, "UTF-8");
        } catch (IOException ignored) {
        }

        // The URL is HTML-escaped so that a quote in it cannot end the action attribute, and a
        // null value gives an empty action. The form is never submitted; onload only copies its
        // action into location.href, which makes the WebView navigate there.
        String html = "<html><head><META HTTP-EQUIV='CACHE-CONTROL' CONTENT='no-store, no-cache, must-revalidate' ><META HTTP-EQUIV='PRAGMA' CONTENT='no-store, no-cache, must-revalidate'>" +
                "<meta content='width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no' name='viewport' />" +

                "</head><body onload='location.href=document.order.action'><center><br><h3>Please do not refresh this page...</h3><br><img style='height:50px;' src='https://shop.example/public/front/images/loading.gif'/></center><form method='get' name='order' action='"+(value == null ? "" : TextUtils.htmlEncode(value))+"' ></form></body></html>";


        myWebView = (WebView) findViewById(R.id.webview);
        myWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on, or the onload redirect in the page above never runs and the page
        // stays on the loading message.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            myWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(myWebView ,true);



        myWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        Log.d(TAG, value);
        Log.d(TAG, "html"+html);
       Activity activity = this;

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str_url) {
                // Markers are matched with contains, so they count anywhere in the URL, path or
                // query. On success the caller gets RESULT_OK with a fixed "pid" extra of "123".
                if (str_url.contains("app-billease-success")) {
                    pstatus = true;
                    Log.d("Checking Pay:", "RPF - Payment Success");

                    Intent i = new Intent();
                    i.putExtra("pid", "123");
                    setResult(RESULT_OK, i);
                    finish();
                } else if (str_url.contains("app-payment-failed")) {

                    HashMap<String, String> paramsS = new HashMap<>();
                    paramsS.put("order_id",order_id);
                    paramsS.put("paymentstatus","Failed");

                    Log.d("Checking Pay:", "RPF - Payment Failed");
                    Toast.makeText(activity, "Payment Failed", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(context, PaymentFailedActivity.class);
                    Bundle b = new Bundle();
                    b.putString("order_id", order_id);
                    b.putString("order_date", order_date);
                    b.putString("total_amount", total_amount);
                    b.putString("from", "Payment");
                    i.putExtras(b);
                    // CLEAR_TASK together with NEW_TASK starts the failure screen in a fresh task,
                    // which removes this activity even though finish() is not called here.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }

                // Returning false lets the WebView load every URL itself, including the two marker
                // URLs.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to the deprecated overload
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        });

        trackScreenViewed();
    }
    private void trackScreenViewed() {
        // The "Page Browse" event is posted 500 ms later on the main looper and carries this
        // class's simple name as screen_name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventdata = new HashMap<>();
            eventdata.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", eventdata);
        }, 500);
    }
    @Override
    public void onBackPressed() {

        // The cancellation toast is skipped after a success, but super.onBackPressed() runs either
        // way, so back always closes the screen.
        if (!pstatus) {
            HashMap<String, String> paramsS = new HashMap<>();
            paramsS.put("order_id", order_id);
            paramsS.put("paymentstatus", "Failed");

            Log.d("Checking Pay:", "RPF - Payment Canclled onBackPressed");
            Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        }
        super.onBackPressed();


    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy() so that it is released while the
        // activity is still tearing down.
        myWebView.destroy();
        Log.d(TAG, "webView:"+"destroy");
        super.onDestroy();
    }
}
