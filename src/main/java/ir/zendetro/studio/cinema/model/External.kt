/*
 * Gson model holding a single url string read from JSON.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class External(
        @SerializedName("url")
        val url: String
) : Serializable
