/*
 * Gson model that pairs a link string with its quality label, both read from JSON.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Film(
        @SerializedName("link")
        val link: String,
        @SerializedName("quality")
        val quality: String
) : Serializable
