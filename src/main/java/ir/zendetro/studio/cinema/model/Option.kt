package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped response model. Serializable lets the whole object graph pass through Java
 * serialization, so every nested type must be Serializable too.
 */
data class Option(
    @SerializedName("cat")
    val cat: CatX,
    @SerializedName("external")
    val external: ExternalX,
    @SerializedName("genres")
    val genres: Genres,
    @SerializedName("link_type")
    val linkType: String,
    @SerializedName("posts")
    val posts: Posts
):Serializable
{
    // First entry of the list, or "" when it is empty
    val firstPost: String
        get() = if (posts.post.isNotEmpty()){
            posts.post[0]
        }else{
            ""
        }

    // Same rule as firstPost: only the first genre is exposed, or "" when the list is empty.
    val firstGenre: String
        get() = if (genres.genre.isNotEmpty()){
            genres.genre[0]
        }else{
            ""
        }

    val firstCategory: String
        get() = if (cat.category.isNotEmpty()){
            cat.category[0]
        }else{
            ""
        }

    // There is no fallback here, unlike the list getters above.
    val externalUrl: String
        get() = external.url
}
