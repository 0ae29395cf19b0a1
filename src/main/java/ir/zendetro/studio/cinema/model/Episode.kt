/*
 * Gson model of an episode read from the JSON keys desc, links and name; links holds its Link
 * entries.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Episode(
        @SerializedName("desc")
        val desc: String,
        @SerializedName("links")
        val links: List<Link>,
        @SerializedName("name")
        val name: String
) : Serializable
