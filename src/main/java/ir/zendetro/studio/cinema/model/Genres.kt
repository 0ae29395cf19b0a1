/*
 * Gson model that wraps the JSON genre array as a list of strings.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Genres(
        @SerializedName("genre")
        val genre: List<String>
) : Serializable
