/*
 * Loads combo categories from the server once on creation and shows them in a list through view
 * binding. A loading overlay covers the request, and a message view appears when the data cannot
 * be shown. The back image only finishes the activity.
 */
package ph.torbevik.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.ComboCategoryAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.databinding.ActivityComboBinding;
import ph.torbevik.app.model.ComboCatModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComboActivity extends AppCompatActivity {
    ActivityComboBinding binding;
    GlobalMethods gm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComboBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        gm = new GlobalMethods(this);
        callAPIItemList();

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    public void callAPIItemList(){
        // The overlay is shown before the connectivity check, and every branch hides it again.
        binding.layLoading.setVisibility(View.VISIBLE);
        if(new GlobalMethods(this).isConnectingToInternet()) {
            ApiCalls getResponse = GetInstance.getRetrofit(this).create(ApiCalls.class);
            // The response is typed as ComboCatModel, so Retrofit's converter delivers the parsed
            // model without any manual JSON handling.
            Call<ComboCatModel> call = getResponse.comboCategory("YOUR_API_KEY");
            call.enqueue(new Callback<ComboCatModel>() {
                @Override
                public void onResponse(Call<ComboCatModel> call, Response<ComboCatModel> response) {
                    binding.layLoading.setVisibility(View.GONE);
                    // Only an HTTP 200 counts as success. Any other code, such as 201, shows the
                    // message view and an error toast.
                    if (response.code() == 200 && response.isSuccessful()) {
                        // A false status shows the message view without a toast. Otherwise the
                        // adapter receives the data list.
                        if(response.body().isStatus()){
                            binding.rvCategories.setAdapter(new ComboCategoryAdapter(ComboActivity.this, response.body().getData()));
                        }else {
                            binding.msg.setVisibility(View.VISIBLE);
                        }

                    } else {
                        binding.msg.setVisibility(View.VISIBLE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<ComboCatModel> call, Throwable t) {
                    binding.layLoading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            binding.layLoading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }
}
