package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * This wrapper mirrors the JSON nesting. Option.firstPost reads only the first entry.
 */
data class Posts(
    @SerializedName("post")
    val post: List<String>
):Serializable
