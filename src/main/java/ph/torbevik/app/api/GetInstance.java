package ph.torbevik.app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import ph.torbevik.app.R;
import ph.torbevik.app.commonutility.PreferenceConnector;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance every screen uses for ApiCalls. The base URL is the "base_url"
 * preference, or R.string.base_url when that is not set; the instance is kept and rebuilt only
 * when that URL changes.
 */
public class GetInstance {

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /**
     * synchronized keeps retrofit and retrofitBaseUrl in step, so two threads cannot build two
     * instances for one URL.
     */
    public static synchronized Retrofit getRetrofit(Context context) {
        String baseUrl = PreferenceConnector.readString(context, "base_url", context.getString(R.string.base_url));
        // readString returns its default only when the key is missing, so a stored blank value is
        // replaced here as well.
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            baseUrl = context.getString(R.string.base_url);
        }
        baseUrl = baseUrl.trim();
        // Retrofit needs the base URL to end with "/" for the relative endpoint paths.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        // A changed base_url takes effect on the next call. Retrofit objects or services that
        // callers already hold keep the old URL.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // Each rebuild makes a new OkHttpClient, with a 30 s connect timeout and 60 s read and
            // write timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Answers are handled on the main thread, as Retrofit does by itself on Android;
                    // said here so hosts that are not Dalvik (Robolectric) do the same.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            // This is set only after build() succeeds, so an invalid URL that makes Retrofit throw
            // leaves the previous instance and URL in place.
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
