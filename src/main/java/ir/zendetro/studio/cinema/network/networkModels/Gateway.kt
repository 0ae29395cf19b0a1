/*
 * Nested inside CheckoutResponse, mapping the slug and supports JSON keys to properties.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class Gateway(
    @SerializedName("slug")
    val slug: String,
    @SerializedName("supports")
    val supports: Boolean
)
