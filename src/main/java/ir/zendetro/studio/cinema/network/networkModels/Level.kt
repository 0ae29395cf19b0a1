/*
 * Nested in CheckoutResponse, holding only the Boolean read from the trial key.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("trial")
    val trial: Boolean
)
