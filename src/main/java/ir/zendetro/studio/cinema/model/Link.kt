/*
 * Gson model of one link with its quality and subtitle strings; Episode keeps a list of these.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Link(
        @SerializedName("link")
        val link: String,
        @SerializedName("quality")
        val quality: String,
        @SerializedName("subtitle")
        val subtitle: String
) : Serializable
