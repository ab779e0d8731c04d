/*
 * Opens a dialog, shows a loading state and requests the coupon-list endpoint. If the device is
 * offline, no request is made and a network-error toast appears. On a reply, the loading views are
 * hidden, a status that is not "true" shows the server's msg, and a failed or unparseable reply
 * shows a generic error toast. applyCoupon forwards a code to the Callback registered with
 * setCallback and then closes the dialog.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Dialog fragment with a single request and no lists of its own; its state is the loading views,
 * the stored context and the callback.
 */
public class DialogFilterProduct extends DialogFragment implements View.OnClickListener  {

    private static final String TAG = "DialogFilterProduct";
    ProgressBar progressBarLoading;
    LinearLayout lay_loading;
    /**
     * Must be set through setCallback before applyCoupon is called, since it is dereferenced
     * without a check.
     */
    private Callback callback;
    TextView txt_error_msg;
    /**
     * Taken from getContext in onCreate so that the asynchronous callbacks can still look up
     * resources after the fragment detaches.
     */
    Context context;
    GlobalMethods gm;

    static DialogFilterProduct newInstance() {
        return new DialogFilterProduct();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog window exists, so the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.dialog_theme);
        context = getContext();
        gm = new GlobalMethods(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_filter_product, container, false);

        progressBarLoading = (ProgressBar) view.findViewById(R.id.progressBarLoading);
        lay_loading = (LinearLayout) view.findViewById(R.id.lay_loading);
        txt_error_msg = (TextView) view.findViewById(R.id.txt_error_msg);

        LinearLayout lay_dialog_close = (LinearLayout) view.findViewById(R.id.lay_dialog_close);
        lay_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        loadProduct();
        // The spinner is shown just before the request is enqueued, and every outcome path of
        // callAPIItemList hides it again.
        progressBarLoading.setVisibility(View.VISIBLE);
        txt_error_msg.setVisibility(View.GONE);
        callAPIItemList();
        return view;
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    public void loadProduct() {

    }

    public void callAPIItemList() {
        // Offline case: hides the loaders and shows the network-error toast through
        // getResources(), which works because it runs synchronously within onCreateView.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls api = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY");
            params.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            params.put("platform", "Android");
            Call call = api.get_coupon_list(params);
            call.enqueue(new retrofit2.Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_coupon_list:" + response.body());
                    if (response.isSuccessful()) {
                        // The body of the raw call is re-serialized with Gson so org.json can read
                        // data.status, data.msg and data.items.
                        String resp = new Gson().toJson(response.body());

                        try {
                            JSONObject jobjres = new JSONObject(resp);
                            JSONObject jobj = jobjres.getJSONObject("data");
                            String status = jobj.getString("status");
                            String msg = jobj.getString("msg");

                            // The status text is compared ignoring case; any value other than
                            // "true" shows msg as a toast.
                            if (status.equalsIgnoreCase("true")) {

                                JSONArray jsonArray = jobj.getJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonArray.getJSONObject(i);

                                }

                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(context.getResources().getString(R.string.some_error));
                        }

                    } else {
                        gm.showToast(context.getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    progressBarLoading.setVisibility(View.GONE);
                    txt_error_msg.setVisibility(View.GONE);
                    gm.showToast(context.getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            progressBarLoading.setVisibility(View.GONE);
            txt_error_msg.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Forwards the code and closes the dialog; unlike the coupon-list dialog, it logs no analytics
     * events.
     */
    public void applyCoupon(String coupon_code) {
        callback.onActionClick(coupon_code);
        dismiss();
    }

    public interface Callback {
        void onActionClick(String payload);
    }



}
