package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A WordPress term (genre, country, age range and the other search taxonomies); the same keys as
 * Category without its sub-categories.
 */
open class Taxonomy(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("description") val description: String? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("name") var name: String = "",
    @SerializedName("parent") val parent: Int = 0,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("taxonomy") val taxonomy: String = "",
    @SerializedName("term_group") val termGroup: Int = 0,
    @SerializedName("term_id") val termId: Int = 0,
    @SerializedName("term_taxonomy_id") val termTaxonomyId: Int = 0
) : Serializable
