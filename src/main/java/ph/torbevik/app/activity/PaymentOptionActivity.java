/*
 * Loads the placed order's amounts on creation and lets the user pay them. onCreate fills the
 * header from the launching extras and calls callAPIOrderPayment, whose answer swaps the shown
 * total for net_payable and stores delivery_date. payNow checks the radio choices before
 * callAPIOrderPay sends orderParams plus the method and gateway. A cash answer goes straight to
 * openThankYou; an online answer starts a gateway screen for a result, and onActivityResult sends
 * RESULT_OK to the same openThankYou. delivery_date stays empty unless get_order_payment answered
 * with status true first.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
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
import ph.torbevik.app.databinding.ActivityPaymentOptionBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment of a placed order, opened by checkout, the order screens and the payment-failed screen's
 * try again (extras order_id, the display id, order_date, total_amount, from). get_order_payment
 * gives the order's amounts; the user picks cash on delivery or an online gateway and order_pay
 * answers the gateway's page: "url" for Paynamics (PaynamicsPay) and TendoPay
 * (PaymentGatewayByApi), "billease_url" for BillEase (BilleasePay). A gateway screen returns
 * RESULT_OK once the payment went through, and opens PaymentFailedActivity itself when it failed.
 */
public class PaymentOptionActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PaymentOptionActivity";
    /**
     * Request code for the gateway screens; onActivityResult acts only on this value.
     */
    int PAY_REQUEST_CODE = 98;

    ActivityPaymentOptionBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * The first three are overwritten from the extras in onCreate; delivery_date changes only on a
     * successful get_order_payment, so ThankYouActivity otherwise receives an empty delivery date.
     */
    String order_id = "", order_date = "", total_amount = "", delivery_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_option);
        context = this;
        gm = new GlobalMethods(context);

        // The screen must be started with extras; a missing key yields null, which the
        // concatenations below show as the text "null".
        Bundle bundle = getIntent().getExtras();
        order_id = bundle.getString("order_id");
        order_date = bundle.getString("order_date");
        total_amount = bundle.getString("total_amount");

        binding.txtOrderId.setText(Html.fromHtml("Order ID: <strong>" + order_id + "</strong>"));
        binding.txtTotalAmount.setText(Html.fromHtml("Total Amount: <strong>\u20b1 " + total_amount + "</strong>"));
        binding.txtPlaceOn.setText(Html.fromHtml("Placed On: <strong>" + order_date + "</strong>"));
        // Shows the launch total until get_order_payment answers, when net_payable replaces it.
        binding.txtTotalPay.setText("\u20b1 " + total_amount);

        binding.imgBack.setOnClickListener(this);
        binding.txtPayNow.setOnClickListener(this);
        // The gateways are offered only for online payment; TendoPay has its own note.
        binding.radioGroupPaymentMethod.setOnCheckedChangeListener((group, checkedId) ->
                binding.layGetwayOption.setVisibility(checkedId == R.id.rb_online ? View.VISIBLE : View.GONE));
        binding.radioGroupGetwayOption.setOnCheckedChangeListener((group, checkedId) ->
                binding.txtNoteTendoPay.setVisibility(checkedId == R.id.rb_tendopay ? View.VISIBLE : View.GONE));

        // The amounts load at once, but the pay button does not wait for them, since
        // callAPIOrderPay needs only order_id.
        callAPIOrderPayment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_pay_now:
                payNow();
                break;
        }
    }

    /**
     * Base parameters for both calls; each call gets a new map, so callAPIOrderPay can add its
     * keys without changing later requests.
     */
    public HashMap<String, String> orderParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", "YOUR_API_KEY");
        params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        params.put("order_id", order_id);
        return params;
    }

    /** The order's amounts from the server. */
    public void callAPIOrderPayment() {
        // With no connection the amounts stay as the launch extras showed them.
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        binding.layLoading.setVisibility(View.VISIBLE);
        GetInstance.getRetrofit(context).create(ApiCalls.class).get_order_payment(orderParams()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call get_order_payment:" + response.body());
                try {
                    // The body arrives as Gson's generic tree, so it is written back to JSON text
                    // for org.json to read. A missing key throws JSONException, which shows the
                    // generic error and leaves any rows already set.
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        delivery_date = data.getString("delivery_date");
                        binding.txtCartGrandTotal.setText("\u20b1 " + data.getString("cart_grand_total"));
                        // Each deduction row is shown only above zero: gm_cash "0.00" hides its
                        // row, while "25.50" shows "-₱ 25.50".
                        showAmount(binding.layGmSuperCash, binding.txtGmSuperCash, data.getString("gm_supercash"));
                        showAmount(binding.layGmCash, binding.txtGmCash, data.getString("gm_cash"));
                        binding.txtNetPayable.setText("\u20b1 " + data.getString("net_payable"));
                        // The pay total also moves to net_payable, replacing total_amount from the
                        // extras.
                        binding.txtTotalPay.setText("\u20b1 " + data.getString("net_payable"));
                    } else {
                        gm.showToast(data.getString("msg"));
                    }
                } catch (JSONException e) {
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                binding.layLoading.setVisibility(View.GONE);
                gm.showToast(getResources().getString(R.string.some_error));
            }
        });
    }

    /** Shows an amount taken off the total only when there is one. */
    void showAmount(View row, TextView text, String amount) {
        text.setText("-\u20b1 " + amount);
        // "0" or "0.00" parses to 0, which is not above zero, so the row is GONE; any positive
        // value shows it.
        row.setVisibility(Double.parseDouble(amount) > 0 ? View.VISIBLE : View.GONE);
    }

    public void payNow() {
        // -1 means no button in the group is checked. Online also needs a gateway, cash does not.
        if (binding.radioGroupPaymentMethod.getCheckedRadioButtonId() == -1) {
            gm.showToastTop("Please select payment method");
        } else if (binding.rbOnline.isChecked() && binding.radioGroupGetwayOption.getCheckedRadioButtonId() == -1) {
            gm.showToastTop("Please select payment option");
        } else {
            callAPIOrderPay();
        }
    }

    public void callAPIOrderPay() {
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        // cod and gateway are captured here and read again in the callback, so changing a radio
        // after tapping does not change where the answer leads.
        boolean cod = binding.rbCod.isChecked();
        // Checked in order: paynamics, then tendopay, and "billease" whenever neither of those is
        // checked. Cash sends an empty gateway.
        String gateway = cod ? "" : binding.rbPaynamics.isChecked() ? "paynamics" : binding.rbTendopay.isChecked() ? "tendopay" : "billease";
        HashMap<String, String> params = orderParams();
        params.put("payment_method", cod ? "cod" : "online");
        params.put("payment_gateway", gateway);
        binding.layLoading.setVisibility(View.VISIBLE);
        GetInstance.getRetrofit(context).create(ApiCalls.class).order_pay(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call order_pay:" + response.body());
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    // A refused payment leaves the screen open for another choice.
                    if (!data.getString("status").equalsIgnoreCase("true")) {
                        gm.showToastTop(data.getString("msg"));
                    } else if (cod) {
                        openThankYou();
                    } else {
                        Intent intent;
                        // The billease answer carries its page in billease_url, passed on under
                        // the same name; the other two gateways read url.
                        if (gateway.equals("billease")) {
                            intent = new Intent(context, BilleasePay.class);
                            intent.putExtra("billease_url", data.getString("billease_url"));
                        } else {
                            intent = new Intent(context, gateway.equals("paynamics") ? PaynamicsPay.class : PaymentGatewayByApi.class);
                            intent.putExtra("url", data.getString("url"));
                        }
                        // The order's extras are forwarded so the gateway screen has the same
                        // order details this screen was opened with.
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("order_date", order_date);
                        intent.putExtra("total_amount", total_amount);
                        // Waits for a result instead of finishing, so onActivityResult can
                        // continue to the thank-you page.
                        startActivityForResult(intent, PAY_REQUEST_CODE);
                    }
                } catch (JSONException e) {
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                binding.layLoading.setVisibility(View.GONE);
                gm.showToast(getResources().getString(R.string.some_error));
            }
        });
    }

    public void openThankYou() {
        // Reached both after a cash order and after a successful gateway result. finish removes
        // this screen, so back from the thank-you page does not return to it.
        Intent intent = new Intent(context, ThankYouActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("delivery_date", delivery_date);
        startActivity(intent);
        finish();
    }

    /** The gateway screens answer RESULT_OK (with "pid") when the payment went through. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves the user here to choose again.
        if (requestCode == PAY_REQUEST_CODE && resultCode == RESULT_OK) {
            openThankYou();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // When nothing lies below this screen in its task, MainActivity is started first so
        // leaving does not exit the app.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
