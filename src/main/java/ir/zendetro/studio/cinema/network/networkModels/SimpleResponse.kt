/*
 * A message with a success flag; the class is open so other responses can extend it.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

open class SimpleResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Boolean
)
