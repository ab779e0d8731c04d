/*
 * Hosts the offers screen: a TabLayout with three labelled tabs above a ViewPager2 whose pages
 * come from OffersTabAdapter. Two listeners keep them in step, with a tab selection moving the
 * pager and a swipe selecting the matching tab. The title is fixed to "Offers", and both the back
 * image and the system back button go through goBack, which opens MainActivity when this screen is
 * the task root.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.OfferAdapter;
import ph.torbevik.app.adapter.OffersTabAdapter;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.model.OfferModel;
import ph.torbevik.app.utils.SmartechHelper;

public class OffersActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "OffersActivity";
    Context context;
    ImageView img_back;
    RecyclerView recycler_view_cart;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading, lay_main;
    TextView txt_error_msg, txt_title;
    GlobalMethods gm;
    OfferAdapter sAdapter;
    List<OfferModel> sList = new ArrayList<>();
    TabLayout tablayout;
    ViewPager2 viewpager2;

    Bundle bundle;
    String name = "";
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        context = this;
        gm = new GlobalMethods(context);
        // The title is always "Offers"; nothing reads it from the intent.
        name = "Offers";

        init();
        listener();
        txt_title.setText(name);

        trackScreenViewed();
    }

    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("screen_name", getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", params);
        }, 500);
    }

    public void init() {
        txt_title = findViewById(R.id.txt_title);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        lay_loading = findViewById(R.id.lay_loading);
        lay_main = findViewById(R.id.lay_main);
        txt_error_msg = findViewById(R.id.txt_error_msg);
        tablayout = findViewById(R.id.tablayout);
        viewpager2 = findViewById(R.id.viewpager);
        img_back = findViewById(R.id.img_back);

        lay_loading = findViewById(R.id.lay_loading);

        FragmentManager fm = getSupportFragmentManager();
        // The pager adapter gets the support fragment manager and this activity's lifecycle to
        // host its page fragments.
        OffersTabAdapter adapter = new OffersTabAdapter(fm, getLifecycle());
        viewpager2.setAdapter(adapter);

        // Tabs are added by hand rather than generated from the pager, so their order must match
        // the page order OffersTabAdapter produces or the labels point at the wrong pages.
        tablayout.addTab(tablayout.newTab().setText("Discount"));
        tablayout.addTab(tablayout.newTab().setText("CashBack"));
        tablayout.addTab(tablayout.newTab().setText("Discount + Cashback"));

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager; when the resulting page callback selects the
                // already-selected tab, TabLayout reports a reselection, whose handler is empty,
                // so the two listeners don't loop.
                viewpager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe to position 2, for example, selects the third tab, "Discount +
                // Cashback".
                tablayout.selectTab(tablayout.getTabAt(position));
            }
        });
    }

    public void listener() {
        img_back.setOnClickListener(this);
        // Like the list screens, the loading overlay gets a listener only so that it consumes
        // taps; onClick ignores it.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
        }
    }

    public void loadProduct() {
        // Builds an OfferAdapter over sList and shows it as a single-column vertical grid, which
        // lays out like a plain vertical list.
        sAdapter = new OfferAdapter(sList, context, this);
        recycler_view_cart.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
        recycler_view_cart.setLayoutManager(layoutManager);
        recycler_view_cart.setAdapter(sAdapter);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so goBack alone decides whether MainActivity is
        // opened before this activity finishes.
        goBack();
    }

    public void goBack(){
        // When nothing sits below this activity in its task, MainActivity is started first so that
        // going back doesn't leave the app.
        if(isTaskRoot()){
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }else{
            finish();
        }
    }
}
