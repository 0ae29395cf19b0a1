/*
 * Describes one category as Gson maps it from JSON keys; sub nests child categories of the same
 * type, so categories form a tree.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also provides a no-argument constructor and JSON keys
 * that are absent keep these values; parent alone is var.
 */
data class Category(@SerializedName("count")
               val count: Int = 0,
               @SerializedName("description")
               val description: String = "",
               @SerializedName("filter")
               val filter: String = "",
               @SerializedName("name")
               val name: String = "",
               @SerializedName("parent")
               var parent: Int = 0,
               @SerializedName("slug")
               val slug: String = "",
               @SerializedName("sub")
               val sub: List<Category> = ArrayList(),
               @SerializedName("taxonomy")
               val taxonomy: String = "",
               @SerializedName("term_group")
               val termGroup: Int = 0,
               @SerializedName("term_id")
               val termId: Int = 0,
               @SerializedName("term_taxonomy_id")
               val termTaxonomyId: Int = 0) : Serializable
