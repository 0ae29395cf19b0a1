package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

/** The profile fields to change; the ones left null stay as they are. */
data class UpdateProfileBody(
    @SerializedName("first_name") val name: String? = null,
    @SerializedName("last_name") val last_name: String? = null,
    @SerializedName("email") val email: String? = null
)
