package app.network

import ir.zendetro.studio.cinema.model.AgeRange
import ir.zendetro.studio.cinema.model.AppOptions
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.Country
import ir.zendetro.studio.cinema.model.ExternalPages
import ir.zendetro.studio.cinema.model.Genre
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.model.ImdbScore
import ir.zendetro.studio.cinema.model.InitialRelease
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.model.ProfileData
import ir.zendetro.studio.cinema.model.Slider
import ir.zendetro.studio.cinema.model.SubscriptionPlan
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.TimeVideo
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.AdvanceLoginData
import ir.zendetro.studio.cinema.network.networkModels.AuthResponse
import ir.zendetro.studio.cinema.network.networkModels.ChangePassParams
import ir.zendetro.studio.cinema.network.networkModels.CheckoutParams
import ir.zendetro.studio.cinema.network.networkModels.CheckoutResponse
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetAdsResponse
import ir.zendetro.studio.cinema.network.networkModels.GetCommentsResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.network.networkModels.LoginData
import ir.zendetro.studio.cinema.network.networkModels.RegisterData
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData
import ir.zendetro.studio.cinema.network.networkModels.ResetPassParams
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import ir.zendetro.studio.cinema.network.networkModels.UpdateData
import ir.zendetro.studio.cinema.network.networkModels.UpdateProfileBody
import ir.zendetro.studio.cinema.network.networkModels.VerifyPhoneData



import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.haroldadmin.cnradapter.NetworkResponse

interface ApiService {

    @POST("user/register")
    suspend fun register(@Body body: RegisterData): NetworkResponse<AuthResponse, ErrorResponse>

    @POST("user/mobile-verification")
    suspend fun verifyMobile(@Body body: VerifyPhoneData): NetworkResponse<AuthResponse, ErrorResponse>

    @POST("token")
    suspend fun login(@Body body: LoginData): NetworkResponse<AuthResponse, ErrorResponse>

    @POST("advance-login")
    suspend fun advanceLogin(@Body body: AdvanceLoginData): NetworkResponse<AuthResponse, ErrorResponse>

    @POST("lost-password")
    suspend fun requestPasswordReset(@Body body: ResetPassParams): NetworkResponse<SimpleResponse, ErrorResponse>

    @POST("reset-password")
    suspend fun changePassword(@Header("Authorization") token: String, @Body body: ChangePassParams): NetworkResponse<SimpleResponse, ErrorResponse>

    @GET("profile")
    suspend fun getProfile(@Header("Authorization") token: String): NetworkResponse<ProfileData, ErrorResponse>

    @POST("profile")
    suspend fun updateProfile(@Header("Authorization") token: String, @Body body: UpdateProfileBody): NetworkResponse<ProfileData, ErrorResponse>

    @GET("last-versions")
    suspend fun getLastVersions(): NetworkResponse<UpdateData, ErrorResponse>

    @GET("app/options")
    suspend fun getAppOptions(): NetworkResponse<AppOptions, ErrorResponse>

    @GET("home-settings")
    suspend fun getHomeSettings(): NetworkResponse<List<HomeSetting>, ErrorResponse>

    @GET("posts")
    suspend fun getPosts(@Query("filters") filters: String, @Query("orderby") orderBy: String, @Query("search") search: String, @Query("page") page: Int, @Header("Authorization") token: String): NetworkResponse<GetPostsResponse, ErrorResponse>

    @GET("posts/{id}")
    suspend fun getPost(@Path("id") id: Int): NetworkResponse<Post, ErrorResponse>

    @GET("genre")
    suspend fun getGenres(): NetworkResponse<List<Genre>, ErrorResponse>

    @GET("categories")
    suspend fun getCategories(): NetworkResponse<List<Category>, ErrorResponse>

    @GET("countries")
    suspend fun getCountries(): NetworkResponse<List<Country>, ErrorResponse>

    @GET("age-range")
    suspend fun getAgeRanges(): NetworkResponse<List<AgeRange>, ErrorResponse>

    @GET("release-dates")
    suspend fun getReleaseDates(): NetworkResponse<List<InitialRelease>, ErrorResponse>

    @GET("imdb-rate")
    suspend fun getImdbScores(): NetworkResponse<List<ImdbScore>, ErrorResponse>

    @GET("video-time")
    suspend fun getVideoTimes(): NetworkResponse<List<TimeVideo>, ErrorResponse>

    @GET("subtitles")
    suspend fun getSubtitles(): NetworkResponse<List<SubtitleLang>, ErrorResponse>

    @GET("subscription/levels")
    suspend fun getSubscriptionPlans(): NetworkResponse<List<SubscriptionPlan>, ErrorResponse>

    @GET("pages")
    suspend fun getPages(): NetworkResponse<ExternalPages, ErrorResponse>

    @GET("favorites")
    suspend fun getFavorites(@Header("Authorization") str: String, @Query("page") page: Int): NetworkResponse<GetPostsResponse, ErrorResponse>

    @GET("favorites/{id}")
    suspend fun checkFavorite(@Header("Authorization") str: String, @Path("id") id: Int): NetworkResponse<SimpleResponse, ErrorResponse>

    @POST("favorites")
    suspend fun addFavorite(@Header("Authorization") str: String, @Query("id") query: Int): NetworkResponse<SimpleResponse, ErrorResponse>

    @DELETE("favorites")
    suspend fun removeFavorite(@Header("Authorization") str: String, @Query("id") query: Int): NetworkResponse<SimpleResponse, ErrorResponse>

    @GET("comments/{id}")
    suspend fun getComments(@Path("id") postId: Int, @Query("page") page: Int, @Query("per_page") perPage: Int, @Query("parent_id") parentId: Int): NetworkResponse<GetCommentsResponse, ErrorResponse>

    @POST("comment")
    suspend fun voteComment(@Body body: CommentActionBody): NetworkResponse<SimpleResponse, ErrorResponse>

    @POST("comments/{id}/rate")
    suspend fun rateComment(@Path("id") id: Int, @Query("rate") query: Float): NetworkResponse<SimpleResponse, ErrorResponse>

    @POST("comments/{id}")
    suspend fun addGuestComment(@Path("id") id: Int, @Body body: AddCommentBody): NetworkResponse<SimpleResponse, ErrorResponse>

    @POST("comments/{id}")
    suspend fun addComment(@Header("Authorization") str: String, @Path("id") postId: Int, @Body body: AddCommentBody): NetworkResponse<SimpleResponse, ErrorResponse>

    @GET("ads")
    suspend fun getAds(): NetworkResponse<GetAdsResponse, ErrorResponse>

    @POST("subscription/checkout")
    suspend fun checkout(@Header("Authorization") str: String, @Body body: CheckoutParams): NetworkResponse<CheckoutResponse, ErrorResponse>

    @POST("device-info")
    suspend fun registerDevice(@Body body: RegisterDeviceData): NetworkResponse<SimpleResponse, ErrorResponse>

    @POST("device-info")
    suspend fun registerDeviceWithAuth(@Header("Authorization") str: String, @Body body: RegisterDeviceData): NetworkResponse<SimpleResponse, ErrorResponse>

    @GET("home/sliders")
    suspend fun getSliders(): NetworkResponse<Slider, ErrorResponse>
}
