/*
 * Interceptor that copies each outgoing request and adds three fixed headers (content type,
 * connection and an API key) before passing it down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class HeaderInterceptor implements Interceptor {

    /**
     * One shared instance is registered on both OkHttp clients in ApiProvider.
     */
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a header the request already has is kept
        // alongside this one.
        builder.addHeader("Content-Type", "application/json");
        // Asking for the connection to close after each response means connections are not reused.
        builder.addHeader("connection", "close");
        builder.addHeader("Api-Key", "YOUR_API_KEY");


        return chain.proceed(builder.build());
    }

}
