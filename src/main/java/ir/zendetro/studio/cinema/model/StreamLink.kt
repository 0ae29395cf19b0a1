/*
 * One playable stream of a given quality, along with the URL of its subtitle file.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreamLink(
    @SerializedName("quality") val quality: String,
    @SerializedName("url") val url: String,
    @SerializedName("url_subtitle") val urlSubtitle: String
) : Serializable
