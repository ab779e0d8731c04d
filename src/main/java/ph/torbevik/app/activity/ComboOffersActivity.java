/*
 * Loads one combo offer, shows its banner and product list, and lets the user send a purchase
 * enquiry for a tapped product. The no-argument callAPIItemList runs on creation with a combo id
 * taken from the launching intent. A product tap opens a form dialog through getDetails. Its
 * submit button runs validator, then the five-argument callAPIItemList, which posts the enquiry.
 * On success that overload closes the form and calls getDetails again with isSave true, so the
 * same layout shows a thanks panel that closes itself after 3000 ms. Both requests share the
 * layLoading overlay and use gm for error toasts.
 */
package ph.torbevik.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.ComboOffersProductAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.databinding.ActivityComboOffersBinding;
import ph.torbevik.app.event_listeners.ComboProductsClickLister;
import ph.torbevik.app.model.ApiStatusMsgResponse;
import ph.torbevik.app.model.ComboOffersModel;
import ph.torbevik.app.model.OffersComboData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComboOffersActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; every view in this screen is reached through it, so it
     * must be set before Init runs.
     */
    ActivityComboOffersBinding binding;
    /**
     * Created in Init and used by every response callback for toasts, so it must exist before any
     * request is started.
     */
    GlobalMethods gm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComboOffersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView because Init wires binding views and immediately starts the
        // offer request.
        Init();
    }

    private void Init() {
        gm = new GlobalMethods(this);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        callAPIItemList();
    }

    /**
     * Shows the loading overlay first and hides it on each exit path: no connection, any response,
     * or a transport failure.
     */
    public void callAPIItemList() {
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(this).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(this).create(ApiCalls.class);

            // The extra's key is the string resource combo_id; if the launcher did not set it, id
            // is null and is still sent to comboOffers.
            String id = getIntent().getStringExtra(getString(R.string.combo_id));
            Call<ComboOffersModel> call = apiCalls.comboOffers("YOUR_API_KEY",id);
            call.enqueue(new Callback<ComboOffersModel>() {
                @Override
                public void onResponse(Call<ComboOffersModel> call, Response<ComboOffersModel> response) {
                    binding.layLoading.setVisibility(View.GONE);
                    // Only an HTTP 200 is treated as success; any other code, including other 2xx
                    // codes, ends in the generic error toast.
                    if (response.code() == 200 && response.isSuccessful()) {
                        ComboOffersModel data = response.body();
                        // A false status means there is no offer to show, so the message view is
                        // revealed instead of filling the list.
                        if (data.getStatus()) {
                            // The logo is the placeholder while the banner loads, and the fallback
                            // if starting the load throws.
                            try {
                                Picasso.get().load(data.getOffer_category_banner()).placeholder(R.drawable.logo).into(binding.imgBanner);
                            }catch (Exception ex){
                                Picasso.get().load(R.drawable.logo).into(binding.imgBanner);
                            }
                            // Each product tap opens the enquiry form for that product's url;
                            // isSave false gives the blank form with no thanks panel.
                            binding.rvOffers.setAdapter(new ComboOffersProductAdapter(ComboOffersActivity.this, data.getData(), new ComboProductsClickLister() {
                                @Override
                                public void clickEvent(OffersComboData dataProduct, int position) {
                                    getDetails(dataProduct.getUrl(),false,"");
                                }
                            }));
                        } else {
                            binding.msg.setVisibility(View.VISIBLE);
                        }
                    } else{
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<ComboOffersModel> call, Throwable t) {
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else{
            binding.layLoading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }


    /**
     * Builds a dialog from one layout in two modes. With isSave false it is a form whose submit
     * sends name, email and mobile for url. With isSave true the clThanks panel is shown with
     * message rendered as HTML. That panel closes on img_close or after 3000 ms, and url is then
     * unused. The form's submit listener is attached in both modes.
     */
    private void getDetails(String url,boolean isSave, String message) {
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.combo_offer_buy_form_dialog_layout, null, false);
        dialog1.setView(dialogView);
        final AlertDialog dialog = dialog1.create();
        EditText edtName = dialogView.findViewById(R.id.edtName);
        EditText edtEmail = dialogView.findViewById(R.id.edtEmail);
        EditText edtMobile = dialogView.findViewById(R.id.edtMobile);
        TextView txtCancel = dialogView.findViewById(R.id.txtSubmit);

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enquiry is sent only after validator passes; the dialog is handed along so
                // the success callback can close it.
                if (validator(edtName, edtEmail, edtMobile)) {
                    callAPIItemList(edtName.getText().toString(), edtEmail.getText().toString(), edtMobile.getText().toString(), url,dialog);
                }
            }
        });

        if(isSave){
            dialogView.findViewById(R.id.clThanks).setVisibility(View.VISIBLE);
            ImageView img_close = dialogView.findViewById(R.id.img_close);
            TextView txtMsg = dialogView.findViewById(R.id.txtMsg);
            txtMsg.setText(Html.fromHtml(message));
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Created on the main thread, so the delayed runnable also runs on the UI thread,
            // where dismissing a dialog is allowed.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A screen left within the 3000 ms has taken the dialog's window with it.
                    if (!isFinishing())
                        dialog.dismiss();
                }
            }, 3000);
        }
        // A transparent window background leaves only the inflated layout's own background visible
        // around the dialog content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }


    /**
     * Checks the fields in a fixed order and flags only the first failure with setError, returning
     * true only when all checks pass. A mobile number needs at least 10 characters and must start
     * with 6, 7, 8 or 9. For example, "9123456789" passes, "5123456789" fails on the first
     * character, and "912345" fails on length. Later characters and the upper length are not
     * checked.
     */
    private boolean validator(EditText edtName, EditText edtEmail, EditText edtMobile) {
        boolean val = false;
        if (edtName.getText().toString().equals("")) {
            edtName.setError(getString(R.string.name_required));
        } else if (edtEmail.getText().toString().equals("")) {
            edtEmail.setError(getString(R.string.email_required));
        } else if (!isValidEmail(edtEmail.getText().toString())) {
            edtEmail.setError(getString(R.string.invalid_email));
        } else if (edtMobile.getText().toString().equals("")) {
            edtMobile.setError(getString(R.string.mobile_required));
        } else if (!(edtMobile.getText().toString().length() >= 10 && (edtMobile.getText().toString().charAt(0) == '9' || edtMobile.getText().toString().charAt(0) == '8'
                || edtMobile.getText().toString().charAt(0) == '7' || edtMobile.getText().toString().charAt(0) == '6'))) {
            edtMobile.setError(getString(R.string.invalid_mobile));
        } else {
            val = true;
        }
        return val;
    }

    /**
     * Null or empty input returns false before the Android email pattern is applied.
     */
    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target)) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /**
     * Posts the enquiry. When status is true, it dismisses the form and reopens the layout in
     * thanks mode with the server's message. When status is false, it toasts that message and
     * leaves the form open for correction.
     */
    public void callAPIItemList(String name, String email, String phone, String url, AlertDialog dialog) {
        binding.layLoading.setVisibility(View.VISIBLE);
        if (new GlobalMethods(this).isConnectingToInternet()) {
            ApiCalls apiCalls = GetInstance.getRetrofit(this).create(ApiCalls.class);

            // Arguments go to product_enquiry as name, phone, email, url, which differs from this
            // method's own parameter order.
            Call<ApiStatusMsgResponse> call = apiCalls.product_enquiry("YOUR_API_KEY",name,phone,email,url);
            call.enqueue(new Callback<ApiStatusMsgResponse>() {
                @Override
                public void onResponse(Call<ApiStatusMsgResponse> call, Response<ApiStatusMsgResponse> response) {
                    binding.layLoading.setVisibility(View.GONE);
                    if (response.code() == 200 && response.isSuccessful()) {
                        ApiStatusMsgResponse data = response.body();
                        if (data.isStatus()) {
                            dialog.dismiss();
                            getDetails("",true,data.getMessage());
                        } else {
                            gm.showToast(data.getMessage());
                        }
                    } else{
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<ApiStatusMsgResponse> call, Throwable t) {
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else{
            binding.layLoading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }
}
