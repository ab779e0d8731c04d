/*
 * Is the entry screen for ordering medicines. Its buttons open the prescription upload, the
 * uploaded-prescriptions list, an example prescription image, the search and cart dialogs, and a
 * no-prescription bottom sheet. The upload and uploaded screens need the "is_login" preference;
 * otherwise LoginActivity is opened, and the upload path first records redirect flags. The upload
 * is started for a result under LEAD_RATING. When it returns RESULT_OK, the Play In-App Review
 * flow is requested after one second. onResume refreshes the cart badge from the "cart_item"
 * preference.
 */
package ph.torbevik.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.HashMap;

import ph.torbevik.app.R;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityOrderMedicinesBinding;
import ph.torbevik.app.utils.SmartechHelper;

public class OrderMedicinesActivity extends AppCompatActivity {
    private static final String TAG = "OrderMedicinesActivity";

    /**
     * This binding is generated from activity_order_medicines, and every view on this screen is
     * reached through it.
     */
    ActivityOrderMedicinesBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * Holds the result of requestReviewFlow, which launchReviewFlow needs.
     */
    ReviewInfo reviewInfo;
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_medicines);
        context = this;
        gm = new GlobalMethods(context);
        reviewManager = ReviewManagerFactory.create(context);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Opens ImageSingleActivity, passing the example image address in the "image_url" extra.
        binding.txtValidPres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageSingleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("image_url", "https://pharmacy.example/public/front/images/valid-prescriptions.png");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Both the cart icon and the count badge open the same cart dialog.
        binding.ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogCart();
            }
        });

        binding.tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogCart();
            }
        });

        // The search layout opens DialogSearch, whose action callback then opens the cart dialog.
        binding.layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogCartQty();
            }
        });

        binding.layUploadPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceConnector.readBoolean(context, "is_login", false)) {

                    HashMap<String, String> mapPresType = new HashMap<>();
                    mapPresType.put("source", "App");

                    // A logged-in user gets upload_pres_redirect "0". The logged-out branch below
                    // stores "1", together with checkout_redirect "0", before opening
                    // LoginActivity.
                    PreferenceConnector.writeString(context, "upload_pres_redirect", "0");

                    Intent intent = new Intent(context, UploadPresActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("patient_id", "");
                    bundle.putString("action", "upload_prescription");
                    bundle.putString("prescription_required", "1");
                    bundle.putString("title", "Upload Prescription");
                    bundle.putString("from_home", "1");
                    bundle.putString("from_login", "0");
                    intent.putExtras(bundle);
                    // Uses request code LEAD_RATING (450), so onActivityResult can recognise the
                    // return from UploadPresActivity and request a review.
                    startActivityForResult(intent, LEAD_RATING);
                } else {
                    PreferenceConnector.writeString(context, "checkout_redirect", "0");
                    PreferenceConnector.writeString(context, "upload_pres_redirect", "1");

                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        binding.layUploadedPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceConnector.readBoolean(context, "is_login", false)) {
                    // This is a plain startActivity, so returning from the uploaded-prescriptions
                    // list never triggers the review request.
                    Intent intent = new Intent(context, UploadedPresActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("patient_id", "");
                    bundle.putString("action", "upload_prescription");
                    bundle.putString("prescription_required", "1");
                    bundle.putString("title", "Uploaded Prescription");
                    bundle.putString("from_home", "0");
                    bundle.putString("from_login", "0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });

        binding.layNoPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialogNoPrescription();
            }
        });
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenViewProperties = new HashMap<>();
            screenViewProperties.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", screenViewProperties);
        }, 500);
    }


    public void openDialogNoPrescription() {
        // The bottom sheet inflates dialog_no_prescription, and each of its actions dismisses the
        // sheet before doing its work.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_prescription, null);

        ImageView iv_cross = (ImageView) view.findViewById(R.id.iv_cross);
        LinearLayout lay_start_ordering = (LinearLayout) view.findViewById(R.id.lay_start_ordering);
        LinearLayout lay_call_us_order = (LinearLayout) view.findViewById(R.id.lay_call_us_order);

        iv_cross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        lay_start_ordering.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();

                // "Start ordering" leads into the same search-then-cart path as the search layout.
                showDialogCartQty();
            }
        });

        lay_call_us_order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();

                Uri number = Uri.parse("tel:+630000000000");
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
            }
        });

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    public void showDialogCartQty() {
        // Both dialogs are shown with the fragment tag "tag".
        DialogSearch dialogCart = DialogSearch.newInstance();
        dialogCart.setCallback(new DialogSearch.Callback() {
            @Override
            public void onActionClick(String name) {
                showDialogCart();
            }
        });
        dialogCart.show(getSupportFragmentManager(), "tag");
    }

    public void showDialogCart() {
        DialogCart dialogCart = DialogCart.newInstance();
        dialogCart.show(getSupportFragmentManager(), "tag");
    }

    public void updateCartBadge() {
        // The count is stored as a string with default "0". The badge is hidden only when it
        // equals "0"; for example, "3" is displayed as 3.
        String cart_item = PreferenceConnector.readString(context, "cart_item", "0");
        binding.tvCount.setText(cart_item);
        if (cart_item.equals("0")) {
            binding.tvCount.setVisibility(View.GONE);
        } else {
            binding.tvCount.setVisibility(View.VISIBLE);
        }
    }

    public void updateValues() {
        updateCartBadge();
    }

    public void logout() {
        // Clears the login flag and user_id, then restarts at SplashActivity. CLEAR_TASK together
        // with NEW_TASK removes every activity in the task, this one included.
        PreferenceConnector.writeBoolean(context, "is_login", false);
        PreferenceConnector.writeString(context, "user_id", "");
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the activity returns to the foreground, so cart changes
        // made on other screens show up.
        updateValues();
    }

    /**
     * An instance field used as the request code for the upload screen and matched again in
     * onActivityResult.
     */
    int LEAD_RATING = 450;

    public void showRateApp() {
        Log.d(TAG, "LEAD_RATING Review API Show Rating");

        Log.d(TAG, "Review API Show Rating");
        // The review request is asynchronous. On success the returned ReviewInfo launches the flow
        // on this activity, and its completion listener only logs. On failure nothing is shown to
        // the user.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {

                reviewInfo = task.getResult();
                Log.d(TAG, "Review API Rating reviewInfo:" + reviewInfo);

                Log.d(TAG, "LEAD_RATING Review API Rating reviewInfo:" + reviewInfo);

                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {

                    Log.d(TAG, "LEAD_RATING Review API Rating Completed:" + reviewInfo);
                });
            } else {
                Log.d(TAG, "Review API Show Native");
                Log.d(TAG, "LEAD_RATING Review API Show Native");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "LEAD_RATING sendCode:" + LEAD_RATING);
        Log.d(TAG, "LEAD_RATING requestCode:" + requestCode);
        Log.d(TAG, "LEAD_RATING resultCode:" + resultCode);

        if (requestCode == LEAD_RATING) {
            Log.d(TAG, "LEAD_RATING requestCode matched:" + LEAD_RATING);
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "LEAD_RATING RESULT_OK:" + LEAD_RATING);
                // new Handler() binds to the calling thread's looper, here the main thread.
                // showRateApp runs 1000 ms after the upload screen returns RESULT_OK.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                showRateApp();
                            }
                        },
                        1000);
            }
            // A cancelled upload is only logged and does not request a review.
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.d(TAG, "LEAD_RATING RESULT_CANCELED:" + LEAD_RATING);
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
        goBack();
    }

    public void goBack() {
        // If other activities sit below this one, it just finishes. As the task root, it opens
        // MainActivity first so that going back keeps the app open.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
