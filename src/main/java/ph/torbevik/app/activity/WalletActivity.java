/*
 * Shows the user's wallet: two peso balances loaded from the wallet-details endpoint, a
 * credit-coupon form, and entry points to the withdrawal and bank-account screens. onCreate wires
 * the click handlers, attaches an empty withdrawal list and then loads the balances. A successful
 * coupon or withdrawal calls the same loader again, so the shown balances are refreshed. The
 * preference flag "wallet_redirect" records that the screen was entered after login, and it
 * decides whether back sends the user to a fresh MainActivity task. Bank details count as added
 * only when the bank-account screen returns RESULT_OK during this activity's lifetime.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.WithdrawalAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityWalletBinding;
import ph.torbevik.app.model.Withdrawal;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {
    private static final String TAG = "WalletActivity";
    ActivityWalletBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * Set to "1" when the stored redirect flag was "1" on creation; backPress then restarts
     * MainActivity as a new, cleared task instead of calling goBack.
     */
    String wallet_Redirect="0";
    WithdrawalAdapter sAdapter;
    /**
     * Starts at "0" on every creation and becomes "1" only in onActivityResult after the
     * bank-account screen reports RESULT_OK, so a new instance always shows the bank-details
     * prompt before withdrawal.
     */
    String bank_detail_added ="0";
    LinearLayout applycoupon;
    EditText et_coupon;
    /**
     * Request codes that tell onActivityResult which of the two launched screens is returning.
     */
    int ACCOUNT_DETAILS = 91,Withdrawal_Coins=92;
    /**
     * Backing list given to WithdrawalAdapter in sRenderList; the adapter holds this same list
     * instance.
     */
    List<Withdrawal> sList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so classes in secondary dex files can be loaded during
        // the rest of setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        context = this;
        gm = new GlobalMethods(context);
        applycoupon = findViewById(R.id.applycoupon);
        et_coupon = findViewById(R.id.et_coupon);

        // The flag is consumed here: it is read, then reset to "0", so only this one visit gets
        // the redirect-home behaviour on back.
        if(PreferenceConnector.readString(getApplicationContext(),"wallet_redirect","").equals("1")) {
            wallet_Redirect = "1";
            PreferenceConnector.writeString(getApplicationContext(),"wallet_redirect","0");
        }
        // Without a login, this sets the flag that a later creation of this screen will consume
        // and then opens login. This activity is not finished, so setup and the balance request
        // still run with the stored user_id, which defaults to "".
        if(!PreferenceConnector.readBoolean(context,"is_login",false)){
            PreferenceConnector.writeString(context,"wallet_redirect","1");
            Intent iRegister = new Intent(context, LoginActivity.class);
            Bundle b_register = new Bundle();
            b_register.putString("mobile","");
            iRegister.putExtras(b_register);
            startActivity(iRegister);
        }

        binding.applycoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here; any other text, including spaces, is sent
                // to the server as typed.
                if (et_coupon.getText().toString().equals("")) {
                    gm.showToast("Please Enter a valid Code");
                } else {
                    applycoupon();
                }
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
                // Without confirmed bank details, a dialog offers the bank screen. It uses the
                // same ACCOUNT_DETAILS request code, so a successful return sets bank_detail_added
                // and the next tap goes straight to withdrawal.
                if(bank_detail_added.equals("1")){
                    Intent intent = new Intent(context, WithdrawalCoinsActivity.class);
                    // A RESULT_OK from this screen makes onActivityResult reload the balances.
                    startActivityForResult(intent,Withdrawal_Coins);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle("Bank Account Details");
                    builder.setMessage("Please update Bank Account Details for withdrawal coins.");

                    builder.setCancelable(true);
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.setPositiveButton(
                            "Update Now",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(context, BankAccountDetailsActivity.class);
                                    startActivityForResult(intent,ACCOUNT_DETAILS);
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            }
        });
        binding.card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WalletUserActivity.class);
                startActivity(intent);
            }
        });
        binding.card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WalletReferralActivity.class);
                startActivity(intent);
            }
        });
        binding.txtEditAccountDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BankAccountDetailsActivity.class);
                startActivityForResult(intent,ACCOUNT_DETAILS);
            }
        });

        // Both views start hidden, and neither is made visible again in this class.
        binding.rvWithdrawal.setVisibility(View.GONE);
        binding.txtMessage.setVisibility(View.GONE);
        sRenderList();
        callAPIGetCoinsDetails();
        trackScreenViewed();
    }
    /**
     * Sends a "Page Browse" event after a 500 ms delay on the main looper. The screen name is the
     * runtime simple class name, for example "WalletActivity".
     */
    private void trackScreenViewed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            HashMap<String, Object> map = new HashMap<>();
            String screenName = this.getClass().getSimpleName();
            map.put("screen_name", screenName);
            SmartechHelper.trackEvent(this, "Page Browse", map);

        }, 500);
    }

    /**
     * Hides the content and shows the spinner before the request. The content reappears only when
     * status is "true" or "not_found". Any other status, an HTTP error, a parse error or no
     * connection leaves the scroll view hidden, with only a toast shown.
     */
    private void callAPIGetCoinsDetails() {
        binding.scrollView.setVisibility(View.GONE);
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context,"user_id",""));
            apiCalls.get_wallet_details(map).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    binding.layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_wallet_details:" + response.body());
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        // The raw Callback gives the body as an Object. It is turned back into
                        // JSON text with Gson and parsed with org.json to reach the nested "data"
                        // object. A missing key throws JSONException, which ends in the generic
                        // error toast.
                        String data = gson.toJson(response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            JSONObject jsonData = jsonObject.getJSONObject("data");

                            String status = jsonData.getString("status");
                            String msg = jsonData.getString("msg");

                            // The status is compared without regard to case. On "true",
                            // user_wallet goes to txtTotalRefer and coins to txtActiveRefer, each
                            // prefixed with the peso sign; for example, user_wallet "120" shows "₱
                            // 120".
                            if (status.equalsIgnoreCase("true")) {
                                String coins = jsonData.getString("coins");
                                String user_wallet = jsonData.getString("user_wallet");

                                binding.txtTotalRefer.setText("\u20B1 " +user_wallet);
                                binding.txtActiveRefer.setText("\u20B1 " +coins);

                                binding.scrollView.setVisibility(View.VISIBLE);
                            } else if (status.equalsIgnoreCase("not_found")) {
                                // "not_found" shows the content without touching the labels, so
                                // they keep whatever text they already had.
                                binding.scrollView.setVisibility(View.VISIBLE);
                            } else {
                                // For any other status the server's msg is shown as a top toast,
                                // and the content stays hidden.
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
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            binding.layLoading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Sends the typed coupon with the stored user_id. Unlike the balance loader, it leaves the
     * scroll view's visibility unchanged, and the spinner is hidden on every path.
     */
    private void applycoupon() {
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            map.put("coupon", et_coupon.getText().toString());
            apiCalls.apply_credit_coupon(
                    map).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    binding.layLoading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_wallet_details:" + response.body());
                    if (response.isSuccessful()) {
                        binding.layLoading.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        String data = gson.toJson(response.body());
                        try {
                            // The response is parsed the same way as in callAPIGetCoinsDetails:
                            // the "data" object must hold both "status" and "msg", or the generic
                            // error toast is shown.
                            JSONObject jsonObject = new JSONObject(data);
                            JSONObject jsonData = jsonObject.getJSONObject("data");

                            String status = jsonData.getString("status");
                            String msg = jsonData.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // The success dialog cannot be cancelled, so Ok is the only way
                                // out. Ok clears the coupon field and reloads the balances.
                                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setTitleText("Success");
                                pDialog.setContentText(msg);
                                pDialog.setConfirmText("Ok");
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        et_coupon.setText("");
                                        // The reload hides the scroll view until its own response
                                        // arrives.
                                        callAPIGetCoinsDetails();
                                    }
                                });
                                pDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    pDialog.show();
                            } else {
                                // A rejected coupon shows the server's msg and leaves the typed
                                // code in the field for editing.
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
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            binding.layLoading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * The list is laid out vertically with fixed size. Nested scrolling is off, so it moves with
     * the enclosing scroll view rather than scrolling on its own.
     */
    public void sRenderList() {
        sAdapter = new WithdrawalAdapter(sList,context);
        binding.rvWithdrawal.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvWithdrawal.setLayoutManager(layoutManager);
        binding.rvWithdrawal.setAdapter(sAdapter);
        binding.rvWithdrawal.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. ACCOUNT_DETAILS only sets the bank flag, while
        // Withdrawal_Coins reloads the balances so the deducted coins are shown.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==ACCOUNT_DETAILS){
                bank_detail_added = "1";
            }
            else if(requestCode==Withdrawal_Coins){
                callAPIGetCoinsDetails();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        context = this;
    }
    @Override
    public void onBackPressed() {
        // backPress runs first, and super.onBackPressed then finishes this activity. On the
        // redirect path, MainActivity has already been started with NEW_TASK and CLEAR_TASK, which
        // removes the old task's activities.
        backPress();
        super.onBackPressed();
    }

    public void backPress() {
        // On the redirect path, the fresh task leaves login and earlier screens off the back
        // stack. In every other case, the back key behaves like the toolbar back arrow.
        if(wallet_Redirect.equals("1")){
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            goBack();
        }
    }

    /**
     * When this is the task root, MainActivity is opened before finishing so the app does not
     * close. Otherwise finishing alone reveals the previous screen.
     */
    public void goBack() {
        if(!isTaskRoot()){
            finish();
        }else{
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
