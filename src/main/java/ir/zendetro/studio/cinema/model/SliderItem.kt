package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A home slider entry; [video] is the post it opens, if any. */
data class SliderItem(
    @SerializedName("image") val image: Image,
    @SerializedName("name") val name: String,
    @SerializedName("video") val video: Post?
) : Serializable
