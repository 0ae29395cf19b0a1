package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A subscription level; [isSelected] is the app's own choice state, not the server's. */
data class SubscriptionPlan(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("price") val price: String,
    var isSelected: Boolean = false
) : Serializable
