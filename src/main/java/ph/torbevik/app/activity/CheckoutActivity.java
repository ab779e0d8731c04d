/*
 * Runs checkout for the whole cart, or for the single product named by buy_product, for a
 * signed-in user; a guest is sent to sign in instead. Every change made on the screen calls
 * callAPICheckout. Those changes are the coupon, the fast delivery and wallet boxes, a picker's
 * result and a quantity change from an item row. callAPICheckout sends checkoutParams, built from
 * the id fields and the checkboxes. showCheckout then overwrites those id fields from the answer,
 * so the server's answer always decides what the next call sends. placeOrder checks the choices,
 * then callAPIPlaceOrder sends the same params plus payment and refill keys, and afterPlacing
 * picks the next screen.
 */
package ph.torbevik.app.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CheckoutItemAdapter;
import ph.torbevik.app.adapter.CheckoutPresImageAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityCheckoutBinding;
import ph.torbevik.app.model.CheckoutCartModel;
import ph.torbevik.app.model.PresImageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout of the cart or of one product bought at once ("buy_product"): items, patient and
 * prescription, delivery address, fast delivery, coupon, wallet and payment method. The server's checkout call computes every total from these choices;
 * place_order places the order, which ends on ThankYouActivity for cash on delivery or on
 * PaymentOptionActivity for online payment.
 */
public class CheckoutActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CheckoutActivity";
    /** Request code of the address, patient, prescription and add screens; their results carry the ids chosen. */
    int PICK_REQUEST_CODE = 97;

    ActivityCheckoutBinding binding;
    Context context;
    GlobalMethods gm;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Rows of the item list, cleared and refilled from each checkout answer; each refill is handed
     * to a new CheckoutItemAdapter.
     */
    List<CheckoutCartModel> cartModels = new ArrayList<>();
    /**
     * The same list object the prescription adapter built in onCreate holds, so showCheckout
     * clears and refills it in place and only notifies the adapter; replacing the list would leave
     * the adapter showing the old one.
     */
    List<PresImageModel> presImageModels = new ArrayList<>();
    /**
     * Sent unchanged with every checkout and place_order call; it stays empty when the intent has
     * no such extra.
     */
    String buy_product = "";
    /**
     * The current choices, as ids; an empty string means none. checkoutParams sends them,
     * showCheckout replaces them from each answer, and placeOrder refuses to place the order while
     * a required one is empty. prescription_required is "1" when the answer says a prescription is
     * needed.
     */
    String address_id = "", patient_id = "", pres_id = "", coupon = "", prescription_required = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        // The binding is set before anything below reads a view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        context = this;
        gm = new GlobalMethods(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // Without extras (the cart's continue button) the whole cart is checked out.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns "" both when the key is missing and when its value
            // is null, so buy_product is never null.
            buy_product = bundle.getString("buy_product", "");
        }
        // A guest (e.g. "buy now" on a product) signs in first; the sign-in screens come back here
        // with buy_now as buy_product.
        if (!PreferenceConnector.readBoolean(context, "is_login", false)) {
            PreferenceConnector.writeString(context, "buy_now", buy_product);
            PreferenceConnector.writeString(context, "checkout_redirect", "1");
            PreferenceConnector.writeString(context, "upload_pres_redirect", "0");
            startActivity(new Intent(context, ReturningCustomerActivity.class));
            // finish and return stop onCreate before the listeners and API calls, which need a
            // signed-in user_id.
            finish();
            return;
        }

        listener();
        binding.recyclerViewPres.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The prescription adapter is attached once, here; showCheckout reaches it through
        // getAdapter(), which returns null without this line.
        binding.recyclerViewPres.setAdapter(new CheckoutPresImageAdapter(presImageModels, context));
        // The two calls run in parallel and touch different views: the wallet call sets only the
        // balance text and the wallet box's visibility, while the checkout call sets the rest.
        callAPIWalletDetails();
        callAPICheckout();
    }

    public void listener() {
        // Each view listed here is routed to onClick, which picks the action by view id; a view
        // left out of this array never reaches its case.
        for (View v : new View[]{binding.imgBack, binding.txtViewAllPatient, binding.txtAddPatient, binding.txtSelectPrescription,
                binding.txtViewAllAddress, binding.txtEditAddress, binding.txtAddAddress, binding.txtNewAddress,
                binding.txtFastDeliveryTerms, binding.cardViewApplyCoupon, binding.applycoupon, binding.txtRemoveCoupon,
                binding.txtRemoveCouponCode, binding.checkWallet, binding.checkSameDayDelivery, binding.checkSameDayUrgentDelivery,
                binding.checkRefill, binding.editRefillDate, binding.txtPlace}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_view_all_patient:
                Intent patients = new Intent(context, CheckoutPatientListActivity.class);
                // The current ids go to the picker, and its choice comes back through
                // onActivityResult under PICK_REQUEST_CODE.
                patients.putExtra("patient_id", patient_id);
                patients.putExtra("prescription_required", prescription_required);
                startActivityForResult(patients, PICK_REQUEST_CODE);
                break;
            case R.id.txt_add_patient:
                // The same extras the patient picker's add button sends.
                Intent add = new Intent(context, UploadPresCheckoutActivity.class);
                add.putExtra("patient_id", "");
                add.putExtra("action", "add_patient_checkout");
                add.putExtra("prescription_required", "1");
                add.putExtra("title", "Upload Prescription");
                add.putExtra("from_home", "");
                add.putExtra("from_login", "0");
                startActivityForResult(add, PICK_REQUEST_CODE);
                break;
            case R.id.txt_select_prescription:
                Intent prescriptions = new Intent(context, CheckoutPrescriptionListActivity.class);
                // This link is only visible when a patient is set (see showCheckout), so
                // patient_id is not empty here.
                prescriptions.putExtra("patient_id", patient_id);
                prescriptions.putExtra("title", "Add Pres");
                startActivityForResult(prescriptions, PICK_REQUEST_CODE);
                break;
            case R.id.txt_view_all_address:
            case R.id.txt_edit_address:
                // Addresses are edited in the picker, which has an edit button on each row.
                Intent addresses = new Intent(context, CheckoutAddressListActivity.class);
                addresses.putExtra("address_id", address_id);
                startActivityForResult(addresses, PICK_REQUEST_CODE);
                break;
            case R.id.txt_add_address:
            case R.id.txt_new_address:
                // An empty id makes AddressDetailActivity add a new address, as the picker's add does.
                Intent address = new Intent(context, AddressDetailActivity.class);
                for (String key : new String[]{"id", "name", "house", "province", "city", "barangay", "post_code", "mobile",
                        "address_type", "other_notes", "location", "latitude", "longitude"}) {
                    address.putExtra(key, "");
                }
                startActivityForResult(address, PICK_REQUEST_CODE);
                break;
            case R.id.txt_fast_delivery_terms:
                startActivity(new Intent(context, FastDeliveryTermsActivity.class));
                break;
            case R.id.card_view_apply_coupon:
                DialogCouponList dialogCouponList = DialogCouponList.newInstance();
                // A code picked in the dialog goes through applyCoupon, just like a typed code.
                dialogCouponList.setCallback(this::applyCoupon);
                dialogCouponList.show(getSupportFragmentManager(), "tag");
                break;
            case R.id.applycoupon:
                applyCoupon(binding.etCoupon.getText().toString());
                break;
            case R.id.txt_remove_coupon:
            case R.id.txt_remove_coupon_code:
                // Both the field and the edit text are cleared before the refresh, so
                // checkoutParams sends an empty coupon. The answer then hides the remove links and
                // shows apply again.
                coupon = "";
                binding.etCoupon.setText("");
                callAPICheckout();
                break;
            case R.id.check_same_day_delivery:
            case R.id.check_same_day_urgent_delivery:
                // Only one of the two fast deliveries can be chosen.
                (v == binding.checkSameDayDelivery ? binding.checkSameDayUrgentDelivery : binding.checkSameDayDelivery).setChecked(false);
                callAPICheckout();
                break;
            case R.id.check_wallet:
                // checkoutParams reads use_wallet straight from this box, so a click only needs a
                // refresh.
                callAPICheckout();
                break;
            case R.id.check_refill:
                // The refill box only shows or hides the date card; refill and its date are sent
                // only by callAPIPlaceOrder.
                binding.cardViewRefillDate.setVisibility(binding.checkRefill.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.edit_refill_date:
                Calendar today = Calendar.getInstance();
                // The picker's month is zero based, so one is added; month 0, day 5 is written as
                // "-01-05" after the year, which is padded to four digits. Locale.US keeps the
                // digits ASCII.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, day) ->
                        binding.editRefillDate.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // The minimum is now, so days before today cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(today.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.txt_place:
                placeOrder();
                break;
        }
    }

    public void applyCoupon(String code) {
        // trim makes a code made only of spaces count as empty.
        if (code.trim().equals("")) {
            gm.showToastTop("Please enter coupon code");
        } else {
            // The trimmed code is stored and written back into the field, so the field shows
            // exactly what is sent.
            coupon = code.trim();
            binding.etCoupon.setText(coupon);
            callAPICheckout();
        }
    }

    /** What the checkout and place_order calls send: the items bought and every choice made on this screen. */
    public HashMap<String, String> checkoutParams() {
        // A new map on each call, so callAPIPlaceOrder can add its own keys without them reaching
        // later checkout calls.
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", "YOUR_API_KEY");
        params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
        params.put("buy_product", buy_product);
        params.put("address_id", address_id);
        params.put("patient_id", patient_id);
        params.put("pres_id", pres_id);
        params.put("coupon", coupon);
        // The three boxes are sent as "1" when checked and "0" otherwise.
        params.put("use_wallet", binding.checkWallet.isChecked() ? "1" : "0");
        params.put("same_day_delivery", binding.checkSameDayDelivery.isChecked() ? "1" : "0");
        params.put("urgent_delivery", binding.checkSameDayUrgentDelivery.isChecked() ? "1" : "0");
        params.put("platform", "Android");
        return params;
    }

    /** Shows the wallet balance; the wallet can be used only when there is one. */
    public void callAPIWalletDetails() {
        // With no connection the balance is simply not shown; there is no toast, unlike
        // callAPICheckout.
        if (gm.isConnectingToInternet()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            GetInstance.getRetrofit(context).create(ApiCalls.class).get_customer_order_wallet_details(params).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Log.d(TAG, "API Call get_customer_order_wallet_details:" + response.body());
                    try {
                        // The body Gson built is turned back into JSON text so org.json can read
                        // the "data" object; a missing key throws JSONException, which is only
                        // logged.
                        JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                        if (data.getString("status").equalsIgnoreCase("true")) {
                            String wallet_balance = data.getString("wallet_balance");
                            binding.txtWallet.setText("GM Cash balance: \u20b1 " + wallet_balance);
                            // A balance of "0" or "0.00" hides the wallet box; "12.50" shows it.
                            binding.checkWallet.setVisibility(Double.parseDouble(wallet_balance) > 0 ? View.VISIBLE : View.GONE);
                        }
                    } catch (JSONException e) {
                        Log.d(TAG, "get_customer_order_wallet_details: " + e);
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });
        }
    }

    /** Asks the server for the items and totals of the current choices and shows them. */
    public void callAPICheckout() {
        // The loader is shown first and hidden on every path below: offline, answer and failure.
        binding.layLoading.setVisibility(View.VISIBLE);
        if (!gm.isConnectingToInternet()) {
            binding.layLoading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        // checkoutParams is built at call time, so it carries the fields and checkboxes as they
        // are at this moment.
        GetInstance.getRetrofit(context).create(ApiCalls.class).checkout(checkoutParams()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call checkout:" + response.body());
                // A non-2xx answer only toasts, and the screen keeps what the last good answer put
                // there.
                if (response.isSuccessful()) {
                    try {
                        JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                        // The status is compared case-insensitively with "true".
                        if (data.getString("status").equalsIgnoreCase("true")) {
                            showCheckout(data);
                        } else {
                            // Nothing left to buy, e.g. the last item was removed.
                            binding.layMain.setVisibility(View.GONE);
                            binding.txtErrorMsg.setText(data.getString("msg"));
                            binding.txtErrorMsg.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        // A missing key in the answer, whether here or inside showCheckout, ends
                        // up in this toast.
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                } else {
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

    /**
     * Fills the whole screen from one checkout answer. Any missing key throws JSONException to the
     * caller partway through, and the views set before that point keep their new values.
     */
    public void showCheckout(JSONObject data) throws JSONException {
        // Cleared first so the rows come only from this answer.
        cartModels.clear();
        JSONArray products = data.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            // The empty strings fill constructor fields that the checkout answer does not supply.
            cartModels.add(new CheckoutCartModel(p.getString("product_id"), p.getString("name"), p.getString("slug"),
                    p.getString("stock_quantity"), p.getString("quantity"), p.getString("price"), p.getString("strength"),
                    p.getString("manufacturer"), p.getString("medicine_form"), p.getString("molecule"), p.getString("sub_total"), "",
                    p.getString("show_price"), p.getString("offer_percentage"), p.getString("image"), p.getString("pid"),
                    p.getString("sm_category"), p.getString("prescription_required"), p.getString("sm_subcategory"),
                    p.getString("sm_subcategory_2"), p.getString("category_id"), p.getString("generic_name"),
                    p.getString("packing_type"), "", "", p.getString("qty_in_stock")));
        }
        // A new adapter each time: rebinding the old rows would set their quantity fields again,
        // and the adapter's text watcher would send those quantities back to the cart.
        binding.recyclerViewCart.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewCart.setNestedScrollingEnabled(false);
        // this is passed so item rows can call callAPIAddToCart, callAPIRemoveItemFromCart and the
        // tracking methods.
        binding.recyclerViewCart.setAdapter(new CheckoutItemAdapter(cartModels, context, this));

        // These overwrite the picked ids with the server's, so the next checkoutParams sends what
        // the server answered, for example its default address when none was picked.
        prescription_required = data.getString("prescription_required");
        address_id = data.getString("address_id");
        patient_id = data.getString("patient_id");
        pres_id = data.getString("pres_id");
        coupon = data.getString("coupon");

        // An empty address hides the text and shows the add link instead.
        showOptional(binding.txtAddress, binding.txtAddAddress, data.getString("address"));
        binding.layAddress.setVisibility(address_id.equals("") ? View.GONE : View.VISIBLE);
        boolean fast = data.getString("fast_delivery_available").equals("1");
        binding.layFastDelivery.setVisibility(fast ? View.VISIBLE : View.GONE);
        // Unchecking while fast delivery is unavailable makes the next checkoutParams send "0" for
        // both delivery boxes.
        if (!fast) {
            binding.checkSameDayDelivery.setChecked(false);
            binding.checkSameDayUrgentDelivery.setChecked(false);
        }
        // Html.fromHtml renders the date in bold.
        binding.txtDueDeliveryMessage.setText(Html.fromHtml("Estimated Delivery Date: <b>" + data.getString("delivery_date") + "</b>"));

        showOptional(binding.txtPatient, binding.txtAddPatient, data.getString("patient"));
        boolean rx = prescription_required.equals("1");
        binding.txtPrescription.setVisibility(rx ? View.VISIBLE : View.GONE);
        // Choosing a prescription needs both a required prescription and a chosen patient.
        binding.txtSelectPrescription.setVisibility(rx && !patient_id.equals("") ? View.VISIBLE : View.GONE);
        presImageModels.clear();
        // pres is a comma-separated list, for example "a.jpg,b.jpg", which gives ids "0" and "1"
        // because the id is the list size before each add. Splitting "" yields one empty string,
        // which the check skips, and nothing is added at all when no prescription is required.
        for (String image : data.getString("pres").split(",")) {
            if (rx && !image.equals("")) {
                presImageModels.add(new PresImageModel("" + presImageModels.size(), image));
            }
        }
        binding.recyclerViewPres.getAdapter().notifyDataSetChanged();
        // The image strip is hidden when no image was added.
        binding.recyclerViewPres.setVisibility(presImageModels.size() > 0 ? View.VISIBLE : View.GONE);

        binding.txtCartSubTotal.setText("Sub Total: \u20b1 " + data.getString("cart_sub_total"));
        binding.txtCartTax.setText("Tax: \u20b1 " + data.getString("cart_tax_total"));
        binding.txtCartDeliveryCharge.setText("Delivery Charge: \u20b1 " + data.getString("cart_delivery_charge_total"));
        binding.txtCartGrandTotal.setText("\u20b1 " + data.getString("cart_grand_total"));
        showAmount(binding.layMembershipDiscount, binding.txtMembershipDiscount, "-\u20b1 ", data.getString("membership_discount"));
        showAmount(binding.layCouponDiscount, binding.txtCartCouponDiscount, "Coupon Discount: -\u20b1 ", data.getString("cart_coupon_discount"));
        // The total after discounts is shown when either the membership or the coupon discount row
        // is visible.
        binding.layGrandTotalAfterCoupon.setVisibility(binding.layCouponDiscount.getVisibility() == View.VISIBLE
                || binding.layMembershipDiscount.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        binding.txtCartGrandTotalAfterCoupon.setText("\u20b1 " + data.getString("cart_grand_total_after_coupon"));
        showAmount(binding.layGmSuperCash, binding.txtGmSuperCash, "-\u20b1 ", data.getString("gm_supercash"));
        showAmount(binding.layGmCash, binding.txtGmCash, "-\u20b1 ", data.getString("gm_cash"));
        binding.txtNetPayable.setText("\u20b1 " + data.getString("net_payable"));
        // The same net payable is shown in both the summary and the pay bar.
        binding.txtTotalPay.setText("\u20b1 " + data.getString("net_payable"));
        showAmount(binding.layMembershipCashback, binding.txtMembershipCashback, "\u20b1 ", data.getString("membership_cashback"));
        showAmount(binding.layCashback, binding.txtCashback, "\u20b1 ", data.getString("cashback_value"));
        // Here the row and the text are one view, so the text itself is hidden for a zero amount.
        showAmount(binding.txtYousave, binding.txtYousave, "You save \u20b1 ", data.getString("you_save"));
        showAmount(binding.txtYousaveMembership, binding.txtYousaveMembership, "Your membership saves you \u20b1 ", data.getString("membership_discount"));
        // Only a visible card with its box checked sends free_doctor_consult "1" when the order is
        // placed.
        binding.cardViewFreeDoctorConsult.setVisibility(data.getString("free_doctor_consult").equals("1") ? View.VISIBLE : View.GONE);

        // As on the order detail screen: an empty coupon message hides both views; a message
        // without a saving is the reason the coupon did not apply (red), with one it applied (blue).
        String coupon_msg = data.getString("coupon_msg");
        String coupon_save_msg = data.getString("coupon_save_msg");
        binding.txtCouponMsg.setText(coupon_msg);
        binding.txtCouponMsg.setVisibility(coupon_msg.equals("") ? View.GONE : View.VISIBLE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable takes the radius in pixels.
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setColor(Color.parseColor(coupon_save_msg.equals("") ? "#FFF44336" : "#188FCF"));
        binding.txtCouponMsg.setBackground(gradientDrawable);
        binding.txtCouponSaveMsg.setText(coupon_save_msg);
        binding.txtCouponSaveMsg.setVisibility(coupon_save_msg.equals("") ? View.GONE : View.VISIBLE);
        // Apply and the two remove links swap on the coupon the server answered with, not on the
        // one typed.
        binding.applycoupon.setVisibility(coupon.equals("") ? View.VISIBLE : View.GONE);
        binding.txtRemoveCoupon.setVisibility(coupon.equals("") ? View.GONE : View.VISIBLE);
        binding.txtRemoveCouponCode.setVisibility(coupon.equals("") ? View.GONE : View.VISIBLE);

        // This brings the main layout back after an earlier answer had replaced it with the error
        // message.
        binding.txtErrorMsg.setVisibility(View.GONE);
        binding.layMain.setVisibility(View.VISIBLE);
    }

    /** Shows the HTML text, or the add button when there is none. */
    void showOptional(TextView text, View add, String html) {
        // An empty string renders as empty text, and the view is hidden anyway.
        text.setText(Html.fromHtml(html));
        text.setVisibility(html.equals("") ? View.GONE : View.VISIBLE);
        add.setVisibility(html.equals("") ? View.VISIBLE : View.GONE);
    }

    /** Shows an amount row only when the amount is above zero. */
    void showAmount(View row, TextView text, String prefix, String amount) {
        // For example, prefix "You save ₱ " and amount "40" give "You save ₱ 40".
        text.setText(prefix + amount);
        // The amount must parse as a number; "0" and negative amounts hide the row.
        row.setVisibility(Double.parseDouble(amount) > 0 ? View.VISIBLE : View.GONE);
    }

    public void placeOrder() {
        // The checks run in this order and only the first one that fails is shown: address,
        // patient, a prescription only when one is required, payment method (-1 means no radio
        // button is checked), and a refill date only when refill is checked.
        if (address_id.equals("")) {
            gm.showToastTop("Please select Address");
        } else if (patient_id.equals("")) {
            gm.showToastTop("Please select Patient");
        } else if (prescription_required.equals("1") && pres_id.equals("")) {
            gm.showToastTop("Please select Prescription");
        } else if (binding.radioGroupPaymentMethod.getCheckedRadioButtonId() == -1) {
            gm.showToastTop("Please select payment method");
        } else if (binding.checkRefill.isChecked() && binding.editRefillDate.getText().toString().equals("")) {
            gm.showToastTop("Please select refill date");
        } else {
            callAPIPlaceOrder();
        }
    }

    public void callAPIPlaceOrder() {
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        // The loader is shown only after the connection check, so the offline path has nothing to
        // hide.
        binding.layLoading.setVisibility(View.VISIBLE);
        HashMap<String, String> params = checkoutParams();
        // Read once here and captured by the callback, so afterPlacing uses the method that was
        // sent; any checked button other than cash on delivery sends "online".
        boolean cod = binding.rbCod.isChecked();
        params.put("payment_method", cod ? "cod" : "online");
        params.put("refill", binding.checkRefill.isChecked() ? "1" : "0");
        // The date is sent only with refill checked, so text left over from an unchecked refill is
        // not sent.
        params.put("refill_date", binding.checkRefill.isChecked() ? binding.editRefillDate.getText().toString() : "");
        params.put("free_doctor_consult", binding.cardViewFreeDoctorConsult.getVisibility() == View.VISIBLE && binding.checkFreeDoctorConsult.isChecked() ? "1" : "0");
        GetInstance.getRetrofit(context).create(ApiCalls.class).place_order(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call place_order:" + response.body());
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        // The cart count in the answer is stored before leaving, for the badge on
                        // other screens.
                        PreferenceConnector.writeString(context, "cart_item", data.getJSONObject("cart_details").getString("cart_total_item"));
                        startActivity(afterPlacing(context, data, cod));
                        // finish keeps the back button from returning to a checkout of an order
                        // that is already placed.
                        finish();
                    } else {
                        gm.showToastTop(data.getString("msg"));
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

    /** Where a placed order goes next: ThankYou for cash on delivery, else the payment options. */
    static Intent afterPlacing(Context context, JSONObject data, boolean cod) throws JSONException {
        Intent intent;
        if (cod) {
            intent = new Intent(context, ThankYouActivity.class);
            intent.putExtra("order_id", data.getString("order_id"));
            intent.putExtra("delivery_date", data.getString("delivery_date"));
        } else {
            intent = new Intent(context, PaymentOptionActivity.class);
            intent.putExtra("order_id", data.getString("order_id"));
            intent.putExtra("order_date", data.getString("order_date"));
            intent.putExtra("total_amount", data.getString("total_amount"));
            intent.putExtra("from", "Checkout");
        }
        return intent;
    }

    /** A quantity change from an item row: the cart is updated, then the totals are asked for again. */
    public void callAPIAddToCart(String productId, String qty) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("quantity", qty);
        // The method reference binds an ApiCalls instance made now; callAPICart applies it after
        // adding the shared keys to params.
        callAPICart(GetInstance.getRetrofit(context).create(ApiCalls.class)::add_item_to_cart, params);
    }

    public void callAPIRemoveItemFromCart(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        callAPICart(GetInstance.getRetrofit(context).create(ApiCalls.class)::remove_item_from_cart, params);
    }

    /**
     * Adds the account keys to the caller's params, shows the loader and calls the endpoint. On
     * any answer it stores the count or toasts the message, then calls callAPICheckout, whose
     * answer hides the loader and rebuilds the rows. On failure the loader is hidden here and the
     * rows are not refreshed.
     */
    void callAPICart(java.util.function.Function<Map<String, String>, Call<Object>> endpoint, HashMap<String, String> params) {
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        params.put("api_key", "YOUR_API_KEY");
        params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        params.put("temp_user_id", PreferenceConnector.readString(context, "temp_user_id", ""));
        binding.layLoading.setVisibility(View.VISIBLE);
        endpoint.apply(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    // The answer's HTTP status is not checked here; a body without "data" ends in
                    // the error toast, and the checkout refresh still follows.
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        PreferenceConnector.writeString(context, "cart_item", data.getJSONObject("cart_details").getString("cart_total_item"));
                    } else {
                        gm.showToastTop(data.getString("msg"));
                    }
                } catch (JSONException e) {
                    gm.showToast(getResources().getString(R.string.some_error));
                }
                // Also after a refusal, so the rows show the cart as the server holds it.
                callAPICheckout();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                binding.layLoading.setVisibility(View.GONE);
                gm.showToast(getResources().getString(R.string.some_error));
            }
        });
    }

    public void trackEventAddToCartSmartech(CheckoutCartModel model) {
        // For an add, the quantity comes from the model's quantity string, which must parse as an
        // integer; for a remove, the caller passes the quantity.
        trackCartEvent("add_to_cart", "af_add_to_cart", model, Integer.parseInt(model.getQuantity()));
    }

    public void trackEventRemoveFromCartSmartech(CheckoutCartModel model, int qty) {
        trackCartEvent("remove_from_cart", "remove_from_cart", model, qty);
    }

    /** The Firebase and AppsFlyer cart events, with the item fields the cart screens send. */
    void trackCartEvent(String firebaseEvent, String appsFlyerEvent, CheckoutCartModel model, int qty) {
        Bundle params = new Bundle();
        params.putString("campaign", PreferenceConnector.readString(context, "utm_campaign", ""));
        params.putString("medium", PreferenceConnector.readString(context, "utm_medium", ""));
        params.putString("source", PreferenceConnector.readString(context, "utm_source", ""));
        params.putString(FirebaseAnalytics.Param.ITEM_ID, model.getPid());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, model.getName());
        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, model.getManufacturer());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, model.getCategory_name());
        params.putString(FirebaseAnalytics.Param.CURRENCY, "PHP");
        // The price must parse as a number; Firebase gets it as a double, and AppsFlyer gets it as
        // a float below.
        params.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(model.getPrice()));
        params.putInt(FirebaseAnalytics.Param.QUANTITY, qty);
        mFirebaseAnalytics.logEvent(firebaseEvent, params);

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_id", model.getPid());
        // af_content_type is sent the item name, and af_content_id the pid.
        eventValue.put("af_content_type", model.getName());
        eventValue.put("af_currency", "PHP");
        eventValue.put("af_price", Float.valueOf(model.getPrice()));
        eventValue.put("af_quantity", qty);
        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), appsFlyerEvent, eventValue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers answer with the ids chosen; an added address or patient may answer without
        // one, and the server then answers with the default one.
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK) {
            // Each id is taken only when the result has it, so a picker that returns only one id
            // keeps the others.
            if (data != null && data.getStringExtra("address_id") != null) {
                address_id = data.getStringExtra("address_id");
            }
            if (data != null && data.getStringExtra("patient_id") != null) {
                // A new patient clears pres_id, because the prescription belongs to a patient. A
                // pres_id in the same result is read next and sets it again: patient "7" with pres
                // "3" keeps both, while patient "7" alone leaves no prescription.
                patient_id = data.getStringExtra("patient_id");
                pres_id = "";
            }
            if (data != null && data.getStringExtra("pres_id") != null) {
                pres_id = data.getStringExtra("pres_id");
            }
            // The refresh runs even when the result has no id, so the server can answer with its
            // default after an add.
            callAPICheckout();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // When nothing is below this screen in its task, MainActivity is started first, so going
        // back does not end the task.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
