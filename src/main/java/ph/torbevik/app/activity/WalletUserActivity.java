/*
 * Shows the user's wallet balance and transaction list, with withdrawal, bank-details editing and
 * refer-and-earn actions. onCreate sets the click handlers, binds an empty list and starts the
 * wallet-details request. The callback fills the balance, refills the shared list and decides
 * whether the scroll view is shown. Unlike the referral wallet, this class never reads the bank
 * flag from the server: only a successful bank-details result changes it. Results from the
 * withdrawal and bank screens return through onActivityResult.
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
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.TransactionAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityWalletUserBinding;
import ph.torbevik.app.model.TransactionModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletUserActivity extends AppCompatActivity {
    private static final String TAG = "WalletActivity";
    Context context;
    ActivityWalletUserBinding binding;
    GlobalMethods gm;
    /**
     * Starts at "0" and changes only in onActivityResult. Until a bank-details screen returns
     * RESULT_OK in this activity instance, the withdraw button shows the dialog.
     */
    String bank_detail_added = "0";
    /**
     * Request codes 91 (bank details) and 92 (withdrawal) are matched in onActivityResult.
     */
    int ACCOUNT_DETAILS = 91, Withdrawal_Coins = 92;
    TransactionAdapter sAdapter;

    /**
     * The same list instance is handed to the adapter and later refilled in place by the callback
     * before notifyDataSetChanged.
     */
    List<TransactionModel> sList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_user);
        context = this;
        gm = new GlobalMethods(context);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.txtWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "1" opens the withdrawal screen. Any other value shows the
                // prompt to add bank details.
                if (bank_detail_added.equals("1")) {
                    Intent intent = new Intent(context, WithdrawalCoinsActivity.class);
                    // A RESULT_OK return triggers a new wallet fetch through onActivityResult.
                    startActivityForResult(intent, Withdrawal_Coins);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Bank Account Details");
                    builder.setMessage("Please update Bank Account Details for withdrawal coins.");
                    // The dialog can be closed with back or an outside tap, as well as with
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
                                    // A RESULT_OK return sets the flag to "1", so the next
                                    // withdraw tap goes straight through.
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
                Intent mIntent = new Intent(context, CustomWebActivity.class);
                Bundle mBundle = new Bundle();
                // The link comes from the stored user id, or "" when none is saved, and opens in
                // CustomWebActivity.
                mBundle.putString("url", "https://shop.example//refer-and-earn?uid=" + PreferenceConnector.readString(context, "user_id", ""));
                mBundle.putString("title", "Refer & Earn");
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
            }
        });

        binding.txtRefer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and link as txtRefer1.
                Intent mIntent = new Intent(context, CustomWebActivity.class);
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
                Intent intent = new Intent(context, BankAccountDetailsActivity.class);
                // Always opens bank details, and shares its request code with the dialog's "Update
                // Now" button.
                startActivityForResult(intent, ACCOUNT_DETAILS);
            }
        });

        // Both stay hidden until the callback knows whether any transactions exist.
        binding.rvWithdrawal.setVisibility(View.GONE);
        binding.txtMessage.setVisibility(View.GONE);
        // Creates sAdapter before the request starts, because the callback calls
        // notifyDataSetChanged on it.
        sRenderList();
        callAPIGetCoinsDetails();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        // Posts the "Page Browse" event 500 ms later with the screen name "WalletUserActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> eventAttributes = new HashMap<String, Object>();
            eventAttributes.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", eventAttributes);
        }, 500);
    }

    private void callAPIGetCoinsDetails() {
        // The whole content is hidden during loading. It is shown again only when the status is
        // "true" or "not_found", so errors, failures and the offline path leave only the toast.
        binding.scrollView.setVisibility(View.GONE);
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiService =
                    GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // Retrofit delivers this callback on the main thread, so the views below are changed
            // directly.
            apiService.get_wallet_details(map).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    binding.layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_wallet_details:" + response.body());
                    if (response.isSuccessful()) {
                        // Re-serialises the body with Gson and parses it with org.json. A missing
                        // "data", "status" or "msg" throws into the catch and shows the generic
                        // error.
                        String innerResponse = new Gson().toJson(response.body());
                        try {
                            JSONObject responseObj = new JSONObject(innerResponse);
                            JSONObject dataObj = responseObj.getJSONObject("data");
                            String status = dataObj.getString("status");
                            String msg = dataObj.getString("msg");
                            // Success is a case-insensitive "true".
                            if (status.equalsIgnoreCase("true")) {
                                String user_wallet = dataObj.getString("user_wallet");
                                // Adds a peso sign in front of the balance, so user_wallet "75.50"
                                // is shown as "₱ 75.50".
                                binding.txtCoins.setText("₱ " + user_wallet);
                                binding.scrollView.setVisibility(View.VISIBLE);

                                // The list is cleared first so that fetching again after a
                                // withdrawal replaces the old rows instead of adding to them.
                                sList.clear();
                                JSONArray mArray = dataObj.getJSONArray("records");
                                for (int i = 0; i < mArray.length(); i++) {
                                    JSONObject obj = mArray.getJSONObject(i);
                                    // Each row needs six keys, including "order_id". A missing key
                                    // throws before notifyDataSetChanged runs.
                                    sList.add(new TransactionModel(obj.getString("id"), obj.getString("amount"), obj.getString("date"),
                                            obj.getString("status"), obj.getString("color"), obj.getString("order_id")));
                                }
                                sAdapter.notifyDataSetChanged();

                                // An empty result shows the message in place of the list.
                                if (sList.size() == 0) {
                                    binding.rvWithdrawal.setVisibility(View.GONE);
                                    binding.txtMessage.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rvWithdrawal.setVisibility(View.VISIBLE);
                                    binding.txtMessage.setVisibility(View.GONE);
                                }
                            } else if (status.equalsIgnoreCase("not_found")) {
                                binding.scrollView.setVisibility(View.VISIBLE);
                            } else {
                                // Any other status shows the server's message while the content
                                // stays hidden.
                                gm.showToastTop(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // A non-2xx reply shows the generic error, and the content stays hidden.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // On failure the loader is hidden, but the content stays hidden as well.
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            binding.layLoading.setVisibility(View.GONE);
            // When offline, no request is sent, so the loader is hidden immediately.
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    public void sRenderList() {
        sAdapter = new TransactionAdapter(sList, context);
        binding.rvWithdrawal.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvWithdrawal.setLayoutManager(layoutManager);
        binding.rvWithdrawal.setAdapter(sAdapter);
        // Unlike the referral wallet, this list keeps nested scrolling on.
        binding.rvWithdrawal.setNestedScrollingEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACCOUNT_DETAILS) {
                // This is the only place in this class that sets the flag to "1".
                bank_detail_added = "1";
            } else if (requestCode == Withdrawal_Coins) {
                callAPIGetCoinsDetails();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets context to this same instance again on each start.
        context = this;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // Finishes back to the previous activity. If this is the task root, MainActivity is opened
        // first so the app does not close.
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
