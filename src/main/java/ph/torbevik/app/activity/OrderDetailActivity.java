/*
 * Shows one order's details and lets the user cancel the order, pay for it or start a refill. The
 * order id comes from the intent extras or from the last segment of an order deep link. onCreate
 * binds the views, attaches an empty product adapter and hides the content behind a progress bar,
 * then callAPIItemList sends the order_detail request; its callback fills the summary, payment,
 * coupon, prescription and product views. The content is shown only when at least one product
 * comes back. The cancel dialog passes its reason to cancelOrderAPI, which updates the displayed
 * status without reloading, while the id field and the thankyou flag are shared by the detail,
 * cancel, refill and back paths.
 */
package ph.torbevik.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CheckoutPresImageAdapter;
import ph.torbevik.app.adapter.OrderItemAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityOrderDetailBinding;
import ph.torbevik.app.model.CartModel;
import ph.torbevik.app.model.PresImageModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener for the back arrow and the loading layout, so onClick
 * dispatches on the clicked view's id.
 */
public class OrderDetailActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Tag for the request, parameter and response logging done by both API methods.
     */
    private static final String TAG = "OrderDetailActivity";
    /**
     * Bound once in loadProduct to cartModels; later responses refill that same list and notify
     * this adapter instead of creating a new one.
     */
    OrderItemAdapter homeNews_Adapter;
    TextView txt_pay_now,txt_order_id,txt_order_status,txt_delivery_date,txt_place_on,txt_payment,txt_total_amount,txt_payment_status,txt_coupon_msg,txt_coupon_save_msg, txt_patient, txt_address;
    ImageView img_gender,img_back;
    Bundle bundle;
    RecyclerView recycler_view_cart;
    /**
     * Backing list shared with homeNews_Adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    List<CartModel> cartModels = new ArrayList<>();
    /**
     * id is the order key from the extras or the deep link, sent as "id" for details and as
     * "display_id" for cancelling; address_id, coupon and payment_method are sent unchanged with
     * the detail request.
     */
    String id="",patient="",patient_id="",address="",payment_method="online",coupon="",address_id="",str_oid="";
    TextView txt_error_msg,txt_cart_sub_total,txt_cart_tax,txt_cart_delivery_charge,txt_cart_grand_total,txt_cart_coupon_discount,txt_cart_grand_total_after_coupon;
    TextView txt_label_cart_grand_total,txt_label_cart_grand_total_after_coupon;
    TextView txt_title;
    LinearLayout lay_main; //continue
    Context context;
    GlobalMethods gm;
    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    RelativeLayout lay_coupon_discount,lay_grand_total_after_coupon;
    TextView txt_refill_required,txt_refill_date;
    CardView card_view_refill;
    TextView txt_refil;
    /**
     * Taken from the "thankyou" extra; "1" makes back restart the main screen in a new task, and a
     * deep link resets it to empty.
     */
    String thankyou="";
    ActivityOrderDetailBinding binding;


    /**
     * Captured from a successful detail response so the pay-now click can forward them to the
     * payment screen; they stay empty until such a response arrives.
     */
    String order_id="";
    String order_date="";
    String total_amount="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; the findViewById calls in init depend on this
        // content view already being set.
        binding = (DataBindingUtil.setContentView(this, R.layout.activity_order_detail));

        context=this;
        gm=new GlobalMethods(context);
        // getExtras returns null when the launching intent carried no extras, so id and thankyou
        // then keep their empty defaults; getString gives null for a key that is absent.
        bundle = getIntent().getExtras();
        if(bundle != null)
        {
            id=bundle.getString("id");
            thankyou=bundle.getString("thankyou");
        }

        // A deep link takes precedence over the extras because this check runs afterwards and
        // overwrites id and thankyou.
        Uri data = getIntent().getData();
        System.out.println("deeplinkingcallback   :- "+data);
        if (data != null && data.toString().startsWith("getmedsapp://order"))
        {
            // the order id is the last path segment of the deep link
            String url=data.toString();
            // Everything after the final slash becomes the id: for a link ending in /order/12345,
            // lastIndexOf finds the last slash, start points one past it, and the substring is
            // 12345.
            int start = url.lastIndexOf("/") + 1;
            String deeplinkID =  url.substring(start);
            Log.i(TAG, "deeplinkingcallback deepLinkID: " + deeplinkID);
            id=deeplinkID;
            // Clearing thankyou makes back from a deep-link launch go through goBack instead of
            // restarting the main screen.
            thankyou="";
        }

        // init has to run before listener, which uses img_back and lay_loading as found in init.
        init();
        listener();


        // Cancelling always goes through the dialog, which collects a reason before any request is
        // sent.
        binding.txtCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogOrderCancel();
            }
        });

        txt_title.setText("Order Details");

        // The adapter must exist before the detail request starts, because the response callback
        // calls notifyDataSetChanged on it.
        loadProduct();

        // The content stays hidden and the progress bar visible until the detail callback decides
        // what to reveal.
        lay_main.setVisibility(View.GONE);
        progressBarLoading.setVisibility(View.VISIBLE);


        callAPIItemList();
        // Independent of the request; the screen-view event fires half a second later whatever the
        // load's outcome.
        trackScreenViewed();
    }

    /**
     * Sends the cancel request for the current order with the typed reason while the dialog's
     * buttons are swapped for a spinner. Every outcome (success, server refusal, HTTP error, call
     * failure, no network) restores the buttons. Only a status of true closes the dialog and marks
     * the order cancelled on screen; otherwise the dialog stays open so the user can try again.
     */
    public void cancelOrderAPI(String order_cancel_reason, LinearLayout lay_btns, SpinKitView spin_kit,AlertDialog alert){
        lay_btns.setVisibility(View.GONE);
        spin_kit.setVisibility(View.VISIBLE);

        // Connectivity is checked first; without a connection no request is made and only the
        // network error toast appears.
        if (new GlobalMethods(context).isConnectingToInternet())
        {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id",""));
            // The same id used to load the details is sent here under the display_id key.
            map.put("display_id", id);
            map.put("order_cancel_reason", order_cancel_reason);

            Call call = service.cancel_order(map);
            call.enqueue(new Callback()
            {
                @Override
                public void onResponse(Call call, Response response)
                {
                    // The buttons come back before the body is inspected, so any error below still
                    // leaves the dialog usable.
                    lay_btns.setVisibility(View.VISIBLE);
                    spin_kit.setVisibility(View.GONE);

                    Log.d(TAG, "API Call cancel_order:" + response.body());
                    if (response.isSuccessful())
                    {
                        // Retrofit's parsed body is serialised back to JSON with Gson so org.json
                        // can read it; a missing data, status or msg key throws JSONException and
                        // ends in the generic error toast.
                        String strResponse = new Gson().toJson(response.body());
                        try
                        {
                            JSONObject jobj = new JSONObject(strResponse);
                            JSONObject object = jobj.getJSONObject("data");
                            String status = object.getString("status");
                            String msg = object.getString("msg");
                            if (status.equalsIgnoreCase("true"))
                            {
                                // The screen is updated in place rather than reloaded: the cancel
                                // button disappears, and the status text and cancel time match
                                // what the detail load shows when order_cancel is 1.
                                alert.dismiss();
                                gm.showToast(msg);
                                binding.txtCancelOrder.setVisibility(View.GONE);
                                txt_order_status.setText("Cancelled");
                                txt_order_status.setTextColor(Color.parseColor("#FF5722"));

                                binding.layOrderCancelTime.setVisibility(View.VISIBLE);
                                // The cancel time is read from this cancel response, not from the
                                // earlier detail response.
                                binding.txtOrderCancelTime.setText(object.getString("order_cancel_time"));

                            }
                            else
                            {
                                // A false status keeps the dialog open and shows the server's own
                                // message.
                                gm.showToastTop(msg);
                            }
                        }
                        catch (JSONException e)
                        {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    }
                    else
                    {
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_btns.setVisibility(View.VISIBLE);
                    spin_kit.setVisibility(View.GONE);

                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        }
        else {
            lay_btns.setVisibility(View.VISIBLE);
            spin_kit.setVisibility(View.GONE);

            gm.showToastTop(getResources().getString(R.string.network_error));
        }

    }

    /**
     * Posts the event on the main looper after 500 ms, with screen_name set to the class's simple
     * name, OrderDetailActivity.
     */
    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String,Object> map=new HashMap<>();
            map.put("screen_name",getClass().getSimpleName());
            SmartechHelper.trackEvent(OrderDetailActivity.this,"Page Browse",map);
        },500);

    }

    /**
     * Looks up the views not reached through the binding and wires the refill button; it relies on
     * setContentView having run first.
     */
    public void init()
    {
        txt_order_id = (TextView) findViewById(R.id.txt_order_id);
        txt_pay_now = (TextView) findViewById(R.id.txt_pay_now);
        txt_order_status = (TextView) findViewById(R.id.txt_order_status);
        txt_place_on = (TextView) findViewById(R.id.txt_place_on);
        txt_delivery_date = (TextView) findViewById(R.id.txt_delivery_date);
        txt_payment = (TextView) findViewById(R.id.txt_payment);
        txt_total_amount = (TextView) findViewById(R.id.txt_total_amount);
        txt_payment_status = (TextView) findViewById(R.id.txt_payment_status);
        img_gender = (ImageView) findViewById(R.id.img_gender);
        txt_coupon_msg = (TextView) findViewById(R.id.txt_coupon_msg);
        txt_coupon_save_msg = (TextView) findViewById(R.id.txt_coupon_save_msg);
        recycler_view_cart = (RecyclerView) findViewById(R.id.recycler_view_cart);
        txt_patient = (TextView) findViewById(R.id.txt_patient);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_refill_required = (TextView) findViewById(R.id.txt_refill_required);
        txt_refill_date = (TextView) findViewById(R.id.txt_refill_date);
        card_view_refill = (CardView) findViewById(R.id.card_view_refill);
        progressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        txt_error_msg = (TextView) findViewById(R.id.txt_error_msg);
        txt_cart_sub_total = (TextView) findViewById(R.id.txt_cart_sub_total);
        txt_cart_tax = (TextView) findViewById(R.id.txt_cart_tax);
        txt_cart_delivery_charge = (TextView) findViewById(R.id.txt_cart_delivery_charge);
        txt_cart_grand_total = (TextView) findViewById(R.id.txt_cart_grand_total);
        txt_cart_coupon_discount = (TextView) findViewById(R.id.txt_cart_coupon_discount);
        txt_cart_grand_total_after_coupon = (TextView) findViewById(R.id.txt_cart_grand_total_after_coupon);
        txt_label_cart_grand_total = (TextView) findViewById(R.id.txt_label_cart_grand_total);
        txt_label_cart_grand_total_after_coupon = (TextView) findViewById(R.id.txt_label_cart_grand_total_after_coupon);
        txt_refil = (TextView) findViewById(R.id.txt_refil);

        img_back=(ImageView) findViewById(R.id.img_back);
        lay_loading=(LinearLayout) findViewById(R.id.lay_loading);
        lay_coupon_discount = (RelativeLayout) findViewById(R.id.lay_coupon_discount);
        lay_grand_total_after_coupon = (RelativeLayout) findViewById(R.id.lay_grand_total_after_coupon);



        // A refill starts the refill checkout with this order's id and an empty "buy_product".
        txt_refil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id is read when the click happens, so the refill screen receives the same order
                // id the details were loaded with.
                Intent in = new Intent(context, RefillCheckoutActivity.class);
                Bundle bb = new Bundle();
                bb.putString("refill_order_id", id);
                bb.putString("buy_product", "");
                in.putExtras(bb);
                context.startActivity(in);
            }
        });
    }

    /**
     * Both views send their clicks to this activity's onClick.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Only the back arrow has a case; it goes through viewHome so the thankyou flag decides
        // where back leads.
        switch (view.getId()) {
            case R.id.img_back:
                viewHome();
                break;


        }
    }

    /**
     * Binds homeNews_Adapter to cartModels. A GridLayoutManager with one span and vertical
     * orientation lays the items out as a single column, and with nested scrolling off the list
     * scrolls along with its parent instead of on its own.
     */
    public void loadProduct()
    {
        homeNews_Adapter = new OrderItemAdapter(cartModels, context,OrderDetailActivity.this);
        recycler_view_cart.setAdapter(homeNews_Adapter);
        GridLayoutManager horizontalLayoutManagaer = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_cart.setLayoutManager(horizontalLayoutManagaer);
        recycler_view_cart.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the order's details and, when the status is true, fills the whole screen from the
     * response. Every outcome first hides the loader, the error text and the content. Only a
     * successful parse with at least one product shows the content again, through
     * showHideContinueButton. Parse errors, HTTP errors and call failures show the generic toast
     * suffixed with 1, 2 or 3 respectively, which tells apart where the load stopped.
     */
    public void callAPIItemList()
    {
        if (new GlobalMethods(context).isConnectingToInternet())
        {
            ApiCalls service = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id",""));
            map.put("address_id", address_id);
            map.put("coupon", coupon);
            map.put("payment_method", payment_method);
            map.put("id", id);

            Call call = service.order_detail(map);
            Log.d(TAG, "API Call order_detail url:https://pharmacy.example/api_v8/order_detail");
            // Builds a log of the request parameters, one key:value per line, leaving api_key out;
            // HashMap iteration order is not fixed, so the lines may come in any order.
            String str_params = "";
            for (Map.Entry mapEntry : map.entrySet())
            {
                if (!"api_key".equals(mapEntry.getKey()))
                    str_params += mapEntry.getKey() + ":" + mapEntry.getValue() + "\n";
            }
            Log.d(TAG, "API Call order_detail parameters:\n" + str_params + "\n");

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Resetting every state view first lets each branch below show only what
                    // applies to it.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    Log.d(TAG, "API Call order_detail Response:" + response.body());

                    if (response.isSuccessful()) {
                        // Same Gson round trip as in cancelOrderAPI: the parsed body is serialised
                        // again and read with org.json.
                        String strResponse = new Gson().toJson(response.body());
                        try {
                            JSONObject object = new JSONObject(strResponse);
                            JSONObject data = object.getJSONObject("data");

                            String status = data.getString("status");
                            String msg = data.getString("msg");
                            if (status.equalsIgnoreCase("true")) {
                                // order_detail holds the per-order fields, while the product rows
                                // and cart totals sit directly under data.
                                JSONObject order_detail = data.getJSONObject("order_detail");

                                //--------------------membership---------------------

                                String cashback_redeem = order_detail.getString("cashback_redeem");
                                String cashback_value = order_detail.getString("cashback_value");
                                // The amounts are parsed as floats only to decide visibility; the
                                // shown text is the server's own string, so "12.50" appears as
                                // given. A value above zero shows its row, and zero or less hides
                                // it.
                                float cashback_value_float = Float.parseFloat(order_detail.getString("cashback_value"));


                                String membership_discount = order_detail.getString("membership_discount");
                                float membership_discount_float = Float.parseFloat(order_detail.getString("membership_discount"));

                                String membership_cashback = order_detail.getString("membership_cashback");
                                float membership_cashback_float = Float.parseFloat(order_detail.getString("membership_cashback"));

                                if(membership_discount_float > 0)
                                {
                                    binding.layMembershipDiscount.setVisibility(View.VISIBLE);
                                    binding.txtMembershipDicount.setText("₱ " + membership_discount);
                                }
                                else
                                {
                                    binding.layMembershipDiscount.setVisibility(View.GONE);
                                }

                                if(membership_cashback_float > 0)
                                {
                                    binding.layMembershipCashback.setVisibility(View.VISIBLE);
                                    binding.txtMembershipCashback.setText("₱ " + membership_cashback);
                                }
                                else
                                {
                                    binding.layMembershipCashback.setVisibility(View.GONE);
                                }

                                if(cashback_value_float > 0)
                                {
                                    binding.layCashback.setVisibility(View.VISIBLE);
                                    binding.txtCashback.setText("₱ " + cashback_value);
                                }
                                else
                                {
                                    binding.layCashback.setVisibility(View.GONE);
                                }

                                // Redeemed cashback only recolours the label and the amount; the
                                // row's visibility was already set from cashback_value above.
                                if(cashback_redeem.equals("1"))
                                {
                                    binding.labelCashback.setText("Cashback Redeemed:");
                                    binding.labelCashback.setTextColor(
                                            Color.parseColor("#61A644"));
                                    binding.txtCashback.setTextColor(
                                            Color.parseColor("#61A644"));
                                }

                                // Stored in fields so the pay-now listener registered further down
                                // can forward them.
                                order_id = order_detail.getString("display_id");
                                order_date = order_detail.getString("created");
                                total_amount = order_detail.getString("grand_total");

                                txt_refill_required.setText(order_detail.getString("refill"));
                                txt_refill_date.setText(order_detail.getString("refill_date"));

                                // Only the exact text "Yes" shows the refill button and the refill
                                // row; tapping the row opens an informational dialog that has just
                                // a Close button.
                                if (order_detail.getString("refill").equals("Yes")) {
                                    txt_refil.setVisibility(View.VISIBLE);
                                    binding.layRefill.setVisibility(View.VISIBLE);
                                    binding.layRefill.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            androidx.appcompat.app.AlertDialog.Builder builder =
                                                    new androidx.appcompat.app.AlertDialog.Builder(context);
                                            builder.setTitle("Refill");
                                            builder.setMessage("You have opted refill on this order.");



                                            builder.setCancelable(true);

                                            builder.setNegativeButton("Close",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int which) {

                                                            dialog.cancel();
                                                        }
                                                    });


                                            androidx.appcompat.app.AlertDialog alert11 =
                                                    builder.create();

                                            alert11.show();
                                        }
                                    });
                                }
                                else
                                {
                                    txt_refil.setVisibility(View.GONE);
                                    binding.layRefill.setVisibility(View.GONE);
                                }

                                txt_order_id.setText(order_detail.getString("display_id"));
                                // The server's status text is set here and replaced by Cancelled
                                // further down when order_cancel is 1, so this line has to stay
                                // before that check.
                                txt_order_status.setText(order_detail.getString("status"));
                                txt_place_on.setText(order_detail.getString("created"));
                                txt_delivery_date.setText(order_detail.getString("delivery_date"));
                                txt_payment.setText(order_detail.getString("payment_mode"));
                                txt_total_amount.setText("₱ " + order_detail.getString("grand_total"));

                                txt_payment_status.setText(order_detail.getString("payment_status"));

                                String wallet_amount_paid = order_detail.getString("wallet_amount_paid");


                                String wallet_used = order_detail.getString("gm_supercash");
                                String gm_cash_used = order_detail.getString("gm_cash");


                                // Only the exact string "0.00" hides the wallet row; any other
                                // text, including "0", shows the row with the amount after a minus
                                // sign, so "150.00" appears as a deduction of 150.00.
                                if(wallet_used.equals("0.00"))
                                {
                                    binding.layWallet.setVisibility(View.GONE);
                                }
                                else
                                {
                                    binding.layWallet.setVisibility(View.VISIBLE);
                                    binding.txtWalletAmount.setText("-₱ " + wallet_used);
                                }


                                // Same rule for the gm_cash amount: only the exact text "0.00"
                                // hides its row.
                                if(gm_cash_used.equals("0.00"))
                                {
                                    binding.layGmCash.setVisibility(View.GONE);
                                }
                                else
                                {
                                    binding.layGmCash.setVisibility(View.VISIBLE);
                                    binding.txtGetmedsCashAmount.setText("-₱ " + gm_cash_used);
                                }

                                String is_cancel = order_detail.getString("is_cancel");
                                String order_cancel = order_detail.getString("order_cancel");

                                // An order_cancel of "1" applies the same cancelled styling as a
                                // successful cancelOrderAPI call and shows the cancel time from
                                // this response.
                                if(order_cancel.equals("1"))
                                {
                                    txt_order_status.setText("Cancelled");
                                    txt_order_status.setTextColor(Color.parseColor("#FF5722"));

                                    binding.layOrderCancelTime.setVisibility(View.VISIBLE);
                                    binding.txtOrderCancelTime.setText(order_detail.getString("order_cancel_time"));
                                }

                                String free_doctor_consult = order_detail.getString("free_doctor_consult");

                                // Only "1" shows the free consultation row; every other value
                                // hides it.
                                if(free_doctor_consult.equals("1"))
                                {
                                    binding.layFreeDoctorConsult.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    binding.layFreeDoctorConsult.setVisibility(View.GONE);
                                }

                                txt_patient.setText(order_detail.getString("patient_name"));
                                txt_address.setText(order_detail.getString("address"));
                                // Stored in fields that presShow reads; prescription images are
                                // listed only when both the id and the image list are non-empty.
                                pres_id = order_detail.getString("prescription_id");
                                pres = order_detail.getString("prescription");
                                if (!pres_id.equals("") && !pres.equals(""))
                                {
                                    presShow();
                                }
                                // Male, Female and Other each choose a drawable; any other value
                                // leaves the image that the layout already had.
                                if (order_detail.getString("patient_gender").equals("Male"))
                                {
                                    img_gender.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gender_man));
                                }
                                else
                                {
                                    if (order_detail.getString("patient_gender").equals("Female"))
                                    {
                                        img_gender.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gender_woman));
                                    }
                                    else
                                    {
                                        if (order_detail.getString("patient_gender").equals("Other"))
                                        {
                                            img_gender.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gender_other));
                                        }
                                    }
                                }

                                // Cleared before refilling so a repeated load does not duplicate
                                // rows. Each product supplies id, name, quantity, price and
                                // sub_total, and the other CartModel arguments are passed empty.
                                cartModels.clear();
                                JSONArray jsonArray = data.getJSONArray("products");
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jresponse = jsonArray.getJSONObject(i);
                                    Log.d(TAG, "API Call order_detail Response:" + jresponse);
                                    cartModels.add(new CartModel(
                                            jresponse.getString("product_id"),
                                            jresponse.getString("name"),
                                            "",
                                            "",
                                            jresponse.getString("quantity"),
                                            jresponse.getString("price"),
                                            "",
                                            "",
                                            "",
                                            "",
                                            jresponse.getString("sub_total"),
                                            "","","","","","","","","","","",""
                                    ));
                                }
                                // The adapter holds this same list, so notifying it is enough to
                                // redraw the rows.
                                homeNews_Adapter.notifyDataSetChanged();


                                String cart_sub_total = data.getString("cart_sub_total");
                                String cart_tax_total = data.getString("cart_tax_total");
                                String cart_delivery_charge_total = data.getString("cart_delivery_charge_total");
                                String cart_grand_total = data.getString("cart_grand_total");

                                String cart_coupon_discount = data.getString("cart_coupon_discount");
                                String cart_grand_total_after_coupon = data.getString("cart_grand_total_after_coupon");

                                txt_cart_sub_total.setText("₱ " + cart_sub_total);
                                txt_cart_tax.setText("₱ " + cart_tax_total);
                                txt_cart_delivery_charge.setText("₱ " + cart_delivery_charge_total);
                                txt_cart_grand_total.setText("₱ " + cart_grand_total);
                                // The coupon discount is displayed with a leading minus so it
                                // reads as a deduction.
                                txt_cart_coupon_discount.setText("-₱ " + cart_coupon_discount);
                                txt_cart_grand_total_after_coupon.setText("₱ " + cart_grand_total_after_coupon);


                                double wallet_amount = Double.valueOf(wallet_amount_paid);

                                // Both "0" and "0.00" count as no coupon: the after-coupon rows
                                // are then hidden and the plain grand total takes the highlight
                                // colour. With a coupon, both rows show and the highlight moves to
                                // the after-coupon total.
                                if(!cart_coupon_discount.equals("0") && !cart_coupon_discount.equals("0.00"))
                                {
                                    double gtac = Double.valueOf(cart_grand_total_after_coupon);

                                    lay_coupon_discount.setVisibility(View.VISIBLE);
                                    lay_grand_total_after_coupon.setVisibility(View.VISIBLE);

                                    txt_label_cart_grand_total.setTextColor(Color.parseColor("#333333"));
                                    txt_label_cart_grand_total_after_coupon.setTextColor(Color.parseColor("#188FCF"));
                                    txt_cart_grand_total.setTextColor(Color.parseColor("#333333"));
                                    txt_cart_grand_total_after_coupon.setTextColor(Color.parseColor("#188FCF"));
                                }
                                else
                                {
                                    double gt = Double.valueOf(cart_grand_total);
                                    lay_coupon_discount.setVisibility(View.GONE);
                                    lay_grand_total_after_coupon.setVisibility(View.GONE);

                                    txt_label_cart_grand_total.setTextColor(Color.parseColor("#188FCF"));
                                    txt_label_cart_grand_total_after_coupon.setTextColor(Color.parseColor("#188FCF"));
                                    txt_cart_grand_total.setTextColor(Color.parseColor("#188FCF"));
                                    txt_cart_grand_total_after_coupon.setTextColor(Color.parseColor("#188FCF"));
                                }

                                // net_payable is displayed as received, whichever coupon branch
                                // ran.
                                String net_payable = data.getString("net_payable");
                                binding.txtNetPayable.setText("₱ " + net_payable);

                                String coupon_msg = data.getString("coupon_msg");
                                String coupon_save_msg = data.getString("coupon_save_msg");
                                // An empty coupon_msg hides both coupon texts. Otherwise the
                                // message gets a rounded background whose colour depends on
                                // whether a save message came too, and the save message is shown
                                // only when it is non-empty.
                                if (coupon_msg.equals(""))
                                {
                                    txt_coupon_msg.setVisibility(View.GONE);
                                    txt_coupon_save_msg.setVisibility(View.GONE);
                                }
                                else
                                {
                                    txt_coupon_msg.setText(coupon_msg);
                                    txt_coupon_msg.setVisibility(View.VISIBLE);
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setCornerRadius(8);

                                    if (coupon_save_msg.equals(""))
                                    {
                                        gradientDrawable.setColor(Color.parseColor("#FFF44336"));
                                        txt_coupon_msg.setBackground(gradientDrawable);
                                        txt_coupon_save_msg.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        gradientDrawable.setColor(Color.parseColor("#188FCF"));
                                        txt_coupon_msg.setBackground(gradientDrawable);
                                        txt_coupon_save_msg.setText(coupon_save_msg);
                                        txt_coupon_save_msg.setVisibility(View.VISIBLE);
                                    }
                                }



                                // Shows the content only when the product list is non-empty; with
                                // no products the content stays hidden and the error text reads No
                                // Items.
                                showHideContinueButton();
                                if (cartModels.size() == 0)
                                {
                                    txt_error_msg.setText("No Items");
                                    txt_error_msg.setVisibility(View.VISIBLE);
                                }

                                String old_order = order_detail.getString("old_order");
                                // For an old order the subtotal, total and delivery rows and both
                                // coupon rows are hidden. Because this runs after the coupon
                                // branch, it overrides that branch's visibility and gives the
                                // grand total the highlight colour.
                                if(old_order.equals("1"))
                                {
                                    RelativeLayout r_rel_sub_total = findViewById(R.id.relay_sub_total);
                                    RelativeLayout r_rel_total = findViewById(R.id.relay_txt_total);
                                    RelativeLayout r_rel_del_charg_total = findViewById(R.id.relay_del_total);
                                    r_rel_sub_total.setVisibility(View.GONE);
                                    r_rel_total.setVisibility(View.GONE);
                                    r_rel_del_charg_total.setVisibility(View.GONE);
                                    lay_coupon_discount.setVisibility(View.GONE);
                                    lay_grand_total_after_coupon.setVisibility(View.GONE);
                                    txt_label_cart_grand_total.setTextColor(Color.parseColor("#188FCF"));
                                    txt_cart_grand_total.setTextColor(Color.parseColor("#188FCF"));
                                }

                                // Pay now stays active only when payment_status is Unpaid and
                                // payment_mode is Online; otherwise the button is hidden. The
                                // click forwards the captured order_id, order_date and
                                // total_amount to the payment screen, with "Order" as the source.
                                if (order_detail.getString("payment_status").equals("Unpaid") && order_detail.getString("payment_mode").equals("Online")) {
                                    txt_pay_now.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            Intent in = new Intent(context, PaymentOptionActivity.class);
                                            Bundle bb = new Bundle();
                                            bb.putString("order_id", order_id);
                                            bb.putString("order_date", order_date);
                                            bb.putString("total_amount", total_amount);
                                            bb.putString("from", "Order");
                                            in.putExtras(bb);
                                            startActivity(in);
                                        }
                                    });
                                } else
                                    txt_pay_now.setVisibility(View.GONE);

                            }
                            else {
                                // A false status leaves all content hidden and shows only the
                                // server's message.
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error) + "1");
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error)+"2");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A failed call leaves the screen empty apart from the toast; no retry is
                    // attempted.
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    lay_main.setVisibility(View.GONE);

                    gm.showToast(getResources().getString(R.string.some_error)+"3");
                }
            });
        }
        else
        {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            lay_main.setVisibility(View.GONE);

            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Reveals lay_main only when cartModels has at least one item; it is called after the list has
     * been refilled.
     */
    public void showHideContinueButton() {
        if (cartModels.size() > 0) {
            lay_main.setVisibility(View.VISIBLE);
        } else
            lay_main.setVisibility(View.GONE);
    }

    //------------------Prescription-----------------------------
    String pres = "", pres_id = "";
    /**
     * Splits the comma-separated prescription string into one image model per entry, numbered by
     * position, so "a.jpg,b.jpg" gives ids "0" and "1". The list scrolls horizontally (orientation
     * 0) and gets a fresh adapter on each call, and an empty string hides both the label and the
     * list.
     */
    public void presShow() {
        RecyclerView recycler_view_pres = findViewById(R.id.recycler_view_pres);
        TextView txt_prescription = findViewById(R.id.txt_prescription);
        List<PresImageModel> presImageModelList = new ArrayList<>();
        final List<String> pres_varify = Arrays.asList(pres.split(","));

        if (pres.equals("")) {
            txt_prescription.setVisibility(View.GONE);
            recycler_view_pres.setVisibility(View.GONE);
        } else {
            if (pres_varify.size() != 0) {
                for (int i = 0; i < pres_varify.size(); i++) {
                    String str_pres_img = pres_varify.get(i);
                    presImageModelList.add(new PresImageModel("" + i, str_pres_img));

                }
                CheckoutPresImageAdapter checkoutPresImageAdapter = new CheckoutPresImageAdapter(presImageModelList, context);
                recycler_view_pres.setHasFixedSize(true);
                recycler_view_pres.setLayoutManager(new LinearLayoutManager(context, 0, false));
                recycler_view_pres.setAdapter(checkoutPresImageAdapter);
                txt_prescription.setVisibility(View.VISIBLE);
                recycler_view_pres.setVisibility(View.VISIBLE);
            } else {
                txt_prescription.setVisibility(View.GONE);
                recycler_view_pres.setVisibility(View.GONE);
            }

        }

    }

    /**
     * When thankyou is "1", the main screen starts in a new task that clears the current one, so
     * back cannot return to this order; otherwise goBack decides what happens.
     */
    public void viewHome() {
        // thankyou can be null when the extras lack that key, so equals is called on the constant.
        if ("1".equals(thankyou)) {

            Intent in = new Intent(getApplicationContext(), MainActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        } else {
            goBack();
        }
    }
    @Override
    public void onBackPressed() {
        // Back follows the same route as the back arrow before the default back handling runs.
        viewHome();
        super.onBackPressed();
    }

    /**
     * Builds the dialog that collects a cancel reason. Touches outside it do not dismiss it, so it
     * closes only through its cancel button or after a successful cancellation.
     */
    public void showDialogOrderCancel()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderDetailActivity.this);
        View viewOptions = getLayoutInflater().inflate(R.layout.dialog_order_cancel, null);

        MaterialButton dialog_btn_ok = (MaterialButton) viewOptions.findViewById(R.id.dialog_btn_ok);
        MaterialButton dialog_btn_cancel = (MaterialButton) viewOptions.findViewById(R.id.dialog_btn_cancel);
        SpinKitView spin_kit = (SpinKitView) viewOptions.findViewById(R.id.spin_kit);

        EditText edit_reason = (EditText) viewOptions.findViewById(R.id.edit_reason);
        LinearLayout lay_btns = (LinearLayout) viewOptions.findViewById(R.id.lay_btns);

        builder.setView(viewOptions);

        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);

        dialog_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = edit_reason.getText().toString();
                // An empty reason is rejected with a toast and no request is sent; the text is not
                // trimmed, so a reason of only spaces is sent as typed.
                if(reason.equals(""))
                {
                    gm.showToastTop("Please enter reason.");
                }
                else
                {
                    lay_btns.setVisibility(View.GONE);
                    spin_kit.setVisibility(View.VISIBLE);
                    // The dialog and its views are handed over so the response callback can
                    // restore the buttons or dismiss the dialog.
                    cancelOrderAPI(reason, lay_btns, spin_kit,alert);
                }
            }
        });

        dialog_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        alert.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        context=this;
    }
    /**
     * When other activities sit below this one, it just finishes; as the task's root it first
     * opens the main screen, so leaving does not close the app.
     */
    public void goBack()
    {
        if (!isTaskRoot())
        {
            finish();
        }
        else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
