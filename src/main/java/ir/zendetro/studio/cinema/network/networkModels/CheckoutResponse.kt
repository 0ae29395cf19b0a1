/*
 * Gson fills this checkout result from JSON, nesting a Gateway and a Level object inside it.
 * status and success are two separate Boolean flags. The amounts and payment_id arrive as Int
 * values.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class CheckoutResponse(

    @SerializedName("auto_renew")
    val autoRenew: Boolean,

    @SerializedName("gateway")
    val gateway: Gateway,

    @SerializedName("level")
    val level: Level,

    @SerializedName("link")
    val link: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("payment_id")
    val paymentId: Int,

    @SerializedName("recurring_total")
    val recurringTotal: Int,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("total")
    val total: Int
)
