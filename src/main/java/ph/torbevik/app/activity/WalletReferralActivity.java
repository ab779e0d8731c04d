/*
 * Shows the user's referral coin balance, referral counts and withdrawal records, and offers
 * withdrawal, bank-details editing and the refer-and-earn share screen. onCreate links a two-tab
 * pager, sets the click handlers, binds an empty record list to the RecyclerView and then starts
 * the coin-details request. The request's callback fills the text fields, refills the shared
 * record list and overwrites the bank_detail_added flag. The withdraw button reads that flag to
 * choose between the withdrawal screen and a prompt for bank details. Results from those two
 * screens come back through onActivityResult, which either sets the flag locally or fetches the
 * details again.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.GMCashAdapter;
import ph.torbevik.app.adapter.WithdrawalAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityWalletReferralBinding;
import ph.torbevik.app.model.Withdrawal;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletReferralActivity extends AppCompatActivity {
    /**
     * Used as the log tag when the raw response body is printed in the request callback.
     */
    private static final String TAG = "WalletActivity";
    Context context;
    ActivityWalletReferralBinding binding;
    GlobalMethods gm;
    /**
     * Only the exact string "1" lets the withdraw button open the withdrawal screen. The value
     * stays "0" until the server reply or a successful bank-details result changes it.
     */
    String bank_detail_added = "0";
    /**
     * Request codes that onActivityResult uses to tell the two launched screens apart: 91 for bank
     * details and 92 for withdrawal.
     */
    int ACCOUNT_DETAILS = 91, Withdrawal_Coins = 92;
    WithdrawalAdapter sAdapter;

    /**
     * Given to the adapter in sRenderList and later cleared and refilled in place by the request
     * callback, which then calls notifyDataSetChanged.
     */
    List<Withdrawal> sList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the secondary dex files before the activity does any other setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_referral);
        context = this;
        gm = new GlobalMethods(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        GMCashAdapter essentialsPagerAdapter = new GMCashAdapter(fragmentManager, getLifecycle());
        binding.viewpager.setAdapter(essentialsPagerAdapter);
        // The tabs are added by hand rather than created from the pager, so the two listeners
        // below keep tab and page selection in step.
        binding.tablayout.addTab(binding.tablayout.newTab().setText("Transaction"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("Withdraw"));

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, so tab 0 ("Transaction") shows
                // page 0 and tab 1 ("Withdraw") shows page 1.
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This is the reverse sync. When a swipe selects a tab that is already selected,
                // the tab reaches onTabReselected, which does nothing, so the two listeners do not
                // keep calling each other.
                binding.tablayout.selectTab(binding.tablayout.getTabAt(position));
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.txtWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is "0" until the server reply arrives, so a tap made before then always
                // shows the bank-details dialog.
                if (bank_detail_added.equals("1")) {
                    Intent intent = new Intent(context, WithdrawalCoinsActivity.class);
                    // When this screen returns RESULT_OK, onActivityResult fetches the coin
                    // details again so the balance and records update.
                    startActivityForResult(intent, Withdrawal_Coins);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Bank Account Details");
                    builder.setMessage("Please update Bank Account Details for withdrawal coins.");
                    // Lets the back button or a tap outside the dialog close it, the same as
                    // Cancel.
                    builder.setCancelable(true);

                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.setPositiveButton("Update Now",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(context, BankAccountDetailsActivity.class);
                                    // When this screen returns RESULT_OK, the flag is set to "1"
                                    // locally and no new request is made.
                                    startActivityForResult(intent, ACCOUNT_DETAILS);
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            }
        });

        binding.txtRefer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ShareActivity.class);
                Bundle mBundle = new Bundle();
                // The user id comes from preferences with "" as the fallback, so when no id is
                // stored the link ends in "uid=" with nothing after it.
                mBundle.putString("url", "https://shop.example//refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", ""));
                mBundle.putString("title", "Refer & Earn");
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

        // Same share target and link as txtRefer1.
        binding.txtRefer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, ShareActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("url", "https://shop.example//refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", ""));
                mBundle.putString("title", "Refer & Earn");
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

        binding.txtEditAccountDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens bank details whatever the flag holds, and returns through the same request
                // code as the dialog's "Update Now" button.
                Intent intent = new Intent(context, BankAccountDetailsActivity.class);
                startActivityForResult(intent, ACCOUNT_DETAILS);
            }
        });

        binding.txtTotalRefer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the total-referrals count opens the referred-customers list.
                Intent intent = new Intent(context, ReferredCustomersActivity.class);
                startActivity(intent);
            }
        });

        // Both views start hidden until the callback knows whether any records exist.
        binding.rvWithdrawal.setVisibility(View.GONE);
        binding.txtMessage.setVisibility(View.GONE);
        // sAdapter has to exist before the request callback calls notifyDataSetChanged on it, so
        // the list is set up before the request starts.
        sRenderList();
        callAPIGetCoinsDetails();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Sends a "Page Browse" event 500 ms later on the main thread. Inside the lambda, this is
        // the activity, so the screen name sent is "WalletReferralActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventAttributes = new HashMap<String, Object>();
            eventAttributes.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", eventAttributes);
        }, 500);
    }

    private void callAPIGetCoinsDetails() {
        // The loader is shown first. Every exit path hides it again: the offline branch,
        // onResponse and onFailure.
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiService =
                    GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // The request runs asynchronously, and Retrofit on Android delivers this callback on
            // the main thread, so views can be changed directly here.
            apiService.get_user_coins_details(map).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    binding.layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_user_coins_details:" + response.body());
                    if (response.isSuccessful()) {
                        // The body is turned back into JSON text with Gson and then parsed with
                        // org.json. The reply must hold a "data" object with "status" and "msg",
                        // and any missing key throws into the catch below. Views changed before
                        // the throw keep their new values.
                        String innerResponse = new Gson().toJson(response.body());
                        try {
                            JSONObject responseObj = new JSONObject(innerResponse);
                            JSONObject dataObj = responseObj.getJSONObject("data");
                            String status = dataObj.getString("status");
                            String msg = dataObj.getString("msg");
                            // A status of "true" counts as success in any letter case.
                            if (status.equalsIgnoreCase("true")) {
                                String is_disable = dataObj.getString("is_disable");
                                String is_disable_msg = dataObj.getString("is_disable_msg");
                                // Unlike status, is_disable must match "true" exactly. In that
                                // case the server message replaces the withdraw and edit controls.
                                if(is_disable.equals("true")){
                                    binding.txtDisableWithdrawal.setVisibility(View.VISIBLE);
                                    binding.txtDisableWithdrawal.setText(is_disable_msg);
                                    binding.txtWithdraw.setEnabled(false);
                                    binding.txtEditAccountDetails.setVisibility(View.GONE);
                                    binding.txtWithdraw.setVisibility(View.GONE);
                                }else{
                                    binding.txtDisableWithdrawal.setVisibility(View.GONE);
                                    binding.txtEditAccountDetails.setVisibility(View.VISIBLE);
                                    binding.txtWithdraw.setVisibility(View.VISIBLE);
                                    binding.txtWithdraw.setEnabled(true);
                                }
                                String coins = dataObj.getString("coins");
                                String total_refer = dataObj.getString("total_refer");
                                String active_refer = dataObj.getString("active_refer");
                                // The server value replaces the flag on every fetch, including any
                                // "1" that onActivityResult set earlier.
                                bank_detail_added = dataObj.getString("bank_detail_added");

                                // Adds a peso sign in front of the balance, so coins "150" is
                                // shown as "₱ 150".
                                binding.txtCoins.setText("₱ " + coins);
                                binding.txtTotalRefer.setText(total_refer);
                                binding.txtActiveRefer.setText(active_refer);

                                // The list is cleared before refilling, so fetching again after a
                                // withdrawal does not duplicate the records.
                                sList.clear();
                                JSONArray mArray = dataObj.getJSONArray("records");
                                for (int i = 0; i < mArray.length(); i++) {
                                    JSONObject obj = mArray.getJSONObject(i);
                                    // Each record needs all five keys. If one is missing, a
                                    // JSONException jumps to the catch before notifyDataSetChanged
                                    // runs.
                                    sList.add(new Withdrawal(obj.getString("id"), obj.getString("amount"), obj.getString("date"),
                                            obj.getString("status"), obj.getString("color")));
                                }
                                sAdapter.notifyDataSetChanged();

                                // With zero records, the empty message takes the list's place.
                                if (sList.size() == 0) {
                                    binding.rvWithdrawal.setVisibility(View.GONE);
                                    binding.txtMessage.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rvWithdrawal.setVisibility(View.VISIBLE);
                                    binding.txtMessage.setVisibility(View.GONE);
                                }
                            } else if (!status.equalsIgnoreCase("not_found")) {
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A network or conversion failure shows the same generic error as a non-2xx
                    // reply.
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            // When offline, no request is made, so the loader is hidden right away.
            binding.layLoading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Binds sAdapter over sList with a vertical linear layout and turns off nested scrolling for
     * the list.
     */
    public void sRenderList() {
        sAdapter = new WithdrawalAdapter(sList, context);
        binding.rvWithdrawal.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvWithdrawal.setLayoutManager(layoutManager);
        binding.rvWithdrawal.setAdapter(sAdapter);
        binding.rvWithdrawal.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the flag and the data
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACCOUNT_DETAILS) {
                // Lets withdraw work right away without a new fetch. The next fetch will overwrite
                // this value.
                bank_detail_added = "1";
            } else if (requestCode == Withdrawal_Coins) {
                callAPIGetCoinsDetails();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets context to this same activity instance again on every start.
        context = this;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // If other activities sit below this one in the task, finishing returns to them. If this
        // is the task root, MainActivity is started first so that going back does not leave the
        // app.
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
