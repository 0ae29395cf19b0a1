/*
 * Describes one cast member term parsed by Gson from JSON, with its ids, slug, taxonomy and image.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * isDirector has no SerializedName, so Gson matches it only by field name; being a var, code can
 * mark a director after parsing.
 */
data class Cast(

    @SerializedName("count") val count: Int,
    @SerializedName("description") val description: String,
    @SerializedName("filter") val filter: String,
    @SerializedName("image") val image: String,
    @SerializedName("name") val name: String,
    @SerializedName("parent") val parent: Int,
    @SerializedName("slug") val slug: String,
    @SerializedName("taxonomy") val taxonomy: String,
    @SerializedName("term_group") val termGroup: Int,
    @SerializedName("term_id") val termId: Int,
    @SerializedName("term_taxonomy_id") val termTaxonomyId: Int,
    var isDirector : Boolean = false
) : Serializable
