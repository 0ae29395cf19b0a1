/*
 * Holds one post record decoded from JSON by Gson, each property bound to the JSON key named in
 * its annotation, with nested lists and objects mapped to their own model types. Implementing
 * Serializable lets a whole Post be written with Java serialization, which throws at runtime
 * unless every nested value it reaches, such as Cast or CinemaLinks items, is serializable too. As
 * a data class, equality and hashing cover all properties, so two posts differing only in
 * viewCount are unequal.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Post(


    @field:SerializedName("actors")
    val actors: List<Cast?>,
    @field:SerializedName("age_range")
    val ageRange: List<AgeRange?>,
    @field:SerializedName("banner")
    val banner: String,

    @field:SerializedName("category")
    val category: List<Category?>,
    @field:SerializedName("cinema_links")
    val cinemaLinks: CinemaLinks,
    @SerializedName("comment_count")
    val commentCount: String,
    @SerializedName("comment_status")
    val commentStatus: String,
    @SerializedName("country")
    val country: List<Country?>,
    @SerializedName("director")
    val director: List<Cast?>,
    @SerializedName("en_title")
    val enTitle: String,

    @field:SerializedName("flex_download_film_links")
    val flexDownloadFilmLinks: List<Any?>,
    @field:SerializedName("flex_download_series_links")
    val flexDownloadSeriesLinks: List<Any?>,

    @SerializedName("genre")
    val genre: List<Genre?>,
    @SerializedName("guid")
    val guid: String,
    @field:SerializedName("has_farsiDubbed")
    val hasFarsiDubbed: Boolean,
    @SerializedName("has_subtitle_fa")
    val hasSubtitleFa: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("imdb_id")
    val imdbId: String,
    @SerializedName("imdb_ranking")
    val imdbRanking: String,
    @SerializedName("imdb_score")
    val imdbScore: List<ImdbScore?>,
    @SerializedName("imdb_votes")
    val imdbVotes: String,
    @SerializedName("initial_release")
    val initialRelease: List<Taxonomy?>,
    @SerializedName("language")
    val language: List<Language?>,
    @SerializedName("metacritic")
    val metacritic: String,
    @field:SerializedName("online_stream_links")
    val onlineStreamLinks: List<StreamLink?>?,
    @SerializedName("ping_status")
    val pingStatus: String,

    @SerializedName("post_author")
    val postAuthor: String,
    @SerializedName("post_content")
    val postContent: String,
    @SerializedName("post_date")
    val postDate: String,
    @SerializedName("post_date_gmt")
    val postDateGmt: String,
    @SerializedName("post_excerpt")
    val postExcerpt: String,
    @SerializedName("post_modified")
    val postModified: String,
    @SerializedName("post_modified_gmt")
    val postModifiedGmt: String,

    @SerializedName("post_name")
    val postName: String,
    @field:SerializedName("post_parent")
    val postParent: Int,
    @SerializedName("post_status")
    val postStatus: String,

    @SerializedName("post_title")
    val postTitle: String,

    @SerializedName("post_type")
    val postType: String,
    @field:SerializedName("quality_name")
    val qualityName: String,

    @field:SerializedName("series_week_day")
    val seriesWeekDay: String,
    @field:SerializedName("subtitle_lang")
    val subtitleLang: List<SubtitleLang?>,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("synopsis")
    val synopsis: String,
    @SerializedName("tags")
    val tags: List<Tag?>,

    @SerializedName("thriller_link")
    val thrillerLink: String,
    @field:SerializedName("time_video")
    val timeVideo: List<TimeVideo?>,

    @field:SerializedName("tv_channel")
    val tvChannel: String,
    @field:SerializedName("tv_show_status")
    val tvShowStatus: String,

    @SerializedName("years_of_broadcast")
    val yearsOfBroadcast: String,

    @SerializedName("view")
    val viewCount: String,

    @SerializedName("ratings_average")
    val rateAverage: String,

    @SerializedName("user_access")
    val userAccess: Boolean,
    @SerializedName("horizontal_image")
    val horizontalImage: String,

    ) : Serializable
