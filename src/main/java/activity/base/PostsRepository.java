package activity.base;

import com.haroldadmin.cnradapter.NetworkResponse;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.internal.Excluder;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import z.d.d.k;
import z.d.d.r;
import z.d.d.z_2;

import app.enums.PrefKey;
import app.network.ApiProvider;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import outline.LayoutInflaterHelper;

public class PostsRepository {
    public ApiService postsApi;

    public PostsRepository(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.postsApi = new ApiProvider(context).getApiService();
    }

    /**
     * Serializes the filters to a JSON array string and requests posts. A Bearer token is sent
     * only when logged in; otherwise the token is null.
     */
    public final Object fetchPosts(GetPostsParams getPostsParams, c0.m.d<? super NetworkResponse<GetPostsResponse, ErrorResponse>> continuation) {
        try {
            // Only the filter values are sent; the map keys are dropped.
            List filterList = c0.k.e_2.m(getPostsParams.getFilters().values());
            // The type token keeps the List<Filter> element type for serialization.
            Type filterListTypeToken = new FilterListTypeToken().b;
            k gson = new k(Excluder.k, z.d.d.d.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false,
                    false, z_2.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(),
                    Collections.emptyList());
            StringWriter writer = new StringWriter();
            try {
                gson.e(filterList, filterListTypeToken, gson.d(writer));
            } catch (IOException e) {
                throw new r(e);
            }
            String filtersListStr = writer.toString();
            // The round trip through JSONArray throws if the output is not a JSON array.
            filtersListStr = new JSONArray(filtersListStr).toString();
            String userToken = null;
            if (App.getPrefHelper().getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
                StringBuilder builder = LayoutInflaterHelper.builder("Bearer ");
                PreferenceStore prefs = App.getPrefHelper();
                String tokenKey = LayoutInflaterHelper.prefKey(PrefKey.AUTH_TOKEN, prefs, "var1", "", "defValue");
                // With no stored token, "" is appended, so the value is just "Bearer ".
                userToken = builder.append(String.valueOf(prefs.getPreferences().getString(tokenKey, ""))).toString();
            }
            return postsApi.getPosts(filtersListStr, getPostsParams.getOrderBy(), getPostsParams.getSearch(), getPostsParams.getPage(), userToken, continuation);
        } catch (Throwable throwable) {
            // Every failure, checked ones included, propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
