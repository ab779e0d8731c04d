/*
 * Keeps the screen a view of the server's refill cart. Every change (a quantity, a removal, a
 * coupon, a picked patient or address) is sent and then followed by callAPIRefillCheckout, whose
 * answer showCheckout redraws in full. showCheckout also overwrites the stored ids and coupon with
 * the server's, so checkoutParams sends back the last answer's values unless a picker has replaced
 * one since. The item adapter is handed this activity; callAPIAddToCart and
 * callAPIRemoveItemFromCart both go through callAPIRefillCart. placeOrder checks the choices
 * locally before callAPIPlaceOrderRefill, and CheckoutActivity.afterPlacing picks the next screen
 * from the answer and the payment method.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.CheckoutPresImageAdapter;
import ph.torbevik.app.adapter.RefillCheckoutItemAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityRefillCheckoutBinding;
import ph.torbevik.app.model.CartModel;
import ph.torbevik.app.model.PresImageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout of a refill of a past order ("refill_order_id", from the refill list and the order
 * details). The server keeps a refill cart for that order, first holding the order's own lines;
 * the item rows change its quantities, take lines out or add them back. Patient, prescription and
 * address are the old order's unless others are picked. refill_checkout computes the totals and
 * place_order_refill places the refill as a new order, which ends on ThankYouActivity for cash on
 * delivery or on PaymentOptionActivity for online payment.
 */
public class RefillCheckoutActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RefillCheckoutActivity";
    /** Request code of the patient and address pickers; their results carry the ids chosen. */
    int PICK_REQUEST_CODE = 97;

    ActivityRefillCheckoutBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * Backing list for the item adapter; showCheckout clears and rebuilds it on each answer.
     */
    List<CartModel> cartModels = new ArrayList<>();
    /**
     * Shared with the prescription adapter created once in onCreate, so it is changed in place and
     * that adapter notified rather than replaced.
     */
    List<PresImageModel> presImageModels = new ArrayList<>();
    /**
     * prescription_required starts at "0", so placeOrder skips the prescription check until the
     * server says "1". The ids and coupon go out empty on the first refill_checkout and are then
     * taken from its answer.
     */
    String refill_order_id = "", address_id = "", patient_id = "", pres_id = "", coupon = "", prescription_required = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = ActivityRefillCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        gm = new GlobalMethods(context);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An absent extra leaves refill_order_id empty. It is still sent, and a refusal then
            // shows the server's msg in place of the content.
            refill_order_id = bundle.getString("refill_order_id", "");
        }

        // One listener for all of these; onClick tells them apart by id, so a new button needs
        // both an entry here and a case there.
        for (View v : new View[]{binding.imgBack, binding.txtEditPatient, binding.txtAddPatient, binding.txtEditAddress,
                binding.txtAddAddress, binding.cardViewApplyCoupon, binding.txtRemoveCoupon, binding.txtPlace}) {
            v.setOnClickListener(this);
        }
        binding.recyclerViewCart.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerViewCart.setNestedScrollingEnabled(false);
        binding.recyclerViewPres.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewPres.setAdapter(new CheckoutPresImageAdapter(presImageModels, context));
        // The first request carries only refill_order_id and empty choices; everything shown comes
        // from its answer.
        callAPIRefillCheckout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                goBack();
                break;
            case R.id.txt_edit_patient:
            case R.id.txt_add_patient:
                // The picker has its own add button and goes on to the prescriptions when one is needed.
                Intent patients = new Intent(context, CheckoutPatientListActivity.class);
                patients.putExtra("patient_id", patient_id);
                patients.putExtra("prescription_required", prescription_required);
                // Both pickers share PICK_REQUEST_CODE; onActivityResult tells their results apart
                // by which extras come back.
                startActivityForResult(patients, PICK_REQUEST_CODE);
                break;
            case R.id.txt_edit_address:
            case R.id.txt_add_address:
                Intent addresses = new Intent(context, CheckoutAddressListActivity.class);
                addresses.putExtra("address_id", address_id);
                startActivityForResult(addresses, PICK_REQUEST_CODE);
                break;
            case R.id.card_view_apply_coupon:
                DialogCouponList dialogCouponList = DialogCouponList.newInstance();
                // The chosen code is only sent. refill_checkout decides whether it applies, and
                // its answer may replace coupon again.
                dialogCouponList.setCallback(code -> {
                    coupon = code;
                    callAPIRefillCheckout();
                });
                dialogCouponList.show(getSupportFragmentManager(), "tag");
                break;
            case R.id.txt_remove_coupon:
                // An empty coupon asks for the totals without one; showCheckout then hides the
                // remove button.
                coupon = "";
                callAPIRefillCheckout();
                break;
            case R.id.txt_place:
                placeOrder();
                break;
        }
    }

    /** What refill_checkout and place_order_refill send: the order refilled and the choices made here. */
    public HashMap<String, String> checkoutParams() {
        // A new map on each call, so callAPIPlaceOrderRefill can add payment keys without
        // affecting later checkout requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", "YOUR_API_KEY");
        params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        params.put("refill_order_id", refill_order_id);
        params.put("address_id", address_id);
        params.put("patient_id", patient_id);
        params.put("pres_id", pres_id);
        params.put("coupon", coupon);
        return params;
    }

    /** Asks the server for the refill's items and totals with the current choices and shows them. */
    public void callAPIRefillCheckout() {
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        binding.layLoading.setVisibility(View.VISIBLE);
        GetInstance.getRetrofit(context).create(ApiCalls.class).refill_checkout(checkoutParams()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call refill_checkout:" + response.body());
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        showCheckout(data);
                    } else {
                        // A refusal hides the whole checkout, place button included, and shows the
                        // server's msg instead; the next successful showCheckout reverses this.
                        binding.layMain.setVisibility(View.GONE);
                        binding.txtErrorMsg.setText(data.getString("msg"));
                        binding.txtErrorMsg.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A JSONException thrown partway through showCheckout leaves the views it
                    // already updated as they are.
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

    public void showCheckout(JSONObject data) throws JSONException {
        // Lines removed on the server disappear here because the list is rebuilt from products
        // each time.
        cartModels.clear();
        JSONArray products = data.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            // Only the fields the refill rows use are filled. product_id goes into two positions
            // of the constructor, and the rest are empty strings.
            cartModels.add(new CartModel(p.getString("product_id"), p.getString("name"), "", p.getString("stock_quantity"),
                    p.getString("quantity"), p.getString("price"), "", "", p.getString("medicine_form"), "", p.getString("sub_total"),
                    "", "", p.getString("image"), p.getString("product_id"), "", "", "", "", "", "", "", ""));
        }
        // A new adapter each time: its rows keep their views by position.
        binding.recyclerViewCart.setAdapter(new RefillCheckoutItemAdapter(cartModels, context, this));

        // These overwrite whatever a picker or the coupon dialog set, so the server's answer wins.
        // A coupon the server drops comes back empty, and the remove button then hides.
        prescription_required = data.getString("prescription_required");
        address_id = data.getString("address_id");
        patient_id = data.getString("patient_id");
        pres_id = data.getString("pres_id");
        coupon = data.getString("coupon");

        // An empty address or patient hides the text and edit button and shows only the add
        // button.
        showChoice(binding.txtAddress, binding.txtEditAddress, binding.txtAddAddress, data.getString("address"));
        showChoice(binding.txtPatient, binding.txtEditPatient, binding.txtAddPatient, data.getString("patient"));
        presImageModels.clear();
        // pres is a comma-separated list of images and empty pieces are skipped: "" gives no
        // entries and "a.jpg," gives one. Ids are the running index "0", "1" and so on.
        for (String image : data.getString("pres").split(",")) {
            if (!image.equals("")) {
                presImageModels.add(new PresImageModel("" + presImageModels.size(), image));
            }
        }
        binding.recyclerViewPres.getAdapter().notifyDataSetChanged();
        // The prescription heading follows the server's flag, while the image strip shows only
        // when there are images.
        binding.txtPrescription.setVisibility(prescription_required.equals("1") ? View.VISIBLE : View.GONE);
        binding.recyclerViewPres.setVisibility(presImageModels.size() > 0 ? View.VISIBLE : View.GONE);

        binding.txtCartSubTotal.setText("Sub Total: \u20b1 " + data.getString("cart_sub_total"));
        binding.txtCartTax.setText("Tax: \u20b1 " + data.getString("cart_tax_total"));
        binding.txtCartDeliveryCharge.setText("Delivery Charge: \u20b1 " + data.getString("cart_delivery_charge_total"));
        binding.txtCartGrandTotal.setText("\u20b1 " + data.getString("cart_grand_total"));
        binding.txtCartCouponDiscount.setText("Coupon Discount: -\u20b1 " + data.getString("cart_coupon_discount"));
        binding.txtCartGrandTotalAfterCoupon.setText("\u20b1 " + data.getString("cart_grand_total_after_coupon"));
        // One flag for both rows: "0.00" parses to 0 and hides them, while "50" shows the discount
        // and the total after it.
        int discounted = Double.parseDouble(data.getString("cart_coupon_discount")) > 0 ? View.VISIBLE : View.GONE;
        binding.layCouponDiscount.setVisibility(discounted);
        binding.layGrandTotalAfterCoupon.setVisibility(discounted);

        // As on the order details: an empty coupon message hides both views; a message without a
        // saving is the reason the coupon did not apply (red), with one it applied (blue).
        String coupon_msg = data.getString("coupon_msg");
        String coupon_save_msg = data.getString("coupon_save_msg");
        binding.txtCouponMsg.setText(coupon_msg);
        binding.txtCouponMsg.setVisibility(coupon_msg.equals("") ? View.GONE : View.VISIBLE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setColor(Color.parseColor(coupon_save_msg.equals("") ? "#FFF44336" : "#188FCF"));
        binding.txtCouponMsg.setBackground(gradientDrawable);
        binding.txtCouponSaveMsg.setText(coupon_save_msg);
        binding.txtCouponSaveMsg.setVisibility(coupon_save_msg.equals("") ? View.GONE : View.VISIBLE);
        // The remove button follows the coupon as the server returned it, not the code just
        // picked.
        binding.txtRemoveCoupon.setVisibility(coupon.equals("") ? View.GONE : View.VISIBLE);

        // Undoes a previous refusal's error state once a valid answer arrives.
        binding.txtErrorMsg.setVisibility(View.GONE);
        binding.layMain.setVisibility(View.VISIBLE);
    }

    /** Shows the chosen patient or address with its edit button, or the add button when there is none. */
    void showChoice(TextView text, View edit, View add, String value) {
        text.setText(value);
        text.setVisibility(value.equals("") ? View.GONE : View.VISIBLE);
        edit.setVisibility(value.equals("") ? View.GONE : View.VISIBLE);
        add.setVisibility(value.equals("") ? View.VISIBLE : View.GONE);
    }

    public void placeOrder() {
        // The checks run in order and stop at the first gap. The prescription check counts the
        // images from the last answer, not pres_id.
        if (address_id.equals("")) {
            gm.showToastTop("Please select Address");
        } else if (patient_id.equals("")) {
            gm.showToastTop("Please select Patient");
        } else if (prescription_required.equals("1") && presImageModels.isEmpty()) {
            gm.showToastTop("Please select Prescription");
        } else if (binding.radioGroupPaymentMethod.getCheckedRadioButtonId() == -1) {
            gm.showToastTop("Please select payment method");
        } else {
            callAPIPlaceOrderRefill();
        }
    }

    public void callAPIPlaceOrderRefill() {
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        binding.layLoading.setVisibility(View.VISIBLE);
        // Starts from checkoutParams, so the order is placed with the same ids and coupon the
        // shown totals were computed for.
        HashMap<String, String> params = checkoutParams();
        boolean cod = binding.rbCod.isChecked();
        params.put("payment_method", cod ? "cod" : "online");
        // "1" when the refill box is checked, "0" otherwise.
        params.put("refill", binding.checkRefill.isChecked() ? "1" : "0");
        GetInstance.getRetrofit(context).create(ApiCalls.class).place_order_refill(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call place_order_refill:" + response.body());
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        // afterPlacing builds the next screen's intent from the answer and cod;
                        // finish keeps back from reopening this checkout.
                        startActivity(CheckoutActivity.afterPlacing(context, data, cod));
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

    /** A quantity change from an item row: the refill cart is updated, then the totals are asked for again. */
    public void callAPIAddToCart(String productId, String qty) {
        // Only the item keys are set here; callAPIRefillCart adds the identity keys.
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("quantity", qty);
        // The method reference is bound to a new ApiCalls instance now, and callAPIRefillCart
        // applies it to the completed params.
        callAPIRefillCart(GetInstance.getRetrofit(context).create(ApiCalls.class)::add_item_to_refill_cart, params);
    }

    public void callAPIRemoveItemFromCart(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        callAPIRefillCart(GetInstance.getRetrofit(context).create(ApiCalls.class)::remove_item_from_refill_cart, params);
    }

    /**
     * The shared path for both cart edits: it adds api_key, user_id and refill_order_id, posts
     * through endpoint, then asks for a fresh refill_checkout. onResponse leaves the loading view
     * up, and callAPIRefillCheckout hides it when it answers.
     */
    void callAPIRefillCart(Function<Map<String, String>, Call<Object>> endpoint, HashMap<String, String> params) {
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        params.put("api_key", "YOUR_API_KEY");
        params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        params.put("refill_order_id", refill_order_id);
        binding.layLoading.setVisibility(View.VISIBLE);
        // endpoint is either add_item_to_refill_cart or remove_item_from_refill_cart, as bound by
        // the two callers above.
        endpoint.apply(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    if (!data.getString("status").equalsIgnoreCase("true")) {
                        gm.showToastTop(data.getString("msg"));
                    }
                } catch (JSONException e) {
                    gm.showToast(getResources().getString(R.string.some_error));
                }
                // Also after a refusal, so the rows show the refill cart as the server holds it.
                callAPIRefillCheckout();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // After a network failure no refresh follows, so the screen keeps its last answer.
                binding.layLoading.setVisibility(View.GONE);
                gm.showToast(getResources().getString(R.string.some_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Each picker returns only its own keys: address results carry address_id, patient
            // results carry patient_id and possibly pres_id.
            if (data.getStringExtra("address_id") != null) {
                address_id = data.getStringExtra("address_id");
            }
            if (data.getStringExtra("patient_id") != null) {
                patient_id = data.getStringExtra("patient_id");
                // A new patient always replaces pres_id, with "" when none came back, so the
                // previous prescription is not sent with another patient.
                pres_id = data.getStringExtra("pres_id") == null ? "" : data.getStringExtra("pres_id");
            }
            // The new choice is not shown until the server answers, and that answer then
            // overwrites the stored ids.
            callAPIRefillCheckout();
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
