/*
 * Loads the address passed in the "url" intent extra into a full-screen WebView.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import ph.torbevik.app.R;

public class WebViewActivity extends AppCompatActivity {
    WebView webView1;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView1 = (WebView) findViewById(R.id.webView1);
        // The address is read once in onCreate, and no WebView settings are changed before it
        // loads.
        String receivedIntent = getIntent().getStringExtra("url");
        webView1.loadUrl(receivedIntent);
    }
}
