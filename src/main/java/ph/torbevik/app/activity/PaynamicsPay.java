/*
 * Hosts a payment page in a WebView and turns the URLs it reaches into an order outcome for the
 * caller. onCreate reads the start URL and order details from the intent extras. If the start URL
 * already contains "paymongo-success", it reports success at once and never builds the WebView.
 * Otherwise a WebViewClient watches each navigation: "status=S" or "status=F" decides the result
 * directly, "paymongo-success" asks the server about the payment intent, and a finished page whose
 * URL contains "return" opens the order detail screen. successOrder sets pstatus, which
 * onBackPressed reads, and onDestroy repeats the start-URL test to know whether myWebView exists.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.ApiResponse;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaynamicsPay extends AppCompatActivity {
    private static final String TAG = "PaynamicsPay";
    WebView myWebView;
    String value;
    /**
     * Becomes true only in successOrder; onBackPressed shows the cancellation toast only while it
     * is still false.
     */
    boolean pstatus = false;
    Context context;
    LinearLayout layLoading;
    GlobalMethods gm;
    /**
     * Copied from the extras in onCreate and passed on to PaymentFailedActivity by failedOrder.
     */
    String order_id="",order_date="",total_amount="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiDex.install(this);
        setContentView(R.layout.activity_payment_gateway_webview);
        Log.d(TAG, "onCreate:PaynamicsPay");
        context = this;
        gm = new GlobalMethods(this);
        layLoading = findViewById(R.id.lay_loading);

        // The launching intent must carry extras with a "url" string, because value is
        // dereferenced here and again in onDestroy.
        value = getIntent().getExtras().getString("url");
        Log.d(TAG, "onCreate: "+value);
        order_id = getIntent().getExtras().getString("order_id");
        order_date = getIntent().getExtras().getString("order_date");
        total_amount = getIntent().getExtras().getString("total_amount");
        Log.d(TAG, "value:"+value);
        Log.d(TAG, "order_id:"+order_id);
        Log.d(TAG, "order_date:"+order_date);
        Log.d(TAG, "total_amount:"+total_amount);

        // Returning here leaves myWebView unassigned, which is why onDestroy skips destroy() for
        // the same condition.
        if (value.contains("paymongo-success")) {
            successOrder();
            return;
        }

        try {
            URLEncoder.encode(value, "UTF-8");

        } catch (IOException e) {

        }
        myWebView = findViewById(R.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);

        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // setRendererPriorityPolicy exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            myWebView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Lets pages loaded from other hosts inside this WebView set and read their cookies.
        cookieManager.setAcceptThirdPartyCookies(myWebView, true);
        myWebView.loadUrl(value);
        final Activity activity = this;


        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading1234: " + url);
                if (url.startsWith("intent")) { // intent:// links load their browser fallback URL instead
                    try {
                        Log.d("shouldOverrideUrl: ", "vvvvvvvvv");
                        // URI_INTENT_SCHEME reads the extras encoded in the intent: URI. If there
                        // is no browser_fallback_url or parsing fails, the URL falls through to
                        // the status checks below.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            myWebView.loadUrl(fallbackUrl);
                            return true;
                        }
                    } catch (URISyntaxException ex) {
                    }
                }
                // The tests run in this order, so a URL holding both "status=S" and
                // "paymongo-success" goes to success without the server check. For example,
                // "...?status=F" calls failedOrder.
                if (url.contains("status=S")) {
                    successOrder();
                } else if (url.contains("status=F")) {
                    failedOrder();
                } else if (url.contains("paymongo-success")) {
                    if (new GlobalMethods(context).isConnectingToInternet()) {
                        layLoading.setVisibility(View.VISIBLE);
                        ApiCalls mWebserviceCall = GetInstance.getRetrofit(context).create(ApiCalls.class);
                        Uri uri = Uri.parse(url);
                        // This is null when the query lacks payment_intent_id, and it is sent as
                        // is.
                        String id = uri.getQueryParameter("payment_intent_id");
                        mWebserviceCall.paymongoPaymentDetails("YOUR_API_KEY", id)
                                .enqueue(new Callback<ApiResponse>() {
                                    @Override
                                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                                        layLoading.setVisibility(View.GONE);
                                        // Only an HTTP 200 reaches the body's status flag, which
                                        // chooses success or failure. Any other code shows a
                                        // generic error toast and leaves the page open.
                                        if (response.isSuccessful() && response.code() == 200) {
                                            if (response.body().isStatus()) {
                                                successOrder();
                                            } else {
                                                failedOrder();
                                            }
                                        } else {
                                            gm.showToastTop(getResources().getString(R.string.some_error));
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                                        layLoading.setVisibility(View.GONE);
                                        gm.showToastTop(getResources().getString(R.string.network_error));
                                    }
                                });
                    } else {
                        layLoading.setVisibility(View.GONE);
                        gm.showToastTop(getResources().getString(R.string.network_error));
                    }
                }
               // false lets the WebView load every URL itself, including after successOrder or
               // failedOrder has been started.
               return false;
            }

            public void onPageFinished(WebView view, String url) {
                // The test matches "return" anywhere in the URL, query included. The order ID is
                // whatever follows the last slash: ".../return/1234" gives "1234", and a URL
                // ending in "/" gives an empty ID.
                if (url.contains("return")) {
                    int s = url.lastIndexOf("/");
                    String orderID = url.substring(s + 1);
                    Log.d("shouldOverrid123456: ", orderID);
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderID);
                    bundle.putString("thankyou", "0");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    finish();
                }
            }

            // This older callback shows the error description as a short toast. The newer overload
            // below forwards to it.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());

            }
        });
        trackScreenViewed();
    }

    private void paynamicsSucces(String url) {
        int s = url.lastIndexOf("/");
        String orderID = url.substring(s + 1);
        Log.d("shouldOverrideUrlLoading: ", orderID);
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", orderID);
        bundle.putString("thankyou", "0");
        intent.putExtras(bundle);
        context.startActivity(intent);
        finish();
    }

    /**
     * Returns RESULT_OK to the caller with a fixed "pid" extra and closes the screen.
     */
    private void successOrder() {
        pstatus = true;

        Log.d("Checking Pay:", "RPF - Payment Success");

        Intent returnIntent = new Intent();
        returnIntent.putExtra("pid", "123");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Opens PaymentFailedActivity with the order details. CLEAR_TASK together with NEW_TASK clears
     * the whole current task, this activity included.
     */
    private void failedOrder() {
        HashMap<String, Object> eventValue = new HashMap<>();
        eventValue.put("order_id", order_id);
        eventValue.put("paymentstatus", "Failed");

        Log.d("Checking Pay:", "RPF - Payment Failed");

        Toast.makeText(PaynamicsPay.this, "Payment Failed", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, PaymentFailedActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putString("order_date", order_date);
        bundle.putString("total_amount", total_amount);
        bundle.putString("from", "Payment");
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void trackScreenViewed() {

        // Waits 500 ms on the main thread, then sends a "Page Browse" event carrying this class's
        // simple name.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", eventValue);
        }, 500);

    }

    @Override
    public void onBackPressed() {
        // When successOrder has not run, a cancellation toast is shown. The default back handling
        // then finishes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (!pstatus) {
            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("order_id", order_id);
            eventValue.put("paymentstatus", "Failed");
            Log.d("Checking Pay:", "RPF - Payment Canclled onBackPressed");
            Toast.makeText(PaynamicsPay.this, "Payment Cancelled", Toast.LENGTH_SHORT).show();

        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Uses the same test as the early return in onCreate, so destroy() is only called on a
        // WebView that was created.
        if (!value.contains("paymongo-success")) {
            myWebView.destroy();
        }
        super.onDestroy();
    }
}
