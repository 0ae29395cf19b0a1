/*
 * Pairs a film list and a season list read from one JSON object.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CinemaLinks(
    @SerializedName("film")
    val film: List<Film>,
    @SerializedName("series")
    val series: List<Season>
) : Serializable
