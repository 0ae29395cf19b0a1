package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StreamLink(
    @SerializedName("url") val url: String,
    @SerializedName("url_subtitle") val urlSubtitle: String,
    @SerializedName("quality") val quality: String
) : Serializable
