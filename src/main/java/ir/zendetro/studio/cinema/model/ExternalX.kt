/*
 * Gson model with one url string, the same shape as External.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExternalX(
        @SerializedName("url")
        val url: String
) : Serializable
