package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One term a post list is filtered by; a list of them travels as JSON in the `filters` query. */
data class Filter(
    @SerializedName("taxonomy") val taxonomy: String,
    @SerializedName("term_id") val termId: Int
) : Serializable
