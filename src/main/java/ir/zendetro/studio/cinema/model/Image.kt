/*
 * Gson model of an image that keeps its attachment_id and url, both as strings.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Image(
        @SerializedName("attachment_id")
        val attachmentId: String,
        @SerializedName("url")
        val url: String
) : Serializable
