/*
 * Retrofit interface declaring the server endpoints, resolved against the base URL set in
 * ApiProvider. Each method is a Kotlin suspend function seen from Java: it takes a trailing
 * Continuation and returns Object. Each result is wrapped in a NetworkResponse, either the success
 * body or an ErrorResponse. Calls that need a signed-in user take the Authorization header value
 * as an explicit argument.
 */
package app.network;

import ir.zendetro.studio.cinema.model.AgeRange;
import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.Country;
import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.HomeSetting;
import ir.zendetro.studio.cinema.model.ImdbScore;
import ir.zendetro.studio.cinema.model.InitialRelease;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.ProfileData;
import ir.zendetro.studio.cinema.model.Slider;
import ir.zendetro.studio.cinema.model.SubscriptionPlan;
import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.model.TimeVideo;
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody;
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData;
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams;
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams;
import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse;
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetAdsResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse;
import ir.zendetro.studio.cinema.network.networkModels.LoginData;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData;
import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.network.networkModels.UpdateData;
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody;
import ir.zendetro.studio.cinema.network.networkModels.VerifyPhoneData;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.haroldadmin.cnradapter.NetworkResponse;

public interface ApiService {

    /**
     * Sign-up, phone verification and both login variants all return an AuthResponse.
     */
    @POST("user/register")
    Object register(@Body RegisterData body, Continuation<? super NetworkResponse<AuthResponse, ErrorResponse>> continuation);

    @POST("user/mobile-verification")
    Object verifyMobile(@Body VerifyPhoneData body, Continuation<? super NetworkResponse<AuthResponse, ErrorResponse>> continuation);

    @POST("token")
    Object login(@Body LoginData body, Continuation<? super NetworkResponse<AuthResponse, ErrorResponse>> continuation);

    @POST("advance-login")
    Object advanceLogin(@Body AdvanceLoginData body, Continuation<? super NetworkResponse<AuthResponse, ErrorResponse>> continuation);

    /**
     * The reset request carries no Authorization header, while the password change below requires
     * one.
     */
    @POST("lost-password")
    Object requestPasswordReset(@Body ResetPassParams body, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    @POST("reset-password")
    Object changePassword(@Header("Authorization") String token, @Body ChangePassParams body, Continuation<? super NetworkResponse<? extends SimpleResponse,

            ErrorResponse>> continuation);

    /**
     * The same profile path is read with GET and updated with POST; both return ProfileData.
     */
    @GET("profile")
    Object getProfile(@Header("Authorization") String token, Continuation<? super NetworkResponse<ProfileData, ErrorResponse>> continuation);

    @POST("profile")
    Object updateProfile(@Header("Authorization") String token, @Body UpdateProfileBody body, Continuation<? super NetworkResponse<ProfileData, ErrorResponse>> continuation);

    /**
     * These endpoints carry no parameters or auth, and each returns a single settings object.
     */
    @GET("last-versions")
    Object getLastVersions(Continuation<? super NetworkResponse<UpdateData, ErrorResponse>> continuation);

    @GET("app/options")
    Object getAppOptions(Continuation<? super NetworkResponse<AppOptions, ErrorResponse>> continuation);

    /**
     * The wildcard in the success type lets the list of home settings come back as any List
     * subtype.
     */
    @GET("home-settings")
    Object getHomeSettings(Continuation<? super NetworkResponse<? extends List<HomeSetting>, ErrorResponse>> continuation);

    /**
     * Retrofit omits a query parameter or header whose value is null, so filters, orderBy, search
     * and token are optional. page is a primitive int and is always sent.
     */
    @GET("posts")
    Object getPosts(@Query("filters") String filters, @Query("orderby") String orderBy, @Query("search") String search, @Query("page") int page, @Header("Authorization") String token, Continuation<? super NetworkResponse<GetPostsResponse, ErrorResponse>> continuation);

    /**
     * The id fills the {id} segment of the path.
     */
    @GET("posts/{id}")
    Object getPost(@Path("id") int id, Continuation<? super NetworkResponse<Post, ErrorResponse>> continuation);

    /**
     * The endpoints from here through subscription levels each return a plain list with no
     * parameters.
     */
    @GET("genre")
    Object getGenres(Continuation<? super NetworkResponse<? extends List<Genre>, ErrorResponse>> continuation);

    @GET("categories")
    Object getCategories(Continuation<? super NetworkResponse<? extends List<Category>, ErrorResponse>> continuation);

    @GET("countries")
    Object getCountries(Continuation<? super NetworkResponse<? extends List<Country>, ErrorResponse>> continuation);

    @GET("age-range")
    Object getAgeRanges(Continuation<? super NetworkResponse<? extends List<AgeRange>, ErrorResponse>> continuation);

    @GET("release-dates")
    Object getReleaseDates(Continuation<? super NetworkResponse<? extends List<InitialRelease>, ErrorResponse>> continuation);

    @GET("imdb-rate")
    Object getImdbScores(Continuation<? super NetworkResponse<? extends List<ImdbScore>, ErrorResponse>> continuation);

    @GET("video-time")
    Object getVideoTimes(Continuation<? super NetworkResponse<? extends List<TimeVideo>, ErrorResponse>> continuation);

    @GET("subtitles")
    Object getSubtitles(Continuation<? super NetworkResponse<? extends List<SubtitleLang>, ErrorResponse>> continuation);

    @GET("subscription/levels")
    Object getSubscriptionPlans(Continuation<? super NetworkResponse<? extends List<SubscriptionPlan>, ErrorResponse>> continuation);

    @GET("pages")
    Object getPages(Continuation<? super NetworkResponse<ExternalPages, ErrorResponse>> continuation);

    /**
     * Favorites are paged and require the Authorization header.
     */
    @GET("favorites")
    Object getFavorites(@Header("Authorization") String str, @Query("page") int page, Continuation<? super NetworkResponse<GetPostsResponse, ErrorResponse>> continuation);

    /**
     * The post id goes in the path to check a single favorite.
     */
    @GET("favorites/{id}")
    Object checkFavorite(@Header("Authorization") String str, @Path("id") int id, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    /**
     * Adding and removing use the same path and differ only in HTTP method, with the post id sent
     * as a query parameter.
     */
    @POST("favorites")
    Object addFavorite(@Header("Authorization") String str, @Query("id") int query, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    @DELETE("favorites")
    Object removeFavorite(@Header("Authorization") String str, @Query("id") int query, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    /**
     * All four values are primitive ints, so page, per_page and parent_id are always included in
     * the query.
     */
    @GET("comments/{id}")
    Object getComments(@Path("id") int postId, @Query("page") int page, @Query("per_page") int perPage, @Query("parent_id") int parentId, Continuation<? super NetworkResponse<GetCommentsResponse, ErrorResponse>> continuation);

    /**
     * Voting posts a CommentActionBody to the singular comment path, unlike the other comment
     * endpoints.
     */
    @POST("comment")
    Object voteComment(@Body CommentActionBody body, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    /**
     * The rating is a float sent as the rate query parameter.
     */
    @POST("comments/{id}/rate")
    Object rateComment(@Path("id") int id, @Query("rate") float query, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    /**
     * The guest and signed-in variants post the same AddCommentBody to the same path; only the
     * Authorization header differs.
     */
    @POST("comments/{id}")
    Object addGuestComment(@Path("id") int id, @Body AddCommentBody body, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    @POST("comments/{id}")
    Object addComment(@Header("Authorization") String str, @Path("id") int postId, @Body AddCommentBody body, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    @GET("ads")
    Object getAds(Continuation<? super NetworkResponse<GetAdsResponse, ErrorResponse>> continuation);

    /**
     * Checkout requires the Authorization header and returns a CheckoutResponse.
     */
    @POST("subscription/checkout")
    Object checkout(@Header("Authorization") String str, @Body CheckoutParams body, Continuation<? super NetworkResponse<CheckoutResponse, ErrorResponse>> continuation);

    /**
     * Device info can be sent anonymously or, through the next method, with an Authorization
     * header.
     */
    @POST("device-info")
    Object registerDevice(@Body RegisterDeviceData body, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    @POST("device-info")
    Object registerDeviceWithAuth(@Header("Authorization") String str, @Body RegisterDeviceData body, Continuation<? super NetworkResponse<? extends SimpleResponse, ErrorResponse>> continuation);

    /**
     * Unlike the list endpoints, sliders come back as one Slider object.
     */
    @GET("home/sliders")
    Object getSliders(Continuation<? super NetworkResponse<Slider, ErrorResponse>> continuation);
}
