/*
 * Fetches a page of posts. It serialises the filter values to a JSON array string with Gson, adds
 * a Bearer token when the user is logged in, and hands everything to ApiService.getPosts. The
 * request follows Kotlin's continuation-passing convention: the caller's Continuation is passed
 * straight through, and whatever getPosts returns comes back unchanged. Any failure while building
 * the request is rethrown as the original Throwable.
 */
package activity.base;

import com.haroldadmin.cnradapter.NetworkResponse;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import app.enums.PrefKey;
import app.network.ApiProvider;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import app.util.LayoutInflaterHelper;

public class PostsRepository {
    public ApiService postsApi;

    public PostsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.postsApi = new ApiProvider(context).getApiService();
    }

    public final Object fetchPosts(GetPostsParams getPostsParams, Continuation<? super NetworkResponse<GetPostsResponse, ErrorResponse>> continuation) {
        try {
            // Only the map's values are sent, in the map's own iteration order.
            List filterList = CollectionsKt.toList(getPostsParams.getFilters().values());
            Type filterListTypeToken = new FilterListTypeToken().getType();
            Gson gson = new Gson();
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(filterList, filterListTypeToken, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            String filtersListStr = writer.toString();
            // The Gson output is parsed and written again by JSONArray, which throws JSONException
            // if it is not an array. An empty filter map gives "[]" both times.
            filtersListStr = new JSONArray(filtersListStr).toString();
            // The token stays null for logged-out users.
            String userToken = null;
            if (App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
                StringBuilder builder = LayoutInflaterHelper.newBuilder("Bearer ");
                PreferenceStore prefs = App.getPrefHelper();
                String tokenKey = LayoutInflaterHelper.describeItem(PrefKey.AUTH_TOKEN, prefs, "var1", "", "defValue");
                // The stored token is read under the key returned by describeItem. A missing token
                // still gives the prefix "Bearer " with nothing after it.
                userToken = builder.append(String.valueOf(prefs.getPreferences().getString(tokenKey, ""))).toString();
            }
            return postsApi.getPosts(filtersListStr, getPostsParams.getOrderBy(), getPostsParams.getSearch(), getPostsParams.getPage(), userToken, continuation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
