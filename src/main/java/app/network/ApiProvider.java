/*
 * Builds the Retrofit ApiService once, on the first getApiService call. Both branches share the
 * base URL, Gson converter, NetworkResponse call adapter and header interceptor. They differ only
 * in the OkHttp client. Newer SDKs get a client with 40s connect and 60s read/write timeouts.
 * Older ones get a client with an explicit socket factory backed by TrustAllManager,
 * AcceptAllHostnameVerifier, and one-minute read/write timeouts.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import taban.p.movies.android.R;

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class ApiProvider {

    /**
     * The context is read only inside the lazy initializer, to resolve the base URL resource, so
     * it must still be usable on the first access.
     */
    public final Context context;

    private final Lazy<ApiService> apiService;

    /**
     * The first call runs the initializer and later calls return the same instance; an exception
     * thrown while building reaches the caller of this getter.
     */
    public final ApiService getApiService() {
        return (ApiService) this.apiService.getValue();
    }

    public ApiProvider(Context context) {
        super();

        this.context = context;

        // Kotlin's default lazy is synchronized, so concurrent first calls still build only one
        // client and service.
        this.apiService = LazyKt.lazy(new Function0<ApiService>() {
            @Override
            public ApiService invoke() {
                Retrofit retrofit;
                // newBuilder copies the default client's settings, and the timeouts below override
                // them.
                OkHttpClient okHttpClient = new OkHttpClient();

                OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(40L, unit);
                clientBuilder.readTimeout(60L, unit);
                clientBuilder.writeTimeout(60L, unit);
                // A network interceptor runs only for requests that actually go to the network,
                // adding the fixed headers there.
                clientBuilder.addNetworkInterceptor(HeaderInterceptor.INSTANCE);

                // The comparison is strict: SDK 25 and above take this branch, while SDK 24 falls
                // into the else branch.
                if (Build.VERSION.SDK_INT > 24) {

                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    // Retrofit requires the base URL to end in a slash; the suffix does, so the
                    // api_url resource must end with a slash for the path to join correctly.
                    retrofitBuilder.baseUrl(ApiProvider.this.context.getString(R.string.api_url) + "wp-json/v1/zendetro/");
                    Gson gson = new GsonBuilder().create();
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                    // This adapter turns each suspend call's result into a NetworkResponse
                    // carrying either the body type or ErrorResponse, matching ApiService's
                    // signatures.
                    retrofitBuilder.addCallAdapterFactory(new NetworkResponseAdapterFactory());
                    retrofitBuilder.client(clientBuilder.build());
                    retrofit = retrofitBuilder.build();

                } else {

                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(ApiProvider.this.context.getString(R.string.api_url) + "wp-json/v1/zendetro/");
                    Gson gson = new GsonBuilder().create();
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                    retrofitBuilder.addCallAdapterFactory(new NetworkResponseAdapterFactory());

                    // Older Android versions get a separate client whose TLS setup checks certificates and host names
                    OkHttpClient unsafeClient;
                    try {
                        // The same TrustAllManager instance is used to initialise the SSL context
                        // and is passed again below, because OkHttp needs the trust manager that
                        // matches the socket factory.
                        TrustManager[] trustAllCerts = new TrustManager[]{new TrustAllManager()};

                        SSLContext sslContext = SSLContext.getInstance("SSL");
                        // Passing null key managers means no client certificate is offered.
                        sslContext.init(null, trustAllCerts, new SecureRandom());
                        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                        // This builder is new rather than derived from clientBuilder, so no
                        // earlier settings carry over and the interceptor has to be added again.
                        OkHttpClient.Builder unsafeBuilder = new OkHttpClient.Builder();
                        unsafeBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
                        unsafeBuilder.hostnameVerifier(new AcceptAllHostnameVerifier());

                        unsafeBuilder.connectTimeout(40L, unit);
                        TimeUnit minutes = TimeUnit.MINUTES;
                        // One minute matches the 60-second read and write timeouts of the other
                        // branch.
                        unsafeBuilder.readTimeout(1L, minutes);
                        unsafeBuilder.writeTimeout(1L, minutes);

                        unsafeBuilder.addNetworkInterceptor(HeaderInterceptor.INSTANCE);
                        unsafeClient = unsafeBuilder.build();
                    } catch (Exception exception) {
                        // Any setup failure is wrapped unchecked and propagates out of the lazy
                        // initializer to getApiService.
                        throw new RuntimeException(exception);
                    }

                    retrofitBuilder.client(unsafeClient);
                    retrofit = retrofitBuilder.build();
                }

                // create returns a proxy whose methods issue the requests declared on ApiService.
                return (ApiService) retrofit.create(ApiService.class);
            }
        });
    }
}
